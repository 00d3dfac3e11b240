/*
 * Shows NovelPlatformInfoBean entries as promotion rows in a RecyclerView. Lists given to the
 * ListAdapter are diffed with NovelInfoDiffCallback. onCreateViewHolder inflates the item binding.
 * onBindViewHolder hands the item and the constructor's onPromote callback to ViewHolder.bind,
 * which fills in the name, tag and icon and wires the clicks.
 */
package com.pribevia.haoying.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.bean.NovelPlatformInfoBean
import com.pribevia.haoying.main.databinding.MainItemShortVideoPromoteAppBinding
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.R

/**
 * 推广短视频APP列表适配器
 */
class ShortVideoPromoteAdapter(
    private val onPromote: (NovelPlatformInfoBean) -> Unit
) : ListAdapter<NovelPlatformInfoBean, ShortVideoPromoteAdapter.ViewHolder>(NovelInfoDiffCallback()) {

    class ViewHolder(
        private val binding: MainItemShortVideoPromoteAppBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(app: NovelPlatformInfoBean, onPromote: (NovelPlatformInfoBean) -> Unit) {
            binding.apply {
                tvAppName.text = app.name
                // The tag is set visible on every bind, so a recycled row always shows it whatever
                // state it held before.
                tvRecommendTag.visibility = View.VISIBLE

                // 使用 Glide 加载 APP 图标
                Glide.with(ivAppIcon.context)
                    .load(app.image)
                    .error(R.mipmap.common_logo)
                    .into(ivAppIcon)

                // 点击事件
                root.onClick { onPromote(app) }
                btnPromote.onClick { onPromote(app) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainItemShortVideoPromoteAppBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onPromote)
    }

    private class NovelInfoDiffCallback : DiffUtil.ItemCallback<NovelPlatformInfoBean>() {
        override fun areItemsTheSame(
            oldItem: NovelPlatformInfoBean,
            newItem: NovelPlatformInfoBean
        ): Boolean {
            // Rows are matched by name alone, so two entries with the same name count as one item
            // for move and change animations.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: NovelPlatformInfoBean,
            newItem: NovelPlatformInfoBean
        ): Boolean {
            // Content changes are found with the bean's equals; a difference causes the row to be
            // rebound.
            return oldItem == newItem
        }
    }
}
