/*
 * Supplies the fixed option catalogues for the assistant's mode pickers, grouped as base layouts,
 * picture-change effects and animations. Each getter builds a new ArrayList of new OptionItem
 * instances on every call, so a caller may set selection flags on its own copy without touching
 * another caller's list.
 */
package com.calvirix.original_assistant.bean

import com.calvirix.original_assistant.R

object OptionRepository {

    // 基础选项（分屏与画中画模式）
    fun getBaseOptions(): ArrayList<OptionItem> {
        return arrayListOf(
            OptionItem("96136279-9DFD-4A71-B244-69C51396F73E", "画中画",R.drawable.original_assistant_mode1),
            OptionItem("BEF8D469-E60F-4888-9682-F5E5BDF924D9", "上下分屏",R.drawable.original_assistant_mode2),
            OptionItem("CF450CF5-36BB-4617-AB69-A8E813EECF9B", "三分屏",R.drawable.original_assistant_mode3),
            OptionItem("895EFE2F-C116-4DBE-A244-67C6C26DC864", "四分屏",R.drawable.original_assistant_mode4),
            OptionItem("617B0867-099D-417A-985C-59C6EE7B75ED", "六分屏",R.drawable.original_assistant_mode5),
            OptionItem("2B0FC1ED-1897-4F5D-832D-7BDFA39E5CF6", "九分屏",R.drawable.original_assistant_mode6),
            OptionItem("A13C3698-7257-49EE-948E-8D4F805DA1FC", "黑白分屏",R.drawable.original_assistant_mode7),
            OptionItem("ABDB98D2-F83E-45DF-983E-775937D3A4E4", "模糊分屏",R.drawable.original_assistant_mode8),
        )
    }

    // 特效选项（画面变化）
    fun getSourceChangeOptions(): ArrayList<OptionItem> {
        return arrayListOf(
            OptionItem("md5", "MD5",  R.drawable.original_assistant_expert_mode1),
            OptionItem("mirror", "镜像", R.drawable.original_assistant_expert_mode2),
            OptionItem("EE5351BA-BAEF-43BB-A408-40E55858AC4B", "上下开幕",R.drawable.original_assistant_expert_mode3),
            OptionItem("3F106255-C755-461A-97BF-51A9A1FF893C", "左右开幕",R.drawable.original_assistant_expert_mode4),
        )
    }

    // 炫酷动画选项（动画）
    fun getAnimationOptions(): ArrayList<OptionItem> {
        return arrayListOf(
            OptionItem("E0A54B12-856B-49AA-A5CF-45D7825D2E98", "聚焦",R.drawable.original_assistant_expert_mode5),
            OptionItem("23FD61BB-671C-444C-9651-19B974DF9F25", "电影感",R.drawable.original_assistant_expert_mode6),
            OptionItem("17734119-9150-4257-918B-5E737453B43E", "白色渐变",R.drawable.original_assistant_expert_mode7),
        )
    }
}
