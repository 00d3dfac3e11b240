/*
 * Plays a guide video whose source comes from intent extras. initView picks one source, hands it
 * to the player view and wires the back button; onPause then pauses that player and onDestroy
 * releases it.
 */
package com.calvirix.guide

import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.common.ui.BaseActivity
import com.calvirix.guide.databinding.GuideActGuideBinding
import com.calvirix.video_player.startPlay

class GuideVideoActivity : BaseActivity<GuideActGuideBinding>() {

    companion object {
        /**
         * These keys equal the delegated property names below, so extras put under these constants
         * are the ones that get read.
         */
        const val ARG_STR_VIDEO_URL = "videoUrl"
        const val ARG_INT_VIDEO_RES_ID = "videoResId"
        const val ARG_STR_VIDEO_PATH = "videoPath"
    }

    // The argument key is taken from the property name
    private val videoResId by intArg()

    private val videoPath by stringArg()

    private val videoUrl by stringArg()

    private val layoutId = R.layout.guide_act_guide

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // Precedence is resource id, then file path, then URL; a resource id of 0 counts as
        // absent, so id 0 with a URL set plays the URL.
        val videoPath = when {
            videoResId != null && videoResId != 0 -> {
                "android.resource://${packageName}/${videoResId}"
            }

            this.videoPath != null -> {
                this.videoPath
            }

            videoUrl != null -> {
                videoUrl
            }

            else -> {
                null
            }
        }

        // With no source the activity closes before the back button or the player is touched.
        if (videoPath == null) {
            finish()
            return
        }

        binding.back.onClick {
            finish()
        }

        binding.playerView.startPlay(videoPath)
    }

    override fun onDestroy() {
        binding.playerView.player?.release()
        super.onDestroy()
    }


    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }
}
