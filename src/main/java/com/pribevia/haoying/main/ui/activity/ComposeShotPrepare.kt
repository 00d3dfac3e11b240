/*
 * Wraps one indexed storyboard shot with its cache directory so it can be prepared later by
 * calling run, which forwards the index, shot and directory to the activity's asset preparation.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickStoryboardShot

import kotlin.collections.IndexedValue

class ComposeShotPrepare(
    private val activity: AIOneClickComposeVideoActivity,
    private val indexedShot: IndexedValue<OneClickStoryboardShot>,
    private val cacheDir: String,
) {
    suspend fun run(): AIOneClickComposeVideoActivity.ComposeShotPrepareResult {
        return activity.prepareComposeShotAsset(
            index = indexedShot.index,
            shot = indexedShot.value,
            cacheDir = cacheDir,
        )
    }
}
