/*
 * Shows grant cards in a ListAdapter, which diffs submitted lists by grantId and by equals on
 * contents. Each card gives its platform, keywords and status. The action callback gets the item
 * plus a flag: true for a tap on the card, false for the add-keyword button.
 */
package com.pribevia.haoying.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.bean.GrantInfo
import com.pribevia.haoying.main.databinding.MainItemPromoteCardBinding
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.R

class GrantListAdapter(
    var action: ((GrantInfo, isEdit: Boolean) -> Unit)? = null
) : ListAdapter<GrantInfo, GrantListAdapter.GrantViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Statuses missing from this map hide the status label.
         */
        private val STATUS_LABELS = mapOf(
            "APPLYING" to "申请中",
            "APPLY_SUCCESS" to "申请成功",
            "PUBLISHED" to "已发布"
        )

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GrantInfo>() {
            // Items with the same grantId count as one item, so a change in fields rebinds it in
            // place and is not treated as a remove and an insert.
            override fun areItemsTheSame(oldItem: GrantInfo, newItem: GrantInfo): Boolean =
                oldItem.grantId == newItem.grantId

            override fun areContentsTheSame(oldItem: GrantInfo, newItem: GrantInfo): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: GrantViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GrantViewHolder {
        val binding = MainItemPromoteCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GrantViewHolder(binding)
    }

    inner class GrantViewHolder(private val binding: MainItemPromoteCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GrantInfo) {
            binding.promotion = item
            binding.tvPromotionTime.text = "推广时间： " + item.createTime
            binding.tvNovelName.text =
                "名称： " + item.novelTitle + " · " + item.novelPlatformName
            // Requires novelPlatformName to be non-null. When it contains a fixed substring,
            // keywords are labelled as promotion codes, otherwise as keywords. An empty list shows
            // a placeholder, and ["a","b"] shows "a,b".
            if (item.novelPlatformName!!.contains("黑岩")) {
                if (item.keywords.isEmpty()) {
                    binding.tvKeyword.text = "推广码：" + "暂无"
                } else {
                    binding.tvKeyword.text =
                        "推广码：" + item.keywords.joinToString(",")
                }
            } else {
                if (item.keywords.isEmpty()) {
                    binding.tvKeyword.text = "关键词：" + "暂无"
                } else {
                    binding.tvKeyword.text =
                        "关键词：" + item.keywords.joinToString(",")
                }
            }
            if (STATUS_LABELS.containsKey(item.status)) {
                binding.tvStatus.text = STATUS_LABELS[item.status]
                binding.tvStatus.visibility = View.VISIBLE
            } else {
                binding.tvStatus.visibility = View.GONE
            }
            // The generic action button is always hidden.
            binding.btnAction.visibility = View.GONE
            // For one fixed platform id the add-keyword button is hidden.
            binding.btnAddKeyword.visibility = if (item.novelPlatform == "heiyanStory") View.GONE else View.VISIBLE
            binding.btnAddKeyword.onClick {
                action?.invoke(item, false)
            }
            // A failed cover load falls back to the common logo.
            Glide.with(binding.root).load(item.novelCover)
                .error(R.mipmap.common_logo).into(binding.ivBookCover)
            binding.root.onClick {
                action?.invoke(item, true)
            }
        }
    }
}
