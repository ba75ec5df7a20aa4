package com.calvato.zigbulter.mobile;

public final class R {
	public static final class styleable{
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>TextButton_text_select_color</code>
		 * <li><code>TextButton_text_un_select_color</code>
		 * <li><code>TextButton_text_gray_color</code>
		 * <li><code>TextButton_select_bg</code>
		 * <li><code>TextButton_un_select_bg</code>
		 * <li><code>TextButton_gray_bg</code>
		 * <li><code>TextButton_text_name</code>
		 * </p>
		 */
		public static final int[] TextButton = { 2130772170,
				2130772171, 2130772172,
				2130772177, 2130772178, 2130772179, 2130772180 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#text_select_color}
		 * attribute's value can be found in the {@link #TextButton} array.
		 * </p>
		 */
		public static final int TextButton_text_select_color = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#text_un_select_color} attribute's value can be found in
		 * the {@link #TextButton} array.
		 * </p>
		 */
		public static final int TextButton_text_un_select_color = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#text_gray_color}
		 * attribute's value can be found in the {@link #TextButton} array.
		 * </p>
		 */
		public static final int TextButton_text_gray_color = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#select_bg} attribute's
		 * value can be found in the {@link #TextButton} array.
		 * </p>
		 */
		public static final int TextButton_select_bg = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#un_select_bg}
		 * attribute's value can be found in the {@link #TextButton} array.
		 * </p>
		 */
		public static final int TextButton_un_select_bg = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#gray_bg} attribute's
		 * value can be found in the {@link #TextButton} array.
		 * </p>
		 */
		public static final int TextButton_gray_bg = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#text_name} attribute's
		 * value can be found in the {@link #TextButton} array.
		 * </p>
		 */
		public static final int TextButton_text_name = 6;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>AirConModelItem_text_select_color</code>
		 * <li><code>AirConModelItem_text_un_select_color</code>
		 * <li><code>AirConModelItem_text_gray_color</code>
		 * <li><code>AirConModelItem_mode_select_background</code>
		 * <li><code>AirConModelItem_mode_un_select_background</code>
		 * <li><code>AirConModelItem_mode_gray_background</code>
		 * <li><code>AirConModelItem_mode_name</code>
		 * </p>
		 */
		public static final int[] AirConModelItem = {
				2130772170, 2130772171,
				2130772172, 2130772173,
				2130772174,
				2130772175, 2130772176 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#text_select_color}
		 * attribute's value can be found in the {@link #AirConModelItem}
		 * array.
		 * </p>
		 */
		public static final int AirConModelItem_text_select_color = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#text_un_select_color} attribute's value can be found in
		 * the {@link #AirConModelItem} array.
		 * </p>
		 */
		public static final int AirConModelItem_text_un_select_color = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#text_gray_color}
		 * attribute's value can be found in the {@link #AirConModelItem} array.
		 * </p>
		 */
		public static final int AirConModelItem_text_gray_color = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#mode_select_background}
		 * attribute's value can be found in the {@link #AirConModelItem} array.
		 * </p>
		 */
		public static final int AirConModelItem_mode_select_background = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#mode_un_select_background}
		 * attribute's value can be found in the {@link #AirConModelItem} array.
		 * </p>
		 */
		public static final int AirConModelItem_mode_un_select_background = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#mode_gray_background}
		 * attribute's value can be found in the {@link #AirConModelItem} array.
		 * </p>
		 */
		public static final int AirConModelItem_mode_gray_background = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#mode_name}
		 * attribute's value can be found in the {@link #AirConModelItem} array.
		 * </p>
		 */
		public static final int AirConModelItem_mode_name = 6;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>RoundProgressBar_roundColor</code>
		 * <li><code>RoundProgressBar_roundProgressColor</code>
		 * <li><code>RoundProgressBar_roundWidth</code>
		 * <li><code>RoundProgressBar_rptextColor</code>
		 * <li><code>RoundProgressBar_rptextSize</code>
		 * <li><code>RoundProgressBar_max</code>
		 * <li><code>RoundProgressBar_textIsDisplayable</code>
		 * <li><code>RoundProgressBar_style</code>
		 * </p>
		 */
		public static final int[] RoundProgressBar = { 2130772181,
				2130772182, 2130772183,
				2130772184, 2130772185, 2130772186,
				2130772187, 2130772188 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#roundColor}
		 * attribute's value can be found in the {@link #RoundProgressBar} array.
		 * </p>
		 */
		public static final int RoundProgressBar_roundColor = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#roundProgressColor}
		 * attribute's value can be found in the {@link #RoundProgressBar} array.
		 * </p>
		 */
		public static final int RoundProgressBar_roundProgressColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#roundWidth}
		 * attribute's value can be found in the {@link #RoundProgressBar} array.
		 * </p>
		 */
		public static final int RoundProgressBar_roundWidth = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#rptextColor}
		 * attribute's value can be found in the {@link #RoundProgressBar} array.
		 * </p>
		 */
		public static final int RoundProgressBar_rptextColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#rptextSize}
		 * attribute's value can be found in the {@link #RoundProgressBar} array.
		 * </p>
		 */
		public static final int RoundProgressBar_rptextSize = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#max}
		 * attribute's value can be found in the {@link #RoundProgressBar} array.
		 * </p>
		 */
		public static final int RoundProgressBar_max = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#textIsDisplayable}
		 * attribute's value can be found in the {@link #RoundProgressBar} array.
		 * </p>
		 */
		public static final int RoundProgressBar_textIsDisplayable = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#style}
		 * attribute's value can be found in the {@link #RoundProgressBar} array.
		 * </p>
		 */
		public static final int RoundProgressBar_style = 7;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>TabBtnLayout_tl_indicator_color</code>
		 * <li><code>TabBtnLayout_tl_indicator_height</code>
		 * <li><code>TabBtnLayout_tl_indicator_corner_radius</code>
		 * <li><code>TabBtnLayout_tl_indicator_anim_enable</code>
		 * <li><code>TabBtnLayout_tl_indicator_anim_duration</code>
		 * <li><code>TabBtnLayout_tl_indicator_bounce_enable</code>
		 * <li><code>TabBtnLayout_tl_divider_color</code>
		 * <li><code>TabBtnLayout_tl_tab_orientation</code>
		 * <li><code>TabBtnLayout_tl_textsize</code>
		 * <li><code>TabBtnLayout_tl_textSelectColor</code>
		 * <li><code>TabBtnLayout_tl_textUnselectColor</code>
		 * <li><code>TabBtnLayout_tl_bar_color</code>
		 * <li><code>TabBtnLayout_tl_bar_stroke_color</code>
		 * <li><code>TabBtnLayout_tl_bar_stroke_width</code>
		 * </p>
		 */
		public static final int[] TabBtnLayout = { 2130772146,
				2130772147, 2130772148,
				2130772149,
				2130772150,
				2130772151, 2130772152,
				2130772153, 2130772154,
				2130772155, 2130772156,
				2130772157, 2130772158,
				2130772159 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#tl_indicator_color} attribute's value can be found in
		 * the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_indicator_color = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#tl_indicator_height} attribute's value can be found in
		 * the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_indicator_height = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#tl_indicator_corner_radius} attribute's value can be
		 * found in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_indicator_corner_radius = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#tl_indicator_anim_enable} attribute's value can be found
		 * in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_indicator_anim_enable = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#tl_indicator_anim_duration} attribute's value can be
		 * found in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_indicator_anim_duration = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#tl_indicator_bounce_enable} attribute's value can be
		 * found in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_indicator_bounce_enable = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#tl_divider_color}
		 * attribute's value can be found in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_divider_color = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#tl_tab_orientation}
		 * attribute's value can be found in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_tab_orientation = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#tl_textsize}
		 * attribute's value can be found in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_textsize = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#tl_textSelectColor}
		 * attribute's value can be found in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_textSelectColor = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#tl_textUnselectColor} attribute's value can be found
		 * in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_textUnselectColor = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#tl_bar_color} attribute's value can be found
		 * in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_bar_color = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#tl_bar_stroke_color} attribute's value can be found
		 * in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_bar_stroke_color = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#tl_bar_stroke_width} attribute's value can be found
		 * in the {@link #TabBtnLayout} array.
		 * </p>
		 */
		public static final int TabBtnLayout_tl_bar_stroke_width = 13;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>modeeditorBtnView_btnText</code>
		 * <li><code>modeeditorBtnView_btnDownColor</code>
		 * <li><code>modeeditorBtnView_btnUpColor</code>
		 * </p>
		 */
		public static final int[] modeeditorBtnView = { 2130772143,
				2130772144, 2130772145 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#btnText}
		 * attribute's value can be found in the {@link #modeeditorBtnView} array.
		 * </p>
		 */
		public static final int modeeditorBtnView_btnText = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#btnDownColor}
		 * attribute's value can be found in the {@link #modeeditorBtnView} array.
		 * </p>
		 */
		public static final int modeeditorBtnView_btnDownColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#btnUpColor}
		 * attribute's value can be found in the {@link #modeeditorBtnView} array.
		 * </p>
		 */
		public static final int modeeditorBtnView_btnUpColor = 2;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>MaterialRangeSlider_mmin</code>
		 * <li><code>MaterialRangeSlider_mmax</code>
		 * <li><code>MaterialRangeSlider_unpressedTargetRadius</code>
		 * <li><code>MaterialRangeSlider_pressedTargetRadius</code>
		 * <li><code>MaterialRangeSlider_targetColor</code>
		 * <li><code>MaterialRangeSlider_insideRangeLineColor</code>
		 * <li><code>MaterialRangeSlider_outsideRangeLineColor</code>
		 * <li><code>MaterialRangeSlider_insideRangeLineStrokeWidth</code>
		 * <li><code>MaterialRangeSlider_outsideRangeLineStrokeWidth</code>
		 * </p>
		 */
		public static final int[] MaterialRangeSlider = { 2130772134,
				2130772135, 2130772136,
				2130772137, 2130772138,
				2130772139, 2130772140,
				2130772141,
				2130772142 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#mmin}
		 * attribute's value can be found in the {@link #MaterialRangeSlider} array.
		 * </p>
		 */
		public static final int MaterialRangeSlider_mmin = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#mmax}
		 * attribute's value can be found in the {@link #MaterialRangeSlider} array.
		 * </p>
		 */
		public static final int MaterialRangeSlider_mmax = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#unpressedTargetRadius}
		 * attribute's value can be found in the {@link #MaterialRangeSlider} array.
		 * </p>
		 */
		public static final int MaterialRangeSlider_unpressedTargetRadius = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#pressedTargetRadius}
		 * attribute's value can be found in the {@link #MaterialRangeSlider} array.
		 * </p>
		 */
		public static final int MaterialRangeSlider_pressedTargetRadius = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#targetColor}
		 * attribute's value can be found in the {@link #MaterialRangeSlider} array.
		 * </p>
		 */
		public static final int MaterialRangeSlider_targetColor = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#insideRangeLineColor}
		 * attribute's value can be found in the {@link #MaterialRangeSlider} array.
		 * </p>
		 */
		public static final int MaterialRangeSlider_insideRangeLineColor = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#outsideRangeLineColor}
		 * attribute's value can be found in the {@link #MaterialRangeSlider} array.
		 * </p>
		 */
		public static final int MaterialRangeSlider_outsideRangeLineColor = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#insideRangeLineStrokeWidth}
		 * attribute's value can be found in the {@link #MaterialRangeSlider} array.
		 * </p>
		 */
		public static final int MaterialRangeSlider_insideRangeLineStrokeWidth = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#outsideRangeLineStrokeWidth}
		 * attribute's value can be found in the {@link #MaterialRangeSlider} array.
		 * </p>
		 */
		public static final int MaterialRangeSlider_outsideRangeLineStrokeWidth = 8;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>EmdevArrow_arrow_color</code>
		 * <li><code>EmdevArrow_arrow_height</code>
		 * <li><code>EmdevArrow_arrow_width</code>
		 * <li><code>EmdevArrow_arrow_count</code>
		 * </p>
		 */
		public static final int[] EmdevArrow = { 2130772160,
				2130772161, 2130772162, 2130772163 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#arrow_color}
		 * attribute's value can be found in the {@link #EmdevArrow} array.
		 * </p>
		 */
		public static final int EmdevArrow_arrow_color = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#arrow_height}
		 * attribute's value can be found in the {@link #EmdevArrow} array.
		 * </p>
		 */
		public static final int EmdevArrow_arrow_height = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#arrow_width}
		 * attribute's value can be found in the {@link #EmdevArrow} array.
		 * </p>
		 */
		public static final int EmdevArrow_arrow_width = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#arrow_count}
		 * attribute's value can be found in the {@link #EmdevArrow} array.
		 * </p>
		 */
		public static final int EmdevArrow_arrow_count = 3;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>ImageButtonView_background_select_bg</code>
		 * <li><code>ImageButtonView_drawable_select_bg</code>
		 * <li><code>ImageButtonView_background_un_select_bg</code>
		 * <li><code>ImageButtonView_drawable_un_select_bg</code>
		 * <li><code>ImageButtonView_background_gray_bg</code>
		 * <li><code>ImageButtonView_drawable_gray_bg</code>
		 * </p>
		 */
		public static final int[] ImageButtonView = { 2130772164,
				2130772165, 2130772166,
				2130772167, 2130772168,
				2130772169 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#background_select_bg}
		 * attribute's value can be found in the {@link #ImageButtonView} array.
		 * </p>
		 */
		public static final int ImageButtonView_background_select_bg = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#drawable_select_bg} attribute's value can be found in
		 * the {@link #ImageButtonView} array.
		 * </p>
		 */
		public static final int ImageButtonView_drawable_select_bg = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#background_un_select_bg}
		 * attribute's value can be found in the {@link #ImageButtonView} array.
		 * </p>
		 */
		public static final int ImageButtonView_background_un_select_bg = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#drawable_un_select_bg}
		 * attribute's value can be found in the {@link #ImageButtonView} array.
		 * </p>
		 */
		public static final int ImageButtonView_drawable_un_select_bg = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#background_gray_bg}
		 * attribute's value can be found in the {@link #ImageButtonView} array.
		 * </p>
		 */
		public static final int ImageButtonView_background_gray_bg = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#drawable_gray_bg}
		 * attribute's value can be found in the {@link #ImageButtonView} array.
		 * </p>
		 */
		public static final int ImageButtonView_drawable_gray_bg = 5;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * </p>
		 */
		public static final int[] NumberPickerView = { 2130772108,
				2130772109, 2130772110,
				2130772111, 2130772112,
				2130772113, 2130772114,
				2130772115, 2130772116,
				2130772117, 2130772118,
				2130772119, 2130772120,
				2130772121, 2130772122,
				2130772123, 2130772124,
				2130772125, 2130772126,
				2130772127, 2130772128,
				2130772129,
				2130772130,
				2130772131,
				2130772132, 2130772133 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#npv_ShowCount}
		 * attribute's value can be found in the
		 * {@link #NumberPickerView} array.
		 * </p>
		 */
		public static final int NumberPickerView_npv_ShowCount = 0;
		public static final int NumberPickerView_npv_ShowDivider = 1;
		public static final int NumberPickerView_npv_DividerColor = 2;
		public static final int NumberPickerView_npv_DividerMarginLeft = 3;
		public static final int NumberPickerView_npv_DividerMarginRight = 4;
		public static final int NumberPickerView_npv_DividerHeight = 5;
		public static final int NumberPickerView_npv_TextColorNormal = 6;
		public static final int NumberPickerView_npv_TextColorSelected = 7;
		public static final int NumberPickerView_npv_TextColorHint = 8;
		public static final int NumberPickerView_npv_TextSizeNormal = 9;
		public static final int NumberPickerView_npv_TextSizeSelected = 10;
		public static final int NumberPickerView_npv_TextSizeHint = 11;
		public static final int NumberPickerView_npv_TextArray = 12;
		public static final int NumberPickerView_npv_MinValue = 13;
		public static final int NumberPickerView_npv_MaxValue = 14;
		public static final int NumberPickerView_npv_WrapSelectorWheel = 15;
		public static final int NumberPickerView_npv_RespondChangeOnDetached = 16;
		public static final int NumberPickerView_npv_HintText = 17;
		public static final int NumberPickerView_npv_EmptyItemHint = 18;
		public static final int NumberPickerView_npv_MarginStartOfHint = 19;
		public static final int NumberPickerView_npv_MarginEndOfHint = 20;
		public static final int NumberPickerView_npv_ItemPaddingHorizontal = 21;
		public static final int NumberPickerView_npv_ItemPaddingVertical = 22;
		public static final int NumberPickerView_npv_AlternativeTextArrayWithMeasureHint = 23;
		public static final int NumberPickerView_npv_AlternativeTextArrayWithoutMeasureHint = 24;
		public static final int NumberPickerView_npv_AlternativeHint = 25;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>NumberProgressBar_progress</code>
		 * <li><code>NumberProgressBar_progressmax</code>
		 * <li><code>NumberProgressBar_progress_unreached_color</code>
		 * <li><code>NumberProgressBar_progress_reached_color</code>
		 * <li><code>NumberProgressBar_progress_reached_bar_height</code>
		 * <li><code>NumberProgressBar_progress_unreached_bar_height</code>
		 * <li><code>NumberProgressBar_progress_text_size</code>
		 * <li><code>NumberProgressBar_progress_text_color</code>
		 * <li><code>NumberProgressBar_progress_text_offset</code>
		 * <li><code>NumberProgressBar_progress_text_visibility</code>
		 * </p>
		 */
		public static final int[] NumberProgressBar = { 2130772057,
				2130772058, 2130772059,
				2130772060,
				2130772061,
				2130772062,
				2130772063, 2130772064,
				2130772065, 2130772066, };
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#progress}
		 * attribute's value can be found in the
		 * {@link #NumberProgressBar} array.
		 * </p>
		 */
		public static final int NumberProgressBar_progress = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#progressmax}
		 * attribute's value can be found in the
		 * {@link #NumberProgressBar} array.
		 * </p>
		 */
		public static final int NumberProgressBar_progressmax = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#progress_unreached_color}
		 * attribute's value can be found in the
		 * {@link #NumberProgressBar} array.
		 * </p>
		 */
		public static final int NumberProgressBar_progress_unreached_color = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#progress_reached_color}
		 * attribute's value can be found in the
		 * {@link #NumberProgressBar} array.
		 * </p>
		 */
		public static final int NumberProgressBar_progress_reached_color = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#progress_reached_bar_height}
		 * attribute's value can be found in the
		 * {@link #NumberProgressBar} array.
		 * </p>
		 */
		public static final int NumberProgressBar_progress_reached_bar_height = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#progress_unreached_bar_height}
		 * attribute's value can be found in the
		 * {@link #NumberProgressBar} array.
		 * </p>
		 */
		public static final int NumberProgressBar_progress_unreached_bar_height = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#progress_text_size}
		 * attribute's value can be found in the
		 * {@link #NumberProgressBar} array.
		 * </p>
		 */
		public static final int NumberProgressBar_progress_text_size = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#progress_text_color}
		 * attribute's value can be found in the
		 * {@link #NumberProgressBar} array.
		 * </p>
		 */
		public static final int NumberProgressBar_progress_text_color = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#progress_text_offset}
		 * attribute's value can be found in the
		 * {@link #NumberProgressBar} array.
		 * </p>
		 */
		public static final int NumberProgressBar_progress_text_offset = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#progress_text_visibility}
		 * attribute's value can be found in the
		 * {@link #NumberProgressBar} array.
		 * </p>
		 */
		public static final int NumberProgressBar_progress_text_visibility = 9;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>PagerSlidingTabStrip_pstsIndicatorColor</code>
		 * <li><code>PagerSlidingTabStrip_pstsUnderlineColor</code>
		 * <li><code>PagerSlidingTabStrip_pstsDividerColor</code>
		 * <li><code>PagerSlidingTabStrip_pstsIndicatorHeight</code>
		 * <li><code>PagerSlidingTabStrip_pstsUnderlineHeight</code>
		 * <li><code>PagerSlidingTabStrip_pstsDividerPadding</code>
		 * <li><code>PagerSlidingTabStrip_pstsTabPaddingLeftRight</code>
		 * <li><code>PagerSlidingTabStrip_pstsScrollOffset</code>
		 * <li><code>PagerSlidingTabStrip_pstsTabBackground</code>
		 * <li><code>PagerSlidingTabStrip_pstsShouldExpand</code>
		 * <li><code>PagerSlidingTabStrip_pstsTextAllCaps</code>
		 * </p>
		 */
		public static final int[] PagerSlidingTabStrip = {
				2130772045, 2130772046,
				2130772047, 2130772048,
				2130772049, 2130772050,
				2130772051, 2130772052,
				2130772053, 2130772054,
				2130772055 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsIndicatorColor} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsUnderlineColor} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsDividerColor} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsIndicatorHeight} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsUnderlineHeight} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsDividerPadding} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsTabPaddingLeftRight} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsScrollOffset} attribute's value can be found in the
		 * {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsTabBackground} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsShouldExpand} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pstsTextAllCaps} attribute's value can be found in the
		 * {@link #PagerSlidingTabStrip} array.
		 * </p>
		 */
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>AutoScaleTextView_minTextSize</code>
		 * </p>
		 */
		public static final int[] AutoScaleTextView = { 2130772056 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#minTextSize}
		 * attribute's value can be found in the
		 * {@link #AutoScaleTextView} array.
		 * </p>
		 */
		public static final int AutoScaleTextView_minTextSize = 0;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>CircleProgressBar_progress_color</code>
		 * <li><code>CircleProgressBar_bar_color</code>
		 * <li><code>CircleProgressBar_progress_width</code>
		 * <li><code>CircleProgressBar_bar_width</code>
		 * <li><code>CircleProgressBar_text_color</code>
		 * <li><code>CircleProgressBar_text_size</code>
		 * </p>
		 */
		public static final int[] CircleProgressBar = {
				2130772099, 2130772100, 2130772101,
				2130772102, 2130772103, 2130772104 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#progress_color} attribute's value can be found in
		 * the {@link #CircleProgressBar} array.
		 * </p>
		 */
		public static final int CircleProgressBar_progress_color = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#bar_color} attribute's value can be found in
		 * the {@link #CircleProgressBar} array.
		 * </p>
		 */
		public static final int CircleProgressBar_bar_color = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#progress_width} attribute's value can be found in
		 * the {@link #CircleProgressBar} array.
		 * </p>
		 */
		public static final int CircleProgressBar_progress_width = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#bar_width} attribute's value can be found in
		 * the {@link #CircleProgressBar} array.
		 * </p>
		 */
		public static final int CircleProgressBar_bar_width = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#text_color} attribute's value can be found in
		 * the {@link #CircleProgressBar} array.
		 * </p>
		 */
		public static final int CircleProgressBar_text_color = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#text_size} attribute's value can be found in
		 * the {@link #CircleProgressBar} array.
		 * </p>
		 */
		public static final int CircleProgressBar_text_size = 5;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>ColorPicker_color_wheel_radius</code>
		 * <li><code>ColorPicker_color_wheel_thickness</code>
		 * <li><code>ColorPicker_color_center_radius</code>
		 * <li><code>ColorPicker_color_center_halo_radius</code>
		 * <li><code>ColorPicker_color_pointer_radius</code>
		 * <li><code>ColorPicker_color_pointer_halo_radius</code>
		 * </p>
		 */
		public static final int[] ColorPicker = {
				2130772068, 2130772069,
				2130772070, 2130772071,
				2130772072,
				2130772073 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#color_wheel_radius} attribute's value can be found in
		 * the {@link #ColorPicker} array.
		 * </p>
		 */
		public static final int ColorPicker_color_wheel_radius = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#color_wheel_thickness} attribute's value can be found in
		 * the {@link #ColorPicker} array.
		 * </p>
		 */
		public static final int ColorPicker_color_wheel_thickness = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#color_center_radius} attribute's value can be found in
		 * the {@link #ColorPicker} array.
		 * </p>
		 */
		public static final int ColorPicker_color_center_radius = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#color_center_halo_radius} attribute's value can be found in
		 * the {@link #ColorPicker} array.
		 * </p>
		 */
		public static final int ColorPicker_color_center_halo_radius = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#color_pointer_radius} attribute's value can be found in
		 * the {@link #ColorPicker} array.
		 * </p>
		 */
		public static final int ColorPicker_color_pointer_radius = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#color_pointer_halo_radius} attribute's value can be found in
		 * the {@link #ColorPicker} array.
		 * </p>
		 */
		public static final int ColorPicker_color_pointer_halo_radius = 5;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>Themes_numberProgressBarStyle</code>
		 * </p>
		 */
		public static final int[] Themes = { 2130772067 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#numberProgressBarStyle} attribute's value can be found in
		 * the {@link #Themes} array.
		 * </p>
		 */
		public static final int Themes_numberProgressBarStyle = 0;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * <li><code>NumberInput_ButtonDir</code>
		 * </p>
		 */
		public static final int[] NumberInput = { 2130771968 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#ButtonDir} attribute's value can be found in the {@link #NumberInput}
		 * array.
		 * </p>
		 */
		public static final int NumberInput_ButtonDir = 0;
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * </p>
		 */
		public static final int[] Panel = { 2130772009, 2130772010,
				2130772011, 2130772012, 2130772013,
				2130772014, 2130772015, 2130772016 };
		public static final int Panel_animationDuration = 0;
		public static final int Panel_position = 1;
		public static final int Panel_handle = 2;
		public static final int Panel_content = 3;
		public static final int Panel_linearFlying = 4;
		public static final int Panel_weight = 5;
		public static final int Panel_openedHandle = 6;
		public static final int Panel_closedHandle = 7;
		
		/**
		 * Lists of all custom attributes. <br>
		 * Attributes
		 * <p>
		 * </p>
		 */
		public static final int[] DrawerLayout = { 2130772105, 2130772106,
			2130772107,};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#DrawerLayout_ID} attribute's value can be found in the {@link #DrawerLayout}
		 * array.
		 * </p>
		 */
		public static final int DrawerLayout_DrawerLayout_ID = 0;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#DrawerLayoutHandler_ID} attribute's value can be found in the {@link #DrawerLayout}
		 * array.
		 * </p>
		 */
		public static final int DrawerLayout_DrawerLayoutHandler_ID = 1;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#DrawerLayoutContent_ID} attribute's value can be found in the {@link #DrawerLayout}
		 * array.
		 * </p>
		 */
		public static final int DrawerLayout_DrawerLayoutContent_ID = 2;
		
		public static final int[] DragSortListView = new int[] { 2130772023,
			2130772024, 2130772025,
			2130772026, 2130772027, 2130772028,
			2130772029, 2130772030, 2130772031,
			2130772032, 2130772033, 2130772034,
			2130772035, 2130772036, 2130772037,
			2130772038, 2130772039, 2130772040};
		public static final int DragSortListView_collapsed_height = 0;
		public static final int DragSortListView_drag_scroll_start = 1;
		public static final int DragSortListView_max_drag_scroll_speed = 2;
		public static final int DragSortListView_float_background_color = 3;
		public static final int DragSortListView_remove_mode = 4;
		public static final int DragSortListView_track_drag_sort = 5;
		public static final int DragSortListView_float_alpha = 6;
		public static final int DragSortListView_slide_shuffle_speed = 7;
		public static final int DragSortListView_remove_animation_duration = 8;
		public static final int DragSortListView_drop_animation_duration = 9;
		public static final int DragSortListView_drag_enabled = 10;
		public static final int DragSortListView_sort_enabled = 11;
		public static final int DragSortListView_remove_enabled = 12;
		public static final int DragSortListView_drag_start_mode = 13;
		public static final int DragSortListView_drag_handle_id = 14;
		public static final int DragSortListView_fling_handle_id = 15;
		public static final int DragSortListView_click_remove_id = 16;
		public static final int DragSortListView_use_default_controller = 17;

		public static final int[] mode_scene_item_style = new int[] {2130772017, 2130772018};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#type_icon} attribute's value can be found in the {@link #mode_scene_item_style}
		 * array.
		 * </p>
		 */
		public static final int mode_scene_item_style_type_icon = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#title_text} attribute's value can be found in the {@link #mode_scene_item_style}
		 * array.
		 * </p>
		 */
		public static final int mode_scene_item_style_title_text = 1;
		
		public static final int[] tab_header_item = new int[] {2130771969, 2130771970, 2130771971, 
			2130771972, 2130771973, 2130771974, 2130771975, 2130771976};
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#background} attribute's value can be found in the {@link #tab_header_item}
		 * array.
		 * </p>
		 */
		public static final int tab_header_item_background = 0;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#downBackgroud} attribute's value can be found in the {@link #tab_header_item}
		 * array.
		 * </p>
		 */
		public static final int tab_header_item_downBackgroud = 1;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#icon} attribute's value can be found in the {@link #tab_header_item}
		 * array.
		 * </p>
		 */
		public static final int tab_header_item_icon = 2;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#downIcon} attribute's value can be found in the {@link #tab_header_item}
		 * array.
		 * </p>
		 */
		public static final int tab_header_item_downIcon = 3;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#text} attribute's value can be found in the {@link #tab_header_item}
		 * array.
		 * </p>
		 */
		public static final int tab_header_item_text = 4;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#textColor} attribute's value can be found in the {@link #tab_header_item}
		 * array.
		 * </p>
		 */
		public static final int tab_header_item_textColor = 5;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#downTextColor} attribute's value can be found in the {@link #tab_header_item}
		 * array.
		 * </p>
		 */
		public static final int tab_header_item_downTextColor = 6;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#textSize} attribute's value can be found in the {@link #tab_header_item}
		 * array.
		 * </p>
		 */
		public static final int tab_header_item_textSize = 7;
		
		public static final int[] head_view = new int[] {2130771999, 2130772000, 2130772001, 
			2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007};
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#leftViewBackground} attribute's value can be found in the {@link #head_view}
		 * array.
		 * </p>
		 */
		public static final int head_view_leftViewBackground = 0;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#leftViewText} attribute's value can be found in the {@link #head_view}
		 * array.
		 * </p>
		 */
		public static final int head_view_leftViewText = 1;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#leftViewTextColor} attribute's value can be found in the {@link #head_view}
		 * array.
		 * </p>
		 */
		public static final int head_view_leftViewTextColor = 2;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#leftViewTextSize} attribute's value can be found in the {@link #head_view}
		 * array.
		 * </p>
		 */
		public static final int head_view_leftViewTextSize = 3;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#titleText} attribute's value can be found in the {@link #head_view}
		 * array.
		 * </p>
		 */
		public static final int head_view_titleText = 4;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#titleTextColor} attribute's value can be found in the {@link #head_view}
		 * array.
		 * </p>
		 */
		public static final int head_view_titleTextColor = 5;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#titleTextSize} attribute's value can be found in the {@link #head_view}
		 * array.
		 * </p>
		 */
		public static final int head_view_titleTextSize = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#leftViewVisibility} attribute's value can be found in the {@link #head_view}
		 * array.
		 * </p>
		 */
		public static final int head_view_leftViewVisibility = 7;
		
		public static final int head_view_backViewVisibility = 8;
		
		public static final int[] image_text_btn = new int[]{2130772008};
		public static final int image_text_btn_ismargin = 0;

		public static final int[] ir_simple_operate = new int[]{2130772019, 2130772020, 2130772021, 2130772022};
		public static final int ir_simple_operate_upimg = 0;
		public static final int ir_simple_operate_downimg = 1;
		public static final int ir_simple_operate_ir_text = 2;
		public static final int ir_simple_operate_onoff = 3;
		
		public static final int[] search_attrs = new int[] {2130772041, 2130772042, 2130772043, 2130772044};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#editTextHint} attribute's value can be found in the {@link #search_attrs}
		 * array.
		 * </p>
		 */
		public static final int search_attrs_editTextHint = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#editTextHintColor} attribute's value can be found in the {@link #search_attrs}
		 * array.
		 * </p>
		 */
		public static final int search_attrs_editTextHintColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#editTextColor} attribute's value can be found in the {@link #search_attrs}
		 * array.
		 * </p>
		 */
		public static final int search_attrs_editTextColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#editText} attribute's value can be found in the {@link #search_attrs}
		 * array.
		 * </p>
		 */
		public static final int search_attrs_editText = 3;
		
		public static final int[] cs_CircularSeekBar = new int[] {2130772074 ,2130772075, 2130772076, 
			2130772077, 2130772078, 2130772079, 2130772080, 
			2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 
			2130772086, 2130772087, 2130772088, 2130772089,
			2130772090, 2130772091, 2130772092, 2130772093, 
			2130772094, 2130772095, 2130772096, 2130772097, 
			2130772098};
		/**
		 * circle style
		 */
		public static final int cs_CircularSeekBar_cs_circle_style = 0;
		/**
		 * progress
		 */
		public static final int cs_CircularSeekBar_cs_progress = 1;
		/**
		 * circle max
		 */
		public static final int cs_CircularSeekBar_cs_max = 2;
		/**
		 * negative enabled
		 */
		public static final int cs_CircularSeekBar_cs_negative_enabled = 3;
		/**
		 * move outside circle
		 */
		public static final int cs_CircularSeekBar_cs_move_outside_circle = 4;
		/**
		 * maintain equal circle
		 */
		public static final int cs_CircularSeekBar_cs_maintain_equal_circle = 5;
		/**
		 * use custom radii
		 */
		public static final int cs_CircularSeekBar_cs_use_custom_radii = 6;
		/**
		 * lock enabled
		 */
		public static final int cs_CircularSeekBar_cs_lock_enabled = 7;
		public static final int cs_CircularSeekBar_cs_circle_x_radius = 8;
		public static final int cs_CircularSeekBar_cs_circle_y_radius = 9;
		public static final int cs_CircularSeekBar_cs_circle_stroke_width = 10;
		public static final int cs_CircularSeekBar_cs_disable_pointer = 11;
		public static final int cs_CircularSeekBar_cs_pointer_stroke_width = 12;
		public static final int cs_CircularSeekBar_cs_pointer_halo_width = 13;
		public static final int cs_CircularSeekBar_cs_pointer_halo_border_width = 14;
		public static final int cs_CircularSeekBar_cs_circle_fill = 15;
		public static final int cs_CircularSeekBar_cs_circle_color = 16;
		public static final int cs_CircularSeekBar_cs_circle_progress_color = 17;
		public static final int cs_CircularSeekBar_cs_pointer_color = 18;
		public static final int cs_CircularSeekBar_cs_pointer_halo_color = 19;
		public static final int cs_CircularSeekBar_cs_pointer_halo_color_ontouch = 20;
		public static final int cs_CircularSeekBar_cs_pointer_alpha_ontouch = 21;
		public static final int cs_CircularSeekBar_cs_pointer_angle = 22;
		public static final int cs_CircularSeekBar_cs_start_angle = 23;
		public static final int cs_CircularSeekBar_cs_end_angle = 24;
		
		// ip_view
		public static final int[] ip_view = new int[] {2130771986, 2130771987, 2130771988, 2130771989, 
			2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 
			2130771996, 2130771997, 2130771998};
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#lineBackground} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_lineBackground = 0;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#pointBackground} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_pointBackground = 1;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#hint} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_hint = 2;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#hintSize} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_hintSize = 3;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#hintColor} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_hintColor = 4;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#ipTextFirst} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_ipTextFirst = 5;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#ipTextSecond} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_ipTextSecond = 6;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#ipTextThird} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_ipTextThird = 7;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#ipTextfourth} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_ipTextfourth = 8;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#ipTextColor} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_ipTextColor = 9;
			/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#ipTextSize} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_ipTextSize = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#hintVisibility} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_hintVisibility = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link R.attr#ipVisibility} attribute's value can be found in the {@link #ip_view}
		 * array.
		 * </p>
		 */
		public static final int ip_view_ipVisibility = 12;
		
		public static final int[] toggle_attr = new int[] {2130771977, 2130771978, 2130771979, 
			2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985};
		public static final int toggle_attr_isShowHide = 0;
		public static final int toggle_attr_yesBackground = 1;
		public static final int toggle_attr_noBackgroud = 2;
		public static final int toggle_attr_yesText = 3;
		public static final int toggle_attr_noText = 4;
		public static final int toggle_attr_yesTextColor = 5;
		public static final int toggle_attr_noTextColor = 6;
		public static final int toggle_attr_isYes = 7;
		public static final int toggle_attr_toggleTextSize = 8;

	}
	
	public static final class style{
		public static final int Theme_dialog = 2131427328;
		public static final int dialogWindowAnim = 2131427336;
		
		public static final int Button_style = 2131427329;
		public static final int Button_style2 = 2131427330;
		public static final int Data_TextView_style = 2131427331;
		public static final int Data_TextView_style1 = 2131427332;
		public static final int Unit_TextView_style = 2131427334;
		public static final int MyDialog = 2131427337;
		public static final int My_Theme_Dialog_Alert = 2131427340;
		public static final int DialogWindowTitle = 2131427341;
		public static final int devinfor_dialog = 2131427333;
		public static final int visitor_pop_animation = 2131427338;
		public static final int input_numer_view_text_style = 2131427339;
		public static final int dev_mng_title = 2131427342;
		public static final int dev_mng_device_abst = 2131427343;
		public static final int dev_mng_device_abst_num = 2131427344;
		public static final int mystyle = 2131427345;
		public static final int HeightMatchCenter = 2131427362;
		public static final int WidthMatchCenter = 2131427361;
		public static final int LinearLayoutMatchCenterVertical = 2131427363;
		public static final int LinearLayoutMatchCenterHorizontal = 2131427364;
		public static final int WeightHorizontal = 2131427365;
		public static final int WeightVertical = 2131427366;
		public static final int WeightCenterVertical = 2131427367;
		public static final int TextWrapContent = 2131427368;
		
		public static final int NumberProgressBar_Default = 
				2131427346;
		public static final int myrtlstyle = 2131427354;
		public static final int Middle = 2131427335;
		public static final int NumberProgressBar_Passing_Green = 
				2131427347;//绿色
		
		public static final int NumberProgressBar_Beauty_Red = 
				2131427348;;//亮红色
				
		public static final int NumberProgressBar_Warning_Red = 
				2131427349;//深红色
				
		public static final int NumberProgressBar_Relax_Blue = 
				2131427350;//淡蓝色
				
		public static final int NumberProgressBar_Grace_Yellow = 
				2131427351;//淡黄色

		public static final int NumberProgressBar_Funny_Orange = 
				2131427352;//橙色
				
		public static final int NumberProgressBar_Twinkle_Night = 
				2131427353;//黑色
		
		public static final int MainDragActivityTheme = 2131427356;
		
		public static final int Transparent = 2131427355;
		
		//modeeditor's tab
		public static final int ModeEditorTabTheme = 2131427357;
		public static final int ModeEditorTabText = 2131427358;
		public static final int ModeEditorScrollViewTheme = 2131427359;
		
		public static final int ModeEditorDialogBtn = 2131427360;
	}
	
	public static final class string {
		public static final int QQ = 2131101101;
		public static final int about_app = 2131100286;
		public static final int about_app_cancle = 2131100317;
		public static final int about_app_centernewversion = 2131100306;
		public static final int about_app_copyright = 2131100307;
		public static final int about_app_copyright_website = 2131100312;
		public static final int about_app_currentversion = 2131100320;
		public static final int about_app_blog = 2131100303;
		public static final int about_app_blog_website = 2131100310;
		public static final int about_app_service = 2131100302;
		public static final int about_app_service_website = 2131100309;
		public static final int about_app_sure = 2131100316;
		public static final int about_app_title1 = 2131100291;
		public static final int about_app_address1 = 2131100292;
		public static final int about_app_address2 = 2131100293;
		public static final int about_app_newversion_1 = 2131100283;
		public static final int about_app_newversion_2 = 2131100284;
		public static final int about_app_newversion = 2131100305;
		public static final int about_app_opinion = 2131100281;
		public static final int about_app_opinion_fail = 2131100276;
		public static final int about_app_opinion_hint = 2131100282;
		public static final int about_app_opinion_msgerror = 2131100275;
		public static final int about_app_opinion_patherror = 2131100274;
		public static final int about_app_opinion_select = 2131100279;
		public static final int about_app_opinion_send = 2131100280;
		public static final int about_app_opinion_success = 2131100277;
		public static final int about_app_opinion_upload = 2131100278;
		
		public static final int _3g_connect_exception = 2131101382;


	}
}
