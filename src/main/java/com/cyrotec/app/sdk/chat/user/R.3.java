package com.cyrotec.app.sdk.chat.user;

public final class R {
    public static final class layout {
        private layout() {
        }

        public static final int activity_add_question;

        public static final int activity_auto_response_setting;

        public static final int activity_chathistory_search;

        public static final int activity_chathistory_search_full_list;

        public static final int activity_more_contacts_chat_settings;

        public static final int activity_native_chat_detail;

        public static final int activity_native_chat_no_reply_detail;

        public static final int activity_official_account;

        public static final int app_header_search_with_back = 1090715648;

        public static final int app_header_search_with_back_and_right_menu = 1090715649;

        public static final int app_header_with_back = 1090715650;

        public static final int app_header_with_back_and_right_button = 1090715651;

        public static final int app_header_with_back_and_right_image = 1090715652;

        public static final int app_header_with_back_and_right_menu = 1090715653;

        public static final int chat_order_action_menu;

        public static final int chat_order_action_menu_item;

        public static final int dialog_common_limit;

        public static final int dialog_voice_search_recording;

        public static final int item_auto_reply_popup;

        public static final int item_auto_reply_question;

        public static final int item_auto_type_1;

        public static final int item_auto_type_2;

        public static final int item_auto_type_3;

        public static final int item_auto_type_4;

        public static final int item_auto_type_5;

        public static final int item_auto_type_6;

        public static final int item_auto_type_7;

        public static final int item_auto_type_8;

        public static final int item_emoji_channel = 1090715745;

        public static final int item_gridview_emoji = 1090715748;

        public static final int item_menu = 1090715654;

        public static final int item_native_chat_tool;

        public static final int item_viewpager_emoji = 1090715762;

        public static final int layout_item_switch;

        public static final int layout_limit_edittext;

        public static final int layout_more_card_item_view;

        public static final int list_item_native_chat_me;

        public static final int list_item_native_chat_peer;

        public static final int list_item_native_chat_tips;

        public static final int list_item_phrase_message;

        public static final int list_item_private_chat_me;

        public static final int list_item_private_chat_peer;

        public static final int list_item_select_contacts = 1090715655;

        public static final int list_view = 1090715656;

        public static final int message_number_prompt_dialog;

        public static final int pull_to_refresh_header_view = 1090715657;

        public static final int recycler_view_footer = 1090715790;

        public static final int toast_im_view = 1090715791;

        public static final int view_audio_section;

        public static final int view_auto_reply_popup;

        public static final int view_chat_ask_quickly_me = 1090715805;

        public static final int view_chat_ask_quickly_peer = 1090715806;

        public static final int view_chat_card;

        public static final int view_chat_card_me = 1090715808;

        public static final int view_chat_card_peer = 1090715809;

        public static final int view_chat_customer_manager_business_push_order = 1090715810;

        public static final int view_chat_customer_manager_order = 1090715811;

        public static final int view_chat_evaluate;

        public static final int view_chat_feige_msg = 1090715813;

        public static final int view_chat_feige_order = 1090715814;

        public static final int view_chat_feige_supply = 1090715815;

        public static final int view_chat_offical_count_text = 1090715816;

        public static final int view_chat_order;

        public static final int view_chat_purchase_assistant = 1090715818;

        public static final int view_chat_purchase_order = 1090715819;

        public static final int view_client_no_data = 1090715658;

        public static final int view_coupon_card_me = 1090715823;

        public static final int view_coupon_card_peer = 1090715824;

        public static final int view_emoji_panel = 1090715827;

        public static final int view_empty_list_data = 1090715659;

        public static final int view_four_button = 1090715660;

        public static final int view_item_chat_search;

        public static final int view_item_purchase_supply;

        public static final int view_layout_hot_label;

        public static final int view_load_more = 1090715661;

        public static final int view_message_popup;

        public static final int view_my_home_no_data;

        public static final int view_native_chat_assured_pay_me = 1090715836;

        public static final int view_native_chat_assured_pay_peer = 1090715837;

        public static final int view_native_chat_audio_chat_me = 1090715838;

        public static final int view_native_chat_audio_chat_peer = 1090715839;

        public static final int view_native_chat_auto_reply_me = 1090715840;

        public static final int view_native_chat_auto_reply_peer = 1090715841;

        public static final int view_native_chat_auto_reply_text_me = 1090715842;

        public static final int view_native_chat_auto_reply_text_peer = 1090715843;

