package com.shockwave.pdfium;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100166;
        public static final int notification_icon_bg_color = 2131100167;
        public static final int notification_material_background_media_default_color = 2131100168;
        public static final int primary_text_default_material_dark = 2131100175;
        public static final int ripple_material_light = 2131100183;
        public static final int secondary_text_default_material_dark = 2131100184;
        public static final int secondary_text_default_material_light = 2131100185;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165283;
        public static final int compat_button_inset_vertical_material = 2131165284;
        public static final int compat_button_padding_horizontal_material = 2131165285;
        public static final int compat_button_padding_vertical_material = 2131165286;
        public static final int compat_control_corner_material = 2131165287;
        public static final int notification_action_icon_size = 2131165615;
        public static final int notification_action_text_size = 2131165616;
        public static final int notification_big_circle_margin = 2131165617;
        public static final int notification_content_margin_start = 2131165618;
        public static final int notification_large_icon_height = 2131165619;
        public static final int notification_large_icon_width = 2131165620;
        public static final int notification_main_column_padding_top = 2131165621;
        public static final int notification_media_narrow_margin = 2131165622;
        public static final int notification_right_icon_size = 2131165623;
        public static final int notification_right_side_padding_top = 2131165624;
        public static final int notification_small_icon_background_padding = 2131165625;
        public static final int notification_small_icon_size_as_large = 2131165626;
        public static final int notification_subtext_size = 2131165627;
        public static final int notification_top_pad = 2131165628;
        public static final int notification_top_pad_large_text = 2131165629;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231027;
        public static final int notification_bg = 2131231028;
        public static final int notification_bg_low = 2131231029;
        public static final int notification_bg_low_normal = 2131231030;
        public static final int notification_bg_low_pressed = 2131231031;
        public static final int notification_bg_normal = 2131231032;
        public static final int notification_bg_normal_pressed = 2131231033;
        public static final int notification_icon_background = 2131231034;
        public static final int notification_template_icon_bg = 2131231035;
        public static final int notification_template_icon_low_bg = 2131231036;
        public static final int notification_tile_bg = 2131231037;
        public static final int notify_panel_notification_icon_bg = 2131231038;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361865;
        public static final int action_container = 2131361877;
        public static final int action_divider = 2131361879;
        public static final int action_image = 2131361880;
        public static final int action_text = 2131361886;
        public static final int actions = 2131361887;
        public static final int async = 2131361914;
        public static final int blocking = 2131361959;
        public static final int cancel_action = 2131361983;
        public static final int chronometer = 2131361999;
        public static final int end_padder = 2131362072;
        public static final int forever = 2131362109;
        public static final int icon = 2131362136;
        public static final int icon_group = 2131362138;
        public static final int info = 2131362153;
        public static final int italic = 2131362158;
        public static final int line1 = 2131362172;
        public static final int line3 = 2131362173;
        public static final int media_actions = 2131362190;
        public static final int normal = 2131362252;
        public static final int notification_background = 2131362254;
        public static final int notification_main_column = 2131362256;
        public static final int notification_main_column_container = 2131362257;
        public static final int right_icon = 2131362308;
        public static final int right_side = 2131362309;
        public static final int status_bar_latest_event_content = 2131362384;
        public static final int text = 2131362423;
        public static final int text2 = 2131362424;
        public static final int time = 2131362440;
        public static final int title = 2131362441;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427332;
        public static final int status_bar_notification_info_maxnum = 2131427351;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558588;
        public static final int notification_action_tombstone = 2131558589;
        public static final int notification_media_action = 2131558592;
        public static final int notification_media_cancel_action = 2131558593;
        public static final int notification_template_big_media = 2131558594;
        public static final int notification_template_big_media_custom = 2131558595;
        public static final int notification_template_big_media_narrow = 2131558596;
        public static final int notification_template_big_media_narrow_custom = 2131558597;
        public static final int notification_template_custom_big = 2131558598;
        public static final int notification_template_icon_group = 2131558599;
        public static final int notification_template_lines_media = 2131558600;
        public static final int notification_template_media = 2131558601;
        public static final int notification_template_media_custom = 2131558602;
        public static final int notification_template_part_chronometer = 2131558603;
        public static final int notification_template_part_time = 2131558604;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131951997;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017607;
        public static final int TextAppearance_Compat_Notification_Info = 2132017608;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2132017609;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017610;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2132017611;
        public static final int TextAppearance_Compat_Notification_Media = 2132017612;
        public static final int TextAppearance_Compat_Notification_Time = 2132017613;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2132017614;
        public static final int TextAppearance_Compat_Notification_Title = 2132017615;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2132017616;
        public static final int Widget_Compat_NotificationActionContainer = 2132017850;
        public static final int Widget_Compat_NotificationActionText = 2132017851;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012};

        //FontFamilyFont[5] == attributeName app:font
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969004, 2130969013, 2130969014, 2130969015, 2130969655};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;

        private styleable() {
        }
    }

    public static final class attr {
        public static final int font = 2130969004;
        public static final int fontProviderAuthority = 2130969006;
        public static final int fontProviderCerts = 2130969007;
        public static final int fontProviderFetchStrategy = 2130969008;
        public static final int fontProviderFetchTimeout = 2130969009;
        public static final int fontProviderPackage = 2130969010;
        public static final int fontProviderQuery = 2130969011;
        public static final int fontStyle = 2130969013;
        public static final int fontWeight = 2130969015;

        private attr() {
        }
    }
}
