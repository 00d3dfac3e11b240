/*
 * Holds the category list for the AI copywriting entry page in LiveData. loadCategories runs one
 * request in viewModelScope and publishes either the server list or the fixed mock list, so
 * observers get a non-empty list after each call. Calling it again starts another request, and
 * each one that completes overwrites the value.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pribevia.haoying.main.bean.AiCopywritingCategory
import com.pribevia.haoying.main.net.suspendAiCopywritingApi
import com.calvirix.common.ui.BaseViewModel
import kotlinx.coroutines.launch

/**
 * AI文案大模块入口页ViewModel。
 * 优先从接口拉取分类，失败或为空时使用mock数据兜底。
 */
class AICopywritingHomeViewModel : BaseViewModel() {

    /**
     * Only this ViewModel writes to the mutable holder; the UI observes the read-only categories.
     */
    private val _categories = MutableLiveData<List<AiCopywritingCategory>>()
    val categories: LiveData<List<AiCopywritingCategory>> = _categories

    fun loadCategories() {
        viewModelScope.launch {
            var loadedCategories: List<AiCopywritingCategory>? = null
            // runCatching swallows any exception from the request so the fallback assignment still
            // runs; its result is discarded.
            runCatching {
                suspendAiCopywritingApi {
                    val data = getCategories().data ?: emptyList()
                    if (data.isNotEmpty()) {
                        // This is assigned only for a non-empty list, so null stays the signal to
                        // fall back.
                        loadedCategories = data
                    }
                }
            }
            // This line runs after the request has ended. An error, null data or an empty list
            // all fall back to the mock list.
            _categories.value = loadedCategories ?: mockCategories()
        }
    }

    companion object {
        /**
         * 分类mock数据。
         */
        fun mockCategories() = listOf(
            AiCopywritingCategory("1", "通用文案", null),
            AiCopywritingCategory("2", "商品营销文案", null),
            AiCopywritingCategory("3", "小说创作", null),
            AiCopywritingCategory("4", "短剧解说", null),
            AiCopywritingCategory("5", "视频吸睛文案", null),
            AiCopywritingCategory("6", "AI续写", null),
            AiCopywritingCategory("7", "小某书文案", null),
            AiCopywritingCategory("8", "某音文案", null),
            AiCopywritingCategory("9", "商品标题文案", null),
            AiCopywritingCategory("10", "视频创作脚本", null),
        )
    }
}
