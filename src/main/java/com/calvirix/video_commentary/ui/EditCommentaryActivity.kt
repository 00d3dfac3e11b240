/*
 * Lets the user review a task's AI commentary video and then re-dub, hide or compile it. The
 * task's config, commentary entries and role captions are read lazily from JSON in the task
 * directory. Each entry needs a dub mp3 and a word-timing file, and either one is regenerated
 * through TTS when it is missing. The entries are then laid onto a Meishe timeline built from one
 * video track and two audio tracks. Each entry that parses and appends becomes one SegmentBean,
 * and `segments` is matched to the adapter rows by position, so the exclude toggle and redub both
 * address segments by list index. After any redub the whole timeline is rebuilt. compose compiles
 * the timeline to an mp4 and opens the preview screen.
 */
package com.calvirix.video_commentary.ui

import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.App
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.provider.tts.TextData
import com.calvirix.common.tools.CaptionTextFormatter
import com.calvirix.common.ui.BaseActivity
import com.calvirix.meishe.MeisheHelper
import com.calvirix.meishe.TimelineHelper
import com.calvirix.product_publish.VideoPreviewActivity
import com.calvirix.stats.Stats
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.adapter.SubtitleAdapter
import com.calvirix.video_commentary.bean.CommentaryCaption
import com.calvirix.video_commentary.bean.EditProperty
import com.calvirix.video_commentary.bean.RoleCaption
import com.calvirix.video_commentary.bean.SegmentBean
import com.calvirix.video_commentary.bean.SubtitleWithTime
import com.calvirix.video_commentary.databinding.VideoCommentaryActEditSubtitleBinding
import com.calvirix.video_commentary.net.aIApi
import com.calvirix.video_commentary.utils.FileManager
import com.calvirix.video_commentary.utils.TimeUtils
import com.calvirix.video_commentary.utils.TimelineUtils
import com.calvirix.video_commentary.vm.LoadingViewModel
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsVideoClip
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Screen that owns the commentary timeline for one task and keeps the subtitle list and the
 * timeline segments in step.
 */
class EditCommentaryActivity : BaseActivity<VideoCommentaryActEditSubtitleBinding>() {
    /**
     * Intent extra keys. The task id is required, and the voice name falls back to the task config
     * when it is absent or blank.
     */
    companion object {
        const val ARG_STR_TASK_ID = "taskId"
        const val ARG_STR_VOICE_NAME = "voiceName"
    }

    /**
     * Set true when playback starts. It is reset to false only by the streaming context's
     * onPlaybackStopped callback, not by pausePlayback itself.
     */
    private var isPlaying = false
    private val loadingViewModel by viewModels<LoadingViewModel>()

    private val ttsProvider by ModuleProviderLazy(TTSProvider::class.java)

    internal val subtitleAdapter = SubtitleAdapter()
    /**
     * Resolves to an empty string when the extra is missing. initView checks for that and finishes
     * before anything else reads the task files.
     */
    private val taskId by lazy { intent.getStringExtra(ARG_STR_TASK_ID) ?: "" }
    private val videoPath: String by lazy { FileManager.getTaskVideoFile(taskId).absolutePath }
    private val bgAudioFile by lazy { File(FileManager.getTaskDir(taskId), "background.mp3") }
    /**
     * Falls back to a default EditProperty when the config file is missing, unreadable or
     * unparsable. The `?:` also covers Gson returning null for empty text.
     */
    private val config by lazy {
        val file = FileManager.getTaskConfigFile(taskId)
        if (!file.exists()) return@lazy EditProperty()
        runCatching {
            Gson().fromJson(file.readText(), EditProperty::class.java)
        }.getOrNull() ?: EditProperty()
    }
    /**
     * Voice used for every TTS call here, both in the initial regeneration and in redub.
     */
    private val voiceName by lazy {
        intent.getStringExtra(ARG_STR_VOICE_NAME)
            ?.takeIf { it.isNotBlank() } ?: config.voiceActorId
    }

    /**
     * Read once and kept for the activity's lifetime, falling back to empty on any read or parse
     * error. redub later writes edited text back into these objects, so they drift from the file
     * on disk.
     */
    private val commentaryList: List<CommentaryCaption> by lazy {//实际解说
        val commentaryFile = File(FileManager.getTaskDir(taskId), "commentary.json")
        runCatching {
            Gson().fromJson<List<CommentaryCaption>>(
                commentaryFile.readText(),
                object : TypeToken<List<CommentaryCaption>>() {}.type
            )
        }.getOrNull() ?: emptyList()
    }
    /**
     * Role captions taken from the original video. They are only drawn over the leftover source
     * clips that addSegment splits off, and only when config.addNewSubtitle is set.
     */
    private val roleCaptionList: List<RoleCaption> by lazy {//新增字幕
        val captionFile = FileManager.getTaskCaptionFile(taskId)
        runCatching {
            Gson().fromJson<List<RoleCaption>>(
                captionFile.readText(),
                object : TypeToken<List<RoleCaption>>() {}.type
            )
        }.getOrNull() ?: emptyList()
    }
    /**
     * The timeline size comes from the source video and the configured resolution, with 720×720
     * used when that calculation returns null. The tracks are appended in a fixed order: video 0,
     * audio 0 and audio 1. The three track properties below rely on those indices.
     */
    private val timeline by lazy {
        val composeVideoSize = TimelineUtils.calComposeVideoSize(videoPath, config.resolution)
        val timeline = if (composeVideoSize == null) {
            TimelineHelper.createTimeline(720, 720, 30)
        } else {
            TimelineHelper.createTimeline(
                composeVideoSize.width,
                composeVideoSize.height,
                30
            )
        }
        timeline.appendVideoTrack()
        timeline.appendAudioTrack()
        timeline.appendAudioTrack()
        timeline
    }
    /**
     * Video track 0 holds, for each entry, the dubbed portion of the source and, when there is
     * one, the leftover original portion.
     */
    private val videoTrack by lazy { timeline.getVideoTrackByIndex(0) }
    /**
     * Audio track 0 carries background.mp3 from the task directory, trimmed to the same source
     * times as each dubbed video clip.
     */
    private val bgAudioTrack by lazy { timeline.getAudioTrackByIndex(0) }
    /**
     * Audio track 1 carries the per-entry dub mp3 files.
     */
    private val voiceAudioTrack by lazy { timeline.getAudioTrackByIndex(1) }

