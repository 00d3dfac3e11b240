/*
 * Lists tips by title. A tap passes only the tapped tip's content string to a callback the caller
 * sets, not the title or the Tip itself. Click handling is wired once in init through the base
 * adapter's listener, which finds the tip by position.
 */
package com.calvirix.imagetransvideo.adapter

import com.calvirix.imagetransvideo.R
import com.calvirix.imagetransvideo.bean.Tip
import com.calvirix.imagetransvideo.databinding.Image2videoItemTipBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

/*
* 所有操作的tip
* */
class TipAdapter : BaseQuickBindingAdapter<Tip, Image2videoItemTipBinding>(R.layout.image2video_item_tip) {

    // Getter renamed on the JVM so it does not clash with the base adapter's getOnItemClickListener()
    @get:JvmName("getOnItemClickListener_2")
    var onItemClickListener: ((String) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            val data = getItem(position)
            onItemClickListener?.invoke(data.content)
        }
    }

    /**
     * Only the title is shown, so content reaches the callback without being displayed.
     */
    override fun nonNullConvert(position: Int, binding: Image2videoItemTipBinding, item: Tip) {
        binding.text.text = item.title
    }


}
