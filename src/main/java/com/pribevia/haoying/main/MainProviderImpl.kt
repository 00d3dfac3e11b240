/*
 * Implements the main-module provider: it finds the server base URL once, shows confirm and
 * privacy dialogs, fetches the app config and opens feature screens. The dialog and navigation
 * methods act on ActivityStack.topActivity and do nothing when there is none. detectHost blocks
 * its caller while it probes the configured host, and saves CommonKVOwner.baseUrl only when a
 * probe succeeds. In the privacy flow, AppProvider is created if needed and its delayInit runs
 * before the caller's agree callback.
 */
package com.pribevia.haoying.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pribevia.haoying.main.net.appApi
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.pribevia.haoying.main.ui.activity.AINovelGenerateDescriptionActivity
import com.pribevia.haoying.main.ui.activity.AINovelResultActivity
import com.pribevia.haoying.main.ui.activity.AITaskDetailActivity
import com.pribevia.haoying.main.ui.activity.HomeActivityV2
import com.pribevia.haoying.main.ui.dialog.ConfirmDialog
import com.pribevia.haoying.main.ui.dialog.PrivacyDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.R
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.tools.Ipv4OnlyDns
import kotlin.concurrent.thread
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * @desc MainProviderImpl：首页
 */
class MainProviderImpl : MainProvider {

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * 获取服务器地址
     */
    override fun detectHost() {

        // Once a base URL is stored, probing is skipped, so the probe repeats on later calls until
        // one succeeds.
        if (CommonKVOwner.baseUrl.isNullOrBlank().not()) {
            return
        }
        // The host comes from the SERVER_HOST manifest meta-data; when it is missing or blank,
        // nothing is probed and baseUrl stays unset.
        val rawHost = MetaDataUtils.getMetaDataInApp("SERVER_HOST")
        if (rawHost.isNullOrBlank()) {
            return
        }
        val start = System.currentTimeMillis()
        // join() makes the caller wait for the probe thread; with a 10-second call timeout and at
        // most two requests, the wait is about 20 seconds at worst.
        thread {
            val client = OkHttpClient.Builder()
                .callTimeout(10, TimeUnit.SECONDS)
                .dns(Ipv4OnlyDns.SYSTEM)
                .build()

            // A host counts as reachable only on a 2xx response; an IOException is logged and
            // treated as unreachable, while other exception types are not caught here.
            fun isHostReachable(url: HttpUrl): Boolean {
                return try {
                    client.newCall(Request.Builder().url(url).build())
                        .execute()
                        .use {
                            it.isSuccessful
                        }
                } catch (e: IOException) {
                    LogUtils.wTag(
                        "MainProviderImpl",
                        "detectHost failed: $url",
                        e
                    )
                    false
                }
            }

            // toHttpUrlOrNull gives null for text it cannot parse, such as a host with no scheme,
            // and then nothing is probed or stored.
            rawHost.toHttpUrlOrNull()?.run {
                if (isHostReachable(this)) {
                    CommonKVOwner.baseUrl = this.toString()
                    return@run
                }

                // The fallback probe uses the same URL with the scheme forced to http; if the
                // configured URL was already http, this repeats the first request.
                newBuilder()
                    .scheme("http")
                    .build()
                    .apply {
                        if (isHostReachable(this)) {
                            CommonKVOwner.baseUrl = this.toString()
                        }
                    }
            }
        }.join()

        // Runs only after a probe attempt, because both early returns above skip it; the time
        // includes the full join.
        LogUtils.eTag(
            "MainProviderImpl",
            "detectHost() cost: ${System.currentTimeMillis() - start}ms"
        )
    }

