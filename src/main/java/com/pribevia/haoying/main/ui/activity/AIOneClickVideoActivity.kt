/*
 * Drives a screen that starts an AI video project from one of three tabs: a text prompt, a remix
 * of an imported video, or manual input handed to the storyboard screen. The projectType extra
 * chooses between the default mode and an AI drama mode, which changes the default size, the
 * prompt limit and the visible controls, and adds a required style picker. In the remix tab the
 * primary button works in two steps: the first press extracts the video's audio, uploads it and
 * fetches subtitles into captionText, and the next press submits those subtitles as the prompt.
 * Submission builds a JsonBody from the prompt, size, voice and duration controls and passes it to
 * SubmitTaskAction through aiOneClickFilmApi. Panel enablement and the button label are recomputed
 * through refreshPanelState whenever the tab, the video or the captions change.
 */
package com.pribevia.haoying.main.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.AiDramaStyleAdapter
import com.pribevia.haoying.main.bean.AiVoiceConfig
import com.pribevia.haoying.main.bean.DeCompressVideoSetting
import com.pribevia.haoying.main.bean.NovelVoiceRoleBean
import com.pribevia.haoying.main.bean.OneClickStoryboard
import com.pribevia.haoying.main.bean.ResponseAiDramaStyle
import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.bean.ResponseVideoToScriptDetail
import com.pribevia.haoying.main.bean.SubtitleCaption
import com.pribevia.haoying.main.bean.buildOneClickFilmNavigation
import com.pribevia.haoying.main.bean.toStoryboard
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickVideoBinding
import com.pribevia.haoying.main.net.aiOneClickFilmApi
import com.pribevia.haoying.main.net.videoToScriptApi
import com.pribevia.haoying.main.ui.dialog.AINovelVoiceRoleDlg
import com.pribevia.haoying.main.ui.dialog.decompress.AIDeCompressVideoSettingDlg
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.AiSize
import com.pribevia.haoying.main.vm.AiDeCompressVideoModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.Medias
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.high_burning_cutting.bean.Subtitle
import com.calvirix.link_download.DownloadByLinkInstance
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.transfer_file.UploadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Most screen state lives in plain fields. The voice configuration is the exception: it is held in
 * the voiceConfig LiveData of AiDeCompressVideoModel and copied into the voice label by an
 * observer.
 */
class AIOneClickVideoActivity : BaseActivity<MainActivityAiOneClickVideoBinding>() {

    companion object {
        /**
         * Intent extra key read once by projectType. The value "ai_drama" switches the screen into
         * AI drama mode, and any other or missing value keeps the default flow.
         */
        const val ARG_PROJECT_TYPE = "projectType"
    }

    override fun getLayoutId(): Int = R.layout.main_activity_ai_one_click_video

    /**
     * Falls back to "one_click_film" when the extra is absent. The value is carried into manual
     * storyboards and is also sent as projectType in AI drama requests.
     */
    internal val projectType by lazy { intent.getStringExtra(ARG_PROJECT_TYPE) ?: "one_click_film" }
    internal val isAiDrama by lazy { projectType == "ai_drama" }
    private val aiDramaStyleAdapter by lazy { AiDramaStyleAdapter() }
    private val viewModel by viewModels<AiDeCompressVideoModel>()

    /**
     * Read by the button handler, isRemixVideoMissing and buildCreateBody. Changing it through
     * switchTab keeps the panel visibility and the button label consistent with it.
     */
    internal var currentTab = ComposeTab.ONE_CLICK
    /**
     * Holds a file path or a content: URI string for the imported video. Null or blank means no
     * video, which disables the shared settings in the remix tab.
     */
    internal var videoPath: String? = null
    /**
     * Subtitles joined into one line with Chinese commas. A remix submission sends this as its
     * prompt, and whether it is blank decides if the next primary press extracts or submits.
     */
    private var captionText = ""
    /**
     * Numbered, newline-separated subtitles shown in tvRemixCaption. It is always set and cleared
     * together with captionText.
     */
    private var remixCaption = ""
    /**
     * Starts at 4:3. AI drama mode replaces it with 9:16 in initDefaultSettings, before the label
     * is first drawn.
     */
    private var videoSetting = DeCompressVideoSetting(AiSize.Size_4_3, false)
    /**
     * Lazy because binding can only be used once the layout is inflated. List order matters: the
     * first view is the fallback when no option is marked as selected.
     */
    private val durationViews by lazy {
        listOf(
            binding.optDuration10,
            binding.optDuration15,
            binding.optDuration30,
            binding.optDuration40,
            binding.optDuration50,
            binding.optDuration60
        )
    }

