/*
 * Bottom-anchored dialog with a seek bar for choosing a voice speed, where the bar's integer
 * progress is ten times the speed. initView sets the bar and label from origionSpeed and refreshes
 * the label while the user drags. Each time the finger lifts, it hands the new speed to
 * confirmCallback, so the caller receives a value without any separate confirm step.
 */
package com.pribevia.haoying.main.ui.dialog

import android.util.Log
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainItemAiVoiceSpeedBinding
import com.calvirix.common.ui.BaseDialogFragment
import com.xw.repo.BubbleSeekBar

class AIVoiceSpeedDlg(
    val origionSpeed: Float = 1.0f,
    val confirmCallback: (speed: Float) -> Unit = {}
): BaseDialogFragment<MainItemAiVoiceSpeedBinding>() {
    override fun initView() {
        binding?.run {
            // Scales the speed to a progress value, so 1.5 becomes 15; the label shows the
            // unscaled speed.
            tvProgress.setProgress(origionSpeed.times(10f))
            tvSpeed.text = "当前倍速:${origionSpeed.times(1f)}"
            tvProgress.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener{
                override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                    if(fromUser){
                        tvSpeed.text = "当前倍速:${progress.times(1f)/10}"
                    }
                }
                override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                    // Converts back by dividing by ten, so progress 15 reports 1.5. This runs on
                    // every release, so the callback can fire several times while the dialog stays
                    // open.
                    confirmCallback(progress.times(1f)/10)
                }
                override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                    Log.e("progress","getProgressOnFinally progress:${progress} progressFloat:${progressFloat}  fromUser:${fromUser}")
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_item_ai_voice_speed
    }
    // width, height, gravity of the dialog window
    override fun resize(size: IntArray) {
        size[0] = MATCH_PARENT
        size[1] = WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun initData() {
    }

}
