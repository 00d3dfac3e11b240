/*
 * Lets the user review and relabel the speaker roles of a task's subtitle lines while previewing
 * the task's video, then uploads the edited lines and moves on. The task id from the intent drives
 * lazy loading of the video path, the caption list, the edit config and a timeline sized from that
 * config; initView checks these inputs, binds the player controls, and turns each caption into an
 * adapter row holding a role index and its text. Row positions line up one-to-one with
 * roleCaptions, which the item-click seek and the upload both rely on. The role name list is
 * shared by the adapter, the role dialog and the upload.
 */
package com.calvirix.video_commentary.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.SeekBar
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.ui.BaseActivity
import com.calvirix.meishe.MeisheHelper
import com.calvirix.meishe.TimelineHelper
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.adapter.RoleSubtitleAdapter
import com.calvirix.video_commentary.bean.EditProperty
import com.calvirix.video_commentary.bean.RoleCaption
import com.calvirix.video_commentary.bean.RoleSubtitleItem
import com.calvirix.video_commentary.bean.UpdateRoleSubtitle
import com.calvirix.video_commentary.databinding.VideoCommentaryActEditChatRoleBinding
import com.calvirix.video_commentary.net.aIApi
import com.calvirix.video_commentary.utils.FileManager
import com.calvirix.video_commentary.utils.NumberUtils
import com.calvirix.video_commentary.utils.TimeUtils
import com.calvirix.video_commentary.utils.TimelineUtils
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoTrack
import java.io.File

class RoleChatEditActivity : BaseActivity<VideoCommentaryActEditChatRoleBinding>() {

    /**
     * Set true by startPlayback and reset only by the stop callback registered in setupPlayback;
     * pausePlayback does not clear it itself.
     */
    private var playing = false

    /**
     * Missing extra becomes an empty string, which initView rejects by closing the screen.
     */
    private val taskId: String by lazy { intent.getStringExtra(ARG_STR_TASK_ID) ?: "" }

    private val videoPath: String by lazy {
        val taskDir = FileManager.getTaskDir(taskId)
        File(taskDir, "video.mp4").absolutePath
    }

    /**
     * A missing or unparseable file yields an empty list, which initView treats as lost data. List
     * order defines row positions.
     */
    private val roleCaptions: List<RoleCaption> by lazy {
        val file = File(FileManager.getTaskDir(taskId), "roleCaption.json")
        val data = runCatching {
            Gson().fromJson<List<RoleCaption>>(
                file.readText(),
                object : TypeToken<List<RoleCaption>>() {}.type
            )
        }.getOrNull()
        data ?: emptyList()
    }

    /**
     * A missing or unparseable config falls back to a default EditProperty.
     */
    private val config: EditProperty by lazy {
        val file = File(FileManager.getTaskDir(taskId), "config.json")
        if (file.exists().not()) {
            EditProperty()
        } else {
            val jsonStr = file.readText()
            runCatching { Gson().fromJson(jsonStr, EditProperty::class.java) }.getOrNull() ?: EditProperty()
        }
    }

    /**
     * Size comes from the video and the configured resolution, falling back to 720x720 when none
     * can be computed; frame rate is 30. The single appended track is what videoTrack later
     * fetches at index 0.
     */
    private val timeline: NvsTimeline by lazy {
        val videoSize = TimelineUtils.calComposeVideoSize(videoPath, config.resolution)
        val timeline = if (videoSize == null) {
            TimelineHelper.createTimeline(720, 720, 30)
        } else {
            val w = videoSize.width
            val h = videoSize.height
            TimelineHelper.createTimeline(w, h, 30)
        }
        timeline.appendVideoTrack()
        timeline
    }

    private val videoTrack: NvsVideoTrack by lazy { timeline.getVideoTrackByIndex(0) }

    /**
     * Distinct role names; each RoleSubtitleItem.roleIndex points into this list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private val roleList = ArrayList<String>()

    /**
     * The adapter gets a lambda, not a copy, so it reads whatever the list holds at bind time.
     */
    private val subtitleAdapter = RoleSubtitleAdapter { roleList }

