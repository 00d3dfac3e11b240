/*
 * Serves paged AI digital human templates as LiveData: the pager lambda fetches each requested
 * page through the AI API, filtered by the current tag.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.pribevia.haoying.main.bean.AiDigitalHumanTemplate
import com.pribevia.haoying.main.net.suspendAIApi
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.ui.BaseViewModel

class AiDigitalHumanTemplateViewModel : BaseViewModel() {
    /**
     * Read when each page loads, so setTag affects only later loads and does not itself reload
     * pages already fetched.
     */
    private var tag = 0
    private val lazyDataOwner = pagerDataOwner { page: Int, pageSize: Int ->
        val list = ArrayList<AiDigitalHumanTemplate>()
        suspendAIApi {
            // A null data or list leaves the returned page empty.
            aiDigitalHumanTemplateList(tag, pageSize, page).data?.list?.forEach {
                list.add(it)
            }
        }
        list
    }

    fun getDataOwner(): PagingOwner<AiDigitalHumanTemplate> = lazyDataOwner.value

    val resultPageData: LiveData<PagingData<AiDigitalHumanTemplate>> = getDataOwner().liveData

    fun setTag(mTag: Int) {
        tag = mTag
    }
}
