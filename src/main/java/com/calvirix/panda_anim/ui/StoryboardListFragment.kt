/*
 * Lists one category's scenes and keeps the selection in sync through the activity-scoped
 * StoryboardViewModel, which it shares with SelectStoryboardDialog and the sibling tabs. Clicking
 * an item publishes its data as the selected scene. Every instance observes that value and clears
 * its own highlight when it no longer matches, so only the tab holding the selection keeps one.
 */
package com.calvirix.panda_anim.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.calvirix.common.ui.BaseFragment
import com.calvirix.panda_anim.adapter.OptionAdapter
import com.calvirix.panda_anim.bean.OptionItem
import com.calvirix.panda_anim.bean.Scene
import com.calvirix.panda_anim.databinding.PandaAnimFragStoryboardListBinding
import com.calvirix.panda_anim.vm.StoryboardViewModel

class StoryboardListFragment : BaseFragment<PandaAnimFragStoryboardListBinding>() {

    private val storyboardViewModel: StoryboardViewModel by activityViewModels()

    override fun initView() {
        // Without the serialized list the view is left empty and no observer is registered.
        val sceneList =
            (arguments?.getSerializable("sceneList") as? ArrayList<Scene>) ?: return

        val optionAdapter = OptionAdapter()
        optionAdapter.setList(sceneList.map {
            // Only title, cover and data are carried over, and data is the value the ViewModel
            // stores and the dialog converts.
            OptionItem("", it.title, it.cover, it.data)
        })

        optionAdapter.setOnItemClickListener {
            storyboardViewModel.selectedScene.value = it.data
        }
        binding.list.setAdapter(optionAdapter)

        storyboardViewModel.selectedScene.observe(this) { selectedScene ->
            // 当ViewModel的值被清除时，或者当前Fragment不是选中的那个时，取消选择
            if (selectedScene != optionAdapter.getSelectedItem()?.data) {
                optionAdapter.setSelectedIndex(-1)
            }
        }
    }

    companion object {
        /**
         * Scenes travel in the arguments Bundle under the key initView reads, so the list comes
         * back with the fragment's arguments.
         */
        fun getInstance(sceneList: ArrayList<Scene>): StoryboardListFragment {
            return StoryboardListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("sceneList", sceneList)
                }
            }
        }
    }
}
