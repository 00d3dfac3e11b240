/*
 * Holds the settings and actions for an AI video recreation screen. A source video path plus
 * subtitle, voice and deduplication options are kept as LiveData for the UI. A video arrives
 * through downloadVideoByLink or is set in curOriginalVideoPath, and checkVideoDurationLimit can
 * screen it. submitTask then fetches an upload token, uploads the file and hands the resulting url
 * to SubmitTaskCallback. initConfig fills duplicatesFuncList from the deduplication provider,
 * creating and registering that provider on first use, while busy state and progress reach the UI
 * through loadingEvent.
 */
package com.pribevia.haoying.main.vm

import android.graphics.Rect
import android.graphics.RectF
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pribevia.haoying.main.bean.BackendDeWeightSubmitBean
import com.pribevia.haoying.main.bean.ResponseUploadToken
import com.pribevia.haoying.main.net.jikeApi
import com.pribevia.haoying.main.net.mainApi
import com.pribevia.haoying.main.utils.UploadCallBack
import com.pribevia.haoying.main.utils.UploadUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.base.LibActivity
import com.calvirix.architecture.base.event
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.Medias
import com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean
import com.calvirix.common.provider.deduplicate_nvs.VideoDeduplicateProvider
import com.calvirix.common.ui.BaseViewModel
import kotlinx.coroutines.launch
import java.io.File

class AIRecreateVideoModel : BaseViewModel() {
    companion object {
        /**
         * 最小视频时长（单位：S）
         */
        const val VIDEO_DURATION_MIN_SECONDS = 30

        /**
         * 最大视频时长（单位：S）
         */
        const val VIDEO_DURATION_MAX_SECONDS = 300
    }

    /**
     * 当前选择的原始视频
     */
    val curOriginalVideoPath = MutableLiveData("")

    /**
     * 选择的去字幕区域
     */
    var selectedDeSubtitleArea = Rect()

    /**
     * 视频分辨率
     */
    val videoSize = MutableLiveData(720)

    /**
     * 显示字幕
     */
    val showSubtitle = MutableLiveData(true)

    /**
     * 去除原视频字幕
     */
    val removeSubtitle = MutableLiveData(true)

    /**
     * 添加自动字幕
     */
    val addSubtitle = MutableLiveData(true)

    /**
     * 展示字幕背景
     */
    val showSubtitleBg = MutableLiveData(true)

    /**
     * 去除原视频无效片段
     */
    val removeInvalidClip = MutableLiveData(true)

    /**
     * 旁白
     */
    val voice = MutableLiveData("云希")

    /**
     * 旁白名称
     */
    val voiceName = MutableLiveData("zh-CN-YunxiNeural")

    /**
     * 配音语速
     */
    val voiceSpeed = MutableLiveData(1f)

    /**
     * 配音音量
     */
    val voiceVolume = MutableLiveData(1f)

    /**
     * 去重方案
     */
    val deduplicationModeId = MutableLiveData("")

    /**
     * 高级配置选择tab
     */
    val configTabId = MutableLiveData(0)

    /**
     * 去重操作选择
     */
    val duplicatesFuncList = ObservableArrayList<RemoveDuplicatesFunListBean>()

    /**
     * Shows a loading message before the request starts. This method clears it only when jikeApi
     * reports an error and does not clear it itself after success.
     */
    fun downloadVideoByLink(link: String, success: (String) -> Unit) {
        loadingEvent.value = event("解析链接中")
        jikeApi(onError = {
            loadingEvent.value = event(false)
        }) {
            // The link is resolved and its video downloaded into the download directory.
            downloadVideoByLink(this, link, this@AIRecreateVideoModel, success)
        }
    }

    /**
     * Returns the download-video folder under the app's external cache dir, creating it when it is
     * missing. The File is returned even if creation fails, since the result of createOrExistsDir
     * is not checked.
     */
    internal fun getDownloadDir() = kotlin.run {
        var file = File(Utils.getApp().externalCacheDir, "download-video")
        FileUtils.createOrExistsDir(file)
        file
    }

    fun checkVideoDurationLimit(video: String): Boolean {
        // The media duration is divided by 1000 before it is compared with the seconds-based
        // minimum. For example, 45000 becomes 45 and passes, while 20000 becomes 20, shows the
        // too-short toast and returns false.
        var duration = Medias.getDurationMp(video) / 1000
        return if (duration < VIDEO_DURATION_MIN_SECONDS) {
            ToastUtils.showLong("视频过短，请重新选择视频")
            false
        } else {
            true
        }
    }

