/*
 * Plays one audio file from a path argument and shows the music task's title, current lyric line
 * and playback controls. preparePlayer creates a MediaPlayer and prepares it asynchronously,
 * keeping the controls disabled until it is ready. progressRunnable then polls the player on the
 * main looper every 400 ms to move the seek bar, the times and the lyric line. Lyrics come from
 * the captions JSON, which parseLyrics turns into sorted timed lines, and findLyricText picks the
 * line for any position. The volume bar maps 0 to 100 onto the music stream volume, and saveMusic
 * downloads the task URL and saves it to the album.
 */
package com.pribevia.haoying.main.dub_backend

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.ai_music.bean.ResponseTaskDetail
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.ext.serializableArg
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import com.calvirix.editor.utils.FileManager
import com.calvirix.transfer_file.DownloadUtil
import com.google.gson.Gson
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActAiMusicPlayerBinding
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AIMusicPlayerActivity : BaseActivity<MainActAiMusicPlayerBinding>() {

    private val audioPath by stringArg()
    private val musicDetail by serializableArg<ResponseTaskDetail>()
    override fun getLayoutId() = R.layout.main_act_ai_music_player
    /**
     * Parsed once, on the first updateArtistText call from initView; an empty list switches the
     * artist line to the prompt or default text.
     */
    private val lyricLines by lazy { parseLyrics(musicDetail?.captions) }
    private val handler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True while the user drags the progress bar, so the polling loop does not pull the thumb back
     * to the playing position.
     */
    private var isUserSeeking = false
    private val audioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }
    private val editorProvider: EditorProvider by ModuleProviderLazy(EditorProvider::class.java)

    /**
     * Reposts itself every 400 ms while mediaPlayer is set; when it is null the run returns
     * without reposting and the loop ends. The bar and times move only during playback, but the
     * lyric line refreshes whenever the user is not dragging, paused included.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            val position = player.currentPosition
            if (player.isPlaying && !isUserSeeking) {
                binding.sbProgress.progress = position
                binding.tvTimeCurrent.text = formatTime(position.toLong())
                binding.tvTimeRemain.text =
                    formatRemainingTime(position.toLong(), player.duration.toLong())
            }
            if (!isUserSeeking) {
                updateArtistText(position.toLong())
            }
            handler.postDelayed(this, 400)
        }
    }

    override fun initView() {
        binding.back.onClick { finish() }
        binding.tvTitle.text = musicDetail?.title?.takeIf { it.isNotBlank() }
            ?: getString(R.string.main_music_player_default_title)
        updateArtistText(0L)
        binding.ivCover.setAnimation("ai_music_player.json")
        // Runs before the volume listener is set, so syncing the bar to the current volume does
        // not write the volume back.
        updateVolumeProgress()
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Scales 0 to 100 onto the stream's steps: with a maximum of 15, a progress of 50
                // gives 7.5, truncated to 7.
                val targetVolume = (progress * maxVolume / 100f).toInt()
                    .coerceIn(0, maxVolume)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.tvTimeCurrent.text = formatTime(progress.toLong())
                    mediaPlayer?.let {
                        binding.tvTimeRemain.text =
                            formatRemainingTime(progress.toLong(), it.duration.toLong())
                    }
                    updateArtistText(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isUserSeeking = true
            }

            // Playback jumps only when the drag ends, and only once the player reports a positive
            // duration; the seeking flag is cleared afterwards so polling resumes.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mediaPlayer?.let { player ->
                    if (player.duration > 0) {
                        player.seekTo(binding.sbProgress.progress)
                        updateArtistText(binding.sbProgress.progress.toLong())
                    }
                }
                isUserSeeking = false
            }
        })
        binding.ivPlayPause.onClick { togglePlayPause() }
        binding.btnPrevious.onClick { seekBy(-5000) }
        binding.btnNext.onClick { seekBy(5000) }
        // Setting the bar to 0 or 100 fires its listener even though not from the user, which sets
        // the stream volume to zero or its maximum.
        binding.btnShuffle.onClick { binding.sbVolume.progress = 0 }
        binding.ivVolume.onClick { binding.sbVolume.progress = 100 }
        preparePlayer()
        // Polling starts after preparePlayer, so a missing or unloadable file, which leaves
        // mediaPlayer null, stops the loop on its first run.
        handler.post(progressRunnable)
        binding.btnSaveMusic.onClick {
            saveMusic()
        }
        binding.btnCopyLyrics.onClick {
            ClipboardHelper(this).copyText(musicDetail?.lyrics,"歌词已复制")
        }
    }

    /**
     * Downloads the task URL into the file cache on the IO dispatcher and passes the file to the
     * editor provider; a result of 1 counts as saved, and the dialog is closed in the callback
     * either way.
     */
    private fun saveMusic() {
        musicDetail?.let {
            setLoadingDialog(true)
            lifecycleScope.launch(Dispatchers.IO) {
                val file = DownloadUtil.downloadFile(it.url!!, FileManager.get().fileCacheDirectory)
                editorProvider.savaToAlbum(file.absolutePath, true, null) { success ->
                    setLoadingDialog(false)
                    if (success == 1) {
                        MyToast.showShort("歌曲已保存到相册")
                    } else {
                        MyToast.showShort("歌曲保存失败")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Callbacks are removed before the player is released and cleared, so no tick runs against
        // it.
        handler.removeCallbacks(progressRunnable)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
        binding.ivCover.cancelAnimation()
        binding.ivCover.removeAllAnimatorListeners()
        binding.ivCover.removeAllUpdateListeners()
        binding.ivCover.removeAllLottieOnCompositionLoadedListener()

    }

    override fun onPause() {
        // Leaving the screen pauses playback and resets the button to the play icon, so
        // togglePlayPause resumes playback on return.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        binding.ivPlayPause.setImageResource(R.drawable.main_ic_music_play_triangle)
        super.onPause()
        if (binding.ivCover.isAnimating){
            binding.ivCover.pauseAnimation()
        }
    }

    private fun preparePlayer() {
        val path = audioPath
        if (path.isNullOrBlank()) {
            ToastUtils.showShort(R.string.main_music_player_no_audio)
            setControlsEnabled(false)
            return
        }
        setControlsEnabled(false)
        try {
            mediaPlayer = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                setDataSource(path)
                setOnPreparedListener {
                    // The bar's range becomes the duration in milliseconds, at least 1, and the
                    // controls disabled in preparePlayer are enabled only here.
                    binding.sbProgress.max = duration.coerceAtLeast(1)
                    binding.sbProgress.progress = 0
                    binding.tvTimeCurrent.text = formatTime(0L)
                    binding.tvTimeRemain.text = formatRemainingTime(0L, duration.toLong())
                    updateArtistText(0L)

                    setControlsEnabled(true)
                }
                setOnCompletionListener {
                    handler.post {
                        if (binding.ivCover.isAnimating){
                            binding.ivCover.pauseAnimation()
                        }
                        binding.ivPlayPause.setImageResource(R.drawable.main_ic_music_play_triangle)
                    }
                }
                prepareAsync()
            }
        } catch (e: IOException) {
            ToastUtils.showShort(R.string.main_music_player_load_failed)
            setControlsEnabled(false)
        }
    }

    private fun setControlsEnabled(enabled: Boolean) {
        binding.ivPlayPause.isEnabled = enabled
        binding.btnPrevious.isEnabled = enabled
        binding.btnNext.isEnabled = enabled
        binding.ivPlayPause.alpha = if (enabled) 1f else 0.45f
    }

    private fun togglePlayPause() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            binding.ivPlayPause.setImageResource(R.drawable.main_ic_music_play_triangle)
            binding.ivCover.pauseAnimation()
        } else {
            player.start()
            binding.ivPlayPause.setImageResource(R.drawable.main_ic_music_pause)
            binding.ivCover.resumeAnimation()

        }
    }

    private fun seekBy(deltaMs: Int) {
        val player = mediaPlayer ?: return
        if (player.duration <= 0) return
        // The target is clamped to the track: at 3000 ms a back step of 5000 gives -2000, which
        // becomes 0.
        val target = (player.currentPosition + deltaMs).coerceIn(0, player.duration)
        player.seekTo(target)
        binding.sbProgress.progress = target
        binding.tvTimeCurrent.text = formatTime(target.toLong())
        binding.tvTimeRemain.text =
            formatRemainingTime(target.toLong(), player.duration.toLong())
        updateArtistText(target.toLong())
    }

    private fun updateArtistText(position: Long) {
        if (lyricLines.isEmpty()) {
            val fallback = musicDetail?.prompt?.takeIf { it.isNotBlank() }
                ?: getString(R.string.main_music_player_default_artist)
            binding.tvArtist.setTextIfChanged(fallback)
            return
        }
        val lyricText = findLyricText(lyricLines, position)
        binding.tvArtist.setTextIfChanged(lyricText)
    }

    /**
     * Skips the set when the text is unchanged, since polling calls this every 400 ms.
     */
    private fun TextView.setTextIfChanged(value: String) {
        if (this.text.toString() != value) {
            text = value
        }
    }

    /**
     * Whole minutes plus leftover seconds: 125000 ms gives 2 and 5, shown as 2:05.
     */
    private fun formatTime(durationMs: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(Locale.US, "%d:%02d", minutes, seconds)
    }

    private fun formatRemainingTime(currentMs: Long, durationMs: Long): String {
        // Clamped at zero, so a position past the duration shows -0:00; 200000 ms total at 65000
        // ms gives -2:15.
        val remainingMs = (durationMs - currentMs).coerceAtLeast(0L)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMs)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(remainingMs) - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(Locale.US, "-%d:%02d", minutes, seconds)
    }

    private fun updateVolumeProgress() {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Converts stream steps to percent: volume 7 of 15 gives 700 / 15 = 46; the maximum is
        // kept at least 1 so the division never uses zero.
        binding.sbVolume.progress = (currentVolume * 100 / maxVolume).coerceIn(0, 100)
    }

    companion object {
        const val ARG_AUDIO_PATH = "audioPath"
        const val ARG_DETAIL = "musicDetail"
    }
}

