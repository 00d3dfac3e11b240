package com.mobile.auth.gatewayauth;

import android.util.Log;

/**
 * Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, a vendor AAR served by no
 * registry): the SDK's log, written to logcat while enabled.
 */
public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    void log(String line) {
        if (loggerEnable) Log.d("PhoneNumberAuthHelper", line);
    }
}
