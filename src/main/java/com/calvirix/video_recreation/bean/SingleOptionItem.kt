/*
 * Pairs a numeric id with a display title for one selectable option.
 */
package com.calvirix.video_recreation.bean

data class SingleOptionItem(val id: Int, val title: String)
