/*
 * Mutable storyboard record: cover string, editable Chat list, chat-visibility flag defaulting
 * false.
 */
package com.calvirix.panda_anim.bean

data class Storyboard(
    var cover: String,
    val chatList: MutableList<Chat>,
    var showChat: Boolean = false
)
