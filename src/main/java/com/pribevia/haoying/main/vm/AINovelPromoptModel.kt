/*
 * The view model loads a work's segment prompts, keeps the loaded list as a baseline, and sends
 * removal, role-update and generation requests through aIApi. getNovelPromptList must run first:
 * it stores the server copy in origionPromotBean and hands the caller a Gson round-trip copy,
 * which getDiff later compares against by segment id. Every request sets loadingEvent to true
 * before the call and clears it in onFinally. HttpException codes "10007" and "10009" with a
 * non-null message go to fail, and startGenerate also routes "10010" payloads to sensitiveWords.
 * Non-success responses are shown only as a toast.
 */
package com.pribevia.haoying.main.vm

import android.text.TextUtils
import com.pribevia.haoying.main.bean.AiNovelV2PromotBean
import com.pribevia.haoying.main.bean.AiNovelV2PromotListBean
import com.pribevia.haoying.main.bean.GenerateNovelV2ErrorListBean
import com.pribevia.haoying.main.bean.GenerateNovelV2Errorbean
import com.pribevia.haoying.main.bean.GenerateNovelV2Promot
import com.pribevia.haoying.main.bean.GenerateNovelV2Request
import com.pribevia.haoying.main.bean.RemoveSegmentRoleBean
import com.pribevia.haoying.main.bean.Role
import com.pribevia.haoying.main.bean.UpdateSegmentRoleBean
import com.pribevia.haoying.main.net.aIApi
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.base.event
import com.calvirix.common.bean.HttpException
import com.calvirix.common.ui.BaseViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AINovelPromoptModel : BaseViewModel() {
    /**
     * Baseline set only by getNovelPromptList and read by getDiff; callers get a copy, never this
     * object.
     */
    var origionPromotBean: AiNovelV2PromotListBean? = null
    public var roles: ArrayList<Role>? = null

    /**
     * Returns the segments to send: those whose id is not in the baseline or whose prompt differs
     * from it. Returns null after a toast if the baseline or the input is empty. Example: baseline
     * {1:"a", 2:"b"} and input {1:"a", 2:"c", 3:"d"} give segments 2 and 3; an id present only in
     * the baseline is not reported.
     */
    public fun getDiff(segments: ArrayList<AiNovelV2PromotBean>): ArrayList<AiNovelV2PromotBean>? {
        if (origionPromotBean?.segments.isNullOrEmpty()) {
            ToastUtils.showShort("服务异常请退出重试")
            return null
        }
        if (segments.isEmpty()) {
            ToastUtils.showShort("服务异常请退出重试")
            return null
        }
        // Both maps are keyed by id, so when a list holds duplicate ids the later segment wins.
        var oldSegmentsById = HashMap<Int, AiNovelV2PromotBean>()
        var newSegmentsById = HashMap<Int, AiNovelV2PromotBean>()
        for (segment in origionPromotBean?.segments!!) {
            oldSegmentsById.put(segment.id, segment)
        }
        for (segment in segments) {
            newSegmentsById.put(segment.id, segment)
        }
        var list = ArrayList<AiNovelV2PromotBean>()
        // HashMap iteration order decides the result order, which need not match the input order.
        for ((key, newSegment) in newSegmentsById) {
            var old = oldSegmentsById.get(key)
            if (old != null) {
                var same = checkSame(old, newSegment)
                if (!same) {
                    list.add(newSegment)
                }
            } else {
                list.add(newSegment)
            }
        }
        return list
    }

    fun getNovelPromptList(
        workId: Int,
        success: (AiNovelV2PromotListBean) -> Unit,
        fail: (String) -> Unit
    ) {
        // Shows the loading state; onFinally clears it whether the call succeeds or fails.
        loadingEvent.value = true.event()
        aIApi(onError = {
            if (this is HttpException) {
                val msg = baseBean.message
                // Other error codes are not reported to fail, and a matching code with a null
                // message is dropped as well.
                if (baseBean.code == "10007" || baseBean.code == "10009") {
                    if (msg != null) {
                        fail(msg)
                    }
                }
            }
        }, onFinally = {
            loadingEvent.value = false.event()
        }, call = {
            val bean = getNovelPromptList(workId)
            if (bean.isSucess()) {
                var dataBean = bean.data
                if (dataBean != null) {
                    // The server bean is kept as the baseline for later getDiff calls.
                    this@AINovelPromoptModel.origionPromotBean = dataBean
                    // Hand out a JSON copy so that edits don't touch the stored original
                    val gson = Gson()
                    val json = gson.toJson(origionPromotBean)
                    // success runs only when serialization produced text, so the caller never
                    // receives the stored baseline itself.
                    if (!json.isNullOrEmpty()) {
                        val jayBean = gson.fromJson(json, AiNovelV2PromotListBean::class.java)
                        success(jayBean)
                    }
                }
            } else {
                // On a non-success response only the toast appears; neither success nor fail runs.
                ToastUtils.showShort(bean.msg)
            }
        }
        )
    }

    /**
     * Only id is serialized into the request body; segmentId and workId are not sent.
     */
    fun removeSegmentRole(
        segmentId: Int,
        workId: Int,
        id: Int,
        success: () -> Unit,
        fail: (String) -> Unit
    ) {
        loadingEvent.value = true.event()
        aIApi(onError = {
            if (this is HttpException) {
                val msg = baseBean.message
                if (baseBean.code == "10007" || baseBean.code == "10009") {
                    if (msg != null) {
                        fail(msg)
                    }
                }
            }
        }, onFinally = {
            loadingEvent.value = false.event()
        }, call = {
            val gson = GsonBuilder().create().toJson(
                RemoveSegmentRoleBean(
                    id
                )
            )
            val body = gson.toRequestBody("application/json;charset=utf-8".toMediaType())
            val bean = removeSegmentRole(body)
            if (bean.isSucess()) {
                var dataBean = bean.data
                if (dataBean != null) {
                    // success needs non-null data, so a success response with null data triggers
                    // no callback.
                    success()
                }
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
        )
    }

    fun startGenerate(
        workId: Int,
        segments: ArrayList<AiNovelV2PromotBean>?,
        success: () -> Unit,
        fail: (String) -> Unit,
        sensitiveWords: (ArrayList<GenerateNovelV2Errorbean>) -> Unit
    ) {
        loadingEvent.value = true.event()
        aIApi(onError = {
            if (this is HttpException) {
                val msg = baseBean.message
                if (baseBean.code == "10007" || baseBean.code == "10009") {
                    if (msg != null) {
                        fail(msg)
                    }
                }

                // Code 10010 carries the flagged entries in baseBean.data, parsed from its
                // toString() text as GenerateNovelV2ErrorListBean. A null errorList skips the
                // callback.
                if (baseBean.code == "10010") {
                    val gson = Gson()
                    val bean =
                        gson.fromJson<GenerateNovelV2ErrorListBean>(
                            baseBean.data.toString(),
                            object : TypeToken<GenerateNovelV2ErrorListBean>() {}.type
                        )
                    val errorList = bean.errorList
                    if (errorList != null) {
                        sensitiveWords(errorList)
                    }
                }
            }
        }, onFinally = {
            loadingEvent.value = false.event()
        }, call = {
            val list = ArrayList<GenerateNovelV2Promot>()
            if (!segments.isNullOrEmpty()) {
                for (segment in segments) {
                    // One empty or null prompt aborts the whole request before anything is sent,
                    // so loading is cleared here too.
                    if (segment.prompt.isNullOrEmpty()) {
                        ToastUtils.showShort("提示词不能为空")
                        loadingEvent.value = false.event()
                        return@aIApi
                    }
                    list.add(GenerateNovelV2Promot(segment.id, segment.prompt!!))
                }
            }
            var listRole = ArrayList<String>()
            val bean = GenerateNovelV2Request(workId, list, listRole)
            val body = GsonBuilder().create().toJson(bean)
                .toRequestBody("application/json;charset=utf-8".toMediaType())
            val result = startGenerate(body)
            if (result.isSucess()) {
                // An optional server message is toasted before success runs.
                if (result.data?.msg.isNullOrEmpty().not()) {
                    ToastUtils.showShort(result.data?.msg)
                }
                success()
            } else {
                ToastUtils.showShort(result.msg)
            }
        }
        )
    }

    /**
     * Serializes the request as JSON and passes the server's returned bean, not the request, to
     * success; null data triggers no callback.
     */
    fun updateSegmentRole(
        request: UpdateSegmentRoleBean,
        success: (UpdateSegmentRoleBean) -> Unit,
        fail: (String) -> Unit
    ) {
        loadingEvent.value = true.event()
        aIApi(onError = {
            if (this is HttpException) {
                val msg = baseBean.message
                if (baseBean.code == "10007" || baseBean.code == "10009") {
                    if (msg != null) {
                        fail(msg)
                    }
                }
            }
        }, onFinally = {
            loadingEvent.value = false.event()
        }, call = {
            val body =
                GsonBuilder().create().toJson(request)
                    .toRequestBody("application/json;charset=utf-8".toMediaType())
            val bean = updateSegmentRole(body)
            if (bean.isSucess()) {
                var dataBean = bean.data
                if (dataBean != null) {
                    success(dataBean)
                }
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
        )
    }

    fun checkSame(
        old: AiNovelV2PromotBean,
        new: AiNovelV2PromotBean
    ): Boolean {
        // TextUtils.equals treats two nulls as equal, so only a changed prompt marks a segment as
        // changed and all other fields are ignored.
        if (TextUtils.equals(old.prompt, new.prompt)) {
            return true
        }
        return false
    }
}
