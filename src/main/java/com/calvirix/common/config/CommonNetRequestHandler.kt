/*
 * Hooks into the network layer at three points. onBeforeRequest rewrites outgoing requests: it
 * swaps the scheme and host for a stored base URL when one is set, turns form posts into JSON and
 * adds common headers. onAfterRequest requires a successful, non-empty response, decrypts it
 * unless the URL contains "test", and requires it to parse to a BaseBean with code "10000";
 * otherwise it throws. onErrorCall logs the failure, posts a toast chosen by exception type to the
 * main thread and, for login-refusal codes, may clear the login state.
 */
package com.calvirix.common.config

import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.network.ApiException
import com.calvirix.architecture.network.EmptyException
import com.calvirix.architecture.network.RequestHandler
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.R
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.HttpException
import com.calvirix.common.tools.L
import com.calvirix.common.tools.MyToast
import com.calvirix.common.tools.SecurityUtil

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONException

class CommonNetRequestHandler: RequestHandler {
    /**
     * Set once the stored base URL has been logged, so later requests skip that log.
     */
    private val baseUrlLogged = AtomicBoolean(false)

    companion object {
        // Exception types are checked in the order written. EmptyException only logs, and
        // HttpException shows nothing here because onErrorCall shows its server message
        // separately. For example, a SocketTimeoutException shows the timeout string.
        private fun showErrorToast(e: Throwable) {
            if (e is EmptyException) {
                L.e("数据为空", "HTTP Response <---")
            } else if (e is HttpException) {
                // the server message is shown by showBaseBeanMessage
            } else if (e is ApiException) {
                MyToast.showShort(StringUtils.getString(R.string.common_net_server_error))
                L.e("请求失败 ${e.message}", "HTTP Response <---")
            } else if (e is SocketTimeoutException) {
                MyToast.showShort(StringUtils.getString(R.string.common_net_time_out))
            } else if (e is UnknownHostException || e is ConnectException) {
                MyToast.showShort(StringUtils.getString(R.string.common_net_disconnect))
            } else if (e is JSONException || e is JsonParseException) {
                MyToast.showShort(StringUtils.getString(R.string.common_net_data_error))
            } else {
                MyToast.showShort(StringUtils.getString(R.string.common_net_server_error))
                L.e("请求失败 ${e.message}", "HTTP Response <---")
            }
        }

        // The cast is unconditional, so only an HttpException may be passed; a null server message
        // shows no toast.
        private fun showBaseBeanMessage(e: Throwable) {
            (e as HttpException).baseBean.message?.let { MyToast.showShort(it) }
        }

    }


