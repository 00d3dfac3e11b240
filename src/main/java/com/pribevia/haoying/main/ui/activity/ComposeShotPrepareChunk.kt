/*
 * Prepares a chunk of indexed shots in parallel inside the caller's coroutine scope, creating one
 * ComposeShotPrepare per shot.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickStoryboardShot

import kotlin.collections.IndexedValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ComposeShotPrepareChunk(
    private val chunk: List<IndexedValue<OneClickStoryboardShot>>,
    private val activity: AIOneClickComposeVideoActivity,
    private val cacheDir: String,
) {
    suspend fun CoroutineScope.run(): List<AIOneClickComposeVideoActivity.ComposeShotPrepareResult> {
        // Each shot runs as its own async child, and awaitAll returns the results in chunk order;
        // an empty chunk yields an empty list.
        return chunk.map { indexedShot ->
            async {
                ComposeShotPrepare(activity, indexedShot, cacheDir).run()
            }
        }.awaitAll()
    }
}
