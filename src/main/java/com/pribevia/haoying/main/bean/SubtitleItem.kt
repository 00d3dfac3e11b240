/*
 * Editable subtitle row exposing start time, text, dub text, dub path and an exclusion flag
 * (initially false) as observable LiveData.
 */
package com.pribevia.haoying.main.bean

import androidx.lifecycle.MutableLiveData

class SubtitleItem(startTime: Long, content: String, dubContent: String, dubPath: String) {
    val startTime = MutableLiveData<Long>(startTime)
    val content = MutableLiveData<String>(content)
    val dubContent = MutableLiveData<String>(dubContent)
    val dubPath = MutableLiveData<String>(dubPath)
    val exclude = MutableLiveData<Boolean>(false)

    /**
     * Yields an empty string when content currently holds null.
     */
    fun getContentNotNull(): String {
        return content.value.orEmpty()
    }
}
