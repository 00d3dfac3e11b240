package com.calvirix.videoduplicate

import com.calvirix.common.provider.deduplicate_nvs.RenderModel
import com.meicam.sdk.NvsTimeline

/**
 * A de-duplication function on Meishe timelines. processorTimeline rebuilds the parts of the
 * RenderModel on outTimeline (or on a new timeline of the target size and rate when it is null);
 * processor does that and, when no timeline was passed, compiles the result into a file whose path
 * it returns.
 */
interface IRemoveDuplicatesProcessorNvs {
    val funcType: FuncEnum

    suspend fun processor(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        oriAudio: String,
        width: Int,
        height: Int,
        onProgress: ((Float) -> Unit)?
    ): Result<String>

    suspend fun processorTimeline(
        outTimeline: NvsTimeline?,
        renderModel: RenderModel,
        targetWidth: Int?,
        targetHeight: Int?,
        targetFps: Int?
    ): NvsTimeline
}
