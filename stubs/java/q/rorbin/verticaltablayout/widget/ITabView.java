// Stand-in for VerticalTabLayout's ITabView: what a tab shows (title text, sizes and colours).
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    /** A badge on a tab; no adapter of the app supplies one. */
    class TabBadge {
    }

    /** An icon on a tab; no adapter of the app supplies one. */
    class TabIcon {
    }

    class TabTitle {
        String content = "";
        int textSize = 14, textSizeSel = 14, colorSelected = 0xFFE8382F, colorNormal = 0xFF666666;

        public static class Builder {
            private final TabTitle title = new TabTitle();

            public Builder setContent(String content) {
                title.content = content;
                return this;
            }

            public Builder setTextSize(int sp) {
                title.textSize = sp;
                return this;
            }

            public Builder setTextSizeSel(int sp) {
                title.textSizeSel = sp;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                title.colorSelected = colorSelected;
                title.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return title;
            }
        }
    }
}
