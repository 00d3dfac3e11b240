/*
 * Shows a storyboard's shots as a horizontal strip with one selected shot in detail. For that
 * shot, the user can edit the voice line, video prompt, duration and voice, play its TTS audio,
 * preview its video, and submit video generation for it or, for drama storyboards, for every
 * pending shot at once. The shot list starts empty and is filled by requestProjectDetail and
 * applyProject, and refreshCurrentShot redraws the selected shot from the shared shots list and
 * selectedIndex. A submission runs in order: ensureTtsAudio, then uploadTtsAudio, then updateShot,
 * then generateShotVideo, all on an IO coroutine. It then marks the shot locally as status 2 and
 * polls project detail every 3 seconds while anything is still generating.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.AIOneClickStoryboardShotAdapter
import com.pribevia.haoying.main.bean.AIOneClickUpdateShotRequest
import com.pribevia.haoying.main.bean.AiVoiceConfig
import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.pribevia.haoying.main.bean.OneClickStoryboard
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.bean.mapStoryboardShotsWithLocal
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickVideoGenerateBinding
import com.pribevia.haoying.main.net.aiOneClickFilmApi
import com.pribevia.haoying.main.net.generateShotVideo
import com.pribevia.haoying.main.net.suspendAiOneClickFilmApi
import com.pribevia.haoying.main.net.updateShot
import com.pribevia.haoying.main.ui.dialog.AINovelVoiceRoleDlg
import com.pribevia.haoying.main.ui.dialog.InputEditDialog
import com.pribevia.haoying.main.ui.dialog.InputPack
import com.pribevia.haoying.main.ui.dialog.OneClickFilmConfirmDialog
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.OneClickFilmTtsHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.Medias
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import com.calvirix.transfer_file.UploadUtils
import com.calvirix.video_player.startPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.max

/**
 * 一键式视频生成 - 视频预览页
 */
class AIOneClickVideoGenerateActivity : BaseActivity<MainActivityAiOneClickVideoGenerateBinding>() {
    override fun getLayoutId(): Int = R.layout.main_activity_ai_one_click_video_generate

    /**
     * Resolved lazily and used only by ensureTtsAudio to synthesize the shot's voice audio.
     */
    private val ttsProvider: TTSProvider by ModuleProviderLazy(TTSProvider::class.java)
    internal val storyboard by lazy {
        // A missing or wrongly typed extra falls back to an empty OneClickStoryboard, and initView
        // then finishes unless its projectId is positive.
        intent.getSerializableExtra(ARG_STORYBOARD) as? OneClickStoryboard ?: OneClickStoryboard()
    }
    /**
     * Starts empty, so refreshCurrentShot returns early until the first project detail response
     * fills it in applyProject.
     */
    internal val shots = arrayListOf<OneClickStoryboardShot>()
    internal val shotAdapter = AIOneClickStoryboardShotAdapter()

    /**
     * Index into shots. Negative values are clamped in initView, and values past the end are
     * clamped in applyProject.
     */
    internal var selectedIndex = 0
    /**
     * The path last handed to the player view. refreshCurrentShot compares against it so that
     * repeated refreshes, for example from polling, do not restart the same video;
     * stopPreviewPlayer clears it.
     */
    private var currentVideoPath = ""
    private var projectStatus = 0
    /**
     * Prevents overlapping detail requests when a poll fires while one is still running; cleared
     * in onFinally.
     */
    private var loadingProject = false
    /**
     * Blocks a second batch submission until generateAllVideos resets it on the UI thread.
     */
    internal var generatingAll = false
    /**
     * Video status 2 counts as generating and 21 as finished. generateCurrentVideo and
     * generateAllVideos also write 2 locally after a successful submit.
     */
    private val generatingStatuses = setOf(2)
    private val finishedStatuses = setOf(21)
    /**
     * Posted on rvShots by schedulePoll and removed in onDestroy.
     */
    private val pollRunnable = Runnable { requestProjectDetail() }
    /**
     * At most one TTS player is kept. Its listeners compare identity with this field, so callbacks
     * from a player that has since been replaced are ignored.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Ids of shots with a remote audio download in flight. It is read under synchronized because
     * tryDownloadRemoteTts adds on the main thread and removes from an IO coroutine.
     */
    private val ttsDownloadingIds = mutableSetOf<Long>()

