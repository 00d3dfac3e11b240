/*
 * Measures and clears the cache directories of the topmost activity from ActivityStack: its
 * internal cacheDir, plus externalCacheDir when external storage reports MEDIA_MOUNTED.
 * getCacheSize sums both trees with the recursive calculateSize and renders the byte count with
 * formatSize, while clearCache removes each tree through deleteDir. When no activity is on top,
 * the size reads "0KB" and clearing does nothing.
 */
package com.calvirix.common.tools

import android.os.Environment
import com.calvirix.architecture.tools.ActivityStack
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object CacheUtils {

    /**
     * Walks the tree depth-first and adds up file lengths; a null or unlistable directory counts
     * as 0, and an exception keeps whatever was summed before it.
     */
    private fun calculateSize(file: File?): Long {
        var size = 0L
        try {
            val files = file?.listFiles() ?: return 0
            for (f in files) {
                size += if (f.isDirectory) {
                    calculateSize(f)
                } else {
                    f.length()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return size
    }

    /**
     * Each unit is divided as a decimal before BigDecimal, so the fraction is kept: 1,572,864
     * bytes gives 1536 KB, then 1.5 MB, shown as "1.50MB".
     */
    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        val mb = kb / 1024
        val gb = mb / 1024
        val tb = gb / 1024
        return when {
            tb >= 1 -> BigDecimal(tb).setScale(2, RoundingMode.HALF_UP).toString() + "TB"
            gb >= 1 -> BigDecimal(gb.toString()).setScale(2, RoundingMode.HALF_UP).toString() + "GB"
            mb >= 1 -> BigDecimal(mb.toString()).setScale(2, RoundingMode.HALF_UP).toString() + "MB"
            // Below 1024 bytes kb is under 1, so 512 bytes falls through to the last branch as
            // "512B".
            kb >= 1 -> BigDecimal(kb.toString()).setScale(2, RoundingMode.HALF_UP).toString() + "KB"
            else -> "${size}B"
        }
    }

    fun clearCache() {
        ActivityStack.topActivity?.let { activity ->
            deleteDir(activity.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                deleteDir(activity.externalCacheDir)
            }
        }
    }

    /**
     * Deletes all children before the directory itself, stops at the first failure and returns
     * false, and treats a null dir as success; the given directory is removed too, not just its
     * contents.
     */
    fun deleteDir(dir: File?): Boolean {
        dir?.let {
            if (it.isDirectory) {
                dir.list()?.let { children ->
                    for (child in children) {
                        if (!deleteDir(File(dir, child))) {
                            return false
                        }
                    }
                }
            }
            return dir.delete()
        }
        return true
    }

    fun getCacheSize(): String {
        return ActivityStack.topActivity?.let { activity ->
            val cacheSize = calculateSize(activity.cacheDir)
            val externalCacheSize = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                cacheSize + calculateSize(activity.externalCacheDir)
            } else {
                cacheSize
            }
            formatSize(externalCacheSize)
        } ?: "0KB"
    }
}
