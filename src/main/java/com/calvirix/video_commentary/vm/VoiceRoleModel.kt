/*
 * Provides a paged list of voice roles loaded through suspendAIApi for the source held in
 * voiceActorSource.
 */
package com.calvirix.video_commentary.vm

import androidx.paging.PagingConfig
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.video_commentary.bean.NovelVoiceRoleBean
import com.calvirix.video_commentary.net.suspendAIApi

class VoiceRoleModel : BaseViewModel() {
    /**
     * Read on every page load, so set it before the pager loads or refreshes.
     */
    var voiceActorSource: Int = 0

    val voiceRoleDataOwner: PagingOwner<NovelVoiceRoleBean> by
        pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) { page, pageSize ->
            ArrayList<NovelVoiceRoleBean>().apply {
                suspendAIApi {
                    // 只加载第一页
                    if (page > 1){
                        return@suspendAIApi
                    }
                    val response = getVoiceRoleList(
                        voiceActorSource,
                        pageSize,
                        page
                    )
                    // Null data or a null list leaves this page empty.
                    response.data?.list?.let {
                        addAll(it)
                    }
                }
            }
        }
}
