/*
 * Wraps a single seconds count in a Serializable value object.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiDigitalHumanFreeSecond(val seconds:Int): Serializable
