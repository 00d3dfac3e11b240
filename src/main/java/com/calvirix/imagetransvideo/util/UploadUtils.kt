/*
 * Uploads a local file to Qiniu storage and reports its stored key and URL. The suspend upload
 * fetches a token through imageTransVideoInterface, passes it to the callback upload, and resumes
 * with that callback's result; onUploadComplete turns the SDK response into an UploadResult or
 * null.
 */
package com.calvirix.imagetransvideo.util

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.calvirix.common.UserKVOwner
import com.calvirix.imagetransvideo.bean.ResponseUploadToken
import com.calvirix.imagetransvideo.bean.UploadResult
import com.calvirix.imagetransvideo.imageTransVideoInterface
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

object UploadUtils {
    // Prefers the key returned in the response; falls back to the generated upload key.
    private fun onUploadComplete(uploadKey: String, tokenBean: ResponseUploadToken, callback: (UploadResult?)->Unit,
                                 qiniuKey: String?, info: ResponseInfo?, body: JSONObject?) {
        if (null != info && info.isOK) {
            var key = uploadKey
            // A response without a key field yields an empty string, so the generated upload key
            // is kept.
            val string = if (info.response.has("key")) info.response.getString("key") else ""
            if(!ObjectUtils.isEmpty(string)){
                key = string
            }
            val url = tokenBean.prefix + key
            callback(UploadResult(key, url))
        } else {
            callback(null)
        }
    }

    suspend fun upload(filePath: String): UploadResult? = suspendCoroutine { continuation ->
        imageTransVideoInterface(onError = {
            continuation.resume(null)
        }) {
            val uploadToken = getUploadToken().data
            // A missing token, like an error reported through onError, ends the suspend call with
            // null.
            if(uploadToken == null){
                continuation.resume(null)
            }else{
                upload(filePath, uploadToken){
                    continuation.resume(it)
                }
            }

        }
    }

    fun upload(filePath: String, tokenBean: ResponseUploadToken, callback:(UploadResult?)->Unit) {
        val userInfo = UserKVOwner.userInfo
        // User id 7, time 1700000000000 and file /sdcard/a.jpg give key "7_1700000000000_a.jpg"; a
        // null user writes "null" as the id.
        val uploadKey = "${userInfo?.id}_${System.currentTimeMillis()}_${FileUtils.getFileName(filePath)}"
        val uploadManager = UploadManager()
        val completeListener = UpCompletionHandler { qiniuKey, info, body ->
            onUploadComplete(uploadKey, tokenBean, callback, qiniuKey, info, body)
        }
        // Completion arrives later through completeListener; the final null passes no upload
        // options.
        uploadManager.put(filePath, uploadKey, tokenBean.token, completeListener, null)
    }
}
