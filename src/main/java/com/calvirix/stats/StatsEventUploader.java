package com.calvirix.stats;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Event sink each plugin supplies; Stats fans calls out through StatsEventUploaderGroupProxy.
 */
public interface StatsEventUploader {

    /**
     * 上报无参数的埋点事件
     * @param eventId id
     */
    void uploadNoParam(String eventId);

    /**
     * 上报单个参数的埋点事件
     * @param eventId id
     * @param eventLabel val
     */
    void uploadSingleParam(String eventId, @Nullable String eventLabel);

    /**
     * 上报多个参数的埋点事件
     * @param eventId id
     * @param params 参数
     */
    void uploadMultiParam(String eventId, Map<String, Object> params);

    /**
     * 上报异常
     * @param throwable ex
     */
    void uploadException(Throwable throwable);

}
