/*
 * Wraps one id string, so data-class equality compares only that id.
 */
package com.calvirix.high_burning_cutting.bean

data class ResponseTaskCommit(val id: String)
