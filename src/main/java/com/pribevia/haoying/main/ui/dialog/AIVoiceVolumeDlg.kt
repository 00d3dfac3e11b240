/*
 * Lets the user pick a voice volume on a bubble seek bar, starting from a 0–1 volume that is shown
 * on a 0–100 scale. The label follows the user's drag. Each time the finger lifts, the value is
 * scaled back to 0–1 and passed to confirmCallback, so the caller gets every release rather than
 * one final confirmation.
 */
package com.pribevia.haoying.main.ui.dialog

import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiVoiceVolumeBinding
import com.calvirix.common.ui.BaseDialogFragment
import com.xw.repo.BubbleSeekBar

/**
 * originalVolume is read on a 0–1 scale, and the default callback ignores the result.
 */
class AIVoiceVolumeDlg(val originalVolume: Float=1f,val confirmCallback:(Float) -> Unit = {}) : BaseDialogFragment<MainDlgAiVoiceVolumeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_voice_volume
    }

    // width, height, gravity
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun initData() {

    }

    override fun initView() {
        binding?.let { v->
            v.tvProgress.setProgress(originalVolume*100)
            // The product is a Float, so 0.5 shows as "50.0%".
            v.tvVolumeValue.text = "${originalVolume*100f}%"
            v.tvProgress.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
                override fun getProgressOnActionUp(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    // Converts integer progress back to the 0–1 scale, for example 75 gives 0.75.
                    confirmCallback.invoke(progress * 1f / 100f)
                }

                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // Only user drags rewrite the label, showing 75 as "75.0%".
                    if (fromUser) {
                        v.tvVolumeValue.text = "${progress * 1f}%"
                    }
                }

                override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                    Log.e("progress","getProgressOnFinally progress:$progress progressFloat:$progressFloat  fromUser:$fromUser")
                }
            })
        }
    }
}
