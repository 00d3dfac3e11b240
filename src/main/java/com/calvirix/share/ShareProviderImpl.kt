/*
 * Implements ShareProvider by passing every call, with its arguments unchanged, to ShareUtil, and
 * adds no logic of its own.
 */
package com.calvirix.share

import android.app.Activity
import android.content.Context

import com.calvirix.common.provider.share.ShareProvider

import java.util.ArrayList

class ShareProviderImpl : ShareProvider {

    override fun shareWechatFriend(context: Context, file: String) {
        ShareUtil.shareWechatFriend(context, file)
    }

    override fun shareWechatMoment(context: Context, file: String) {
        ShareUtil.shareWechatMoment(context, file)
    }

    /**
     * The hashtags list may be null and is passed on exactly as it is received.
     */
    override fun share2DouYin(activity: Activity, file: String, hashtags: ArrayList<String>?) {
        ShareUtil.share2DouYin(activity, file, hashtags)
    }

}
