/*
 * Lets the user pick a video, either from the local media selector or by downloading it from a
 * link, then shows its name, duration and thumbnail and passes its path on to SubtitleAreaPicker.
 * Both sources end in onVideoSelected, which stores the path in videoPath. goNext reads videoPath
 * later, so the Next button shows the error block until a video has been chosen. The thumbnail is
 * decoded on the IO dispatcher and then set on the view when the coroutine resumes.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivitySubtitleAdjustBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.common.Medias
import com.calvirix.common.ui.BaseActivity
import com.calvirix.high_burning_cutting.SubtitleAreaPicker
import com.calvirix.link_download.DownloadByLinkInstance
import com.calvirix.mediaselector.SelectMediaActivity
import com.meicam.sdk.NvsStreamingContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class SubtitleAdjustActivity : BaseActivity<MainActivitySubtitleAdjustBinding>() {

    /**
     * Only onVideoSelected sets this. It stays null until a video is chosen, and goNext treats
     * null as an error.
     */
    private var videoPath: String? = null
    /**
     * The same map instance is handed to every pickArea call. This class never reads or fills it
     * itself.
     */
    private val pickedAreas = HashMap<String, String>()

    override fun getLayoutId() = R.layout.main_activity_subtitle_adjust

    override fun initData() {}

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("字幕调整"))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        binding.tvLocalUpload.onClick { pickLocalVideo() }
        binding.tvLinkExtract.onClick {
            DownloadByLinkInstance.show(
                supportFragmentManager,
                { show, msg -> setLoadingDialog(show, msg) },
                { videoPath ->
                    if (videoPath.isBlank()) {
                        // A blank path means the download failed. The method returns early, so any
                        // earlier selection stays as it was.
                        ToastUtils.showShort("下载失败")
                        return@show
                    }
                    onVideoSelected(videoPath)
                },
            )
        }
        binding.tvNext.onClick { goNext() }
    }

    private fun pickLocalVideo() {
        // Asks for a single selection, and the chosen path comes back in the mediaPath result
        // extra.
        val bundle = Bundle().apply {
            putInt("mimeType", 4)
            putInt("selectMax", 1)
            putBoolean("onlyResultRef", true)
        }
        lifecycleScope.launch {
            val result = toActivityWaitResult(SelectMediaActivity::class.java, null, bundle)
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                val path = result.data?.getStringExtra("mediaPath") ?: return@launch
                // The selection is rejected, and the UI left unchanged, when the file's AV info
                // cannot be read or it has no audio stream.
                val info = NvsStreamingContext.getAVInfoFromFile(path, 0)
                if (info == null || info.audioStreamCount <= 0) {
                    ToastUtils.showLong("请选择包含人声的视频")
                    return@launch
                }
                onVideoSelected(path)
            }
        }
    }

    private fun onVideoSelected(path: String) {
        videoPath = path
        // Clears an error that an earlier goNext with no video may have shown.
        binding.llError.visibility = View.GONE
        binding.llVideoSelected.visibility = View.VISIBLE
        binding.tvVideoName.text = FileUtils.getFileName(path)

        // A non-positive duration appears as "--:--" in formatDuration.
        val durationMs = Medias.getDurationMp(path)
        binding.tvVideoDuration.text = String.format(
            Locale.getDefault(),
            "时长 %s",
            formatDuration(durationMs)
        )

        // Runs in lifecycleScope, so the work is cancelled with the activity. If extraction fails,
        // setImageBitmap receives null.
        lifecycleScope.launch {
            val thumbnail = withContext(Dispatchers.IO) {
                extractThumbnail(path)
            }
            binding.ivVideoThumb.setImageBitmap(thumbnail)
        }
    }

    private fun extractThumbnail(path: String): Bitmap? {
        var retriever: MediaMetadataRetriever? = null
        var bitmap: Bitmap? = null
        try {
            retriever = MediaMetadataRetriever()
            // A content: URI needs the Context-and-Uri overload of setDataSource. A plain file
            // path uses the String overload.
            if (path.startsWith("content:")) {
                retriever.setDataSource(this, Uri.parse(path))
            } else {
                retriever.setDataSource(path)
            }
            // The time is in microseconds, so this takes the sync frame nearest to 1 s. Any
            // exception leaves bitmap null.
            bitmap = retriever.getFrameAtTime(
                1_000_000L,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
            )
        } catch (_: Exception) {
        } finally {
            // The retriever is released in finally on both success and failure, and errors during
            // release are ignored.
            try { retriever?.release() } catch (_: Exception) {}
        }
        return bitmap
    }

    private fun formatDuration(durationMs: Long): String {
        if (durationMs <= 0) return "--:--"
        // Integer division truncates. For example, 125900 ms gives 125 s, which becomes "02:05".
        // Minutes have no cap, so 3725000 ms shows "62:05".
        val totalSeconds = durationMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    private fun goNext() {
        // Trimming makes a path of only whitespace count as missing.
        val path = videoPath?.trim()
        if (path.isNullOrEmpty()) {
            binding.llError.visibility = View.VISIBLE
            binding.tvError.text = "提取失败，请上传有效的视频或链接"
            return
        }
        binding.llError.visibility = View.GONE
        // pickArea is called from a coroutine in lifecycleScope, with the current path, the shared
        // pickedAreas map and the next activity class.
        lifecycleScope.launch {
            SubtitleAreaPicker.pickArea(
                this@SubtitleAdjustActivity,
                path,
                pickedAreas,
                true,
                SubtitleAdjustComposeActivity::class.java
            )
        }
    }
}
