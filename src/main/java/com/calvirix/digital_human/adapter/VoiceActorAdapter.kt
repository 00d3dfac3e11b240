/*
 * Lists voice actors and previews their audio through one ExoPlayer shared by the whole adapter. A
 * row click selects an actor by id, while tapping the playOrPause child toggles playback of that
 * row's audioUrl and tracks it by position. A player listener clears the playing position whenever
 * playback stops, so the pause icon reverts. Because init registers that listener, the lazy player
 * is already built when the adapter is constructed, and release() frees it.
 */
package com.calvirix.digital_human.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.Utils
import com.calvirix.digital_human.R
import com.calvirix.digital_human.bean.ResponseVoiceActor
import com.calvirix.digital_human.databinding.DigitalHumanItemVoiceActorBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
internal class VoiceActorAdapter : BaseQuickBindingAdapter<ResponseVoiceActor, DigitalHumanItemVoiceActorBinding>(
    R.layout.digital_human_item_voice_actor,
) {
    val exoPlayer: ExoPlayer by lazy { ExoPlayer.Builder(Utils.getApp()).build() }

    /**
     * Selection is stored by id, so it holds across data changes, while playback is stored by
     * position.
     */
    private var curSelectedId = -1
    private var playingPosition = -1

    init {
        // Registers playOrPause so that its taps reach the child click listener.
        addChildClickViewIds(R.id.playOrPause)

        setOnItemClickListener { _, _, position ->
            curSelectedId = getItem(position).id
            notifyDataSetChanged()
        }

        setOnItemChildClickListener { _, _, position ->
            if (playingPosition == position) {
                playingPosition = -1
                pause()
            } else {
                start(getItem(position).audioUrl)
                playingPosition = position
            }
            notifyDataSetChanged()
        }

        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // This covers pauses, a clip ending and stops, and clearing the position here
                // turns the icon back to play.
                if (!isPlaying) {
                    playingPosition = -1
                    notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Stops any current clip before swapping in the new media item, preparing and playing it.
     */
    private fun start(audioUrl: String) {
        exoPlayer.stop()
        exoPlayer.setMediaItem(MediaItem.fromUri(audioUrl))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    /**
     * Returns null when no loaded item carries curSelectedId, for example while it is still -1.
     */
    fun getSelectedItem(): ResponseVoiceActor? {
        return data.find { it.id == curSelectedId }
    }

    fun setCurSelectedById(id: Int) {
        // The id is not checked against the data, so an unknown id highlights nothing.
        curSelectedId = id
        notifyDataSetChanged()
    }

    override fun nonNullConvert(
        position: Int,
        binding: DigitalHumanItemVoiceActorBinding,
        item: ResponseVoiceActor,
    ) {
        // A title "A" with subtitle "B" gives "A-B", and a null subtitle gives just "A".
        binding.nameWithType.text = if (item.subtitle == null) item.title else String.format(Locale.getDefault(), "%s-%s", item.title, item.subtitle)
        binding.sex.text = String.format(Locale.getDefault(), "%s声", item.getSexFormat())
        if (curSelectedId == item.id) {
            binding.nameWithType.setTextColor(Color.parseColor("#2D61F6"))
            binding.sex.setTextColor(Color.parseColor("#2D61F6"))
        } else {
            binding.nameWithType.setTextColor(Color.parseColor("#333333"))
            binding.sex.setTextColor(Color.parseColor("#666666"))
        }
        binding.playOrPause.setImageResource(
            if (playingPosition == position) R.drawable.digital_human_shadow_pause else R.drawable.digital_human_shadow_play,
        )
    }

    fun pause() {
        exoPlayer.pause()
    }

    fun release() {
        exoPlayer.release()
    }
}
