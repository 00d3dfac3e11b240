/*
 * Uploads a local file to Qiniu storage and reports its stored key and URL. upload first fetches
 * an upload token, then hands it to uploadFile, whose completion callback resumes the suspended
 * caller. Every failure path resumes with null instead of throwing.
 */
package com.calvirix.high_burning_cutting.utils

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.calvirix.common.UserKVOwner
import com.calvirix.high_burning_cutting.bean.ResponseUploadToken
import com.calvirix.high_burning_cutting.bean.UploadResult
import com.calvirix.high_burning_cutting.net.highBurningInterface
import com.qiniu.android.storage.UploadManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 上传工具类
 */
object UploadUtils {

    /**
     * 上传文件
     */
    private fun uploadFile(
        filePath: String,
        tokenBean: ResponseUploadToken,
        callback: (result: UploadResult?) -> Unit
    ) {
        // The key joins the user id, the current time and the file name, so repeated uploads of
        // one file get distinct keys; a missing user puts the text "null" in the id slot.
        val uploadKey =
            "${UserKVOwner.userInfo?.id}_${System.currentTimeMillis()}_${FileUtils.getFileName(filePath)}"
        UploadManager().apply {
            this.put(
                filePath,
                uploadKey,
                tokenBean.token,
                { key, info, response ->
                    Log.e("UploadUtils", "upload() key: $key, info: $info, response: $response")
                    callback(
                        if (info != null && info.isOK) {
                            // The server's key is used when it is present and non-empty, otherwise
                            // uploadKey.
                            var finalKey: String = if (info.response.has("key")) {
                                info.response.getString("key")
                            } else {
                                ""
                            }
                            // Fall back to the locally generated key when the server returns none
                            if (ObjectUtils.isEmpty(finalKey)) {
                                finalKey = uploadKey
                            }
                            // The URL is the token's prefix followed directly by the key, with no
                            // separator added.
                            val resourceUrl = tokenBean.prefix + finalKey
                            UploadResult(finalKey, resourceUrl)
                        } else {
                            null
                        }
                    )
                }, null
            )
        }
    }

    /**
     * 上传
     */
    suspend fun upload(filePath: String): UploadResult? {
        // suspendCoroutine must be resumed exactly once; each branch below resumes once, through
        // onError, a null token or the upload callback.
        return suspendCoroutine {
            highBurningInterface(
                onError = { it.resume(null) }
            ) {
                val tokenBean = getUploadToken().data
                if (tokenBean == null) {
                    it.resume(null)
                } else {
                    uploadFile(filePath, tokenBean) { result ->
                        it.resume(result)
                    }
                }
            }
        }
    }
}
