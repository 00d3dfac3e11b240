/*
 * Renders KeywordInfo items as cards in a RecyclerView, and ListAdapter diffs each submitted list
 * by id and then by equality so that only changed rows are rebound. Every bind works out the
 * status text, which buttons are visible and the fill-back fields from two inputs: the item's
 * status string and its fillBackList. Both buttons send the tapped item to the single optional
 * action callback. The status map and the date formatter are shared by every holder and are only
 * read during binding.
 */
package com.pribevia.haoying.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.bean.KeywordInfo
import com.pribevia.haoying.main.databinding.MainItemKeywordCardBinding
import com.calvirix.architecture.extens.onClick
import java.text.SimpleDateFormat

class KeywordListAdapter(var action: ((KeywordInfo) -> Unit)? = null) :
    ListAdapter<KeywordInfo, KeywordListAdapter.ItemViewHolder>(diffCallback) {

    companion object {
        /**
         * Lives in the companion, so one formatter serves every row of every adapter instance, and
         * it uses the device's default locale and time zone.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        /**
         * Rows with equal id count as the same item moving or changing, and KeywordInfo equality
         * then decides whether that row is rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<KeywordInfo>() {
            override fun areItemsTheSame(oldItem: KeywordInfo, newItem: KeywordInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: KeywordInfo, newItem: KeywordInfo): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * Maps status codes to display labels, and bind hides the status view for any status code that
     * is not a key here.
     */
    private val statusLabels = mapOf(
        "" to "全部",
        "APPLYING" to "待审核",
        "APPLY_SUCCESS" to "待发布",
        "PUBLISHING" to "发布中",
        "PUBLISHED" to "发布成功",
        "REJECTED" to "审核失败"
    )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = MainItemKeywordCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(
        private val binding: MainItemKeywordCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: KeywordInfo) {
            binding.keyword = item
            binding.tvKeyword.text = "关键词：${item.keyword}"
            // True when at least one fill-back entry exists, though only the first entry is ever
            // shown below.
            val isFillBack = item.fillBackList!!.isNotEmpty()
            val isApplySuccess = item.status == "APPLY_SUCCESS"
            // Both publishing states get the same fill-back suffix and the same fill-back fields.
            val isPublishing = item.status == "PUBLISHING" || item.status == "PUBLISHED"
            binding.tvPromotionTime.text = "推广时间： ${dateFormat.format(item.date)}"
            // For example, status APPLY_SUCCESS with an empty fillBackList shows its label plus
            // the pending suffix, while an unknown code hides the view entirely.
            if (item.status.isNotEmpty() && statusLabels.containsKey(item.status)) {
                binding.tvStatus.isVisible = true
                binding.tvStatus.text = statusLabels[item.status].toString()
                if (isApplySuccess || isPublishing) {
                    binding.tvStatus.append(if (isFillBack) "（已回填）" else "（待回填）")
                }
            } else {
                binding.tvStatus.isVisible = false
            }
            // The action button appears only for APPLY_SUCCESS, and the add button needs a
            // publishing state plus an existing entry, so PUBLISHED with one entry hides btnAction
            // and shows btnAddFillback.
            binding.btnAction.isVisible = isApplySuccess
            binding.btnAddFillback.isVisible = isPublishing && isFillBack
            if (isFillBack && (isApplySuccess || isPublishing)) {
                val fillBackInfo = item.fillBackList!!.first()
                binding.tvFbAccount.text = "账号选择： ${fillBackInfo.account}"
                binding.tvFbLink.text = "链接回填： ${fillBackInfo.link}"
            } else {
                // Clearing matters because holders are recycled and would otherwise keep the
                // previous item's account and link.
                binding.tvFbAccount.text = ""
                binding.tvFbLink.text = ""
            }
            listOf(binding.btnAction, binding.btnAddFillback).forEach {
                it.onClick {
                    action?.invoke(item)
                }
            }
            binding.btnAction.onClick {
                action?.invoke(item)
            }
            binding.btnAddFillback.onClick {
                action?.invoke(item)
            }

        }
    }
}
