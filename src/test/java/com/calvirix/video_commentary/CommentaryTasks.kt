package com.calvirix.video_commentary

import android.os.Environment
import com.calvirix.account.hostScreen
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.calvirix.video_commentary.bean.EditProperty
import com.calvirix.video_commentary.bean.ResponseTaskDetail
import com.calvirix.video_commentary.net.suspendAIApi
import com.calvirix.video_commentary.utils.FileManager
import com.calvirix.video_commentary.utils.UploadUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import server.StubServer
import server.api.PayApi
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The media, users and server tasks the commentary tests start from, made through the app's own calls. */
object CommentaryTasks {
    /** Meishe, which the app starts once the privacy terms are agreed to */
    fun startMeishe() = ProviderManager.get<AppProvider>().delayInit()

    /** A new user logged in as the login screen leaves one, with the user info the app fetched. */
    fun newUser(phone: String) {
        logInOnStandInServer(phone)
        refreshUserInfo()
    }

    fun refreshUserInfo() {
        hostScreen()
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
    }

    /** 100 coins (goods 40), ordered from the server and paid by the server's test hook. */
    fun buyCoins() {
        val order = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create("http://api-test.server.example:${StubServer.PORT}/test/order/create"))
                .header("token", CommonKVOwner.userLoginToken).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("""{"productId":40,"payType":"alipay"}""")).build(),
            HttpResponse.BodyHandlers.ofString())
        assertEquals(200, order.statusCode())
        check(PayApi.markPaid(PayApi.lastOrderNo()))
        refreshUserInfo()
    }

    /** Runs a tool and waits for it to end well. */
    fun run(vararg cmd: String) {
        val p = ProcessBuilder(*cmd).redirectErrorStream(true).start()
        val out = p.inputStream.readBytes()
        check(p.waitFor() == 0) { String(out) }
    }

    /**
     * A 320x240 video of [seconds] with the [lines] spoken (espeak-ng's Mandarin voice) one after the other, a
     * second of silence after each, then silence to the end.
     */
    fun video(dir: File, name: String, seconds: Int, lines: List<String>): File {
        dir.mkdirs()
        val cmd = mutableListOf("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25")
        lines.forEachIndexed { i, line ->
            val wav = File(dir, "$name.$i.wav")
            run("espeak-ng", "-v", "cmn", "-w", wav.path, line)
            cmd += listOf("-i", wav.path)
        }
        val graph = lines.indices.joinToString("") { "[${it + 1}:a]aresample=44100,apad=pad_dur=1[a$it];" } +
            lines.indices.joinToString("") { "[a$it]" } + "concat=n=${lines.size}:v=0:a=1,apad[a]"
        cmd += listOf("-filter_complex", graph, "-map", "0:v", "-map", "[a]", "-t", "$seconds", "-c:v", "libx264",
            "-pix_fmt", "yuv420p", "-c:a", "aac", "-ac", "2", File(dir, name).path)
        run(*cmd.toTypedArray())
        return File(dir, name)
    }

    /** A video in the phone's gallery (Movies), as the picker lists it. */
    fun galleryVideo(name: String, seconds: Int, lines: List<String>): File =
        video(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name, seconds, lines)

    /**
     * A commentary task submitted as the configure screen does (its audio uploaded, shortplaytask/sumbit, the video
     * and settings kept under the task) and polled until its lines and roles are recognised (status 4).
     */
    fun recognisedTask(video: File, property: EditProperty = EditProperty()): String {
        val audio = File(video.parentFile, video.name + ".mp3")
        run("ffmpeg", "-y", "-v", "error", "-i", video.path, "-vn", "-c:a", "libmp3lame", audio.path)
        val token = callSuspend { suspendAIApi { getUpToken() } }!!.data!!
        var key: String? = null
        var uploaded = false
        UploadUtils.upload(audio.path, token) { key = it; uploaded = true }
        idleMainUntil { uploaded }
        val id = callSuspend {
            suspendAIApi { submitTask(JsonBody().putParam("audioKey", key).putParam("voiceName", property.voiceActorId)) }
        }!!.data!!.id
        video.copyTo(FileManager.getTaskVideoFile(id), overwrite = true)
        FileManager.getTaskConfigFile(id).writeText(Gson().toJson(property))
        val detail = pollUntil(id, 4)
        FileManager.getTaskCaptionFile(id).writeText(Gson().toJson(detail.oriRoleCaption))
        return id
    }

    /** The task's detail at the first poll that finds it at [status]. */
    fun pollUntil(id: String, status: Int): ResponseTaskDetail {
        repeat(20) {
            val detail = callSuspend { suspendAIApi { getTaskDetail(id) } }!!.data!!
            if (detail.status == status) return detail
        }
        error("task $id never reached status $status")
    }

    /** Puts the server's task at [status], as if its work had gone that far (or failed there). */
    fun setStatus(id: String, status: Int) {
        val tasks = Class.forName("server.api.VideoCommentaryAIApi").getDeclaredField("tasks").apply { isAccessible = true }
        val task = (tasks.get(null) as Map<*, *>)[id]!!
        task.javaClass.getDeclaredField("status").apply { isAccessible = true }.setInt(task, status)
    }

    /** The recognised lines confirmed as they are (shortplaytask/confirmRoleCaption): the task waits for its commentary. */
    fun confirmedTask(video: File, property: EditProperty = EditProperty()): String {
        val id = recognisedTask(video, property)
        val lines = pollUntil(id, 4).oriRoleCaption.map { mapOf("role" to it.roleName, "bg" to it.bg, "ed" to it.ed, "cs" to it.rt) }
        callSuspend { suspendAIApi { uploadRoleCaption(JsonBody().putParam("taskId", id).putParam("result", Gson().toJson(lines))) } }
        return id
    }
}