    override fun getLayoutId(): Int = R.layout.video_commentary_act_edit_chat_role

    /**
     * Re-seeks to the current position so the live window renders that frame.
     */
    private fun seekToCurrentPosition() {
        val curStamp = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().seekTimeline(
            timeline,
            curStamp,
            1,
            0
        )
    }

    /**
     * Write errors are swallowed by runCatching, so a failed save is silent.
     */
    private fun saveRoleCaptions(roleCaptions: List<RoleCaption>) {
        runCatching {
            FileManager.getTaskCaptionFile(taskId).writeText(Gson().toJson(roleCaptions))
        }
    }

    /**
     * Pauses first so the player is idle during the request; the error handler only hides the
     * loading dialog.
     */
    private fun uploadCaptions() {
        pausePlayback()
        setLoadingDialog(true)
        aIApi(onError = {
            setLoadingDialog(false)
        }) {
            val params = JsonBody()
            val updateList = ArrayList<UpdateRoleSubtitle>()
            val saveList = ArrayList<RoleCaption>()
            // Row i is paired with roleCaptions[i]: start and end times come from the loaded
            // caption, while the role name and text come from the edited row.
            subtitleAdapter.data.forEachIndexed { index, item ->
                val roleName = roleList[item.roleIndex]
                val roleCaption = roleCaptions[index]
                updateList.add(
                    UpdateRoleSubtitle(
                        roleName,
                        roleCaption.bg,
                        roleCaption.ed,
                        item.content
                    )
                )
                saveList.add(
                    RoleCaption(
                        item.content,
                        roleName,
                        roleCaption.bg,
                        roleCaption.ed
                    )
                )
            }
            params.putParam("taskId", taskId)
            params.putParam("result", GsonUtils.toJson(updateList))
            val resp = uploadRoleCaption(params)
            // Only a successful response saves the edited captions locally and opens the next
            // screen; this one is then finished.
            if (resp.isSucess()) {
                saveRoleCaptions(saveList)
                toActivity(CommentaryEntranceActivity::class.java, bundleOf(
                    "taskId" to taskId
                ))
                finish()
            }
        }
    }

