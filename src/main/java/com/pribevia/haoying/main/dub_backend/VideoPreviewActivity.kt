/*
 * Shows a video from the videoPath argument and lets the user save it to the album. On tapping
 * save, the file at that path is downloaded into an app cache folder under a timestamped name. The
 * downloaded file is then handed to the editor provider's album save. A loading dialog stays up
 * from the start of the download until every failure or completion path clears it. The player is
 * paused in onPause and released in onDestroy.
 */
package com.pribevia.haoying.main.dub_backend

import android.view.View
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActVideoPreviewBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.tools.download.CallBackUtil
import com.calvirix.common.tools.download.OkhttpUtil
import com.calvirix.common.ui.BaseActivity
import okhttp3.Call
import java.io.File

class VideoPreviewActivity : BaseActivity<MainActVideoPreviewBinding>() {

    private val editorProvider by ModuleProviderLazy(EditorProvider::class.java)
    private val videoPath by stringArg()
    /**
     * Lazy, so the timestamp is taken on the first save and repeated saves in one activity reuse
     * that name, e.g. dup-1700000000000.mp4.
     */
    private val fileName by lazy {
        buildString {
            append("dup-")
            append(System.currentTimeMillis())
            append(".mp4")
        }
    }

    /**
     * Creates the download-video cache folder if it is missing, so the download callback has a
     * directory to write into.
     */
    private fun getDownloadDir(): File {
        val folder = File(Utils.getApp().externalCacheDir, "download-video")
        FileUtils.createOrExistsDir(folder)
        return folder
    }
    /**
     * Does nothing, and shows no dialog, when the path is null or blank.
     */
    private fun saveVideo() {
        val url = videoPath ?: return
        if (url.isBlank()) return

        setLoadingDialog(true)

        OkhttpUtil.okHttpDownloadFile(url,
            object : CallBackUtil.CallBackFile(getDownloadDir().absolutePath, fileName) {
                override fun onFailure(call: Call?, e: Exception?) {
                    setLoadingDialog(false)
                    ToastUtils.showLong("保存失败，请检查您的网络连接")
                }

                override fun onResponse(response: File?) {
                    // A missing file shows the same message as a network failure and clears the
                    // dialog.
                    if (response == null) {
                        setLoadingDialog(false)
                        ToastUtils.showLong("保存失败，请检查您的网络连接")
                        return
                    }
                    // The callback reports 1 as success and any other value as failure, and it
                    // dismisses the dialog after the toast.
                    editorProvider.savaToAlbum(response.absolutePath, rename = true,
                        newName = null
                    ) {
                        ToastUtils.showShort(if (it==1) "视频保存成功" else "视频保存失败")
                        setLoadingDialog(false)
                    }
                }
            })
    }

    override fun initData() {

    }

    override fun initView() {
        binding.playerView.visibility = View.VISIBLE
        // The same path is used for playback and for the download in saveVideo.
        binding.videoUrl = videoPath
        binding. back.onClick { finish() }
        binding. tvSave.onClick { saveVideo() }
    }

    override fun onDestroy() {
        // Releases the player before the base class tears down the activity.
        binding.playerView.player?.release()
        super.onDestroy()
    }

    override fun onPause() {
      binding.playerView.player?.pause()
        super.onPause()
    }

    override fun getLayoutId() = R.layout.main_act_video_preview

}
