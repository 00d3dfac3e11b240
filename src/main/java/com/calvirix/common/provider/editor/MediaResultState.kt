package com.calvirix.common.provider.editor

/**
 * How a media job (sub video, merge) ended.
 */
enum class MediaResultState {
    COMPLETED,
    FAILED
}
