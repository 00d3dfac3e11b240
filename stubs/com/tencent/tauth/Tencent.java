package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Tencent QQ Connect SDK's entry point (com.tencent.tauth, served by no registry). A QQ
 * login is done by the QQ app (or TIM) on the phone; this stand-in reaches no QQ app and no QQ server, so
 * a login ends in the listener's onError, telling whether QQ is on the phone at all, and no session is
 * ever held.
 */
public class Tencent {
    /** the request code of the login's activity result */
    public static final int REQUEST_LOGIN = 11101;
    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.tim"};

    private static boolean permissionGranted;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** the user agreed to the SDK's privacy terms; before that the SDK does nothing */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** no login ever succeeds here, so there is no session */
    public boolean isSessionValid() {
        return false;
    }

    /** ends the session; there is none here */
    public void logout(Context context) {
    }

    /** 0 when the login was started; here it ends at once in listener.onError */
    public int login(Activity activity, String scope, IUiListener listener) {
        UiError error;
        if (!permissionGranted) {
            error = new UiError(-1, "用户未同意隐私协议", "setIsPermissionGranted(true) was not called");
        } else if (!qqInstalled(activity.getPackageManager())) {
            error = new UiError(-1, "未安装QQ", "no QQ or TIM on this phone (app id " + appId + ")");
        } else {
            error = new UiError(-1, "QQ登录不可用", "this build reaches no QQ login (app id " + appId + ")");
        }
        if (listener != null) listener.onError(error);
        return -1;
    }

    /** hands a login's activity result to the listener; false when the result is not a QQ login's */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) return false;
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(resultCode, "QQ登录不可用", "no QQ login answered"));
        }
        return true;
    }

    private static boolean qqInstalled(PackageManager pm) {
        for (String pkg : QQ_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
