/*
 * Base for BaseQuickAdapter lists whose holders carry data binding: convert unwraps the holder's
 * binding and passes it, with the layout position and the item, to nonNullConvert. Rows whose
 * binding is null are skipped silently.
 */
package com.calvirix.video_commentary.adapter

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseQuickBindingAdapter<T, BD : ViewDataBinding>(
    layoutId: Int
) : BaseQuickAdapter<T, BaseDataBindingHolder<BD>>(layoutId) {
    
    override fun convert(holder: BaseDataBindingHolder<BD>, item: T) {
        holder.dataBinding?.let {
            nonNullConvert(holder.layoutPosition, it, item)
        }
    }
    
    abstract fun nonNullConvert(position: Int, binding: BD, item: T)
}
