/*
 * Shows short-drama entries as a list, each with a title, a tag line, a cover image and a promote
 * button that hands the entry to onPromote. ListAdapter diffs each submitted list on a background
 * thread using ShortDramaDiffCallback. onBindViewHolder then passes each item and the shared
 * callback to ViewHolder.bind.
 */
package com.pribevia.haoying.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.bean.NovelDetailBean
import com.pribevia.haoying.main.databinding.MainItemShortDramaBinding
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.R

class ShortDramaAdapter(
    private var onPromote: ((NovelDetailBean) -> Unit)? = null
) : ListAdapter<NovelDetailBean, ShortDramaAdapter.ViewHolder>(ShortDramaDiffCallback()) {

    class ViewHolder(private val binding: MainItemShortDramaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(drama: NovelDetailBean, onPromote: ((NovelDetailBean) -> Unit)?) {
            binding.tvDramaName.text = drama.title
            // attributes is inserted as it is, after a fixed label prefix.
            binding.tvTag.text = "标签： ${drama.attributes}"
            binding.btnPromote.onClick {
                onPromote?.invoke(drama)
            }
            // Loads the cover from drama.cover and shows the common logo when loading fails.
            Glide.with(binding.ivCover.context)
                .load(drama.cover)
                .error(R.mipmap.common_logo)
                .into(binding.ivCover)
        }
    }


    private class ShortDramaDiffCallback : DiffUtil.ItemCallback<NovelDetailBean>() {
        override fun areItemsTheSame(oldItem: NovelDetailBean, newItem: NovelDetailBean): Boolean {
            // The same id means the same entry, so a changed title is applied as an update rather
            // than a remove and insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NovelDetailBean, newItem: NovelDetailBean): Boolean {
            // Content equality relies on NovelDetailBean's equals; any difference rebinds the row.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainItemShortDramaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position),onPromote)
    }
}
