/*
 * Base for list adapters that bind through data binding. convert unwraps the holder's binding and
 * passes it, with the row's layout position, to nonNullConvert, and skips rows whose binding is
 * null.
 */
package com.pribevia.haoying.main.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseQuickBindingAdapter<T, BD : ViewDataBinding>(@LayoutRes layoutId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<BD>>(layoutId) {

    override fun convert(holder: BaseDataBindingHolder<BD>, item: T) {
        holder.dataBinding?.let {
            nonNullConvert(holder.layoutPosition, it, item)
        }
    }

    abstract fun nonNullConvert(position: Int, binding: BD, item: T)
}
