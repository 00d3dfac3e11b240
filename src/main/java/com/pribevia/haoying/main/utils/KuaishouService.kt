/*
 * Uploads a local video to a Kuaishou creator account over HTTP, using signed JSON calls to the cp
 * host and unsigned fragment calls to the upload host. uploadVideo drives the flow: an optional
 * cookie refresh, then pre for a token and fileId, then 4 MB fragments sent in order with
 * progress, then complete, a resume poll, finish and submit. The userInfo record is the shared
 * state. getUserInfo, switchUser and refreshCpCookie replace it, and getCookies reads it on every
 * request. A cookie must therefore be in that record or in the WebView store before any call. A
 * single instance is created eagerly and shared by all callers.
 */
package com.pribevia.haoying.main.utils

import android.util.Log
import android.webkit.CookieManager
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calvirix.common.CommonKVOwner
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.Buffer
import okio.ForwardingSink
import okio.buffer

class KuaishouService private constructor() {

    // 普通客户端：用于JSON请求
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    // 长超时客户端：专用于文件上传
    private val longTimeoutClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(300, TimeUnit.SECONDS) // 上传阶段拉长写超时
        .build()

    private val gson = Gson()
    /**
     * Starts empty, so getCookies falls back to the WebView store until a record is loaded. It is
     * never edited in place: getUserInfo, switchUser and refreshCpCookie each replace the whole
     * object with a single assignment.
     */
    private var userInfo: JsonObject = JsonObject()

    /**
     * 默认请求头
     */
    private val defaultHeaders: Map<String, String> = mapOf(
        "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/141.0.0.0 Safari/537.36",
        "Referer" to "https://cp.kuaishou.com/article/publish/video?origin=www.kuaishou.com&source=NewReco",
        "Origin" to "https://cp.kuaishou.com",
    )

    /**
     * 解析 JSON 响应
     */
    private fun parseJsonResponse(response: Response): JsonObject {
        // The body can be read only once, so the raw text is kept for the error message and the
        // log.
        val responseBody = response.body?.string() ?: throw Exception("响应体为空")
        try {
            return gson.fromJson(responseBody, JsonObject::class.java)
        } catch (e: Exception) {
            Log.e("KuaishouUploadService", "响应不是有效 JSON: $responseBody")
            throw Exception("响应不是有效 JSON: $responseBody", e)
        }
    }

    /**
     * 发送 POST JSON 请求的辅助方法
     */
    private fun doPostJson(data: Map<String, Any?>, path: String): JsonObject {
        // The same serialized string is both signed and posted, so the body must not be
        // re-serialized between the two steps or the signature would no longer match it.
        val requestBodyStr = gson.toJson(data)
        Log.d("KuaishouUploadService", "Request Body ($path): $requestBodyStr, start sign...")
        val signedUrl = AtomicReference("")
        // The signer answers through callbacks, and the latch turns that into a blocking wait of
        // at most 5 seconds. If signing fails or runs past the wait, nothing is posted.
        val latch = CountDownLatch(1)
        // On success the signer gives a path with its query, which is appended to the cp host
        // below.
        KuaishouSigner.getInstance().signJsonString(requestBodyStr, path, { result ->
            Log.d("KuaishouUploadService", "Signed URL: $result")
            signedUrl.set(result)
            latch.countDown()
        }, { error ->
            Log.d("KuaishouUploadService", "Signed Error: $error")
            latch.countDown()
        })
        latch.await(5, TimeUnit.SECONDS)
        // An empty value covers three cases: the error callback, a wait that ran past 5 seconds,
        // and a signer that returned an empty string.
        if (signedUrl.get().isEmpty()) throw Exception("签名失败: $path")

        val headers = mutableMapOf<String, String>()
        headers["Content-Type"] = "application/json"
        val cookies = getCookies()
        if (cookies.isNotEmpty()) {
            headers["Cookie"] = cookies
        }
        val url = "https://cp.kuaishou.com${signedUrl.get()}".toHttpUrlOrNull() ?: throw Exception("Invalid URL")
        Log.d("KuaishouUploadService", "sign done, url: $url")
        val requestBody = requestBodyStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(url)
            .headers(headers.toHeaders())
            .post(requestBody)
            .build()

        // This call blocks. Callers reach it through postCpJson, which runs it on Dispatchers.IO.
        return parseJsonResponse(client.newCall(request).execute())
    }

