/*
 * Builds a video from the path passed in the intent, applies a feathered Gaussian blur over the
 * optional crop rectangle, compiles the result to a temporary MP4, then swaps the thumbnail for a
 * player showing that output. initView validates the path, wires the title bar and save button,
 * and starts doCompose. doCompose runs its checks synchronously, then builds and compiles the
 * timeline in a coroutine. The compile callback, the start-failure branch and onDestroy share the
 * timeline, composing and outputPath fields, and each unregisters the callback and removes the
 * timeline from the streaming context.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivitySubtitleAdjustPreviewBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.App
import com.calvirix.common.Medias
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.high_burning_cutting.utils.AreaUtils
import com.calvirix.high_burning_cutting.utils.FileManager
import com.calvirix.meishe.TimelineHelper
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import java.io.File
import kotlinx.coroutines.launch

class SubtitleAdjustComposeActivity :
    BaseActivity<MainActivitySubtitleAdjustPreviewBinding>() {

    /**
     * Resolved lazily through the module provider; used here only to copy the compiled file into
     * the album.
     */
    private val editorProvider by ModuleProviderLazy(EditorProvider::class.java)

    private val videoUri by stringArg()
    private val cropArea by parcelableArg<Rect>()

    /**
     * Kept only while a compile may be running, so onDestroy can remove it; both compile callbacks
     * reset it to null.
     */
    private var timeline: NvsTimeline? = null
    /**
     * Re-entry guard: set just before the coroutine starts and cleared on every failure or finish
     * path.
     */
    private var composing = false

    /**
     * Stays empty until doCompose builds the output file path; the save button refuses to act
     * while it is blank.
     */
    private var outputPath: String = ""

    override fun getLayoutId(): Int = R.layout.main_activity_subtitle_adjust_preview

    override fun initData() {}

    override fun initView() {
        val path = videoUri
        if (path != null && path.isBlank()) {
            ToastUtils.showShort("参数异常")
            finish()
            return
        }

        binding.titlebar.setInfo(TitleBarInfo("预览"))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        Glide.with(this).load(videoUri).into(binding.ivPreview)

        binding.tvSave.onClick {
            if (outputPath.isBlank()) {
                ToastUtils.showShort("视频路径无效")
                return@onClick
            }
            // The callback reports 1 for success; any other value is shown as a failure.
            editorProvider.savaToAlbum(outputPath, true, null) {
                ToastUtils.showShort(if (it == 1) "视频保存成功" else "视频保存失败")
            }
        }

        doCompose(videoUri ?: "")
    }

    private fun doCompose(videoPath: String) {
        if (composing) return

        // The checks run in this order, and each failure shows a toast and returns before
        // composing is set, so a later call can still try again.
        val info = NvsStreamingContext.getAVInfoFromFile(videoPath, 0)
        if (info == null) {
            ToastUtils.showLong("视频已失效或无法读取")
            return
        }

        // Taken as milliseconds and multiplied by 1000 below: a 5000 ms clip becomes 5,000,000 µs
        // for appendClip and the blur range.
        val durationMp = Medias.getDurationMp(videoPath)
        if (durationMp <= 0) {
            ToastUtils.showShort("无法获取视频时长")
            return
        }

        // The width and height of video stream 0 are the reference size for mapping the crop
        // rectangle.
        val videoRes = info.getVideoStreamDimension(0)
        if (videoRes == null) {
            ToastUtils.showShort("无法读取视频尺寸")
            return
        }

        composing = true
        setLoadingDialog(true, "合成中…")

        lifecycleScope.launch {
            // 创建时间轴
            val timeline = try {
                TimelineHelper.createHelperBySizeWithResolution(videoPath, 720).createTimeline()
            } catch (e: Exception) {
                // Undoes the loading dialog and composing flag set above, because no compile
                // callback exists yet on this path.
                setLoadingDialog(false)
                composing = false
                ToastUtils.showShort("创建时间轴失败")
                return@launch
            }

            val track = timeline.appendVideoTrack()
            // appendClip 期望 microseconds
            track.appendClip(videoPath, 0, durationMp * 1000L)
            // Clears the built-in transition at each clip index, so the appended clip plays
            // without one.
            for (i in 0 until track.clipCount) {
                track.setBuiltinTransition(i, null)
            }

            // 对裁剪区域添加高斯模糊
            val rect = cropArea

            Log.d(TAG, "doCompose() rect: $rect")

            // A null or empty crop rectangle skips the blur and the video is compiled unchanged.
            if (rect != null && !rect.isEmpty) {
                // Two-step mapping: the rectangle is first scaled against the video dimensions,
                // then converted to the normalized region that setRegion takes.
                val region = AreaUtils.mapView2Uniform(rect, videoRes.width, videoRes.height)

                val blur = timeline.addBuiltinTimelineVideoFx(
                    0,
                    durationMp * 1000L,
                    "Gaussian Blur"
                )
                blur.setRegional(true)
                // Fixed feather width keeps the 150 feather set below constant, so the blur edge
                // does not depend on the region size.
                blur.setBooleanVal("Region Fixed Feather Width", true)
                blur.setFloatVal("Radius", 200.0)
                blur.setRegionalFeatherWidth(150f)

                val blurRegion = AreaUtils.mapView2Normalized(region)
                blur.setRegion(blurRegion)
            }

            // Published before compiling so that onDestroy can remove the timeline if the activity
            // closes mid-compile.
            this@SubtitleAdjustComposeActivity.timeline = timeline
            // A millisecond timestamp in the name keeps separate runs from writing to the same
            // cache file.
            outputPath = File(
                FileManager.getTempCacheDir(),
                "subtitle_adjust_${System.currentTimeMillis()}.mp4"
            ).absolutePath

            val compileCallback = object : NvsStreamingContext.CompileCallback {
                override fun onCompileProgress(timeline: NvsTimeline, progress: Int) {
                    setLoadingDialog(true, "合成中:$progress%")
                }

                // Unregisters the callback, removes the timeline and clears both fields, then
                // switches from the thumbnail to the player bound to outputPath.
                override fun onCompileFinished(timeline: NvsTimeline) {
                    NvsStreamingContext.getInstance().setCompileCallback(null)
                    NvsStreamingContext.getInstance().removeTimeline(timeline)
                    this@SubtitleAdjustComposeActivity.timeline = null
                    composing = false
                    setLoadingDialog(false, "合成成功")

                    binding.ivPreview.visibility = View.GONE
                    binding.playerView.visibility = View.VISIBLE
                    binding.videoUrl = outputPath
                }

                override fun onCompileFailed(timeline: NvsTimeline) {
                    NvsStreamingContext.getInstance().setCompileCallback(null)
                    NvsStreamingContext.getInstance().removeTimeline(timeline)
                    this@SubtitleAdjustComposeActivity.timeline = null
                    composing = false
                    setLoadingDialog(false, "合成失败")
                    ToastUtils.showLong("合成失败")
                }
            }

            NvsStreamingContext.getInstance().setCompileCallback(compileCallback)
            // Makes the output height match the timeline's own image height.
            NvsStreamingContext.getInstance().setCustomCompileVideoHeight(timeline.videoRes.imageHeight)

            if (!NvsStreamingContext.getInstance().compileTimeline(
                timeline,
                0,
                timeline.duration,
                outputPath,
                256,
                2,
                App.aigcMeta("subtitle_adjust"),
                0
            )) {
                // compileTimeline returning false means compilation never began, so the failure
                // handler is called directly to run the same cleanup and show the error toast.
                compileCallback.onCompileFailed(timeline)
            }
        }
    }

    override fun onDestroy() {
        // Releases the player first, then unregisters the callback so that a late compile event
        // cannot touch this destroyed activity.
        binding.playerView.player?.release()
        val streamingContext = NvsStreamingContext.getInstance()
        streamingContext.setCompileCallback(null)
        timeline?.let {
            streamingContext.removeTimeline(it)
        }
        timeline = null
        super.onDestroy()
    }

    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }

    companion object {
        private const val TAG = "SubtitleAdjustComposeAc"
    }
}
