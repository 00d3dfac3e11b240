/*
 * Copywriting category with a required id and name, while its icon URL may be null.
 */
package com.pribevia.haoying.main.bean

data class AiCopywritingCategory(
    val id: String,
    val name: String,
    val iconUrl: String?
)
