// Part of the stand-in for the app's backend (stubs/server): one endpoint. What it returns goes out in the
// app's envelope ({"code":"10000","message":"success","data":...}); a Raw goes out as it is; a Refusal
// goes out as {"code","message","data"}.
package server;

@FunctionalInterface
public interface Handler {
    Object handle(Call call) throws Exception;
}
