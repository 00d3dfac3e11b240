/*
 * Screen where the user brings in a video from local storage or a link, picks dedup, subtitle-area
 * and translation or dubbing options, sees the coin price and submits a recreation task.
 * videoPathLiveData holds the chosen video as a readable absolute path. Its observer switches the
 * import panels and refreshes the price. commit checks the duration and the coin balance, packs
 * the options from the adapters, switches and cropArea into a RecreationConfig JSON body, and
 * hands it to submitTask. After a successful submit, the video is copied into task storage and the
 * task center opens. initData loads the coin rate and the duration limit, which later picker, trim
 * and price calls read.
 */
package com.calvirix.video_recreation.ui

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.Medias
import com.calvirix.common.UserKVOwner
import com.calvirix.common.bean.HttpException
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.editor.VideoCropMainActivity
import com.calvirix.guide.GuideVideoActivity
import com.calvirix.link_download.DownloadByLinkInstance
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.calvirix.video_recreation.R
import com.calvirix.video_recreation.videoRecreationInterface
import com.calvirix.video_recreation.adapter.MultiTextSelectorAdapter
import com.calvirix.video_recreation.adapter.SingleTextSelectorAdapter
import com.calvirix.video_recreation.bean.Constant
import com.calvirix.video_recreation.bean.RecreationConfig
import com.calvirix.video_recreation.databinding.VideoRecreationActMainBinding
import com.calvirix.video_recreation.util.FileManager
import com.calvirix.video_recreation.util.ProtocolUtils
import com.calvirix.videotrim.VideoTrimActivity
import com.calvirix.voice_actor_selector.VoiceActorBean
import com.calvirix.voice_actor_selector.VoiceActorDialog
import com.meicam.sdk.NvsStreamingContext
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * Each collapsible panel keeps its own expanded flag. cropArea, captionStyleId and
 * selectedVoiceActor gather choices that are only read when commit builds the request.
 */
class VideoRecreationActivity : BaseActivity<VideoRecreationActMainBinding>() {

    companion object {
        const val VIDEO_DURATION_MIN_SECONDS = 30
        /**
         * Fallback upper bound used when the server sends no duration. It is one second below five
         * minutes, which fits the minutes * 60 - 1 rule in initData.
         */
        const val VIDEO_DURATION_MAX_SECONDS = 299 // 4分59秒
    }

    /**
     * These three flags track whether each option panel is open. Each toggle function flips its
     * flag and sets the arrow rotation and detail visibility to match.
     */
    private var smartDupExpanded = false
    private var smartRemoveSubtitleExpanded = false
    private var transVideoVoiceExpanded = false
    /**
     * Null means the user never picked an actor. Both the dialog and commit then fall back to
     * VoiceActorBean.defaultBean.
     */
    private var selectedVoiceActor: VoiceActorBean? = null

    override fun getLayoutId(): Int {
        return R.layout.video_recreation_act_main
    }

    override fun initData() {
        videoRecreationInterface {
            getAiTaskPrice().data?.let {
                // This only runs when the response has data. A missing price field keeps 500, and
                // a missing response keeps the field's earlier value.
                coinsPerMinute = it.ghostCutTaskCoinPrice ?: 500
                updatePriceText()
            }
        }

        videoRecreationInterface {
            getDurationConfig().data?.let {
                // The server value is in minutes and is turned into seconds minus one. For
                // example, 10 minutes gives 599 seconds. A null value falls back to 299.
                maxDurationSeconds = it.ghostCutDuration?.let { minutes -> minutes * 60 - 1 }
                    ?: VIDEO_DURATION_MAX_SECONDS
                updateDurationHint()
            }
        }
    }

    override fun initView() {

        // Each init wires its panel's header toggle, its example dialog and the logic for its
        // checker icon.
        initSmartDup()
        initSmartRemoveSubtitle()
        initTransVideoVoice()

        ProtocolUtils.initAIService(binding.tvAiService)

        binding.back.onClick {
            finish()
        }

        binding.tvLocalVideo.onClickNoAnim {
            selectLocalVideo()
        }

        binding.tvLink.onClickNoAnim {
            downloadVideoByLink()
        }

        binding.tvLink.visibility = View.VISIBLE

        binding.tvGuide.onClickNoAnim {
            val extra = Bundle()
            extra.putInt("videoResId", com.calvirix.common.R.raw.common_commentary_guide)
            toActivity(GuideVideoActivity::class.java, extra)
        }

        binding.tvReselectVideo.onClickNoAnim {
            // Clearing the path makes the observer show the import panel again, because
            // TextUtils.isEmpty(null) is true.
            videoPathLiveData.value = null
        }

        // LiveData delivers the initial "" once the activity starts, so the import panel is
        // visible from the first frame.
        videoPathLiveData.observe(this) {
            onVideoPathChanged(it)
        }

        binding.ivCreateBg.onClickNoAnim {
            commit()
        }
    }

