/*
 * Shows a full-width, bottom-anchored picker of eight fixed caption styles and reports the
 * confirmed choice to a caller-supplied callback. getInstance stores the previously chosen style
 * id in the arguments and sets the callback on the new instance. initView fills the adapter and
 * hands it that id. On confirm it sends the selected item's title and image resource, then
 * dismisses.
 */
package com.calvirix.video_recreation.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.video_recreation.R
import com.calvirix.video_recreation.adapter.CaptionStyleAdapter
import com.calvirix.video_recreation.bean.CaptionStyleItem
import com.calvirix.video_recreation.databinding.VideoRecreationDlgCaptionStyleBinding

class CaptionStyleDialog : BaseDialogFragment<VideoRecreationDlgCaptionStyleBinding>() {


    private val adapter = CaptionStyleAdapter()
    private var callback: ((String, Int) -> Unit)? = null

    /**
     * Read from the arguments bundle that getInstance writes under the matching key
     * "oldSelectedId".
     */
    private val oldSelectedId by stringArg()


    override fun getLayoutId() = R.layout.video_recreation_dlg_caption_style

    override fun initView() {
        binding.list.adapter = adapter
        // Each entry is an id string, a display label and a preview drawable; oldSelectedId uses
        // the same id form, so "n-2-T" refers to the third entry.
        adapter.addData(CaptionStyleItem("default", "样式1", R.drawable.video_recreation_caption_style_1))
        adapter.addData(CaptionStyleItem("n-1-T", "样式2", R.drawable.video_recreation_caption_style_2))
        adapter.addData(CaptionStyleItem("n-2-T", "样式3", R.drawable.video_recreation_caption_style_3))
        adapter.addData(CaptionStyleItem("n-3-T", "样式4", R.drawable.video_recreation_caption_style_4))
        adapter.addData(CaptionStyleItem("n-4-T", "样式5", R.drawable.video_recreation_caption_style_5))
        adapter.addData(CaptionStyleItem("n-5-T", "样式6", R.drawable.video_recreation_caption_style_6))
        adapter.addData(CaptionStyleItem("tpl-186-2-T", "样式7", R.drawable.video_recreation_caption_style_7))
        adapter.addData(CaptionStyleItem("tpl-14-1-T", "样式8", R.drawable.video_recreation_caption_style_8))

        // A null argument becomes an empty string, which matches none of the eight ids above.
        adapter.selectedId = oldSelectedId ?: ""
        binding.confirm.onClick {
            // With a selection, the callback gets that item's title and image resource; with none,
            // it gets an empty title and 0. A null callback skips both, and the dialog still
            // closes.
            adapter.getSelectedItem()?.let {
                callback?.invoke(it.title, it.imageResId)
            } ?: callback?.invoke("", 0)
            dismiss()
        }
    }

    override fun initData() {

    }

    /**
     * Index 0 takes the width, 1 the height and 2 the gravity, giving a sheet sized to its content
     * at the bottom of the screen.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    companion object {
        /**
         * The id goes into the arguments, while the callback is assigned directly to the instance
         * field.
         */
        fun getInstance(oldSelectedId: String, callback: ((String, Int) -> Unit)?): CaptionStyleDialog {
            val bundle = Bundle()
            bundle.putString("oldSelectedId", oldSelectedId)
            return CaptionStyleDialog().apply {
                arguments = bundle
                this.callback = callback
            }
        }
    }
}
