package com.cyrotec.app.mass.user;

public final class R {
    /**
     * 字符串
     */
    public static final class string {
        public static final int prouduct_bid = 1091109990;

    public static final int prouduct_agency_fee = 1091109989;


        public static final int prouduct_bid_hint = 1091109991;

        public static final int prouduct_freight_fee = 1091109992;

        public static final int provided = 1091109993;

        public static final int provider_add_business = 1091109994;

        public static final int provider_agent_join_in = 1091109995;

        public static final int provider_coop_join_in = 1091109996;

        public static final int provider_count = 1091109997;

        public static final int provider_filter_product = 1091109998;

        public static final int provider_filter_product_toast = 1091109999;

        public static final int provider_list_empty = 1091110000;

        public static final int provider_num = 1091110001;

        public static final int provider_other_join_in = 1091110002;

        public static final int provider_purchaser_product = 1091110003;

        public static final int provider_sell_now = 1091110004;

        public static final int provider_special_join_in = 1091110005;

        public static final int provider_title = 1091110006;

        public static final int providing = 1091110007;

        public static final int providing_clients = 1091110008;


        public static final int property_default = 1091109986;

        public static final int property_input_dest = 1091109987;

        public static final int property_loading = 1091109988;

        public static final int providing_product_name = 1091110009;

        public static final int provision = 1091110010;

        public static final int provision_other_provision = 1091110011;

        public static final int provision_product = 1091110012;

        public static final int provision_provider_a = 1091110013;

        public static final int provision_provider_list = 1091110014;

        public static final int provision_provider_me = 1091110015;

        public static final int provision_provider_name = 1091110016;

        public static final int provision_provider_name_title = 1091110017;

        public static final int provision_providing_client = 1091110018;


        public static final int provision_providing_clients = 1091110019;

        public static final int provision_purchaser_a = 1091110020;

        public static final int provision_purchaser_annual_amount = 1091110021;


        public static final int provision_purchaser_annual_amount_normal = 1091110022;

        public static final int provision_purchaser_b = 1091110023;

        public static final int provision_reason = 1091110024;

        public static final int provision_reason_added_info = 1091110025;

        public static final int provision_spec = 1091110026;

        public static final int provision_status = 1091110027;

        public static final int provision_status_provided = 1091110028;

        public static final int provision_status_providing = 1091110029;

        public static final int proof_material = 1091109984;

        public static final int properties_title = 1091109985;

        public static final int public_num_answer_1 = 1091110712;

        public static final int public_num_answer_2 = 1091110713;

        public static final int public_num_remind = 1091110714;

        public static final int public_num_title_1 = 1091110715;

        public static final int public_num_title_2 = 1091110716;

        public static final int public_purchse_btn = 1091110030;

        public static final int public_purchse_title = 1091110031;

        public static final int public_successfully = 1091110032;

        public static final int publish = 1091110033;

        public static final int publish_fail_retry = 1091110034;

        public static final int publish_fail_retry_name = 1091110035;

        public static final int publish_location = 1091110036;

        public static final int publish_market_info_now = 1091110037;

        public static final int publish_my_provider_shop = 1091110038;

        public static final int publish_new = 1091110039;

        public static final int publish_new_provision = 1091110040;

        public static final int publish_now = 1091110041;

        public static final int publish_other_property = 1091110042;

        public static final int publish_product_amount = 1091110043;

        public static final int publish_property = 1091110044;

        public static final int publish_property_add_another_property = 1091110045;

        public static final int publish_property_end_month = 1091110046;

        public static final int publish_property_in_stock = 1091110047;

        public static final int publish_property_name = 1091110048;

        public static final int publish_property_other_property = 1091110049;

        public static final int publish_property_sale_time = 1091110050;

        public static final int publish_property_start_month = 1091110051;

        public static final int publish_property_supply_address = 1091110052;

        public static final int publish_provision = 1091110053;

        public static final int publish_provision_success = 1091110054;

        public static final int publish_purchase = 1091110055;

        public static final int publish_purchase_amount_empty = 1091110056;

        public static final int publish_purchase_amount_hint = 1091110057;

        public static final int publish_purchase_amount_label = 1091110058;

        public static final int publish_purchase_amount_zero = 1091110059;

        public static final int publish_purchase_breed_empty = 1091110060;

        public static final int publish_purchase_breed_hint = 1091110061;

        public static final int publish_purchase_breed_label = 1091110062;

        public static final int publish_purchase_confirm_publish = 1091110063;

        public static final int publish_purchase_decs_hint = 1091110064;

        public static final int publish_purchase_description = 1091110065;

