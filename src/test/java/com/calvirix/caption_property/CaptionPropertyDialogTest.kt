/*
 * Tests CaptionPropertyDialog through its listener: every style change the user makes must reach
 * OnCaptionStyleListener, and the dialog's rings show which options are on. The first test records
 * each callback as a string in changes, so both order and values can be compared. The second test
 * checks the dialog that is restored after HighBurningConfigActivity is recreated.
 */
package com.calvirix.caption_property

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.high_burning_cutting.ui.HighBurningConfigActivity
import com.calvirix.transfer_file.logInOnStandInServer
import io.github.florent37.shapeofview.shapes.CircleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CaptionPropertyDialogTest {

    @Test
    fun styleSheetReportsEachChangeToTheListener() {
        val changes = mutableListOf<String>()
        val listener = object : OnCaptionStyleListener {
            // Alpha is masked off, so only the RGB part of the colour is recorded.
            override fun setTextColor(color: Int) { changes += "color=%06X".format(color and 0xFFFFFF) }
            override fun setTextAlpha(alpha: Float) { changes += "alpha=$alpha" }
            override fun setTextSize(size: Int) { changes += "size=$size" }
            override fun setBold(enabled: Boolean) { changes += "bold=$enabled" }
            override fun setItalic(enabled: Boolean) { changes += "italic=$enabled" }
            override fun setUnderline(enabled: Boolean) { changes += "underline=$enabled" }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Size 80, alpha 0.5, italic on; the size bar then shows 30 for size 80, so progress and
        // size differ by 50.
        val style = CaptionStyle(Color.parseColor("#686868"), 80, 0.5f, isBold = false, isItalic = true, isUnderline = false)
        CaptionPropertyDialog.getInstance(CaptionProperty(style), listener)
            .show(activity.supportFragmentManager, "caption")
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("caption") as CaptionPropertyDialog
        val root = dialog.requireDialog().window!!.decorView
        fun <T : View> view(id: Int): T = root.findViewById(id)!!
        // The border width of a selected ring, 2 dp in pixels.
        val ring = SizeUtils.dp2px(2f).toFloat()

        // the sheet opens on the caption's own style; restoring the bars reports size and alpha back
        assertEquals("样式", dialog.binding.tabLayout.getTabAt(0)!!.text)
        assertEquals(30, view<SeekBar>(R.id.wordSizeSeekbar).progress)
        // Only italic starts with a ring.
        assertEquals(listOf(0f, ring, 0f), listOf(R.id.boldRound, R.id.italicRound, R.id.underlineRound).map { view<CircleView>(it).borderWidth })
        val colors = view<RecyclerView>(R.id.list)
        fun ringAt(pos: Int) = colors.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<CircleView>(R.id.circleLayout)!!.borderWidth
        // The swatch at position 2 is ringed as the caption's colour; position 5 is not.
        assertEquals(listOf(ring, 0f), listOf(ringAt(2), ringAt(5)))
        // only the white swatch has an outline
        fun outlineAt(pos: Int) = colors.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<CircleView>(R.id.circleContainer)!!.borderWidth
        assertEquals(listOf(SizeUtils.dp2px(1f).toFloat(), 0f), listOf(outlineAt(0), outlineAt(1)))
        // Opening reports size and alpha once each, before any user action.
        assertEquals(listOf("size=80", "alpha=0.5"), changes)

        // the user picks a colour, a size, an alpha and toggles bold, italic and underline
        changes.clear()
        colors.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        idle()
        // Progress 70 gives size 120, by the same offset of 50.
        view<SeekBar>(R.id.wordSizeSeekbar).progress = 70
        // Progress 25 gives alpha 0.25, a hundredth per step.
        view<SeekBar>(R.id.alphaSeekBar).progress = 25
        listOf(R.id.bold, R.id.italic, R.id.underline).forEach { view<View>(it).performClick() }
        idle()

        // Each toggle flips its starting value: bold false to true, italic true to false,
        // underline false to true.
        assertEquals(listOf("color=48CEFF", "size=120", "alpha=0.25", "bold=true", "italic=false", "underline=true"), changes)
        // The ring moves from the old swatch to the picked one.
        assertEquals(listOf(0f, ring), listOf(ringAt(2), ringAt(5)))
        assertEquals(listOf(ring, 0f, ring), listOf(R.id.boldRound, R.id.italicRound, R.id.underlineRound).map { view<CircleView>(it).borderWidth })
    }

    @Test
    fun whenTheScreenTurnsTheReopenedStyleSheetStillChangesTheScreensCaptionStyle() {
        logInOnStandInServer("13800019005")
        val screen = Robolectric.buildActivity(HighBurningConfigActivity::class.java).setup()
        try {
            screen.get().binding.fontSettings.performClick()
            idle()
            // Recreating with the sheet open makes the fragment manager restore it under the same
            // tag, so the dialog found next is the restored one.
            screen.recreate()
            idle()
            val dialog = screen.get().supportFragmentManager.findFragmentByTag("captionProperty") as CaptionPropertyDialog
            dialog.requireDialog().window!!.decorView.findViewById<View>(R.id.bold).performClick()
            idle()
            // the screen's caption starts bold
            assertEquals(false, screen.get().captionProperty.style.isBold)
        } finally {
            screen.pause().stop().destroy()
        }
    }

    /**
     * Advances the main looper's clock by 500 ms, running everything posted up to that point.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
