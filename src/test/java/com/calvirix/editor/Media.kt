package com.calvirix.editor

import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Media files for the editor tests, made with ffmpeg and Java imaging, and what ffprobe reads of them. */
object Media {

    fun ffmpeg(vararg args: String) {
        val p = ProcessBuilder(listOf("ffmpeg", "-y", "-v", "error") + args).inheritIO().start()
        assertEquals(0, p.waitFor())
    }

    /** A [w]x[h] H.264 video, [seconds] long, with a tone unless [audio] is false. */
    fun mp4(dir: File, seconds: Int, w: Int = 320, h: Int = 240, audio: Boolean = true, name: String = "in.mp4") =
        File(dir, name).also {
            val sound = if (audio) arrayOf("-f", "lavfi", "-i", "sine=frequency=440", "-c:a", "aac") else arrayOf()
            ffmpeg("-f", "lavfi", "-i", "testsrc=size=${w}x$h:rate=25", *sound, "-t", "$seconds", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", it.absolutePath)
        }

    /** A tone of [seconds], its format by the name's extension. */
    fun audio(dir: File, seconds: Double, name: String = "tone.m4a", rate: Int = 48000) = File(dir, name).also {
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=330:sample_rate=$rate", "-ac", "2", "-t", "$seconds", it.absolutePath)
    }

    /** A [w]x[h] two-colour picture. */
    fun png(dir: File, w: Int, h: Int, name: String = "pic.png") = File(dir, name).also {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(0x3D7CFF)
        g.fillRect(0, 0, w, h)
        g.color = Color.WHITE
        g.fillRect(w / 4, h / 4, w / 2, h / 2)
        g.dispose()
        ImageIO.write(image, "png", it)
    }

    fun srt(dir: File, vararg lines: String) = File(dir, "sub.srt").also { f ->
        f.writeText(lines.mapIndexed { i, s -> "${i + 1}\n00:00:0$i,000 --> 00:00:0${i + 1},000\n$s\n" }.joinToString("\n"))
    }

    /** ffprobe's format and streams. */
    fun probe(file: File): JSONObject {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-print_format", "json", "-show_format", "-show_streams",
            file.absolutePath).start()
        val out = String(p.inputStream.readBytes())
        assertEquals("ffprobe ${file.name}", 0, p.waitFor())
        return JSONObject(out)
    }

    fun seconds(file: File) = probe(file).getJSONObject("format").getString("duration").toDouble()

    /** codec_type of each stream, e.g. [video, audio]. */
    fun streams(file: File): List<String> = probe(file).getJSONArray("streams").let { a ->
        (0 until a.length()).map { a.getJSONObject(it).getString("codec_type") }
    }

    fun size(file: File): Pair<Int, Int> = probe(file).getJSONArray("streams").let { a ->
        (0 until a.length()).map { a.getJSONObject(it) }.first { it.getString("codec_type") == "video" }
            .let { it.getInt("width") to it.getInt("height") }
    }

    /** Runs the main looper until [done], for at most a minute. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