        public static final int publish_purchase_end_time = 1091110066;

        public static final int publish_purchase_location_label = 1091110067;

        public static final int publish_purchase_message_hint = 1091110068;

        public static final int publish_purchase_purchase_address = 1091110069;

        public static final int publish_purchase_purchase_amount = 1091110070;


        public static final int publish_purchase_purchase_request = 1091110071;


        public static final int publish_purchase_purchase_time = 1091110072;

        public static final int publish_purchase_recent_label = 1091110073;

        public static final int publish_purchase_spec_empty = 1091110074;

        public static final int publish_purchase_spec_hint = 1091110075;

        public static final int publish_purchase_spec_label = 1091110076;

        public static final int publish_purchase_start_time = 1091110077;

        public static final int publish_purchase_title = 1091110078;

        public static final int publish_success_read_more = 1091110079;

        public static final int publish_supply = 1091110080;

        public static final int publish_supply_activityV5_close = 1091110081;

        public static final int publish_supply_activityV5_del = 1091110082;

        public static final int publish_supply_activityV5_open = 1091110083;

        public static final int publish_supply_activityV5_publish = 1091110084;

        public static final int publish_supply_activityV5_right = 1091110085;

        public static final int publish_supply_activityV5_title = 1091110086;

        public static final int publish_supply_activityV5_title_edit = 1091110087;

        public static final int publish_supply_commodity_description = 1091110088;

        public static final int publish_supply_commodity_description_second_line = 1091110089;

        public static final int publish_supply_commodity_title = 1091110090;

        public static final int publish_supply_commodity_title_top = 1091110091;

        public static final int publish_supply_date = 1091110092;

        public static final int publish_supply_description = 1091110093;

        public static final int publish_supply_dialog_close = 1091110094;

        public static final int publish_supply_dialog_del = 1091110095;

        public static final int publish_supply_dialog_open = 1091110096;

        public static final int publish_supply_hint_img = 1091110097;

        public static final int publish_supply_img_url_header = 1091110098;

        public static final int publish_supply_purchaser_name_check = 1091110099;

        public static final int publish_supply_suc_close = 1091110100;

        public static final int publish_supply_suc_open = 1091110101;

        public static final int publish_supply_succ_hint = 1091110102;

        public static final int publish_supply_title = 1091110103;

        public static final int publish_title = 1091110104;

        public static final int publishing = 1091110105;

        public static final int pull_to_refresh_down = 1091110106;

        public static final int pull_to_refresh_refreshing = 1091110107;

        public static final int pull_to_refresh_release = 1091110108;

        public static final int pull_to_refresh_tap_label = 1091110109;

        public static final int purchase = 1091110110;

        public static final int purchase_amount_a = 1091110111;

        public static final int purchase_bid_add_adress = 1091110112;

        public static final int purchase_bid_address = 1091110113;

        public static final int purchase_bid_agree_protocol = 1091110114;

        public static final int purchase_bid_all_notice = 1091110115;

        public static final int purchase_bid_amount = 1091110116;

        public static final int purchase_bid_bid_now = 1091110117;

        public static final int purchase_bid_choose_pay_ways = 1091110118;


        public static final int purchase_bid_input_real_name = 1091110119;

        public static final int purchase_bid_my_bid = 1091110120;

        public static final int purchase_bid_my_info = 1091110121;

        public static final int purchase_bid_name = 1091110122;

        public static final int purchase_bid_other_fee = 1091110123;

        public static final int purchase_bid_other_fee_hint = 1091110124;

        public static final int purchase_bid_other_price_hint = 1091110125;

        public static final int purchase_bid_payment_notice = 1091110126;

        public static final int purchase_bid_phone = 1091110127;

        public static final int purchase_bid_phone_number = 1091110128;

        public static final int purchase_bid_price_hint = 1091110129;

        public static final int purchase_bid_product_name = 1091110130;

        public static final int purchase_bid_protocol_name = 1091110131;

        public static final int purchase_bid_protocol_url = 1091110132;

        public static final int purchase_bid_select_loc = 1091110133;

        public static final int purchase_bid_supply_address = 1091110134;

        public static final int purchase_bid_supply_amount = 1091110135;

        public static final int purchase_bid_total_fee = 1091110136;

        public static final int purchase_bid_yuan = 1091110137;

        public static final int purchase_bid_yuan_jin = 1091110138;

        public static final int purchase_check_failed = 1091110139;

        public static final int purchase_create_intro_a = 1091110140;


        public static final int purchase_detail_purchase_detail = 1091110143;

        public static final int purchase_detail_had_quoted_price = 1091110142;

        public static final int purchase_detail_generate_time = 1091110141;

