/*
 * On application start, builds the process-wide network configuration and installs default views
 * for status and pull-to-refresh layouts. onCreate reads the server host and a debug flag from
 * manifest metadata. It assembles a NetConfig with a Gson converter, CommonNetRequestHandler,
 * ConnectRetryInterceptor and the Ipv4OnlyDns resolver, then publishes it by assigning
 * NetManager.netConfig. After that it registers layout ids on MultipleStatusLayout and header and
 * footer factories on SmartRefreshLayout. attachBaseContext and onTerminate do nothing.
 */
package com.calvirix.common.config

import android.app.Application
import android.content.Context
import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.google.gson.GsonBuilder
import com.calvirix.architecture.integration.AppLifeCycles
import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.NullStringToEmptyAdapterFactory
import com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout
import com.calvirix.common.R
import com.calvirix.common.tools.ConnectRetryInterceptor
import com.calvirix.common.tools.Ipv4OnlyDns
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

import kotlin.math.min

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.converter.gson.GsonConverterFactory

object AppLifecycleInject : AppLifeCycles {

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
        // The date pattern and NullStringToEmptyAdapterFactory apply only to this Gson instance,
        // which feeds the Retrofit converter below.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()
        var host = MetaDataUtils.getMetaDataInApp("SERVER_HOST")
        LogUtils.wTag("AppConfig", "attachBaseContext() host: $host")
        // Missing metadata, blank metadata and the literal text "null" all fall back to the test
        // host.
        if (host.isNullOrBlank() || host == "null") {
            host = "http://api-test.server.example/"
        }
        LogUtils.wTag("AppConfig", "attachBaseContext() base url: $host")
        // The host!! below cannot throw, because the fallback above replaces a null host.
        NetConfig.Builder()
            .setBaseUrl(host!!)
            .addRetrofitConverterFactory(GsonConverterFactory.create(gson))
            .setRequestHandler(CommonNetRequestHandler())
            .setConnectTimeout(4)
            .setReadTimeout(120.toLong())
            .addInterceptor(ConnectRetryInterceptor(2))
            .setHttpClientBuilderInterceptor {
                // This lambda changes only the DNS of the OkHttp client builder and sets it to
                // Ipv4OnlyDns.SYSTEM.
                it.dns(Ipv4OnlyDns.SYSTEM)
            }
            .setLogEnable(false)
            .apply {
                // String.toBoolean is true only for "true" in any letter case, so any other value
                // or missing metadata leaves body logging off.
                val logDebug =
                    MetaDataUtils.getMetaDataInApp("LOG_DEBUG")?.toBoolean() ?: false
                // NetConfig's own logging is disabled above, so this custom body-level logger is
                // the only HTTP log, and it exists only when LOG_DEBUG is set.
                if (logDebug) {
                    val httpLoggingInterceptor = HttpLoggingInterceptor { message: String ->
                        val msgBytes = message.toByteArray(Charsets.UTF_8)
                        //android日志框架每次最多打印4*1024字节 需要分段输出
                        val logLine = 3 * 1024
                        // Messages are split into byte slices of at most 3 KB, ending on character
                        // boundaries, to stay under the logger's per-call limit. For example, a
                        // 7,000-byte ASCII body prints as 3,072 + 3,072 + 856 bytes.
                        if (msgBytes.size <= logLine) {
                            Log.d("OkHttp", message)
                        } else {
                            var i = 0
                            while (i < msgBytes.size) {
                                var next = min(i + logLine, msgBytes.size)
                                // UTF-8 continuation bytes look like 10xxxxxx, so stepping back
                                // past them makes each slice end before a multi-byte character.
                                // For example, if a 3-byte character starts at byte 3071, next
                                // moves from 3072 to 3071. The next > i + 1 test keeps each slice
                                // at least one byte long so the loop always advances.
                                while (next < msgBytes.size && next > i + 1 &&
                                    (msgBytes[next].toInt() and 0xC0) == 0x80
                                ) {
                                    next--
                                }
                                val item = msgBytes.copyOfRange(i, next)
                                Log.d("OkHttp", String(item, Charsets.UTF_8))
                                i = next
                            }
                        }
                    }.setLevel(HttpLoggingInterceptor.Level.BODY)
                    addInterceptor(httpLoggingInterceptor)
                }
            }
            .build().run {
                // The result replaces whatever NetManager.netConfig held; run is used only for
                // this assignment.
                NetManager.netConfig = this
            }

        Log.e("AppConfig", "onCreate: common")
        // Empty, initial and loading states all show the same empty-view layout; only the error
        // state has its own layout.
        MultipleStatusLayout.setDefaultEmptyViewLayoutId(R.layout.common_default_empty_view)
            .setDefaultInitViewLayoutId(R.layout.common_default_empty_view)
            .setDefaultLoadingViewLayoutId(R.layout.common_default_empty_view)
            .setDefaultErrorViewLayoutId(R.layout.common_default_load_error_view)

        // The method references fit the creator interfaces; both ignore the layout argument and
        // build a new classic header or footer for each context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(this::createRefreshHeader)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(this::createRefreshFooter)

    }

    override fun onTerminate(application: Application) {
    }

    private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return ClassicsHeader(context)
    }

    private fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context)
    }
}
