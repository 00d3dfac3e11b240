/*
 * Plays a composed video from the path passed in the intent and lets the user save it to the
 * album. Saving runs on the IO dispatcher of the lifecycle scope. When the aigc flag is set, it
 * first writes a processed copy next to the source and then replaces the source with it under the
 * original name, so videoPath still points at the result. The loading dialog opens before this
 * work and closes inside the editor provider's save callback, and the player is paused on pause
 * and released on destroy.
 */
package com.calvirix.product_publish

import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.boolArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.Medias
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.product_publish.databinding.ProductPublishActVideoPreviewBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPreviewActivity : BaseActivity<ProductPublishActVideoPreviewBinding>() {

    companion object {
        const val ARG_STR_VIDEO_PATH = "videoPath"
        const val ARG_BOOL_AIGC_FLAG = "aigcFlag"
    }

    private val editorProvider: EditorProvider by ModuleProviderLazy(EditorProvider::class.java)
    private val videoPath by stringArg()
    private val aigcFlag by boolArg()

    override fun getLayoutId(): Int = R.layout.product_publish_act_video_preview

    override fun initData() {
        Log.d("VideoPreviewActivity", "composeSuccess() video: $videoPath")
    }

    override fun initView() {
        binding.playerView.isVisible = true
        binding.videoUrl = videoPath
        binding.back.onClick {
            finish()
        }
        binding.tvSave.onClick {
            saveVideo()
        }
    }

    override fun onDestroy() {
        binding.playerView.player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }

    private fun saveVideo() {
        // A null or blank path returns before the loading dialog is opened.
        if (videoPath.isNullOrBlank()) return
        Log.w("VideoPreviewActivity", "saveVideo() video: $videoPath")
        setLoadingDialog(true)
        lifecycleScope.launch(Dispatchers.IO) {
            if (aigcFlag == true) {
                val file = File(videoPath!!)
                // For /a/b/v.mp4 the processed copy is written to /a/b/aigc-v.mp4.
                val targetFile = File(file.parentFile, "aigc-${file.name}")
                val createAigcResult = Medias.aigcVideo(videoPath!!, targetFile.absolutePath)
                LogUtils.wTag("VideoPreviewActivity", "make aigc $createAigcResult -> $targetFile")
                // Only on success is the original deleted and the copy renamed back to v.mp4; on
                // failure the original file is saved unchanged.
                if (createAigcResult) {
                    FileUtils.delete(file)
                    FileUtils.rename(targetFile, file.name)
                }
            }


            // A result code of 1 shows a success toast, -1 shows a storage-full message, and any
            // other value shows a generic failure.
            editorProvider.savaToAlbum(videoPath!!, true, null) { result ->
                when (result) {
                    1 -> ToastUtils.showShort("视频保存成功")
                    -1 -> ToastUtils.showShort("存储空间不足，请先清理磁盘后再保存")
                    else -> ToastUtils.showShort("视频保存失败")
                }
                // The dialog closes only here, so it stays open until the provider calls back.
                setLoadingDialog(false)
            }
        }
    }
}
