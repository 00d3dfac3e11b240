/*
 * A titled tip whose content defaults to its title when omitted.
 */
package com.calvirix.imagetransvideo.bean

data class Tip(
    val title:String,

    val content:String = title
)
