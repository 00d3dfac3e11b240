/*
 * The activity builds a digital-human video on one streaming timeline: a background track, a keyed
 * human track and, when the type extra is 2, a mask track that embeds a second timeline holding a
 * black image under a user-chosen mask video. A touch layer and an overlay view share the
 * previewWidgets list, and each entry moves or scales one clip, the mask line or the caption;
 * after each change the frame is re-rendered by seeking to the current position. initView wires
 * the buttons to dialogs and then calls initPlayback, which sets a loop-on-end callback, connects
 * the overlays and builds the tracks in setupTimeline. Compose takes either typed text turned into
 * speech or a chosen audio file, checks the coin balance against the audio length, converts the
 * audio to mono wav with FFmpeg, uploads it and submits a task. When the task comes back with an
 * id, the materials and widget transforms are saved as a draft under that id.
 */
package com.calvirix.digital_human.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.arthenica.mobileffmpeg.FFmpeg
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.Medias
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.PermissionDialog
import com.calvirix.digital_human.PreviewWidgetProvider
import com.calvirix.digital_human.R
import com.calvirix.digital_human.adapter.MainSubtitleAdapter
import com.calvirix.digital_human.bean.CaptionDraft
import com.calvirix.digital_human.bean.CaptionProperty
import com.calvirix.digital_human.bean.CaptionStyle
import com.calvirix.digital_human.bean.ColorBean
import com.calvirix.digital_human.bean.Draft
import com.calvirix.digital_human.bean.RatioType
import com.calvirix.digital_human.bean.SubtitleItem
import com.calvirix.digital_human.bean.Transform
import com.calvirix.digital_human.bean.VoiceActorBean
import com.calvirix.digital_human.databinding.DigitalHumanActDigitalHumanBinding
import com.calvirix.digital_human.net.digitalHumanApi
import com.calvirix.digital_human.utils.ClipUtils
import com.calvirix.digital_human.utils.DigitalHumanUtils
import com.calvirix.digital_human.utils.FileManager
import com.calvirix.digital_human.utils.ResourceUtils
import com.calvirix.digital_human.utils.UploadUtils
import com.calvirix.digital_human.widget.CaptionPreviewWidget
import com.calvirix.digital_human.widget.MaskVideoClipFx
import com.calvirix.digital_human.widget.PreviewWidget
import com.calvirix.digital_human.widget.PreviewWidgetType
import com.calvirix.digital_human.widget.VideoPreviewWidget
import com.calvirix.guide.GuideVideoActivity
import com.calvirix.meishe.MeisheHelper
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.meicam.sdk.NvsAudioResolution
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoResolution
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DigitalHumanActivity : BaseActivity<DigitalHumanActDigitalHumanBinding>() {

    companion object {
        /**
         * Request codes for activity results; onActivityResult handles only REQ_MASK_VIDEO, which
         * the mask-replace picker uses.
         */
        val REQ_BACKGROUND_IMAGE = 1
        val REQ_HUMAN_IMAGE = 2
        val REQ_MASK_VIDEO = 3

        /**
         * Intent extra keys read in setupTimeline; a missing type falls back to 1, and the mask
         * path is read only when the type is 2.
         */
        const val ARG_INT_TYPE = "type"
        const val ARG_STR_BG_PATH = "bgPath"
        const val ARG_STR_HUMAN_PATH = "humanPath"
        const val ARG_STR_MASK_URI = "fgPath"
    }

    override fun getLayoutId(): Int = R.layout.digital_human_act_digital_human

    internal val accountProvider by ModuleProviderLazy(AccountProvider::class.java)
    private val ttsProvider by ModuleProviderLazy(TTSProvider::class.java)

    // 当前选中的配音角色，默认为小帅
    private var voiceActor = VoiceActorBean(11, "zh-CN-YunxiNeural", "小帅", 1f, 1f)

    // 画面的宽高比，初始值为9:16
    var ratio: RatioType = RatioType.SIZE_9_16

    /**
     * 音频驱动时使用的音频路径
     */
    var selectedAudioPath: String = ""

    /**
     * 文字转音频生成的音频文件路径
     */
    private var ttsAudioPath: String = ""

    /**
     * The three tracks are appended in a fixed order, and the lazy accessors below fetch them by
     * index 0, 1 and 2, so the order of appendVideoTrack calls defines which track is background,
     * human and mask.
     */
    internal val timeline: NvsTimeline by lazy {
        createDefaultTimeline().apply {
            // 背景、人物、遮罩三条视频轨道
            repeat(3) { appendVideoTrack() }
        }
    }

    // 用来合成遮罩动画的时间线
    private val maskTimeline: NvsTimeline by lazy {
        // A second timeline with the same resolution and rate; setupTimeline embeds it as a single
        // timeline clip in the main mask track, and its track at index 1 holds the mask video that
        // onActivityResult replaces and saveDraft copies.
        createDefaultTimeline()
    }

    private val bgVideoTrack by lazy {
        timeline.getVideoTrackByIndex(0)
    }
    internal val humanVideoTrack by lazy {
        timeline.getVideoTrackByIndex(1)
    }
    private val maskVideoTrack by lazy {
        timeline.getVideoTrackByIndex(2)
    }

    /**
     * The caption spans from 0 to the timeline duration at the moment of first access;
     * setupTimeline first touches it after the background and human clips are appended, so it
     * covers their length.
     */
    private val caption by lazy {
        timeline.addModularCaption("默认字幕，默认字幕，默认字幕，默认字幕", 0, timeline.duration).apply {
            fontSize = 80f
        }
    }

    /**
     * Shared helper that sets up clip transforms and holds maskLineY, which the mask area widget
     * changes and saveDraft stores.
     */
    internal val digitalHumanUtils by lazy {
        DigitalHumanUtils(timeline)
    }

    // 每秒所需积分，默认为5
    private var pricePerSecond = 5

    // 每个用户的免费秒数
    private var freeSecondsPerUser = 60

    // 预览区域中可操作的控件
    val previewWidgets = ArrayList<PreviewWidget>()

    // 字幕列表的adapter
    val subtitleAdapter = MainSubtitleAdapter()

    // 当前选中的角色素材视频地址
    private var roleVideoUrl: String =
        "http://static.media.example/digital-human/role-v2/foreign/output_1.mp4"

    // 选择角色回调
    private val roleChangeCallback: (String, String) -> Unit = { image, roleVideo ->

        roleVideoUrl = roleVideo

        humanVideoTrack.removeAllClips()

        val oldHumanWidget = humanPreviewWidget
        val index = if (oldHumanWidget == null) -1 else
            previewWidgets.indexOf(oldHumanWidget)

        Glide.with(this).asFile().load(image).into(object : CustomTarget<File>() {
            // Glide delivers the file asynchronously, so the old widget's index was captured
            // before the load; the new widget then takes that same slot in previewWidgets, or is
            // appended when no human widget existed yet.
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // The track was already cleared before the download, so if appendClip returns null
                // the human track stays empty and no widget is replaced.
                val clip = humanVideoTrack.appendClip(resource.absolutePath) ?: return
                // Uses the same key colour as setupTimeline, so a newly chosen role is keyed the
                // same way as the initial human clip.
                DigitalHumanUtils.keyingClip(clip, Color.parseColor("#00A100"))
                digitalHumanUtils.initImageClip(clip)
                val humanVideoPlayWidget = VideoPreviewWidget(clip, timeline)
                humanPreviewWidget = humanVideoPlayWidget
                digitalHumanUtils.initHumanTransform(humanVideoPlayWidget)
                if (index == -1) previewWidgets.add(humanVideoPlayWidget) else previewWidgets[index] = humanVideoPlayWidget
                // A seek to the current position makes the engine render the new clip, and
                // invalidating the overlay redraws the widget frames.
                refreshPreview()
                binding.previewWidget.invalidate()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * 选择背景的回调，替换背景轨道中的素材及其预览控件
     */
    private val backgroundChangeCallback: (String) -> Unit = { image ->
        bgVideoTrack.removeAllClips()
        val oldBgWidget = bgPreviewWidget
        val index = if (oldBgWidget == null) -1 else
            previewWidgets.indexOf(oldBgWidget)
        bgVideoTrack.appendClip(image)?.let { clip ->
            val bgVideoPlayWidget = VideoPreviewWidget(clip, timeline)
            bgPreviewWidget = bgVideoPlayWidget
            digitalHumanUtils.initImageClip(clip)
            digitalHumanUtils.initBgTransform(bgVideoPlayWidget)
            // Unlike the role callback, this one runs synchronously on the given path, and
            // replacing by index keeps the background in the same layer slot of the reversed
            // widget list.
            if (index == -1) previewWidgets.add(bgVideoPlayWidget) else previewWidgets.set(index, bgVideoPlayWidget)
            refreshPreview()
            binding.previewWidget.invalidate()
        }
    }

    // 遮罩区域的预览控件，拖动时上下调整遮罩线的位置
    private val maskAreaPreviewWidget: PreviewWidget = object : PreviewWidget {
        // VERTICAL_SCALE marks this widget for the touch layer, which routes drags to
        // verticalScale and translate instead of a free transform.
        override fun getPreviewType() = PreviewWidgetType.VERTICAL_SCALE
        // The bound spans the full width, between y = -height/2 and maskLineY; at 720x1280 with
        // maskLineY = 0 the corners are (-360,0), (-360,-640), (360,-640) and (360,0).
        override fun getBound(): List<PointF> {
            val res = timeline.videoRes
            return ArrayList<PointF>().apply {
                add(PointF(-res.imageWidth / 2f, digitalHumanUtils.maskLineY))
                add(PointF(-res.imageWidth / 2f, -res.imageHeight * 0.5f))
                add(PointF(res.imageWidth / 2f, -res.imageHeight * 0.5f))
                add(PointF(res.imageWidth / 2f, digitalHumanUtils.maskLineY))
            }
        }

        // Reports no transform of its own; scale and translate are forwarded to the mask preview
        // widget instead.
        override fun getScale() = 0f
        override fun getTranslateX() = 0f
        override fun getTranslateY() = 0f

        override fun scale(scale: Float) {
            maskPreviewWidget?.scale(scale)
        }

        /**
         * 按比例调整遮罩线的位置，遮罩线距画面顶部的距离限制在画面高度的10%~90%之间，遮罩动画随之平移
         */
        override fun verticalScale(scale: Float) {
            val videoRes = timeline.videoRes
            val posY = digitalHumanUtils.maskLineY // 当前遮罩线的Y坐标
            // half comes from integer division, 1280/2 = 640, and posY + half converts the centred
            // coordinate into a distance from the edge at -half, which is the value the scale
            // multiplies.
            val half = videoRes.imageHeight / 2
            val minY = videoRes.imageHeight * 0.1f
            val maxY = videoRes.imageHeight * 0.9f

            // 根据缩放比例计算新的位置，并确保在最小和最大范围内
            val y = max(minY, min(maxY, scale * (posY + half)))
            // Worked case at 1280 high with maskLineY 0: the distance is 640, a scale of 1.1 gives
            // 704, so maskLineY becomes 64 and the mask clip moves by 64; a scale of 2 gives 1280,
            // which is clamped to 1152, so maskLineY becomes 512.
            val previousY = digitalHumanUtils.maskLineY // 缩放前的遮罩线Y坐标
            digitalHumanUtils.maskLineY = y - half // 更新遮罩线Y坐标
            val xDis = 0f // X轴方向的移动距离，这里为0
            val yDis = digitalHumanUtils.maskLineY - previousY // 计算Y轴方向移动的距离
            maskClipPreviewWidget?.translate(xDis, yDis)
        }

        // The horizontal part of a drag is dropped, so the mask video can only slide vertically.
        override fun translate(xDis: Float, yDis: Float) {
            maskPreviewWidget?.translate(0f, yDis)
        }
    }

    private val type: Int by lazy {
        // A missing extra yields 1; type 1 puts the mask line at the edge and type 2 builds the
        // mask layers, while any other value does neither.
        intent.getIntExtra(ARG_INT_TYPE, 1)
    }

    private var isPlaybackPaused = false

    /**
     * These references let the pickers replace a widget in place in previewWidgets and let
     * saveDraft read each layer's translation and scale.
     */
    internal var humanPreviewWidget: VideoPreviewWidget? = null
    private var bgPreviewWidget: VideoPreviewWidget? = null
    private var maskClipPreviewWidget: VideoPreviewWidget? = null
    private var maskPreviewWidget: VideoPreviewWidget? = null
    private var selectedPreviewWidget: PreviewWidget? = null

    /**
     * The price request runs asynchronously; if it fails or returns no data, the defaults of 5 per
     * second and 60 free seconds stay in use, and a compose started before the reply is priced
     * with them.
     */
    override fun initData() {
        digitalHumanApi {
            val data = getAiTaskPrice()?.data ?: return@digitalHumanApi
            this@DigitalHumanActivity.pricePerSecond = data.digitalVideoPricePerSecond
            this@DigitalHumanActivity.freeSecondsPerUser = data.digitalFreeSecondPerUser
            binding.price.text = String.format(Locale.getDefault(), "%d积分/秒", data.digitalVideoPricePerSecond)
        }
    }

    /**
     * The callback is set on the shared streaming context, and restarting from 0 on EOF makes the
     * preview loop; the widgets are connected before setupTimeline so the overlays are ready when
     * the first frame is drawn.
     */
    private fun initPlayback() {
        NvsStreamingContext.getInstance().setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {
            override fun onPlaybackStopped(p0: NvsTimeline?) {}
            override fun onPlaybackEOF(p0: NvsTimeline?) {
                // 播放结束后重新播放
                playTimeline()
            }
            override fun onPlaybackPreloadingCompletion(p0: NvsTimeline?) {}
        })
        initPreviewWidgets()
        setupTimeline()
    }

    private fun setupTimeline() {
        // 遮罩视频轨道静音
        maskVideoTrack.setVolumeGain(0f, 0f)

        // Type 1 has no mask, so the line is put at -height/2 (-640 at 1280 high), which collapses
        // the mask area to zero height.
        if (type == 1) {
            digitalHumanUtils.maskLineY = -timeline.videoRes.imageHeight / 2f
        }
        val bgClip = bgVideoTrack.appendClip(intent.getStringExtra(ARG_STR_BG_PATH))
        digitalHumanUtils.initImageClip(bgClip)

        // The clip's own pixel size is passed to the widget so that its bounds follow the material
        // rather than the timeline size.
        val bgVideoSize = ClipUtils.getVideoSize(bgClip)

        val bgVideoPlayWidget = VideoPreviewWidget(bgClip, timeline, bgVideoSize.first, bgVideoSize.second)
        this.bgPreviewWidget = bgVideoPlayWidget
        digitalHumanUtils.initBgTransform(bgVideoPlayWidget)
        this.previewWidgets.add(bgVideoPlayWidget)

        val humanClip = humanVideoTrack.appendClip(intent.getStringExtra(ARG_STR_HUMAN_PATH))
        // Keys the human clip with a fixed colour before the transform is set up;
        // roleChangeCallback applies the same colour to later roles.
        DigitalHumanUtils.keyingClip(humanClip, Color.parseColor("#00A100"))
        digitalHumanUtils.initImageClip(humanClip)

        val humanVideoSize = ClipUtils.getVideoSize(humanClip)

        val humanVideoPlayWidget = VideoPreviewWidget(humanClip, timeline, humanVideoSize.first, humanVideoSize.second)
        this.humanPreviewWidget = humanVideoPlayWidget
        digitalHumanUtils.initHumanTransform(humanVideoPlayWidget)
        this.previewWidgets.add(humanVideoPlayWidget)

        if (type == 2) {
            // The black image goes on mask track 0 and the mask video on track 1, and the later
            // lookups by index 1 depend on this order.
            val maskBgTrack = maskTimeline.appendVideoTrack()
            val maskVideoTrack = maskTimeline.appendVideoTrack()
            // 遮罩
            val maskBgClip = maskBgTrack.appendClip(ResourceUtils.blackImagePath)
            digitalHumanUtils.initImageClip(maskBgClip)
            // This widget only carries initMaskBgTransform to the black clip; it is not added to
            // previewWidgets, so it cannot be dragged.
            val maskBgPreviewClip = VideoPreviewWidget(maskBgClip, timeline)
            digitalHumanUtils.initMaskBgTransform(maskBgPreviewClip)

            val maskFgClip = maskVideoTrack.appendClip(intent.getStringExtra(ARG_STR_MASK_URI))
            val maskFgPreviewClip = VideoPreviewWidget(maskFgClip, timeline)
            digitalHumanUtils.initMaskPreview(maskFgPreviewClip)
            maskPreviewWidget = maskFgPreviewClip
            // 动画
            val timelineClip = this.maskVideoTrack.addTimelineClip(maskTimeline, 0)
            val maskVideoClipFx = MaskVideoClipFx(timelineClip, timeline, binding.liveWindow)
            // 720x1280 matches createDefaultTimeline, so the embedded clip's widget has the same
            // bounds as the full frame.
            maskClipPreviewWidget = VideoPreviewWidget(timelineClip, timeline, 720, 1280)
            // The mask position is applied through the live window's message queue, after the
            // current setup work has finished.
            binding.liveWindow.post {
                applyMaskPosition(maskVideoClipFx)
            }
            previewWidgets.add(maskAreaPreviewWidget)
        }
        // 字幕
        previewWidgets.add(CaptionPreviewWidget(caption, timeline))
        // 修改图层的层级
        previewWidgets.reverse()
        // previewWidgets was reversed just before, so the list now runs caption, mask area (type
        // 2), human, background; the timeline is then connected to the live window and sought to 0
        // to show the first frame.
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, binding.liveWindow)
        NvsStreamingContext.getInstance().seekTimeline(timeline, 0, 1, 0)
    }

    /**
     * Shifts the mask clip widget by -height/2 (-640 at 1280 high) and calls mask with 5% of the
     * height (64), then seeks to 0 so the shifted mask is rendered.
     */
    private fun applyMaskPosition(maskVideoClipFx: MaskVideoClipFx) {
        val res = timeline.videoRes
        maskClipPreviewWidget?.translate(0f, -res.imageHeight / 2f)
        maskVideoClipFx.mask(res.imageHeight * 0.05f)   // 遮罩
        NvsStreamingContext.getInstance().seekTimeline(timeline, 0, 1, 0)
    }

    private fun initPreviewWidgets() {
        // Both views get the same provider, so they see one list and one selection; a tap in the
        // touch layer sets the selection that the overlay draws.
        val previewWidgetProvider = object : PreviewWidgetProvider {
            override val allPreviewWidget: List<PreviewWidget>
                get() = previewWidgets
            override val selectedPreviewWidget: PreviewWidget?
                get() = this@DigitalHumanActivity.selectedPreviewWidget

            /**
             * 用户点击一个PreviewWidget之后，记录为当前选中的Widget并重绘
             */
            override fun actionClick(previewWidget: PreviewWidget) {
                this@DigitalHumanActivity.selectedPreviewWidget = previewWidget
                binding.previewWidget.invalidate()
            }
        }

        binding.liveWindow.setFillMode(1)
        // The arguments are RGB components, so 1, 1, 1 gives a white background behind the layers.
        binding.liveWindow.setBackgroundColor(1f, 1f, 1f)

        binding.previewWidget.liveWindow = binding.liveWindow
        binding.previewWidget.setPreviewWidgetProvider(previewWidgetProvider)
        binding.previewTouch.liveWindow = binding.liveWindow
        binding.previewTouch.setPreviewWidgetProvider(previewWidgetProvider)
        // After each touch edit the touch layer calls this, which re-renders the frame at the
        // current time and redraws the widget frames.
        binding.previewTouch.setPreviewRefresher {
            refreshPreview()
            binding.previewWidget.invalidate()
        }
    }

    private fun pausePlayback() {
        isPlaybackPaused = false
        // Pauses only when playback is not already paused, and the seek to the current position
        // makes the paused frame show the latest edits.
        if (!NvsStreamingContext.getInstance().isPlaybackPaused) {
            NvsStreamingContext.getInstance().pausePlayback()
            // 暂停的时候，刷新一下画面
            val time = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
            NvsStreamingContext.getInstance().seekTimeline(timeline, time, 1, 0)
        }
    }

    /**
     * 当video，audio，caption，mask等发生变化之后，需要调用该方法刷新预览
     */
    fun refreshPreview(){
        // Seeking to the current time does not start playback; it only makes the engine render
        // that frame again with the clips' current parameters.
        val time = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().seekTimeline(timeline, time, 1, 0)
    }

    override fun initView() {
        // Replacing the mask is offered only for type 2, the only type whose mask timeline has a
        // mask video to replace.
        if (this.type != 2) {
            binding.replaceMask.visibility = View.GONE
        }
        binding.back.onClickNoAnim { finish() }
        binding.guide.onClickNoAnim {
            val intent = Intent(this, GuideVideoActivity::class.java)
            intent.putExtra("videoUrl", "http://static.media.example/digital_human_guide.mp4")
            startActivity(intent)
        }
        binding.compose.onClickNoAnim {
            onComposeClick()
        }
        binding.role.onClick {
            // The role and background buttons open the same dialog with index 0 or 1, and both
            // callbacks are passed so that either kind of choice can be applied.
            MaterialDialog.getInstance(0, roleChangeCallback, backgroundChangeCallback)
                .show(supportFragmentManager, "material")
        }
        binding.background.onClick {
            MaterialDialog.getInstance(1, roleChangeCallback, backgroundChangeCallback)
                .show(supportFragmentManager, "material")
        }
        binding.ratio.onClick {
            // The chosen ratio is only stored in the field; the timeline resolution is left
            // unchanged here.
            RatioDialog.getInstance(ratio) { ratio = it }.show(supportFragmentManager, "ratio")
        }
        binding.caption.onClick {
            val caption = timeline.firstCaption ?: return@onClick
            // Reads the caption's current colour, size, alpha and bold, italic and underline flags
            // into a CaptionProperty, and CaptionStyleBinder applies edits back to the same
            // caption.
            CaptionPropertyDialog.getInstance(CaptionProperty(CaptionStyle(ColorBean(caption.textColor).intColor, caption.fontSize.toInt(), ColorBean(caption.textColor).a, caption.bold,caption.italic, caption.underline)), CaptionStyleBinder(caption, this))
                .show(supportFragmentManager, "captionProperty")
        }
        binding.dub.onClick {
            // A visible subtitle list means the audio-drive mode is active, where the audio is the
            // chosen file, so picking a voice actor is blocked.
            if (binding.subtitleList.isVisible) {
                ToastUtils.showLong("音频驱动时不可配音")
            } else {
                showVoiceActorDialog()
            }
        }

        binding.emptyLayout.onClickNoAnim { toDriveData() }
        binding.textContent.onClickNoAnim { toDriveData(binding.textContent.text.toString()) }
        // The adapter data is copied into a new list, so changes made in the dialog do not alter
        // the adapter's list directly.
        binding.subtitleList.onClickNoAnim { toDriveData(oldSubtitleList = ArrayList(subtitleAdapter.data)) }
        binding.subtitleList.adapter = subtitleAdapter

        binding.voiceActor.onClickNoAnim { showVoiceActorDialog() }
        binding.voiceSource.onClickNoAnim {
            // Returns the UI to the empty state; because compose decides the mode by which views
            // are visible, this also leaves compose with no content until text or audio is set
            // again.
            binding.subtitleList.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.voiceFlag.visibility = View.GONE
        }
        binding.replaceMask.onClickNoAnim {
            requestStoragePermission()
        }

        binding.price.onClickNoAnim {
            PriceDescriptionDialog.getInstance(pricePerSecond, freeSecondsPerUser).show(supportFragmentManager, "priceDescription")
        }

        // Called last, so every binding and click handler is set before the tracks and overlays
        // are built.
        initPlayback()
    }

    private fun requestStoragePermission() {
        val activity = this@DigitalHumanActivity
        PermissionDialog.checkPermission(activity, "我们需要调用您的存储权限，用来访问相册") { permission ->
            val isDeniedPermission = permission == PermissionDialog.PERMISSION_DENIED
            when {
                // A null result or any value other than PERMISSION_DENIED opens the picker for a
                // single video; only an explicit denial shows the toast.
                permission == null || !isDeniedPermission -> {
                    Matisse.from(activity)
                        .choose(MimeType.ofVideo(), false)
                        .showSingleMediaType(true)
                        .countable(true)
                        .maxSelectable(1)
                        .originalEnable(false)
                        .imageEngine(GlideEngine())
                        .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                        .forResult(REQ_MASK_VIDEO)
                }
                isDeniedPermission -> {
                    ToastUtils.showLong("请给予存储权限用来访问相册")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data leave the current mask in place.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            REQ_MASK_VIDEO -> {
                val result = Matisse.obtainResult(data)
                if (result.isNullOrEmpty()) {
                    return
                }
                // Index 1 is the mask video track that setupTimeline appended after the black
                // image track; the picked Uri string is used directly as the clip path.
                val maskVideoTrack = maskTimeline.getVideoTrackByIndex(1)
                maskVideoTrack.removeAllClips()
                val maskFgClip = maskVideoTrack.appendClip(result[0].toString())
                val maskFgPreviewClip = VideoPreviewWidget(maskFgClip, timeline)
                digitalHumanUtils.initMaskPreview(maskFgPreviewClip)
                // Only the mask video widget is rebuilt; maskClipPreviewWidget and the embedded
                // timeline clip stay as they were, so the mask line and offset are kept.
                maskPreviewWidget = maskFgPreviewClip
                refreshPreview()

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timelines were created on the shared streaming context, so they are removed from it
        // here.
        NvsStreamingContext.getInstance().removeTimeline(timeline)
        NvsStreamingContext.getInstance().removeTimeline(maskTimeline)
        MeisheHelper.clearGlobalContext()
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    /**
     * 把背景、遮罩素材和各控件的位置、字幕样式保存为任务草稿
     */
    fun saveDraft(taskId: String) {
        // The background file is copied to the task folder; the mask video is copied from its Uri
        // into the task directory and renamed mask.mp4.
        bgVideoTrack.getClipByIndex(0)?.let {
            FileUtils.copy(File(it.filePath), FileManager.getTaskBgFile(taskId))
        }
        maskTimeline.getVideoTrackByIndex(1)?.getClipByIndex(0)?.let {
            FileUtils.rename(UriExtUtils.copyUri2Cache(Uri.parse(it.filePath), FileManager.getTaskDir(taskId)), "mask.mp4")
        }
        // A missing widget is stored as translation 0,0 and scale 1; the caption transform stores
        // its translation with scaleX as the scale, and the draft is written as Gson JSON to the
        // task's draft file.
        val draft = Draft(
            type,
            digitalHumanUtils.maskLineY,
            Transform(bgPreviewWidget?.translateX ?: 0f, bgPreviewWidget?.translateY ?: 0f, bgPreviewWidget?.scale ?: 1f),
            Transform(humanPreviewWidget?.translateX ?: 0f, humanPreviewWidget?.translateY ?: 0f, humanPreviewWidget?.scale ?: 1f),
            Transform(maskClipPreviewWidget?.translateX ?: 0f, maskClipPreviewWidget?.translateY ?: 0f, maskClipPreviewWidget?.scale ?: 1f),
            Transform(maskPreviewWidget?.translateX ?: 0f, maskPreviewWidget?.translateY ?: 0f, maskPreviewWidget?.scale ?: 1f),
            Transform(caption.captionTranslation.x, caption.captionTranslation.y, caption.scaleX),
            CaptionDraft(caption.fontSize, ColorBean(caption.textColor).intColor, caption.textColor.a, caption.bold, caption.italic, caption.underline)
        )
        FileManager.getDraftFile(taskId).writeText(Gson().toJson(draft))
    }

    private fun playTimeline() {
        // Plays the whole timeline from 0 to its duration; together with the EOF callback this
        // gives endless looping.
        NvsStreamingContext.getInstance().playbackTimeline(timeline, 0, timeline.duration, 1, true, 0)
    }

    private fun showVoiceActorDialog() {
        VoiceActorDialog.getInstance(voiceActor) {
            voiceActor = it
            binding.voiceActor.text = voiceActor.name
        }.show(supportFragmentManager, "voiceActor")
    }

    private fun toDriveData(oldText: String? = null, oldSubtitleList: ArrayList<SubtitleItem>? = null) {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the dialog is shown only while the activity's lifecycle
            // scope is active.
            DigitalHumanDriveDialog.getInstance(oldText, oldSubtitleList, voiceActor)
                .show(supportFragmentManager, "digitalHumanRole")
        }
    }

    private fun onComposeClick() {
        // The stats event is sent on every compose tap, before any checks.
        Stats.create(ModuleStats::class.java).commitDigitalHuman()
        val roleVideoUrl = roleVideoUrl
        if (roleVideoUrl.isBlank()) {
            ToastUtils.showLong("角色异常，请选择其他角色再提交")
            return
        }
        // The mode is chosen by visibility: the text layout means text-to-speech, a visible
        // subtitle list means a chosen audio file, and with neither the user is asked to enter
        // content.
        if (binding.textContentLayout.isVisible) {
            composeByText()
        } else {
            if (binding.subtitleList.isVisible) {
                composeByAudio()
            } else {
                ToastUtils.showLong("请编辑正文内容")
            }
        }
    }

    private fun composeByAudio() {
        val selectedAudioPath = selectedAudioPath
        // The balance is checked synchronously with the chosen audio's duration, and the task is
        // committed only if it is enough.
        val enoughBalance = checkCoinBalance()
        if (enoughBalance) {
            commitTask(selectedAudioPath)
        } else {
            setLoadingDialog(false)
        }
    }

    private fun checkCoinBalance(): Boolean {
        val audioDurationMs = getAudioDurationMs()
        val userCoinBalance = UserKVOwner.userInfo?.allCoins ?: 0
        // Partial seconds are charged as a whole second: 12300 ms gives 12 + 1 = 13 seconds, so 65
        // at 5 per second, while 12000 ms gives exactly 60; a missing user info counts as a
        // balance of 0.
        val requestSeconds = audioDurationMs / 1000
        val needsExtraSecond = if (audioDurationMs % 1000 == 0L) 0 else 1 // 非整数秒的音频生成需要扣除多一秒的积分
        val needAmount = (requestSeconds + needsExtraSecond) * pricePerSecond.toLong()

        if (userCoinBalance < needAmount) {
            ToastUtils.showLong("积分不足")
            // VIP users are sent to the coin page; everyone else sees the not-enough-coin dialog.
            if (UserKVOwner.isVip) {
                accountProvider.toCoinPage()
            } else {
                NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
            }
            return false
        }
        return true
    }

    private fun composeByText() {
        val text = binding.textContent.text.toString().trim()
        if (text.isBlank()) {
            ToastUtils.showLong("请编辑正文内容")
            return
        }

        setLoadingDialog(true)
        // The speech is written to a timestamped mp3 in the temp cache; volume 1.0 is passed as
        // 100 along with the actor's speed and voice id.
        lifecycleScope.launch {

            val filePath = File(FileManager.tempCacheDir, "${System.currentTimeMillis()}.mp3")
            val audioData = ttsProvider.textToSpeech(
                (voiceActor.volume * 100).toInt(),
                voiceActor.speed,
                "zh-CN",
                voiceActor.thirdId,
                text,
                filePath.absolutePath,
                false,
                false
            )
            if (audioData == null) {
                setLoadingDialog(false)
                ToastUtils.showLong("文字转音频失败，请检查您的网络是否正常")
                return@launch
            }

            // ttsAudioPath must be set before checkCoinBalance, because in text mode
            // getAudioDurationMs reads its duration from this field.
            ttsAudioPath = filePath.absolutePath
            val audioPath = filePath.absolutePath
            val enoughBalance = checkCoinBalance()
            if (enoughBalance) {
                commitTask(audioPath)
            } else {
                setLoadingDialog(false)
            }
        }
    }

    private fun commitTask(audioPath: String) {
        setLoadingDialog(true)

        lifecycleScope.launch {
            // Conversion runs on the IO dispatcher; a null wav path skips the upload and takes the
            // same error path as a failed upload.
            val wavPath = withContext(Dispatchers.IO) { convertAudioToWav(audioPath) }
            val uploadedResult = if (wavPath == null) null else UploadUtils.upload(wavPath)
            if (uploadedResult == null) {
                setLoadingDialog(false)
                ToastUtils.showLong("音频上传失败")
                return@launch
            }

            val body = JsonBody().apply {
                putParam("type", type)
                putParam("audioKey", uploadedResult.key)
                putParam("audioUrl", uploadedResult.url)
                putParam("picUrl", roleVideoUrl)
                putParam("picType", 2)
                // The duration is taken from the source audio, not the wav, and sent in seconds,
                // so 12300 ms becomes 12.3.
                putParam("duration", Medias.getDurationMp(audioPath).toFloat() / 1000)
            }
            digitalHumanApi(
                onError = CommitTaskErrorHandler(this@DigitalHumanActivity)
            ) {
                // The loading dialog is closed whether or not an id comes back, and the draft is
                // saved only when the server returns a task id.
                val taskId = this.commitTask(body)?.data?.id
                setLoadingDialog(false)
                if (taskId != null) {
                    saveDraft(taskId)
                }
            }
        }
    }

    // 转换为单声道、16位、44100Hz的wav，失败时返回null
    private fun convertAudioToWav(audioPath: String): String? {
        val wavPath = File(FileManager.tempCacheDir, "${System.currentTimeMillis()}.wav")
        // The output name is a timestamp and -y overwrites any existing file; an FFmpeg return
        // code of 0 means success.
        val rc = FFmpeg.execute(arrayOf("-i", audioPath, "-ac", "1", "-sample_fmt", "s16", "-ar", "44100", "-y", wavPath.absolutePath))
        return if (rc == 0) wavPath.absolutePath else null
    }

    private fun getAudioDurationMs(): Long {
        // Uses the same visibility test as onComposeClick, so the duration comes from the TTS file
        // in text mode and from the chosen audio otherwise.
        val isTextToSpeech = binding.textContentLayout.isVisible
        val durationMs = if (isTextToSpeech) {
            Medias.getDurationMp(ttsAudioPath)
        } else {
            Medias.getDurationMp(selectedAudioPath)
        }
        return durationMs
    }

}

// 创建720x1280、25fps的时间线
private fun createDefaultTimeline(): NvsTimeline {
    // Pixels are square (1:1) and the audio is 44100 Hz stereo; both the main and the mask
    // timeline use this setup, so the embedded mask timeline matches the main frame size and rate.
    val videoResolution = NvsVideoResolution().apply {
        imageWidth = 720
        imageHeight = 1280
        imagePAR = NvsRational(1, 1)
    }
    val audioResolution = NvsAudioResolution().apply {
        sampleRate = 44100
        channelCount = 2
    }
    return NvsStreamingContext.getInstance().createTimeline(videoResolution, NvsRational(25, 1), audioResolution)
}
