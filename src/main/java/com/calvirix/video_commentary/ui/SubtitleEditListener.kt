/*
 * Handles the new text of one edited subtitle: empty text shows a long toast and leaves the item
 * unchanged, otherwise it replaces the item's content and refreshes only that row of the
 * activity's subtitle adapter.
 */
package com.calvirix.video_commentary.ui

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.video_commentary.bean.SubtitleWithTime

internal class SubtitleEditListener(
    private val item: SubtitleWithTime,
    private val activity: EditCommentaryActivity,
    private val pos: Int
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        if (TextUtils.isEmpty(newText)) {
            ToastUtils.showLong("编辑的内容不能为空")
            return
        }
        item.content = newText
        activity.subtitleAdapter.notifyItemChanged(pos)

    }

}