        public static final int purchase_first_pay_title = 1091110144;

        public static final int purchase_hall = 1091110145;

        public static final int purchase_history = 1091110146;

        public static final int purchase_intention_action_btn_cancel_203 = 1091110147;

        public static final int purchase_intention_action_btn_confirm_203 = 1091110148;

        public static final int purchase_intention_action_btn_title_201 = 1091110149;

        public static final int purchase_intention_action_tips_101 = 1091110150;

        public static final int purchase_intention_action_tips_102 = 1091110151;

        public static final int purchase_intention_action_tips_105 = 1091110152;

        public static final int purchase_intention_action_tips_106 = 1091110153;

        public static final int purchase_intention_action_tips_107 = 1091110154;

        public static final int purchase_intention_action_tips_108 = 1091110155;

        public static final int purchase_intention_action_tips_201 = 1091110156;

        public static final int purchase_intention_action_tips_202 = 1091110157;

        public static final int purchase_intention_action_tips_203 = 1091110158;

        public static final int purchase_intention_action_tips_206 = 1091110159;

        public static final int purchase_intention_buyer_deal_num = 1091110160;

        public static final int purchase_intention_confirm_order_tips = 1091110161;


        public static final int purchase_intention_create_success_act_title = 1091110162;

        public static final int purchase_intention_current_poses = 1091110163;

        public static final int purchase_intention_id = 1091110164;

        public static final int purchase_intention_order_detail_price_info = 1091110165;

        public static final int purchase_intention_order_detail_price_info_v5 = 1091110166;

        public static final int purchase_intention_payment_bank_tips = 1091110167;

        public static final int purchase_intention_payment_bank_tips_remark_order_id = 1091110168;


        public static final int purchase_intention_payment_notice = 1091110169;

        public static final int purchase_intention_payment_way_bank = 1091110170;

        public static final int purchase_intention_payment_way_pos = 1091110171;

        public static final int purchase_intention_payment_way_pos_remark = 1091110172;

        public static final int purchase_intention_status_action_101 = 1091110173;

        public static final int purchase_intention_status_action_102 = 1091110174;

        public static final int purchase_intention_status_action_103 = 1091110175;

        public static final int purchase_intention_status_action_104 = 1091110176;

        public static final int purchase_intention_status_action_105 = 1091110177;


        public static final int purchase_intention_status_action_106 = 1091110178;

        public static final int purchase_intention_status_action_107 = 1091110179;

        public static final int purchase_intention_status_action_108 = 1091110180;

        public static final int purchase_intention_status_action_109 = 1091110181;

        public static final int purchase_intention_status_action_110 = 1091110182;

        public static final int purchase_intention_status_action_111 = 1091110183;

        public static final int purchase_intention_status_action_112 = 1091110184;


        public static final int purchase_intention_status_action_113 = 1091110185;

        public static final int purchase_intention_status_action_114 = 1091110186;

        public static final int purchase_intention_status_action_201 = 1091110187;

        public static final int purchase_intention_status_action_202 = 1091110188;

        public static final int purchase_intention_status_action_203 = 1091110189;

        public static final int purchase_intention_status_action_204 = 1091110190;

        public static final int purchase_intention_status_action_205 = 1091110191;

        public static final int purchase_intention_status_action_206 = 1091110192;

        public static final int purchase_intention_status_action_failed_bind_bank = 1091110201;

        public static final int purchase_intention_status_action_207 = 1091110193;

        public static final int purchase_intention_status_action_208 = 1091110194;


        public static final int purchase_intention_status_action_209 = 1091110195;

        public static final int purchase_intention_status_action_210 = 1091110196;


        public static final int purchase_intention_status_action_211 = 1091110197;

        public static final int purchase_intention_status_action_212 = 1091110198;

        public static final int purchase_intention_status_action_213 = 1091110199;

        public static final int purchase_intention_status_action_failed = 1091110200;


        public static final int purchase_intention_status_action_success = 1091110202;


        public static final int purchase_intention_tip_already_selected_bank_payment = 1091110203;

        public static final int purchase_intention_tip_already_selected_bank_payment_1 = 1091110204;

        public static final int purchase_intention_tip_already_selected_bank_payment_2 = 1091110205;

        public static final int purchase_intention_tip_already_selected_pos_payment = 1091110206;

        public static final int purchase_intention_tip_already_selected_pos_payment_1 = 1091110207;

        public static final int purchase_intention_tip_already_selected_pos_payment_2 = 1091110208;

        public static final int purchase_intention_tip_complete_payment = 1091110209;


        public static final int purchase_intention_total_payment = 1091110210;

