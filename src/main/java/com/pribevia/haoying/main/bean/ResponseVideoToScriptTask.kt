/*
 * Wraps a single non-null id string, which must be passed at construction.
 */
package com.pribevia.haoying.main.bean

data class ResponseVideoToScriptTask(
        val id: String
) {
}
