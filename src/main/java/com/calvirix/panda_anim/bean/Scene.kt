/*
 * Serializable scene entry holding a title, a cover and optional data.
 */
package com.calvirix.panda_anim.bean

import java.io.Serializable

data class Scene(val title: String, val cover: String, val data: String? = null) : Serializable