    /**
     * One entry per commentary item that addSegment managed to place, in commentary order. It is
     * cleared and refilled on every rebuildTimeline.
     */
    private val segments = ArrayList<SegmentBean>()


    override fun getLayoutId(): Int = R.layout.video_commentary_act_edit_subtitle

    /**
     * Validates the task and the video, wires up the UI, and then prepares audio in a coroutine.
     * The timeline is only populated once every entry has its dub, and the activity finishes if
     * any entry fails.
     */
    override fun initView() {
        if (TextUtils.isEmpty(taskId)) {
            ToastUtils.showLong("任务id不存在")
            this.finish()
            return
        }
        // getAVInfoFromFile returning null means the file cannot be opened as media, so the screen
        // closes before building a timeline on it.
        if (videoPath.isEmpty() || NvsStreamingContext.getAVInfoFromFile(videoPath, 0) == null) {
            ToastUtils.showLong("视频资源丢失")
            this.finish()
            return
        }
        binding.back.onClick {
            this.finish()
        }
        binding.playOrPause.onClickNoAnim {
            if (isPlaying) {
                // 暂停播放
                pausePlayback()
            } else {
                // 开始播放
                startPlayback()
            }
        }
        bindSeekBar()
        bindClickListeners()

        // The adapter is filled before the timeline exists. Its rows are built from the same
        // parseTimeRange filter that addSegment uses, which is what keeps row positions and
        // segments aligned.
        initAdapter()
        // This is the first read of `timeline`, so the lazy creation happens here, before the
        // audio coroutine runs.
        initPlayback()
        binding.list.adapter = subtitleAdapter
        lifecycleScope.launch {
            setLoadingDialog(true, "解析音频")
            val audioList = prepareCommentaryAudio()
            setLoadingDialog(false)
            if (audioList == null) {
                this@EditCommentaryActivity.finish()
                return@launch
            }
            rebuildTimeline(audioList)
            // Re-seeks so that the live window draws the frame of the newly built timeline.
            seekToCurrent()
        }
    }

    /**
     * Detaches the timeline from the shared streaming context and clears the Meishe global context
     * so the next screen starts fresh.
     */
    override fun onDestroy() {
        super.onDestroy()
        NvsStreamingContext.getInstance().removeTimeline(timeline)
        MeisheHelper.clearGlobalContext()
    }

    /**
     * Stops playback when the screen leaves the foreground. The stopped callback then resets the
     * play button.
     */
    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    /**
     * Builds the subtitle rows from the commentary entries whose time range parses. Both `content`
     * and `lastContent` start equal, and redub later uses any difference between them to detect
     * edits.
     */
    private fun initAdapter() {
        val list = ArrayList<SubtitleWithTime>()
        val avInfo = NvsStreamingContext.getAVInfoFromFile(videoPath, 0)
        val videoDurationUs = avInfo?.duration ?: 0L
        commentaryList.forEach {
            // The AV duration is in microseconds, so dividing by 1_000 gives milliseconds, the
            // unit parseTimeRange expects for its open-ended ranges.
            val parseTimeRange = parseTimeRange(it.time, videoDurationUs / 1_000)
            if (parseTimeRange != null) {
                list.add(
                    SubtitleWithTime(
                        parseTimeRange.first,
                        parseTimeRange.second,
                        it.content, // 默认字幕内容为解说
                        it.content // 默认字幕内容为解说
                    )
                )
            }
        }
        subtitleAdapter.setList(list)
        // The seek target is the sum of the source-range lengths of all earlier rows, in ms. For
        // example, with rows 0–5000 and 8000–12000, clicking row 2 gives 5000 + 4000 = 9000 ms.
        // Afterwards the seekbar shows position×100/duration and the exclude button label is
        // refreshed.
        subtitleAdapter.itemClickListener = { position ->
            val clickPositionInAllVideo = run {
                var time = 0L
                for (index in 0 until position) {
                    val item = subtitleAdapter.getItem(index)
                    time += item.end - item.begin
                }
                time
            }
            seekToTime(clickPositionInAllVideo)
            val duration = timeline.duration
            val position = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
            binding.playSeekbar.progress = (position * 100 / duration).toInt()
            updateExcludeButton()
        }
        // A double tap opens a text editor limited to 500 characters. It changes only the row's
        // `content`, and the timeline stays as it is until redub runs.
        subtitleAdapter.itemDoubleClickListener = { item, pos ->
            ChangeTextDialog.getInstance(
                "编辑字幕",
                item.content,
                500
            ) { text ->
                item.content = text
                subtitleAdapter.notifyItemChanged(pos)
            }.show(supportFragmentManager, "changeText")
        }
    }

