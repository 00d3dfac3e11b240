/*
 * Six logging levels; declaration order fixes each constant's ordinal and compareTo result.
 */
package com.calvirix.common.tools

enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT
}
