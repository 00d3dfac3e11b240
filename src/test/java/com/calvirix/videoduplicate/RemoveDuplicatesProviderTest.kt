/*
 * Exercises the video de-duplication provider and its timeline processors under Robolectric,
 * running every call on the main dispatcher through onMain and measuring the outputs with Media.
 * Each test builds a RenderModel of DuplicatesPart entries. Each entry is a span of a source file
 * in ms (trimIn, trimOut) placed into a slot on the output timeline in ms (startTimeMs,
 * endTimeMs). The tests check how a function rewrites those entries, what it puts on the timeline
 * and what file comes out. provider() starts the video engine through the app's delayed init,
 * which must happen before any provider or timeline call.
 */
package com.calvirix.videoduplicate

import android.graphics.RectF
import android.os.Looper
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.provider.deduplicate_nvs.DuplicatesPart
import com.calvirix.common.provider.deduplicate_nvs.RenderModel
import com.calvirix.common.provider.deduplicate_nvs.VideoDeduplicateProvider
import com.calvirix.editor.Media
import com.calvirix.meishe.TimelineHelper
import com.calvirix.videoduplicate.processors_nv.FuncProcessor1_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessor4_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessor5_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessor6_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessorNull_Nv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class RemoveDuplicatesProviderTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /** A 4 s, 320x240, 25 fps mp4 with a tone. */
    private fun mp4() = Media.mp4(tmp.root, 4).absolutePath

    private fun seconds(path: String) = Media.seconds(File(path))

    private fun provider(): VideoDeduplicateProvider {
        // Meishe starts with the app's delayed init (after the privacy agreement)
        ProviderManager.get<AppProvider>().delayInit()
        return ProviderManager.get<VideoDeduplicateProvider>()
    }

    /** Runs [block] on the main thread, as the app's screens do, letting the main looper run until it ends. */
    private fun <T> onMain(block: suspend () -> T): T {
        // A null result means the block is still running. runCatching turns a thrown exception
        // into a failed Result, so the loop ends either way and getOrThrow rethrows the exception
        // on the test thread.
        var result: Result<T>? = null
        CoroutineScope(Dispatchers.Main).launch { result = runCatching { block() } }
        val end = System.currentTimeMillis() + 60_000
        // The coroutine only runs when the main looper is idled, so each pass sleeps 20 ms for
        // background work and then idles. After 60 s the assertion fails the test.
        while (result == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!.getOrThrow()
    }

    @Test
    fun listsTheFunctionsAndComposesThePartsThroughTheChosenOne() {
        val provider = provider()
        val functions = onMain { provider.getRemoveDuplicatesFunList() }
        assertEquals((1..8).map { "func$it" }, functions.map { it.id })

        val video = mp4()
        // 2 s of the file in 1 s, then 2 s as they are; a subtitle band to blur
        val model = RenderModel(
            mutableListOf(DuplicatesPart(video, 0, 2000, 0, 1000), DuplicatesPart(video, 2000, 4000, 1000, 3000)),
            listOf(RectF(0f, 0.8f, 1f, 0.95f))
        )
        // composeByVideoPartTimeline itself returns a Result, and getOrThrow surfaces any compose
        // failure. The 1080x1920 asked for is not the output size, as the size check below shows.
        val path = onMain { provider.composeByVideoPartTimeline(null, model, "", "func7", 1080, 1920) }.getOrThrow()

        assertTrue(path, path.startsWith(Util.cacheComposeVideoDir.path) && path.endsWith(".mp4"))
        assertEquals(listOf("video", "audio"), Media.streams(File(path)))
        assertEquals(320 to 240, Media.size(File(path)))
        // Worked length: the first part fills a 1 s slot (0 to 1000 ms) and the second a 2 s slot
        // (1000 to 3000 ms), so the output ends at 3 s.
        assertEquals(3.0, seconds(path), 0.15)
    }

    @Test
    fun theCuttingFunctionsShortenThePartsByTheirRulesAndFitTheSoundToThem() {
        val video = mp4()
        provider()
        // Each processor gets a fresh model, because processing rewrites originalVideoPart in
        // place; the map keeps each result under its funcType.
        val cut = listOf(FuncProcessor1_Nv(), FuncProcessor4_Nv(), FuncProcessor5_Nv(), FuncProcessor6_Nv()).associate { processor ->
            val model = RenderModel(
                mutableListOf(DuplicatesPart(video, 0, 2000, 0, 2000), DuplicatesPart(video, 2000, 4000, 2000, 4000)),
                listOf()
            )
            val timeline = onMain { processor.processorTimeline(null, model, 320, 240, 25) }
            // the first file's sound, sped to end with the rebuilt parts
            val sound = timeline.getAudioTrackByIndex(0).getClipByIndex(0)
            // Timeline times are in microseconds, so dividing by 1000.0 gives ms. The sound must
            // end within 20 ms of the video track.
            assertEquals(processor.funcType.name, timeline.getVideoTrackByIndex(0).duration / 1000.0, sound.outPoint / 1000.0, 20.0)
            // The last slot's end in ms equals the track length in µs divided by 1000, so the
            // rewritten model and the timeline agree.
            assertEquals(model.originalVideoPart.last().endTimeMs, timeline.getVideoTrackByIndex(0).duration / 1000)
            processor.funcType to model.originalVideoPart
        }

        // 3 to 5 frames (at 30 fps) off the end of every part
        val one = cut.getValue(FuncEnum.FUNC_1)
        // For a 2000 ms part, trimIn + 2000 − trimOut is the amount cut: 3 frames at 30 fps is 100
        // ms and 5 frames is about 167 ms. Each slot must match the kept length within 1 ms.
        assertTrue(one.toString(), one.all {
            (it.trimIn + 2000 - it.trimOut) in 100..167 && abs(it.endTimeMs - it.startTimeMs - (it.trimOut - it.trimIn)) <= 1
        })
        // The parts still sit back to back after cutting.
        assertEquals(one[0].endTimeMs, one[1].startTimeMs)
        // 5 to 10 % off the start of the first part and off the end of the others
        val four = cut.getValue(FuncEnum.FUNC_4)
        // 5 to 10 % of 2000 ms is 100 to 200 ms. The first slot still starts at 0, so it ends at
        // 2000 − trimIn.
        assertTrue(four.toString(), four[0].trimIn in 100..200 && four[0].trimOut == 2000L && four[0].endTimeMs == 2000 - four[0].trimIn)
        // The second part loses 100 to 200 ms from its end at 4000, which leaves trimOut between
        // 3800 and 3900.
        assertTrue(four.toString(), four[1].trimIn == 2000L && four[1].trimOut in 3800..3900)
        // half a second off the start of the first part
        assertEquals(listOf(DuplicatesPart(video, 500, 2000, 0, 1500), DuplicatesPart(video, 2000, 4000, 1500, 3500)), cut[FuncEnum.FUNC_5])
        // a fifth off the start of the first part
        assertEquals(listOf(DuplicatesPart(video, 400, 2000, 0, 1600), DuplicatesPart(video, 2000, 4000, 1600, 3600)), cut[FuncEnum.FUNC_6])
    }

    @Test
    fun aTimelineWithBackgroundMusicButNoVoiceKeepsTheMusicUnderTheRebuiltParts() {
        provider()
        val video = mp4()
        // The timeline is built by hand: audio track 0 carries the music and audio track 1 the
        // voice, which has no clips.
        val timeline = TimelineHelper.createTimeline(320, 240, 25)
        // Clip times are in µs: 0 to 4_000_000 is the whole 4 s file.
        timeline.appendVideoTrack().addClip(video, 0, 0, 4_000_000)
        timeline.appendAudioTrack().addClip(video, 0) // the music
        timeline.appendAudioTrack() // the voice, with no clips
        // 4 s of the file in a 2 s slot
        val model = RenderModel(mutableListOf(DuplicatesPart(video, 0, 4000, 0, 2000)), listOf())
        // Size and rate are null because an existing timeline is passed in.
        onMain { FuncProcessorNull_Nv().processorTimeline(timeline, model, null, null, null) }
        val music = timeline.getAudioTrackByIndex(0)
        assertEquals(1, music.clipCount)
        // The music clip now runs from the file's start to 2_000_000 µs, the new 2 s length.
        assertEquals(listOf(video, 0L, 2_000_000L), music.getClipByIndex(0).let { listOf(it.filePath, it.inPoint, it.outPoint) })
    }

    @Test
    fun anUnknownFunctionRebuildsThePartsAsTheyAreAndFailuresComeBackInTheResult() {
        val provider = provider()
        val video = mp4()
        // 4 s of the file in a 2 s slot
        val model = RenderModel(mutableListOf(DuplicatesPart(video, 0, 4000, 0, 2000)), listOf())
        val path = onMain { provider.composeByVideoPartTimeline(null, model, "", "no-such-function", 1080, 1920) }.getOrThrow()
        // The slot is 2 s, so the output is 2 s even though it draws on 4 s of the file.
        assertEquals(2.0, seconds(path), 0.15)
        assertEquals(listOf(DuplicatesPart(video, 0, 4000, 0, 2000)), model.originalVideoPart)

        val noParts = onMain { provider.composeByVideoPartTimeline(null, RenderModel(mutableListOf(), listOf()), "", "func2", 1080, 1920) }
        // An empty part list comes back as a failed Result holding NoSuchElementException instead
        // of throwing from the call.
        assertTrue(noParts.exceptionOrNull() is NoSuchElementException)
        // The file has an mp4 name but holds plain text.
        val text = File(tmp.root, "text.mp4").apply { writeText("not a video") }.path
        val unreadable = RenderModel(mutableListOf(DuplicatesPart(text, 0, 1000, 0, 1000)), listOf())
        val failed = onMain { provider.composeByVideoPartTimeline(null, unreadable, "", "func5", 1080, 1920) }
        assertEquals("获取视频信息失败", failed.exceptionOrNull()?.message)
    }
}