        public static final int view_native_chat_img_me = 1090715844;

        public static final int view_native_chat_img_peer = 1090715845;

        public static final int view_native_chat_location_me = 1090715846;

        public static final int view_native_chat_location_peer = 1090715847;

        public static final int view_native_chat_operation_dialog;

        public static final int view_native_chat_order_me = 1090715849;

        public static final int view_native_chat_order_peer = 1090715850;

        public static final int view_native_chat_product_me = 1090715851;

        public static final int view_native_chat_product_peer = 1090715852;

        public static final int view_native_chat_rtc = 1090715853;

        public static final int view_native_chat_system_hint;

        public static final int view_native_chat_system_hint_1;

        public static final int view_native_chat_text_me = 1090715856;

        public static final int view_native_chat_text_peer = 1090715857;

        public static final int view_native_chat_title_bar;

        public static final int view_native_chat_tool_bar;

        public static final int view_native_chat_video_chat_me = 1090715860;

        public static final int view_native_chat_video_chat_peer = 1090715861;

        public static final int view_native_chat_video_me = 1090715862;

        public static final int view_native_chat_video_peer = 1090715863;

        public static final int view_native_chat_voice_me = 1090715864;

        public static final int view_native_chat_voice_peer = 1090715865;

        public static final int view_native_record_video_me = 1090715866;

        public static final int view_native_record_video_peer = 1090715867;

        public static final int view_native_tcoin_me = 1090715868;

        public static final int view_operation_tag;

        public static final int view_order_card;

        public static final int view_page_divier = 1090715663;

        public static final int view_panel_bottom_rtc_type;

        public static final int view_panel_handle = 1090715664;

        public static final int view_phrase_panel;

        public static final int view_pop_menu = 1090715665;

        public static final int view_private_chat_text_me = 1090715877;

        public static final int view_private_chat_text_peer = 1090715878;

        public static final int view_progress_indeterminate_app = 1090715666;

        public static final int view_property = 1090715667;

        public static final int view_refused_txt = 1090715884;

        public static final int view_search_header = 1090715668;

        public static final int view_select_tag_checkbox = 1090715669;

        public static final int view_seller_customer_info = 1090715670;

        public static final int view_space_line = 1090715671;

        public static final int view_space_line_vertical = 1090715672;

        public static final int view_supply_card = 1090715886;

        public static final int view_sys_warn;

        public static final int view_three_button = 1090715673;

        public static final int view_tip_txt = 1090715889;

        public static final int view_title_bar = 1090715674;

        public static final int view_vertical_line = 1090715675;

        public static final int view_vip_kefu_me = 1090715894;

        public static final int view_vip_kefu_peer = 1090715895;

        public static final int view_wechat_card_me = 1090715896;

        public static final int view_wechat_card_peer = 1090715897;

        public static final int view_ymt_common_title_tips = 1090715676;

        public static final int view_ymt_common_title_tips_real_content = 1090715677;

        static {
            activity_add_question = 1090715678;
            activity_auto_response_setting = 1090715679;
            activity_chathistory_search = 1090715684;
            activity_chathistory_search_full_list = 1090715685;
            activity_more_contacts_chat_settings = 1090715694;
            activity_native_chat_detail = 1090715696;
            activity_native_chat_no_reply_detail = 1090715697;
            activity_official_account = 1090715703;
            chat_order_action_menu = 1090715718;
            chat_order_action_menu_item = 1090715719;
            dialog_common_limit = 1090715723;
            dialog_voice_search_recording = 1090715726;
            item_auto_reply_popup = 1090715733;
            item_auto_reply_question = 1090715734;
            item_auto_type_1 = 1090715735;
            item_auto_type_2 = 1090715736;
            item_auto_type_3 = 1090715737;
            item_auto_type_4 = 1090715738;
            item_auto_type_5 = 1090715739;
            item_auto_type_6 = 1090715740;
            item_auto_type_7 = 1090715741;
            item_auto_type_8 = 1090715742;
            item_native_chat_tool = 1090715752;
            layout_item_switch = 1090715763;
            layout_limit_edittext = 1090715764;
            layout_more_card_item_view = 1090715766;
            list_item_native_chat_me = 1090715770;
            list_item_native_chat_peer = 1090715771;
            list_item_native_chat_tips = 1090715772;
            list_item_phrase_message = 1090715773;
            list_item_private_chat_me = 1090715774;
            list_item_private_chat_peer = 1090715775;
            message_number_prompt_dialog = 1090715777;
            view_audio_section = 1090715794;
            view_auto_reply_popup = 1090715795;
            view_chat_card = 1090715807;
            view_chat_evaluate = 1090715812;
            view_chat_order = 1090715817;
            view_item_chat_search = 1090715828;
            view_item_purchase_supply = 1090715830;
            view_layout_hot_label = 1090715831;
            view_message_popup = 1090715833;
            view_my_home_no_data = 1090715662;
            view_native_chat_operation_dialog = 1090715848;
            view_native_chat_system_hint = 1090715854;
            view_native_chat_system_hint_1 = 1090715855;
            view_native_chat_title_bar = 1090715858;
            view_native_chat_tool_bar = 1090715859;
            view_operation_tag = 1090715873;
            view_order_card = 1090715874;
            view_panel_bottom_rtc_type = 1090715875;
            view_phrase_panel = 1090715876;
            view_sys_warn = 1090715887;
        }

    }

