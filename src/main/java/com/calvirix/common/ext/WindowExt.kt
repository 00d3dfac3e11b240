/*
 * Puts a window into sticky immersive full screen, hiding the status and navigation bars while
 * content is laid out beneath them. On Android P and later, the layout also extends into the
 * display cutout on the short edges.
 */
package com.calvirix.common.ext

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

fun Window.fullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val params = attributes
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // The attributes are reassigned so the window applies the changed cutout mode.
        attributes = params
    }
    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    // Re-apply the flags whenever the system UI visibility changes
    decorView.setOnSystemUiVisibilityChangeListener {
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

}

fun Activity.fullScreen() {
    // Does nothing when the activity has no window.
    window?.fullScreen()
}
