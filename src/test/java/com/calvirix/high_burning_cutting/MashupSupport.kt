package com.calvirix.high_burning_cutting

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.widget.CheckBox
import android.widget.LinearLayout
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.editor.Media.ffmpeg
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.transfer_file.idleMainUntil
import com.zhihu.matisse.R.id.matisse_apply
import com.zhihu.matisse.R.id.matisse_check
import com.zhihu.matisse.R.id.matisse_list
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import server.api.PayApi
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The tone of the test media: 3 s on, 1 s off. */
const val TONE = "sine=frequency=440,volume='lt(mod(t,4),3)':eval=frame"

/** A 320x240 video in the gallery (Movies), [seconds] long, with the tone unless [audio] is false. */
fun galleryVideo(name: String, seconds: Int, audio: Boolean = true): File {
    val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name)
    file.parentFile!!.mkdirs()
    val sound = if (audio) arrayOf("-f", "lavfi", "-i", TONE, "-c:a", "aac") else arrayOf()
    ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", *sound, "-t", "$seconds", "-c:v", "libx264",
        "-pix_fmt", "yuv420p", file.absolutePath)
    return file
}

/** Orders the goods on the stand-in server as the logged-in user and has the test hook mark it paid. */
fun buyOnServer(goodsId: Int) {
    val http = URL("http://api-test.server.example:8899/test/order/create").openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.setRequestProperty("token", CommonKVOwner.userLoginToken)
    http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    http.outputStream.use { it.write("productId=$goodsId&payType=weixin".toByteArray()) }
    assertEquals(200, http.responseCode)
    check(PayApi.markPaid(PayApi.lastOrderNo()))
    val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
    idleMainUntil { refresh.isCompleted }
}

/** The intent the app starts from [from] next. */
fun startedBy(from: Activity): Intent {
    idleMainUntil { shadowOf(from).peekNextStartedActivity() != null }
    return shadowOf(from).nextStartedActivity
}

/** Hands [screen]'s result back to [from], as the system does once it closes. */
fun giveBack(screen: Activity, from: Activity) {
    idleMainUntil { screen.isFinishing }
    shadowOf(from).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    idleMainUntil { true }
}

/** The app's media picker opened by [open] on [from]: ticks the gallery files [names] and confirms. */
fun pickVideos(from: Activity, vararg names: String, open: () -> Unit) {
    val select = screenOpenedBy<SelectMediaActivity>(from, open)
    val picker = screenOpenedBy<MatisseActivity>(select) {}
    val list = picker.findViewById<LinearLayout>(matisse_list)
    val boxes = (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(matisse_check) }
    for (name in names) boxes.first { it.text.toString() == name }.performClick()
    picker.findViewById<android.view.View>(matisse_apply).performClick()
    giveBack(picker, select)
    giveBack(select, from)
}

/** Opens screen [T] with these string extras. */
inline fun <reified T : Activity> openWith(vararg extras: Pair<String, String>): T = openScreen(
    Intent(org.robolectric.RuntimeEnvironment.getApplication(), T::class.java).apply { extras.forEach { putExtra(it.first, it.second) } })
