package com.calvirix.videoduplicate

import com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean
import com.calvirix.common.provider.deduplicate_nvs.RenderModel
import com.calvirix.common.provider.deduplicate_nvs.VideoDeduplicateProvider
import com.calvirix.videoduplicate.processors_nv.FuncProcessor1_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessor2_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessor3_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessor4_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessor5_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessor6_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessor7_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessor8_Nv
import com.calvirix.videoduplicate.processors_nv.FuncProcessorNull_Nv
import com.meicam.sdk.NvsTimeline

/**
 * Runs the de-duplication functions (FuncEnum) through their processors.
 */
class RemoveDuplicatesProviderImpl : VideoDeduplicateProvider {

    /**
     * A timeline other than a Meishe one counts as none: the processor then builds its own and
     * compiles it.
     */
    override suspend fun composeByVideoPartTimeline(
        timeline: Any?,
        renderModel: RenderModel,
        oriAudio: String,
        funcId: String,
        width: Int,
        height: Int,
        onProgress: ((Float) -> Unit)?,
    ): Result<String> =
        processorOf(funcId).processor(timeline as? NvsTimeline, renderModel, oriAudio, width, height, onProgress)

    override suspend fun getRemoveDuplicatesFunList(): List<RemoveDuplicatesFunListBean> =
        FuncEnum.values().map { RemoveDuplicatesFunListBean(it.title, it.id, it.needCut, "") }

    /**
     * A new processor for each run, as they keep what they read from the timeline. An id of no
     * function ("" when none was chosen) rebuilds the parts without one.
     */
    private fun processorOf(funcId: String): IRemoveDuplicatesProcessorNvs = when (funcId) {
        FuncEnum.FUNC_1.id -> FuncProcessor1_Nv()
        FuncEnum.FUNC_2.id -> FuncProcessor2_Nv()
        FuncEnum.FUNC_3.id -> FuncProcessor3_Nv()
        FuncEnum.FUNC_4.id -> FuncProcessor4_Nv()
        FuncEnum.FUNC_5.id -> FuncProcessor5_Nv()
        FuncEnum.FUNC_6.id -> FuncProcessor6_Nv()
        FuncEnum.FUNC_7.id -> FuncProcessor7_Nv()
        FuncEnum.FUNC_8.id -> FuncProcessor8_Nv()
        else -> FuncProcessorNull_Nv()
    }
}
