package com.cyrotec.app.sdk.chat.emoji;

// Resource id holders: the nested drawable and dimen classes with their ids.
public final class R
{
	public final static class drawable
	{
		public final static int advance_verify_psw_green_bg = 1090650112;

		public final static int arrow_back = 1090650113;

		public final static int arrow_back_white = 1090650114;

		public final static int arrow_right = 1090650115;

		public final static int arrow_right_grey = 1090650116;

		public final static int arrow_right_more = 1090650117;

		public final static int assessment_star_empty_86_86 = 1090650118;

		public final static int assessment_star_green = 1090650119;

		public final static int assessment_star_green_86_86 = 1090650120;

		public final static int assessment_star_grey = 1090650121;

		public final static int avatar_img = 1090650122;

		public final static int background_black_08 = 1090650123;

		public final static int background_black_15 = 1090650124;

		public final static int background_tab = 1090650125;

		public final static int bg_blank_green_2px_corner_1px_border = 1090650126;

		public final static int bg_blank_with_green_corners = 1090650127;

		public final static int bg_blank_with_green_corners_press = 1090650128;

		public final static int bg_blank_with_green_corners_selector = 1090650129;

		public final static int bg_blank_with_orange_border_px2_corners = 1090650130;

		public final static int bg_blank_with_white_corners = 1090650131;

		public final static int bg_blank_with_white_corners_press = 1090650132;

		public final static int bg_blank_with_white_corners_selector = 1090650133;

		public final static int bg_bottom_corner_white_solid = 1090650134;

		public final static int bg_corner_px_20 = 1090650135;

		public final static int bg_evaluate_buyer = 1090650136;

		public final static int bg_gradient_90 = 1090650137;

		public final static int bg_green_stroke_with_corners_px_2 = 1090650138;

		public final static int bg_green_stroke_with_corners_px_6 = 1090650139;

		public final static int bg_grey_solid_with_corners_px_4 = 1090650140;

		public final static int bg_grey_stroke_solid_fafafa_with_corners_px_6 = 1090650141;

		public final static int bg_grey_stroke_white_solid_with_corners_px_2 = 1090650142;

		public final static int bg_grey_stroke_with_corners_px_2 = 1090650143;

		public final static int bg_grey_stroke_with_corners_px_6 = 1090650144;

		public final static int bg_menu = 1090650145;

		public final static int bg_red_circle = 1090650146;

		public final static int bg_red_unread_dot = 1090650147;

		public final static int bg_red_unread_dot_with_white_circle = 1090650148;

		public final static int bg_top_corner_green_solid = 1090650149;

		public final static int bg_white_with_corners_px_4 = 1090650150;

		public final static int bg_withe_corner_px_20 = 1090650151;

		public final static int btn_corner_grey_stroke_white_solid = 1090650152;

		public final static int btn_disable_grey_bg = 1090650153;

		public final static int btn_green_corners_enable_false_bg = 1090650154;

		public final static int btn_green_corners_hollow_normal = 1090650155;

		public final static int btn_green_corners_hollow_press = 1090650156;

		public final static int btn_green_corners_hollow_selector = 1090650157;

		public final static int btn_green_corners_normal = 1090650158;

		public final static int btn_green_corners_press = 1090650159;

		public final static int btn_green_corners_selector = 1090650160;

		public final static int btn_green_enable_false_bg = 1090650161;

		public final static int btn_grey_corners_bg = 1090650162;

		public final static int btn_grey_corners_press_bg = 1090650163;

		public final static int btn_grey_corners_px4_bg = 1090650380;

		public final static int btn_grey_corners_selector = 1090650164;

		public final static int btn_orange_corners_bg = 1090650165;

		public final static int btn_orange_corners_press_bg = 1090650166;

		public final static int btn_orange_corners_selector = 1090650167;

		public final static int btn_orange_selector = 1090650168;

		public final static int btn_white_bg_normal = 1090650169;

		public final static int btn_white_bg_press = 1090650170;

		public final static int btn_white_bg_r4_normal = 1090650171;

		public final static int btn_white_bg_r4_press = 1090650172;

		public final static int btn_white_bg_r4_selector = 1090650173;

		public final static int btn_white_bg_selector = 1090650174;

		public final static int call_in_missed = 1090650175;

		public final static int call_in_received = 1090650176;

		public final static int call_out_missed = 1090650177;

		public final static int call_out_received = 1090650178;

		public final static int check_green_checked = 1090650179;

		public final static int check_green_normal = 1090650180;

		public final static int close_rollover = 1090650181;

		public final static int color_cursor = 1090650182;

