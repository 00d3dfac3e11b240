/*
 * Builds two lazily created paged sources for the school screen, one of tags and one of school
 * entries, whose loaders copy API items into beans. The entries loader reads currentTag on every
 * page fetch, so setTag affects only later fetches; getTagData is a separate one-shot tag request.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.pribevia.haoying.main.bean.SchoolListBean
import com.pribevia.haoying.main.bean.TagBean
import com.pribevia.haoying.main.net.mainApi
import com.pribevia.haoying.main.net.suspendMainApi
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.ui.BaseViewModel

class HomeSchoolViewModel : BaseViewModel() {
    /**
     * Sent to getSchoolList; 0 until setTag runs.
     */
    private var currentTag: Int = 0

    private val tagDataOwner: Lazy<PagingOwner<TagBean>> =
        pagerDataOwner(create = { page: Int, pageSize: Int ->
            val list = arrayListOf<TagBean>()
            suspendMainApi {
                // When data or list is null the page comes back empty rather than failing.
                getSchoolTagList(page, pageSize).data?.list?.forEach {
                    list.add(TagBean(id = it.id, name = it.name, order_num = it.order_num, type = it.type))
                }
            }
            list
        })

    private fun getTagDataOwner(): PagingOwner<TagBean> = tagDataOwner.value

    private val dataOwner: Lazy<PagingOwner<SchoolListBean>> =
        pagerDataOwner(create = { page: Int, pageSize: Int ->
            val list = arrayListOf<SchoolListBean>()
            suspendMainApi {
                getSchoolList(currentTag, page, pageSize).data?.list?.forEach {
                    list.add(SchoolListBean(id = it.id, title = it.title, image1 = it.image1, content = it.content, url = it.url))
                }
            }
            list
        })

    fun getDataOwner(): PagingOwner<SchoolListBean> = dataOwner.value

    /**
     * Must stay below dataOwner: property initializers run in order, and reading the Lazy earlier
     * would hit an uninitialized field.
     */
    private val resultPageData = getDataOwner().liveData
    fun getResultPageData() = resultPageData

    private val resultTagData = getTagDataOwner().liveData
    fun getResultTagData() = resultTagData

    fun getTagData(call: (ArrayList<TagBean>) -> Unit = {}) {
        mainApi {
            // Fetches page 1 with up to 60 tags in one call; the callback is skipped when data or
            // list is null.
            getSchoolTagList(1, 60).data?.list?.let {
                call(it)
            }
        }
    }

    fun setTag(mTag: Int) {
        this.currentTag = mTag
    }
}
