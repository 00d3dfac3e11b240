/*
 * Shows the voice-actor picker dialog over a bare activity under Robolectric and checks its list,
 * its preview playback and the voice it hands back. Voices and samples come from the stub server,
 * and the test registers a fake mp3 decoder so that the adapter's shared player can actually play.
 * idleUntil pumps the main looper with advancing time while the player works, and the picked voice
 * reaches the test through the callback given to getInstance.
 */
package com.calvirix.voice_actor_selector

import android.graphics.Color
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceActorDialogTest {

    @Test
    fun pickerListsPreviewsAndHandsBackTheChosenVoice() {
        StubServer.startIfNeeded()
        // the JVM has no mp3 decoder: one that passes the frames on, so the player runs as on a phone
        val mp3 = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG) }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("mp3.decoder").setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mp3).build()).build())
        // The decoder writes zeros, as many bytes as fit in both buffers rounded down to an even
        // count, then marks all input consumed, so playback advances. Both buffers are 65536
        // bytes.
        ShadowMediaCodec.addDecoder("mp3.decoder", ShadowMediaCodec.CodecConfig(65536, 65536) { input, output ->
            output.put(ByteArray(minOf(input.remaining(), output.remaining()) / 2 * 2))
            input.position(input.limit())
        })

        val picked = mutableListOf<VoiceActorBean>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The callback collects every voice the dialog hands back. defaultBean sets the marked row
        // and the starting bar values.
        VoiceActorDialog.getInstance(VoiceActorBean.defaultBean) { picked += it }
            .show(activity.supportFragmentManager, "voice")
        // The dialog's view exists only after the fragment transaction has run on the main looper.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("voice")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("voice") as VoiceActorDialog
        val list = dialog.binding.list
        idleUntil { list.childCount > 0 }
        fun row(pos: Int) = list.findViewHolderForAdapterPosition(pos)!!.itemView
        fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()
        // Reads which drawable resource the row's play/pause icon was created from.
        fun icon(pos: Int) = shadowOf(row(pos).findViewById<ImageView>(R.id.playOrPause)!!.drawable).createdFromResId

        // the server's voices, the bean's own one (id 11) marked; its speed and volume on the bars
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(listOf("小帅-普通话", "男声"), listOf(text(row(0), R.id.nameWithType), text(row(0), R.id.sex)))
        assertEquals(listOf("晓晓-普通话", "女声"), listOf(text(row(1), R.id.nameWithType), text(row(1), R.id.sex)))
        assertEquals(Color.parseColor("#2D61F6"), row(0).findViewById<TextView>(R.id.nameWithType)!!.currentTextColor)
        assertEquals(listOf("1.0x", "100"), listOf(dialog.binding.speedValue.text, dialog.binding.volumeValue.text))

        // preview: the second voice's sample plays from the server, a second tap stops it
        val player = (list.adapter as VoiceActorAdapter).exoPlayer
        row(1).findViewById<View>(R.id.playOrPause)!!.performClick()
        // idleUntil does not fail on timeout, so the assertion after it does the failing.
        idleUntil { player.isPlaying }
        assertTrue(player.isPlaying)
        assertEquals(R.drawable.voice_actor_shadow_pause, icon(1))
        assertEquals(R.drawable.voice_actor_shadow_play, icon(0))
        row(1).findViewById<View>(R.id.playOrPause)!!.performClick()
        idleUntil { !player.isPlaying }
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.voice_actor_shadow_play, icon(1))

        // choose it, 1.5x and volume 80, confirm
        row(1).performClick()
        // Speed progress 100 shows as 1.5x, and volume progress 80 shows as 80 and is handed back
        // as 0.8.
        dialog.binding.speedSeekbar.progress = 100
        dialog.binding.volumeSeekBar.progress = 80
        assertEquals(listOf("1.5x", "80"), listOf(dialog.binding.speedValue.text, dialog.binding.volumeValue.text))
        assertEquals(1.5f, player.playbackParameters.speed)
        dialog.binding.confirm.performClick()
        idleUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        // Row 1's voice, id 12, comes back once with the chosen speed and with the volume as a
        // fraction.
        assertEquals(listOf(VoiceActorBean(12, "zh-CN-XiaoxiaoNeural", "晓晓", 1.5f, 0.8f, "普通话")), picked)
    }

    /**
     * Each pass moves the main looper's clock on by 20 ms so that delayed posts run, then sleeps 5
     * ms of real time for the player's threads. It stops when the condition holds or after 30 s,
     * without failing.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        } while (!condition() && System.currentTimeMillis() < end)
    }
}
