/*
 * Click handler that opens the activity's preview dialog for one template without passing a picker
 * bottom sheet.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View
import com.pribevia.haoying.main.bean.TextVideoTemplateEffect

class PreviewTemplateListener(
    private val activity: AITextToVideoActivity,
    private val item: TextVideoTemplateEffect
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showTemplatePreviewDialog(item, null)
    }
}
