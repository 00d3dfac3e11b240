/*
 * Adds a SeekBar extension that builds an OnSeekBarChangeListener from up to three optional
 * lambdas, so callers pass only the callbacks they need; any lambda left null makes its event a
 * no-op.
 */
package com.calvirix.ui.widget

import android.widget.SeekBar

fun SeekBar.setOnSeekBarChangeListener(
	onProgressChanged: ((seekBar: SeekBar, progress: Int, fromUser: Boolean) -> Unit)? = null,
	onStartTrackingTouch: ((seekBar: SeekBar) -> Unit)? = null,
	onStopTrackingTouch: ((seekBar: SeekBar) -> Unit)? = null,
) {
	// Passing a listener object resolves to the SeekBar member method, not this extension, so
	// there is no recursion.
	setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
		override fun onProgressChanged(
			seekBar: SeekBar, progress: Int, fromUser: Boolean
		) {
			onProgressChanged?.invoke(seekBar, progress, fromUser)
		}
		
		override fun onStartTrackingTouch(seekBar: SeekBar) {
			onStartTrackingTouch?.invoke(seekBar)
		}
		
		override fun onStopTrackingTouch(seekBar: SeekBar) {
			onStopTrackingTouch?.invoke(seekBar)
		}
	})
}
