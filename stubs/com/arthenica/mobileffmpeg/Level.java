package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's log levels (see FFmpeg): the levels ffmpeg tags its lines with,
 * most severe first.
 */
public enum Level {
    AV_LOG_PANIC, AV_LOG_FATAL, AV_LOG_ERROR, AV_LOG_WARNING, AV_LOG_INFO, AV_LOG_VERBOSE, AV_LOG_DEBUG,
    AV_LOG_TRACE
}
