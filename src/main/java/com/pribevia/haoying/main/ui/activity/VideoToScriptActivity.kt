package com.pribevia.haoying.main.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityVideoToScriptBinding
import com.pribevia.haoying.main.net.videoToScriptApi
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.Medias
import com.calvirix.common.ui.BaseActivity
import com.calvirix.link_download.DownloadByLinkInstance
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.transfer_file.UploadUtils
import com.meicam.sdk.NvsStreamingContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class VideoToScriptActivity : BaseActivity<MainActivityVideoToScriptBinding>() {

    companion object {
        const val ARG_TYPE = "type"
    }

    private var selectedVideoPath: String? = null
    private val copiedFilePaths = hashMapOf<String, String>()

    override fun getLayoutId(): Int = R.layout.main_activity_video_to_script

    override fun initView() {
        // Type 2, which is also the default when the extra is missing (see getType), gives the
        // subtitle-extraction title; any other value gives the video-to-script title.
        val title = when(getType()) {
            2 -> "字幕提取"
            else -> "视频转文案"
        }
        binding.titlebar.setInfo(TitleBarInfo(title))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        binding.tvTitle.text = title
        binding.tvSection.text = "导入视频 一键$title"

        binding.tvLocalUpload.onClick { pickLocalVideo() }
        binding.tvLinkExtract.onClick {
            // The first callback forwards the dialog's loading state. A blank path means the
            // download failed: the user sees a toast and the previous selection is kept.
            DownloadByLinkInstance.show(
                supportFragmentManager,
                { show, msg -> setLoadingDialog(show, msg) },
                { videoPath ->
                    if (videoPath.isBlank()) {
                        ToastUtils.showShort("下载失败")
                        return@show
                    }
                    onVideoSelected(videoPath)
                }
            )
        }
        binding.tvNext.onClick { goNext() }
    }

    override fun initData() {}

    /**
     * Called again for the request body and for every poll, so the title, the submit request and
     * the polls all use the same value.
     */
    private fun getType(): Int = intent.getIntExtra(ARG_TYPE, 2)

    private fun pickLocalVideo() {
        // selectMax 1 limits the picker to a single item; the chosen path comes back in the
        // mediaPath extra of the result.
        val args = Bundle().apply {
            putInt("mimeType", 4)
            putInt("selectMax", 1)
            putBoolean("onlyResultRef", true)
        }
        lifecycleScope.launch {
            val context = toActivityWaitResult(SelectMediaActivity::class.java, null, args)
            val result = context.data
            if (context.resultCode == Activity.RESULT_OK && result != null) {
                val path = result.getStringExtra("mediaPath") ?: return@launch
                // Only audio is sent to the server later, so videos with no audio stream are
                // rejected; null info counts as zero streams.
                val info = NvsStreamingContext.getAVInfoFromFile(path, 0)
                if ((info?.audioStreamCount ?: 0) <= 0) {
                    ToastUtils.showLong("请选择包含人声的视频")
                    return@launch
                }
                onVideoSelected(path)
            }
        }
    }

    private fun onVideoSelected(path: String) {
        binding.llError.visibility = View.GONE
        binding.llVideoSelected.visibility = View.VISIBLE
        binding.tvVideoName.text = FileUtils.getFileName(path)
        // The duration is in ms, and the 20-minute cap is checked in whole seconds. For example,
        // 1,200,999 ms gives 1200 s and passes, while 1,201,000 ms gives 1201 s and is rejected. A
        // rejected video still shows its name in the panel, but selectedVideoPath is cleared, so
        // Next shows the inline error.
        val duration = Medias.getDurationMp(path)
        if (duration / 1000L > 20 * 60L) {
            ToastUtils.showLong("视频时长超过20分钟，请重新选择")
            selectedVideoPath = null
            return
        }
        selectedVideoPath = path
        binding.tvVideoDuration.text = String.format(Locale.getDefault(), "时长 %s", formatDuration(duration))

        // The frame is decoded on IO, and the bitmap is set back on the main dispatcher that
        // lifecycleScope uses by default; a null thumbnail clears the image.
        lifecycleScope.launch {
            val thumb = withContext(Dispatchers.IO) { extractThumbnail(path) }
            binding.ivVideoThumb.setImageBitmap(thumb)
        }
    }

    private fun extractThumbnail(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            // content: strings need the Context-and-Uri overload; anything else is treated as a
            // file path.
            if (path.startsWith("content:")) {
                retriever.setDataSource(this, Uri.parse(path))
            } else {
                retriever.setDataSource(path)
            }
            // Takes the sync frame closest to 1,000,000 µs (1 s). Any exception leaves bitmap
            // null, and the retriever is released in finally either way.
            bitmap = retriever.getFrameAtTime(1000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
        } finally {
            try {
                retriever?.release()
            } catch (e: Exception) {
            }
        }
        return bitmap
    }

    private fun formatDuration(ms: Long): String {
        // Zero or negative durations show a placeholder. For example, 125,400 ms gives 125 s and
        // "02:05". Minutes are not wrapped into hours, so 90 minutes gives "90:00".
        if (ms <= 0L) return "--:--"
        val totalSec = ms / 1000
        val min = totalSec / 60
        val sec = totalSec % 60
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }

    private fun goNext() {
        // A null or blank selection shows the inline error instead of starting work.
        val path = selectedVideoPath?.trim().orEmpty()
        if (path.isEmpty()) {
            binding.llError.visibility = View.VISIBLE
            binding.tvError.text = "提取失败，请上传有效的视频或链接"
            return
        }
        binding.llError.visibility = View.GONE
        setLoadingDialog(true)

        // Called from IO threads, so it posts to the UI thread to close the loading dialog and
        // show the message.
        val failedCallback: (String) -> Unit = {
            runOnUiThread {
                setLoadingDialog(false)
                ToastUtils.showLong(it)
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // content:// videos are copied into the cache dir once, so later steps can work on a file path
            val realVideoPath = if (path.startsWith("content:")) {
                // If openInputStream throws or returns null, the failure is reported and the
                // coroutine ends; the copy is named by the current time.
                val localCopy = copiedFilePaths[path] ?: run {
                    val contentUri = Uri.parse(path)
                    val inputStream = try { contentResolver.openInputStream(contentUri) } catch (e: Exception) { null }
                    if (inputStream == null) {
                        failedCallback("提取失败，请上传有效的视频或链接")
                        return@launch
                    }
                    val targetFile = File(cacheDir, "video_${System.currentTimeMillis()}.mp4")
                    inputStream?.use { input -> FileOutputStream(targetFile).use { output -> input.copyTo(output) } }
                    copiedFilePaths[path] = targetFile.absolutePath
                    targetFile.absolutePath
                }
                localCopy
            } else {
                path
            }

            // Each attempt writes a new timestamped mp3 in the cache dir.
            val audioPath = File(cacheDir, "audio_${System.currentTimeMillis()}.mp3").absolutePath
            val audio = Medias.extractAudio(realVideoPath, audioPath)
            if (!audio) {
                failedCallback("音频提取失败，请重新选择视频")
                return@launch
            }
            requestCommitTask(realVideoPath, audioPath, failedCallback)
        }
    }

    /**
     * onError reports a generic submission failure through failedCallback.
     */
    private fun requestCommitTask(videoPath: String, audioPath: String, failedCallback: (String) -> Unit) = videoToScriptApi(onError = {
        failedCallback("提交任务失败")
    }) {
        // A null upload result is reported as a network problem, and nothing is submitted.
        val audioTransRes = UploadUtils.upload(audioPath)
        if (audioTransRes == null) {
            failedCallback("上传音频失败，请检查您的网络连接")
            return@videoToScriptApi
        }
        val jsonBody = JsonBody().apply {
            putParam("audioUrl", audioTransRes.url)
            putParam("type", getType())
        }
        val createTaskRes = submitTask(jsonBody)
        val createdTask = createTaskRes?.data
        if (createdTask == null) {
            failedCallback("提交任务失败")
            return@videoToScriptApi
        }
        val taskId = createdTask.id

        // Poll the task; if it is not finished in time, it continues in the background
        val tryCount = 10
        // Up to 10 polls spaced 3 s apart, so about 30 s before the background handoff. Status 4
        // means finished and any status above 10 means failure; every other status keeps polling.
        // A null response is skipped but still uses up an attempt.
        for (i in 0 until tryCount) {
            delay(3000)
            val res = getTaskDetail(getType(), taskId)
            val task = res?.data
            if (task == null) continue
            when {
                task.status == 4 -> {
                    // A missing caption is passed on as an empty JSON array string.
                    val oriRoleCaption = task.oriRoleCaption ?: "[]"
                    // Navigation and finish happen on the main dispatcher before the polling block
                    // returns.
                    withContext(Dispatchers.Main) {
                        setLoadingDialog(false)
                        toActivity(VideoToScriptResultActivity::class.java, bundleOf("taskId" to taskId, "result" to oriRoleCaption, "videoPath" to videoPath))
                        finish()
                    }
                    return@videoToScriptApi
                }

                task.status > 10 -> {
                    failedCallback("任务处理失败，请重试")
                    return@videoToScriptApi
                }
            }
        }

        // Once all attempts are used up, the task id and video path are saved under "VTS-<taskId>"
        // through CommonKVOwner so the task can be found again later; then loading is closed and
        // the screen finishes.
        val key = "VTS-$taskId"
        val value = JsonObject().apply {
            addProperty("taskId", taskId)
            addProperty("videoPath", videoPath)
        }
        CommonKVOwner.pushTaskConfig(key, value)
        setLoadingDialog(false)
        ToastUtils.showLong("已转为后台处理，请到【我的作品】-【字幕提取】中查看进度")
        finish()
    }
}
