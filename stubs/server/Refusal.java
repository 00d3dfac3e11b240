// Part of the stand-in for the app's backend (stubs/server): a refusal in the app's envelope, e.g. 10003
// (no user), 10009 (coins don't cover the price), 10010 (sensitive words).
package server;

public class Refusal extends RuntimeException {
    public final String code;
    public final Object data;

    public Refusal(String code, String message) {
        this(code, message, null);
    }

    public Refusal(String code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
