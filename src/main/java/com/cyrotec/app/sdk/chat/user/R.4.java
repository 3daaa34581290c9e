package com.cyrotec.app.sdk.chat.user;

public final class R {
    public static final class id {
        public static final int btn_jump_usercard = 1090977937;
        public static final int btn_load_history = 1090977938;
        public static final int btn_no_data = 839319568;
        public static final int btn_sent_img = 1090977941;
        public static final int btn_sent_msg = 1090977942;

        public static final int btv_focus = 1090977945;

        public static final int cof = 1090977956;

        public static final int emoji_panel = 1090977973;

        public static final int et_common_limit = 1090977980;

        public static final int et_content = 1090977983;
        public static final int et_msg = 1090977984;

        public static final int et_search_text = 1090977989;

        public static final int feige_supply_image = 1090977992;
        public static final int feige_supply_title = 1090977993;

        public static final int fl_root = 1090978006;
        public static final int fsv = 1090978009;

        public static final int fy_container = 1090978011;

        public static final int hll1 = 1090978015;
        public static final int hll2 = 1090978016;

        public static final int img_avatar = 1090978020;
        public static final int img_customer_manager_business_avatar = 1090978021;
        public static final int img_customer_manager_business_push_product = 1090978022;
        public static final int img_customer_manager_product = 1090978023;

        public static final int item_view = 1090978038;

        public static final int iv_avatar = 839319600;
        public static final int iv_back = 1090978047;

        public static final int iv_bottom = 1090978050;
        public static final int iv_choose_emoji_message = 1090978061;
        public static final int iv_clear = 1090978062;
        public static final int iv_close = 839319603;
        public static final int iv_del = 1090978065;

        public static final int iv_divider = 1090978066;
        public static final int iv_icon = 839319606;
        public static final int iv_im_voice_vol = 1090978070;
        public static final int iv_img = 1090978072;
        public static final int iv_img_card = 1090978073;
        public static final int iv_img_supply_card = 1090978074;
        public static final int iv_line = 1090978075;

        public static final int iv_msg_product = 1090978083;

        public static final int iv_product = 1090978094;
        public static final int iv_product_more = 1090978095;
        public static final int iv_product_more_tint = 1090978096;
        public static final int iv_product_two = 1090978097;
        public static final int iv_shoot_icon = 1090978104;
        public static final int iv_status = 1090978107;
        public static final int iv_success = 1090978108;

        public static final int iv_text_audio_switch = 1090978110;
        public static final int iv_to_cancel_recording = 1090978111;

        public static final int iv_violation_close = 1090978117;
        public static final int limit_layout = 1090978119;
        public static final int line = 1090978120;

        public static final int ll_actions = 1090978121;
        public static final int ll_add = 1090978122;

        public static final int ll_assured = 1090978123;
        public static final int ll_audio_input_section = 1090978124;


        public static final int ll_body_msg = 1090978127;

        public static final int ll_chat_type_audio = 1090978140;

        public static final int ll_chat_type_video = 1090978142;
        public static final int ll_content = 1090978145;
        public static final int ll_customer_manager_product = 1090978146;


        public static final int ll_indicator = 1090978152;
        public static final int ll_list = 1090978155;

        public static final int ll_operation_tag = 1090978163;
        public static final int ll_order = 1090978164;
        public static final int ll_outer = 1090978166;
        public static final int ll_purchase_content = 1090978168;
        public static final int ll_question = 1090978169;
        public static final int ll_quick_message = 1090978170;
        public static final int ll_report = 1090978171;
        public static final int ll_rtc_video = 1090978172;

        public static final int ll_setting_backup = 1090978174;
        public static final int ll_sys_hint_action = 1090978175;
        public static final int ll_text_input_section = 1090978176;

        public static final int ll_violation_tips = 1090978179;
        public static final int ll_voice_level = 1090978180;

        public static final int lv_quick_message = 1090978189;
        public static final int ly_hot_label = 1090978190;

