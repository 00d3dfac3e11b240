/*
 * Holds a channel name that falls back to a default when App.channel is null; init runs an empty
 * setUp.
 */
package com.calvirix.common.tools

import com.calvirix.common.App

class StatsUtil {

    companion object {

        private val channelName = App.channel ?: "haoyingDefault"

        fun init() = setUp()

        private fun setUp() {
        }

        const val TAG = "StatsUtil"
    }
}
