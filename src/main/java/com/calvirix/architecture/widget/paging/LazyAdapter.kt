/*
 * A Lazy that builds a paging data-binding adapter the first time value is read and returns that
 * same instance afterwards. The lifecycle owner and the optional live data come from their
 * factories only at that first read. Each item bind is forwarded to bindBlock.
 */
package com.calvirix.architecture.widget.paging

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil

internal class LazyAdapter<T : Any, binding : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val diffItemCallBack: DiffUtil.ItemCallback<T>,
    private val dataFactory: (() -> LiveData<PagingData<T>>)? = null,
    private val lifecycleOwnerFactory: () -> LifecycleOwner,
    private val bindBlock: ((BindingViewHolder<out binding>, position: Int, item: T?) -> Unit)
) : Lazy<PagingDataBindingAdapter<T, binding>> {
    override val value: PagingDataBindingAdapter<T, binding>
        get() {
            adapter?.let { return it }
            val lifecycleOwner = lifecycleOwnerFactory()
            // With no dataFactory the adapter gets null data and attaches nothing, so paging data
            // must reach it some other way.
            val data= dataFactory?.invoke()
            return object : PagingDataBindingAdapter<T, binding>(
                lifecycleOwner,
                layoutId,
                diffItemCallBack,
                data
            ) {
                override fun onBind(
                    holder: BindingViewHolder<out binding>,
                    position: Int,
                    item: T?
                ) {
                    bindBlock.invoke(holder, position, item)
                }
            }.also { adapter = it }
        }
    private var adapter: PagingDataBindingAdapter<T, binding>? = null

    /**
     * True only after value has been read once.
     */
    override fun isInitialized() = adapter != null

}
