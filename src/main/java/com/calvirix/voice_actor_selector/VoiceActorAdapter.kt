/*
 * Binds voice actors into list rows and plays their audio samples through one shared ExoPlayer.
 * Tapping a row stores that actor's id as the selection. Tapping the play button starts or stops
 * playback and records the playing row's position. Every state change triggers a full rebind,
 * where nonNullConvert colours the selected row and swaps the play/pause icon. pause and release
 * act directly on the player, and the player's listener clears the playing position.
 */
package com.calvirix.voice_actor_selector

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.Utils
import com.calvirix.recyclerview.BaseQuickBindingAdapter
import com.calvirix.voice_actor_selector.databinding.VoiceActorItemVoiceActorBinding
import java.util.Locale

/**
 * 声优列表适配器
 *
 */
@SuppressLint("NotifyDataSetChanged")
internal class VoiceActorAdapter :
    BaseQuickBindingAdapter<ResponseVoiceActor, VoiceActorItemVoiceActorBinding>(
        R.layout.voice_actor_item_voice_actor
    ) {

    // 被选中的音频id
    private var selectedId = -1

    // 正在播放的音频索引
    private var curPlayingPos = -1

    // 播放器（exoPlayer）
    val exoPlayer: ExoPlayer by lazy {
        // Created on first access, which happens as soon as the init block registers its listener.
        ExoPlayer.Builder(Utils.getApp())
            .build()
    }

    init {
        // 注册播放/暂停按钮点击
        addChildClickViewIds(R.id.playOrPause)
        // 设置选中状态
        setOnItemClickListener{_, _, position->
            selectedId = getItem(position).id
            // A full refresh is needed so the previously selected row also loses its highlight.
            notifyDataSetChanged()
        }
        setOnItemChildClickListener{_, itemView, position->
            when {
                // Tapping the button of the row that is already playing stops it, and any other
                // row replaces the current audio.
                curPlayingPos == position -> {
                    // 停止播放
                    curPlayingPos = -1
                    pause()
                }
                else -> {
                    // 播放新的音频
                    start(getItem(position).audioUrl)
                    // Recorded so this row's button shows the pause icon on rebind.
                    curPlayingPos = position
                }
            }
            notifyDataSetChanged()
        }

        //停止播放时清除播放状态
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Any drop in isPlaying, whether from pausing, reaching the end, an error or a
                // buffering stall, clears the playing row.
                if (!isPlaying) {
                    curPlayingPos = -1
                    notifyDataSetChanged()
                }
            }
        })
    }

    private fun start(audioUrl: String) {
        // Stops any current item, then loads and plays the new URI.
        exoPlayer.stop()
        exoPlayer.setMediaItem(
            MediaItem.fromUri(audioUrl)
        )
        exoPlayer.prepare()
        exoPlayer.play()
    }

    fun getSelectedItem(): ResponseVoiceActor? {
       // Returns null when nothing is selected (id -1) or when the selected id is not in the
       // current data.
       return data.find{it.id == selectedId}
    }

    fun setCurSelectedById(selectedId:Int) {
        // Callers can preselect an id before its item is loaded, and the row highlights once it
        // appears.
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun nonNullConvert(
        position: Int,
        binding: VoiceActorItemVoiceActorBinding,
        item: ResponseVoiceActor
    ) {
        // 设置数据源
        binding.nameWithType.text =
            item.subtitle?.let { String.format(Locale.getDefault(), "%s-%s", item.title, it) } ?: item.title
        // Example: title A with subtitle B shows "A-B", and a null subtitle shows just "A". Sex 0
        // shows 男声.
        binding.sex.text = String.format(Locale.getDefault(), "%s声", item.sexFormat)
        // 设置字符颜色
        if (selectedId == item.id) {
            binding.nameWithType.setTextColor(Color.parseColor("#2D61F6"))
            binding.sex.setTextColor(Color.parseColor("#2D61F6"))
        } else {
            // Both colours are reset on every bind because recycled views keep the previous row's
            // colours.
            binding.nameWithType.setTextColor(Color.parseColor("#333333"))
            binding.sex.setTextColor(Color.parseColor("#666666"))
        }
        // 设置ImageView图片
        binding.playOrPause.setImageResource(
            if (curPlayingPos == position)
                R.drawable.voice_actor_shadow_pause
            else
                R.drawable.voice_actor_shadow_play
        )
    }

    fun pause() {
        // Pausing fires the listener, which resets the play icon.
        exoPlayer.pause()
    }

    fun release() {
        // After release the player can't be reused, and the lazy property does not rebuild it.
        exoPlayer.release()
    }
}
