/*
 * Builds an inspiration-to-song input form whose view model is shared through the host activity.
 * initView wires a live character counter for the content field and a clear button. It also fills
 * a two-option type picker whose choice is written into the view model.
 */
package com.calvirix.ai_music.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.fragment.app.createViewModelLazy
import com.calvirix.ai_music.InspirationMusicViewModel
import com.calvirix.ai_music.adapter.MusicTypeAdapter
import com.calvirix.ai_music.databinding.AiMusicFragInspirationSongBinding
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseFragment
import java.util.Locale

class Inspiration2SongFragment : BaseFragment<AiMusicFragInspirationSongBinding>() {
    /**
     * Scoped to the activity's store and factory, so every fragment of the same activity gets one
     * shared instance.
     */
    private val vm: InspirationMusicViewModel by createViewModelLazy(
        InspirationMusicViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun initView() {
        attachBaseVMEvent(vm)
        binding.vm = vm
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Counts against the field's LengthFilter cap if one is set, else 100; e.g. 12
            // characters with no filter shows 12/100.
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
            // Passing null empties the field, which fires onTextChanged and resets the counter to
            // 0/max.
            binding.content.setText(null)
        }
        val adapter = MusicTypeAdapter()
        adapter.setList(arrayListOf("歌曲", "纯音乐"))
        adapter.setSelectedIndex(0)
        // Index 0 (song, preselected above) sets vocalType true; index 1 (pure music) sets it
        // false.
        adapter.onItemChangeListener = {
            vm.vocalType.value = it == 0
        }
        binding.musicType.setAdapter(adapter)
    }
}
