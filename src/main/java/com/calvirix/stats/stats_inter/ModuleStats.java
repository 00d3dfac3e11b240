/*
 * Declares entrance and submission tracking calls for home-screen features, each a bodiless method
 * tied to one event name by its annotation. Twelve take no argument, three pass one String through
 * @SingleParamEvent, and four use @MultiParamEvent, where each argument is labelled by the string
 * in its own @MultiParam annotation. Most features have an entrance call and a matching commit or
 * compose call, such as openNovel and commitNovel.
 */
package com.calvirix.stats.stats_inter;

import com.calvirix.stats.anno.MultiParam;
import com.calvirix.stats.anno.MultiParamEvent;
import com.calvirix.stats.anno.NoParamEvent;
import com.calvirix.stats.anno.SingleParamEvent;

public interface ModuleStats {

    /**
     * 首页二创入口
     */
    @NoParamEvent("homeVideoErChuangEntrance")
    void openDupByBackend();

    /**
     * 首页原创小助手入口
     */
    @NoParamEvent("homeVideoAssistantEntrance")
    void openOriginAssistant();

    /**
     * 首页热点视频入口
     */
    @SingleParamEvent("HomeHotVideoEntrance")
    void openHotVideo(String module);

    /**
     * 首页AI热点视频剪辑入口
     */
    @NoParamEvent("homeAIHotVideoCutEntrance")
    void openAIHotVideoCutting();

    /**
     * 首页模糊剪辑入口
     */
    @NoParamEvent("homeBlurCutEntrance")
    void openHighBurningCutting();

    /**
     * 首页壁纸入口
     */
    @SingleParamEvent("homeWallpapeEntrance")
    void openWallpaper(String module);

    /**
     * 首页小说入口
     */
    @SingleParamEvent("homeNovelEntrance")
    void openNovel(String module);

    /**
     * 首页数字人入口
     */
    @NoParamEvent("homeDigitalHumanEntrance")
    void openDigitalHuman();

    /**
     * 首页视频讲解入口
     */
    @NoParamEvent("homeVideoExpoundEntrance")
    void openVideoCommentary();

    /**
     * vip入口按钮
     */
    @MultiParamEvent("vipEntranceButton")
    void openVip(@MultiParam("type") String type, @MultiParam("source") String source);

    /**
     * 提交vip订单
     */
    @MultiParamEvent("submitVipOrder")
    void commitOrder(@MultiParam("type") String type, @MultiParam("source") String source, @MultiParam("productType") String productType);

    /**
     * vip订单支付成功
     */
    @MultiParamEvent("vipOrderPaied")
    void commitOrderSuccess(@MultiParam("type") String type, @MultiParam("source") String source, @MultiParam("productType") String productType);

    /**
     * 高燃剪辑提交
     */
    @NoParamEvent("blurCutComposite")
    void commitHighBurningCutting();

    /**
     * 数字人提交
     */
    @NoParamEvent("digitalHumanSubmit")
    void commitDigitalHuman();

    /**
     * 二创提交
     */
    @NoParamEvent("videoErChuangSubmit")
    void commitDupByBackend();

    /**
     * 视频解说提交
     */
    @NoParamEvent("videoExpoundSubmit")
    void commitVideoCommentary();

    /**
     * 原创小助手合成
     */
    @NoParamEvent("videoAssistantComposite")
    void composeOriginAssistant();

    /**
     * 壁纸提交
     */
    @MultiParamEvent("wallpapeSubmit")
    void commitWallpaper(@MultiParam("isMidjourney") String isMidjourney, @MultiParam("type") String type);

    /**
     * 视频小说
     */
    @NoParamEvent("novelSubmit")
    void commitNovel();
}
