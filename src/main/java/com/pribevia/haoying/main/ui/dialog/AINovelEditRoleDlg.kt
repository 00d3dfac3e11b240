/*
 * Shows a work segment's roles as a flowing tag list in a dialog pinned to the bottom of the
 * screen, lets the user delete them one at a time, and returns the remaining list when the dialog
 * closes. Roles passed in fill the adapter in initView. Each delete goes through the view model
 * before the row leaves the adapter, so the adapter's data is the record of what is left. Any
 * dismissal reports that data through confirmCallback.
 */
package com.pribevia.haoying.main.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelV2PromotRole
import com.pribevia.haoying.main.databinding.MainDlgNovelEditRoleBinding
import com.pribevia.haoying.main.ui.adapter.EditRoleFlowAdapter
import com.pribevia.haoying.main.vm.AINovelPromoptModel
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.common.ui.layoutmanager.FlowLayoutManager

class AINovelEditRoleDlg(
    var workId: Int = 0,
    var segmentId: Int = 0,
    var roles : ArrayList<AiNovelV2PromotRole>? = null,
    val confirmCallback: (ArrayList<AiNovelV2PromotRole>) -> Unit = {},) : BaseDialogFragment<MainDlgNovelEditRoleBinding>() {

    private val viewModel by viewModels<AINovelPromoptModel>()
    // Created in initView, and both deleteItem and onDismiss read it.
    private lateinit var adapter: EditRoleFlowAdapter

    override fun initView() {
        binding?.run {
            rvTag.layoutManager = FlowLayoutManager()
            adapter= EditRoleFlowAdapter(context,workId,segmentId)
            adapter.setOnDeleteListener(object : EditRoleFlowAdapter.OnDeleteListener {
                override fun onItemDelete(item: AiNovelV2PromotRole, position: Int) {
                    deleteItem(item, position)
                }

            })
            binding.rvTag.adapter = adapter
            // setData is skipped when roles is null or empty.
            if(!roles.isNullOrEmpty()){
                adapter.setData(roles)
            }

        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, not only after a confirm action, so the caller always gets the
        // list as it stands after any deletes.
        confirmCallback(adapter.data)
    }

    override fun initData() {

    }

    /**
     * Index 0 is width, 1 is height, 2 is gravity. Height is 60% of the
     * app screen: 2000 px gives 1200 px.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = (ScreenUtils.getAppScreenHeight() * 0.6f).toInt()
        size[2] = Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_novel_edit_role
    }

    // The request uses the role's own segmentId and workId, not the dialog's. The row at position
    // is removed only inside the first callback, and the second callback does nothing, so on that
    // path the list stays as it was.
    fun deleteItem(item: AiNovelV2PromotRole, position: Int){
        viewModel.removeSegmentRole(item.segmentId,item.workId,item.id,{
            adapter.deleteData(position)
        },{
        })
    }


}
