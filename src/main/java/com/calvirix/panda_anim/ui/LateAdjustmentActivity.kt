/*
 * Loads a saved animation draft from disk and rebuilds it as a Meishe timeline for a final preview
 * and export. The timeline holds a black base track, a background video track, an audio track,
 * material stickers, per-role animated stickers and optional captions. It plays in a live window
 * with a play/pause button and a seek bar. The per-role stickers are kept in roleStickersByRoleId
 * so the motion dialog can swap a role's assets for one speech stretch or for the whole role.
 * Commit compiles the timeline into an mp4 and opens VideoPreviewActivity. Playback, seek and
 * compile callbacks go to the shared NvsStreamingContext singleton, and isPlaying and isCommitting
 * gate the button state and pausing.
 */
package com.calvirix.panda_anim.ui

import android.content.Intent
import android.graphics.PointF
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseActivity
import com.calvirix.meishe.MeisheAssetLoader
import com.calvirix.meishe.MeisheHelper
import com.calvirix.meishe.TimelineHelper
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.adapter.AdjustmentStoryboardAdapter
import com.calvirix.panda_anim.bean.AnimDraft
import com.calvirix.panda_anim.bean.MotionSubtitleDraft
import com.calvirix.panda_anim.bean.RoleDraft
import com.calvirix.panda_anim.bean.RoleStickerInfo
import com.calvirix.panda_anim.bean.StoryboardDraft
import com.calvirix.panda_anim.databinding.PandaAnimActLateAdjustmentBinding
import com.calvirix.panda_anim.utils.ChannelUtil
import com.calvirix.panda_anim.utils.DraftUtil
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.panda_anim.utils.MeisheUtils
import com.calvirix.panda_anim.utils.RoleUtil
import com.calvirix.panda_anim.utils.TimeUtils
import com.calvirix.panda_anim.widget.PreviewWidget
import com.calvirix.panda_anim.widget.PreviewWidgetProvider
import com.calvirix.panda_anim.widget.StickerPreviewWidget
import com.calvirix.panda_anim.widget.VideoPreviewWidget
import com.calvirix.product_publish.VideoPreviewActivity
import com.calvirix.ui.LoadingDialog
import com.calvirix.ui.vm.LoadingViewModel
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import java.io.File
import kotlin.math.max

/**
 * Screen for late adjustment of a storyboard animation; draft must be read before timeline, since
 * the timeline size comes from it.
 */
class LateAdjustmentActivity : BaseActivity<PandaAnimActLateAdjustmentBinding>() {

    /**
     * Null when the draft file is missing or its JSON fails to parse, because runCatching swallows
     * the error; initView finishes the activity in that case.
     */
    private val draft by lazy {
        // 草稿文件存在则读取并解析草稿
        val draftFile = FileManager.getStoryboardDraftFile()
        if (draftFile.exists()) {
            runCatching { Gson().fromJson(draftFile.readText(), AnimDraft::class.java) }.getOrNull()
        } else {
            null
        }
    }

    /**
     * Sized from the draft, or 720x720 without one. The append order fixes the track indexes that
     * videoTrack, bgVideoTrack and audioTrack look up below, so reordering these calls would mix
     * up the black base and the background video.
     */
    private val timeline by lazy {
        val width = draft?.width ?: 720
        val height = draft?.height ?: 720
        TimelineHelper.createTimeline(width, height, 30).apply {
            appendVideoTrack()      // track 0：黑色底图
            appendVideoTrack()      // track 1：背景视频
            appendAudioTrack()      // audioTrack
        }
    }

    private val videoTrack by lazy { timeline.getVideoTrackByIndex(0) }
    private val bgVideoTrack by lazy { timeline.getVideoTrackByIndex(1) }   // 背景视频
    private val audioTrack by lazy { timeline.getAudioTrackByIndex(0) }

    private val storyboardAdapter = AdjustmentStoryboardAdapter()

    private val loadingViewModel: LoadingViewModel by viewModels()

    // roleId → 该角色的所有动画贴纸
    private val roleStickersByRoleId = HashMap<String, MutableList<RoleStickerInfo>>()

    /**
     * Set true when playback starts; it is cleared only in onPlaybackStopped, not by pauseAndSeek
     * itself.
     */
    private var isPlaying = false

