/*
 * Uploads a local file with the Qiniu UploadManager, using the token from ResponseUploadToken, and
 * reports an address built from the token's prefix plus the key the server returns. The overload
 * that takes a callback object wraps the lambda version, adding byte progress and a success flag.
 */
package com.pribevia.haoying.main.utils

import com.pribevia.haoying.main.bean.ResponseUploadToken
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import org.json.JSONObject

object UploadUtils {

    fun upload(
        filePath: String,
        tokenBean: ResponseUploadToken,
        options: UploadOptions? = null,
        callback: (url: String?) -> Unit
    ) {
        val uploadManager = UploadManager()
        // A null key leaves the storage key to the server side, so the key is read back from the
        // response JSON instead.
        uploadManager.put(
            filePath,
            null,
            tokenBean.token,
            { key: String?, response: ResponseInfo?, uploadFile: JSONObject? ->
                if (response != null && response.isOK) {
                    val url: String = if (response.response.has("key")) {
                        response.response.getString("key")
                    } else {
                        ""
                    }
                    // A missing key and an empty key both report null, the same as a failed
                    // upload, so callers only ever get an address or null.
                    if (url.isBlank()) {
                        callback(null)
                    } else {
                        // The prefix and key are joined with no separator: prefix "p/" and key
                        // "a.png" give "p/a.png".
                        callback("${tokenBean.prefix}${url}")
                    }
                } else {
                    callback(null)
                }
            },
            options
        )
    }

    /**
     * The same upload, with its progress in bytes of the file; onResponse gets the stored path.
     */
    fun upload(filePath: String, tokenBean: ResponseUploadToken, callback: UploadCallBack) {
        val total = File(filePath).length()
        // The Qiniu progress handler gives percent as a fraction from 0 to 1, so a 2000-byte file
        // at 0.5 reports (2000, 1000).
        val options = UploadOptions(null, null, false, { _, percent ->
            callback.onProgress(total, (total * percent).toLong())
        }, null)
        // Success is judged only by a non-null address, so a blank key counts as a failure.
        upload(filePath, tokenBean, options) { url -> callback.onResponse(url != null, url) }
    }

}
