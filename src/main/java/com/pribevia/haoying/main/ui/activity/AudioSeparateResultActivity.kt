/*
 * Shows the result of an audio separation task: it fetches the task detail for the taskId
 * argument, downloads the vocals or instrumental track on request into the file cache, and then
 * either plays the track or saves it to the album. Each download posts its local File into
 * vocalsFile or bgmFile, and their observers call prepareVocals or prepareBgm, which check
 * saveMode to choose between building a MediaPlayer and saving. Because each play button pauses
 * both players before starting its own, only one track plays at a time, and currentTrack records
 * which one. A main-thread handler loop polls that player every 100 ms to move its seek bar on a 0
 * to 100 scale. The done button turns on saveMode and downloads both tracks, and the activity
 * finishes once finishedCount reaches two.
 */
package com.pribevia.haoying.main.ui.activity

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.ResponseAudioSeparateDetail
import com.pribevia.haoying.main.databinding.MainActivityAudioSperateResultBinding
import com.pribevia.haoying.main.net.audioSeparateApi
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import com.calvirix.editor.utils.FileManager
import com.calvirix.transfer_file.DownloadUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioSeparateResultActivity : BaseActivity<MainActivityAudioSperateResultBinding>() {

    companion object{
        const val ARG_STR_TASK_ID = "taskId"
    }

    private val layoutId = R.layout.main_activity_audio_sperate_result
    
    private val taskId by stringArg()
    /**
     * Set from the IO coroutine in downloadTrack through postValue; each new value runs
     * prepareVocals on the main thread.
     */
    var vocalsFile = MutableLiveData<File>()
    var bgmFile = MutableLiveData<File>()

    private var vocalsPlayer: MediaPlayer? = null
    private var bgmPlayer: MediaPlayer? = null
    /**
     * Track now playing, or null when none; it decides whether a play tap stops or starts, whether
     * a seek bar drag seeks, and which bar updateProgress moves.
     */
    private var currentTrack: TrackType? = null

    /**
     * downloadTrack does nothing until this holds a value.
     */
    private var detailData = MutableLiveData<ResponseAudioSeparateDetail>()

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself every 100 ms on the main looper until it is removed by stopPlayback, a
     * completion listener or onDestroy.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, 100)
        }
    }

    enum class TrackType {
        VOCALS, BGM
    }

    override fun initData() {
        audioSeparateApi {
            // An empty id is sent when the argument is missing; postValue lets the result be set
            // from whatever thread the api block runs on.
            detailData.postValue(getTaskDetail(taskId ?: "")?.data)
        }
        detailData.observe(this) { }
        vocalsFile.observe(this) {
            prepareVocals(it.absolutePath)
        }
        bgmFile.observe(this) {
            prepareBgm(it.absolutePath)
        }
    }

    private fun prepareVocals(path: String) {
        // In save mode the file is not played; it goes to saveToAlbum, which counts toward
        // finishing the activity.
        if (saveMode) {
            saveToAlbum(path, TrackType.VOCALS)
            return
        }
        // The old player is released before it is replaced, so downloading again does not keep a
        // second prepared player.
        vocalsPlayer?.release()
        vocalsPlayer = MediaPlayer().apply {
            try {
                setDataSource(path)
                prepareAsync()
                // Once prepared, the bar scale is fixed at 0 to 100 and a simulated tap on the
                // play button starts this track through its click handler.
                setOnPreparedListener {
                    binding.seekBarVocals.max = 100
                    binding.btnPlayVocals.callOnClick()
                }
                // At the end the bar is filled, the icon reset and currentTrack cleared, so the
                // next tap replays the track instead of calling stopPlayback.
                setOnCompletionListener {
                    binding.seekBarVocals.progress = 100
                    binding.btnPlayVocals.setImageResource(R.drawable.main_ic_play_circle)
                    currentTrack = null
                    handler.removeCallbacks(progressRunnable)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as prepareVocals, applied to the instrumental player and its controls.
     */
    private fun prepareBgm(path: String) {
        if (saveMode) {
            saveToAlbum(path, TrackType.BGM)
            return
        }
        bgmPlayer?.release()
        bgmPlayer = MediaPlayer().apply {
            try {
                setDataSource(path)
                prepareAsync()
                setOnPreparedListener {
                    binding.seekBarInstrumental.max = 100
                    binding.btnPlayBgm.callOnClick()
                }
                setOnCompletionListener {
                    binding.seekBarInstrumental.progress = 100
                    binding.btnPlayBgm.setImageResource(R.drawable.main_ic_play_circle)
                    currentTrack = null
                    handler.removeCallbacks(progressRunnable)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("音源分离"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        binding.btnVocalsDownload.onClick {
            downloadTrack(TrackType.VOCALS)
        }
        binding.btnBgmDownload.onClick {
            downloadTrack(TrackType.BGM)
        }
        // The same button toggles: it stops when this track is current, otherwise it starts this
        // track.
        binding.btnPlayVocals.onClick {
            if (currentTrack == TrackType.VOCALS) {
                stopPlayback()
            } else {
                playVocals()
            }
        }

        binding.btnPlayBgm.onClick {
            if (currentTrack == TrackType.BGM) {
                stopPlayback()
            } else {
                playBgm()
            }
        }

        binding.seekBarVocals.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags on the current track seek; for example, a duration of 200000 ms
                // at progress 25 seeks to 50000. updateProgress sets progress with fromUser false,
                // so it never triggers a seek.
                if (fromUser && currentTrack == TrackType.VOCALS) {
                    vocalsPlayer?.let { mp ->
                        val seekPosition = mp.duration * progress / 100
                        mp.seekTo(seekPosition)
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.seekBarInstrumental.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && currentTrack == TrackType.BGM) {
                    bgmPlayer?.let { mp ->
                        val seekPosition = mp.duration * progress / 100
                        mp.seekTo(seekPosition)
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.tvDone.onClick {
            saveBothTracks()
        }
    }

    // When set, downloaded tracks are saved to the album instead of being played
    private var saveMode = false
    // Number of tracks whose saving has finished
    var finishedCount = 0
    /**
     * Both downloads run in parallel; each finished save, or each missing file, raises
     * finishedCount once.
     */
    private fun saveBothTracks() {
        saveMode = true
        downloadTrack(TrackType.VOCALS)
        downloadTrack(TrackType.BGM)
    }

    /**
     * Two is the target because each of the two tracks adds exactly one on every path through
     * saveToAlbum.
     */
    fun finishIfDone() {
        if (finishedCount >= 2) {
            saveMode = false
            finish()
        }
    }

    private fun saveToAlbum(path: String, type: TrackType) {
        val file = File(path)
        // A missing file still counts as finished, so the activity can close.
        if (!file.exists()) {
            finishedCount++
            finishIfDone()
            return
        }
        val name = if (type == TrackType.VOCALS) "人声" else "伴奏"
        // Callback state 1 is treated as success and any other value as failure; the count goes up
        // either way.
        editorProvider.savaToAlbum(path, true, null) { state ->
            if (state == 1) {
                MyToast.showShort("${name}已保存到相册")
            } else {
                MyToast.showShort("${name}保存失败")
            }
            finishedCount++
            finishIfDone()
        }
    }

    private fun downloadTrack(type: TrackType) {
        // Clearing currentTrack stops the progress loop from moving either bar, and the next play
        // tap starts a track instead of stopping it.
        currentTrack = null
        // If the detail has not arrived yet, the tap does nothing.
        detailData.value?.let { data ->
            lifecycleScope.launch(Dispatchers.IO) {
                val cacheFilePath = FileManager.get().fileCacheDirectory
                val url = if (type == TrackType.VOCALS){
                    data.vocalsUrl!!
                }else{
                    data.instrumentalUrl!!
                }
                // The download blocks inside the IO dispatcher; postValue hands the File to the
                // main-thread observers.
                val localFile = DownloadUtil.downloadFile(url, cacheFilePath)
                if (type == TrackType.VOCALS) {
                    vocalsFile.postValue(localFile)
                } else {
                    bgmFile.postValue(localFile)
                }
            }
        }
    }


    /**
     * Players are paused, not released, so their positions are kept; both icons are reset
     * whichever track was playing.
     */
    private fun stopPlayback() {
        handler.removeCallbacks(progressRunnable)
        vocalsPlayer?.let { player ->
            if (player.isPlaying) {
                player.pause()
            }
        }

        bgmPlayer?.let { player ->
            if (player.isPlaying) {
                player.pause()
            }
        }
        binding.btnPlayVocals.setImageResource(R.drawable.main_ic_play_circle)
        binding.btnPlayBgm.setImageResource(R.drawable.main_ic_play_circle)
        currentTrack = null
    }

    /**
     * Stopping first pauses the other track; if no player exists yet, nothing starts and
     * currentTrack stays null.
     */
    private fun playVocals() {
        stopPlayback()
        vocalsPlayer?.let { player ->
            player.start()
            currentTrack = TrackType.VOCALS
            binding.btnPlayVocals.setImageResource(R.drawable.main_ic_pause_circle)
            handler.post(progressRunnable)
        }
    }

    private fun playBgm() {
        stopPlayback()
        bgmPlayer?.let { player ->
            player.start()
            currentTrack = TrackType.BGM
            binding.btnPlayBgm.setImageResource(R.drawable.main_ic_pause_circle)
            handler.post(progressRunnable)
        }
    }

    /**
     * Stopping the loop and releasing both players keeps any later callback from using them; the
     * save state is reset as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(progressRunnable)
        vocalsPlayer?.release()
        vocalsPlayer = null
        bgmPlayer?.release()
        bgmPlayer = null
        saveMode = false
        finishedCount = 0
    }

    /**
     * Playback is paused whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    private val editorProvider by ModuleProviderLazy(EditorProvider::class.java)

    /**
     * For example, a position of 30000 ms in a duration of 120000 ms gives 25; the duration check
     * avoids dividing by zero before the length is known.
     */
    private fun updateProgress() {
        when (currentTrack) {
            TrackType.VOCALS -> {
                vocalsPlayer?.let { mp ->
                    if (mp.duration > 0) {
                        val progress = (mp.currentPosition * 100 / mp.duration)
                        binding.seekBarVocals.progress = progress
                    }
                }
            }
            TrackType.BGM -> {
                bgmPlayer?.let { mp ->
                    if (mp.duration > 0) {
                        val progress = (mp.currentPosition * 100 / mp.duration)
                        binding.seekBarInstrumental.progress = progress
                    }
                }
            }
            null -> {}
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
