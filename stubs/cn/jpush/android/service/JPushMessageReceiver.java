package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's JPushMessageReceiver (see cn.jpush.android.api.JPushInterface): the receiver that the app
 * subclasses and declares for the action cn.jpush.android.intent.RECEIVER_MESSAGE. With no push service, its
 * broadcasts come only from what stands in for the service (the start command's run.push): one that carries
 * EXTRA_OPENED_NOTIFICATION tells of a notification the user opened, and goes to onNotifyMessageOpened.
 */
public class JPushMessageReceiver extends BroadcastReceiver {
    /** The extras (JSON) of the notification the user opened. */
    public static final String EXTRA_OPENED_NOTIFICATION = "cn.jpush.android.OPENED_NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.hasExtra(EXTRA_OPENED_NOTIFICATION)) return;
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(EXTRA_OPENED_NOTIFICATION);
        onNotifyMessageOpened(context, message);
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
