/*
 * Declares home-screen and purchase tracking calls, each a bodiless method tied to one event name
 * by its annotation. Three take no argument and the other nine pass a single String, so values
 * such as the amount in vipPayRevenue travel as text rather than as a number.
 */
package com.calvirix.stats.stats_inter;

import com.calvirix.stats.anno.NoParamEvent;
import com.calvirix.stats.anno.SingleParamEvent;

public interface HomeStats {

    /**
     * 点击vip引导按钮
     */
    @NoParamEvent("Sub_Buy_VIP_Click_NE")
    void vipEnterClick();

    /**
     * VIP获取小时数（功能）
     */
    @SingleParamEvent("Sub_Buy_VIP_Success_NE")
    void vipOpenSuccess(String used);

    /**
     * 打开VIP失败
     */
    @NoParamEvent("Sub_Buy_VIP_Fail_NE")
    void vipOpenFailed();

    /**
     * 支付金额成功
     */
    @SingleParamEvent("Sub_Buy_VIP_Amount_NE")
    void vipPayRevenue(String amount);

    /**
     * 案例视频点击
     */
    @SingleParamEvent("Case_Video_Click_NE")
    void caseVideoClick(String param);

    /**
     * 案例视频制作点击
     */
    @SingleParamEvent("Case_Video_Make_NE")
    void caseVideoToMakeClick(String param);

    /**
     * 操作视频点击
     */
    @SingleParamEvent("Course_Video_Click_NE")
    void courseVideoClick(String param);

    /**
     * 操作视频制作点击
     */
    @SingleParamEvent("Course_Video_Make_NE")
    void courseVideoToMakeClick(String param);

    /**
     * 制作页功能卡片点击
     */
    @SingleParamEvent("SS_Market_Comment_NE")
    void marketCommentClick(String param);

    /**
     * Declared for the Paging_Tab_Click_NE event with one String argument, in the same
     * single-parameter form as its neighbours.
     */
    @SingleParamEvent("Paging_Tab_Click_NE")
    void homeTabClick(String param);

    /**
     * 发布页-视频去水印
     */
    @NoParamEvent("Video_Entrance_DelWT_Click_NE")
    void videoDeleteWaterMarkClick();

    /**
     * 发布页-分享
     */
    @SingleParamEvent("Video_Entrance_Share_NE")
    void videoShareClick(String param);

}
