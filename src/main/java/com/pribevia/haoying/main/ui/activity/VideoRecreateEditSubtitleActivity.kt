/*
 * Shows a task's narration sentences as dubbed subtitles over muted slices of the task's source
 * videos, and compiles the result for export. On start it reads the numbered source videos,
 * openingData.json, data.json and audioRecord.json from the task folder, splits the opening text
 * into sentences, reuses dub files whose MD5 still matches the records and synthesizes the rest.
 * refreshTimeline then builds the preview: one audio clip per non-excluded row, an optional
 * caption over each clip, and video slices from the opening dates, trimmed to the audio's length.
 * A row counts as modified when its content differs from dubContent; editing a row sets that state
 * and redubbing clears it. Compose runs as a chain of callbacks and then one coroutine: optional
 * audio extraction, redub of modified rows, an optional header compile with an FFmpeg blur of the
 * old subtitle area, then compileVideo and ExportActivity, each compile installing its own compile
 * callback just before it starts.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.PointF
import android.graphics.RectF
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.SubtitleAdapter
import com.pribevia.haoying.main.bean.AudioFileFromText
import com.pribevia.haoying.main.bean.AudioSrt
import com.pribevia.haoying.main.bean.EditProperty
import com.pribevia.haoying.main.bean.OpeningData
import com.pribevia.haoying.main.bean.SubtitleItem
import com.pribevia.haoying.main.databinding.MainActEditSubtitleBinding
import com.pribevia.haoying.main.ui.dialog.InputEditDialog
import com.pribevia.haoying.main.ui.dialog.InputPack
import com.pribevia.haoying.main.utils.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.Medias
import com.calvirix.common.provider.deduplicate_nvs.VideoDeduplicateProvider
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.CommonAlertDialog
import com.calvirix.editor.utils.FileManager
import com.calvirix.meishe.MeisheHelper
import com.calvirix.meishe.TimelineHelper
import com.calvirix.meishe.VideoSize
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.arthenica.mobileffmpeg.FFmpeg
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min

/**
 * Receives a percentage; runSubtitleRemoval reports it once, as 100, after FFmpeg returns.
 */
private typealias ProgressListener = (Int) -> Unit

class VideoRecreateEditSubtitleActivity : BaseActivity<MainActEditSubtitleBinding>() {
    companion object {
        /**
         * Key under which the task id is passed; taskIdLazy reads the same literal directly.
         */
        const val ARG_STR_TASK_ID = "taskId"
    }

    /**
     * An empty string when the extra is missing, which makes initView close the screen.
     */
    private val taskIdLazy = lazy { intent.getStringExtra("taskId") ?: "" }
    private val readTaskId by taskIdLazy
    /**
     * Collects 1.mp4, 2.mp4 and so on from the task folder and stops at the first missing number,
     * so with 1.mp4, 2.mp4 and 4.mp4 present only the first two are used. This order is the
     * running order that appendVideoRange and the compose steps rely on.
     */
    private val videosPathLazy = lazy {
        ArrayList<String>().also { list ->
            val taskDir = FileManager.getTaskDir(readTaskId)
            var index = 1
            var file = File(taskDir, "$index.mp4")
            while (file.exists()) {
                list.add(file.absolutePath)
                index++
                file = File(taskDir, "$index.mp4")
            }
        }
    }
    private val videosPath by videosPathLazy

    /**
     * Null when openingData.json is missing or fails to parse, because runCatching swallows both
     * cases; initView then closes the screen because date is null.
     */
    private val openingDataLazy = lazy {
        val file = File(FileManager.getTaskDir(readTaskId), "openingData.json")
        kotlin.runCatching {
            Gson().fromJson(file.readText(), OpeningData::class.java)
        }.getOrNull()
    }
    private val openingData by openingDataLazy

    /**
     * A missing file and unparsable JSON both fall back to a default EditProperty, so later reads
     * of resolution, flags and ids always get an object.
     */
    private val editPropertyLazy = lazy {
        val file = File(FileManager.getTaskDir(readTaskId), "data.json")
        if (!file.exists()) return@lazy EditProperty()
        val json = file.readText()
        kotlin.runCatching {
            Gson().fromJson(json, EditProperty::class.java)
        }.getOrNull() ?: EditProperty()
    }
    private val editProperty by editPropertyLazy

    private var playing = false

    /**
     * Created on first use with the size from getVideoSize; a zero width or height falls back to
     * 1280x720. The frame rate is 30 fps in both cases. setupPlayback adds the one video and one
     * audio track that the other methods read at index 0.
     */
    private val timelineLazy = lazy {
        val videoSize = getVideoSize()
        if (videoSize.width == 0 || videoSize.height == 0)
            TimelineHelper.createTimeline(1280, 720, 30)
        else
            TimelineHelper.createTimeline(videoSize.width, videoSize.height, 30)
    }
    private val timeline by timelineLazy

    /**
     * Row order here is the order in which refreshTimeline appends audio clips, with excluded rows
     * skipped.
     */
    internal val subtitleAdapter = SubtitleAdapter(this)

    private val recordFileLazy = lazy {
        // JSON list of dubbed audio files, written by saveAudioSrts and read back by
        // audioCacheLazy.
        File(FileManager.getTaskDir(readTaskId), "audioRecord.json")
    }
    private val recordFile by recordFileLazy

