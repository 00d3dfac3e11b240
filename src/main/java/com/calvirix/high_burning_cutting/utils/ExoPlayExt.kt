/*
 * Extension helpers for a Media3 PlayerView: load a file path, prepare and start it, then release
 * it. setFilePath must run first, since play does nothing while the view has no player.
 */
package com.calvirix.high_burning_cutting.utils

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

fun PlayerView.setFilePath(path: String) {
    val uri: Uri = Uri.parse(path)
    val mediaItem : MediaItem = MediaItem.fromUri(uri)
    // Reuses the view's player if it is an ExoPlayer, otherwise builds a new one. The new media
    // item replaces any earlier one.
    val sharePlayer = this.player as? ExoPlayer ?: ExoPlayer.Builder(this.context).build()
    sharePlayer.setMediaItem(mediaItem)
    this.player = sharePlayer

}

/** Prepares the view's player and starts it. */
fun PlayerView.play() {
    player?.prepare()
    player?.play()
}

/** Releases the view's player. */
fun PlayerView.onDestroy() {
    player?.release()
    player = null
}