    /**
     * A null or empty path means there is no video. Either way the price is recomputed, because it
     * depends on the current duration.
     */
    private fun onVideoPathChanged(path: String?) {
        if (TextUtils.isEmpty(path)) {
            binding.llImportVideo.visibility = View.VISIBLE
            binding.llImportVideoSuccess.visibility = View.GONE
        } else {
            binding.llImportVideo.visibility = View.GONE
            binding.llImportVideoSuccess.visibility = View.VISIBLE
            binding.tvVideoName.text = FileUtils.getFileName(videoPathLiveData.value)
        }
        updatePriceText()
    }

    private fun selectLocalVideo() {
        val bundle = Bundle()
        bundle.putInt("mimeType", 4)
        // The bundle keys and values are read by SelectMediaActivity. The duration bounds are
        // passed in milliseconds.
        bundle.putBoolean("needTrim", true)
        bundle.putBoolean("onlyResultRef", true)
        bundle.putLong("minVideoDuration", VIDEO_DURATION_MIN_SECONDS * 1000L)
        // The limit is read when the user clicks, so a duration config that has already loaded
        // takes effect.
        bundle.putLong("maxVideoDuration", maxDurationSeconds * 1000L)
        lifecycleScope.launch {
            val res = toActivityWaitResult(SelectMediaActivity::class.java, extras = bundle)
            if (res.resultCode == RESULT_OK && res.data != null) {
                // A result without mediaPath ends the coroutine silently, and the current video
                // stays.
                val videoPath = res.data?.getStringExtra("mediaPath") ?: return@launch
                applyVideoPath(videoPath)
            }
        }
    }

    /**
     * Turns a picker or trim result into a readable local path, or null. content and file URIs are
     * copied into the temp cache dir, and the copy's path is returned. Any other string is treated
     * as a plain path, for example "/sdcard/a.mp4" has no scheme, and it must exist and be
     * readable.
     */
    private fun resolveVideoPath(videoRef: String): String? {
        if (videoRef.isBlank()) return null
        val uri = videoRef.toUri()
        // The scheme is lowercased, so "FILE" or "Content" also match.
        val scheme = uri.scheme?.lowercase(Locale.getDefault())
        return when (scheme) {
            "content", "file" -> {
                val copied = UriExtUtils.copyUri2Cache(uri, FileManager.getTempCacheDir())
                copied?.absolutePath
            }

            else -> {
                val file = File(videoRef)
                if (file.exists() && file.canRead()) {
                    file.absolutePath
                } else {
                    null
                }
            }
        }
    }

    /**
     * This is the shared entry for picker and trim results. If the path can't be resolved, the
     * user sees a toast and the earlier video stays selected.
     */
    private fun applyVideoPath(videoPath: String) {
        val localVideoPath = resolveVideoPath(videoPath)
        if (localVideoPath.isNullOrBlank()) {
            ToastUtils.showLong("无法读取该视频，请重新选择")
            return
        }
        LogUtils.d("选择了视频:$videoPath -> $localVideoPath")
        // Setting the value makes the observer update the panels and the price.
        videoPathLiveData.value = localVideoPath
    }

    private val accountProviderLazy: Lazy<AccountProvider> =
        ModuleProviderLazy(AccountProvider::class.java)

    /**
     * The providers resolve lazily through ModuleProviderLazy on first use, here when the user
     * lacks coins or a submit succeeds.
     */
    private val accountProvider by accountProviderLazy

    private val mainProviderLazy: Lazy<MainProvider> =
        ModuleProviderLazy(MainProvider::class.java)

    val mainProvider by mainProviderLazy

