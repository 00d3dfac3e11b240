/*
 * Registers native-crash and ANR capture with the xCrash library, leaving Java crashes out, and
 * hands each captured log path to an Uploader tagged "ncrash" or "anr". The app version comes from
 * CrashHandler.sVersionName as it stands when initialize runs. A null uploader falls back to
 * Uploader.noop.
 */
package com.calvirix.common.crash

import android.content.Context
import android.util.Log
import xcrash.ICrashCallback
import xcrash.XCrash

object XCrashHandler {

    // Native crash or anr callback
    @Suppress("UnusedParameter")
    private fun onNativeCrash(uploader: Uploader, logPath: String, emergency: String) {
        Log.w("XCrashHandler", "onNativeCrash() logPath = $logPath, emergency= $emergency")
        uploader.upload(logPath, "ncrash")
    }

    @Suppress("UnusedParameter")
    private fun onAnr(uploader: Uploader, logPath: String, emergency: String) {
        Log.w("XCrashHandler", "onAnr() logPath = $logPath, emergency= $emergency")
        uploader.upload(logPath, "anr")
    }

    @JvmStatic
    fun initialize(context: Context?, uploader: Uploader?) {

        // Resolved once, so both callbacks capture the same non-null uploader.
        val resolved = uploader ?: Uploader.Companion.noop
        // At most 10 native and 20 ANR log files are kept. A native crash dumps every thread only
        // when the thread name matches one of the white-list patterns, and then dumps at most 10
        // threads.
        XCrash.init(
            context,
            XCrash.InitParameters()
                .setAppVersion(CrashHandler.sVersionName)
                .disableJavaCrashHandler()
                .enableNativeCrashHandler()
                .enableAnrCrashHandler()
                .setNativeRethrow(true)
                .setNativeLogCountMax(10)
                .setNativeDumpAllThreadsWhiteList(
                    arrayOf(
                        "^xcrash\\.sample$",
                        "^Signal Catcher$",
                        "^Jit thread pool$",
                        ".*(R|r)ender.*",
                        ".*Chrome.*"
                    )
                )
                .setNativeDumpAllThreadsCountMax(10)
                .setNativeCallback(
                    ICrashCallback { logPath: String, emergency: String ->
                        onNativeCrash(
                            resolved,
                            logPath,
                            emergency
                        )
                    }
                )
                .setAnrRethrow(true)
                .setAnrLogCountMax(20)
                .setAnrCallback(
                    ICrashCallback { logPath: String, emergency: String ->
                        onAnr(
                            resolved,
                            logPath,
                            emergency
                        )
                    }
                )

                // Placeholder space config 3*512 = 1.5 MB
                .setPlaceholderCountMax(3)
                .setPlaceholderSizeKb(512)
                .setLogFileMaintainDelayMs(1000)
        )
    }

}
