/*
 * Shows NovelDetailBean entries as book cards with a title, an attributes label and a cover loaded
 * through Glide, and hands the tapped book to the optional onPromote callback. ListAdapter diffs
 * each new list by id and then by equality, so unchanged books are not rebound.
 */
package com.pribevia.haoying.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.bean.NovelDetailBean
import com.pribevia.haoying.main.databinding.MainItemStoryBookBinding
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.R

class NovelListAdapter(private var onPromote: ((NovelDetailBean) -> Unit)? = null) :
    ListAdapter<NovelDetailBean, NovelListAdapter.ViewHolder>(NovelDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainItemStoryBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onPromote)
    }

    /**
     * The holder is nested rather than inner, so the adapter passes the callback into every bind
     * instead of the holder reading it from the adapter.
     */
    class ViewHolder(private val binding: MainItemStoryBookBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(book: NovelDetailBean, onPromote: ((NovelDetailBean) -> Unit)?) {
            binding.tvBookName.text = book.title
            binding.tvCategory.text = "标签： ${book.attributes}"

            // The listener is set again on every bind, so a recycled holder always promotes the
            // book it currently shows.
            binding.btnPromote.onClick {
                onPromote?.invoke(book)
            }
            // A failed cover load falls back to the common logo, which keeps recycled rows from
            // showing the previous book's image.
            Glide.with(binding.ivCover.context)
                .load(book.cover)
                .error(R.mipmap.common_logo)
                .into(binding.ivCover)
        }
    }

    /**
     * Uses id for identity and whole-object equality to decide whether the row content changed.
     */
    private class NovelDiffCallback : DiffUtil.ItemCallback<NovelDetailBean>() {
        override fun areItemsTheSame(oldItem: NovelDetailBean, newItem: NovelDetailBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NovelDetailBean, newItem: NovelDetailBean): Boolean {
            return oldItem == newItem
        }
    }
}
