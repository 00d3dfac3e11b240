package com.calvirix.common.tools

import android.util.Log

/**
 * Short logging helper: message first, then tag.
 */
object L {
    fun e(msg: String, tag: String) {
        Log.e(tag, msg)
    }
}
