/*
 * Backs an AI writing chat screen: it loads category tags, filters subcategories by a top-level
 * id, and loads history and suggested questions for the subcategory in curSubId. Sending or
 * re-answering a message disables enableSend and polls that message's detail every two seconds
 * until its status is 2, replacing the entry in allChatList each time. Set curSubId before calling
 * getChatList, getQuestionList or sendMessage, since all three read it.
 */
package com.pribevia.haoying.main.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.pribevia.haoying.main.bean.AiWriteMessageBean
import com.pribevia.haoying.main.bean.AiWriteQuestion
import com.pribevia.haoying.main.bean.Mojor
import com.pribevia.haoying.main.bean.Sub
import com.pribevia.haoying.main.net.aIApi
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.UserKVOwner
import com.calvirix.common.ui.BaseViewModel

import kotlinx.coroutines.delay

class AiWriteViewModel : BaseViewModel() {
    /**
     * 当前选中的子标签id
     */
    var curSubId: Int = 0

    /**
     * 一级 标签
     * api.aiWriteType()
     */
    val typeTagList = MutableLiveData<ArrayList<Mojor>>()

    /**
     * 原始 子分类数据
     * api.aiWriteType()
     */
    var typeList: ArrayList<Sub> = ArrayList()

    /**
     * 展示问题列表
     * api.aiWriteQuestionList()
     */
    val showQuestionList = ObservableArrayList<AiWriteQuestion>()

    /**
     * 所有聊天记录
     * api.aiWriteChatList()
     */
    val allChatList = ObservableArrayList<AiWriteMessageBean>()

    /**
     * 问题默认展示的状态
     */
    val questionDefaultShow = MutableLiveData<Boolean>()

    /**
     * 重新回复 和 发送消息  enable状态
     */
    val enableSend = MutableLiveData<Boolean>()

    /**
     * 历史聊天记录更新
     */
    val historyMessageUpdate = MutableLiveData<Boolean>()

    /**
     * 根据id 更新聊天记录中的一条数据
     */
    internal fun replaceMessage(id: Int, msgInfo: AiWriteMessageBean) {
        // Assigning by index keeps the list size unchanged, and every entry with a matching id is
        // replaced, not only the first.
        allChatList.forEachIndexed { index, aiWriteMessageBean ->
            if (aiWriteMessageBean.id == id) {
                allChatList[index] = msgInfo
            }
        }
    }

    /**
     * 获取历史聊天记录
     */
    fun getChatList() {
        // Reset to false first so observers can tell a later true apart from an earlier load.
        historyMessageUpdate.value = false
        aIApi(onFinally = {}) {
            // Without a logged-in user the block returns silently, so historyMessageUpdate stays
            // false.
            val userInfo = UserKVOwner.userInfo ?: return@aIApi
            val id = userInfo.id?.toInt() ?: 0
            val bean = aiWriteChatList(id, curSubId, 100, 1)
            if (bean.isSucess()) {
                // Results are appended to whatever the list already holds, so calling this again
                // adds the same history a second time.
                allChatList.addAll(bean.data ?: return@aIApi)
                historyMessageUpdate.value = true
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
    }

    /**
     * Keeps each sub whose mojors contain curMojorId after toInt. For example, id 3 matches a sub
     * with mojors 3 and 5, and a sub listing 3 twice is added twice.
     */
    fun getShowTypeList(curMojorId: Int): ArrayList<Sub> {
        val list = ArrayList<Sub>()
        typeList.forEach { sub ->
            sub.mojors.forEach { mojor ->
                if (curMojorId == mojor.toInt()) {
                    list.add(sub)
                }
            }
        }
        return list
    }

    /**
     * 获取消息详情 轮询的地方
     */
    fun getMessageDetail(id: Int) {
        aIApi(onFinally = {}) {
            val bean = aiWriteMessageDetail(id)
            if (bean.isSucess()) {
                val data = bean.data ?: return@aIApi
                //根据id 更新聊天记录中的一条数据
                replaceMessage(id, data)
                //状态为2时停止轮询，否则2秒后再次查询
                if (data.status == 2) {
                    enableSend.value = true
                } else {
                    enableSend.value = false
                    delay(2000)
                    getMessageDetail(id)
                }
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
    }

    /**
     * api.aiWriteQuestionList()
     * 问题列表
     */
    fun getQuestionList() {
        aIApi(onFinally = {}) {
            // Cleared before the request, so a failure leaves the list empty and
            // questionDefaultShow false.
            showQuestionList.clear()
            val bean = aiWriteQuestionList(curSubId)
            if (bean.isSucess()) {
                val data = bean.data
                if (data?.content != null && data.content.isNotEmpty()) {
                    // The response is one question object, added only when its content is
                    // non-empty.
                    showQuestionList.add(data)
                }
            } else {
                ToastUtils.showShort(bean.msg)
            }
            questionDefaultShow.value = showQuestionList.size > 0
        }
    }

    fun getTagData() {
        aIApi(onFinally = {}) {
            val bean = aiWriteType()
            if (bean.isSucess()) {
                // Appended without clearing, so repeated calls accumulate subcategories.
                bean.data?.sub?.let { typeList.addAll(it) }
                bean.data?.mojor?.let { it ->
                    val list = ArrayList<Mojor>()
                    list.addAll(it)
                    typeTagList.value = list
                }
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
    }

    /**
     * 重新回复该问题
     */
    fun resetMessage(id: Int) {
        aIApi(onFinally = {}) {
            val body = JsonBody()
            body.putParam("id", id)
            val bean = aiWriteResetMessage(body)
            if (bean.isSucess()) {
                // Sending is disabled until polling sees status 2.
                enableSend.value = false
                getMessageDetail(id)
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
    }

    /**
     * 发送消息
     */
    fun sendMessage(message: String) {
        aIApi(onFinally = {}) {
            val body = JsonBody()
            body.putParam("input", message)
            body.putParam("type2", curSubId)
            val bean = aiWriteSendMessage(body)
            if (bean.isSucess()) {
                bean.data?.let {
                    //发送的问题
                    allChatList.add(it.input)
                    //回复的占位符
                    allChatList.add(it.output)
                    enableSend.value = false
                    getMessageDetail(it.output.id)
                }
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
    }
}
