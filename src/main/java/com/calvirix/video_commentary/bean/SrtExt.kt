package com.calvirix.video_commentary.bean

import java.io.Serializable

/** 带角色名的字幕条目. */
data class SrtExt(val srt: SrtEntity, var roleName: String) : Serializable
