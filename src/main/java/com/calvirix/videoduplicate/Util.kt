package com.calvirix.videoduplicate

import com.calvirix.architecture.base.application
import java.io.File

object Util {
    /**
     * Where the processors compile their videos (dup_<time>.mp4), made when asked for.
     */
    val cacheComposeVideoDir: File
        get() = File(application.cacheDir, "cacheComposeVideoDir").apply { mkdirs() }
}
