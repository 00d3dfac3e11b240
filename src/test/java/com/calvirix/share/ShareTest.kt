/*
 * Checks the share module's WeChat and Douyin paths on a bare Activity. Without the target app
 * installed, each share shows a toast and starts no activity. With Douyin's package registered in
 * the shadow package manager, ShareUtil starts an intent aimed at that package. Its stream URI is
 * served by the app's FileProvider and reads back as the same bytes as the exported mp4.
 */
package com.calvirix.share

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.share.ShareProvider
import com.calvirix.editor.Media
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareTest {

    /**
     * Built anew for each test, since JUnit makes a new instance of the class per test method.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * A small mp4 without audio, written into the activity's cache directory.
     */
    private fun video(): File = Media.mp4(activity.cacheDir, 1, 160, 120, audio = false, name = "export.mp4")

    private fun toastAfter(share: () -> Unit): String? {
        share()
        // The toast is posted to the main looper, so it is only shown after this idle; null is
        // returned when no toast appeared.
        shadowOf(Looper.getMainLooper()).idle()
        // ToastUtils puts the text into the toast's own view
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    @Test
    fun sharingAVideoTellsThatTheAppIsNotInstalled() {
        val share = ProviderManager.get<ShareProvider>()
        val path = video().path
        assertEquals("未安装微信APP", toastAfter { share.shareWechatFriend(activity, path) })
        // Cleared so the next toastAfter cannot return the previous toast's text.
        ShadowToast.reset()
        assertEquals("未安装微信APP", toastAfter { share.shareWechatMoment(activity, path) })
        ShadowToast.reset()
        assertEquals("未安装抖音APP", toastAfter { share.share2DouYin(activity, path, arrayListOf("AI")) })
        // None of the three shares started an activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun douyinOnThePhoneGetsTheVideoThroughTheAppsFileProvider() {
        // Registering the package name alone is enough for the app to treat Douyin as installed.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        val file = video()
        ShareUtil.share2DouYin(activity, file.path, arrayListOf("AI"))

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.ss.android.ugc.aweme", intent.`package`)
        // The video travels as a one-element ArrayList under EXTRA_STREAM.
        val uri = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("com.calvirix.jvying.fileprovider", uri.authority)
        // left open: closing it needs java.io opened to Robolectric, which the test JVM doesn't do
        assertArrayEquals(file.readBytes(), activity.contentResolver.openInputStream(uri)!!.readBytes())
    }
}
