/*
 * Defines the contract for a statistics backend that Stats drives: preInit always comes before
 * init, setUserId is forwarded, and the returned uploader receives the events Stats fans out.
 */
package com.calvirix.stats;

import android.app.Application;

import androidx.annotation.NonNull;

public interface StatsPlugin {

    /**
     * 预初始化
     */
    void preInit(Application application, String appId);

    /**
     * 初始化
     */
    void init(Application application, String appId, boolean debug);

    /**
     * @return 获取实现 StatsEventUploader
     */
    @NonNull
    StatsEventUploader getStatsEventUploader();

    /**
     * 设置用户id
     */
    void setUserId(String userId);

}
