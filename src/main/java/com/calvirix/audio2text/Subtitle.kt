/*
 * Serializable record holding Long fields bg and ed, and String fields rt and role.
 */
package com.calvirix.audio2text

import java.io.Serializable

data class Subtitle(val bg: Long, val ed: Long, val rt: String, val role : String) : Serializable
