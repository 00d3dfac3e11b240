/*
 * Wraps a list of per-segment errors in one Serializable response.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiNovelSegmentErrorResponse(
    var errorList:ArrayList<AiNovelSegmentError>
):Serializable
