/*
 * Drives the static FfmpegTools helpers on files made by Media, under Robolectric, with a
 * VideoPreviewActivity passed in wherever a context or screen is needed. The asynchronous helpers
 * report through a MovieGeneratorProgressCallback; done records only its fail or finish and pumps
 * the main looper until one of them arrives. The outputs are then checked with ffprobe for sample
 * format, durations, sizes and stream kinds. Frame grabbing runs in the calling thread and writes
 * into the editor FileManager's cache folder, and getVideoInfo is checked on a clip tagged as
 * rotated.
 */
package com.calvirix.editor

import android.content.Intent
import com.calvirix.editor.ffmpeg.MovieGeneratorProgressCallback
import com.calvirix.editor.utils.FfmpegTools
import com.calvirix.editor.utils.FileManager
import com.calvirix.product_publish.VideoPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class FfmpegToolsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var screen: ActivityController<VideoPreviewActivity>
    /**
     * Reads the controller again on each access, so it is valid only between open and close.
     */
    private val activity get() = screen.get()

    /** The helpers work on the screen on top (their callers are screens). */
    @Before
    fun open() {
        // Unlike the editor provider test, no video path extra is given, because here the screen
        // only hosts the helpers.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity::class.java)
        screen = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup()
    }

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    /** Runs [work] with a callback; true when it finished, false when it failed. */
    private fun done(work: (MovieGeneratorProgressCallback) -> Unit): Boolean {
        var result: Boolean? = null
        // onBegin and onProgress are ignored; only the two terminal callbacks set result.
        work(object : MovieGeneratorProgressCallback() {
            override fun onBegin() {}
            override fun onProgress(newProgress: Float) {}
            override fun onFail(errorType: Int) { result = false }
            override fun onFinish(videoFile: File?, progress: Float) { result = true }
        })
        Media.waitFor("ffmpeg") { result != null }
        return result!!
    }

    /**
     * Reads the key from the first stream only, which for the converted wav is its single audio
     * stream.
     */
    private fun stream(file: File, key: String) = Media.probe(file).getJSONArray("streams").getJSONObject(0).getString(key)

    @Test
    fun soundIsConvertedForSpeechAndCut() {
        val song = Media.audio(tmp.root, 5.0, "song.m4a")
        // getDurationMs answers in milliseconds, so the 5 s tone is expected at 5000 ± 60.
        assertEquals(5000.0, FfmpegTools.getDurationMs(song.absolutePath).toDouble(), 60.0)

        val wav = File(tmp.root, "speech.wav")
        assertTrue(done { FfmpegTools.convertAudio(activity, song.absolutePath, 5f, wav.absolutePath, it) })
        // The source is a stereo tone at 48000 Hz (Media.audio's defaults), so this checks a real
        // conversion to mono, 44100 Hz, signed 16-bit samples.
        assertEquals(listOf("1", "44100", "s16"), listOf("channels", "sample_rate", "sample_fmt").map { stream(wav, it) })
        assertEquals(5.0, Media.seconds(wav), 0.05)

        val cut = File(tmp.root, "cut.m4a")
        // With the strings "1" and "2", the cut comes out 2 s long, and the assertion below pins
        // that length.
        assertTrue(done { FfmpegTools.cutMusicAudio(activity, song.absolutePath, 5f, "1", "2", cut.absolutePath, it) })
        assertEquals(2.0, Media.seconds(cut), 0.1)
    }

    @Test
    fun aShortVideoIsLoopedToTheTargetLength() {
        val clip = Media.mp4(tmp.root, 2)
        val dest = File(tmp.root, "looped.mp4")
        // loopCombineVideoForCompose only builds the command list; nothing runs until
        // executeFFMPEGCmds, which takes the 5 s target and a four-entry float array summing to
        // 1.0.
        val cmds = FfmpegTools.loopCombineVideoForCompose(clip.absolutePath, 5f, dest.absolutePath)
        assertTrue(done { FfmpegTools.executeFFMPEGCmds(activity, 5f, cmds, arrayOf(0f, .4f, .2f, .4f), it) })
        // the trim copies the streams, so it ends at a packet boundary (Debian's ffmpeg 5.1.9: 5.224 s)
        assertEquals(5.0, Media.seconds(dest), 0.3)
    }

    @Test
    fun deCompressResultCentresTheVideoOnItsBlurredCropWithSubtitles() {
        val out = File(tmp.root, "decompressed.mp4")
        assertTrue(done {
            // The output is asserted at 360x480, the size given by the 360 and 480 arguments, with
            // a video and an audio stream.
            FfmpegTools.generateDeCompressResult(activity, Media.mp4(tmp.root, 2, audio = false).absolutePath,
                Media.audio(tmp.root, 2.0, "voice.mp3").absolutePath, out.absolutePath, true, Media.srt(tmp.root, "字幕").absolutePath,
                180, 240, 360, 480, 360, 270, it)
        })
        assertEquals(360 to 480, Media.size(out))
        assertEquals(listOf("video", "audio"), Media.streams(out))
        assertEquals(2.0, Media.seconds(out), 0.15)
    }

    @Test
    fun framesComeAtTheirSizeIntoTheCacheFolderAndRotatedVideosReportTheShownSize() {
        val clip = Media.mp4(tmp.root, 2)
        // This is the editor utils FileManager, whose cache folder must already exist under the
        // screen's external cache before any frame is written.
        val cache = File(FileManager.get().fileCacheDirectory)
        assertEquals(File(activity.externalCacheDir, "file_cache"), cache)
        assertTrue(cache.isDirectory)
        // With no further arguments, the frame keeps the video's own 320x240; the second call
        // passes 1f and 160x120 and comes back at that size.
        val first = File(FfmpegTools.getVideoFrameWithFfmpegInCurThread(clip.absolutePath))
        val small = File(FfmpegTools.getVideoFrameWithFfmpegInCurThread(clip.absolutePath, 1f, 160, 120))
        assertEquals(cache, first.parentFile)
        assertEquals(320 to 240, ImageIO.read(first).let { it.width to it.height })
        assertEquals(160 to 120, ImageIO.read(small).let { it.width to it.height })

        val turned = File(tmp.root, "turned.mp4")
        // A stream copy with rotate=90 metadata leaves the pixels alone and changes only the
        // display rotation.
        Media.ffmpeg("-i", clip.absolutePath, "-c", "copy", "-metadata:s:v:0", "rotate=90", turned.absolutePath)
        val info = FfmpegTools.getVideoInfo(activity, turned.absolutePath)
        // Width and height come back swapped to the shown 240x320; rotation % 180 accepts either
        // 90 or 270.
        assertEquals(listOf(240, 320, 90), listOf(info.width, info.height, info.rotation % 180))
        assertEquals(2.0, info.durationS.toDouble(), 0.1)
    }
}
