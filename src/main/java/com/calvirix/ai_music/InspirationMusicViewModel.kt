/*
 * Holds the inspiration-music form's input as observable LiveData: title, description and a
 * Boolean vocal-type flag.
 */
package com.calvirix.ai_music

import androidx.lifecycle.MutableLiveData
import com.calvirix.common.ui.BaseViewModel

class InspirationMusicViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val vocalType = MutableLiveData<Boolean>()
}
