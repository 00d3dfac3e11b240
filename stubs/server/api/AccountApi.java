// Part of the stand-in for the outside sign-in hosts api.weixin.qq.com (WeChat) and graph.qq.com (QQ)
// (stubs/server): the app's AccountApi. No app id is registered with this stand-in and no sign-in can be had
// here, so each answers in its own error format as it does for an app id it doesn't know.
package server.api;

import server.Api;
import server.Raw;
import server.Routes;

final class AccountApi implements Api {
    @Override
    public void register(Routes routes) {
        Routes weixin = routes.host("api.weixin.qq.com");
        // WxAcessTokenBean {errcode, access_token, ...}
        weixin.get("sns/oauth2/access_token", call -> Raw.json(Apis.map("errcode", 40013,
                "errmsg", "invalid appid")));
        // WxUserInfoBean {errcode, nickname, ...}
        weixin.get("sns/userinfo", call -> Raw.json(Apis.map("errcode", 40001,
                "errmsg", "invalid credential, access_token is invalid or not latest")));
        // QQ user info {ret, msg, nickname, ...}: a negative ret is a failure to the app
        routes.host("graph.qq.com").get("user/get_user_info", call -> Raw.json(Apis.map("ret", -1,
                "msg", "client request's parameters are invalid, invalid oauth_consumer_key")));
    }
}
