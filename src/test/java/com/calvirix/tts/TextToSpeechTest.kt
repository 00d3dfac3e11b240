package com.calvirix.tts

import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.editor.Media
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TextToSpeechTest {

    /**
     * A new folder per test, deleted afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /** format name and seconds of a media file, as ffprobe reads them */
    private fun probe(file: File): Pair<String, Double> =
        Media.probe(file).getJSONObject("format").getString("format_name") to Media.seconds(file)

    @Test
    fun textToSpeechWritesAnMp3WhoseLengthFollowsTheText() {
        StubServer.startIfNeeded()
        // a signed-in user (the account module joins later): the server's own login hands out the token
        CommonKVOwner.userLoginToken = StubServer.get().state.login("13800000008").token
        val tts = ProviderManager.get<TTSProvider>()

        val short = File(tmp.root, "tts/short.mp3")
        val long = File(tmp.root, "tts/long.mp3")
        // The result is nullable, so !! fails the test at once when no audio comes back.
        val shortAudio = runBlocking { tts.textToSpeech(content = "你好。", audioFilePath = short.path) }!!
        val longText = "你好。今天天气很好，我们一起去公园散步吧。明天见！"
        val longAudio = runBlocking { tts.textToSpeech(content = longText, audioFilePath = long.path, withSubtitls = true) }!!

        val (shortFormat, shortSeconds) = probe(short)
        val (longFormat, longSeconds) = probe(long)
        assertEquals(listOf("mp3", "mp3"), listOf(shortFormat, longFormat))
        assertEquals(listOf(short.absolutePath, long.absolutePath), listOf(shortAudio.audio, longAudio.audio))
        // Three characters against about twenty-five, so the long file should be far more than
        // twice as long.
        assertTrue("$shortSeconds s vs $longSeconds s", longSeconds > 2 * shortSeconds)
        // The millisecond duration may differ from the probed seconds by 150 ms, e.g. 4.2 s allows
        // 4050 to 4350.
        assertEquals(longSeconds * 1000, longAudio.duration.toDouble(), 150.0)
        // subtitles only when asked: the text's characters in order, ending with the speech
        assertTrue(shortAudio.frontend!!.isEmpty())
        val words = longAudio.frontend!!.joinToString("") { it.word.orEmpty() }
        // Punctuation is dropped on both sides, so only the characters and their order are
        // compared.
        assertEquals(longText.filter { it.isLetter() }, words.filter { it.isLetter() })
        // Start times never decrease from one entry to the next.
        assertTrue(longAudio.frontend!!.zipWithNext().all { (a, b) -> a.start_time <= b.start_time })
        // The last entry must end within the final tenth of the probed length.
        assertTrue(longAudio.frontend!!.last().end_time in 0.9 * longSeconds..longSeconds)
    }
}
