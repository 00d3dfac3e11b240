/*
 * Contract for a sink that receives each log entry's level, tag and text.
 */
package com.calvirix.common.tools

interface ILog {
    fun log(level: LogLevel, tag: String, content: String)
}
