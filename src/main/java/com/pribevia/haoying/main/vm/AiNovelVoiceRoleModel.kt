/*
 * Loads voice roles for the chosen voiceActorSource through the AI API into a pager in pages of
 * 30. The pager callback fills a fresh list per page, and the screen collects the results through
 * voiceRoleDataOwner.
 */
package com.pribevia.haoying.main.vm

import androidx.paging.PagingConfig

import com.pribevia.haoying.main.bean.NovelVoiceRoleBean
import com.pribevia.haoying.main.net.suspendAIApi
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.ui.BaseViewModel

class AiNovelVoiceRoleModel : BaseViewModel() {

    /**
     * Read on each page load, so set it before loading; changing it later affects only later
     * loads.
     */
    var voiceActorSource = 0

    private val voiceRolePagerOwner = pagerDataOwner(
        PagingConfig(pageSize = 30, initialLoadSize = 30)
    ) { page, count ->
        ArrayList<NovelVoiceRoleBean>().also {
            suspendAIApi {
                // Only a single page of voice roles is loaded
                if (page > 1) return@suspendAIApi
                it.addAll(
                    getVoiceRoleList(
                        voiceActorSource,
                        count,
                        page
                    ).data?.list.orEmpty()
                )
            }
        }
    }

    val voiceRoleDataOwner: PagingOwner<NovelVoiceRoleBean> get() = voiceRolePagerOwner.value
}