		public final static int common_item_selector = 1090650183;

		public final static int common_item_selector_light_grey = 1090650184;

		public final static int common_item_selector_transparent = 1090650185;

		public final static int common_view_divider = 1090650186;

		public final static int contacts_sync_cloud = 1090650187;

		public final static int default_avatar_if_name_empty = 1090650188;

		public final static int default_img_empty = 1090650189;

		public final static int default_img_load_failed = 1090650190;

		public final static int default_img_loading = 1090650191;

		public final static int default_img_uncolored = 1090650192;

		public final static int default_supply_icon = 1090650193;

		public final static int dialog_window_bg_app = 1090650194;

		public final static int divider_line = 1090650195;

		public final static int emoji_angry;

		public final static int emoji_chigua;

		public final static int emoji_cover_face;

		public final static int emoji_cry;

		public final static int emoji_cry_laugh;

		public final static int emoji_handshake;

		public final static int emoji_hitch;

		public final static int emoji_laughter;

		public final static int emoji_love;

		public final static int emoji_ok;

		public final static int emoji_pleased;

		public final static int emoji_query;

		public final static int emoji_sad;

		public final static int emoji_sang;

		public final static int emoji_smile;

		public final static int emoji_surprised;

		public final static int emoji_sweat;

		public final static int emoji_tangle;

		public final static int emoji_thanks;

		public final static int emoji_titter;

		public final static int icon_bottom_chat = 1090650196;

		public final static int icon_bottom_dial = 1090650197;

		public final static int icon_buy = 1090650198;

		public final static int icon_call = 1090650199;

		public final static int icon_chat = 1090650200;

		public final static int icon_checked_green = 1090650201;

		public final static int icon_dial_contact = 1090650202;

		public final static int icon_edit_text_label = 1090650203;

		public final static int icon_right_more_gred = 1090650204;

		public final static int icon_right_more_white = 1090650205;

		public final static int icon_search = 1090650206;

		public final static int icon_search_small = 1090650207;

		public final static int icon_shop = 1090650208;

		public final static int icon_user_info = 1090650209;

		public final static int icon_user_tag_company = 1090650210;

		public final static int img_delete = 1090650547;

		public final static int list_item_normal = 1090650211;

		public final static int list_item_pressed = 1090650212;

		public final static int loading = 1090650213;

		public final static int move_in_phone_book = 1090650214;

		public final static int move_out_of_phone_book = 1090650215;

		public final static int page_bg = 1090650216;

		public final static int play_video = 1090650217;

		public final static int progress_loading_app = 1090650218;

		public final static int pulltorefresh_gif = 1090650219;

		public final static int pulltorefresh_gif_1 = 1090650220;

		public final static int pulltorefresh_gif_2 = 1090650221;

		public final static int real_name_lock = 1090650222;

		public final static int search_grey = 1090650223;

		public final static int selector_00ac8b_to_018d72 = 1090650224;

		public final static int selector_btn_1 = 1090650225;

		public final static int selector_btn_2 = 1090650226;

		public final static int selector_btn_3 = 1090650227;

		public final static int selector_btn_4 = 1090650228;

		public final static int selector_fafafa_to_ebebeb = 1090650229;

		public final static int selector_ff7901_to_e76801 = 1090650230;

		public final static int selector_ffffff_to_cfcfcf = 1090650231;

		public final static int selector_green_grey_stroke_with_corners_px_2 = 1090650232;

		public final static int selector_rb_select_tag_bg = 1090650233;

		public final static int selector_stroke_cfcfcf_to_ffffff = 1090650234;

		public final static int shape_bg_circle_blue = 1090650235;

		public final static int shape_bg_circle_grey = 1090650236;

		public final static int shape_bg_circle_red = 1090650237;

		public final static int shape_bg_circle_red_stroke = 1090650238;

		public final static int shape_bg_circle_white = 1090650239;

		public final static int shape_bg_coner_blue_stoke = 1090650240;

		public final static int shape_bg_coner_grey_stoke = 1090650241;

		public final static int shape_btn_1_normal = 1090650242;

		public final static int shape_btn_1_pressed = 1090650243;

		public final static int shape_btn_2_normal = 1090650244;

		public final static int shape_btn_2_pressed = 1090650245;

		public final static int shape_btn_3_normal = 1090650246;

		public final static int shape_btn_3_pressed = 1090650247;

		public final static int shape_btn_4_normal = 1090650248;

		public final static int shape_btn_4_pressed = 1090650249;

		public final static int shape_btn_not_enable = 1090650250;

		public final static int shape_line_horizontal = 1090650251;