    private fun commit() {

        // The stat is recorded on every tap, before any validation.
        Stats.create(ModuleStats::class.java).commitDupByBackend()

        val videoPath = videoPathLiveData.value
        // The duration is treated as milliseconds everywhere below. A null path, a failed read or
        // zero duration stops the submit.
        val duration = videoPath?.let { Medias.getDurationMp(it) }
        if (videoPath == null || duration == null || duration == 0L) {
            ToastUtils.showLong("请先选择有效视频")
            return
        }
        // The loading dialog opens before the coin check, so the shortfall branch has to close it.
        setLoadingDialog(true)

        val allCoins = UserKVOwner.userInfo?.allCoins ?: 0

        // Full minutes times the rate, plus one more minute when the remainder is over 1 ms. For
        // example, 90,500 ms at 500 per minute gives 1*500 + 500 = 1000.
        val coinsCost =
            (duration / 1000 / 60) * coinsPerMinute + if (duration % (1000 * 60) > 1) coinsPerMinute else 0
        if (allCoins < coinsCost) {
            setLoadingDialog(false)
            ToastUtils.showLong("积分不足")
            // VIP users go straight to the coin page. Other users get the not-enough-coin dialog.
            if (UserKVOwner.isVip) {
                // 会员
                accountProvider.toCoinPage()
            } else {
                // 非会员
                NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
            }
            return
        }

        lifecycleScope.launch {
            setLoadingDialog(true, "提交任务")
            val body = JsonBody().apply {
                val gson = Gson()

                // digitNum is null when no single option is picked. destroyPct is the list of
                // texts of the ticked multi options, and it is empty when none are ticked.
                val digitNum = singleChoiceAdapter.selectId?.toString()
                val destroyPct = multiChoiceAdapter.data.filter { it.selected }.map { it.text }
                val addSubtitleTg = binding.transVideoVoice.genSubtitle.isChecked
                val subtitleStyle = captionStyleId
                val translateToAudio = binding.transVideoVoice.aiDubSwitcher.isChecked
                // thirdId of the chosen actor, or of the default one, is sent even when dubbing is
                // switched off.
                val translateToAudioTimbre = (selectedVoiceActor ?: VoiceActorBean.defaultBean).thirdId
                // This is an empty Rect unless a subtitle area came back from the crop screen.
                val cropConfig = cropArea

                // The arguments are positional, so their order must match the RecreationConfig
                // constructor.
                val params = RecreationConfig(
                    digitNum,
                    destroyPct,
                    addSubtitleTg,
                    subtitleStyle,
                    translateToAudio,
                    translateToAudioTimbre,
                    cropConfig,
                    ""
                )

                val paramsJson = gson.toJson(params)
                putParam("params", paramsJson)
                // Seconds as a float. For example, 90,500 ms is sent as 90.5.
                putParam("duration", duration / 1000f)
            }
            // submitTask's onFinally closes the loading dialog that was opened above.
            submitTask(body, videoPath)
        }

    }

    // 智能去重 “--------------------------------------------------------------------------------
    private val singleChoiceAdapter = SingleTextSelectorAdapter()
    /**
     * Together with singleChoiceAdapter, this is the only store of the dedup choices. commit reads
     * selectId and the selected flags straight from them.
     */
    private val multiChoiceAdapter = MultiTextSelectorAdapter()

    /**
     * Expanded shows the arrow at -90 degrees with the details visible. Collapsed shows it at 90
     * degrees with the details gone.
     */
    private fun toggleSmartDup() {
        smartDupExpanded = !smartDupExpanded
        if (smartDupExpanded) {
            binding.smartDup.titleArrow.rotation = -90f
            binding.smartDup.optionDetail.visibility = View.VISIBLE
        } else {
            binding.smartDup.titleArrow.rotation = 90f
            binding.smartDup.optionDetail.visibility = View.GONE
        }
    }

