/*
 * Shows a bottom-sheet dialog that lists voice roles from a paged view model. Tapping a role
 * reports it through the confirm callback, records it as selected and plays its audio sample on
 * one ExoPlayer built in initView. When the speed option is on, each tap also opens a speed
 * dialog; a chosen speed replays the sample at that rate, is kept for later taps and is passed to
 * the speed callback. The adapter reads selectedVoiceName to highlight rows, which is why it is
 * refreshed after each tap. Playback pauses in onPause, and the player is stopped and released on
 * dismiss.
 */
package com.pribevia.haoying.main.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.NovelVoiceRoleBean
import com.pribevia.haoying.main.vm.AiNovelVoiceRoleModel
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.architecture.extens.boolArg
import com.calvirix.architecture.extens.floatArg
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseDialogFragment
import com.pribevia.haoying.main.databinding.MainDlgAiNovelVoiceRoleBinding

class AINovelVoiceRoleDlg : BaseDialogFragment<MainDlgAiNovelVoiceRoleBinding>() {
    /**
     * Set only by getInstance and not stored in the arguments bundle; the ?.invoke call is skipped
     * when it is null.
     */
    private var confirmCallback: ((NovelVoiceRoleBean) -> Unit)? = null
    var speedCallback: ((Float) -> Unit)? = null

    companion object {
        fun getInstance(
            voiceName: String,
            speed: Float = 1f,
            confirmCallback: (NovelVoiceRoleBean) -> Unit,
            speedCallback: (Float) -> Unit
        ): AINovelVoiceRoleDlg {
            // This overload always shows the speed option and uses source 0.
            return getInstance(true, 0, voiceName, speed, confirmCallback, speedCallback)
        }

        fun getInstance(
            showSpeed: Boolean,
            source: Int,
            voiceName: String,
            speed: Float = 1f,
            confirmCallback: (NovelVoiceRoleBean) -> Unit,
            speedCallback: (Float) -> Unit
        ): AINovelVoiceRoleDlg {
            // These values go into the arguments bundle and are read back later through the
            // delegated properties below.
            val bundle = Bundle()
            bundle.putBoolean("showSpeed", showSpeed)
            bundle.putInt("source", source)
            bundle.putString("voiceName", voiceName)
            bundle.putFloat("speed", speed)
            return AINovelVoiceRoleDlg().apply {
                arguments = bundle
                this.confirmCallback = confirmCallback
                this.speedCallback = speedCallback
            }
        }
    }

    var player: ExoPlayer? = null
    private val showSpeed by boolArg()
    private val source by intArg()
    private val voiceName by stringArg()
    private val speed by floatArg()

    // Name of the voice role currently selected in the list
    var selectedVoiceName: String = ""
    var currentSpeed: Float = 1f

    override fun initData() {
        // When source is null, the view model's voiceActorSource is left unchanged.
        source?.let {
            viewModel.voiceActorSource = it
        }
        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.voiceRoleDataOwner)
        // Starts the highlight on the voice that was passed in, until another row is tapped.
        selectedVoiceName = voiceName ?: ""
        currentSpeed = speed ?: 1f
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        pageAdapter.setOnItemClickListener { _, _, item ->
            item?.let { bean ->
                confirmCallback?.invoke(bean)
                selectedVoiceName = bean.voiceName
                // Uses the last speed chosen, so after picking 1.5 in the speed dialog, the next
                // role tapped also plays at 1.5.
                prepareAudioPlayer(bean.audioUrl, currentSpeed)
                player?.let {
                    if (it.isPlaying) {
                        it.pause()
                    }
                }
                if (showSpeed ?: false) {
                    // The speed dialog is seeded with the initial speed argument, not with
                    // currentSpeed.
                    AIVoiceSpeedDlg(speed ?: 1f) {
                        player?.let {
                            if (it.isPlaying) {
                                it.pause()
                            }
                        }
                        // Restarts the sample from the beginning at the new rate, then stores that
                        // rate for later taps.
                        prepareAudioPlayer(bean.audioUrl, it)
                        currentSpeed = it
                        speedCallback?.invoke(it)
                    }.show((context as FragmentActivity).supportFragmentManager, "AIVoiceSpeedDlg")
                }
                // Rebinds every row so the highlight moves to the new selectedVoiceName.
                pageAdapter.notifyDataSetChanged()
            }
        }
        binding.rv.adapter = pageAdapter
        player = context?.let {
            ExoPlayer.Builder(it).build()
        }
        // With playWhenReady on, playback starts as soon as a prepared item is ready.
        player?.playWhenReady = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        player?.stop()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /**
     * A speed of 0 or less keeps the current playback parameters, so the default 0f reuses the
     * last rate set. Pitch is always 1.
     */
    fun prepareAudioPlayer(audioUrl: String, speed: Float = 0f) {
        val mediaItem = MediaItem.fromUri(Uri.parse(audioUrl))
        if (speed > 0) {
            player?.playbackParameters = PlaybackParameters(speed, 1f)
        }
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()
    }

    /**
     * The size array holds width, height and gravity. Here it is full width, 60% of the app screen
     * height and anchored to the bottom; a 2000 px screen gives 1200 px.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = (ScreenUtils.getAppScreenHeight() * 0.6f).toInt()
        size[2] = Gravity.BOTTOM
    }

    /**
     * Lazy, so the adapter is created on first use, with this dialog as its owner.
     */
    private val pageAdapter: VoiceRoleAdapter by lazy {
        VoiceRoleAdapter(this, R.layout.main_item_ai_voice_role, diffItems())
    }

    private val viewModel: AiNovelVoiceRoleModel by viewModels()

    override fun getLayoutId(): Int = R.layout.main_dlg_ai_novel_voice_role
}
