package com.brabevel.supertime;

public final class R {

    public static final class array {
        public static final int bac_style01 = 0x7f030000;
        public static final int colors_list = 0x7f030001;
        public static final int font_style01 = 0x7f030002;
        public static final int font_style02 = 0x7f030003;
        public static final int foucus_list = 0x7f030004;
        public static final int spikes_list = 0x7f030005;

        private array() {
        }
    }

    private R() {
    }

    public static final class attr {
        public static final int SpotColor = 0x7f040002;
        public static final int SpotCount = 0x7f040003;
        public static final int SpotSize = 0x7f040004;
        public static final int SpotWidth = 0x7f040005;
        public static final int center_wave_color = 0x7f04009e;
        public static final int countDown_betaAngle = 0x7f040117;
        public static final int countDown_centerTextColor = 0x7f040118;
        public static final int countDown_centerTextSize = 0x7f040119;
        public static final int countDown_circleWidth = 0x7f04011a;
        public static final int countDown_firstColor = 0x7f04011b;
        public static final int countDown_isShowGradient = 0x7f04011c;
        public static final int countDown_secondColor = 0x7f04011d;
        public static final int progress = 0x7f04034a;
        public static final int t_color = 0x7f0403fc;
        public static final int t_effect = 0x7f0403fd;
        public static final int t_end = 0x7f0403fe;
        public static final int t_invalidate = 0x7f0403ff;
        public static final int t_size = 0x7f040400;
        public static final int t_start = 0x7f040401;
        public static final int t_strie = 0x7f040402;
        public static final int t_under = 0x7f040403;
        public static final int waveViewStyle = 0x7f0404b9;
        public static final int wave_height = 0x7f0404ba;
        public static final int wave_hz = 0x7f0404bb;
        public static final int wave_length = 0x7f0404bc;

        private attr() {
        }
    }

    public static final class color {
        public static final int Countdown001 = 0x7f060000;
        public static final int Countdown002 = 0x7f060001;
        public static final int Countdown003 = 0x7f060002;
        public static final int Countdown004 = 0x7f060003;
        public static final int Countdown01 = 0x7f060004;
        public static final int Countdown02 = 0x7f060005;
        public static final int Countdown03 = 0x7f060006;
        public static final int black = 0x7f06004b;
        public static final int black_overlay = 0x7f06004c;
        public static final int colorAccent = 0x7f06005a;
        public static final int colorAccent_60 = 0x7f06005b;
        public static final int colorPrimary = 0x7f06005c;
        public static final int colorPrimaryDark = 0x7f06005d;
        public static final int light_blue_600 = 0x7f06009f;
        public static final int light_blue_900 = 0x7f0600a0;
        public static final int light_blue_A200 = 0x7f0600a1;
        public static final int light_blue_A400 = 0x7f0600a2;
        public static final int purple_200 = 0x7f06010a;
        public static final int purple_500 = 0x7f06010b;
        public static final int purple_700 = 0x7f06010c;
        public static final int teal_200 = 0x7f06011e;
        public static final int teal_700 = 0x7f06011f;
        public static final int white = 0x7f060134;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bac = 0x7f080072;
        public static final int bac_jianbian01 = 0x7f080073;
        public static final int bac_jianbian02 = 0x7f080074;
        public static final int bac_jianbian03 = 0x7f080075;
        public static final int bac_jianbian_bianhua01 = 0x7f080076;
        public static final int bac_jianbian_bianhua02 = 0x7f080077;
        public static final int bac_jianbian_bianhua03 = 0x7f080078;
        public static final int bac_jianbian_bianhua04 = 0x7f080079;
        public static final int bianhua01 = 0x7f08007e;
        public static final int bianhua02 = 0x7f08007f;
        public static final int bianhua03 = 0x7f080080;
        public static final int bianhua04 = 0x7f080081;
        public static final int bianhua05 = 0x7f080082;
        public static final int bianhua06 = 0x7f080083;
        public static final int bianhua07 = 0x7f080084;
        public static final int border01 = 0x7f080086;
        public static final int border02 = 0x7f080087;
        public static final int border04 = 0x7f080088;
        public static final int c1 = 0x7f080091;
        public static final int close = 0x7f0800af;
        public static final int completion = 0x7f0800b1;
        public static final int continue_ = 0x7f0800b2;
        public static final int countdown = 0x7f0800b3;
        public static final int dash_line01 = 0x7f0800b9;
        public static final int dash_line02 = 0x7f0800ba;
        public static final int expired = 0x7f0800c2;
        public static final int float_ = 0x7f0800c5;
        public static final int float_time = 0x7f0800c6;
        public static final int focus = 0x7f0800c7;
        public static final int fullscreen = 0x7f0800c8;
        public static final int ic_launcher_background = 0x7f0800d5;
        public static final int ic_launcher_foreground = 0x7f0800d6;
        public static final int img = 0x7f0800e5;
        public static final int incompletion = 0x7f0800e6;
        public static final int list = 0x7f0800e8;
        public static final int more = 0x7f0800f6;
        public static final int reset = 0x7f080112;
        public static final int reward = 0x7f080113;
        public static final int set_feedback = 0x7f080114;
        public static final int set_go = 0x7f080115;
        public static final int set_proli = 0x7f080116;
        public static final int set_server = 0x7f080117;
        public static final int set_set = 0x7f080118;
        public static final int set_update = 0x7f080119;
        public static final int sl = 0x7f08011c;
        public static final int spikes = 0x7f08011d;
        public static final int start = 0x7f08011e;
        public static final int stop = 0x7f08011f;
        public static final int stopwatch = 0x7f080120;
        public static final int theme01 = 0x7f080122;
        public static final int waitgo = 0x7f08014a;

