/*
 * Supplies a paged list of case tags and a paged list of cases for the home screen, each built by
 * a pager data owner and exposed as LiveData of PagingData. Each page loader gets an index and
 * page size and fills a new list from the main API. The case loader filters by the tag last passed
 * to setTag. getTagData instead fetches one fixed page of tags and hands it to a callback.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.pribevia.haoying.main.bean.CaseListBean
import com.pribevia.haoying.main.bean.TagBean
import com.pribevia.haoying.main.net.mainApi
import com.pribevia.haoying.main.net.suspendMainApi
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.ui.BaseViewModel

class HomeCaseListViewModel : BaseViewModel() {
    
    private val tagOwner by pagerDataOwner { index, pageSize ->
        ArrayList<TagBean>().also { list ->
            suspendMainApi {
                // If the response has no data or list, nothing is added and the page comes back
                // empty.
                getCaseTagList(index, pageSize).data?.list?.forEach {
                    list.add(TagBean(id = it.id, name = it.name))
                }
            }
        }
    }
    
    val dataOwner by pagerDataOwner { index, pageSize ->
        ArrayList<CaseListBean>().also { result ->
            suspendMainApi {
                // The tag is read each time a page loads, so pages fetched after setTag use the
                // new value.
                getCaseList(tag, index, pageSize).data?.list?.forEach {
                    // Copy only the fields the list shows
                    result.add(
                        CaseListBean(
                            id = it.id,
                            title = it.title,
                            desc = it.desc,
                            pre_video_url = it.pre_video_url,
                            pre_img_url = it.pre_img_url,
                            pre_img_w = it.pre_img_w,
                            pre_img_h = it.pre_img_h,
                            source_url = it.source_url,
                            is_need_pay = it.is_need_pay,
                            user_name = it.user_name,
                            user_image = it.user_image,
                            order_num = it.order_num
                        )
                    )
                }
            }
        }
    }
    
    val resultTagData: LiveData<PagingData<TagBean>> = tagOwner.liveData
    
    val resultPageData: LiveData<PagingData<CaseListBean>> = dataOwner.liveData
    
    private var tag = 0
    
    fun setTag(mTag: Int) {
        tag = mTag
    }
    
    fun getTagData(call: (ArrayList<TagBean>) -> Unit = {}) {
        mainApi {
            // Asks for page 1 with size 60; the callback runs only when both data and list are
            // present.
            getCaseTagList(1, 60).data?.list?.let(call)
        }
    }
}
