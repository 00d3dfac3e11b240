/*
 * Holds the commentary config screen's state: a resolution defaulting to 1080, an optional
 * deduplication mode id, a tab index and the deduplication mode list. initConfig fills that list
 * from the VideoDeduplicateProvider held by ProviderManager, first creating and registering one if
 * none exists.
 */
package com.calvirix.high_burning_cutting.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean
import com.calvirix.common.provider.deduplicate_nvs.VideoDeduplicateProvider
import com.calvirix.common.ui.BaseViewModel
import kotlinx.coroutines.launch

class CommentaryConfigViewModel : BaseViewModel() {
    // 视频分辨率
    val videoSize = MutableLiveData(1080)

    // 去重模式id
    val deduplicationModeId = MutableLiveData<String?>(null)

    // 解说配置选项卡id
    val configTabId = MutableLiveData(0)

    // 去重模式列表
    val duplicatesFuncList = ObservableArrayList<RemoveDuplicatesFunListBean>()

    fun initConfig() {
        viewModelScope.launch {
            // 先取已注册的实例，没有则按注册的实现类创建并初始化
            val videoDeduplicateProvider = synchronized(ProviderManager) {
                var provider =
                    ProviderManager.providers[VideoDeduplicateProvider::class.java] as? VideoDeduplicateProvider
                if (provider == null) {
                    val providerClass = ProviderManager.providerClassMap[VideoDeduplicateProvider::class.java]
                    if (providerClass != null) {
                        provider = try {
                            // This needs an accessible no-argument constructor. A class that is
                            // not a VideoDeduplicateProvider fails the cast and falls to the
                            // general Exception branch.
                            val instance = providerClass.newInstance() as VideoDeduplicateProvider
                            // The instance is registered only after init succeeds, so if init throws
                            // this call yields null and a later call tries again.
                            instance.init(ProviderManager.getSafeApplication().applicationContext)
                            ProviderManager.providers[VideoDeduplicateProvider::class.java] = instance
                            instance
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
                // A null here comes from having no registered class or from a failed create or
                // init. It becomes the exception below, which is thrown inside the coroutine
                // rather than to initConfig's caller.
                provider
            } ?: throw NullPointerException(
                "not found provider impl : " + VideoDeduplicateProvider::class.java.simpleName + " , please check @Provider"
            )
            // A null list leaves duplicatesFuncList unchanged; otherwise the entries are appended
            // to it.
            videoDeduplicateProvider.getRemoveDuplicatesFunList()?.let {
                duplicatesFuncList.addAll(it)
            }
        }
    }
}