    private fun initSmartDup() {
        binding.smartDup.titleLayout.onClickNoAnim {
            toggleSmartDup()
        }

        binding.smartDup.singleChoiceList.adapter = singleChoiceAdapter
        binding.smartDup.multiChoiceList.adapter = multiChoiceAdapter

        binding.smartDup.example.onClickNoAnim {
            DupExampleDialog.getInstance(
                "视频去重",
                "通过修改md5、速度调整、时间拉伸、应用特效、帧抽取等，以实现视频去重和内容处理。请注意，为了避免版权纠纷，使用此产品前请确保您拥有相关原始素材的合法权利。",
            ).show(
                supportFragmentManager, "example"
            )
        }

        // The adapters are attached first and then filled from the fixed Constant lists.
        singleChoiceAdapter.setList(Constant.duplicationSingleItems)
        multiChoiceAdapter.setList(Constant.duplicationMultiItems)

        // 刷新勾选状态的方法
        val refreshDupCheckStatus = {
            val singleSelected = singleChoiceAdapter.selectId != null
            val multiSelected = multiChoiceAdapter.data.any { it.selected }
            binding.smartDup.titleChecker.setImageResource(
                if (singleSelected || multiSelected) {
                    R.drawable.video_recreation_checked_blue
                } else {
                    R.drawable.video_recreation_draft_uncheck
                }
            )
        }

        // Any change in either list recomputes the header icon. It turns blue if a single option
        // or any multi option is selected.
        singleChoiceAdapter.optionChangedListener = { refreshDupCheckStatus() }
        multiChoiceAdapter.optionChangedListener = { refreshDupCheckStatus() }
    }

    // 智能去文字 “--------------------------------------------------------------------------------

    private fun selectSubtitleArea(videoPath: String, callback: () -> Unit) {
        // Opens the crop screen in info-only mode with a default area near the bottom of the
        // frame. The returned Rect is stored in cropArea. callback runs after any return except an
        // OK result with no cropArea.
        val bundle = Bundle()
        bundle.putString("videoUri", Uri.parse(videoPath).toString())
        bundle.putBoolean("justInfo", true)
        bundle.putInt("selectAreaMinSize", 25)
        bundle.putString("titleName", "选择字幕位置")

        // If the stream info can't be read, the method returns without opening the screen or
        // running callback.
        val avInfo = NvsStreamingContext.getAVInfoFromFile(videoPath, 0) ?: return
        val videoRect = avInfo.getVideoStreamDimension(0)
        // Worked example for a 1080x1920 video at a density where 100dp is 300px: the area is left
        // 100, top 1920-300-200=1420, right 980, bottom 1720.
        bundle.putParcelable(
            "selectedArea", Rect(
                100,
                videoRect.height - SizeUtils.dp2px(100f) - 200,
                videoRect.width - 100,
                videoRect.height - 200
            )
        )

        lifecycleScope.launch {
            val res = toActivityWaitResult(VideoCropMainActivity::class.java, extras = bundle)
            if (res.resultCode == RESULT_OK) {
                val cropArea = res.data?.getParcelableExtra<Rect>("cropArea") ?: return@launch
                this@VideoRecreationActivity.cropArea = cropArea
            }
            callback()
        }
    }

    private fun toggleSmartRemoveSubtitle() {
        smartRemoveSubtitleExpanded = !smartRemoveSubtitleExpanded
        if (smartRemoveSubtitleExpanded) {
            binding.smartRemoveSubtitle.titleArrow.rotation = -90f
            binding.smartRemoveSubtitle.optionDetail.visibility = View.VISIBLE
        } else {
            binding.smartRemoveSubtitle.titleArrow.rotation = 90f
            binding.smartRemoveSubtitle.optionDetail.visibility = View.GONE
        }
    }

    /**
     * Link downloads pass through here, so they get the same 30-second minimum and server maximum
     * as local picks. The result then goes through applyVideoPath.
     */
    private fun trimVideo(videoPath: String) {
        // 跳转裁剪页，把视频时长限制在允许范围内
        val bundle = Bundle()
        bundle.putBoolean("noTrimIfNoChanged", true)
        bundle.putString("videoUri", UriUtils.file2Uri(File(videoPath)).toString())
        bundle.putLong("minTime", 30 * 1000L)
        bundle.putLong("maxTime", maxDurationSeconds * 1000L)

        lifecycleScope.launch {
            val res = toActivityWaitResult(VideoTrimActivity::class.java, extras = bundle)
            // Cancelling or returning no data keeps whatever video was already selected.
            if (res.resultCode != RESULT_OK || res.data == null) return@launch

            val trimVideoPath = res.data?.getStringExtra("trimVideoPath") ?: return@launch
            applyVideoPath(trimVideoPath)
        }

    }

