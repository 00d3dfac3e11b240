// Part of the stand-in for the app's backend (stubs/server): the main module's AiCopywritingApi, the list its task centre
// shows: the tasks are those of type "agent/scripts/create" (none until that submit is served).
package server.api;

import server.Api;
import server.Routes;

final class AiCopywritingApi implements Api {
    @Override
    public void register(Routes routes) {
        // BasePageBean<ResponseAiCopywritingDetail>: the user's copywriting tasks (the task centre's AI文案 tab)
        routes.get("agent/scripts/list", call -> AIApi.userTasks(call, "agent/scripts/create"));
    }
}
