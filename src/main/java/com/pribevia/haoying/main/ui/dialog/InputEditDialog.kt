/*
 * Shows a full-width text-input dialog set up from a serialized InputPack in its arguments, and
 * hands the confirmed text to a callback set by getInstance. onCreateView inflates the binding
 * that every later step uses. onViewCreated fills the views and wires the buttons, and the
 * optional counter refreshes on each edit. A length limit works either as a hard input filter or,
 * when a custom message is given, as a check on confirm.
 */
package com.pribevia.haoying.main.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgInputTextBinding
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick

class InputEditDialog:DialogFragment() {
    private lateinit var binding: MainDlgInputTextBinding
    /**
     * Set only by getInstance and not stored in the arguments; when it is null, confirm still
     * validates and dismisses but delivers no text.
     */
    private var callback:((String)->Unit)?=null
    private fun bindCharCounter(pack: InputPack) {
        binding.tvCharCount.visibility = View.VISIBLE
        updateCharCount(pack)
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateCharCount(pack)
            }
        })
    }

    /**
     * With maxLength 20 and 25 characters typed, the label reads 25/20 in the over-limit color;
     * with maxLength 0 only the count shows and the color never changes.
     */
    private fun updateCharCount(pack: InputPack) {
        val length = binding.inputEdit.text?.length ?: 0
        binding.tvCharCount.text = if (pack.maxLength > 0) {
            "字数：$length/${pack.maxLength}"
        } else {
            "字数：$length"
        }
        val over = pack.maxLength > 0 && length > pack.maxLength
        binding.tvCharCount.setTextColor(Color.parseColor(if (over) "#FF4D4F" else "#333333"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=DataBindingUtil.inflate(inflater,R.layout.main_dlg_input_text,container,false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a pack the layout keeps its defaults and neither button gets a listener.
        val pack=arguments?.getSerializable("pack") as? InputPack?:return
        binding.title.text=pack.title
        binding.content.text=pack.content
        // Set before the filter is installed, so an old value longer than maxLength is kept and
        // only the confirm check catches it.
        binding.inputEdit.setText(pack.oldValue)
        // A custom error leaves out the hard filter, so the user can type past the limit and sees
        // that message on confirm instead.
        if (pack.maxLength > 0 && pack.maxLengthError.isBlank()) {
            binding.inputEdit.filters = arrayOf(InputFilter.LengthFilter(pack.maxLength))
        }
        if (pack.showCharCount) {
            bindCharCounter(pack)
        }
        binding.cancel.onClick{
            dismissAllowingStateLoss()
        }
        binding.confirm.onClick {
            val input=binding.inputEdit.text.toString()
            if (TextUtils.isEmpty(input)){
                ToastUtils.showLong("输入不能为空")
                return@onClick
            }
            if (pack.maxLength > 0 && input.length > pack.maxLength) {
                ToastUtils.showLong(
                    pack.maxLengthError.ifBlank { "输入字数不能超过${pack.maxLength}个字" }
                )
                return@onClick
            }
            // The callback runs before dismissal; dismissAllowingStateLoss avoids a failure if the
            // state was already saved.
            callback?.invoke(input)
            dismissAllowingStateLoss()
        }
    }

    companion object{
        fun getInstance(pack: InputPack, callback:(input:String)->Unit):InputEditDialog{
            val bundle=Bundle()
            bundle.putSerializable("pack",pack)
            val dialog=InputEditDialog()
            dialog.arguments=bundle
            dialog.callback=callback
            return dialog
        }
    }
}
