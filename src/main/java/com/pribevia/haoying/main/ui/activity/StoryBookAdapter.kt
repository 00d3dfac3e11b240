/*
 * Binds each paged novel item into a list row showing its title, a tag line built from its
 * attributes, its cover image, and a promote button that opens StoryPromoteTaskActivity with the
 * item. StoryPlatformDetailActivity creates it and passes itself, the row layout, the diff
 * callback and the view model's paging LiveData on to PagingDataBindingAdapter.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import com.pribevia.haoying.main.bean.NovelDetailBean
import com.pribevia.haoying.main.databinding.MainItemStoryBookBinding
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.common.R

class StoryBookAdapter(
    private val activity: StoryPlatformDetailActivity,
    itemLayout: Int,
    diffCallback: DiffUtil.ItemCallback<NovelDetailBean>,
    pagingData: LiveData<PagingData<NovelDetailBean>>,
) :
    PagingDataBindingAdapter<NovelDetailBean, MainItemStoryBookBinding>(activity, itemLayout, diffCallback,pagingData) {

    override fun onBind(
        holder: BindingViewHolder<out MainItemStoryBookBinding>,
        position: Int,
        item: NovelDetailBean?
    ) {
        // The item can be null, so each text falls back to an empty string and a click on a null
        // row does nothing.
        val binding = holder.binding
        binding.tvBookName.text = item?.title ?: ""
        binding.tvCategory.text = item?.let { "标签： "+it.attributes } ?: ""
        binding.btnPromote.onClick {
            item?.let {
                activity.toActivity(
                    StoryPromoteTaskActivity::class.java,
                    bundleOf("bookDetail" to it)
                )
            }
        }
        // Cover loads through Glide into the row's image view, and a failed load shows the common
        // logo.
        Glide.with(binding.ivCover.context)
            .load(item?.cover)
            .error(R.mipmap.common_logo)
            .into(binding.ivCover)
    }
}
