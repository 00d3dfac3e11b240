/*
 * Lets the user pick a video from local media or download one from a link, previews it, then
 * extracts its audio to an mp3 in the cache dir and sends it to a separation service. Both sources
 * go through onVideoSelected, which stores videoPath. goNext reads that field and shows an inline
 * error if nothing is set. goNext copies content: URIs into a cache file once per URI, extracts
 * the audio off the main thread, then requestCommitTask uploads it, submits a task and polls its
 * status. A finished task opens the result screen; a task still running after polling is saved as
 * a background task and the screen closes.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityAudioSeparateBinding
import com.pribevia.haoying.main.net.audioSeparateApi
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
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 音源分离 — 导入视频/链接后，提取音频上传并提交分离任务 */
class AudioSeparateActivity : BaseActivity<MainActivityAudioSeparateBinding>() {

    override fun getLayoutId(): Int = R.layout.main_activity_audio_separate

    /**
     * Null until a video is chosen; goNext treats null or blank as no selection.
     */
    private var videoPath: String? = null

    /**
     * Maps a content: URI string to the cache file it was copied to, so pressing next again for
     * the same URI reuses that copy instead of copying again.
     */
    val copiedFilePaths: HashMap<String, String> = hashMapOf()

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("音源分离"))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        binding.tvTitle.text = "音源分离"
        binding.tvSection.text = "导入视频 一键${"音源分离"}"

        binding.tvLocalUpload.onClick { pickLocalVideo() }

        binding.tvLinkExtract.onClick {
            // A blank path from the downloader counts as a failed download; any other path takes
            // the same selection route as a local pick.
            DownloadByLinkInstance.show(
                fm = supportFragmentManager,
                changeLoadingShow = { loading, msg -> setLoadingDialog(loading, msg) },
                success = { localPath ->
                    if (localPath.isBlank()) {
                        ToastUtils.showShort("下载失败")
                    } else {
                        onVideoSelected(localPath)
                    }
                }
            )
        }

        binding.tvNext.onClick { goNext() }
    }

    override fun initData() {}

    /** 选中视频后更新 UI 预览 */
    private fun onVideoSelected(path: String) {
        videoPath = path
        binding.llError.visibility = View.GONE
        binding.llVideoSelected.visibility = View.VISIBLE
        binding.tvVideoName.text = FileUtils.getFileName(path)
        binding.tvVideoDuration.text = "时长 ${formatDuration(Medias.getDurationMp(path))}"

        // Thumbnail decoding runs on the IO dispatcher; the bitmap, null on failure, is then set
        // on the image view back in the launching coroutine.
        lifecycleScope.launch {
            val thumb = withContext(Dispatchers.IO) { extractVideoThumbnail(path) }
            binding.ivVideoThumb.setImageBitmap(thumb)
        }
    }

    /**
     * Zero or negative durations show as --:--. Otherwise whole seconds become mm:ss, e.g. 125500
     * ms gives 125 s, shown as 02:05; minutes are not capped at 59, so 3700 s gives 61:40.
     */
    private fun formatDuration(ms: Long): String {
        if (ms <= 0) return "--:--"
        val s = ms / 1000
        return "%02d:%02d".format(Locale.getDefault(), s / 60, s % 60)
    }

    /**
     * Returns the sync frame nearest to one second in, or null if the source cannot be opened or
     * decoded; content: strings are opened as URIs through this context, others as file paths, and
     * the retriever is released in every case.
     */
    private fun extractVideoThumbnail(path: String): Bitmap? {
        var retriever: MediaMetadataRetriever? = null
        return try {
            retriever = MediaMetadataRetriever()
            if (path.startsWith("content:")) {
                retriever.setDataSource(this, Uri.parse(path))
            } else {
                retriever.setDataSource(path)
            }
            retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (_: Exception) {
            null
        } finally {
            try { retriever?.release() } catch (_: Exception) {}
        }
    }

    private fun pickLocalVideo() {
        val bundle = Bundle().apply {
            putInt("mimeType", 4)
            putInt("selectMax", 1)
            putBoolean("onlyResultRef", true)
        }
        lifecycleScope.launch {
            // Suspends until the picker returns; a cancelled pick, missing intent or missing
            // mediaPath ends without changing the current selection.
            val pickResult = toActivityWaitResult(SelectMediaActivity::class.java, extras = bundle)
            val data = pickResult.data
            if (pickResult.resultCode != RESULT_OK || data == null) return@launch
            val path = data.getStringExtra("mediaPath") ?: return@launch
            // Videos with no audio stream, or whose info cannot be read, are rejected since there
            // would be no audio to separate.
            val avInfo = NvsStreamingContext.getAVInfoFromFile(path, 0)
            if ((avInfo?.audioStreamCount ?: 0) <= 0) {
                ToastUtils.showLong("请选择包含人声的视频")
                return@launch
            }
            onVideoSelected(path)
        }
    }

    private fun goNext() {
        // Whitespace-only paths count as empty.
        val path = videoPath?.trim().orEmpty()
        if (path.isEmpty()) {
            binding.llError.visibility = View.VISIBLE
            binding.tvError.text = "提取失败，请上传有效的视频或链接"
            return
        }
        binding.llError.visibility = View.GONE

        setLoadingDialog(true)
        // Shared failure callback for the extraction and network steps; it switches to the UI
        // thread to close the loading dialog and toast the message.
        val errFun: (String) -> Unit = {
            runOnUiThread {
                setLoadingDialog(false)
                ToastUtils.showLong(it)
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val inputPath: String = if (path.startsWith("content:")) {
                copiedFilePaths[path] ?: run {
                    val uri = Uri.parse(path)
                    val input = contentResolver.openInputStream(uri)
                    // The copy is named by the current time in milliseconds, so each new URI gets
                    // its own file.
                    val file = File(cacheDir, "video_${System.currentTimeMillis()}.mp4")
                    input?.use { i -> file.outputStream().use { i.copyTo(it) } }
                    copiedFilePaths[path] = file.absolutePath
                    file.absolutePath
                }
            } else path

            // Each attempt writes a new mp3 named by the current time, so earlier audio files are
            // not overwritten.
            val audioPath = java.io.File(cacheDir, "audio_${System.currentTimeMillis()}.mp3").absolutePath
            // A false result stops here with an error, and no network request is made.
            val ok = Medias.extractAudio(inputPath, audioPath)
            if (!ok) {
                errFun("音频提取失败，请重新选择视频")
                return@launch
            }

            requestCommitTask(inputPath, audioPath, errFun)
        }
    }

    private fun requestCommitTask(videoPath: String, audioPath: String, errFun: (String) -> Unit) {
        // Inside the block, this is the API client; onError reports a generic submit failure.
        audioSeparateApi(
            onError = { errFun("提交任务失败") }
        ) {
            val api = this
            // A null upload result ends the block with an upload error before any task is
            // submitted.
            val data = UploadUtils.upload(audioPath) ?: run {
                errFun("上传音频失败，请检查您的网络连接")
                return@audioSeparateApi
            }

            val submitResponse = api.submitTask(JsonBody().apply {
                putParam("audioUrl", data.url)
                putParam("params", "{}")
            })
            val taskId = submitResponse?.data?.id ?: run {
                errFun("提交任务失败")
                return@audioSeparateApi
            }

            // 轮询结果上报前台看是否有结果，最多轮询30s
            repeat(10) {
                // Each round waits before asking, so the first status check comes 3 s after
                // submission; a null detail just moves on to the next round.
                delay(3_000)
                val detail = api.getTaskDetail(taskId.toString())?.data
                if (detail != null) {
                    // 状态 4 为处理完成，大于 10 为失败
                    if (detail.status == 4) {
                        detail.vocalsUrl
                        // Navigation and finish run on the main dispatcher; only the task id is
                        // passed to the result screen.
                        withContext(Dispatchers.Main) {
                            setLoadingDialog(false)
                            toActivity(AudioSeparateResultActivity::class.java, bundleOf(
                                "taskId" to taskId.toString(),
                            ))
                            finish()
                        }
                        return@audioSeparateApi
                    } else if (detail.status > 10) {
                        errFun("任务处理失败，请重试")
                        return@audioSeparateApi
                    }
                }

            }

            // 没有结果，转为后台任务
            val json = JsonObject()
            json.addProperty("taskId", taskId)

            CommonKVOwner.pushTaskConfig("VTS-${taskId}", json)
            setLoadingDialog(false)
            ToastUtils.showLong("已转为后台处理，请到【我的作品】-【音源分离】中查看进度")
            finish()

        }
    }

    companion object {
    }
}