		public final static int shape_line_vertical = 1090650252;

		public final static int shape_menu_line = 1090650253;

		public final static int shape_progressbar_mini = 1090650254;

		public final static int shape_red_circle = 1090650255;

		public final static int shape_red_oval = 1090650256;

		public final static int shape_red_oval_long = 1090650257;

		public final static int shape_stroke_00ac8b = 1090650258;

		public final static int shape_stroke_00ac8b_transparent = 1090650259;

		public final static int shape_stroke_cfcfcf = 1090650260;

		public final static int shape_stroke_ff7901 = 1090650261;

		public final static int shape_stroke_ffffff = 1090650262;

		public final static int shape_tag_00a0ff_solid = 1090650263;

		public final static int shape_tag_00a0ff_stroke = 1090650264;

		public final static int shape_tag_00ac8b_solid = 1090650265;

		public final static int shape_tag_00ac8b_stroke = 1090650266;

		public final static int shape_tag_03d3db_solid = 1090650267;

		public final static int shape_tag_03d3db_stroke = 1090650268;

		public final static int shape_tag_2876d1_solid = 1090650269;

		public final static int shape_tag_2876d1_stroke = 1090650270;

		public final static int shape_tag_f43530_solid = 1090650271;

		public final static int shape_tag_ff7901_solid = 1090650272;

		public final static int shape_tag_ff7901_stroke = 1090650273;

		public final static int shape_tag_ff9c00_solid = 1090650274;

		public final static int shape_tag_ff9c00_stroke = 1090650275;

		public final static int space_line_h_color = 1090650276;

		public final static int text_333 = 1090650277;

		public final static int text_666 = 1090650278;

		public final static int tips_bg = 1090650279;

		public final static int viewpager_indicator_normal;

		public final static int viewpager_indicator_selected;

		static
		{
			emoji_angry = 1090650427;
			emoji_chigua = 1090650428;
			emoji_cover_face = 1090650429;
			emoji_cry = 1090650430;
			emoji_cry_laugh = 1090650431;
			emoji_handshake = 1090650432;
			emoji_hitch = 1090650433;
			emoji_laughter = 1090650434;
			emoji_love = 1090650435;
			emoji_ok = 1090650436;
			emoji_pleased = 1090650437;
			emoji_query = 1090650438;
			emoji_sad = 1090650439;
			emoji_sang = 1090650440;
			emoji_smile = 1090650441;
			emoji_surprised = 1090650442;
			emoji_sweat = 1090650443;
			emoji_tangle = 1090650444;
			emoji_thanks = 1090650445;
			emoji_titter = 1090650446;
			viewpager_indicator_normal = 1090650650;
			viewpager_indicator_selected = 1090650651;
		}

		private drawable()
		{
		}

	}


	public final static class dimen
	{
		public final static int activity_horizontal_margin = 1090846720;

		public final static int activity_vertical_margin = 1090846721;

		public final static int ad_signed_product_height = 1090846722;

		public final static int ad_signed_product_width = 1090846723;

		public final static int app_header_btn_bak_right_width = 1090846724;

		public final static int app_header_height = 1090846725;

		public final static int bottom_ellipsis_height = 1090846726;

		public final static int bottom_text_size = 1090846727;

		public final static int btn_text_size = 1090846728;

		public final static int business_market_detail_img_height = 1090846729;

		public final static int business_market_detail_img_width = 1090846730;

		public final static int business_market_list_avatar_height = 1090846731;

		public final static int business_market_list_avatar_width = 1090846732;

		public final static int commodity_detail_avatar_hight = 1090846733;

		public final static int commodity_detail_avatar_width = 1090846734;

		public final static int commodity_detail_gridview_verticalSpacing = 1090846735;

		public final static int commodity_detail_viewpager_hight = 1090846736;

		public final static int common_margin_padding = 1090846737;

		public final static int common_margin_padding_15dp = 1090846738;

		public final static int common_padding = 1090846739;

		public final static int common_padding_21dp = 1090846740;

		public final static int common_padding_57dp = 1090846741;

		public final static int common_padding_small = 1090846742;

		public final static int common_page_edge_padding = 1090846743;

		public final static int content_middle_text_size = 1090846744;

		public final static int content_small_text_size = 1090846745;

		public final static int default_common_padding = 1090846746;

		public final static int delegate_list_text_size = 1090846747;

		public final static int edit_cell_phone_height = 1090846748;

		public final static int edit_height = 1090846749;

		public final static int eidttext_height = 1090846750;

		public final static int floating_label_text_size = 1090846751;

