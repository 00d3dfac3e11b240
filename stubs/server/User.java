// Part of the stand-in for the app's backend (stubs/server): a user, known by phone. A new user has VIP
// level 0, no expiry and 0 coins.
package server;

public final class User {
    public final long id;
    public final String phone;
    public String token;
    public String nickname, avatar;
    public int vipLevel;
    public long vipExpireMillis;
    public boolean lifelongVip;
    public double floatCoins, foreverCoins;

    User(long id, String phone) {
        this.id = id;
        this.phone = phone;
        this.nickname = "user" + id;
    }
}
