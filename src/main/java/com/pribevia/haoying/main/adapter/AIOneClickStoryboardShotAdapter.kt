/*
 * Shows storyboard shots as numbered thumbnails, marks the one at selectedIndex, and shows a
 * delete icon when shotsEditable is true. A thumbnail comes from the local file path if there is
 * one, else from the remote URL, else from a loading drawable, and every image gets the same
 * crop-and-round transformation. When showThumb is false, any pending load is cancelled and the
 * image is cleared. All three flags are read only at bind time, so after changing one the caller
 * must refresh the rows.
 */
package com.pribevia.haoying.main.adapter

import android.graphics.Bitmap
import androidx.core.view.isVisible
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.pribevia.haoying.main.databinding.MainItemAiOneClickStoryboardShotBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calvirix.architecture.extens.dp

class AIOneClickStoryboardShotAdapter :
    BaseQuickBindingAdapter<OneClickStoryboardShot, MainItemAiOneClickStoryboardShotBinding>(
        R.layout.main_item_ai_one_click_storyboard_shot
    ) {

    var selectedIndex: Int = 0
    var shotsEditable: Boolean = false
    var showThumb: Boolean = true
    /**
     * Built on first use and then reused for every row, so the 6dp rounding is set up only once.
     */
    private val transformLazy = lazy {
        MultiTransformation(CenterCrop(), RoundedCorners(6.dp))
    }

    private fun getTransform(): MultiTransformation<Bitmap> {
        return transformLazy.value
    }

    override fun nonNullConvert(position: Int, binding: MainItemAiOneClickStoryboardShotBinding, item: OneClickStoryboardShot) {
        val isSelected = selectedIndex == position
        binding.root.isSelected = isSelected
        binding.flThumb.isSelected = isSelected
        // Labels count from 1: position 0 shows 镜头1.
        binding.tvShotName.text = "镜头${position + 1}"
        binding.ivDelete.isVisible = shotsEditable

        if (!showThumb) {
            // The request is cleared first so that an earlier load on this recycled view cannot
            // fill it after it has been emptied.
            Glide.with(context).clear(binding.ivThumb)
            binding.ivThumb.setImageDrawable(null)
            return
        }

        when {
            item.localThumbPath.isNotBlank() -> {
                Glide.with(context)
                    .load(item.localThumbPath)
                    .placeholder(R.drawable.main_ai_task_loading)
                    .transform(getTransform())
                    .into(binding.ivThumb)
            }

            item.thumbUrl.isNotBlank() -> {
                Glide.with(context)
                    .load(item.thumbUrl)
                    .placeholder(R.drawable.main_ai_task_loading)
                    .transform(getTransform())
                    .into(binding.ivThumb)
            }

            else -> {
                Glide.with(context)
                    .load(R.drawable.main_ai_task_loading)
                    .transform(getTransform())
                    .into(binding.ivThumb)
            }
        }
    }
}
