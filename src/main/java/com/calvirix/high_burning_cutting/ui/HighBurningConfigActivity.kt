/*
 * Lets the user build a list of videos, choose a subtitle area, caption style, deduplication and
 * size options, and submit one audio track for processing. Videos come from the media selector or
 * a link download and go into SelectedVideoAdapter, whose count changes refresh the visibility,
 * the total duration and the price text. commit() checks the total duration, extracts each video's
 * audio on an IO coroutine and joins it with FFmpeg, then requestCommitTask() uploads it, submits
 * a task, writes a JSON config and polls the task until subtitles arrive. subtitleArea,
 * captionProperty, pricePerMinute and pendingCoinDialog are shared between the UI callbacks and
 * that submit path.
 */
package com.calvirix.high_burning_cutting.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.arthenica.mobileffmpeg.FFmpeg
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.caption_property.CaptionProperty
import com.calvirix.caption_property.CaptionPropertyDialog
import com.calvirix.caption_property.CaptionStyle
import com.calvirix.common.Medias
import com.calvirix.common.bean.HttpException
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.high_burning_cutting.R
import com.calvirix.high_burning_cutting.SubtitleAreaPicker
import com.calvirix.high_burning_cutting.adaptedr.Constants
import com.calvirix.high_burning_cutting.adaptedr.SelectedVideoAdapter
import com.calvirix.high_burning_cutting.bean.HighBurningConfig
import com.calvirix.high_burning_cutting.bean.SelectedVideoItem
import com.calvirix.high_burning_cutting.bean.Subtitle
import com.calvirix.high_burning_cutting.databinding.HighBurningActConfigBinding
import com.calvirix.high_burning_cutting.net.highBurningInterface
import com.calvirix.high_burning_cutting.utils.AreaUtils
import com.calvirix.high_burning_cutting.utils.FileManager
import com.calvirix.high_burning_cutting.utils.ProtocolUtils
import com.calvirix.high_burning_cutting.utils.TimeUtils
import com.calvirix.high_burning_cutting.utils.UploadUtils
import com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel
import com.calvirix.link_download.DownloadByLinkInstance
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.meicam.sdk.NvsStreamingContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * 高燃剪辑配置
 */

class HighBurningConfigActivity : BaseActivity<HighBurningActConfigBinding>() {
    /**
     * Set when the not-enough-coin dialog cannot be shown because the fragment state is already
     * saved; onResume shows the dialog then and clears the flag, so it appears once.
     */
    private var pendingCoinDialog = false

    override fun getLayoutId(): Int
        = R.layout.high_burning_act_config

    /** 评论视频配置 */
    private val viewModel: CommentaryConfigViewModel by viewModels()

    /**
     * An empty Rect means no area is chosen. The picker sets it, unchecking desubtitle resets it,
     * and at submit time it is mapped against the first video's dimensions.
     */
    private var subtitleArea: Rect = Rect()

    private val videoAdapter = SelectedVideoAdapter()

    /**
     * This one instance is edited through CaptionPropertyDialog and serialized as-is into
     * HighBurningConfig, so style changes made in the dialog reach the submitted config.
     */
    val captionProperty =
        CaptionProperty(CaptionStyle(Color.WHITE, 80, 1f, true, false, false))


