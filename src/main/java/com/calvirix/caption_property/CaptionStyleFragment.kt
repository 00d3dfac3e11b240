/*
 * Edits a caption style through a color list, two seek bars for size and alpha, and three toggles
 * for bold, italic and underline. getInstance puts the style in the arguments and the listener in
 * a field. initView wires each control to report its change to the listener at once, then seeds
 * the controls from the stored style.
 */
package com.calvirix.caption_property

import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.caption_property.databinding.CaptionPropertyFragCaptionPropertyStyleBinding
import com.calvirix.common.ui.BaseFragment
import com.calvirix.ui.widget.setOnSeekBarChangeListener

class CaptionStyleFragment :
    BaseFragment<CaptionPropertyFragCaptionPropertyStyleBinding>() {

    // A page the system re-created (e.g. on rotation) reports to the listener of its dialog.
    private var styleListener: OnCaptionStyleListener? = null
        get() = field ?: (parentFragment as? CaptionPropertyDialog)?.styleListener
    /**
     * Each toggle setter also draws a 2 dp border on its round view when on and none when off.
     * Because the setters touch binding, they may run only once the view binding exists.
     */
    private var bold: Boolean = false
        set(value) {
            field = value
            binding.boldRound.borderWidth = if (value) SizeUtils.dp2px(2f).toFloat() else 0f
        }
    private var italic: Boolean = false
        set(value) {
            field = value
            binding.italicRound.borderWidth = if (value) SizeUtils.dp2px(2f).toFloat() else 0f
        }
    private var underline: Boolean = false
        set(value) {
            field = value
            binding.underlineRound.borderWidth = if (value) SizeUtils.dp2px(2f).toFloat() else 0f
        }

    companion object {
        fun getInstance(
            style: CaptionStyle,
            listener: OnCaptionStyleListener,
        ): CaptionStyleFragment {
            val bundle = Bundle()
            bundle.putSerializable("style", style)
            return CaptionStyleFragment().apply {
                styleListener = listener
                arguments = bundle
            }
        }
    }

    override fun initView() {
        val style = this.arguments?.getSerializable("style") as? CaptionStyle ?: return

        val adapter = ColorAdapter()
        // Color strings are parsed to ARGB ints, and Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        adapter.setList(Constants.captionColors.map { str -> Color.parseColor(str) })
        adapter.onColorSelectedListener = {
            styleListener?.setTextColor(it)
        }
        adapter.setSelectedColor(style.color)
        binding.list.adapter = adapter

        // Size progress is offset by 50, so progress 0 reports 50 and progress 20 reports 70.
        binding.wordSizeSeekbar.setOnSeekBarChangeListener({ _, progress, _ ->
            styleListener?.setTextSize(progress + 50)
        })
        // Alpha progress counts hundredths, so progress 80 reports 0.8f.
        binding.alphaSeekBar.setOnSeekBarChangeListener({ _, progress, _ ->
            styleListener?.setTextAlpha(progress / 100f)
        })

        binding.bold.onClick {
            bold = !bold
            styleListener?.setBold(bold)
        }
        binding.italic.onClick {
            italic = !italic
            styleListener?.setItalic(italic)
        }
        binding.underline.onClick {
            underline = !underline
            styleListener?.setUnderline(underline)
        }

        // Seeding uses the inverse mappings: size 70 gives progress 20, and alpha 0.805 gives 80
        // because toInt truncates 80.5.
        binding.wordSizeSeekbar.progress = style.size - 50
        binding.alphaSeekBar.progress = (style.alpha * 100).toInt()
        // These assignments only update the borders; the listener is called from the click
        // handlers alone.
        bold = style.isBold
        italic = style.isItalic
        underline = style.isUnderline
    }
}
