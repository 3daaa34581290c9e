package com.cyrotec.app.mass.user;

public final class R {
	public static final class styleable {
		public static final int[] ArcProgress = { 0x410b0000, 0x410b0001,
				0x410b0002, 0x410b0004, 0x410b001f, 0x410b0022, 0x410b002b };
		public static final int ArcProgress_arcBgColor = 0x0;
		public static final int ArcProgress_arcCapRound = 0x1;
		public static final int ArcProgress_borderWidth = 0x2;
		public static final int ArcProgress_degree = 0x3;
		public static final int ArcProgress_progressColor = 0x4;
		public static final int ArcProgress_radius = 0x5;
		public static final int ArcProgress_unProgressColor = 0x6;
		public static final int AutoRatioImageView_prefer = 0x0;
		public static final int AutoRatioImageView_ratio = 0x1;
		public static final int AutofitTextView_minTextSize = 0x0;
		public static final int AutofitTextView_precision = 0x1;
		public static final int AutofitTextView_sizeToFit = 0x2;
		public static final int[] BubbleImageView = { 0x32010028, 0x32010029,
				0x3201002a, 0x3201002b, 0x3201002c, 0x3201002d };
		public static final int BubbleImageView_bubble_angle = 0x0;
		public static final int BubbleImageView_bubble_arrowHeight = 0x1;
		public static final int BubbleImageView_bubble_arrowLocation = 0x2;
		public static final int BubbleImageView_bubble_arrowOffset = 0x3;
		public static final int BubbleImageView_bubble_arrowTop = 0x4;
		public static final int BubbleImageView_bubble_arrowWidth = 0x5;
		public static final int[] BusinessUserTypeFilterView = { 0x3201003e };
		public static final int BusinessUserTypeFilterView_filter_type = 0x0;
		public static final int[] BusinessUserTypesView = { 0x320100a5 };
		public static final int BusinessUserTypesView_viewtype = 0x0;
		public static final int[] CircleHoleView = { 0x410b0010, 0x410b0011,
				0x410b0012, 0x410b0013, 0x410b0014, 0x410b0015 };
		public static final int CircleHoleView_holeHCenter = 0x0;
		public static final int CircleHoleView_holeHeight = 0x1;
		public static final int CircleHoleView_holeLeft = 0x2;
		public static final int CircleHoleView_holeTop = 0x3;
		public static final int CircleHoleView_holeVCenter = 0x4;
		public static final int CircleHoleView_holeWidth = 0x5;
		public static final int[] CircleImageView = { 0x32010006, 0x32010007,
				0x32010008 };
		public static final int CircleImageView_border_color = 0x0;
		public static final int CircleImageView_border_overlay = 0x1;
		public static final int CircleImageView_border_width = 0x2;
		public static final int[] CirclePercentView = { 0x410b0003, 0x410b0019,
				0x410b0020, 0x410b0021 };
		public static final int CirclePercentView_circle_image = 0x0;
		public static final int CirclePercentView_location_start = 0x1;
		public static final int CirclePercentView_progress_color = 0x2;
		public static final int CirclePercentView_progress_width = 0x3;
		public static final int[] CommonEmptyView = { 0x410b0005, 0x410b0006,
				0x410b0007, 0x410b0008, 0x410b0009, 0x410b000a };
		public static final int CommonEmptyView_empty_button = 0x0;
		public static final int CommonEmptyView_empty_desc = 0x1;
		public static final int CommonEmptyView_empty_image = 0x2;
		public static final int CommonEmptyView_empty_link = 0x3;
		public static final int CommonEmptyView_empty_style = 0x4;
		public static final int CommonEmptyView_empty_title = 0x5;
		public static final int[] FilterItemView = { 0x3201003c, 0x3201003d };
		public static final int FilterItemView_filter_content = 0x0;
		public static final int FilterItemView_filter_title = 0x1;
		public static final int[] FlowLayout = { 0x32010038, 0x32010044,
				0x32010079, 0x320100a4 };
		public static final int[] FlowLayout_LayoutParams = { 0x3201004a,
				0x3201004b, 0x3201004c };
		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 0x0;
		public static final int FlowLayout_LayoutParams_layout_newLine = 0x1;
		public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 0x2;
		public static final int FlowLayout_debugDraw = 0x0;
		public static final int FlowLayout_horizontalSpacing = 0x1;
		public static final int FlowLayout_orientation = 0x2;
		public static final int FlowLayout_verticalSpacing = 0x3;
		public static final int[] FourButton = { 0x32010018, 0x32010019,
				0x3201001a, 0x3201001b, 0x3201001c, 0x3201001d, 0x3201001e,
				0x3201001f, 0x32010020, 0x32010021, 0x32010022, 0x32010023,
				0x32010024, 0x32010025, 0x32010026, 0x32010027, 0x32010091 };
		public static final int FourButton_btn_1_background = 0x0;
		public static final int FourButton_btn_1_icon = 0x1;
		public static final int FourButton_btn_1_text = 0x2;
		public static final int FourButton_btn_1_textColor = 0x3;
		public static final int FourButton_btn_2_background = 0x4;
		public static final int FourButton_btn_2_icon = 0x5;
		public static final int FourButton_btn_2_text = 0x6;
		public static final int FourButton_btn_2_textColor = 0x7;
		public static final int FourButton_btn_3_background = 0x8;
		public static final int FourButton_btn_3_icon = 0x9;
		public static final int FourButton_btn_3_text = 0xa;
		public static final int FourButton_btn_3_textColor = 0xb;
		public static final int FourButton_btn_4_background = 0xc;
		public static final int FourButton_btn_4_icon = 0xd;
		public static final int FourButton_btn_4_text = 0xe;
		public static final int FourButton_btn_4_textColor = 0xf;
		public static final int FourButton_style_mode = 0x10;
		public static final int[] MaterialEditText = { 0x32010056, 0x32010057,
				0x32010058, 0x32010059, 0x3201005a, 0x3201005b, 0x3201005c,
				0x3201005d, 0x3201005e, 0x3201005f, 0x32010060, 0x32010061,
				0x32010062, 0x32010063, 0x32010064, 0x32010065, 0x32010066,
				0x32010067, 0x32010068, 0x32010069, 0x3201006a, 0x3201006b,
				0x3201006c, 0x3201006d, 0x3201006e, 0x3201006f, 0x32010070,
				0x32010071, 0x32010072, 0x32010073, 0x32010074 };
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
		public static final int MaterialEditText_met_floatingLabelPadding = 0xa;
		public static final int MaterialEditText_met_floatingLabelText = 0xb;
		public static final int MaterialEditText_met_floatingLabelTextColor = 0xc;
		public static final int MaterialEditText_met_floatingLabelTextSize = 0xd;
		public static final int MaterialEditText_met_helperText = 0xe;
		public static final int MaterialEditText_met_helperTextAlwaysShown = 0xf;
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
		public static final int MaterialEditText_met_textColor = 0x1a;
		public static final int MaterialEditText_met_textColorHint = 0x1b;
		public static final int MaterialEditText_met_typeface = 0x1c;
		public static final int MaterialEditText_met_underlineColor = 0x1d;
		public static final int MaterialEditText_met_validateOnFocusLost = 0x1e;
		public static final int[] NewCategoryView = { 0x32010046, 0x3201008f };
		public static final int NewCategoryView_isOnlyThree = 0x0;
		public static final int NewCategoryView_source = 0x1;
		public static final int[] NumberLimitEditText = { 0x410b000f, 0x410b0018,
				0x410b001a };
		public static final int NumberLimitEditText_hints = 0x0;
		public static final int NumberLimitEditText_input_line = 0x1;
		public static final int NumberLimitEditText_max_number = 0x2;
		public static final int[] PagerSlidingTabStrip = { 0x3201007f,
				0x32010080, 0x32010081, 0x32010082, 0x32010083, 0x32010084,
				0x32010085, 0x32010086, 0x32010087, 0x32010088, 0x32010089,
				0x3201008a };
		public static final int PagerSlidingTabStrip_pstsDividerColor = 0x0;
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 0x1;
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x2;
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x3;
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x4;
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x5;
		public static final int PagerSlidingTabStrip_pstsTabBackground = 0x6;
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x7;
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x8;
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x9;
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0xa;
		public static final int PagerSlidingTabStrip_pstsUnreadMsgBackground = 0xb;
		public static final int[] Panel = { 0x32010003, 0x32010035, 0x32010036,
				0x32010043, 0x32010052, 0x32010078, 0x3201007d, 0x320100a6 };
		public static final int Panel_animationDuration = 0x0;
		public static final int Panel_closedHandle = 0x1;
		public static final int Panel_content = 0x2;
		public static final int Panel_handle = 0x3;
		public static final int Panel_linearFlying = 0x4;
		public static final int Panel_openedHandle = 0x5;
		public static final int Panel_position = 0x6;
		public static final int Panel_weight = 0x7;
		public static final int[] ParallaxScroll = { 0x32010002, 0x32010034,
				0x32010045, 0x3201007a, 0x3201007b };
		public static final int[] ParallaxScrollView = { 0x3201007c };
		public static final int ParallaxScrollView_parallexOffset = 0x0;
		public static final int ParallaxScroll_alpha_factor = 0x0;
		public static final int ParallaxScroll_circular_parallax = 0x1;
		public static final int ParallaxScroll_inner_parallax_factor = 0x2;
		public static final int ParallaxScroll_parallax_factor = 0x3;
		public static final int ParallaxScroll_parallax_views_num = 0x4;
		public static final int[] REditText = { 0x410b001c, 0x410b001d };
		public static final int REditText_object_background_color = 0x0;
		public static final int REditText_object_foreground_color = 0x1;
		public static final int[] RectMaskView = { 0x410b0024, 0x410b0025,
				0x410b0026, 0x410b0027, 0x410b0028, 0x410b0029 };
		public static final int RectMaskView_rectHCenter = 0x0;
		public static final int RectMaskView_rectHeight = 0x1;
		public static final int RectMaskView_rectLeft = 0x2;
		public static final int RectMaskView_rectTop = 0x3;
		public static final int RectMaskView_rectVCenter = 0x4;
		public static final int RectMaskView_rectWidth = 0x5;
		public static final int[] RoundCornerImageView = { 0x32010004,
				0x32010037, 0x3201003a };
		public static final int RoundCornerImageView_autofitRadius = 0x0;
		public static final int RoundCornerImageView_cornerRadius = 0x1;
		public static final int RoundCornerImageView_desaturateOnPress = 0x2;
		public static final int[] RoundProgressBar = { 0x32010053, 0x32010054,
				0x32010076, 0x32010077, 0x3201008b, 0x3201008c, 0x3201008d,
				0x32010090, 0x3201009f, 0x320100a0, 0x320100a1 };
		public static final int RoundProgressBar_marginTop = 0x0;
		public static final int RoundProgressBar_max = 1;
		public static final int RoundProgressBar_numColor = 0x2;
		public static final int RoundProgressBar_numSize = 0x3;
		public static final int RoundProgressBar_roundColor = 0x4;
		public static final int RoundProgressBar_roundProgressColor = 0x5;
		public static final int RoundProgressBar_roundWidth = 6;
		public static final int RoundProgressBar_style = 0x7;
		public static final int RoundProgressBar_textColor = 0x8;
		public static final int RoundProgressBar_textIsDisplayable = 0x9;
		public static final int RoundProgressBar_textSize = 0xa;
		public static final int[] SupplyAdRelatedFieldView = { 0x3201002f,
				0x32010030, 0x32010031, 0x32010032, 0x32010033, 0x3201004d,
				0x3201004e, 0x3201004f, 0x32010050, 0x32010051 };
		public static final int SupplyAdRelatedFieldView_centerDescription = 0x0;
		public static final int SupplyAdRelatedFieldView_centerDrawableft = 0x1;
		public static final int SupplyAdRelatedFieldView_centerDrawablepadding = 0x2;
		public static final int SupplyAdRelatedFieldView_centerTextColor = 0x3;
		public static final int SupplyAdRelatedFieldView_centerTextSize = 0x4;
		public static final int SupplyAdRelatedFieldView_leftDescription = 0x5;
		public static final int SupplyAdRelatedFieldView_leftDrawableLeft = 0x6;
		public static final int SupplyAdRelatedFieldView_leftDrawablepadding = 0x7;
		public static final int SupplyAdRelatedFieldView_leftTextColor = 0x8;
		public static final int SupplyAdRelatedFieldView_leftTextSize = 0x9;
		public static final int[] SwipeListView = { 0x32010093, 0x32010094,
				0x32010095, 0x32010096, 0x32010097, 0x32010098, 0x32010099,
				0x3201009a, 0x3201009b, 0x3201009c, 0x3201009d, 0x3201009e };
		public static final int SwipeListView_swipeActionLeft = 0x0;
		public static final int SwipeListView_swipeActionRight = 0x1;
		public static final int SwipeListView_swipeAnimationTime = 0x2;
		public static final int SwipeListView_swipeBackView = 0x3;
		public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 0x4;
		public static final int SwipeListView_swipeDrawableChecked = 0x5;
		public static final int SwipeListView_swipeDrawableUnchecked = 0x6;
		public static final int SwipeListView_swipeFrontView = 0x7;
		public static final int SwipeListView_swipeMode = 0x8;
		public static final int SwipeListView_swipeOffsetLeft = 0x9;
		public static final int SwipeListView_swipeOffsetRight = 0xa;
		public static final int SwipeListView_swipeOpenOnLongPress = 0xb;
		public static final int[] ThreeButton = { 0x32010009, 0x3201000a,
				0x3201000b, 0x3201000c, 0x3201000d, 0x3201000e, 0x3201000f,
				0x32010010, 0x32010011, 0x32010012, 0x32010013, 0x32010014,
				0x32010015, 0x32010016, 0x32010017 };
		public static final int ThreeButton_btn1_background = 0x0;
		public static final int ThreeButton_btn1_icon = 0x1;
		public static final int ThreeButton_btn1_text = 0x2;
		public static final int ThreeButton_btn1_text_color = 0x3;
		public static final int ThreeButton_btn1_text_size = 0x4;
		public static final int ThreeButton_btn2_background = 0x5;
		public static final int ThreeButton_btn2_icon = 0x6;
		public static final int ThreeButton_btn2_text = 0x7;
		public static final int ThreeButton_btn2_text_color = 0x8;
		public static final int ThreeButton_btn2_text_size = 0x9;
		public static final int ThreeButton_btn3_background = 0xa;
		public static final int ThreeButton_btn3_icon = 0xb;
		public static final int ThreeButton_btn3_text = 0xc;
		public static final int ThreeButton_btn3_text_color = 0xd;
		public static final int ThreeButton_btn3_text_size = 0xe;
		public static final int[] TitleBar = { 0x32010000, 0x3201002e, 0x32010092, 0x320100a2 };
		public static final int TitleBar_action = 0x0;
		public static final int TitleBar_buttonText = 0x1;
		public static final int TitleBar_subTitle = 0x2;
		public static final int TitleBar_titleText = 0x3;
		public static final int[] UserTagIconView = { 0x410b000b, 0x410b000c,
				0x410b000d, 0x410b000e };
		public static final int UserTagIconView_exampleColor = 0x0;
		public static final int UserTagIconView_exampleDimension = 0x1;
		public static final int UserTagIconView_exampleDrawable = 0x2;
		public static final int UserTagIconView_exampleString = 0x3;
		public static final int[] ViewPagerIndicator = { 0x410b0016, 0x410b0017,
				0x410b001b, 0x410b002a };
		public static final int ViewPagerIndicator_indicator_gap = 0x0;
		public static final int ViewPagerIndicator_indicator_width = 0x1;
		public static final int ViewPagerIndicator_normal_color = 0x2;
		public static final int ViewPagerIndicator_select_color = 0x3;
		public static final int[] category_view = { 0x32010039,
				0x3201003b, 0x3201003f, 0x32010040, 0x32010041, 0x32010042,
				0x32010047, 0x32010049 };
		public static final int category_view_default_displayed_rows = 0x0;
		public static final int category_view_enables_corner_radius = 0x1;
		public static final int category_view_grid_horizontal_spacing = 0x2;
		public static final int category_view_grid_vertical_spacing = 0x3;
		public static final int category_view_grid_view_background = 0x4;
		public static final int category_view_grid_view_num_columns = 0x5;
		public static final int category_view_is_setting_main_categories = 0x6;
		public static final int category_view_item_text_size = 0x7;
		public static final int[] city_choose_view = { 0x32010048, 0x320100a3 };
		public static final int city_choose_view_is_show_markets = 0x0;
		public static final int city_choose_view_used_scene = 0x1;
		public static final int[] square_imageview = { 0x32010005 };
		public static final int square_imageview_base_on = 0x0;
		public static final int[] upload_pic_view = { 0x32010001, 0x32010055 };
		public static final int upload_pic_view_add_pic_drawable = 0x0;
		public static final int upload_pic_view_max_count = 0x1;
		public static final int[] zface_round_progressBar = { 0x410b002c,
				0x410b002d, 0x410b002e, 0x410b002f, 0x410b0030, 0x410b0031,
				0x410b0032, 0x410b0033, 0x410b0034, 0x410b0035, 0x410b0036,
				0x410b0037, 0x410b0038, 0x410b0039, 0x410b003a };
		public static final int zface_round_progressBar_zface_background_color = 0x0;
		public static final int zface_round_progressBar_zface_color_bg_width = 0x1;
		public static final int zface_round_progressBar_zface_end_angle = 0x2;
		public static final int zface_round_progressBar_zface_gradient_color_end = 0x3;
		public static final int zface_round_progressBar_zface_gradient_color_start = 0x4;
		public static final int zface_round_progressBar_zface_max = 0x5;
		public static final int zface_round_progressBar_zface_progress_shader = 0x6;
		public static final int zface_round_progressBar_zface_round_color = 0x7;
		public static final int zface_round_progressBar_zface_round_progress_color = 0x8;
		public static final int zface_round_progressBar_zface_round_width = 0x9;
		public static final int zface_round_progressBar_zface_start_angle = 0xa;
		public static final int zface_round_progressBar_zface_style = 0xb;
		public static final int zface_round_progressBar_zface_text_color = 0xc;
		public static final int zface_round_progressBar_zface_text_is_displayable = 0xd;
		public static final int zface_round_progressBar_zface_text_size = 0xe;
	}

