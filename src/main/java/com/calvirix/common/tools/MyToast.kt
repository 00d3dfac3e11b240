/*
 * Shows toasts on whichever activity ActivityStack reports on top. showLong, showShort and the
 * deprecated showToast all go through postToast, which picks the thread. Nothing is shown when no
 * activity is on top.
 */
package com.calvirix.common.tools

import android.os.Looper
import android.widget.Toast
import com.calvirix.architecture.base.LibActivity
import com.calvirix.architecture.tools.ActivityStack

object MyToast {

    @JvmStatic
    private fun postToast(msg: String, duration: Int) {
        val activity = ActivityStack.topActivity ?: return
        // Toasts must be made on the main looper, so calls from other threads are posted through
        // runOnUiThread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread {
                makeToast(activity, msg, duration)
            }
        } else {
            Toast.makeText(activity, msg, duration).show()
        }
    }

    private fun makeToast(activity: LibActivity<*>, msg: String, duration: Int) {
        Toast.makeText(activity, msg, duration).show()
    }

    @JvmStatic
    fun showLong(msg: String) {
        postToast(msg, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showShort(msg: String) {
        postToast(msg, Toast.LENGTH_SHORT)
    }

    @Deprecated("Deprecated", ReplaceWith("showShort(msg)"))
    @JvmStatic
    fun showToast(msg: String) {
        postToast(msg, Toast.LENGTH_SHORT)
    }
}