    override fun initView() {
        val index = intent.getIntExtra(ARG_SELECTED_INDEX, 0)
        // Only the lower bound is fixed here; the upper bound is clamped once shots arrive in
        // applyProject.
        selectedIndex = index.coerceAtLeast(0)
        projectStatus = storyboard.status
        binding.titlebar.info = TitleBarInfo(storyboard.title())
        binding.titlebar.headerButtonLeft.onClick { finish() }
        // Bails out before any wiring, because every server call below is keyed on projectId.
        if (storyboard.projectId <= 0L) {
            ToastUtils.showShort("项目信息异常")
            finish()
            return
        }

        shotAdapter.shotsEditable = false
        shotAdapter.selectedIndex = selectedIndex
        binding.rvShots.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShots.adapter = shotAdapter
        shotAdapter.setList(shots)
        shotAdapter.setOnItemClickListener { _, _, position ->
            releaseTtsPlayer()
            stopPreviewPlayer()
            selectedIndex = position
            shotAdapter.selectedIndex = position
            shotAdapter.notifyDataSetChanged()
            refreshCurrentShot()
        }

        binding.btnGenerateVideo.onClick { onGenerateVideoClick() }
        binding.btnNext.onClick { navigateToCompose() }
        binding.ivTtsPlayPause.onClick { toggleTtsAudio() }
        binding.tvTtsEdit.onClick { editVoicePrompt() }
        binding.tvEditVideoPrompt.onClick { editVideoPrompt() }
        binding.tvEditShotDuration.onClick { editShotDuration() }
        // 一键短剧才显示角色选择
        if (storyboard.isDrama) {
            binding.cardVoiceRole.visibility = View.VISIBLE
            binding.cardVoiceRole.onClick { showVoiceRoleDialog() }
        }
        // The batch button is shown only for drama storyboards, and onGenerateAllClick also
        // rejects non-drama ones.
        binding.btnGenerateAllVideos.visibility =
            if (storyboard.isDrama) View.VISIBLE else View.GONE
        binding.btnGenerateAllVideos.onClick { onGenerateAllClick() }
        // Does nothing yet because shots is empty. requestProjectDetail loads the list and starts
        // polling if needed.
        refreshCurrentShot()
        requestProjectDetail()
    }

    override fun onDestroy() {
        // Drops any pending poll so requestProjectDetail is not posted after destruction;
        // requestProjectDetail itself also checks isDestroyed.
        binding.rvShots.removeCallbacks(pollRunnable)
        releaseTtsPlayer()
        stopPreviewPlayer()
        super.onDestroy()
    }

    override fun onPause() {
        // Media is released on pause. stopPreviewPlayer clears currentVideoPath, so onResume's
        // refresh starts the preview again.
        releaseTtsPlayer()
        stopPreviewPlayer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        refreshCurrentShot()
    }

    private fun editVoicePrompt() {
        val shot = shots.getOrNull(selectedIndex) ?: return
        // isShotLocked uses the same condition as isShotVideoGenerating.
        if (isShotLocked(shot)) {
            ToastUtils.showShort("当前镜头视频生成中，不能修改口播文案")
            return
        }
        // The dialog limits the voice line to 20 characters and shows the given message when the
        // limit is exceeded.
        InputEditDialog.getInstance(
            InputPack(
                "修改口播文案",
                "请输入口播文案（最多20个字）",
                shot.voicePrompt,
                20,
                "口播文案字数不能超过20个字",
                true
            )
        ) { newValue ->
            releaseTtsPlayer()
            // New text invalidates the old audio. The local file is deleted and audioUrl and
            // duration are cleared, so the next play re-synthesizes and the next submit
            // re-uploads. uploadTtsAudio would otherwise return the stale cached audioUrl.
            shot.voicePrompt = newValue
            OneClickFilmTtsHelper.deleteLocalAudio(storyboard, shot)
            shot.audioUrl = ""
            shot.audioDurationSec = 0f
            // VOICE_PROMPT makes updateShotRemote include durationSec in the request.
            updateShotRemote(shot, OneClickShotTextField.VOICE_PROMPT)
            refreshCurrentShot()
        }.show(supportFragmentManager, "editVoicePrompt")
    }

    private fun editVideoPrompt() {
        val shot = shots.getOrNull(selectedIndex) ?: return
        if (isShotVideoGenerating(shot)) {
            ToastUtils.showShort("当前镜头视频生成中，不能修改视频提示词")
            return
        }
        InputEditDialog.getInstance(
            InputPack(
                "修改视频提示词",
                "请输入视频提示词",
                shot.videoPrompt
            )
        ) { newValue ->
            shot.videoPrompt = newValue
            updateShotRemote(shot, OneClickShotTextField.VIDEO_PROMPT)
            refreshCurrentShot()
        }.show(supportFragmentManager, "editVideoPrompt")
    }

    private fun editShotDuration() {
        val shot = shots.getOrNull(selectedIndex) ?: return
        if (isShotVideoGenerating(shot)) {
            ToastUtils.showShort("当前镜头视频生成中，不能修改视频时长")
            return
        }
        InputEditDialog.getInstance(
            InputPack(
                "修改视频时长",
                "请输入视频时长",
                shot.durationSec.toString()
            )
        ) { newValue ->
            shot.durationSec = newValue.filter { it.isDigit() }.toIntOrNull() ?: 0
            updateShotRemote(shot, OneClickShotTextField.SHOT_DURATION)
            refreshCurrentShot()
        }.show(supportFragmentManager, "editVideoPrompt")
    }

