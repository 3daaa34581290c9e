package com.cyrotec.app.mass.baseStyle;

public final class R {





    public static final class drawable {
        /**
         * 认证详情页中的实名认证button背景
         */
        public static final int advance_verify_psw_green_bg=0x41020000;
        /**
         * 头部返回箭头
         */
        public static final int arrow_back=0x41020001;

        public static final int arrow_back_white=0x41020002;
        /**
         * 图标：右箭头，绿色
         */
        public static final int arrow_right=0x41020003;
        /**
         * 图标：右箭头，灰色
         */
        public static final int arrow_right_grey=0x41020004;
        /**
         * 右箭头，灰色
         */
        public static final int arrow_right_more=0x41020005;
        /**
         * 评星Empty
         */
        public static final int assessment_star_empty_86_86=0x41020006;
        /**
         * 评星 星 绿色
         */
        public static final int assessment_star_green=0x41020007;
        /**
         * 评星 绿色 大星星 86的
         */
        public static final int assessment_star_green_86_86=0x41020008;
        /**
         * 评星 灰色
         */
        public static final int assessment_star_grey=0x41020009;
        /**
         * 登录界面logo图片
         */
        public static final int avatar_img=0x4102000a;
        /**
         * 黑色1f遮罩
         */
        public static final int background_black_08=0x4102000b;
        /**
         * 黑色25遮罩
         */
        public static final int background_black_15=0x4102000c;
        /**
         * 侧边栏背景图
         */
        public static final int background_tab=0x4102000d;
        /**
         * 绿色圆角边框(白色背景)
         */
        public static final int bg_blank_green_2px_corner_1px_border=0x4102000e;
        /**
         * 绿色圆角按钮(白色背景)
         */
        public static final int bg_blank_with_green_corners=0x4102000f;
        public static final int bg_blank_with_green_corners_press=0x41020010;
        /**
         * 绿色圆角按钮
         */
        public static final int bg_blank_with_green_corners_selector=0x41020011;
        /**
         * 橙色圆角按钮(白色背景)
         */
        public static final int bg_blank_with_orange_border_px2_corners=0x41020012;
        /**
         * 灰色圆角按钮(白色背景)
         */
        public static final int bg_blank_with_white_corners=0x41020013;
        /**
         * 灰色圆角按钮(白色背景)
         */
        public static final int bg_blank_with_white_corners_press=0x41020014;
        /**
         * 灰色圆角按钮
         */
        public static final int bg_blank_with_white_corners_selector=0x41020015;
        /**
         * 白色圆角背景
         */
        public static final int bg_bottom_corner_white_solid=0x41020016;
        /**
         * 圆角灰色矩形背景
         */
        public static final int bg_corner_px_20=0x41020017;
        public static final int bg_evaluate_buyer=0x41020018;
        public static final int bg_gradient_90=0x41020019;
        public static final int bg_green_stroke_with_corners_px_2=0x4102001a;
        public static final int bg_green_stroke_with_corners_px_6=0x4102001b;
        public static final int bg_grey_solid_with_corners_px_4=0x4102001c;
        public static final int bg_grey_stroke_solid_fafafa_with_corners_px_6=0x4102001d;
        public static final int bg_grey_stroke_white_solid_with_corners_px_2=0x4102001e;
        public static final int bg_grey_stroke_with_corners_px_2=0x4102001f;
        public static final int bg_grey_stroke_with_corners_px_6=0x41020020;
        public static final int bg_menu=0x41020021;
        public static final int bg_red_circle=0x41020022;
        public static final int bg_red_unread_dot=0x41020023;
        public static final int bg_red_unread_dot_with_white_circle=0x41020024;
        public static final int bg_top_corner_green_solid=0x41020025;
        public static final int bg_white_with_corners_px_4=0x41020026;
        public static final int bg_withe_corner_px_20=0x41020027;
        public static final int btn_corner_grey_stroke_white_solid=0x41020028;
        /**
         * 灰色背景的按钮不可点击状态最后一个白色圆圈会显示
         */
        public static final int btn_disable_grey_bg=0x41020029;
        public static final int btn_green_corners_enable_false_bg=0x4102002a;
        /**
         * 绿色空心的按钮(小)无效果
         */
        public static final int btn_green_corners_hollow_normal=0x4102002b;
        /**
         * 绿色空心的按钮(小)按下效果
         */
        public static final int btn_green_corners_hollow_press=0x4102002c;
        /**
         * 绿色空心的按钮(小)选择器
         */
        public static final int btn_green_corners_hollow_selector=0x4102002d;
        /**
         * 绿色圆角的按钮无效果
         */
        public static final int btn_green_corners_normal=0x4102002e;
        /**
         * 绿色圆角的按钮按下效果
         */
        public static final int btn_green_corners_press=0x4102002f;
        /**
         * 绿色圆角的按钮选择器
         */
        public static final int btn_green_corners_selector=0x41020030;
        /**
         * 按钮不可点击状态最后一个白色圆圈会显示
         */
        public static final int btn_green_enable_false_bg=0x41020031;
        /**
         * 灰色圆角的按钮默认状态
         */
        public static final int btn_grey_corners_bg=0x41020032;
        /**
         * 灰色圆角的按钮按下状态
         */
        public static final int btn_grey_corners_press_bg=0x41020033;
        public static final int btn_grey_corners_px4_bg=0x4102010c;
        /**
         * 灰色圆角的按钮选择器
         */
        public static final int btn_grey_corners_selector=0x41020034;
        /**
         * 橙色圆角的按钮默认状态
         */
        public static final int btn_orange_corners_bg=0x41020035;
        /**
         * 橙色圆角的按钮按下状态
         */
        public static final int btn_orange_corners_press_bg=0x41020036;
        /**
         * 橙色圆角的按钮选择器
         */
        public static final int btn_orange_corners_selector=0x41020037;
        /**
         * 橙色背景的按钮选择器
         */
        public static final int btn_orange_selector=0x41020038;
        /**
         * 白色背景的button 对话框底部按钮
         */
        public static final int btn_white_bg_normal=0x41020039;
        /**
         * 白色背景的button 对话框底部按钮
         */
        public static final int btn_white_bg_press=0x4102003a;
        /**
         * 白色背景的button(边上的圆角为4) 弹出用
         */
        public static final int btn_white_bg_r4_normal=0x4102003b;
        /**
         * 白色背景的button(边上的圆角为4) 弹出用
         */
        public static final int btn_white_bg_r4_press=0x4102003c;
        /**
         * 白色背景的button(边上的圆角为4) 弹出用
         */
        public static final int btn_white_bg_r4_selector=0x4102003d;
        /**
         * 白色背景的btn 对话框底部按钮
         */
        public static final int btn_white_bg_selector=0x4102003e;
        /**
         * 呼入未接来电
         */
        public static final int call_in_missed=0x4102003f;
        /**
         * 呼入已接收
         */
        public static final int call_in_received=0x41020040;
        /**
         * 呼出未接来电
         */
        public static final int call_out_missed=0x41020041;
        /**
         * 呼出已接收
         */
        public static final int call_out_received=0x41020042;
        public static final int check_green_checked=0x41020043;
        public static final int check_green_normal=0x41020044;
        /**
         * 关闭按钮图片
         */
        public static final int close_rollover=0x41020045;
        public static final int color_cursor=0x41020046;
        /**
         * 列表项选择器
         */
        public static final int common_item_selector=0x41020047;
        /**
         * 列表项选择器，浅灰色
         */
        public static final int common_item_selector_light_grey=0x41020048;
        /**
         * 透明
         */
        public static final int common_item_selector_transparent=0x41020049;
        public static final int common_view_divider=0x4102004a;
        /**
         * 联系人同步云
         */
        public static final int contacts_sync_cloud=0x4102004b;
        public static final int default_avatar_if_name_empty=0x4102004c;
        public static final int default_img_empty=0x4102004d;
        public static final int default_img_load_failed=0x4102004e;
        public static final int default_img_loading=0x4102004f;
        public static final int default_img_uncolored=0x41020050;
        public static final int default_supply_icon=0x41020051;
        /**
         * 对话框背景(包含灰色遮罩)
         */
        public static final int dialog_window_bg_app=0x41020052;
        public static final int divider_line=0x41020053;
        public static final int icon_bottom_chat=0x41020054;
        public static final int icon_bottom_dial=0x41020055;
        public static final int icon_buy=0x41020056;
        public static final int icon_call=0x41020057;
        public static final int icon_chat=0x41020058;
        public static final int icon_checked_green=0x41020059;
        public static final int icon_dial_contact=0x4102005a;
        public static final int icon_edit_text_label=0x4102005b;
        public static final int icon_right_more_gred=0x4102005c;
        public static final int icon_right_more_white=0x4102005d;
        public static final int icon_search=0x4102005e;
        public static final int icon_search_small=0x4102005f;
        public static final int icon_shop=0x41020060;
        public static final int icon_user_info=0x41020061;
        public static final int icon_user_tag_company=0x41020062;
        public static final int list_item_normal=0x41020063;
        public static final int list_item_pressed=0x41020064;
        /**
         * loading 图片
         */
        public static final int loading=0x41020065;
        /**
         * 加入电话簿
         */
        public static final int move_in_phone_book=0x41020066;
        /**
         * 移除电话簿
         */
        public static final int move_out_of_phone_book=0x41020067;
        public static final int page_bg=0x41020068;
        /**
         * 播放视频
         */
        public static final int play_video=0x41020069;
        /**
         * app loading进度条
         */
        public static final int progress_loading_app=0x4102006a;
        public static final int pulltorefresh_gif=0x4102006b;
        public static final int pulltorefresh_gif_1=0x4102006c;
        public static final int pulltorefresh_gif_2=0x4102006d;
        /**
         * 实名认证锁
         */
        public static final int real_name_lock=0x4102006e;
        public static final int search_grey=0x4102006f;
        /**
         * 绿色Selector(00ac8b-018d72)
         */
        public static final int selector_00ac8b_to_018d72=0x41020070;
        public static final int selector_btn_1=0x41020071;
        public static final int selector_btn_2=0x41020072;
        public static final int selector_btn_3=0x41020073;
        public static final int selector_btn_4=0x41020074;
        /**
         * 灰色(fafafa-ebebeb)Selector
         */
        public static final int selector_fafafa_to_ebebeb=0x41020075;
        /**
         * 橙色Selector(ff7901-e76801)
         */
        public static final int selector_ff7901_to_e76801=0x41020076;
        /**
         * 白色(ffffff-cfcfcf)Selector
         */
        public static final int selector_ffffff_to_cfcfcf=0x41020077;
        /**
         * 绿色/灰色边框按钮selector
         * bg_green_stroke_with_corners_px_2
         * bg_grey_stroke_with_corners_px_2
         */
        public static final int selector_green_grey_stroke_with_corners_px_2=0x41020078;
        /**
         * RadioButton 点击背景颜色
         */
        public static final int selector_rb_select_tag_bg=0x41020079;
        /**
         * 白色Selector(cfcfcf-ffffff)
         */
        public static final int selector_stroke_cfcfcf_to_ffffff=0x4102007a;
        /**
         * 蓝色实心圆形背景
         */
        public static final int shape_bg_circle_blue=0x4102007b;
        /**
         * 灰色实心圆形背景
         */
        public static final int shape_bg_circle_grey=0x4102007c;
        /**
         * 红色实心圆形背景
         */
        public static final int shape_bg_circle_red=0x4102007d;
        /**
         * 红色空心圆形
         */
        public static final int shape_bg_circle_red_stroke=0x4102007e;
        /**
         * 带阴影的白色实心圆形背景
         */
        public static final int shape_bg_circle_white=0x4102007f;
        /**
         * 文字控件蓝色空心背景
         */
        public static final int shape_bg_coner_blue_stoke=0x41020080;
        /**
         * 文字控件灰色空心背景
         */
        public static final int shape_bg_coner_grey_stoke=0x41020081;
        /**
         * 按钮样式_1_正常(绿色(00ac8b)实心)
         */
        public static final int shape_btn_1_normal=0x41020082;
        /**
         * 按钮样式_1_按下状态(绿色(018d72)实心)
         */
        public static final int shape_btn_1_pressed=0x41020083;
        /**
         * 按钮样式_2_正常(橙色(ff7901)实心)
         */
        public static final int shape_btn_2_normal=0x41020084;
        /**
         * 按钮样式_2_按下状态(橙色(e76801)实心)
         */
        public static final int shape_btn_2_pressed=0x41020085;
        /**
         * 按钮样式_3_正常(实心白色背景,灰色cfcfcf边框)
         */
        public static final int shape_btn_3_normal=0x41020086;
        /**
         * 按钮样式_3_按下(实心灰色背景,白色边框)
         */
        public static final int shape_btn_3_pressed=0x41020087;
        /**
         * 按钮样式_4_正常(绿色(00ac8b)空心)
         */
        public static final int shape_btn_4_normal=0x41020088;
        /**
         * 按钮样式_4_按下状态(绿色(018d72)空心)
         */
        public static final int shape_btn_4_pressed=0x41020089;
        /**
         * 按钮不可点击状态
         */
        public static final int shape_btn_not_enable=0x4102008a;
        /**
         * 横线
         */
        public static final int shape_line_horizontal=0x4102008b;
        /**
         * 竖线
         */
        public static final int shape_line_vertical=0x4102008c;
        public static final int shape_menu_line=0x4102008d;
        public static final int shape_progressbar_mini=0x4102008e;
        public static final int shape_red_circle=0x4102008f;
        /**
         * 红色圆形背景(角标类的)
         */
        public static final int shape_red_oval=0x41020090;
        /**
         * 红色圆形背景
         */
        public static final int shape_red_oval_long=0x41020091;
        /**
         * 绿色边框(00ac8b)按钮，包含：圆角，宽度，颜色透明度变化(部分驱动不支持渐变边框)
         */
        public static final int shape_stroke_00ac8b=0x41020092;
        /**
         * 绿色透明边框(alpha_6)，包含：圆角，宽度
         */
        public static final int shape_stroke_00ac8b_transparent=0x41020093;
        /**
         * 灰色边框(cfcfcf)，包含：圆角，宽度
         */
        public static final int shape_stroke_cfcfcf=0x41020094;
        /**
         * 橙色边框(ff7901)按钮，包含：圆角，宽度，颜色透明度变化(部分驱动不支持渐变边框)
         */
        public static final int shape_stroke_ff7901=0x41020095;
        /**
         * 白色边框(cfcfcf-ffffff alpha_6渐变)按钮，包含：圆角，宽度，颜色透明度变化(部分驱动不支持渐变边框)
         */
        public static final int shape_stroke_ffffff=0x41020096;
        public static final int shape_tag_00a0ff_solid=0x41020097;
        public static final int shape_tag_00a0ff_stroke=0x41020098;
        public static final int shape_tag_00ac8b_solid=0x41020099;
        public static final int shape_tag_00ac8b_stroke=0x4102009a;
        public static final int shape_tag_03d3db_solid=0x4102009b;
        public static final int shape_tag_03d3db_stroke=0x4102009c;
        /**
         * 标签角标(蓝色)
         */
        public static final int shape_tag_2876d1_solid=0x4102009d;
        public static final int shape_tag_2876d1_stroke=0x4102009e;
        /**
         * 标签角标(红色)
         */
        public static final int shape_tag_f43530_solid=0x4102009f;
        public static final int shape_tag_ff7901_solid=0x410200a0;
        public static final int shape_tag_ff7901_stroke=0x410200a1;
        public static final int shape_tag_ff9c00_solid=0x410200a2;
        public static final int shape_tag_ff9c00_stroke=0x410200a3;
        public static final int space_line_h_color=0x410200a4;
        /**
         * 文字颜色灰色(#333333)
         */
        public static final int text_333=0x410200a5;
        /**
         * 文字颜色浅灰#666666
         */
        public static final int text_666=0x410200a6;
        /**
         * 定位失败提示背景
         */
        public static final int tips_bg=0x410200a7;

