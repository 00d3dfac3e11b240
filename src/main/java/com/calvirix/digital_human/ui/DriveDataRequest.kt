/*
 * Opens the drive-data screen seeded with the current script, waits for its result, and applies
 * that result to the editor layout. toDriveData packs either plain text or a subtitle list into
 * the extras and suspends until the screen returns. On RESULT_OK it hands the Intent to
 * applyDriveData, which shows either the text view with the voice actor or the subtitle list with
 * the voice source.
 */
package com.calvirix.digital_human.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.digital_human.bean.SubtitleItem

/**
 * 功能描述：进行数字人驱动操作
 */
internal suspend fun DigitalHumanActivity.toDriveData(oldText: String?, oldSubtitleList: ArrayList<SubtitleItem>?) {
    val bundle = Bundle()
    // type is 1 for text, 2 for a subtitle list and 0 for neither; when both are non-null, text
    // wins.
    when {
        oldText != null -> {
            bundle.putInt("type", 1)
            bundle.putString("argText", oldText)
        }
        oldSubtitleList != null -> {
            bundle.putInt("type", 2)
            bundle.putSerializable("argListSubtitle", oldSubtitleList)
        }
        else -> bundle.putInt("type", 0)
    }
    val activityResult = toActivityWaitResult(DriveDataActivity::class.java, extras = bundle)
    // Any other result code, such as a cancel, leaves the layout and selectedAudioPath untouched.
    if (activityResult.resultCode != Activity.RESULT_OK) {
        return
    }
    applyDriveData(activityResult.data)
}

/**
 * Shows the script that DriveDataActivity or DigitalHumanDriveDialog hands back.
 */
internal fun DigitalHumanActivity.applyDriveData(data: Intent?) {
    val resText = data?.getStringExtra("resText")
    if (resText != null) {
        binding.emptyLayout.visibility = View.GONE
        binding.voiceFlag.visibility = View.VISIBLE
        binding.textContentLayout.visibility = View.VISIBLE
        binding.voiceActor.visibility = View.VISIBLE
        binding.voiceSource.visibility = View.GONE
        binding.textContent.text = resText
        // This return skips the subtitle branch, so a text result leaves selectedAudioPath
        // unchanged.
        return
    }
    // Yields null when data is null, the extra is missing, or the extra is not a List.
    val resSubtitle = data?.getSerializableExtra("resSubtitle") as? List<SubtitleItem>
    // Set even when no subtitle list came back; a missing path or null data gives "".
    selectedAudioPath = data?.getStringExtra("audioPath") ?: ""
    if (resSubtitle != null) {
        subtitleAdapter.setList(resSubtitle)
        binding.textContentLayout.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
        binding.subtitleList.visibility = View.VISIBLE
        binding.voiceFlag.visibility = View.VISIBLE

        binding.voiceActor.visibility = View.GONE
        binding.voiceSource.visibility = View.VISIBLE
    }
}
