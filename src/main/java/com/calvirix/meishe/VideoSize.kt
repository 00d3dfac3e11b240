/*
 * An immutable width and height pair that carries a computed video size.
 */
package com.calvirix.meishe

data class VideoSize(val width: Int, val height: Int)