    /**
     * Maps subtitle text to its recorded audio file; when two records share a text, the later
     * record wins. Only JsonParseException is caught, so a failure to read the file propagates to
     * the first access.
     */
    private val audioCacheLazy = lazy {
        try {
            val map: HashMap<String, AudioFileFromText> = HashMap()
            if (!recordFile.exists()) return@lazy map
            val json = recordFile.readText()
            if (json.isBlank()) {
                return@lazy map
            }
            Gson().fromJson<List<AudioFileFromText>>(json, object : TypeToken<List<AudioFileFromText>>() {}.type)
                .forEach {
                    map[it.text] = it
                }
            map
        } catch (e: JsonParseException) {
            e.printStackTrace()
            HashMap<String, AudioFileFromText>()
        }
    }
    private val audioCache by audioCacheLazy
    private val deduplicateProvider: VideoDeduplicateProvider by ModuleProviderLazy(VideoDeduplicateProvider::class.java)
    private val ttsProvider: TTSProvider by ModuleProviderLazy(TTSProvider::class.java)

    /**
     * For each source video, a list of (start, end) pairs; the compose steps multiply each value
     * by 1000 to get clip trim points, and a video with no entry is appended whole.
     */
    private val dubRanges = ArrayList<ArrayList<Pair<Long, Long>>>()

    /**
     * The three checks run in this order and each one returns early, so the list and playback are
     * set up only once a task id, at least one video and the opening dates exist.
     */
    override fun initView() {
        if (TextUtils.isEmpty(readTaskId)) {
            ToastUtils.showLong("任务id不存在")
            finish()
            return
        }
        if (videosPath.isEmpty()) {
            ToastUtils.showLong("视频资源丢失")
            finish()
            return
        }
        if (openingData?.date == null) {
            ToastUtils.showLong("数据资源丢失")
            finish()
            return
        }
        binding.back.onClickNoAnim {
            finish()
        }
        binding.playOrPause.onClickNoAnim {
            togglePlayback()
        }
        binding.redub.onClickNoAnim {
            redubAll()
        }
        binding.compose.onClickNoAnim {
            onComposeClick()
        }
        setupPlayback()
        binding.list.adapter = subtitleAdapter
        // Selecting a row seeks to that row's audio clip. Excluded rows have no clip, so the clip
        // index is the row position minus the excluded rows before it: with row 0 excluded,
        // tapping row 2 seeks to clip 1.
        subtitleAdapter.onItemClickListener = { position ->
            val item = subtitleAdapter.getItem(position) as SubtitleItem
            var useIndex = position
            for (i in 0 until position) {
                if (subtitleAdapter.getItem(i).exclude.value == true) {
                    useIndex--
                }
            }
            val audioClip = timeline.getAudioTrackByIndex(0)?.getClipByIndex(useIndex.coerceAtLeast(0))
            audioClip?.inPoint?.also {
                NvsStreamingContext.getInstance().seekTimeline(timeline, it, 1, 0)
                val totalTime = timeline.duration
                val currentTime = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
                // The seekbar is in percent of the timeline duration: 3 s into a 12 s timeline
                // gives 25.
                binding.playSeekbar.progress = ((currentTime * 100) / totalTime).toInt()
            }
        }
        // Editing changes only content, while dubContent keeps the old text. The row then counts
        // as modified for updateRedubButton and composeBeforeRedub, and refreshTimeline still
        // plays the old dub under the new caption text.
        subtitleAdapter.onItemDoubleClickListener = { position ->
            val item = subtitleAdapter.getItem(position) as SubtitleItem
            val pack = InputPack("编辑字幕", "修改您的字幕", item.getContentNotNull())
            InputEditDialog.getInstance(pack) { newText ->
                if (!TextUtils.equals(item.getContentNotNull(), newText)) {
                    item.content.value = newText
                    refreshTimeline()
                    subtitleAdapter.notifyItemChanged(position)
                    updateRedubButton()
                    // Seeking again to the current position redraws the preview frame, so the
                    // changed caption shows without starting playback.
                    val currentTime = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
                    NvsStreamingContext.getInstance().seekTimeline(timeline, currentTime, 1, 0)
                }
            }.show(supportFragmentManager, "changeSubtitle")
        }
        subtitleAdapter.onItemSelectedChangeListener = { selectedPosition ->
            binding.list.scrollToPosition(selectedPosition)
        }
        // Drops the closing quote, splits on full-width commas and full stops, and discards blank
        // pieces, so a text that ends in a full stop yields no empty last sentence. openingData is
        // non-null here because the date check above returns otherwise.
        val texts = openingData!!.text.replace("”", "")
            .split("，", "。")
            .filter {
                it.isNotBlank()
            }
        // The dialog stays up until the callback below has built the list and the timeline.
        setLoadingDialog(true)
        val paths = ArrayList<String>()
        // paths comes back in text order and can be shorter than texts when a synthesis fails, so
        // only the first paths.size sentences become rows. Each row starts with content equal to
        // dubContent, which marks it as already dubbed.
        requestText2Audio(texts, paths) {
            val items = paths.mapIndexed { index, _ ->
                SubtitleItem(0L, texts[index], texts[index], paths[index])
            }
            subtitleAdapter.setList(items)
            // Copies the new dub files into the task folder and rewrites audioRecord.json, so the
            // next opening of this task finds them through findCachedAudioFile.
            saveAudioSrts(items.map {
                AudioSrt(it.getContentNotNull(), it.dubPath.value)
            })
            refreshTimeline()
            setLoadingDialog(false)
        }
        // Toggles exclusion of the selected row. Restoring a row happens at once, while excluding
        // one asks for confirmation first; both paths rebuild the timeline.
        binding.changeExclude.onClickNoAnim {
            val item = subtitleAdapter.currentItem
            if (item == null) {
                return@onClickNoAnim
            }
            if (item.exclude.value == true) {
                // 如果已经是排除状态，则将其恢复
                item.exclude.value = false
                refreshTimeline()
            } else {
                showExcludeDialog()
            }
        }
        binding.curSelectedItem = subtitleAdapter.curItem
    }

