/*
 * Shows KeywordIncomeDetail records as wallet income rows. Submitted lists are diffed by id for
 * identity and by equals for content. bind formats the book name, amount, date and platform, and
 * picks a keyword or promo code label. One date formatter in the companion object is reused for
 * every row.
 */
package com.pribevia.haoying.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.bean.KeywordIncomeDetail
import com.pribevia.haoying.main.databinding.MainItemWalletRecordBinding
import java.text.SimpleDateFormat
import java.util.Locale

class WalletRecordAdapter : ListAdapter<KeywordIncomeDetail, WalletRecordAdapter.RecordViewHolder>(diffCallback) {

    class RecordViewHolder(
        private val binding: MainItemWalletRecordBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: KeywordIncomeDetail) {
            binding.apply {
                tvTitle.text = "名称：${item.extra.bookName}"
                // allIncome is divided by 100.0 and shown with two decimals, so a value of 1234
                // shows as 12.34元.
                tvAmount.text = "收益：%.2f元".format(item.allIncome/100.0)
                tvDate.text = "时间：${dateFormat.format(item.displayDate)}"
                tvPlatform.text = "平台：${item.platformName}"

                // Only the platform key "heiyanStory" gets the promo code label. Any other value,
                // including null, gets the keyword label.
                if (item.novelPlatorm == "heiyanStory"){
                    tvKeywords.text = "推广码：${item.keyword}"
                } else {
                    tvKeywords.text = "关键词：${item.keyword}"
                }
            }
        }
    }

    companion object {
        /**
         * A single formatter is shared by every bind call. It prints only year-month-day with the
         * Chinese locale, so times of day are dropped.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        private val diffCallback = object : DiffUtil.ItemCallback<KeywordIncomeDetail>() {
            override fun areItemsTheSame(oldItem: KeywordIncomeDetail, newItem: KeywordIncomeDetail): Boolean {
                // Records are identified by id, so an edited record with the same id updates in
                // place instead of being removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: KeywordIncomeDetail, newItem: KeywordIncomeDetail): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding = MainItemWalletRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
