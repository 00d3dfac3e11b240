/*
 * Bundles image size, model choice, caption switch, voice and text segments for a novel job; speed
 * defaults to 1 and isMidjourney to false.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiNovelSegmentDetail(
    val width:Int?,
    val height:Int?,
    val modelId:Int,//0-通用模型，1-MJ
    val showCaption:Boolean,
    val voice:String,
    val voiceName:String,
    val segments:ArrayList<String>,
    val speed:Float = 1f,
    val isMidjourney:Boolean=false,
):Serializable
