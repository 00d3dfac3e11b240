/*
 * Holds a data binding object and uses its root view as the RecyclerView item view.
 */
package com.calvirix.architecture.widget.paging

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T : ViewDataBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root)
