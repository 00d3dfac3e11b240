// Part of the stand-in for the app's backend (stubs/server): the main module's AiAccountApi, the list its task centre
// shows: the tasks are those of type "aiAccount/submitTask" (none until that submit is served).
package server.api;

import server.Api;
import server.Routes;

final class AiAccountApi implements Api {
    @Override
    public void register(Routes routes) {
        // BasePageBean<ResponseAiAccountDetail>: the user's account-setup tasks (the task centre's AI账号搭建 tab)
        routes.get("aiAccount/list", call -> AIApi.userTasks(call, "aiAccount/submitTask"));
    }
}