    /**
     * android.graphics.Rect.isEmpty is true when the width or height is not positive. The default
     * Rect() therefore shows as unchecked until an area is returned.
     */
    private fun initSmartRemoveSubtitle() {
        fun refreshRemoveSubtitleCheck() {
            binding.smartRemoveSubtitle.titleChecker.setImageResource(
                if (!cropArea.isEmpty) {
                    R.drawable.video_recreation_checked_blue
                } else {
                    R.drawable.video_recreation_draft_uncheck
                }
            )
        }

        binding.smartRemoveSubtitle.apply {
            titleLayout.onClickNoAnim {
                toggleSmartRemoveSubtitle()
            }

            removeSubtitleType.onClickNoAnim(3000) {
                val videoPath = videoPathLiveData.value
                // The default area is derived from the video's dimensions, so a video must be
                // chosen first.
                if (videoPath.isNullOrEmpty()) {
                    ToastUtils.showLong("请先选择视频")
                    return@onClickNoAnim
                }

                selectSubtitleArea(videoPath) {
                    refreshRemoveSubtitleCheck()
                }
            }

            example.onClickNoAnim {
                DupExampleDialog.getInstance(
                    "智能去文字",
                    "程序会自动识别并擦除视频画面中的文字元素。此外，可使用视频擦除功能自由调整擦除区域，设置保护区域或指定擦除区域。文字处理变得如此简单!"
                ).show(
                    supportFragmentManager, "example"
                )
            }
        }

    }

    // 翻译视频语音 “--------------------------------------------------------------------------------
    private fun toggleTransVideoVoice() {
        transVideoVoiceExpanded = !transVideoVoiceExpanded
        if (transVideoVoiceExpanded) {
            binding.transVideoVoice.apply {
                titleArrow.rotation = -90f
                optionDetail.visibility = View.VISIBLE
            }
        } else {
            binding.transVideoVoice.apply {
                titleArrow.rotation = 90f
                optionDetail.visibility = View.GONE
            }
        }
    }

    /**
     * The caption style id defaults to "样式1" and is replaced by the dialog. It is sent as
     * subtitleStyle.
     */
    private var captionStyleId = "样式1"

    private fun initTransVideoVoice() {
        fun refreshTransVideoCheck() {
            val genSubtitle = binding.transVideoVoice.genSubtitle
            val aiDubSwitcher = binding.transVideoVoice.aiDubSwitcher
            binding.transVideoVoice.titleChecker.setImageResource(
                if (genSubtitle.isChecked || aiDubSwitcher.isChecked) {
                    R.drawable.video_recreation_checked_blue
                } else {
                    R.drawable.video_recreation_draft_uncheck
                }
            )
        }

        binding.transVideoVoice.apply {
            titleLayout.onClickNoAnim { toggleTransVideoVoice() }

            captionStyle.onClickNoAnim {
                // The dialog opens on the current id. On a pick it stores the new id and loads the
                // style picture into the captionStyle view as a preview.
                CaptionStyleDialog.getInstance(captionStyleId) { id, pic ->
                    captionStyleId = id
                    Glide.with(this@VideoRecreationActivity).load(pic)
                        .into(binding.transVideoVoice.captionStyle)
                }.also {
                    it.show(supportFragmentManager, "captionStyle")
                }
            }
            aiDubActor.onClickNoAnim {
                // The chosen actor's name is shown on the button. Its thirdId is what commit
                // sends.
                VoiceActorDialog.getInstance(selectedVoiceActor ?: VoiceActorBean.defaultBean) {
                    selectedVoiceActor = it
                    binding.transVideoVoice.aiDubActor.text = it.name
                }.show(supportFragmentManager, "voiceActor")
            }

            // Both switches share one refresh. The header is blue when either subtitle generation
            // or AI dubbing is on.
            genSubtitle.setOnCheckedChangeListener { _, _ ->
                refreshTransVideoCheck()
            }

            aiDubSwitcher.setOnCheckedChangeListener { _, _ ->
                refreshTransVideoCheck()
            }

            example.onClickNoAnim {
                DupExampleDialog.getInstance(
                    "翻译视频语音",
                    "本功能通过识别原视频中 「语音」并生成翻译字慕，支持对翻译后字幕AI配音，自动完成画面+字幕+语音对产。不同语种的语速不一，可能会增加视频时长。在手机和电脑端均可以调整字幕内容和字幕样式，电脑端可下载SRT字幕文件。"
                ).show(
                    supportFragmentManager, "example"
                )
            }
        }
    }

    /**
     * The rate per minute stays 500 until the price config arrives. It is read by both
     * updatePriceText and commit.
     */
    private var coinsPerMinute: Int = 500

