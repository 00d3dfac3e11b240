/*
 * Shows a bottom-anchored dialog with one tab per scene category and turns the chosen scene into a
 * SceneTemplate for the caller. The tab fragments write the user's choice into an activity-scoped
 * StoryboardViewModel, and this dialog reads it when confirm is pressed. The conversion runs in a
 * coroutine behind a loading indicator. The callback supplied through getInstance fires only on
 * success, and the dialog closes in every case.
 */
package com.calvirix.panda_anim.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.panda_anim.bean.SceneTemplate
import com.calvirix.panda_anim.cDNApi
import com.calvirix.panda_anim.databinding.PandaAnimDlgSelectStoryboardBinding
import com.calvirix.panda_anim.utils.SceneTemplateUtil
import com.calvirix.panda_anim.vm.StoryboardViewModel
import com.calvirix.ui.CommonPageAdapter
import com.calvirix.ui.bean.TabBean
import kotlinx.coroutines.launch

class SelectStoryboardDialog : BaseDialogFragment<PandaAnimDlgSelectStoryboardBinding>() {

    private val storyboardViewModel: StoryboardViewModel by activityViewModels()

    /**
     * Invoked at most once per confirm, and only with a non-null template.
     */
    internal var onSceneSelected: ((SceneTemplate) -> Unit)? = null

    override fun initView() {
        binding.cancel.onClickNoAnim {
            dismissAllowingStateLoss()
        }
        binding.confirm.onClickNoAnim {
            onConfirmClicked()
        }
        cDNApi {
            val storyboardList = getAnimSceneList()

            // Each category becomes one tab titled by its type; fragmentGen defers building the
            // StoryboardListFragment until the pager asks for that page.
            val tabList = storyboardList.map { sb ->
                TabBean(
                    name = sb.type,
                    fragmentGen = {
                        StoryboardListFragment.getInstance(sb.list)
                    }
                )
            }

            val adapter = CommonPageAdapter(childFragmentManager, lifecycle, tabList)
            binding.viewPager.setAdapter(adapter)
        }
    }

    private fun onConfirmClicked() {
        val selected = storyboardViewModel.selectedScene.value
        // With no selection there is nothing to convert, so confirm behaves like cancel.
        if (selected == null) {
            dismissAllowingStateLoss()
            return
        }

        setLoadingDialog(true)

        lifecycleScope.launch {
            val template = SceneTemplateUtil.convertUrl2Template(selected)
            // The indicator is hidden before branching so it is cleared whether conversion
            // succeeds or fails.
            setLoadingDialog(false)

            if (template != null) {
                onSceneSelected?.invoke(template)
            } else {
                ToastUtils.showLong("场景解析失败")
            }

            // The dialog is dismissed after both outcomes, so a failed parse shows the toast and
            // still closes.
            this@SelectStoryboardDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * The values written make the dialog full width, as tall as its content, and pinned to the
     * bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    companion object {
        fun getInstance(callback: (SceneTemplate) -> Unit): SelectStoryboardDialog {
            return SelectStoryboardDialog().apply {
                onSceneSelected = callback
            }
        }
    }

}
