/*
 * Plays a bundled raw video whose resource id arrives as the videoPath argument, under a title bar
 * whose left button closes the screen. initView builds the resource URI and starts playback.
 * onPause pauses the player and onDestroy releases it.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.ContentResolver
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityTeachingVideoBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity
import com.calvirix.video_player.startPlay

class TeachingVideoActivity : BaseActivity<MainActivityTeachingVideoBinding>() {

    override fun getLayoutId() = R.layout.main_activity_teaching_video

    override fun initView() {
        val titleBarInfo = TitleBarInfo("教程")
        val uriPath =
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$videoPath"
        binding.apply {
            titlebar.setInfo(titleBarInfo)
            titlebar.headerButtonLeft.onClick {
                finish()
            }
        }
        binding.playerView.startPlay(uriPath)
    }

    override fun onDestroy() {
        binding.playerView.player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }

    override fun initData() {
    }

    private val videoPath by intArg()
}