        public static final int more_card_item_view = 1090978194;

        public static final int native_title_bar = 1090978195;
        public static final int native_tool_bar = 1090978196;

        public static final int price = 1090978238;

        public static final int rcv_auto = 1090978249;
        public static final int rcv_tools = 1090978250;
        public static final int rcv_view = 1090978251;
        public static final int red_dot = 1090978252;
        public static final int rl_add_quick_message = 1090978255;
        public static final int rl_content = 1090978258;
        public static final int rl_create_order = 1090978259;

        public static final int rl_customer_manager_business_container = 1090978260;
        public static final int rl_customer_manager_container = 1090978261;


        public static final int rl_function = 1090978268;

        public static final int rl_more_img = 1090978272;
        public static final int rl_msg_product = 1090978273;

        public static final int rl_official_msg = 1090978276;
        public static final int rl_root = 1090978279;

        public static final int rl_send_function = 1090978281;
        public static final int rl_send_img = 1090978282;

        public static final int rl_setting = 1090978284;
        public static final int rl_title = 1090978285;
        public static final int rl_video_chat1 = 1090978287;
        public static final int root_card = 1090978288;
        public static final int root_view = 1090978289;
        public static final int rv = 1090978290;

        public static final int rv_chat_message = 1090978292;
        public static final int rv_choose_assured = 1090978293;

        public static final int search_bar_chat_history = 1090978300;
        public static final int specification_drawer = 1090978303;
        public static final int sv = 1090978308;
        public static final int sw = 1090978310;
        public static final int sw_chat_sticky = 1090978311;
        public static final int sw_disturbing = 1090978312;
        public static final int sw_resuse_call = 1090978313;
        public static final int sw_resuse_msg = 1090978314;
        public static final int swipe_refresh_layout_chat_messages = 1090978315;

        public static final int tb = 1090978318;

        public static final int tv_address = 1090978330;
        public static final int tv_amount = 1090978332;
        public static final int tv_answer = 1090978333;
        public static final int tv_ask = 1090978334;
        public static final int tv_audio_mic = 1090978335;

        public static final int tv_btn = 1090978342;
        public static final int tv_buy_num = 1090978363;
        public static final int tv_cancel = 1090978364;
        public static final int tv_chat_feige_msg_content = 1090978366;
        public static final int tv_chat_type_cancel = 1090978367;
        public static final int tv_checkout = 1090978368;
        public static final int tv_choose_product = 1090978370;
        public static final int tv_content = 839319657;
        public static final int tv_content_card = 1090978377;

        public static final int tv_copy = 1090978378;
        public static final int tv_customer_manager_business_address = 1090978379;
        public static final int tv_customer_manager_business_name = 1090978380;
        public static final int tv_customer_manager_business_push_title_first_line = 1090978381;
        public static final int tv_customer_manager_business_push_title_second_line = 1090978382;
        public static final int tv_customer_manager_business_time = 1090978383;
        public static final int tv_customer_manager_noti = 1090978384;
        public static final int tv_customer_manager_product_name = 1090978385;
        public static final int tv_customer_manager_product_price = 1090978386;
        public static final int tv_customer_manager_title = 1090978387;
        public static final int tv_del = 1090978394;

        public static final int tv_delete = 1090978396;
        public static final int tv_desc = 1090978397;
        public static final int tv_desc_card = 1090978398;

        public static final int tv_empty_text = 1090978404;

        public static final int tv_feige_order_jump_bt = 1090978410;
        public static final int tv_feige_order_product_spec = 1090978414;
        public static final int tv_feige_order_time = 1090978415;
        public static final int tv_fullfill = 1090978417;
        public static final int tv_help = 1090978422;
        public static final int tv_hint = 839319661;
        public static final int tv_inputing = 1090978428;
        public static final int tv_introduce = 1090978429;
        public static final int tv_label1 = 1090978433;
        public static final int tv_label2 = 1090978434;
        public static final int tv_label3 = 1090978435;
        public static final int tv_limit = 1090978437;
        public static final int tv_location = 1090978441;
        public static final int tv_location_address = 1090978442;
        public static final int tv_location_detail = 1090978443;

