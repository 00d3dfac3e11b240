/*
 * Shows the subtitles of a processed video next to a timeline preview of the source file, where
 * tapping a subtitle seeks to its start and opens a dialog that rewrites its text in place.
 * Subtitles come from a JSON array extra and the video from a path extra. `setupPreview` builds
 * the timeline and registers callbacks on the process-wide `NvsStreamingContext`, and `onDestroy`
 * clears them again. Until `timeline` is set, playback, seeking and subtitle taps all return
 * early. The seekbar works in whole percent (0–100) of timeline duration, in both directions.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityVideoToScriptResultBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.stringArg
import com.calvirix.common.Medias
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import com.calvirix.high_burning_cutting.bean.Subtitle
import com.calvirix.high_burning_cutting.utils.TimeUtils
import com.calvirix.meishe.TimelineHelper
import com.calvirix.ui.ChangeTextDialog
import com.calvirix.ui.widget.setOnSeekBarChangeListener
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline

class VideoToScriptResultActivity : BaseActivity<MainActivityVideoToScriptResultBinding>() {

    companion object {
        const val ARG_STR_TASK_ID = "taskId"
        const val ARG_STR_VIDEO_PATH = "videoPath"
        const val ARG_STR_RESULT = "result"
    }

    override fun getLayoutId(): Int = R.layout.main_activity_video_to_script_result

    private val taskId: String? by stringArg()

    /**
     * Parsed once on first use. A blank extra or malformed JSON both yield an empty list, so
     * callers never see a parse exception.
     */
    private val subtitleList by lazy {
        intent.getStringExtra(ARG_STR_RESULT).orEmpty().let { result ->
            if (result.isBlank()) {
                emptyList<Subtitle>()
            } else {
                try {
                    Gson().fromJson(result, Array<Subtitle>::class.java).toList()
                } catch (_: Exception) {
                    emptyList<Subtitle>()
                }
            }
        }
    }

    /**
     * `startPlayback` sets this to true, and only the playback-stopped callback sets it back to
     * false; `pausePreview` does not reset it itself.
     */
    private var playing = false

    /**
     * Stays null when the path is blank, the duration is not positive, or timeline creation
     * throws.
     */
    private var timeline: NvsTimeline? = null
    private val subtitleAdapter = SubtitleAdapter();

    private fun getSubtitles(): List<Subtitle> = subtitleList

    private fun getVideoPath() = intent.getStringExtra(ARG_STR_VIDEO_PATH).orEmpty()

    private fun setupPreview() {
        // `ifBlank { return }` leaves `setupPreview` on a blank path; `initView` shows its own
        // toast for that case.
        val path = getVideoPath().ifBlank { return }
        val duration = Medias.getDurationMp(path)
        if (duration <= 0) {
            MyToast.showShort("原视频异常，暂无法预览")
            return
        }

        // `runCatching` turns any exception from timeline creation into null, which is reported
        // with the same toast as a bad duration.
        val tl = runCatching {
            TimelineHelper.createHelperBySizeWithResolution(path, 720).createTimeline()
        }.getOrNull()
        if (tl == null) {
            MyToast.showShort("原视频异常，暂无法预览")
            return
        }
        // Appends a single clip covering the whole source, from 0 to the measured duration.
        tl.appendVideoTrack().appendClip(path, 0L, duration)
        timeline = tl
        binding.liveWindow.setFillMode(1)
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(tl, binding.liveWindow)

        NvsStreamingContext.getInstance().setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {
            override fun onPlaybackPreloadingCompletion(timeline: NvsTimeline?) {

            }

            // Puts the play icon back and clears `playing`, which `togglePlayback` reads.
            override fun onPlaybackStopped(timeline: NvsTimeline?) {
                binding.playOrPause.setImageResource(com.calvirix.high_burning_cutting.R.drawable.high_burning_play)
                playing = false
            }

            override fun onPlaybackEOF(timeline: NvsTimeline?) {

            }

        })
        // Seek updates pass true, so only the time label moves and the seekbar is left where the
        // user put it.
        NvsStreamingContext.getInstance().setSeekingCallback { _, timestamp ->
            updateProgress(timestamp, true)
        }
        // Playback position updates pass false, so they move both the seekbar and the time label.
        NvsStreamingContext.getInstance().setPlaybackCallback2 { _, timestamp ->
            updateProgress(timestamp, false)
        }
        val first = tl
        // Initial seek to position 0, so the first preview and progress start at the beginning.
        NvsStreamingContext.getInstance().seekTimeline(first, 0L, 1, 0)
    }

    private fun onSubtitleClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tl = timeline ?: return
        // Relies on every adapter item being a `Subtitle`, which holds because only
        // `getSubtitles()` is set on it.
        val data = adapter.getItem(position) as Subtitle
        // Seeks to the subtitle's `bg` before the dialog opens; on confirm, `rt` is replaced and
        // only that row is redrawn.
        NvsStreamingContext.getInstance().seekTimeline(tl, data.bg, 1, 0)
        ChangeTextDialog.getInstance("修改文案", data.rt, 500, false) {
            data.rt = it
            adapter.notifyItemChanged(position)
        }.show(supportFragmentManager, "changeText")
    }

    private fun copyAllText() {
        if (getSubtitles().isEmpty()) {
            ToastUtils.showShort("暂无文案内容")
            return
        }
        // Joins the subtitle texts with one subtitle per line.
        val text = getSubtitles().joinToString("\n") { it.rt }
        ClipboardHelper(this).copyText(text, "已复制全部文案到剪贴板", "视频文案")
    }

    private fun togglePlayback() {
        if (getVideoPath().isBlank()) return
        if (playing) {
            pausePreview()
        } else {
            startPlayback()
        }
    }

    private fun pausePreview() {
        val tl = timeline ?: return
        NvsStreamingContext.getInstance().pausePlayback()
        // Reads the position after pausing and seeks back to it, so the window holds that frame
        // and the next `startPlayback` resumes from there.
        val time = NvsStreamingContext.getInstance().getTimelineCurrentPosition(tl)
        NvsStreamingContext.getInstance().seekTimeline(tl, time, 1, 0)
    }

    private fun startPlayback() {
        val tl = timeline ?: return
        playing = true
        binding.playOrPause.setImageResource(com.calvirix.high_burning_cutting.R.drawable.high_burning_pause)
        // Plays from the current position to the end of the timeline.
        val start = NvsStreamingContext.getInstance().getTimelineCurrentPosition(tl)
        NvsStreamingContext.getInstance().playbackTimeline(
            tl,
            start,
            tl.duration,
            1,
            true,
            0
        )
    }

    private fun updateProgress(timestamp: Long, seekComplete: Boolean) {
        val tl = timeline ?: return
        val duration = tl.duration
        if (duration <= 0) return
        if (!seekComplete) {
            // Multiplies before dividing so integer math keeps precision: timestamp 30_000_000
            // with duration 120_000_000 gives 25.
            binding.playSeekbar.progress = ((timestamp * 100) / duration).toInt()
        }
        // Integer division by 1000 happens before formatting, so any remainder is dropped.
        binding.curTime.text = TimeUtils.format2Double(timestamp / 1000)
    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("字幕修正"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.list.adapter = subtitleAdapter
        subtitleAdapter.setList(getSubtitles())
        subtitleAdapter.setOnItemClickListener(::onSubtitleClick)
        binding.playOrPause.onClickNoAnim {
            togglePlayback()
        }
        binding.playSeekbar.setOnSeekBarChangeListener({ _, progress, fromUser ->
            if (fromUser) {
                val tl = timeline ?: return@setOnSeekBarChangeListener
                // Inverse of `updateProgress`: progress 25 on a 120_000_000 timeline seeks to
                // 30_000_000.
                val target = tl.duration * progress / 100
                NvsStreamingContext.getInstance().seekTimeline(
                    tl,
                    target,
                    1,
                    0
                )
            }
        })
        binding.tvCopy.onClick {
            copyAllText()
        }

        // Only warns; with no timeline, the play, seek and tap handlers do nothing.
        if (getVideoPath().isBlank()) {
            MyToast.showShort("原视频丢失，暂无法预览")
        }
    }

    override fun initData() {
        setupPreview()
    }

    override fun onDestroy() {
        // The streaming context is shared, so its callbacks are cleared here to stop them from
        // touching this activity's binding after it is destroyed.
        NvsStreamingContext.getInstance().setPlaybackCallback(null)
        NvsStreamingContext.getInstance().setSeekingCallback(null)
        NvsStreamingContext.getInstance().setPlaybackCallback2(null)
        super.onDestroy()
    }
}
