package cn.jpush.android.api;

/**
 * Stand-in for JPush's NotificationMessage (see JPushInterface): a notification as JPushMessageReceiver hands it
 * on; of its fields the app reads the extras, the JSON the notification was sent with.
 */
public class NotificationMessage {
    public String notificationExtras;
}
