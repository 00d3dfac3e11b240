/*
 * Lets the user review subtitle segments cut from one or more source videos, keep or drop each
 * one, edit its text, preview the result and compile it into a single video. After initView checks
 * the intent config and the source files, initEngineAfter appends each segment to one video track
 * and one audio track of a shared timeline, adding a blur over the subtitle area and new captions
 * for it. Toggling a row shrinks or restores its clips, then relayoutCaptionsAndBlur rebuilds
 * every blur and caption from the clips' new positions. Player callbacks feed updateProgress, and
 * compose() compiles either the timeline itself or a temporary wrapper, then cleans up.
 */
package com.calvirix.high_burning_cutting.ui

import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivity
import com.calvirix.caption_property.CaptionStyle
import com.calvirix.common.App
import com.calvirix.common.Medias
import com.calvirix.common.tools.CaptionTextFormatter
import com.calvirix.common.ui.BaseActivity
import com.calvirix.high_burning_cutting.R
import com.calvirix.high_burning_cutting.adaptedr.RoleSubtitleAdapter
import com.calvirix.high_burning_cutting.bean.HighBurningConfig
import com.calvirix.high_burning_cutting.bean.RoleSubtitleItem
import com.calvirix.high_burning_cutting.databinding.HighBurningActEditChatRoleBinding
import com.calvirix.high_burning_cutting.net.highBurningInterface
import com.calvirix.high_burning_cutting.utils.AreaUtils
import com.calvirix.high_burning_cutting.utils.DuplicateUtils
import com.calvirix.high_burning_cutting.utils.FileManager
import com.calvirix.high_burning_cutting.utils.TimeUtils
import com.calvirix.meishe.MeisheColor
import com.calvirix.meishe.MeisheHelper
import com.calvirix.meishe.TimelineHelper
import com.calvirix.product_publish.VideoPreviewActivity
import com.calvirix.ui.ChangeTextDialog
import com.calvirix.ui.LoadingDialog
import com.calvirix.ui.vm.LoadingViewModel
import com.calvirix.ui.widget.setOnSeekBarChangeListener
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCaption
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubtitleFilterActivity : BaseActivity<HighBurningActEditChatRoleBinding>() {

    override fun getLayoutId(): Int = R.layout.high_burning_act_edit_chat_role

    /** 是否处于播放状态 */
    private var playing = false
    /**
     * True from the start of compose() until a compile callback fires; pausePlayback does nothing
     * while it is set.
     */
    private var composing = false

    /** 播放器是否已与时间线绑定 */
    private var playbackReady = false

    /**
     * Falls back to an empty id when the intent carries none; the id is passed to App.aigcMeta
     * during compose.
     */
    private val taskId by lazy { intent.getStringExtra(ARG_STR_ID) ?: "" }

    /**
     * Null when the JSON extra cannot be parsed; initView finishes the screen in that case before
     * anything touches the timeline.
     */
    private val config by lazy {
        val configStr = intent.getStringExtra(ARG_STR_CONFIG)
        try {
            Gson().fromJson(configStr, HighBurningConfig::class.java)
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Created on first access, so it exists only once initView has passed its checks. The frame
     * size comes from the first video and the resolution from the config (720 by default). Exactly
     * one video track and one audio track are appended, and every segment goes onto these two
     * tracks.
     */
    private val timeline by lazy {
        val firstVideo = config?.videoList?.getOrNull(0) ?: ""
        TimelineHelper.createHelperBySizeWithResolution(
            firstVideo, config?.resolution ?: 720
        ).createTimeline().apply {
            appendVideoTrack()
            appendAudioTrack()
        }
    }

    /**
     * Both tracks are read at index 0, which matches the single track of each kind appended when
     * the timeline was built.
     */
    private val videoTrack by lazy { timeline.getVideoTrackByIndex(0) }
    private val audioTrack by lazy { timeline.getAudioTrackByIndex(0) }

    private val adapter = RoleSubtitleAdapter()
    private val viewModel by viewModels<LoadingViewModel>()

    override fun initView() {
        config ?: run {
            ToastUtils.showLong("参数配置异常")
            finish()
            return
        }

        // Probes every source video before any timeline work; a single unreadable file shows a
        // toast and closes the screen.
        config!!.videoList.forEach {
            NvsStreamingContext.getAVInfoFromFile(it, 0) ?: run {
                ToastUtils.showLong("视频已从相册中被删除，无法合成")
                finish()
                return
            }
        }

        // The loading dialog stays up until initEngineAfter has laid out all segments on the
        // timeline.
        setLoadingDialog(true)

        binding.back.onClickNoAnim { finish() }
        binding.playOrPause.onClickNoAnim { togglePlayback() }
        binding.changeText.onClickNoAnim { showChangeTextDialog() }
        binding.compose.onClickNoAnim { compose() }

        binding.list.adapter = adapter
        // Selecting a row moves the player to that segment's current start on the video track.
        adapter.onSelectedListener = { position ->
            seekTo(adapter.getItem(position).clip.inPoint)
        }
        // Unchecking does not remove the clips. It trims each one to a single time unit past its
        // trim-in, so the item keeps its clip references. Re-checking restores trimOut and
        // audioTrimOut, which were saved when the clip was created. Clip lengths change in both
        // cases, so every caption and blur is placed again and the total time is refreshed.
        adapter.onCheckChangeListener = { item, checked ->
            if (checked) {
                // 选中：恢复裁切时长
                item.clip.changeTrimOutPoint(item.trimOut, true)
                // Restores the audio clip to the trim-out saved when it was created, matching the
                // video clip above.
                item.audioClip.changeTrimOutPoint(item.audioTrimOut, true)
                // Rebuilds this item's captions at once; relayoutCaptionsAndBlur below rebuilds
                // them again together with every other item.
                rebuildCaptions(item)
            } else {
                // 取消：视频与音频都裁剪到只剩极短片段
                item.clip.changeTrimOutPoint(item.clip.trimIn + 1, true)
                // The audio clip is shrunk in the same way, so the dropped segment's sound is cut
                // along with its picture.
                item.audioClip.changeTrimOutPoint(item.audioClip.trimIn + 1, true)
                // An unchecked item keeps an empty caption list until it is checked again.
                clearCaptions(item)
            }
            relayoutCaptionsAndBlur()
            updateTotalTime()
            seekToCurrent()
        }

        bindSeekBar()
        setupPlayback()
        initEngineAfter()
    }

    /**
     * Times in the subtitle list are in milliseconds, and the timeline works in microseconds,
     * hence the factors of 1000. Example: with videos of 10 s and 20 s, a subtitle at bg=12000,
     * ed=15000 falls in the second video (start 10000). That gives an in-point of 2_000_000 and an
     * out-point of 5_000_000, and 3000 ms is added to tot.
     */
    private fun initEngineAfter() {
        config ?: return
        val items = arrayListOf<RoleSubtitleItem>()
        var tot = 0L
        // Runs on the IO dispatcher because findVideoAt reads media durations. All timeline calls
        // and all changes to items and tot happen inside withContext(Main); each step suspends
        // until it finishes, so the segments are appended in list order.
        lifecycleScope.launch(Dispatchers.IO) {
            // A subtitle whose start lies inside no video is skipped, but it still counts in the
            // "index/size" progress text.
            config!!.subtitleList.forEachIndexed { index, it ->
                val (videoPath, start) = findVideoAt(it.bg) ?: return@forEachIndexed
                //截取时间戳在0基础上
                val offsetMs = it.bg - start
                val inPoint = 1000 * offsetMs
                val outPoint = 1000 * (it.ed - start)
                withContext(Dispatchers.Main) {
                    setLoadingDialog(true, "解析片段:${index + 1}/${config!!.subtitleList.size}")
                    // The clip goes onto the video track right after the previous one; its volume
                    // is then set to zero so only the audio track is heard.
                    val clip = videoTrack.appendClip(videoPath, inPoint, outPoint)
                    clip.setVolumeGain(0f, 0f)
                    // The audio clip is placed explicitly at tot, the running sum of kept
                    // durations in ms converted to µs, so it lines up with its video clip.
                    val audioClip = audioTrack.addClip(videoPath, tot * 1000, inPoint, outPoint)
                    val duration = it.ed - it.bg
                    // Uses the same start (tot) as the audio clip, so the blur and the captions
                    // cover exactly this segment.
                    val captionList = addSubtitleWithBlur(it.rt, tot, duration, config!!)
                    tot += duration

                    // A role that is not a number becomes 0. Every item starts checked, and the
                    // clips' current trim-outs are stored as the lengths to restore later.
                    items.add(
                        RoleSubtitleItem(
                            it.role.toIntOrNull() ?: 0, it.rt, true,
                            clip, audioClip, captionList.toMutableList(), clip.trimOut, audioClip.trimOut
                        )
                    )
                }
            }

            withContext(Dispatchers.Main) {
                logClips()
                adapter.setList(items)
                // Removes the built-in transition at every clip index, so segments join with hard
                // cuts.
                clearTransitions()
                seekToCurrent()
                updateTotalTime()
                setLoadingDialog(false)
            }
        }
    }

    /**
     * Debug builds only: logs each video clip's timeline span as [in,out] in milliseconds.
     */
    private fun logClips() {
        if (AppUtils.isAppDebug()) {
            val sb = StringBuilder()
            for (i in 0 until videoTrack.clipCount) {
                val clip = videoTrack.getClipByIndex(i)
                sb.append('[')
                    .append(clip.inPoint / 1000)
                    .append(',')
                    .append(clip.outPoint / 1000)
                    .append(']')
            }
            LogUtils.dTag(TAG, sb)
        }
    }

    /**
     * Seeking to the position the player is already at redraws the frame, so caption or clip
     * changes show while paused.
     */
    private fun seekToCurrent() {
        val pos = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().seekTimeline(timeline, pos, 1, 0)
    }

    /**
     * Always clears the item's old captions first, so repeated calls never stack duplicates. New
     * captions are timed from the audio clip's current in- and out-points on the timeline.
     */
    private fun rebuildCaptions(item: RoleSubtitleItem) {
        clearCaptions(item)
        if (!item.checked) return
        config ?: return
        val newCaptions = buildCaptions(
            item.content,
            item.audioClip.inPoint,
            item.audioClip.outPoint - item.audioClip.inPoint,
            config!!
        )
        item.captionList.addAll(newCaptions)
    }

    /** Re-places every item's blur and captions at its clip's current position on the track. */
    private fun relayoutCaptionsAndBlur() {
        val cfg = config ?: return
        // Reads the next effect before a removal, so the walk along the effect list can go on
        // after the current one is gone. Only effects named "Gaussian Blur" are removed.
        var fx = timeline.firstTimelineVideoFx
        while (fx != null) {
            val next = timeline.getNextTimelineVideoFx(fx)
            if (fx.builtinTimelineVideoFxName == "Gaussian Blur") timeline.removeTimelineVideoFx(fx)
            fx = next
        }
        for (i in 0 until adapter.itemCount) {
            val entry = adapter.getItemOrNull(i) ?: continue
            // Rebuilt for every row; for unchecked rows this only clears the captions.
            rebuildCaptions(entry)
            // No blur is added for unchecked rows or when the config has no subtitle area.
            if (!entry.checked || cfg.subtitleArea.isEmpty()) continue
            val start = entry.audioClip.inPoint
            addSubtitleBlur(start, entry.audioClip.outPoint - start, cfg.subtitleArea)
        }
    }

    /**
     * Removes the captions from the timeline as well as from the list, so the item and the
     * timeline stay in step.
     */
    private fun clearCaptions(item: RoleSubtitleItem) {
        item.captionList.forEach { timeline.removeCaption(it) }
        item.captionList.clear()
    }

    private fun clearTransitions() {
        val count = videoTrack.clipCount
        for (i in 0 until count) {
            videoTrack.setBuiltinTransition(i, null)
        }
    }

    /**
     * Moves the seek bar as well as the time label, because isSeek is false.
     */
    private fun seekTo(positionUs: Long) {
        NvsStreamingContext.getInstance().seekTimeline(timeline, positionUs, 1, 0)
        updateProgress(positionUs, false)
    }


    /**
     * 把 CaptionStyle 里的字号、颜色等样式属性应用到 NvsTimelineCaption
     */
    private fun NvsTimelineCaption.applyCaptionStyle(style: CaptionStyle) {
        // The style's alpha replaces the alpha parsed from its color before the color is applied.
        val color = MeisheColor(style.color)
        color.a = style.alpha
        setTextColor(color.nvsColor)
        setFontSize(style.size.toFloat())
        setBold(style.isBold)
        setItalic(style.isItalic)
        setUnderline(style.isUnderline)
    }


    private fun showChangeTextDialog() {
        // A negative index means no row is selected, so a toast is shown instead of the dialog.
        val selectedIndex = adapter.selectedIndex
        if (selectedIndex < 0) {
            ToastUtils.showLong("请先选择字幕")
            return
        }

        val item = adapter.getItemOrNull(selectedIndex) ?: return
        // On confirm, only this item's captions are rebuilt. The blur is left as it is, because
        // the segment's timing does not change.
        ChangeTextDialog.getInstance("修改文案", item.content, 500, false) { newContent ->
            item.content = newContent
            adapter.notifyItemChanged(selectedIndex)
            rebuildCaptions(item)
            seekToCurrent()
        }.show(supportFragmentManager, "changeText")
    }

    /** 为单个字幕片段添加高斯模糊 + 字幕，返回创建的字幕对象 */
    private fun SubtitleFilterActivity.addSubtitleWithBlur(
        text: String, point: Long, duration: Long, config: HighBurningConfig
    ): List<NvsTimelineCaption> {
        // With an empty subtitle area the segment gets neither a blur nor any captions, and an
        // empty list is returned.
        val area = config.subtitleArea
        if (area.isEmpty()) {
            return arrayListOf()
        }
        // point and duration arrive in milliseconds and are converted to microseconds here for the
        // blur and the captions.
        val startUs = point * 1000
        val durationUs = duration * 1000
        addSubtitleBlur(startUs, durationUs, area)

        // 添加字幕
        return buildCaptions(text, startUs, durationUs, config)
    }

    /** Blurs the subtitle area from startUs for durationUs. */
    private fun addSubtitleBlur(startUs: Long, durationUs: Long, area: RectF) {
        val fx = timeline.addBuiltinTimelineVideoFx(startUs, durationUs, "Gaussian Blur")
        fx.setRegional(true)
        fx.setBooleanVal("Region Fixed Feather Width", true)
        fx.setFloatVal("Radius", 200.0)
        fx.setRegionalFeatherWidth(150f)
        // The blurred region is the subtitle area mapped through AreaUtils.mapView2Normalized.
        fx.region = AreaUtils.mapView2Normalized(area)
    }

    /** 按文本时长权重拆分时长，创建多个 caption */
    private fun buildCaptions(
        text: String, start: Long, duration: Long, config: HighBurningConfig
    ): List<NvsTimelineCaption> {
        // Each caption's length is its share of the segment, weighted by
        // CaptionTextFormatter.timingLength. The last caption takes whatever is left, which
        // absorbs the remainder from integer division. Example: duration 10000 with weights 3 and
        // 4 gives averageDuration 1428; the first caption gets 4284 and the last gets 5716.
        val captionTexts = splitCaptionText(text, config.captionProperty.style)
        if (captionTexts.isEmpty()) return arrayListOf()

        val totalWeight = captionTexts.sumOf { CaptionTextFormatter.timingLength(it) }
        // A zero total weight would make the division below impossible, so no captions are built
        // in that case.
        if (totalWeight <= 0) return arrayListOf()
        val averageDuration = duration / totalWeight
        val captions = mutableListOf<NvsTimelineCaption>()
        var captionStart = start
        captionTexts.forEachIndexed { index, captionText ->
            val remaining = start + duration - captionStart
            // Captions that would start at or after the segment's end are skipped, so captions
            // never run past start + duration.
            if (remaining <= 0L) return@forEachIndexed
            val captionDuration = if (index == captionTexts.lastIndex) {
                remaining
            } else {
                (CaptionTextFormatter.timingLength(captionText) * averageDuration).coerceAtMost(
                    remaining
                )
            }
            val caption = timeline.addModularCaption(captionText, captionStart, captionDuration)
            // If the timeline returns no caption, captionStart still advances, so the following
            // captions keep their own time slots.
            if (caption != null) {
                caption.text = captionText
                caption.textAlignment = 1
                caption.applyCaptionStyle(config.captionProperty.style)
                caption.translateCaption(computeCaptionOffset(config))
                captions.add(caption)
            }
            captionStart += captionDuration
        }
        return captions
    }

    private fun SubtitleFilterActivity.splitCaptionText(
        text: String,
        style: CaptionStyle?
    ): List<String> {
        // A style without a size falls back to 80; the characters per line come from the frame
        // width and this size, with minChars set to 12.
        val fontSize = style?.size ?: 80
        val maxLineChars = CaptionTextFormatter.maxLineCharsByFontSize(
            timeline.videoRes.imageWidth,
            fontSize,
            minChars = 12
        )
        val captionTexts = CaptionTextFormatter.buildSegments(text, maxLineChars, 2)
        // Newlines are escaped in the log so that each segment list prints on one line.
        Log.d(
            TAG,
            "buildCaptionTexts maxLineChars=$maxLineChars, texts=${captionTexts.joinToString("|") { it.replace("\n", "\\n") }}"
        )
        return captionTexts
    }

    private fun SubtitleFilterActivity.compose() {
        // Called before composing is set, because pausePlayback returns early while composing.
        pausePlayback()
        composing = true
        val loadingDialog = LoadingDialog()
        loadingDialog.show(supportFragmentManager, "loading")
        val compileVideoPath =
            File(FileManager.getTempCacheDir(), "high-burning-compile.mp4").absolutePath
        lifecycleScope.launch {
            // A blank dupId counts as none. The track count is taken before any duplication, so
            // cleanupCompose can later remove just the tracks that were added.
            val dupId = config?.dupId?.takeIf { it.isNotBlank() }
            val originalVideoTrackCount = timeline.videoTrackCount()
            val composeTimeline: NvsTimeline
            var tempTimeline: NvsTimeline? = null
            // In one branch the duplication is applied to the editing timeline itself. Otherwise a
            // 30 fps timeline of the same size is built, holding the editing timeline as one clip,
            // and it is removed again after the compile.
            if (DuplicateUtils.canApplyOnSourceTimeline(dupId)) {
                DuplicateUtils.duplicateOnSourceTimeline(dupId, timeline)
                composeTimeline = timeline
            } else {
                composeTimeline = TimelineHelper.createTimeline(
                    timeline.videoRes.imageWidth, timeline.videoRes.imageHeight, 30
                )
                composeTimeline.appendVideoTrack().appendTimelineClip(timeline)
                tempTimeline = composeTimeline
                dupId?.let { DuplicateUtils.duplicate(it, composeTimeline, timeline) }
            }
            NvsStreamingContext.getInstance()
                .setCompileCallback(object : NvsStreamingContext.CompileCallback {
                    // Both the failure and the success callback dismiss the dialog, clear the
                    // compile callback, undo the compose setup and reset composing.
                    override fun onCompileFailed(p0: NvsTimeline) {
                        loadingDialog.dismissAllowingStateLoss()
                        NvsStreamingContext.getInstance().setCompileCallback(null)
                        ToastUtils.showLong("合成失败")
                        cleanupCompose(tempTimeline, originalVideoTrackCount)
                        composing = false
                    }

                    override fun onCompileFinished(p0: NvsTimeline) {
                        // Runs before the dialog is dismissed; composeSuccess starts the preview
                        // screen and finishes this one.
                        composeSuccess(compileVideoPath)
                        loadingDialog.dismissAllowingStateLoss()
                        NvsStreamingContext.getInstance()
                            .setCompileCallback(null)
                        cleanupCompose(tempTimeline, originalVideoTrackCount)
                        composing = false
                    }

                    override fun onCompileProgress(p0: NvsTimeline, progress: Int) {
                        // Compile progress reaches the UI through the shared LoadingViewModel.
                        viewModel.compileProgress.value = progress
                    }

                })
            NvsStreamingContext.getInstance().setCustomCompileVideoHeight(timeline.videoRes.imageHeight);
            val duration = composeTimeline.duration
            NvsStreamingContext.getInstance().compileTimeline(
                composeTimeline, 0, duration, compileVideoPath,
                256, 2,
                App.aigcMeta(taskId),
                0
            )
        }
    }

    /**
     * Undoes what compose() set up: a temporary timeline is removed as a whole. Otherwise every
     * video track above the count saved before duplication is dropped from the editing timeline,
     * highest index first.
     */
    private fun SubtitleFilterActivity.cleanupCompose(
        tempTimeline: NvsTimeline?,
        originalVideoTrackCount: Int
    ) {
        if (tempTimeline != null) {
            NvsStreamingContext.getInstance().removeTimeline(tempTimeline)
        } else {
            while (timeline.videoTrackCount() > originalVideoTrackCount) {
                timeline.removeVideoTrack(timeline.videoTrackCount() - 1)
            }
        }
    }

    private fun SubtitleFilterActivity.composeSuccess(videoPath: String) {
        LogUtils.wTag(TAG, "composeSuccess() video: $videoPath")
        // The id is read again from the intent; finishTask is only requested when the extra is
        // present.
        val taskId = intent.getStringExtra(ARG_STR_ID)
        taskId?.let { id ->
            highBurningInterface { finishTask(id) }
        }
        toActivity(VideoPreviewActivity::class.java, bundleOf("videoPath" to videoPath))
        finish()
    }

    /**
     * Example: frame height 1280 and subtitle-area centerY 0.8 give 1280 × (0.5 − 0.8) = −384, so
     * the caption moves down by 384.
     */
    private fun computeCaptionOffset(config: HighBurningConfig): PointF {
        // 把字幕区域中心映射为相对画面中心的纵向偏移
        val offsetY = (timeline.videoRes.run { imageHeight }
                * (-1f * config.subtitleArea.centerY() + 0.5f))
        return PointF(0f, offsetY)
    }

    /**
     * Walks the videos in order, summing their durations in ms. It returns the video that contains
     * timeMs and that video's start on the combined timeline, or null if the time is past the end.
     * The range includes both ends, so a time exactly on a boundary maps to the earlier video.
     * Example: durations 10000 and 20000 with timeMs 10000 return the first video with start 0.
     */
    fun findVideoAt(timeMs: Long): Pair<String, Long>? {
        config ?: return null
        var start = 0L
        for (videoPath in config!!.videoList) {
            val duration = Medias.getDurationMp(videoPath)
            val end = start + duration
            if (timeMs in start..end) {
                return videoPath to start
            }
            start = end
        }
        return null
    }

    private fun setupPlayback() {
        binding.liveWindow.setFillMode(1)
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, binding.liveWindow)
        // Playback stopping resets the play icon and the playing flag. That flag is not cleared in
        // pausePlayback, so the icon changes only when the player reports that it has stopped.
        NvsStreamingContext.getInstance().setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {
            override fun onPlaybackStopped(p0: NvsTimeline?) {
                binding.playOrPause.setImageResource(R.drawable.high_burning_play)
                playing = false
            }

            override fun onPlaybackEOF(p0: NvsTimeline?) {
            }

            override fun onPlaybackPreloadingCompletion(p0: NvsTimeline?) {
            }
        })
        NvsStreamingContext.getInstance().setSeekingCallback(this::onSeekingTime)
        NvsStreamingContext.getInstance().setPlaybackCallback2(this::onPlaybackTime)
        // The first seek shows frame 0 before any segment has been appended; playbackReady then
        // allows onDestroy to release the timeline.
        NvsStreamingContext.getInstance().seekTimeline(timeline, 0, 1, 0)
        playbackReady = true
    }

    private fun pausePlayback() {
        // While a compile runs, pausing is skipped, so onPause or the play button do not touch the
        // player.
        if (composing) return
        NvsStreamingContext.getInstance().pausePlayback()
        val pos = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().seekTimeline(timeline, pos, 1, 0)
    }

    private fun togglePlayback() {
        if (playing) {
            pausePlayback()
        } else {
            startPlayback()
        }
    }

    private fun startPlayback() {
        playing = true
        binding.playOrPause.setImageResource(R.drawable.high_burning_pause)
        val startPosition = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        // Plays from wherever the player currently stands through to the end of the timeline.
        NvsStreamingContext.getInstance()
            .playbackTimeline(timeline, startPosition, timeline.duration, 1, true, 0)
    }

    /**
     * progress is in µs. During a seek the seek bar is left alone, so dragging it does not cause
     * it to be set again. The label shows progress / 1000, i.e. milliseconds.
     */
    private fun updateProgress(progress: Long, isSeek: Boolean) {
        val totalDuration = timeline.duration
        if (!isSeek) {
            binding.playSeekbar.progress = (progress * 100 / totalDuration).toInt()
        }
        binding.curTime.text = TimeUtils.format2Double(progress / 1000)
    }

    private fun updateTotalTime() {
        binding.totalTime
            .text =
            TimeUtils.format2Double(timeline.duration / 1000)
    }

    private fun bindSeekBar() {
        binding.playSeekbar.setOnSeekBarChangeListener({ _, progress, fromUser ->
            if (fromUser) {
                // The seek bar works in percent. Example: a 60_000_000 µs timeline at progress 25
                // seeks to 15_000_000.
                val seekTime = timeline.duration * progress.toLong() / 100
                NvsStreamingContext.getInstance().seekTimeline(timeline, seekTime, 1, 0)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // 播放器已绑定时才释放时间线和全局上下文
        if (playbackReady) {
            NvsStreamingContext.getInstance().removeTimeline(timeline)
            MeisheHelper.clearGlobalContext()
        }
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    /**
     * Seek callbacks update only the time label; play callbacks update the label and the seek bar.
     */
    private fun onSeekingTime(timeline: NvsTimeline, currentTime: Long) {
        updateProgress(currentTime, true)
    }

    private fun onPlaybackTime(timeline: NvsTimeline, currentTime: Long) {
        updateProgress(currentTime, false)
    }

    companion object {
        const val TAG = "SubtitleFilterActivity"
        const val ARG_STR_CONFIG = "config"
        const val ARG_STR_ID = "id"
    }
}
