/*
 * Carries one nullable flag, so an absent value stays distinct from false.
 */
package com.pribevia.haoying.main.bean

data class ResponseSubmitConfig(
    val submit2Gs: Boolean?
)
