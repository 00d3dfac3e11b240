/*
 * Plays a bundled guide video in a fixed-size dialog whose confirm button closes it, pausing the
 * player on pause and releasing it on destroy.
 */
package com.calvirix.original_assistant.ui

import android.content.ContentResolver
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.original_assistant.R
import com.calvirix.original_assistant.databinding.OriginalAssistantDlgGuideBinding
import com.calvirix.video_player.startPlay
import com.calvirix.common.R as RCommon

class GuideDialog : BaseDialogFragment<OriginalAssistantDlgGuideBinding>() {
    override fun getLayoutId(): Int = R.layout.original_assistant_dlg_guide

    override fun initData() {

    }

    override fun initView() {
        // Builds an android.resource URI from the app's package name and the raw resource's
        // numeric id, so the player can load the bundled video.
        val videoUri = "${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
                "${Utils.getApp().packageName}/${RCommon.raw.common_commentary_guide}"

        binding.playerView.startPlay(videoUri)

        binding.confirm.onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.playerView.player?.release()
        super.onDestroy()
    }

    override fun resize(size: IntArray) {
        // Width is screen width minus 80 dp; on a 1080 px screen at density 3 that is 1080 - 240 =
        // 840 px, and the 500 dp height is 1500 px.
        size[0] = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80F)
        size[1] = SizeUtils.dp2px(500F)
    }
}
