// Part of the stand-in for the app's backend (stubs/server): a user, known by phone or e-mail address. A new
// user has VIP level 0, no expiry and 0 coins.
package server;

public final class User {
    public final long id;
    /** the bound phone (null for a user who signed in by e-mail and bound none) and the e-mail address */
    public String phone, email;
    public String token;
    public String nickname, avatar;
    public int vipLevel;
    public long vipExpireMillis;
    public boolean lifelongVip;
    public double floatCoins, foreverCoins;

    User(long id, String phone, String email) {
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.nickname = "user" + id;
    }
}
