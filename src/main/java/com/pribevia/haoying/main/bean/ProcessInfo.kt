/*
 * Serializable pairing of a ResInfo list with an Int target.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class ProcessInfo(
    val resInfo: List<ResInfo>,

    val target: Int
): Serializable