    public static final class integer {
        private integer() {
        }

        public static final int animation_default_duration = 1091043328;

        public static final int card_flip_time_full = 1091043329;

        public static final int card_flip_time_half = 1091043330;

        public static final int et_provision_max_length = 1091043331;

        public static final int provision_product_pic_count = 1091043332;

        public static final int provision_provider_pic_count = 1091043333;

        public static final int publish_fragment_bottom_weight = 1091043334;

        public static final int publish_fragment_top_weight = 1091043335;

        public static final int supplier_ratingbar_image_height = 1091043336;

        public static final int upload_pic_preview_size = 1091043337;

    }

    public static final class id {
        public static final int FILL = 839319552;

        public static final int STROKE = 839319553;

        public static final int _default = 839319554;

        public static final int _market = 839319555;

        public static final int _supplyhall = 839319556;

        public static final int app_header_text = 839319557;

        public static final int auto = 839319558;

        public static final int both = 839319559;

        public static final int bottom = 839319560;

        public static final int bt_four_button_1 = 839319561;

        public static final int bt_four_button_2 = 839319562;

        public static final int bt_four_button_3 = 839319563;

        public static final int bt_four_button_4 = 839319564;

        public static final int bt_three_button_1 = 839319565;

        public static final int bt_three_button_2 = 839319566;

        public static final int bt_three_button_3 = 839319567;

        public static final int btn_jump_usercard;

        public static final int btn_load_history;

        public static final int btn_no_data;

        public static final int btn_no_data_2 = 839319569;

        public static final int btn_sent_img;

        public static final int btn_sent_msg;

        public static final int btv_focus;

        public static final int button = 839319570;

        public static final int category_view_item_aquatic_product_id = 839319571;

        public static final int category_view_item_flower_id = 839319572;

        public static final int category_view_item_fruit_id = 839319573;

        public static final int category_view_item_green_plant_id = 839319574;

        public static final int category_view_item_meat_egg_id = 839319575;

        public static final int category_view_item_medicine_id = 839319576;

        public static final int category_view_item_more_id = 839319577;

        public static final int category_view_item_mushroom_id = 839319578;

        public static final int category_view_item_nut_id = 839319579;

        public static final int category_view_item_oil_grain_id = 839319580;

        public static final int category_view_item_others_id = 839319581;

        public static final int category_view_item_special_breed_id = 839319582;

        public static final int category_view_item_vegetable_id = 839319583;

        public static final int choice = 839319584;

        public static final int cof;

        public static final int dismiss = 839319585;

        public static final int emoji_panel;

        public static final int et_common_limit;

        public static final int et_content;

        public static final int et_msg;

        public static final int et_search_text;

        public static final int feige_supply_image;

        public static final int feige_supply_title;

        public static final int fl_delete = 1090978003;

        public static final int fl_four_button_btn1 = 839319586;

        public static final int fl_four_button_btn2 = 839319587;

        public static final int fl_four_button_btn3 = 839319588;

        public static final int fl_four_button_btn4 = 839319589;

        public static final int fl_panel_content = 839319590;

        public static final int fl_root;

        public static final int fl_select_go_search = 839319591;

        public static final int fl_three_button_1 = 839319592;

        public static final int fl_three_button_2 = 839319593;

        public static final int fl_three_button_3 = 839319594;

        public static final int fsv;

        public static final int fy_container;

        public static final int grid_view = 1090978012;

        public static final int gv_imageviews = 839319595;

