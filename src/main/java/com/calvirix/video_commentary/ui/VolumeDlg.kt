/*
 * Lets the user pick a volume on a 0–100 seek bar in a bottom dialog and reports it as a fraction.
 * The starting volume comes in the arguments as a fraction and is scaled to a percent for the bar
 * and the label. The label follows the user's drag, and the value goes to confirmCallback when the
 * finger lifts. The confirm button only closes the dialog.
 */
package com.calvirix.video_commentary.ui

import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.databinding.VideoCommentaryVoiceVolumeBinding
import com.xw.repo.BubbleSeekBar
import java.util.Locale

class VolumeDlg : BaseDialogFragment<VideoCommentaryVoiceVolumeBinding>() {


    companion object {
        fun getInstance(
            originalVolume: Float = 1f,
            confirmCallback: (Float) -> Unit
        ): VolumeDlg {
            return VolumeDlg().apply {
                arguments = bundleOf("originalVolume" to originalVolume)
                this.confirmCallback = confirmCallback
            }
        }
    }

    private var confirmCallback: ((Float) -> Unit)? = null

    override fun initData() {
    }


    override fun initView() {
        // If the argument is missing, the volume falls back to 1 (full). A value of 0.8 sets the
        // bar to 80 and the label to "80%".
        val originalVolume = arguments?.getFloat("originalVolume") ?: 1f
        binding.tvProgress.progress = originalVolume * 100
        binding.tvVolumeValue.text =
            String.format(Locale.getDefault(), "%d%%", (originalVolume * 100).toInt())
        binding.tvProgress.onProgressChangedListener =
            object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // Changes not made by the user, such as setting the starting value, leave the
                    // label alone, because it already shows that value.
                    if (fromUser) {
                        binding.tvVolumeValue.text =
                            String.format(Locale.getDefault(), "%d%%", progress)
                    }

                }

                override fun getProgressOnActionUp(
                    bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float
                ) {
                    // Turns the percent back into a fraction, so progress 65 sends 0.65. This runs
                    // on every release, so the caller can get several values before the dialog
                    // closes.
                    confirmCallback?.invoke(progress / 100.toFloat())
                }

                override fun getProgressOnFinally(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    Log.e(
                        "progress",
                        "getProgressOnFinally progress:$progress progressFloat:$progressFloat  fromUser:$fromUser"
                    )
                }
            }
        binding.tvConfirm.onClick {
            // No value is sent here. The value last reported on release stands.
            dismiss()
        }

    }

    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        //第二个参数,传入你想要的宽高,如果是自适应宽高传入WindowManager.LayoutParams.WRAP_CONTENT
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun getLayoutId() = R.layout.video_commentary_voice_volume
}
