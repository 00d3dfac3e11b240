/*
 * Immutable option with id, title and cover; the data field defaults to null.
 */
package com.calvirix.panda_anim.bean

data class OptionItem(val id: String, val title: String, val cover: String, val data: String? = null)
