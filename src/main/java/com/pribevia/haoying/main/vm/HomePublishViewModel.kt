/*
 * Runs account, authorization and video requests through kwaiApi blocks and reports each result
 * either to the caller's callback or into the accounts and videoList LiveData. On server failure
 * most methods show a toast with the server message or a fixed fallback text, while the four
 * server-auth methods hand the message to their callback instead. The V2 account methods skip the
 * network and read or change users stored through CommonKVOwner. The create, QR-code, status and
 * cancel methods share the session id that the last three take as a parameter.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.bean.PublishTask
import com.pribevia.haoying.main.net.KwaiApi
import com.pribevia.haoying.main.net.kwaiApi
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel

class HomePublishViewModel : BaseViewModel() {
    /**
     * Written by listAccounts from the server and by listAccountsV2 from local storage, so the
     * last call made decides what observers see.
     */
    val accounts = MutableLiveData<List<KwaiApi.Account>>()
    /**
     * Set only by getVideoList, and only when the response carries non-null data.
     */
    val videoList = MutableLiveData<List<PublishTask>>()

    /**
     * The callback gets data only when isSuccess is true and the message only when it is false, so
     * one argument is null on each call; a thrown error yields null plus the onError message or
     * the fallback text.
     */
    fun createServerAuthSession(callback: (KwaiApi.AuthSessionCreated?, String?) -> Unit) {
        kwaiApi(onError = {
            callback(null, message ?: "创建认证会话失败")
        }) {
            val bean = createServerAuthSessionNet()
            callback(bean.data.takeIf { bean.isSuccess() }, bean.message.takeIf { !bean.isSuccess() })
        }
    }

    fun getServerAuthQrCode(sessionId: String, callback: (KwaiApi.AuthQrCode?, String?) -> Unit) {
        kwaiApi(onError = {
            callback(null, message ?: "获取二维码失败")
        }) {
            val bean = getServerAuthQrCodeNet(sessionId)
            callback(bean.data.takeIf { bean.isSuccess() }, bean.message.takeIf { !bean.isSuccess() })
        }
    }

    fun getServerAuthStatus(
        sessionId: String,
        callback: (KwaiApi.AuthSessionStatus?, String?) -> Unit
    ) {
        kwaiApi(onError = {
            callback(null, message ?: "查询认证状态失败")
        }) {
            val bean = getServerAuthStatusNet(sessionId)
            callback(bean.data.takeIf { bean.isSuccess() }, bean.message.takeIf { !bean.isSuccess() })
        }
    }

    /**
     * The response is ignored and no onError is given, so the caller learns nothing about whether
     * cancelling worked.
     */
    fun cancelServerAuthSession(sessionId: String) {
        kwaiApi {
            cancelServerAuthSessionNet(sessionId)
        }
    }

    /**
     * On success the callback always receives the literal "OK", not anything from the response.
     */
    fun deleteAccount(id: Long, success: (String) -> Unit) {
        kwaiApi {
            val bean = deleteAccountNet(id)
            if (!bean.isSuccess()) {
                MyToast.showToast(bean.message ?: "删除账号失败")
            } else {
                success("OK")
            }
        }
    }

    fun deleteVideo(id: Long, success: (String) -> Unit) {
        kwaiApi {
            val bean = deleteVideoNet(id)
            if (!bean.isSuccess()) {
                MyToast.showToast(bean.message ?: "删除视频失败")
            } else {
                success("OK")
            }
        }
    }

    /**
     * Removes the user from local storage only and calls success at once, without a network
     * request.
     */
    fun deleteAccountV2(userId: String, success: (String) -> Unit) {
        CommonKVOwner.removeKwaiUser(userId)
        success("OK")
    }

    /**
     * 获取认证二维码Url uuid 认证码uuid
     */
    fun getAuthQrcodeUrl(uuid: String, callback: (String) -> Unit) {
        kwaiApi {
            val bean = getAuthQrcodeUrlNet(uuid)
            if (!bean.isSuccess()) {
                MyToast.showToast(bean.message ?: "获取认证二维码失败")
            } else {
                // On success with null data the callback is not called at all.
                bean.data?.let(callback)
            }
        }
    }

    fun getAuthStatus(uuid: String, callback: (String?, KwaiApi.Account?) -> Unit) {
        kwaiApi {
            val bean = getAuthStatusNet(uuid)
            if (!bean.isSuccess()) {
                MyToast.showToast(bean.message ?: "获取认证二维码失败")
            } else {
                // On success the server message goes to the callback along with the account, which
                // may be null.
                callback(bean.message, bean.data)
            }
        }
    }

    fun getVideoList(pageNum: Int, pageSize: Int) {
        kwaiApi {
            val bean = getVideoListNet(pageNum, pageSize)
            // A failure shows a toast but does not return, so non-null data from a failed response
            // still replaces the list.
            if (!bean.isSuccess()) {
                MyToast.showToast(bean.message ?: "获取视频列表失败")
            }
            // Null data leaves the previous list in place; the emptyList fallback below is never
            // reached.
            if (bean.data != null) {
                videoList.value = bean.data ?: emptyList()
            }
        }
    }

    fun addAccount(account: JsonBody, success: (() -> Unit)? = null) {
        kwaiApi {
            val bean = addAccountNet(account)
            if (!bean.isSuccess()) {
                MyToast.showToast(bean.message ?: "添加账号失败")
            } else {
                success?.invoke()
            }
        }
    }

    fun listAccounts(success: (() -> Unit)? = null) {
        kwaiApi {
            val bean = listAccountsNet()
            if (bean.isSuccess()) {
                val list = bean.data ?: ArrayList()
                // An empty or null list clears the accounts value and still runs the success
                // callback.
                if (list.isEmpty()) {
                    accounts.value = list
                    success?.invoke()
                    return@kwaiApi
                }
                accounts.value = list
                success?.invoke()
            } else {
                MyToast.showToast(bean.message ?: "获取账号信息失败")
            }
        }
    }

    fun listAccountsV2(success: (() -> Unit)? = null) {
        // Builds each account from the stored JSON fields userId, avatar, fans and nickName, then
        // sets the value synchronously.
        accounts.value = CommonKVOwner.getKwaiUsers {
            val userId = it.get("userId").asLong
            val avatar = it.get("avatar").asString
            val fans = it.get("fans").asLong
            val nickName = it.get("nickName").asString
            KwaiApi.Account(
                userId = userId,
                avatar = avatar,
                fans = fans,
                nickName = nickName
            )
        }
        success?.invoke()
    }

    fun publishOrUpdateVideo(jsonBody: JsonBody, success: ((Long) -> Unit)? = null) {
        kwaiApi {
            val bean = publishOrUpdateVideoNet(jsonBody)
            if (!bean.isSuccess()) {
                MyToast.showToast(bean.message ?: "发布视频失败")
            } else {
                // Success assumes non-null data; the Long in data is passed to the callback, and
                // null data there throws.
                success?.invoke(bean.data!!)
            }
        }
    }
}