    /** 一分钟消耗的积分 */
    private var pricePerMinute: Int = Constants.DEFAULT_PRICE_PER_MINUTE
    /**
     * Resolved lazily; it is only used to open the coin page when a submit fails with code 10007.
     */
    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)

    /** 选择字幕区域缓存 */
    private val pickerCache = HashMap<String, String>()


    /**
     * Validates the total duration, then extracts audio from each video in adapter order and
     * merges the tracks; the loading dialog stays up until a failure or requestCommitTask ends it.
     */
    private fun commit() {
        Stats.create(ModuleStats::class.java).commitHighBurningCutting()
        val durationMs = totalDuration()
        val seconds = durationMs / 1000
        Log.e(TAG, "commit() d: $durationMs, s: $seconds")
        when {
            // Seconds come from integer division, so 59,999 ms counts as 59 s before being
            // compared with the allowed range.
            seconds < Constants.MIN_DURATION_SECONDS ||
                    seconds > Constants.MAX_DURATION_SECONDS -> {
                ToastUtils.showLong("请选择${TimeUtils.formatChinese(Constants.MIN_DURATION_SECONDS * 1000L)}到" +
                        "${TimeUtils.formatChinese(Constants.MAX_DURATION_SECONDS * 1000L)}时长视频")
                return
            }
            else -> {
                setLoadingDialog(true)
                // The work runs on Dispatchers.IO, so the callback switches to the UI thread
                // before hiding the loader and showing the toast.
                val failCallback: (msg: String) -> Unit = {
                    runOnUiThread {
                        setLoadingDialog(false)
                        ToastUtils.showLong(it)
                    }
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    // Builds FFmpeg's concat protocol input, for example "concat:a.mp3|b.mp3|";
                    // the trailing separator is removed after the loop.
                    val ffmpegInput = StringBuilder().append("concat:")
                    // The first copy or extraction failure returns from the whole launch, so no
                    // merge or upload happens for a partial list.
                    videoAdapter.data.filterNotNull().map { it.video }.forEach {
                        // 提取音频
                        val videoPath = UriExtUtils.copyUri2Cache(Uri.parse(it), FileManager.getTempCacheDir())
                            ?.absolutePath
                        if (videoPath == null) {
                            failCallback("视频文件异常，请重新选择视频")
                            return@launch
                        }
                        val audioPath =
                            File(FileManager.getTempCacheDir(), System.currentTimeMillis().toString() + ".mp3").absolutePath
                        if (Medias.extractAudio(videoPath, audioPath)) {
                            ffmpegInput.append(audioPath).append('|')
                        } else {
                            failCallback("音频提取异常，请重新选择视频")
                            return@launch
                        }
                    }
                    // Drops the '|' appended after the last audio path.
                    ffmpegInput.deleteCharAt(ffmpegInput.length - 1)
                    // 合并音频
                    val outputPath: String = File(externalCacheDir, "highBurning_" + System.currentTimeMillis() + "_concat" + ".mp3").absolutePath
                    @Suppress("SpellCheckingInspection")
                    val cmd = arrayOf("-i", ffmpegInput.toString(), "-acodec", "copy", "-y", outputPath)
                    val rc = FFmpeg.execute(cmd)
                    // A return code of 0 is treated as success; only then does the upload and
                    // submit path start, still on the IO coroutine.
                    if (rc == 0) {
                        requestCommitTask(outputPath)
                    } else {
                        failCallback("音频合并异常，请重新选择视频")
                    }
                }
            }
        }
    }

    /** 判断视频总时长 */
    private fun totalDuration(): Long {
        // Sums Medias.getDurationMp over the non-null entries; callers divide the result by 1000,
        // so they read it as milliseconds.
        return videoAdapter.data.filterNotNull().map { it.video }
            .fold(0L) { time, video ->
                time + Medias.getDurationMp(video)
            }
    }

    /**
     * The drag helper lets items be reordered, and that order matters: it sets the concat order
     * and makes the first item the video used for area picking and stream dimensions.
     */
    private fun initVideoAdapter() {
        // 初始化拖拽帮助类
        ItemTouchHelper(DragItemTouchHelperCallback())
            .attachToRecyclerView(binding.videoList)

        videoAdapter.onAddImageClickListener = {  // 点击添加图片按钮
            selectVideo()
        }
        videoAdapter.onCountChangedListener = { count ->
            updateVideoVisibility(count)
        }
        videoAdapter.onVideoClickListener = { video ->
            VideoPreviewDialog.getInstance(video).show(supportFragmentManager, "videoPreview")
        }
    }

    /** 视频列表是否可见 */
    private fun updateVideoVisibility(count: Int) {
        // With no videos, the import prompt replaces the list.
        if (count == 0) {
            binding.videoLayout.visibility = View.GONE
            binding.llImportVideo.visibility = View.VISIBLE
        } else {
            binding.videoLayout.visibility = View.VISIBLE
            binding.llImportVideo.visibility = View.GONE

            // 计算时长
            val seconds = totalDuration() / 1000
            // Rounds up to whole minutes, so 125 s shows as 2 + 1 = 3 minutes.
            val partMinute = (if (seconds %  60 != 0L) 1 else 0)
            binding.durationCount.text = String.format(Locale.getDefault(), "共计%d分钟", seconds / 60 + partMinute)
        }

        // 判断列表高度
        if (count > (binding.videoList.layoutManager as GridLayoutManager)
                .spanCount * 4 - 1) { // 四行
            // Once the count exceeds spanCount*4−1 (12 or more items with 3 spans), the height is
            // fixed at four times the first child's height minus 6dp, so the list scrolls instead
            // of growing; this needs child 0 to be laid out.
            val layoutParams = binding.videoList.layoutParams
            layoutParams.height = binding.videoList.getChildAt(0).height * 4 -
                    SizeUtils.dp2px(6f)
            binding.videoList.layoutParams = layoutParams
        } else {
            val layoutParams = binding.videoList.layoutParams
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            binding.videoList.layoutParams = layoutParams
        }
        // The price depends on the same total duration, so it is refreshed on every count change.
        updatePriceText()
    }

    /**
     * Filters out duplicates and files without audio, wraps the rest as SelectedVideoItem and
     * reports how many were dropped; fromUri says the paths are URI strings to resolve for the
     * last file name.
     */
    private fun addVideos(videos: List<String>, fromUri: Boolean = false) {
        val time = System.currentTimeMillis()
        var skipCount = 0
        var noAudio = 0
        val newData = videos
            .filterNot { video ->
                if (videoAdapter.data.map { it?.md5 ?: "" }.any { it == FileUtils.getFileName(video) }) {
                    skipCount++
                    true
                } else {
                    false
                }
            }
            .filter {
                // A file with no readable AV info counts as having zero audio streams and is
                // rejected as invalid.
                val avInfo = NvsStreamingContext.getAVInfoFromFile(it, 0)
                val ok = (avInfo?.audioStreamCount ?: 0) > 0
                if (!ok) noAudio++
                ok
            }
            .map { video ->
                SelectedVideoItem(
                    video,
                    video,
                    FileUtils.getFileName(video),
                    FileUtils.getFileName(
                        if (fromUri) {
                            UriUtils.uri2File(Uri.parse(video)).absolutePath
                        } else {
                            video
                        }
                    )
                )
            }

        // New items go in before the adapter's last position, so the item in that position stays
        // last.
        videoAdapter.addData(videoAdapter.itemCount - 1, newData)
        LogUtils.d("consume ${System.currentTimeMillis() - time}ms")
        // One toast reports both counts, for example "已过滤1个重复视频，0个无效视频".
        if (skipCount != 0 || noAudio != 0) {
            ToastUtils.showLong("已过滤${skipCount}个重复视频，${noAudio}个无效视频")
        }
    }

    /** 更新价格文本 */
    private fun updatePriceText() {
        // The price is pricePerMinute times the rounded-up minutes; with a price of 10, 90 s gives
        // (1 + 1) × 10 = 20.
        val seconds = totalDuration() / 1000
        val partMinute = (if (seconds %  60 != 0L) 1 else 0)
        val price = pricePerMinute * (seconds / 60 + partMinute).toInt()
        binding.tvPrice.text = String.format(Locale.getDefault(), "本次创作需要消耗%d积分", price)
    }

    /** 选择字幕区域 */
    private fun selectSubtitleArea() {
        // The area is picked on the first non-null video; with an empty list the user is told to
        // pick a video first.
        val videoPath =
            videoAdapter.data.firstOrNull { it != null }?.video ?: kotlin.run {
                ToastUtils.showLong("请先选择视频")
                return
            }

        // If the picker returns null, the earlier subtitleArea is kept, even though the checkbox
        // stays checked.
        lifecycleScope.launch {
            // 选择区域
            subtitleArea = SubtitleAreaPicker
                .pickArea(this@HighBurningConfigActivity, videoPath, pickerCache)
                ?: return@launch

            LogUtils.d("选择了新的区域:${subtitleArea}")
        }
    }

    // 选择视频
    private fun selectVideo() {
        // Options read by SelectMediaActivity; onlyResultRef is set so the result carries
        // references, which addVideos then parses as URIs.
        val bundle = Bundle().apply {
            putInt("mimeType", 4)
            putInt("selectMax", 9)
            putBoolean("onlyResultRef", true)
        }

        lifecycleScope.launch {
            val result = this@HighBurningConfigActivity.toActivityWaitResult(
                SelectMediaActivity::class.java,
                extras = bundle
            )

            // Only an OK result with a "mediaPaths" list adds videos, and those are treated as URI
            // strings.
            result.data?.run {
                // 返回
                if (result.resultCode == Activity.RESULT_OK) {
                    getStringArrayListExtra("mediaPaths")?.let {
                        addVideos(it, true)
                    }
                }
            }
        }
    }

    /**
     * The price falls back to the default when the response has no data; the text is refreshed
     * because the video list may already set the duration.
     */
    override fun initData() {
        viewModel.initConfig()
        highBurningInterface {
            pricePerMinute = getAiTaskPrice().data?.run { blurMixVideoPrice } ?: Constants.DEFAULT_PRICE_PER_MINUTE
            updatePriceText()
        }
    }

    override fun initView() {
        binding.back.onClickNoAnim { finish() }
        binding.tvLocalVideo.onClickNoAnim {  // 选择本地视频
            selectVideo()
        }
        binding.tvLink.onClickNoAnim {
            downloadVideoByLink()
        }
        // Only checking the box opens the picker; unchecking clears the area already chosen.
        binding.desubtitle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectSubtitleArea()
            } else {
                subtitleArea = Rect()
            }
        }
        // 去重
        binding.llSettingDeduplication.onClickNoAnim {
            // Both settings rows open the same dialog under the same tag; configTabId, set first,
            // decides which tab it shows.
            viewModel.configTabId.value = 0
            VideoCommentaryConfigDlg()
                .show(supportFragmentManager, "AIVideoRecreateConfigDlg")
        }
        // 画面尺寸
        binding.llSettingSize.onClickNoAnim {
            viewModel.configTabId.value = 1
            VideoCommentaryConfigDlg()
                .show(supportFragmentManager, "AIVideoRecreateConfigDlg")
        }

        binding.fontSettings.onClickNoAnim {
            CaptionPropertyDialog.getInstance(
                captionProperty,
                ChangeCaptionStyleListener(captionProperty.style)
            ).show(supportFragmentManager, "captionProperty")
        }
        // A caption dialog the system re-created (e.g. on rotation) reports to this screen again.
        (supportFragmentManager.findFragmentByTag("captionProperty") as? CaptionPropertyDialog)?.styleListener =
            ChangeCaptionStyleListener(captionProperty.style)

        binding.ivCreateBg.onClickNoAnim {
            commit()
        }
        // The adapter is attached before its listeners are wired, and the drag helper attaches to
        // this same RecyclerView.
        binding.videoList.adapter = videoAdapter
        initVideoAdapter()
        ProtocolUtils.initAIService(binding.tvAiService)
    }

    /**
     * Showing a fragment after onSaveInstanceState throws, so a coin dialog deferred during submit
     * is shown here instead.
     */
    override fun onResume() {
        super.onResume()
        if (pendingCoinDialog) {
            pendingCoinDialog = false
            NotEnoughCoinDialog()
                .show(supportFragmentManager, "notEnoughCoinDialog")
        }
    }

    // 下载视频
    private fun downloadVideoByLink() {
        // The loader follows the download's progress callback, and the downloaded path is added as
        // a plain file path (fromUri false).
        DownloadByLinkInstance.show(
            this@HighBurningConfigActivity.supportFragmentManager,
            { show, msg -> setLoadingDialog(show, msg) },
            { addVideos(listOf(it)) }
        )
    }


    /**
     * Uploads the merged audio, submits the task, saves its config and polls for subtitles; every
     * early exit hides the loading dialog itself, and onError handles thrown HTTP errors.
     */
    private fun requestCommitTask(audioPath: String) {
        // 提交任务
        highBurningInterface(
            onError = {
                setLoadingDialog(false)
                if (this is HttpException) {
                    // Codes 10007 and 10009 are handled only when a message is present: 10009
                    // shows or defers the coin dialog, and 10007 opens the coin page.
                    if ((baseBean.code == "10007" || baseBean.code == "10009") &&
                        baseBean.message != null
                    ) {
                        if (baseBean.code == "10009") {
                            if (!supportFragmentManager.isStateSaved) {
                                NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
                            } else {
                                pendingCoinDialog = true
                            }
                        } else if (baseBean.code == "10007") {
                            accountProvider.toCoinPage()
                        }
                    }
                }
            }) {
            // A null upload result stops the submit before any task is created.
            val uploadResult = UploadUtils.upload(audioPath)
            if (uploadResult == null) {
                ToastUtils.showLong("上传音频失败，请检查您的网络连接")
                setLoadingDialog(false)
                return@highBurningInterface
            }

            val jsonBody = JsonBody()
            // The duration is sent in seconds: durationUs / 1,000,000, so 90,500,000 µs becomes
            // 90.5.
            jsonBody.putParam("audios", arrayListOf<Map<String, Any>>(
                hashMapOf("url" to uploadResult.url, "duration" to Medias.fromFile(audioPath)
                    .durationUs.div(1_000_000F))
            ))

            val taskInfo = submitTask(jsonBody).data

            if (taskInfo == null) {
                ToastUtils.showLong("提交任务异常")
                setLoadingDialog(false)
                return@highBurningInterface
            }

            // 保存配置文件
            val file = FileManager.getTaskConfigFile(taskInfo.id)

            // The first video's dimensions define the coordinate space into which subtitleArea is
            // normalized.
            val video: String = videoAdapter.data.filterNotNull().firstOrNull()?.video ?: run {
                ToastUtils.showLong("视频文件异常，请重新选择视频")
                setLoadingDialog(false)
                return@highBurningInterface
            }

            // Only the first video stream's dimension is read; missing AV info aborts the submit.
            val streamDimension = NvsStreamingContext.getAVInfoFromFile(video, 0)
                ?.getVideoStreamDimension(0) ?: run {
                ToastUtils.showLong("视频文件异常，请重新选择视频")
                setLoadingDialog(false)
                return@highBurningInterface
            }

            val videos: List<String> = videoAdapter.data.filterNotNull().map { it.video }
            val subtitleRatioArea =
                AreaUtils.mapView2Uniform(subtitleArea, streamDimension.width, streamDimension.height)

            // The config starts with an empty subtitle list and resolution 720 when no size is
            // chosen.
            val highBurningConfig = HighBurningConfig(
                videoList = videos,
                subtitleArea = subtitleRatioArea,
                subtitleList = mutableListOf(),
                captionProperty = captionProperty,
                resolution = viewModel.videoSize.value ?: 720,
                dupId = viewModel.deduplicationModeId.value
            )
            // The config is written before polling, so a file for this task id exists even if
            // polling stops early.
            file.writeText(Gson().toJson(highBurningConfig))

            // Up to 10 polls with a 3 s delay before each, about 30 s in all.
            var count = 0

            // 轮询任务，然后获取字幕
            while (count < 10) {
                delay(3000)
                // A detail response without data stops polling quietly; the page stays open.
                val info = getTaskDetail(taskInfo.id).data ?: run {
                    setLoadingDialog(false)
                    return@highBurningInterface
                }

                // 等于2，则代表请求成功
                if (info.status == 2) {
                    // Subtitles are parsed from the first audio's oriRoleCaption, and a missing
                    // value parses as an empty list.
                    val subtitles: List<Subtitle> =
                        Gson().fromJson(info.audios.getOrNull(0)?.oriRoleCaption ?: "[]",
                            object : TypeToken<List<Subtitle>>() {}.type)
                    // The saved file is overwritten with the subtitled config, and the same JSON
                    // is passed to the next screen together with the task id.
                    val config = highBurningConfig.copy(subtitleList = subtitles.toMutableList())
                    file.writeText(Gson().toJson(config))
                    val intent = Intent(this@HighBurningConfigActivity, SubtitleFilterActivity::class.java)
                    intent.putExtra("id", taskInfo.id)
                    intent.putExtra("config", Gson().toJson(config))
                    startActivity(intent)

                    // 关闭当前页面
                    finish()
                    return@highBurningInterface
                }
                // Statuses above 10 show a failure toast and keep the page; any other status of 2
                // or more that reaches here ends polling and closes the page.
                if (info.status > 10) {
                    setLoadingDialog(false)
                    ToastUtils.showLong("任务失败")
                    return@highBurningInterface
                }
                if (info.status >= 2) {
                    setLoadingDialog(false)
                    ToastUtils.showLong("以转为后台处理，请到个人中心的任务列表中查看进度")
                    finish()
                    return@highBurningInterface
                }
                // Only statuses below 2 reach this point and lead to another poll.
                count++
            }

            // 超时判断
            setLoadingDialog(false)
            // After 10 polls without a final status, the page closes with the same
            // background-processing notice.
            ToastUtils.showLong("以转为后台处理，请到个人中心的任务列表中查看进度")
            finish()
        }
    }

    companion object {
        private const val TAG = "HighBurningConfigActivity"
    }
}
