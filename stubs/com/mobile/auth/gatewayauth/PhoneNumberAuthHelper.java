package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Aliyun number-auth SDK's one-tap login (com.mobile.auth.gatewayauth, a vendor AAR
 * served by no registry). The real SDK asks the SIM's carrier, over mobile data, for the phone's number
 * and shows it on its login page. This stand-in reaches no carrier: it looks at the phone's SIM (none:
 * 600007; not a carrier the service knows: 600009) and otherwise answers that the carrier gave no token
 * (600011). Answers come later on the main thread, to the listener set at that time; no login page is
 * ever shown.
 */
public class PhoneNumberAuthHelper {
    /** the MCC+MNC of the carriers that give numbers to the service */
    private static final List<String> CARRIERS = Arrays.asList("46000", "46002", "46004", "46007", "46008",
            "46001", "46006", "46009", "46003", "46005", "46011");
    private static PhoneNumberAuthHelper instance;

    private Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.context = context.getApplicationContext();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /** the scheme's secret from the console; the carrier is never reached, so it goes nowhere */
    public void setAuthSDKInfo(String secret) {
        reporter.log("auth SDK info set (" + (secret == null ? 0 : secret.length()) + " chars)");
    }

    /** answers whether this phone can log in by its number */
    public void checkEnvAvailable() {
        String[] failure = envFailure();
        if (failure == null) answer(true, "600024", "终端环境检查支持认证");
        else answer(false, failure[0], failure[1]);
    }

    /** asks the carrier for a login token, within timeoutMs */
    public void getLoginToken(Context context, int timeoutMs) {
        String[] failure = envFailure();
        if (failure == null) failure = new String[]{"600011", "获取Token失败"};
        answer(false, failure[0], failure[1]);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        reporter.log("auth page: " + config.navText + ", agreements " + Arrays.toString(config.privacyOne) + " "
                + Arrays.toString(config.privacyTwo) + (config.privacyState ? " ticked" : " unticked"));
    }

    /** the login page's loading state and the page itself: this stand-in never shows them */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    /** options of the login page, which this stand-in never shows */
    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    private String[] envFailure() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return new String[]{"600007", "未检测到SIM卡"};
        }
        if (!CARRIERS.contains(tm.getSimOperator())) return new String[]{"600009", "无法判断运营商"};
        return null;
    }

    private void answer(boolean success, String code, String msg) {
        String json;
        try {
            json = new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        reporter.log(json);
        main.post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            if (success) l.onTokenSuccess(json);
            else l.onTokenFailed(json);
        });
    }
}
