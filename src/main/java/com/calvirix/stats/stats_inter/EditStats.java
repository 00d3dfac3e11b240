/*
 * Declares the editing-flow tracking calls as bodiless methods, each tied to a fixed event name by
 * its annotation. Twenty of the twenty-one pass one String through @SingleParamEvent, and
 * clickAddSubtitle alone uses @NoParamEvent and takes nothing. Most of the single arguments are a
 * productId, while clickVocalUseCount passes a count and ssPreviewOrCompose a source, both as
 * strings.
 */
package com.calvirix.stats.stats_inter;

import com.calvirix.stats.anno.NoParamEvent;
import com.calvirix.stats.anno.SingleParamEvent;

/**
 * Some Javadoc lines repeat word for word, for example on clickAiMakeNE and clickDiyMake, so only
 * the annotation string tells such methods apart: SS_Ai_Make_NE against SS_Diy_Make_NE. The event
 * name lives in the annotation, not in the method name, so editing an annotation value changes
 * which event a call is declared for.
 */
public interface EditStats {

    /**
     * 数字人-制作-确认按钮
     */
    @SingleParamEvent("SS_Ai_Make_NE")
    void clickAiMakeNE(String productId);

    /**
     * 数字人-编辑-设定按钮
     */
    @SingleParamEvent("SS_Ai_Edit_NE")
    void clickAiEditNE(String productId);

    /**
     * 数字人-创建-保存按钮
     */
    @SingleParamEvent("SS_Ai_Create_NE")
    void clickAiCreateNE(String productId);

    /**
     * 数字人-制作-我的（创建）按钮
     */
    @SingleParamEvent("SS_Ai_Loca_NE")
    void clickAiLocalNE(String productId);

    /**
     * 数字人-编辑-角色形象点击发送
     */
    @SingleParamEvent("SS_Ai_Role_NE")
    void clickAiRoleNE(String productId);

    /**
     * 数字人-编辑-姿势动作点击发送
     */
    @SingleParamEvent("SS_Ai_Pose_NE")
    void clickAiPoseNE(String productId);

    /**
     * 数字人-编辑-情绪风格点击发送
     */
    @SingleParamEvent("SS_Ai_Style_NE")
    void clickAiStyleNE(String productId);

    /**
     * 数字人基础版-合成页-基础修改按钮
     */
    @SingleParamEvent("SS_Basis_Edit_NE")
    void clickBasisEdit(String productId);

    /**
     * 数字人-制作-保存至本地，数字人+AI视频+图片视频混剪
     */
    @SingleParamEvent("SS_Save_Loca_NE")
    void ssSaveLocal(String productId);

    /**
     * 模板-数字人模板曝光
     */
    @SingleParamEvent("SS_Template_Make_NE")
    void ssMakeEnter(String productId);

    /**
     * 数字人-制作-OK按钮
     */
    @SingleParamEvent("SS_Diy_Role_NE")
    void clickDiyRole(String productId);

    /**
     * 数字人-编辑-确认按钮
     */
    @SingleParamEvent("SS_Diy_Edit_NE")
    void clickDiyEdit(String productId);

    /**
     * 数字人-制作-确认按钮
     */
    @SingleParamEvent("SS_Diy_Make_NE")
    void clickDiyMake(String productId);

    /**
     * 数字人-创建-保存按钮
     */
    @SingleParamEvent("SS_Diy_Create_NE")
    void clickDiyCreate(String productId);

    /**
     * 数字人-编辑-情绪风格点击发送
     */
    @SingleParamEvent("SS_Diy_Style_NE")
    void clickDiyStyle(String productId);

    /**
     * 模板-角色模板点击
     */
    @SingleParamEvent("Role_Template_Click_NE")
    void roleTemplateClick(String productId);

    /**
     * 模板-动作模板点击
     */
    @SingleParamEvent("Action_Template_Click_NE")
    void actionTemplateClick(String productId);

    /**
     * 模板-背景模板点击
     */
    @SingleParamEvent("BG_Template_Click_NE")
    void bgClick(String productId);

    /**
     * vocal-使用AI配音PV
     */
    @SingleParamEvent("Vocal_over_artis")
    void clickVocalUseCount(String count);

    /**
     * 预览、合成点击
     */
    @SingleParamEvent("SS_Preview_NE")
    void ssPreviewOrCompose(String source);

    /**
     * 加字幕按钮Click
     */
    @NoParamEvent("SR_Click_NE")
    void clickAddSubtitle();

}