    /**
     * 校验接口返回结果，非 result=1 时抛出异常并记录日志
     */
    private fun ensureSuccess(response: JsonObject, stage: String) {
        // A missing result counts as success, so a body such as {"data":{}} passes. The warning
        // log fires on every passing response.
        val result = response.get("result")?.asInt
        if (result == null || result == 1) {
            Log.w("KuaishouUploadService", "ensureSuccess $stage resp: $response")
            return
        }

        // The snake_case keys are tried first, then the camelCase ones, and an empty string is
        // used when neither is present.
        val errorCode = response.get("error_code")?.asString
            ?: response.get("errorCode")?.asString
            ?: ""
        val errorMsg = response.get("error_msg")?.asString
            ?: response.get("errorMsg")?.asString
            ?: response.get("message")?.asString
            ?: ""

        LogUtils.wTag("KuaishouUploadService", "ensureSuccess failed on $stage【$errorCode - $errorMsg】 resp: $response")
        // The "需要登录" exception is not an IOException and its text contains none of withRetry's
        // keywords, so a login failure stops further retries.
        if (isLoginExpired(response)) {
            throw Exception("需要登录")
        }

        // The full response text is part of the message. If that text contains "timeout",
        // "connection" or "network", withRetry treats the error as retryable.
        throw Exception("$stage 接口返回错误: $errorCode - $errorMsg, resp: $response")
    }

    /**
     * 从 cookie 字符串中取出指定名称的值
     */
    private fun getCookieValue(cookie: String, name: String): String? {
        // For "a=1; userId=42; b=x=y" and the name userId, this gives "42". Because of limit = 2,
        // name b would give "x=y". The first match wins.
        cookie.split(";").forEach { part ->
            val parts = part.trim().split("=", limit = 2)
            if (parts.size == 2 && parts[0].trim() == name) {
                return parts[1].trim()
            }
        }
        return null
    }

    /**
     * Does the same parse as getCookieValue on the current cookies, but gives "" when the key is
     * absent. That empty value is then sent in request bodies.
     */
    private fun getApi_ph() : String {
        val cookies = getCookies()
        cookies.split(";").forEach { cookie ->
            val parts = cookie.trim().split("=", limit = 2)
            if (parts.size == 2) {
                val key = parts[0].trim()
                val value = parts[1].trim()
                if (key == "kuaishou.web.cp.api_ph") {
                    return value
                }
            }
        }
        return ""
    }

    /**
     * 获取当前 cookies
     */
    private fun getCookies(): String {
        return try {
            // The cookie saved in userInfo comes first, then the WebView cookie store for the cp
            // host. Any exception gives an empty string, and requests then go out without a
            // Cookie header.
            userInfo["cookie"]?.asString?.takeIf { it.isNotEmpty() }
                ?: CookieManager.getInstance().getCookie("https://cp.kuaishou.com/") ?: ""
        } catch (e: Exception) {
            Log.e("KuaishouUploadService", "Failed to get cookies: $e")
            ""
        }
    }

    /**
     * 是否登录态过期（result=109 / 未登录），用于触发刷新 cookie 重试。
     */
    private fun isLoginExpired(response: JsonObject): Boolean {
        // The result is checked whatever the value of result. For example, result 109, error_code
        // "109", or an error_msg of "请先登录" each make it true.
        val result = response.get("result")?.asInt
        val errorCode = response.get("error_code")?.asString
            ?: response.get("errorCode")?.asString
            ?: ""
        val errorMsg = response.get("error_msg")?.asString
            ?: response.get("errorMsg")?.asString
            ?: response.get("message")?.asString
            ?: ""
        return result == 109 ||
            errorCode == "109" ||
            errorMsg.contains("登录") ||
            errorMsg.contains("未登录")
    }

    private fun isRetryableError(error: Exception): Boolean {
        // OkHttp connection failures and socket timeouts reach this point as IOException
        // subclasses.
        if (error is IOException) return true
        val message = error.message.orEmpty()
        return message.contains("timeout", ignoreCase = true) ||
            message.contains("connection", ignoreCase = true) ||
            message.contains("network", ignoreCase = true)
    }