        public static final int purchase_missed = 1091110211;

        public static final int purchase_other_fee_notice = 1091110212;

        public static final int purchase_payment_all_notice = 1091110213;

        public static final int purchase_read_detail = 1091110214;

        public static final int purchase_share_sum = 1091110215;

        public static final int purchase_share_title = 1091110216;


        public static final int purchase_tips_format = 1091110217;

        public static final int purchase_wait_to_bid = 1091110218;

        public static final int purchaser_add_market = 1091110219;

        public static final int purchaser_annual_amount = 1091110220;

        public static final int purchaser_buy_now = 1091110221;

        public static final int purchaser_canteen_join_in = 1091110222;

        public static final int purchaser_category_filter = 1091110223;

        public static final int purchaser_category_filter_default_entity = 1091110224;

        public static final int purchaser_category_num = 1091110225;


        public static final int purchaser_farmmarket_join_in = 1091110226;

        public static final int purchaser_filter_product = 1091110227;

        public static final int purchaser_filter_product_toast = 1091110228;

        public static final int purchaser_get_error = 1091110229;

        public static final int purchaser_join_error = 1091110230;

        public static final int purchaser_list_empty = 1091110231;

        public static final int purchaser_location_filter = 1091110232;

        public static final int purchaser_location_filter_supply = 1091110233;

        public static final int purchaser_location_market = 1091110234;

        public static final int purchaser_main_product = 1091110235;

        public static final int purchaser_more_merchant = 1091110236;

        public static final int purchaser_net_error = 1091110237;

        public static final int purchaser_online_registeration_agreement = 1091110238;

        public static final int purchaser_other_join_in = 1091110239;

        public static final int purchaser_processor_join_in = 1091110240;

        public static final int purchaser_restaurant_join_in = 1091110241;

        public static final int purchaser_supermarket_join_in = 1091110242;

        public static final int purchaser_title = 1091110243;

        public static final int purchaser_type_all = 1091110244;

        public static final int purchaser_type_filter = 1091110245;

        public static final int purchasing_clients = 1091110246;

        public static final int purchse = 1091110247;

        public static final int purchse_detail_title = 1091110248;

        public static final int purchse_succ = 1091110249;

        public static final int purchse_succ_tips = 1091110250;

        public static final int push_message_info1 = 1091110251;

        public static final int push_message_info2 = 1091110252;

        public static final int qiugou = 1091110253;

        public static final int qrcode_all_reward = 1091110254;

        public static final int qrcode_my_qrcode = 1091110255;

        public static final int qrcode_phone_account = 1091110256;

        public static final int qrcode_reward_rule_1 = 1091110257;

        public static final int qrcode_reward_rule_2 = 1091110258;

        public static final int qrcode_share_to_friends = 1091110259;

        public static final int qrcode_verify_before_share = 1091110260;

        public static final int question = 1091110717;

        public static final int question_colon = 1091110718;

        public static final int quick_complain_confirm_complain = 1091110261;

        public static final int quick_complain_input_other_content = 1091110262;

        public static final int quick_complain_niming = 1091110263;

        public static final int quick_complain_no_input = 1091110264;

        public static final int quick_complain_other_reasons = 1091110265;

        public static final int quick_complain_state = 1091110266;

        public static final int quick_complain_submit_complain_fail = 1091110267;

        public static final int quick_complain_submit_complain_succ = 1091110268;

        public static final int quick_complain_title = 1091110269;

        public static final int quick_complain_warn = 1091110270;

        public static final int quick_enquiry = 1091110271;

        public static final int quick_search_supply = 1091110272;

        public static final int quoted_price = 1091110273;

        public static final int quoted_price_number = 1091110274;

        public static final int re_send = 1091110275;

        public static final int re_send_captcha = 1091110276;

        public static final int read_more = 1091110277;

        public static final int read_trading_assurance = 1091110278;

        public static final int real_name = 1091110279;

        public static final int real_name_act_title = 1091110280;

        public static final int real_name_hint = 1091110281;

        public static final int real_name_idertify = 1091110282;

        public static final int real_name_intro_1 = 1091110283;

        public static final int real_name_intro_2 = 1091110284;

        public static final int real_name_notice = 1091110285;

        public static final int real_name_null_notice = 1091110286;

        public static final int real_name_verify_needed = 1091110287;

        public static final int real_place_check = 1091110288;

        public static final int real_place_identify = 1091110289;

        public static final int reason_to_provide = 1091110290;

        public static final int rebinding_bank_account_tip = 1091110291;

        public static final int receive_message = 1091110292;

        public static final int received_umeng_feedback = 1091110293;

