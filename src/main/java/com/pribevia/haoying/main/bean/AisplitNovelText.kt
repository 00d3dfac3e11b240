/*
 * Wraps one content string; unlike the other beans it is neither Parcelable nor Serializable.
 */
package com.pribevia.haoying.main.bean

data class AisplitNovelText(val content:String){}
