package internet.speedtest.connection.network;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int base_dialog_scale_in = 0x7f01000c;
        public static int base_dialog_scale_out = 0x7f01000d;
        public static int pop_enter_anim = 0x7f010030;
        public static int pop_out_anim = 0x7f010031;

        private anim() {
        }
    }

    public static final class attr {
        public static int arc_angle = 0x7f04003d;
        public static int arc_finished_color = 0x7f04003e;
        public static int arc_finished_color_end = 0x7f04003f;
        public static int arc_finished_color_start = 0x7f040040;
        public static int arc_max = 0x7f040041;
        public static int arc_progress = 0x7f040042;
        public static int arc_stroke_width = 0x7f040043;
        public static int arc_unfinished_color = 0x7f040044;
        public static int arc_unfinished_color_end = 0x7f040045;
        public static int arc_unfinished_color_start = 0x7f040046;
        public static int crb_ripple_color = 0x7f040175;
        public static int crb_ripple_width = 0x7f040176;
        public static int crb_text = 0x7f040177;
        public static int crb_text_color = 0x7f040178;
        public static int crb_text_size = 0x7f040179;
        public static int duration = 0x7f0401b4;
        public static int gaugeText = 0x7f040229;
        public static int gaugeTextColor = 0x7f04022a;
        public static int gaugebottomicon = 0x7f04022b;
        public static int gaugebottomiconcolor = 0x7f04022c;
        public static int rlv_auto_start = 0x7f0403cc;
        public static int rlv_end_color = 0x7f0403cd;
        public static int rlv_ring_width = 0x7f0403ce;
        public static int rlv_start_color = 0x7f0403cf;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int black_bg = 0x7f060022;
        public static int blue = 0x7f060023;
        public static int blue_light = 0x7f060024;
        public static int colorOnPrimary = 0x7f060037;
        public static int colorOnSecondary = 0x7f060038;
        public static int colorPrimary = 0x7f060039;
        public static int colorPrimaryVariant = 0x7f06003a;
        public static int colorSecondary = 0x7f06003b;
        public static int colorSecondaryVariant = 0x7f06003c;
        public static int gray_bg = 0x7f060080;
        public static int gray_color = 0x7f060081;
        public static int green = 0x7f060082;
        public static int green_light = 0x7f060083;
        public static int main_bg = 0x7f060239;
        public static int navigation_select = 0x7f060315;
        public static int pink = 0x7f060318;
        public static int red = 0x7f060489;
        public static int text_gray_color = 0x7f060496;
        public static int white = 0x7f060499;

        private color() {
        }
    }

    public static final class drawable {
        public static int black_all_radius_bg = 0x7f080080;
        public static int black_round_bg = 0x7f080081;
        public static int blue_button_selector = 0x7f080082;
        public static int blue_button_square_selector = 0x7f080083;
        public static int frame_bg = 0x7f0800a6;
        public static int grey_all_radius_bg = 0x7f0800ab;
        public static int grey_two_all_radius_bg = 0x7f0800ac;
        public static int ic_back = 0x7f0800ae;
        public static int ic_cancel = 0x7f0800b5;
        public static int ic_cancel_x = 0x7f0800b6;
        public static int ic_change = 0x7f0800b7;
        public static int ic_clean = 0x7f0800b8;
        public static int ic_down = 0x7f0800bb;
        public static int ic_history = 0x7f0800c2;
        public static int ic_launcher_background = 0x7f0800c4;
        public static int ic_launcher_foreground = 0x7f0800c5;
        public static int ic_location = 0x7f0800c6;
        public static int ic_net = 0x7f0800ce;
        public static int ic_not_ic = 0x7f0800cf;
        public static int ic_not_select = 0x7f0800d0;
        public static int ic_not_select_blue = 0x7f0800d1;
        public static int ic_result_d = 0x7f0800d2;
        public static int ic_result_u = 0x7f0800d3;
        public static int ic_right_arrow = 0x7f0800d4;
        public static int ic_search = 0x7f0800d5;
        public static int ic_select = 0x7f0800d7;
        public static int ic_select_blue = 0x7f0800d8;
        public static int ic_setting = 0x7f0800d9;
        public static int ic_share = 0x7f0800da;
        public static int ic_speed = 0x7f0800db;
        public static int ic_tick = 0x7f0800de;
        public static int ic_up = 0x7f0800df;
        public static int ic_vpn = 0x7f0800e0;
        public static int ic_vpn_start = 0x7f0800e1;
        public static int ic_wifi = 0x7f0800e2;
        public static int purple_gradient_round_bg = 0x7f080139;
        public static int purple_gradient_square_bg = 0x7f08013a;
        public static int select_frame_bg = 0x7f080140;
        public static int stars_empty = 0x7f080142;
        public static int stars_filled = 0x7f080143;
        public static int text_cursor = 0x7f080145;
        public static int white_all_radius_bg = 0x7f080148;

        private drawable() {
        }
    }

    public static final class id {
        public static int appbar = 0x7f090058;
        public static int auto_select_img = 0x7f090060;
        public static int auto_select_layout = 0x7f090061;
        public static int back = 0x7f090062;
        public static int back_img = 0x7f090063;
        public static int body = 0x7f09006b;
        public static int bot_layout = 0x7f09006c;
        public static int cancel_img = 0x7f09007d;
        public static int card = 0x7f09007e;
        public static int clean_img = 0x7f09008c;
        public static int collision_view = 0x7f090093;
        public static int connecting_layout = 0x7f090096;
        public static int container = 0x7f090098;
        public static int create_toolbar = 0x7f0900a1;
        public static int d_layout = 0x7f0900a7;
        public static int d_linechart = 0x7f0900a8;
        public static int d_unit = 0x7f0900a9;
        public static int data_history_recyclerView = 0x7f0900ac;
        public static int data_recyclerView = 0x7f0900ad;
        public static int date_text = 0x7f0900af;
        public static int dialog_msg = 0x7f0900bc;
        public static int dialog_no = 0x7f0900bd;
        public static int dialog_ok = 0x7f0900be;
        public static int dialog_rating_m_text = 0x7f0900bf;
        public static int dialog_rating_no = 0x7f0900c0;
        public static int dialog_rating_ok = 0x7f0900c1;
        public static int dialog_rating_operator = 0x7f0900c2;
        public static int dialog_title = 0x7f0900c3;
        public static int dialog_x = 0x7f0900c4;
        public static int dm_text = 0x7f0900cc;
        public static int dvalue_text = 0x7f0900d6;
        public static int edit = 0x7f0900dc;
        public static int feedback_layout = 0x7f0900ea;
        public static int goButton = 0x7f0900ff;
        public static int imageDecibelCPB = 0x7f090116;
        public static int imageViewChange = 0x7f090117;
        public static int imageViewLocation = 0x7f090118;
        public static int imageViewNeedle = 0x7f090119;
        public static int jitter_text = 0x7f090125;
        public static int l1 = 0x7f090128;
        public static int layout = 0x7f09012a;
        public static int linearLayout = 0x7f090132;
        public static int linearLayout2 = 0x7f090133;
        public static int linearLayout3 = 0x7f090134;
        public static int linearLayout4 = 0x7f090135;
        public static int load_layout = 0x7f090138;
        public static int logo_icon = 0x7f090139;
        public static int loss_text = 0x7f09013a;
        public static int m_text = 0x7f09013c;
        public static int my_cpb = 0x7f090179;
        public static int my_cpb_shadow_hide = 0x7f09017a;
        public static int my_template = 0x7f09017b;
        public static int mygaugeview = 0x7f09017c;
        public static int name = 0x7f09017d;
        public static int name_text = 0x7f09017e;
        public static int nav_view = 0x7f090180;
        public static int navigation_history = 0x7f090188;
        public static int navigation_setting = 0x7f090189;
        public static int navigation_speed = 0x7f09018a;
        public static int navigation_vpn = 0x7f09018b;
        public static int networking_name_text = 0x7f09018c;
        public static int no_found_data_linearLayout = 0x7f090192;
        public static int no_start_download_layout = 0x7f090193;
        public static int no_start_upload_layout = 0x7f090194;
        public static int open_location_permissions = 0x7f0901a3;
        public static int operator_text = 0x7f0901b2;
        public static int ping_layout = 0x7f0901c3;
        public static int ping_text = 0x7f0901c4;
        public static int privacy_policy_layout = 0x7f0901dc;
        public static int privacy_webview = 0x7f0901dd;
        public static int rate_layout = 0x7f0901e3;
        public static int relativeLayout = 0x7f0901e8;
        public static int relativeLayoutGaugeCurrentDb = 0x7f0901e9;
        public static int result_date_msg = 0x7f0901eb;
        public static int result_date_title = 0x7f0901ec;
        public static int result_ip_msg = 0x7f0901ed;
        public static int result_ip_title = 0x7f0901ee;
        public static int result_networking_msg = 0x7f0901ef;
        public static int result_networking_title = 0x7f0901f0;
        public static int result_operator_msg = 0x7f0901f1;
        public static int result_operator_title = 0x7f0901f2;
        public static int result_server_msg = 0x7f0901f3;
        public static int result_server_title = 0x7f0901f4;
        public static int ripple_layout = 0x7f0901fa;
        public static int search_text = 0x7f090212;
        public static int select_img = 0x7f090216;
        public static int serviceName = 0x7f090219;
        public static int service_change_layout = 0x7f09021a;
        public static int service_layout = 0x7f09021b;
        public static int share_img = 0x7f09021c;
        public static int share_layout = 0x7f09021d;
        public static int showGoBtnLayout = 0x7f090222;
        public static int simpleRatingBar = 0x7f090225;
        public static int speed_d_u_layout = 0x7f090231;
        public static int speed_layout = 0x7f090232;
        public static int start_base_layout = 0x7f090241;
        public static int start_layout = 0x7f090242;
        public static int start_upload_layout = 0x7f090243;
        public static int started_download_layout = 0x7f090244;
        public static int terms_of_layout = 0x7f09025a;
        public static int test_again = 0x7f09025c;
        public static int test_server_text = 0x7f09025d;
        public static int textView0CPB = 0x7f090265;
        public static int textView100CPB = 0x7f090266;
        public static int textView120CPB = 0x7f090267;
        public static int textView20CPB = 0x7f090268;
        public static int textView30CPB = 0x7f090269;
        public static int textView50CPB = 0x7f09026a;
        public static int textView60CPB = 0x7f09026b;
        public static int textView70CPB = 0x7f09026c;
        public static int textView90CPB = 0x7f09026d;
        public static int textViewCurrentDbCPB = 0x7f09026e;
        public static int textViewDecibelCPB = 0x7f09026f;
        public static int tick_img = 0x7f09027a;
        public static int time_text = 0x7f09027c;
        public static int title = 0x7f09027d;
        public static int toolbar = 0x7f090281;
        public static int top_layout = 0x7f090284;
        public static int try_vpn = 0x7f090291;
        public static int ttb = 0x7f090292;
        public static int ttbody = 0x7f090293;
        public static int type_text = 0x7f090298;
        public static int u_layout = 0x7f090299;
        public static int u_linechart = 0x7f09029a;
        public static int u_unit = 0x7f09029b;
        public static int um_text = 0x7f09029c;
        public static int un_kb = 0x7f09029d;
        public static int un_layout = 0x7f09029e;
        public static int un_mb = 0x7f09029f;
        public static int un_mbps = 0x7f0902a0;
        public static int uvalue_text = 0x7f0902a6;
        public static int version = 0x7f0902a7;
        public static int viewPager = 0x7f0902a9;
        public static int wifi_layout = 0x7f0902b5;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 0x7f0c001c;
        public static int activity_privacy = 0x7f0c001d;
        public static int activity_result = 0x7f0c001e;
        public static int activity_splash = 0x7f0c001f;
        public static int dialog_msg_layout = 0x7f0c0036;
        public static int dialog_msg_rating_layout = 0x7f0c0037;
        public static int dialog_msg_wait_layout = 0x7f0c0038;
        public static int dialog_share_layout = 0x7f0c003a;
        public static int fragment_dialog_select_vpn_service = 0x7f0c003b;
        public static int fragment_dialog_service_select = 0x7f0c003c;
        public static int fragment_history = 0x7f0c003d;
        public static int fragment_setting = 0x7f0c003e;
        public static int fragment_speed = 0x7f0c003f;
        public static int fragment_virtual = 0x7f0c0040;
        public static int gaugeview = 0x7f0c0041;
        public static int view_adv_banner_layout = 0x7f0c008d;
        public static int view_item_history = 0x7f0c008e;
        public static int view_item_select = 0x7f0c008f;
        public static int view_item_tt_layout = 0x7f0c0090;
        public static int view_item_vpn_select = 0x7f0c0091;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 0x7f0e0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;
        public static int needle = 0x7f0f0002;
        public static int rotating_rocket_bg = 0x7f0f0003;

        private mipmap() {
        }
    }

    public static final class string {
        public static int allow = 0x7f12001b;
        public static int app_name = 0x7f12001d;
        public static int cancel = 0x7f12002c;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120031;
        public static int confirm = 0x7f120044;
        public static int error_is_testing = 0x7f12004a;
        public static int error_no_data = 0x7f12004b;
        public static int error_not_net = 0x7f12004c;
        public static int error_speed = 0x7f12004d;
        public static int gcm_defaultSenderId = 0x7f120054;
        public static int google_api_key = 0x7f120055;
        public static int google_app_id = 0x7f120056;
        public static int google_crash_reporting_api_key = 0x7f120057;
        public static int google_storage_bucket = 0x7f120058;
        public static int history_clean_ok = 0x7f12005a;
        public static int history_clean_tip = 0x7f12005b;
        public static int history_clean_title = 0x7f12005c;
        public static int history_date = 0x7f12005d;
        public static int history_networking = 0x7f12005e;
        public static int history_no_record_tip = 0x7f12005f;
        public static int location_open_tip = 0x7f120062;
        public static int location_permissions_tip = 0x7f120063;
        public static int menu_history = 0x7f12008a;
        public static int menu_setting = 0x7f12008b;
        public static int menu_speed = 0x7f12008c;
        public static int menu_vpn = 0x7f12008d;
        public static int null_text = 0x7f1200d3;
        public static int project_id = 0x7f1200ee;
        public static int rating_rate_app = 0x7f1200f1;
        public static int rating_rate_play = 0x7f1200f2;
        public static int rating_tip = 0x7f1200f3;
        public static int result_detailed = 0x7f1200f4;
        public static int result_detailed_date = 0x7f1200f5;
        public static int result_detailed_describe = 0x7f1200f6;
        public static int result_detailed_describe_two = 0x7f1200f7;
        public static int result_detailed_ip = 0x7f1200f8;
        public static int result_detailed_networking = 0x7f1200f9;
        public static int result_detailed_operator = 0x7f1200fa;
        public static int result_detailed_server = 0x7f1200fb;
        public static int result_test_again = 0x7f1200fc;
        public static int result_try_vpn = 0x7f1200fd;
        public static int search = 0x7f120105;
        public static int search_server = 0x7f120107;
        public static int select_automatically = 0x7f12010b;
        public static int select_no_servers = 0x7f12010c;
        public static int select_server = 0x7f12010d;
        public static int server_autoing = 0x7f12010e;
        public static int server_not_found = 0x7f12010f;
        public static int setting_feedback = 0x7f120110;
        public static int setting_privacy_policy = 0x7f120111;
        public static int setting_rate = 0x7f120112;
        public static int setting_terms_of_use = 0x7f120113;
        public static int speed_connecting = 0x7f120116;
        public static int speed_download = 0x7f120117;
        public static int speed_go = 0x7f120118;
        public static int speed_ip = 0x7f120119;
        public static int speed_jitter = 0x7f12011a;
        public static int speed_load_operator_tip = 0x7f12011b;
        public static int speed_load_server_tip = 0x7f12011c;
        public static int speed_loss = 0x7f12011d;
        public static int speed_ping = 0x7f12011e;
        public static int speed_test_server = 0x7f12011f;
        public static int speed_upload = 0x7f120120;
        public static int to_open = 0x7f120128;
        public static int unit = 0x7f12012c;
        public static int unit_kb = 0x7f12012d;
        public static int unit_mb = 0x7f12012e;
        public static int unit_mbps = 0x7f12012f;
        public static int unknown = 0x7f120130;
        public static int virtual_advanced = 0x7f120131;
        public static int virtual_connection_disconnected = 0x7f120132;
        public static int virtual_disconnected_tip = 0x7f120133;
        public static int virtual_service_list_null = 0x7f120134;
        public static int virtual_tips = 0x7f120135;
        public static int virtual_tips_two = 0x7f120136;

        private string() {
        }
    }

    public static final class style {
        public static int DialogAnimStyle = 0x7f130124;
        public static int FullScreenTheme = 0x7f130125;
        public static int MyDialogStyle = 0x7f13013a;
        public static int MyPopwin_anim = 0x7f13013b;
        public static int Theme_IDOQrcodeScanner = 0x7f130233;
        public static int Theme_IDOSpeedTest = 0x7f130234;
        public static int Theme_IDOSpeedTest_AppBarOverlay = 0x7f130235;
        public static int Theme_IDOSpeedTest_PopupOverlay = 0x7f130236;
        public static int TranslucentTheme = 0x7f1302f6;
        public static int dialog_date = 0x7f13047a;

        private style() {
        }
    }

    public static final class styleable {
        public static int ArcProgress_arc_angle = 0x00000000;
        public static int ArcProgress_arc_finished_color = 0x00000001;
        public static int ArcProgress_arc_finished_color_end = 0x00000002;
        public static int ArcProgress_arc_finished_color_start = 0x00000003;
        public static int ArcProgress_arc_max = 0x00000004;
        public static int ArcProgress_arc_progress = 0x00000005;
        public static int ArcProgress_arc_stroke_width = 0x00000006;
        public static int ArcProgress_arc_unfinished_color = 0x00000007;
        public static int ArcProgress_arc_unfinished_color_end = 0x00000008;
        public static int ArcProgress_arc_unfinished_color_start = 0x00000009;
        public static int CircularRippleButton_crb_ripple_color = 0x00000000;
        public static int CircularRippleButton_crb_ripple_width = 0x00000001;
        public static int CircularRippleButton_crb_text = 0x00000002;
        public static int CircularRippleButton_crb_text_color = 0x00000003;
        public static int CircularRippleButton_crb_text_size = 0x00000004;
        public static int RingLoadingView_rlv_auto_start = 0x00000000;
        public static int RingLoadingView_rlv_end_color = 0x00000001;
        public static int RingLoadingView_rlv_ring_width = 0x00000002;
        public static int RingLoadingView_rlv_start_color = 0x00000003;
        public static int SuperGaugeView_duration = 0x00000000;
        public static int SuperGaugeView_gaugeText = 0x00000001;
        public static int SuperGaugeView_gaugeTextColor = 0x00000002;
        public static int SuperGaugeView_gaugebottomicon = 0x00000003;
        public static int SuperGaugeView_gaugebottomiconcolor = 0x00000004;
        public static int[] ArcProgress = {
            0x7f04003d, 0x7f04003e, 0x7f04003f, 0x7f040040,
            0x7f040041, 0x7f040042, 0x7f040043, 0x7f040044,
            0x7f040045, 0x7f040046
        };
        public static int[] CircularRippleButton = {
            0x7f040175, 0x7f040176, 0x7f040177, 0x7f040178,
            0x7f040179
        };
        public static int[] RingLoadingView = {
            0x7f0403cc, 0x7f0403cd, 0x7f0403ce, 0x7f0403cf
        };
        public static int[] SuperGaugeView = {
            0x7f0401b4, 0x7f040229, 0x7f04022a, 0x7f04022b,
            0x7f04022c
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;

        private xml() {
        }
    }
}
