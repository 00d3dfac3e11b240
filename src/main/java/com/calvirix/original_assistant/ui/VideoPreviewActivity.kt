/*
 * Full-screen preview of one video whose path arrives as a string argument, with back and save
 * buttons. Saving hands the path to the editor module's provider, whose integer result picks the
 * toast text and ends the loading dialog; the player is paused on pause and released on destroy.
 */
package com.calvirix.original_assistant.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.original_assistant.R
import com.calvirix.original_assistant.databinding.OriginalAssistantActVideoPreviewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPreviewActivity : BaseActivity<OriginalAssistantActVideoPreviewBinding>() {

    private val editorProvider: EditorProvider by ModuleProviderLazy(EditorProvider::class.java)

    /**
     * Nullable; saveVideo returns early on null or blank.
     */
    private val videoPath: String? by stringArg()

    override fun getLayoutId(): Int = R.layout.original_assistant_act_video_preview

    override fun initData() = Unit

    override fun initView() {
        binding.playerView.visibility = View.VISIBLE
        binding.videoUrl = videoPath
        binding.back.onClick {
            finish()
        }
        binding.tvSave.onClick {
            saveVideo()
        }
    }

    private fun saveVideo() {
        val path = videoPath
        // Returns before the loading dialog appears, so a missing path gives no feedback.
        if (path.isNullOrBlank()) {
            return
        }
        setLoadingDialog(true)
        lifecycleScope.launch(Dispatchers.IO) {
            // The callback hides the loading dialog on both outcomes; only a result of 1 counts as
            // success.
            editorProvider.savaToAlbum(path, true, null) {
                ToastUtils.showShort(
                    if (it == 1) "视频保存成功" else "视频保存失败"
                )
                setLoadingDialog(false)
            }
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
}
