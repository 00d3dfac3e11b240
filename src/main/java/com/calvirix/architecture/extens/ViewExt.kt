package com.calvirix.architecture.extens

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this are dropped. */
private const val CLICK_INTERVAL = 500L

/**
 * Click listener that drops repeated clicks within [CLICK_INTERVAL] and gives the view a short
 * press-scale animation; [call] runs at once.
 */
fun View.onClick(call: (View) -> Unit) {
    onClickNoAnim(CLICK_INTERVAL) { view ->
        view.animate().cancel()
        view.scaleX = 0.95f
        view.scaleY = 0.95f
        view.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
        call(view)
    }
}

/**
 * Click listener without animation that drops clicks within [interval] ms of the last accepted
 * one.
 */
fun View.onClickNoAnim(interval: Long = CLICK_INTERVAL, call: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            call(it)
        }
    }
}

/** Makes the view exactly as tall as the status bar (a spacer under a transparent bar). */
fun View.useStatusBarHeight() {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    layoutParams?.let {
        it.height = height
        layoutParams = it
    }
}
