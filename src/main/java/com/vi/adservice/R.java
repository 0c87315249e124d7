package com.vi.adservice;

public final class R {
    public static final class attr {
        public static final int adSize = 2130772177;
        public static final int adSizes = 2130772178;
        public static final int adUnitId = 2130772179;
        public static final int buyButtonAppearance = 2130772201;
        public static final int buyButtonHeight = 2130772198;
        public static final int buyButtonText = 2130772200;
        public static final int buyButtonWidth = 2130772199;
        public static final int cameraBearing = 2130772181;
        public static final int cameraTargetLat = 2130772182;
        public static final int cameraTargetLng = 2130772183;
        public static final int cameraTilt = 2130772184;
        public static final int cameraZoom = 2130772185;
        public static final int environment = 2130772195;
        public static final int fragmentMode = 2130772197;
        public static final int fragmentStyle = 2130772196;
        public static final int mapType = 2130772180;
        public static final int maskedWalletDetailsBackground = 2130772204;
        public static final int maskedWalletDetailsButtonBackground = 2130772206;
        public static final int maskedWalletDetailsButtonTextAppearance = 2130772205;
        public static final int maskedWalletDetailsHeaderTextAppearance = 2130772203;
        public static final int maskedWalletDetailsLogoImageType = 2130772208;
        public static final int maskedWalletDetailsLogoTextColor = 2130772207;
        public static final int maskedWalletDetailsTextAppearance = 2130772202;
        public static final int theme1 = 2130772194;
        public static final int uiCompass = 2130772186;
        public static final int uiRotateGestures = 2130772187;
        public static final int uiScrollGestures = 2130772188;
        public static final int uiTiltGestures = 2130772189;
        public static final int uiZoomControls = 2130772190;
        public static final int uiZoomGestures = 2130772191;
        public static final int useViewLifecycle = 2130772192;
        public static final int zOrderOnTop = 2130772193;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131165251;
        public static final int common_signin_btn_dark_text_default = 2131165242;
        public static final int common_signin_btn_dark_text_disabled = 2131165244;
        public static final int common_signin_btn_dark_text_focused = 2131165245;
        public static final int common_signin_btn_dark_text_pressed = 2131165243;
        public static final int common_signin_btn_default_background = 2131165250;
        public static final int common_signin_btn_light_text_default = 2131165246;
        public static final int common_signin_btn_light_text_disabled = 2131165248;
        public static final int common_signin_btn_light_text_focused = 2131165249;
        public static final int common_signin_btn_light_text_pressed = 2131165247;
        public static final int common_signin_btn_text_dark = 2131165276;
        public static final int common_signin_btn_text_light = 2131165277;
        public static final int wallet_bright_foreground_disabled_holo_light = 2131165257;
        public static final int wallet_bright_foreground_holo_dark = 2131165252;
        public static final int wallet_bright_foreground_holo_light = 2131165258;
        public static final int wallet_dim_foreground_disabled_holo_dark = 2131165254;
        public static final int wallet_dim_foreground_holo_dark = 2131165253;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131165256;
        public static final int wallet_dim_foreground_inverse_holo_dark = 2131165255;
        public static final int wallet_highlighted_text_holo_dark = 2131165262;
        public static final int wallet_highlighted_text_holo_light = 2131165261;
        public static final int wallet_hint_foreground_holo_dark = 2131165260;
        public static final int wallet_hint_foreground_holo_light = 2131165259;
        public static final int wallet_holo_blue_light = 2131165263;
        public static final int wallet_link_text_light = 2131165264;
        public static final int wallet_primary_text_holo_light = 2131165280;
        public static final int wallet_secondary_text_holo_dark = 2131165281;
    }

