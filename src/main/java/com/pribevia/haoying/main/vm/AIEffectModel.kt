/*
 * Drives an AI image-effect screen by loading the model list for the current scene, submitting a
 * generation task, fetching task detail and saving a result image to the album. For a local
 * picture, submitTask first gets an upload token, then uploads the file to Qiniu storage, and only
 * then posts the task with the returned URL and key. For a picture given as an http or https URL,
 * it copies matUrl and matKey into the task instead. Progress is shown through loadingEvent, and
 * results go back to callers through callbacks rather than LiveData.
 */
package com.pribevia.haoying.main.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pribevia.haoying.main.bean.AiModelDetail
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.NewAiSubmitTask
import com.pribevia.haoying.main.bean.ResponseUploadToken
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.net.mainApi
import com.pribevia.haoying.main.utils.PicUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.base.event
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.UserKVOwner
import com.calvirix.common.bean.HttpException
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel
import com.google.gson.GsonBuilder
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AIEffectModel : BaseViewModel() {

    private val editorProviderLazy = ModuleProviderLazy(EditorProvider::class.java)
    /**
     * getAllConfig sends this as the scene filter, so changing it before that call changes which
     * models come back.
     */
    val curScene = MutableLiveData(4)
    /**
     * Only read when submitTask gets an http or https path, so these must already hold that remote
     * picture's URL and key.
     */
    var matUrl = ""
    var matKey = ""

    /**
     * Serializes the task with Gson and posts it to the Midjourney or the regular submit endpoint.
     * On success it passes back data.id for Midjourney and data.taskId otherwise.
     */
    private fun dealTask(
        task: NewAiSubmitTask,
        isMidjourney: Boolean,
        success: (Int) -> Unit,
        fail: (String, String) -> Unit
    ) {
        loadingEvent.value = event(true)
        aIApi(onError = {
            loadingEvent.value = event(false)
            if (this is HttpException) {
                val message = this.baseBean.message
                // Only error codes 10007 and 10009 with a message reach fail. Any other failure
                // just clears the loading state.
                if ((this.baseBean.code == "10007" || this.baseBean.code == "10009") && message != null) {
                    fail(this.baseBean.code, message)
                }
            }
        }, onFinally = {
            loadingEvent.value = event(false)
        }) {
            val gson = GsonBuilder().create()
            val jsonText = gson.toJson(task)
            val body =
                jsonText.toRequestBody("application/json;charset=utf-8".toMediaType())
            val bean = if (!isMidjourney) {
                aiSubmitTask(body)
            } else {
                aiMJSubmitTask(body)
            }
            // A success response with null data calls neither success nor the toast.
            if (bean.isSucess()) {
                bean.data?.let {
                    if (isMidjourney) {
                        success(it.id)
                    } else {
                        success(it.taskId)
                    }
                }
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
    }


    /**
     * Requests page 1 with up to 200 models. The callback runs only when the response succeeds and
     * carries data.
     */
    fun getAllConfig(model_template: (list: ArrayList<AiModelDetail>) -> Unit) {
        loadingEvent.value = event(true)
        aIApi(onFinally = {
            loadingEvent.value = event(false)
        }) {
            val param = JsonBody().apply {
                putParam("pageNum", 1)
                putParam("pageSize", 200)
                putParam("scene", curScene.value)
            }
            val bean = getModelList(param)

            if (bean.isSucess()) {
                bean.data?.let(model_template)
            }
        }
    }

    /**
     * Turns loading on before either branch. dealTask or the upload-failure branch later turns it
     * off.
     */
    fun submitTask(
        picPath: String,
        task: NewAiSubmitTask,
        isMidjourney: Boolean,
        success: (Int) -> Unit,
        fail: (String, String) -> Unit
    ) {
        loadingEvent.value = event(true)
        if (picPath.startsWith("http://") || picPath.startsWith("https://")) {
            task.matUrl = matUrl
            task.matKey = matKey
            dealTask(task, isMidjourney, success, fail)
        } else {
            uploadFile(picPath) { url, key ->
                if (url == null || url.isEmpty()) {
                    // A null or empty URL covers both a missing upload token and a failed upload,
                    // because both report (null, null).
                    ToastUtils.showShort("图片上传失败")
                    loadingEvent.value = event(false)
                } else {
                    task.matUrl = url
                    task.matKey = key ?: ""
                    dealTask(task, isMidjourney, success, fail)
                }
            }
        }
    }

    /**
     * Fetches an upload token through mainApi, then hands the file and token to uploadToQiNiu. If
     * the token data is null, it reports (null, null).
     */
    private fun uploadFile(localFilePath: String?, success: (url: String?, key: String?) -> Unit) {
        if (localFilePath.isNullOrEmpty()) return

        mainApi {
            val bean = getUpToken()
            if (bean.data != null) {
                uploadToQiNiu(localFilePath, bean.data!!) { url: String?, key: String? ->
                    success(url, key)
                }
            } else {
                success(null, null)
            }
        }
    }

    /**
     * Builds the storage key from the user id and the current milliseconds. For example, user 42
     * at time 1000 gets "42_ai_effect_1000", and a missing user gives a "null_" start. The upload
     * completion is handed to handleUploadResult.
     */
    fun uploadToQiNiu(
        filePath: String,
        tokenBean: ResponseUploadToken,
        success: (url: String?, key: String?) -> Unit
    ) {
        val userInfo = UserKVOwner.userInfo
        val prefix = "${userInfo?.id}_ai_effect_"
        val key = "${prefix}${System.currentTimeMillis()}"
        val uploadManager = UploadManager()
        LogUtils.e(Thread.currentThread().toString() + " isMain=${ThreadUtils.isMainThread()}")
        uploadManager.put(
            filePath,
            key,
            tokenBean.token,
            { storedKey, info, response ->
                handleUploadResult(key, success, tokenBean, storedKey, info, response)
            },
            null
        )
    }

    /**
     * Joins the token's prefix with the stored key to make the public URL. For example, prefix
     * "p/" and key "k" give the URL "p/k" and the key "k". A failed or missing response info
     * reports (null, null).
     */
    private fun handleUploadResult(
        uploadKey: String,
        success: (url: String?, key: String?) -> Unit,
        tokenBean: ResponseUploadToken,
        storedKey: String?,
        info: ResponseInfo?,
        response: JSONObject?
    ) {
        if (info != null && info.isOK) {
            // Prefer the key returned by the upload response, fall back to the requested key
            val qiNiuKey = if (info.response.has("key")) info.response.getString("key") else ""
            // An empty key in the response falls back to the key that was requested.
            val realUrlKey = if (!ObjectUtils.isEmpty(qiNiuKey)) qiNiuKey else uploadKey
            success(tokenBean.prefix + realUrlKey, realUrlKey)
        } else {
            success(null, null)
        }
    }

    /**
     * The editor provider is resolved through ModuleProviderLazy only when this is first called.
     */
    internal fun getEditorProvider(): EditorProvider = editorProviderLazy.value

    /**
     * Runs one status query with no loading indicator. The regular endpoint takes the id in a JSON
     * body, while the Midjourney endpoint takes it directly. A success response with null data
     * calls nothing.
     */
    fun getTaskDetail(taskId: Int, isMidjourney: Boolean, sucess: (AiTaskDetail) -> Unit) {
        aIApi(onFinally = {}) {
            val bean = if (!isMidjourney) {
                getTaskStatus(JsonBody().apply { putParam("id", taskId) })
            } else {
                getMJTaskStatus(taskId)
            }

            if (bean.isSucess()) {
                bean.data?.let(sucess)
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
    }

    fun savePic(picUrl: String, activity: Activity) {
        // Runs on the IO dispatcher because Glide's submit().get() blocks until the download
        // finishes.
        viewModelScope.launch(Dispatchers.IO) {
            val file = try {
                Glide.with(activity).asFile().load(picUrl).submit().get()
            } catch (e: Exception) {
                // A failed download is only logged, so the user sees no message.
                LogUtils.e(e)
                null
            }
            if (file != null) {
                val dirPath = PicUtil.getPicCachDirPath()
                // Names the copy after the current milliseconds with a .png extension, inside the
                // picture cache directory.
                val newFilePath = "$dirPath${System.currentTimeMillis()}.png"
                FileUtils.copy(file.absolutePath, newFilePath)
                // Switches to the main thread before calling the editor provider's album save.
                launch(Dispatchers.Main) {
                    getEditorProvider().savaToAlbum(newFilePath, false, null) {
                        // A result of 1 counts as saved, and any other value shows the failure
                        // toast.
                        if (it == 1) {
                            MyToast.showShort("已经保存到相册")
                        } else {
                            MyToast.showShort("保存失败")
                        }
                    }

                }

            }
        }
    }

}
