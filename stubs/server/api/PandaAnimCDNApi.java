// Part of the stand-in for the outside hosts cdn.example and static.assets.example (stubs/server): the panda_anim
// module's CDNApi, the JSON lists of its animation styles, scenes, roles and role motions (data.json "pandaAnim"), as
// the module parses them. A scene's data is the URL of its template (a document size, a background and materials
// placed by their edges, each with a picture); a role's or motion's resource is a zip of its two sticker packages
// (<uuid>.animatedsticker and <uuid>.lic, moving and static), made from plain placeholder pictures (server.ai.Pictures)
// and placeholder licences that no Meishe engine would take. Pictures and zips are made once per server.
package server.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import server.Api;
import server.Raw;
import server.Routes;
import server.ai.Pictures;

final class PandaAnimCDNApi implements Api {
    @Override
    public void register(Routes routes) {
        Routes cdn = routes.host("cdn.example");
        // [ResponseAnimStyle {name, cover, type, disable}]
        cdn.get("anim/animStyleList.json", call -> {
            List<Object> styles = new ArrayList<>();
            for (JsonObject s : Apis.objects(anim("styles"))) {
                styles.add(Apis.map("name", s.get("name").getAsString(), "cover", Apis.picture(s.get("name").getAsString(), 160, 160),
                        "type", s.get("type").getAsString(), "disable", s.has("disable") && s.get("disable").getAsBoolean()));
            }
            return Raw.json(styles);
        });
        // [ResponseScene {type, list: [Scene {title, cover, data: the template's URL}]}]
        cdn.get("anim/scene/sceneList.json", call -> {
            List<Object> groups = new ArrayList<>();
            for (JsonObject g : Apis.objects(anim("scenes"))) {
                List<Object> scenes = new ArrayList<>();
                for (JsonObject s : Apis.objects(g.get("list"))) {
                    String title = s.get("title").getAsString();
                    scenes.add(Apis.map("title", title, "cover", Apis.picture(title, 160, 90),
                            "data", Apis.madeOnce("panda scene " + title, () -> template(s))));
                }
                groups.add(Apis.map("type", g.get("type").getAsString(), "list", scenes));
            }
            return Raw.json(groups);
        });
        // [ResponseRole {type, list: [Role {name, cover, type, action {staticUuid, movingUuid, resource}}]}]
        cdn.get("anim/rolesCoverList.json", call -> {
            List<Object> groups = new ArrayList<>();
            for (JsonObject g : Apis.objects(anim("roles"))) {
                List<Object> roles = new ArrayList<>();
                for (JsonObject r : Apis.objects(g.get("list"))) {
                    String name = r.get("name").getAsString();
                    roles.add(Apis.map("name", name, "cover", Apis.picture(name, 160, 160), "type", r.get("type").getAsString(),
                            "action", stickers(r)));
                }
                groups.add(Apis.map("type", g.get("type").getAsString(), "list", roles));
            }
            return Raw.json(groups);
        });
        // [ResponseRoleMotion {type, list: [Item {name, cover, uuid, staticUuid, movingUuid, resource}]}]; a role
        // without motions gets none
        cdn.get("anim/role/actions/*", call -> {
            String file = call.path().substring("anim/role/actions/".length());
            JsonElement motions = file.endsWith("-action.json")
                    ? anim("motions").getAsJsonObject().get(file.substring(0, file.length() - "-action.json".length())) : null;
            List<Object> groups = new ArrayList<>();
            for (JsonObject g : motions == null ? List.<JsonObject>of() : Apis.objects(motions)) {
                List<Object> items = new ArrayList<>();
                for (JsonObject m : Apis.objects(g.get("list"))) {
                    Map<String, Object> item = stickers(m);
                    item.put("name", m.get("name").getAsString());
                    item.put("cover", Apis.picture(m.get("name").getAsString(), 160, 160));
                    item.put("uuid", m.get("movingUuid").getAsString());
                    items.add(item);
                }
                groups.add(Apis.map("type", g.get("type").getAsString(), "list", items));
            }
            return Raw.json(groups);
        });
        // the fixed role covers the module names (the default roles'): a picture with the file's name
        routes.host("static.assets.example").get("anim/role/covers/*", call -> {
            String name = call.path().substring(call.path().lastIndexOf('/') + 1);
            if (!name.matches("[\\w.-]+\\.png")) {
                return Raw.json(Apis.map("code", "404", "message", "no such file")).status(404);
            }
            String url = Apis.picture(name.substring(0, name.lastIndexOf('.')), 160, 160);
            return Raw.bytes("text/plain", new byte[0]).status(302).header("Location", url);
        });
    }

    private static JsonElement anim(String name) {
        return Apis.data("pandaAnim").getAsJsonObject().get(name);
    }

    /** {staticUuid, movingUuid, resource: the zip of both packages} */
    private static Map<String, Object> stickers(JsonObject o) {
        String moving = o.get("movingUuid").getAsString(), still = o.get("staticUuid").getAsString();
        String zip = Apis.madeOnce("panda stickers " + moving + " " + still, () -> {
            Path p = Apis.server().files.newPath(".zip");
            try (ZipOutputStream out = new ZipOutputStream(java.nio.file.Files.newOutputStream(p))) {
                for (String id : new String[]{moving, still}) {
                    out.putNextEntry(new ZipEntry(id + ".animatedsticker"));
                    out.write(java.nio.file.Files.readAllBytes(Pictures.draw(id.equals(moving) ? "动" : "静", 120, 160,
                            Apis.server().files.newPath(".png"))));
                    out.putNextEntry(new ZipEntry(id + ".lic"));
                    out.write(("placeholder licence of sticker package " + id + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            return p;
        });
        return Apis.map("staticUuid", still, "movingUuid", moving, "resource", zip);
    }

    /** SceneTemplate {document {width, height}, background: Node, materials: [Node]}; a Node's edges and size in pixels */
    private static Path template(JsonObject scene) throws Exception {
        int width = scene.get("width").getAsInt(), height = scene.get("height").getAsInt();
        String title = scene.get("title").getAsString();
        Map<String, Object> background = node(title + "背景", true, 0, 0, width, height);
        List<Object> materials = new ArrayList<>();
        for (JsonObject m : Apis.objects(scene.get("materials"))) {
            materials.add(node(m.get("name").getAsString(), m.get("background").getAsBoolean(), m.get("left").getAsInt(),
                    m.get("top").getAsInt(), m.get("right").getAsInt(), m.get("bottom").getAsInt()));
        }
        Path p = Apis.server().files.newPath(".json");
        try (OutputStream out = java.nio.file.Files.newOutputStream(p)) {
            out.write(new Gson().toJson(Apis.map("document", Apis.map("width", width, "height", height),
                    "background", background, "materials", materials)).getBytes(StandardCharsets.UTF_8));
        }
        return p;
    }

    private static Map<String, Object> node(String name, boolean isBackground, int left, int top, int right, int bottom) {
        return Apis.map("isBackground", isBackground, "type", "layer", "visible", true, "opacity", 1, "name", name,
                "left", left, "top", top, "right", right, "bottom", bottom, "width", right - left, "height", bottom - top,
                "image", Apis.picture(name, right - left, bottom - top));
    }
}
