/*
 * Holds a tag id and a hot flag, which are set before loadMagicTagList sends them as request
 * parameters. The loaded magic tags are marked selected when their id matches an entry in
 * curMagicTagList, then published through the observable list. getAIPicTags fetches template tags
 * for scene "1" and hands them to a callback.
 */
package com.pribevia.haoying.main.vm

import androidx.databinding.ObservableArrayList
import com.pribevia.haoying.main.bean.AiPicMagicTag
import com.pribevia.haoying.main.bean.AiPicTemplateTag
import com.pribevia.haoying.main.net.aIApi
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.ui.BaseViewModel

class AIPicTagsModel : BaseViewModel() {
    private var tag = 0
    private var isHot = false
    var magicTagList = ObservableArrayList<AiPicMagicTag>()
    var curMagicTagList: ArrayList<AiPicMagicTag>? = arrayListOf()

    fun setTag(mTag: Int) {
        tag = mTag
    }

    fun setIsHot(mIsHot: Boolean) {
        isHot = mIsHot
    }

    fun loadMagicTagList() {
        aIApi {
            // The list is emptied before the request, so if the response has no data it stays
            // empty.
            magicTagList.clear()
            val jsonBody = JsonBody()
            jsonBody.putParam("tagId", tag)
            if (isHot) {
                // When isHot is false the parameter is left out of the body rather than sent as 0.
                jsonBody.putParam("isHot", 1)
            }
            val data = getAiPicTagList(jsonBody).data

            data?.let {
                // Mark the loaded tags that are already among the current selection
                if (!curMagicTagList.isNullOrEmpty()) {
                    // Each loaded tag is compared with every current tag. The loop only ever sets
                    // isSelected to true, so unmatched tags keep whatever value came with the
                    // response.
                    for (magicTag in data) {
                        curMagicTagList?.let { current ->
                            for (curMagicTag in current) {
                                if (magicTag.id == curMagicTag.id) {
                                    magicTag.isSelected = true
                                }
                            }
                        }
                    }
                }
                magicTagList.addAll(data)
            }

        }
    }

    fun getAIPicTags(call: (ArrayList<AiPicTemplateTag>) -> Unit = {}) {
        aIApi {
            val jsonBody = JsonBody()
            jsonBody.putParam("scene", "1")
            val data = getAiPicTag(jsonBody).data
            // The callback runs only when the response carries data. The default callback does
            // nothing.
            data?.let(call)

        }
    }

}