    /**
     * Gives the output size for timelines and compiles, derived from the first video's dimensions
     * and editProperty.resolution. The resolution acts as a floor on the short side and,
     * multiplied by 16/9, as a cap on the long side. Returns 0x0 when there is no first video.
     */
    private fun getVideoSize(): VideoSize {
        val videoPath = videosPath.getOrNull(0)
        if (videoPath.isNullOrEmpty()) {
            return VideoSize(0, 0)
        }
        val videoResolution = NvsStreamingContext.getAVInfoFromFile(videoPath, 0)
            .getVideoStreamDimension(0)
        val resolve = editProperty.resolution
        val originMinVal = min(videoResolution.width, videoResolution.height)
        // A short side below the resolution is scaled up with the aspect ratio kept: a 540x960
        // video with resolution 720 becomes 720 by 720/540*960 = 1280.
        var (width, height) = if (originMinVal < resolve) {
            // 被判断为需要设置分辨率
            if (videoResolution.width < videoResolution.height) {
                val scaledHeight = (resolve.toFloat() / videoResolution.width * videoResolution.height).toInt()
                resolve to scaledHeight
            } else {
                val scaledWidth = (resolve.toFloat() / videoResolution.height * videoResolution.width).toInt()
                scaledWidth to resolve
            }
        } else {
            videoResolution.width to videoResolution.height
        }
        // 按16:9计算的长边上限
        val maxVideoResolution = resolve * 16 / 9
        // A long side over the cap is scaled down: 1920x1080 with resolution 720 passes the floor
        // unchanged, then the cap 720*16/9 = 1280 shrinks it to 1280 by 1280/1920*1080 = 720. The
        // final rounding floors the width to a multiple of 4 and the height to a multiple of 2.
        val originMaxVal = max(width, height)
        // 视频的最大尺寸
        if (originMaxVal > maxVideoResolution) {
            // 被判断为需要减小尺寸
            if (width > height) {
                height = (maxVideoResolution.toFloat() / width * height).toInt()
                width = maxVideoResolution
            } else {
                width = (maxVideoResolution.toFloat() / height * width).toInt()
                height = maxVideoResolution
            }
        }
        // 宽取4的倍数，高取2的倍数
        return VideoSize((width / 4) * 4, (height / 2) * 2)
    }

