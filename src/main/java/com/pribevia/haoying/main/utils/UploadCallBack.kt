package com.pribevia.haoying.main.utils

/**
 * Answers of UploadUtils.upload: the progress in bytes, then the result with the stored path.
 */
interface UploadCallBack {
    fun onResponse(isSuccessful: Boolean, path: String?)

    fun onProgress(total: Long, progress: Long)
}
