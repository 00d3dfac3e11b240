/*
 * Pairs an icon, held as an Int, with a category name.
 */
package com.pribevia.haoying.main.bean

data class AiAccountCategoryItem(
    val icon: Int,
    val name: String
)
