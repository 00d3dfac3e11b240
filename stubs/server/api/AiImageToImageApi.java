// Part of the stand-in for the app's backend (stubs/server): the main module's AiImageToImageApi, the list its task centre
// shows: the tasks are those of type "img2img/submitTask" (none until that submit is served).
package server.api;

import server.Api;
import server.Routes;

final class AiImageToImageApi implements Api {
    @Override
    public void register(Routes routes) {
        // BasePageBean<ResponseAiImageToImageDetail>: the user's image-to-image tasks (the task centre's AI文/图生图 tab)
        routes.get("img2img/list", call -> AIApi.userTasks(call, "img2img/submitTask"));
    }
}