/**
 * Returns lines sorted by start time from the utterances of an AsrCaptionPayload JSON; a blank
 * input or any Throwable while parsing gives an empty list. An utterance whose end is not after
 * its start, such as 1000 to 1000, is dropped, and a null text becomes an empty string.
 */
internal fun parseLyrics(json: String?): List<LyricLine> {
    if (json.isNullOrBlank()) return emptyList()

    return try {
        val payload = Gson().fromJson(json.trim(), AsrCaptionPayload::class.java)
        payload?.utterances.orEmpty()
            .mapNotNull { utterance ->
                val startMs = utterance.startTime
                val endMs = utterance.endTime
                if (endMs <= startMs) return@mapNotNull null
                LyricLine(
                    startMs = startMs,
                    endMs = endMs,
                    text = utterance.text ?: ""
                )
            }
            .sortedBy { it.startMs }
    } catch (e: Throwable) {
        emptyList()
    }
}

internal fun findLyricText(lines: List<LyricLine>, positionMs: Long): String {
    if (lines.isEmpty()) return ""

    var left = 0
    var right = lines.lastIndex
    while (left <= right) {
        val mid = (left + right) ushr 1
        val line = lines[mid]
        if (positionMs < line.startMs) {
            right = mid - 1
        } else if (positionMs >= line.endMs) {
            left = mid + 1
        } else {
            return line.text
        }
    }

    if (positionMs < lines.first().startMs) return lines.first().text
    if (positionMs >= lines.last().endMs) return lines.last().text

    var fallback = lines.first()
    for (line in lines) {
        if (line.startMs <= positionMs) fallback = line else break
    }
    return fallback.text
}
