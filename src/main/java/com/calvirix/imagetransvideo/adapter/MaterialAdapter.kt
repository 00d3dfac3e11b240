/*
 * Shows materials as list rows with a title and a Glide-loaded image. A tap hands the whole tapped
 * item to a callback the caller sets. The base adapter's click listener is registered once in
 * init, finds the item by position and forwards it.
 */
package com.calvirix.imagetransvideo.adapter

import com.bumptech.glide.Glide
import com.calvirix.imagetransvideo.R
import com.calvirix.imagetransvideo.bean.ResponseMaterial
import com.calvirix.imagetransvideo.databinding.Image2videoItemMaterialBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

/*
* 素材
* */
class MaterialAdapter : BaseQuickBindingAdapter<ResponseMaterial, Image2videoItemMaterialBinding>(R.layout.image2video_item_material) {

    // Getter renamed on the JVM so it does not clash with the base adapter's getOnItemClickListener()
    @get:JvmName("getOnItemClickListener_2")
    var onItemClickListener: ((ResponseMaterial) -> Unit)? = null

    init {
        // The callback is read on each tap, so it can be set after construction. While it is null,
        // taps are ignored.
        setOnItemClickListener { _, _, position ->
            val data = getItem(position)
            onItemClickListener?.invoke(data)
        }
    }

    override fun nonNullConvert(
        position: Int,
        binding: Image2videoItemMaterialBinding,
        item: ResponseMaterial
    ) {
        binding.text.text = item.title
        // Glide is bound to the row's own ImageView.
        Glide.with(binding.image).load(item.image).into(binding.image)
    }

}
