/*
 * Defines a ModuleProvider contract for implementations to fill in. getAppConfig hands back a
 * coroutine Job that callers can join or cancel; the dialog methods take click callbacks
 * defaulting to no-ops, so callers pass only the handlers they need.
 */
package com.calvirix.common.provider.main

import android.os.Bundle
import com.calvirix.architecture.provider.ModuleProvider
import kotlinx.coroutines.Job

interface MainProvider : ModuleProvider {

    /**
     * 跳转首页
     */
    fun toHomeActivity(extras: Bundle = Bundle())

    /**
     * 跳转AI绘画
     */
    fun toAIPic(id: Int, isMj: Boolean)

    /**
     * 跳转AI小说
     */
    fun toAINovelDetail(id: Int)

    /**
     * 跳转AI小说参考
     */
    fun toAINovelPrompt(id: Int)

    /**
     * 跳转 任务中心
     */
    fun toTaskCenter(typeIndex: Int)

    /**
     * Takes and returns nothing, so callers see only its side effects.
     */
    fun detectHost()

    /**
     * 获取应用配置
     */
    fun getAppConfig(): Job

    /**
     * 展示隐私弹窗
     */
    fun showPrivacyDialogIfNeed(
        agreeClick: () -> Unit = {},
        disagreeClick: () -> Unit = {}
    )

    /**
     * 展示系统提示弹窗
     */
    fun showConfirmDialog(
        title: String,
        content: String,
        leftStr: String,
        leftClick: () -> Unit = {},
        rightStr: String,
        rightClick: () -> Unit = {},
        cancelable: Boolean? = true
    )

}
