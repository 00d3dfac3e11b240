package com.calvirix.digital_human

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.calvirix.account.lastToast
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.digital_human.ui.DigitalHumanActivity
import com.calvirix.digital_human.ui.LauncherActivity
import com.calvirix.editor.Media
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.User
import java.io.File

/** Steps the digital-human tests share: a user, the screens, the gallery and the picker. */
object DigitalHumanSteps {
    val app get() = RuntimeEnvironment.getApplication()

    /** A new user logged in (0 coins, no VIP), the app's user info read, and the App's delayed start run (Meishe). */
    fun newUser(phone: String): User {
        logInOnStandInServer(phone)
        refreshUser()
        ProviderManager.get<AppProvider>().delayInit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)!!
    }

    fun refreshUser() {
        val job = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { job.isCompleted }
    }

    /** The edit screen of a word-of-mouth digital human, opened from the mode screen. */
    fun wordOfMouth(): DigitalHumanActivity {
        val launcher = openScreen(LauncherActivity::class.java)
        return screenOpenedBy(launcher) { launcher.binding.wordOfMouth.performClick() }
    }

    /** A file in the phone's gallery made by ffmpeg from lavfi inputs (e.g. a test picture with a tone). */
    fun galleryFile(folder: String, name: String, vararg args: String): File {
        val file = File(Environment.getExternalStoragePublicDirectory(folder), name)
        file.parentFile!!.mkdirs()
        Media.ffmpeg(*args, file.absolutePath)
        return file
    }

    /** Ticks the file with that name in the picker [from] asked for, confirms, and hands the result back. */
    fun pick(from: Activity, name: String) {
        val request = shadowOf(from).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, request.intent.component!!.className)
        val picker = openScreen<MatisseActivity>(request.intent)
        val list = picker.findViewById<LinearLayout>(com.zhihu.matisse.R.id.matisse_list)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(com.zhihu.matisse.R.id.matisse_check) }
            .first { it.text.toString() == name }.performClick()
        picker.findViewById<View>(com.zhihu.matisse.R.id.matisse_apply).performClick()
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** The views with that id on a dialog fragment's window, in layout order. */
    fun <T : View> DialogFragment.views(id: Int): List<T> = dialog!!.window!!.decorView.views(id)

    @Suppress("UNCHECKED_CAST")
    fun <T : View> View.views(id: Int): List<T> {
        val own = if (this.id == id && isShown) listOf(this as T) else emptyList()
        return own + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views<T>(id) } else emptyList()
    }

    /** The text of the toast the app shows when [call] runs (a plain one or one with a view). */
    fun toastOf(call: () -> Unit): String {
        ShadowToast.reset()
        call()
        idleMainUntil { lastToast() != null }
        return lastToast()!!
    }

    /** The result a screen set, handed back to the one that asked for it. */
    fun giveBack(screen: Activity, request: Intent, to: Activity) =
        shadowOf(to).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
}