    private fun showVoiceRoleDialog() {
        val shot = shots.getOrNull(selectedIndex) ?: return
        // The dialog is seeded with the shot's current voice code and speed. The first callback
        // handles a role change and the second a speed change, and both invalidate the audio the
        // same way a voice line edit does.
        AINovelVoiceRoleDlg.getInstance(
            shot.voice.voiceCode,
            shot.voice.speed,
            { role ->
                releaseTtsPlayer()
                // The shot gets its own config: the default one is shared by every shot.
                shot.voice = AiVoiceConfig(role.name, role.voiceName, shot.voice.speed)
                OneClickFilmTtsHelper.deleteLocalAudio(storyboard, shot)
                shot.audioUrl = ""
                shot.audioDurationSec = 0f
                updateShotRemote(shot, OneClickShotTextField.VOICE_CONFIG)
                refreshCurrentShot()
            },
            { speed ->
                releaseTtsPlayer()
                // copy keeps the voice name and code and replaces only the speed.
                shot.voice = shot.voice.copy(speed = speed)
                OneClickFilmTtsHelper.deleteLocalAudio(storyboard, shot)
                shot.audioUrl = ""
                shot.audioDurationSec = 0f
                updateShotRemote(shot, OneClickShotTextField.VOICE_CONFIG)
                refreshCurrentShot()
            }
        ).show(supportFragmentManager, "AIDramaVoiceRoleDlg")
    }

    private fun toggleTtsAudio() {
        // A tap while playing only pauses. The next tap goes through ensureTtsAudio and
        // playTtsAudio, which builds a new player and plays from the start.
        if (mediaPlayer?.isPlaying == true) {
            pauseTts()
            return
        }
        // Runs on IO because ensureTtsAudio may synthesize audio.
        lifecycleScope.launch(Dispatchers.IO) {
            val shot = shots.getOrNull(selectedIndex) ?: run {
                runOnUiThread { ToastUtils.showShort("镜头信息异常") }
                return@launch
            }
            // A null result has already been reported by a toast inside ensureTtsAudio.
            val localPath = ensureTtsAudio(shot, showLoading = true) ?: return@launch
            runOnUiThread { playTtsAudio(localPath) }
        }
    }