    private var cropArea = Rect()

    /**
     * Starts as "" rather than null. The observer treats both as meaning there is no video.
     */
    private val videoPathLiveData = MutableLiveData("")


    /**
     * With no readable duration, only the hint is rewritten and tvPrice keeps its earlier text.
     * Otherwise the cost adds a minute when the remainder is at least 1000 ms. For example, 61,000
     * ms at 500 gives 1000, and 60,400 ms gives 500.
     */
    private fun updatePriceText() {
        val currentPath = videoPathLiveData.value
        val duration = currentPath?.takeIf { it.isNotBlank() }?.let { Medias.getDurationMp(it) }
        val allCoins = UserKVOwner.userInfo?.allCoins ?: 0

        if (duration == null) {
            binding.priceHint.text = String.format(
                Locale.getDefault(),
                "*创作时长按分钟消耗积分，%d积分/分钟，不足一分钟按一分钟计算。当前剩余%d积分",
                coinsPerMinute,
                allCoins
            )
            return
        }

        val coinsCost =
            (duration / 1000 / 60) * coinsPerMinute + if (duration % (1000 * 60) >= 1000) coinsPerMinute else 0
        binding.tvPrice.text = String.format(Locale.getDefault(), "本次创作需消耗%d积分", coinsCost)
        binding.priceHint.text = String.format(
            Locale.getDefault(),
            "*创作时长按分钟消耗积分，%d积分/分钟，不足一分钟按一分钟计算。当前剩余%d积分",
            coinsPerMinute,
            allCoins
        )
    }

    private fun updateDurationHint() {
        // Whole minutes are shown through integer division. For example, 299 seconds shows as 4.
        binding.inputDurationHint.text = String.format(
            Locale.getDefault(),
            "请导入%d秒至%d分钟包含人声的视频",
            VIDEO_DURATION_MIN_SECONDS,
            maxDurationSeconds / 60
        )
    }


    private var maxDurationSeconds: Int = VIDEO_DURATION_MAX_SECONDS

    /**
     * Recomputes the price from the current UserKVOwner balance each time the screen comes back to
     * the front, for example after the coin page.
     */
    override fun onResume() {
        super.onResume()
        updatePriceText()
    }

    private fun submitTask(body: JsonBody, video: String) {

        videoRecreationInterface(onError = {
            if (it is HttpException) {
                // Only codes 10009 and 10007 get handling here. The loading dialog is closed in
                // onFinally whatever the outcome.
                when (it.baseBean.code) {
                    "10009" -> {
                        NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
                    }

                    "10007" -> {
                        accountProvider.toCoinPage()
                    }
                }
            }
        }, onFinally = {
            setLoadingDialog(false)
        }) {
            // The one-argument call resolves to the request method of the interface receiver, not
            // to this two-argument function.
            val responseTask = submitTask(body).data
            if (responseTask != null) {
                val file = File(video)
                // applyVideoPath stores a local absolute path, so this branch is the usual one.
                // The else branch treats the string as a URI, copies it into the cache and moves
                // the copy.
                if (file.exists()) {
                    // The local video is stored under the returned task id, so the task center can
                    // find it by that id.
                    FileUtils.copy(file, FileManager.getTaskVideo(responseTask.id))
                } else {
                    val uri = video.toUri()
                    val copyFile = UriExtUtils.copyUri2Cache(uri, FileManager.getTempCacheDir())
                    Log.w("VideoRecreation", "submitTask: $video -> $copyFile")
                    FileUtils.move(copyFile, FileManager.getTaskVideo(responseTask.id))
                }

                ToastUtils.showLong("提交任务成功")

                // The task center opens with the DUP_DE_WEIGHT value, and then this screen closes.
                mainProvider.toTaskCenter(TaskHistoryType.DUP_DE_WEIGHT.value)
                finish()
            } else {
                ToastUtils.showLong("提交失败")
            }
        }
    }

    /**
     * The link dialog drives the loading dialog through the first callback. The downloaded path
     * goes to trimVideo rather than straight to applyVideoPath, so the duration limits apply.
     */
    private fun downloadVideoByLink() {
        DownloadByLinkInstance.show(
            supportFragmentManager,
            { show, msg ->
                setLoadingDialog(show, msg)
            }) {
            trimVideo(it)
        }
    }
}
