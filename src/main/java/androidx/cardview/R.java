package androidx.cardview;

public final class R {

    public static final class attr {
        public static final int cardBackgroundColor = 2130903187;
        public static final int cardCornerRadius = 2130903188;
        public static final int cardElevation = 2130903189;
        public static final int cardMaxElevation = 2130903191;
        public static final int cardPreventCornerOverlap = 2130903192;
        public static final int cardUseCompatPadding = 2130903193;
        public static final int cardViewStyle = 2130903194;
        public static final int contentPadding = 2130903330;
        public static final int contentPaddingBottom = 2130903331;
        public static final int contentPaddingLeft = 2130903333;
        public static final int contentPaddingRight = 2130903334;
        public static final int contentPaddingTop = 2130903336;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131034166;
        public static final int cardview_light_background = 2131034167;
        public static final int cardview_shadow_end_color = 2131034168;
        public static final int cardview_shadow_start_color = 2131034169;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099746;
        public static final int cardview_default_elevation = 2131099747;
        public static final int cardview_default_radius = 2131099748;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131951645;
        public static final int CardView = 2131951916;
        public static final int CardView_Dark = 2131951917;
        public static final int CardView_Light = 2131951918;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView = {16843071, 16843072, 2130903187, 2130903188, 2130903189, 2130903191, 2130903192, 2130903193, 2130903330, 2130903331, 2130903333, 2130903334, 2130903336};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }
    }

    private R() {
    }
}
