package com.calvirix.panda_anim.vm

import androidx.lifecycle.MutableLiveData
import com.calvirix.common.ui.BaseViewModel

/**
 * Shared by the scene pages (StoryboardListFragment) and the storyboard dialog: the template URL
 * of the scene picked last.
 */
class StoryboardViewModel : BaseViewModel() {
    val selectedScene = MutableLiveData<String?>()
}
