/*
 * Item-binding base like PagingDataBindingAdapter, but it takes no data parameter, so the caller
 * must feed it pages with the Paging library's submitData. Each item inflates layoutId, gets the
 * lifecycle owner on its binding and is bound through onBind.
 */
package com.calvirix.architecture.widget.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.calvirix.architecture.extens.onClickNoAnim

abstract class PagingDataBindingAdapter2<T : Any, binding : ViewDataBinding>(
    private val lifecycleOwner: LifecycleOwner,
    @LayoutRes private val layoutId: Int,
    diffItemCallBack: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, BindingViewHolder<out binding>>(diffItemCallBack) {
    private var onItemClickListener: ((BindingViewHolder<out binding>, position: Int, item: T?) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder<out binding>,
        position: Int
    ) {
        // Null for placeholder positions, which onBind and the click listener must handle.
        val data = getItem(position)
        holder.binding.root.onClickNoAnim {
            // onItemClickListener is read only when the view is clicked, and it gets the position
            // and item captured at this bind.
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
        return BindingViewHolder(
            DataBindingUtil.bind<binding>(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )!!
        ).apply {
            // Lets LiveData in binding expressions follow the lifecycle owner.
            this.binding.lifecycleOwner = lifecycleOwner
        }
    }
    abstract fun onBind(holder: BindingViewHolder<out binding>, position: Int, item: T?)

    fun setOnItemClickListener(onItemClickListener: (BindingViewHolder<out binding>, position: Int, item: T?) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
