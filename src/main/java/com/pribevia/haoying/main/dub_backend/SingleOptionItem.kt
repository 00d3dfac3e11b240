/*
 * Holds the numeric id and display title of one choice in a single-selection list.
 */
package com.pribevia.haoying.main.dub_backend

data class SingleOptionItem(val id: Int, val title: String)
