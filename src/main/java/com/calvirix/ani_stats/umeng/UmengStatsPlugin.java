/*
 * Routes the shared stats interface to the Umeng SDK. init configures the SDK, and the single
 * uploader maps each event shape (no value, one value, a map, a throwable) onto its own
 * MobclickAgent call. setUserId signs the user in for profile stats. preInit is empty, so all SDK
 * setup happens in init.
 */
package com.calvirix.ani_stats.umeng;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.calvirix.stats.StatsEventUploader;
import com.calvirix.stats.StatsPlugin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UmengStatsPlugin implements StatsPlugin {

    /**
     * Each method fetches the application context through Utils.getApp() at call time, rather than
     * keeping the Application passed to init.
     */
    private final StatsEventUploader eventUploader = new StatsEventUploader() {
        @Override
        public void uploadNoParam(String event) {
            MobclickAgent.onEvent(Utils.getApp(), event);
        }

        @Override
        public void uploadSingleParam(String event, String value) {
            MobclickAgent.onEvent(Utils.getApp(), event, value);
        }

        @Override
        public void uploadMultiParam(String event, Map<String, Object> values) {
            MobclickAgent.onEventObject(Utils.getApp(), event, values);
        }

        @Override
        public void uploadException(Throwable throwable) {
            MobclickAgent.reportError(Utils.getApp(), throwable);
        }
    };

    @Override
    public void preInit(Application application, String code) {
    }

    @Override
    public void init(Application application, String channel, boolean isDebug) {
        // Consent is submitted as granted before UMConfigure.init runs, so the SDK already has
        // permission recorded when it is configured.
        UMConfigure.submitPolicyGrantResult(application, true);
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setProcessEvent(false);
        UMConfigure.setLogEnabled(isDebug);
        // Page views are collected automatically, with no manual page start and end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    @NonNull
    public StatsEventUploader getStatsEventUploader() {
        return eventUploader;
    }

    @Override
    public void setUserId(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }
}
