/*
 * Each public call switches to Dispatchers.IO and funnels through send. send runs a blocking
 * OkHttp call, checks the JSON, and maps it to the wanted type with Gson. createVideo chains three
 * sends: the StartUploadResponse feeds UploadFileRequest for the upload URL and supplies the
 * upload_token added to the publish query, and the upload part streams through ProgressFileBody.
 * url turns query maps into URLs and drops null values. One Gson and one lazily built client are
 * shared by all instances.
 */
package com.github.fenverio.open.api

import com.github.fenverio.open.request.CreateVideoRequest
import com.github.fenverio.open.request.StartUploadRequest
import com.github.fenverio.open.request.UploadFileRequest
import com.github.fenverio.open.request.VideoInfoRequest
import com.github.fenverio.open.response.StartUploadResponse
import com.github.fenverio.open.response.VideoInfoResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source

/**
 * The Kwai open platform's video API of one app: a video is created by starting an upload, sending
 * its file to the upload host the platform names, then publishing it with caption and cover.
 * Answers carry "result" 1 on success, else "error_msg"; a refusal is thrown as IOException.
 */
class KwaiVideoApi private constructor(private val appId: String) : IOpenAPI {

    override fun getAppId(): String = appId

    /** [progressCallback] gets the share of the video file sent so far, 0 to 1. */
    suspend fun createVideo(request: CreateVideoRequest, progressCallback: (Double) -> Unit): VideoInfoResponse =
        withContext(Dispatchers.IO) {
            // POST needs a body even though start_upload takes none, so an empty byte array is
            // sent.
            val start = send(
                Request.Builder().url(openUrl("openapi/photo/start_upload", StartUploadRequest(request.accessToken).toQueryParam(this@KwaiVideoApi)))
                    .post(ByteArray(0).toRequestBody()),
                StartUploadResponse::class.java
            )
            val upload = UploadFileRequest(start, request.videoFileData)
            // Only send's result check matters here; the parsed JsonObject is not used.
            send(
                Request.Builder().url(url("https://${upload.endPoint}/api/upload/multipart", upload.toQueryParam()))
                    .post(MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", upload.fileData.name, ProgressFileBody(upload.fileData, progressCallback)).build()),
                JsonObject::class.java
            )
            // The publish query is the request's own parameters plus the token that start_upload
            // returned.
            val publish = request.toQueryParam(this@KwaiVideoApi).apply { put("upload_token", start.uploadToken) }
            send(
                Request.Builder().url(openUrl("openapi/photo/publish", publish))
                    .post(MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("caption", request.caption.orEmpty())
                        .addFormDataPart("cover", request.cover.name, request.cover.asRequestBody("image/jpeg".toMediaType())).build()),
                VideoInfoResponse::class.java
            )
        }

    suspend fun queryVideoInfo(request: VideoInfoRequest): VideoInfoResponse = withContext(Dispatchers.IO) {
        send(Request.Builder().url(openUrl("openapi/photo/info", request.toQueryParam(this@KwaiVideoApi))).get(), VideoInfoResponse::class.java)
    }

    private fun <T> send(builder: Request.Builder, type: Class<T>): T {
        // use closes the response, and its body with it, on every path, including the thrown
        // IOExceptions.
        client.newCall(builder.build()).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("kwai open api: HTTP ${response.code} $body")
            // Gson returns null for an empty body, which becomes an IOException instead of a null
            // result.
            val json = gson.fromJson(body, JsonObject::class.java) ?: throw IOException("kwai open api: empty answer")
            // A missing result, or any value other than 1, is a refusal. The message prefers
            // error_msg and falls back to the raw body.
            if (json.get("result")?.asInt != 1) {
                throw IOException("kwai open api: ${json.get("error_msg")?.asString ?: body}")
            }
            return gson.fromJson(json, type)
        }
    }

    private fun openUrl(path: String, query: Map<String, Any?>) = url(OPEN_HOST + path, query)

    private fun url(base: String, query: Map<String, Any?>) = base.toHttpUrl().newBuilder().apply {
        // Example: mapOf("a" to 1, "b" to null) adds only a=1; values are written with toString.
        query.forEach { (name, value) -> if (value != null) addQueryParameter(name, value.toString()) }
    }.build()

    /** The file as the body of its part, telling [progress] the share written after each chunk. */
    private class ProgressFileBody(private val file: File, private val progress: (Double) -> Unit) : RequestBody() {
        override fun contentType() = "video/mp4".toMediaType()

        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            // When the length is 0, the share is reported as 1.0 instead of dividing by zero.
            val total = file.length()
            var sent = 0L
            file.source().use { source ->
                while (true) {
                    // Each read moves up to 64 KiB straight into the sink's buffer, and flush
                    // pushes it on before progress is reported. Example: a 200 KiB file read in
                    // full chunks reports 0.32, 0.64, 0.96 and then 1.0.
                    val read = source.read(sink.buffer, 64 * 1024L)
                    if (read < 0) break
                    sink.flush()
                    sent += read
                    progress(if (total > 0) sent.toDouble() / total else 1.0)
                }
            }
        }
    }

    companion object {
        private const val OPEN_HOST = "https://open.kuaishou.com/"
        private val gson = Gson()
        /**
         * The client is built on first use. Each write may take up to five minutes and each read
         * up to one minute.
         */
        private val client by lazy {
            OkHttpClient.Builder().writeTimeout(5, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).build()
        }

        @JvmStatic
        fun create(appId: String): KwaiVideoApi = KwaiVideoApi(appId)
    }
}
