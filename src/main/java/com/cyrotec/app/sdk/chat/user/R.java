package com.cyrotec.app.sdk.chat.user;

/**
 * Resource ID constants: styleable attribute arrays and indexes, and style IDs.
 */
public final class R {

	private R() {
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int AutofitTextView_minTextSize = 0;
		public static final int AutofitTextView_precision = 1;
		public static final int AutofitTextView_sizeToFit = 2;
		public static final int[] AutofitTextView = { 838926453, 838926462, 838926478 };

		public static final int BubbleImageView_bubble_angle;
		public static final int BubbleImageView_bubble_arrowHeight;
		public static final int BubbleImageView_bubble_arrowLocation;
		public static final int BubbleImageView_bubble_arrowOffset;
		public static final int BubbleImageView_bubble_arrowTop;
		public static final int BubbleImageView_bubble_arrowWidth;
		public static final int[] BubbleImageView = { 838926376, 838926377, 838926378, 838926379, 838926380, 838926381 };

		// Assigned at class initialization rather than as compile-time constants
		static {
			BubbleImageView_bubble_angle = 0;
			BubbleImageView_bubble_arrowHeight = 1;
			BubbleImageView_bubble_arrowLocation = 2;
			BubbleImageView_bubble_arrowOffset = 3;
			BubbleImageView_bubble_arrowTop = 4;
			BubbleImageView_bubble_arrowWidth = 5;
		}

		public static final int BusinessUserTypeFilterView_filter_type = 0;
		public static final int[] BusinessUserTypeFilterView = { 838926398 };

		public static final int BusinessUserTypesView_viewtype = 0;
		public static final int[] BusinessUserTypesView = { 838926501 };

		public static final int CircleImageView_border_color = 0;
		public static final int CircleImageView_border_overlay = 1;
		public static final int CircleImageView_border_width = 2;
		public static final int[] CircleImageView = { 838926342, 838926343, 838926344 };

		public static final int CommonEmptyView_empty_button = 0;
		public static final int CommonEmptyView_empty_desc = 1;
		public static final int CommonEmptyView_empty_image = 2;
		public static final int CommonEmptyView_empty_link = 3;
		public static final int CommonEmptyView_empty_style = 4;
		public static final int CommonEmptyView_empty_title = 5;
		public static final int[] CommonEmptyView = { 1091239941, 1091239942, 1091239943, 1091239944, 1091239945, 1091239946 };

		public static final int FilterItemView_filter_content = 0;
		public static final int FilterItemView_filter_title = 1;
		public static final int[] FilterItemView = { 838926396, 838926397 };

		public static final int FlowLayout_debugDraw = 0;
		public static final int FlowLayout_horizontalSpacing = 1;
		public static final int FlowLayout_orientation = 2;
		public static final int FlowLayout_verticalSpacing = 3;
		public static final int[] FlowLayout = { 838926392, 838926404, 838926457, 838926500 };

		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 0;
		public static final int FlowLayout_LayoutParams_layout_newLine = 1;
		public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
		public static final int[] FlowLayout_LayoutParams = { 838926410, 838926411, 838926412 };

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
		public static final int[] FourButton = { 838926360, 838926361, 838926362, 838926363, 838926364, 838926365, 838926366, 838926367, 838926368, 838926369, 838926370, 838926371, 838926372, 838926373, 838926374, 838926375, 838926481 };

		public static final int MaterialEditText_met_accentTypeface = 0;
		public static final int MaterialEditText_met_autoValidate = 1;
		public static final int MaterialEditText_met_baseColor = 2;
		public static final int MaterialEditText_met_bottomTextSize = 3;
		public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 4;
		public static final int MaterialEditText_met_clearButton = 5;
		public static final int MaterialEditText_met_errorColor = 6;
		public static final int MaterialEditText_met_floatingLabel = 7;
		public static final int MaterialEditText_met_floatingLabelAlwaysShown = 8;
		public static final int MaterialEditText_met_floatingLabelAnimating = 9;
		public static final int MaterialEditText_met_floatingLabelPadding = 10;
		public static final int MaterialEditText_met_floatingLabelText = 11;
		public static final int MaterialEditText_met_floatingLabelTextColor = 12;
		public static final int MaterialEditText_met_floatingLabelTextSize = 13;
		public static final int MaterialEditText_met_helperText = 14;
		public static final int MaterialEditText_met_helperTextAlwaysShown = 15;
		public static final int MaterialEditText_met_helperTextColor = 16;
		public static final int MaterialEditText_met_hideUnderline = 17;
		public static final int MaterialEditText_met_iconLeft = 18;
		public static final int MaterialEditText_met_iconPadding = 19;
		public static final int MaterialEditText_met_iconRight = 20;
		public static final int MaterialEditText_met_maxCharacters = 21;
		public static final int MaterialEditText_met_minBottomTextLines = 22;
		public static final int MaterialEditText_met_minCharacters = 23;
		public static final int MaterialEditText_met_primaryColor = 24;
		public static final int MaterialEditText_met_singleLineEllipsis = 25;
		public static final int MaterialEditText_met_textColor = 26;
		public static final int MaterialEditText_met_textColorHint = 27;
		public static final int MaterialEditText_met_typeface = 28;
		public static final int MaterialEditText_met_underlineColor = 29;
		public static final int MaterialEditText_met_validateOnFocusLost = 30;
		public static final int[] MaterialEditText = { 838926422, 838926423, 838926424, 838926425, 838926426, 838926427, 838926428, 838926429, 838926430, 838926431, 838926432, 838926433, 838926434, 838926435, 838926436, 838926437, 838926438, 838926439, 838926440, 838926441, 838926442, 838926443, 838926444, 838926445, 838926446, 838926447, 838926448, 838926449, 838926450, 838926451, 838926452 };

		public static final int NewCategoryView_isOnlyThree = 0;
		public static final int NewCategoryView_source = 1;
		public static final int[] NewCategoryView = { 838926406, 838926479 };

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
		public static final int[] PagerSlidingTabStrip = { 838926463, 838926464, 838926465, 838926466, 838926467, 838926468, 838926469, 838926470, 838926471, 838926472, 838926473, 838926474 };

		public static final int Panel_animationDuration = 0;
		public static final int Panel_closedHandle = 1;
		public static final int Panel_content = 2;
		public static final int Panel_handle = 3;
		public static final int Panel_linearFlying = 4;
		public static final int Panel_openedHandle = 5;
		public static final int Panel_position = 6;
		public static final int Panel_weight = 7;
		public static final int[] Panel = { 838926339, 838926389, 838926390, 838926403, 838926418, 838926456, 838926461, 838926502 };

		public static final int ParallaxScroll_alpha_factor = 0;
		public static final int ParallaxScroll_circular_parallax = 1;
		public static final int ParallaxScroll_inner_parallax_factor = 2;
		public static final int ParallaxScroll_parallax_factor = 3;
		public static final int ParallaxScroll_parallax_views_num = 4;
		public static final int[] ParallaxScroll = { 838926338, 838926388, 838926405, 838926458, 838926459 };

		public static final int ParallaxScrollView_parallexOffset = 0;
		public static final int[] ParallaxScrollView = { 838926460 };

		public static final int RoundCornerImageView_autofitRadius = 0;
		public static final int RoundCornerImageView_cornerRadius = 1;
		public static final int RoundCornerImageView_desaturateOnPress = 2;
		public static final int[] RoundCornerImageView = { 838926340, 838926391, 838926394 };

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
		public static final int[] RoundProgressBar = { 838926419, 838926420, 838926454, 838926455, 838926475, 838926476, 838926477, 838926480, 838926495, 838926496, 838926497 };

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
		public static final int[] SupplyAdRelatedFieldView = { 838926383, 838926384, 838926385, 838926386, 838926387, 838926413, 838926414, 838926415, 838926416, 838926417 };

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
		public static final int[] SwipeListView = { 838926483, 838926484, 838926485, 838926486, 838926487, 838926488, 838926489, 838926490, 838926491, 838926492, 838926493, 838926494 };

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
		public static final int[] ThreeButton = { 838926345, 838926346, 838926347, 838926348, 838926349, 838926350, 838926351, 838926352, 838926353, 838926354, 838926355, 838926356, 838926357, 838926358, 838926359 };

		public static final int TitleBar_action = 0;
		public static final int TitleBar_buttonText = 1;
		public static final int TitleBar_subTitle = 2;
		public static final int TitleBar_titleText = 3;
		public static final int[] TitleBar = { 838926336, 838926382, 838926482, 838926498 };

		public static final int ViewPagerIndicator_indicator_gap = 0;
		public static final int ViewPagerIndicator_indicator_width = 1;
		public static final int ViewPagerIndicator_normal_color = 2;
		public static final int ViewPagerIndicator_select_color = 3;
		public static final int[] ViewPagerIndicator = { 1091239958, 1091239959, 1091239963, 1091239978 };

		public static final int category_view_default_displayed_rows = 0;
		public static final int category_view_enables_corner_radius = 1;
		public static final int category_view_grid_horizontal_spacing = 2;
		public static final int category_view_grid_vertical_spacing = 3;
		public static final int category_view_grid_view_background = 4;
		public static final int category_view_grid_view_num_columns = 5;
		public static final int category_view_is_setting_main_categories = 6;
		public static final int category_view_item_text_size = 7;
		public static final int[] category_view = { 838926393, 838926395, 838926399, 838926400, 838926401, 838926402, 838926407, 838926409 };

		public static final int city_choose_view_is_show_markets = 0;
		public static final int city_choose_view_used_scene = 1;
		public static final int[] city_choose_view = { 838926408, 838926499 };

		public static final int square_imageview_base_on = 0;
		public static final int[] square_imageview = { 838926341 };

		public static final int upload_pic_view_add_pic_drawable = 0;
		public static final int upload_pic_view_max_count = 1;
		public static final int[] upload_pic_view = { 838926337, 838926421 };

	}

