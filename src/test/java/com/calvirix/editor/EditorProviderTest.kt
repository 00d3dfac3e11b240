/*
 * Exercises the editor provider from ProviderManager on real media that ffmpeg and Java imaging
 * write into a temporary folder, under Robolectric. Before each test a VideoPreviewActivity is
 * built on a 2 s clip, and after the test it is torn down. The provider answers asynchronously
 * through fail and success callbacks, or through an Int callback for album saves, so the tests
 * pump the main looper via Media.waitFor until an answer arrives. Results are then read back with
 * ffprobe for duration, stream kinds and size, and saves are checked in external storage and in
 * MediaStore rows.
 */
package com.calvirix.editor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.jvying.tools.DeviceMedia
import com.calvirix.product_publish.VideoPreviewActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditorProviderTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A getter, not a stored value, so ProviderManager.get runs again on every read of editor.
     */
    private val editor get() = ProviderManager.get<EditorProvider>()
    private lateinit var screen: ActivityController<VideoPreviewActivity>

    /** The provider works on the screen on top: the preview screen of a finished video. */
    @Before
    fun open() {
        DeviceMedia.install()
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity::class.java)
            .putExtra(VideoPreviewActivity.ARG_STR_VIDEO_PATH, Media.mp4(tmp.root, 2, name = "done.mp4").absolutePath)
        screen = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup()
    }

    @After
    fun close() {
        // Walks the lifecycle back down in the reverse order of setup, so the next test builds a
        // fresh screen.
        screen.pause().stop().destroy()
    }

    /** Runs [make] with its success and fail callbacks; true on success. */
    private fun made(make: (fail: () -> Unit, success: () -> Unit) -> Unit): Boolean {
        // Null means no callback has come yet; waitFor polls for non-null, so a call that never
        // answers fails on the one-minute timeout instead of hanging.
        var result: Boolean? = null
        // Fail comes first, matching make's parameter order; swapping the two lambdas would invert
        // every assertion built on made.
        make({ result = false }, { result = true })
        Media.waitFor("ffmpeg") { result != null }
        // Once waitFor has returned, result is non-null, so the !! cannot throw here.
        return result!!
    }

    @Test
    fun picturesWithSoundBecomePartsThatMergeIntoOneVideo() {
        // Two parts of 2.0 s and 1.5 s, each made from one still picture, a tone of that length
        // and a one-line subtitle numbered i + 1; their sum, 3.5 s, is what the merge must
        // produce.
        val parts = listOf(2.0, 1.5).mapIndexed { i, seconds ->
            val part = File(tmp.root, "part$i.mp4")
            assertTrue(made { fail, success ->
                editor.createSubVideo(Media.png(tmp.root, 320, 240).absolutePath, Media.audio(tmp.root, seconds).absolutePath,
                    Media.srt(tmp.root, "第${i + 1}段").absolutePath, true, seconds.toFloat(), part.absolutePath,
                    fail = fail, success = success)
            })
            assertEquals(seconds, Media.seconds(part), 0.1)
            assertEquals(listOf("video", "audio"), Media.streams(part))
            part
        }
        // Concat list with one "file '<path>'" line per part, in order; the separator is empty
        // because each entry already ends in a newline.
        val list = File(tmp.root, "list.txt").apply { writeText(parts.joinToString("") { "file '${it.absolutePath}'\n" }) }
        val merged = File(tmp.root, "merged.mp4")
        assertTrue(made { fail, success -> editor.mergeSubVideo(list.absolutePath, 3.5f, merged.absolutePath, fail, success) })
        assertEquals(3.5, Media.seconds(merged), 0.15)
        // getVideoInfo answers with string values, and the merged video keeps the 320x240 size of
        // the source pictures.
        assertEquals(mapOf("height" to "240", "width" to "320"), editor.getVideoInfo(merged.absolutePath))
    }

    @Test
    fun aVideoGetsNewSoundOrSubtitlesAndAFaultyOneFails() {
        // A 3 s video with no audio track, so any sound in the dubbed output can only come from
        // the 2 s tone.
        val silent = Media.mp4(tmp.root, 3, audio = false)
        val sound = Media.audio(tmp.root, 2.0)
        val srt = Media.srt(tmp.root, "你好", "再见")
        val dubbed = File(tmp.root, "dubbed.mp4")
        assertTrue(made { fail, success ->
            editor.createVideoWithAudio(silent.absolutePath, sound.absolutePath, srt.absolutePath, false, 3f, dubbed.absolutePath,
                fail = fail, success = success)
        })
        // the shorter input ends it
        assertEquals(2.0, Media.seconds(dubbed), 0.25)
        assertEquals(listOf("video", "audio"), Media.streams(dubbed))

        val subtitled = File(tmp.root, "subtitled.mp4")
        assertTrue(made { fail, success ->
            editor.createVideoWithSubtitle(dubbed.absolutePath, srt.absolutePath, 2f, subtitled.absolutePath, fail, success)
        })
        // Burning in subtitles must not change the length, so the output is compared with dubbed's
        // own measured duration rather than a constant.
        assertEquals(Media.seconds(dubbed), Media.seconds(subtitled), 0.1)
        assertEquals(listOf("video", "audio"), Media.streams(subtitled))

        // This file is never created, so the subtitle call is expected to end in the fail
        // callback.
        val missing = File(tmp.root, "missing.mp4")
        assertEquals(false, made { fail, success ->
            editor.createVideoWithSubtitle(missing.absolutePath, srt.absolutePath, 2f, File(tmp.root, "out.mp4").absolutePath, fail, success)
        })
        // For a path that cannot be read, getVideoInfo answers with zero sizes instead of
        // throwing.
        assertEquals(mapOf("height" to "0", "width" to "0"), editor.getVideoInfo(missing.absolutePath))
    }

    /**
     * Grants READ_MEDIA_IMAGES and READ_MEDIA_VIDEO on the shadow application; the two save tests
     * call this before saving.
     */
    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    /**
     * Null-safe all the way down, so it yields null until a toast has been shown, which is the
     * condition the save test polls on.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun previewSaveCopiesTheVideoIntoTheAlbum() {
        grantStorage()
        val activity = screen.get()
        activity.findViewById<View>(com.calvirix.product_publish.R.id.tv_save).performClick()
        Media.waitFor("the save") { toast() != null }
        assertEquals("视频保存成功", toast())
        // The !! and single() require the folder to exist and to hold exactly one file, so both a
        // missing copy and an extra copy fail.
        val saved = File(Environment.getExternalStorageDirectory(), "DCIM/HaoYing").listFiles()!!.single()
        assertArrayEquals(File(activity.intent.getStringExtra(VideoPreviewActivity.ARG_STR_VIDEO_PATH)!!).readBytes(), saved.readBytes())
    }

    /** The answers 1, -1 and the folders by kind, as the media store holds them. */
    @Test
    fun picturesAndVideosGoToDcimSoundToMusicAndNoRoomAnswersMinusOne() {
        grantStorage()
        val answers = mutableListOf<Int>()
        // Picture saved with false and no name; the second save passes true and a display name for
        // the audio file.
        editor.savaToAlbum(Media.png(tmp.root, 64, 48).absolutePath, false, null) { answers += it }
        editor.savaToAlbum(Media.audio(tmp.root, 1.0, "song.mp3").absolutePath, true, "歌.mp3") { answers += it }
        // Both answers arrive asynchronously, so the test waits until the list holds two of them.
        Media.waitFor("the saves") { answers.size == 2 }
        assertEquals(listOf(1, 1), answers)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("DCIM/HaoYing", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)))
            // IS_PENDING 0 means the inserted row was finished and published, not left pending.
            assertEquals(0, it.getInt(it.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_PENDING)))
        }
        // With no name given, the picture keeps its own name pic.png; the audio is stored under
        // the name passed in, in Music rather than DCIM.
        assertTrue(File(Environment.getExternalStorageDirectory(), "DCIM/HaoYing/pic.png").isFile)
        assertTrue(File(Environment.getExternalStorageDirectory(), "Music/HaoYing/歌.mp3").isFile)

        // Registers filesDir with 100 blocks, 0 free and 0 available, so the next save finds no
        // room.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().filesDir, 100, 0, 0)
        editor.savaToAlbum(Media.mp4(tmp.root, 1, name = "big.mp4").absolutePath, false, null) { answers += it }
        // The answer is read straight away with no waitFor, so the -1 must be delivered before
        // savaToAlbum returns.
        assertEquals(-1, answers.last())
        assertTrue(!File(Environment.getExternalStorageDirectory(), "DCIM/HaoYing/big.mp4").exists())
    }
}
