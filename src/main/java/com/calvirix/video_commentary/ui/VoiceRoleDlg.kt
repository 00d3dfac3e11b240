/*
 * Shows a bottom dialog with a paged list of voice roles from VoiceRoleModel, and plays each
 * role's audio sample through an ExoPlayer when it is tapped. getInstance puts the source, the
 * starting voice name and the speed into the arguments. initData passes them to the model and to
 * fields, and initView sets up the adapter, the click handler and the player. A tap reports the
 * role, makes it the selection, plays its sample and redraws the rows. The player is paused in
 * onPause and released on dismiss.
 */
package com.calvirix.video_commentary.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.net.Uri
import android.view.Gravity
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.architecture.extens.floatArg
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.bean.NovelVoiceRoleBean
import com.calvirix.video_commentary.databinding.VideoCommentaryItemAiVoiceRoleBinding
import com.calvirix.video_commentary.databinding.VideoCommentaryVoiceRoleBinding
import com.calvirix.video_commentary.vm.VoiceRoleModel

class VoiceRoleDlg : BaseDialogFragment<VideoCommentaryVoiceRoleBinding>() {


    companion object {
        fun getInstance(
            voiceName: String,
            speed: Float = 1.0f,
            confirmCallback: (NovelVoiceRoleBean) -> Unit, speedCallback: (Float) -> Unit
        ): VoiceRoleDlg {
           // Passes source 0, so callers that give no source get the same dialog as callers that
           // pass 0.
           return getInstance(0,voiceName,speed,confirmCallback,speedCallback)
        }

        fun getInstance(
            source:Int ,
            voiceName: String,
            speed: Float = 1.0f,
            confirmCallback: (NovelVoiceRoleBean) -> Unit, speedCallback: (Float) -> Unit
        ): VoiceRoleDlg {
            return VoiceRoleDlg().apply {
                // Only plain values go into the bundle. The two callbacks are set as fields, so a
                // dialog rebuilt from its arguments alone has them null, and the ?.invoke calls
                // skip them.
                arguments = bundleOf("source" to source, "voiceName" to voiceName, "speed" to speed)
                this.confirmCallback = confirmCallback
                this.speedCallback = speedCallback
            }
        }
    }


    private var confirmCallback: ((NovelVoiceRoleBean) -> Unit)? = null
    private var speedCallback: ((Float) -> Unit)? = null
    private val source by intArg()
    private val voiceName by stringArg()
    private val speed by floatArg()
    private val viewModel by viewModels<VoiceRoleModel>()


    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<NovelVoiceRoleBean, VideoCommentaryItemAiVoiceRoleBinding>(
            this, R.layout.video_commentary_item_ai_voice_role, diffItems()
        ) {
            override fun onBind(
                holder: BindingViewHolder<out VideoCommentaryItemAiVoiceRoleBinding>,
                position: Int,
                item: NovelVoiceRoleBean?
            ) {
                holder.binding.apply {
                    lifecycleOwner = this@VoiceRoleDlg
                    this.item = item
                    // A row is selected when its voiceName equals selectedVoiceName. A null item
                    // or an empty selection selects no row.
                    layout2.isSelected = item?.voiceName == selectedVoiceName
                }
            }
        }
    }

    /**
     * Starts empty and is set from the voiceName argument in initData, then again on each tap.
     */
    var selectedVoiceName: String = ""
    private var playbackSpeed = 1.0f
    private var player: ExoPlayer? = null


    override fun initData() {
        // The source is given to the model before the adapter is attached to the model's data
        // owner.
        source?.let { viewModel.voiceActorSource = it }
        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.voiceRoleDataOwner)
        selectedVoiceName = voiceName ?: ""
        // If the speed argument is missing, playback uses normal speed 1.0.
        playbackSpeed = speed ?: 1.0f
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        pageAdapter.setOnItemClickListener { _, _, item ->
            item?.run {
                confirmCallback?.invoke(this)
                selectedVoiceName = voiceName
                prepareAudioPlayer(audioUrl, playbackSpeed)
                if (player?.isPlaying == true) {
                    player?.pause()
                }
                // Every row is rebound because two rows change: the old selection loses its
                // highlight and the new one gains it.
                pageAdapter.notifyDataSetChanged()
            }
        }
        binding.rv.adapter = pageAdapter
        //音效播放
        player = context?.let {
            ExoPlayer.Builder(it).build().apply {
                playWhenReady = true
            }
        }
    }

    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        // The height is capped at 60% of the app screen height, so a 2000 px screen gives 1200 px.
        // The width fills the screen and the dialog sits at the bottom.
        val maxHeight = (ScreenUtils.getAppScreenHeight() * 0.6f).toInt()
        //第二个参数,传入你想要的宽高,如果是自适应宽高传入WindowManager.LayoutParams.WRAP_CONTENT
        size[1] = maxHeight
        size[2] = Gravity.BOTTOM
    }


    override fun getLayoutId() = R.layout.video_commentary_voice_role

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stop and then release frees the player's resources. After release the player must not be
        // used again.
        player?.stop()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    fun prepareAudioPlayer(audioUrl: String, speed: Float = 0f) {
        // 准备新的音频文件
        val mediaItem = MediaItem.fromUri(Uri.parse(audioUrl))
        // A speed of 0 or less, which is the default, keeps the previous playback parameters. A
        // speed of 1.5 plays at 1.5x with the pitch kept at 1.0.
        if (speed > 0) {
            player?.playbackParameters = PlaybackParameters(speed, 1.0f)
        }
        // Setting a new item replaces the current sample, so samples from quick taps do not
        // overlap.
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()
    }

}
