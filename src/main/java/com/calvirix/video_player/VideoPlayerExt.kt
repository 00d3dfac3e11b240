/*
 * Starts looping playback of a URL on a PlayerView with a fresh player, sending http sources
 * through the shared disk cache when useCache is true.
 */
package com.calvirix.video_player

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.blankj.utilcode.util.Utils
import kotlin.text.startsWith

/**
 * 播放
 */
fun PlayerView.startPlay(url: String, useCache: Boolean = true) {
    // Releases any attached player first, so repeated calls do not leave the old one holding
    // resources.
    player?.release()
    val exoPlayer = ExoPlayer.Builder(Utils.getApp()).build()
    val uri = Uri.parse(url)
    // Only URLs starting with http use the cache; local paths, content URIs or useCache false take
    // the plain media item path.
    if (useCache && url.startsWith("http")) {
        val factory = CacheDataSource.Factory().setCache(ExoCache.cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setUserAgent("ExoPlayer"))
        val mediaSource = ProgressiveMediaSource.Factory(factory)
            .createMediaSource(MediaItem.fromUri(url))
        exoPlayer.setMediaSource(mediaSource)
    } else {
        val mediaItem = MediaItem.fromUri(uri)
        exoPlayer.setMediaItem(mediaItem)
    }
    // Repeats forever and starts as soon as preparation finishes.
    exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
    exoPlayer.playWhenReady = true
    exoPlayer.prepare()
    player = exoPlayer
}
