package com.calvirix.panda_anim.bean

import java.io.Serializable

/**
 * Serializable, so a subtitle can be put in an Intent or Bundle extra.
 */
data class Subtitle(
    val bg: Long, // 起始时间
    val ed: Long, // 结束时间
    val rt: String, // 字幕内容
    val role: String // 角色名称
): Serializable
