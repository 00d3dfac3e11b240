/*
 * Wraps one required string id, while the account detail record uses an Int id.
 */
package com.pribevia.haoying.main.bean

data class ResponseAiAccountSubmit(val id: String)
