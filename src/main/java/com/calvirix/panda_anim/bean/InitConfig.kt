/*
 * Serializable setup holding size, subtitles and a scene template; subtitles show by default, and
 * a null audio means none.
 */
package com.calvirix.panda_anim.bean

import java.io.Serializable

data class InitConfig(
    val width:Int,
    val height:Int,
    val subtitleList:List<Subtitle>,
    val sceneTemplate:SceneTemplate,
    val showSubtitle:Boolean = true,
    val audio:String? = null
) :Serializable
