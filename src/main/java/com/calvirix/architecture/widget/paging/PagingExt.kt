package com.calvirix.architecture.widget.paging

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.calvirix.architecture.widget.multiplestatus.IMultipleStatusLayout
import com.calvirix.architecture.widget.multiplestatus.IMultipleStatusView
import com.calvirix.architecture.widget.multiplestatus.IStatusClickableView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Paged data of this view model: [create] loads one page (numbered from [INITIAL_INDEX]) of at
 * most pageSize items. The owner is built on first use and caches its pages in viewModelScope.
 */
internal fun <V : Any> ViewModel.pagerDataOwner(
    config: PagingConfig = defaultPagingConfig,
    create: suspend (page: Int, pageSize: Int) -> List<V>
): LazyPagerOwner<V> = LazyPagerOwner(viewModelScope, PagingConfigEx(INITIAL_INDEX, config), create)

/** Feeds the owner's pages to this adapter while [lifecycleOwner] lives. */
fun <T : Any> PagingDataAdapter<T, *>.attachDataOwner(lifecycleOwner: LifecycleOwner, owner: PagingOwner<T>) {
    lifecycleOwner.lifecycleScope.launch {
        owner.flow.collectLatest { submitData(it) }
    }
}

fun <T : Any> PagingDataAdapter<T, *>.attachData(lifecycleOwner: LifecycleOwner, data: LiveData<PagingData<T>>) {
    data.observe(lifecycleOwner) { submitData(lifecycleOwner.lifecycle, it) }
}

/**
 * Pull-to-refresh reloads the adapter, and the first load's state shows in [multiStateView]:
 * loading, empty, error (a click on the error view retries) or the content once items exist.
 * Further pages load as the list scrolls, so the layout's own load-more is turned off.
 */
fun PagingDataAdapter<*, *>.bindViews(refresh: SmartRefreshLayout, multiStateView: IMultipleStatusLayout? = null) {
    val adapter = this
    refresh.setEnableLoadMore(false)
    refresh.setOnRefreshListener { adapter.refresh() }
    addLoadStateListener { states ->
        val state = states.refresh
        if (state !is LoadState.Loading) refresh.finishRefresh(state !is LoadState.Error)
        multiStateView ?: return@addLoadStateListener
        multiStateView.status = when {
            adapter.itemCount > 0 -> IMultipleStatusView.Status.Content
            state is LoadState.Loading -> IMultipleStatusView.Status.Loading
            state is LoadState.Error -> IMultipleStatusView.Status.Error
            else -> IMultipleStatusView.Status.Empty
        }
        if (multiStateView.status == IMultipleStatusView.Status.Error) {
            (multiStateView.getViewByStatus(IMultipleStatusView.Status.Error) as? IStatusClickableView)
                ?.setOnClickListener { adapter.refresh() }
        }
    }
}

/**
 * Items are the same when [keySelector] gives equal keys (or, without one, when they are equal);
 * contents are the same when the items are equal.
 */
fun <T : Any> diffItems(keySelector: ((T) -> Any?)? = null): DiffUtil.ItemCallback<T> =
    object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            if (keySelector == null) oldItem == newItem else keySelector(oldItem) == keySelector(newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

/** The page before [page], none before the first. */
internal fun getPagePrevKey(page: Int): Int? = if (page > INITIAL_INDEX) page - 1 else null

/**
 * The page after [page]; none once a load comes back short. A first load of several pages
 * (initialLoadSize > pageSize) moves the key past all of them.
 */
internal fun getPageNextKey(page: Int, dataSize: Int, loadSize: Int, configEx: PagingConfigEx): Int? =
    if (dataSize < loadSize || dataSize == 0) null
    else page + maxOf(1, loadSize / configEx.config.pageSize)
