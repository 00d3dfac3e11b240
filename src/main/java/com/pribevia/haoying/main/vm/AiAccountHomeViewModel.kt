/*
 * Loads the AI account category list for the home screen and publishes it through read-only
 * LiveData. Each `loadCategories` call starts one coroutine in the view model scope and always
 * posts exactly one list: the server result when it succeeds with items, otherwise the fixed local
 * list.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pribevia.haoying.main.bean.AiAccountCategoryItem
import com.pribevia.haoying.main.net.suspendAiAccountApi
import com.calvirix.common.ui.BaseViewModel
import kotlinx.coroutines.launch

class AiAccountHomeViewModel : BaseViewModel() {

    /**
     * Only this class writes the mutable holder; observers see it through `categories`.
     */
    private val mutableCategories = MutableLiveData<List<AiAccountCategoryItem>>()
    val categories: LiveData<List<AiAccountCategoryItem>> = mutableCategories

    fun loadCategories() {
        viewModelScope.launch {
            var list: List<AiAccountCategoryItem>? = null
            // `runCatching` swallows any exception from the request, so a thrown error leaves
            // `list` null and falls through to the local list.
            runCatching {
                suspendAiAccountApi(false) {
                    val result = getCategories()
                    // An empty or null server list counts as nothing loaded.
                    if (result.isSuccess() && !result.data.isNullOrEmpty()) {
                        list = result.data
                    }
                }
            }
            // Fall back to the built-in categories when nothing was loaded
            mutableCategories.value = list ?: mockCategories()
        }
    }

    companion object {
        /**
         * Four fixed entries with icons 1 to 4.
         */
        fun mockCategories() = listOf(
            AiAccountCategoryItem(icon = 1, name = "小说推广赛道"),
            AiAccountCategoryItem(icon = 2, name = "短剧推广赛道"),
            AiAccountCategoryItem(icon = 3, name = "带货达人赛道"),
            AiAccountCategoryItem(icon = 4, name = "口播赛道")
        )
    }
}
