/*
 * Holds one lazily built disk cache for media playback, shared by every caller of cache.
 */
package com.calvirix.video_player

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Exo缓存
 */
object ExoCache {

    /**
     * Built on first access only; the evictor caps it at 100 * 1024 * 1024 = 104,857,600 bytes,
     * dropping least recently used entries beyond that.
     */
    private val cacheLazy = lazy {
        val cacheDir = File(Utils.getApp().cacheDir, "ExoplayerCache")
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024)
        val databaseProvider = StandaloneDatabaseProvider(Utils.getApp())
        SimpleCache(cacheDir, cacheEvictor, databaseProvider)
    }

    val cache:SimpleCache by cacheLazy

}
