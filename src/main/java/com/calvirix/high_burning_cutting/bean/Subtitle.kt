/*
 * One subtitle entry: two Long values, a role, and rt, the only mutable field.
 */
package com.calvirix.high_burning_cutting.bean

data class Subtitle(val bg: Long, val ed: Long, var rt: String, val role: String)
