package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, a vendor AAR served by no
 * registry): one answer of the SDK, read from its JSON {code, msg, token} (the code and the token).
 */
public class TokenRet {
    private String code;
    private String token;

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = o.optString("code");
            ret.token = o.optString("token");
            return ret;
        } catch (JSONException e) {
            throw new IllegalArgumentException("not an answer of the SDK: " + json, e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
