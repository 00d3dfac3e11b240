package com.calvirix.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.calvirix.transfer_file.idleMainUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/** The stand-in server's log (System.out) as the tests read it, to find the SMS codes it sends. */
object ServerLog {
    private val seen = ByteArrayOutputStream()
    private var original: PrintStream? = null

    fun start() {
        if (original != null) return
        val out = System.out
        original = out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                out.write(b)
                synchronized(seen) { seen.write(b) }
            }

            override fun write(b: ByteArray, off: Int, len: Int) {
                out.write(b, off, len)
                synchronized(seen) { seen.write(b, off, len) }
            }
        }, true))
    }

    fun stop() {
        original?.let { System.setOut(it) }
        original = null
        synchronized(seen) { seen.reset() }
    }

    fun text(): String = synchronized(seen) { seen.toString(Charsets.UTF_8) }

    /** whether every call logged since the first request has its answer (an earlier test's late answer is left out) */
    fun allAnswered(): Boolean = text().let { it.substring(it.indexOf("[server] -> ").coerceAtLeast(0)) }
        .let { it.split("[server] -> ").size == it.split("[server] <- ").size }

    /** the last SMS code the stand-in gateway sent to [phone], waiting for it */
    fun smsCode(phone: String): String {
        val pattern = Regex("code (\\d{6}) for $phone ")
        idleMainUntil { pattern.containsMatchIn(text()) }
        return pattern.findAll(text()).last().groupValues[1]
    }
}

/** the screen the app asked to open last, built and started as Android would */
fun <A : Activity> openStarted(cls: Class<A>): ActivityController<A> {
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    check(intent.component?.className == cls.name) { "opened ${intent.component?.className}, not ${cls.name}" }
    return Robolectric.buildActivity(cls, intent).setup().also { idle() }
}

fun <A : Activity> open(cls: Class<A>, extras: Bundle? = null): ActivityController<A> =
    Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply {
        extras?.let { putExtras(it) }
    }).setup().also { idle() }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun Activity.type(id: Int, text: String) {
    findViewById<EditText>(id)!!.setText(text)
    idle()
}

/** a click, then a second of the user's time (the app drops clicks that come too fast) */
fun Activity.click(id: Int) {
    findViewById<android.view.View>(id)!!.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** the text of the last toast: a plain one's text, or the message of one with a view */
fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
    ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** waits for the app's toast with [text] (the toast helper shows it on the next loop) */
fun toastShows(text: String) = idleMainUntil { lastToast() == text }
