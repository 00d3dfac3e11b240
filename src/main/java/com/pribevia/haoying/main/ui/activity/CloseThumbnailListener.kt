/*
 * Click handler that removes one image path from the activity's list and then redraws the
 * thumbnails.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View

class CloseThumbnailListener(
    private val index: Int,
    private val activity: AITextToVideoActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // An index outside the list is ignored, so nothing is removed.
        if (index in 0 until activity.multiImagePaths.size) {
            activity.multiImagePaths.removeAt(index)
            activity.refreshMultiThumbnails()
        }
    }
}
