/*
 * Lets a caller handle seek bar progress with one lambda, wrapped in a full listener whose start
 * and stop tracking callbacks do nothing.
 */
package com.calvirix.digital_human.widget

import android.widget.SeekBar

/**
 * The seek bar's progress changes, as a lambda (bar, progress, fromUser).
 */
fun SeekBar.setOnSeekBarChangeListener(onProgressChanged: (SeekBar, Int, Boolean) -> Unit) {
    // A seek bar holds a single listener, so this replaces any set earlier.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onProgressChanged(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}
