package com.cyrotec.app.mass.baseStyle;

public final class R {

    private R() {}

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

        private styleable() {}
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
}
