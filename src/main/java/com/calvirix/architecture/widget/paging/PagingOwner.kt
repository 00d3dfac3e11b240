/*
 * Wraps a suspend loader of (page, pageSize) in a Paging 3 Pager and exposes the results both as
 * LiveData and as a Flow cached in the given scope. Whenever the Pager asks for a source, the
 * factory builds a new PagingSource that calls the loader with the page key and load size, then
 * stores itself in pagerSource.
 */
package com.calvirix.architecture.widget.paging

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.liveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * 分页拥有者
 */
class PagingOwner<V : Any> internal constructor(private val scope: CoroutineScope, internal val configEx: PagingConfigEx, internal val block: suspend (page: Int, pageSize: Int) -> List<V>) {
    /**
     * Holds the most recently built source, which each factory call replaces; it is null until the
     * Pager first asks for one.
     */
    var pagerSource: PagingSource<Int, V>? = null
        private set
    private val pagerLazy = lazy {
        Pager(config = configEx.config, pagingSourceFactory = { createPagerSource() })
    }
    val pager: Pager<Int, V> get() = pagerLazy.value
    /**
     * Reading pager here builds the lazy Pager during construction.
     */
    val liveData = pager.liveData
    val flow: Flow<PagingData<V>> = pager.flow.cachedIn(scope)

    private fun createPagerSource() = object : PagingSource<Int, V>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, V> {
            return try {
                // Pages start at the configured initial index; a null key means the initial load.
                val page = params.key ?: configEx.initialIndex
                val data = block(page, params.loadSize)
                LoadResult.Page(data, getPagePrevKey(page), getPageNextKey(page, data.size, params.loadSize, configEx))
            } catch (e: Exception) {
                e.printStackTrace()
                LoadResult.Error(e)
            }
        }

        // Derives the refresh key from the page nearest the anchor: a prevKey of 2 gives 3, or
        // failing that a nextKey of 4 gives 3.
        override fun getRefreshKey(state: PagingState<Int, V>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            }
        }
    }.also { pagerSource = it }
}
