/*
 * Pairs a result flag with a replaceable list of error entries.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable
import java.util.ArrayList

data class GenerateNovelV2ErrorListBean(
    val result:Boolean,
    var errorList:ArrayList<GenerateNovelV2Errorbean>
): Serializable
