// Part of the stand-in for the app's backend (stubs/server): the Gson the server writes and reads with.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }
}
