package com.bytedance.hume.readapk;

import android.content.Context;

/**
 * Stand-in for ByteDance's HumeSDK (a vendor AAR that no registry serves), which reads the
 * channel that ByteDance's packaging writes into the APK. No such channel is written into this
 * build, so the answer is always "" and the app falls back to its UMENG_CHANNEL meta-data.
 */
public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
