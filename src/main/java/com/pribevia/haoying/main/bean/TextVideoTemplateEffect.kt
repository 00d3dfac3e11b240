/*
 * Describes a template effect by id and label, with an optional category, preview media URLs and
 * prompt.
 */
package com.pribevia.haoying.main.bean

data class TextVideoTemplateEffect(
    val id: String?,
    val label: String,
    val category: TextVideoTemplateCategory = TextVideoTemplateCategory.GENERAL,
    val thumbnailUrl: String? = null,
    val previewVideoUrl: String? = null,
    val serverCategoryName: String? = null,
    val userPrompt: String? = null,
) {
    /**
     * Both a null id and an empty id count as no effect.
     */
    fun isNone(): Boolean = id.isNullOrEmpty()
}