	public static final class style {
		public static final int ActivityDialogStyle = 0x410a0238;
		public static final int ActivityLoginStyle = 0x410a0239;
		public static final int AlertDialog = 0x410a0000;
		public static final int AnimationActivity = 0x410a0001;
		public static final int AppTheme = 0x410a0002;
		public static final int CategoryViewItemText = 0x410a0003;
		public static final int Dialog = 0x410a0004;
		public static final int EditText = 0x410a0005;
		public static final int GridView = 0x410a0006;
		public static final int ListView = 0x410a0007;
		public static final int OcrAppTheme = 0x410a023a;
		public static final int ScrollView = 0x410a0008;
		public static final int StyleProgressBarMini = 0x410a0009;
		public static final int TextView = 0x410a000a;
		public static final int ToygerAppTheme = 0x410a023b;
		public static final int activityAnimation = 0x410a023c;
		public static final int bo_1_v5 = 0x410a000b;
		public static final int bo_3 = 0x410a000c;
		public static final int btn_1 = 0x410a000d;
		public static final int btn_10 = 0x410a000e;
		public static final int btn_11 = 0x410a000f;
		public static final int btn_11_X = 0x410a0010;
		public static final int btn_12 = 0x410a0011;
		public static final int btn_12_X = 0x410a0012;
		public static final int btn_12_X_O = 0x410a0013;
		public static final int btn_13 = 0x410a0014;
		public static final int btn_13_X = 0x410a0015;
		public static final int btn_14 = 0x410a0016;
		public static final int btn_14_X = 0x410a0017;
		public static final int btn_2 = 0x410a0018;
		public static final int btn_3 = 0x410a0019;
		public static final int btn_4 = 0x410a001a;
		public static final int btn_5 = 0x410a001b;
		public static final int btn_6 = 0x410a001c;
		public static final int btn_7 = 0x410a001d;
		public static final int btn_8 = 0x410a001e;
		public static final int btn_9 = 0x410a001f;
		public static final int btn_base_style = 0x410a0020;
		public static final int btn_base_style_white = 0x410a0021;
		public static final int btn_login_2 = 0x410a023d;
		public static final int btn_style_check = 0x410a0022;
		public static final int btn_style_green_1 = 0x410a0023;
		public static final int btn_style_grey_2 = 0x410a0024;
		public static final int btn_style_orange_1_v5 = 0x410a0025;
		public static final int btn_style_orange_3 = 0x410a0026;
		public static final int btn_style_orange_4 = 0x410a0027;
		public static final int business_auth_photo = 0x410a023e;
		public static final int bw_3 = 0x410a0028;
		public static final int comment_radio_bad_style = 0x410a023f;
		public static final int comment_radio_style = 0x410a0240;
		public static final int commonLimitNumberDialog = 0x410a0241;
		public static final int edit_profile_from_left = 0x410a0242;
		public static final int edit_profile_from_right = 0x410a0243;
		public static final int fill = 0x410a0029;
		public static final int fill_height = 0x410a002a;
		public static final int fill_width = 0x410a002b;
		public static final int font_11 = 0x410a002c;
		public static final int font_12 = 0x410a002d;
		public static final int font_13 = 0x410a002e;
		public static final int font_14 = 0x410a002f;
		public static final int font_15 = 0x410a0030;
		public static final int font_16 = 0x410a0031;
		public static final int font_20b1 = 0x410a0032;
		public static final int font_20b1_b = 0x410a0033;
		public static final int font_20b1_b_s14 = 0x410a0034;
		public static final int font_20b1_b_s18 = 0x410a0035;
		public static final int font_20b1_b_s8 = 0x410a0036;
		public static final int font_20b1_s14 = 0x410a0037;
		public static final int font_20b1_s18 = 0x410a0038;
		public static final int font_20b1_s8 = 0x410a0039;
		public static final int font_20b2 = 0x410a003a;
		public static final int font_20b2_b = 0x410a003b;
		public static final int font_20b2_b_s14 = 0x410a003c;
		public static final int font_20b2_b_s18 = 0x410a003d;
		public static final int font_20b2_b_s8 = 0x410a003e;
		public static final int font_20b2_s14 = 0x410a003f;
		public static final int font_20b2_s18 = 0x410a0040;
		public static final int font_20b2_s8 = 0x410a0041;
		public static final int font_20b3 = 0x410a0042;
		public static final int font_20b3_b = 0x410a0043;
		public static final int font_20b3_b_s14 = 0x410a0044;
		public static final int font_20b3_b_s18 = 0x410a0045;
		public static final int font_20b3_b_s8 = 0x410a0046;
		public static final int font_20b3_s14 = 0x410a0047;
		public static final int font_20b3_s18 = 0x410a0048;
		public static final int font_20b3_s8 = 0x410a0049;
		public static final int font_20b4 = 0x410a004a;
	}
}
