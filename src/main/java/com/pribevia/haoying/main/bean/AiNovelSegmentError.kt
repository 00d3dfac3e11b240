/*
 * Pairs an error message with the index of the segment it concerns.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiNovelSegmentError(
    var msg:String,
    var segmentIndex:Int
):Serializable
