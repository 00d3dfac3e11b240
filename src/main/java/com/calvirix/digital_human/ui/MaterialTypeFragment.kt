/*
 * Shows one category of materials as pages in a ViewPager. The tab type stored in the arguments
 * decides which list is fetched inside the commonApi block. Each non-null group in the result
 * becomes a TabBean whose lambda builds a MaterialListFragment on demand. Item clicks in those
 * pages are passed up to the callback given to getInstance.
 */
package com.calvirix.digital_human.ui

import android.os.Bundle
import com.calvirix.common.ui.BaseFragment
import com.calvirix.digital_human.adapter.CommonPageAdapter
import com.calvirix.digital_human.bean.TabBean
import com.calvirix.digital_human.databinding.DigitalHumanFragMaterialBinding
import com.calvirix.digital_human.net.commonApi

class MaterialTypeFragment : BaseFragment<DigitalHumanFragMaterialBinding>() {

    companion object {
        const val ARG_STR_TAB_TYPE = "tabType"

        fun getInstance(type: String, callback: (path: String, url: String) -> Unit): MaterialTypeFragment {
            val bundle = Bundle()
            bundle.putString(ARG_STR_TAB_TYPE, type)
            val fragment = MaterialTypeFragment()
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }

    // 回调
    private var callback: ((path: String, url: String) -> Unit)? = null

    override fun initView() {
        // Without a tab type the method returns early and no adapter is set, so the pager stays
        // empty.
        val tabType = arguments?.getString(ARG_STR_TAB_TYPE) ?: return
        // Reads the callback field only when a click happens, so child pages always call the
        // current callback; if it is null, clicks do nothing.
        val itemClick: (String, String) -> Unit = { path, url ->
            callback?.invoke(path, url)
        }
        commonApi {
            val api = this
            // Only the two strings 角色 and 背景 are handled; any other type leaves the pager without
            // an adapter.
            if (tabType == "角色"){
                val materials = api.getRoleList("http://static.example/digital-human/role-v2.json")
                // A null list becomes empty and null groups are dropped; each remaining group
                // gives one page made from its tag and its items.
                binding.viewPager.adapter = CommonPageAdapter(childFragmentManager, lifecycle,materials.orEmpty().filterNotNull().map {
                    TabBean(it.tag, { MaterialListFragment.getInstanceByRole(it.items, itemClick) })
                })
            } else if (tabType == "背景") {
                val materials = api.getMaterialList("http://static.example/digital-human/digitalhuman-background.json")
                binding.viewPager.adapter = CommonPageAdapter(childFragmentManager, lifecycle,materials.orEmpty().filterNotNull().map {
                    // Background pages use getInstance with the background request code and the
                    // group's links rather than items.
                    TabBean(it.tag, { MaterialListFragment.getInstance(DigitalHumanActivity.REQ_BACKGROUND_IMAGE, it.links, itemClick) })
                })
            }
        }
    }
}
