// Part of the stand-in for the app's backend (stubs/server): one implementation per API interface of the app.
package server;

public interface Api {
    void register(Routes routes);
}
