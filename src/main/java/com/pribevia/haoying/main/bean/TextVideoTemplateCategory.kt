/*
 * Two template categories; GENERAL is the default used by TextVideoTemplateEffect.
 */
package com.pribevia.haoying.main.bean

enum class TextVideoTemplateCategory {
    GENERAL,
    SALES,
}
