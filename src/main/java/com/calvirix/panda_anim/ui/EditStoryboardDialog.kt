/*
 * Shows a dialog with one row per existing storyboard and passes row deletions back to the caller.
 * getInstance puts the count into the arguments and keeps the callbacks as fields. initView then
 * reads the count back and fills the adapter with that many blank entries.
 */
package com.calvirix.panda_anim.ui

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.panda_anim.adapter.StoryboardAdapter
import com.calvirix.panda_anim.bean.Storyboard
import com.calvirix.panda_anim.databinding.PandaAnimDlgEditStoryboardBinding

class EditStoryboardDialog : BaseDialogFragment<PandaAnimDlgEditStoryboardBinding>() {
    /**
     * Receives the position reported by the adapter's delete callback, and is set only through
     * getInstance.
     */
    private var removeCallback: ((Int) -> Unit)? = null
    private var addCallback: ((Storyboard) -> Unit)? = null


    override fun initView() {
        val adapter = StoryboardAdapter()
        val list = mutableListOf<String>()
        // Missing arguments or a missing key both give 0, so the list starts empty.
        val count = arguments?.getInt("count", 0) ?: 0
        for (i in 0 until count) {
            // Rows hold no data of their own; only the number of rows matters.
            list.add("")
        }
        adapter.setList(list)
        adapter.setDeleteItemCallback {
            removeCallback?.invoke(it)
        }
        binding.list.setAdapter(adapter)
        binding.addNewStoryboard.onClick {
        }
    }

    override fun resize(size: IntArray) {
        size[0] = MATCH_PARENT
        size[1] = WRAP_CONTENT
        size[2] = 80
    }

    companion object {

        fun getInstance(
            storyboardCount: Int,
            addCallback: (Storyboard) -> Unit,
            removeCallback: (Int) -> Unit
        ): EditStoryboardDialog {
            val bundle = Bundle()
            bundle.putSerializable("count", storyboardCount)
            val frag = EditStoryboardDialog()
            frag.addCallback = addCallback
            frag.removeCallback = removeCallback
            frag.arguments = bundle
            return frag
        }
    }
}
