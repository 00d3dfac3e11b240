/*
 * Exposes a paged list of message beans for observers and lets callers mark a message read by id.
 * Each page is filled inside suspendMainApi from getMsgList using the pager's offset and page
 * size.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.pribevia.haoying.main.bean.MsgBean
import com.pribevia.haoying.main.net.mainApi
import com.pribevia.haoying.main.net.suspendMainApi
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.common.ui.BaseViewModel

class MsgListViewModel : BaseViewModel() {

    private val pagerOwner = pagerDataOwner { offset, pageSize ->
        val resultList = arrayListOf<MsgBean>()
        suspendMainApi {
            // A null data or list adds nothing, so that page comes back empty instead of failing.
            getMsgList(1, offset, pageSize).data?.list?.forEach { resultList.add(it) }
        }
        resultList
    }

    val dataOwner: PagingOwner<MsgBean> get() = pagerOwner.value
    /**
     * Set at construction through the dataOwner getter, so pagerOwner must stay declared above it.
     */
    val resultPageData: LiveData<PagingData<MsgBean>> = dataOwner.liveData

    fun setMsgRead(id: String) {
        mainApi {
            // The block's value is whether the response code equals the string 10000.
            setMsgRed(id, "1").code == "10000"
        }
    }
}
