/*
 * Zips the media and description, uploads the zip, and returns any thrown exception as a failed
 * Result.
 */
package com.pribevia.haoying.main.ui.activity

internal fun MediaIssueCollectActivity.uploadDiagnosis(
    media: MediaIssueCollectActivity.SelectedMedia,
    description: String,
): Result<Unit> {
    return runCatching {
        val zipFile = buildDiagnosisZip(media, description)
        uploadLogFile(zipFile)
    }
}
