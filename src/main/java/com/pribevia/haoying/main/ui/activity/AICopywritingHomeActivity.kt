/*
 * Shows AI copywriting categories in a two-column grid and opens the create screen for a tapped
 * category, passing its name. The view model's categories LiveData drives the screen: each
 * emission toggles the empty label, replaces the adapter's list and ends any pull-to-refresh. Both
 * the first load and each refresh gesture call loadCategories.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiCopywritingCategory
import com.pribevia.haoying.main.databinding.MainActivityAiCopywritingHomeBinding
import com.pribevia.haoying.main.databinding.MainItemAiCopywritingCategoryBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AICopywritingHomeViewModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.ui.BaseActivity

class AICopywritingHomeActivity : BaseActivity<MainActivityAiCopywritingHomeBinding>() {

    override fun getLayoutId() = R.layout.main_activity_ai_copywriting_home

    private val viewModel by viewModels<AICopywritingHomeViewModel>()

    /**
     * Built as a field, so the click lambda exists before initView attaches the adapter; the
     * tapped category's name is passed under the key categoryName.
     */
    private val categoryAdapter = CategoryAdapter { item ->
        toActivity(AICopywritingCreateActivity::class.java, bundleOf("categoryName" to item.name))
    }

    override fun initData() {
        attachBaseVMEvent(viewModel)
        // A null list counts as empty: the label shows and the grid is cleared rather than left
        // showing old rows.
        viewModel.categories.observe(this) { list ->
            binding.tvEmpty.isVisible = list.isNullOrEmpty()
            categoryAdapter.setCategories(list ?: emptyList())
            // Runs on every emission, including the first load when no refresh gesture is active.
            binding.refresh.finishRefresh()
        }
        viewModel.loadCategories()
    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("AI文案创作"))
        binding.titlebar.headerButtonLeft.onClick { finish() }
        binding.rvCategories.layoutManager = GridLayoutManager(this, 2)
        binding.rvCategories.adapter = categoryAdapter
        binding.refresh.setOnRefreshListener {
            viewModel.loadCategories()
        }
    }

    private class CategoryAdapter(
        private val onClick: (AiCopywritingCategory) -> Unit,
    ) : RecyclerView.Adapter<CategoryAdapter.VH>() {

        private var categories: List<AiCopywritingCategory> = emptyList()

        /**
         * Swaps in the new list reference and redraws every row, since no per-item diff is
         * computed.
         */
        fun setCategories(list: List<AiCopywritingCategory>) {
            categories = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = MainItemAiCopywritingCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Every row gets the same click callback and captures its own item in its listener.
            holder.bind(categories[position], onClick)
        }

        override fun getItemCount(): Int = categories.size

        class VH(private val binding: MainItemAiCopywritingCategoryBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(
                item: AiCopywritingCategory,
                onClick: (AiCopywritingCategory) -> Unit,
            ) {
                binding.tvName.text = item.name
                val url = item.iconUrl
                // Null, empty or whitespace-only URLs fall back to the placeholder icon.
                if (!url.isNullOrBlank()) {
                    Glide.with(binding.ivIcon).load(url).into(binding.ivIcon)
                } else {
                    // Clearing first cancels any load still pending from the item this recycled
                    // row showed before, so it cannot later overwrite the placeholder.
                    Glide.with(binding.ivIcon).clear(binding.ivIcon)
                    binding.ivIcon.setImageResource(R.drawable.main_ic_ai_copywriting_placeholder)
                }
                binding.root.setOnClickListener { onClick(item) }
            }
        }
    }
}
