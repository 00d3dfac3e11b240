/*
 * Shows a bottom sheet where the user picks music style options from two JSON assets, each loaded
 * into its own section of a MusicStyleAdapter list. Items passed to getInstance travel in the
 * arguments and mark matching options as already selected when initView builds the list. The
 * random button replaces every section's choice with one random option. The confirm button gathers
 * the selected options from all sections, hands them to the callback and dismisses.
 */
package com.calvirix.ai_music.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.ai_music.adapter.MusicStyleAdapter
import com.calvirix.ai_music.bean.ResponseMusicStyle
import com.calvirix.ai_music.bean.TypeItem
import com.calvirix.ai_music.databinding.AiMusicDlgMusicStyleBinding
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseDialogFragment
import org.json.JSONArray

class SelectMusicStyleDialog : BaseDialogFragment<AiMusicDlgMusicStyleBinding>() {

    companion object {
        private const val ARG_STR_LIST_SELECTED = "selectedList"
        private const val ASSET_GENRE = "genre_genreextra_v4_3.json"
        private const val ASSET_MOOD = "mood_v4_3.json"

        /**
         * The selection is stored in the arguments bundle, while the callback is only assigned to
         * the field, so the callback does not survive re-creation.
         */
        fun getInstance(
            selectedList: ArrayList<TypeItem>,
            callback: (List<TypeItem>) -> Unit
        ): SelectMusicStyleDialog {
            val bundle = Bundle()
            bundle.putSerializable(ARG_STR_LIST_SELECTED, selectedList)
            return SelectMusicStyleDialog().apply {
                arguments = bundle
                this.callback = callback
            }
        }
    }

    // A dialog the system re-created (e.g. on rotation) has no callback of its own and hands the
    // styles to the form that shows it.
    private var callback: ((List<TypeItem>) -> Unit)? = null
        get() = field ?: (parentFragment as? Lyric2SongFragment)?.onStylesPicked

    /**
     * Reads the asset as a JSON array and returns an empty list if it cannot be opened or parsed.
     * Entries that are not objects, or that have a blank param, are skipped; a blank desc falls
     * back to the param, so {"param":"x","desc":""} yields name and value x. An option starts
     * selected when either its value or its name was in the preselection.
     */
    private fun loadOptionsFromAsset(
        assetName: String,
        selectedValues: Set<String>,
        selectedNames: Set<String>,
        type: Int,
    ): List<TypeItem> {
        val json = runCatching {
            requireContext().assets.open(assetName).bufferedReader().use { it.readText() }
        }.getOrNull() ?: return emptyList()

        val array = runCatching { JSONArray(json) }.getOrNull() ?: return emptyList()
        return buildList(array.length()) {
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                val value = item.optString("param").trim()
                val name = item.optString("desc").trim().ifBlank { value }
                if (value.isBlank() || name.isBlank()) continue
                add(
                    TypeItem(
                        name = name,
                        value = value,
                        type = type,
                        selected = selectedValues.contains(value) || selectedNames.contains(name)
                    )
                )
            }
        }
    }

    override fun initView() {
        val selectedList = (arguments?.getSerializable(ARG_STR_LIST_SELECTED) ?: arrayListOf<TypeItem>()) as ArrayList<TypeItem>
        val selectedValues = selectedList.map { it.value }.toSet()
        val selectedNames = selectedList.map { it.name }.toSet()

        val adapter = MusicStyleAdapter()
        // The type 0 or 1 records which asset each option came from.
        adapter.setList(
            arrayListOf(
                ResponseMusicStyle(
                    "音乐风格",
                    loadOptionsFromAsset(ASSET_GENRE, selectedValues, selectedNames, 0)
                ),
                ResponseMusicStyle(
                    "情绪选择",
                    loadOptionsFromAsset(ASSET_MOOD, selectedValues, selectedNames, 1)
                ),
            )
        )
        binding.standardStyleList.adapter = adapter

        binding.random.onClickNoAnim {
            var msg = "已选"
            adapter.data.forEach {
                it.options.forEach { option ->
                    option.selected = false
                }
                // Clearing first keeps exactly one option per section; with picks A and B the
                // toast reads 已选 A + B once the trailing plus is trimmed.
                val item = it.options.random()
                item.selected = true
                msg += " ${item.name} +"
            }
            // The selection flags were changed in place, so the adapter must be told to redraw.
            adapter.notifyDataSetChanged()
            MyToast.showShort(msg.trimEnd('+', ' '))
        }

        //确定按钮
        binding.confirm.onClickNoAnim {
            //点击确定
            val selectItems = arrayListOf<TypeItem>()
            adapter.data.forEach {
                selectItems.addAll(it.options.filter { option ->
                    option.selected
                })
            }
            callback?.invoke(selectItems)

            dismissAllowingStateLoss()
        }
    }

    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = SizeUtils.dp2px(500f)
        size[2] = Gravity.BOTTOM
    }
}
