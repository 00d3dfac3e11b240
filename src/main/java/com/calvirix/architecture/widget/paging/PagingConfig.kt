/*
 * Shared paging defaults: the first page index is 1 and pages hold 20 items.
 */
package com.calvirix.architecture.widget.paging

import androidx.paging.PagingConfig

internal const val INITIAL_INDEX = 1

internal const val PAGE_SIZE = 20

val defaultPagingConfig: PagingConfig
    get() = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)
