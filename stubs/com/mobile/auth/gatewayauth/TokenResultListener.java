package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, a vendor AAR served by no
 * registry): hears the SDK's answers, each a JSON {code, msg, token} that model.TokenRet reads.
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
