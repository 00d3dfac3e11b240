/*
 * Declares a module contract for sharing a picture, given as a file path string, to three
 * destinations.
 */
package com.calvirix.common.provider.share

import android.app.Activity
import android.content.Context

import com.calvirix.architecture.provider.ModuleProvider

import java.util.ArrayList

/**
 * 功能描述: 分享二维码
 */
interface ShareProvider:ModuleProvider {

    //分享微信朋友圈
    fun shareWechatMoment(context: Context, picFile: String)

    //分享微信好友
    fun shareWechatFriend(mContext: Context, picFile: String)

    /**
     * Unlike the other two methods, this one takes an Activity, and hashtags may be null.
     */
    fun share2DouYin(mContext: Activity, picFile: String, hashtags: ArrayList<String>?)
}
