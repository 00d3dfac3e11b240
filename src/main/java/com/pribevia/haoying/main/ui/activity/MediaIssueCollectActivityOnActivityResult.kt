/*
 * Turns a picked media Uri into a SelectedMedia by delegating to buildSelectedMedia.
 */
package com.pribevia.haoying.main.ui.activity

import android.net.Uri

internal fun MediaIssueCollectActivity.selectMedia(uri: Uri): MediaIssueCollectActivity.SelectedMedia {
    return buildSelectedMedia(uri)
}