		public final static int header_footer_left_right_padding = 1090846752;

		public final static int header_footer_top_bottom_padding = 1090846753;

		public final static int id_card_height = 1090846754;

		public final static int id_card_width = 1090846755;

		public final static int img_width = 1090846756;

		public final static int indicator_corner_radius = 1090846757;

		public final static int indicator_internal_padding = 1090846758;

		public final static int indicator_right_padding = 1090846759;

		public final static int inner_components_spacing = 1090846760;

		public final static int list_text_size = 1090846761;

		public final static int main_page_imgs_height = 1090846762;

		public final static int main_page_market_merchant_avatar_height = 1090846763;

		public final static int main_page_market_merchant_avatar_width = 1090846764;

		public final static int main_tab_height = 1090846765;

		public final static int main_tab_right_lay_weith = 1090846766;

		public final static int main_tab_text_size = 1090846767;

		public final static int margin = 1090846768;

		public final static int margin_12_dp = 1090846769;

		public final static int margin_14_dp = 1090846770;

		public final static int margin_16_dp = 1090846771;

		public final static int margin_20_dip = 1090846772;

		public final static int margin_20_dp = 1090846773;

		public final static int margin_7_dp = 1090846774;

		public final static int margin_six_dip = 1090846775;

		public final static int my_home_photo_height = 1090846776;

		public final static int my_home_photo_width = 1090846777;

		public final static int news_image_height = 1090846778;

		public final static int news_image_width = 1090846779;

		public final static int order_detail_text_size = 1090846780;

		public final static int pop_purchase_detail_header = 1090846781;

		public final static int price_unit_width = 1090846782;

		public final static int provision_image_height = 1090846783;

		public final static int provision_image_width = 1090846784;

		public final static int provision_title_margin_top = 1090846785;

		public final static int publish_confirm_text_size = 1090846786;

		public final static int purchase_list_bottom_button_height = 1090846787;

		public final static int purchase_list_item_divider_height = 1090846788;

		public final static int purchase_list_margin_top_bottom = 1090846789;

		public final static int purchaser_type_filter_height = 1090846790;

		public final static int px_1 = 1090846791;

		public final static int px_10 = 1090846792;

		public final static int px_100 = 1090846793;

		public final static int px_1000 = 1090846794;

		public final static int px_1001 = 1090846795;

		public final static int px_1002 = 1090846796;

		public final static int px_1003 = 1090846797;

		public final static int px_1004 = 1090846798;

		public final static int px_1005 = 1090846799;

		public final static int px_1006 = 1090846800;

		public final static int px_1007 = 1090846801;

		public final static int px_1008 = 1090846802;

		public final static int px_1009 = 1090846803;

		public final static int px_101 = 1090846804;

		public final static int px_1010 = 1090846805;

		public final static int px_1011 = 1090846806;

		public final static int px_1012 = 1090846807;

		public final static int px_1013 = 1090846808;

		public final static int px_1014 = 1090846809;

		public final static int px_1015 = 1090846810;

		public final static int px_1016 = 1090846811;

		public final static int px_1017 = 1090846812;

		public final static int px_1018 = 1090846813;

		public final static int px_1019 = 1090846814;

		public final static int px_102 = 1090846815;

		public final static int px_1020 = 1090846816;

		public final static int px_1021 = 1090846817;

		public final static int px_1022 = 1090846818;

		public final static int px_1023 = 1090846819;

		public final static int px_1024 = 1090846820;

		public final static int px_1025 = 1090846821;

		public final static int px_1026 = 1090846822;

		public final static int px_1027 = 1090846823;

		public final static int px_1028 = 1090846824;

		public final static int px_1029 = 1090846825;

		public final static int px_103 = 1090846826;

		public final static int px_1030 = 1090846827;

		public final static int px_1031 = 1090846828;

		public final static int px_1032 = 1090846829;

		public final static int px_1033 = 1090846830;

		public final static int px_1034 = 1090846831;

		public final static int px_1035 = 1090846832;

		public final static int px_1036 = 1090846833;

		public final static int px_1037 = 1090846834;

		public final static int px_1038 = 1090846835;

		public final static int px_1039 = 1090846836;

		public final static int px_104 = 1090846837;

		public final static int px_1040 = 1090846838;

		public final static int px_1041 = 1090846839;

		public final static int px_1042 = 1090846840;

		public final static int px_1043 = 1090846841;

		public final static int px_1044 = 1090846842;

		public final static int px_1045 = 1090846843;

		public final static int px_1046 = 1090846844;

		public final static int px_1047 = 1090846845;

		public final static int px_1048 = 1090846846;