    override fun initView() {
        // Both gates run before any listener is bound. A disabled feature therefore only opens
        // ComingSoonActivity and closes this screen.
        if (!isAiDrama && !ProductConfig.isOneClickFilmEnabled()) {
            toActivity(ComingSoonActivity::class.java)
            finish()
            return
        }
        if (isAiDrama && !ProductConfig.isAiDramaEnabled()) {
            toActivity(ComingSoonActivity::class.java)
            finish()
            return
        }
        binding.titlebar.setInfo(TitleBarInfo(if (isAiDrama) "AI 漫剧" else "一键成片"))
        binding.titlebar.headerButtonLeft.onClick { finish() }
        // Runs before updateSettingText and switchTab below, so the 9:16 size, the tab name and
        // the prompt limit are already in place when they are first shown.
        if (isAiDrama) initDefaultSettings()

        binding.tabOneClick.onClick { switchTab(ComposeTab.ONE_CLICK) }
        binding.tabRemake.onClick { switchTab(ComposeTab.REMAKE) }
        binding.tabManual.onClick { switchTab(ComposeTab.MANUAL) }
        val clipboardHelper = ClipboardHelper(this)
        binding.tvPaste.onClick(PasteClipboardAction(clipboardHelper, this))
        binding.tvClear.onClick { binding.etPrompt.setText("") }
        // The counter's denominator comes from getMaxPromptLength. For example, 12 characters in
        // AI drama mode show as "12/1500".
        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                binding.tvCharCount.text = "${editable?.length ?: 0}/${getMaxPromptLength()}"
            }
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.btnLocalUpload.onClick { pickLocalVideo() }
        binding.btnLinkExtract.onClick { pickVideoByLink() }
        // Tapping the selected-video card reopens the picker. A new pick replaces the video and
        // clears its captions.
        binding.llVideoSelected.onClick { pickLocalVideo() }
        bindRemixCaptionScroll()
        binding.rlSetting.onClick {
            // Blocks the settings dialog only in the remix tab while no video is imported. The
            // other tabs never need a video.
            if (isRemixVideoMissing()) {
                MyToast.showShort("请先导入原视频")
                return@onClick
            }
            openSetting()
        }
        binding.llVoiceRole.onClick {
            if (isRemixVideoMissing()) {
                MyToast.showShort("请先导入原视频")
                return@onClick
            }
            showVoiceRoleDialog()
        }
        // Keeps the voice label in step with every value the voice dialog writes into voiceConfig.
        viewModel.voiceConfig.observe(this) { result ->
            showVoiceRoleName(this, result)
        }
        initDurationGroup(durationViews)
        binding.btnAction.onClick {
            // The manual tab makes no network call. It only checks the style in AI drama mode and
            // then opens the storyboard page locally.
            if (currentTab == ComposeTab.MANUAL) {
                if (validateStyleSelection()) openStoryboard()
                return@onClick
            }
            // A coroutine is needed because buildCreateBody and the remix steps are suspend
            // functions. It is tied to the activity lifecycle, so leaving the screen cancels
            // pending work.
            lifecycleScope.launch {
                if (currentTab == ComposeTab.REMAKE) {
                    runPrimaryAction()
                } else {
                    // buildCreateBody has already shown a toast when it returns null, so invalid
                    // input stops here without sending anything.
                    val body = buildCreateBody() ?: return@launch
                    submitTask(body)
                }
            }
        }