	public static final class style {
		public static final int commonLimitNumberDialog;
		public static final int AlertDialog = 0x410A0000;
		public static final int AnimationActivity = 0x410A0001;
		public static final int AppTheme = 0x410A0002;
		public static final int CategoryViewItemText = 0x410A0003;
		public static final int Dialog = 0x410A0004;
		public static final int EditText = 0x410A0005;
		public static final int GridView = 0x410A0006;
		public static final int ListView = 0x410A0007;
		public static final int ScrollView = 0x410A0008;
		public static final int StyleProgressBarMini = 0x410A0009;
		public static final int TextView = 0x410A000a;
		public static final int bo_1_v5 = 0x410A000b;
		public static final int bo_3 = 0x410A000c;
		public static final int btn_1 = 0x410A000d;
		public static final int btn_10 = 0x410A000e;
		public static final int btn_11 = 0x410A000f;
		public static final int btn_11_X = 0x410A0010;
		public static final int btn_12 = 0x410A0011;
		public static final int btn_12_X = 0x410A0012;
		public static final int btn_12_X_O = 0x410A0013;
		public static final int btn_13 = 0x410A0014;
		public static final int btn_13_X = 0x410A0015;
		public static final int btn_14 = 0x410A0016;
		public static final int btn_14_X = 0x410A0017;
		public static final int btn_2 = 0x410A0018;
		public static final int btn_3 = 0x410A0019;
		public static final int btn_4 = 0x410A001a;
		public static final int btn_5 = 0x410A001b;
		public static final int btn_6 = 0x410A001c;
		public static final int btn_7 = 0x410A001d;
		public static final int btn_8 = 0x410A001e;
		public static final int btn_9 = 0x410A001f;
		public static final int btn_base_style = 0x410A0020;
		public static final int btn_base_style_white = 0x410A0021;
		public static final int btn_style_check = 0x410A0022;
		public static final int btn_style_green_1 = 0x410A0023;
		public static final int btn_style_grey_2 = 0x410A0024;
		public static final int btn_style_orange_1_v5 = 0x410A0025;
		public static final int btn_style_orange_3 = 0x410A0026;
		public static final int btn_style_orange_4 = 0x410A0027;
		public static final int bw_3 = 0x410A0028;
		public static final int fill = 0x410A0029;
		public static final int fill_height = 0x410A002a;
		public static final int fill_width = 0x410A002b;
		public static final int font_11 = 0x410A002c;
		public static final int font_12 = 0x410A002d;
		public static final int font_13 = 0x410A002e;
		public static final int font_14 = 0x410A002f;
		public static final int font_15 = 0x410A0030;
		public static final int font_16 = 0x410A0031;
		public static final int font_20b1 = 0x410A0032;
		public static final int font_20b1_b = 0x410A0033;
		public static final int font_20b1_b_s14 = 0x410A0034;
		public static final int font_20b1_b_s18 = 0x410A0035;
		public static final int font_20b1_b_s8 = 0x410A0036;
		public static final int font_20b1_s14 = 0x410A0037;
		public static final int font_20b1_s18 = 0x410A0038;
		public static final int font_20b1_s8 = 0x410A0039;
		public static final int font_20b2 = 0x410A003a;
		public static final int font_20b2_b = 0x410A003b;
		public static final int font_20b2_b_s14 = 0x410A003c;
		public static final int font_20b2_b_s18 = 0x410A003d;
		public static final int font_20b2_b_s8 = 0x410A003e;
		public static final int font_20b2_s14 = 0x410A003f;
		public static final int font_20b2_s18 = 0x410A0040;
		public static final int font_20b2_s8 = 0x410A0041;
		public static final int font_20b3 = 0x410A0042;
		public static final int font_20b3_b = 0x410A0043;
		public static final int font_20b3_b_s14 = 0x410A0044;
		public static final int font_20b3_b_s18 = 0x410A0045;
		public static final int font_20b3_b_s8 = 0x410A0046;
		public static final int font_20b3_s14 = 0x410A0047;
		public static final int font_20b3_s18 = 0x410A0048;
		public static final int font_20b3_s8 = 0x410A0049;
		public static final int font_20b4 = 0x410A004a;
		public static final int font_20b4_b = 0x410A004b;
		public static final int font_20b4_b_s14 = 0x410A004c;
		public static final int font_20b4_b_s18 = 0x410A004d;
		public static final int font_20b4_b_s8 = 0x410A004e;
		public static final int font_20b4_s14 = 0x410A004f;
		public static final int font_20b4_s18 = 0x410A0050;
		public static final int font_20b4_s8 = 0x410A0051;
		public static final int font_20g = 0x410A0052;
		public static final int font_20g_b = 0x410A0053;
		public static final int font_20g_b_s14 = 0x410A0054;
		public static final int font_20g_b_s18 = 0x410A0055;
		public static final int font_20g_b_s8 = 0x410A0056;
		public static final int font_20g_s14 = 0x410A0057;
		public static final int font_20g_s18 = 0x410A0058;
		public static final int font_20g_s8 = 0x410A0059;
		public static final int font_20o = 0x410A005a;
		public static final int font_20o_b = 0x410A005b;
		public static final int font_20o_b_s14 = 0x410A005c;
		public static final int font_20o_b_s18 = 0x410A005d;
		public static final int font_20o_b_s8 = 0x410A005e;
		public static final int font_20o_s14 = 0x410A005f;
		public static final int font_20o_s18 = 0x410A0060;
		public static final int font_20o_s8 = 0x410A0061;
		public static final int font_20w = 0x410A0062;
		public static final int font_20w_b = 0x410A0063;
		public static final int font_20w_b_s14 = 0x410A0064;
		public static final int font_20w_b_s18 = 0x410A0065;
		public static final int font_20w_b_s8 = 0x410A0066;
		public static final int font_20w_s14 = 0x410A0067;
		public static final int font_20w_s18 = 0x410A0068;
		public static final int font_20w_s8 = 0x410A0069;
		public static final int font_21 = 0x410A006a;
		public static final int font_22 = 0x410A006b;
		public static final int font_22b1 = 0x410A006c;
		public static final int font_22b1_b = 0x410A006d;
		public static final int font_22b1_b_s14 = 0x410A006e;
		public static final int font_22b1_b_s18 = 0x410A006f;
		public static final int font_22b1_b_s8 = 0x410A0070;
		public static final int font_22b1_s14 = 0x410A0071;
		public static final int font_22b1_s18 = 0x410A0072;
		public static final int font_22b1_s8 = 0x410A0073;
	}
}
