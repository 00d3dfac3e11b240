/*
 * Base PagingDataAdapter that inflates one data-binding layout per item, ties each binding to a
 * lifecycle owner and hands item binding to subclasses through onBind. When live paging data is
 * passed in, it is attached at construction.
 */
package com.calvirix.architecture.widget.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.calvirix.architecture.extens.onClickNoAnim

abstract class PagingDataBindingAdapter<T : Any, binding : ViewDataBinding>(
    private val lifecycleOwner: LifecycleOwner,
    @LayoutRes private val layoutId: Int,
    diffItemCallBack: DiffUtil.ItemCallback<T>,
    data: LiveData<PagingData<T>>? = null
) : PagingDataAdapter<T, BindingViewHolder<out binding>>(diffItemCallBack) {

    init {
        if (data != null) {
            attachData(lifecycleOwner, data)
        }
    }

    private var onItemClickListener: ((BindingViewHolder<out binding>, position: Int, item: T?) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder<out binding>,
        position: Int
    ) {
        // getItem returns null for a placeholder position, so onBind and the click listener can
        // receive null.
        val data = getItem(position)
        holder.binding.root.onClickNoAnim {
            // The listener is read at click time, so one set after binding still applies, but
            // position and item are the values from this bind.
            onItemClickListener?.invoke(holder, position, data)
        }
        onBind(holder, position, data)
        //立即执行挂起的数据绑定
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<binding> {
        // viewType is ignored and every item uses layoutId. The !! throws if the layout is not a
        // data-binding layout, because bind then returns null.
        return BindingViewHolder(
            DataBindingUtil.bind<binding>(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )!!
        ).apply {
            // Lets LiveData in the layout's binding expressions follow the owner's lifecycle.
            this.binding.lifecycleOwner = lifecycleOwner
        }
    }

    abstract fun onBind(holder: BindingViewHolder<out binding>, position: Int, item: T?)

    fun setOnItemClickListener(onItemClickListener: (BindingViewHolder<out binding>, position: Int, item: T?) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