        private drawable() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x41050000;
        public static final int activity_vertical_margin=0x41050001;
        public static final int ad_signed_product_height=0x41050002;
        public static final int ad_signed_product_width=0x41050003;
        /**
         * 返回按钮的尺寸
         */
        public static final int app_header_btn_bak_right_width=0x41050004;
        public static final int app_header_height=0x41050005;
        public static final int bottom_ellipsis_height=0x41050006;
        public static final int bottom_text_size=0x41050007;
        public static final int btn_text_size=0x41050008;
        public static final int business_market_detail_img_height=0x41050009;
        public static final int business_market_detail_img_width=0x4105000a;
        public static final int business_market_list_avatar_height=0x4105000b;
        public static final int business_market_list_avatar_width=0x4105000c;
        public static final int commodity_detail_avatar_hight=0x4105000d;
        public static final int commodity_detail_avatar_width=0x4105000e;
        public static final int commodity_detail_gridview_verticalSpacing=0x4105000f;
        public static final int commodity_detail_viewpager_hight=0x41050010;
        public static final int common_margin_padding=0x41050011;
        public static final int common_margin_padding_15dp=0x41050012;
        public static final int common_padding=0x41050013;
        public static final int common_padding_21dp=0x41050014;
        public static final int common_padding_57dp=0x41050015;
        public static final int common_padding_small=0x41050016;
        /**
         * 页面边距最小的
         */
        public static final int common_page_edge_padding=0x41050017;
        /**
         * 作品内容文字的大小
         */
        public static final int content_middle_text_size=0x41050018;
        /**
         * 网店作品标签文字大小
         */
        public static final int content_small_text_size=0x41050019;
        public static final int default_common_padding=0x4105001a;
        public static final int delegate_list_text_size=0x4105001b;
        public static final int edit_cell_phone_height=0x4105001c;
        public static final int edit_height=0x4105001d;
        public static final int eidttext_height=0x4105001e;
        /**
         * 界面弹出框角标文字大小
         */
        public static final int floating_label_text_size=0x4105001f;
        /**
         * 输入框距离对话框四周的padding
         */
        public static final int header_footer_left_right_padding=0x41050020;
        public static final int header_footer_top_bottom_padding=0x41050021;
        public static final int id_card_height=0x41050022;
        public static final int id_card_width=0x41050023;
        public static final int img_width=0x41050024;
        public static final int indicator_corner_radius=0x41050025;
        public static final int indicator_internal_padding=0x41050026;
        public static final int indicator_right_padding=0x41050027;
        /**
         * 内部元素的间距
         */
        public static final int inner_components_spacing=0x41050028;
        /**
         * 网店作品旁边列表文字大小
         */
        public static final int list_text_size=0x41050029;
        public static final int main_page_imgs_height=0x4105002a;
        public static final int main_page_market_merchant_avatar_height=0x4105002b;
        public static final int main_page_market_merchant_avatar_width=0x4105002c;
        public static final int main_tab_height=0x4105002d;
        public static final int main_tab_right_lay_weith=0x4105002e;
        public static final int main_tab_text_size=0x4105002f;
        public static final int margin=0x41050030;
        public static final int margin_12_dp=0x41050031;
        public static final int margin_14_dp=0x41050032;
        public static final int margin_16_dp=0x41050033;
        public static final int margin_20_dip=0x41050034;
        public static final int margin_20_dp=0x41050035;
        public static final int margin_7_dp=0x41050036;
        public static final int margin_six_dip=0x41050037;
        public static final int my_home_photo_height=0x41050038;
        public static final int my_home_photo_width=0x41050039;
        public static final int news_image_height=0x4105003a;
        public static final int news_image_width=0x4105003b;
        public static final int order_detail_text_size=0x4105003c;
        public static final int pop_purchase_detail_header=0x4105003d;
        public static final int price_unit_width=0x4105003e;
        public static final int provision_image_height=0x4105003f;
        public static final int provision_image_width=0x41050040;
        public static final int provision_title_margin_top=0x41050041;
        public static final int publish_confirm_text_size=0x41050042;
        public static final int purchase_list_bottom_button_height=0x41050043;
        public static final int purchase_list_item_divider_height=0x41050044;
        public static final int purchase_list_margin_top_bottom=0x41050045;
        public static final int purchaser_type_filter_height=0x41050046;
        public static final int px_1=0x41050047;
        public static final int px_10=0x41050048;
        public static final int px_100=0x41050049;
        public static final int px_1000=0x4105004a;
        public static final int px_1001=0x4105004b;
        public static final int px_1002=0x4105004c;
        public static final int px_1003=0x4105004d;
        public static final int px_1004=0x4105004e;
        public static final int px_1005=0x4105004f;
        public static final int px_1006=0x41050050;
        public static final int px_1007=0x41050051;
        public static final int px_1008=0x41050052;
        public static final int px_1009=0x41050053;
        public static final int px_101=0x41050054;
        public static final int px_1010=0x41050055;
        public static final int px_1011=0x41050056;
        public static final int px_1012=0x41050057;
        public static final int px_1013=0x41050058;
        public static final int px_1014=0x41050059;
        public static final int px_1015=0x4105005a;
        public static final int px_1016=0x4105005b;
        public static final int px_1017=0x4105005c;
        public static final int px_1018=0x4105005d;
        public static final int px_1019=0x4105005e;
        public static final int px_102=0x4105005f;
        public static final int px_1020=0x41050060;
        public static final int px_1021=0x41050061;
        public static final int px_1022=0x41050062;
        public static final int px_1023=0x41050063;
        public static final int px_1024=0x41050064;
        public static final int px_1025=0x41050065;
        public static final int px_1026=0x41050066;
        public static final int px_1027=0x41050067;
        public static final int px_1028=0x41050068;
        public static final int px_1029=0x41050069;
        public static final int px_103=0x4105006a;
        public static final int px_1030=0x4105006b;
        public static final int px_1031=0x4105006c;
        public static final int px_1032=0x4105006d;
        public static final int px_1033=0x4105006e;
        public static final int px_1034=0x4105006f;
        public static final int px_1035=0x41050070;
        public static final int px_1036=0x41050071;
        public static final int px_1037=0x41050072;
        public static final int px_1038=0x41050073;
        public static final int px_1039=0x41050074;
        public static final int px_104=0x41050075;
        public static final int px_1040=0x41050076;
        public static final int px_1041=0x41050077;
        public static final int px_1042=0x41050078;
        public static final int px_1043=0x41050079;
        public static final int px_1044=0x4105007a;
        public static final int px_1045=0x4105007b;
        public static final int px_1046=0x4105007c;
        public static final int px_1047=0x4105007d;
        public static final int px_1048=0x4105007e;
        public static final int px_1049=0x4105007f;
        public static final int px_105=0x41050080;
        public static final int px_1050=0x41050081;
        public static final int px_1051=0x41050082;
        public static final int px_1052=0x41050083;
        public static final int px_1053=0x41050084;
        public static final int px_1054=0x41050085;
        public static final int px_1055=0x41050086;
        public static final int px_1056=0x41050087;
        public static final int px_1057=0x41050088;
        public static final int px_1058=0x41050089;
        public static final int px_1059=0x4105008a;
        public static final int px_106=0x4105008b;
        public static final int px_1060=0x4105008c;
        public static final int px_1061=0x4105008d;
        public static final int px_1062=0x4105008e;
        public static final int px_1063=0x4105008f;
        public static final int px_1064=0x41050090;
        public static final int px_1065=0x41050091;
        public static final int px_1066=0x41050092;
        public static final int px_1067=0x41050093;
        public static final int px_1068=0x41050094;
        public static final int px_1069=0x41050095;
        public static final int px_107=0x41050096;
        public static final int px_1070=0x41050097;
        public static final int px_1071=0x41050098;
        public static final int px_1072=0x41050099;
        public static final int px_1073=0x4105009a;
        public static final int px_1074=0x4105009b;
        public static final int px_1075=0x4105009c;
        public static final int px_1076=0x4105009d;
        public static final int px_1077=0x4105009e;
        public static final int px_1078=0x4105009f;
        public static final int px_1079=0x410500a0;
        public static final int px_108=0x410500a1;
        public static final int px_1080=0x410500a2;
        public static final int px_1081=0x410500a3;
        public static final int px_1082=0x410500a4;
        public static final int px_1083=0x410500a5;
        public static final int px_1084=0x410500a6;
        public static final int px_1085=0x410500a7;
        public static final int px_1086=0x410500a8;
        public static final int px_1087=0x410500a9;
        public static final int px_1088=0x410500aa;
        public static final int px_1089=0x410500ab;
        public static final int px_109=0x410500ac;
        public static final int px_1090=0x410500ad;
        public static final int px_1091=0x410500ae;
        public static final int px_1092=0x410500af;
        public static final int px_1093=0x410500b0;
        public static final int px_1094=0x410500b1;
        public static final int px_1095=0x410500b2;
        public static final int px_1096=0x410500b3;
        public static final int px_1097=0x410500b4;
        public static final int px_1098=0x410500b5;
        public static final int px_1099=0x410500b6;
        public static final int px_11=0x410500b7;
        public static final int px_110=0x410500b8;
        public static final int px_1100=0x410500b9;
        public static final int px_1101=0x410500ba;
        public static final int px_1102=0x410500bb;
        public static final int px_1103=0x410500bc;
        public static final int px_1104=0x410500bd;
        public static final int px_1105=0x410500be;
        public static final int px_1106=0x410500bf;
        public static final int px_1107=0x410500c0;
        public static final int px_1108=0x410500c1;
        public static final int px_1109=0x410500c2;
        public static final int px_111=0x410500c3;
        public static final int px_1110=0x410500c4;
        public static final int px_1111=0x410500c5;
        public static final int px_1112=0x410500c6;
        public static final int px_1113=0x410500c7;
        public static final int px_1114=0x410500c8;
        public static final int px_1115=0x410500c9;
        public static final int px_1116=0x410500ca;
        public static final int px_1117=0x410500cb;
        public static final int px_1118=0x410500cc;
        public static final int px_1119=0x410500cd;
        public static final int px_112=0x410500ce;
        public static final int px_1120=0x410500cf;
        public static final int px_1121=0x410500d0;
        public static final int px_1122=0x410500d1;
        public static final int px_1123=0x410500d2;
        public static final int px_1124=0x410500d3;
        public static final int px_1125=0x410500d4;
        public static final int px_1126=0x410500d5;
        public static final int px_1127=0x410500d6;
        public static final int px_1128=0x410500d7;
        public static final int px_1129=0x410500d8;
        public static final int px_113=0x410500d9;
        public static final int px_1130=0x410500da;
        public static final int px_1131=0x410500db;
        public static final int px_1132=0x410500dc;
        public static final int px_1133=0x410500dd;
        public static final int px_1134=0x410500de;
        public static final int px_1135=0x410500df;
        public static final int px_1136=0x410500e0;
        public static final int px_1137=0x410500e1;
        public static final int px_1138=0x410500e2;
        public static final int px_1139=0x410500e3;
        public static final int px_114=0x410500e4;
        public static final int px_1140=0x410500e5;
        public static final int px_1141=0x410500e6;
        public static final int px_1142=0x410500e7;
        public static final int px_1143=0x410500e8;
        public static final int px_1144=0x410500e9;
        public static final int px_1145=0x410500ea;
        public static final int px_1146=0x410500eb;
        public static final int px_1147=0x410500ec;
        public static final int px_1148=0x410500ed;
        public static final int px_1149=0x410500ee;
        public static final int px_115=0x410500ef;
        public static final int px_1150=0x410500f0;
        public static final int px_1151=0x410500f1;
        public static final int px_1152=0x410500f2;
        public static final int px_1153=0x410500f3;
        public static final int px_1154=0x410500f4;
        public static final int px_1155=0x410500f5;
        public static final int px_1156=0x410500f6;
        public static final int px_1157=0x410500f7;
        public static final int px_1158=0x410500f8;
        public static final int px_1159=0x410500f9;
        public static final int px_116=0x410500fa;
        public static final int px_1160=0x410500fb;
        public static final int px_1161=0x410500fc;
        public static final int px_1162=0x410500fd;
        public static final int px_1163=0x410500fe;
        public static final int px_1164=0x410500ff;
    }
}