        public static final int receiver_info_title = 1091110294;

        public static final int receiving_bank_info_choose_payee_bank = 1091110295;

        public static final int receiving_bank_info_id_number = 1091110296;

        public static final int receiving_bank_info_input_payee_bank = 1091110297;

        public static final int receiving_bank_info_input_payee_bank_number = 1091110298;

        public static final int receiving_bank_info_input_payee_id_number = 1091110299;

        public static final int receiving_bank_info_input_payee_phone_number = 1091110300;

        public static final int receiving_bank_info_input_payee_real_name = 1091110301;

        public static final int receiving_bank_info_open_account_bank = 1091110302;

        public static final int receiving_bank_info_payee_bank = 1091110303;

        public static final int receiving_bank_info_payee_bank_number = 1091110304;

        public static final int receiving_bank_info_payee_name = 1091110305;

        public static final int receiving_bank_info_payee_phone = 1091110306;

        public static final int receiving_bank_info_prompt = 1091110307;

        public static final int recommend_content = 1091110308;

        public static final int record_cancle = 1091110309;

        public static final int record_fail = 1091110310;

        public static final int record_too_short = 1091110311;

        public static final int refresh_comfirm = 1091110312;

        public static final int refresh_fail_retry = 1091110313;

        public static final int refresh_once_per_hour = 1091110314;

        public static final int refresh_publish_guide = 1091110315;

        public static final int refresh_published = 1091110316;

        public static final int refresh_request_fail = 1091110317;

        public static final int refresh_success = 1091110318;

        public static final int refresh_supply = 1091110319;

        public static final int refresh_supply_comment_example = 1091110320;

        public static final int refresh_supply_current_market = 1091110321;

        public static final int refreshing = 1091110322;

        public static final int relate_ymt_trader_btn_add = 1091110323;

        public static final int relate_ymt_trader_btn_confirm = 1091110324;

        public static final int relate_ymt_trader_comment = 1091110325;

        public static final int relate_ymt_trader_comment_opponent = 1091110326;

        public static final int relate_ymt_trader_failed = 1091110327;

        public static final int relate_ymt_trader_help_buyer_hint = 1091110328;

        public static final int relate_ymt_trader_help_seller_hint = 1091110329;

        public static final int relate_ymt_trader_id = 1091110330;

        public static final int relate_ymt_trader_id_error = 1091110331;

        public static final int relate_ymt_trader_id_hint = 1091110332;

        public static final int relate_ymt_trader_net_error = 1091110333;

        public static final int relate_ymt_trader_rating = 1091110334;

        public static final int relate_ymt_trader_rating_error = 1091110335;

        public static final int relate_ymt_trader_rating_hint = 1091110336;

        public static final int relate_ymt_trader_success = 1091110337;

        public static final int relate_ymt_trader_title = 1091110338;

        public static final int relate_ymt_trader_title_review = 1091110339;

        public static final int relate_ymt_trader_top_hint = 1091110340;

        public static final int release_to_cancle_record = 1091110341;

        public static final int remark_toast_2 = 1091110719;

        public static final int remark_unsaved_tips = 1091110720;

        public static final int remark_unsaved_title = 1091110721;

        public static final int request_failure = 1091110342;

        public static final int rollback = 1091110722;

        public static final int saler = 1091110343;

        public static final int save = 1091110723;

        public static final int save_bank_info_success = 1091110344;

        public static final int save_provider_shop_error = 1091110345;

        public static final int save_provider_shop_success = 1091110346;

        public static final int say_and_say = 1091110347;

        public static final int say_chat = 1091110348;

        public static final int sdcard_notfound = 1091110349;

        public static final int search = 1091110350;

        public static final int search_by_product_ABC = 1091110351;

        public static final int search_by_standard_product = 1091110352;

        public static final int search_history = 1091110353;

        public static final int search_history_1 = 1091110354;

        public static final int search_input_hint = 1091110355;

        public static final int search_market_info = 1091110356;

        public static final int search_news = 1091110357;

        public static final int search_news_btn = 1091110358;

        public static final int search_news_keywords_hint = 1091110359;

        public static final int search_news_no_data = 1091110360;

        public static final int search_news_not_empty = 1091110361;

        public static final int search_order = 1091110362;

        public static final int search_product_result = 1091110363;

        public static final int search_purchase = 1091110364;

        public static final int search_purchase_tip = 1091110365;

        public static final int search_result_null = 1091110366;

        public static final int search_special_character = 1091110367;

        public static final int search_supply = 1091110368;

        public static final int searched_bid_empty = 1091110369;

        public static final int searched_market_info_empty = 1091110370;
    }

}
