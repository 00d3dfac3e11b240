package com.calvirix.ai_music.bean

import java.io.Serializable

/**
 * selected is changed in place by the adapters. Because it is part of equals and hashCode,
 * toggling it changes equality.
 */
data class TypeItem(
    val name: String, //名字
    val value: String, //唯一标识
    val type: Int, //类型 0 风格 1 基调
    var selected: Boolean = false,//是否已经选择了
) : Serializable
