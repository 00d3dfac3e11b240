/*
 * Shows picked videos and, when withAdd is set, a null row drawn as an add button. A click on the
 * last row asks for more videos when withAdd is set. Any other click reports the item's video
 * path, or an empty string. Each add and remove override runs the base change first, then reports
 * the number of real videos.
 */
package com.calvirix.high_burning_cutting.adaptedr

import android.view.View
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.high_burning_cutting.R
import com.calvirix.high_burning_cutting.bean.SelectedVideoItem
import com.calvirix.high_burning_cutting.databinding.HighBurningItemVideoBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter
import java.util.Locale

class SelectedVideoAdapter(
    private val withAdd: Boolean = true
) : BaseQuickBindingAdapter<SelectedVideoItem?, HighBurningItemVideoBinding>(
    R.layout.high_burning_item_video
) {

    var onAddImageClickListener: (() -> Unit)? = null
    var onVideoClickListener: ((String) -> Unit)? = null
    var onCountChangedListener: ((Int) -> Unit)? = null

    init {
        if (withAdd) {
            // onCountChangedListener is still null when this runs, so this add reports no count.
            addData(null)
        }
        setOnItemClickListener { _, _, i ->
            if (withAdd && i == data.lastIndex) {
                onAddImageClickListener?.invoke()
            } else {
                onVideoClickListener?.invoke(
                    getItem(i)?.video ?: ""
                )
            }
        }
    }


    override fun removeAt(position: Int) {
        super.removeAt(position)
        // With the add row and three videos, itemCount is 4 and 3 is reported.
        onCountChangedListener?.invoke(itemCount - getAddOffset())
    }

    override fun nonNullConvert(
        position: Int,
        binding: HighBurningItemVideoBinding,
        item: SelectedVideoItem?
    ) {
        // A null item is the add row, so it shows the add icon and hides the cover and mask.
        if (item == null) {
            binding.videoName.text = null
            binding.index.text = null
            binding.add.visibility = View.VISIBLE
            binding.mask.visibility = View.GONE
            binding.cover.visibility = View.GONE
        } else {
            binding.videoName.text = item.videoName
            // The number shown is the position plus one when withAdd is set, or the position
            // itself when it is not.
            binding.index.text = "%d".format(
                Locale.getDefault(),
                position + getAddOffset()
            )
            binding.cover.visibility = View.VISIBLE
            binding.add.visibility = View.GONE
            binding.mask.visibility = View.VISIBLE
            Glide.with(binding.cover)
                .load(item.cover)
                .into(binding.cover)
        }


        // Removes the row that currently holds this item.
        binding.delete.onClickNoAnim {
            // The position is looked up when the click happens, because the bound position can
            // shift after earlier removals; -1 means the item is already gone.
            val current = data.indexOf(item)
            if (current >= 0) {
                removeAt(current)
            }
        }
    }

    override fun remove(data: SelectedVideoItem?) {
        super.remove(data)
        onCountChangedListener?.invoke(itemCount - getAddOffset())
    }

    override fun addData(data: SelectedVideoItem?) {
        super.addData(data)
        onCountChangedListener?.invoke(itemCount - getAddOffset())
    }

    override fun addData(position: Int, data: SelectedVideoItem?) {
        super.addData(position, data)
        onCountChangedListener?.invoke(itemCount - getAddOffset())
    }

    override fun addData(position: Int, newData: Collection<SelectedVideoItem?>) {
        super.addData(position, newData)
        onCountChangedListener?.invoke(itemCount - getAddOffset())
    }

    override fun addData(newData: Collection<SelectedVideoItem?>) {
        super.addData(newData)
        onCountChangedListener?.invoke(itemCount - getAddOffset())
    }

    /**
     * Counts the add row so that it can be left out of the reported video count.
     */
    private fun getAddOffset(): Int {
        return if (withAdd) 1 else 0
    }
}
