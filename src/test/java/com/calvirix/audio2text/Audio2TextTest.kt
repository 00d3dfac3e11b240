/*
 * Runs Audio2TextInstance.audio2Text on a file made with ffmpeg and waits on the main looper for
 * its callback, then checks the timed lines it returns or the null it gives when the upload or
 * recognition fails.
 */
package com.calvirix.audio2text

import android.os.Looper
import android.widget.TextView
import com.calvirix.common.CommonKVOwner
import com.calvirix.editor.Media
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Audio2TextTest {

    private val app = RuntimeEnvironment.getApplication()

    /** two one-second tones with a second of silence between them */
    private fun speech(): File {
        val file = File(app.cacheDir, "speech.mp3")
        Media.ffmpeg("-f", "lavfi", "-i", "aevalsrc=0.8*sin(2*PI*440*t)*lt(mod(t\\,2)\\,1):s=16000:d=3", file.path)
        return file
    }

    /**
     * Waits on the done flag rather than on lines, because null is a valid result and cannot
     * signal that the callback ran.
     */
    private fun audio2Text(path: String): List<Subtitle>? {
        var done = false
        var lines: List<Subtitle>? = null
        Audio2TextInstance.audio2Text(path) { lines = it; done = true }
        idleMainUntil { done }
        return lines
    }

    @Test
    fun audio2TextUploadsSubmitsPollsAndReturnsTimedLines() {
        logInOnStandInServer("13800000701")
        val lines = audio2Text(speech().path)!!
        // Two tones give two lines, in order and not overlapping.
        assertEquals(2, lines.size)
        assertTrue(lines.toString(), lines[0].bg < lines[0].ed && lines[0].ed <= lines[1].bg && lines[1].bg < lines[1].ed)
        assertTrue(lines.all { it.rt.isNotBlank() })
    }

    @Test
    fun aFailedUploadOrRecognitionGivesNull() {
        server.StubServer.startIfNeeded()
        // nobody logged in: no upload token
        CommonKVOwner.clearLoginInfo()
        // With no login the callback gets null, and the message arrives in a toast that has its
        // own view.
        assertNull(audio2Text(speech().path))
        assertEquals("上传音频失败，请检查您的网络连接",
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())

        // an upload that is no audio: the task fails
        logInOnStandInServer("13800000702")
        assertNull(audio2Text(File(app.cacheDir, "notes.txt").apply { writeText("no sound") }.path))
    }
}
