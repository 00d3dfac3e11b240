// Part of the stand-in for the app's backend (stubs/server): the app's MainApi path of the start (the unread
// message count), and the bare base address that MainProviderImpl.detectHost probes. Its qiniu/token is served
// by TransferFileInterface, its redemptioncode/redempt by AiLoginApi.
package server.api;

import java.util.List;
import server.Api;
import server.Routes;

final class MainApi implements Api {
    @Override
    public void register(Routes routes) {
        // GET <SERVER_HOST>: detectHost keeps that address once it answers 2xx
        routes.get("", call -> null);
        // BasePageBean<MsgCount {count, msg_type}>: this server sends no messages, so none is unread
        routes.post("feed/msgCount/", call -> {
            call.user();
            return Apis.page(List.of(Apis.map("count", "0", "msg_type", "0")), 1, 10);
        });
    }
}