    private fun setupPlayback() {
        binding.liveWindow.fillMode = 1
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, binding.liveWindow)
        NvsStreamingContext.getInstance().setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {
            override fun onPlaybackStopped(timeline: NvsTimeline?) {
                binding.playOrPause.setImageResource(R.drawable.video_commentary_play)
                playing = false
            }
            override fun onPlaybackEOF(timeline: NvsTimeline?) {}
            override fun onPlaybackPreloadingCompletion(timeline: NvsTimeline?) {}
        })
        // Seek updates pass fromSeek = true, so only the time label changes and a user dragging
        // the seekbar is not overridden.
        NvsStreamingContext.getInstance().setSeekingCallback { _, timestamp ->
            updateTimeDisplay(timestamp, true)
        }
        NvsStreamingContext.getInstance().setPlaybackCallback2 { _, timestamp ->
            updateTimeDisplay(timestamp, false)
        }
        NvsStreamingContext.getInstance().seekTimeline(timeline, 0, 1, 0)
    }

    /**
     * Progress is a percentage of the duration: timeUs 15,000,000 with a duration of 60,000,000
     * gives 25. The label gets milliseconds.
     */
    private fun updateTimeDisplay(timeUs: Long, fromSeek: Boolean) {
        val duration = timeline.duration
        if (!fromSeek) {
            binding.playSeekbar.progress = (timeUs * 100 / duration).toInt()
        }
        binding.curTime.text = TimeUtils.format2Double(timeUs / 1000)
    }

    private fun pausePlayback() {
        NvsStreamingContext.getInstance().pausePlayback()
        val curPosition = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        // Seeking at the paused position keeps the frame shown where playback stopped.
        NvsStreamingContext.getInstance().seekTimeline(timeline, curPosition, 1, 0)
    }

    private fun startPlayback() {
        playing = true
        binding.playOrPause.setImageResource(R.drawable.video_commentary_pause)
        val curPosition = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        // Plays from wherever the timeline currently sits to its end.
        NvsStreamingContext.getInstance().playbackTimeline(
            timeline,
            curPosition,
            timeline.duration,
            1,
            true,
            0
        )
    }

    private fun togglePlayback() {
        if (playing) pausePlayback() else startPlayback()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // These checks are the first reads of the lazy properties, so a missing task, video or
        // caption list closes the screen before the timeline is built.
        if (TextUtils.isEmpty(taskId)) {
            ToastUtils.showLong("任务id不存在")
            finish()
            return
        }
        if (!File(videoPath).exists()) {
            ToastUtils.showLong("视频资源丢失")
            finish()
            return
        }
        if (roleCaptions.isEmpty()) {
            ToastUtils.showLong("数据资源丢失")
            finish()
            return
        }
        binding.back.onClickNoAnim {
            finish()
        }
        binding.playOrPause.onClickNoAnim { togglePlayback() }
        binding.compose.onClickNoAnim { uploadCaptions() }
        setupPlayback()
        binding.list.adapter = subtitleAdapter
        // The playing flag is read before seeking so playback can resume afterwards. Caption start
        // times are multiplied by 1000 to get timeline units, e.g. bg 2500 seeks to 2,500,000.
        subtitleAdapter.setOnItemClickListener { _, _, position ->
            val isPlaying = playing
            val timestamp = roleCaptions[position].bg * 1000
            NvsStreamingContext.getInstance().seekTimeline(timeline, timestamp, 1, 0)
            val duration = timeline.duration
            val curTimeStamp = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
            binding.playSeekbar.progress = (curTimeStamp * 100 / duration).toInt()
            if (isPlaying) {
                startPlayback()
            }
        }
        binding.playSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps 0–100 onto the timeline: progress 50 on a 60,000,000 duration seeks to
                    // 30,000,000. Programmatic progress updates are ignored.
                    val timestamp = progress * timeline.duration / 100
                    NvsStreamingContext.getInstance().seekTimeline(
                        timeline,
                        timestamp,
                        1,
                        0
                    )
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.setRole.onClickNoAnim {
            // The callback refills the shared list in place and redraws every row, so existing
            // indices resolve to the new names.
            SetupRolesDialog.getInstance(roleList) { newRoleList ->
                this.roleList.run {
                    clear()
                    addAll(newRoleList)
                    subtitleAdapter.notifyDataSetChanged()
                }
            }.show(supportFragmentManager, "setupRoleList")
        }
        //先新建时间线，添加视频轨道
        videoTrack.appendClip(videoPath)
        // Each caption's role becomes a fixed prefix plus its parsed number, defaulting to 0 when
        // parsing fails. The first occurrence of a name is appended, so with roles 1, 2, 1 the
        // rows get indices 0, 1, 0.
        val list = roleCaptions.map { caption ->
            val roleName = "角色${NumberUtils.safeParse(caption.roleName, 0)}"
            val index = roleList.indexOf(roleName).let {
                if (it == -1) {
                    roleList.add(roleName)
                    roleList.size - 1
                } else {
                    it
                }
            }
            RoleSubtitleItem(index, caption.rt)
        }
        subtitleAdapter.setList(list)
        // Resets the time label to zero and shows the full duration before the first frame is
        // rendered.
        binding.curTime.text = TimeUtils.format2Double(0)
        updateTotalTime()
        //一切准备就绪  ，选中第0帧
        seekToCurrentPosition()

    }

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        // Releases this timeline and clears the shared streaming context when the screen goes
        // away.
        NvsStreamingContext.getInstance().removeTimeline(timeline)
        MeisheHelper.clearGlobalContext()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the screen leaves the foreground.
        pausePlayback()
    }

    private fun updateTotalTime() {
        // Duration is divided by 1000 before formatting, the same scaling used for the
        // current-time label.
        binding.totalTime.text = TimeUtils.format2Double(timeline.duration / 1000)
    }

    companion object {
        /**
         * Intent extra key read by the taskId property.
         */
        const val ARG_STR_TASK_ID = "taskId"
    }

}
