/*
 * Carries one novel submission: source text, optional roles and manual segments, style, user,
 * size, slicing mode, caption switch and voice preset.
 */
package com.pribevia.haoying.main.bean

/**
 * Unlike AiNovelSegmentDetail, width and height are non-null strings here and the class is not
 * Serializable; manualSegments uses AiNovelRole, the same type as roleList.
 */
data class AiNovelSubmit(
                         val modelId:Int,//0-通用模型，1-MJ
                         val originContent:String,
                         val roleList:MutableList<AiNovelRole>?,
                         val roleLock:Boolean,//角色一致性
                         val style:String?,
                         val userId:String,
                         val width:String,
                         val height:String,
                         val sliceType:Int,//0-新版本降级切片方案，1-失败降级方案，2-大模型切出差不多的方案
                         val showCaption:Boolean,//字幕开关
                         val manualSegments:MutableList<AiNovelRole>?,//客户端手动切好的话，提交过去
                         val voice:String,//声音预设id
                         val voiceName:String,//声音预设名称
                         )
