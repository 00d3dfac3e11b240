package com.calvirix.push

import android.content.Context
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

/**
 * JPush hands its messages to this receiver (declared in the manifest). An opened notification's
 * extras (JSON) go to PushNotifyCallback, whose handler leads to the page they name.
 */
class PushMessageReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        PushNotifyCallback.notifyMessageOpened?.invoke(message.notificationExtras)
    }
}
