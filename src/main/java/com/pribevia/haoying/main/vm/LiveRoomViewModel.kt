/*
 * Supplies a paged list of live rooms. A lazy pager owner calls the main API's getLiveRoom with
 * each requested page and size, copies the returned rooms into a fresh list and gives that list
 * back as the page.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.LiveRoomBean
import com.pribevia.haoying.main.net.suspendMainApi
import com.calvirix.architecture.widget.paging.LazyPagerOwner
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.ui.BaseViewModel

class LiveRoomViewModel : BaseViewModel() {

    private val pagerOwner: LazyPagerOwner<LiveRoomBean> = pagerDataOwner { page, size ->
        val result = arrayListOf<LiveRoomBean>()
        suspendMainApi {
            // If the response has no data or no list, the loop does not run and the page comes
            // back empty.
            getLiveRoom(page, size).data?.list?.forEach { result.add(it) }
        }
        result
    }

    val dataOwner: PagingOwner<LiveRoomBean>
        get() = pagerOwner.value
}
