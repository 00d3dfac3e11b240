package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for JPush's JPushInterface (Jiguang push, not served by any registry here). A push
 * service is not rebuilt: nothing registers with a server and no server sends a message; calls are
 * only written to the log.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "alias " + alias);
    }
}
