/*
 * Shows a dialog listing fourteen fixed caption styles and reports the one the user confirms.
 * Callers must build it through getInstance, which puts the previous selection into the fragment
 * arguments and keeps the callback on the instance. initView then fills the adapter, marks the
 * earlier choice, and wires the confirm button. On confirm, the adapter's current selection goes
 * to the callback, and the dialog closes.
 */
package com.pribevia.haoying.main.dub_backend

import android.os.Bundle
import android.view.ViewGroup
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.DupBackendDlgCaptionStyleBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.common.ui.BaseDialogFragment

/**
 * 字幕样式选择弹窗
 */
class CaptionStyleDialog : BaseDialogFragment<DupBackendDlgCaptionStyleBinding>() {

    /**
     * Set only by getInstance; when it is null, confirming just dismisses the dialog without
     * reporting anything.
     */
    private var confirmCallback: ((styleId: String, styleRes: Int) -> Unit)? = null

    private val adapter = CaptionStyleAdapter()

    override fun getLayoutId(): Int = R.layout.dup_backend_dlg_caption_style

    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = 80
    }

    /**
     * getInstance writes this value under the key "oldSelectedId", which matches this property's
     * name.
     */
    private val oldSelectedId: String? by stringArg()

    override fun initView() {
        binding.list.adapter = adapter
        // Items appear in the order they are added here. The confirm button hands each item's id
        // and drawable id back to the caller.
        adapter.addData(
            CaptionStyleItem(
                "default",
                "样式1",
                R.drawable.caption_style_1
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "n-1-T",
                "样式2",
                R.drawable.caption_style_2
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "n-2-T",
                "样式3",
                R.drawable.caption_style_3
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "n-3-T",
                "样式4",
                R.drawable.caption_style_4
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "n-4-T",
                "样式5",
                R.drawable.caption_style_5
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "n-5-T",
                "样式6",
                R.drawable.caption_style_6
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "tpl-186-2-T",
                "样式7",
                R.drawable.caption_style_7
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "tpl-14-1-T",
                "样式8",
                R.drawable.caption_style_8
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "tpl-31-1-T",
                "样式9",
                R.drawable.caption_style_9
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "tpl-193-2-T",
                "样式10",
                R.drawable.caption_style_10
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "tpl-37-1-T",
                "样式11",
                R.drawable.caption_style_11
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "tpl-33-1-T",
                "样式12",
                R.drawable.caption_style_12
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "tpl-129-1-T",
                "样式13",
                R.drawable.caption_style_13
            )
        )
        adapter.addData(
            CaptionStyleItem(
                "tpl-30-1-T",
                "样式14",
                R.drawable.caption_style_14
            )
        )
        // A missing argument is passed as an empty string, which matches none of the ids added
        // above.
        adapter.setSelectedId(oldSelectedId ?: "")
        binding.confirm.onClick {
            // With a non-null callback, the first invoke returns Unit, so the elvis branch runs
            // only when nothing is selected. In that case the caller receives an empty id and 0 as
            // the drawable.
            adapter.getSelectedItem()?.let {
                confirmCallback?.invoke(it.id, it.imageResId)
            } ?: confirmCallback?.invoke("", 0)
            dismiss()
        }
    }

    override fun initData() {
    }

    companion object {
        fun getInstance(
            oldSelectedId: String,
            callback: ((styleId: String, styleRes: Int) -> Unit)?
        ): CaptionStyleDialog = CaptionStyleDialog().apply {
            arguments = Bundle().apply {
                putString("oldSelectedId", oldSelectedId)
            }
            confirmCallback = callback
        }
    }

}