    /**
     * Set in commit and reset only on compile failure. While true, pauseAndSeek issues no playback
     * calls, so onPause or other buttons do not touch the timeline during compile.
     */
    private var isCommitting = false

    // 合成中不处理；否则暂停回放，并 seek 到当前位置刷新画面。
    private fun pauseAndSeek() {
        if (isCommitting) {
            return
        }
        NvsStreamingContext.getInstance().pausePlayback()
        val pos = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().seekTimeline(timeline, pos, 1, 0)
    }

    // 从当前位置继续播放到 timeline 末尾，播放结束由 onPlaybackStopped 复位按钮状态。
    private fun startPlayback() {
        // The flag and pause icon are set before playback begins; they flip back to play only
        // through the onPlaybackStopped callback.
        isPlaying = true
        binding.playOrPause.setImageResource(R.drawable.panda_anim_pause)
        val start = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().playbackTimeline(timeline, start, timeline.duration, 1, true, 0)
    }

    private fun togglePlayPause() {
        if (isPlaying) pauseAndSeek() else startPlayback()
    }

    /**
     * Setup order matters: buttons and listeners are wired first, then the audio, then the
     * storyboard clips, then the captions. The frame is rendered last. Without a draft the
     * activity finishes before anything is built.
     */
    override fun initView() {
        val draft = draft ?: run {
            finish()
            return
        }
        binding.back.onClickNoAnim {
            finish()
        }
        binding.commit.onClickNoAnim {
            commit()
        }
        // The export button is shown only when ChannelUtil.isInner is true; export pauses first
        // and passes a copy of the draft with the live timeline.
        binding.exportDraft.isVisible = ChannelUtil.isInner
        binding.exportDraft.onClickNoAnim {
            pauseAndSeek()
            val copy = this.draft?.copy()
            DraftUtil.exportDraft(copy, timeline, supportFragmentManager)
        }

        binding.playOrPause.onClickNoAnim {
            togglePlayPause()
        }

        storyboardAdapter.setList(draft.storyboardList)
        // Subtitle begin is in milliseconds and the timeline is in microseconds, hence the ×1000.
        // Example: begin 3000 on a 10_000_000 µs timeline seeks to 3_000_000 and sets the bar to
        // 30.
        storyboardAdapter.subtitleClickListener = {
            NvsStreamingContext.getInstance().seekTimeline(timeline, it.begin * 1000, 1, 0)

            // 更新进度条。
            val duration = timeline.duration
            val pos = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
            binding.playSeekBar.progress = (pos * 100 / duration).toInt()
        }
        // Shows a preview frame for the role's first recorded sticker, then finds the role in the
        // first storyboard's roleList and opens the motion dialog for that subtitle.
        storyboardAdapter.replaceMotion = {
            // 选中该角色的第一个贴纸，显示其预览框
            val roleStickers = roleStickersByRoleId[it.roleId]
            if (roleStickers != null) {
                val roleSticker = roleStickers[0]
                val sticker = roleSticker?.sticker
                if (sticker != null) {
                    selectedPreviewWidget = StickerPreviewWidget(sticker)
                    binding.previewWidgetView.invalidate()
                }
            }

            // 找到动画字幕所属的角色。
            val role = draft.storyboardList[0].roleList.firstOrNull { r -> r.id == it.roleId }

            // 切换到新动画。
            if (role != null) {
                showChangeMotionDialog(role, it)
            }
        }

        binding.list.setAdapter(storyboardAdapter)

        binding.playSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps the 0..100 bar to microseconds, e.g. progress 25 on 10_000_000 µs seeks
                    // to 2_500_000. Only user drags seek, so progress set by updateProgress does
                    // not trigger a seek back.
                    val stamp = timeline.duration * progress / 100
                    NvsStreamingContext.getInstance().seekTimeline(timeline, stamp, 1, 0)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        binding.liveWindow.setFillMode(1)
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, binding.liveWindow)
        // 进度回调
        NvsStreamingContext.getInstance().setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {
            override fun onPlaybackPreloadingCompletion(timeline: NvsTimeline?) {

            }

            // Runs for any stop, including pauses from pauseAndSeek and the end of the timeline,
            // so this is the one place the button resets.
            override fun onPlaybackStopped(timeline: NvsTimeline?) {
                binding.playOrPause.setImageResource(R.drawable.panda_anim_play)
                isPlaying = false
            }

            override fun onPlaybackEOF(timeline: NvsTimeline?) {

            }
        })
        // Seek callbacks update only the time labels; playback callbacks also move the seek bar
        // (see updateProgress).
        NvsStreamingContext.getInstance().setSeekingCallback(::onSeekingTimeline)
        NvsStreamingContext.getInstance().setPlaybackCallback2(::onPlaybackTimeline)

        // Audio goes in before the storyboard clips because addStoryboardClips sizes the black
        // base clip with audioTrack.duration.
        val audio = draft?.audio
        if (audio != null) {
            audioTrack.appendClip(audio)
        }
        // 添加背景图片、视频、贴纸、字幕到timeline
        if (draft != null) {
            for (storyboard in draft.storyboardList) {
                addStoryboardClips(storyboard)
            }
        }
        // Captions are added only when the draft's showSubtitle is true.
        if (draft?.showSubtitle == true) {
            for (storyboard in draft.storyboardList) {
                addSubtitles(storyboard.motionSubtitle)
            }
        }

        binding.liveWindow.setFillMode(1)
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, binding.liveWindow)

        // Only the sticker chosen through replaceMotion is drawn as a selectable frame; the
        // provider returns no other widgets.
        val widgetProvider = object : PreviewWidgetProvider {
            override fun getAllPreviewWidget(): List<PreviewWidget> {
                return emptyList()
            }

            override fun getSelectedPreviewWidget(): PreviewWidget? {
                return selectedPreviewWidget
            }

            override fun actionMirror() {
            }

            override fun actionClick(previewWidget: PreviewWidget?) {
            }
        }
        binding.previewWidgetView.setLiveWindow(binding.liveWindow)
        binding.previewWidgetView.setPreviewWidgetProvider(widgetProvider)

        // Seeks to the current position so the first frame renders without pressing play.
        seekToCurrentPosition()
    }

    private fun onSeekingTimeline(
        timeline: NvsTimeline,
        position: Long
    ) {
        updateProgress(position, true)
    }

    private fun onPlaybackTimeline(
        timeline: NvsTimeline,
        position: Long
    ) {
        updateProgress(position, false)
    }

    // 更新进度到 UI。
    private fun updateProgress(stamp: Long, fromSeek: Boolean) {
        // The stamp is in microseconds and the labels in milliseconds, e.g. 2_500_000 µs shows as
        // 2500 ms worth via format2Double. The bar is left alone on seeks, since a drag or the
        // subtitle click has already set it.
        val duration = timeline.duration
        if (!fromSeek) {
            binding.playSeekBar.progress = (100 * stamp / duration).toInt()
        }
        binding.curTime.text = TimeUtils.format2Double(stamp / 1000)
        binding.totalTime.text = TimeUtils.format2Double(timeline.duration / 1000)
    }

    /**
     * Releases the timeline from the shared streaming context and clears the global callbacks set
     * in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        NvsStreamingContext.getInstance().removeTimeline(timeline)
        MeisheHelper.clearGlobalCallback()
    }

    override fun getLayoutId(): Int {
        return R.layout.panda_anim_act_late_adjustment
    }

    /**
     * Stops playback when the screen leaves the foreground, unless a compile is running.
     */
    override fun onPause() {
        super.onPause()
        pauseAndSeek()
    }

    /**
     * Set by replaceMotion and cleared by the motion dialog's second callback; read by the preview
     * widget provider.
     */
    private var selectedPreviewWidget: StickerPreviewWidget? = null

    // 切换新动画。
    private fun showChangeMotionDialog(
        role: RoleDraft,
        motionSubtitle: MotionSubtitleDraft
    ) {
        // The first callback replaces stickers with the chosen role item, and isGlobal selects the
        // whole role or one speech stretch. The second callback clears the preview selection.
        RoleMotionDialog.getInstance(role.type, { roleItem, isGlobal ->
            val stickers = roleStickersByRoleId[motionSubtitle.roleId] ?: return@getInstance
            RoleUtil.unzipRoleZip(roleItem.resourceZip, roleItem.movingId, roleItem.staticId)

            // 要替换的贴纸列表。
            val newStickers = mutableListOf<RoleStickerInfo>()
            // Walks the role's stickers in creation order, starting at the first one tied to the
            // chosen subtitle and stopping at the next moving sticker of another subtitle.
            // Example: [static A, moving A, static B, moving B], choosing A, collects static A,
            // moving A and static B. The gap before B is tagged with B but is not moving.
            if (!isGlobal) {
                var found = false
                for (item in stickers) {
                    if (item.motionSubtitleDraft == motionSubtitle) {
                        found = true
                    }
                    if (!found) {
                        continue
                    }
                    if (item.moving && item.motionSubtitleDraft != motionSubtitle) {
                        break
                    }
                    newStickers.add(item)
                }
            } else {
                // Global replacement takes every sticker recorded for the role across all
                // storyboards.
                newStickers.addAll(stickers)
            }

            // 替换贴纸。
            for (item in newStickers) {
                val subtitle = item.motionSubtitleDraft
                val sticker = item.sticker
                // Each replacement keeps the old sticker's in and out points, applies the role's
                // translate, rotate and scale through a preview widget, and removes the old
                // sticker. The new sticker goes into the list entry so later replacements find it.
                // The new asset id is written into the subtitle draft so the draft matches the
                // timeline.
                if (item.moving) {
                    // 替换动态资源。
                    MeisheAssetLoader.loadAsset(3, roleItem.movingId, File(roleItem.resourceZip), StringBuilder())
                    val newSticker = timeline.addAnimatedSticker(sticker.inPoint, sticker.outPoint - sticker.inPoint, roleItem.movingId)
                    val widget = StickerPreviewWidget(newSticker)
                    widget.translate(role.translateX, role.translateY)
                    widget.rotate(role.rotate)
                    widget.scale(role.scale)
                    // 移除原来的动态贴纸
                    timeline.removeAnimatedSticker(sticker)
                    // 赋值给新的贴纸
                    item.sticker = newSticker
                    newSticker.zValue = 2f
                    newSticker.setHorizontalFlip(role.horizontalMirror)
                    subtitle.movingId = roleItem.movingId
                } else {
                    // 替换静态资源。
                    MeisheAssetLoader.loadAsset(3, roleItem.staticId, File(roleItem.resourceZip), StringBuilder())
                    val newSticker = timeline.addAnimatedSticker(sticker.inPoint, sticker.outPoint - sticker.inPoint, roleItem.staticId)
                    val widget = StickerPreviewWidget(newSticker)
                    widget.translate(role.translateX, role.translateY)
                    widget.rotate(role.rotate)
                    widget.scale(role.scale)
                    // 移除原来的静态贴纸
                    timeline.removeAnimatedSticker(sticker)
                    // 赋值给新的贴纸
                    item.sticker = newSticker
                    newSticker.zValue = 2f
                    newSticker.setHorizontalFlip(role.horizontalMirror)
                    subtitle.staticId = roleItem.staticId
                }
                // The subtitle's assetDir becomes the folder holding the role zip, or empty if it
                // has none. addStoryboardClips reads the .animatedsticker and .lic files from that
                // folder.
                val parent = File(roleItem.resourceZip).parent ?: ""
                subtitle.assetDir = parent
            }

            // Re-renders the current frame so the swapped stickers show while paused.
            seekToCurrentPosition()
        }, {
            // Clears the preview frame once the dialog fires its second callback.
            selectedPreviewWidget = null
            binding.previewWidgetView.invalidate()
        }).show(supportFragmentManager, "roleMotion")
    }

    /**
     * Pauses first and then sets isCommitting, because pauseAndSeek returns early once the flag is
     * set. Each compile writes to the same file name in the temp cache dir, overwriting the last
     * result.
     */
    private fun commit() {
        pauseAndSeek()
        isCommitting = true
        val loadingDialog = LoadingDialog()
        loadingDialog.show(supportFragmentManager, "loading")
        val filePath = File(FileManager.getTempCacheDir(), "anim-compile.mp4").absolutePath
        NvsStreamingContext.getInstance().setCompileCallback(object : NvsStreamingContext.CompileCallback {
            override fun onCompileFinished(timeline: NvsTimeline?) {
                // isCommitting is not reset on success because openVideoPreview finishes this
                // activity.
                openVideoPreview(filePath)
                NvsStreamingContext.getInstance().setCompileCallback(null)
                loadingDialog.dismissAllowingStateLoss()
            }

            // On failure the flag is reset so playback controls work again, and the compile
            // callback is detached before the toast.
            override fun onCompileFailed(timeline: NvsTimeline?) {
                isCommitting = false
                NvsStreamingContext.getInstance().setCompileCallback(null)
                loadingDialog.dismissAllowingStateLoss()
                ToastUtils.showLong("合成失败")
            }

            override fun onCompileProgress(timeline: NvsTimeline?, progress: Int) {
                loadingViewModel.compileProgress.setValue(progress)
            }
        })
        // The output height follows the timeline's image height, and the whole range from 0 to the
        // duration is compiled.
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(timeline.videoRes.imageHeight)
        NvsStreamingContext.getInstance().compileTimeline(
            timeline,
            0L,
            timeline.duration,
            filePath,
            256,
            2,
            null,
            0
        )
    }

    /**
     * Passes the compiled file under "videoPath" and finishes, so back does not return to this
     * screen.
     */
    private fun openVideoPreview(videoPath: String) {
        startActivity(
            Intent(this, VideoPreviewActivity::class.java)
                .putExtra("videoPath", videoPath)
        )
        finish()
    }

    /**
     * Times are in milliseconds, converted to microseconds. Each caption is halved in size and
     * shifted so the y of its vertex at index 1 lands at -imageHeight/2. Example: height 720 and
     * vertex y -300 gives a shift of -60, ending at -360.
     */
    private fun addSubtitles(roleSubtitleList: List<MotionSubtitleDraft>) {
        for (subtitle in roleSubtitleList) {
            val inPoint = subtitle.begin * 1000L
            val duration = (subtitle.end - subtitle.begin) * 1000L
            val callback = timeline.addModularCaption(subtitle.text, inPoint, duration)
            callback.scaleX = 0.5f
            callback.scaleY = 0.5f
            val vertices = callback.getBoundingRectangleVertices()
            val translation = PointF(0F, -timeline.videoRes.imageHeight / 2F - vertices[1].y)
            callback.translateCaption(translation)
        }
    }

    /**
     * Appends one storyboard's base, background, materials and role stickers. Each call extends
     * the black track, so storyboards are laid one after another on track 0.
     */
    private fun addStoryboardClips(storyboardDraft: StoryboardDraft) {
        val bgItem = storyboardDraft.scene.background
        val materialList = storyboardDraft.scene.materialList

        // 取最后一句动画字幕的结束时间与音频时长中的较大值作为底图片段时长。
        val endStamp = storyboardDraft.motionSubtitle.maxBy { it.end }.end * 1000L
        // The black clip runs to the later of the last subtitle end and the audio length. Example:
        // last end 8000 ms gives 8_000_000 µs; with 9_500_000 µs of audio the clip is 9_500_000
        // µs.
        val audioDuration = audioTrack.duration
        videoTrack.appendClip(FileManager.getBlackImageFile().absolutePath, 0, max(endStamp, audioDuration))

        // region 添加背景视频
        val videoClip = bgVideoTrack.appendClip(bgItem.filePath, 0, timeline.duration)

        // The background clip spans the timeline duration that the black clip has just set; its
        // transform from the draft is applied through VideoPreviewWidget.
        if (videoClip != null) {
            MeisheUtils.clearDefaultImageClipInfo(videoClip)
            VideoPreviewWidget(videoClip, timeline).apply {
                translate(bgItem.transX, bgItem.transY)
                scale(bgItem.scaleX, bgItem.scaleY)
                rotate(bgItem.rotate)
            }
        }
        // endregion

        // region 添加素材贴纸
        for (materialItem in materialList) {
            // The stub sticker is installed before each custom sticker that wraps the material's
            // file; a material whose sticker can't be created is skipped.
            MeisheAssetLoader.installStubSticker()
            val sticker = timeline.addCustomAnimatedSticker(0, timeline.duration, "E14FEE65-71A0-4717-9D66-3397B6C11223", materialItem.filePath)
                ?: continue
            sticker.translateAnimatedSticker(PointF(materialItem.transX, materialItem.transY))
            sticker.rotateAnimatedSticker(materialItem.rotate)
            sticker.setSeperatedScaleX(materialItem.scaleX)
            sticker.setSeperatedScaleY(materialItem.scaleY)
            sticker.setHorizontalFlip(materialItem.mirror)
            // Materials take their own z from the draft, while role stickers below use a fixed 2f.
            sticker.zValue = (materialItem.transZ)
        }
        // endregion

        // region 按角色分组语音气泡
        // 角色ID→语音气泡
        val subtitleMap = HashMap<String, MutableList<MotionSubtitleDraft>>()
        // Groups subtitles by role, keeping draft order within each role; roles themselves come
        // out in HashMap order.
        for (subtitle in storyboardDraft.motionSubtitle) {
            subtitleMap.getOrPut(subtitle.roleId) { mutableListOf() }.add(subtitle)
        }
        // endregion

        val endTime = timeline.duration / 1000 // 单位毫秒。

        // 遍历所有角色
        for ((roleId, roleSubtitleList) in subtitleMap) {
            // 不出现错误理论上来说这里的role肯定有值。
            val role = storyboardDraft.roleList.firstOrNull { it.id == roleId } ?: continue
            // getOrPut means a role's stickers from several storyboards build up in one list,
            // which replaceMotion and the dialog read.
            val stickers = roleStickersByRoleId.getOrPut(roleId) { mutableListOf() }
            // Cursor in milliseconds marking where this role's last sticker ended. Example:
            // subtitles 2000-5000 and 5000-7000 with endTime 10000 give static 0-2000, moving
            // 2000-5000, moving 5000-7000 and static 7000-10000.
            var index = 0L
            for (subtitle in roleSubtitleList) {
                // 安装动态、静态贴纸资源。
                val movingId = subtitle.movingId
                val movingDir = subtitle.assetDir
                // Installs both the moving and the static asset of the subtitle from its assetDir
                // before any sticker uses their ids.
                MeisheAssetLoader.installAsset(movingId, File(subtitle.assetDir, "${subtitle.movingId}.animatedsticker"), File(movingDir, "${subtitle.movingId}.lic"), 3, StringBuilder())
                val staticId = subtitle.staticId
                val staticDir = subtitle.assetDir
                MeisheAssetLoader.installAsset(staticId, File(subtitle.assetDir, "${subtitle.staticId}.animatedsticker"), File(staticDir, "${subtitle.staticId}.lic"), 3, StringBuilder())

                if (index < subtitle.begin) {
                    val duration = subtitle.begin - index
                    val newSticker = timeline.addAnimatedSticker(index * 1000, duration * 1000, subtitle.staticId)
                    val widget = StickerPreviewWidget(newSticker)
                    widget.translate(role.translateX, role.translateY)
                    widget.rotate(role.rotate)
                    widget.scale(role.scale)
                    newSticker.zValue = 2f
                    newSticker.setHorizontalFlip(role.horizontalMirror)
                    // The gap sticker before a subtitle is tagged with that subtitle and marked
                    // not moving, which the dialog's stretch selection relies on.
                    stickers.add(RoleStickerInfo(subtitle, false, newSticker))
                }
                val duration = subtitle.end - subtitle.begin
                val newSticker = timeline.addAnimatedSticker(subtitle.begin * 1000, duration * 1000, subtitle.movingId)
                val widget = StickerPreviewWidget(newSticker)
                widget.translate(role.translateX, role.translateY)
                widget.rotate(role.rotate)
                widget.scale(role.scale)
                newSticker.zValue = 2f
                newSticker.setHorizontalFlip(role.horizontalMirror)
                stickers.add(RoleStickerInfo(subtitle, true, newSticker))
                // 从这里开始设置上次结束。
                index = subtitle.end
            }
            // 如果最后一处有空位。
            if (index < endTime && roleSubtitleList.isNotEmpty()) {
                // Fills the tail up to the timeline end with the last subtitle's static asset, so
                // the role stays visible after its last line.
                val duration = endTime - index
                val subtitle = roleSubtitleList.last()
                val newSticker = timeline.addAnimatedSticker(index * 1000, duration * 1000, subtitle.staticId)
                val widget = StickerPreviewWidget(newSticker)
                widget.translate(role.translateX, role.translateY)
                widget.rotate(role.rotate)
                widget.scale(role.scale)
                newSticker.zValue = 2f
                newSticker.setHorizontalFlip(role.horizontalMirror)
                stickers.add(RoleStickerInfo(subtitle, false, newSticker))
            }
        }
    }

    // Seek 到当前进度的帧，强制刷新画面。
    private fun seekToCurrentPosition() {
        // Unlike pauseAndSeek, this runs even during a compile and does not pause playback.
        val pos = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().seekTimeline(timeline, pos, 1, 0)
    }

}