    /**
     * The mode is "remove", or "remove_only_ocr" when protectSubtitle is set. The region lists the
     * rect corners clockwise from top-left, so RectF(10, 20, 110, 60) gives (10,20), (110,20),
     * (110,60), (10,60).
     */
    internal fun buildInPaintMask(
        rect: RectF,
        protectSubtitle: Boolean
    ): BackendDeWeightSubmitBean.InPaintMask {
        return BackendDeWeightSubmitBean.InPaintMask(
            "remove${if (protectSubtitle) "_only_ocr" else ""}",
            region = arrayListOf(
                floatArrayOf(rect.left, rect.top),
                floatArrayOf(rect.right, rect.top),
                floatArrayOf(rect.right, rect.bottom),
                floatArrayOf(rect.left, rect.bottom),
            )
        )
    }

    fun submitTask(
        needMask: Int?,
        dupMultiOptions: List<String>,
        mirrorDup: Boolean,
        randomTransDup: Boolean,
        protectSubtitle: Boolean,
        inPaintTrimArea: Boolean,
        captionStyle: String?,
        dubId: Int?,
        activity: LibActivity<*>,
        failed: (String, String) -> Unit,
    ) {
        // Checking the path first means a missing or blank selection only shows a toast and
        // returns, before any loading state or network call starts.
        val video = curOriginalVideoPath.value
        if (video.isNullOrBlank()) {
            ToastUtils.showLong("请先选择视频")
            return
        }

        // The same loadingEvent later receives percentages from onProgress, so the UI sees a busy
        // state first and then numeric progress.
        loadingEvent.value = event(true)

        mainApi(onError = {
            loadingEvent.value = event(false)
        }) {
            // A null token ends the request after hiding the loading state, since nothing can be
            // uploaded without it.
            val data: ResponseUploadToken? = getUpToken().data
            if (data == null) {
                loadingEvent.value = event(false)
                return@mainApi
            }
            UploadUtils.upload(video, data, object : UploadCallBack {
                override fun onResponse(isSuccessful: Boolean, path: String?) {
                    // A failed upload reaches the callback as a null url, which it reports.
                    activity.runOnUiThread {
                        // The callback is built and invoked on the UI thread. takeIf passes the
                        // url only when isSuccessful is true, whatever path holds, and the task
                        // options captured above are forwarded as given.
                        SubmitTaskCallback(
                            this@AIRecreateVideoModel, failed, dupMultiOptions, video, captionStyle, needMask,
                            mirrorDup, randomTransDup, protectSubtitle, inPaintTrimArea, dubId, activity
                        )(path.takeIf { isSuccessful })
                    }
                }

                override fun onProgress(total: Long, progress: Long) {
                    // Progress is posted only while it is below total, so a finished upload sends
                    // no 100% event and a zero total is never divided by. For example, 512 of 2048
                    // bytes gives 25.0.
                    if (progress < total) {
                        // Assigning LiveData.value must happen on the main thread, which is why
                        // each update is posted through the activity.
                        activity.runOnUiThread {
                            loadingEvent.value = event((100f * progress / total).toDouble())
                        }
                    }
                }
            })
        }
    }

    /**
     * The work runs in viewModelScope, so a missing provider throws inside the launched coroutine
     * rather than to the caller of initConfig.
     */
    fun initConfig() {
        viewModelScope.launch {
            // Locking on ProviderManager makes sure only one instance is created and registered.
            // It is stored only after init succeeds.
            val provider = synchronized(ProviderManager) {
                // A provider already stored in ProviderManager.providers is reused. A new one is
                // created from providerClassMap only when none is stored.
                var deduplicateProvider =
                    ProviderManager.providers[VideoDeduplicateProvider::class.java] as? VideoDeduplicateProvider
                if (deduplicateProvider == null) {
                    val providerClass = ProviderManager.providerClassMap[VideoDeduplicateProvider::class.java]
                    if (providerClass != null) {
                        // Any failure while creating or initialising the instance is printed and
                        // yields null. In that case nothing is registered and the
                        // NullPointerException below is thrown. The two reflection exceptions are
                        // caught before the general Exception.
                        deduplicateProvider = try {
                            (providerClass.newInstance() as VideoDeduplicateProvider).also {
                                it.init(ProviderManager.getSafeApplication().applicationContext)
                                ProviderManager.providers[VideoDeduplicateProvider::class.java] = it
                            }
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                deduplicateProvider
            } ?: throw NullPointerException(
                "not found provider impl : " + VideoDeduplicateProvider::class.java.simpleName + " , please check @Provider"
            )
            // The list is appended to duplicatesFuncList without clearing it first, so calling
            // initConfig twice lists each entry twice. A null list leaves duplicatesFuncList
            // unchanged.
            val list = provider.getRemoveDuplicatesFunList()
            if (list != null) {
                duplicatesFuncList.addAll(list)
            }
        }
    }
}
