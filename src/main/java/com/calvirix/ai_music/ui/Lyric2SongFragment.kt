/*
 * Builds a lyrics-to-song form on a view model shared through the host activity. initView sets the
 * title and hint, wires the character counter and clear button, and binds gender and duration
 * pickers that store string choices in the view model. Styles are chosen in a dialog whose
 * callback replaces the shown list in both the adapter and vm.style.
 */
package com.calvirix.ai_music.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.fragment.app.createViewModelLazy
import com.calvirix.ai_music.LyricMusicViewModel
import com.calvirix.ai_music.adapter.MusicTypeAdapter
import com.calvirix.ai_music.adapter.SelectedStyleAdapter
import com.calvirix.ai_music.bean.TypeItem
import com.calvirix.ai_music.databinding.AiMusicFragLyricSongBinding
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseFragment
import java.util.Locale

class Lyric2SongFragment : BaseFragment<AiMusicFragLyricSongBinding>() {
    /**
     * Activity-scoped, so the chosen styles and options are shared with other fragments of the
     * activity.
     */
    private val vm: LyricMusicViewModel by createViewModelLazy(
        LyricMusicViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Shows the chosen styles; onStylesPicked takes these out of vm.style, shows the new picks,
     * then adds them back, so vm.style keeps entries not shown here; e.g. with A and B shown,
     * picking [B, C] leaves B and C in their place.
     */
    private val adapter by lazy { SelectedStyleAdapter() }

    /** The style dialog's result; a re-created dialog takes it from here. */
    internal val onStylesPicked: (List<TypeItem>) -> Unit = { selectList ->
        val unselected = adapter.data.toSet()
        vm.style.removeAll(unselected)
        adapter.setList(selectList)
        vm.style.addAll(adapter.data)
    }

    private fun showDialog() {
        // The dialog gets the current vm.style and the callback, and is shown under a fixed tag in
        // the child fragment manager.
        val selectMusicStyleDialog = SelectMusicStyleDialog.getInstance(vm.style, onStylesPicked)
        selectMusicStyleDialog.show(childFragmentManager, "SelectMusicStyle")
    }

    override fun initView() {
        attachBaseVMEvent(vm)
        binding.vm = vm
        binding.titleDesc.text = "输入歌曲名称和灵感"
        binding.content.hint =
            "请输入您的灵感，例如写一首描写儿时快乐时光的歌曲，要求中文，中国流行歌曲的风格。"
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Same cap rule as the counter elsewhere: the LengthFilter's max, or 100 when none is
            // set.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val inputFilters = binding.content.filters
                val maxLength =
                    inputFilters.firstOrNull { it is InputFilter.LengthFilter } as? InputFilter.LengthFilter
                val max = maxLength?.max ?: 100
                binding.wordCount.text = String.format(
                    Locale.getDefault(),
                    "%d/%d",
                    binding.content.text.length,
                    max
                )
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.tryRandom.onClickNoAnim {
        }
        binding.clear.onClickNoAnim {
            binding.content.setText(null)
        }
        val genderAdapter = MusicTypeAdapter()
        genderAdapter.setList(arrayListOf("随机", "男歌手", "女歌手"))
        // Index 0 stores the literal 随机 (random); other indexes store the label itself, such as
        // 女歌手 at index 2.
        genderAdapter.onItemChangeListener = {
            vm.gender = if (it == 0) "随机" else {
                genderAdapter.getItem(it)
            }
        }
        binding.singerGender.setAdapter(genderAdapter)
        // Set after binding so the view model starts on the first option even if no item is ever
        // tapped.
        vm.gender = "随机"
        val durationsAdapter = MusicTypeAdapter()
        durationsAdapter.setList(arrayListOf("自动", "30s", "60s", "90s", "120s"))
        durationsAdapter.onItemChangeListener = {
            vm.duration = if (it == 0) "自动" else {
                durationsAdapter.getItem(it)
            }
        }
        binding.musicDurations.setAdapter(durationsAdapter)
        // Same default rule as gender: 自动 (auto) until another item is picked; e.g. index 3 stores
        // 90s.
        vm.duration = "自动"
        // A form the system re-created (e.g. on rotation) shows again the styles the task keeps.
        adapter.setList(vm.style)
        binding.styleList.setAdapter(adapter)
        // Opens the style dialog, whose result comes back through onStylesPicked.
        binding.selectMusicStyle.onClickNoAnim {
            showDialog()
        }
    }
}
