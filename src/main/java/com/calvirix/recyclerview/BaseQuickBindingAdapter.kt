/*
 * A list adapter base that unwraps each data-binding holder and gives subclasses a non-null
 * binding together with the item's position.
 */
package com.calvirix.recyclerview

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseQuickBindingAdapter<T, BD : ViewDataBinding> : BaseQuickAdapter<T, BaseDataBindingHolder<BD>> {

    constructor(layoutId: Int) : super(layoutId)

    override fun convert(holder: BaseDataBindingHolder<BD>, item: T) {
        // When the holder has no binding, the item is skipped and nothing is drawn for it.
        holder.dataBinding?.let {
            nonNullConvert(holder.layoutPosition, it, item)
        }
    }

    abstract fun nonNullConvert(position: Int, binding: BD, item: T)
}
