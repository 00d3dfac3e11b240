package com.calvirix.architecture.extens

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Makes [list] the data of [adapter] and redraws the adapter whenever the list changes. Every change
 * redraws the whole list, which keeps header, footer and empty-view positions right.
 */
fun <T> bindList(adapter: BaseQuickAdapter<T, *>, list: ObservableArrayList<T>) = adapter.run {
    if (data !== list) setNewInstance(list)
    list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyDataSetChanged()

        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyDataSetChanged()

        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) =
            notifyDataSetChanged()

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyDataSetChanged()
    })
}