        public static final int height = 839319596;

        public static final int highlight = 839319597;

        public static final int hll1;

        public static final int hll2;

        public static final int horizontal = 839319598;

        public static final int image = 839319599;

        public static final int image_tag = 1090978019;

        public static final int img_avatar;

        public static final int img_customer_manager_business_avatar;

        public static final int img_customer_manager_business_push_product;

        public static final int img_customer_manager_product;

        public static final int item_view;

        public static final int iv_add = 1090978039;

        public static final int iv_arrow = 1090978040;

        public static final int iv_avatar;

        public static final int iv_back;

        public static final int iv_bottom;

        public static final int iv_bottom_border = 839319601;

        public static final int iv_channel = 1090978058;

        public static final int iv_chat_type_handle = 1090978060;

        public static final int iv_checked = 839319602;

        public static final int iv_choose_emoji_message;

        public static final int iv_clear;

        public static final int iv_close;

        public static final int iv_custormer_arrow = 839319604;

        public static final int iv_del;

        public static final int iv_dial = 839319605;

        public static final int iv_divider;

        public static final int iv_emoji = 1090978067;

        public static final int iv_icon;

        public static final int iv_im_voice_vol;

        public static final int iv_img;

        public static final int iv_img_card;

        public static final int iv_img_supply_card;

        public static final int iv_level_1 = 839319607;

        public static final int iv_level_2 = 839319608;

        public static final int iv_level_3 = 839319609;

        public static final int iv_level_4 = 839319610;

        public static final int iv_level_5 = 839319611;

        public static final int iv_line;

        public static final int iv_msg = 839319612;

        public static final int iv_msg_body_img = 1090978080;

        public static final int iv_msg_body_record_video_preview = 1090978081;

        public static final int iv_msg_body_video_preview = 1090978082;

        public static final int iv_msg_product;

        public static final int iv_msg_voice_play = 1090978084;

        public static final int iv_msg_voice_unread = 1090978085;

        public static final int iv_product;

        public static final int iv_product_more;

        public static final int iv_product_more_tint;

        public static final int iv_product_two;

        public static final int iv_shoot_icon;

        public static final int iv_status;

        public static final int iv_success;

        public static final int iv_text_audio_switch;

        public static final int iv_title_bar_menu = 839319613;

        public static final int iv_to_cancel_recording;

        public static final int iv_top_border = 839319614;

        public static final int iv_violation_close;

        public static final int left = 839319615;

        public static final int limit_layout;

        public static final int line;

        public static final int ll_actions;

        public static final int ll_add;

        public static final int ll_assured;

        public static final int ll_audio_input_section;

        public static final int ll_body_msg;

        public static final int ll_bottom_tips = 1090978129;

        public static final int ll_chat_type_audio;

        public static final int ll_chat_type_selector = 1090978141;

        public static final int ll_chat_type_video;

        public static final int ll_container = 1090978144;

        public static final int ll_content;

        public static final int ll_customer_manager_product;

        public static final int ll_indicator;

        public static final int ll_left = 1090978154;

        public static final int ll_list;

        public static final int ll_menu_list = 839319616;

        public static final int ll_msg_body = 1090978158;

        public static final int ll_msg_location = 1090978159;

        public static final int ll_operation_tag;

        public static final int ll_order;

        public static final int ll_outer;

        public static final int ll_panel_handle = 839319617;

        public static final int ll_purchase_content;

        public static final int ll_question;

        public static final int ll_quick_message;

        public static final int ll_report;

        public static final int ll_rtc_video;

        public static final int ll_send_function = 1090978173;

        public static final int ll_setting_backup;

        public static final int ll_sys_hint_action;

        public static final int ll_text_input_section;

        public static final int ll_top_tips = 1090978178;

        public static final int ll_user_info = 839319618;

        public static final int ll_violation_tips;

        public static final int ll_voice_level;

        public static final int lv_location_filter_city = 839319619;

        public static final int lv_location_filter_county = 839319620;

        public static final int lv_location_filter_province = 839319621;

        public static final int lv_quick_message;

        public static final int ly_hot_label;

        public static final int menu = 839319622;

        public static final int mode_1 = 839319623;

        public static final int mode_2 = 839319624;

        public static final int more_card_item_view;

        public static final int native_title_bar;

        public static final int native_tool_bar;

        public static final int none = 839319625;

        public static final int normal = 839319626;

        public static final int p_location_filter_drawer = 839319627;

