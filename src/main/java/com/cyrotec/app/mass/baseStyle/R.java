package com.cyrotec.app.mass.baseStyle;

// This file shows one part of the R class: the nested string resource ids, from
// modify_complete through publish_supply_activityV5_open. The rest of R sits in other files.
/**
* This file is an excerpt of the R class. It holds the string resource constants
* from publish_supply_activityV5_publish through shipping_adress_edit_title_add.
*/
/**
* Resource identifiers; {@code dimen} holds the pixel dimension constants.
*/
/**
* Resource constants class holding the dimen, color, attr and anim resource identifier constants.
*/
public final class R {
	public static final class styleable {
		public static final int AutofitTextView_minTextSize = 0;
		public static final int AutofitTextView_precision = 1;
		public static final int AutofitTextView_sizeToFit = 2;
		public static final int[] AutofitTextView =
				{ 838926453, 838926462, 838926478 };
		public static final int BubbleImageView_bubble_angle = 0;
		public static final int BubbleImageView_bubble_arrowHeight = 1;
		public static final int BubbleImageView_bubble_arrowLocation = 2;
		public static final int BubbleImageView_bubble_arrowOffset = 3;
		public static final int BubbleImageView_bubble_arrowTop = 4;
		public static final int BubbleImageView_bubble_arrowWidth = 5;
		public static final int[] BubbleImageView =
				{ 838926376, 838926377, 838926378, 838926379, 838926380, 838926381 };
		public static final int BusinessUserTypeFilterView_filter_type = 0;
		public static final int[] BusinessUserTypeFilterView =
				{ 838926398 };
		public static final int BusinessUserTypesView_viewtype = 0;
		public static final int[] BusinessUserTypesView =
				{ 838926501 };
		public static final int CircleImageView_border_color = 0;
		public static final int CircleImageView_border_overlay = 1;
		public static final int CircleImageView_border_width = 2;
		public static final int[] CircleImageView =
				{ 838926342, 838926343, 838926344 };
		public static final int CommonEmptyView_empty_button = 0;
		public static final int CommonEmptyView_empty_desc = 1;
		public static final int CommonEmptyView_empty_image = 2;
		public static final int CommonEmptyView_empty_link = 3;
		public static final int CommonEmptyView_empty_style = 4;
		public static final int CommonEmptyView_empty_title = 5;
		public static final int[] CommonEmptyView = { 1091239941, 1091239942,
				1091239943, 1091239944, 1091239945, 1091239946 };
		public static final int FilterItemView_filter_content = 0;
		public static final int FilterItemView_filter_title = 1;
		public static final int[] FilterItemView = { 838926396, 838926397 };
		public static final int FlowLayout_debugDraw = 0;
		public static final int FlowLayout_horizontalSpacing = 1;
		public static final int FlowLayout_orientation = 2;
		public static final int FlowLayout_verticalSpacing = 3;
		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 0;
		public static final int FlowLayout_LayoutParams_layout_newLine = 1;
		public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
		public static final int[] FlowLayout =
				{ 838926392, 838926404, 838926457, 838926500 };
		public static final int FourButton_btn_1_background = 0;
		public static final int FourButton_btn_1_icon = 1;
		public static final int FourButton_btn_1_text = 2;
		public static final int FourButton_btn_1_textColor = 3;
		public static final int FourButton_btn_2_background = 4;
		public static final int FourButton_btn_2_icon = 5;
		public static final int FourButton_btn_2_text = 6;
		public static final int FourButton_btn_2_textColor = 7;
		public static final int FourButton_btn_3_background = 8;
		public static final int FourButton_btn_3_icon = 9;
		public static final int FourButton_btn_3_text = 10;
		public static final int FourButton_btn_3_textColor = 11;
		public static final int FourButton_btn_4_background = 12;
		public static final int FourButton_btn_4_icon = 13;
		public static final int FourButton_btn_4_text = 14;
		public static final int FourButton_btn_4_textColor = 15;
		public static final int FourButton_style_mode = 16;
		public static final int[] FlowLayout_LayoutParams =
				{ 838926410, 838926411, 838926412 };
		public static final int[] FourButton = { 838926360, 838926361,
				838926362, 838926363, 838926364, 838926365, 838926366,
				838926367, 838926368, 838926369, 838926370, 838926371,
				838926372, 838926373, 838926374, 838926375, 838926481 };
		public static final int MaterialEditText_met_accentTypeface = 0x0;
		public static final int MaterialEditText_met_autoValidate = 0x1;
		public static final int MaterialEditText_met_baseColor = 0x2;
		public static final int MaterialEditText_met_bottomTextSize = 0x3;
		public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 0x4;
		public static final int MaterialEditText_met_clearButton = 0x5;
		public static final int MaterialEditText_met_errorColor = 0x6;
		public static final int MaterialEditText_met_floatingLabel = 0x7;
		public static final int MaterialEditText_met_floatingLabelAlwaysShown = 0x8;
		public static final int MaterialEditText_met_floatingLabelAnimating = 0x9;
		public static final int MaterialEditText_met_floatingLabelPadding = 0xA;
		public static final int MaterialEditText_met_floatingLabelText = 0xB;
		public static final int MaterialEditText_met_floatingLabelTextColor = 0xC;
		public static final int MaterialEditText_met_floatingLabelTextSize = 0xD;
		public static final int MaterialEditText_met_helperText = 0xE;
		public static final int MaterialEditText_met_helperTextAlwaysShown = 0xF;
		public static final int MaterialEditText_met_helperTextColor = 0x10;
		public static final int MaterialEditText_met_hideUnderline = 0x11;
		public static final int MaterialEditText_met_iconLeft = 0x12;
		public static final int MaterialEditText_met_iconPadding = 0x13;
		public static final int MaterialEditText_met_iconRight = 0x14;
		public static final int MaterialEditText_met_maxCharacters = 0x15;
		public static final int MaterialEditText_met_minBottomTextLines = 0x16;
		public static final int MaterialEditText_met_minCharacters = 0x17;
		public static final int MaterialEditText_met_primaryColor = 0x18;
		public static final int MaterialEditText_met_singleLineEllipsis = 0x19;
		public static final int MaterialEditText_met_textColor = 0x1A;
		public static final int MaterialEditText_met_textColorHint = 0x1B;
		public static final int MaterialEditText_met_typeface = 0x1C;
		public static final int MaterialEditText_met_underlineColor = 0x1D;
		public static final int MaterialEditText_met_validateOnFocusLost = 0x1E;
		public static final int[] MaterialEditText =
				{ 838926422, 838926423, 838926424, 838926425, 838926426, 838926427,
				838926428, 838926429, 838926430, 838926431, 838926432,
				838926433, 838926434, 838926435, 838926436, 838926437,
				838926438, 838926439, 838926440, 838926441, 838926442,
				838926443, 838926444, 838926445, 838926446, 838926447,
				838926448, 838926449, 838926450, 838926451, 838926452 };
		public static final int NewCategoryView_isOnlyThree = 0;
		public static final int NewCategoryView_source = 1;
		public static final int[] NewCategoryView =
				{ 838926406, 838926479 };
		public static final int PagerSlidingTabStrip_pstsDividerColor = 0;
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 2;
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 4;
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 5;
		public static final int PagerSlidingTabStrip_pstsTabBackground = 6;
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 8;
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 9;
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 10;
		public static final int PagerSlidingTabStrip_pstsUnreadMsgBackground = 11;
		public static final int[] PagerSlidingTabStrip =
				{ 838926463, 838926464, 838926465, 838926466, 838926467, 838926468,
				838926469, 838926470, 838926471, 838926472, 838926473, 838926474 };
		public static final int Panel_animationDuration = 0;
		public static final int Panel_closedHandle = 1;
		public static final int Panel_content = 2;
		public static final int Panel_handle = 3;
		public static final int Panel_linearFlying = 4;
		public static final int Panel_openedHandle = 5;
		public static final int Panel_position = 6;
		public static final int Panel_weight = 7;
		public static final int[] Panel =
				{ 838926339, 838926389, 838926390, 838926403, 838926418, 838926456,
				838926461, 838926502 };
		public static final int ParallaxScrollView_parallexOffset = 0;
		public static final int[] ParallaxScrollView =
				{ 838926460 };
		public static final int ParallaxScroll_alpha_factor = 0;
		public static final int ParallaxScroll_circular_parallax = 1;
		public static final int ParallaxScroll_inner_parallax_factor = 2;
		public static final int ParallaxScroll_parallax_factor = 3;
		public static final int ParallaxScroll_parallax_views_num = 4;
		public static final int[] ParallaxScroll =
				{ 838926338, 838926388, 838926405, 838926458, 838926459 };
		public static final int RoundCornerImageView_autofitRadius = 0;
		public static final int RoundCornerImageView_cornerRadius = 1;
		public static final int RoundCornerImageView_desaturateOnPress = 2;
		public static final int[] RoundCornerImageView =
				{ 838926340, 838926391, 838926394 };
		public static final int RoundProgressBar_marginTop = 0;
		public static final int RoundProgressBar_max = 1;
		public static final int RoundProgressBar_numColor = 2;
		public static final int RoundProgressBar_numSize = 3;
		public static final int RoundProgressBar_roundColor = 4;
		public static final int RoundProgressBar_roundProgressColor = 5;
		public static final int RoundProgressBar_roundWidth = 6;
		public static final int RoundProgressBar_style = 7;
		public static final int RoundProgressBar_textColor = 8;
		public static final int RoundProgressBar_textIsDisplayable = 9;
		public static final int RoundProgressBar_textSize = 10;
		public static final int[] RoundProgressBar =
				{ 838926419, 838926420, 838926454, 838926455, 838926475, 838926476,
				838926477, 838926480, 838926495, 838926496, 838926497 };
		public static final int SupplyAdRelatedFieldView_centerDescription = 0;
		public static final int SupplyAdRelatedFieldView_centerDrawableft = 1;
		public static final int SupplyAdRelatedFieldView_centerDrawablepadding = 2;
		public static final int SupplyAdRelatedFieldView_centerTextColor = 3;
		public static final int SupplyAdRelatedFieldView_centerTextSize = 4;
		public static final int SupplyAdRelatedFieldView_leftDescription = 5;
		public static final int SupplyAdRelatedFieldView_leftDrawableLeft = 6;
		public static final int SupplyAdRelatedFieldView_leftDrawablepadding = 7;
		public static final int SupplyAdRelatedFieldView_leftTextColor = 8;
		public static final int SupplyAdRelatedFieldView_leftTextSize = 9;
		public static final int[] SupplyAdRelatedFieldView =
				{ 838926383, 838926384, 838926385, 838926386, 838926387, 838926413,
				838926414, 838926415, 838926416, 838926417 };
		public static final int SwipeListView_swipeActionLeft = 0;
		public static final int SwipeListView_swipeActionRight = 1;
		public static final int SwipeListView_swipeAnimationTime = 2;
		public static final int SwipeListView_swipeBackView = 3;
		public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
		public static final int SwipeListView_swipeDrawableChecked = 5;
		public static final int SwipeListView_swipeDrawableUnchecked = 6;
		public static final int SwipeListView_swipeFrontView = 7;
		public static final int SwipeListView_swipeMode = 8;
		public static final int SwipeListView_swipeOffsetLeft = 9;
		public static final int SwipeListView_swipeOffsetRight = 10;
		public static final int SwipeListView_swipeOpenOnLongPress = 11;
		public static final int[] SwipeListView =
				{ 838926483, 838926484, 838926485, 838926486, 838926487, 838926488,
				838926489, 838926490, 838926491, 838926492, 838926493, 838926494 };
		public static final int ThreeButton_btn1_background = 0;
		public static final int ThreeButton_btn1_icon = 1;
		public static final int ThreeButton_btn1_text = 2;
		public static final int ThreeButton_btn1_text_color = 3;
		public static final int ThreeButton_btn1_text_size = 4;
		public static final int ThreeButton_btn2_background = 5;
		public static final int ThreeButton_btn2_icon = 6;
		public static final int ThreeButton_btn2_text = 7;
		public static final int ThreeButton_btn2_text_color = 8;
		public static final int ThreeButton_btn2_text_size = 9;
		public static final int ThreeButton_btn3_background = 10;
		public static final int ThreeButton_btn3_icon = 11;
		public static final int ThreeButton_btn3_text = 12;
		public static final int ThreeButton_btn3_text_color = 13;
		public static final int ThreeButton_btn3_text_size = 14;
		public static final int[] ThreeButton =
				{ 838926345, 838926346, 838926347, 838926348, 838926349, 838926350,
				838926351, 838926352, 838926353, 838926354, 838926355, 838926356,
				838926357, 838926358, 838926359 };
		public static final int TitleBar_action = 0;
		public static final int TitleBar_buttonText = 1;
		public static final int TitleBar_subTitle = 2;
		public static final int TitleBar_titleText = 3;
		public static final int[] TitleBar =
				{ 838926336, 838926382, 838926482, 838926498 };
		public static final int category_view_default_displayed_rows = 0;
		public static final int category_view_enables_corner_radius = 1;
		public static final int category_view_grid_horizontal_spacing = 2;
		public static final int category_view_grid_vertical_spacing = 3;
		public static final int category_view_grid_view_background = 4;
		public static final int category_view_grid_view_num_columns = 5;
		public static final int category_view_is_setting_main_categories = 6;
		public static final int category_view_item_text_size = 7;
		public static final int[] category_view =
				{ 838926393, 838926395, 838926399, 838926400, 838926401, 838926402,
				838926407, 838926409 };
		public static final int city_choose_view_is_show_markets = 0;
		public static final int city_choose_view_used_scene = 1;
		public static final int[] city_choose_view =
				{ 838926408, 838926499 };
		public static final int square_imageview_base_on = 0;
		public static final int[] square_imageview =
				{ 838926341 };
		public static final int upload_pic_view_add_pic_drawable = 0;
		public static final int upload_pic_view_max_count = 1;
		public static final int[] upload_pic_view =
				{ 838926337, 838926421 };
	}
	public static final class style {
		public static final int AlertDialog = 1091174400;
		public static final int AnimationActivity = 1091174401;
		public static final int AppTheme = 1091174402;
		public static final int CategoryViewItemText = 1091174403;
		public static final int Dialog = 1091174404;
		public static final int EditText = 1091174405;
		public static final int GridView = 1091174406;
		public static final int ListView = 1091174407;
		public static final int ScrollView = 1091174408;
		public static final int StyleProgressBarMini = 1091174409;
		public static final int TextView = 1091174410;
		public static final int bo_1_v5 = 1091174411;
		public static final int bo_3 = 1091174412;
		public static final int bw_3 = 1091174440;
		public static final int btn_1 = 1091174413;
		public static final int btn_10 = 1091174414;
		public static final int btn_11 = 1091174415;
		public static final int btn_11_X = 1091174416;
		public static final int btn_12 = 1091174417;
		public static final int btn_12_X = 1091174418;
		public static final int btn_12_X_O = 1091174419;
		public static final int btn_13 = 1091174420;
		public static final int btn_13_X = 1091174421;
		public static final int btn_14 = 1091174422;
		public static final int btn_14_X = 1091174423;
		public static final int btn_2 = 1091174424;
		public static final int btn_3 = 1091174425;
		public static final int btn_4 = 1091174426;
		public static final int btn_5 = 1091174427;
		public static final int btn_6 = 1091174428;
		public static final int btn_7 = 1091174429;
		public static final int btn_8 = 1091174430;
		public static final int btn_9 = 1091174431;
		public static final int btn_base_style = 1091174432;
		public static final int btn_base_style_white = 1091174433;
		public static final int btn_style_check = 1091174434;
		public static final int btn_style_green_1 = 1091174435;
		public static final int btn_style_grey_2 = 1091174436;
		public static final int btn_style_orange_1_v5 = 1091174437;
		public static final int btn_style_orange_3 = 1091174438;
		public static final int btn_style_orange_4 = 1091174439;
		public static final int fill = 1091174441;
		public static final int fill_height = 1091174442;
		public static final int fill_width = 1091174443;
		public static final int font_11 = 1091174444;
		public static final int font_12 = 1091174445;
		public static final int font_13 = 1091174446;
		public static final int font_14 = 1091174447;
		public static final int font_15 = 1091174448;
		public static final int font_16 = 1091174449;
		public static final int font_20b1 = 1091174450;
		public static final int font_20b1_b = 1091174451;
		public static final int font_20b1_b_s14 = 1091174452;
		public static final int font_20b1_b_s18 = 1091174453;
		public static final int font_20b1_b_s8 = 1091174454;
		public static final int font_20b1_s14 = 1091174455;
		public static final int font_20b1_s18 = 1091174456;
		public static final int font_20b1_s8 = 1091174457;
		public static final int font_20b2 = 1091174458;
		public static final int font_20b2_b = 1091174459;
		public static final int font_20b2_b_s14 = 1091174460;
		public static final int font_20b2_b_s18 = 1091174461;
		public static final int font_20b2_b_s8 = 1091174462;
		public static final int font_20b2_s14 = 1091174463;
		public static final int font_20b2_s18 = 1091174464;
		public static final int font_20b2_s8 = 1091174465;
		public static final int font_20b3 = 1091174466;
		public static final int font_20b3_b = 1091174467;
		public static final int font_20b3_b_s14 = 1091174468;
		public static final int font_20b3_b_s18 = 1091174469;
		public static final int font_20b3_b_s8 = 1091174470;
		public static final int font_20b3_s14 = 1091174471;
		public static final int font_20b3_s18 = 1091174472;
		public static final int font_20b3_s8 = 1091174473;
		public static final int font_20b4 = 1091174474;
		public static final int font_20b4_b = 1091174475;
		public static final int font_20b4_b_s14 = 1091174476;
		public static final int font_20b4_b_s18 = 1091174477;
		public static final int font_20b4_b_s8 = 1091174478;
		public static final int font_20b4_s14 = 1091174479;
		public static final int font_20b4_s18 = 1091174480;
		public static final int font_20b4_s8 = 1091174481;
		public static final int font_20g = 1091174482;
		public static final int font_20g_b = 1091174483;
		public static final int font_20g_b_s14 = 1091174484;
		public static final int font_20g_b_s18 = 1091174485;
		public static final int font_20g_b_s8 = 1091174486;
		public static final int font_20g_s14 = 1091174487;
		public static final int font_20g_s18 = 1091174488;
		public static final int font_20g_s8 = 1091174489;
		public static final int font_20o = 1091174490;
		public static final int font_20o_b = 1091174491;
		public static final int font_20o_b_s14 = 1091174492;
		public static final int font_20o_b_s18 = 1091174493;
		public static final int font_20o_b_s8 = 1091174494;
		public static final int font_20o_s14 = 1091174495;
		public static final int font_20o_s18 = 1091174496;
		public static final int font_20o_s8 = 1091174497;
		public static final int font_20w = 1091174498;
		public static final int font_20w_b = 1091174499;
		public static final int font_20w_b_s14 = 1091174500;
		public static final int font_20w_b_s18 = 1091174501;
		public static final int font_20w_b_s8 = 1091174502;
		public static final int font_20w_s14 = 1091174503;
		public static final int font_20w_s18 = 1091174504;
		public static final int font_20w_s8 = 1091174505;
		public static final int font_21 = 1091174506;
		public static final int font_22 = 1091174507;
		public static final int font_22b1 = 1091174508;
		public static final int font_22b1_b = 1091174509;
		public static final int font_22b1_b_s14 = 1091174510;
		public static final int font_22b1_b_s18 = 1091174511;
		public static final int font_22b1_b_s8 = 1091174512;
		public static final int font_22b1_s14 = 1091174513;
		public static final int font_22b1_s18 = 1091174514;
		public static final int font_22b1_s8 = 1091174515;
		public static final int font_22b2 = 1091174516;
		public static final int font_22b2_b = 1091174517;
		public static final int font_22b2_b_s14 = 1091174518;
		public static final int font_22b2_b_s18 = 1091174519;
		public static final int font_22b2_b_s8 = 1091174520;
		public static final int font_22b2_s14 = 1091174521;
		public static final int font_22b2_s18 = 1091174522;
		public static final int font_22b2_s8 = 1091174523;
		public static final int font_22b3 = 1091174524;
		public static final int font_22b3_b = 1091174525;
		public static final int font_22b3_b_s14 = 1091174526;
		public static final int font_22b3_b_s18 = 1091174527;
		public static final int font_22b3_b_s8 = 1091174528;
		public static final int font_22b3_s14 = 1091174529;
		public static final int font_22b3_s18 = 1091174530;
		public static final int font_22b3_s8 = 1091174531;
		public static final int font_22b4 = 1091174532;
		public static final int font_22b4_b = 1091174533;
		public static final int font_22b4_b_s14 = 1091174534;
		public static final int font_22b4_b_s18 = 1091174535;
		public static final int font_22b4_b_s8 = 1091174536;
		public static final int font_22b4_s14 = 1091174537;
		public static final int font_22b4_s18 = 1091174538;
		public static final int font_22b4_s8 = 1091174539;
		public static final int font_22g = 1091174540;
		public static final int font_22g_b = 1091174541;
		public static final int font_22g_b_s14 = 1091174542;
		public static final int font_22g_b_s18 = 1091174543;
		public static final int font_22g_b_s8 = 1091174544;
		public static final int font_22g_s14 = 1091174545;
		public static final int font_22g_s18 = 1091174546;
		public static final int font_22g_s8 = 1091174547;
		public static final int font_22o = 1091174548;
		public static final int font_22o_b = 1091174549;
		public static final int font_22o_b_s14 = 1091174550;
		public static final int font_22o_b_s18 = 1091174551;
		public static final int font_22o_b_s8 = 1091174552;
	}
	public static final class string {
		public static final int modify_complete = 0x41090328;
		public static final int modify_supply = 0x41090329;
		public static final int more = 0x4109032a;
		public static final int more_markinfo = 0x4109032b;
		public static final int my_adress = 0x4109032c;
		public static final int my_attentions = 0x4109032d;
		public static final int my_bid = 0x4109032e;
		public static final int my_bid_detail_other_fee = 0x4109032f;
		public static final int my_bid_detail_pre_pay_percent = 0x41090330;
		public static final int my_bid_detail_supply_amount = 0x41090331;
		public static final int my_bid_detail_title = 0x41090332;
		public static final int my_bid_detail_total_price = 0x41090333;
		public static final int my_bid_detail_unit_price = 0x41090334;
		public static final int my_bid_detail_update_time = 0x41090335;
		public static final int my_bid_empty = 0x41090336;
		public static final int my_bid_pic_size = 0x41090337;
		public static final int my_bid_purchase_price = 0x41090338;
		public static final int my_comment = 0x41090339;
		public static final int my_concern_boss = 0x4109033a;
		public static final int my_customer = 0x4109033b;
		public static final int my_customer_extra = 0x4109033c;
		public static final int my_favor_providers = 0x4109033d;
		public static final int my_favor_purchasers = 0x4109033e;
		public static final int my_favorite_purchasers_empty = 0x4109033f;
		public static final int my_favourite = 0x41090340;
		public static final int my_home_advertisement = 0x41090341;
		public static final int my_home_item_about = 0x41090342;
		public static final int my_home_item_apply_join_business = 0x41090343;
		public static final int my_home_item_apply_signed = 0x41090344;
		public static final int my_home_item_buyer_address = 0x41090345;
		public static final int my_home_item_feedback = 0x41090346;
		public static final int my_home_item_helper_center = 0x41090347;
		public static final int my_home_item_my_bank_accounts = 0x41090348;
		public static final int my_home_item_my_bids = 0x41090349;
		public static final int my_home_item_my_chance = 0x4109034a;
		public static final int my_home_item_my_enquires = 0x4109034b;
		public static final int my_home_item_my_evaluation_buyer = 0x4109034c;
		public static final int my_home_item_my_evaluation_seller = 0x4109034d;
		public static final int my_home_item_my_fav_purchasers = 0x4109034e;
		public static final int my_home_item_my_integral = 0x4109034f;
		public static final int my_home_item_my_market_info = 0x41090350;
		public static final int my_home_item_my_messages = 0x41090351;
		public static final int my_home_item_my_order_confirmed = 0x41090352;
		public static final int my_home_item_my_order_wait_pay = 0x41090353;
		public static final int my_home_item_my_order_wait_receive = 0x41090354;
		public static final int my_home_item_my_order_wait_send = 0x41090355;
		public static final int my_home_item_my_orders = 0x41090356;
		public static final int my_home_item_my_provision_shop = 0x41090357;
		public static final int my_home_item_my_provisions = 0x41090358;
		public static final int my_home_item_my_purchases = 0x41090359;
		public static final int my_home_item_my_qrcode = 0x4109035a;
		public static final int my_home_item_my_real_name_verify = 0x4109035b;
		public static final int my_home_item_my_receive_address = 0x4109035c;
		public static final int my_home_item_my_refund = 0x4109035d;
		public static final int my_home_item_my_supplies = 0x4109035e;
		public static final int my_home_item_receiving_bank = 0x4109035f;
		public static final int my_home_item_service_phone = 0x41090360;
		public static final int my_home_item_settings = 0x41090361;
		public static final int my_home_item_ymt_banks = 0x41090362;
		public static final int my_home_login = 0x41090363;
		public static final int my_home_title = 0x41090364;
		public static final int my_market_info_empty = 0x41090365;
		public static final int my_order = 0x41090366;
		public static final int my_product = 0x41090367;
		public static final int my_provision = 0x41090368;
		public static final int my_purchase_empty = 0x41090369;
		public static final int my_purchase_orders = 0x4109036a;
		public static final int my_receiving_comment = 0x4109036b;
		public static final int my_refund = 0x4109036c;
		public static final int my_score = 0x4109036d;
		public static final int my_shop_comment = 0x4109036e;
		public static final int my_supplies = 0x4109036f;
		public static final int my_supply_comment = 0x41090370;
		public static final int my_supply_list_open = 0x41090371;
		public static final int my_supply_list_sale_1 = 0x41090372;
		public static final int my_supply_list_sale_2 = 0x41090373;
		public static final int my_supply_list_title = 0x41090374;
		public static final int my_supply_list_update_time = 0x41090375;
		public static final int my_supply_orders = 0x41090376;
		public static final int myorder_detail_order_create_time = 0x41090377;
		public static final int myorder_detail_order_number = 0x41090378;
		public static final int myorder_detail_order_status = 0x41090379;
		public static final int myorder_detail_purchase_address = 0x4109037a;
		public static final int myorder_detail_purchase_amount = 0x4109037b;
		public static final int myorder_detail_purchase_buyer_credit = 0x4109037c;
		public static final int myorder_detail_purchase_buyer_name = 0x4109037d;
		public static final int myorder_detail_purchase_buyer_phone = 0x4109037e;
		public static final int myorder_detail_purchase_kind = 0x4109037f;
		public static final int myorder_detail_purchase_mainproterty = 0x41090380;
		public static final int myorder_detail_purchase_price = 0x41090381;
		public static final int myorder_detail_purchase_product = 0x41090382;
		public static final int myorder_detail_purchaser_address = 0x41090383;
		public static final int myorder_detail_submit_paying_info = 0x41090384;
		public static final int myorder_detail_supplier_address = 0x41090385;
		public static final int myorder_detail_supplier_credit = 0x41090386;
		public static final int myorder_detail_supplier_name = 0x41090387;
		public static final int myorder_detail_supplier_phone = 0x41090388;
		public static final int nationalwide_market_count = 0x41090389;
		public static final int need_no_foucs_self = 0x4109038a;
		public static final int network_is_bad_retry = 0x4109038b;
		public static final int network_settings_cancel = 0x4109038c;
		public static final int network_settings_content = 0x4109038d;
		public static final int network_settings_set = 0x4109038e;
		public static final int network_settings_title = 0x4109038f;
		public static final int new_call_realName = 0x41090390;
		public static final int new_call_realName_btn = 0x41090391;
		public static final int new_call_title = 0x41090392;
		public static final int new_market_merchants_count = 0x41090393;
		public static final int news = 0x41090394;
		public static final int news_column_content_no_data = 0x41090395;
		public static final int news_detail_title = 0x41090396;
		public static final int news_share_summary = 0x41090397;
		public static final int news_share_title = 0x41090398;
		public static final int next_step = 0x41090399;
		public static final int next_step2 = 0x4109039a;
		public static final int next_step3 = 0x4109039b;
		public static final int nick_name_error = 0x4109039c;
		public static final int no_address_notice = 0x4109039d;
		public static final int no_amount_notice = 0x4109039e;
		public static final int no_contact = 0x4109039f;
		public static final int no_data_hint_call_login_buyer_bnt = 0x410903a0;
		public static final int no_data_hint_call_login_buyer_text = 0x410903a1;
		public static final int no_data_hint_call_login_buyer_text_2 = 0x410903a2;
		public static final int no_data_hint_call_login_seller_bnt = 0x410903a3;
		public static final int no_data_hint_call_login_seller_text = 0x410903a4;
		public static final int no_data_hint_call_login_seller_text_2 = 0x410903a5;
		public static final int no_data_now = 0x410903a6;
		public static final int no_deposit_notice = 0x410903a7;
		public static final int no_driver_name = 0x410903a8;
		public static final int no_fav_provider = 0x410903a9;
		public static final int no_favourite_please_add = 0x410903aa;
		public static final int no_fee_notice = 0x410903ab;
		public static final int no_intro = 0x410903ac;
		public static final int no_kind_info = 0x410903ad;
		public static final int no_market_merchants_fetched = 0x410903ae;
		public static final int no_marketinfo = 0x410903af;
		public static final int no_match_product = 0x410903b0;
		public static final int no_match_provision_clients = 0x410903b1;
		public static final int no_msg_yet = 0x410903b2;
		public static final int no_my_provider_shop = 0x410903b3;
		public static final int no_my_providershop_intro = 0x410903b4;
		public static final int no_my_provision = 0x410903b5;
		public static final int no_my_provision_data = 0x410903b6;
		public static final int no_name_yet = 0x410903b7;
		public static final int no_payment_way = 0x410903b8;
		public static final int no_price = 0x410903b9;
		public static final int no_provider_data = 0x410903ba;
		public static final int no_provider_location = 0x410903bb;
		public static final int no_provider_name = 0x410903bc;
		public static final int no_published_products = 0x410903bd;
		public static final int no_receiver_info = 0x410903be;
		public static final int no_receiver_info_notice = 0x410903bf;
		public static final int no_telephone_number_yet = 0x410903c0;
		public static final int no_this_kind = 0x410903c1;
		public static final int no_unit_price_notice = 0x410903c2;
		public static final int no_update = 0x410903c3;
		public static final int none_assessment = 0x410903c4;
		public static final int none_comment = 0x410903c5;
		public static final int none_use_des = 0x410903c6;
		public static final int not_car_no = 0x410903c7;
		public static final int not_edit = 0x410903c8;
		public static final int notice_buyer = 0x410903c9;
		public static final int notice_verify = 0x410903ca;
		public static final int now_none = 0x410903cb;
		public static final int number_error = 0x410903cc;
		public static final int number_is_length_of_max = 0x410903cd;
		public static final int number_of_seller_has_receive = 0x410903ce;
		public static final int oeration_fail_retry = 0x410903cf;
		public static final int ok = 0x410903d0;
		public static final int old_version_bid_detail_1 = 0x410903d1;
		public static final int old_version_bid_detail_2 = 0x410903d2;
		public static final int old_version_order_detail = 0x410903d3;
		public static final int open_account_bank = 0x410903d4;
		public static final int order_by_score = 0x410903d5;
		public static final int order_by_time = 0x410903d6;
		public static final int order_check_payment = 0x410903d7;
		public static final int order_create_address = 0x410903d8;
		public static final int order_create_confirm_order = 0x410903d9;
		public static final int order_create_estimate_price = 0x410903da;
		public static final int order_create_input_phone_number = 0x410903db;
		public static final int order_create_input_real_name = 0x410903dc;
		public static final int order_create_name = 0x410903dd;
		public static final int order_create_phone = 0x410903de;
		public static final int order_create_purchase_amount = 0x410903df;
		public static final int order_detail = 0x410903e0;
		public static final int order_rebate = 0x410903e1;
		public static final int order_seller_into = 0x410903e2;
		public static final int order_submit_payment = 0x410903e3;
		public static final int other_bank = 0x410903e4;
		public static final int other_content = 0x410903e5;
		public static final int other_fee = 0x410903e6;
		public static final int other_possible_clients = 0x410903e7;
		public static final int other_upload_a = 0x410903e8;
		public static final int other_upload_b = 0x410903e9;
		public static final int other_upload_c = 0x410903ea;
		public static final int others_bid_item_text = 0x410903eb;
		public static final int pack_fee = 0x410903ec;
		public static final int page_title_add_bank_account = 0x410903ed;
		public static final int page_title_add_bank_account_refund = 0x410903ee;
		public static final int page_title_bank_account_detail = 0x410903ef;
		public static final int page_title_bids_for_purchase = 0x410903f0;
		public static final int page_title_my_bank_accounts = 0x410903f1;
		public static final int page_title_my_bank_accounts_refund = 0x410903f2;
		public static final int page_title_my_bank_accounts_set_default = 0x410903f3;
		public static final int page_title_my_purchase = 0x410903f4;
		public static final int page_title_my_purchase_activity = 0x410903f5;
		public static final int page_title_my_purchase_detail = 0x410903f6;
		public static final int pay_end = 0x410903f7;
		public static final int pay_first = 0x410903f8;
		public static final int pay_info_bank_title = 0x410903f9;
		public static final int pay_info_confirm_confirm_payed_info = 0x410903fa;
		public static final int pay_info_confirm_input_amount = 0x410903fb;
		public static final int pay_info_confirm_input_name = 0x410903fc;
		public static final int pay_info_confirm_pay_amount = 0x410903fd;
		public static final int pay_info_confirm_payee_bank = 0x410903fe;
		public static final int pay_info_confirm_payee_name = 0x410903ff;
		public static final int pay_info_tel = 0x41090400;
		public static final int pay_info_text2 = 0x41090401;
		public static final int pay_info_text3 = 0x41090402;
		public static final int pay_one_off = 0x41090403;
		public static final int pay_price_of_buyer = 0x41090404;
		public static final int pay_price_of_buyer_b = 0x41090405;
		public static final int payee = 0x41090406;
		public static final int payee_bank_info = 0x41090407;
		public static final int payment_deposit = 0x41090408;
		public static final int payment_full = 0x41090409;
		public static final int payment_intro = 0x4109040a;
		public static final int payment_intro_x = 0x4109040b;
		public static final int payment_percentage = 0x4109040c;
		public static final int payment_percentage_hint = 0x4109040d;
		public static final int payment_percentage_hint_supply = 0x4109040e;
		public static final int payment_percentage_title = 0x4109040f;
		public static final int payment_title = 0x41090410;
		public static final int payment_type = 0x41090411;
		public static final int payment_way_intro = 0x41090412;
		public static final int payment_way_intro_btn = 0x41090413;
		public static final int percent_first_pay = 0x41090414;
		public static final int percentage_select_pop_10 = 0x41090415;
		public static final int percentage_select_pop_100 = 0x41090416;
		public static final int percentage_select_pop_20 = 0x41090417;
		public static final int percentage_select_pop_30 = 0x41090418;
		public static final int percentage_select_pop_40 = 0x41090419;
		public static final int percentage_select_pop_50 = 0x4109041a;
		public static final int percentage_select_pop_60 = 0x4109041b;
		public static final int percentage_select_pop_70 = 0x4109041c;
		public static final int percentage_select_pop_80 = 0x4109041d;
		public static final int percentage_select_pop_90 = 0x4109041e;
		public static final int percentage_select_title = 0x4109041f;
		public static final int percentage_select_title_a = 0x41090420;
		public static final int phone_not_support_friend_share = 0x41090421;
		public static final int phone_not_verified = 0x41090422;
		public static final int phone_verification_needed = 0x41090423;
		public static final int pic_compress_fail = 0x41090424;
		public static final int pic_upload_fail = 0x41090425;
		public static final int pic_uploading_wait = 0x41090426;
		public static final int plant_area = 0x41090427;
		public static final int plant_category = 0x41090428;
		public static final int playing_video_reminder = 0x41090429;
		public static final int please_agree_protocol = 0x4109042a;
		public static final int please_agree_protocol2 = 0x4109042b;
		public static final int please_bind_a_bank_account = 0x4109042c;
		public static final int please_bind_bank_account_for_trading = 0x4109042d;
		public static final int please_bind_bank_account_to_bid = 0x4109042e;
		public static final int please_change_provider_name = 0x4109042f;
		public static final int please_check_online_trading_agreement = 0x41090430;
		public static final int please_click_to_get_captcha = 0x41090431;
		public static final int please_edit_payment_bank_info = 0x41090432;
		public static final int please_input_deposit = 0x41090433;
		public static final int please_input_feedback = 0x41090434;
		public static final int please_input_phone = 0x41090435;
		public static final int please_input_valid_mobile_phone = 0x41090436;
		public static final int please_input_valid_msg = 0x41090437;
		public static final int please_input_valid_phone = 0x41090438;
		public static final int please_input_vcode = 0x41090439;
		public static final int please_login = 0x4109043a;
		public static final int please_read_protocol = 0x4109043b;
		public static final int please_select = 0x4109043c;
		public static final int please_select_a_default_account = 0x4109043d;
		public static final int please_select_a_refund_account = 0x4109043e;
		public static final int please_select_any_main_categories = 0x4109043f;
		public static final int please_select_one_payment_way = 0x41090440;
		public static final int please_select_pay_way = 0x41090441;
		public static final int please_talk = 0x41090442;
		public static final int please_verify_sms = 0x41090443;
		public static final int pre_pay_intro = 0x41090444;
		public static final int press_time_too_short = 0x41090445;
		public static final int price_type_ground = 0x41090446;
		public static final int price_type_truck = 0x41090447;
		public static final int product_detail_contact_privider = 0x41090448;
		public static final int product_detail_des_title = 0x41090449;
		public static final int product_detail_edit_hint = 0x4109044a;
		public static final int product_edit_cancle = 0x4109044b;
		public static final int product_edit_confirm = 0x4109044c;
		public static final int product_edit_delete = 0x4109044d;
		public static final int product_edit_error = 0x4109044e;
		public static final int product_edit_product = 0x4109044f;
		public static final int product_edit_succ = 0x41090450;
		public static final int product_filter = 0x41090451;
		public static final int product_img_upload_fail = 0x41090452;
		public static final int product_info_published = 0x41090453;
		public static final int product_input_dest = 0x41090454;
		public static final int product_name = 0x41090455;
		public static final int product_name_cannot_be_empty = 0x41090456;
		public static final int product_no_des = 0x41090457;
		public static final int product_page_default_title = 0x41090458;
		public static final int product_place = 0x41090459;
		public static final int product_property_activity_btn_400 = 0x4109045a;
		public static final int product_property_activity_btn_confirm = 0x4109045b;
		public static final int product_property_activity_def_hint = 0x4109045c;
		public static final int product_property_title = 0x4109045d;
		public static final int product_supply = 0x4109045e;
		public static final int product_title = 0x4109045f;
		public static final int proof_material = 0x41090460;
		public static final int properties_title = 0x41090461;
		public static final int property_default = 0x41090462;
		public static final int property_input_dest = 0x41090463;
		public static final int property_loading = 0x41090464;
		public static final int prouduct_agency_fee = 0x41090465;
		public static final int prouduct_bid = 0x41090466;
		public static final int prouduct_bid_hint = 0x41090467;
		public static final int prouduct_freight_fee = 0x41090468;
		public static final int provided = 0x41090469;
		public static final int provider_add_business = 0x4109046a;
		public static final int provider_agent_join_in = 0x4109046b;
		public static final int provider_coop_join_in = 0x4109046c;
		public static final int provider_count = 0x4109046d;
		public static final int provider_filter_product = 0x4109046e;
		public static final int provider_filter_product_toast = 0x4109046f;
		public static final int provider_list_empty = 0x41090470;
		public static final int provider_num = 0x41090471;
		public static final int provider_other_join_in = 0x41090472;
		public static final int provider_purchaser_product = 0x41090473;
		public static final int provider_sell_now = 0x41090474;
		public static final int provider_special_join_in = 0x41090475;
		public static final int provider_title = 0x41090476;
		public static final int providing = 0x41090477;
		public static final int providing_clients = 0x41090478;
		public static final int providing_product_name = 0x41090479;
		public static final int provision = 0x4109047a;
		public static final int provision_other_provision = 0x4109047b;
		public static final int provision_product = 0x4109047c;
		public static final int provision_provider_a = 0x4109047d;
		public static final int provision_provider_list = 0x4109047e;
		public static final int provision_provider_me = 0x4109047f;
		public static final int provision_provider_name = 0x41090480;
		public static final int provision_provider_name_title = 0x41090481;
		public static final int provision_providing_client = 0x41090482;
		public static final int provision_providing_clients = 0x41090483;
		public static final int provision_purchaser_a = 0x41090484;
		public static final int provision_purchaser_annual_amount = 0x41090485;
		public static final int provision_purchaser_annual_amount_normal = 0x41090486;
		public static final int provision_purchaser_b = 0x41090487;
		public static final int provision_reason = 0x41090488;
		public static final int provision_reason_added_info = 0x41090489;
		public static final int provision_spec = 0x4109048a;
		public static final int provision_status = 0x4109048b;
		public static final int provision_status_provided = 0x4109048c;
		public static final int provision_status_providing = 0x4109048d;
		public static final int public_purchse_btn = 0x4109048e;
		public static final int public_purchse_title = 0x4109048f;
		public static final int public_successfully = 0x41090490;
		public static final int publish = 0x41090491;
		public static final int publish_fail_retry = 0x41090492;
		public static final int publish_fail_retry_name = 0x41090493;
		public static final int publish_location = 0x41090494;
		public static final int publish_market_info_now = 0x41090495;
		public static final int publish_my_provider_shop = 0x41090496;
		public static final int publish_new = 0x41090497;
		public static final int publish_new_provision = 0x41090498;
		public static final int publish_now = 0x41090499;
		public static final int publish_other_property = 0x4109049a;
		public static final int publish_product_amount = 0x4109049b;
		public static final int publish_property = 0x4109049c;
		public static final int publish_property_add_another_property = 0x4109049d;
		public static final int publish_property_end_month = 0x4109049e;
		public static final int publish_property_in_stock = 0x4109049f;
		public static final int publish_property_name = 0x410904a0;
		public static final int publish_property_other_property = 0x410904a1;
		public static final int publish_property_sale_time = 0x410904a2;
		public static final int publish_property_start_month = 0x410904a3;
		public static final int publish_property_supply_address = 0x410904a4;
		public static final int publish_provision = 0x410904a5;
		public static final int publish_provision_success = 0x410904a6;
		public static final int publish_purchase = 0x410904a7;
		public static final int publish_purchase_amount_empty = 0x410904a8;
		public static final int publish_purchase_amount_hint = 0x410904a9;
		public static final int publish_purchase_amount_label = 0x410904aa;
		public static final int publish_purchase_amount_zero = 0x410904ab;
		public static final int publish_purchase_breed_empty = 0x410904ac;
		public static final int publish_purchase_breed_hint = 0x410904ad;
		public static final int publish_purchase_breed_label = 0x410904ae;
		public static final int publish_purchase_confirm_publish = 0x410904af;
		public static final int publish_purchase_decs_hint = 0x410904b0;
		public static final int publish_purchase_description = 0x410904b1;
		public static final int publish_purchase_end_time = 0x410904b2;
		public static final int publish_purchase_location_label = 0x410904b3;
		public static final int publish_purchase_message_hint = 0x410904b4;
		public static final int publish_purchase_purchase_address = 0x410904b5;
		public static final int publish_purchase_purchase_amount = 0x410904b6;
		public static final int publish_purchase_purchase_request = 0x410904b7;
		public static final int publish_purchase_purchase_time = 0x410904b8;
		public static final int publish_purchase_recent_label = 0x410904b9;
		public static final int publish_purchase_spec_empty = 0x410904ba;
		public static final int publish_purchase_spec_hint = 0x410904bb;
		public static final int publish_purchase_spec_label = 0x410904bc;
		public static final int publish_purchase_start_time = 0x410904bd;
		public static final int publish_purchase_title = 0x410904be;
		public static final int publish_success_read_more = 0x410904bf;
		public static final int publish_supply = 0x410904c0;
		public static final int publish_supply_activityV5_close = 0x410904c1;
		public static final int publish_supply_activityV5_del = 0x410904c2;
		public static final int publish_supply_activityV5_open = 0x410904c3;
		public static final int publish_supply_activityV5_publish = 0x410904c4;
		public static final int publish_supply_activityV5_right = 0x410904c5;
		public static final int publish_supply_activityV5_title = 0x410904c6;
		public static final int publish_supply_activityV5_title_edit = 0x410904c7;
		public static final int publish_supply_commodity_description = 0x410904c8;
		public static final int publish_supply_commodity_description_second_line = 0x410904c9;
		public static final int publish_supply_commodity_title = 0x410904ca;
		public static final int publish_supply_commodity_title_top = 0x410904cb;
		public static final int publish_supply_date = 0x410904cc;
		public static final int publish_supply_description = 0x410904cd;
		public static final int publish_supply_dialog_close = 0x410904ce;
		public static final int publish_supply_dialog_del = 0x410904cf;
		public static final int publish_supply_dialog_open = 0x410904d0;
		public static final int publish_supply_hint_img = 0x410904d1;
		public static final int publish_supply_img_url_header = 0x410904d2;
		public static final int publish_supply_purchaser_name_check = 0x410904d3;
		public static final int publish_supply_suc_close = 0x410904d4;
		public static final int publish_supply_suc_open = 0x410904d5;
		public static final int publish_supply_succ_hint = 0x410904d6;
		public static final int publish_supply_title = 0x410904d7;
		public static final int publish_title = 0x410904d8;
		public static final int publishing = 0x410904d9;
		public static final int pull_to_refresh_down = 0x410904da;
		public static final int pull_to_refresh_refreshing = 0x410904db;
		public static final int pull_to_refresh_release = 0x410904dc;
		public static final int pull_to_refresh_tap_label = 0x410904dd;
		public static final int purchase = 0x410904de;
		public static final int purchase_amount_a = 0x410904df;
		public static final int purchase_bid_add_adress = 0x410904e0;
		public static final int purchase_bid_address = 0x410904e1;
		public static final int purchase_bid_agree_protocol = 0x410904e2;
		public static final int purchase_bid_all_notice = 0x410904e3;
		public static final int purchase_bid_amount = 0x410904e4;
		public static final int purchase_bid_bid_now = 0x410904e5;
		public static final int purchase_bid_choose_pay_ways = 0x410904e6;
		public static final int purchase_bid_input_real_name = 0x410904e7;
		public static final int purchase_bid_my_bid = 0x410904e8;
		public static final int purchase_bid_my_info = 0x410904e9;
		public static final int purchase_bid_name = 0x410904ea;
		public static final int purchase_bid_other_fee = 0x410904eb;
		public static final int purchase_bid_other_fee_hint = 0x410904ec;
		public static final int purchase_bid_other_price_hint = 0x410904ed;
		public static final int purchase_bid_payment_notice = 0x410904ee;
		public static final int purchase_bid_phone = 0x410904ef;
		public static final int purchase_bid_phone_number = 0x410904f0;
		public static final int purchase_bid_price_hint = 0x410904f1;
		public static final int purchase_bid_product_name = 0x410904f2;
		public static final int purchase_bid_protocol_name = 0x410904f3;
		public static final int purchase_bid_protocol_url = 0x410904f4;
		public static final int purchase_bid_select_loc = 0x410904f5;
		public static final int purchase_bid_supply_address = 0x410904f6;
		public static final int purchase_bid_supply_amount = 0x410904f7;
		public static final int purchase_bid_total_fee = 0x410904f8;
		public static final int purchase_bid_yuan = 0x410904f9;
		public static final int purchase_bid_yuan_jin = 0x410904fa;
		public static final int purchase_check_failed = 0x410904fb;
		public static final int purchase_create_intro_a = 0x410904fc;
		public static final int purchase_detail_generate_time = 0x410904fd;
		public static final int purchase_detail_had_quoted_price = 0x410904fe;
		public static final int purchase_detail_purchase_detail = 0x410904ff;
		public static final int purchase_first_pay_title = 0x41090500;
		public static final int purchase_hall = 0x41090501;
		public static final int purchase_history = 0x41090502;
		public static final int purchase_intention_action_btn_cancel_203 = 0x41090503;
		public static final int purchase_intention_action_btn_confirm_203 = 0x41090504;
		public static final int purchase_intention_action_btn_title_201 = 0x41090505;
		public static final int purchase_intention_action_tips_101 = 0x41090506;
		public static final int purchase_intention_action_tips_102 = 0x41090507;
		public static final int purchase_intention_action_tips_105 = 0x41090508;
		public static final int purchase_intention_action_tips_106 = 0x41090509;
		public static final int purchase_intention_action_tips_107 = 0x4109050a;
		public static final int purchase_intention_action_tips_108 = 0x4109050b;
		public static final int purchase_intention_action_tips_201 = 0x4109050c;
		public static final int purchase_intention_action_tips_202 = 0x4109050d;
		public static final int purchase_intention_action_tips_203 = 0x4109050e;
		public static final int purchase_intention_action_tips_206 = 0x4109050f;
		public static final int purchase_intention_buyer_deal_num = 0x41090510;
		public static final int purchase_intention_confirm_order_tips = 0x41090511;
		public static final int purchase_intention_create_success_act_title = 0x41090512;
		public static final int purchase_intention_current_poses = 0x41090513;
		public static final int purchase_intention_id = 0x41090514;
		public static final int purchase_intention_order_detail_price_info = 0x41090515;
		public static final int purchase_intention_order_detail_price_info_v5 = 0x41090516;
		public static final int purchase_intention_payment_bank_tips = 0x41090517;
		public static final int purchase_intention_payment_bank_tips_remark_order_id = 0x41090518;
		public static final int purchase_intention_payment_notice = 0x41090519;
		public static final int purchase_intention_payment_way_bank = 0x4109051a;
		public static final int purchase_intention_payment_way_pos = 0x4109051b;
		public static final int purchase_intention_payment_way_pos_remark = 0x4109051c;
		public static final int purchase_intention_status_action_101 = 0x4109051d;
		public static final int purchase_intention_status_action_102 = 0x4109051e;
		public static final int purchase_intention_status_action_103 = 0x4109051f;
		public static final int purchase_intention_status_action_104 = 0x41090520;
		public static final int purchase_intention_status_action_105 = 0x41090521;
		public static final int purchase_intention_status_action_106 = 0x41090522;
		public static final int purchase_intention_status_action_107 = 0x41090523;
		public static final int purchase_intention_status_action_108 = 0x41090524;
		public static final int purchase_intention_status_action_109 = 0x41090525;
		public static final int purchase_intention_status_action_110 = 0x41090526;
		public static final int purchase_intention_status_action_111 = 0x41090527;
		public static final int purchase_intention_status_action_112 = 0x41090528;
		public static final int purchase_intention_status_action_113 = 0x41090529;
		public static final int purchase_intention_status_action_114 = 0x4109052a;
		public static final int purchase_intention_status_action_201 = 0x4109052b;
		public static final int purchase_intention_status_action_202 = 0x4109052c;
		public static final int purchase_intention_status_action_203 = 0x4109052d;
		public static final int purchase_intention_status_action_204 = 0x4109052e;
		public static final int purchase_intention_status_action_205 = 0x4109052f;
		public static final int purchase_intention_status_action_206 = 0x41090530;
		public static final int purchase_intention_status_action_207 = 0x41090531;
		public static final int purchase_intention_status_action_208 = 0x41090532;
		public static final int purchase_intention_status_action_209 = 0x41090533;
		public static final int purchase_intention_status_action_210 = 0x41090534;
		public static final int purchase_intention_status_action_211 = 0x41090535;
		public static final int purchase_intention_status_action_212 = 0x41090536;
		public static final int purchase_intention_status_action_213 = 0x41090537;
		public static final int purchase_intention_status_action_failed = 0x41090538;
		public static final int purchase_intention_status_action_failed_bind_bank = 0x41090539;
		public static final int purchase_intention_status_action_success = 0x4109053a;
		public static final int purchase_intention_tip_already_selected_bank_payment = 0x4109053b;
		public static final int purchase_intention_tip_already_selected_bank_payment_1 = 0x4109053c;
		public static final int purchase_intention_tip_already_selected_bank_payment_2 = 0x4109053d;
		public static final int purchase_intention_tip_already_selected_pos_payment = 0x4109053e;
		public static final int purchase_intention_tip_already_selected_pos_payment_1 = 0x4109053f;
		public static final int purchase_intention_tip_already_selected_pos_payment_2 = 0x41090540;
		public static final int purchase_intention_tip_complete_payment = 0x41090541;
		public static final int purchase_intention_total_payment = 0x41090542;
		public static final int purchase_missed = 0x41090543;
		public static final int purchase_other_fee_notice = 0x41090544;
		public static final int purchase_payment_all_notice = 0x41090545;
		public static final int purchase_read_detail = 0x41090546;
		public static final int purchase_share_sum = 0x41090547;
		public static final int purchase_share_title = 0x41090548;
		public static final int purchase_tips_format = 0x41090549;
		public static final int purchase_wait_to_bid = 0x4109054a;
		public static final int purchaser_add_market = 0x4109054b;
		public static final int purchaser_annual_amount = 0x4109054c;
		public static final int purchaser_buy_now = 0x4109054d;
		public static final int purchaser_canteen_join_in = 0x4109054e;
		public static final int purchaser_category_filter = 0x4109054f;
		public static final int purchaser_category_filter_default_entity = 0x41090550;
		public static final int purchaser_category_num = 0x41090551;
		public static final int purchaser_farmmarket_join_in = 0x41090552;
		public static final int purchaser_filter_product = 0x41090553;
		public static final int purchaser_filter_product_toast = 0x41090554;
		public static final int purchaser_get_error = 0x41090555;
		public static final int purchaser_join_error = 0x41090556;
		public static final int purchaser_list_empty = 0x41090557;
		public static final int purchaser_location_filter = 0x41090558;
		public static final int purchaser_location_filter_supply = 0x41090559;
		public static final int purchaser_location_market = 0x4109055a;
		public static final int purchaser_main_product = 0x4109055b;
		public static final int purchaser_more_merchant = 0x4109055c;
		public static final int purchaser_net_error = 0x4109055d;
		public static final int purchaser_online_registeration_agreement = 0x4109055e;
		public static final int purchaser_other_join_in = 0x4109055f;
		public static final int purchaser_processor_join_in = 0x41090560;
		public static final int purchaser_restaurant_join_in = 0x41090561;
		public static final int purchaser_supermarket_join_in = 0x41090562;
		public static final int purchaser_title = 0x41090563;
		public static final int purchaser_type_all = 0x41090564;
		public static final int purchaser_type_filter = 0x41090565;
		public static final int purchasing_clients = 0x41090566;
		public static final int purchse = 0x41090567;
		public static final int purchse_detail_title = 0x41090568;
		public static final int purchse_succ = 0x41090569;
		public static final int purchse_succ_tips = 0x4109056a;
		public static final int push_message_info1 = 0x4109056b;
		public static final int push_message_info2 = 0x4109056c;
		public static final int qiugou = 0x4109056d;
		public static final int qrcode_all_reward = 0x4109056e;
		public static final int qrcode_my_qrcode = 0x4109056f;
		public static final int qrcode_phone_account = 0x41090570;
		public static final int qrcode_reward_rule_1 = 0x41090571;
		public static final int qrcode_reward_rule_2 = 0x41090572;
		public static final int qrcode_share_to_friends = 0x41090573;
		public static final int qrcode_verify_before_share = 0x41090574;
		public static final int quick_complain_confirm_complain = 0x41090575;
		public static final int quick_complain_input_other_content = 0x41090576;
		public static final int quick_complain_niming = 0x41090577;
		public static final int quick_complain_no_input = 0x41090578;
		public static final int quick_complain_other_reasons = 0x41090579;
		public static final int quick_complain_state = 0x4109057a;
		public static final int quick_complain_submit_complain_fail = 0x4109057b;
		public static final int quick_complain_submit_complain_succ = 0x4109057c;
		public static final int quick_complain_title = 0x4109057d;
		public static final int quick_complain_warn = 0x4109057e;
		public static final int quick_enquiry = 0x4109057f;
		public static final int quick_search_supply = 0x41090580;
		public static final int quoted_price = 0x41090581;
		public static final int quoted_price_number = 0x41090582;
		public static final int re_send = 0x41090583;
		public static final int re_send_captcha = 0x41090584;
		public static final int read_more = 0x41090585;
		public static final int read_trading_assurance = 0x41090586;
		public static final int real_name = 0x41090587;
		public static final int real_name_act_title = 0x41090588;
		public static final int real_name_hint = 0x41090589;
		public static final int real_name_idertify = 0x4109058a;
		public static final int real_name_intro_1 = 0x4109058b;
		public static final int real_name_intro_2 = 0x4109058c;
		public static final int real_name_notice = 0x4109058d;
		public static final int real_name_null_notice = 0x4109058e;
		public static final int real_name_verify_needed = 0x4109058f;
		public static final int real_place_check = 0x41090590;
		public static final int real_place_identify = 0x41090591;
		public static final int reason_to_provide = 0x41090592;
		public static final int rebinding_bank_account_tip = 0x41090593;
		public static final int receive_message = 0x41090594;
		public static final int received_umeng_feedback = 0x41090595;
		public static final int receiver_info_title = 0x41090596;
		public static final int receiving_bank_info_choose_payee_bank = 0x41090597;
		public static final int receiving_bank_info_id_number = 0x41090598;
		public static final int receiving_bank_info_input_payee_bank = 0x41090599;
		public static final int receiving_bank_info_input_payee_bank_number = 0x4109059a;
		public static final int receiving_bank_info_input_payee_id_number = 0x4109059b;
		public static final int receiving_bank_info_input_payee_phone_number = 0x4109059c;
		public static final int receiving_bank_info_input_payee_real_name = 0x4109059d;
		public static final int receiving_bank_info_open_account_bank = 0x4109059e;
		public static final int receiving_bank_info_payee_bank = 0x4109059f;
		public static final int receiving_bank_info_payee_bank_number = 0x410905a0;
		public static final int receiving_bank_info_payee_name = 0x410905a1;
		public static final int receiving_bank_info_payee_phone = 0x410905a2;
		public static final int receiving_bank_info_prompt = 0x410905a3;
		public static final int recommend_content = 0x410905a4;
		public static final int record_cancle = 0x410905a5;
		public static final int record_fail = 0x410905a6;
		public static final int record_too_short = 0x410905a7;
		public static final int refresh_comfirm = 0x410905a8;
		public static final int refresh_fail_retry = 0x410905a9;
		public static final int refresh_once_per_hour = 0x410905aa;
		public static final int refresh_publish_guide = 0x410905ab;
		public static final int refresh_published = 0x410905ac;
		public static final int refresh_request_fail = 0x410905ad;
		public static final int refresh_success = 0x410905ae;
		public static final int refresh_supply = 0x410905af;
		public static final int refresh_supply_comment_example = 0x410905b0;
		public static final int refresh_supply_current_market = 0x410905b1;
		public static final int refreshing = 0x410905b2;
		public static final int relate_ymt_trader_btn_add = 0x410905b3;
		public static final int relate_ymt_trader_btn_confirm = 0x410905b4;
		public static final int relate_ymt_trader_comment = 0x410905b5;
		public static final int relate_ymt_trader_comment_opponent = 0x410905b6;
		public static final int relate_ymt_trader_failed = 0x410905b7;
		public static final int relate_ymt_trader_help_buyer_hint = 0x410905b8;
		public static final int relate_ymt_trader_help_seller_hint = 0x410905b9;
		public static final int relate_ymt_trader_id = 0x410905ba;
		public static final int relate_ymt_trader_id_error = 0x410905bb;
		public static final int relate_ymt_trader_id_hint = 0x410905bc;
		public static final int relate_ymt_trader_net_error = 0x410905bd;
		public static final int relate_ymt_trader_rating = 0x410905be;
		public static final int relate_ymt_trader_rating_error = 0x410905bf;
		public static final int relate_ymt_trader_rating_hint = 0x410905c0;
		public static final int relate_ymt_trader_success = 0x410905c1;
		public static final int relate_ymt_trader_title = 0x410905c2;
		public static final int relate_ymt_trader_title_review = 0x410905c3;
		public static final int relate_ymt_trader_top_hint = 0x410905c4;
		public static final int release_to_cancle_record = 0x410905c5;
		public static final int request_failure = 0x410905c6;
		public static final int saler = 0x410905c7;
		public static final int save_bank_info_success = 0x410905c8;
		public static final int save_provider_shop_error = 0x410905c9;
		public static final int save_provider_shop_success = 0x410905ca;
		public static final int say_and_say = 0x410905cb;
		public static final int say_chat = 0x410905cc;
		public static final int sdcard_notfound = 0x410905cd;
		public static final int search = 0x410905ce;
		public static final int search_by_product_ABC = 0x410905cf;
		public static final int search_by_standard_product = 0x410905d0;
		public static final int search_history = 0x410905d1;
		public static final int search_history_1 = 0x410905d2;
		public static final int search_input_hint = 0x410905d3;
		public static final int search_market_info = 0x410905d4;
		public static final int search_news = 0x410905d5;
		public static final int search_news_btn = 0x410905d6;
		public static final int search_news_keywords_hint = 0x410905d7;
		public static final int search_news_no_data = 0x410905d8;
		public static final int search_news_not_empty = 0x410905d9;
		public static final int search_order = 0x410905da;
		public static final int search_product_result = 0x410905db;
		public static final int search_purchase = 0x410905dc;
		public static final int search_purchase_tip = 0x410905dd;
		public static final int search_result_null = 0x410905de;
		public static final int search_special_character = 0x410905df;
		public static final int search_supply = 0x410905e0;
		public static final int searched_bid_empty = 0x410905e1;
		public static final int searched_market_info_empty = 0x410905e2;
		public static final int searched_provision_empty = 0x410905e3;
		public static final int searched_provision_purchasers_empty = 0x410905e4;
		public static final int searched_supply_empty = 0x410905e5;
		public static final int selct_product = 0x410905e6;
		public static final int select_payment_mode = 0x410905e7;
		public static final int select_product_just = 0x410905e8;
		public static final int select_product_num = 0x410905e9;
		public static final int seler_confirm_empty_amount = 0x410905ea;
		public static final int seler_confirm_empty_other_fee = 0x410905eb;
		public static final int seler_confirm_empty_unit_price = 0x410905ec;
		public static final int seller_confirm_purchase_intention_accepted = 0x410905ed;
		public static final int seller_confirm_purchase_intention_confirm_page_title = 0x410905ee;
		public static final int seller_confirm_purchase_intention_declined = 0x410905ef;
		public static final int seller_confirm_purchase_intention_failed = 0x410905f0;
		public static final int seller_confirm_purchase_intention_page_title = 0x410905f1;
		public static final int seller_decline_purchase_intention_confirm_page_title = 0x410905f2;
		public static final int seller_deliver_info_btn_cancel = 0x410905f3;
		public static final int seller_deliver_info_btn_confirm = 0x410905f4;
		public static final int seller_deliver_info_car_no = 0x410905f5;
		public static final int seller_deliver_info_car_no_error = 0x410905f6;
		public static final int seller_deliver_info_car_no_hint = 0x410905f7;
		public static final int seller_deliver_info_failed = 0x410905f8;
		public static final int seller_deliver_info_imgs = 0x410905f9;
		public static final int seller_deliver_info_name = 0x410905fa;
		public static final int seller_deliver_info_name_error = 0x410905fb;
		public static final int seller_deliver_info_name_hint = 0x410905fc;
		public static final int seller_deliver_info_phone = 0x410905fd;
		public static final int seller_deliver_info_phone_error = 0x410905fe;
		public static final int seller_deliver_info_phone_hint = 0x410905ff;
		public static final int seller_deliver_info_success = 0x41090600;
		public static final int seller_deliver_info_tips = 0x41090601;
		public static final int seller_deliver_info_tips_1 = 0x41090602;
		public static final int seller_deliver_info_tips_2 = 0x41090603;
		public static final int seller_deliver_info_title = 0x41090604;
		public static final int seller_order_time = 0x41090605;
		public static final int send_verify_sms = 0x41090606;
		public static final int set_as_default_account = 0x41090607;
		public static final int set_as_default_account_to_bind = 0x41090608;
		public static final int set_as_refund_account = 0x41090609;
		public static final int set_later = 0x4109060a;
		public static final int set_main_categories_failure = 0x4109060b;
		public static final int set_main_categories_success = 0x4109060c;
		public static final int set_now = 0x4109060d;
		public static final int set_refund_bank_account_success = 0x4109060e;
		public static final int share_btn = 0x4109060f;
		public static final int share_purchaser = 0x41090610;
		public static final int share_qrcode_shared_url_title = 0x41090611;
		public static final int share_supply_content = 0x41090612;
		public static final int share_supply_title = 0x41090613;
		public static final int share_user_content = 0x41090614;
		public static final int shipping_adress = 0x41090615;
		public static final int shipping_adress_already_default = 0x41090616;
		public static final int shipping_adress_customer_name = 0x41090617;
		public static final int shipping_adress_customer_name_hint = 0x41090618;
		public static final int shipping_adress_customer_name_hint_home = 0x41090619;
		public static final int shipping_adress_customer_name_hint_supply = 0x4109061a;
		public static final int shipping_adress_customer_name_home = 0x4109061b;
		public static final int shipping_adress_customer_name_supply = 0x4109061c;
		public static final int shipping_adress_customer_phone = 0x4109061d;
		public static final int shipping_adress_customer_phone_hint = 0x4109061e;
		public static final int shipping_adress_customer_phone_hint_home = 0x4109061f;
		public static final int shipping_adress_customer_phone_hint_supply = 0x41090620;
		public static final int shipping_adress_del_fail = 0x41090621;
		public static final int shipping_adress_del_succ = 0x41090622;
		public static final int shipping_adress_del_toconfirm = 0x41090623;
		public static final int shipping_adress_detail_adress = 0x41090624;
		public static final int shipping_adress_detail_adress_hint = 0x41090625;
		public static final int shipping_adress_detail_adress_hint_home = 0x41090626;
		public static final int shipping_adress_detail_adress_hint_supply = 0x41090627;
		public static final int shipping_adress_detail_not_null = 0x41090628;
		public static final int shipping_adress_divider = 0x41090629;
		public static final int shipping_adress_edit_name_not_chinese = 0x4109062a;
		public static final int shipping_adress_edit_not_save_hint = 0x4109062b;
		public static final int shipping_adress_edit_save = 0x4109062c;
		public static final int shipping_adress_edit_save_fail = 0x4109062d;
		public static final int shipping_adress_edit_save_fail_home = 0x4109062e;
		public static final int shipping_adress_edit_save_fail_supply = 0x4109062f;
		public static final int shipping_adress_edit_save_succuss = 0x41090630;
		public static final int shipping_adress_edit_save_succuss_home = 0x41090631;
		public static final int shipping_adress_edit_save_succuss_supply = 0x41090632;
		public static final int shipping_adress_edit_title_add = 0x41090633;
		public static final int shipping_adress_edit_title_add_home = 1091110452;
		public static final int shipping_adress_edit_title_add_supply = 1091110453;
		public static final int shipping_adress_edit_title_edit = 1091110454;
		public static final int shipping_adress_edit_title_edit_home = 1091110455;
		public static final int shipping_adress_edit_title_edit_supply = 1091110456;
		public static final int shipping_adress_get_list_fail = 1091110457;
		public static final int shipping_adress_hint = 1091110458;
		public static final int shipping_adress_hint_home = 1091110459;
		public static final int shipping_adress_hint_supply = 1091110460;
		public static final int shipping_adress_home = 1091110461;
		public static final int shipping_adress_manage_title = 1091110462;
		public static final int shipping_adress_manage_title_home = 1091110463;
		public static final int shipping_adress_manage_title_supply = 1091110464;
		public static final int shipping_adress_name_more_than_one = 1091110465;
		public static final int shipping_adress_name_not_null = 1091110466;
		public static final int shipping_adress_not_null = 1091110467;
		public static final int shipping_adress_phone_not_null = 1091110468;
		public static final int shipping_adress_set_default = 1091110469;
		public static final int shipping_adress_setdefault_fail = 1091110470;
		public static final int shipping_adress_setdefault_succ = 1091110471;
		public static final int shipping_adress_setdefault_toconfirm = 1091110472;
		public static final int shipping_adress_suppy = 1091110473;
		public static final int shop_for_me = 1091110474;
		public static final int shop_share_str = 1091110475;
		public static final int sign_guarantee = 1091110476;
		public static final int signed_credit_level = 1091110477;
		public static final int signed_introduce_1 = 1091110478;
		public static final int signed_introduce_2 = 1091110479;
		public static final int signed_introduce_3 = 1091110480;
		public static final int signed_introduce_4 = 1091110481;
		public static final int signed_introduce_5 = 1091110482;
		public static final int signed_supplier = 1091110483;
		public static final int sms_captcha_digits = 1091110484;
		public static final int sms_keyword = 1091110485;
		public static final int sms_prefix = 1091110486;
		public static final int source = 1091110487;
		public static final int special_intro = 1091110488;
		public static final int special_sale_purchase = 1091110489;
		public static final int special_upload_a = 1091110490;
		public static final int special_upload_b = 1091110491;
		public static final int special_upload_c = 1091110492;
		public static final int special_upload_tips = 1091110493;
		public static final int special_words_limit = 1091110494;
		public static final int stall_in_act_title = 1091110495;
		public static final int stall_in_succ = 1091110496;
		public static final int stall_position = 1091110497;
		public static final int start_update = 1091110498;
		public static final int statisticsa_ctivity_def_get = 1091110499;
		public static final int string_confirm_continue = 1091110500;
		public static final int submit_fail_retry = 1091110501;
		public static final int submit_payment = 1091110502;
		public static final int submit_payment_again = 1091110503;
		public static final int suppling_purouct = 1091110504;
		public static final int suppliy_name = 1091110505;
		public static final int supply = 1091110506;
		public static final int supply_commodity_ever = 1091110507;
		public static final int supply_commodity_now = 1091110508;
		public static final int supply_cycle = 1091110509;
		public static final int supply_detail_activityV5_additional = 1091110510;
		public static final int supply_detail_activityV5_distance = 1091110511;
		public static final int supply_detail_activityV5_supply_id = 1091110512;
		public static final int supply_detail_activityV5_title = 1091110513;
		public static final int supply_detail_activityV5_tv_order_count = 1091110514;
		public static final int supply_detail_fragmentV5_property = 1091110515;
		public static final int supply_detail_fragmentV5_property_empty = 1091110516;
		public static final int supply_detail_fragmentV5_time = 1091110517;
		public static final int supply_detail_video_error = 1091110518;
		public static final int supply_edit_price_hint = 1091110519;
		public static final int supply_edit_property = 1091110520;
		public static final int supply_hall = 1091110521;
		public static final int supply_list_activityV5_list_empty = 1091110522;
		public static final int supply_list_fragmentV5_list_empty = 1091110523;
		public static final int supply_order_create_title = 1091110524;
		public static final int supply_order_not_exit = 1091110525;
		public static final int supply_other_product_please_add = 1091110526;
		public static final int supply_price_refresh = 1091110527;
		public static final int supply_price_type_1 = 1091110528;
		public static final int supply_price_type_2 = 1091110529;
		public static final int supply_product_detail = 1091110530;
		public static final int supply_quantity = 1091110531;
		public static final int supply_sale_type_1 = 1091110532;
		public static final int supply_sale_type_2 = 1091110533;
		public static final int supply_search_hint = 1091110534;
		public static final int supply_statistics_title = 1091110535;
		public static final int supply_time_out_hint = 1091110536;
		public static final int tap_to_concern = 1091110537;
		public static final int text_purchaser_a = 1091110538;
		public static final int text_purchaser_b = 1091110539;
		public static final int time_left = 1091110540;
		public static final int time_over = 1091110541;
		public static final int ting_yun_key = 1091110542;
		public static final int title_activity_select_behavior = 1091110543;
		public static final int title_activity_shop = 1091110544;
		public static final int title_activity_supply = 1091110545;
		public static final int title_publish_purchase = 1091110546;
		public static final int to_apeal = 1091110547;
		public static final int to_order_list = 1091110548;
		public static final int to_provision_status = 1091110549;
		public static final int to_publish_provision = 1091110550;
		public static final int to_see_bank = 1091110551;
		public static final int to_see_more_provision_client = 1091110552;
		public static final int to_up_photo = 1091110553;
		public static final int to_verify = 1091110554;
		public static final int to_verify_a = 1091110555;
		public static final int today_comment_title = 1091110556;
		public static final int too_short_time_clicking = 1091110557;
		public static final int total_price = 1091110558;
		public static final int total_price_title = 1091110559;
		public static final int try_hard_loading = 1091110560;
		public static final int tv_advertisement_amount_to_top = 1091110561;
		public static final int tv_advertisement_sale_market = 1091110562;
		public static final int tv_confirm_buyer_order = 1091110563;
		public static final int tv_no_my_order = 1091110564;
		public static final int tv_supply_id = 1091110565;
		public static final int tv_total_money_title = 1091110566;
		public static final int umeng_common_icon = 1091110567;
		public static final int umeng_example_fb_home_btn_simple = 1091110568;
		public static final int umeng_example_home_btn_ad = 1091110569;
		public static final int umeng_example_home_btn_analytics = 1091110570;
		public static final int umeng_example_home_btn_fb = 1091110571;
		public static final int umeng_example_home_btn_plus = 1091110572;
		public static final int umeng_example_home_btn_tools = 1091110573;
		public static final int umeng_example_home_btn_update = 1091110574;
		public static final int umeng_example_home_btn_xp = 1091110575;
		public static final int umeng_example_home_btn_xp_ufp = 1091110576;
		public static final int umeng_example_home_hint_wait = 1091110577;
		public static final int umeng_example_xp_home_btn_banner = 1091110578;
		public static final int umeng_example_xp_home_btn_banner_ufp = 1091110579;
		public static final int umeng_example_xp_home_btn_container = 1091110580;
		public static final int umeng_example_xp_home_btn_container_header = 1091110581;
		public static final int umeng_example_xp_home_btn_custom = 1091110582;
		public static final int umeng_example_xp_home_btn_handler = 1091110583;
		public static final int umeng_example_xp_home_btn_handler_ufp = 1091110584;
		public static final int umeng_example_xp_home_btn_push_header = 1091110585;
		public static final int umeng_example_xp_home_btn_tab = 1091110586;
		public static final int umeng_example_xp_home_btn_textlink = 1091110587;
		public static final int umeng_example_xp_home_btn_wap = 1091110588;
		public static final int umeng_example_xp_home_btn_wap_ufp = 1091110589;
		public static final int umeng_example_xp_home_handler_icons = 1091110590;
		public static final int umeng_fb_reply_content_default = 1091110591;
		public static final int unable_into_shop = 1091110592;
		public static final int unit_price_a = 1091110593;
		public static final int unit_select_title = 1091110594;
		public static final int up_pic = 1091110595;
		public static final int up_pic_ing = 1091110596;
		public static final int update_download = 1091110597;
		public static final int update_tips = 1091110598;
		public static final int updating_date_retry_latter = 1091110599;
		public static final int upload_img_or_video = 1091110600;
		public static final int upload_img_or_video_max_format = 1091110601;
		public static final int upload_license = 1091110602;
		public static final int upload_proved_image = 1091110603;
		public static final int user_credits = 1091110604;
		public static final int user_identity = 1091110605;
		public static final int user_login_days_credits = 1091110606;
		public static final int user_name = 1091110607;
		public static final int user_payment_intro = 1091110608;
		public static final int user_phone = 1091110609;
		public static final int valid_input_words_limit = 1091110610;
		public static final int valid_input_words_limit_phone = 1091110611;
		public static final int verify_failure_captcha_wrong = 1091110612;
		public static final int verify_ing_text = 1091110613;
		public static final int verify_intro = 1091110614;
		public static final int verify_now = 1091110615;
		public static final int verify_real_name_before_selecting_refund_bank = 1091110616;
		public static final int verify_sms = 1091110617;
		public static final int verify_success = 1091110618;
		public static final int video_caching = 1091110619;
		public static final int video_download_failed = 1091110620;
		public static final int video_file_deleted = 1091110621;
		public static final int video_file_not_existing = 1091110622;
		public static final int video_loading_failed = 1091110623;
		public static final int video_playing_failed = 1091110624;
		public static final int view_full_provision_info = 1091110625;
		public static final int weixin_client_not_installed = 1091110626;
		public static final int whether_resent = 1091110627;
		public static final int whether_resent_audio = 1091110628;
		public static final int write_desc_and_get_personalized_service = 1091110629;
		public static final int write_product = 1091110630;
		public static final int write_user_info = 1091110631;
		public static final int yi_search = 1091110632;
		public static final int ymt_desc = 1091110633;
		public static final int ymt_payment_intro = 1091110634;
		public static final int ymt_service = 1091110635;
		public static final int you_donot_modify = 1091110636;
		public static final int your_purchase_is_in_progress = 1091110637;
		public static final int yuyin_captcha = 1091110638;
	}
	public static final class layout {
		public static final int app_header_search_with_back = 1090715648;
		public static final int app_header_search_with_back_and_right_menu = 1090715649;
		public static final int app_header_with_back = 1090715650;
		public static final int app_header_with_back_and_right_button = 1090715651;
		public static final int app_header_with_back_and_right_image = 1090715652;
		public static final int app_header_with_back_and_right_menu = 1090715653;
		public static final int item_menu = 1090715654;
		public static final int list_item_select_contacts = 1090715655;
		public static final int list_view = 1090715656;
		public static final int pull_to_refresh_header_view = 1090715657;
		public static final int view_client_no_data = 1090715658;
		public static final int view_empty_list_data = 1090715659;
		public static final int view_four_button = 1090715660;
		public static final int view_load_more = 1090715661;
		public static final int view_my_home_no_data = 1090715662;
		public static final int view_page_divier = 1090715663;
		public static final int view_panel_handle = 1090715664;
		public static final int view_pop_menu = 1090715665;
		public static final int view_progress_indeterminate_app = 1090715666;
		public static final int view_property = 1090715667;
		public static final int view_search_header = 1090715668;
		public static final int view_select_tag_checkbox = 1090715669;
		public static final int view_seller_customer_info = 1090715670;
		public static final int view_space_line = 1090715671;
		public static final int view_space_line_vertical = 1090715672;
		public static final int view_three_button = 1090715673;
		public static final int view_title_bar = 1090715674;
		public static final int view_vertical_line = 1090715675;
		public static final int view_ymt_common_title_tips = 1090715676;
		public static final int view_ymt_common_title_tips_real_content = 1090715677;
	}
	public static final class integer {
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
		public static final int btn_no_data = 839319568;
		public static final int btn_no_data_2 = 839319569;
		public static final int button = 839319570;
		public static final int category_view_item_aquatic_product_id  = 839319571;
		public static final int category_view_item_flower_id           = 839319572;
		public static final int category_view_item_fruit_id            = 839319573;
		public static final int category_view_item_green_plant_id      = 839319574;
		public static final int category_view_item_meat_egg_id         = 839319575;
		public static final int category_view_item_medicine_id         = 839319576;
		public static final int category_view_item_more_id             = 839319577;
		public static final int category_view_item_mushroom_id         = 839319578;
		public static final int category_view_item_nut_id              = 839319579;
		public static final int category_view_item_oil_grain_id        = 839319580;
		public static final int category_view_item_others_id           = 839319581;
		public static final int category_view_item_special_breed_id    = 839319582;
		public static final int category_view_item_vegetable_id        = 839319583;
		public static final int choice = 839319584;
		public static final int dismiss = 839319585;
		public static final int fl_four_button_btn1 = 839319586;
		public static final int fl_four_button_btn2 = 839319587;
		public static final int fl_four_button_btn3 = 839319588;
		public static final int fl_four_button_btn4 = 839319589;
		public static final int fl_panel_content = 839319590;
		public static final int fl_select_go_search = 839319591;
		public static final int fl_three_button_1 = 839319592;
		public static final int fl_three_button_2 = 839319593;
		public static final int fl_three_button_3 = 839319594;
		public static final int gv_imageviews = 839319595;
		public static final int height = 839319596;
		public static final int highlight = 839319597;
		public static final int horizontal = 839319598;
		public static final int image = 839319599;
		public static final int image_tag = 1090978019;
		public static final int iv_avatar = 839319600;
		public static final int iv_bottom_border = 839319601;
		public static final int iv_checked = 839319602;
		public static final int iv_close = 839319603;
		public static final int iv_custormer_arrow = 839319604;
		public static final int iv_dial = 839319605;
		public static final int iv_icon = 839319606;
		public static final int iv_level_1 = 839319607;
		public static final int iv_level_2 = 839319608;
		public static final int iv_level_3 = 839319609;
		public static final int iv_level_4 = 839319610;
		public static final int iv_level_5 = 839319611;
		public static final int iv_msg = 839319612;
		public static final int iv_title_bar_menu = 839319613;
		public static final int iv_top_border = 839319614;
		public static final int left = 839319615;
		public static final int ll_menu_list = 839319616;
		public static final int ll_panel_handle = 839319617;
		public static final int ll_user_info = 839319618;
		public static final int lv_location_filter_city = 839319619;
		public static final int lv_location_filter_county = 839319620;
		public static final int lv_location_filter_province = 839319621;
		public static final int menu = 839319622;
		public static final int mode_1 = 839319623;
		public static final int mode_2 = 839319624;
		public static final int none = 839319625;
		public static final int normal = 839319626;
		public static final int p_location_filter_drawer = 839319627;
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
		public static final int rel_customer_info = 839319638;
		public static final int rel_user_tag = 839319639;
		public static final int reveal = 839319640;
		public static final int right = 839319641;
		public static final int rv_list = 839319642;
		public static final int supply = 839319643;
		public static final int tag_1 = 839319644;
		public static final int tag_2 = 839319645;
		public static final int tag_3 = 839319646;
		public static final int tb_common_titlebar = 839319647;
		public static final int top = 839319648;
		public static final int tv_1_name = 839319649;
		public static final int tv_1_values = 839319650;
		public static final int tv_2_name = 839319651;
		public static final int tv_2_values = 839319652;
		public static final int tv_action_right = 839319653;
		public static final int tv_comment_count = 839319654;
		public static final int tv_common_product_title = 839319655;
		public static final int tv_company = 839319656;
		public static final int tv_content = 839319657;
		public static final int tv_customer = 839319658;
		public static final int tv_customer_age = 839319659;
		public static final int tv_customer_type = 839319660;
		public static final int tv_hint = 839319661;
		public static final int tv_msg = 839319662;
		public static final int tv_name = 839319663;
		public static final int tv_no_data = 839319664;
		public static final int tv_no_data_1 = 839319665;
		public static final int tv_rating_count = 839319666;
		public static final int tv_title_bar_action = 839319667;
		public static final int tv_title_bar_back = 839319668;
		public static final int ucv_read_circle = 839319669;
		public static final int vertical = 839319670;
		public static final int view_space_line = 839319671;
		public static final int view_suppliy_type = 839319672;
		public static final int view_ymt_common_title_tips = 839319673;
		public static final int vs_content = 839319674;
		public static final int width = 839319675;
	}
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
		public static final int px_1165 = 0x41050100;
		public static final int px_1166 = 0x41050101;
		public static final int px_1167 = 0x41050102;
		public static final int px_1168 = 0x41050103;
		public static final int px_1169 = 0x41050104;
		public static final int px_117 = 0x41050105;
		public static final int px_1170 = 0x41050106;
		public static final int px_1171 = 0x41050107;
		public static final int px_1172 = 0x41050108;
		public static final int px_1173 = 0x41050109;
		public static final int px_1174 = 0x4105010a;
		public static final int px_1175 = 0x4105010b;
		public static final int px_1176 = 0x4105010c;
		public static final int px_1177 = 0x4105010d;
		public static final int px_1178 = 0x4105010e;
		public static final int px_1179 = 0x4105010f;
		public static final int px_118 = 0x41050110;
		public static final int px_1180 = 0x41050111;
		public static final int px_1181 = 0x41050112;
		public static final int px_1182 = 0x41050113;
		public static final int px_1183 = 0x41050114;
		public static final int px_1184 = 0x41050115;
		public static final int px_1185 = 0x41050116;
		public static final int px_1186 = 0x41050117;
		public static final int px_1187 = 0x41050118;
		public static final int px_1188 = 0x41050119;
		public static final int px_1189 = 0x4105011a;
		public static final int px_119 = 0x4105011b;
		public static final int px_1190 = 0x4105011c;
		public static final int px_1191 = 0x4105011d;
		public static final int px_1192 = 0x4105011e;
		public static final int px_1193 = 0x4105011f;
		public static final int px_1194 = 0x41050120;
		public static final int px_1195 = 0x41050121;
		public static final int px_1196 = 0x41050122;
		public static final int px_1197 = 0x41050123;
		public static final int px_1198 = 0x41050124;
		public static final int px_1199 = 0x41050125;
		public static final int px_12 = 0x41050126;
		public static final int px_120 = 0x41050127;
		public static final int px_1200 = 0x41050128;
		public static final int px_1201 = 0x41050129;
		public static final int px_1202 = 0x4105012a;
		public static final int px_1203 = 0x4105012b;
		public static final int px_1204 = 0x4105012c;
		public static final int px_1205 = 0x4105012d;
		public static final int px_1206 = 0x4105012e;
		public static final int px_1207 = 0x4105012f;
		public static final int px_1208 = 0x41050130;
		public static final int px_1209 = 0x41050131;
		public static final int px_121 = 0x41050132;
		public static final int px_1210 = 0x41050133;
		public static final int px_1211 = 0x41050134;
		public static final int px_1212 = 0x41050135;
		public static final int px_1213 = 0x41050136;
		public static final int px_1214 = 0x41050137;
		public static final int px_1215 = 0x41050138;
		public static final int px_1216 = 0x41050139;
		public static final int px_1217 = 0x4105013a;
		public static final int px_1218 = 0x4105013b;
		public static final int px_1219 = 0x4105013c;
		public static final int px_122 = 0x4105013d;
		public static final int px_1220 = 0x4105013e;
		public static final int px_1221 = 0x4105013f;
		public static final int px_1222 = 0x41050140;
		public static final int px_1223 = 0x41050141;
		public static final int px_1224 = 0x41050142;
		public static final int px_1225 = 0x41050143;
		public static final int px_1226 = 0x41050144;
		public static final int px_1227 = 0x41050145;
		public static final int px_1228 = 0x41050146;
		public static final int px_1229 = 0x41050147;
		public static final int px_123 = 0x41050148;
		public static final int px_1230 = 0x41050149;
		public static final int px_1231 = 0x4105014a;
		public static final int px_1232 = 0x4105014b;
		public static final int px_1233 = 0x4105014c;
		public static final int px_1234 = 0x4105014d;
		public static final int px_1235 = 0x4105014e;
		public static final int px_1236 = 0x4105014f;
		public static final int px_1237 = 0x41050150;
		public static final int px_1238 = 0x41050151;
		public static final int px_1239 = 0x41050152;
		public static final int px_124 = 0x41050153;
		public static final int px_1240 = 0x41050154;
		public static final int px_1241 = 0x41050155;
		public static final int px_1242 = 0x41050156;
		public static final int px_1243 = 0x41050157;
		public static final int px_1244 = 0x41050158;
		public static final int px_1245 = 0x41050159;
		public static final int px_1246 = 0x4105015a;
		public static final int px_1247 = 0x4105015b;
		public static final int px_1248 = 0x4105015c;
		public static final int px_1249 = 0x4105015d;
		public static final int px_125 = 0x4105015e;
		public static final int px_1250 = 0x4105015f;
		public static final int px_1251 = 0x41050160;
		public static final int px_1252 = 0x41050161;
		public static final int px_1253 = 0x41050162;
		public static final int px_1254 = 0x41050163;
		public static final int px_1255 = 0x41050164;
		public static final int px_1256 = 0x41050165;
		public static final int px_1257 = 0x41050166;
		public static final int px_1258 = 0x41050167;
		public static final int px_1259 = 0x41050168;
		public static final int px_126 = 0x41050169;
		public static final int px_1260 = 0x4105016a;
		public static final int px_1261 = 0x4105016b;
		public static final int px_1262 = 0x4105016c;
		public static final int px_1263 = 0x4105016d;
		public static final int px_1264 = 0x4105016e;
		public static final int px_1265 = 0x4105016f;
		public static final int px_1266 = 0x41050170;
		public static final int px_1267 = 0x41050171;
		public static final int px_1268 = 0x41050172;
		public static final int px_1269 = 0x41050173;
		public static final int px_127 = 0x41050174;
		public static final int px_1270 = 0x41050175;
		public static final int px_1271 = 0x41050176;
		public static final int px_1272 = 0x41050177;
		public static final int px_1273 = 0x41050178;
		public static final int px_1274 = 0x41050179;
		public static final int px_1275 = 0x4105017a;
		public static final int px_1276 = 0x4105017b;
		public static final int px_1277 = 0x4105017c;
		public static final int px_1278 = 0x4105017d;
		public static final int px_1279 = 0x4105017e;
		public static final int px_128 = 0x4105017f;
		public static final int px_1280 = 0x41050180;
		public static final int px_129 = 0x41050181;
		public static final int px_13 = 0x41050182;
		public static final int px_130 = 0x41050183;
		public static final int px_131 = 0x41050184;
		public static final int px_132 = 0x41050185;
		public static final int px_133 = 0x41050186;
		public static final int px_134 = 0x41050187;
		public static final int px_135 = 0x41050188;
		public static final int px_136 = 0x41050189;
		public static final int px_137 = 0x4105018a;
		public static final int px_138 = 0x4105018b;
		public static final int px_139 = 0x4105018c;
		public static final int px_14 = 0x4105018d;
		public static final int px_140 = 0x4105018e;
		public static final int px_141 = 0x4105018f;
		public static final int px_142 = 0x41050190;
		public static final int px_143 = 0x41050191;
		public static final int px_144 = 0x41050192;
		public static final int px_145 = 0x41050193;
		public static final int px_146 = 0x41050194;
		public static final int px_147 = 0x41050195;
		public static final int px_148 = 0x41050196;
		public static final int px_149 = 0x41050197;
		public static final int px_15 = 0x41050198;
		public static final int px_150 = 0x41050199;
		public static final int px_151 = 0x4105019a;
		public static final int px_152 = 0x4105019b;
		public static final int px_153 = 0x4105019c;
		public static final int px_154 = 0x4105019d;
		public static final int px_155 = 0x4105019e;
		public static final int px_156 = 0x4105019f;
		public static final int px_157 = 0x410501a0;
		public static final int px_158 = 0x410501a1;
		public static final int px_159 = 0x410501a2;
		public static final int px_16 = 0x410501a3;
		public static final int px_160 = 0x410501a4;
		public static final int px_161 = 0x410501a5;
		public static final int px_162 = 0x410501a6;
		public static final int px_163 = 0x410501a7;
		public static final int px_164 = 0x410501a8;
		public static final int px_165 = 0x410501a9;
		public static final int px_166 = 0x410501aa;
		public static final int px_167 = 0x410501ab;
		public static final int px_168 = 0x410501ac;
		public static final int px_169 = 0x410501ad;
		public static final int px_17 = 0x410501ae;
		public static final int px_170 = 0x410501af;
		public static final int px_171 = 0x410501b0;
		public static final int px_172 = 0x410501b1;
		public static final int px_173 = 0x410501b2;
		public static final int px_174 = 0x410501b3;
		public static final int px_175 = 0x410501b4;
		public static final int px_176 = 0x410501b5;
		public static final int px_177 = 0x410501b6;
		public static final int px_178 = 0x410501b7;
		public static final int px_179 = 0x410501b8;
		public static final int px_18 = 0x410501b9;
		public static final int px_180 = 0x410501ba;
		public static final int px_181 = 0x410501bb;
		public static final int px_182 = 0x410501bc;
		public static final int px_183 = 0x410501bd;
		public static final int px_184 = 0x410501be;
		public static final int px_185 = 0x410501bf;
		public static final int px_186 = 0x410501c0;
		public static final int px_187 = 0x410501c1;
		public static final int px_188 = 0x410501c2;
		public static final int px_189 = 0x410501c3;
		public static final int px_19 = 0x410501c4;
		public static final int px_190 = 0x410501c5;
		public static final int px_191 = 0x410501c6;
		public static final int px_192 = 0x410501c7;
		public static final int px_193 = 0x410501c8;
		public static final int px_194 = 0x410501c9;
		public static final int px_195 = 0x410501ca;
		public static final int px_196 = 0x410501cb;
		public static final int px_197 = 0x410501cc;
		public static final int px_198 = 0x410501cd;
		public static final int px_199 = 0x410501ce;
		public static final int px_2 = 0x410501cf;
		public static final int px_20 = 0x410501d0;
		public static final int px_200 = 0x410501d1;
		public static final int px_201 = 0x410501d2;
		public static final int px_202 = 0x410501d3;
		public static final int px_203 = 0x410501d4;
		public static final int px_204 = 0x410501d5;
		public static final int px_205 = 0x410501d6;
		public static final int px_206 = 0x410501d7;
		public static final int px_207 = 0x410501d8;
		public static final int px_208 = 0x410501d9;
		public static final int px_209 = 0x410501da;
		public static final int px_21 = 0x410501db;
		public static final int px_210 = 0x410501dc;
		public static final int px_211 = 0x410501dd;
		public static final int px_212 = 0x410501de;
		public static final int px_213 = 0x410501df;
		public static final int px_214 = 0x410501e0;
		public static final int px_215 = 0x410501e1;
		public static final int px_216 = 0x410501e2;
		public static final int px_217 = 0x410501e3;
		public static final int px_218 = 0x410501e4;
		public static final int px_219 = 0x410501e5;
		public static final int px_22 = 0x410501e6;
		public static final int px_220 = 0x410501e7;
		public static final int px_221 = 0x410501e8;
		public static final int px_222 = 0x410501e9;
		public static final int px_223 = 0x410501ea;
		public static final int px_224 = 0x410501eb;
		public static final int px_225 = 0x410501ec;
		public static final int px_226 = 0x410501ed;
		public static final int px_227 = 0x410501ee;
		public static final int px_228 = 0x410501ef;
		public static final int px_229 = 0x410501f0;
		public static final int px_23 = 0x410501f1;
		public static final int px_230 = 0x410501f2;
		public static final int px_231 = 0x410501f3;
		public static final int px_232 = 0x410501f4;
		public static final int px_233 = 0x410501f5;
		public static final int px_234 = 0x410501f6;
		public static final int px_235 = 0x410501f7;
		public static final int px_236 = 0x410501f8;
		public static final int px_237 = 0x410501f9;
		public static final int px_238 = 0x410501fa;
		public static final int px_239 = 0x410501fb;
		public static final int px_24 = 0x410501fc;
		public static final int px_240 = 0x410501fd;
		public static final int px_241 = 0x410501fe;
		public static final int px_242 = 0x410501ff;
		public static final int px_243 = 0x41050200;
		public static final int px_244 = 0x41050201;
		public static final int px_245 = 0x41050202;
		public static final int px_246 = 0x41050203;
		public static final int px_247 = 0x41050204;
		public static final int px_248 = 0x41050205;
		public static final int px_249 = 0x41050206;
		public static final int px_25 = 0x41050207;
		public static final int px_250 = 0x41050208;
		public static final int px_251 = 0x41050209;
		public static final int px_252 = 0x4105020a;
		public static final int px_253 = 0x4105020b;
		public static final int px_254 = 0x4105020c;
		public static final int px_255 = 0x4105020d;
		public static final int px_256 = 0x4105020e;
		public static final int px_257 = 0x4105020f;
		public static final int px_258 = 0x41050210;
		public static final int px_259 = 0x41050211;
		public static final int px_26 = 0x41050212;
		public static final int px_260 = 0x41050213;
		public static final int px_261 = 0x41050214;
		public static final int px_262 = 0x41050215;
		public static final int px_263 = 0x41050216;
		public static final int px_264 = 0x41050217;
		public static final int px_265 = 0x41050218;
		public static final int px_266 = 0x41050219;
		public static final int px_267 = 0x4105021a;
		public static final int px_268 = 0x4105021b;
		public static final int px_269 = 0x4105021c;
		public static final int px_27 = 0x4105021d;
		public static final int px_270 = 0x4105021e;
		public static final int px_271 = 0x4105021f;
		public static final int px_272 = 0x41050220;
		public static final int px_273 = 0x41050221;
		public static final int px_274 = 0x41050222;
		public static final int px_275 = 0x41050223;
		public static final int px_276 = 0x41050224;
		public static final int px_277 = 0x41050225;
		public static final int px_278 = 0x41050226;
		public static final int px_279 = 0x41050227;
		public static final int px_28 = 0x41050228;
		public static final int px_280 = 0x41050229;
		public static final int px_281 = 0x4105022a;
		public static final int px_282 = 0x4105022b;
		public static final int px_283 = 0x4105022c;
		public static final int px_284 = 0x4105022d;
		public static final int px_285 = 0x4105022e;
		public static final int px_286 = 0x4105022f;
		public static final int px_287 = 0x41050230;
		public static final int px_288 = 0x41050231;
		public static final int px_289 = 0x41050232;
		public static final int px_29 = 0x41050233;
		public static final int px_290 = 0x41050234;
		public static final int px_291 = 0x41050235;
		public static final int px_292 = 0x41050236;
		public static final int px_293 = 0x41050237;
		public static final int px_294 = 0x41050238;
		public static final int px_295 = 0x41050239;
		public static final int px_296 = 0x4105023a;
		public static final int px_297 = 0x4105023b;
		public static final int px_298 = 0x4105023c;
		public static final int px_299 = 0x4105023d;
		public static final int px_3 = 0x4105023e;
		public static final int px_30 = 0x4105023f;
		public static final int px_300 = 0x41050240;
		public static final int px_301 = 0x41050241;
		public static final int px_302 = 0x41050242;
		public static final int px_303 = 0x41050243;
		public static final int px_304 = 0x41050244;
		public static final int px_305 = 0x41050245;
		public static final int px_306 = 0x41050246;
		public static final int px_307 = 0x41050247;
		public static final int px_308 = 0x41050248;
		public static final int px_309 = 0x41050249;
		public static final int px_31 = 0x4105024a;
		public static final int px_310 = 0x4105024b;
		public static final int px_311 = 0x4105024c;
		public static final int px_312 = 0x4105024d;
		public static final int px_313 = 0x4105024e;
		public static final int px_314 = 0x4105024f;
		public static final int px_315 = 0x41050250;
		public static final int px_316 = 0x41050251;
		public static final int px_317 = 0x41050252;
		public static final int px_318 = 0x41050253;
		public static final int px_319 = 0x41050254;
		public static final int px_32 = 0x41050255;
		public static final int px_320 = 0x41050256;
		public static final int px_321 = 0x41050257;
		public static final int px_322 = 0x41050258;
		public static final int px_323 = 0x41050259;
		public static final int px_324 = 0x4105025a;
		public static final int px_325 = 0x4105025b;
		public static final int px_326 = 0x4105025c;
		public static final int px_327 = 0x4105025d;
		public static final int px_328 = 0x4105025e;
		public static final int px_329 = 0x4105025f;
		public static final int px_33 = 0x41050260;
		public static final int px_330 = 0x41050261;
		public static final int px_331 = 0x41050262;
		public static final int px_332 = 0x41050263;
		public static final int px_333 = 0x41050264;
		public static final int px_334 = 0x41050265;
		public static final int px_335 = 0x41050266;
		public static final int px_336 = 0x41050267;
		public static final int px_337 = 0x41050268;
		public static final int px_338 = 0x41050269;
		public static final int px_339 = 0x4105026a;
		public static final int px_34 = 0x4105026b;
		public static final int px_340 = 0x4105026c;
		public static final int px_341 = 0x4105026d;
		public static final int px_342 = 0x4105026e;
		public static final int px_343 = 0x4105026f;
		public static final int px_344 = 0x41050270;
		public static final int px_345 = 0x41050271;
		public static final int px_346 = 0x41050272;
		public static final int px_347 = 0x41050273;
		public static final int px_348 = 0x41050274;
		public static final int px_349 = 0x41050275;
		public static final int px_35 = 0x41050276;
		public static final int px_350 = 0x41050277;
		public static final int px_351 = 0x41050278;
		public static final int px_352 = 0x41050279;
		public static final int px_353 = 0x4105027a;
		public static final int px_354 = 0x4105027b;
		public static final int px_355 = 0x4105027c;
		public static final int px_356 = 0x4105027d;
		public static final int px_357 = 0x4105027e;
		public static final int px_358 = 0x4105027f;
		public static final int px_359 = 0x41050280;
		public static final int px_36 = 0x41050281;
		public static final int px_360 = 0x41050282;
		public static final int px_361 = 0x41050283;
		public static final int px_362 = 0x41050284;
		public static final int px_363 = 0x41050285;
		public static final int px_364 = 0x41050286;
		public static final int px_365 = 0x41050287;
		public static final int px_366 = 0x41050288;
		public static final int px_367 = 0x41050289;
		public static final int px_368 = 0x4105028a;
		public static final int px_369 = 0x4105028b;
		public static final int px_37 = 0x4105028c;
		public static final int px_370 = 0x4105028d;
		public static final int px_371 = 0x4105028e;
		public static final int px_372 = 0x4105028f;
		public static final int px_373 = 0x41050290;
		public static final int px_374 = 0x41050291;
		public static final int px_375 = 0x41050292;
		public static final int px_376 = 0x41050293;
		public static final int px_377 = 0x41050294;
		public static final int px_378 = 0x41050295;
		public static final int px_379 = 0x41050296;
		public static final int px_38 = 0x41050297;
		public static final int px_380 = 0x41050298;
		public static final int px_381 = 0x41050299;
		public static final int px_382 = 0x4105029a;
		public static final int px_383 = 0x4105029b;
		public static final int px_384 = 0x4105029c;
		public static final int px_385 = 0x4105029d;
		public static final int px_386 = 0x4105029e;
		public static final int px_387 = 0x4105029f;
		public static final int px_388 = 0x410502a0;
		public static final int px_389 = 0x410502a1;
		public static final int px_39 = 0x410502a2;
		public static final int px_390 = 0x410502a3;
		public static final int px_391 = 0x410502a4;
		public static final int px_392 = 0x410502a5;
		public static final int px_393 = 0x410502a6;
		public static final int px_394 = 0x410502a7;
		public static final int px_395 = 0x410502a8;
		public static final int px_396 = 0x410502a9;
		public static final int px_397 = 0x410502aa;
		public static final int px_398 = 0x410502ab;
		public static final int px_399 = 0x410502ac;
		public static final int px_4 = 0x410502ad;
		public static final int px_40 = 0x410502ae;
		public static final int px_400 = 0x410502af;
		public static final int px_401 = 0x410502b0;
		public static final int px_402 = 0x410502b1;
		public static final int px_403 = 0x410502b2;
		public static final int px_404 = 0x410502b3;
		public static final int px_405 = 0x410502b4;
		public static final int px_406 = 0x410502b5;
		public static final int px_407 = 0x410502b6;
		public static final int px_408 = 0x410502b7;
		public static final int px_409 = 0x410502b8;
		public static final int px_41 = 0x410502b9;
		public static final int px_410 = 0x410502ba;
		public static final int px_411 = 0x410502bb;
		public static final int px_412 = 0x410502bc;
		public static final int px_413 = 0x410502bd;
		public static final int px_414 = 0x410502be;
		public static final int px_415 = 0x410502bf;
		public static final int px_416 = 0x410502c0;
		public static final int px_417 = 0x410502c1;
		public static final int px_418 = 0x410502c2;
		public static final int px_419 = 0x410502c3;
		public static final int px_42 = 0x410502c4;
		public static final int px_420 = 0x410502c5;
		public static final int px_421 = 0x410502c6;
		public static final int px_422 = 0x410502c7;
		public static final int px_423 = 0x410502c8;
		public static final int px_424 = 0x410502c9;
		public static final int px_425 = 0x410502ca;
		public static final int px_426 = 0x410502cb;
		public static final int px_427 = 0x410502cc;
		public static final int px_428 = 0x410502cd;
		public static final int px_429 = 0x410502ce;
		public static final int px_43 = 0x410502cf;
		public static final int px_430 = 0x410502d0;
		public static final int px_431 = 0x410502d1;
		public static final int px_432 = 0x410502d2;
		public static final int px_433 = 0x410502d3;
		public static final int px_434 = 0x410502d4;
		public static final int px_435 = 0x410502d5;
		public static final int px_436 = 0x410502d6;
		public static final int px_437 = 0x410502d7;
		public static final int px_438 = 0x410502d8;
		public static final int px_439 = 0x410502d9;
		public static final int px_44 = 0x410502da;
		public static final int px_440 = 0x410502db;
		public static final int px_441 = 0x410502dc;
		public static final int px_442 = 0x410502dd;
		public static final int px_443 = 0x410502de;
		public static final int px_444 = 0x410502df;
		public static final int px_445 = 0x410502e0;
		public static final int px_446 = 0x410502e1;
		public static final int px_447 = 0x410502e2;
		public static final int px_448 = 0x410502e3;
		public static final int px_449 = 0x410502e4;
		public static final int px_45 = 0x410502e5;
		public static final int px_450 = 0x410502e6;
		public static final int px_451 = 0x410502e7;
		public static final int px_452 = 0x410502e8;
		public static final int px_453 = 0x410502e9;
		public static final int px_454 = 0x410502ea;
		public static final int px_455 = 0x410502eb;
		public static final int px_456 = 0x410502ec;
		public static final int px_457 = 0x410502ed;
		public static final int px_458 = 0x410502ee;
		public static final int px_459 = 0x410502ef;
		public static final int px_46 = 0x410502f0;
		public static final int px_460 = 0x410502f1;
		public static final int px_461 = 0x410502f2;
		public static final int px_462 = 0x410502f3;
		public static final int px_463 = 0x410502f4;
		public static final int px_464 = 0x410502f5;
		public static final int px_465 = 0x410502f6;
		public static final int px_466 = 0x410502f7;
		public static final int px_467 = 0x410502f8;
		public static final int px_468 = 0x410502f9;
		public static final int px_469 = 0x410502fa;
		public static final int px_47 = 0x410502fb;
		public static final int px_470 = 0x410502fc;
		public static final int px_471 = 0x410502fd;
		public static final int px_472 = 0x410502fe;
		public static final int px_473 = 0x410502ff;
		public static final int px_5 = 1090847516;
		public static final int px_6 = 1090847627;
		public static final int px_7 = 1090847738;
		public static final int px_8 = 1090847849;
		public static final int px_9 = 1090847960;
		public static final int px_48 = 1090847494;
		public static final int px_49 = 1090847505;
		public static final int px_50 = 1090847517;
		public static final int px_51 = 1090847528;
		public static final int px_52 = 1090847539;
		public static final int px_53 = 1090847550;
		public static final int px_54 = 1090847561;
		public static final int px_55 = 1090847572;
		public static final int px_56 = 1090847583;
		public static final int px_57 = 1090847594;
		public static final int px_58 = 1090847605;
		public static final int px_59 = 1090847616;
		public static final int px_60 = 1090847628;
		public static final int px_61 = 1090847639;
		public static final int px_62 = 1090847650;
		public static final int px_63 = 1090847661;
		public static final int px_64 = 1090847672;
		public static final int px_65 = 1090847683;
		public static final int px_66 = 1090847694;
		public static final int px_67 = 1090847705;
		public static final int px_68 = 1090847716;
		public static final int px_69 = 1090847727;
		public static final int px_70 = 1090847739;
		public static final int px_71 = 1090847750;
		public static final int px_72 = 1090847761;
		public static final int px_73 = 1090847772;
		public static final int px_74 = 1090847783;
		public static final int px_75 = 1090847794;
		public static final int px_76 = 1090847805;
		public static final int px_77 = 1090847816;
		public static final int px_78 = 1090847827;
		public static final int px_79 = 1090847838;
		public static final int px_80 = 1090847850;
		public static final int px_81 = 1090847861;
		public static final int px_82 = 1090847872;
		public static final int px_83 = 1090847883;
		public static final int px_84 = 1090847894;
		public static final int px_85 = 1090847905;
		public static final int px_86 = 1090847916;
		public static final int px_87 = 1090847927;
		public static final int px_88 = 1090847938;
		public static final int px_89 = 1090847949;
		public static final int px_90 = 1090847961;
		public static final int px_91 = 1090847972;
		public static final int px_92 = 1090847983;
		public static final int px_93 = 1090847994;
		public static final int px_94 = 1090848005;
		public static final int px_474 = 1090847488;
		public static final int px_475 = 1090847489;
		public static final int px_476 = 1090847490;
		public static final int px_477 = 1090847491;
		public static final int px_478 = 1090847492;
		public static final int px_479 = 1090847493;
		public static final int px_480 = 1090847495;
		public static final int px_481 = 1090847496;
		public static final int px_482 = 1090847497;
		public static final int px_483 = 1090847498;
		public static final int px_484 = 1090847499;
		public static final int px_485 = 1090847500;
		public static final int px_486 = 1090847501;
		public static final int px_487 = 1090847502;
		public static final int px_488 = 1090847503;
		public static final int px_489 = 1090847504;
		public static final int px_490 = 1090847506;
		public static final int px_491 = 1090847507;
		public static final int px_492 = 1090847508;
		public static final int px_493 = 1090847509;
		public static final int px_494 = 1090847510;
		public static final int px_495 = 1090847511;
		public static final int px_496 = 1090847512;
		public static final int px_497 = 1090847513;
		public static final int px_498 = 1090847514;
		public static final int px_499 = 1090847515;
		public static final int px_500 = 1090847518;
		public static final int px_501 = 1090847519;
		public static final int px_502 = 1090847520;
		public static final int px_503 = 1090847521;
		public static final int px_504 = 1090847522;
		public static final int px_505 = 1090847523;
		public static final int px_506 = 1090847524;
		public static final int px_507 = 1090847525;
		public static final int px_508 = 1090847526;
		public static final int px_509 = 1090847527;
		public static final int px_510 = 1090847529;
		public static final int px_511 = 1090847530;
		public static final int px_512 = 1090847531;
		public static final int px_513 = 1090847532;
		public static final int px_514 = 1090847533;
		public static final int px_515 = 1090847534;
		public static final int px_516 = 1090847535;
		public static final int px_517 = 1090847536;
		public static final int px_518 = 1090847537;
		public static final int px_519 = 1090847538;
		public static final int px_520 = 1090847540;
		public static final int px_521 = 1090847541;
		public static final int px_522 = 1090847542;
		public static final int px_523 = 1090847543;
		public static final int px_524 = 1090847544;
		public static final int px_525 = 1090847545;
		public static final int px_526 = 1090847546;
		public static final int px_527 = 1090847547;
		public static final int px_528 = 1090847548;
		public static final int px_529 = 1090847549;
		public static final int px_530 = 1090847551;
		public static final int px_531 = 1090847552;
		public static final int px_532 = 1090847553;
		public static final int px_533 = 1090847554;
		public static final int px_534 = 1090847555;
		public static final int px_535 = 1090847556;
		public static final int px_536 = 1090847557;
		public static final int px_537 = 1090847558;
		public static final int px_538 = 1090847559;
		public static final int px_539 = 1090847560;
		public static final int px_540 = 1090847562;
		public static final int px_541 = 1090847563;
		public static final int px_542 = 1090847564;
		public static final int px_543 = 1090847565;
		public static final int px_544 = 1090847566;
		public static final int px_545 = 1090847567;
		public static final int px_546 = 1090847568;
		public static final int px_547 = 1090847569;
		public static final int px_548 = 1090847570;
		public static final int px_549 = 1090847571;
		public static final int px_550 = 1090847573;
		public static final int px_551 = 1090847574;
		public static final int px_552 = 1090847575;
		public static final int px_553 = 1090847576;
		public static final int px_554 = 1090847577;
		public static final int px_555 = 1090847578;
		public static final int px_556 = 1090847579;
		public static final int px_557 = 1090847580;
		public static final int px_558 = 1090847581;
		public static final int px_559 = 1090847582;
		public static final int px_560 = 1090847584;
		public static final int px_561 = 1090847585;
		public static final int px_562 = 1090847586;
		public static final int px_563 = 1090847587;
		public static final int px_564 = 1090847588;
		public static final int px_565 = 1090847589;
		public static final int px_566 = 1090847590;
		public static final int px_567 = 1090847591;
		public static final int px_568 = 1090847592;
		public static final int px_569 = 1090847593;
		public static final int px_570 = 1090847595;
		public static final int px_571 = 1090847596;
		public static final int px_572 = 1090847597;
		public static final int px_573 = 1090847598;
		public static final int px_574 = 1090847599;
		public static final int px_575 = 1090847600;
		public static final int px_576 = 1090847601;
		public static final int px_577 = 1090847602;
		public static final int px_578 = 1090847603;
		public static final int px_579 = 1090847604;
		public static final int px_580 = 1090847606;
		public static final int px_581 = 1090847607;
		public static final int px_582 = 1090847608;
		public static final int px_583 = 1090847609;
		public static final int px_584 = 1090847610;
		public static final int px_585 = 1090847611;
		public static final int px_586 = 1090847612;
		public static final int px_587 = 1090847613;
		public static final int px_588 = 1090847614;
		public static final int px_589 = 1090847615;
		public static final int px_590 = 1090847617;
		public static final int px_591 = 1090847618;
		public static final int px_592 = 1090847619;
		public static final int px_593 = 1090847620;
		public static final int px_594 = 1090847621;
		public static final int px_595 = 1090847622;
		public static final int px_596 = 1090847623;
		public static final int px_597 = 1090847624;
		public static final int px_598 = 1090847625;
		public static final int px_599 = 1090847626;
		public static final int px_600 = 1090847629;
		public static final int px_601 = 1090847630;
		public static final int px_602 = 1090847631;
		public static final int px_603 = 1090847632;
		public static final int px_604 = 1090847633;
		public static final int px_605 = 1090847634;
		public static final int px_606 = 1090847635;
		public static final int px_607 = 1090847636;
		public static final int px_608 = 1090847637;
		public static final int px_609 = 1090847638;
		public static final int px_610 = 1090847640;
		public static final int px_611 = 1090847641;
		public static final int px_612 = 1090847642;
		public static final int px_613 = 1090847643;
		public static final int px_614 = 1090847644;
		public static final int px_615 = 1090847645;
		public static final int px_616 = 1090847646;
		public static final int px_617 = 1090847647;
		public static final int px_618 = 1090847648;
		public static final int px_619 = 1090847649;
		public static final int px_620 = 1090847651;
		public static final int px_621 = 1090847652;
		public static final int px_622 = 1090847653;
		public static final int px_623 = 1090847654;
		public static final int px_624 = 1090847655;
		public static final int px_625 = 1090847656;
		public static final int px_626 = 1090847657;
		public static final int px_627 = 1090847658;
		public static final int px_628 = 1090847659;
		public static final int px_629 = 1090847660;
		public static final int px_630 = 1090847662;
		public static final int px_631 = 1090847663;
		public static final int px_632 = 1090847664;
		public static final int px_633 = 1090847665;
		public static final int px_634 = 1090847666;
		public static final int px_635 = 1090847667;
		public static final int px_636 = 1090847668;
		public static final int px_637 = 1090847669;
		public static final int px_638 = 1090847670;
		public static final int px_639 = 1090847671;
		public static final int px_640 = 1090847673;
		public static final int px_641 = 1090847674;
		public static final int px_642 = 1090847675;
		public static final int px_643 = 1090847676;
		public static final int px_644 = 1090847677;
		public static final int px_645 = 1090847678;
		public static final int px_646 = 1090847679;
		public static final int px_647 = 1090847680;
		public static final int px_648 = 1090847681;
		public static final int px_649 = 1090847682;
		public static final int px_650 = 1090847684;
		public static final int px_651 = 1090847685;
		public static final int px_652 = 1090847686;
		public static final int px_653 = 1090847687;
		public static final int px_654 = 1090847688;
		public static final int px_655 = 1090847689;
		public static final int px_656 = 1090847690;
		public static final int px_657 = 1090847691;
		public static final int px_658 = 1090847692;
		public static final int px_659 = 1090847693;
		public static final int px_660 = 1090847695;
		public static final int px_661 = 1090847696;
		public static final int px_662 = 1090847697;
		public static final int px_663 = 1090847698;
		public static final int px_664 = 1090847699;
		public static final int px_665 = 1090847700;
		public static final int px_666 = 1090847701;
		public static final int px_667 = 1090847702;
		public static final int px_668 = 1090847703;
		public static final int px_669 = 1090847704;
		public static final int px_670 = 1090847706;
		public static final int px_671 = 1090847707;
		public static final int px_672 = 1090847708;
		public static final int px_673 = 1090847709;
		public static final int px_674 = 1090847710;
		public static final int px_675 = 1090847711;
		public static final int px_676 = 1090847712;
		public static final int px_677 = 1090847713;
		public static final int px_678 = 1090847714;
		public static final int px_679 = 1090847715;
		public static final int px_680 = 1090847717;
		public static final int px_681 = 1090847718;
		public static final int px_682 = 1090847719;
		public static final int px_683 = 1090847720;
		public static final int px_684 = 1090847721;
		public static final int px_685 = 1090847722;
		public static final int px_686 = 1090847723;
		public static final int px_687 = 1090847724;
		public static final int px_688 = 1090847725;
		public static final int px_689 = 1090847726;
		public static final int px_690 = 1090847728;
		public static final int px_691 = 1090847729;
		public static final int px_692 = 1090847730;
		public static final int px_693 = 1090847731;
		public static final int px_694 = 1090847732;
		public static final int px_695 = 1090847733;
		public static final int px_696 = 1090847734;
		public static final int px_697 = 1090847735;
		public static final int px_698 = 1090847736;
		public static final int px_699 = 1090847737;
		public static final int px_700 = 1090847740;
		public static final int px_701 = 1090847741;
		public static final int px_702 = 1090847742;
		public static final int px_703 = 1090847743;
		public static final int px_704 = 1090847744;
		public static final int px_705 = 1090847745;
		public static final int px_706 = 1090847746;
		public static final int px_707 = 1090847747;
		public static final int px_708 = 1090847748;
		public static final int px_709 = 1090847749;
		public static final int px_710 = 1090847751;
		public static final int px_711 = 1090847752;
		public static final int px_712 = 1090847753;
		public static final int px_713 = 1090847754;
		public static final int px_714 = 1090847755;
		public static final int px_715 = 1090847756;
		public static final int px_716 = 1090847757;
		public static final int px_717 = 1090847758;
		public static final int px_718 = 1090847759;
		public static final int px_719 = 1090847760;
		public static final int px_720 = 1090847762;
		public static final int px_721 = 1090847763;
		public static final int px_722 = 1090847764;
		public static final int px_723 = 1090847765;
		public static final int px_724 = 1090847766;
		public static final int px_725 = 1090847767;
		public static final int px_726 = 1090847768;
		public static final int px_727 = 1090847769;
		public static final int px_728 = 1090847770;
		public static final int px_729 = 1090847771;
		public static final int px_730 = 1090847773;
		public static final int px_731 = 1090847774;
		public static final int px_732 = 1090847775;
		public static final int px_733 = 1090847776;
		public static final int px_734 = 1090847777;
		public static final int px_735 = 1090847778;
		public static final int px_736 = 1090847779;
		public static final int px_737 = 1090847780;
		public static final int px_738 = 1090847781;
		public static final int px_739 = 1090847782;
		public static final int px_740 = 1090847784;
		public static final int px_741 = 1090847785;
		public static final int px_742 = 1090847786;
		public static final int px_743 = 1090847787;
		public static final int px_744 = 1090847788;
		public static final int px_745 = 1090847789;
		public static final int px_746 = 1090847790;
		public static final int px_747 = 1090847791;
		public static final int px_748 = 1090847792;
		public static final int px_749 = 1090847793;
		public static final int px_750 = 1090847795;
		public static final int px_751 = 1090847796;
		public static final int px_752 = 1090847797;
		public static final int px_753 = 1090847798;
		public static final int px_754 = 1090847799;
		public static final int px_755 = 1090847800;
		public static final int px_756 = 1090847801;
		public static final int px_757 = 1090847802;
		public static final int px_758 = 1090847803;
		public static final int px_759 = 1090847804;
		public static final int px_760 = 1090847806;
		public static final int px_761 = 1090847807;
		public static final int px_762 = 1090847808;
		public static final int px_763 = 1090847809;
		public static final int px_764 = 1090847810;
		public static final int px_765 = 1090847811;
		public static final int px_766 = 1090847812;
		public static final int px_767 = 1090847813;
		public static final int px_768 = 1090847814;
		public static final int px_769 = 1090847815;
		public static final int px_770 = 1090847817;
		public static final int px_771 = 1090847818;
		public static final int px_772 = 1090847819;
		public static final int px_773 = 1090847820;
		public static final int px_774 = 1090847821;
		public static final int px_775 = 1090847822;
		public static final int px_776 = 1090847823;
		public static final int px_777 = 1090847824;
		public static final int px_778 = 1090847825;
		public static final int px_779 = 1090847826;
		public static final int px_780 = 1090847828;
		public static final int px_781 = 1090847829;
		public static final int px_782 = 1090847830;
		public static final int px_783 = 1090847831;
		public static final int px_784 = 1090847832;
		public static final int px_785 = 1090847833;
		public static final int px_786 = 1090847834;
		public static final int px_787 = 1090847835;
		public static final int px_788 = 1090847836;
		public static final int px_789 = 1090847837;
		public static final int px_790 = 1090847839;
		public static final int px_791 = 1090847840;
		public static final int px_792 = 1090847841;
		public static final int px_793 = 1090847842;
		public static final int px_794 = 1090847843;
		public static final int px_795 = 1090847844;
		public static final int px_796 = 1090847845;
		public static final int px_797 = 1090847846;
		public static final int px_798 = 1090847847;
		public static final int px_799 = 1090847848;
		public static final int px_800 = 1090847851;
		public static final int px_801 = 1090847852;
		public static final int px_802 = 1090847853;
		public static final int px_803 = 1090847854;
		public static final int px_804 = 1090847855;
		public static final int px_805 = 1090847856;
		public static final int px_806 = 1090847857;
		public static final int px_807 = 1090847858;
		public static final int px_808 = 1090847859;
		public static final int px_809 = 1090847860;
		public static final int px_810 = 1090847862;
		public static final int px_811 = 1090847863;
		public static final int px_812 = 1090847864;
		public static final int px_813 = 1090847865;
		public static final int px_814 = 1090847866;
		public static final int px_815 = 1090847867;
		public static final int px_816 = 1090847868;
		public static final int px_817 = 1090847869;
		public static final int px_818 = 1090847870;
		public static final int px_819 = 1090847871;
		public static final int px_820 = 1090847873;
		public static final int px_821 = 1090847874;
		public static final int px_822 = 1090847875;
		public static final int px_823 = 1090847876;
		public static final int px_824 = 1090847877;
		public static final int px_825 = 1090847878;
		public static final int px_826 = 1090847879;
		public static final int px_827 = 1090847880;
		public static final int px_828 = 1090847881;
		public static final int px_829 = 1090847882;
		public static final int px_830 = 1090847884;
		public static final int px_831 = 1090847885;
		public static final int px_832 = 1090847886;
		public static final int px_833 = 1090847887;
		public static final int px_834 = 1090847888;
		public static final int px_835 = 1090847889;
		public static final int px_836 = 1090847890;
		public static final int px_837 = 1090847891;
		public static final int px_838 = 1090847892;
		public static final int px_839 = 1090847893;
		public static final int px_840 = 1090847895;
		public static final int px_841 = 1090847896;
		public static final int px_842 = 1090847897;
		public static final int px_843 = 1090847898;
		public static final int px_844 = 1090847899;
		public static final int px_845 = 1090847900;
		public static final int px_846 = 1090847901;
		public static final int px_847 = 1090847902;
		public static final int px_848 = 1090847903;
		public static final int px_849 = 1090847904;
		public static final int px_850 = 1090847906;
		public static final int px_851 = 1090847907;
		public static final int px_852 = 1090847908;
		public static final int px_853 = 1090847909;
		public static final int px_854 = 1090847910;
		public static final int px_855 = 1090847911;
		public static final int px_856 = 1090847912;
		public static final int px_857 = 1090847913;
		public static final int px_858 = 1090847914;
		public static final int px_859 = 1090847915;
		public static final int px_860 = 1090847917;
		public static final int px_861 = 1090847918;
		public static final int px_862 = 1090847919;
		public static final int px_863 = 1090847920;
		public static final int px_864 = 1090847921;
		public static final int px_865 = 1090847922;
		public static final int px_866 = 1090847923;
		public static final int px_867 = 1090847924;
		public static final int px_868 = 1090847925;
		public static final int px_869 = 1090847926;
		public static final int px_870 = 1090847928;
		public static final int px_871 = 1090847929;
		public static final int px_872 = 1090847930;
		public static final int px_873 = 1090847931;
		public static final int px_874 = 1090847932;
		public static final int px_875 = 1090847933;
		public static final int px_876 = 1090847934;
		public static final int px_877 = 1090847935;
		public static final int px_878 = 1090847936;
		public static final int px_879 = 1090847937;
		public static final int px_880 = 1090847939;
		public static final int px_881 = 1090847940;
		public static final int px_882 = 1090847941;
		public static final int px_883 = 1090847942;
		public static final int px_884 = 1090847943;
		public static final int px_885 = 1090847944;
		public static final int px_886 = 1090847945;
		public static final int px_887 = 1090847946;
		public static final int px_888 = 1090847947;
		public static final int px_889 = 1090847948;
		public static final int px_890 = 1090847950;
		public static final int px_891 = 1090847951;
		public static final int px_892 = 1090847952;
		public static final int px_893 = 1090847953;
		public static final int px_894 = 1090847954;
		public static final int px_895 = 1090847955;
		public static final int px_896 = 1090847956;
		public static final int px_897 = 1090847957;
		public static final int px_898 = 1090847958;
		public static final int px_899 = 1090847959;
		public static final int px_900 = 1090847962;
		public static final int px_901 = 1090847963;
		public static final int px_902 = 1090847964;
		public static final int px_903 = 1090847965;
		public static final int px_904 = 1090847966;
		public static final int px_905 = 1090847967;
		public static final int px_906 = 1090847968;
		public static final int px_907 = 1090847969;
		public static final int px_908 = 1090847970;
		public static final int px_909 = 1090847971;
		public static final int px_910 = 1090847973;
		public static final int px_911 = 1090847974;
		public static final int px_912 = 1090847975;
		public static final int px_913 = 1090847976;
		public static final int px_914 = 1090847977;
		public static final int px_915 = 1090847978;
		public static final int px_916 = 1090847979;
		public static final int px_917 = 1090847980;
		public static final int px_918 = 1090847981;
		public static final int px_919 = 1090847982;
		public static final int px_920 = 1090847984;
		public static final int px_921 = 1090847985;
		public static final int px_922 = 1090847986;
		public static final int px_923 = 1090847987;
		public static final int px_924 = 1090847988;
		public static final int px_925 = 1090847989;
		public static final int px_926 = 1090847990;
		public static final int px_927 = 1090847991;
		public static final int px_928 = 1090847992;
		public static final int px_929 = 1090847993;
		public static final int px_930 = 1090847995;
		public static final int px_931 = 1090847996;
		public static final int px_932 = 1090847997;
		public static final int px_933 = 1090847998;
		public static final int px_934 = 1090847999;
		public static final int px_935 = 1090848000;
		public static final int px_936 = 1090848001;
		public static final int px_937 = 1090848002;
		public static final int px_938 = 1090848003;
		public static final int px_939 = 1090848004;
		public static final int px_940 = 1090848006;
		public static final int px_941 = 1090848007;
		public static final int px_942 = 1090848008;
		public static final int px_943 = 1090848009;
		public static final int px_944 = 1090848010;
		public static final int px_945 = 1090848011;
		public static final int px_946 = 1090848012;
		public static final int px_947 = 1090848013;
		public static final int px_948 = 1090848014;
		public static final int px_949 = 1090848015;
		public static final int px_95 = 1090848016;
		public static final int px_950 = 1090848017;
		public static final int px_951 = 1090848018;
		public static final int px_952 = 1090848019;
		public static final int px_953 = 1090848020;
		public static final int px_954 = 1090848021;
		public static final int px_955 = 1090848022;
		public static final int px_956 = 1090848023;
		public static final int px_957 = 1090848024;
		public static final int px_958 = 1090848025;
		public static final int px_959 = 1090848026;
		public static final int px_96 = 1090848027;
		public static final int px_960 = 1090848028;
		public static final int px_961 = 1090848029;
		public static final int px_962 = 1090848030;
		public static final int px_963 = 1090848031;
		public static final int px_964 = 1090848032;
		public static final int px_965 = 1090848033;
		public static final int px_966 = 1090848034;
		public static final int px_967 = 1090848035;
		public static final int px_968 = 1090848036;
		public static final int px_969 = 1090848037;
		public static final int px_97 = 1090848038;
		public static final int px_970 = 1090848039;
		public static final int px_971 = 1090848040;
		public static final int px_972 = 1090848041;
		public static final int px_973 = 1090848042;
		public static final int px_974 = 1090848043;
		public static final int px_975 = 1090848044;
		public static final int px_976 = 1090848045;
		public static final int px_977 = 1090848046;
		public static final int px_978 = 1090848047;
		public static final int px_979 = 1090848048;
		public static final int px_98 = 1090848049;
		public static final int px_980 = 1090848050;
		public static final int px_981 = 1090848051;
		public static final int px_982 = 1090848052;
		public static final int px_983 = 1090848053;
		public static final int px_984 = 1090848054;
		public static final int px_985 = 1090848055;
		public static final int px_986 = 1090848056;
		public static final int px_987 = 1090848057;
		public static final int px_988 = 1090848058;
		public static final int px_989 = 1090848059;
		public static final int px_99 = 1090848060;
		public static final int px_990 = 1090848061;
		public static final int px_991 = 1090848062;
		public static final int px_992 = 1090848063;
		public static final int px_993 = 1090848064;
		public static final int px_994 = 1090848065;
		public static final int px_995 = 1090848066;
		public static final int px_996 = 1090848067;
		public static final int px_997 = 1090848068;
		public static final int px_998 = 1090848069;
		public static final int px_999 = 1090848070;
		public static final int radius = 1090848071;
		public static final int search_text_size = 1090848072;
		public static final int signed_introduce_text_size = 1090848073;
		public static final int small_call_icon_height = 1090848074;
		public static final int small_img_height = 1090848075;
		public static final int small_img_width = 1090848076;
		public static final int small_product_icon_height = 1090848077;
		public static final int small_product_icon_width = 1090848078;
		public static final int small_search_product_icon_height = 1090848079;
		public static final int small_search_product_icon_width = 1090848080;
		public static final int space_line_h_height = 1090848081;
		public static final int special_topics_height = 1090848082;
		public static final int tag_radius = 1090848083;
		public static final int text_size = 1090848084;
		public static final int text_size_20 = 1090848085;
		public static final int text_size_22 = 1090848086;
		public static final int text_size_24 = 1090848087;
		public static final int text_size_28 = 1090848088;
		public static final int text_size_32 = 1090848089;
		public static final int text_size_34 = 1090848090;
		public static final int text_size_36 = 1090848091;
		public static final int text_size_48 = 1090848092;
		public static final int text_size_big = 1090848093;
		public static final int text_size_small = 1090848094;
		public static final int textview_margin_left = 1090848095;
		public static final int textview_margin_right = 1090848096;
		public static final int view_43_dp = 1090848097;
		public static final int view_min_h = 1090848098;
		public static final int view_pager_title_height = 1090848099;
		/**
		* Auto-generated color resource identifiers.
		*/
	}
	public static final class anim {
		public static final int slide_in_left = 1090781184;
		public static final int slide_in_right = 1090781185;
		public static final int slide_out_left = 1090781186;
		public static final int slide_out_right = 1090781187;
	}
	public static final class attr {
		public static final int action = 838926336;
		public static final int add_pic_drawable = 838926337;
		public static final int alpha_factor = 838926338;
		public static final int animationDuration = 838926339;
		public static final int autofitRadius = 838926340;
		public static final int base_on = 838926341;
		public static final int border_color = 838926342;
		public static final int border_overlay = 838926343;
		public static final int border_width = 838926344;
		public static final int btn1_background = 838926345;
		public static final int btn1_icon = 838926346;
		public static final int btn1_text = 838926347;
		public static final int btn1_text_color = 838926348;
		public static final int btn1_text_size = 838926349;
		public static final int btn2_background = 838926350;
		public static final int btn2_icon = 838926351;
		public static final int btn2_text = 838926352;
		public static final int btn2_text_color = 838926353;
		public static final int btn2_text_size = 838926354;
		public static final int btn3_background = 838926355;
		public static final int btn3_icon = 838926356;
		public static final int btn3_text = 838926357;
		public static final int btn3_text_color = 838926358;
		public static final int btn3_text_size = 838926359;
		public static final int btn_1_background = 838926360;
		public static final int btn_1_icon = 838926361;
		public static final int btn_1_text = 838926362;
		public static final int btn_1_textColor = 838926363;
		public static final int btn_2_background = 838926364;
		public static final int btn_2_icon = 838926365;
		public static final int btn_2_text = 838926366;
		public static final int btn_2_textColor = 838926367;
		public static final int btn_3_background = 838926368;
		public static final int btn_3_icon = 838926369;
		public static final int btn_3_text = 838926370;
		public static final int btn_3_textColor = 838926371;
		public static final int btn_4_background = 838926372;
		public static final int btn_4_icon = 838926373;
		public static final int btn_4_text = 838926374;
		public static final int btn_4_textColor = 838926375;
		public static final int bubble_angle = 838926376;
		public static final int bubble_arrowHeight = 838926377;
		public static final int bubble_arrowLocation = 838926378;
		public static final int bubble_arrowOffset = 838926379;
		public static final int bubble_arrowTop = 838926380;
		public static final int bubble_arrowWidth = 838926381;
		public static final int buttonText = 838926382;
		public static final int centerDescription = 838926383;
		public static final int centerDrawableft = 838926384;
		public static final int centerDrawablepadding = 838926385;
		public static final int centerTextColor = 838926386;
		public static final int centerTextSize = 838926387;
		public static final int circular_parallax = 838926388;
		public static final int closedHandle = 838926389;
		public static final int content = 838926390;
		public static final int cornerRadius = 838926391;
		public static final int debugDraw = 838926392;
		public static final int default_displayed_rows = 838926393;
		public static final int desaturateOnPress = 838926394;
		public static final int empty_button = 1091239941;
		public static final int empty_desc = 1091239942;
		public static final int empty_image = 1091239943;
		public static final int empty_link = 1091239944;
		public static final int empty_style = 1091239945;
		public static final int empty_title = 1091239946;
		public static final int enables_corner_radius = 838926395;
		public static final int filter_content = 838926396;
		public static final int filter_title = 838926397;
		public static final int filter_type = 838926398;
		public static final int grid_horizontal_spacing = 838926399;
		public static final int grid_vertical_spacing = 838926400;
		public static final int grid_view_background = 838926401;
		public static final int grid_view_num_columns = 838926402;
		public static final int handle = 838926403;
		public static final int horizontalSpacing = 838926404;
		public static final int inner_parallax_factor = 838926405;
		public static final int isOnlyThree = 838926406;
		public static final int is_setting_main_categories = 838926407;
		public static final int is_show_markets = 838926408;
		public static final int item_text_size = 838926409;
		public static final int layout_horizontalSpacing = 838926410;
		public static final int layout_newLine = 838926411;
		public static final int layout_verticalSpacing = 838926412;
		public static final int leftDescription = 838926413;
		public static final int leftDrawableLeft = 838926414;
		public static final int leftDrawablepadding = 838926415;
		public static final int leftTextColor = 838926416;
		public static final int leftTextSize = 838926417;
		public static final int linearFlying = 838926418;
		public static final int marginTop = 838926419;
		public static final int max = 838926420;
		public static final int max_count = 838926421;
		public static final int met_accentTypeface = 838926422;
		public static final int met_autoValidate = 838926423;
		public static final int met_baseColor = 838926424;
		public static final int met_bottomTextSize = 838926425;
		public static final int met_checkCharactersCountAtBeginning = 838926426;
		public static final int met_clearButton = 838926427;
		public static final int met_errorColor = 838926428;
		public static final int met_floatingLabel = 838926429;
		public static final int met_floatingLabelAlwaysShown = 838926430;
		public static final int met_floatingLabelAnimating = 838926431;
		public static final int met_floatingLabelPadding = 838926432;
		public static final int met_floatingLabelText = 838926433;
		public static final int met_floatingLabelTextColor = 838926434;
		public static final int met_floatingLabelTextSize = 838926435;
		public static final int met_helperText = 838926436;
		public static final int met_helperTextAlwaysShown = 838926437;
		public static final int met_helperTextColor = 838926438;
		public static final int met_hideUnderline = 838926439;
		public static final int met_iconLeft = 838926440;
		public static final int met_iconPadding = 838926441;
		public static final int met_iconRight = 838926442;
		public static final int met_maxCharacters = 838926443;
		public static final int met_minBottomTextLines = 838926444;
		public static final int met_minCharacters = 838926445;
		public static final int met_primaryColor = 838926446;
		public static final int met_singleLineEllipsis = 838926447;
		public static final int met_textColor = 838926448;
		public static final int met_textColorHint = 838926449;
		public static final int met_typeface = 838926450;
		public static final int met_underlineColor = 838926451;
		public static final int met_validateOnFocusLost = 838926452;
		public static final int minTextSize = 838926453;
		public static final int numColor = 838926454;
		public static final int numSize = 838926455;
		public static final int openedHandle = 838926456;
		public static final int orientation = 838926457;
		public static final int parallax_factor = 838926458;
		public static final int parallax_views_num = 838926459;
		public static final int parallexOffset = 838926460;
		public static final int position = 838926461;
		public static final int precision = 838926462;
		public static final int pstsDividerColor = 838926463;
		public static final int pstsDividerPadding = 838926464;
		public static final int pstsIndicatorColor = 838926465;
		public static final int pstsIndicatorHeight = 838926466;
		public static final int pstsScrollOffset = 838926467;
		public static final int pstsShouldExpand = 838926468;
		public static final int pstsTabBackground = 838926469;
		public static final int pstsTabPaddingLeftRight = 838926470;
		public static final int pstsTextAllCaps = 838926471;
		public static final int pstsUnderlineColor = 838926472;
		public static final int pstsUnderlineHeight = 838926473;
		public static final int pstsUnreadMsgBackground = 838926474;
		public static final int roundColor = 838926475;
		public static final int roundProgressColor = 838926476;
		public static final int roundWidth = 838926477;
		public static final int sizeToFit = 838926478;
		public static final int source = 838926479;
		public static final int style = 838926480;
		public static final int style_mode = 838926481;
		public static final int subTitle = 838926482;
		public static final int swipeActionLeft = 838926483;
		public static final int swipeActionRight = 838926484;
		public static final int swipeAnimationTime = 838926485;
		public static final int swipeBackView = 838926486;
		public static final int swipeCloseAllItemsWhenMoveList = 838926487;
		public static final int swipeDrawableChecked = 838926488;
		public static final int swipeDrawableUnchecked = 838926489;
		public static final int swipeFrontView = 838926490;
		public static final int swipeMode = 838926491;
		public static final int swipeOffsetLeft = 838926492;
		public static final int swipeOffsetRight = 838926493;
		public static final int swipeOpenOnLongPress = 838926494;
		public static final int textColor = 838926495;
		public static final int textIsDisplayable = 838926496;
		public static final int textSize = 838926497;
		public static final int titleText = 838926498;
		public static final int used_scene = 838926499;
		public static final int verticalSpacing = 838926500;
		public static final int viewtype = 838926501;
		public static final int weight = 838926502;
	}
	public static final class color {
		public static final int app_header_bg = 1090912256;
		public static final int audio_file_upload_failed_color = 1090912257;
		public static final int audio_file_uploaded_color = 1090912258;
		public static final int background_tab_pressed = 1090912259;
		public static final int bg_pink_fff6d5 = 1090912260;
		public static final int black = 1090912261;
		public static final int btn_style_2_text_selector = 1090912262;
		public static final int btn_supplydetail_green = 1090912263;
		public static final int btn_supplydetail_green_press = 1090912264;
		public static final int btn_supplydetail_orange = 1090912265;
		public static final int btn_supplydetail_orange_press = 1090912266;
		public static final int btn_white_5_text_selector = 1090912267;
		public static final int btn_white_5_text_selector_2 = 1090912268;
		public static final int business_location_press = 1090912269;
		public static final int business_tab_title = 1090912270;
		public static final int cash_back_pickup_text = 1090912271;
		public static final int cash_back_refund_text = 1090912272;
		public static final int category_gv_space_line_color = 1090912273;
		public static final int cgn = 1090912274;
		public static final int cgy = 1090912275;
		public static final int cgy_2 = 1090912276;
		public static final int cgy_dbdbdb = 1090912277;
		public static final int cgy_dcdcdc = 1090912278;
		public static final int cgy_e7e7e7 = 1090912279;
		public static final int cgy_e8e8e8 = 1090912280;
		public static final int color_008168 = 1090912281;
		public static final int color_00977A = 1090912282;
		public static final int color_00a0ff = 1090912283;
		public static final int color_00ac8b = 1090912284;
		public static final int color_00ad8b = 1090912285;
		public static final int color_018d72 = 1090912286;
		public static final int color_037fdf = 1090912287;
		public static final int color_03d3db = 1090912288;
		public static final int color_121212 = 1090912289;
		public static final int color_15f655 = 1090912290;
		public static final int color_22d000 = 1090912291;
		public static final int color_25b7d3 = 1090912292;
		public static final int color_28 = 1090912293;
		public static final int color_2876d1 = 1090912294;
		public static final int color_32bea6 = 1090912295;
		public static final int color_333333 = 1090912296;
		public static final int color_3c999999 = 1090912297;
		public static final int color_41A5FB = 1090912298;
		public static final int color_5a5a5a = 1090912299;
		public static final int color_5e729a = 1090912300;
		public static final int color_63b00c = 1090912301;
		public static final int color_6600ac8b = 1090912302;
		public static final int color_666666 = 1090912303;
		public static final int color_6ebbac = 1090912304;
		public static final int color_6ed406 = 1090912305;
		public static final int color_888 = 1090912306;
		public static final int color_8957a1 = 1090912307;
		public static final int color_8fc31f = 1090912308;
		public static final int color_999999 = 1090912309;
		public static final int color_b3b3b3 = 1090912310;
		public static final int color_b7b7b7 = 1090912311;
		public static final int color_bfcdcdcd = 1090912312;
		public static final int color_bg_eee = 1090912313;
		public static final int color_black = 1090912314;
		public static final int color_black_08 = 1090912315;
		public static final int color_black_15 = 1090912316;
		public static final int color_black_2 = 1090912317;
		public static final int color_black_3 = 1090912318;
		public static final int color_blue = 1090912319;
		public static final int color_btn_yellow_normal = 1090912320;
		public static final int color_btn_yellow_press = 1090912321;
		public static final int color_c5c5c5 = 1090912322;
		public static final int color_c6c6c6 = 1090912323;
		public static final int color_ce1b1b = 1090912324;
		public static final int color_cfcfcf = 1090912325;
		public static final int color_d1d1d1 = 1090912326;
		public static final int color_e2011d = 1090912327;
		public static final int color_e2e2e2 = 1090912328;
		public static final int color_e5e5e5 = 1090912329;
		public static final int color_e6e6e6 = 1090912330;
		public static final int color_e76801 = 1090912331;
		public static final int color_e8e8e8 = 1090912332;
		public static final int color_eb6100 = 1090912333;
		public static final int color_ebebeb = 1090912334;
		public static final int color_ec1b1b = 1090912335;
		public static final int color_ed021f = 1090912336;
		public static final int color_f2f2f2 = 1090912337;
		public static final int color_f3f3f3 = 1090912338;
		public static final int color_f5f5f5 = 1090912339;
		public static final int color_f6f6f6 = 1090912340;
		public static final int color_f8f8f8 = 1090912341;
		public static final int color_fafafa = 1090912342;
		public static final int color_fafafc = 1090912343;
		public static final int color_fbfbfb = 1090912344;
		public static final int color_fcfcfc = 1090912345;
		public static final int color_fdfdfd = 1090912346;
		public static final int color_fefbf2 = 1090912347;
		public static final int color_fefefe = 1090912348;
		public static final int color_ff0202 = 1090912349;
		public static final int color_ff3530 = 1090912350;
		public static final int color_ff6022 = 1090912351;
		public static final int color_ff7901 = 1090912352;
		public static final int color_ff9c00 = 1090912353;
		public static final int color_fff2d2 = 1090912354;
		public static final int color_fff7e4 = 1090912355;
		public static final int color_ffffff = 1090912356;
		public static final int color_green_00ad8a = 1090912357;
		public static final int color_green_01a182 = 1090912358;
		public static final int color_green_03ab89 = 1090912359;
		public static final int color_green_049d7e = 1090912360;
		public static final int color_grey = 1090912361;
		public static final int color_grey_3 = 1090912362;
		public static final int color_grey_press = 1090912363;
		public static final int color_main_page_function_item1 = 1090912364;
		public static final int color_main_page_function_item2 = 1090912365;
		public static final int color_main_page_function_item3 = 1090912366;
		public static final int color_main_page_function_item4 = 1090912367;
		public static final int color_orange = 1090912368;
		public static final int color_orange_press = 1090912369;
		public static final int color_selector_green_grey = 1090912370;
		public static final int color_transparent_black = 1090912371;
		public static final int common_item_press = 1090912372;
		public static final int common_item_press_66 = 1090912373;
		public static final int common_item_press_light_green = 1090912374;
		public static final int common_text_color = 1090912375;
		public static final int customer_text_color = 1090912376;
		public static final int cw = 1090912377;
		public static final int cw_30 = 1090912378;
		public static final int dark_gray = 1090912379;
		public static final int del_pic_bg_gray = 1090912380;
		public static final int green_85c43d = 1090912381;
		public static final int half_transparent = 1090912382;
		public static final int horizontal_line_blue_color = 1090912383;
		public static final int image_bg = 1090912384;
		public static final int item_divider = 1090912385;
		public static final int light_grey = 1090912386;
		public static final int link_blue = 1090912387;
		public static final int liteDark = 1090912388;
		public static final int page_bg = 1090912389;
		public static final int price_red = 1090912390;
		public static final int property_btn_selector = 1090912391;
		public static final int property_child_text_bg = 1090912392;
		public static final int property_child_text_bg_pressed = 1090912393;
		public static final int radio_button_text_green_white_selector = 1090912394;
		public static final int radio_button_text_selector = 1090912395;
		public static final int radio_button_text_white_black_selector = 1090912396;
		public static final int radio_button_text_white_green_selector = 1090912397;
		public static final int radio_button_text_white_orange_selector = 1090912398;
		public static final int red = 1090912399;
		public static final int refund_bg = 1090912400;
		public static final int selected_text_color = 1090912401;
		public static final int selector_rb_select_tag_text_color_333333 = 1090912402;
		public static final int selector_rb_select_tag_text_color_666666 = 1090912403;
		public static final int selector_rb_select_tag_text_color_grey = 1090912404;
		public static final int signed_text_color = 1090912405;
		public static final int std_pro_item_gray = 1090912406;
		public static final int subtab_btn_color = 1090912407;
		public static final int tab_textGreen = 1090912408;
		public static final int textBgGrey = 1090912409;
		public static final int textBgGrey1 = 1090912410;
		public static final int textBgGrey2 = 1090912411;
		public static final int textBgGrey3 = 1090912412;
		public static final int textGray = 1090912413;
		public static final int textGrey1 = 1090912414;
		public static final int textWhite = 1090912415;
		public static final int text_333 = 1090912416;
		public static final int text_666 = 1090912417;
		public static final int text_666666_green_selector = 1090912418;
		public static final int text_6f = 1090912419;
		public static final int text_999 = 1090912420;
		public static final int text_call_yellow = 1090912421;
		public static final int text_dark_orange = 1090912422;
		public static final int text_light_orange = 1090912423;
		public static final int text_read_more_bg_selector = 1090912424;
		public static final int text_red = 1090912425;
		public static final int textview_market_choose_city = 1090912426;
		public static final int title_bg_color = 1090912427;
		public static final int transparent = 1090912428;
		public static final int tv_line_color = 1090912429;
		public static final int view_categray_item_bg_nor = 1090912430;
		public static final int view_categray_item_bg_press = 1090912431;
		public static final int voice_chat_hold_to_record = 1090912432;
		public static final int voice_chat_loose_to_stop_recording = 1090912433;
		public static final int white = 1090912434;
		public static final int white10 = 1090912435;
		public static final int white30 = 1090912436;
		public static final int white50 = 1090912437;
		public static final int white90 = 1090912438;
		public static final int yellow_fed328 = 1090912439;
	}
}
