// Stand-in for q.rorbin:VerticalTabLayout (jcenter only, no registry serves it): a tab's title, badge and icon.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {
        public final int colorSelected;
        public final int colorNormal;
        public final int textSize;
        public final String content;

        TabTitle(Builder b) {
            colorSelected = b.colorSelected;
            colorNormal = b.colorNormal;
            textSize = b.textSize;
            content = b.content;
        }

        public static class Builder {
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int textSize = 16;
            private String content = "";

            public Builder setTextColor(int selected, int normal) {
                colorSelected = selected;
                colorNormal = normal;
                return this;
            }

            public Builder setTextSize(int sp) {
                textSize = sp;
                return this;
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    class TabBadge {
        public final int badgeNumber;
        public final int badgeTextColor;
        public final int backgroundColor;
        public final int badgeTextSize;

        TabBadge(Builder b) {
            badgeNumber = b.badgeNumber;
            badgeTextColor = b.badgeTextColor;
            backgroundColor = b.backgroundColor;
            badgeTextSize = b.badgeTextSize;
        }

        public static class Builder {
            private int badgeNumber;
            private int badgeTextColor = 0xFFFFFFFF;
            private int backgroundColor = 0xFFE74C3C;
            private int badgeTextSize = 11;

            public Builder setBadgeTextColor(int color) {
                badgeTextColor = color;
                return this;
            }

            public Builder setBackgroundColor(int color) {
                backgroundColor = color;
                return this;
            }

            public Builder setBadgeTextSize(int sp) {
                badgeTextSize = sp;
                return this;
            }

            /**
             * The argument is ignored; no shadow is drawn in this stub.
             */
            public Builder setShowShadow(boolean show) {
                return this;
            }

            public Builder setBadgeNumber(int number) {
                badgeNumber = number;
                return this;
            }

            public TabBadge build() {
                return new TabBadge(this);
            }
        }
    }

    /**
     * Empty here, so tabs show no icon, unlike the library.
     */
    class TabIcon {
    }
}
