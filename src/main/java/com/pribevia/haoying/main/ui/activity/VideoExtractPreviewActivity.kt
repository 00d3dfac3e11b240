/*
 * Plays back a video whose path arrives as an activity argument and lets the user save that file
 * to the album. `initView` wires the title bar and back button, hands the path to the layout
 * binding, shows the AIGC label only when the intent asks for it, and hooks the save button to
 * `saveVideo`. The player inside `playerView` is paused in `onPause` and released in `onDestroy`,
 * so both calls cope with it being absent.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityVideoExtractPreviewBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.ui.BaseActivity

class VideoExtractPreviewActivity : BaseActivity<MainActivityVideoExtractPreviewBinding>() {

    companion object {
        const val ARG_VIDEO_PATH = "videoPath"
        const val ARG_BOOL_AIGC = "aigcFlag"
    }

    override fun getLayoutId(): Int = R.layout.main_activity_video_extract_preview

    /**
     * Resolved lazily through `ModuleProviderLazy`, so the provider is first looked up when
     * `saveVideo` runs.
     */
    private val editorProvider: EditorProvider by ModuleProviderLazy(EditorProvider::class.java)

    private val videoPath: String? by stringArg()

    private fun saveVideo() {
        // `orEmpty` turns a missing path into an empty string, so null and blank paths both get
        // the invalid-path toast and stop before the provider is called.
        val path = videoPath.orEmpty()
        if (path.isBlank()) {
            ToastUtils.showShort("视频路径无效")
            return
        }

        // A callback value of 1 shows the success toast; any other value shows the failure toast.
        editorProvider.savaToAlbum(path, true, null) {
            ToastUtils.showShort(if (it == 1) "视频保存成功" else "视频保存失败")
        }
    }

    override fun initData() {

    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("预览"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        // May be null here; the binding receives the path as-is.
        binding.videoUrl = videoPath
        // The extra defaults to false when absent, so the label stays hidden unless the caller
        // sets it.
        binding.tvAigcLabel.visibility = if (intent.getBooleanExtra(ARG_BOOL_AIGC, false)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvSave.onClick {
            saveVideo()
        }
    }

    override fun onDestroy() {
        // Releases before `super.onDestroy`, while the binding is still in use.
        binding.playerView.player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }

}