        private drawable() {
        }
    }

    public static final class id {
        public static final int choose_date_lin01 = 0x7f09009e;
        public static final int choose_date_ok = 0x7f09009f;
        public static final int chu_edit_lin01 = 0x7f0900a1;
        public static final int chu_recyle01_check01 = 0x7f0900ab;
        public static final int chu_recyle01_img1 = 0x7f0900ac;
        public static final int chu_recyle01_img2 = 0x7f0900ad;
        public static final int chu_recyle01_lin1 = 0x7f0900ae;
        public static final int chu_recyle01_t1 = 0x7f0900af;
        public static final int chu_recyle01_t2 = 0x7f0900b0;
        public static final int countdown_counttime = 0x7f0900d2;
        public static final int countdown_float = 0x7f0900d3;
        public static final int countdown_full = 0x7f0900d4;
        public static final int countdown_lin01 = 0x7f0900d5;
        public static final int countdown_lin02 = 0x7f0900d6;
        public static final int countdown_lin03 = 0x7f0900d7;
        public static final int countdown_reset = 0x7f0900d8;
        public static final int countdown_start = 0x7f0900d9;
        public static final int countdown_t1 = 0x7f0900da;
        public static final int countdown_title_bar = 0x7f0900db;
        public static final int dp_date = 0x7f0900ff;
        public static final int edit_cancel = 0x7f09010f;
        public static final int edit_content = 0x7f090110;
        public static final int edit_sure = 0x7f090112;
        public static final int edit_title = 0x7f090113;
        public static final int fast = 0x7f09011e;
        public static final int float_view_spikes_millSecond = 0x7f09012a;
        public static final int float_view_spikes_time = 0x7f09012b;
        public static final int float_view_spikes_viewclose = 0x7f09012c;
        public static final int float_viewclose = 0x7f09012d;
        public static final int float_viewre01 = 0x7f09012e;
        public static final int focus_float = 0x7f090130;
        public static final int focus_lin01 = 0x7f090131;
        public static final int focus_lin02 = 0x7f090132;
        public static final int focus_rela01 = 0x7f090133;
        public static final int focus_reset = 0x7f090134;
        public static final int focus_start = 0x7f090135;
        public static final int focus_title_bar = 0x7f090136;
        public static final int focus_total = 0x7f090137;
        public static final int foucus_counttime = 0x7f090139;
        public static final int full = 0x7f09013c;
        public static final int full_t1 = 0x7f09013e;
        public static final int full_t2 = 0x7f09013f;
        public static final int h_focus_all = 0x7f09014e;
        public static final int h_focus_cancel = 0x7f09014f;
        public static final int h_focus_cancel02 = 0x7f090150;
        public static final int h_focus_delete = 0x7f090151;
        public static final int h_focus_down = 0x7f090152;
        public static final int h_focus_lin1 = 0x7f090153;
        public static final int h_focus_list = 0x7f090154;
        public static final int h_focus_relative01 = 0x7f090155;
        public static final int h_focus_title_bar = 0x7f090156;
        public static final int h_spikes_all = 0x7f090157;
        public static final int h_spikes_cancel = 0x7f090158;
        public static final int h_spikes_cancel02 = 0x7f090159;
        public static final int h_spikes_delete = 0x7f09015a;
        public static final int h_spikes_down = 0x7f09015b;
        public static final int h_spikes_lin1 = 0x7f09015c;
        public static final int h_spikes_list = 0x7f09015d;
        public static final int h_spikes_relative01 = 0x7f09015e;
        public static final int h_spikes_title_bar = 0x7f09015f;
        public static final int h_stopwatch_all = 0x7f090160;
        public static final int h_stopwatch_cancel = 0x7f090161;
        public static final int h_stopwatch_cancel02 = 0x7f090162;
        public static final int h_stopwatch_delete = 0x7f090163;
        public static final int h_stopwatch_lin1 = 0x7f090164;
        public static final int h_stopwatch_list = 0x7f090165;
        public static final int h_stopwatch_relative01 = 0x7f090166;
        public static final int h_stopwatch_title_bar = 0x7f090167;
        public static final int home_tips = 0x7f09016c;
        public static final int id_content = 0x7f09017b;
        public static final int id_title_bar = 0x7f090199;
        public static final int large = 0x7f0901be;
        public static final int little = 0x7f0901ce;
        public static final int main_float = 0x7f0901d4;
        public static final int main_fullscreen = 0x7f0901d5;
        public static final int main_function = 0x7f0901d6;
        public static final int main_millSecond = 0x7f0901d7;
        public static final int main_millSecond_ = 0x7f0901d8;
        public static final int main_time = 0x7f0901d9;
        public static final int main_time_ = 0x7f0901da;
        public static final int main_title_bar = 0x7f0901db;
        public static final int middle = 0x7f0901f4;
        public static final int msg = 0x7f0901ff;
        public static final int normal = 0x7f090223;
        public static final int numberPickerHours = 0x7f090229;
        public static final int numberPickerMinutues = 0x7f09022a;
        public static final int numberPickerSeconds = 0x7f09022b;
        public static final int oneshot_image = 0x7f090230;
        public static final int set_b1 = 0x7f090284;
        public static final int set_items = 0x7f090285;
        public static final int set_turntable_sp1 = 0x7f090286;
        public static final int set_turntable_sw1 = 0x7f090287;
        public static final int set_turntable_titlebar = 0x7f090288;
        public static final int setmain_b = 0x7f090289;
        public static final int setmain_bclor = 0x7f09028a;
        public static final int setmain_compulsion = 0x7f09028b;
        public static final int setmain_float = 0x7f09028c;
        public static final int setmain_t = 0x7f09028d;
        public static final int setmain_tclor = 0x7f09028e;
        public static final int setmain_titlebar = 0x7f09028f;
        public static final int setmain_walling = 0x7f090290;
        public static final int skip_view = 0x7f0902a0;
        public static final int slow = 0x7f0902a3;
        public static final int spikes_choose_date = 0x7f0902ab;
        public static final int spikes_choose_mill = 0x7f0902ac;
        public static final int spikes_choose_time = 0x7f0902ad;
        public static final int spikes_data = 0x7f0902ae;
        public static final int spikes_float = 0x7f0902af;
        public static final int spikes_jump = 0x7f0902b0;
        public static final int spikes_title_bar = 0x7f0902b1;
        public static final int splash_container = 0x7f0902b3;
        public static final int splash_holder = 0x7f0902b4;
        public static final int splash_main = 0x7f0902b5;
        public static final int start_dialog01_check01 = 0x7f0902c4;
        public static final int stopwatch_line01 = 0x7f0902c8;
        public static final int stopwatch_record = 0x7f0902c9;
        public static final int stopwatch_scrollView1 = 0x7f0902ca;
        public static final int stopwatch_start = 0x7f0902cb;
        public static final int stopwatch_stop = 0x7f0902cc;
        public static final int stopwatch_time01 = 0x7f0902cd;
        public static final int stopwatch_time02 = 0x7f0902ce;
        public static final int stopwatch_title_bar = 0x7f0902cf;
        public static final int textView10 = 0x7f0902ef;
        public static final int time01_bacstyle = 0x7f0902fa;
        public static final int time01_fontcolor = 0x7f0902fb;
        public static final int time01_fontstyle = 0x7f0902fc;
        public static final int time02_bacstyle = 0x7f0902fd;
        public static final int time02_floattime = 0x7f0902fe;
        public static final int time02_fontcolor = 0x7f0902ff;
        public static final int time02_fontstyle = 0x7f090300;
        public static final int time_counter = 0x7f090301;
        public static final int time_lin01 = 0x7f090302;
        public static final int time_lin02 = 0x7f090303;
        public static final int time_set = 0x7f090304;
        public static final int time_start = 0x7f090305;
        public static final int time_titlebar = 0x7f090306;
        public static final int traffic_manage_drawer_layout = 0x7f09031c;
        public static final int tv_cancel = 0x7f09033a;
        public static final int tv_sure = 0x7f09034a;
        public static final int tv_title = 0x7f09034c;
        public static final int w_stopwatch_edit = 0x7f090365;
        public static final int w_stopwatch_editimg = 0x7f090366;
        public static final int w_stopwatch_img = 0x7f090367;
        public static final int w_stopwatch_record = 0x7f090368;
        public static final int w_stopwatch_share = 0x7f090369;
        public static final int w_stopwatch_title_bar = 0x7f09036a;
        public static final int webView = 0x7f09036b;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_full_screen = 0x7f0c0043;
        public static final int activity_main = 0x7f0c0046;
        public static final int activity_reward_video = 0x7f0c0047;
        public static final int activity_set_main = 0x7f0c0048;
        public static final int activity_splash = 0x7f0c0049;
        public static final int activity_splash_toutiao = 0x7f0c004a;
        public static final int activity_start = 0x7f0c004b;
        public static final int activity_webview = 0x7f0c004c;
        public static final int ad_gdt_reward_video = 0x7f0c004e;
        public static final int ad_splash_gdt = 0x7f0c004f;
        public static final int choose_date = 0x7f0c0051;
        public static final int chu_edit = 0x7f0c0052;
        public static final int chu_recyle01 = 0x7f0c0058;
        public static final int dialog_xy_agreement = 0x7f0c0076;
        public static final int float_view_common = 0x7f0c0078;
        public static final int float_view_spikes = 0x7f0c0079;
        public static final int fragment_set = 0x7f0c007a;
        public static final int funct_float_time = 0x7f0c007b;
        public static final int function_countdown = 0x7f0c007c;
        public static final int function_focus = 0x7f0c007d;
        public static final int function_spikes = 0x7f0c007e;
        public static final int function_stopwatch = 0x7f0c007f;
        public static final int history_focus = 0x7f0c0080;
        public static final int history_spikes = 0x7f0c0081;
        public static final int history_stop_watch = 0x7f0c0082;
        public static final int set_main = 0x7f0c00d1;
        public static final int watch_stopwatch = 0x7f0c00f5;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int a1 = 0x7f0e0000;
        public static final int a1_1 = 0x7f0e0001;
        public static final int a1_2 = 0x7f0e0002;
        public static final int a2 = 0x7f0e0003;
        public static final int a2_1 = 0x7f0e0004;
        public static final int a2_2 = 0x7f0e0005;
        public static final int ic_launcher = 0x7f0e0006;
        public static final int ic_launcher_round = 0x7f0e0007;
        public static final int supertime = 0x7f0e0008;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f11001b;
        public static final int bbh = 0x7f11001d;
        public static final int qsn = 0x7f110088;
        public static final int title_activity_fullscreen = 0x7f1100a4;
        public static final int wall_description = 0x7f1100da;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Supertime = 0x7f120204;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CountDownProgressBar_countDown_betaAngle = 0x00000000;
        public static final int CountDownProgressBar_countDown_centerTextColor = 0x00000001;
        public static final int CountDownProgressBar_countDown_centerTextSize = 0x00000002;
        public static final int CountDownProgressBar_countDown_circleWidth = 0x00000003;
        public static final int CountDownProgressBar_countDown_firstColor = 0x00000004;
        public static final int CountDownProgressBar_countDown_isShowGradient = 0x00000005;
        public static final int CountDownProgressBar_countDown_secondColor = 0x00000006;
        public static final int MyTextview01_t_color = 0x00000000;
        public static final int MyTextview01_t_effect = 0x00000001;
        public static final int MyTextview01_t_end = 0x00000002;
        public static final int MyTextview01_t_invalidate = 0x00000003;
        public static final int MyTextview01_t_size = 0x00000004;
        public static final int MyTextview01_t_start = 0x00000005;
        public static final int MyTextview01_t_strie = 0x00000006;
        public static final int MyTextview01_t_under = 0x00000007;
        public static final int Themes_waveViewStyle = 0x00000000;
        public static final int WaveView_center_wave_color = 0x00000000;
        public static final int WaveView_progress = 0x00000001;
        public static final int WaveView_wave_height = 0x00000002;
        public static final int WaveView_wave_hz = 0x00000003;
        public static final int WaveView_wave_length = 0x00000004;
        public static final int progressLayout_SpotColor = 0x00000000;
        public static final int progressLayout_SpotCount = 0x00000001;
        public static final int progressLayout_SpotSize = 0x00000002;
        public static final int progressLayout_SpotWidth = 0x00000003;
        public static final int[] CountDownProgressBar = {com.brabevel.supertime.R.attr.countDown_betaAngle, com.brabevel.supertime.R.attr.countDown_centerTextColor, com.brabevel.supertime.R.attr.countDown_centerTextSize, com.brabevel.supertime.R.attr.countDown_circleWidth, com.brabevel.supertime.R.attr.countDown_firstColor, com.brabevel.supertime.R.attr.countDown_isShowGradient, com.brabevel.supertime.R.attr.countDown_secondColor};
        public static final int[] MyTextview01 = {com.brabevel.supertime.R.attr.t_color, com.brabevel.supertime.R.attr.t_effect, com.brabevel.supertime.R.attr.t_end, com.brabevel.supertime.R.attr.t_invalidate, com.brabevel.supertime.R.attr.t_size, com.brabevel.supertime.R.attr.t_start, com.brabevel.supertime.R.attr.t_strie, com.brabevel.supertime.R.attr.t_under};
        public static final int[] Themes = {com.brabevel.supertime.R.attr.waveViewStyle};
        public static final int[] WaveView = {com.brabevel.supertime.R.attr.center_wave_color, com.brabevel.supertime.R.attr.progress, com.brabevel.supertime.R.attr.wave_height, com.brabevel.supertime.R.attr.wave_hz, com.brabevel.supertime.R.attr.wave_length};
        public static final int[] progressLayout = {com.brabevel.supertime.R.attr.SpotColor, com.brabevel.supertime.R.attr.SpotCount, com.brabevel.supertime.R.attr.SpotSize, com.brabevel.supertime.R.attr.SpotWidth};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;
        public static final int file_paths = 0x7f140002;
        public static final int wallpaper_file = 0x7f140009;

        private xml() {
        }
    }
}