    public static final class drawable {
       public static final int button =  2130837588;
        public static final int common_signin_btn_icon_dark = 2130837589;
        public static final int common_signin_btn_icon_disabled_dark = 2130837590;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837591;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837592;
        public static final int common_signin_btn_icon_disabled_light = 2130837593;
        public static final int common_signin_btn_icon_focus_dark = 2130837594;
        public static final int common_signin_btn_icon_focus_light = 2130837595;
        public static final int common_signin_btn_icon_light = 2130837596;
        public static final int common_signin_btn_icon_normal_dark = 2130837597;
        public static final int common_signin_btn_icon_normal_light = 2130837598;
        public static final int common_signin_btn_icon_pressed_dark = 2130837599;
        public static final int common_signin_btn_icon_pressed_light = 2130837600;
        public static final int common_signin_btn_text_dark = 2130837601;
        public static final int common_signin_btn_text_disabled_dark = 2130837602;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837603;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837604;
        public static final int common_signin_btn_text_disabled_light = 2130837605;
        public static final int common_signin_btn_text_focus_dark = 2130837606;
        public static final int common_signin_btn_text_focus_light = 2130837607;
        public static final int common_signin_btn_text_light = 2130837608;
        public static final int common_signin_btn_text_normal_dark = 2130837609;
        public static final int common_signin_btn_text_normal_light = 2130837610;
        public static final int common_signin_btn_text_pressed_dark = 2130837611;
        public static final int common_signin_btn_text_pressed_light = 2130837612;
        public static final int ic_launcher = 2130837616;
        public static final int ic_plusone_medium_off_client = 2130837617;
        public static final int ic_plusone_small_off_client = 2130837618;
        public static final int ic_plusone_standard_off_client = 2130837619;
        public static final int ic_plusone_tall_off_client = 2130837620;
        public static final int powered_by_google_dark = 2130837626;
        public static final int powered_by_google_light = 2130837627;
    }

    public static final class id {
        public static final int book_now = 2131034158;
        public static final int buyButton = 2131034153;
        public static final int buy_now = 2131034157;
        public static final int buy_with_google = 2131034156;
        public static final int classic = 2131034159;
        public static final int grayscale = 2131034160;
        public static final int holo_dark = 2131034148;
        public static final int holo_light = 2131034149;
        public static final int hybrid = 2131034147;
        public static final int match_parent = 2131034155;
        public static final int monochrome = 2131034161;
        public static final int none = 2131034116;
        public static final int normal = 2131034113;
        public static final int production = 2131034150;
        public static final int sandbox = 2131034151;
        public static final int satellite = 2131034145;
        public static final int selectionDetails = 2131034154;
        public static final int strict_sandbox = 2131034152;
        public static final int terrain = 2131034146;
        public static final int wrap_content = 2131034112;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296261;
    }

    public static final class layout {
        public static final int activity_main = 2130903065;
    }

    public static final class string {
        public static final int app_name = 2131361838;
        public static final int common_google_play_services_enable_button = 2131361823;
        public static final int common_google_play_services_enable_text = 2131361822;
        public static final int common_google_play_services_enable_title = 2131361821;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131361816;
        public static final int common_google_play_services_install_button = 2131361820;
        public static final int common_google_play_services_install_text_phone = 2131361818;
        public static final int common_google_play_services_install_text_tablet = 2131361819;
        public static final int common_google_play_services_install_title = 2131361817;
        public static final int common_google_play_services_invalid_account_text = 2131361829;
        public static final int common_google_play_services_invalid_account_title = 2131361828;
        public static final int common_google_play_services_needs_enabling_title = 2131361815;
        public static final int common_google_play_services_network_error_text = 2131361827;
        public static final int common_google_play_services_network_error_title = 2131361826;
        public static final int common_google_play_services_notification_needs_installation_title = 2131361813;
        public static final int common_google_play_services_notification_needs_update_title = 2131361814;
        public static final int common_google_play_services_notification_ticker = 2131361812;
        public static final int common_google_play_services_unknown_issue = 2131361830;
        public static final int common_google_play_services_unsupported_date_text = 2131361833;
        public static final int common_google_play_services_unsupported_text = 2131361832;
        public static final int common_google_play_services_unsupported_title = 2131361831;
        public static final int common_google_play_services_update_button = 2131361834;
        public static final int common_google_play_services_update_text = 2131361825;
        public static final int common_google_play_services_update_title = 2131361824;
        public static final int common_signin_button_text = 2131361835;
        public static final int common_signin_button_text_long = 2131361836;
        public static final int hello_world = 2131361839;
        public static final int wallet_buy_button_place_holder = 2131361837;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131427646;
        public static final int WalletFragmentDefaultButtonTextAppearance = 2131427649;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131427648;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 2131427647;
        public static final int WalletFragmentDefaultStyle = 2131427650;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {2130772177, 2130772178, 2130772179};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] MapAttrs = {2130772180, 2130772181, 2130772182, 2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193};
        public static final int WalletFragmentOptions_environment = 1;
        public static final int WalletFragmentOptions_fragmentMode = 3;
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        public static final int WalletFragmentOptions_theme1 = 0;
        public static final int[] WalletFragmentOptions = {2130772194, 2130772195, 2130772196, 2130772197};
        public static final int WalletFragmentStyle_buyButtonAppearance = 3;
        public static final int WalletFragmentStyle_buyButtonHeight = 0;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_buyButtonWidth = 1;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
        public static final int[] WalletFragmentStyle = {2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204, 2130772205, 2130772206, 2130772207, 2130772208};
    }
}
