/*
 * Shows a bottom dialog with a three-column grid of video materials and reports at most one pick
 * when it closes. initData loads the list through the view model and marks the entry matching
 * defSelectedMaterial. handleItemClick keeps the single selection in both the items and
 * selectedMaterial, and onDismiss passes that pick to confirmCallback.
 */
package com.pribevia.haoying.main.ui.dialog.decompress

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.DeCompressVideoMaterial
import com.pribevia.haoying.main.databinding.MainDlgVideoMaterialLibBinding
import com.pribevia.haoying.main.vm.AiDeCompressVideoModel
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class AIDeCompressVideoSelectMaterialDlg(
    val defSelectedMaterial: DeCompressVideoMaterial? = null,
    val confirmCallback: (DeCompressVideoMaterial) -> Unit = {}
) :
    BaseDialogFragment<MainDlgVideoMaterialLibBinding>() {


    override fun getLayoutId(): Int = R.layout.main_dlg_video_material_lib

    private val viewModel: AiDeCompressVideoModel by viewModels()

    private lateinit var mAdapter: AIDecompressVideoMaterialAdapter

    // Null means nothing is chosen, and then onDismiss skips confirmCallback.
    private var selectedMaterial: DeCompressVideoMaterial? = null

    override fun initData() {
        defSelectedMaterial?.let {
            this.selectedMaterial = it
        }
        binding.loading.show()
        // The result goes to mAdapter, a lateinit set in initView, so initView must have run
        // before this callback arrives; a null list only hides the loading view.
        viewModel.getDeCompressVideoMaterial(1) {
            binding.loading.hide()
            if (it != null) {
                it.forEach { data ->
                    if (selectedMaterial != null && data != null) {
                        // Matching is by id, so a default object held from elsewhere still marks
                        // the equal entry in the freshly loaded list.
                        if (data.id == selectedMaterial?.id) {
                            data.isSelected = true
                        }
                    }
                }
                mAdapter.setData(it)
            }
        }
    }

    override fun initView() {
        mAdapter = AIDecompressVideoMaterialAdapter()
        binding?.rvMaterial?.adapter = mAdapter
        binding?.rvMaterial?.layoutManager =
            GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
        binding.tvConfirm.onClick {
            dismiss()
        }
    }

    // This runs on every dismissal, not only the confirm button, so backing out still delivers the
    // current pick.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        selectedMaterial?.let {
            confirmCallback(it)
        }
    }

    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT  // 宽度铺满
        // For example, an app screen height of 2000 px gives a 1800 px dialog.
        size[1] = (ScreenUtils.getAppScreenHeight() * 0.9f).toInt()  // 高度为屏幕高度的 90%
        size[2] = Gravity.BOTTOM  // 底部显示
    }

    // Tapping the selected item clears it and nulls selectedMaterial. Tapping another item selects
    // it, clears the old one and refreshes only rows that changed. For example, with item 0
    // selected, tapping 2 refreshes rows 0 and 2, and selectedMaterial becomes item 2.
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.data.forEachIndexed { index, data ->
            val item = data as DeCompressVideoMaterial
            if (index == position) {
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(position)
                selectedMaterial = if (item.isSelected) item else null
            } else {
                if (item.isSelected) {
                    item.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

}
