/*
 * Data binding adapter that starts cached playback for a videoUrl attribute, ignoring null.
 */
package com.calvirix.video_player

import androidx.databinding.BindingAdapter
import androidx.media3.ui.PlayerView

@BindingAdapter("videoUrl")
fun playVideo(playerView: PlayerView, url: String?) {
    url ?: return
    playerView.startPlay(url)
}
