/*
 * Wraps a type and a mutable ArrayList of Scene entries.
 */
package com.calvirix.panda_anim.bean

import java.util.ArrayList

data class ResponseScene(
    val type: String,
    val list: ArrayList<Scene>,
)