        updateSettingText()
        switchTab(ComposeTab.ONE_CLICK)
        // AI drama mode hides the voice and duration controls and fetches its style list.
        // buildCreateBody also leaves out targetDurationSec in this mode.
        if (isAiDrama) {
            binding.llVoiceRole.visibility = View.GONE
            binding.tvDurationTitle.visibility = View.GONE
            binding.hsvDurationContainer.visibility = View.GONE
            requestAiDramaStyles()
        }
    }

    override fun initData() {}

    /**
     * The remix button works in two presses. With no captions yet it extracts them; otherwise it
     * submits them. This matches the label chosen by getActionButtonLabel.
     */
    internal suspend fun runPrimaryAction() {
        if (captionText.isBlank()) extractRemixScript() else submitRemixTask()
    }

    private suspend fun extractRemixScript() {
        // The finally block hides this dialog on every exit, including the early returns below and
        // cancellation.
        setLoadingDialog(true, "正在提取字幕")
        try {
            // uploadRemixAudioUrl has already shown its own toast when it returns null.
            val audioUrl = uploadRemixAudioUrl() ?: return
            val detail = requestVideoToScriptDetail(audioUrl) ?: run {
                MyToast.showShort("字幕提取失败，请稍后重试")
                return
            }
            val sourceText = buildSubtitleText(detail)
            val displayText = buildNumberedSubtitles(detail)
            // Requires both forms of the text, so captionText is never set without a matching
            // display text.
            if (sourceText.isBlank() || displayText.isBlank()) {
                MyToast.showShort("字幕提取结果为空")
                return
            }
            captionText = sourceText
            remixCaption = displayText
            // Showing the captions also switches the remix button label to its submit text, via
            // refreshPanelState.
            refreshImportPanel()
            MyToast.showShort("字幕提取完成")
        } finally {
            setLoadingDialog(false)
        }
    }

    /**
     * Turns the callback API into a suspend call: submits the video-to-script task and polls its
     * detail. Errors resume with null, and the isActive checks stop a resume after cancellation.
     */
    private suspend fun requestVideoToScriptDetail(audioUrl: String): ResponseVideoToScriptDetail? =
        suspendCancellableCoroutine { continuation ->
            videoToScriptApi(
                onError = VideoToScriptDetailErrorHandler(continuation),
                call = { pollVideoToScriptDetail(audioUrl, continuation) }
            )
        }

    private suspend fun submitRemixTask() {
        // Read once, so the prompt that is sent is the same text that passed the blank check, even
        // if captionText changes during the suspend call below.
        val captionSnapshot = captionText
        if (captionSnapshot.isBlank()) {
            MyToast.showShort("请先提取字幕")
            return
        }
        val body = buildCreateBody() ?: return
        body.putParam("prompt", captionSnapshot)
        submitTask(body)
    }

    internal fun submitTask(body: JsonBody) {
        // Shown here and hidden only in onFinally, so the dialog stays up until the API wrapper
        // finishes the call.
        setLoadingDialog(true)
        aiOneClickFilmApi(
            onError = { },
            onFinally = { setLoadingDialog(false) },
            // Creates the project, waits for its storyboard and opens the page for its state.
            call = { SubmitTaskAction(body, this@AIOneClickVideoActivity)(this) }
        )
    }

    private fun switchTab(tab: ComposeTab) {
        currentTab = tab
        val activeColor = ContextCompat.getColor(this, R.color.main_primary_blue)
        val normalColor = ContextCompat.getColor(this, R.color.main_text_dark)
        updateTabStyle(activeColor, normalColor, binding.tabOneClick, binding.indicatorOneClick, tab == ComposeTab.ONE_CLICK)
        updateTabStyle(activeColor, normalColor, binding.tabRemake, binding.indicatorRemake, tab == ComposeTab.REMAKE)
        updateTabStyle(activeColor, normalColor, binding.tabManual, binding.indicatorManual, tab == ComposeTab.MANUAL)

        // The import, compose and manual panels are mutually exclusive. The common config panel
        // stays visible in every tab.
        binding.panelImport.visibility = if (tab == ComposeTab.REMAKE) View.VISIBLE else View.GONE
        binding.panelCompose.visibility = if (tab == ComposeTab.ONE_CLICK) View.VISIBLE else View.GONE
        binding.panelManual.visibility = if (tab == ComposeTab.MANUAL) View.VISIBLE else View.GONE
        binding.panelCommonConfig.visibility = View.VISIBLE
        refreshPanelState()

        when (tab) {
            ComposeTab.ONE_CLICK -> {
                binding.btnAction.text = "创作分镜"
                binding.tvPriceHint.visibility = View.VISIBLE
            }
            ComposeTab.REMAKE -> {
                binding.btnAction.text = getActionButtonLabel()
                binding.tvPriceHint.visibility = View.GONE
            }
            ComposeTab.MANUAL -> {
                binding.btnAction.text = "下一步"
                binding.tvPriceHint.visibility = View.VISIBLE
            }
        }
        // The second refresh is needed after the when block. In the remix tab it replaces the
        // label just set with the import prompt when no video is present.
        refreshPanelState()
    }

    /**
     * The selected tab gets the active color, bold text and a visible indicator. The other tabs
     * get the normal color and a hidden indicator.
     */
    private fun updateTabStyle(activeColor: Int, normalColor: Int, tabView: TextView, indicator: View, selected: Boolean) {
        tabView.setTextColor(if (selected) activeColor else normalColor)
        tabView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        indicator.visibility = if (selected) View.VISIBLE else View.GONE
    }

    private fun refreshImportPanel() {
        // When captions are present, the import title and buttons hide, the caption text takes
        // their place, and the card drops its minimum height.
        val hasCaption = remixCaption.isNotBlank()
        binding.tvImportTitle.visibility = if (hasCaption) View.GONE else View.VISIBLE
        binding.llImportActions.visibility = if (hasCaption) View.GONE else View.VISIBLE
        binding.tvRemixCaption.visibility = if (hasCaption) View.VISIBLE else View.GONE
        binding.cardImport.minimumHeight = if (hasCaption) 0 else SizeUtils.dp2px(230f)

        // The caption area is a third of the screen height minus the card's vertical padding, but
        // never under 120dp. For example, a 2400px screen with 48px top and bottom padding gives
        // 800 - 96 = 704px.
        val captionAreaHeight = (ScreenUtils.getScreenHeight() / 3 - binding.cardImport.paddingTop - binding.cardImport.paddingBottom)
            .coerceAtLeast(SizeUtils.dp2px(120f))
        binding.tvRemixCaption.maxHeight = captionAreaHeight
        // The scrolling movement method lets the TextView scroll inside its capped height.
        // bindRemixCaptionScroll coordinates this with the outer scroll view.
        binding.tvRemixCaption.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvRemixCaption.text = remixCaption

        refreshPanelState()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindRemixCaptionScroll() {
        // Shared across the events of one gesture, so each move can compare against the previous Y
        // and get the drag direction.
        var lastY = 0f
        val scrollParent = binding.scrollContent
        binding.tvRemixCaption.setOnTouchListener { v, event ->
            val canScrollVertically = v.canScrollVertically(-1) || v.canScrollVertically(1)
            // Captions that fit need no inner scrolling, so the outer scroll view keeps its normal
            // interception.
            if (!canScrollVertically) {
                scrollParent.requestDisallowInterceptTouchEvent(false)
                return@setOnTouchListener false
            }

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = event.rawY
                    // Claiming the gesture on down stops the outer scroll view from taking it
                    // before the text can move.
                    scrollParent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaY = event.rawY - lastY
                    // At an edge the parent takes over. Dragging down (deltaY > 0) at the top, or
                    // up (deltaY < 0) at the bottom, releases interception so the page keeps
                    // scrolling.
                    val atTop = deltaY > 0 && !v.canScrollVertically(-1)
                    val atBottom = deltaY < 0 && !v.canScrollVertically(1)
                    scrollParent.requestDisallowInterceptTouchEvent(!(atTop || atBottom))
                    lastY = event.rawY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Released at the end of the gesture so later touches elsewhere are
                    // intercepted normally.
                    scrollParent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Let TextView process normally so it can scroll internally and user can read full content.
            false
        }
    }

    private fun refreshPanelState() {
        // Only the remix tab without a video dims and disables the shared controls. Every other
        // case enables them.
        val missingRemixVideo = isRemixVideoMissing()
        binding.panelCommonConfig.alpha = if (missingRemixVideo) 0.45f else 1f
        binding.llSetting.alpha = if (missingRemixVideo) 0.45f else 1f
        binding.rlSetting.isEnabled = !missingRemixVideo
        binding.llVoiceRole.isEnabled = !missingRemixVideo
        // Duration options are disabled too, and their click handler repeats the same check.
        for (view in durationViews) {
            view.isEnabled = !missingRemixVideo
        }
        updateRemixActionText(missingRemixVideo)
    }

    private fun isRemixVideoMissing(): Boolean {
        return currentTab == ComposeTab.REMAKE && videoPath.isNullOrBlank()
    }

    /**
     * Changes the label only in the remix tab. Other tabs keep the text set by switchTab.
     */
    private fun updateRemixActionText(requireVideo: Boolean) {
        if (currentTab == ComposeTab.REMAKE) {
            binding.btnAction.text = if (requireVideo) "请先导入视频" else getActionButtonLabel()
        }
    }

    private fun setSelectedVideo(path: String) {
        videoPath = path
        // Clears any captions from the previous video, so the next primary press extracts again.
        resetPromptState()
        binding.llVideoSelected.visibility = View.VISIBLE
        binding.tvVideoName.text = FileUtils.getFileName(path)
        // Duration is read synchronously. formatDuration shows "--:--" for a zero or negative
        // result.
        val durationMs = Medias.getDurationMp(path)
        binding.tvVideoDuration.text = String.format(Locale.getDefault(), "时长 %s", formatDuration(durationMs))
        lifecycleScope.launch {
            // Frame decoding runs on the IO dispatcher, and the bitmap, possibly null, is set back
            // on the main thread.
            val bitmap = withContext(Dispatchers.IO) { extractVideoFrame(path) }
            binding.ivVideoThumb.setImageBitmap(bitmap)
        }

        refreshPanelState()
    }

    /**
     * Returns the sync frame closest to 1s (1_000_000 microseconds). Strings starting with
     * content: are read as URIs through this context; any other string is read as a file path. Any
     * exception yields null, and the retriever is released in every case.
     */
    internal fun extractVideoFrame(path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            if (path.startsWith("content:")) {
                val uri = Uri.parse(path)
                retriever.setDataSource(this, uri)
            } else {
                retriever.setDataSource(path)
            }
            retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            null
        } finally {
            // Wrapped in runCatching so an error while releasing cannot replace the returned
            // value.
            runCatching { retriever.release() }
        }
    }

    private fun resetPromptState() {
        captionText = ""
        remixCaption = ""
        refreshImportPanel()
    }

    /**
     * Counts whole seconds only and drops the remaining milliseconds: 125900 ms gives 125 s, which
     * is 2 min 5 s, shown as "02:05". Minutes are not capped, so 3,600,000 ms gives "60:00".
     */
    private fun formatDuration(ms: Long): String {
        if (ms <= 0) return "--:--"
        val totalSec = ms / 1000
        val min = totalSec / 60
        val sec = totalSec % 60
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }

    private fun buildSubtitleText(detail: ResponseVideoToScriptDetail): String {
        // First source: each caption's text, or rt when text is null, trimmed. Blank lines are
        // dropped and the rest are joined with "，".
        val fromCaptions = detail.captions
            ?.mapNotNull { caption: SubtitleCaption -> (caption.text ?: caption.rt ?: "").trim().takeIf { it.isNotBlank() } }
            ?.takeIf { lines -> lines.isNotEmpty() }
            ?.joinToString("，")
        if (!fromCaptions.isNullOrBlank()) return fromCaptions

        // Fallback: oriRoleCaption is parsed as a JSON array of Subtitle and joined the same way.
        // If parsing throws, the raw string itself is used.
        val raw = detail.oriRoleCaption.orEmpty()
        val parsed = runCatching {
            Gson().fromJson(raw, Array<Subtitle>::class.java)
                ?.mapNotNull { sub -> sub.rt.trim().takeIf { it.isNotBlank() } }
                ?.joinToString("，")
                .orEmpty()
        }.getOrDefault(raw)

        // When both sources give a blank result it falls back to summary, and to an empty string
        // when summary is null too.
        return parsed.ifBlank { detail.summary.orEmpty() }
    }

    private fun buildNumberedSubtitles(detail: ResponseVideoToScriptDetail): String {
        // Numbers follow each caption's position in the original list, so skipped blank captions
        // leave gaps. For example, captions "a", " ", "b" give "1. a" and "3. b".
        val fromCaptions = detail.captions
            ?.mapIndexedNotNull { index: Int, caption: SubtitleCaption ->
                val number = index + 1
                "$number. ${(caption.text ?: caption.rt ?: "").trim()}"
                    .takeIf { line -> line.substringAfter(". ").isNotBlank() }
            }
            ?.takeIf { lines -> lines.isNotEmpty() }
            ?.joinToString("\n")
        if (!fromCaptions.isNullOrBlank()) return fromCaptions

        // Uses the same fallback order as buildSubtitleText and numbers each parsed Subtitle the
        // same way. A parse failure again yields the raw string, without numbers.
        val raw = detail.oriRoleCaption.orEmpty()
        val parsed = runCatching {
            Gson().fromJson(raw, Array<Subtitle>::class.java)
                ?.mapIndexedNotNull { index: Int, sub: Subtitle ->
                    "${index + 1}. ${sub.rt.trim()}".takeIf { line -> line.substringAfter(". ").isNotBlank() }
                }
                ?.joinToString("\n")
                .orEmpty()
        }.getOrDefault(raw)

        return parsed.ifBlank { detail.summary.orEmpty() }
    }

    private suspend fun uploadRemixAudioUrl(): String? {
        // The path is trimmed first, and a blank or missing path stops here with a toast.
        val sourcePath = videoPath?.trim().orEmpty()
        if (sourcePath.isBlank()) {
            MyToast.showShort("请先导入原视频")
            return null
        }

        // content: URIs are copied into the cache first, so that extractAudio receives a file
        // path.
        val realPath = if (sourcePath.startsWith("content:")) {
            UriExtUtils.copyUri2Cache(Uri.parse(sourcePath))?.absolutePath.orEmpty()
        } else {
            sourcePath
        }
        if (realPath.isBlank()) {
            MyToast.showShort("原视频读取失败")
            return null
        }

        // The timestamp in the name gives each extraction its own cache file.
        val audioSavePath = "${cacheDir.absolutePath}/one_click_remix_${System.currentTimeMillis()}.mp3"
        val ok = Medias.extractAudio(realPath, audioSavePath)
        if (!ok) {
            MyToast.showShort("提取原视频音频失败")
            return null
        }
        // Each failed step shows its own toast and returns null, which extractRemixScript treats
        // as a silent stop.
        val uploadResult = UploadUtils.upload(audioSavePath)
        if (uploadResult == null) {
            MyToast.showShort("上传音频失败，请检查网络")
            return null
        }
        return uploadResult.url
    }

    private fun initDefaultSettings() {
        videoSetting = DeCompressVideoSetting(AiSize.Size_9_16, false)
        binding.tabOneClick.text = "自动生成"
        binding.tabRemakeContainer.visibility = View.GONE
        // Only AI drama mode caps prompt input, and the cap equals getMaxPromptLength.
        binding.etPrompt.filters = arrayOf(InputFilter.LengthFilter(getMaxPromptLength()))
        binding.etPrompt.hint = "请输入你的创作要求，并输入视频时长要求，最高支持一分钟的视频。\n\n例如：给我生成一段一分钟的火锅店宣传视频"
        binding.tvCharCount.text = "0/${getMaxPromptLength()}"
        binding.tvPriceHint.text = "本次创作预计消耗800积分"
        binding.rvAiDramaStyles.visibility = View.VISIBLE
        binding.rvAiDramaStyles.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAiDramaStyles.adapter = aiDramaStyleAdapter
    }

    private fun initDurationGroup(views: List<TextView>) {
        // When an option is clicked, every option is reset to the normal background and grey text,
        // then the clicked one marks itself. Its dark text color is what
        // getSelectedDurationSeconds later reads as the selection.
        views.forEach { target ->
            target.onClick {
                if (isRemixVideoMissing()) {
                    MyToast.showShort("请先导入原视频")
                    return@onClick
                }
                views.forEach {
                    it.setBackgroundResource(R.drawable.main_bg_ai_text_video_option_normal)
                    it.setTextColor(ContextCompat.getColor(this, R.color.main_text_grey))
                }
                target.setBackgroundResource(R.drawable.main_bg_ai_text_video_option_selected)
                target.setTextColor(ContextCompat.getColor(this, R.color.main_text_dark))
            }
        }
    }

    private fun getSelectedDurationSeconds(views: List<TextView>): Int {
        // Selection is detected by text color, so changing the colors used in initDurationGroup
        // changes what is read here. With no match, the first view is used.
        val selected = views.firstOrNull { it.currentTextColor == ContextCompat.getColor(this, R.color.main_text_dark) }
            ?: views.first()
        // A label of "30秒" parses to 30. A label that still fails to parse gives 10.
        return selected.text.toString().replace("秒", "").toIntOrNull() ?: 10
    }

    private fun showVoiceRoleName(activity: AIOneClickVideoActivity, config: AiVoiceConfig?) {
        // A null config clears the label.
        activity.binding.tvVoiceRole.text = config?.voiceName
    }

    private fun showVoiceRoleDialog() {
        // The dialog opens with the current voice and speed, or with AiVoiceConfig defaults when
        // none is set.
        val config = viewModel.voiceConfig.value ?: AiVoiceConfig()
        AINovelVoiceRoleDlg.getInstance(
            config.voiceCode,
            config.speed,
            { voiceData: NovelVoiceRoleBean ->
                val oldVal = viewModel.voiceConfig.value ?: AiVoiceConfig()
                // Each callback re-reads the latest value and copies it, so changing the voice
                // keeps the speed, and changing the speed keeps the voice.
                viewModel.voiceConfig.value = oldVal.copy(voiceData.name, voiceData.voiceName)
            },
            { speed ->
                val oldVal = viewModel.voiceConfig.value ?: AiVoiceConfig()
                viewModel.voiceConfig.value = oldVal.copy(speed = speed)
            }
        ).show(this.supportFragmentManager, "AINovelVoiceRoleDlg")
    }

    private fun openSetting() {
        // Size choices differ by mode: AI drama offers 4:5 but not 4:3 or 3:4.
        val allowedSizes = if (isAiDrama) {
            setOf(AiSize.Size_9_16, AiSize.Size_16_9, AiSize.Size_1_1, AiSize.Size_4_5)
        } else {
            setOf(AiSize.Size_4_3, AiSize.Size_3_4, AiSize.Size_9_16, AiSize.Size_16_9, AiSize.Size_1_1)
        }
        // The dialog result replaces the whole setting, and the label is refreshed from its size.
        AIDeCompressVideoSettingDlg(videoSetting, false, allowedSizes) { setting ->
            videoSetting = setting
            updateSettingText()
        }.show(supportFragmentManager, "AIDeCompressVideoSettingDlg")
    }

    private fun updateSettingText() {
        binding.tvSettingValue.text = videoSetting.size.desc
    }

    private fun pickLocalVideo() {
        lifecycleScope.launch {
            val bundle = Bundle().apply {
                putInt("mimeType", 4)
                putInt("selectMax", 1) // 只能选择一个文件
                putBoolean("onlyResultRef", true)
            }
            // Suspends until the picker returns. A missing result, a non-OK code or a missing
            // mediaPath leaves the current video unchanged.
            val pickResult = toActivityWaitResult(SelectMediaActivity::class.java, null, bundle)
            val result = pickResult.data ?: return@launch
            if (pickResult.resultCode != Activity.RESULT_OK) return@launch
            val path = result.getStringExtra("mediaPath") ?: return@launch
            setSelectedVideo(path)
        }
    }

    private fun pickVideoByLink() {
        // The download dialog's callback drives the loading state. A blank path is treated as a
        // failed extraction.
        DownloadByLinkInstance.show(
            supportFragmentManager,
            { flag, msg -> setLoadingDialog(flag, msg) },
            { path ->
                if (path.isBlank()) {
                    MyToast.showShort("链接提取失败")
                } else {
                    setSelectedVideo(path)
                }
            }
        )
    }

    private fun validateStyleSelection(): Boolean {
        // Outside AI drama mode no style is required.
        if (!isAiDrama || aiDramaStyleAdapter.selectedStyleId().isNotBlank()) return true
        MyToast.showShort("请选择漫剧风格")
        return false
    }

    internal suspend fun buildCreateBody(): JsonBody? {
        val prompt = binding.etPrompt.text?.toString()?.trim().orEmpty()
        val durationSec = getSelectedDurationSeconds(durationViews)
        val voiceConfig = viewModel.voiceConfig.value ?: AiVoiceConfig()
        // Per-tab checks run before the body is built. The manual tab never builds a body here;
        // openStoryboard handles that tab instead.
        when (currentTab) {
            ComposeTab.ONE_CLICK -> {
                if (prompt.isBlank()) {
                    MyToast.showShort("请输入创作要求")
                    return null
                }
            }
            ComposeTab.REMAKE -> {
                if (videoPath.isNullOrBlank()) {
                    MyToast.showShort("请先导入原视频")
                    return null
                }
            }
            ComposeTab.MANUAL -> {
                MyToast.showShort("手动成片请先在分镜页本地编辑镜头")
                return null
            }
        }
        // AI drama requests require a style. Without one, this toast is shown and nothing is sent.
        if (isAiDrama && aiDramaStyleAdapter.selectedStyleId().isBlank()) {
            MyToast.showShort("请先选择风格")
            return null
        }

        return JsonBody().apply {
            // Carries the tab's wire value: auto, remix or manual.
            putParam("mode", currentTab.mode)

            // REMAKE 提交时会再用字幕文字覆盖 prompt
            putParam("prompt", prompt)

            // Size is sent as its description, the same text shown in tvSettingValue.
            putParam("size", videoSetting.size.desc)
            putParam("voiceName", voiceConfig.voiceName)
            putParam("voiceCode", voiceConfig.voiceCode)
            putParam("speed", voiceConfig.speed.toDouble())
            // Duration is sent only in the default mode, where its controls are visible.
            if (!isAiDrama) putParam("targetDurationSec", durationSec)
            if (isAiDrama) {
                if (!validateStyleSelection()) return null
                putParam("projectType", projectType)
                putParam("styleId", aiDramaStyleAdapter.selectedStyleId())
            }
        }
    }

    private fun getActionButtonLabel(): String {
        // The label mirrors the branch runPrimaryAction takes on captionText.
        return if (captionText.isBlank()) "提取字幕" else "创作分镜"
    }

    internal fun getMaxPromptLength(): Int {
        return if (isAiDrama) 1500 else 2500
    }

    private fun requestAiDramaStyles() {
        // The error callback is empty, so a failed request shows nothing and leaves the style list
        // as it was.
        aiOneClickFilmApi(
            onError = { },
            call = {
                val response = getAiDramaStyles()
                val list = response.data?.styles.orEmpty().filter { it.styleId.isNotBlank() }
                runOnUiThread { applyAiDramaStyles(response, list) }
            }
        )
    }

    /**
     * Runs on the main thread. A failed response, or a list left empty after filtering, shows the
     * server message or a fallback text.
     */
    private fun applyAiDramaStyles(response: BaseBean<*>, styles: List<ResponseAiDramaStyle>) {
        if (!response.isSuccess() || styles.isEmpty()) {
            MyToast.showShort(response.message ?: "暂无可用漫剧风格")
            return
        }
        aiDramaStyleAdapter.submitStyles(styles)
    }

    private fun openStoryboard() {
        // Collects the current form into a storyboard flagged manualMode and passes it as
        // arg_storyboard; no server task is created. styleId may be blank outside AI drama mode.
        val prompt = binding.etPrompt.text?.toString()?.trim().orEmpty()
        val targetDurationSec = getSelectedDurationSeconds(durationViews)
        val voiceConfig = viewModel.voiceConfig.value ?: AiVoiceConfig()
        val storyboard = OneClickStoryboard(
            projectType = projectType,
            styleId = aiDramaStyleAdapter.selectedStyleId(),
            mode = currentTab.mode,
            prompt = prompt,
            duration = targetDurationSec,
            size = videoSetting.size.desc,
            sourceVideoPath = videoPath.orEmpty(),
            voice = voiceConfig,
            manualMode = true,
        )
        toActivity(
            AIOneClickStoryboardActivity::class.java,
            bundleOf("arg_storyboard" to storyboard)
        )
    }

    internal fun navigateToProject(
        project: ResponseOneClickFilmProject,
        fromPolling: Boolean
    ) {
        // This storyboard is built only for the log line. The destination and bundle come from
        // buildOneClickFilmNavigation, and a null result means no navigation happens.
        val storyboard = project.toStoryboard(videoPath.orEmpty())
        Log.i(
            "AIOneClickVideo",
            "openStoryboardPage mode=${storyboard.mode}, fromPolling=$fromPolling, taskId=${storyboard.taskId}"
        )
        buildOneClickFilmNavigation(project, sourceVideoPath = videoPath.orEmpty())
            ?.let { (clazz, bundle) -> toActivity(clazz, bundle) }
    }

    /**
     * title is the tab's display name, and mode is the value sent as the mode parameter.
     */
    enum class ComposeTab(val title: String, val mode: String) {
        ONE_CLICK("一键成片", "auto"),
        REMAKE("二创成片", "remix"),
        MANUAL("手动分镜", "manual")
    }
}
