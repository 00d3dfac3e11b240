/*
 * A Lazy that creates a PagingOwner from the scope, config and page loader the first time value is
 * read, then caches it and returns that same owner.
 */
package com.calvirix.architecture.widget.paging

import kotlinx.coroutines.CoroutineScope

internal class LazyPagerOwner<V : Any>(
    private val scope: CoroutineScope,
    private val configEx: PagingConfigEx,
    private val block: (suspend (page: Int, pageSize: Int) -> List<V>)
) : Lazy<PagingOwner<V>> {
    private var owner: PagingOwner<V>? = null
    override val value: PagingOwner<V>
        get() {
            return owner ?: PagingOwner(
                scope = scope,
                configEx = configEx, block = block
            ).also { owner = it }
        }

    override fun isInitialized() = owner != null
}
