/*
 * Suspending shortcut that returns whatever the activity's extractVideoFrame produces for the
 * given video URL.
 */
package com.pribevia.haoying.main.ui.activity

private suspend fun AIOneClickVideoActivity.videoFrameBitmap(videoUrl: String) =
    extractVideoFrame(videoUrl)