        public static final int tv_main_action = 1090978444;
        public static final int tv_message = 1090978447;
        public static final int tv_more = 1090978448;
        public static final int tv_msg = 839319662;
        public static final int tv_msg_body_record_video_duration = 1090978449;
        public static final int tv_msg_body_txt = 1090978450;
        public static final int tv_msg_body_video_duration = 1090978451;
        public static final int tv_msg_status = 1090978452;
        public static final int tv_msg_voice_duration = 1090978453;
        public static final int tv_name = 839319663;
        public static final int tv_native_chat_cancle = 1090978455;
        public static final int tv_native_chat_copy_number = 1090978456;
        public static final int tv_native_chat_dial = 1090978457;
        public static final int tv_native_chat_hint = 1090978458;

        public static final int tv_nick_name = 1090978461;
        public static final int tv_nickname = 1090978462;
        public static final int tv_no_data = 839319664;
        public static final int tv_no_data_1 = 839319665;
        public static final int tv_number = 1090978464;
        public static final int tv_official_msg_body_txt = 1090978466;
        public static final int tv_ok = 1090978467;

        public static final int tv_operated = 1090978468;
        public static final int tv_order_price = 1090978469;
        public static final int tv_order_spec = 1090978470;
        public static final int tv_pay_now = 1090978471;
        public static final int tv_peer_name = 1090978472;

        public static final int tv_point = 1090978475;
        public static final int tv_price = 1090978476;
        public static final int tv_price_assured = 1090978477;
        public static final int tv_price_type = 1090978478;
        public static final int tv_price_unit = 1090978479;
        public static final int tv_product_name = 1090978480;
        public static final int tv_product_spec = 1090978483;
        public static final int tv_purchase_hint = 1090978493;
        public static final int tv_purchase_info = 1090978494;
        public static final int tv_purchase_price = 1090978495;
        public static final int tv_purchase_title = 1090978496;
        public static final int tv_question = 1090978497;
        public static final int tv_question_content = 1090978498;
        public static final int tv_quick_four = 1090978499;
        public static final int tv_quick_message = 1090978500;
        public static final int tv_quick_one = 1090978501;

        public static final int tv_quick_three = 1090978502;
        public static final int tv_quick_two = 1090978503;

        public static final int tv_rating_count = 839319666;
        public static final int tv_read_count = 1090978504;
        public static final int tv_recording_continue_or_cancel = 1090978505;

        public static final int tv_refuse = 1090978509;
        public static final int tv_refused_msg = 1090978510;

        public static final int tv_reserve = 1090978513;
        public static final int tv_rollback = 1090978514;
        public static final int tv_setting = 1090978519;

        public static final int tv_snippet = 1090978525;
        public static final int tv_source = 1090978526;
        public static final int tv_status = 1090978527;

        public static final int tv_sub_title = 1090978528;
        public static final int tv_sub_title_card = 1090978529;

        public static final int tv_switch_name = 1090978531;

        public static final int tv_symbol = 1090978532;
        public static final int tv_sys_hint = 1090978533;
        public static final int tv_sys_hint_action = 1090978534;

        public static final int tv_tail = 1090978536;
        public static final int tv_take_photo = 1090978537;

        public static final int tv_tcoin_change = 1090978541;
        public static final int tv_tcoin_change_desc = 1090978542;
        public static final int tv_tcoin_desc = 1090978543;
        public static final int tv_tcoin_time = 1090978544;
        public static final int tv_tcoin_title = 1090978545;

