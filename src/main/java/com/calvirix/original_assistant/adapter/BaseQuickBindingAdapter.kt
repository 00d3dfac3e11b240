/*
 * Base for list adapters whose rows use data binding: convert takes the holder's binding and
 * passes it to the subclass's nonNullConvert, along with the row's layout position and item.
 */
package com.calvirix.original_assistant.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseQuickBindingAdapter<T, BD : ViewDataBinding>(layoutId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<BD>>(layoutId) {

    override fun convert(holder: BaseDataBindingHolder<BD>, item: T) {
        // Rows whose holder has no binding are skipped, so nonNullConvert never receives a null
        // binding.
        holder.dataBinding?.also {
            nonNullConvert(holder.layoutPosition, it, item)
        }
    }

    abstract fun nonNullConvert(position: Int, binding: BD, item: T)
}
