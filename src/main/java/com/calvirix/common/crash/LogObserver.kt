/*
 * Watches each given file or directory for close-after-write events and passes the full path of
 * the written file to a shared callback. init builds one observer per file into a static list, and
 * start and stop then act on every observer in that list, so start does nothing until init has
 * run. Events with a null path are ignored.
 */
package com.calvirix.common.crash

import android.os.FileObserver
import android.util.Log
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class LogObserver private constructor(file: File, private val callback: Callback?) :
    FileObserver(file.absolutePath, FileObserver.CLOSE_WRITE) {

    private val watchPath = file.absolutePath
    private val lastEventTimes = ConcurrentHashMap<String, Long>()

    interface Callback {

        fun handleLog(path: String)
    }

    override fun onEvent(event: Int, path: String?) {
        val items = path ?: return
        val key = "$watchPath/$items"
        // Skip events for the same file arriving within 1 ms
        lastEventTimes[key]?.let { prevTimestamp ->
            if (System.nanoTime() - prevTimestamp < 1_000_000) {
                return
            }
        }
        // The timestamp is stored before the callback runs, so a repeat event within 1 ms is still
        // dropped even if the callback throws.
        lastEventTimes[key] = System.nanoTime()
        try {
            callback?.handleLog(File(watchPath, items).absolutePath)
        } catch (e: Throwable) {
            Log.e("LogObserver", "onEvent() failed", e)
        }
    }

    companion object {
        private val observers = ArrayList<LogObserver>()

        @JvmStatic
        fun init(files: List<File>, callback: Callback?) {
            for (file in files) {
                val observer = LogObserver(file, callback)
                observers.add(observer)
            }
        }

        @JvmStatic
        fun start() {
            for (observer in observers) {
                observer.startWatching()
            }
        }

        @JvmStatic
        fun stop() {
            for (observer in observers) {
                observer.stopWatching()
            }
        }
    }
}
