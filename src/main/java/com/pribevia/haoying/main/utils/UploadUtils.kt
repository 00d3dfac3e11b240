package com.pribevia.haoying.main.utils

import com.pribevia.haoying.main.bean.ResponseUploadToken
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import org.json.JSONObject

object UploadUtils {

    fun upload(
        filePath: String,
        tokenBean: ResponseUploadToken,
        callback: (url: String?) -> Unit
    ) {
        val uploadManager = UploadManager()
        // A null key leaves the stored name to the upload token or the storage service.
        uploadManager.put(
            filePath,
            null,
            tokenBean.token,
            { key: String?, response: ResponseInfo?, uploadFile: JSONObject? ->
                if (response != null && response.isOK) {
                    // The callback gets null on failure or when the reply has no non-blank key.
                    // Otherwise it gets the prefix plus the key.
                    val url: String = if (response.response.has("key")) {
                        response.response.getString("key")
                    } else {
                        ""
                    }
                    if (url.isBlank()) {
                        callback(null)
                    } else {
                        callback("${tokenBean.prefix}${url}")
                    }
                } else {
                    callback(null)
                }
            },
            null
        )
    }

}
