/*
 * Requests promotion lists, promotion details and keyword lists through spreadApi blocks and
 * publishes each result into one of three LiveData fields for observers. It also creates novels,
 * adds keywords and submits back-fill records, reporting the outcome with toasts and caller
 * callbacks. Methods that validate input do it before entering spreadApi, so a failed check shows
 * a toast and returns without sending a request. The methods do not depend on each other's state,
 * apart from observers reading the shared LiveData fields.
 */
package com.pribevia.haoying.main.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.bean.AddKeywordRequest
import com.pribevia.haoying.main.bean.CreateNovelRequest
import com.pribevia.haoying.main.bean.GrantBackFillRequest
import com.pribevia.haoying.main.bean.GrantInfo
import com.pribevia.haoying.main.bean.KeywordInfo
import com.pribevia.haoying.main.bean.KeywordListRequest
import com.pribevia.haoying.main.bean.NovelCreateRequest
import com.pribevia.haoying.main.bean.PageListBean
import com.pribevia.haoying.main.bean.PromoteInfoRequest
import com.pribevia.haoying.main.bean.PromoteListRequest
import com.pribevia.haoying.main.net.spreadApi
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel

class MyGrantViewModel : BaseViewModel() {

    // 推广列表数据
    val grantList = MutableLiveData<PageListBean<GrantInfo>>()

    // 推广详情数据
    val promoteDetail = MutableLiveData<Any?>()

    // 关键词列表数据
    val keywordList = MutableLiveData<List<KeywordInfo>>()

    /**
     * 获取推广列表
     * @param novelPlatform 平台
     * @param novelPlatformType 平台类型
     */
    fun getGrantList(
        novelPlatform: String = "",
        novelPlatformType: String = ""
    ) {
        spreadApi {
            val req = PromoteListRequest(
                novelPlatform = novelPlatform,
                novelPlatformType = novelPlatformType
            )
            // A null response body becomes an empty PageListBean, so observers of grantList never
            // receive null from this path.
            val data = getGrantListNet(req).data ?: PageListBean(ArrayList(), 0, 1)
            // Assigning value rather than calling postValue means this block must run on the main
            // thread, as LiveData requires for setValue.
            grantList.value = data
            Log.d("MyGrantViewModel", "获取推广列表: $data")
        }
    }

    /**
     * 获取推广详情
     * @param grantId 推广ID
     */
    suspend fun getGrantDetail(grantId: Long) {
        spreadApi {
            val req = PromoteInfoRequest(grantId)
            val data = getPromoteInfoNet(req).data
            // Unlike the list methods, a null detail is published as is, so observers of
            // promoteDetail must handle null.
            promoteDetail.value = data
            Log.d("MyGrantViewModel", "获取推广详情: $data")
        }
    }

    /**
     * 新建小说
     * @param title 小说标题
     * @param cover 封面
     * @param author 作者名称
     * @param introduction 小说简介
     * @param link 小说链接
     * @param novelPlatform 平台
     * @param outerId 外部ID
     */
    suspend fun createNovel(
        title: String,
        cover: String,
        author: String,
        introduction: String,
        link: String,
        novelPlatform: String,
        outerId: String,
        onSuccess: () -> Unit = {}
    ) {
        // Checks run in the order title, author, link, and only the first blank one is reported;
        // cover, introduction and outerId are not checked.
        if (title.isBlank()) {
            MyToast.showShort("请输入小说标题")
            return
        }
        if (author.isBlank()) {
            MyToast.showShort("请输入作者名称")
            return
        }
        if (link.isBlank()) {
            MyToast.showShort("请输入小说链接")
            return
        }
        spreadApi {
            val request = CreateNovelRequest(
                title,
                cover,
                author,
                introduction,
                link,
                novelPlatform,
                outerId
            )
            val response = createNovelNet(request)
            // The success toast and onSuccess depend only on createNovelNet returning;
            // response.data is only logged.
            MyToast.showShort("新建小说成功")
            Log.d("MyGrantViewModel", "新建小说成功: ${response.data}")
            onSuccess()
        }
    }

