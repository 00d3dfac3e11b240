/*
 * Bottom sheet for picking a transition effect from a fixed list. getInstance stores the
 * previously selected id in the arguments and keeps the callback in a field. initView fills
 * TransAdapter, restores the selection and wires two buttons. Each button reports the selected id
 * with a flag, true from effectAll and false from confirm, then dismisses the dialog.
 */
package com.pribevia.haoying.main.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.TransAdapter
import com.pribevia.haoying.main.bean.TransItem
import com.pribevia.haoying.main.databinding.MainDlgTransBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class TransDialog : BaseDialogFragment<MainDlgTransBinding>() {

    private val adapter = TransAdapter()

    /**
     * Held only on this instance and not in the arguments; if it is null, the buttons still
     * dismiss without reporting.
     */
    private var callback: ((String, Boolean) -> Unit)? = null

    companion object {
        const val ARG_STR_SELECTED_ID = "selectedId"


        fun getInstance(
            oldId: String,
            callback: ((String, Boolean) -> Unit)?,
        ): TransDialog {
            val bundle = Bundle()
            bundle.putString(ARG_STR_SELECTED_ID, oldId)
            val dialog = TransDialog()
            dialog.arguments = bundle
            dialog.callback = callback
            return dialog
        }

    }

    override fun initView() {
        // The first entry has an empty id and stands for no transition; a missing argument also
        // selects the empty id.
        val arr = arrayOf(
            TransItem("", "无", R.drawable.main_layer_no),
            TransItem(
                "3DEFF9D6-C2A4-4A1E-A817-BA90565D1AD4",
                "纵向擦除",
                R.drawable.main_trans1
            ),
            TransItem(
                "8298527D-C479-4A14-B363-BE0528397E2E",
                "翻页",
                R.drawable.main_trans5
            ),
            TransItem(
                "AAE4308A-9910-4F7F-9AEE-60A5A8165A0F",
                "干扰",
                R.drawable.main_trans6
            ),
            TransItem(
                "9FFBDDB6-8C5C-4D58-AA6C-585FCE15CE1D",
                "扩散像素",
                R.drawable.main_trans2
            ),
            TransItem(
                "572CCCBA-A522-4F98-B0D3-DF6855EAD5F0",
                "多彩转入",
                R.drawable.main_trans4
            ),
            TransItem(
                "0499C962-9CDE-4B0C-A4DC-3F09C5A8D12E",
                "弹跳拉开",
                R.drawable.main_trans3
            ),
            TransItem(
                "C94516F7-0380-430E-AADC-83D9ED386790",
                "模糊放大",
                R.drawable.main_trans7
            ),
        )
        adapter.setList(arrayListOf(*arr))
        adapter.setSelectedId(arguments?.getString(ARG_STR_SELECTED_ID) ?: "")

        binding.list.adapter = adapter

        binding.effectAll.onClick {
            // With no selected item the tap does nothing and the dialog stays open.
            val selectedItem = adapter.getSelectedItem() ?: return@onClick
            callback?.invoke(selectedItem.id, true)
            // dismissAllowingStateLoss avoids the exception that a plain dismiss throws after the
            // state was saved.
            dismissAllowingStateLoss()
        }
        binding.confirm.onClick {
            val selectedItem = adapter.getSelectedItem() ?: return@onClick
            callback?.invoke(selectedItem.id, false)
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    /**
     * Fills the size array the base class passes in: full width, content height and bottom
     * gravity.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun getLayoutId() = R.layout.main_dlg_trans
}
