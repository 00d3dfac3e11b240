/*
 * Shows a bottom-anchored dialog where the user picks a voice actor from a fetched list and tunes
 * speed and volume with two seek bars. getInstance puts the starting bean in the arguments and
 * keeps the callback in a field. initView loads the controls from that bean and wires the buttons.
 * Confirm builds a new bean from the adapter's selection plus the current seek bar values and
 * passes it to the callback.
 */
package com.calvirix.voice_actor_selector

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.ui.widget.setOnSeekBarChangeListener
import com.calvirix.voice_actor_selector.databinding.VoiceActorDlgVoiceActorBinding
import java.util.Locale

class VoiceActorDialog : BaseDialogFragment<VoiceActorDlgVoiceActorBinding>() {
    companion object {
        private const val ARG_SER_VOICE_ACTOR = "voiceActor"
        fun getInstance(voiceActor: VoiceActorBean, callback: (voiceActorBean: VoiceActorBean) -> Unit): VoiceActorDialog {
            val bundle = Bundle()
            bundle.putSerializable(ARG_SER_VOICE_ACTOR, voiceActor)
            val dialog = VoiceActorDialog()
            dialog.arguments = bundle
            dialog.callback = callback
            return dialog
        }
    }

    private val adapter = VoiceActorAdapter()
    private var callback: ((VoiceActorBean) -> Unit)? = null

    /**
     * Builds the result from the selected item, copying voiceName into thirdId and title into
     * name. With no selection it returns without calling back, but confirm still dismisses the
     * dialog.
     */
    private fun toggleCallback() {
        val voiceActorBean = adapter.getSelectedItem() ?: return
        val selectItem = VoiceActorBean(
            id = voiceActorBean.id,
            thirdId = voiceActorBean.voiceName,
            name = voiceActorBean.title,
            speed = getSpeed(),
            volume = getVolume(),
            subtitle = voiceActorBean.subtitle ?: ""
        )
        callback?.invoke(selectItem)
    }

    override fun initView() {
        // If the argument is missing or of another type, nothing below runs, so the controls stay
        // unwired.
        val voiceActor = arguments?.getSerializable(ARG_SER_VOICE_ACTOR) as? VoiceActorBean ?: return

        binding.speedSeekbar.setOnSeekBarChangeListener({ _, _, _ ->
            binding.speedValue.text = String.format(Locale.getDefault(), "%.1fx", getSpeed())
            // Applies the speed to the player live while dragging, so a preview plays at the
            // chosen rate.
            adapter.exoPlayer.setPlaybackSpeed(getSpeed())
        })
        binding.volumeSeekBar.setOnSeekBarChangeListener({ _, progress: Int, _ ->
            binding.volumeValue.text = String.format(Locale.getDefault(), "%d", progress)
        })

        // Inverts getSpeed: a speed of 1.0 gives progress 100 − 50 = 50, and 50 / 100 + 0.5 gives
        // back 1.0.
        binding.speedSeekbar.progress = ((voiceActor.speed * 100) - 50).toInt()
        binding.volumeSeekBar.progress = (voiceActor.volume * 100).toInt()

        adapter.setCurSelectedById(selectedId = voiceActor.id)
        adapter.exoPlayer.setPlaybackSpeed(voiceActor.speed)
        binding.cancel.onClick {
            dismissAllowingStateLoss()
        }
        binding.confirm.onClick {
            toggleCallback()
            dismissAllowingStateLoss()
        }
        binding.list.setAdapter(adapter)

        voiceActorApi {
            // If the response has null data, the list is left as it was.
            val actorRsp = getVoiceRoleList(30, 1).data ?: return@voiceActorApi
            adapter.setList(actorRsp.list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter's player is released on destroy and only paused on pause, so it can resume
        // afterwards.
        adapter.release()
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }

    /**
     * Index 0 is the width, index 1 the height and index 2 the gravity, giving a full-width dialog
     * pinned to the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    // Seek bar progress is offset so that 0 maps to 0.5x speed
    private fun getSpeed(): Float {
        return binding.speedSeekbar.progress / 100f + 0.5f
    }

    private fun getVolume(): Float {
        return binding.volumeSeekBar.progress / 100f
    }
}