    /**
     * 获取关键词列表
     * @param grantId 推广ID
     * @param status 关键词状态
     */
    fun getKeywordList(
        grantId: Long,
        status: String = ""
    ) {
        spreadApi {
            val request = KeywordListRequest(grantId, status)
            // A null body becomes an empty list, so keywordList is never set to null here.
            val data = getKeywordListNet(request).data ?: ArrayList<KeywordInfo>()
            // 回填记录为空时补一个空列表
            for (keyword in data) {
                // Mutates each KeywordInfo in place before it is published, so observers see a
                // non-null fillBackList.
                if (keyword.fillBackList == null) {
                    keyword.fillBackList = mutableListOf()
                }
            }
            keywordList.value = data
            Log.d("MyGrantViewModel", "获取关键词列表: $data")
        }
    }

    /**
     * 提交回填记录
     * @param request 回填请求参数
     * @param onSuccess 成功回调
     */
    fun backFill(
        request: GrantBackFillRequest,
        onSuccess: () -> Unit = {}
    ) {
        // 参数校验
        if (request.keywordId == null) {
            // Checked before the record list, so a request with no keywordId and no records
            // reports only the missing ID.
            MyToast.showShort("关键词ID不能为空")
            return
        }
        // Both a null list and an empty list are rejected with the same message.
        if (request.backFillRecordList.isNullOrEmpty()) {
            MyToast.showShort("请添加回填记录")
            return
        }

        // 校验回填记录格式
        for (record in request.backFillRecordList) {
            // 校验链接格式（必须https开头，不能包含@）
            if (record.link != null) {
                if (!record.link.startsWith("https")) {
                    MyToast.showShort("回填链接必须以 https 开头")
                    return
                }
                if (record.link.contains("@")) {
                    MyToast.showShort("回填链接不能包含 @ 字符")
                    return
                }
            }
        }

        // Reached only after every record has passed both link checks.
        spreadApi {
            val response = backFillNet(request)
            MyToast.showShort("回填成功")
            Log.d("MyGrantViewModel", "回填成功: ${response.data}")
            onSuccess()
        }
    }

    /**
     * 添加关键词
     * @param novelId 小说ID
     * @param keywords 关键词列表
     * @param isForeign 是否海外
     * @param onSuccess 成功回调
     */
    fun addKeyword(
        novelId: Long,
        keywords: List<String>,
        isForeign: Boolean = false,
        onSuccess: (String) -> Unit = {}
    ) {
        if (keywords.isEmpty()) {
            MyToast.showShort("请输入关键词")
            return
        }
        spreadApi {
            // isForeign is passed positionally between novelId and keywords.
            val request = AddKeywordRequest(novelId, isForeign, keywords)
            // Null data throws here, so the success toast, the log and onSuccess are all skipped
            // for that response.
            val data = addKeywordNet(request).data ?: throw Exception("添加关键词失败")
            MyToast.showShort("添加关键词成功")
            Log.d("MyGrantViewModel", "添加关键词成功: $data")
            onSuccess(data)
        }
    }

    /**
     * 新建小说并带上关键词
     */
    fun addKeywordEnhanced(
        platform: String,
        keywords: List<String>,
        link: String,
        title: String,
        author: String,
        outerId: String,
        onSuccess: (String?) -> Unit = {},
        onError: (String?) -> Unit = {}
    ) {
        // Unlike createNovel and addKeyword, there is no validation up front, so blank fields or
        // an empty keyword list are still sent.
        spreadApi {
            val request = NovelCreateRequest(
                title = title,
                author = author,
                link = link,
                novelPlatform = platform,
                outerId = outerId,
                keywordList = keywords
            )

            createNovelNet(request).apply {
                // The result comes from isSuccess() on the response rather than from a thrown
                // exception, so failures reach onError with the response message.
                if (isSuccess()) {
                    Log.d("MyGrantViewModel", "添加关键词成功: $this")
                    // A null data value reaches onSuccess as null.
                    onSuccess(data?.toString())
                } else {
                    onError(message)
                }
            }
        }
    }

    companion object
}