    override fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request {
        return request.newBuilder().run {
            val baseUrl = CommonKVOwner.baseUrl
            // Only the scheme and host come from the stored base URL; the request's path and query
            // stay. toHttpUrl throws if the stored text is not a valid http or https URL.
            if (baseUrl != null) {
                val url = baseUrl.toHttpUrl()
                url(
                    request.url.newBuilder()
                        .scheme(url.scheme)
                        .host(url.host)
                        .build()
                )
            }

            if (!baseUrlLogged.get()) {
                LogUtils.eTag("CommonNetRequestHandler", "onBeforeRequest() url: ${CommonKVOwner.baseUrl}")
                baseUrlLogged.compareAndSet(false, true)
            }

            // Only POST requests with a FormBody are converted, and other bodies pass unchanged.
            // Each field becomes a string property, so a=1&b=x becomes {"a":"1","b":"x"}. A
            // repeated name keeps its last value because addProperty overwrites.
            if (request.method == "POST") {
                val body = request.body
                if (body is FormBody) {
                    val rootObj = JsonObject()
                    for (i in 0 until body.size) {
                        rootObj.addProperty(body.name(i), body.value(i))
                    }
                    post(rootObj.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull()))
                }
            }
            // Headers go on the builder after its URL and body are replaced, and run hands that
            // builder to build().
            addCommonHeader()
        }.build()
    }

    /**
     * Returns true only for an HttpException with code "10003" or "NEED_LOGIN", after clearing
     * login state if the refused call carried the current token. Every other error returns false.
     */
    override fun onErrorCall(e: Throwable, showToast: Boolean): Boolean {
        if (AppUtils.isAppDebug()) {
            Log.e("CommonNetRequestHandler", "onErrorCall", e)
        } else {
            LogUtils.eTag("CommonNetRequestHandler", "onErrorCall", e)
        }

        // The toast is posted to the main handler, so it runs on the main thread whichever thread
        // calls this.
        if (showToast) {
            ThreadUtils.getMainHandler().post {
                showErrorToast(e)
            }
        }
        if (e is HttpException) {
            when (e.baseBean.code) {
                "10003",
                "NEED_LOGIN" -> {
                    // a late refusal of a call sent before the current login leaves that login be
                    if (e.token == (CommonKVOwner.userLoginToken ?: "")) clearLoginState()
                }
                else -> {
                    // For other server codes this is the only toast, since showErrorToast shows
                    // nothing for HttpException. It appears even when showToast is false.
                    ThreadUtils.getMainHandler().post {
                        showBaseBeanMessage(e)
                    }
                    return false
                }
            }
            return true
        }

        return false
    }

    override fun onAfterRequest(response: okhttp3.Response, chain: Interceptor.Chain): okhttp3.Response {
        // A non-2xx response is closed before throwing, and its status text and code go into the
        // ApiException.
        if (!response.isSuccessful) {
            response.close()
            throw ApiException(response.message, response.code)
        }

        // request(Long.MAX_VALUE) loads the whole body into the buffer, and reading a clone leaves
        // that buffer unread. A missing body gives an empty string and so an EmptyException.
        val source = response.body?.source()
        source?.request(Long.MAX_VALUE)
        val buffer = source?.buffer
        val body = buffer?.clone()?.readString(Charset.forName("UTF-8")) ?: ""
        if (StringUtils.isEmpty(body)) {
            throw EmptyException()
        }

        try {
            var bodyStr: String = body
            // Both build types give the same result: decrypt exactly when the full URL lacks the
            // substring "test". For example, a host such as api-test.server.example is read as
            // plain text.
            var needDecrypt = !AppUtils.isAppDebug() || !response.request.url.toString().contains("test")

            if (AppUtils.isAppDebug()) {
                // debug包 测试环境不解密响应
                if (response.request.url.toString().contains("test")) {
                    needDecrypt = false
                }
            } else {
                // 非debug包 线上环境解密响应
                if (response.request.url.toString().contains("test")) {
                    needDecrypt = false
                }
            }

            if (needDecrypt) {
                val decrypted = SecurityUtil.decryptAES(body)
                if (AppUtils.isAppDebug()) {
                    Log.d("CommonNetRequestHandler", "onAfterRequest() ${response.request.url} body: $decrypted")
                }

                // A blank decryption result is rejected as a data error instead of being parsed.
                if (decrypted.isBlank()) {
                    throw ApiException(StringUtils.getString(R.string.common_net_data_error))
                }
                bodyStr = decrypted
            }

            // The bean is parsed only to check its code; the body passed on is the plain or
            // decrypted text, not the bean.
            val bean: BaseBean<*> = Gson().fromJson<BaseBean<*>>(
                bodyStr,
                object : TypeToken<BaseBean<*>>() {}.type
            )

            if (bean.code != "10000") {
                // The token header the request was sent with travels in the exception, so
                // onErrorCall can compare it with the current token.
                throw HttpException(bean, response.request.header("token"))
            }

            // The original body was already read into the buffer, so a new JSON body is built from
            // the checked text.
            return response.newBuilder()
                .body(
                    bodyStr.
                    toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
                .build()
        } catch (e: Exception) {
            // IOExceptions keep their type. Any other exception thrown in the try, such as a Gson
            // parse error, is rethrown as an ApiException with its message, or the server-error
            // string if it has none.
            if (e is IOException) {
                throw e
            }
            throw ApiException(e.message ?: StringUtils.getString(R.string.common_net_server_error))
        }
    }
}
