/*
 * Holds a selected video's local file path, cover, md5 and name, plus a helper that wraps the path
 * as a file Uri.
 */
package com.calvirix.high_burning_cutting.bean

import android.net.Uri

import java.io.File

data class SelectedVideoItem(
    val video: String,
    val cover: String,
    val md5: String,
    val videoName: String
)

fun SelectedVideoItem.videoUri(): Uri {
    return Uri.fromFile(File(video))
}
