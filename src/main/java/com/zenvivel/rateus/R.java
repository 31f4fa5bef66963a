package com.zenvivel.rateus;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int scale_down = 0x7f010033;
        public static int scale_up = 0x7f010034;

        private anim() {
        }
    }

    public static final class attr {
        public static int srb_clearRatingEnabled = 0x7f040412;
        public static int srb_clickable = 0x7f040413;
        public static int srb_drawableEmpty = 0x7f040414;
        public static int srb_drawableFilled = 0x7f040415;
        public static int srb_isIndicator = 0x7f040416;
        public static int srb_minimumStars = 0x7f040417;
        public static int srb_numStars = 0x7f040418;
        public static int srb_rating = 0x7f040419;
        public static int srb_scrollable = 0x7f04041a;
        public static int srb_starHeight = 0x7f04041b;
        public static int srb_starPadding = 0x7f04041c;
        public static int srb_starWidth = 0x7f04041d;
        public static int srb_stepSize = 0x7f04041e;

        private attr() {
        }
    }

    public static final class drawable {
        public static int bg_all_text_view_oval_not_gradient = 0x7f08007f;
        public static int ic_emoji_1_star = 0x7f0800bc;
        public static int ic_emoji_2_star = 0x7f0800bd;
        public static int ic_emoji_3_star = 0x7f0800be;
        public static int ic_emoji_4_star = 0x7f0800bf;
        public static int ic_emoji_5_star = 0x7f0800c0;
        public static int ic_emoji_default = 0x7f0800c1;
        public static int ic_star_rate_empty = 0x7f0800dc;
        public static int ic_star_rate_full = 0x7f0800dd;
        public static int icon_emoji_1 = 0x7f0800e3;
        public static int icon_emoji_2 = 0x7f0800e4;
        public static int icon_emoji_3 = 0x7f0800e5;
        public static int icon_emoji_4 = 0x7f0800e6;
        public static int icon_emoji_5 = 0x7f0800e7;
        public static int icon_emoji_default = 0x7f0800e8;
        public static int rectange_arrow_bottom = 0x7f08013f;
        public static int shape_round_top_white = 0x7f080141;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_rate_action = 0x7f090078;
        public static int content = 0x7f090099;
        public static int img_emoji = 0x7f09011a;
        public static int iv_fireworks = 0x7f090124;
        public static int ratingBar = 0x7f0901e4;
        public static int tv_rate_message = 0x7f090294;
        public static int tv_rating_for_us = 0x7f090295;
        public static int tv_title = 0x7f090296;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_rate_us = 0x7f0c0039;

        private layout() {
        }
    }

    public static final class string {
        public static int oh_no_title = 0x7f1200dc;
        public static int ok = 0x7f1200dd;
        public static int our_great_motivation_message = 0x7f1200de;
        public static int rate_on_google_play = 0x7f1200ef;
        public static int rate_this_app = 0x7f1200f0;
        public static int thank_you_for_using = 0x7f120122;
        public static int thank_you_for_your_feedback = 0x7f120123;
        public static int thanks_for_your_trust_title = 0x7f120124;
        public static int that_s_great_title = 0x7f120125;
        public static int the_best_rating_for_us = 0x7f120126;
        public static int we_are_sorry_msg = 0x7f120138;
        public static int we_will_do_our_best_msg = 0x7f120139;
        public static int your_satisfaction_is_our_greatest_motivation_msg = 0x7f12013a;
        public static int send_feedback = 0x7f12013b;
        public static int rate_in_playstore = 0x7f12013c;
        public static int rating_submitted = 0x7f12013d;
        public static int rating_message = 0x7f12013e;
        public static int tap_to_rate = 0x7f12013f;

        private string() {
        }
    }

    public static final class style {
        public static int AppBottomSheet = 0x7f13000b;
        public static int AppBottomSheetStyle = 0x7f13000c;

        private style() {
        }
    }

    public static final class styleable {
        public static int BaseRatingBar_srb_clearRatingEnabled = 0;
        public static int BaseRatingBar_srb_clickable = 1;
        public static int BaseRatingBar_srb_drawableEmpty = 2;
        public static int BaseRatingBar_srb_drawableFilled = 3;
        public static int BaseRatingBar_srb_isIndicator = 4;
        public static int BaseRatingBar_srb_minimumStars = 5;
        public static int BaseRatingBar_srb_numStars = 6;
        public static int BaseRatingBar_srb_rating = 7;
        public static int BaseRatingBar_srb_scrollable = 8;
        public static int BaseRatingBar_srb_starHeight = 9;
        public static int BaseRatingBar_srb_starPadding = 10;
        public static int BaseRatingBar_srb_starWidth = 11;
        public static int BaseRatingBar_srb_stepSize = 12;
        public static int[] BaseRatingBar = {0x7f040412, 0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f040419, 0x7f04041a, 0x7f04041b, 0x7f04041c, 0x7f04041d, 0x7f04041e};

        private styleable() {
        }
    }

}