    /**
     * Adds the single video track and audio track that refreshTimeline fills, binds the timeline
     * to the live window, and installs the playback and seek callbacks on the NvsStreamingContext
     * instance rather than on the timeline.
     */
    private fun setupPlayback() {
        timeline.appendVideoTrack()
        timeline.appendAudioTrack()
        binding.liveWindow.setFillMode(1)
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, binding.liveWindow)
        NvsStreamingContext.getInstance().setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {
            // This is the only place where playing becomes false, so pausePlayback relies on this
            // callback to reset the flag and the button.
            override fun onPlaybackStopped(timeline: NvsTimeline?) {
                binding.playOrPause.setImageResource(R.drawable.opening_commentary_play)
                playing = false
            }

            override fun onPlaybackEOF(timeline: NvsTimeline?) {
            }

            override fun onPlaybackPreloadingCompletion(timeline: NvsTimeline?) {
            }
        })
        NvsStreamingContext.getInstance().setSeekingCallback(object : NvsStreamingContext.SeekingCallback {
            override fun onSeekingTimelinePosition(timeline: NvsTimeline?, position: Long) {
                // With fromSeek true, only the highlighted row follows; the seekbar is not moved.
                onTimelineSeek(position, true)
            }
        })
        NvsStreamingContext.getInstance().setPlaybackCallback2(object : NvsStreamingContext.PlaybackCallback2 {
            override fun onPlaybackTimelinePosition(timeline: NvsTimeline?, p: Long) {
                onTimelineSeek(p, false)
            }
        })
        // The first seek to 0 happens while both tracks are still empty; refreshTimeline fills
        // them later.
        NvsStreamingContext.getInstance().seekTimeline(timeline, 0, 1, 0)
    }

    /**
     * Progress is the position as a percent of timeline.duration, with both values in the same
     * unit.
     */
    private fun onTimelineSeek(position: Long, fromSeek: Boolean) {
        val totalTime = timeline.duration
        highlightSubtitleAt(position)
        if (!fromSeek)
            binding.playSeekbar.progress = ((position * 100) / totalTime).toInt()
    }

    /**
     * Highlights rows only during playback, so while paused the row the user chose stays selected.
     * The clip index i counts only non-excluded rows and is passed as is to
     * changeCurrentPosWithoutExclude.
     */
    private fun highlightSubtitleAt(time: Long) {
        if (!playing) {
            return
        }
        val audioTrack = timeline.getAudioTrackByIndex(0)
        for (i in 0 until audioTrack.clipCount) {
            val clip = audioTrack.getClipByIndex(i)
            if (clip.inPoint <= time && time < clip.outPoint) {
                subtitleAdapter.changeCurrentPosWithoutExclude(i)
                break
            }
        }
    }

    /**
     * Enabled when at least one row's content differs from the text that row was last dubbed with.
     */
    internal fun updateRedubButton() {
        binding.redub.isEnabled = false
        for (item in subtitleAdapter.data) {
            if (!TextUtils.equals(item.getContentNotNull(), item.dubContent.value)) {
                binding.redub.isEnabled = true
                break
            }
        }
    }

    private fun onComposeClick() {
        pausePlayback()
        composeBeforeTrim()
    }

    /**
     * Extraction runs only when trimNoChat is set. A failed extraction shows a toast, and
     * extractAudioThen still continues to composeBeforeRedub.
     */
    private fun composeBeforeTrim() {
        if (editProperty.trimNoChat) {
            extractAudioThen {
                composeBeforeRedub()
            }
        } else {
            composeBeforeRedub()
        }
    }

    /**
     * Rows whose content differs from dubContent are redubbed first, so the compiled audio matches
     * the edited text; with no such rows, compose starts at once. If the redub fails, the loading
     * dialog closes and compose does not start.
     */
    private fun composeBeforeRedub() {
        val data = subtitleAdapter.data
        val modifiedItems = arrayListOf<SubtitleItem>()
        for (i in data.indices) {
            if (!TextUtils.equals(data[i].getContentNotNull(), data[i].dubContent.value)) {
                modifiedItems.add(data[i])
            }
        }
        if (modifiedItems.isEmpty()) {
            startCompose()
            return
        }
        setLoadingDialog(true)
        redubItems(modifiedItems) { success ->
            if (success) {
                // Every modified row now has a fresh dub, so the button has nothing left to redo.
                binding.redub.isEnabled = false
                startCompose()
            } else {
                setLoadingDialog(false)
                ToastUtils.showLong("配音失败")
            }
        }
    }

    /**
     * Runs the compile steps one after another in a single coroutine. With removeOriginSubtitle
     * set, the narrated preview is compiled to a file and its subtitle area is blurred; if either
     * step fails, compose ends with a toast.
     */
    private fun startCompose() {
        lifecycleScope.launch {
            var headerVideo: String? = null
            if (editProperty.removeOriginSubtitle) {
                val composedHeader = composeHeader()
                if (composedHeader != null) {
                    headerVideo = eraseSubtitles(composedHeader)
                    if (headerVideo == null) {
                        setLoadingDialog(false)
                        ToastUtils.showLong("去除字幕失败")
                        return@launch
                    }
                } else {
                    setLoadingDialog(false)
                    ToastUtils.showLong("片头组合失败")
                    return@launch
                }
            }
            val bodyVideo = if (editProperty.deweightId == null) {
                setLoadingDialog(false)
                null
            } else {
                val originVideo = composeOriginalVideo()
                if (originVideo != null) {
                    setLoadingDialog(true, "正在准备正片去重")
                    setLoadingDialog(false)
                    null
                } else {
                    setLoadingDialog(false)
                    ToastUtils.showLong("原片组合失败")
                    return@launch
                }
            }
            // When bodyVideo is null, compileVideo appends the source videos itself.
            compileVideo(headerVideo, bodyVideo)
        }
    }

    /**
     * 组合片头
     * @return 成功返回视频路径，失败返回null
     */
    private suspend fun composeHeader(): String? = suspendCoroutine<String?> { continuation ->
        val videoSize = timeline.videoRes

        // Copies the preview into a separate timeline of the same resolution: video clips keep
        // their trims and are muted, and audio clips are appended whole, in order. Captions are
        // not copied here; compileVideo copies them onto the header file later.
        val tmpTimeline = TimelineHelper.createTimeline(videoSize.imageWidth, videoSize.imageHeight, 30)
        val videoTrack = tmpTimeline.appendVideoTrack()
        val audioTrack = tmpTimeline.appendAudioTrack()
        val srcVideoTrack = timeline.getVideoTrackByIndex(0)
        val srcAudioTrack = timeline.getAudioTrackByIndex(0)
        for (i in 0 until srcVideoTrack.clipCount) {
            val clip = srcVideoTrack.getClipByIndex(i)
            videoTrack.appendClip(clip.filePath, clip.trimIn, clip.trimOut)
                .setVolumeGain(0f, 0f)
        }
        for (i in 0 until srcAudioTrack.clipCount) {
            val clip = srcAudioTrack.getClipByIndex(i)
            audioTrack.appendClip(clip.filePath)
        }
        for (i in 0 until videoTrack.clipCount) {
            videoTrack.setBuiltinTransition(i, "")
        }
        val outFile = File(FileManager.get().fileCacheDirectory, "${System.currentTimeMillis()}.mp4")
        setLoadingDialog(true)
        // The compile callback is a single slot on the streaming context, so setting it here
        // replaces any earlier callback. It resumes the coroutine with the output path or with
        // null, and removes the temporary timeline in both cases.
        NvsStreamingContext.getInstance().setCompileCallback(object : NvsStreamingContext.CompileCallback {
            override fun onCompileFailed(timeline: NvsTimeline?) {
                NvsStreamingContext.getInstance().removeTimeline(timeline)
                continuation.resume(null)
            }

            override fun onCompileFinished(timeline: NvsTimeline?) {
                NvsStreamingContext.getInstance().removeTimeline(timeline)
                continuation.resume(outFile.absolutePath)
            }

            override fun onCompileProgress(timeline: NvsTimeline?, progress: Int) {
                setLoadingDialog(true, String.format(Locale.getDefault(), "组合片头%d%%", progress))
            }
        })
        // The output height follows the temporary timeline's height.
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(tmpTimeline.videoRes.imageHeight)
        val compileConfigurations = Hashtable<String, Any>()
        compileConfigurations["fps"] = NvsRational(30, 1)
        NvsStreamingContext.getInstance().compileTimeline(tmpTimeline, 0,
            tmpTimeline.duration, outFile.absolutePath,
            256,
            2, compileConfigurations, 0)
    }

    /**
     * 组合原片
     * @return 成功返回视频路径，失败返回null
     */
    private suspend fun composeOriginalVideo(): String? {
        // With one video, its path is returned as is and nothing compiles; with no video, the
        // result is null, which the caller reports as a failure.
        return if (videosPath.size < 2) {
            videosPath.getOrNull(0)
        } else {
            suspendCoroutine<String?> { continuation ->
                val videoSize = getVideoSize()
                val tmpTimeline = TimelineHelper.createTimeline(videoSize.width, videoSize.height, 30)
                val videoTrack = tmpTimeline.appendVideoTrack()
                // Each video contributes either its dubRanges slices, multiplied by 1000 into trim
                // points, or its whole length, in videosPath order.
                videosPath.forEachIndexed { index, path ->
                    val range = dubRanges.getOrNull(index)
                    if (range != null) {
                        range.forEach {
                            videoTrack.appendClip(path, it.first * 1000, it.second * 1000)
                        }
                    } else {
                        videoTrack.appendClip(path)
                    }
                }
                val outFile = File(FileManager.get().fileCacheDirectory, "${System.currentTimeMillis()}.mp4")
                for (i in 0 until videoTrack.clipCount) {
                    videoTrack.setBuiltinTransition(i, "")
                }
                setLoadingDialog(true)
                NvsStreamingContext.getInstance().setCompileCallback(object : NvsStreamingContext.CompileCallback {
                    override fun onCompileFailed(timeline: NvsTimeline?) {
                        NvsStreamingContext.getInstance().removeTimeline(timeline)
                        continuation.resume(null)
                    }

                    override fun onCompileFinished(timeline: NvsTimeline?) {
                        NvsStreamingContext.getInstance().removeTimeline(timeline)
                        continuation.resume(outFile.absolutePath)
                    }

                    override fun onCompileProgress(timeline: NvsTimeline?, progress: Int) {
                        setLoadingDialog(true, String.format(Locale.getDefault(), "组合原片%d%%", progress))
                    }
                })
                NvsStreamingContext.getInstance().setCustomCompileVideoHeight(videoSize.height)
                val compileConfigurations = Hashtable<String, Any>()
                compileConfigurations["fps"] = NvsRational(30, 1)
                NvsStreamingContext.getInstance().compileTimeline(tmpTimeline, 0, tmpTimeline.duration,
                    outFile.absolutePath, 256,
                    2, compileConfigurations, 0)
            }
        }
    }

    /**
     * Redubs only the rows whose text changed since their last dub, then refreshes the button. An
     * empty list still saves the records and rebuilds the timeline before reporting success.
     */
    private fun redubAll() {
        pausePlayback()
        setLoadingDialog(true)
        redubItems(subtitleAdapter.data.filter { !TextUtils.equals(it.getContentNotNull(), it.dubContent.value) }) { success ->
            setLoadingDialog(false)
            if (success) updateRedubButton() else ToastUtils.showLong("配音失败")
        }
    }

    /**
     * Dubs each item's text anew, keeps the audio in the task folder and rebuilds the timeline
     * before [callback] runs, so a compose after it takes the new audio.
     */
    private fun redubItems(list: List<SubtitleItem>, callback: (Boolean) -> Unit) {
        // Stops at the first failed synthesis and reports false. Rows dubbed before the failure
        // keep their new dubPath and dubContent, but the records file and the timeline are not
        // updated in that case.
        lifecycleScope.launchWhenCreated {
            for (item in list) {
                val audio = synthesize(item.getContentNotNull())
                if (audio == null) {
                    callback(false)
                    return@launchWhenCreated
                }
                // Setting dubContent to the current content is what clears the row's modified
                // state for updateRedubButton.
                item.dubPath.value = audio
                item.dubContent.value = item.getContentNotNull()
            }
            saveAudioSrts(subtitleAdapter.data.map { AudioSrt(it.getContentNotNull(), it.dubPath.value) })
            refreshTimeline()
            // refreshTimeline's rebuild waits behind one yield; this waits behind it.
            yield()
            callback(true)
        }
    }

    /** The dub of [text] in the task's voice, or null when the speech fails. */
    private suspend fun synthesize(text: String): String? {
        // The file name joins the current time with the text's hash; the path is returned only
        // when textToSpeech gives a non-null result.
        val out = File(FileManager.get().fileCacheDirectory, "${System.currentTimeMillis()}_${text.hashCode()}.mp3")
        return ttsProvider.textToSpeech(voiceActor = editProperty.voiceActorId, content = text,
            audioFilePath = out.absolutePath)?.let { out.absolutePath }
    }

    private fun updateTotalTime() {
        // duration / 1000 is integer division, so the remainder is dropped before formatting.
        binding.totalTime.text = TimeUtils.formatDouble(timeline.duration / 1000)
    }

    /**
     * 音频文件本地存放，包含字幕内容与存放路径
     */
    internal fun saveAudioSrts(items: List<AudioSrt>) {
        // Rebuilds the cache and the records from scratch. Each item with an audio path has its
        // file copied into the task folder under the same name and recorded with its MD5, keyed by
        // subtitle text. Items without a path are left out; when two items share a text, the cache
        // keeps the later one while the JSON list keeps both.
        audioCache.clear()
        val audioList = mutableListOf<AudioFileFromText>()
        items.forEach { srt ->
            val audioPath = srt.audioPath ?: return@forEach
            // 复制到任务目录中
            val taskAudioRoot = File(FileManager.getTaskDir(readTaskId), FileUtils.getFileName(audioPath))
            FileUtils.copy(audioPath, taskAudioRoot.absolutePath)
            val audio = AudioFileFromText(text = srt.content, path = taskAudioRoot.absolutePath,
                md5 = FileUtils.getFileMD5ToString(taskAudioRoot))
            audioCache[srt.content] = audio
            audioList.add(audio)
        }
        val json = Gson().toJson(audioList)
        // Overwrites audioRecord.json with the full list, which audioCacheLazy reads when the
        // screen next starts.
        recordFile.writeText(json)
    }

    /**
     * @param callback 如果失败则回调false
     */
    private fun extractAudio(index: Int, callback: (Boolean) -> Unit) {
        // 提取视频中的音频
        val audioPath = File(FileManager.get().fileCacheDirectory, "${System.currentTimeMillis()}.mp3").absolutePath
        // Extracts from videosPath[index] into an mp3 in the cache folder named by the current
        // time, and passes the success flag straight to callback.
        Medias.extraceAudioAsync(videosPath[index], audioPath) { success ->
            callback(success)
        }
    }

    /**
     * Shows the loading dialog during extraction; both outcomes call success, and a failure only
     * adds a toast.
     */
    private fun extractAudioThen(success: () -> Unit) {
        setLoadingDialog(true)
        extractAudio(0) { extracted ->
            setLoadingDialog(false)
            if (extracted) {
                success()
            } else {
                ToastUtils.showLong("视频中提取音频失败")
                success()
            }
        }
    }

    /**
     * Leaves playing unchanged, since the stop callback installed in setupPlayback resets it. The
     * seek to the stop position keeps the live window on that frame.
     */
    private fun pausePlayback() {
        NvsStreamingContext.getInstance().pausePlayback()
        val currentPosition = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().seekTimeline(timeline, currentPosition, 1, 0)
    }

    /**
     * Plays from the current position to the end of the timeline, so play after a pause resumes
     * where it stopped.
     */
    private fun startPlayback() {
        playing = true
        binding.playOrPause.setImageResource(R.drawable.opening_commentary_pause)
        val currentPosition = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().playbackTimeline(timeline, currentPosition, timeline.duration,
            1, true, 0)
    }

    private fun togglePlayback() {
        if (playing) {
            pausePlayback()
        } else {
            startPlayback()
        }
    }

    /**
     * Rebuilds both preview tracks from the adapter rows. The rebuild runs in a coroutine after
     * one yield, so callers return before it happens; the tracks are read beforehand, and the
     * method does nothing if either one is missing.
     */
    internal fun refreshTimeline() {
        val subtitleItems = subtitleAdapter.data
        val audioTrack = timeline.getAudioTrackByIndex(0) ?: return
        val videoTrack = timeline.getVideoTrackByIndex(0) ?: return
        lifecycleScope.launchWhenCreated {
            setLoadingDialog(true)
            yield()
            // 移除所有片段和字幕
            audioTrack.removeAllClips()
            videoTrack.removeAllClips()
            removeAllCaptions()
            for (i in subtitleItems.indices) {
                val item = subtitleItems[i]
                if (item.exclude.value == true) {
                    // 排除此项
                    continue
                }
                // dubPath is cast to String, so every non-excluded row needs a dub path here.
                // Clips are appended back to back, so each row's in point is the sum of the
                // durations of the earlier non-excluded dubs.
                val appendClip = audioTrack.appendClip(item.dubPath.value as String)
                if (appendClip != null) {
                    if (editProperty.addNewSubtitle) {
                        // Each caption spans exactly its dub clip. It is scaled to 0.35 on both
                        // axes, then shifted by minus half the frame height minus the y of its
                        // second bounding vertex, an offset taken from the caption's own box after
                        // scaling.
                        val caption = timeline.addModularCaption(item.getContentNotNull(), appendClip.inPoint,
                            appendClip.outPoint - appendClip.inPoint)
                        caption.setScaleX(0.35f)
                        caption.setScaleY(0.35f)
                        val captionRect = caption.boundingRectangleVertices
                        caption.translateCaption(PointF(0f, -timeline.videoRes.imageHeight / 2f - captionRect[1].y))
                        if (editProperty.showNewSubtitleBackground) {
                            caption.setBackgroundColor(NvsColor(0f, 0f, 0f, 1f))
                        }
                    }
                    val setStartTime = subtitleAdapter.getItem(i)
                    // startTime stores the in point divided by 1000, the inverse of the factor of
                    // 1000 used when milliseconds become clip trim points.
                    setStartTime.startTime.value = appendClip.inPoint / 1000
                }
            }
            // Each date is a start --> end pair; both parts are converted to milliseconds and
            // their source slices are appended in list order. A missing end part becomes 0, so
            // that pair and every pair after it are dropped by the start >= end break; a bad
            // number shows a toast and closes the screen.
            val dates = openingData?.date
            if (dates != null) {
                for (range in dates) {
                    try {
                        val date = range.split(" --> ")
                        val start = TimeUtils.convertTime2Ms(date.getOrElse(0) { "0" })
                        val end = TimeUtils.convertTime2Ms(date.getOrElse(1) { "0" })
                        if (start >= end) {
                            break
                        }
                        appendVideoRange(start, end)
                    } catch (e: NumberFormatException) {
                        ToastUtils.showLong("时间数据异常")
                        finish()
                        break
                    }
                }
            }
            // Video longer than the narration is cut at the audio's length, so the preview ends
            // with the last dub; video shorter than the narration is left as it is.
            val videoDuration = videoTrack.duration
            val audioDuration = audioTrack.duration
            if (videoDuration > audioDuration) {
                if (!videoTrack.removeRange(audioDuration, videoDuration, false)) {
                    LogUtils.e("片头解说，移除解说空白区域失败")
                }
            }
            for (i in 0 until videoTrack.clipCount) {
                videoTrack.setBuiltinTransition(i, "")
            }
            // Seeking again to where the preview was redraws the frame and captions after the
            // rebuild.
            val currentPosition = NvsStreamingContext.getInstance()
                .getTimelineCurrentPosition(timeline)
            NvsStreamingContext.getInstance().seekTimeline(timeline, currentPosition, 1, 0)
            updateTotalTime()
            setLoadingDialog(false)
        }
    }

    /**
     * Reads the next caption before removing the current one, because a removed caption can no
     * longer be used to step forward.
     */
    private fun removeAllCaptions() {
        var item = timeline.firstCaption
        while (item != null) {
            val next = timeline.getNextCaption(item)
            timeline.removeCaption(item)
            item = next
        }
    }

    /**
     * 请求音频配置
     * @param textList 字幕内容
     */
    private fun requestText2Audio(textList: List<String>, audioList: MutableList<String>, callback: () -> Unit) {
        // Fills audioList with one path per text, in text order, using cached files first and
        // synthesis for the rest. callback runs when this finishes, even when some texts got no
        // audio.
        val requestJob = lifecycleScope.launchWhenCreated {
            val texts = textList.mapIndexed { index, s -> index to s }
            val validTexts = arrayListOf<Pair<Int, String>>()
            val invalidTexts = arrayListOf<Pair<Int, String>>()
            texts.forEach { (index, text) ->
                val audioFile = findCachedAudioFile(text)
                if (audioFile != null) {
                    validTexts.add(index to audioFile.absolutePath)
                } else {
                    invalidTexts.add(index to text)
                }
            }
            // Synthesis stops at the first failure, so later uncached texts stay without audio.
            for ((index, text) in invalidTexts) {
                val audio = synthesize(text)
                if (audio == null) {
                    ToastUtils.showLong("配音失败")
                    break
                }
                validTexts.add(index to audio)
            }
            // Paths in text order, up to the first text without audio.
            validTexts.sortBy { it.first }
            // Keeps paths only while each text index equals its list position. With four texts
            // where 0 and 2 are cached and 1 is synthesized before 3 fails, the sorted indices 0,
            // 1, 2 all match and three paths result. If 1 fails instead, the sorted 0, 2 stops at
            // position 1 and only text 0's path is kept.
            validTexts.withIndex().takeWhile { it.index == it.value.first }.forEach { audioList.add(it.value.second) }
            callback()
        }
        // Shows a named loading message only if the request is still running after 300 ms, and
        // closes it once the request job ends.
        lifecycleScope.launchWhenCreated {
            delay(300L)
            if (requestJob.isActive) {
                setLoadingDialog(true, "音频处理中...")
                requestJob.join()
                setLoadingDialog(false)
            }
        }
    }

    /**
     * 查找之前请求过的音频文件
     * @param text 音频对应的文本
     */
    internal fun findCachedAudioFile(text: String): File? {
        // Returns the recorded file only while its current MD5 equals the one stored when it was
        // saved; a changed or replaced file yields null, so its text gets dubbed again.
        val audioFile = audioCache[text] ?: return null
        val fileMD5 = FileUtils.getFileMD5ToString(audioFile.path)
        return if (audioFile.md5 == fileMD5) {
            File(audioFile.path)
        } else {
            null
        }
    }

    /**
     * Takes originSubtitleArea in the first source video's pixels and scales each edge into the
     * timeline's resolution: with a 1920-wide source and a 1280-wide timeline, a left edge of 960
     * becomes 640. The header file was compiled at that timeline resolution, so the area lands on
     * the matching picture region.
     */
    private suspend fun eraseSubtitles(video: String): String? {
        setLoadingDialog(true, "正在去字幕...")
        val delRect = editProperty.originSubtitleArea
        // 获得删除区域
        val videoResolution = NvsStreamingContext.getAVInfoFromFile(videosPath[0], 0)
            .getVideoStreamDimension(0)
        val videoCaptionRect = timeline.videoRes
        val left = delRect.left.toFloat() / videoResolution.width * videoCaptionRect.imageWidth
        val top = delRect.top.toFloat() / videoResolution.height * videoCaptionRect.imageHeight
        val right = delRect.right.toFloat() / videoResolution.width * videoCaptionRect.imageWidth
        val bottom = delRect.bottom.toFloat() / videoResolution.height * videoCaptionRect.imageHeight
        val res = RectF(left, top, right, bottom)
        // Progress arrives on an IO thread, so the dialog update is posted to the UI thread.
        return runSubtitleRemoval(video, res) { progress ->
            runOnUiThread {
                setLoadingDialog(true, "去除字幕中..." + progress + "%")
            }
        }
    }

    /**
     * On confirmation, excludes whichever row is current at that moment.
     */
    private fun showExcludeDialog() {
        CommonAlertDialog.show(supportFragmentManager) {
            setMsg("排除该句字幕及其配音？")
            setCancelBtn("取消")
            setConfirm("确定") {
                subtitleAdapter.currentItem?.exclude?.value = true
                refreshTimeline()
            }
        }
    }

    /**
     * 将[begin, end]毫秒区间内对应的原视频片段静音追加到视频轨道
     */
    private fun appendVideoRange(begin: Long, end: Long) {
        // Walks the videos in order while keeping a running offset in milliseconds, and adds each
        // overlapping video's share of the range as a muted clip. With durations 10000 and 8000
        // and a range of 9000 to 12000, video 1 gives 9 s to 10 s and video 2 gives 0 s to 2 s;
        // then next 18000 > 12000 ends the walk.
        val videoTrack = timeline.getVideoTrackByIndex(0)
        var currentOffset = 0L
        for (index in 0 until videosPath.size) {
            val path = videosPath[index]
            val duration = Medias.getDurationMp(path)
            val next = currentOffset + duration
            // A video is used when [begin, end] overlaps its span, which runs from the running
            // offset up to offset + duration. Durations are added to begin and end, so they are
            // treated as milliseconds too.
            if (begin < next && currentOffset <= end) {
                // 区间与当前视频有交集
                val start = 1000 * (begin - currentOffset).coerceAtLeast(0L)
                val clipEnd: Long = 1000 * (end - currentOffset).coerceAtMost(duration)
                // Skips slices that are empty or one unit long.
                if (start >= clipEnd - 1) {
                    continue
                }
                val clip = videoTrack.appendClip(path, start, clipEnd)
                clip?.setVolumeGain(0f, 0f)
            }
            // Later videos start after end, so the walk stops once this video reaches past it.
            if (next > end) {
                return
            }
            currentOffset = next
        }
    }

    private fun onComposeFinished(outputVideo: String, coverImg: String) {
        toActivity(ExportActivity::class.java, bundleOf("filePath" to outputVideo))
    }

    /**
     * Without a header, the preview timeline itself is compiled, with the source videos appended
     * to its video track after the narrated slices; the callbacks call refreshTimeline to rebuild
     * it, except when cover extraction fails. With a header, a temporary timeline holds the header
     * file plus copies of the preview captions, and is removed when the compile ends.
     */
    private fun compileVideo(headerVideo: String?, bodyVideo: String?) {
        val videoSize = getVideoSize()
        val srcTimeline: NvsTimeline = if (headerVideo == null) {
            timeline
        } else {
            val tmpTimeline = TimelineHelper.createTimeline(videoSize.width, videoSize.height, 30)
            val videoTrack = tmpTimeline.appendVideoTrack()
            videoTrack.appendClip(headerVideo)
            // 字幕移植
            var caption = timeline.firstCaption
            while (caption != null) {
                // Copies each caption's text, time span, translation, scale and background color;
                // no other caption property is carried over.
                val newCaption = tmpTimeline.addModularCaption(caption.text, caption.inPoint, caption.outPoint - caption.inPoint)
                newCaption?.translateCaption(caption.captionTranslation)
                newCaption?.setScaleX(caption.scaleX)
                newCaption?.setScaleY(caption.scaleY)
                newCaption?.setBackgroundColor(caption.backgroundColor)
                caption = timeline.getNextCaption(caption)
            }
            // 字幕移植完成
            tmpTimeline
        }
        val videoTrack = srcTimeline.getVideoTrackByIndex(0)
        // Without a body file, the source videos are appended here, using their dubRanges slices
        // where present and the whole video otherwise.
        if (bodyVideo == null) {
            videosPath.forEachIndexed { index, path ->
                val ranges = dubRanges.getOrNull(index)
                if (ranges != null) {
                    ranges.forEach {
                        videoTrack.appendClip(path, it.first * 1000, it.second * 1000)
                    }
                } else {
                    videoTrack.appendClip(path)
                }
            }
        } else {
            videoTrack.appendClip(bodyVideo)
        }
        for (i in 0 until videoTrack.clipCount) {
            videoTrack.setBuiltinTransition(i, "")
        }
        val outFile = File(FileManager.get().fileCacheDirectory, "${System.currentTimeMillis()}.mp4")
        setLoadingDialog(true)
        NvsStreamingContext.getInstance().setCompileCallback(object : NvsStreamingContext.CompileCallback {
            override fun onCompileFailed(timeline: NvsTimeline?) {
                if (headerVideo != null) NvsStreamingContext.getInstance().removeTimeline(srcTimeline)
                ToastUtils.showLong("合成失败")
                refreshTimeline()
                setLoadingDialog(false)
            }

            override fun onCompileFinished(timeline: NvsTimeline?) {
                if (headerVideo != null) NvsStreamingContext.getInstance().removeTimeline(srcTimeline)
                setLoadingDialog(false)
                val outFilePath = outFile.absolutePath
                // The cover goes into the user root folder under the output's base name plus
                // _cover.jpg. A failed cover shows a toast, and the screen stays open without
                // moving on to export.
                val coverPath = File(FileManager.get().userRootDir,
                        "${FileUtils.getFileNameNoExtension(outFilePath)}_cover.jpg").absolutePath
                if (!Medias.genCoverPath(outFilePath, coverPath)) {
                    ToastUtils.showLong("封面提取异常")
                } else {
                    refreshTimeline()
                    onComposeFinished(outFile.absolutePath, coverPath)
                }
            }

            override fun onCompileProgress(timeline: NvsTimeline?, progress: Int) {
                setLoadingDialog(true, String.format(Locale.getDefault(), "当前进度%d%%", progress))
            }
        })
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(videoSize.height)
        val compileConfigurations = Hashtable<String, Any>()
        compileConfigurations["fps"] = NvsRational(30, 1)
        NvsStreamingContext.getInstance().compileTimeline(srcTimeline, 0,
                srcTimeline.duration, outFile.absolutePath,
                256,
                2, compileConfigurations, 0)
    }

    override fun getLayoutId() = R.layout.main_act_edit_subtitle

    override fun initData() {

    }

    /**
     * The videosPath guard means a screen that initView closed early for lack of videos does not
     * create the timeline lazily just to remove it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (videosPath.isNotEmpty()) {
            NvsStreamingContext.getInstance().removeTimeline(timeline)
            MeisheHelper.clearGlobalContext()
        }
    }

    override fun onPause() {
        super.onPause()
        // The same guard keeps an early-closed screen from creating the timeline just to pause it.
        if (videosPath.isNotEmpty()) {
            pausePlayback()
        }
    }

    /**
     * Runs one FFmpeg command on an IO-scheduler thread and resumes with the output path when the
     * command returns 0, or with null otherwise. The crop is width:height:x:y, with width and
     * height floored to even numbers, so an area 101.6 wide becomes 100; the blurred crop is
     * overlaid at the same x and y, and the audio is copied unchanged.
     */
    private suspend fun runSubtitleRemoval(videoPath: String, delArea: RectF,
                                           progressListener: ProgressListener) = suspendCoroutine<String?> { continuation ->
        // The area is blurred over the video, its sound kept.
        val out = File(FileManager.get().fileCacheDirectory, "${System.currentTimeMillis()}_erased.mp4").absolutePath
        val area = "${delArea.width().toInt() / 2 * 2}:${delArea.height().toInt() / 2 * 2}:${delArea.left.toInt()}:${delArea.top.toInt()}"
        Schedulers.io().scheduleDirect {
            val ok = FFmpeg.execute(arrayOf("-i", videoPath, "-filter_complex",
                "[0:v]crop=$area,gblur=sigma=20[b];[0:v][b]overlay=${delArea.left.toInt()}:${delArea.top.toInt()}",
                "-c:a", "copy", "-y", out)) == 0
            progressListener(100)
            continuation.resume(if (ok) out else null)
        }
    }
}
