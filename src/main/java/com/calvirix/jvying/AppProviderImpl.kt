/*
 * Sets up the app's stats and push SDKs in two phases. preInit registers the Umeng and JiGuang
 * stats plugins with the shared Stats instance before pre-initializing Stats and push. delayInit
 * then finishes Stats, StatsUtil, push and the Meishe SDK behind a lock and a volatile flag.
 */
package com.calvirix.jvying

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.calvirix.ani_stats.umeng.UmengStatsPlugin
import com.calvirix.architecture.base.application
import com.calvirix.common.App
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.tools.StatsUtil
import com.calvirix.meishe.MeisheHelper
import com.calvirix.stats.Stats

class AppProviderImpl : AppProvider {


    override fun preInit() {
        Stats.getInstance()
            .addPlugin(UmengStatsPlugin(), AppUtils.isAppDebug())

        ProductPushInitializer.addStatsPlugin(AppUtils.isAppDebug())

        Stats.getInstance().preInit(application, App.channel)
        ProductPushInitializer.preInit(application, AppUtils.isAppDebug())
    }

    override fun delayInit() {
        // The flag is checked and set inside the lock, so concurrent callers cannot both run the
        // body. If any step throws, the flag stays false and a later call starts over from the
        // first step.
        synchronized(lock) {
            if (!initialized) {
                Stats.getInstance().init(application, App.channel, AppUtils.isAppDebug())

                StatsUtil.init()

                ProductPushInitializer.init(application)

                MeisheHelper.initMeishe(
                        application,
                        "assets:/32244-1720-77e8101d461ddcb643ec33d41c5caa76.lic"
                )

                initialized = true
            }
        }
    }

    companion object {
        @Volatile
        private var initialized = false

        // Guards the one-time delayed initialization
        private val lock = Any()
    }
}
