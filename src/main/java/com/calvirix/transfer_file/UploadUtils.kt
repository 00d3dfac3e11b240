/*
 * Uploads a local file to Qiniu storage and reports the stored key, along with that key prefixed
 * by the token's prefix. The suspending upload fetches a token inside transferFileInterface,
 * passes it to the callback-based uploadFile, and resumes the coroutine with its result. The
 * result is null when the error handler runs, no token arrives or the response isn't OK.
 */
package com.calvirix.transfer_file

import com.blankj.utilcode.util.ObjectUtils
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object UploadUtils {
    fun uploadFile(
        filePath: String,
        inputKey: String?,
        tokenBean: ResponseUploadToken,
        callback: (UploadResult?) -> Unit,
        progressCallback: ((Float) -> Unit)
    ) {
        val uploadManager = UploadManager()
        // Only the progress handler is set, and it narrows the reported percent to a Float for
        // progressCallback.
        val uploadOptions = UploadOptions(
            null,
            null,
            true,
            { key, percent -> progressCallback(percent.toFloat()) },
            null
        )
        uploadManager.put(
            filePath,
            inputKey,
            tokenBean.token,
            { key, info, response ->
                if (info != null && info.isOK) {
                    // Prefer the key returned by the server, otherwise fall back to the requested one
                    val totalKey = if (info.response.has("key")) info.response.getString("key") else ""
                    // This key is the completion handler's own key argument, so it is used when
                    // the server's key is empty or absent; for example, server key "a.png" with
                    // prefix "img/" gives ("a.png", "img/a.png").
                    val key = if (ObjectUtils.isEmpty(totalKey)) key else totalKey
                    UploadResult(key, tokenBean.prefix + key).let(callback)
                } else
                    null.let(callback)
            },
            uploadOptions
        )
    }

    suspend fun upload(
        filePath: String,
        key: String? = null,
        progressCallback: (((Float) -> Unit)?) = null
    ): UploadResult? = suspendCoroutine { continuation ->

        transferFileInterface(onError = { null.let(continuation::resume) }) {
            val data = getUploadToken()?.data
            if (data == null) {
                null.let(continuation::resume)
            } else
                uploadFile(
                    filePath,
                    key,
                    data,
                    { result -> result.let(continuation::resume) },
                    { progress -> progressCallback?.invoke(progress) }
                )
        }
    }
}
