/*
 * Fetches novel platforms, novel lists, novel details and promotion lists through the spread API,
 * and generates promotion codes, publishing most results into LiveData fields for the UI. The
 * paged story list reads the `platform` and `title` fields each time it loads a page, so
 * `setStoryListParam` has to be called before loading. Both list paths rewrite each item's cover
 * host and flatten its `attributes` text before the item is published.
 */
package com.pribevia.haoying.main.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.pribevia.haoying.main.bean.AddKeywordRequest
import com.pribevia.haoying.main.bean.GrantInfo
import com.pribevia.haoying.main.bean.NovelDetailBean
import com.pribevia.haoying.main.bean.NovelInfoRequest
import com.pribevia.haoying.main.bean.NovelListRequest
import com.pribevia.haoying.main.bean.NovelPlatformListBean
import com.pribevia.haoying.main.bean.PageListBean
import com.pribevia.haoying.main.bean.PromoteListRequest
import com.pribevia.haoying.main.net.spreadApi
import com.pribevia.haoying.main.net.suspendSpreadApi
import com.calvirix.architecture.widget.paging.LazyPagerOwner
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.ui.BaseViewModel

open class NovelSpreadViewModel : BaseViewModel() {

    companion object

    /** 平台列表 */
    val platformList = MutableLiveData<NovelPlatformListBean>()

    /** 书详情 */
    val novelDetail = MutableLiveData<NovelDetailBean>()

    /** 书列表 */
    val novelList = MutableLiveData<PageListBean<NovelDetailBean>>()

    /** 推广列表 */
    val grantList = MutableLiveData<PageListBean<GrantInfo>>()

    /**
     * Read by the story-book pager on every page load, not captured once, so changing these
     * affects the next page fetched.
     */
    internal var platform: String = ""
    internal var title: String = ""

    /**
     * 故事集分页数据
     */
    private val storyBookDataOwner: LazyPagerOwner<NovelDetailBean> =
        pagerDataOwner(config = PagingConfig(30, initialLoadSize = 30)) { page, pageCount ->
            val detailList = ArrayList<NovelDetailBean>()
            // If this block yields null, the `?.run` is skipped and the page comes back empty
            // instead of failing.
            suspendSpreadApi {
                getNovelListNet(
                    NovelListRequest(
                        title = this@NovelSpreadViewModel.title,
                        novelPlatform = this@NovelSpreadViewModel.platform,
                        index = page,
                        size = pageCount
                    )
                ).data
            }?.run {
                list?.forEach {
                    it.cover = it.cover.replace("sourcehost", "targethost")
                    if (it.attributes.isEmpty()) {
                        it.attributes = "暂无"
                    } else {
                        // Strips brackets and quotes, then joins the values with " | ". For
                        // example `["a","b"]` becomes `a | b`. A comma inside a value is also
                        // turned into a separator.
                        it.attributes =
                            it.attributes.replace("[", "").replace("]", "").replace("\"", "")
                                .replace(",", " | ")
                    }
                    detailList.add(it)
                }
            }
            detailList
        }

    /**
     * Initialized after `storyBookDataOwner` because properties initialize in declaration order.
     * Reading the owner earlier would see it unset.
     */
    private val storyBookPagingData: LiveData<PagingData<NovelDetailBean>> =
        getStoryBookOwner().liveData

    private fun getStoryBookOwner(): PagingOwner<NovelDetailBean> =
        storyBookDataOwner.value

    val storyBookPageData: LiveData<PagingData<NovelDetailBean>>
        get() = storyBookPagingData

    /** 设置故事集列表参数 */
    fun setStoryListParam(platform: String, title: String = "") {
        this.platform = platform
        this.title = title
    }

    /**
     * 获取推广列表
     */
    fun getGrantList(novelPlatform: String = "", novelPlatformType: String = "") {
        spreadApi {
            val data = getGrantListNet(
                PromoteListRequest(
                    novelPlatform = novelPlatform,
                    novelPlatformType = novelPlatformType
                )
            ).data ?: PageListBean(arrayListOf(), 0, 1)
            grantList.value = data
            Log.d("NovelPromoteViewModel", "获取推广列表: $data")
        }
    }

    /**
     * 获取小说详情
     */
    suspend fun getNovelDetail(novelId: Long) {
        spreadApi {
            // On a missing payload the exception is thrown before assignment, so `novelDetail`
            // keeps its old value.
            novelDetail.value =
                getNovelInfoNet(NovelInfoRequest(novelId)).data ?: throw Exception("获取小说详情失败")
        }
    }

    /**
     * 获取小说列表
     */
    fun getNovelList(platform: String, title: String = "") {
        // Unpaged variant: no index or size is sent, and `title`/`platform` come from the
        // arguments, not the fields.
        spreadApi {
            val response = getNovelListNet(
                NovelListRequest(
                    title = title,
                    novelPlatform = platform
                )
            ).data ?: throw Exception("获取小说列表失败")
            response.list?.forEach {
                it.cover = it.cover.replace("sourcehost", "targethost")
                if (it.attributes.isEmpty()) {
                    it.attributes = "暂无"
                } else {
                    // Expects the bracketed, quoted form. For `["a","b"]`, substring(2, len-2)
                    // gives `a","b`, and replacing `","` gives `a | b`. Unlike the paged path,
                    // commas inside values stay as they are.
                    it.attributes = it.attributes.substring(2, it.attributes.length - 2)
                        .replace("\",\"", " | ")
                }
            }
            novelList.value = response
        }
    }

    /**
     * 获取平台列表
     */
    fun getPlatformList(configType: String = "novel") {
        spreadApi {
            val data = getPlatformListNet(configType).data
                ?: throw Exception("获取配置列表失败")
            // An empty platform list counts as a failure, so `platformList` is never set to an
            // empty result.
            if (data.novelPlatform.isEmpty()) {
                throw Exception("配置列表为空")
            }
            data.novelPlatform.forEach {
                // Tags each platform with the config type it was requested under.
                it.platform = configType
                it.image = it.image.replace("sourcehost", "targethost")
            }
            data.configType = configType
            platformList.value = data
        }
    }

    /**
     * 生成推广码
     */
    fun generateCode(novelId: Long, success: (String) -> Unit) {
        spreadApi {
            val url = addKeywordNet(
                AddKeywordRequest(
                    novelId = novelId
                )
            ).data
            // `success` is invoked only with a non-null URL. Otherwise the exception is thrown and
            // the callback is skipped.
            success(url ?: throw Exception("生成推广码失败"))
        }
    }
}
