package com.calvirix.haoyin_push

import android.app.Application
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.calvirix.push.PushNotifyCallback

object PushInit {

    fun init(app: Application) {
        // 开启日志
        JPushInterface.setDebugMode(AppUtils.isAppDebug())
        // Passing false withholds the SDK's collection authorization.
        JCollectionAuth.setAuth(app, false)
        // An opened notification's extras (JSON) lead to the page they name.
        PushNotifyCallback.notifyMessageOpened = { NotifyMessageHelper.getInstance()?.msgJump(it) }
    }
}
