/*
 * Shows a bottom dialog for editing a caption's properties. getInstance puts the CaptionProperty
 * into the Bundle arguments and keeps the listener in a field. initView reads both and builds a
 * single style tab, backed by CaptionStyleFragment, inside a ViewPager that is bound to the tab
 * layout.
 */
package com.calvirix.digital_human.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.digital_human.R
import com.calvirix.digital_human.adapter.CommonPageAdapter
import com.calvirix.digital_human.bean.CaptionProperty
import com.calvirix.digital_human.bean.TabBean
import com.calvirix.digital_human.databinding.DigitalHumanDlgCaptionPropertyBinding
import com.calvirix.digital_human.widget.OnCaptionStyleListener

class CaptionPropertyDialog : BaseDialogFragment<DigitalHumanDlgCaptionPropertyBinding>() {

    /**
     * Kept in memory only, not in arguments, so it can be null after the dialog is recreated; the
     * tab then uses an empty listener.
     */
    private var captionStyleListener: OnCaptionStyleListener? = null

    override fun initView() {
        // If the arguments hold no CaptionProperty under "property", no tabs are set up.
        val captionProperty = arguments?.getSerializable("property") as? CaptionProperty ?: return

        binding.input.onClickNoAnim {
            KeyboardUtils.showSoftInput(activity)
        }

        val list = arrayListOf(
            TabBean("样式", {
                CaptionStyleFragment.getInstance(captionProperty.style, captionStyleListener ?: EmptyCaptionStyleListener())
            })
        )

        val adapter = CommonPageAdapter(childFragmentManager, lifecycle, list, false)
        binding.viewPager.adapter = adapter
        adapter.bindTabLayout(binding.tabLayout, binding.viewPager)
    }

    /**
     * The three slots are width, height and gravity: the dialog fills the parent's width, is 350dp
     * high in pixels, and sits at the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = SizeUtils.dp2px(350f)
        size[2] = Gravity.BOTTOM
    }

    override fun getStyle(): Int = R.style.digital_human_full_dialog

    companion object {
        fun getInstance(captionProperty: CaptionProperty,
            captionStyleListener: OnCaptionStyleListener): CaptionPropertyDialog {
            val args = Bundle().apply {
                putSerializable("property", captionProperty)
            }
            return CaptionPropertyDialog().apply {
                arguments = args
                this.captionStyleListener = captionStyleListener
            }
        }
    }

}
