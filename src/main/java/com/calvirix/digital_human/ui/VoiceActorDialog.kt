/*
 * Lets the user pick a voice actor from a list loaded from the server, set speed and volume with
 * two seekbars, and on confirm hands a new VoiceActorBean to the callback. getInstance stores the
 * current actor as a serializable argument and keeps the callback on the instance; initView reads
 * the argument back to preset the seekbars and the selected item. Seekbar progress is turned into
 * values by getSpeed and getVolume, and the adapter's ExoPlayer follows the speed seekbar. The
 * adapter is paused and released together with the dialog.
 */
package com.calvirix.digital_human.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.digital_human.adapter.VoiceActorAdapter
import com.calvirix.digital_human.bean.VoiceActorBean
import com.calvirix.digital_human.databinding.DigitalHumanDlgVoiceActorBinding
import com.calvirix.digital_human.net.digitalHumanApi
import com.calvirix.digital_human.widget.setOnSeekBarChangeListener
import java.util.Locale

class VoiceActorDialog : BaseDialogFragment<DigitalHumanDlgVoiceActorBinding>() {

    companion object {
        fun getInstance(
            voiceActor: VoiceActorBean,
            callback: (VoiceActorBean) -> Unit
        ): VoiceActorDialog {
            return VoiceActorDialog().apply {
                arguments = Bundle().apply { putSerializable("voiceActor", voiceActor) }
                this.callback = callback
            }
        }
    }

    private var callback: ((VoiceActorBean) -> Unit)? = null
    private val adapter = VoiceActorAdapter()

    private fun toggleCallback() {
        // With no item selected, the callback is not called, but confirm still dismisses the
        // dialog.
        val selectedItem = adapter.getSelectedItem() ?: return
        val voiceActorBean = VoiceActorBean(
            id = selectedItem.id,
            thirdId = selectedItem.voiceName,
            name = selectedItem.title,
            speed = getSpeed(),
            volume = getVolume()
        )
        callback?.invoke(voiceActorBean)
    }

    override fun initView() {
        val voiceActor =
            arguments?.getSerializable("voiceActor") as? VoiceActorBean ?: return
        binding.speedSeekbar.setOnSeekBarChangeListener({ _, _, _ ->
            binding.speedValue.text = "%.1fx".format(Locale.getDefault(), getSpeed())
            adapter.exoPlayer.setPlaybackSpeed(getSpeed())
        })
        binding.volumeSeekBar.setOnSeekBarChangeListener({ _, progress, _ ->
            binding.volumeValue.text = "%d".format(Locale.getDefault(), progress)
        })
        // Inverse of getSpeed: speed 1.0 gives 1.0 * 100 - 50 = 50, and getSpeed turns 50 back
        // into 0.5 + 0.5 = 1.0.
        binding.speedSeekbar.progress = ((voiceActor.speed) * 100 - 50).toInt()
        // Volume 0.8 becomes progress 80, the inverse of getVolume.
        binding.volumeSeekBar.progress = (voiceActor.volume * 100).toInt()
        adapter.setCurSelectedById(voiceActor.id)
        adapter.exoPlayer.setPlaybackSpeed(voiceActor.speed)
        binding.cancel.onClick { dismissAllowingStateLoss() }
        binding.confirm.onClick {
            toggleCallback()
            dismissAllowingStateLoss()
        }
        binding.list.adapter = adapter
        digitalHumanApi {
            // A null response or null data leaves the list empty.
            val voiceRoleList = getVoiceRoleList(30, 1)?.data ?: return@digitalHumanApi
            adapter.setList(voiceRoleList.list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.release()
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }

    override fun resize(size: IntArray) {
        // The size array holds width, height and gravity, so the dialog spans the full width and
        // sits at the bottom.
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    private fun getSpeed(): Float {
        // Progress 0 gives 0.5x and progress 50 gives 1.0x.
        return 0.5f + binding.speedSeekbar.progress / 100f
    }

    private fun getVolume(): Float {
        return binding.volumeSeekBar.progress / 100f
    }
}
