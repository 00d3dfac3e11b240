/*
 * RecyclerView adapter for the template grid in a bottom sheet picker. It lists only the templates
 * that the activity's category filter keeps for the tab index held in a shared IntRef. A tab click
 * writes that ref and then calls refreshFilter. A card is marked selected when its id equals
 * selectedId, and tapping it opens the preview dialog with the picker sheet passed along.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.TextVideoTemplateEffect
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calvirix.architecture.extens.onClickNoAnim
import kotlin.jvm.internal.Ref

class TemplateGridAdapter(
    private val selectedTabIndex: Ref.IntRef,
    private val templates: List<TextVideoTemplateEffect>,
    private val activity: AITextToVideoActivity,
    private val selectedId: String,
    private val dialog: BottomSheetDialog
) : RecyclerView.Adapter<AITextToVideoActivity.TemplateCardViewHolder>() {
    /**
     * Filtered once at construction, using the tab index current at that moment.
     */
    private var filteredTemplates = AITextToVideoActivity.filterTemplatesByCategory(intArrayOf(selectedTabIndex.element), templates, activity)

    fun refreshFilter() {
        filteredTemplates = AITextToVideoActivity.filterTemplatesByCategory(intArrayOf(selectedTabIndex.element), templates, activity)
        // Rebinds everything because the new filtered list can differ in size and contents.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filteredTemplates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AITextToVideoActivity.TemplateCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.main_item_text_video_template_grid, parent, false)
        return AITextToVideoActivity.TemplateCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: AITextToVideoActivity.TemplateCardViewHolder, position: Int) {
        val item = filteredTemplates[position]
        // A template with a null id is never shown as selected.
        holder.bind(item, item.id != null && item.id == selectedId)
        holder.itemView.onClickNoAnim {
            activity.showTemplatePreviewDialog(item, dialog)
        }
    }
}