    /**
     * 确认弹窗
     * @param title 主标题
     * @param content 副标题
     * @param leftStr 左按钮
     * @param leftClick 左按钮点击事件
     * @param rightStr 右按钮
     * @param rightClick 右按钮点击事件
     * @param cancelable 是否可取消
     */
    override fun showConfirmDialog(
        title: String,
        content: String,
        leftStr: String,
        leftClick: () -> Unit,
        rightStr: String,
        rightClick: () -> Unit,
        cancelable: Boolean?
    ) {
        // With no top activity, no dialog appears and neither callback will ever run.
        ActivityStack.topActivity?.let {
            val dialog = ConfirmDialog().apply {
                setTitle(title)
                setContent(content)
                // A null cancelable leaves ConfirmDialog's own default in place.
                cancelable?.let { canCancel ->
                    setCancelable(canCancel)
                }
                setLeftClick(leftStr) { leftClick() }
                setRightClick(rightStr) { rightClick() }
            }
            val fragmentManager = it.supportFragmentManager
            // 已存在同类弹窗时不重复添加
            if (fragmentManager.findFragmentByTag(dialog.javaClass.simpleName) !is ConfirmDialog) {
                // The fragment tag is the class's simple name, so while one ConfirmDialog is
                // attached, later calls are dropped together with their callbacks;
                // commitAllowingStateLoss lets the commit go ahead after the activity state is
                // saved, at the cost of losing the dialog on restore.
                fragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.common_anim_translate_bottom_in,
                        R.anim.common_anim_translate_bottom_out
                    )
                    .add(dialog, dialog.javaClass.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * 隐私协议
     * @param agreeClick 同意回调
     * @param disagreeClick 不同意回调
     */
    override fun showPrivacyDialogIfNeed(agreeClick: () -> Unit, disagreeClick: () -> Unit) {
        "".run a@{
            // Both paths below share this: AppProvider must exist and have its delayInit called
            // before agreeClick runs.
            val aClick = {
                // 获取AppProvider实例，未创建时按注册的实现类创建并初始化
                val provider = synchronized(ProviderManager) {
                    // Locking on ProviderManager stops two callers in this block from both
                    // creating and registering an instance.
                    var appProvider = ProviderManager.providers[AppProvider::class.java] as? AppProvider
                    if (appProvider == null) {
                        val providerClass = ProviderManager.providerClassMap[AppProvider::class.java]
                        if (providerClass != null) {
                            // The instance is registered only after init returns; any failure in
                            // construction or init is printed and gives null, which leads to the
                            // NullPointerException below.
                            appProvider = try {
                                (providerClass.newInstance() as AppProvider).also { instance ->
                                    instance.init(ProviderManager.getSafeApplication().applicationContext)
                                    ProviderManager.providers[AppProvider::class.java] = instance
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
                    appProvider
                }
                (provider ?: throw NullPointerException(
                    "not found provider impl : ${AppProvider::class.java.simpleName} , please check @Provider"
                )).delayInit()

                agreeClick()
            }
            // When compliance is off, or the user has already agreed, the dialog is skipped and
            // the agree path runs at once.
            if (!ProductConfig.isComplianceEnabled() || CommonKVOwner.isAgreePrivacy) {
                aClick()
                return@a
            }
            // If consent is needed but there is no top activity, neither agreeClick nor
            // disagreeClick runs.
            ActivityStack.topActivity?.let {
                val dialog = PrivacyDialog().apply {
                    setAgreeClick {
                        // Consent is saved before aClick, so later calls take the early path even
                        // if aClick throws.
                        CommonKVOwner.isAgreePrivacy = true
                        aClick()
                    }
                    // Disagreeing leaves isAgreePrivacy unchanged, so the dialog is shown again on
                    // the next call.
                    setDisagreeClick(disagreeClick)
                }
                val fragmentManager = it.supportFragmentManager
                // 已存在同类弹窗时不重复添加
                if (fragmentManager.findFragmentByTag(dialog.javaClass.simpleName) !is PrivacyDialog) {
                    fragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.common_anim_translate_bottom_in,
                            R.anim.common_anim_translate_bottom_out
                        )
                        .add(dialog, dialog.javaClass.simpleName)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 获取配置
     */
    override fun getAppConfig() = appApi {
        // Each call overwrites the stored appInitConfig with the response's data field.
        this.getAppConfig().let {
            CommonKVOwner.appInitConfig = it.data
        }
    }

    /**
     * 前往AI小说结果详情页面
     * @param id 任务id
     */
    override fun toAINovelDetail(id: Int) {
        // The navigation methods start from the top activity; with none, the request is dropped.
        val activity = ActivityStack.topActivity ?: return
        val intent = Intent(activity, AINovelResultActivity::class.java)
        intent.putExtras(Bundle().also {
            // The task id is passed under the key AiTaskID.
            it.putInt("AiTaskID", id)
        })
        // NEW_TASK plus CLEAR_TOP means an existing instance in the task is brought forward, and
        // the activities above it are finished.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }

    /**
     * 前往AI小说生成页面
     * @param id 任务id
     */
    override fun toAINovelPrompt(id: Int) {
        val activity = ActivityStack.topActivity ?: return
        val intent = Intent(activity, AINovelGenerateDescriptionActivity::class.java)
        intent.putExtras(Bundle().also {
            // The id is passed under the key workId, not the AiTaskID key used for the result
            // page.
            it.putInt("workId", id)
        })
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }

    /**
     * 前往AI图详情
     * @param id 任务id
     * @param isMj 是否为Mj任务
     */
    override fun toAIPic(id: Int, isMj: Boolean) {
        val activity = ActivityStack.topActivity ?: return
        val intent = Intent(activity, AITaskDetailActivity::class.java)
        // The extras come from AITaskDetailActivity's own helper, so their keys are defined there.
        intent.putExtras(AITaskDetailActivity.getStartExtras(id, isMj))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }

    /**
     * 前往首页
     * @param extras 参数
     */
    override fun toHomeActivity(extras: Bundle) {
        val activity = ActivityStack.topActivity ?: return
        val intent = Intent(activity, HomeActivityV2::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The caller's bundle is attached as given; this method adds no keys of its own.
        activity.startActivity(intent.putExtras(extras))
    }

    /**
     * 前往任务列表
     * @param typeIndex 任务类型
     */
    override fun toTaskCenter(typeIndex: Int) {
        val activity = ActivityStack.topActivity ?: return
        val intent = Intent(activity, AIMyTaskListActivityV2::class.java)
        intent.putExtras(Bundle().also {
            // The type index goes under the key selectedTypeId.
            it.putInt("selectedTypeId", typeIndex)
        })
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }
}