    private suspend fun maybeRefreshCpCookie() {
        // A record without a timestamp reads as 0, so it is always stale. The window is 6 h, which
        // is 21,600,000 ms.
        val lastRefreshAt = userInfo["cpCookieRefreshAt"]?.asLong ?: 0L
        val refreshNeeded = System.currentTimeMillis() - lastRefreshAt >= 6 * 60 * 60 * 1000L ||
            !KuaishouCpTokenRefresher.isValidCpCookie(getCookies())
        if (!refreshNeeded) return

        // Failures are only logged and the upload goes on with the current cookie. postCpJson can
        // still refresh later when a response reports an expired login.
        try {
            if (!refreshCpCookie()) {
                Log.w("KuaishouUploadService", "maybeRefreshCpCookie skipped: refresh failed, request fallback remains enabled")
            }
        } catch (e: Exception) {
            Log.w("KuaishouUploadService", "maybeRefreshCpCookie failed, request fallback remains enabled: $e")
        }
    }

    private suspend fun refreshCpCookie(): Boolean {
        val refreshed = KuaishouCpTokenRefresher.refresh(getCookies())
        if (!KuaishouCpTokenRefresher.isValidCpCookie(refreshed)) {
            Log.w("KuaishouUploadService", "refreshCpCookie failed: empty or invalid cookie")
            return false
        }

        // The userId is taken from the refreshed cookie first, and from the existing record only
        // when the cookie lacks one.
        val userId = getCookieValue(refreshed ?: "", "userId") ?: userInfo["userId"]?.asString
        if (userId.isNullOrBlank()) {
            Log.w("KuaishouUploadService", "refreshCpCookie failed: missing userId")
            return false
        }
        // A deep copy keeps the other fields, such as nickname and avatar, and leaves the old
        // object unchanged until the swap on the next line.
        val updatedInfo = userInfo.deepCopy().apply {
            addProperty("userId", userId)
            addProperty("cookie", refreshed)
            addProperty("cpCookieRefreshAt", System.currentTimeMillis())
        }
        userInfo = updatedInfo
        // Saved under the userId so that a later switchUser loads the refreshed cookie.
        CommonKVOwner.addKwaiUser(userId, updatedInfo)
        Log.d("KuaishouUploadService", "refreshCpCookie success: userId=$userId")
        return true
    }

