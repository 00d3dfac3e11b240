/*
 * Bottom dialog that puts the free seconds and the per-second price into one description line.
 * Both values are passed as ints through the arguments.
 */
package com.calvirix.digital_human.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.digital_human.databinding.DigitalHumanDlgPriceDescriptionBinding
import java.util.Locale

/**
 * @Description: 价格说明弹窗
 */
class PriceDescriptionDialog : BaseDialogFragment<DigitalHumanDlgPriceDescriptionBinding>() {

    companion object {
        const val ARG_INT_PRICE_PER_SECOND = "pricePerSecond"
        const val ARG_INT_FREE_SECONDS_PER_USER = "freeSecondsPerUser"

        fun getInstance(price: Int, freeCount: Int): PriceDescriptionDialog {
            val bundle = Bundle()
            bundle.putInt(ARG_INT_PRICE_PER_SECOND, price)
            bundle.putInt(ARG_INT_FREE_SECONDS_PER_USER, freeCount)
            val fragment = PriceDescriptionDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // getInstance always stores both keys, so the defaults of 5 and 60 apply only when the
        // dialog is created without those keys.
        val pricePerSecond = arguments?.getInt(ARG_INT_PRICE_PER_SECOND,5)
        val freeSecondsPerUser = arguments?.getInt(ARG_INT_FREE_SECONDS_PER_USER, 60)

        // Free seconds fill the first %d and the price fills the second. With the defaults, the
        // text states 60 free seconds, then 5 points per second.
        binding.description.text = String.format(
            Locale.getDefault(),
            "每个用户终身可免费制作%d秒视频，超出按%d积分/秒计费(限时优惠价)，不足1秒按1秒计算。",
            freeSecondsPerUser,
            pricePerSecond
        )
    }

    /**
     * Fills the base class's size array with full width, content height and bottom gravity.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }
}
