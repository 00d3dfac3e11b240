/*
 * Adapts the JPush SDK to the shared StatsPlugin contract. Of its calls, only setUserId reaches
 * the SDK; the uploader and both init stages do nothing when called.
 */
package com.calvirix.ani_stats.jiguang;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.calvirix.stats.StatsEventUploader;
import com.calvirix.stats.StatsPlugin;

import java.util.Map;

public class JiGuangStatsPlugin implements StatsPlugin {

    /**
     * One uploader instance is created per plugin and returned by every getStatsEventUploader
     * call. Its four methods accept events and throwables without forwarding them anywhere.
     */
    private final StatsEventUploader eventUploader = new StatsEventUploader() {
        @Override
        public void uploadNoParam(String event) {

        }

        @Override
        public void uploadSingleParam(String event, @Nullable String value) {

        }

        @Override
        public void uploadMultiParam(String event, Map<String, Object> values) {

        }

        @Override
        public void uploadException(Throwable throwable) {

        }
    };

    @Override
    public void preInit(Application application, String code) {

    }

    @Override
    public void init(Application application, String channel, boolean isDebug) {

    }

    @Override
    @NonNull
    public StatsEventUploader getStatsEventUploader() {
        return eventUploader;
    }

    @Override
    public void setUserId(String userId) {
        // Sets the user id as this device's JPush alias. It uses the app-wide context from
        // Utils.getApp(), so no Application has to be kept from init.
        JPushInterface.setAlias(Utils.getApp(), 0, userId);
    }
}
