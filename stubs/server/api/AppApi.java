// Part of the stand-in for the app's backend (stubs/server): the app's AppApi (start configuration, banners, the
// phone-binding switch, the heartbeat). sys/banners also serves AiLoginApi.getBannerInfo.
package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import server.Api;
import server.Routes;
import server.User;

final class AppApi implements Api {
    @Override
    public void register(Routes routes) {
        // AppInitConfig: forceVersionCode, versionCode, openUpdate, download (strings)
        routes.post("app/appConfig/", call -> Apis.data("appConfig"));
        // BannerInfoBean: banner1..banner7, banner9, each {height, route, url, width}; a picture of its title, or a
        // QR code of it where data.json says qr (banner9, the customer-service QR code)
        routes.get("sys/banners", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : Apis.data("banners").getAsJsonObject().entrySet()) {
                JsonObject b = e.getValue().getAsJsonObject();
                int w = b.get("width").getAsInt(), h = b.get("height").getAsInt();
                out.put(e.getKey(), Apis.map("height", h, "width", w,
                        "url", b.has("qr") ? Apis.qrCode(b.get("title").getAsString(), w, h)
                                : Apis.picture(b.get("title").getAsString(), w, h)));
            }
            return out;
        });
        // read as a JsonObject: {"required": Boolean}; a user without a phone must bind one
        routes.get("sys/checkPhoneRequired", call -> {
            User u = call.userOrNull();
            return Apis.map("required", u != null && (u.phone == null || u.phone.isEmpty()));
        });
        // read as EmptyBean: nothing comes back but the envelope
        routes.post("sys/heartBeat", call -> null);
    }
}
