/*
 * Shows a full-width confirm dialog whose content and optional title travel in a ConfirmPack
 * argument, while the confirm action is held in a field set by getInstance. onViewCreated reads
 * the pack, hides a blank title and wires both buttons. Each button dismisses the dialog, and only
 * confirm runs the action first.
 */
package com.pribevia.haoying.main.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgOneClickConfirmBinding
import com.calvirix.architecture.extens.onClick

class OneClickFilmConfirmDialog : DialogFragment() {
    /**
     * Not kept in the arguments, so an instance recreated by the system has no action and confirm
     * only dismisses it.
     */
    private var onConfirm: (() -> Unit)? = null
    private lateinit var binding: MainDlgOneClickConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.main_dlg_one_click_confirm,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The window exists by now, so its width can fill the screen while its height wraps the
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pack = arguments?.getSerializable("pack") as? ConfirmPack ?: return
        // The default empty title from getInstance hides the title view with GONE, so it takes no
        // space.
        binding.tvTitle.visibility = if (pack.title.isNotBlank()) View.VISIBLE else View.GONE
        binding.tvTitle.text = pack.title
        binding.tvContent.text = pack.content

        binding.tvCancel.onClick {
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.onClick {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun getInstance(
            content: String,
            title: String = "",
            onConfirm: () -> Unit
        ): OneClickFilmConfirmDialog {
            val dialog = OneClickFilmConfirmDialog()
            val bundle = Bundle()
            bundle.putSerializable("pack", ConfirmPack(content = content, title = title))
            dialog.arguments = bundle
            dialog.onConfirm = onConfirm
            return dialog
        }
    }
}