        public static final int pb_sending_me = 1090978237;

        public static final int price;

        public static final int price_title = 1090978239;

        public static final int progress_bar = 839319628;

        public static final int provider = 839319629;

        public static final int provision = 839319630;

        public static final int pull_to_refresh_image = 839319631;

        public static final int pull_to_refresh_sub_text = 839319632;

        public static final int pull_to_refresh_text_1 = 839319633;

        public static final int purchase = 839319634;

        public static final int purchaser = 839319635;

        public static final int rb_all = 839319636;

        public static final int rb_not = 839319637;

        public static final int rcv_auto;

        public static final int rcv_tools;

        public static final int rcv_view;

        public static final int red_dot;

        public static final int rel_customer_info = 839319638;

        public static final int rel_user_tag = 839319639;

        public static final int reveal = 839319640;

        public static final int right = 839319641;

        public static final int rl_add_quick_message;

        public static final int rl_content;

        public static final int rl_create_order;

        public static final int rl_customer_manager_business_container;

        public static final int rl_customer_manager_container;

        public static final int rl_emoji = 1090978264;

        public static final int rl_function;

        public static final int rl_icon = 1090978270;

        public static final int rl_image_area = 1090978271;

        public static final int rl_more_img;

        public static final int rl_msg_product;

        public static final int rl_msg_voice = 1090978274;

        public static final int rl_official_msg;

        public static final int rl_root;

        public static final int rl_send_function;

        public static final int rl_send_img;

        public static final int rl_sent = 1090978283;

        public static final int rl_setting;

        public static final int rl_title;

        public static final int rl_toast_img_area = 1090978286;

        public static final int rl_video_chat1;

        public static final int root_card;

        public static final int root_view;

        public static final int rv;

        public static final int rv_chat_message;

        public static final int rv_choose_assured;

        public static final int rv_emoji_list = 1090978295;

        public static final int rv_list = 839319642;

        public static final int search_bar_chat_history;

        public static final int specification_drawer;

        public static final int supply = 839319643;

        public static final int sv;

        public static final int sw;

        public static final int sw_chat_sticky;

        public static final int sw_disturbing;

        public static final int sw_resuse_call;

        public static final int sw_resuse_msg;

        public static final int swipe_refresh_layout_chat_messages;

        public static final int tag_1 = 839319644;

        public static final int tag_2 = 839319645;

        public static final int tag_3 = 839319646;

        public static final int tb;

        public static final int tb_common_titlebar = 839319647;

        public static final int top = 839319648;

        public static final int tv_1_name = 839319649;

        public static final int tv_1_values = 839319650;

        public static final int tv_2_name = 839319651;

        public static final int tv_2_values = 839319652;

        public static final int tv_action_right = 839319653;

        public static final int tv_add = 1090978327;

        public static final int tv_address;

        public static final int tv_amount;

        public static final int tv_answer;

        public static final int tv_ask;

        public static final int tv_audio_mic;

        public static final int tv_btn;

        public static final int tv_buy_num;

        public static final int tv_cancel;

        public static final int tv_chat_feige_msg_content;

        public static final int tv_chat_type_cancel;

        public static final int tv_checkout;

        public static final int tv_choose_product;

        public static final int tv_comment_count = 839319654;

        public static final int tv_common_product_title = 839319655;

        public static final int tv_company = 839319656;

        public static final int tv_content;

        public static final int tv_content_card;

        public static final int tv_copy;

        public static final int tv_customer = 839319658;

        public static final int tv_customer_age = 839319659;

        public static final int tv_customer_manager_business_address;

        public static final int tv_customer_manager_business_name;

        public static final int tv_customer_manager_business_push_title_first_line;

        public static final int tv_customer_manager_business_push_title_second_line;

        public static final int tv_customer_manager_business_time;

        public static final int tv_customer_manager_noti;

        public static final int tv_customer_manager_product_name;

        public static final int tv_customer_manager_product_price;

        public static final int tv_customer_manager_title;

        public static final int tv_customer_type = 839319660;

        public static final int tv_del;

        public static final int tv_delete;

        public static final int tv_desc;

        public static final int tv_desc_card;

        public static final int tv_dollor = 1090978400;

        public static final int tv_empty_text;

        public static final int tv_feige_order_jump_bt;

        public static final int tv_feige_order_product_name;

        public static final int tv_feige_order_product_num;

        public static final int tv_feige_order_product_size;
    }
}
