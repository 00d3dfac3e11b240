/*
 * Declares a module provider contract for composing a video from a timeline, render model and
 * original audio, and for fetching the deduplication function list.
 */
package com.calvirix.common.provider.deduplicate_nvs

import com.calvirix.architecture.provider.ModuleProvider

interface VideoDeduplicateProvider : ModuleProvider {
    /**
     * Suspends until composition finishes and returns a Result of String; onProgress, when given,
     * receives Float progress values.
     */
    suspend fun composeByVideoPartTimeline(
        timeline: Any?,
        renderModel: RenderModel,
        oriAudio: String,
        funcId: String,
        width: Int,
        height: Int,
        onProgress: ((Float) -> Unit)? = null,
    ): Result<String>

    suspend fun getRemoveDuplicatesFunList(): List<RemoveDuplicatesFunListBean>
}
