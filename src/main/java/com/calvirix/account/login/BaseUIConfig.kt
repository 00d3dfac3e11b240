package com.calvirix.account.login

import android.app.Activity
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * The look of the one-tap login page that the number-auth SDK shows: the app's name as its title and
 * the app's two agreements, unticked, so the user agrees before the number is used.
 */
class BaseUIConfig private constructor(
    private val activity: Activity,
    private val authHelper: PhoneNumberAuthHelper?
) {

    fun configAuthPage() {
        authHelper?.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setNavText(activity.applicationInfo.loadLabel(activity.packageManager).toString())
                .setAppPrivacyOne("《用户协议》", "https://www.vendor.example/user_agreement.html")
                .setAppPrivacyTwo("《隐私政策》", "https://www.vendor.example/privicy.html")
                .setPrivacyState(false)
                .create()
        )
    }

    companion object {
        fun init(activity: Activity, authHelper: PhoneNumberAuthHelper?) = BaseUIConfig(activity, authHelper)
    }
}
