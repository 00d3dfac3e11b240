/*
 * Supplies the home make screen with paged AI works and the tag lists around them. The pager
 * serves either novel works or the picture templates of one tag, and it reads the mode and tag set
 * through setIsNovel and setTag at the moment each page loads. Tag lists arrive through
 * receiver-lambda callbacks rather than return values. The task price goes into the shared
 * CommonKVOwner store.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.bean.AiPicTemplateTag
import com.pribevia.haoying.main.bean.AiTag
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.LivingInfoBean
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.net.suspendAIApi
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseViewModel

class HomeMakeViewModel : BaseViewModel() {
    // Pages novel works in novel mode, otherwise the picture templates of the current tag
    val dataOwner: PagingOwner<AiTaskDetail> by pagerDataOwner { index, size ->
        val resultList = ArrayList<AiTaskDetail>()
        suspendAIApi {
            // The mode is checked on every load, so the setters only affect loads that run after
            // they are called.
            if(!isNovel){
                // The tag's whole template list comes in one call, so pages after the first are empty.
                if (index > 1) return@suspendAIApi
                getAiPicTemplateListByTag(tag).data?.forEach {
                    resultList.add(it)
                }
            }else{
                // Novel works are truly paged, passing the pager's index and size straight to the
                // request.
                getAiNovelHomeWorkList(index,size).data?.list?.forEach {
                    resultList.add(it)
                }
            }
        }
        // When the response has null data, the list stays empty and the pager receives an empty
        // page.
        return@pagerDataOwner resultList;
    }
    private var tag = 0;
    private var isNovel = false;

    fun setTag(tag:Int){
        this.tag = tag;
    }

    fun setIsNovel(isNovel:Boolean){
        this.isNovel = isNovel;
    }
    fun getAIDigitalHumanTags(call: ArrayList<AiPicTemplateTag>.() -> Unit = {}) {
        val content = ArrayList<AiPicTemplateTag>();
        aIApi {
            aiDigitalHumanTemplateTag().data?.let { data ->
                data.forEach {
                    // Each digital-human tag becomes an AiPicTemplateTag built from its id and
                    // title, with the fixed values -1 and 1 between them.
                    content.add(AiPicTemplateTag(it.id, -1, 1, it.title))
                }
                // The callback runs only when data is non-null.
                content.call()
            }
        }
    }

    fun getTagData(call: ArrayList<AiTag>.() -> Unit = {}) {
        // The list is built locally with ids 1 and 2, and the callback runs at once without any
        // network call.
        val mlist = ArrayList<AiTag>()
        mlist.add(AiTag(1, "壁纸"))
        mlist.add(AiTag(2, "推文"))
        mlist.call()
    }

    fun getAIPicTags(call: ArrayList<AiPicTemplateTag>.() -> Unit = {}) {
        aIApi {
            val body = JsonBody().apply {
                putParam("scene", "3")
            }
            val value = getAiPicTag(body).data
            // When data is null, the callback is skipped entirely.
            value?.call()
        }
    }

    fun getAITaskPrice(){
        aIApi {
            val value = getAiTaskPrice()
            // The stored price is overwritten with whatever data holds, including null.
            CommonKVOwner.aiTaskPrice = value.data
        }
    }

    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)
    val livingInfo: MutableLiveData<LivingInfoBean> = MutableLiveData()
}
