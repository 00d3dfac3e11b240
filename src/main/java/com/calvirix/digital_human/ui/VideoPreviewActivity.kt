/*
 * Plays a video from the path passed in as a string argument and lets the user save it to the
 * album through the editor module provider. initView binds the path into the layout, back closes
 * the screen, and save shows a loading dialog until the provider's callback reports a result code.
 * The player view's player is paused when the screen pauses and released when it is destroyed.
 */
package com.calvirix.digital_human.ui

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.digital_human.R
import com.calvirix.digital_human.databinding.DigitalHumanActVideoPreviewBinding

class VideoPreviewActivity : BaseActivity<DigitalHumanActVideoPreviewBinding>() {

    private val editorProvider: EditorProvider
            by ModuleProviderLazy(EditorProvider::class.java)

    private val videoPath by stringArg()

    override fun getLayoutId(): Int = R.layout.digital_human_act_video_preview

    override fun initData() {

    }

    override fun initView() {
        binding.playerView.visibility = View.VISIBLE
        binding.videoUrl = videoPath
        binding.back.onClick { finish() }
        binding.tvSave.onClick { saveVideo() }
    }

    private fun saveVideo() {
        val path = videoPath
        // A missing or blank path returns before the loading dialog is shown, so nothing is left
        // to hide.
        if (path.isNullOrBlank()) return
        setLoadingDialog(true)
        editorProvider.savaToAlbum(path, true, null) { code ->
            ToastUtils.showShort(
                when (code) {
                    // 1 means the video was saved
                    1 -> "视频保存成功"
                    else -> "视频保存失败"
                }
            )
            // Runs for every result code, so the loading dialog is hidden after both success and
            // failure.
            setLoadingDialog(false)
        }
    }

    override fun onDestroy() {
        // The player is nullable; if none is attached, nothing is released.
        binding.playerView.player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }
}
