/*
 * Click handler that opens the preview dialog for one template and hands over the picker bottom
 * sheet, the same action TemplateGridAdapter sets on each card.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View
import com.pribevia.haoying.main.bean.TextVideoTemplateEffect
import com.google.android.material.bottomsheet.BottomSheetDialog

class TemplateItemClickListener(
    private val activity: AITextToVideoActivity,
    private val item: TextVideoTemplateEffect,
    private val dialog: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showTemplatePreviewDialog(item, dialog)
    }
}