        public static final int tv_time = 1090978546;
        public static final int tv_tip_msg = 1090978547;
        public static final int tv_tip_msg_edit = 1090978548;
        public static final int tv_title = 1090978549;
        public static final int tv_title_bar_action = 839319667;
        public static final int tv_title_bar_back = 839319668;
        public static final int tv_title_card = 1090978551;
        public static final int tv_title_vip_help = 1090978552;
        public static final int tv_toast_notice = 1090978554;
        public static final int tv_tool = 1090978555;

        public static final int tv_unit = 1090978558;

        public static final int tv_user_group = 1090978565;

        public static final int tv_violation_detail = 1090978568;
        public static final int tv_violation_tips = 1090978569;

        public static final int tv_welcome = 1090978571;

        public static final int uv_customer_manager_business_tag = 1090978581;

        public static final int ucv_read_circle = 839319669;

        public static final int vertical = 839319670;

        public static final int view_all_order = 1090978583;
        public static final int view_bottom_line = 1090978584;
        public static final int view_card = 1090978585;
        public static final int view_chat_1 = 1090978586;
        public static final int view_chat_2 = 1090978587;
        public static final int view_chat_3 = 1090978588;
        public static final int view_chat_result = 1090978589;

        public static final int view_empty = 1090978591;
        public static final int view_more_chat = 1090978592;
        public static final int view_more_user = 1090978593;

        public static final int view_operation_tags = 1090978596;
        public static final int view_order = 1090978597;
        public static final int view_oterhs = 1090978598;
        public static final int view_placeholder = 1090978599;

        public static final int view_refused_container = 1090978600;
        public static final int view_space_line = 839319671;
        public static final int view_suppliy_type = 839319672;

        public static final int view_tip = 1090978601;
        public static final int view_tip_msg_container = 1090978602;
        public static final int view_user_1 = 1090978603;
        public static final int view_user_2 = 1090978604;
        public static final int view_user_3 = 1090978605;
        public static final int view_user_result = 1090978606;
        public static final int view_ymt_common_title_tips = 839319673;

        public static final int viewpager_indicator = 1090978607;
        public static final int vp_emoji = 1090978608;

        public static final int vs_ask_quickly = 1090978609;
        public static final int vs_assured_pay = 1090978610;

        public static final int vs_audio_chat = 1090978611;
        public static final int vs_auto_reply = 1090978612;
        public static final int vs_auto_reply_text = 1090978613;
        public static final int vs_chat_card = 1090978614;
        public static final int vs_chat_rtc = 1090978615;
        public static final int vs_content = 839319674;
        public static final int vs_coupon_card = 1090978616;
        public static final int vs_customer_manager_business_push_order = 1090978617;
        public static final int vs_customer_manager_order = 1090978618;


        public static final int vs_feige_msg = 1090978619;
        public static final int vs_feige_order = 1090978620;
        public static final int vs_feige_supply = 1090978621;
        public static final int vs_img_msg = 1090978622;

        public static final int vs_location_msg = 1090978623;

        public static final int vs_offical_account_text = 1090978624;

        public static final int vs_order_msg = 1090978625;

        public static final int vs_product_msg = 1090978626;
        public static final int vs_purchase_assistant = 1090978627;

        public static final int vs_purchase_order = 1090978628;

        public static final int vs_record_video = 1090978629;

        public static final int vs_refused_txt = 1090978630;

        public static final int vs_supply_card = 1090978631;
        public static final int vs_tcoin_balance_msg = 1090978632;
        public static final int vs_text_msg = 1090978633;

        public static final int vs_tip_txt = 1090978634;
        public static final int vs_video_chat = 1090978635;

        public static final int vs_video_preview = 1090978636;
        public static final int vs_voice_msg = 1090978638;
        public static final int vs_vip_kefu = 1090978637;

        public static final int vs_wechat_card = 1090978639;
        public static final int width = 839319675;

        // These ids are declared without a value in another part of this class.
        static {
            tv_feige_order_product_name = 1090978411;
            tv_feige_order_product_num = 1090978412;
            tv_feige_order_product_size = 1090978413;
        }
    }

}
