/*
 * Groups the JiGuang push steps that AppProviderImpl calls: addStatsPlugin and preInit during its
 * preInit, and init, which starts JPushInterface and sets JCollectionAuth, during its one-time
 * delayed step.
 */
package com.calvirix.jvying

import android.app.Application
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.calvirix.ani_stats.jiguang.JiGuangStatsPlugin
import com.calvirix.haoyin_push.PushInit
import com.calvirix.stats.Stats

/**
 * 极光 Push + Stats 插件。
 */
object ProductPushInitializer {

    fun preInit(application: Application, isDebug: Boolean) {
        PushInit.init(application)
    }

    fun init(application: Application) {
        JPushInterface.init(application)
        JCollectionAuth.setAuth(application, true)
    }

    fun addStatsPlugin(isDebug: Boolean) {
        Stats.getInstance().addPlugin(JiGuangStatsPlugin(), isDebug)
    }
}
