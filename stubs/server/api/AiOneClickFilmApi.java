// Part of the stand-in for the app's backend (stubs/server): the main module's AiOneClickFilmApi, the list its task
// centre shows: the projects are the tasks of type "oneClickFilm/project/create" (none until that create is served).
package server.api;

import java.util.ArrayList;
import java.util.List;
import server.Api;
import server.Routes;
import server.Task;

final class AiOneClickFilmApi implements Api {
    @Override
    public void register(Routes routes) {
        // BasePageBean<ResponseOneClickFilmProject>: the user's projects of the projectType asked for (one_click_film
        // or ai_drama; all when none is asked for), newest first
        routes.get("oneClickFilm/list", call -> {
            String type = call.param("projectType");
            List<Object> list = new ArrayList<>();
            for (Task t : Apis.server().state.tasks.list(call.user(), "oneClickFilm/project/create")) {
                if (type == null || type.isBlank() || t.input.has("projectType")
                        && type.equals(t.input.get("projectType").getAsString())) list.add(AIApi.detail(t));
            }
            return Apis.page(list, Apis.intParam(call, "pageNum", 1), Apis.intParam(call, "pageSize", 10));
        });
    }
}
