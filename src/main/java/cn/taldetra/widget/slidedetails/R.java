package cn.taldetra.widget.slidedetails;

public final class R {

    public static final class attr {

        public static final int keylines = 0x7f010127;
        public static final int statusBarBackground = 0x7f010128;
        public static final int layout_behavior = 0x7f010129;
        public static final int layout_anchor = 0x7f01012a;
        public static final int layout_keyline = 0x7f01012b;
        public static final int layout_anchorGravity = 0x7f01012c;
        public static final int layout_insetEdge = 0x7f01012d;
        public static final int layout_dodgeInsetEdges = 0x7f01012e;
        public static final int coordinatorLayoutStyle = 0x7f010002;
        public static final int fontProviderAuthority = 0x7f01016d;
        public static final int fontProviderPackage = 0x7f01016e;
        public static final int fontProviderQuery = 0x7f01016f;
        public static final int fontProviderCerts = 0x7f010170;
        public static final int fontProviderFetchStrategy = 0x7f010171;
        public static final int fontProviderFetchTimeout = 0x7f010172;
        public static final int fontStyle = 0x7f010173;
        public static final int font = 0x7f010174;
        public static final int fontWeight = 0x7f010175;
        public static final int percent = 0x7f01021c;
        public static final int duration = 0x7f01021d;
        public static final int default_panel = 0x7f01021e;
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 0x7f0d0000;
    }

    public static final class color {

