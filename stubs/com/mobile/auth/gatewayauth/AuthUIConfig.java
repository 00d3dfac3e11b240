package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, a vendor AAR served by no
 * registry): how the one-tap login page looks (its title, the app's agreements and whether they start
 * ticked).
 */
public class AuthUIConfig {
    final String navText;
    final String[] privacyOne;
    final String[] privacyTwo;
    final boolean privacyState;

    private AuthUIConfig(Builder b) {
        navText = b.navText;
        privacyOne = b.privacyOne;
        privacyTwo = b.privacyTwo;
        privacyState = b.privacyState;
    }

    public static class Builder {
        private String navText;
        private String[] privacyOne;
        private String[] privacyTwo;
        private boolean privacyState;

        public Builder setNavText(String text) {
            navText = text;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            privacyOne = new String[]{name, url};
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            privacyTwo = new String[]{name, url};
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            privacyState = checked;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
