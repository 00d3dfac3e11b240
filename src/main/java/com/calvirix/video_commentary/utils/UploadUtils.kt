/*
 * Uploads a local file to Qiniu storage using a server-issued token and reports the result to one
 * callback. upload builds a unique key and starts UploadManager.put, and the completion handler
 * passes through onUploadResult, which turns the response into a key or null.
 */
package com.calvirix.video_commentary.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.calvirix.common.UserKVOwner
import com.calvirix.video_commentary.bean.ResponseUploadToken
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import org.json.JSONObject

object UploadUtils {
    /**
     * On success it passes the "key" from the server response when present and non-empty,
     * otherwise the locally built uploadKey. It passes null when info is missing or not OK.
     */
    private fun onUploadResult(uploadKey:String,success:(String?)->Unit,key:String?,info: ResponseInfo?,response:JSONObject?){
        if(info != null && info.isOK) {
            val resultKey = if(info.response.has("key")){
                info.response.getString("key")
            }else{
                ""
            }
            success(if(ObjectUtils.isEmpty(resultKey)) uploadKey else resultKey)
        }else{
            success(null)
        }
    }

    fun upload(filePath:String, tokenBean:ResponseUploadToken, success:(String?)->Unit){
        // The key joins user id, current millis and file name. Without a user, the text "null"
        // takes the id position.
        val key = "${UserKVOwner.userInfo?.id}_${System.currentTimeMillis()}_${FileUtils.getFileName(filePath)}"
        UploadManager().put(filePath,key,tokenBean.token,{k,i,r->
            onUploadResult(key,success,k,i,r)
        },null)
    }
}
