/*
 * Lists NovelPlatformInfoBean entries as cards showing each platform's name, two settlement
 * strings and an icon loaded by Glide, and the promote button passes the platform to the optional
 * onPromote callback. ListAdapter diffs each new list by platform code, then by equality, to
 * rebind only rows that changed.
 */
package com.pribevia.haoying.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.bean.NovelPlatformInfoBean
import com.pribevia.haoying.main.databinding.MainItemNovelPlatformBinding
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.R

class NovelPlatformAdapter(
    private var onPromote: ((NovelPlatformInfoBean) -> Unit)? = null
) : ListAdapter<NovelPlatformInfoBean, NovelPlatformAdapter.ViewHolder>(NovelPlatformDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainItemNovelPlatformBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onPromote)
    }

    /**
     * A nested holder that receives the callback on every bind instead of keeping a reference to
     * the adapter.
     */
    class ViewHolder(private val binding: MainItemNovelPlatformBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(platform: NovelPlatformInfoBean, onPromote: ((NovelPlatformInfoBean) -> Unit)?) {
            binding.tvPlatformName.text = platform.name
            // Both views show the settlement fields exactly as the bean holds them, with no
            // formatting: settlementIncome goes to tvPrice and settlementType goes to tvRevenue.
            binding.tvPrice.text = platform.settlementIncome
            binding.tvRevenue.text = platform.settlementType
            // The listener is replaced on every bind, so the click always reports the platform
            // currently bound to this holder.
            binding.btnPromote.onClick {
                onPromote?.invoke(platform)
            }
            // Loads the icon into the row, and a failed load shows the common logo instead.
            Glide.with(binding.ivIcon.context)
                .load(platform.image)
                .error(R.mipmap.common_logo)
                .into(binding.ivIcon)
        }
    }

    /**
     * Platforms are matched by code, so two entries that share a code are treated as the same row
     * and only equality decides whether it is rebound.
     */
    private class NovelPlatformDiffCallback : DiffUtil.ItemCallback<NovelPlatformInfoBean>() {
        override fun areItemsTheSame(oldItem: NovelPlatformInfoBean, newItem: NovelPlatformInfoBean): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: NovelPlatformInfoBean, newItem: NovelPlatformInfoBean): Boolean {
            return oldItem == newItem
        }
    }
}
