/*
 * Shows a pull-to-refresh, paged list of distribution income records, and the close icon ends the
 * screen. initData calls setupList. setupList hooks the lazily built adapter to the refresh and
 * state views, sets it on the list, and feeds it from the view model's income data owner.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.DistributionIncomeDetailBean
import com.pribevia.haoying.main.databinding.MainActivityDistributionIncomeListBinding
import com.pribevia.haoying.main.databinding.MainItemDistributionBinding
import com.pribevia.haoying.main.vm.DistributionViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseActivity

class DistributionIncomeListActivity : BaseActivity<MainActivityDistributionIncomeListBinding>() {

    private val viewModel: DistributionViewModel by viewModels()

    /**
     * Built on first use inside setupList. Rows use the main_item_distribution layout, and
     * diffItems() supplies the item comparison.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<DistributionIncomeDetailBean, MainItemDistributionBinding>(
            this@DistributionIncomeListActivity,
            R.layout.main_item_distribution,
            diffItems()
        ) {
            override fun onBind(holder: BindingViewHolder<out MainItemDistributionBinding>, position: Int, item: DistributionIncomeDetailBean?) {
                // Making this activity the row binding's lifecycle owner lets LiveData used in the
                // row layout update the row. The item may be null, and then info is cleared.
                holder.binding.lifecycleOwner = this@DistributionIncomeListActivity
                holder.binding.info = item
            }
        }

    }

    private fun setupList() {
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        binding.rv.adapter = pageAdapter
        pageAdapter.attachDataOwner(this, viewModel.getIncomeDataOwner())
    }

    override fun getLayoutId(): Int = R.layout.main_activity_distribution_income_list

    override fun initData() {
        setupList()
    }

    override fun initView() {
        binding.ivClose.onClick {
            finish()
        }
    }
}
