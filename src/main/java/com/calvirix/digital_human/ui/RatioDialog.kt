/*
 * Bottom dialog for choosing one of five RatioType sizes. Clicking a text view highlights its
 * matching container and reports the size through the callback passed to getInstance. The previous
 * size is stored in the arguments as a Serializable and is applied again when the view is built.
 */
package com.calvirix.digital_human.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.digital_human.bean.RatioType
import com.calvirix.digital_human.databinding.DigitalHumanDlgRatioBinding

class RatioDialog : BaseDialogFragment<DigitalHumanDlgRatioBinding>() {
    /**
     * Only getInstance sets this; if it stays null, choosing a size only updates the highlight.
     */
    private var callback: ((RatioType) -> Unit)? = null

    companion object {
        const val ARG_SER_RATIO = "ratio"

        fun getInstance(oldRatio: RatioType, callback: (RatioType) -> Unit): RatioDialog {
            val bundle = Bundle()
            bundle.putSerializable(ARG_SER_RATIO, oldRatio)
            val fragment = RatioDialog()
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Recomputes all five containers, so exactly one is selected for any of these sizes. The
     * callback runs even when the same size is chosen again.
     */
    private fun selectSize(size: RatioType) {
        with(binding) {
            llSize11.isSelected = size == RatioType.SIZE_1_1
            llSize169.isSelected = size == RatioType.SIZE_16_9
            llSize916.isSelected = size == RatioType.SIZE_9_16
            llSize43.isSelected = size == RatioType.SIZE_4_3
            llSize34.isSelected = size == RatioType.SIZE_3_4
        }
        callback?.invoke(size)
    }

    override fun initView() {
        with(binding) {
            tvSize43.onClick { selectSize(RatioType.SIZE_4_3) }
            tvSize34.onClick { selectSize(RatioType.SIZE_3_4) }
            tvSize916.onClick { selectSize(RatioType.SIZE_9_16) }
            tvSize169.onClick { selectSize(RatioType.SIZE_16_9) }
            tvSize11.onClick { selectSize(RatioType.SIZE_1_1) }

            // Restoring goes through selectSize, so the callback runs once with the old size
            // before any click. A missing or non-RatioType argument selects nothing.
            val type = arguments?.getSerializable(ARG_SER_RATIO) as? RatioType
            type?.let { selectSize(it) }
        }
    }

    override fun initData() {
    }

    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }
}