    /**
     * Converts an entry's time string into a (begin, end) pair in milliseconds. It returns null if
     * TimeUtils throws, and the callers drop that entry.
     */
    private fun parseTimeRange(timeRange: String, videoDurationMs: Long): Pair<Long, Long>? {
        // 处理特殊情况：如果以"结束" 结尾
        val adjustedRange = if (timeRange.endsWith("结束")) {
            // For an open-ended range that ends with "结束", everything after the first '-' is
            // replaced by the formatted video duration. A string without '-' is passed through
            // unchanged.
            val splitIndex = timeRange.indexOf('-')
            if (splitIndex != -1) {
                timeRange.substring(0, splitIndex) + "-" + TimeUtils.format2Double(videoDurationMs)
            } else {
                timeRange
            }
        } else {
            timeRange
        }
        // 解析时间范围
        return runCatching {
            TimeUtils.formatFromDoubleRange(adjustedRange)
        }.getOrNull()
    }

    /**
     * Connects the timeline to the live window and routes playback and seek position callbacks to
     * the seekbar. The final seek to 0 renders the first frame.
     */
    private fun initPlayback() {
        binding.liveWindow.setFillMode(1)
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, binding.liveWindow)
        NvsStreamingContext.getInstance()
            .setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {
                override fun onPlaybackPreloadingCompletion(p0: NvsTimeline?) {
                }

                // This is the only place isPlaying goes back to false. It fires whether playback
                // was paused by the user or reached the end.
                override fun onPlaybackStopped(p0: NvsTimeline?) {
                    binding.playOrPause.setImageResource(R.drawable.video_commentary_play)
                    isPlaying = false
                }

                override fun onPlaybackEOF(p0: NvsTimeline?) {
                }

            })
        NvsStreamingContext.getInstance().setSeekingCallback(this::onSeekingPosition)
        NvsStreamingContext.getInstance().setPlaybackCallback2(this::onPlaybackPosition)
        NvsStreamingContext.getInstance().seekTimeline(timeline, 0, 1, 0)
    }

    /**
     * Clears the whole timeline and rebuilds it from commentaryList plus one audio path per entry.
     * This ordering means a count mismatch leaves an empty timeline while the activity finishes.
     */
    private fun rebuildTimeline(audioList: List<String>) {
        var caption = timeline.firstCaption
        // Captions are removed by repeatedly taking the first one, so the loop never walks a list
        // that is shrinking under it.
        while (caption != null) {
            timeline.removeCaption(caption)
            caption = timeline.firstCaption
        }
        segments.clear()
        videoTrack.removeAllClips()
        voiceAudioTrack.removeAllClips()
        bgAudioTrack.removeAllClips()
        // addSegment reads audioList by commentary index, so the two lists must have exactly the
        // same length.
        if (commentaryList.size != audioList.size) {
            ToastUtils.showLong("音频数据丢失")
            this@EditCommentaryActivity.finish()
            return
        }
        commentaryList.forEachIndexed { index, caption ->
            addSegment(index, caption, audioList[index])
        }
        removeTransitions()
        // The estimated length is the rebuilt timeline's duration converted from microseconds to
        // milliseconds.
        binding.estimate.text = String.format(
            Locale.getDefault(),
            "预估时长：%s",
            TimeUtils.format2Double(timeline.duration / 1000)
        )
    }

    /**
     * Returns null both when the timing file is missing and when it fails to parse. addSegment
     * then falls back to splitting the captions by text length.
     */
    private fun loadWordTimings(index: Int): List<TextData>? {
        val file = FileManager.getTaskSubtitleTimingFile(taskId, index)
        if (!file.exists()) return null
        return runCatching {
            Gson().fromJson<ArrayList<TextData>>(file.readText(), object : TypeToken<ArrayList<TextData>>() {}.type)
        }.getOrNull()
    }

    /**
     * Moves the seekbar only for playback positions, because seek callbacks come from user drags
     * that have already set the bar. For example, 15_000_000 µs of a 60_000_000 µs timeline gives
     * 25.
     */
    private fun updateSeekProgress(timestampUs: Long, isSeek: Boolean) {
        val duration = timeline.duration
        if (!isSeek) {
            binding.playSeekbar.progress = (timestampUs * 100 / duration).toInt()
        }
    }

    /**
     * Pausing alone can leave the preview on an unrendered frame. Seeking to the current position
     * draws the exact frame the playhead stopped on.
     */
    private fun pausePlayback() {
        // 暂停播放
        NvsStreamingContext.getInstance().pausePlayback()
        // 跳到当前时间点
        val currentTimestamp = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance()
            .seekTimeline(
                timeline,
                currentTimestamp,
                1,
                0
            )
    }

    /**
     * Plays from the current playhead to the end of the timeline. The button switches to the pause
     * icon before playback begins.
     */
    private fun startPlayback() {
        isPlaying = true
        //切换暂停按钮
        binding.playOrPause.setImageResource(R.drawable.video_commentary_pause)
        val startUs = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().playbackTimeline(
            timeline,
            startUs,
            timeline.duration,
            1,
            true,
            0
        )
    }

    private fun onSeekingPosition(timeline: NvsTimeline, timeUs: Long) {
        updateSeekProgress(timeUs, true)
    }

    private fun onPlaybackPosition(timeline: NvsTimeline, timeUs: Long) {
        updateSeekProgress(timeUs, false)
    }

    /**
     * Makes sure each commentary entry has a dub (a 1-based "N.mp3" in the task directory) and a
     * word-timing file (keyed by the 0-based index). Anything missing is regenerated. On success
     * it returns one audio path per entry; on the first failure it shows a toast and returns null.
     */
    private suspend fun prepareCommentaryAudio(): List<String>? {
        val taskDir = FileManager.getTaskDir(taskId)
        val result = ArrayList<String>()
        for (index in commentaryList.indices) {
            val file = File(taskDir, "${index + 1}.mp3")
            val wordFile = FileManager.getTaskSubtitleTimingFile(taskId, index)
            if (!file.exists() || !wordFile.exists()) {
                // 重新生成音频
                val regenerate = regenerateCommentaryAudio(
                    index, commentaryList[index].content, file, wordFile
                )
                if (!regenerate) {
                    ToastUtils.showLong("第${index + 1}段音频解析失败")
                    return null
                }
            }
            // Checked again after regeneration, so an entry only counts when both files really
            // exist on disk.
            if (file.exists() && wordFile.exists()) {
                result.add(file.absolutePath)
            } else {
                ToastUtils.showLong("第${index + 1}段音频数据丢失")
                return null
            }
        }
        return result
    }

    /**
     * Re-synthesises only the rows whose text was edited, writes the new dub and timings over the
     * task files, and rebuilds the timeline. Exclusions are then reapplied because rebuilding
     * restores every segment's default volumes and caption colours.
     */
    private fun redub() {
        pausePlayback()
        val exists = subtitleAdapter.data.any { it.content != it.lastContent }
        if (!exists) {
            ToastUtils.showLong("没有修改过字幕")
            return
        }
        setLoadingDialog(true)
        lifecycleScope.launch {
            val taskDir = FileManager.getTaskDir(taskId)
            // Starts with the task-directory path for every entry. Regenerated files are moved
            // onto these same paths, so the list never has to change.
            val list = ArrayList(commentaryList.indices.map { File(taskDir, "${it + 1}.mp3").absolutePath })
            val videoDurationMs = (NvsStreamingContext.getAVInfoFromFile(videoPath, 0)?.duration ?: 0L) / 1_000
            // Maps adapter positions back to commentary indices using the same filter as
            // initAdapter. For example, if entry 1 fails to parse, the indices are [0, 2], so row
            // 1 refers to entry 2.
            val commentaryIndices = commentaryList.indices.filter { parseTimeRange(commentaryList[it].time, videoDurationMs) != null }
            for ((pos, it) in subtitleAdapter.data.withIndex()) {
                val idx = commentaryIndices[pos]
                // Unchanged items and blank edits keep the entry's task-dir audio, already in list
                if (it.content == it.lastContent || it.content.isBlank()) continue
                // 生成新的音频
                val outputFile = File(cacheDir, "${idx + 1}.mp3")
                val textCode = ttsProvider.textToSpeech(
                    0,
                    0f,
                    "zh-CN",
                    voiceName,
                    it.content,
                    outputFile.absolutePath,
                    false,
                    true
                )
                val wordList = textCode?.frontend
                // An empty word list counts as a failure. Rows converted earlier in this loop keep
                // their new files and content, but the timeline is not rebuilt.
                if (textCode == null || wordList == null || wordList.isEmpty()) {
                    FileUtils.delete(outputFile)
                    ToastUtils.showLong("第${idx + 1}段音频解析失败")
                    setLoadingDialog(false)
                    return@launch
                }
                val taskAudioFile = File(taskDir, "${idx + 1}.mp3")
                FileUtils.delete(taskAudioFile)
                FileUtils.move(outputFile, taskAudioFile)
                saveWordTimings(idx, wordList)
                // Updating both the commentary entry and lastContent means a second redub skips
                // this row, and the next rebuild draws captions from the new text.
                commentaryList[idx].content = it.content
                it.lastContent = it.content
            }
            // The list holds one path per commentary entry, so the timeline is only rebuilt from a full list.
            if (list.size < subtitleAdapter.itemCount) {
                setLoadingDialog(false)
                return@launch
            }
            rebuildTimeline(list)
            // Segment positions match adapter rows, so each excluded row is muted and hidden again
            // on the fresh segments.
            subtitleAdapter.data.forEachIndexed { pos, item ->
                if (item.exclude) {
                    segments.getOrNull(pos)?.let { excludeSegment(it) }
                }
            }
            setLoadingDialog(false)
        }
    }

    /**
     * Row times are in milliseconds, while the streaming context seeks in microseconds.
     */
    private fun seekToTime(time: Long) {
        NvsStreamingContext.getInstance().seekTimeline(timeline, time * 1000, 1, 0)
    }

    private fun updateExcludeButton() {
        // The label offers to restore the segment when the selected row is excluded, and to delete
        // it otherwise.
        val exclude = subtitleAdapter.currentItemExcluded()
        binding.changeExclude.text = if (exclude) "恢复片段" else "删除片段"
    }

    // 当前时间时间重新seek一遍，显示预览
    private fun seekToCurrent() {
        val position = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().seekTimeline(timeline, position, 1, 0)
    }

    /**
     * 重新配音
     */
    private suspend fun regenerateCommentaryAudio(
        index: Int,
        text: String,
        out: File,
        wordFile: File
    ): Boolean {
        // Writes the dub and timings to temporary files first and only moves them into place after
        // TTS succeeds. The temporary names include the task id and the 1-based index, and stale
        // copies are deleted before the call.
        val tempDir = FileManager.getTempCacheDir()
        val tempAudioFile = File(tempDir, "video-commentary-$taskId-${index + 1}.mp3")
        val tempWordFile = File(tempDir, "video-commentary-$taskId-${index + 1}.subtitle.json")
        FileUtils.delete(tempAudioFile)
        FileUtils.delete(tempWordFile)
        LogUtils.dTag(
            "EditCommentaryActivity",
            "regenerateCommentaryAudio() $voiceName -> $out"
        )
        val wordList = ttsProvider.textToSpeech(
            0,
            0f,
            "zh-CN",
            voiceName,
            text,
            tempAudioFile.absolutePath,
            false,
            true
        )?.frontend
        // An empty or missing TTS word list is treated as a failure, and both temporary files are
        // removed.
        if (wordList == null || wordList.isEmpty()) {
            FileUtils.delete(tempAudioFile)
            FileUtils.delete(tempWordFile)
            return false
        }
        // Any I/O error while writing or moving turns into `false`. The final check confirms that
        // both target files ended up on disk.
        return runCatching {
            val json = Gson().toJson(wordList)
            tempWordFile.writeText(json)
            FileUtils.delete(out)
            FileUtils.move(tempAudioFile, out)
            FileUtils.delete(wordFile)
            FileUtils.move(tempWordFile, wordFile)
            out.exists() && wordFile.exists()
        }.getOrDefault(false)
    }

    /**
     * Writes the word timings as JSON, or deletes the file when the list is null or empty. Errors
     * are swallowed, and loadWordTimings then falls back to text-length timing.
     */
    private fun saveWordTimings(index: Int, wordList: List<TextData>?) {
        val wordFile = FileManager.getTaskSubtitleTimingFile(taskId, index)
        runCatching {
            if (wordList == null || wordList.isEmpty()) {
                FileUtils.delete(wordFile)
            } else {
                val json = Gson().toJson(wordList)
                wordFile.writeText(json)
            }
        }
    }

    /**
     * Styles the dub captions. It sets font size 80 at half scale, which matches the values
     * buildCaptionTexts uses to work out the line width, and then places the caption vertically.
     */
    private fun styleSubtitleCaption(caption: NvsTimelineCaption) {
        caption.setFontSize(80.0f)
        caption.setScaleX(0.5f)
        caption.setScaleY(0.5f)
        val rectF = caption.boundingRectangleVertices
        // With no configured rect, the caption is shifted so that its second bounding vertex lands
        // at y = −H/2. For example, with H = 1280 and a vertex at y = −500, the shift is −640 +
        // 500 = −140.
        if (config.subtitleRect.isEmpty) {
            val moveY = -timeline.videoRes.imageHeight / 2f - rectF[1].y
            caption.translateCaption(PointF(0f, moveY))
        } else {
            val videoHeight = timeline.videoRes.imageHeight
            val streamHeight = NvsStreamingContext
                .getAVInfoFromFile(videoPath, 0)
                .getVideoStreamDimension(0).height
            // Maps the rect's centre from source-stream pixels onto the timeline height. For
            // example, with centerY 1440 in a 1920 stream the ratio is 0.75, and with H = 1280 the
            // shift is −(960 − 640) = −320.
            val centerYRatio = config.subtitleRect.centerY().toFloat() / streamHeight
            val translateY = -(videoHeight * centerYRatio - videoHeight / 2)
            caption.translateCaption(PointF(0f, translateY))
        }
        if (config.showNewSubtitleBackground) {
            caption.setBackgroundColor(NvsColor(0f, 0f, 0f, 1f))
        }
    }

    /**
     * Positions the original-video captions the same way as the dub captions, but at 0.35 scale
     * and with the font size left unchanged. The 0.35 matches the scale used in
     * buildOriginalCaptionTexts.
     */
    private fun styleOriginalCaption(caption: NvsTimelineCaption) {
        caption.setScaleX(0.35f)
        caption.setScaleY(0.35f)
        val rectF = caption.boundingRectangleVertices
        if (config.subtitleRect.isEmpty) {
            val moveY = -timeline.videoRes.imageHeight / 2f - rectF[1].y
            caption.translateCaption(PointF(0f, moveY))
        } else {
            val videoHeight = timeline.videoRes.imageHeight
            val streamHeight = NvsStreamingContext
                .getAVInfoFromFile(videoPath, 0)
                .getVideoStreamDimension(0).height
            val centerYRatio = config.subtitleRect.centerY().toFloat() / streamHeight
            val translateY = -(videoHeight * centerYRatio - videoHeight / 2)
            caption.translateCaption(PointF(0f, translateY))
        }
        if (config.showNewSubtitleBackground) {
            caption.setBackgroundColor(NvsColor(0f, 0f, 0f, 1f))
        }
    }

    /**
     * Groups the TTS words ten at a time into captions. The word times are in seconds relative to
     * the dub, so they are converted to microseconds and offset by inPointUs. For example, 23
     * words produce groups 0–9, 10–19 and 20–22, with the last group closed by lastIndex.
     */
    private fun buildCaptionsFromWords(
        inPointUs: Long,
        durationUs: Long,
        wordList: List<TextData>
    ): List<NvsTimelineCaption> {
        val captions = ArrayList<NvsTimelineCaption>()
        var captionText = StringBuilder()
        var captionStartUs = 0L
        //通过总时长来判断，
        wordList.forEachIndexed { index, wordTime ->
            val captionIndex = index % 10
            if (captionIndex == 0) {
                captionText = StringBuilder()
                captionStartUs = (wordTime.start_time * 1_000_000).toLong()
            }
            // A group whose first word starts at or after the dub length is dropped entirely,
            // because none of its words are appended or emitted.
            if (captionStartUs < durationUs) {
                val text = wordTime.word ?: ""
                captionText.append(text)
                val captionEndUs = (wordTime.end_time * 1_000_000).toLong().coerceAtMost(durationUs)
                if (index == wordList.lastIndex || captionIndex == 9) {
                    val text = captionText.toString()
                    // The end is clamped to the dub length and the duration is kept at least 1 µs,
                    // so a caption never runs past the audio and never has zero length.
                    val captionDurationUs = (captionEndUs - captionStartUs).coerceAtLeast(1)
                    val caption = timeline.addModularCaption(
                        text, inPointUs + captionStartUs, captionDurationUs
                    )
                    caption.setText(text)
                    caption.textAlignment = 1
                    styleSubtitleCaption(caption)
                    captions.add(caption)
                }
            }
        }
        return captions
    }

    /**
     * Spreads text-only captions across a fixed span, in proportion to each piece's timing length.
     * For example, with 6_000_000 µs and lengths 10 and 20, the unit is 200_000 µs, so the pieces
     * get 2_000_000 µs and then the remaining 4_000_000 µs. The last piece always takes whatever
     * remains, which absorbs the leftover from integer division.
     */
    private fun buildCaptionsFromText(
        text: String,
        inPointUs: Long,
        durationUs: Long
    ): List<NvsTimelineCaption> {
        val texts = buildOriginalCaptionTexts(text)
        if (texts.isEmpty()) return emptyList()
        val totalLength = texts.sumOf { CaptionTextFormatter.timingLength(it) }
        if (totalLength <= 0) return emptyList()
        val captions = ArrayList<NvsTimelineCaption>()
        val unitUs = durationUs / totalLength
        var currentInPoint = inPointUs
        texts.forEachIndexed { index, captionText ->
            val remainingUs = inPointUs + durationUs - currentInPoint
            if (remainingUs <= 0) return@forEachIndexed
            val clipDurationUs = if (index == texts.lastIndex) {
                remainingUs
            } else {
                (CaptionTextFormatter.timingLength(captionText) * unitUs).coerceAtMost(remainingUs)
            }
            val caption = timeline.addModularCaption(captionText, currentInPoint, clipDurationUs)
            caption.setText(captionText)
            styleOriginalCaption(caption)
            captions.add(caption)
            currentInPoint += clipDurationUs
        }
        return captions
    }

    /**
     * Places role captions over the split-off original clip only. Its source trim range is
     * converted to milliseconds, and each overlapping role caption is clipped to that range and
     * mapped to the timeline.
     */
    private fun buildRoleCaptions(oriVideoClip: NvsVideoClip?): List<NvsTimelineCaption> {
        if (oriVideoClip == null || !config.addNewSubtitle || roleCaptionList.isEmpty()) {
            return emptyList()
        }
        val segStartMs = oriVideoClip.trimIn / 1000
        val segEndMs = oriVideoClip.trimOut / 1000
        val result = ArrayList<NvsTimelineCaption>()
        roleCaptionList.forEach { roleCaption ->
            if (roleCaption.ed <= segStartMs || roleCaption.bg >= segEndMs) return@forEach
            val visibleStartMs = roleCaption.bg.coerceAtLeast(segStartMs)
            val visibleEndMs = roleCaption.ed.coerceAtMost(segEndMs)
            if (visibleEndMs <= visibleStartMs) return@forEach
            // For example, with the clip trimmed to 10000–20000 ms and inPoint 4_000_000 µs, a
            // role caption at 8000–12000 ms becomes visible from 10000 to 12000. It starts at
            // 4_000_000 µs and lasts 2_000_000 µs.
            val captionInPointUs = oriVideoClip.inPoint + (visibleStartMs - segStartMs) * 1_000
            val captionDurationUs = (visibleEndMs - visibleStartMs) * 1_000
            result.addAll(buildCaptionsFromText(roleCaption.rt, captionInPointUs, captionDurationUs))
        }
        return result
    }

    /**
     * Appends one commentary entry to the timeline. The source range goes on the video track and
     * the dub starts where the video track ended before this append, so each segment's video and
     * voice begin together. Captions are then collected into a SegmentBean.
     */
    private fun addSegment(index: Int, commentary: CommentaryCaption, audioPath: String) {
        // 视频
        val avInfo = NvsStreamingContext.getAVInfoFromFile(videoPath, 0)
        avInfo?.let { it ->
            val times = parseTimeRange(commentary.time, it.duration / 1000) ?: return
            val beginTimeUs = times.first * 1000
            val endTimeUs = times.second * 1000
            val timelineCurrentUs = videoTrack.duration
            val videoClip: NvsVideoClip = videoTrack.appendClip(
                videoPath,
                beginTimeUs,
                endTimeUs
            ) ?: run {
                // A failed append is reported to Stats and the entry is skipped, so no segment is
                // recorded for it.
                Stats.getInstance().postException(
                    IllegalStateException(
                        "EditCommentaryActivity addSegment videoClip为空。videoPath:$videoPath,expectInPoint${beginTimeUs},expectOutPoint${endTimeUs}",
                    )
                )
                return
            }
            // 音频
            val audioClip = voiceAudioTrack.addClip(audioPath, timelineCurrentUs)
                ?: return
            // The source sound is muted under the dub. The dub gain is dubVolume × 3.5, and the
            // exclude toggle restores this same value.
            videoClip.setVolumeGain(0f, 0f)
            audioClip.setVolumeGain(config.dubVolume * 3.5f, config.dubVolume * 3.5f)
            val audioDuration = audioClip.outPoint - audioClip.inPoint

            //新增字幕
            var oriVideoClip: NvsVideoClip? = null // 被拆分的原片
            // When the dub is shorter than the source range, the video is cut to the dub length
            // and the rest of the range is appended as a separate clip. For example, with a range
            // of 10 s–20 s and a 6 s dub, the dubbed clip covers 10–16 s and the leftover clip
            // covers 16–20 s.
            if (audioDuration < endTimeUs - beginTimeUs) {
                //当前片段的结束点
                val timelineVideoClipEndTimeStampUs = videoClip.trimOut
                videoClip.changeTrimOutPoint(videoClip.trimIn + audioDuration, true)
                oriVideoClip = videoTrack.appendClip(
                    videoPath,
                    videoClip.trimOut,
                    timelineVideoClipEndTimeStampUs
                )
            } else {
                // When the dub is as long as the range or longer, the audio is trimmed to the
                // range length. With a 10 s range and a 12 s dub, the audio ends at 10 s into the
                // file.
                audioClip.changeTrimOutPoint(endTimeUs - beginTimeUs, true)
            }
            // Background audio starts with the dub and is trimmed to the dubbed clip's source
            // times, so it does not extend under the leftover clip.
            val bgAudioClip =
                bgAudioTrack.addClip(bgAudioFile.absolutePath, audioClip.inPoint, videoClip.trimIn, videoClip.trimOut)
            val uiCommentarySegment = (beginTimeUs / 1000).toString() + "-" + (endTimeUs / 1000).toString()
            val uiAudioSegment = (audioClip.inPoint / 1000).toString() + "-" + (audioClip.outPoint / 1000).toString()
            val uiVideoSegment = (videoClip.inPoint / 1000).toString() + "-" + (videoClip.outPoint / 1000).toString()
            val uiOriVideoSegment = if (oriVideoClip != null) {
                (oriVideoClip.inPoint / 1000).toString() + "-" + (oriVideoClip.outPoint / 1000).toString()
            } else {
                null
            }
            val uiBgAudioSegment = (bgAudioClip.inPoint / 1000).toString() + "-" + (bgAudioClip.outPoint / 1000).toString()
            val log = String.format(
                Locale.getDefault(),
                "segment:commentary=[%s] audio=[%s],video=[%s],oriVideo=[%s],bgAudio=[%s]",
                uiCommentarySegment, uiAudioSegment, uiVideoSegment,uiOriVideoSegment,uiBgAudioSegment
            )
            LogUtils.d(log)
            //字幕
            val captions = ArrayList<NvsTimelineCaption>()
            //添加字幕的起点取audio

            val wordList = loadWordTimings(index)
            // Uses word-level timings when they are available. Otherwise the commentary text is
            // split and its duration spread over the dub, using the same proportional rule as
            // buildCaptionsFromText.
            if (!wordList.isNullOrEmpty()) {
                captions.addAll(buildCaptionsFromWords(audioClip.inPoint, audioClip.outPoint - audioClip.inPoint, wordList))
            } else {
                val captionTexts = buildCaptionTexts(commentary.content)
                val totalLengthUs = audioClip.outPoint - audioClip.inPoint
                val totalTextLength = captionTexts.sumOf { CaptionTextFormatter.timingLength(it) }
                if (totalTextLength > 0) {
                    val unitLengthUs = totalLengthUs / totalTextLength
                    var clipStartUs = audioClip.inPoint
                    captionTexts.forEachIndexed { textIndex, captionText ->
                        val remainingUs = audioClip.outPoint - clipStartUs
                        if (remainingUs <= 0) return@forEachIndexed
                        val clipDurationUs = if (textIndex == captionTexts.lastIndex) {
                            remainingUs
                        } else {
                            (CaptionTextFormatter.timingLength(captionText) * unitLengthUs).coerceAtMost(remainingUs)
                        }
                        val caption = timeline.addModularCaption(captionText, clipStartUs, clipDurationUs)
                        caption.setText(captionText)
                        caption.textAlignment = 1
                        styleSubtitleCaption(caption)
                        captions.add(caption)
                        clipStartUs += clipDurationUs
                    }
                }
            }
            // Role captions go only over the leftover clip. When the dub fills the whole range,
            // oriVideoClip is null and none are added.
            captions.addAll(buildRoleCaptions(oriVideoClip))
            val segmentBean = SegmentBean(commentary, videoClip, oriVideoClip,audioClip, captions)
            segments.add(segmentBean)
        }
    }

    /** Plays the source sound instead of the dub and hides the segment's captions. */
    private fun excludeSegment(segment: SegmentBean) {
        segment.videoClip.setVolumeGain(1f, 1f)
        segment.audioClip.setVolumeGain(0f, 0f)
        segment.captionList.forEach {
            // Fully transparent text and background colours hide the captions while leaving them
            // on the timeline, so restoring them is only a colour change.
            it.textColor = NvsColor(0f, 0f, 0f, 0f)
            it.backgroundColor = NvsColor(0f, 0f, 0f, 0f)
        }
    }

    //绑定通用点击事件
    private fun bindClickListeners() {
        // Toggles the selected row, then applies the new state to the segment at the same
        // position. Restoring brings back the mute, dub gain and colours set when the segment was
        // built.
        binding.changeExclude.onClick { // 切换排除状态
            subtitleAdapter.changeCurrentExclude()
            val item: SubtitleWithTime = subtitleAdapter.getItemOrNull(subtitleAdapter.selectedIndex) ?: return@onClick
            if (item.exclude) {
                val segment: SegmentBean = segments.getOrNull(subtitleAdapter.selectedIndex) ?: return@onClick
                excludeSegment(segment)
            } else {
                val segment: SegmentBean = segments.getOrNull(subtitleAdapter.selectedIndex) ?: return@onClick
                segment.videoClip.setVolumeGain(0f, 0f)
                segment.audioClip.setVolumeGain(config.dubVolume * 3.5f, config.dubVolume * 3.5f)
                segment.captionList.forEach {
                    it.textColor = NvsColor(1f, 1f, 1f, 1f)
                    it.backgroundColor = if (config.showNewSubtitleBackground) NvsColor(0f, 0f, 0f, 1f) else NvsColor(0f, 0f, 0f, 0f)
                }
            }
            updateExcludeButton()
            // Re-seeking redraws the paused frame so the caption and volume change is visible
            // immediately.
            seekToCurrent()
        }
        binding.redub.onClick {
            redub()
        }
        binding.compose.onClickNoAnim {
            compose()
        }
    }

    /**
     * 按最大行字数把解说文本分成最多两行的字幕段
     */
    private fun buildCaptionTexts(text: String): List<String> {
        // The font size 80 and scale 0.5 mirror styleSubtitleCaption, so the computed characters
        // per line match how the dub captions are actually drawn.
        val fontSize = 80
        val maxLineChars = CaptionTextFormatter.maxLineCharsByFontSize(
            timeline.videoRes.imageWidth,
            fontSize,
            0.5f,           // 字幕缩放比例
            8,
            12,
            0.8f
        )
        val captionTexts = CaptionTextFormatter.buildSegments(
            text,
            maxLineChars,
            2
        )
        Log.d(
            "EditCommentaryActivity",
            "buildCaptionTexts maxLineChars=$maxLineChars, texts=${captionTexts.joinToString("|") { it.replace("\n", "\\n") }}"
        )
        return captionTexts
    }

    /*
     * 原片字幕
     */
    private fun buildOriginalCaptionTexts(text: String): List<String> {
        // Same split rule as buildCaptionTexts, but at the 0.35 scale used by
        // styleOriginalCaption.
        val fontSize = 80
        val maxLineChars = CaptionTextFormatter.maxLineCharsByFontSize(
            timeline.videoRes.imageWidth,
            fontSize,
            0.35f,          // 字幕字号缩放比例
            1,
            12,
            0.8f
        )
        val captionTexts = CaptionTextFormatter.buildSegments(
            text,
            maxLineChars,
            2
        )
        LogUtils.d(
            "EditCommentaryActivity",
            "buildOriginalCaptionTexts maxLineChars=$maxLineChars, texts=${captionTexts.joinToString("|") { it.replace("\n", "\\n") }}"
        )
        return captionTexts
    }

    /**
     * Clears the built-in transition at every clip index, so segments and leftover clips cut
     * straight into one another.
     */
    private fun removeTransitions() {
        val count = videoTrack.clipCount
        for (i in 0 until count) {
            videoTrack.setBuiltinTransition(i, null)
        }
    }

    /**
     * Compiles the whole timeline to one fixed file in the temp cache directory, overwriting any
     * earlier output. The seekbar listener is detached so user drags cannot seek during the
     * compile.
     */
    private fun compose() {
        binding.playSeekbar.setOnSeekBarChangeListener(null)
        pausePlayback()
        val dialog = LoadingDialog()
        dialog.show(supportFragmentManager, "loading")
        val targetFile = File(FileManager.getTempCacheDir(), "video-commentary-compile.mp4")
        val targetVideoPath = targetFile.absolutePath
        NvsStreamingContext.getInstance().setCompileCallback(object : NvsStreamingContext.CompileCallback {
            override fun onCompileProgress(timeline: NvsTimeline, progress: Int) {
                // Forwards compile progress to the shared LoadingViewModel.
                loadingViewModel.compileProgress.value = progress
            }

            // Both outcomes rebind the seekbar, clear the compile callback and dismiss the dialog.
            // Only a successful compile goes on to open the preview.
            override fun onCompileFinished(timeline: NvsTimeline) {
                onComposeSuccess(targetVideoPath)
                bindSeekBar()
                NvsStreamingContext.getInstance().setCompileCallback(null)
                dialog.dismissAllowingStateLoss()
            }

            override fun onCompileFailed(timeline: NvsTimeline) {
                bindSeekBar()
                NvsStreamingContext.getInstance().setCompileCallback(null)
                dialog.dismissAllowingStateLoss()
                ToastUtils.showLong("合成失败")
            }

        })
        // The output height is set to match the timeline height.
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(timeline.videoRes.imageHeight)
        NvsStreamingContext.getInstance().compileTimeline(
            timeline,
            0,
            timeline.duration,
            targetVideoPath,
            256,
            2,
            App.aigcMeta(taskId),
            0
        )
    }

    /**
     * Marks the task as finished through the AI API and opens the preview with the compiled file.
     */
    private fun onComposeSuccess(videoPath: String) {
        aIApi { finishTask(taskId) }
        this.toActivity(
            VideoPreviewActivity::class.java,
            bundleOf(
                "videoPath" to videoPath
            )
        )
    }

    /**
     * Only user drags seek the timeline, while progress set from code is ignored. For example, 40%
     * of a 60_000_000 µs timeline seeks to 24_000_000 µs.
     */
    private fun bindSeekBar() {
        binding.playSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // 根据进度调整播放时间
                    val newTime = timeline.duration * progress / 100
                    NvsStreamingContext.getInstance().seekTimeline(timeline, newTime, 1, 0)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
}
