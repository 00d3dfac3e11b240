/*
 * Runs three AI-novel server operations from a view model: creating a novel task, checking roles
 * for compliance, and renaming roles. Each method sets loadingEvent to true, then runs a request
 * block through aIApi, and its onFinally handler sets the flag back to false. Inside the block,
 * the request is serialized to a UTF-8 JSON body. When the server answers with a non-success
 * response, the code is toasted and the message is passed to fail. When aIApi reports an
 * HttpException instead, the error code decides whether fail, sensitiveWords or no callback runs.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiNovelRoleError
import com.pribevia.haoying.main.bean.AiNovelRoleErrorResponse
import com.pribevia.haoying.main.bean.AiNovelSegmentError
import com.pribevia.haoying.main.bean.AiNovelSegmentErrorResponse
import com.pribevia.haoying.main.bean.CreateNovelTaskRequest
import com.pribevia.haoying.main.bean.RoleRiskCheckBean
import com.pribevia.haoying.main.bean.RoleRiskCheckRequest
import com.pribevia.haoying.main.bean.UpdateNovelRolesRequest
import com.pribevia.haoying.main.bean.UpdateNovelRolesResponse
import com.pribevia.haoying.main.net.aIApi
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.base.event
import com.calvirix.common.bean.HttpException
import com.calvirix.common.ui.BaseViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AiNovelV2SegmentModel: BaseViewModel() {
    /**
     * Creates a novel task from the request and, on success, passes the new workId to success.
     */
    fun createNovelTask(
        request: CreateNovelTaskRequest,
        success: (workId: Int) -> Unit,
        fail: (errorString: String) -> Unit,
        sensitiveWords: (txt: ArrayList<AiNovelSegmentError>) -> Unit
    ) {
        // The loading flag is set before the request, and the onFinally block clears it.
        loadingEvent.value = event(true)
        // Only HttpException is inspected here. Any other error reaches no callback, and only the
        // loading flag is reset.
        aIApi(onError = {
            if (this is HttpException) {
                var msg: String? = this.baseBean.message
                // Codes 10007 and 10009 forward the server message to fail. If that message is
                // null, no callback runs.
                if (this.baseBean.code == "10007" || this.baseBean.code == "10009") {
                    if (msg != null) {
                        fail.invoke(msg)
                    }
                }
                // Code 10010 means data holds rejected segments. Data is turned into text with
                // toString and parsed as AiNovelSegmentErrorResponse, and a null errorList
                // triggers nothing.
                if (this.baseBean.code == "10010") {
                    val errorResponse: AiNovelSegmentErrorResponse = Gson().fromJson(
                        this.baseBean.data.toString(),
                        object : TypeToken<AiNovelSegmentErrorResponse>() {}.type
                    )
                    val errorList = errorResponse.errorList
                    if (errorList != null) {
                        sensitiveWords.invoke(errorList)
                    }
                }

            }
        }, onFinally = {
            loadingEvent.value = event(false)
        }) {
            // A fresh Gson instance serializes the whole request object as the body.
            val json = GsonBuilder().create().toJson(request)
            val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
            val response = createNovelTask(body)
            if (response.isSucess()) {
                // A successful response with null data calls neither success nor fail.
                response.data?.let { result ->
                    success.invoke(result.workId)
                }
            } else {
                // The toast shows the response code, while fail receives response.msg.
                ToastUtils.showShort(response.code)
                fail.invoke(response.msg)
            }
        }
    }

    /**
     * 检测角色是否合规的
     */
    fun roleRiskCheck(roles: ArrayList<RoleRiskCheckBean>, success: () -> Unit, fail: (errorString: String) -> Unit, sensitiveWords: (txt: ArrayList<AiNovelRoleError>) -> Unit) {
        // Follows the same flow as createNovelTask. The difference is that code 10010 is parsed as
        // AiNovelRoleErrorResponse and passed to sensitiveWords.
        loadingEvent.value = event(true)
        aIApi(onError = {
            if (this is HttpException) {
                var msg: String? = this.baseBean.message
                if (this.baseBean.code == "10007" || this.baseBean.code == "10009") {
                    if (msg != null) {
                        fail.invoke(msg)
                    }
                }
                if (this.baseBean.code == "10010") {
                    val errorResponse: AiNovelRoleErrorResponse = Gson().fromJson(
                        this.baseBean.data.toString(),
                        object : TypeToken<AiNovelRoleErrorResponse>() {}.type
                    )
                    val errorList = errorResponse.errorList
                    if (errorList != null) {
                        sensitiveWords.invoke(errorList)
                    }
                }

            }
        }, onFinally = {
            loadingEvent.value = event(false)
        }) {
            // The role list is wrapped in RoleRiskCheckRequest so the body is an object rather
            // than a bare array.
            val request = RoleRiskCheckRequest(roles)
            val json = GsonBuilder().create().toJson(request)
            val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
            val response = roleRiskCheck(body)
            if (response.isSucess()) {
                // A passing check carries no data, so success takes no arguments.
                success.invoke()
            } else {
                ToastUtils.showShort(response.code)
                fail.invoke(response.msg)
            }
        }
    }

    /**
     * 角色更名, 返回最新角色名称
     */
    fun updateNovelRoles(
        request: UpdateNovelRolesRequest,
        success: (workId: ArrayList<UpdateNovelRolesResponse>) -> Unit,
        fail: (errorString: String) -> Unit
    ) {
        // This method has no 10010 branch, so an HttpException with any code other than 10007 or
        // 10009 ends with no callback.
        loadingEvent.value = event(true)
        aIApi(onError = {
            if (this is HttpException) {
                var msg: String? = this.baseBean.message
                if (this.baseBean.code == "10007" || this.baseBean.code == "10009") {
                    if (msg != null) {
                        fail.invoke(msg)
                    }
                }

            }
        }, onFinally = {
            loadingEvent.value = event(false)
        }) {
            val json = GsonBuilder().create().toJson(request)
            val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
            val response = updateNovelRoles(body)
            if (response.isSucess()) {
                // Success fires only for a non-empty list. A successful response with a null or
                // empty list calls neither success nor fail.
                if (!response.data.isNullOrEmpty()) {
                    success.invoke(response.data!!)
                }
            } else {
                // Non-success responses are handled the same way as in the other two methods: the
                // code is toasted and msg is passed to fail.
                ToastUtils.showShort(response.code)
                fail.invoke(response.msg)
            }
        }
    }
}
