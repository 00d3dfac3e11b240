/*
 * Uploads a local file to Qiniu storage. The suspending upload gets an upload token from the app's
 * API, then passes it to the callback-based upload, which sends the file through UploadManager.
 * handleUploadResult turns the response into an UploadResult that holds the stored key and the
 * public URL. Every failure path resumes or calls back with null rather than throwing.
 */
package com.calvirix.digital_human.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.calvirix.common.UserKVOwner
import com.calvirix.digital_human.bean.ResponseUploadToken
import com.calvirix.digital_human.bean.UploadResult
import com.calvirix.digital_human.net.digitalHumanApi
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

object UploadUtils {
    suspend fun upload(filePath: String): UploadResult? {
        // Resumes exactly once: with null on an API error or a missing token, and otherwise with
        // whatever the upload callback delivers.
        return suspendCoroutine {
            digitalHumanApi(
                onError = {
                    it.resume(null)
                }
            ) {
                getUploadToken()?.data?.let { tokenBean ->
                    upload(filePath, tokenBean) { uploadResult ->
                        it.resume(uploadResult)
                    }
                } ?: it.resume(null)
            }
        }
    }

    fun upload(
        filePath: String,
        tokenBean: ResponseUploadToken,
        callback: (UploadResult?) -> Unit
    ) {
        val userInfo = UserKVOwner.userInfo
        // The key joins the user id, the current millis and the file name, for example
        // 42_1700000000000_a.png. Without a user, string templating inserts the text null.
        val key = "${userInfo?.id}" + "_" + System.currentTimeMillis() + "_" +
                FileUtils.getFileName(filePath)
        val token = tokenBean.token
        val uploadMgr = UploadManager()
        uploadMgr.put(
            filePath, key, token,
            { uploadKey: String?, info: ResponseInfo?, response: JSONObject? ->
                handleUploadResult(key, tokenBean, callback, uploadKey, info, response)
            },
            null
        )
    }

    private fun handleUploadResult(
        key: String,
        tokenBean: ResponseUploadToken,
        callback: (UploadResult?) -> Unit,
        key1: String?,
        info: ResponseInfo?,
        response: JSONObject?
    ) {
        if (info != null && info.isOK) {
            var returnKey = ""
            // Prefers the key returned by the server; if it is absent or empty, the locally built
            // key is used. The URL is the token's prefix followed by that key.
            if (info.response.has("key")) {
                returnKey = info.response.getString("key")
            }
            if (ObjectUtils.isEmpty(returnKey)) {
                returnKey = key
            }
            val url = tokenBean.prefix + returnKey
            callback(UploadResult(returnKey, url))
        } else {
            callback(null)
        }
    }
}
