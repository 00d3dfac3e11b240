package com.calvirix.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.webview.ui.WebPageActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The screens a test opened, closed after it (ActivityStack is static). */
private val opened = mutableListOf<ActivityController<out Activity>>()

fun closeOpenedScreens() {
    opened.reversed().forEach { it.pause().stop().destroy() }
    opened.clear()
}

/** Opens the screen an intent of the app names, as the phone would. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> openScreen(intent: Intent): T {
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
}

fun <T : Activity> openScreen(type: Class<T>): T = openScreen(Intent(RuntimeEnvironment.getApplication(), type))

/** A screen of the app for the providers' calls to start from. */
fun hostScreen(): FragmentActivity = openScreen(WebPageActivity::class.java)

/** The screen the app opens from [from] when [call] runs. */
fun <T : Activity> screenOpenedBy(from: Activity, call: () -> Unit): T {
    call()
    idleMainUntil { shadowOf(from).peekNextStartedActivity() != null }
    return openScreen(shadowOf(from).nextStartedActivity)
}

/** The dialog the app shows over [on] under that tag when [call] runs. */
fun <T : DialogFragment> dialogShownBy(on: FragmentActivity, tag: String, call: () -> Unit): T {
    call()
    @Suppress("UNCHECKED_CAST")
    idleMainUntil { (on.supportFragmentManager.findFragmentByTag(tag) as T?)?.dialog?.isShowing == true }
    @Suppress("UNCHECKED_CAST")
    return on.supportFragmentManager.findFragmentByTag(tag) as T
}

/** The text of the toast the app shows when [call] runs (a toast of the app's own view: its message view's text). */
fun toastShownBy(call: () -> Unit): String {
    ShadowToast.reset()
    call()
    idleMainUntil { ShadowToast.shownToastCount() > 0 }
    return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }?.toString()
        ?: ShadowToast.getLatestToast().view?.findViewById<TextView>(android.R.id.message)?.text.toString()
}

/** The shownTexts a view shows, in order, joined by "|". */
fun View.shownTexts(): String = when (this) {
    is TextView -> text.toString()
    is ViewGroup -> (0 until childCount).map { getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        .joinToString("|") { it.shownTexts() }.replace(Regex("\\|+"), "|")
    else -> ""
}
