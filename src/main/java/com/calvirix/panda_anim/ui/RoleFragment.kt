/*
 * Shows a grid of roles passed in through the arguments and publishes the tapped one to a view
 * model owned by the host activity. getInstance serializes the list into the bundle. initView
 * restores it, and each tap turns the role's action into a RoleItem that other fragments of the
 * same activity can observe.
 */
package com.calvirix.panda_anim.ui

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import com.calvirix.common.ui.BaseFragment
import com.calvirix.panda_anim.adapter.MaterialRoleAdapter
import com.calvirix.panda_anim.bean.ResponseRole
import com.calvirix.panda_anim.bean.RoleItem
import com.calvirix.panda_anim.databinding.PandaAnimFragMaterialRoleBinding
import com.calvirix.panda_anim.vm.RoleMaterialViewModel

class RoleFragment : BaseFragment<PandaAnimFragMaterialRoleBinding>() {

    private val viewModelLazy = createViewModelLazy(
        RoleMaterialViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })  // 共用ViewModel

    private val viewModel by viewModelLazy

    override fun initView() {
        // If the arguments are missing, or the entry is not an ArrayList of roles, the method
        // returns before the grid gets an adapter.
        val roleList = arguments?.getSerializable("roleList") as? ArrayList<ResponseRole.Role>
            ?: return
        val adapter = MaterialRoleAdapter()
        adapter.onItemClickListener = {
            val action = it.action
            viewModel.curSelectedRole.value = RoleItem(
                action.movingUuid,
                action.staticUuid,
                action.resource,
                it.cover,
                it.type
            )
        }
        adapter.setList(roleList)
        binding.grid.setAdapter(adapter)
    }

    companion object {
        fun getInstance(roleList: ArrayList<ResponseRole.Role>): RoleFragment {
            val bundle = Bundle()
            bundle.putSerializable("roleList", roleList)

            val frag = RoleFragment()
            frag.arguments = bundle
            return frag
        }
    }

}