        public static final int notification_action_color_filter = 0x7f0e0000;
        public static final int notification_icon_bg_color = 0x7f0e0067;
        public static final int notification_material_background_media_default_color = 0x7f0e0068;
        public static final int primary_text_default_material_dark = 0x7f0e0077;
        public static final int ripple_material_light = 0x7f0e0080;
        public static final int secondary_text_default_material_dark = 0x7f0e0082;
        public static final int secondary_text_default_material_light = 0x7f0e0083;
    }

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 0x7f0a0064;
        public static final int compat_button_inset_vertical_material = 0x7f0a0065;
        public static final int compat_button_padding_horizontal_material = 0x7f0a0066;
        public static final int compat_button_padding_vertical_material = 0x7f0a0067;
        public static final int compat_control_corner_material = 0x7f0a0068;
        public static final int notification_action_icon_size = 0x7f0a00c5;
        public static final int notification_action_text_size = 0x7f0a00c6;
        public static final int notification_big_circle_margin = 0x7f0a00c7;
        public static final int notification_content_margin_start = 0x7f0a001a;
        public static final int notification_large_icon_height = 0x7f0a00c8;
        public static final int notification_large_icon_width = 0x7f0a00c9;
        public static final int notification_main_column_padding_top = 0x7f0a001b;
        public static final int notification_media_narrow_margin = 0x7f0a001c;
        public static final int notification_right_icon_size = 0x7f0a00ca;
        public static final int notification_right_side_padding_top = 0x7f0a0018;
        public static final int notification_small_icon_background_padding = 0x7f0a00cb;
        public static final int notification_small_icon_size_as_large = 0x7f0a00cc;
        public static final int notification_subtext_size = 0x7f0a00cd;
        public static final int notification_top_pad = 0x7f0a00ce;
        public static final int notification_top_pad_large_text = 0x7f0a00cf;
    }

    public static final class drawable {

        public static final int notification_action_background = 0x7f020175;
        public static final int notification_bg = 0x7f020176;
        public static final int notification_bg_low = 0x7f020177;
        public static final int notification_bg_low_normal = 0x7f020178;
        public static final int notification_bg_low_pressed = 0x7f020179;
        public static final int notification_bg_normal = 0x7f02017a;
        public static final int notification_bg_normal_pressed = 0x7f02017b;
        public static final int notification_icon_background = 0x7f02017c;
        public static final int notification_template_icon_bg = 0x7f0201cb;
        public static final int notification_template_icon_low_bg = 0x7f0201cc;
        public static final int notification_tile_bg = 0x7f02017d;
        public static final int notify_panel_notification_icon_bg = 0x7f02017e;
    }

    public static final class id {

        public static final int tag_transition_group = 0x7f100019;
        public static final int text = 0x7f10001a;
        public static final int text2 = 0x7f10001b;
        public static final int action0 = 0x7f10050d;
        public static final int action_container = 0x7f10050a;
        public static final int action_divider = 0x7f100511;
        public static final int action_image = 0x7f10050b;
        public static final int action_text = 0x7f10050c;
        public static final int actions = 0x7f100519;
        public static final int cancel_action = 0x7f10050e;
        public static final int chronometer = 0x7f100515;
        public static final int end_padder = 0x7f10051b;
        public static final int icon = 0x7f100096;
        public static final int icon_group = 0x7f10051a;
        public static final int info = 0x7f100516;
        public static final int line1 = 0x7f10000e;
        public static final int line3 = 0x7f10000f;
        public static final int media_actions = 0x7f100510;
        public static final int notification_background = 0x7f100517;
        public static final int notification_main_column = 0x7f100513;
        public static final int notification_main_column_container = 0x7f100512;
        public static final int right_icon = 0x7f100518;
        public static final int right_side = 0x7f100514;
        public static final int status_bar_latest_event_content = 0x7f10050f;
        public static final int time = 0x7f100403;
        public static final int title = 0x7f10001e;
        public static final int top = 0x7f100055;
        public static final int bottom = 0x7f10004c;
        public static final int left = 0x7f100052;
        public static final int right = 0x7f100053;
        public static final int start = 0x7f100054;
        public static final int end = 0x7f100050;
        public static final int center_vertical = 0x7f10004f;
        public static final int center_horizontal = 0x7f10004e;
        public static final int center = 0x7f10004d;
        public static final int fill = 0x7f10005a;
        public static final int clip_vertical = 0x7f100059;
        public static final int clip_horizontal = 0x7f100058;
        public static final int fill_vertical = 0x7f100051;
        public static final int fill_horizontal = 0x7f10005b;
        public static final int async = 0x7f10005d;
        public static final int blocking = 0x7f10005e;
        public static final int forever = 0x7f10005f;
        public static final int italic = 0x7f100060;
        public static final int all = 0x7f10002c;
        public static final int none = 0x7f10002f;
        public static final int normal = 0x7f100036;
        public static final int behind = 0x7f100084;
        public static final int front = 0x7f100085;
    }

    public static final class integer {

        public static final int cancel_button_image_alpha = 0x7f0b0008;
        public static final int status_bar_notification_info_maxnum = 0x7f0b000c;
    }

    public static final class layout {

        public static final int notification_action = 0x7f040134;
        public static final int notification_action_tombstone = 0x7f040135;
        public static final int notification_media_action = 0x7f040136;
        public static final int notification_media_cancel_action = 0x7f040137;
        public static final int notification_template_big_media = 0x7f040138;
        public static final int notification_template_big_media_custom = 0x7f040139;
        public static final int notification_template_big_media_narrow = 0x7f04013a;
        public static final int notification_template_big_media_narrow_custom = 0x7f04013b;
        public static final int notification_template_custom_big = 0x7f04013c;
        public static final int notification_template_icon_group = 0x7f04013d;
        public static final int notification_template_lines_media = 0x7f04013e;
        public static final int notification_template_media = 0x7f04013f;
        public static final int notification_template_media_custom = 0x7f040140;
        public static final int notification_template_part_chronometer = 0x7f040141;
        public static final int notification_template_part_time = 0x7f040142;
    }

    public static final class string {

        public static final int status_bar_notification_info_overflow = 0x7f090012;
    }

    public static final class style {

        public static final int TextAppearance_Compat_Notification = 0x7f0c007f;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0c0080;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0c0085;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0c0087;
        public static final int Widget_Compat_NotificationActionText = 0x7f0c0088;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0c0081;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0c0122;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f0c0082;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0c0083;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0c0121;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0c0084;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0c0086;
        public static final int Widget_Support_CoordinatorLayout = 0x7f0c01a1;
    }

    public static final class styleable {

        public static final int SlideDetailsLayout_percent = 0x00000000;
        public static final int SlideDetailsLayout_duration = 0x00000001;
        public static final int SlideDetailsLayout_default_panel = 0x00000002;
        public static final int[] CoordinatorLayout = {
                0x7f010127, 0x7f010128};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = {
                0x010100b3, 0x7f010129, 0x7f01012a, 0x7f01012b,
                0x7f01012c, 0x7f01012d, 0x7f01012e};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int[] FontFamily = {
                0x7f01016d, 0x7f01016e,
                0x7f01016f, 0x7f010170,
                0x7f010171, 0x7f010172};
        public static final int[] FontFamilyFont = {
                0x01010532, 0x01010533, 0x0101053f,
                0x7f010173, 0x7f010174, 0x7f010175};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int[] SlideDetailsLayout = {
                0x7f01021c, 0x7f01021d, 0x7f01021e};
    }
}
