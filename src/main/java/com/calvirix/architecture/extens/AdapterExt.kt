/*
 * Binds an observable list to a BaseQuickAdapter so that every change to the list triggers a full
 * redraw. The callback holds the adapter only weakly and unregisters itself from the list at the
 * first change after the adapter is gone.
 */
package com.calvirix.architecture.extens

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.ref.WeakReference

/**
 * Makes [list] the data of [adapter] and redraws the adapter whenever the list changes. Every change
 * redraws the whole list, which keeps header, footer and empty-view positions right.
 */
fun <T> bindList(adapter: BaseQuickAdapter<T, *>, list: ObservableArrayList<T>) = adapter.run {
    // The check is by identity, so setNewInstance is skipped only when the adapter already holds
    // this exact list instance; an equal but different list still replaces the data.
    if (data !== list) setNewInstance(list)
    // The list may outlive the adapter, so the callback must not keep the adapter alive.
    val adapterRef = WeakReference(this)
    list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        private fun refresh(sender: ObservableList<T>) {
            val target = adapterRef.get()
            // Once the adapter is collected, the callback is removed on the next change, not
            // before. Each bindList call registers another callback.
            if (target == null) sender.removeOnListChangedCallback(this) else target.notifyDataSetChanged()
        }

        override fun onChanged(sender: ObservableList<T>) = refresh(sender)

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            refresh(sender)

        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            refresh(sender)

        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) =
            refresh(sender)

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            refresh(sender)
    })
}
