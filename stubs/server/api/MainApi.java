// Part of the stand-in for the app's backend (stubs/server): the app's MainApi path of the start (the unread
// message count). Its qiniu/token is served by TransferFileInterface, its redemptioncode/redempt by AiLoginApi.
package server.api;

import java.util.List;
import server.Api;
import server.Routes;

final class MainApi implements Api {
    @Override
    public void register(Routes routes) {
        // BasePageBean<MsgCount {count, msg_type}>: this server sends no messages, so none is unread
        routes.post("feed/msgCount/", call -> {
            call.user();
            return Apis.page(List.of(Apis.map("count", "0", "msg_type", "0")), 1, 10);
        });
    }
}
