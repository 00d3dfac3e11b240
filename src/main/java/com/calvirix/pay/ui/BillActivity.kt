/*
 * Shows a paged, refreshable list of bill items supplied by WalletViewModel.resultPageData.
 * initData hands one lazily built adapter to the refresh and status layouts and to the
 * RecyclerView, and makes the back view close the screen.
 */
package com.calvirix.pay.ui

import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseActivity
import com.calvirix.pay.R
import com.calvirix.pay.bean.BillItem
import com.calvirix.pay.databinding.PayActivityBillBinding
import com.calvirix.pay.databinding.PayItemBillBinding
import com.calvirix.pay.vm.WalletViewModel

class BillActivity : BaseActivity<PayActivityBillBinding>() {

    val viewModel = WalletViewModel()

    override fun getLayoutId(): Int = R.layout.pay_activity_bill

    override fun initView() {}

    override fun initData() {
        getPageAdapter().bindViews(binding.refresh, binding.msLayout)
        binding.rv.adapter = getPageAdapter()
        binding.back.onClickNoAnim { finish() }
    }

    private fun getPageAdapter(): PagingDataBindingAdapter<BillItem, PayItemBillBinding> {
        return pageAdapterLazy.value
    }

    /**
     * The lazy delegate makes both getPageAdapter calls in initData return one shared adapter
     * instance, built on first access.
     */
    private val pageAdapterLazy = lazy {
        object : PagingDataBindingAdapter<BillItem, PayItemBillBinding>(
            this,
            R.layout.pay_item_bill,
            diffItems({ it.item_id.orEmpty() }),
            viewModel.resultPageData
        ) {
            override fun onBind(
                holder: BindingViewHolder<out PayItemBillBinding>,
                position: Int,
                item: BillItem?
            ) {
                holder.binding.apply {
                    // A lifecycle owner lets LiveData bound in the row layout update while the
                    // activity is active.
                    lifecycleOwner = this@BillActivity
                    this.item = item
                }
            }

        }
    }
}
