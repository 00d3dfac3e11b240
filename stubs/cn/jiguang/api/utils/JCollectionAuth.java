package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JCore's JCollectionAuth (see cn.jpush.android.api.JPushInterface): the stand-in
 * collects no data, so the consent switch changes nothing.
 */
public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
