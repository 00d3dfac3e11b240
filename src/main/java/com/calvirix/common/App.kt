/*
 * Application entry point that sets up shared utilities, crash handling and file logging, then
 * finds or creates the AppProvider registered in ProviderManager and runs its startup phases.
 * preInit runs on every launch, but delayInit depends on the compliance switch and the stored
 * privacy consent. The class also serves as an application-wide ViewModelStoreOwner. Its companion
 * builds AIGC file metadata and resolves the install channel through the global application
 * reference.
 */
package com.calvirix.common

import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.hume.readapk.HumeSDK
import com.calvirix.architecture.base.LibApplication
import com.calvirix.architecture.base.application
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.crash.CrashHandler
import com.calvirix.common.provider.AppProvider
import org.json.JSONObject
import java.util.Hashtable

class App : LibApplication(), ViewModelStoreOwner {

    lateinit var app: App

    override fun onCreate() {
        super.onCreate()
        app = this
        Utils.init(this)
        CrashHandler.init(this)
        // Log headers are turned off and logs are written to a file. The file filter is set to W,
        // so only warnings and above reach the file; the wTag call in aigcMeta passes this filter.
        LogUtils.getConfig()
            .setLogHeadSwitch(false)
            .setLog2FileSwitch(true)
            .setFileFilter(LogUtils.W)
        val manager = ProviderManager
        // 优先取已创建的实例，否则按注册的实现类创建并初始化
        val provider = synchronized(manager) {
            var instance = manager.providers[AppProvider::class.java] as? AppProvider
            if (instance == null) {
                val providerClass = manager.providerClassMap[AppProvider::class.java]
                if (providerClass != null) {
                    instance = try {
                        (providerClass.newInstance() as AppProvider).also {
                            // The instance is stored only after init() succeeds.
                            it.init(manager.getSafeApplication().applicationContext)
                            manager.providers[AppProvider::class.java] = it
                        }
                    } catch (e: InstantiationException) {
                        // Any failure to construct or init is printed and becomes null, which
                        // leads to the NullPointerException below. InstantiationException and
                        // IllegalAccessException get the same handling as the general Exception
                        // branch.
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
            // A null here, from a missing registered class or a failed creation, makes onCreate
            // throw, so startup cannot go on without an AppProvider.
            instance
        } ?: throw NullPointerException(
            "not found provider impl : ${AppProvider::class.java.simpleName} , please check @Provider"
        )
        provider.run {
            preInit()
            // delayInit runs here only when compliance is disabled or the user has already agreed
            // to privacy; otherwise onCreate skips it.
            if (!ProductConfig.isComplianceEnabled()
                || CommonKVOwner.isAgreePrivacy
            ) {
                delayInit()
            }
        }
    }

    override fun getPackageName(): String? {
        return super.getPackageName()
    }

    /**
     * Created on the first getViewModelStore call and returned on every later call, so ViewModels
     * held here live as long as the application object.
     */
    private val appViewModelStoreLazy = lazy {
        ViewModelStore()
    }

    private fun appViewModelStore() = appViewModelStoreLazy.value

    override fun getViewModelStore(): ViewModelStore {
        return appViewModelStore()
    }

    companion object {

        // 生成 AIGC 文件元数据
        fun aigcMeta(produceId: String): Hashtable<String, Any> {
            // For package p and produceId 42, ProduceID becomes "p-42" and ContentProducer wraps p
            // between fixed digits. The result is a single Hashtable entry keyed "file metadata"
            // whose value is "AIGC=" followed by the JSON.
            val json = JSONObject()
            json.put("Label", "1")
            // 0011+包名+0000
            json.put("ContentProducer", "0011${application.packageName}0000")
            // 包名-produceId
            json.put("ProduceID", "${application.packageName}-$produceId")
            val jsonResult = json.toString()
            LogUtils.wTag("AIGC", jsonResult)

            return Hashtable<String, Any>().apply {
                put("file metadata", "AIGC=$jsonResult")
            }
        }

        private var cachedChannel: String? = null
        val channel: String?
            get() {
            // The HumeSDK channel is asked first on every call and wins when it is non-empty.
            // After that comes the cached value, then the manifest meta-data read with
            // GET_META_DATA.
            val channel: String = HumeSDK.getChannel(application.applicationContext)
            if (!TextUtils.isEmpty(channel)) {
                return channel
            }

            if (!TextUtils.isEmpty(cachedChannel)) {
                return cachedChannel
            }
            try {
                val applicationInfo = application.packageManager?.getApplicationInfo(
                    application.packageName ?: "", PackageManager.GET_META_DATA
                )
                val metaData = applicationInfo?.metaData
                if (metaData != null) {
                    // A missing key gives null, which is cached and returned. Because the cache
                    // stays empty, the next call reads the meta-data again.
                    cachedChannel = metaData.getString("UMENG_CHANNEL")
                    return cachedChannel
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // An empty string is returned when there is no meta-data bundle or the package lookup
            // throws NameNotFoundException.
            return ""
        }

        /**
         * True only when the channel equals this exact lowercase value; a null or empty channel
         * gives false.
         */
        fun isHuawei() = channel == "huawei"


    }

}
