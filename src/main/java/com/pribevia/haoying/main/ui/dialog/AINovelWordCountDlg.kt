/*
 * Shows a dialog for choosing a word count: a text field starts at the current count, four preset
 * buttons fill the field with 800, 1600, 2400 or 3600, and confirm passes a positive parsed number
 * to confirmCallback. A text watcher re-runs refreshOptionStates on every edit, so the highlighted
 * preset always follows what is typed. getInstance puts the count into the arguments and sets the
 * callback. initView shows currentCount, so the field reflects the passed count only once initData
 * has read it.
 */
package com.pribevia.haoying.main.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiNovelWordCountBinding
import com.calvirix.architecture.extens.dp
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

/**
 * 设置内容字数（输入框 + 快捷选项 800/1600/2400/3600）
 */
class AINovelWordCountDlg : BaseDialogFragment<MainDlgAiNovelWordCountBinding>() {

    companion object {
        /**
         * The count travels in the arguments under "curCount", while the callback is assigned
         * straight to the field.
         */
        fun getInstance(curCount: Int, confirmCallback: (Int?) -> Unit): AINovelWordCountDlg {
            val dlg = AINovelWordCountDlg()
            dlg.arguments = Bundle().apply { putInt("curCount", curCount) }
            dlg.confirmCallback = confirmCallback
            return dlg
        }
    }

    override fun getLayoutId() = R.layout.main_dlg_ai_novel_word_count
    private val wordCountOptions = listOf(800, 1600, 2400, 3600)
    private var currentCount = 4500
    var confirmCallback: ((Int?) -> Unit)? = null

    override fun initData() {
        // Falls back to 4500 when there are no arguments or no "curCount" key.
        currentCount = arguments?.getInt("curCount", 4500) ?: 4500
    }

    override fun initView() {
        binding.etCount.setText(currentCount.toString())
        // Puts the caret after the last digit.
        binding.etCount.setSelection(binding.etCount.text?.length ?: 0)
        binding.tvCancel.onClick { dismissAllowingStateLoss() }
        binding.tvConfirm.onClick {
            // Trimmed text is parsed, so " 1200 " sends 1200, while "abc", "0" or "-5" close the
            // dialog without calling the callback.
            val v = binding.etCount.text?.toString()?.trim()?.toIntOrNull()
            if (v != null && v > 0) confirmCallback?.invoke(v)
            dismissAllowingStateLoss()
        }
        binding.tv800.onClick { updateCount(800) }
        binding.tv1600.onClick { updateCount(1600) }
        binding.tv2400.onClick { updateCount(2400) }
        binding.tv3600.onClick { updateCount(3600) }
        binding.etCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "1600" highlights tv1600, and "1601" or an empty field clears all four.
                refreshOptionStates(s?.toString()?.trim()?.toIntOrNull())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        refreshOptionStates(currentCount)
    }

    private fun updateCount(v: Int) {
        // setText also fires the watcher, so the highlight is refreshed twice with the same value.
        binding.etCount.setText(v.toString())
        binding.etCount.setSelection(binding.etCount.text?.length ?: 0)
        refreshOptionStates(v)
    }

    /**
     * Each preset is selected and gets white text only when v equals its option, otherwise it gets
     * grey text, and null matches none.
     */
    private fun refreshOptionStates(v: Int?) {
        binding.tv800.isSelected = v == wordCountOptions[0]
        binding.tv1600.isSelected = v == wordCountOptions[1]
        binding.tv2400.isSelected = v == wordCountOptions[2]
        binding.tv3600.isSelected = v == wordCountOptions[3]
        binding.tv800.setTextColor(if (v == wordCountOptions[0]) 0xFFFFFFFF.toInt() else 0xFF666666.toInt())
        binding.tv1600.setTextColor(if (v == wordCountOptions[1]) 0xFFFFFFFF.toInt() else 0xFF666666.toInt())
        binding.tv2400.setTextColor(if (v == wordCountOptions[2]) 0xFFFFFFFF.toInt() else 0xFF666666.toInt())
        binding.tv3600.setTextColor(if (v == wordCountOptions[3]) 0xFFFFFFFF.toInt() else 0xFF666666.toInt())
    }

    override fun resize(size: IntArray) {
        // The array slots hold width, height and gravity.
        size[0] = 300.dp
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.CENTER
    }
}
