/*
 * Collects a main video (from the media picker or a link download) and an optional embed video,
 * then runs one server task on them. `commit` checks that the total length is 1 to 300 seconds and
 * uploads the first clip and any embed video. It then submits the task, polls its status and
 * downloads the result file. After a successful download it opens the home screen with the task.
 * `videoAdapter` holds the main clips and `embedVideoPath` holds the embed video; `addVideo`,
 * `updateVideoLayout`, `updateEmbedVideoStatus` and `commit` all read or change these two.
 */
package com.calvirix.high_burning_cutting.ui

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.Medias
import com.calvirix.common.bean.SimpleTaskDetail
import com.calvirix.common.isValidVideoFile
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.high_burning_cutting.R
import com.calvirix.high_burning_cutting.adaptedr.SelectedVideoAdapter
import com.calvirix.high_burning_cutting.bean.SelectedVideoItem
import com.calvirix.high_burning_cutting.databinding.HighBurningActAihotVideoBinding
import com.calvirix.high_burning_cutting.net.kwaiVideoApi
import com.calvirix.high_burning_cutting.utils.FileManager
import com.calvirix.high_burning_cutting.utils.ProtocolUtils
import com.calvirix.high_burning_cutting.utils.TimeUtils
import com.calvirix.high_burning_cutting.utils.UploadUtils
import com.calvirix.link_download.DownloadByLinkInstance
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.calvirix.transfer_file.DownloadUtil
import com.meicam.sdk.NvsStreamingContext
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIHotVideoActivity : BaseActivity<HighBurningActAihotVideoBinding>() {

    /**
     * Checked in `onResume`: when true, it is reset and `NotEnoughCoinDialog` is shown once.
     */
    private var needShowNotEnoughCoinDialog = false

    override fun getLayoutId(): Int {
        return layoutRes
    }


    /**
     * Local import and embed selection both go through `selectVideo`, and only the flag differs.
     * The final `updateEmbedVideoStatus` makes the embed labels match the empty starting path.
     */
    override fun initView() {
        binding.inputDurationHint.text = "请导入1秒至5分钟包含人声的视频"
        binding.back.onClickNoAnim { finish() }
        binding.tvLocalVideo.onClickNoAnim { selectVideo() }
        binding.tvLink.onClickNoAnim { downloadVideoByLink() }
        binding.llSelectEmbedVideo.onClickNoAnim { selectVideo(true) }
        binding.tvClearEmbedVideo.onClickNoAnim {
            embedVideoPath = ""
            updateEmbedVideoStatus()
        }
        binding.ivCreateBg.onClickNoAnim { commit() }

        binding.videoList.adapter = videoAdapter
        initVideoAdapter()
        updateEmbedVideoStatus()

        ProtocolUtils.initAIService(binding.tvAiService)
    }

    private fun downloadVideoByLink() {
        DownloadByLinkInstance.show(supportFragmentManager, { show, title ->
            setLoadingDialog(show, title)
        }, {
            if (TextUtils.isEmpty(it)) {
                binding.llImportVideo.visibility = View.VISIBLE
            } else {
                binding.llImportVideo.visibility = View.GONE
                val videoUri = Uri.fromFile(File(it)).toString()
                addVideo(videoUri)
            }
        })
    }

    private fun commit() {
        // Non-VIP users are sent away before stats are recorded or any work starts.
        if (!isVipUser) {
            toVipPage()
            return
        }
        Stats.create(ModuleStats::class.java).commitHighBurningCutting()

        val duration = getTotalDuration()
        // Example: clips of 90 500 ms and 45 000 ms give 135 500 ms, so 135 s, which is in range.
        // A total under 1000 ms gives 0 and is rejected. Because the check needs at least 1 s, the
        // list is not empty when `first()` runs.
        val seconds = duration / 1000
        Log.e("AIHotVideoActivity", "commit() d: $duration, s: $seconds")
        if (seconds in 1..300) {
            val uri = Uri.parse(videoAdapter.data.filterNotNull().first().video)

            fun getMainVideoPath(): String {
                // `file` URIs map straight to a file. Any other scheme is copied into the temp
                // cache dir, so the SDK call and the upload get a real path.
                return if (uri.scheme == "file") {
                    uri.toFile()
                } else {
                    UriExtUtils.copyUri2Cache(
                        uri,
                        FileManager.getTempCacheDir()
                    )
                }.absolutePath
            }

            val mainVideoPath = getMainVideoPath()
            // Reads the size of the first video stream of the main file, which is sent as
            // `"WIDTHxHEIGHT"`.
            val dimension = NvsStreamingContext.getAVInfoFromFile(mainVideoPath, 0).getVideoStreamDimension(0)

            setLoadingDialog(true, "正在上传文件...")
            // Any error hides the loading dialog. The block can suspend, which `delay` in the
            // polling loop relies on.
            kwaiVideoApi(onError = {
                setLoadingDialog(false)
            }) {
                // A null upload result shows a toast and returns from the whole block, so no task
                // is submitted.
                val mainVideoLinkResult = UploadUtils.upload(mainVideoPath) ?: run {
                    ToastUtils.showLong("上传主视频失败，请检查您的网络连接")
                    setLoadingDialog(false)
                    return@kwaiVideoApi
                }

                val param = JsonBody().apply {
                    putParam("videoUrl", mainVideoLinkResult.url)
                    // Whole seconds, cut down the same way as `seconds` in the range check.
                    putParam("duration", duration / 1000)
                    putParam("resolution", "${dimension.width}x${dimension.height}")
                    putParam("dev", isTestEnvironment())
                }

                // The embed video is uploaded only when a path is set. If that upload fails, the
                // flow stops before the task is submitted.
                if (embedVideoPath.isNotBlank()) {
                    val embedVideoLinkResult = UploadUtils.upload(embedVideoPath) ?: run {
                        ToastUtils.showLong("上传干扰视频失败，请检查您的网络连接")
                        setLoadingDialog(false)
                        return@kwaiVideoApi
                    }
                    param.putParam("embedVideoUrl", embedVideoLinkResult.url)
                }

                setLoadingDialog(true, "提交任务...")
                val taskId = submitTaskNet(param).data
                setLoadingDialog(true, "查询结果...")
                // Polls at most 10 times, waiting 3 s before each query, so about 30 s in all.
                // Status 2 means success and 3 means failure; any other value keeps polling.
                for (i in 1..10) {
                    delay(3000)
                    val taskInfo = getTaskInfoNet(taskId!!).data
                    if (taskInfo == null) {
                        setLoadingDialog(false)
                        ToastUtils.showLong("查询任务结果失败，请稍后重试")
                        break
                    }
                    if (taskInfo.status == 2) {
                        // The extension is the text after the last dot, so `.../a.mp4` gives
                        // `mp4`.
                        val ext = taskInfo.resultUrl.split(".").last()
                        val resultVideoFile = downloadValidResultVideo(
                            resultUrl = taskInfo.resultUrl,
                            taskId = taskId.toString(),
                            ext = ext,
                        )
                        if (resultVideoFile == null) {
                            setLoadingDialog(false)
                            ToastUtils.showLong("结果视频下载失败或已失效，请重新提交任务")
                            break
                        }

                        // The local file path is put into the simple task detail before going
                        // home, and this screen then closes.
                        val simple = taskInfo.toSimple()
                        simple.videoPath = resultVideoFile.absolutePath
                        navigateToHomeWithTask(simple)
                        finish()
                        break
                    }
                    if (taskInfo.status == 3) {
                        setLoadingDialog(false)
                        ToastUtils.showLong("任务失败: ${taskInfo.failureReason}")
                        break
                    }
                    // Reached only when the tenth poll returns neither 2 nor 3. The screen closes
                    // and the toast points the user to the task list.
                    if (i >= 10) {
                        setLoadingDialog(false)
                        ToastUtils.showLong("以转为后台处理，请到个人中心的任务列表中查看进度")
                        finish()
                        break
                    }
                }
            }
        } else {
            // The bounds 1000 ms and 300000 ms match the 1..300 s range checked above.
            ToastUtils.showLong("请选择${TimeUtils.formatChinese(1000L)}到${TimeUtils.formatChinese(300000L)}时长视频")
        }
    }

    // Downloads the result up to twice, deleting files that are not valid videos.
    internal suspend fun downloadValidResultVideo(
        resultUrl: String,
        taskId: String,
        ext: String,
    ): File? {
        // Each attempt downloads into the directory for this `taskId`.
        val outputDir = FileManager.getTaskDir(taskId).absolutePath
        repeat(2) { attempt ->
            val file = runCatching {
                DownloadUtil.downloadFile(resultUrl, outputDir, ext)
            }.onFailure {
                LogUtils.wTag(
                    "AIHotVideoActivity",
                    "download result video failed: ${it.localizedMessage}, url: $resultUrl",
                )
            }.getOrNull()

            // A valid file returns at once, so the second attempt runs only after a failure.
            if (file != null && file.isValidVideoFile()) {
                return file
            }

            if (file != null) {
                LogUtils.wTag(
                    "AIHotVideoActivity",
                    "download result video invalid, delete and retry: index=$attempt, file=${file.absolutePath}, size=${file.length()}, url=$resultUrl",
                )
                // The invalid file is deleted so it does not stay in the task directory.
                FileUtils.delete(file)
            }
        }

        // Both attempts failed; `commit` shows a toast for this.
        return null
    }

    private fun initVideoAdapter() {
        // Changes in the clip count drive `updateVideoLayout`, and tapping a clip opens a preview
        // dialog.
        videoAdapter.onCountChangedListener = { count ->
            updateVideoLayout(count)
        }

        videoAdapter.onVideoClickListener = {
            VideoPreviewDialog.getInstance(it).show(supportFragmentManager, "videoPreview")
        }
    }

    internal fun isTestEnvironment(): Boolean {
        // The stored base URL comes before the network config's one. With neither set, the result
        // is false. The match on "test" ignores case.
        val baseUrl = CommonKVOwner.baseUrl ?: NetManager.netConfig.baseUrl ?: ""
        return baseUrl.contains("test", ignoreCase = true)
    }

    private fun updateVideoLayout(count: Int) {
        if (count == 0) {
            binding.videoLayout.visibility = View.GONE
            binding.llImportVideo.visibility = View.VISIBLE
        } else {
            binding.videoLayout.visibility = View.VISIBLE
            binding.llImportVideo.visibility = View.GONE
            // Minutes are rounded up: 135 s gives 2 minutes plus a 15 s remainder, so it shows 3.
            // Exactly 120 s shows 2.
            val duration = getTotalDuration() / 1000
            val min = duration / 60
            binding.durationCount.text = String.format(
                Locale.getDefault(),
                "共计%d分钟",
                min + if (duration % 60 == 0L) 0 else 1
            )
        }

        val layoutManager = binding.videoList.layoutManager as GridLayoutManager
        // With a span of 3, more than 11 clips (at least four full rows) fixes the height to four
        // times the first child's height minus 6 dp. Fewer clips let the list wrap its content.
        if (count > (4 * layoutManager.spanCount - 1)) {
            binding.videoList.updateLayoutParams {
                height = binding.videoList.getChildAt(0).height * 4 - SizeUtils.dp2px(6f)
            }
        } else {
            binding.videoList.updateLayoutParams {
                height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun addVideo(video: String, isEmbedVideo: Boolean = false) {
        val start = System.currentTimeMillis()
        val datas = mutableListOf<SelectedVideoItem>()
        val name = FileUtils.getFileName(video)
        // A main clip is skipped when an existing item's `md5` equals the new file's name. Embed
        // videos skip this check and the audio check below.
        if (!isEmbedVideo && videoAdapter.data.map { it?.md5 ?: "" }.contains(name)) return
        // Main clips with no audio stream are ignored without a message, which fits the hint
        // asking for videos with a voice.
        if (!isEmbedVideo && NvsStreamingContext.getAVInfoFromFile(video, 0)?.audioStreamCount ?: 0 <= 0) return

        val file = UriUtils.uri2File(Uri.parse(video))
        val md5Name = FileUtils.getFileName(file.absolutePath)
        datas.add(SelectedVideoItem(video, video, name, md5Name))

        if (isEmbedVideo) {
            // The embed video is kept only as an absolute path and never enters the adapter list.
            // Main clips are added at the end of the list.
            embedVideoPath = file.absolutePath
            updateEmbedVideoStatus()
        } else {
            videoAdapter.addData(videoAdapter.itemCount, datas)
        }
        LogUtils.wTag(
            "AIHotVideoActivity",
            "consume ${System.currentTimeMillis() - start}ms"
        )
    }

    internal fun navigateToHomeWithTask(taskDetail: SimpleTaskDetail) {
        // Home gets `confirmPublish` set to true along with the finished task detail.
        mainProvider.toHomeActivity(
            bundleOf(
                "confirmPublish" to true,
                "taskDetail" to taskDetail,
            )
        )
    }

    private fun updateEmbedVideoStatus() {
        // Shows the file name or the placeholder. The clear button and the choose icon are never
        // visible together.
        val hasEmbed = embedVideoPath.isNotBlank()
        binding.tvEmbedVideoStatus.text = if (hasEmbed) {
            FileUtils.getFileName(embedVideoPath)
        } else {
            "未选择"
        }
        binding.tvClearEmbedVideo.isVisible = hasEmbed
        binding.ivChoose.isVisible = !hasEmbed
    }

    private fun getTotalDuration(): Long {
        // Adds up the durations of the non-null clips; `commit` treats the sum as milliseconds. An
        // empty list gives 0.
        return videoAdapter.data.filterNotNull().map { it.video }.sumOf { Medias.getDurationMp(it) }
    }

    private fun selectVideo(isEmbedVideo: Boolean = false) {
        // Asks the picker for a single item and reads back only its `mediaPath` extra.
        val pairs = bundleOf(
            "mimeType" to 4,
            "selectMax" to 1,
            "onlyResultRef" to true,
        )
        // The wait runs in `lifecycleScope`, which ties it to this activity. A cancelled result,
        // no data or a missing path ends it without adding anything.
        lifecycleScope.launch {
            val result = toActivityWaitResult(SelectMediaActivity::class.java, null, pairs)
            val data = result.data
            if (result.resultCode != Activity.RESULT_OK || data == null) return@launch
            LogUtils.iTag(
                "AIHotVideoActivity",
                "selectVideo -> ${data.getStringExtra("mediaPath")}"
            )
            val videoPath = data.getStringExtra("mediaPath") ?: return@launch
            addVideo(videoPath, isEmbedVideo)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needShowNotEnoughCoinDialog) {
            needShowNotEnoughCoinDialog = false
            NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
        }
    }

    companion object

    /**
     * Returned by `getLayoutId`.
     */
    private val layoutRes = R.layout.high_burning_act_aihot_video

    /**
     * The main provider is resolved lazily, on first use in `navigateToHomeWithTask`.
     */
    private val mainProviderLazy = ModuleProviderLazy(MainProvider::class.java)
    private val mainProvider: MainProvider by mainProviderLazy
    /**
     * Holds the main clips; `commit` uses only the first one, and `getTotalDuration` sums them
     * all.
     */
    private val videoAdapter: SelectedVideoAdapter = SelectedVideoAdapter(false)

    /**
     * Blank means no embed video is chosen. Otherwise it holds an absolute file path set by
     * `addVideo`.
     */
    private var embedVideoPath: String = ""
}
