package com.huawei.agconnect.auth.huawei;

/**
 * 这个类是自动生成的(aapt), 不要手动编辑它！
 */
public final class R {
    private R() {
    }

    /**
     * 属性
     */
    public static final class attr {
        public static final int hwid_button_theme = 2130837657;

        public static final int hwid_color_policy = 2130837658;

        public static final int hwid_corner_radius = 2130837659;

        private attr() {
        }
    }

    /**
     * 颜色
     */
    public static final class color {
        public static final int emui_color_gray_1 = 2130968629;

        public static final int emui_color_gray_10 = 2130968630;

        public static final int emui_color_gray_7 = 2130968631;

        public static final int hwid_auth_button_color_black = 2130968717;

        public static final int hwid_auth_button_color_border = 2130968718;

        public static final int hwid_auth_button_color_gray = 2130968719;

        public static final int hwid_auth_button_color_red = 2130968720;

        public static final int hwid_auth_button_color_text_black = 2130968721;

        public static final int hwid_auth_button_color_text_white = 2130968722;

        public static final int hwid_auth_button_color_white = 2130968723;

        public static final int upsdk_color_gray_1 = 2130968766;

        public static final int upsdk_color_gray_10 = 2130968767;

        public static final int upsdk_color_gray_7 = 2130968768;

        private color() {
        }
    }

    /**
     * 尺寸
     */
    public static final class dimen {
        public static final int upsdk_margin_l = 2131034392;

        public static final int upsdk_margin_m = 2131034393;

        public static final int upsdk_margin_xs = 2131034394;

        public static final int upsdk_master_body_2 = 2131034395;

        public static final int upsdk_master_subtitle = 2131034396;

        private dimen() {
        }
    }

    /**
     * 可绘制
     */
    public static final class drawable {
        public static final int hwid_auth_button_background = 2131099810;

        public static final int hwid_auth_button_normal = 2131099811;

        public static final int hwid_auth_button_round_black = 2131099812;

        public static final int hwid_auth_button_round_normal = 2131099813;

        public static final int hwid_auth_button_round_white = 2131099814;

        public static final int hwid_auth_button_white = 2131099815;

        public static final int upsdk_cancel_bg = 2131099837;

        public static final int upsdk_cancel_normal = 2131099838;

        public static final int upsdk_cancel_pressed_bg = 2131099839;

        public static final int upsdk_third_download_bg = 2131099840;

        private drawable() {
        }
    }

    /**
     * Id号
     */
    public static final class id {
        public static final int action = 2131165192;

        public static final int allsize_textview = 2131165221;

        public static final int appsize_textview = 2131165223;

        public static final int cancel_bg = 2131165237;

        public static final int cancel_imageview = 2131165238;

        public static final int content_layout = 2131165253;

        public static final int content_textview = 2131165254;

        public static final int divider = 2131165263;

        public static final int download_info_progress = 2131165264;

        public static final int enable_service_text = 2131165266;

        public static final int hms_message_text = 2131165378;

        public static final int hms_progress_bar = 2131165379;

        public static final int hms_progress_text = 2131165380;

        public static final int hwid_button_theme_full_title = 2131165383;

        public static final int hwid_button_theme_no_title = 2131165384;

        public static final int hwid_color_policy_black = 2131165385;

        public static final int hwid_color_policy_gray = 2131165386;

        public static final int hwid_color_policy_red = 2131165387;

        public static final int hwid_color_policy_white = 2131165388;

        public static final int hwid_color_policy_white_with_border = 2131165389;

        public static final int hwid_corner_radius_large = 2131165390;

        public static final int hwid_corner_radius_medium = 2131165391;

        public static final int hwid_corner_radius_small = 2131165392;

        public static final int name_layout = 2131165420;

        public static final int name_textview = 2131165421;

        public static final int scroll_layout = 2131165447;

        public static final int size_layout = 2131165464;

        public static final int third_app_dl_progress_text = 2131165493;

        public static final int third_app_dl_progressbar = 2131165494;

        public static final int third_app_warn_text = 2131165495;

        public static final int version_layout = 2131165511;

        public static final int version_textview = 2131165512;

        private id() {
        }
    }

    /**
     * 布局
     */
    public static final class layout {
        public static final int activity_endisable_service = 2131296285;

        public static final int hms_download_progress = 2131296330;

        public static final int upsdk_app_dl_progress_dialog = 2131296361;

        public static final int upsdk_ota_update_view = 2131296362;

        private layout() {
        }
    }

    /**
     * 字符串
     */
    public static final class string {
        public static final int app_name = 2131492945;

        public static final int hms_abort = 2131493069;

        public static final int hms_abort_message = 2131493070;

        public static final int hms_bindfaildlg_message = 2131493072;

        public static final int hms_bindfaildlg_title = 2131493073;

        public static final int hms_cancel = 2131493074;

        public static final int hms_check_failure = 2131493077;

        public static final int hms_checking = 2131493078;

        public static final int hms_confirm = 2131493079;

        public static final int hms_download_failure = 2131493080;

        public static final int hms_download_no_space = 2131493081;

        public static final int hms_download_retry = 2131493082;

        public static final int hms_downloading_loading = 2131493083;

        public static final int hms_install = 2131493088;

        public static final int hms_install_message = 2131493091;

        public static final int hms_retry = 2131493093;

        public static final int hms_update = 2131493095;

        public static final int hms_update_continue = 2131493096;

        public static final int hms_update_message = 2131493097;

        public static final int hms_update_message_new = 2131493098;

        public static final int hms_update_nettype = 2131493099;

        public static final int hms_update_title = 2131493100;

        public static final int hwid_huawei_login_button_text = 2131493102;

        public static final int upsdk_app_download_info_new = 2131493126;

        public static final int upsdk_app_download_installing = 2131493127;

        public static final int upsdk_app_size = 2131493128;

        public static final int upsdk_app_version = 2131493129;

        public static final int upsdk_appstore_install = 2131493130;

        public static final int upsdk_cancel = 2131493131;

        public static final int upsdk_checking_update_prompt = 2131493132;

        public static final int upsdk_choice_update = 2131493133;

        public static final int upsdk_detail = 2131493134;

        public static final int upsdk_getting_message_fail_prompt_toast = 2131493135;

        public static final int upsdk_mobile_dld_warn = 2131493136;

        public static final int upsdk_no_available_network_prompt_toast = 2131493137;

        public static final int upsdk_ota_app_name = 2131493138;

        public static final int upsdk_ota_cancel = 2131493139;

        public static final int upsdk_ota_force_cancel_new = 2131493140;

        public static final int upsdk_ota_notify_updatebtn = 2131493141;

        public static final int upsdk_ota_title = 2131493142;

        public static final int upsdk_storage_utils = 2131493143;

        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131493144;

        public static final int upsdk_third_app_dl_install_failed = 2131493145;

        public static final int upsdk_third_app_dl_sure_cancel_download = 2131493146;

        public static final int upsdk_update_check_no_new_version = 2131493147;

        private string() {
        }
    }

    public static final class styleable {
        public static final int HuaweiIdAuthButton_hwid_button_theme = 0;

        public static final int HuaweiIdAuthButton_hwid_color_policy = 1;

        public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;

        public static final int[] HuaweiIdAuthButton = {2130837657, 2130837658, 2130837659};

        private styleable() {
        }
    }
}
