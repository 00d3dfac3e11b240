/*
 * Data class wrapping a single cover string, compared by value.
 */
package com.calvirix.panda_anim.bean

data class MaterialRoleItem(val cover:String)
