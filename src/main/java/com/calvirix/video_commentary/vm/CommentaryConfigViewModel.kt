/*
 * Holds the choices made on a commentary setup screen as LiveData fields with defaults, and loads
 * the list of deduplication functions. initConfig launches in viewModelScope and fetches a
 * VideoDeduplicateProvider from ProviderManager; if none is registered, it creates, initializes
 * and registers one from its registered class. It then appends that provider's functions to
 * duplicatesFuncList. Each call appends again, so entries repeat if initConfig runs twice.
 */
package com.calvirix.video_commentary.vm

import android.graphics.Rect
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean
import com.calvirix.common.provider.deduplicate_nvs.VideoDeduplicateProvider
import com.calvirix.common.ui.BaseViewModel
import kotlinx.coroutines.launch

class CommentaryConfigViewModel : BaseViewModel() {
    companion object {
        /**
         * Duration bounds in seconds: 30 up to 60 × 5 = 300.
         */
        const val VIDEO_DURATION_MIN_SECONDS = 30
        const val VIDEO_DURATION_MAX_SECONDS = 60 * 5
    }

    //原始视频路径
    val curOriginalVideoPath = MutableLiveData("")
    //选中的去字幕区域
    var selectedDeSubtitleArea: Rect = Rect()
    //视频分辨率
    val videoSize = MutableLiveData(1080)//1080 默认
    //显示字幕
    val showSubtitle = MutableLiveData(true)
    //去除字幕
    val removeSubtitle = MutableLiveData(false)
    //添加字幕
    val addSubtitle = MutableLiveData(false)
    //字幕背景色
    val showSubtitleBg = MutableLiveData(false)
    //配音
    val voice = MutableLiveData("晓辰")
    val voiceName = MutableLiveData("zh-CN-XiaochenNeural")
    val voiceSpeed = MutableLiveData(1.0f)
    val voiceVolume = MutableLiveData(1.0f)

    //现在选择的去重模式id
    val deduplicationModeId = MutableLiveData("")

    //当前配置待展示的下标
    val configTabId = MutableLiveData(0)

    /**
     * Observable list, so views bound to it are notified when initConfig adds items.
     */
    val duplicatesFuncList : ObservableArrayList<RemoveDuplicatesFunListBean> = ObservableArrayList()

    fun initConfig(){
        viewModelScope.launch {
            // 先取已注册的实例，没有则按注册的实现类创建并初始化
            val videoDeduplicateProvider = synchronized(ProviderManager) {
                var provider = ProviderManager.providers[VideoDeduplicateProvider::class.java] as? VideoDeduplicateProvider
                if (provider == null) {
                    val providerClass = ProviderManager.providerClassMap[VideoDeduplicateProvider::class.java]
                    if (providerClass != null) {
                        // newInstance needs an accessible no-argument constructor; any exception
                        // is printed and yields null, which ends in the NullPointerException
                        // thrown after this block.
                        provider = try {
                            (providerClass.newInstance() as VideoDeduplicateProvider).also {
                                it.init(ProviderManager.getSafeApplication().applicationContext)
                                // The instance is registered only after init returns, so later
                                // lookups reuse this initialized instance.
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
                provider
            } ?: throw NullPointerException(
                "not found provider impl : ${VideoDeduplicateProvider::class.java.simpleName} , please check @Provider"
            )
            val removeDuplicatesFunList = videoDeduplicateProvider.getRemoveDuplicatesFunList()
            // A null list leaves duplicatesFuncList unchanged.
            removeDuplicatesFunList?.let {
                duplicatesFuncList.addAll(it)
            }
        }
    }
}