		public final static int px_1049 = 1090846847;

		public final static int px_105 = 1090846848;

		public final static int px_1050 = 1090846849;

		public final static int px_1051 = 1090846850;

		public final static int px_1052 = 1090846851;

		public final static int px_1053 = 1090846852;

		public final static int px_1054 = 1090846853;

		public final static int px_1055 = 1090846854;

		public final static int px_1056 = 1090846855;

		public final static int px_1057 = 1090846856;

		public final static int px_1058 = 1090846857;

		public final static int px_1059 = 1090846858;

		public final static int px_106 = 1090846859;

		public final static int px_1060 = 1090846860;

		public final static int px_1061 = 1090846861;

		public final static int px_1062 = 1090846862;

		public final static int px_1063 = 1090846863;

		public final static int px_1064 = 1090846864;

		public final static int px_1065 = 1090846865;

		public final static int px_1066 = 1090846866;

		public final static int px_1067 = 1090846867;

		public final static int px_1068 = 1090846868;

		public final static int px_1069 = 1090846869;

		public final static int px_107 = 1090846870;

		public final static int px_1070 = 1090846871;

		public final static int px_1071 = 1090846872;

		public final static int px_1072 = 1090846873;

		public final static int px_1073 = 1090846874;

		public final static int px_1074 = 1090846875;

		public final static int px_1075 = 1090846876;

		public final static int px_1076 = 1090846877;

		public final static int px_1077 = 1090846878;

		public final static int px_1078 = 1090846879;

		public final static int px_1079 = 1090846880;

		public final static int px_108 = 1090846881;

		public final static int px_1080 = 1090846882;

		public final static int px_1081 = 1090846883;

		public final static int px_1082 = 1090846884;

		public final static int px_1083 = 1090846885;

		public final static int px_1084 = 1090846886;

		public final static int px_1085 = 1090846887;

		public final static int px_1086 = 1090846888;

		public final static int px_1087 = 1090846889;

		public final static int px_1088 = 1090846890;

		public final static int px_1089 = 1090846891;

		public final static int px_109 = 1090846892;

		public final static int px_1090 = 1090846893;

		public final static int px_1091 = 1090846894;

		public final static int px_1092 = 1090846895;

		public final static int px_1093 = 1090846896;

		public final static int px_1094 = 1090846897;

		public final static int px_1095 = 1090846898;

		public final static int px_1096 = 1090846899;

		public final static int px_1097 = 1090846900;

		public final static int px_1098 = 1090846901;

		public final static int px_1099 = 1090846902;

		public final static int px_11 = 1090846903;

		public final static int px_110 = 1090846904;

		public final static int px_1100 = 1090846905;

		public final static int px_1101 = 1090846906;

		public final static int px_1102 = 1090846907;

		public final static int px_1103 = 1090846908;

		public final static int px_1104 = 1090846909;

		public final static int px_1105 = 1090846910;

		public final static int px_1106 = 1090846911;

		public final static int px_1107 = 1090846912;

		public final static int px_1108 = 1090846913;

		public final static int px_1109 = 1090846914;

		public final static int px_111 = 1090846915;

		public final static int px_1110 = 1090846916;

		public final static int px_1111 = 1090846917;

		public final static int px_1112 = 1090846918;

		public final static int px_1113 = 1090846919;

		public final static int px_1114 = 1090846920;

		public final static int px_1115 = 1090846921;

		public final static int px_1116 = 1090846922;

		public final static int px_1117 = 1090846923;

		public final static int px_1118 = 1090846924;

		public final static int px_1119 = 1090846925;

		public final static int px_112 = 1090846926;

		public final static int px_1120 = 1090846927;

		public final static int px_1121 = 1090846928;

		public final static int px_1122 = 1090846929;

		public final static int px_1123 = 1090846930;

		public final static int px_1124 = 1090846931;

		public final static int px_1125 = 1090846932;

		public final static int px_1126 = 1090846933;

		public final static int px_1127 = 1090846934;

		public final static int px_1128 = 1090846935;

		public final static int px_1129 = 1090846936;

		public final static int px_113 = 1090846937;

		public final static int px_1130 = 1090846938;

		public final static int px_1131 = 1090846939;

		public final static int px_1132 = 1090846940;

		public final static int px_1133 = 1090846941;

		public final static int px_1134 = 1090846942;

		public final static int px_1135 = 1090846943;

		public final static int px_1136 = 1090846944;

		public final static int px_1137 = 1090846945;

		public final static int px_1138 = 1090846946;

		public final static int px_1139 = 1090846947;

	}

}