    private fun pauseTts() {
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                player.pause()
            }
        }
        binding.ivTtsPlayPause.setImageResource(R.drawable.main_ic_play_circle)
    }

    private fun playTtsAudio(localPath: String) {
        // Releases any earlier player first, so two clips never overlap.
        releaseTtsPlayer()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(localPath)
            // Playback starts only when preparation finishes, and only if this player is still
            // current; a release or replay in between leaves it silent.
            player.setOnPreparedListener { prepared ->
                if (mediaPlayer === prepared) {
                    prepared.start()
                    binding.ivTtsPlayPause.setImageResource(R.drawable.main_ic_pause_circle)
                }
            }
            player.setOnCompletionListener { completed ->
                if (mediaPlayer === completed) {
                    binding.ivTtsPlayPause.setImageResource(R.drawable.main_ic_play_circle)
                }
            }
            // Preparation runs asynchronously, so start happens in the prepared listener above.
            player.prepareAsync()
        } catch (e: IOException) {
            ToastUtils.showShort("口播音频播放失败")
            // Clears the field only if no newer player has replaced this one.
            if (mediaPlayer === player) {
                mediaPlayer = null
            }
            player.release()
            binding.ivTtsPlayPause.setImageResource(R.drawable.main_ic_play_circle)
        }
    }

    private fun releaseTtsPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        binding.ivTtsPlayPause.setImageResource(R.drawable.main_ic_play_circle)
    }

    private fun stopPreviewPlayer() {
        binding.playerView.player?.let { player ->
            runCatching { player.stop() }
            runCatching { player.release() }
        }
        binding.playerView.player = null
        currentVideoPath = ""
    }

    internal fun refreshCurrentShot() {
        val shot = shots.getOrNull(selectedIndex) ?: return

        // 文案/音频
        val localAudio = OneClickFilmTtsHelper.syncLocalAudio(storyboard, shot)
        // 非短剧且本地没有口播音频时视为未生成
        val audioDuration = if (!storyboard.isDrama && localAudio.isNullOrBlank()) 0f else shot.audioDurationSec  // 口播时长
        // Drama shots show the planned length stretched to fit the voice. With a plan of 5 and
        // audio of 6.8 s, ceil(7.2) = 8, so the shot shows 8 s.
        var displayDuration = if (storyboard.isDrama) {
            resolveShotDurationSec(shot, audioDuration)  // 镜头时长を口播に整合
        } else {
            shot.durationSec
        }

        binding.tvPromptContent.text = shot.videoPrompt
        val generating = isShotVideoGenerating(shot)
        val videoReady = hasGeneratedVideo(shot)
        // 按钮状态
        binding.btnGenerateVideo.text = when {
            videoReady -> "重新生成"
            generating -> "视频生成中"
            else -> "生成视频"
        }
        binding.btnGenerateVideo.isEnabled = !generating
        binding.btnGenerateVideo.alpha = if (generating) 0.5f else 1f

        // 口播时长超时提示
        val overLimit = !storyboard.isDrama && audioDuration > 8f
        val largerDuration = storyboard.isDrama && audioDuration > 0f && displayDuration > shot.durationSec
        binding.tvAudioWarning.visibility = if (overLimit || largerDuration) View.VISIBLE else View.GONE
        binding.tvAudioWarning.text = if (largerDuration) {
            "口播较长，生成视频时镜头时长将自动调整为${displayDuration}秒"
        } else {
            "口播音频超过8秒，请调整文案后重新生成音频"
        }
        binding.tvAudioWarning.setTextColor(
            if (largerDuration) Color.parseColor("#F59A23") else Color.parseColor("#FF4D4F")
        )
        // 口播时长超限时视频提示词也显示红色
        binding.tvPromptContent.setTextColor(
            if (overLimit) Color.parseColor("#FF4D4F") else
                getColor(R.color.main_text_grey)
        )

        // 口播文案
        binding.tvTtsContent.text = shot.voicePrompt.ifBlank { "暂无口播文案" }
        binding.tvTtsDuration.text = "口播时长：${formatDuration(audioDuration)}"
        binding.tvTtsDuration.setTextColor(
            if (overLimit) Color.parseColor("#FF4D4F") else
                getColor(R.color.main_text_dark)
        )

        // Video prompt editing and voice editing use identical conditions, applied through two
        // different helpers.
        binding.tvEditVideoPrompt.isEnabled = !isShotVideoGenerating(shot)
        binding.tvEditVideoPrompt.alpha = if (isShotVideoGenerating(shot)) 0.4f else 1f
        val generatingShot = isShotLocked(shot)
        binding.tvTtsEdit.isEnabled = !generatingShot
        binding.tvTtsEdit.alpha = if (generatingShot) 0.4f else 1f

        // 播放按钮状态
        binding.ivTtsPlayPause.setImageResource(
            if (mediaPlayer?.isPlaying == true) R.drawable.main_ic_pause_circle
            else R.drawable.main_ic_play_circle
        )

        // 视频预览
        val previewPath = shot.localVideoPath.ifBlank { shot.videoUrl }
        if (previewPath.isBlank()) {
            stopPreviewPlayer()
            binding.playerView.visibility = View.GONE
            binding.ivPreview.visibility = View.VISIBLE
            val thumb = shot.localThumbPath.ifBlank { shot.thumbUrl }
            if (thumb.isNotBlank()) {
                Glide.with(binding.ivPreview).load(thumb).into(binding.ivPreview)
            } else {
                binding.ivPreview.setImageResource(R.drawable.main_ai_task_loading2)
            }
        } else {
            binding.playerView.visibility = View.VISIBLE
            binding.ivPreview.visibility = View.GONE
            // Restarts only when the path changed or the player was cleared, so periodic refreshes
            // leave running playback alone.
            if (currentVideoPath != previewPath || binding.playerView.player == null) {
                stopPreviewPlayer()
                currentVideoPath = previewPath
                binding.playerView.startPlay(previewPath)
            }
        }
        //远端有 本地没口播 重新下载
        tryDownloadRemoteTts(shot)
        // Everything below is drama-only: the shot duration card and the voice role.
        if (!storyboard.isDrama) return
        binding.cardShotDuration.visibility = View.VISIBLE
        binding.tvShotDuration.text = "${displayDuration}秒"
        binding.tvEditShotDuration.isEnabled = !generatingShot
        binding.tvEditShotDuration.alpha = if (generatingShot) 0.4f else 1f
        binding.tvVoiceRole.text = shot.voice.voiceName
        binding.cardVoiceRole.isEnabled = !generatingShot
        binding.cardVoiceRole.alpha = if (generatingShot) 0.4f else 1f

    }

    private fun onGenerateVideoClick() {
        val shot = shots.getOrNull(selectedIndex) ?: return
        if (isShotVideoGenerating(shot)) {
            // 视频生成中，不重复提交
            ToastUtils.showShort("当前镜头视频正在生成中，请勿重复提交")
            return
        }
        // A shot that already has a video asks for confirmation first, because regenerating
        // overwrites it.
        if (hasGeneratedVideo(shot)) {
            showRegenerateConfirm()
        } else {
            generateCurrentVideo(regenerate = false)
        }
    }

    private fun showRegenerateConfirm() {
        OneClickFilmConfirmDialog.getInstance(
            "重新生成视频将覆盖现有的视频，请确认"
        ) { generateCurrentVideo(regenerate = true) }
            .show(supportFragmentManager, "regenerateVideoConfirm")
    }

    private fun generateCurrentVideo(regenerate: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val shot = shots.getOrNull(selectedIndex)
            // Every server call below is keyed on a positive shot id.
            if (shot == null || shot.id <= 0L) {
                runOnUiThread { ToastUtils.showShort("镜头信息异常") }
                return@launch
            }
            // 再次检查
            if (isShotVideoGenerating(shot)) {
                runOnUiThread { ToastUtils.showShort("当前镜头视频正在生成中，请勿重复提交") }
                return@launch
            }
            if (!regenerate && hasGeneratedVideo(shot)) {
                runOnUiThread { ToastUtils.showShort("当前镜头视频已生成，请使用重新生成") }
                return@launch
            }
            // Clears the old video so hasGeneratedVideo no longer sees it and the preview stops
            // showing it.
            if (regenerate) {
                runOnUiThread {
                    stopPreviewPlayer()
                    if (shot.localVideoPath.isNotBlank()) FileUtils.delete(shot.localVideoPath)
                    shot.localVideoPath = ""
                    shot.videoUrl = ""
                }
            }

            // 生成本地口播音频
            val localAudio = ensureTtsAudio(shot, showLoading = true) ?: return@launch
            // Converts milliseconds to seconds with a 1 s floor: 2300 ms gives 2.3 and 400 ms
            // gives 1.
            val audioDuration = (Medias.getDurationMp(localAudio) / 1000f).coerceAtLeast(1f)
            // 非短剧 超过8秒 不允许生成
            if (!storyboard.isDrama && audioDuration > 8f) {
                runOnUiThread {
                    ToastUtils.showShort("口播音频超过8秒，请先调整文案")
                    refreshCurrentShot()
                }
                return@launch
            }
            // Non-drama shots use the audio length truncated, so 7.9 s gives 7. Drama shots use
            // resolveShotDurationSec and are capped at 120 below.
            val durationSec = if (storyboard.isDrama) {
                resolveShotDurationSec(shot, audioDuration)
            } else {
                audioDuration.toInt().coerceAtLeast(1)
            }
            if (storyboard.isDrama && durationSec > 120) {
                runOnUiThread {
                    ToastUtils.showShort("口播过长，请拆分至120秒以内")
                    refreshCurrentShot()
                }
                return@launch
            }
            shot.audioDurationSec = audioDuration
            // 上传本地音频拿到URL
            val audioUrl = uploadTtsAudio(shot, localAudio) ?: return@launch
            setLoadingDialog(true)
            aiOneClickFilmApi(
                onError = {
                    ToastUtils.showShort("提交视频生成任务失败")
                },
                onFinally = { runOnUiThread { setLoadingDialog(false) } },
            ) {
                // Audio, prompt and duration are saved first, and generation is requested only if
                // the save returned true.
                val ok = updateShot(
                    storyboard.projectId,
                    storyboard.projectType,
                    shot.id,
                    AIOneClickUpdateShotRequest(
                        audioUrl = audioUrl,
                        audioDuration = audioDuration,
                        videoPrompt = shot.videoPrompt,
                        duration = durationSec,
                    )
                )
                if (!ok) return@aiOneClickFilmApi
                generateShotVideo(
                    storyboard.projectId,
                    storyboard.projectType,
                    shot.id,
                )
                runOnUiThread {
                    // Setting status 2 locally locks editing right away; a later poll's
                    // applyProject replaces it with the server's status.
                    shot.videoStatus = 2
                    ToastUtils.showShort("已提交视频生成任务")
                    refreshCurrentShot()
                    shotAdapter.notifyDataSetChanged()
                    schedulePoll()
                }
            }
        }
    }

    private fun onGenerateAllClick() {
        if (!storyboard.isDrama) return
        if (generatingAll == true) {
            ToastUtils.showShort("正在提交批量视频任务，请勿重复点击")
            return
        }
        if (shots.isEmpty()) {
            ToastUtils.showShort("暂无可生成的镜头")
            return
        }
        // Every shot needs a thumbnail, local or remote. The first one missing is selected and
        // reported by its 1-based position.
        val missingThumb = shots.indexOfFirst { it.thumbUrl.isBlank() && it.localThumbPath.isBlank() }
        if (missingThumb >= 0) {
            selectShot(missingThumb)
            ToastUtils.showShort("请先生成镜头${missingThumb + 1}图片")
            return
        }
        // Only shots with no video and no run in progress are submitted.
        val pending = shots.filter { !hasGeneratedVideo(it) && !isShotVideoGenerating(it) }
        if (pending.isEmpty()) {
            ToastUtils.showShort("所有镜头视频已生成")
            return
        }
        // Voice settings are checked on all shots, not only pending ones. Any exception while
        // reading them counts as missing.
        val missingVoice = shots.indexOfFirst {
            runCatching {
                it.voice.voiceName.isBlank() || it.voice.voiceCode.isBlank() || it.voice.speed <= 0f
            }.getOrDefault(true)
        }
        if (missingVoice >= 0) {
            selectedIndex = missingVoice
            shotAdapter.selectedIndex = missingVoice
            shotAdapter.notifyDataSetChanged()
            binding.rvShots.smoothScrollToPosition(missingVoice)
            refreshCurrentShot()
            MyToast.showShort("请先为镜头${missingVoice + 1}选择配音")
            return
        }
        // The flag and button are set before launching, so a fast second tap is rejected.
        generatingAll = true
        binding.btnGenerateAllVideos.isEnabled = false
        lifecycleScope.launch(Dispatchers.IO) {
            generateAllVideos(pending)
        }
    }

    /**
     * Processes shots one at a time. A failure at any step counts against that shot and moves on
     * to the next, and the summary and poll run once at the end.
     */
    private suspend fun generateAllVideos(pending: List<OneClickStoryboardShot>) {
        var successCount = 0
        var failCount = 0
        val total = pending.size
        runOnUiThread { setLoadingDialog(true) }
        pending.forEachIndexed { index, shot ->
            runOnUiThread { setLoadingDialog(true, "") }
            val localAudio = ensureTtsAudio(shot, showLoading = false)
            if (localAudio == null) { failCount++; return@forEachIndexed }
            val audioDuration = (Medias.getDurationMp(localAudio) / 1000f).coerceAtLeast(1f)
            // The batch only runs for drama storyboards, so durations always go through
            // resolveShotDurationSec.
            val durationSec = resolveShotDurationSec(shot, audioDuration)
            if (durationSec > 120) { failCount++; return@forEachIndexed }
            shot.audioDurationSec = audioDuration
            val audioUrl = uploadTtsAudio(shot, localAudio)
            if (audioUrl == null) { failCount++; return@forEachIndexed }
            // An exception thrown by the API call counts as a failure for this shot; the calls
            // are awaited, so a shot counts only once the server took both.
            val ok = runCatching {
                suspendAiOneClickFilmApi {
                    val updateOk = updateShot(
                        storyboard.projectId, storyboard.projectType, shot.id,
                        AIOneClickUpdateShotRequest(
                            audioUrl = audioUrl,
                            audioDuration = audioDuration,
                            videoPrompt = shot.videoPrompt,
                            duration = durationSec,
                        )
                    )
                    // && short-circuits, so generation is requested only after the update
                    // succeeded.
                    updateOk && generateShotVideo(storyboard.projectId, storyboard.projectType, shot.id).isSuccess()
                }
            }.getOrDefault(false)
            if (ok) {
                successCount++
                shot.videoStatus = 2
            } else {
                failCount++
            }
        }
        runOnUiThread {
            setLoadingDialog(false)
            generatingAll = false
            binding.btnGenerateAllVideos.isEnabled = true
            // Example: with 5 pending, 3 submitted and 2 failed, the toast reads "已提交3/5，部分镜头失败".
            val msg = when {
                successCount == 0 -> "批量生成视频组失败，请重新提交"
                failCount > 0 -> "已提交$successCount/$total，部分镜头失败"
                else -> "已提交${successCount}组视频任务"
            }
            ToastUtils.showShort(msg)
            shotAdapter.notifyDataSetChanged()
            refreshCurrentShot()
            // Always schedules a poll. requestProjectDetail keeps polling only while
            // hasGeneratingShots is true.
            schedulePoll()
        }
    }

    private fun navigateToCompose() {
        // Passes the storyboard as received from the intent together with the current selection.
        toActivity(
            AIOneClickComposeVideoActivity::class.java,
            AIOneClickComposeVideoActivity.buildExtras(storyboard, selectedIndex)
        )
    }

    /** 镜头是否有已生成视频 */
    private fun hasGeneratedVideo(shot: OneClickStoryboardShot): Boolean {
        // Any one signal is enough: a finished status, a remote URL or a local file.
        return shot.videoStatus in finishedStatuses ||
                shot.videoUrl.isNotBlank() || shot.localVideoPath.isNotBlank()
    }

    private fun isShotVideoGenerating(shot: OneClickStoryboardShot): Boolean {
        return shot.videoStatus in generatingStatuses || shot.isGenerating
    }

    /** 视频生成中时锁定口播相关编辑 */
    private fun isShotLocked(shot: OneClickStoryboardShot): Boolean {
        return shot.videoStatus in generatingStatuses || shot.isGenerating
    }

    /** 本地口播音频 */
    internal suspend fun ensureTtsAudio(shot: OneClickStoryboardShot, showLoading: Boolean): String? {
        // Exceptions from synthesis become null. On success, the path and measured duration (1 s
        // floor) are written to the shot and the UI refreshes.
        if (showLoading) runOnUiThread { showGeneratingLoading(shot) }
        val path = runCatching {
            OneClickFilmTtsHelper.ensureLocalAudio(ttsProvider, storyboard, shot)
        }.getOrNull()
        if (showLoading) runOnUiThread { dismissLoadingDialog() }
        if (path == null) {
            runOnUiThread { showTtsFailedToast(shot) }
            return null
        }
        shot.localAudioPath = path
        shot.audioDurationSec = (Medias.getDurationMp(path) / 1000f).coerceAtLeast(1f)
        runOnUiThread { refreshAfterAudio() }
        return path
    }

    /** 上传本地口播音频 */
    internal suspend fun uploadTtsAudio(shot: OneClickStoryboardShot, localPath: String): String? {
        // Callers that change the audio must clear audioUrl first, or this returns the old URL;
        // the edit handlers do so.
        if (shot.audioUrl.isNotBlank()) return shot.audioUrl
        runOnUiThread { showUploadingLoading(shot) }
        val oss = runCatching { UploadUtils.upload(localPath) }.getOrNull()?.url
        runOnUiThread { dismissUploadLoading() }
        if (oss.isNullOrBlank()) {
            runOnUiThread { showUploadFailedToast(shot) }
            return null
        }
        shot.audioUrl = oss
        return oss
    }

    private fun tryDownloadRemoteTts(shot: OneClickStoryboardShot) {
        // Needs both a remote URL and a server id, and skips shots whose audio is already on disk.
        if (shot.audioUrl.isBlank() || shot.id <= 0L) return
        if (OneClickFilmTtsHelper.syncLocalAudio(storyboard, shot) != null) return
        // The check and the add happen under one lock, so two refreshes cannot start two downloads
        // for the same shot.
        synchronized(ttsDownloadingIds) {
            if (ttsDownloadingIds.contains(shot.id)) return
            ttsDownloadingIds.add(shot.id)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val path = runCatching { OneClickFilmTtsHelper.downloadRemoteAudio(storyboard, shot) }.getOrNull()
            // Removed before the result is checked, so a failed download is retried on a later
            // refresh.
            synchronized(ttsDownloadingIds) { ttsDownloadingIds.remove(shot.id) }
            if (path.isNullOrBlank() || isDestroyed || isFinishing) return@launch
            // Redraws only if the downloaded shot is still the one selected.
            val current = shots.getOrNull(selectedIndex)
            if (current != null && current.id == shot.id) {
                runOnUiThread { refreshCurrentShot() }
            }
        }
    }

    /**
     * The result is the planned duration, at least 1, raised to ceil(audio + 0.4) when the audio
     * is longer. Examples: plan 0 with no audio gives 1; plan 5 with 7.6 s gives 8; plan 5 with
     * 7.7 s gives 9; plan 10 with 3 s gives 10.
     */
    internal fun resolveShotDurationSec(shot: OneClickStoryboardShot, audioDuration: Float): Int {
        val planDuration = shot.durationSec.coerceAtLeast(1)
        if (audioDuration <= 0f) return planDuration
        return max(planDuration, ceil(audioDuration + 0.4f).toInt())
    }

    private fun requestProjectDetail() {
        // Skips the request while one is already running, after destruction, or without a project.
        if (isDestroyed || isFinishing || storyboard.projectId <= 0L || loadingProject) return
        loadingProject = true
        aiOneClickFilmApi(
            onError = { if (hasGeneratingShots()) schedulePoll() },
            onFinally = { loadingProject = false },
        ) {
            // A response without data ends the chain here without scheduling another poll.
            val project = getModel(storyboard.projectId, storyboard.projectType).data ?: return@aiOneClickFilmApi
            runOnUiThread {
                if (!isDestroyed && !isFinishing) {
                    applyProject(project)
                    // Polling continues only while hasGeneratingShots holds, so it stops by itself
                    // once nothing is generating.
                    if (hasGeneratingShots()) schedulePoll()
                }
            }
        }
    }

    private fun applyProject(project: ResponseOneClickFilmProject) {
        projectStatus = project.status
        // The server project is mapped using the current shots. An empty result leaves the
        // existing list and UI untouched.
        val mappedShots = project.mapStoryboardShotsWithLocal(shots)
            .ifEmpty { return }
        shots.clear()
        shots.addAll(mappedShots)
        // Keeps the selection valid after the list size changes: selected 7 with 5 shots becomes
        // 4.
        selectedIndex = selectedIndex.coerceIn(0, (shots.size - 1).coerceAtLeast(0))
        shotAdapter.selectedIndex = selectedIndex
        shotAdapter.setList(shots)
        shotAdapter.notifyDataSetChanged()
        refreshCurrentShot()
        // The batch button stays disabled while any shot is generating.
        val generating = shots.any { isShotVideoGenerating(it) }
        binding.btnGenerateAllVideos.isEnabled = !generating
        binding.btnGenerateAllVideos.alpha = if (generating) 0.5f else 1f
    }

    private fun hasGeneratingShots(): Boolean {
        // Project status 4 keeps polling even when no individual shot reports generating.
        if (projectStatus == 4) return true
        return shots.any { isShotVideoGenerating(it) }
    }

    internal fun schedulePoll() {
        if (isDestroyed || isFinishing) return
        val root = binding.rvShots
        // Removing before posting keeps at most one poll pending.
        root.removeCallbacks(pollRunnable)
        root.postDelayed(pollRunnable, 3_000L)
    }

    internal fun updateShotRemote(
        shot: OneClickStoryboardShot,
        field: OneClickShotTextField,
    ) {
        // Shots without a server id are only changed locally.
        if (shot.id <= 0L) return
        aiOneClickFilmApi(
            onError = { ToastUtils.showShort("保存失败") },
        ) {
            // Sends all text, audio and voice fields. Duration is included only for SHOT_DURATION
            // and VOICE_PROMPT edits and is null for the other fields.
            val ok = updateShot(
                storyboard.projectId,
                storyboard.projectType,
                shot.id,
                AIOneClickUpdateShotRequest(
                    scriptText = shot.summary,
                    voicePrompt = shot.voicePrompt,
                    videoPrompt = shot.videoPrompt,
                    audioUrl = shot.audioUrl,
                    audioDuration = shot.audioDurationSec,
                    duration = when (field) {
                        OneClickShotTextField.SHOT_DURATION,
                        OneClickShotTextField.VOICE_PROMPT,
                        -> shot.durationSec
                        else -> null
                    },
                    voice = shot.voice,
                )
            )
            // Any result other than true is reported as a failed save.
            runOnUiThread { if (ok != true) ToastUtils.showShort("保存失败") }
        }
    }

    internal fun clearShotAudio(shot: OneClickStoryboardShot) {
        shot.audioUrl = ""
        shot.localAudioPath = ""
        shot.audioDurationSec = 0f
    }

    internal fun selectShot(index: Int) {
        // Out-of-range indexes are ignored; otherwise this selects, scrolls to and redraws the
        // shot.
        if (index !in shots.indices) return
        selectedIndex = index
        shotAdapter.selectedIndex = index
        shotAdapter.notifyDataSetChanged()
        binding.rvShots.smoothScrollToPosition(index)
        refreshCurrentShot()
    }

    private fun showTtsFailedToast(shot: OneClickStoryboardShot) {
        ToastUtils.showShort("${shot.title}口播音频生成失败")
    }

    private fun showUploadFailedToast(shot: OneClickStoryboardShot) {
        ToastUtils.showShort("${shot.title}口播音频上传失败，请检查网络")
    }

    private fun refreshAfterAudio() = refreshCurrentShot()

    private fun formatDuration(durationSec: Float): String {
        // Zero or negative values show "未生成"; otherwise one decimal is shown, so 6.84 gives
        // "6.8s".
        if (durationSec <= 0f) return "未生成"
        return "%.1fs".format(durationSec)
    }

    private fun showGeneratingLoading(shot: OneClickStoryboardShot) {
        setLoadingDialog(true, "正在生成${shot.title}口播音频")
    }

    private fun showUploadingLoading(shot: OneClickStoryboardShot) {
        setLoadingDialog(true, "正在上传${shot.title}口播音频")
    }

    private fun dismissUploadLoading() = setLoadingDialog(false)

    private fun dismissLoadingDialog() = setLoadingDialog(false)

    companion object {
        const val ARG_STORYBOARD = "arg_storyboard"
        const val ARG_SELECTED_INDEX = "arg_selected_index"

        // Produces the extras initView reads: the serialized storyboard and the starting shot
        // index.
        fun buildExtras(storyboard: OneClickStoryboard, selectedIndex: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARG_STORYBOARD, storyboard)
                putInt(ARG_SELECTED_INDEX, selectedIndex)
            }
        }
    }
}
