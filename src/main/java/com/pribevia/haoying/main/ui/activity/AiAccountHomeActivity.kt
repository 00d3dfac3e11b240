/*
 * Shows AI account categories from a view model in a two-column grid and opens the create screen
 * for the tapped category. The observer set up in initData shows or hides the empty hint, replaces
 * the adapter's items and ends the pull-to-refresh. It is registered before the first load, and
 * each pull-to-refresh reloads through the same path. The private adapter holds the current list
 * and passes each tapped item back to a click callback.
 */
package com.pribevia.haoying.main.ui.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiAccountCategoryItem
import com.pribevia.haoying.main.databinding.MainActivityAiAccountHomeBinding
import com.pribevia.haoying.main.databinding.MainItemAiAccountCategoryBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AiAccountHomeViewModel
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity

class AiAccountHomeActivity : BaseActivity<MainActivityAiAccountHomeBinding>() {

    override fun getLayoutId(): Int = R.layout.main_activity_ai_account_home

    private val viewModel: AiAccountHomeViewModel by viewModels()
    private val adapter: CategoryAdapter = CategoryAdapter {
        // Passes the category's name under the "category" key, so the create screen must read that
        // same key.
        toActivity(AiAccountCreateActivity::class.java, bundleOf("category" to it.name))
    }

    override fun initData() {
        attachBaseVMEvent(viewModel)

        viewModel.categories.observe(this) { list ->
            // The empty hint is shown only when there are no categories
            binding.tvEmpty.isVisible = list.isNullOrEmpty()
            // A null list becomes empty, so the grid clears instead of keeping the previous items.
            adapter.setItems(list.orEmpty())
            // Runs on every result, so the refresh spinner stops whether the load came from the
            // first call or from a pull.
            binding.refresh.finishRefresh()
        }
        viewModel.loadCategories()
    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("AI账号搭建"))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        binding.rvCategories.layoutManager = GridLayoutManager(this, 2)
        binding.rvCategories.adapter = adapter

        binding.refresh.setOnRefreshListener {
            viewModel.loadCategories()
        }
    }

    private class CategoryAdapter(
        private val onClick: (AiAccountCategoryItem) -> Unit
    ) : RecyclerView.Adapter<CategoryAdapter.VH>() {

        /**
         * Starts empty, so getItemCount is 0 until the first result arrives; setItems replaces it
         * wholesale.
         */
        private var items: List<AiAccountCategoryItem> = emptyList()

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(list: List<AiAccountCategoryItem>) {
            items = list
            // Whole-list refresh, so every visible cell rebinds even when only a few items
            // changed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = MainItemAiAccountCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(items[position], onClick)
        }

        override fun getItemCount(): Int = items.size

        class VH(private val binding: MainItemAiAccountCategoryBinding) :
            RecyclerView.ViewHolder(binding.root) {
            @SuppressLint("SetTextI18n")
            fun bind(item: AiAccountCategoryItem, onClick: (AiAccountCategoryItem) -> Unit) {
                binding.tvName.text = item.name
                // The listener is set again on every bind, so a recycled holder reports the item
                // it currently shows.
                binding.root.onClick { onClick(item) }
            }
        }
    }
}
