/*
 * Pairs the starting page index with a Paging library PagingConfig.
 */
package com.calvirix.architecture.widget.paging

import androidx.paging.PagingConfig

internal class PagingConfigEx(val initialIndex:Int,val config:PagingConfig)
