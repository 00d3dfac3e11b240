/*
 * Shows a centred dialog that plays the video file whose path is passed in through the fragment
 * arguments by getInstance. Playback starts in initView, the player is paused in onPause and
 * released in onDestroy. A missing path closes the dialog at once.
 */
package com.calvirix.high_burning_cutting.ui

import android.os.Bundle
import android.view.Gravity
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.high_burning_cutting.databinding.HighBurningDlgVideoPreviewBinding
import com.calvirix.high_burning_cutting.utils.onDestroy
import com.calvirix.high_burning_cutting.utils.play
import com.calvirix.high_burning_cutting.utils.setFilePath

class VideoPreviewDialog : BaseDialogFragment<HighBurningDlgVideoPreviewBinding>() {

    /**
     * The path is read from the arguments once, on first use. It becomes an empty string if there
     * are no arguments or no stored path.
     */
    private val videoPath: String by lazy {
        arguments?.getString(KEY_VIDEO_PATH) ?: ""
    }

    override fun resize(size: IntArray) {
        size[0] = -1
        size[1] = -2
        size[2] = Gravity.CENTER
    }

    override fun initView() {
        // With no path, the dialog closes before the player or the close button are set up.
        if (videoPath.isEmpty()){
            dismiss()
            return
        }
        binding.player.setFilePath(videoPath)
        binding.player.play()
        binding.close.onClickNoAnim {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.player.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.player.onPause()
    }

    companion object{

        private const val KEY_VIDEO_PATH = "videoPath"

        /**
         * The path goes into the arguments bundle so that it is still there when the fragment is
         * recreated.
         */
        fun getInstance(
            video: String,
        ) = VideoPreviewDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_VIDEO_PATH, video)
            }
        }
    }
}
