// Part of the stand-in for the outside host cdn.example (stubs/server): the app's imagetransvideo CDNApi, the
// list of image-to-video materials (image2video-material.json: [{title, prompt, image}]). The materials stand in
// data.json (image2videoMaterials); each picture is drawn once with its title on it (server.ai.Pictures).
package server.api;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import server.Api;
import server.Raw;
import server.Routes;

final class ImageTransVideoCDNApi implements Api {
    @Override
    public void register(Routes routes) {
        routes.host("cdn.example").get("image2video-material.json", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject m : Apis.objects(Apis.data("image2videoMaterials"))) {
                String title = m.get("title").getAsString();
                list.add(Apis.map("title", title, "prompt", m.get("prompt").getAsString(),
                        "image", Apis.picture(title, 540, 720)));
            }
            return Raw.json(list);
        });
    }
}
