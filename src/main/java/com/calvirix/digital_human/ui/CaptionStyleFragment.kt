/*
 * Lets the user edit a caption's text style: color, size, opacity, bold, italic and underline.
 * initView reads the CaptionStyle from the arguments, wires the color list, seek bars and toggle
 * buttons so each change goes straight to the listener, and then sets the controls to the style's
 * starting values. The three toggle flags live in fields that the apply helpers update together
 * with a 2dp border that marks the active state.
 */
package com.calvirix.digital_human.ui

import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseFragment
import com.calvirix.digital_human.adapter.ColorAdapter
import com.calvirix.digital_human.bean.CaptionStyle
import com.calvirix.digital_human.bean.Constants
import com.calvirix.digital_human.databinding.DigitalHumanFragCaptionPropertyStyleBinding
import com.calvirix.digital_human.widget.OnCaptionStyleListener
import com.calvirix.digital_human.widget.setOnSeekBarChangeListener

class CaptionStyleFragment : BaseFragment<DigitalHumanFragCaptionPropertyStyleBinding>() {
    companion object {
        /**
         * The style travels in the arguments bundle under the key that initView reads back, while
         * the listener is kept only in the field.
         */
        fun getInstance(style: CaptionStyle, listener: OnCaptionStyleListener): CaptionStyleFragment {
            val bundle = Bundle()
            bundle.putSerializable("style", style)
            val fragment = CaptionStyleFragment()
            fragment.listener = listener
            fragment.arguments = bundle
            return fragment
        }
    }

    private var listener: OnCaptionStyleListener? = null
    private var bold = false
    private var italic = false
    private var underline = false

    override fun initView() {
        // If no CaptionStyle is found in the arguments, nothing is wired and the controls keep
        // their defaults.
        val style: CaptionStyle = arguments?.getSerializable("style") as? CaptionStyle ?: return
        val adapter = ColorAdapter()
        adapter.setList(Constants.captionColors.map { Color.parseColor(it) })
        adapter.onColorSelectedListener = {
            listener?.setTextColor(it)
        }
        adapter.setSelectedColor(style.color)
        binding.list.adapter = adapter
        // The word size seek bar's progress is the text size minus 50
        binding.wordSizeSeekbar.setOnSeekBarChangeListener({ _, progress, _ ->
            listener?.setTextSize(progress + 50)
        })
        binding.alphaSeekBar.setOnSeekBarChangeListener({ _, progress, _ ->
            listener?.setTextAlpha(progress / 100f)
        })
        binding.bold.onClick {
            applyBold(!bold)
            listener?.setBold(bold)
        }
        binding.italic.onClick {
            applyItalic(!italic)
            listener?.setItalic(italic)
        }
        binding.underline.onClick {
            applyUnderline(!underline)
            listener?.setUnderline(underline)
        }
        // For example, a size of 60 sets progress 10, and an alpha of 0.8 sets progress 80.
        binding.wordSizeSeekbar.progress = style.size - 50
        binding.alphaSeekBar.progress = (style.alpha * 100).toInt()
        // The apply helpers only update the flag and the border and never call the listener, so
        // setting the initial state is not sent back.
        applyBold(style.isBold)
        applyItalic(style.isItalic)
        applyUnderline(style.isUnderline)
    }

    /**
     * The click handler flips this field, so it must stay in step with the drawn border.
     */
    private fun applyBold(isBold: Boolean) {
        bold = isBold
        binding.boldRound.setBorderWidth(if (isBold) SizeUtils.dp2px(2f).toFloat() else 0f)
    }

    private fun applyItalic(isItalic: Boolean) {
        italic = isItalic
        binding.italicRound.setBorderWidth(if (isItalic) SizeUtils.dp2px(2f).toFloat() else 0f)
    }

    private fun applyUnderline(isUnderline: Boolean) {
        underline = isUnderline
        binding.underlineRound.setBorderWidth(if (isUnderline) SizeUtils.dp2px(2f).toFloat() else 0f)
    }
}