    private suspend fun <T> withRetry(
        operationName: String,
        maxRetries: Int,
        operation: suspend () -> T,
    ): T {
        var lastError: Exception? = null

        // maxRetries is the total number of attempts. With 3, the delays are 2000 ms after attempt
        // 1 and 3000 ms after attempt 2.
        for (attempt in 1..maxRetries) {
            try {
                return operation()
            } catch (e: Exception) {
                lastError = e
                // The last attempt rethrows whatever the error type.
                if (attempt >= maxRetries) {
                    Log.e("KuaishouUploadService", "$operationName 重试失败")
                    throw e
                }

                if (!isRetryableError(e)) {
                    Log.e("KuaishouUploadService", "$operationName 失败，不可重试: $e")
                    throw e
                }

                Log.w("KuaishouUploadService", "$operationName 失败，已重试 $attempt 次: $e")
                delay(1000L * (attempt + 1))
            }
        }

        // Reached only when maxRetries is below 1, because then the loop body never runs.
        throw lastError ?: Exception("Unknown error")
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(userId: String, cookies: String): JsonObject {
        // The request uses whatever getCookies returns at call time, not the cookies argument.
        // That argument is only stored in the new record afterwards.
        val requestData = mapOf("kuaishou.web.cp.api_ph" to getApi_ph())

        val response = postCpJson(requestData, "/rest/cp/creator/pc/home/userInfo")
        ensureSuccess(response, "getUserInfo")

        val data = response.get("data")?.asJsonObject ?: throw Exception("getUserInfo 接口未返回 data")
        // Every field below is read without a null check, so a missing field throws instead of
        // falling back to a default.
        val coreUserInfo = data.get("coreUserInfo").asJsonObject

        val userInfoData = JsonObject().apply {
            addProperty("userId", userId)
            addProperty("cookie", cookies)
            addProperty("nickname", coreUserInfo.get("userName").asString)
            addProperty("avatar", coreUserInfo.get("headUrl").asString)
            addProperty("fans", coreUserInfo.get("fansNum").asInt)
            // Marking the cookie fresh means maybeRefreshCpCookie skips refreshing for 6 hours,
            // unless the cookie turns out invalid.
            addProperty("cpCookieRefreshAt", System.currentTimeMillis())
        }
        // The new record is held in memory only. Unlike refreshCpCookie, this method does not save
        // it through CommonKVOwner.
        this.userInfo = userInfoData
        return userInfoData
    }

    /**
     * 上传视频
     * @param videoFile 视频文件
     * @param onProgress 进度回调 (阶段, 总体进度百分比)
     */
    suspend fun uploadVideo(
        videoFile: File,
        request: Map<String, Any>? = null,
        onProgress: (stage: KuaishouUploadStage, progress: Int) -> Unit
    ): KuaishouUploadResult {
        // Progress scale used below: START 2, PRE 4, FRAGMENT 4–94, COMPLETE 96, FINISH 98, SUBMIT
        // 100.
        onProgress(KuaishouUploadStage.START, 2)
        val fileSize = videoFile.length()
        // A missing file also reports length 0, so it is rejected here before any network call.
        if (fileSize == 0L) throw Exception("视频文件大小为 0")

        maybeRefreshCpCookie()

        // --- 预上传阶段 ---
        val preUploadData = mapOf(
            "kuaishou.web.cp.api_ph" to getApi_ph(),
            "uploadType" to 1
        )
        
        val preUploadResp = postCpJson(preUploadData, "/rest/cp/works/v2/video/pc/upload/pre")
        ensureSuccess(preUploadResp, "pre")
        val uploadInfo = preUploadResp.get("data")?.asJsonObject ?: throw Exception("pre 接口未返回 data")
        val uploadToken = uploadInfo.get("token")?.asString
        val fileId = uploadInfo.get("fileId")?.asString
        if (uploadToken == null || fileId == null) {
            throw Exception("pre 接口未返回 token 或 fileId, resp: $preUploadResp")
        }

        // --- 分片上传 ---
        onProgress(KuaishouUploadStage.PRE, 4)
        // The extension check is case-sensitive, so a file ending in ".MKV" is labeled mp4.
        val fileType = if (videoFile.name.endsWith(".mkv")) "matroska" else "mp4"

        val fragmentSize = 4 * 1024 * 1024L // 4 MB
        // This is ceiling division. A 10,485,760-byte file gives 3 fragments: 0–4194303,
        // 4194304–8388607 and 8388608–10485759.
        val fragmentCount = ((fileSize + fragmentSize - 1) / fragmentSize).toInt()
        Log.w("KuaishouUploadService", "uploadVideo: file size: $fileSize, count: $fragmentCount, chunck size: $fragmentSize")
        // Fragments are uploaded one after another. Any fragment that still fails after its
        // retries aborts the upload before complete is called.
        for (i in 0 until fragmentCount) {
            val startPos = i * fragmentSize
            val endPos = minOf(startPos + fragmentSize, fileSize) - 1

            uploadFragment(
                videoFile, uploadToken, i, startPos, endPos
            ) { progress -> // 单个分片内的进度回调 (0f to 1f)
                // 计算总进度
                val overallProgress = (startPos + (progress * (endPos - startPos))) / fileSize
                onProgress(
                    KuaishouUploadStage.FRAGMENT,
                    (4 + overallProgress * 90).toInt()
                )
            }
        }

        // --- 完成上传 ---
        completeUpload(uploadToken, fragmentCount)
        onProgress(KuaishouUploadStage.COMPLETE, 96)

        // --- 等待恢复 ---
        waitForResume(uploadToken)

        // --- 上传完成确认 ---
        val finishData = mapOf(
            "token" to uploadToken,
            "fileName" to videoFile.name,
            "fileLength" to fileSize,
            "fileType" to "video/$fileType",
            "kuaishou.web.cp.api_ph" to getApi_ph()
        )

        val finishResp = postCpJson(finishData, "/rest/cp/works/v2/video/pc/upload/finish")
        ensureSuccess(finishResp, "finish")
        val finishInfo = finishResp.get("data")?.asJsonObject ?: throw Exception("finish 接口未返回 data")
        val result = KuaishouUploadResult.fromJson(finishInfo)
        onProgress(KuaishouUploadStage.FINISH, 98)

        // The caption is the file name up to its first dot, so "my.clip.mp4" becomes "my".
        val submitMap = mutableMapOf<String, Any>(
            "fileId" to result.fileId,
            "coverKey" to result.coverKey,
            "mediaId" to result.mediaId,
            "photoIdStr" to result.photoIdStr,
            "videoDuration" to result.videoDuration,
            "kuaishou.web.cp.api_ph" to getApi_ph(),
            "photoStatus" to 1,
            "caption" to videoFile.name.split(".").first(),
            "downloadType" to 1
        )
        // Entries from request are added last, so they override any default with the same key.
        request?.let { submitMap.putAll(it) }
        val submitResp = postCpJson(submitMap, "/rest/cp/works/v2/video/pc/submit")
        ensureSuccess(submitResp, "submit")
        onProgress(KuaishouUploadStage.SUBMIT, 100)
        return result
    }

    /**
     * 完成上传
     */
    private suspend fun completeUpload(uploadToken: String, fragmentCount: Int) {
        // The HTTP call blocks, so it runs on the IO dispatcher. Each retry attempt rebuilds the
        // headers, so it picks up the current cookie.
        withContext(Dispatchers.IO) {
            withRetry("完成上传", 3) {
                val queryParams = mapOf(
                    "upload_token" to uploadToken,
                    "fragment_count" to fragmentCount.toString()
                )

                val headers = defaultHeaders.toMutableMap()
                val cookies = getCookies()
                if (cookies.isNotEmpty()) {
                    headers["Cookie"] = cookies
                }

                val url = "https://upload.kuaishouzt.com/api/upload/complete".toHttpUrlOrNull()
                    ?.newBuilder()?.apply {
                        queryParams.forEach { (key, value) -> addQueryParameter(key, value) }
                    }?.build() ?: throw Exception("Invalid URL")

                val request = Request.Builder()
                    .url(url)
                    .headers(headers.toHeaders())
                    .post(ByteArray(0).toRequestBody())
                    .build()

                val response = longTimeoutClient.newCall(request).execute()
                val responseData = parseJsonResponse(response)
                // A complete response without a result field counts as success.
                ensureSuccess(responseData, "complete")
            }
        }
    }

    /**
     * 上传单个分片
     */
    private suspend fun uploadFragment(
        videoFile: File,
        uploadToken: String,
        fragmentId: Int,
        startPos: Long,
        endPos: Long,
        onProgress: (Float) -> Unit
    ) {
        // Same structure as completeUpload, but with a streamed body and a Content-Range header.
        withContext(Dispatchers.IO) {
            withRetry("上传视频分片", 3) {
                val queryParams = mapOf(
                    "upload_token" to uploadToken,
                    "fragment_id" to fragmentId.toString()
                )

                val headers = defaultHeaders.toMutableMap().apply {
                    val cookies = getCookies()
                    if (cookies.isNotEmpty()) put("Cookie", cookies)
                    // Both ends of the range are inclusive, for example "bytes
                    // 0-4194303/10485760". The file length is read again on each attempt.
                    put("Content-Range", "bytes $startPos-$endPos/${videoFile.length()}")
                }
                Log.e("KuaishouUploadService", "uploadFragment: range ${headers["Content-Range"]}")

                val url = "https://upload.kuaishouzt.com/api/upload/fragment".toHttpUrlOrNull()
                    ?.newBuilder()?.apply {
                        queryParams.forEach { (key, value) -> addQueryParameter(key, value) }
                    }?.build() ?: throw Exception("Invalid URL")

                val request = Request.Builder()
                    .url(url)
                    .headers(headers.toHeaders())
                    .post(
                        ProgressRequestBody(
                            videoFile,
                            "application/octet-stream".toMediaTypeOrNull(),
                            startPos,
                            endPos
                        ) { progress -> // 透传进度
                            onProgress(progress)
                        }
                    )
                    .build()

                // A retry sends the whole fragment again, because the body reopens the file and
                // seeks back to startPos.
                val response = longTimeoutClient.newCall(request).execute()
                val responseData = parseJsonResponse(response)
                ensureSuccess(responseData, "fragment")
            }
        }
    }

    /**
     * 等待上传恢复
     */
    private suspend fun waitForResume(uploadToken: String) {
        withContext(Dispatchers.IO) {
            // Sends up to 10 GETs about 1 second apart. Any 2xx response with a body counts as
            // done, and the body's content is not checked.
            repeat(10) {
                val queryParams = mapOf("upload_token" to uploadToken)
                val headers = defaultHeaders.toMutableMap().apply {
                    val cookies = getCookies()
                    if (cookies.isNotEmpty()) put("Cookie", cookies)
                }

                val url = "https://upload.kuaishouzt.com/api/upload/resume".toHttpUrlOrNull()
                    ?.newBuilder()?.apply {
                        queryParams.forEach { (key, value) -> addQueryParameter(key, value) }
                    }?.build() ?: throw Exception("Invalid URL")

                val request = Request.Builder()
                    .url(url)
                    .headers(headers.toHeaders())
                    .get()
                    .build()

                try {
                    val response = longTimeoutClient.newCall(request).execute()
                    val result = response.body?.string()
                    // Returning from withContext ends the repeat loop as well as this block.
                    if (response.isSuccessful && result != null) return@withContext
                } catch (e: Exception) {
                    Log.e("KuaishouUploadService", "等待恢复失败: $e")
                }
                // The delay also runs after an exception, so failed polls are spaced like
                // unsuccessful ones.
                delay(1000)
            }
        }
    }

    private suspend fun postCpJson(
        data: Map<String, Any?>,
        path: String,
        retry: Int = 3,
    ): JsonObject {
        // Login expiry is handled inside each attempt: if the first post reports an expired
        // session, the cookie is refreshed and the request posted once more. This allows up to 6
        // posts when retry is 3.
        return withContext(Dispatchers.IO) {
            withRetry("CP接口请求($path)", retry) {
                val firstAttempt = doPostJson(data, path)
                if (!isLoginExpired(firstAttempt)) {
                    return@withRetry firstAttempt
                }

                Log.w("KuaishouUploadService", "CP session expired on $path, refreshing cookie and retrying once")
                if (!refreshCpCookie()) {
                    // If the refresh fails, the expired response is returned unchanged.
                    // ensureSuccess then raises "需要登录" unless result is 1.
                    firstAttempt
                } else {
                    doPostJson(data, path)
                }
            }
        }
    }

    /**
     * 切换到指定用户身份
     */
    fun switchUser(userId: String) {
        val user = CommonKVOwner.getKwaiUser(userId)
        // Replaces the whole record. getCookies prefers the cookie in this record over the
        // WebView cookie store.
        this.userInfo = user
    }

    /**
     * 带进度的RequestBody
     */
    private class ProgressRequestBody(
        private val file: File,
        private val mediaType: MediaType?,
        private val start: Long,
        private val end: Long,
        private val onProgress: (Float) -> Unit
    ) : RequestBody() {

        override fun contentType() = mediaType

        /**
         * Both ends are inclusive, so 0..4194303 gives 4194304 bytes.
         */
        override fun contentLength(): Long = end - start + 1

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            Log.w("KuaishouUploadService", "writeTo: start: $start, end: $end, size: ${contentLength()}")
            // The file is opened again on each writeTo call, so the body can be written more than
            // once, and each write restarts from start.
            RandomAccessFile(file, "r").use { raf ->
                raf.seek(start)
                val buffer = ByteArray(8192)
                val contentLength = contentLength()
                val writeUpdateSize = AtomicLong(0) // 记录总共写入字节
                // Counts bytes as they pass to the real sink. The counter is local to this write,
                // so progress restarts at 0 on each write.
                val forwardingSink = object : ForwardingSink(sink) {
                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        val couldWriteSize = writeUpdateSize.addAndGet(byteCount)
                        if (contentLength > 0) {
                            val progress = couldWriteSize.toFloat() / contentLength
                            onProgress(progress.coerceIn(0f, 1f))
                        }
                    }
                }
                // Each chunk of at most 8192 bytes is pushed through before the next read, so a 4
                // MB fragment produces about 512 progress callbacks.
                val buffedSink = forwardingSink.buffer()
                var bytesRemaining = contentLength
                while (bytesRemaining > 0) {
                    val toRead = minOf(buffer.size.toLong(), bytesRemaining).toInt()
                    val read = raf.read(buffer, 0, toRead)
                    // A file that is shorter than the requested range raises an IOException, which
                    // withRetry treats as retryable.
                    if (read == -1) {
                        throw IOException("Unexpected end of file at position ${raf.filePointer}")
                    }
                    buffedSink.write(buffer, 0, read)
                    buffedSink.emit() // Force buffer to flush to the ForwardingSink
                    bytesRemaining -= read
                }
                // This only flushes the stream. The outer sink belongs to OkHttp and is not closed
                // here.
                buffedSink.flush()
            }
        }
    }

    /**
     * The instance is built when the class is first loaded, and every caller shares it along with
     * its userInfo.
     */
    companion object {
        @Volatile
        private var instance: KuaishouService = KuaishouService()

        @JvmStatic
        fun getInstance(): KuaishouService {
            return instance
        }
    }
}
