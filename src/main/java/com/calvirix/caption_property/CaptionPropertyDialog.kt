/*
 * Shows caption properties in a dialog pinned to the bottom of the screen, paged by tabs.
 * getInstance puts the CaptionProperty in the arguments under "property" and the listener in a
 * field. initView then reads the property back and builds a single tab whose page is a
 * CaptionStyleFragment given the style and that listener. Tapping the input view asks for the soft
 * keyboard.
 */
package com.calvirix.caption_property

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.caption_property.databinding.CaptionPropertyDlgCaptionPropertyBinding
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.ui.CommonPageAdapter
import com.calvirix.ui.bean.TabBean

/*
 * 属性弹框
 */
class CaptionPropertyDialog : BaseDialogFragment<CaptionPropertyDlgCaptionPropertyBinding>() {
    /**
     * Held only in this field, not in the arguments; a dialog the system recreates gets it again
     * from its host.
     */
    internal var styleListener: OnCaptionStyleListener? = null

    companion object {
        fun getInstance(captionProperty: CaptionProperty, captionStyleListener: OnCaptionStyleListener): CaptionPropertyDialog {
            val bundle = Bundle()
            bundle.putSerializable("property", captionProperty)
            val inst = CaptionPropertyDialog()
            inst.arguments = bundle
            inst.styleListener = captionStyleListener
            return inst
        }
    }

    override fun initView() {
        // Without a readable property the method returns before any tab or pager is set up, so
        // both stay empty.
        val property = arguments?.getSerializable("property") as? CaptionProperty ?: return
        binding.input.onClickNoAnim {
            KeyboardUtils.showSoftInput(activity)
        }

        val list = arrayListOf(
            TabBean("样式", { CaptionStyleFragment.getInstance(property.style, styleListener ?: EmptyCaptionStyleListener()) }),
        )
        val adapter = CommonPageAdapter(
            childFragmentManager,
            lifecycle,
            list,
            false
        )
        binding.viewPager.adapter = adapter
        adapter.bindTabLayout(binding.tabLayout, binding.viewPager)
    }

    /**
     * Writes full width, a height of 350 dp and bottom gravity into the three slots.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = SizeUtils.dp2px(350f)
        size[2] = Gravity.BOTTOM
    }

    override fun getStyle() = R.style.caption_property_full_dialog
}
