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


		public static final int about_app_title2 = 0x7f060282;
		public static final int about_app_update = 0x7f06028a;
		public static final int about_app_updatefromserver = 0x7f06029e;
		public static final int about_app_updatemsg = 0x7f06029b;
		public static final int about_app_updatetitle = 0x7f06029a;
		public static final int about_app_wait = 0x7f06029f;
		public static final int about_app_website = 0x7f06028d;
		public static final int about_app_website_website = 0x7f060294;
		public static final int about_app_wechat = 0x7f060290;
		public static final int about_app_wechat_website = 0x7f060297;
		public static final int about_version = 0x7f060281;
		public static final int ac_max_tem = 0x7f060052;
		public static final int ac_min_tem = 0x7f060053;
		public static final int ad_ir_share_erweima = 0x7f0606af;
		public static final int add_array_late_time_sub_title = 0x7f060328;
		public static final int add_array_late_time_title = 0x7f060326;
		public static final int add_camera = 0x7f0602e2;
		public static final int add_default_prepoint_timeout = 0x7f06063f;
		public static final int add_device = 0x7f0601f3;
		public static final int add_fail = 0x7f060384;
		public static final int add_grade = 0x7f060118;
		public static final int add_left_time_sub_title = 0x7f060329;
		public static final int add_left_time_title = 0x7f060327;
		public static final int add_mindbox_title = 0x7f0602c0;
		public static final int add_new_camaral = 0x7f0602dc;
		public static final int add_new_device = 0x7f0606a8;
		public static final int add_pre_point = 0x7f0605d9;
		public static final int add_price = 0x7f06011a;
		public static final int add_reach_time = 0x7f060303;
		public static final int add_success = 0x7f060057;
		public static final int add_sucess = 0x7f060385;
		public static final int add_text = 0x7f060582;
		public static final int add_time = 0x7f060119;
		public static final int adv_485_actual = 0x7f0606f7;
		public static final int adv_485_add_easy_most = 0x7f0606e7;
		public static final int adv_485_auto = 0x7f0606f0;
		public static final int adv_485_create_shortcuts = 0x7f0606ec;
		public static final int adv_485_create_shortcuts_tip = 0x7f0606ed;
		public static final int adv_485_dev_list = 0x7f0606e2;
		public static final int adv_485_floor_heat_set_tem = 0x7f0606f6;
		public static final int adv_485_floor_heat_tem = 0x7f0606f5;
		public static final int adv_485_lock = 0x7f0606f1;
		public static final int adv_485_manual = 0x7f0606ef;
		public static final int adv_485_net_error = 0x7f0606e6;
		public static final int adv_485_no_template = 0x7f0606e5;
		public static final int adv_485_refresh_failed = 0x7f0606e9;
		public static final int adv_485_refresh_success = 0x7f0606e8;
		public static final int adv_485_room_tem = 0x7f0606fa;
		public static final int adv_485_select_tip = 0x7f0606f9;
		public static final int adv_485_serial_port_setup = 0x7f0606d6;
		public static final int adv_485_set = 0x7f0606f8;
		public static final int adv_485_square_auto = 0x7f0606f3;
		public static final int adv_485_square_lock = 0x7f0606f4;
		public static final int adv_485_square_manual = 0x7f0606f2;
		public static final int adv_485_temp_apply_failed = 0x7f0606eb;
		public static final int adv_485_temp_apply_success = 0x7f0606ea;
		public static final int adv_485_template = 0x7f0606e4;
		public static final int adv_485_template_already_exists = 0x7f0606ee;
		public static final int adv_485_template_list = 0x7f0606e3;
		public static final int adv_background_music_list = 0x7f0606ff;
		public static final int adv_background_music_setting = 0x7f0606fb;
		public static final int adv_baud_rate_change = 0x7f0606c7;
		public static final int adv_baud_rate_slect = 0x7f0606c8;
		public static final int adv_device_iaswarningdevice_about_device = 0x7f0603b9;
		public static final int adv_device_iaswarningdevice_alarm = 0x7f0603b7;
		public static final int adv_device_iaswarningdevice_device_trouble = 0x7f0603c7;
		public static final int adv_device_iaswarningdevice_door_bell = 0x7f0603b6;
		public static final int adv_device_iaswarningdevice_exception = 0x7f0603c2;
		public static final int adv_device_iaswarningdevice_gsm = 0x7f0603b8;
		public static final int adv_device_iaswarningdevice_heart_beat = 0x7f0603bb;
		public static final int adv_device_iaswarningdevice_hour = 0x7f0603bd;
		public static final int adv_device_iaswarningdevice_ias_type = 0x7f0603c6;
		public static final int adv_device_iaswarningdevice_minute = 0x7f0603be;
		public static final int adv_device_iaswarningdevice_no = 0x7f0603c1;
		public static final int adv_device_iaswarningdevice_normal = 0x7f0603c5;
		public static final int adv_device_iaswarningdevice_power_source = 0x7f0603c3;
		public static final int adv_device_iaswarningdevice_pry_off = 0x7f0603bc;
		public static final int adv_device_iaswarningdevice_register = 0x7f0603ba;
		public static final int adv_device_iaswarningdevice_second = 0x7f0603bf;
		public static final int adv_device_iaswarningdevice_timed_report = 0x7f0603c4;
		public static final int adv_device_iaswarningdevice_yes = 0x7f0603c0;
		public static final int adv_ir_ac = 0x7f06049e;
		public static final int adv_ir_ac_advance_digital_display = 0x7f06053e;
		public static final int adv_ir_ac_advance_dry = 0x7f060541;
		public static final int adv_ir_ac_advance_eco = 0x7f060542;
		public static final int adv_ir_ac_advance_electric_auxiliary = 0x7f06053d;
		public static final int adv_ir_ac_advance_light = 0x7f060540;
		public static final int adv_ir_ac_advance_reset = 0x7f060544;
		public static final int adv_ir_ac_advance_sleep = 0x7f06053f;
		public static final int adv_ir_ac_advance_turbo = 0x7f060543;
		public static final int adv_ir_ac_autowind = 0x7f0604d3;
		public static final int adv_ir_ac_fixedwind = 0x7f0604d1;
		public static final int adv_ir_ac_mode = 0x7f0604d0;
		public static final int adv_ir_ac_wind = 0x7f0604d2;
		public static final int adv_ir_apply_fail = 0x7f0604d9;
		public static final int adv_ir_apply_not_exists_ep = 0x7f0604da;
		public static final int adv_ir_apply_not_exists_ir_data = 0x7f0604db;
		public static final int adv_ir_apply_not_exists_ir_lib_data = 0x7f0604dc;
		public static final int adv_ir_basic = 0x7f0604a6;
		public static final int adv_ir_brand_not_null = 0x7f0606b4;
		public static final int adv_ir_brand_share_title = 0x7f0606b2;
		public static final int adv_ir_brand_share_type = 0x7f0606b3;
		public static final int adv_ir_brand_title = 0x7f060521;
		public static final int adv_ir_brand_type = 0x7f060522;
		public static final int adv_ir_custom = 0x7f0604a1;
		public static final int adv_ir_custom_exist_name = 0x7f060546;
		public static final int adv_ir_dvd = 0x7f06049f;
		public static final int adv_ir_dvd_cap = 0x7f0604aa;
		public static final int adv_ir_dvd_del = 0x7f0604ad;
		public static final int adv_ir_dvd_lr = 0x7f0604a9;
		public static final int adv_ir_dvd_set = 0x7f0604ab;
		public static final int adv_ir_dvd_stb = 0x7f0604a8;
		public static final int adv_ir_dvd_zoom = 0x7f0604ac;
		public static final int adv_ir_import = 0x7f0604a2;
		public static final int adv_ir_import_fail = 0x7f060525;
		public static final int adv_ir_import_fail_busy = 0x7f0604f1;
		public static final int adv_ir_import_fail_no_exists = 0x7f0604f0;
		public static final int adv_ir_import_no = 0x7f0604f4;
		public static final int adv_ir_import_success = 0x7f060524;
		public static final int adv_ir_import_type = 0x7f060523;
		public static final int adv_ir_import_yes = 0x7f0604f3;
		public static final int adv_ir_is_do_learning = 0x7f0604d4;
		public static final int adv_ir_is_this_file = 0x7f0604f2;
		public static final int adv_ir_learn = 0x7f0604a7;
		public static final int adv_ir_learn_des1 = 0x7f0604e0;
		public static final int adv_ir_learn_des2 = 0x7f0604e1;
		public static final int adv_ir_learn_fail_busy = 0x7f0604df;
		public static final int adv_ir_learn_fail_no_exists = 0x7f0604dd;
		public static final int adv_ir_learn_failed = 0x7f0604e2;
		public static final int adv_ir_learn_success = 0x7f0604d6;
		public static final int adv_ir_learning = 0x7f0604d5;
		public static final int adv_ir_model_accept_ir_fail = 0x7f0606b6;
		public static final int adv_ir_model_not_null = 0x7f0606b5;
		public static final int adv_ir_more = 0x7f0604a5;
		public static final int adv_ir_qr_tip = 0x7f0606ba;
		public static final int adv_ir_select_device = 0x7f06049b;
		public static final int adv_ir_share_accept_fail = 0x7f0606b1;
		public static final int adv_ir_share_accept_success = 0x7f0606b0;
		public static final int adv_ir_share_accept_tip = 0x7f0606bc;
		public static final int adv_ir_share_data_not_null = 0x7f0606bf;
		public static final int adv_ir_share_device = 0x7f0606bb;
		public static final int adv_ir_share_device_brand_length = 0x7f0606bd;
		public static final int adv_ir_share_device_type_length = 0x7f0606be;
		public static final int adv_ir_share_pic_save_at = 0x7f0606c0;
		public static final int adv_ir_share_tip1 = 0x7f0606ac;
		public static final int adv_ir_share_tip2 = 0x7f0606ad;
		public static final int adv_ir_share_tip3 = 0x7f0606ae;
		public static final int adv_ir_start_apply = 0x7f0604d8;
		public static final int adv_ir_start_learn = 0x7f0604d7;
		public static final int adv_ir_tv = 0x7f06049c;
		public static final int adv_ir_tv_adv_browse = 0x7f0604c1;
		public static final int adv_ir_tv_adv_calendar = 0x7f0604bb;
		public static final int adv_ir_tv_adv_nicam = 0x7f0604bc;
		public static final int adv_ir_tv_adv_photo = 0x7f0604c2;
		public static final int adv_ir_tv_adv_move = 0x7f0604c4;
		public static final int adv_ir_tv_adv_rca = 0x7f0604bf;
		public static final int adv_ir_tv_adv_time = 0x7f0604c5;
		public static final int adv_ir_tv_adv_menu = 0x7f0604c6;
		public static final int adv_ir_tv_adv_pip = 0x7f0604c7;
		public static final int adv_ir_tv_adv_pipdown = 0x7f0604c9;
		public static final int adv_ir_tv_adv_pipup = 0x7f0604c8;
		public static final int adv_ir_tv_adv_smart = 0x7f0604c0;
		public static final int adv_ir_tv_adv_tv = 0x7f0604be;
		public static final int adv_ir_tv_adv_video = 0x7f0604bd;
		public static final int adv_ir_tv_adv_vol = 0x7f0604c3;
		public static final int adv_ir_tv_adv_zoom = 0x7f0604ba;
		public static final int adv_ir_tvbox = 0x7f06049d;
		public static final int adv_ir_tvbox_broadcast = 0x7f0604b3;
		public static final int adv_ir_tvbox_favorite = 0x7f0604b8;
		public static final int adv_ir_tvbox_help = 0x7f0604b9;
		public static final int adv_ir_tvbox_game = 0x7f0604b6;
		public static final int adv_ir_tvbox_home = 0x7f0604b7;
		public static final int adv_ir_tvbox_info = 0x7f0604b2;
		public static final int adv_ir_tvbox_lr = 0x7f0604af;
		public static final int adv_ir_tvbox_news = 0x7f0604b4;
		public static final int adv_ir_tvbox_pagedown = 0x7f0604b1;
		public static final int adv_ir_tvbox_pageup = 0x7f0604ae;
		public static final int adv_ir_tvbox_play = 0x7f0604b0;
		public static final int adv_ir_tvbox_stock = 0x7f0604b5;
		public static final int adv_ir_tyy = 0x7f0604a0;
		public static final int adv_ir_tyy_adv_auto = 0x7f0604e3;
		public static final int adv_ir_tyy_adv_auto_tty = 0x7f0604eb;
		public static final int adv_ir_tyy_adv_bright = 0x7f0604e8;
		public static final int adv_ir_tyy_adv_color = 0x7f0604e5;
		public static final int adv_ir_tyy_adv_contrast = 0x7f0604e9;
		public static final int adv_ir_tyy_adv_freeze = 0x7f0604ec;
		public static final int adv_ir_tyy_adv_lamp = 0x7f0604ed;
		public static final int adv_ir_tyy_adv_pause = 0x7f0604e6;
		public static final int adv_ir_tyy_adv_photo = 0x7f0604e7;
		public static final int adv_ir_tyy_adv_scale = 0x7f0604e4;
		public static final int adv_ir_tyy_adv_sync = 0x7f0604ea;
		public static final int adv_ir_tyy_adv_timer = 0x7f0604ee;
		public static final int adv_ir_tyy_focusdown = 0x7f0604ce;
		public static final int adv_ir_tyy_focusup = 0x7f0604cb;
		public static final int adv_ir_tyy_photodown = 0x7f0604cf;
		public static final int adv_ir_tyy_photoup = 0x7f0604cc;
		public static final int adv_ir_tyy_trapeziadown = 0x7f0604cd;
		public static final int adv_ir_tyy_trapeziaup = 0x7f0604ca;
		public static final int adv_ir_use_in_this_panel = 0x7f0604ef;
		public static final int adv_ir_waiting_for_learn_timeout = 0x7f0604f5;
		public static final int adv_mode_config = 0x7f0606e1;
		public static final int adv_parity_even = 0x7f0606e0;
		public static final int adv_parity_none = 0x7f0606de;
		public static final int adv_parity_odd = 0x7f0606df;
		public static final int adv_parity_slect = 0x7f0606c9;
		public static final int adv_poll_data_calling = 0x7f060701;
		public static final int adv_poll_data_open = 0x7f060702;
		public static final int adv_poll_data_talk = 0x7f060700;
		public static final int adv_recall_the_status = 0x7f0606d7;
		public static final int adv_scan_again = 0x7f0606fd;
		public static final int adv_scan_failed = 0x7f0606fe;
		public static final int adv_scan_music = 0x7f0606fc;
		public static final int adv_select_on_off_state = 0x7f0606d4;
		public static final int adv_select_power_up_state = 0x7f0606d5;
		public static final int adv_shut_of_at_powering_on = 0x7f0606d8;
		public static final int adv_stopbits_slect = 0x7f0606ca;
		public static final int adv_time_set_alert = 0x7f06056c;
		public static final int adv_time_set_i_understand = 0x7f06056e;
		public static final int adv_time_set_no_alert_again = 0x7f06056d;
		public static final int adv_turn_on_at_powering_on = 0x7f0606d9;
		public static final int adv_warning_message_alarm_contact_switch = 0x7f060562;
		public static final int adv_warning_message_alarm_emergency = 0x7f060568;
		public static final int adv_warning_message_alarm_fire_sensor = 0x7f060565;
		public static final int adv_warning_message_alarm_gas_sensor = 0x7f060566;
		public static final int adv_warning_message_alarm_key_fob = 0x7f060569;
		public static final int adv_warning_message_alarm_keypad = 0x7f06056a;
		public static final int adv_warning_message_alarm_light_change = 0x7f06056b;
		public static final int adv_warning_message_alarm_motion_sensor = 0x7f060563;
		public static final int adv_warning_message_alarm_vib_mov_sensor = 0x7f060564;
		public static final int adv_warning_message_alarm_water_sensor = 0x7f060567;
		public static final int adv_warning_zone_x = 0x7f060547;
		public static final int adv_wm_all_warning = 0x7f06051b;
		public static final int adv_wm_already_read = 0x7f06051d;
		public static final int adv_wm_asdd_warning = 0x7f060510;
		public static final int adv_wm_aslj_warning = 0x7f060515;
		public static final int adv_wm_burgular = 0x7f06050a;
		public static final int adv_wm_bypass_warning = 0x7f060517;
		public static final int adv_wm_cie_not_arm = 0x7f06051a;
		public static final int adv_wm_dd_warning = 0x7f060512;
		public static final int adv_wm_device_using = 0x7f060519;
		public static final int adv_wm_doorbell_warning = 0x7f06050f;
		public static final int adv_wm_doorlock_alarm = 0x7f060516;
		public static final int adv_wm_emergency = 0x7f06050c;
		public static final int adv_wm_fire = 0x7f06050b;
		public static final int adv_wm_have_not_read = 0x7f06051f;
		public static final int adv_wm_lj_warning = 0x7f060513;
		public static final int adv_wm_low_battery = 0x7f060526;
		public static final int adv_wm_low_battery_alarm = 0x7f06051c;
		public static final int adv_wm_mute_warning = 0x7f06050d;
		public static final int adv_wm_other_warning = 0x7f060509;
		public static final int adv_wm_read_all = 0x7f060520;
		public static final int adv_wm_set_all_already_read = 0x7f06051e;
		public static final int adv_wm_temperature_alarm = 0x7f060518;
		public static final int adv_wm_trouble_warning = 0x7f06050e;
		public static final int adv_wm_wg_warning = 0x7f060511;
		public static final int adv_wm_wlj_warning = 0x7f060514;
		public static final int adv_wmg_bypass_alert = 0x7f060548;
		public static final int adv_z831_baud_rate = 0x7f0606cb;
		public static final int adv_z831_local_switch_mode = 0x7f0606d3;
		public static final int adv_z831_long_press = 0x7f0606d2;
		public static final int adv_z831_onoff_state = 0x7f0606ce;
		public static final int adv_z831_parity = 0x7f0606cc;
		public static final int adv_z831_powerup_state = 0x7f0606cf;
		public static final int adv_z831_short_press = 0x7f0606d1;
		public static final int adv_z831_state = 0x7f0606d0;
		public static final int adv_z831_stopbits = 0x7f0606cd;
		public static final int advance_setting = 0x7f0600d3;
		public static final int advtemp_control = 0x7f06026a;
		public static final int afresh = 0x7f060126;
		public static final int air_co_grade = 0x7f0603b2;
		public static final int air_co_title = 0x7f0603b5;
		public static final int air_grade = 0x7f0603b3;
		public static final int air_pm_grade = 0x7f0603b1;
		public static final int air_pm_title = 0x7f0603b4;
		public static final int air_quality_index = 0x7f0603b0;
		public static final int alarm_con_sett_list = 0x7f0605d4;
		public static final int alarm_conn = 0x7f0605d8;
		public static final int alarm_conn_sett = 0x7f0605d3;
		public static final int alarm_count = 0x7f06059d;
		public static final int alarm_normal_count = 0x7f06059e;
		public static final int alarm_set = 0x7f06009a;
		public static final int alert_no_device = 0x7f0601f4;
		public static final int all_null = 0x7f0600ef;
		public static final int alram_unnormal_count = 0x7f06059f;
		public static final int app_downloading = 0x7f060040;
		public static final int app_name = 0x7f060001;
		public static final int app_newversiontitle = 0x7f06028b;
		public static final int app_notification_title = 0x7f060087;
		public static final int apply_onoff_fail = 0x7f06025e;
		public static final int apply_onoff_success = 0x7f06025d;
		public static final int apply_pause_fail = 0x7f06025a;
		public static final int apply_pause_success = 0x7f060259;
		public static final int apply_play_fail = 0x7f06025c;
		public static final int apply_play_success = 0x7f06025b;
		public static final int apply_sound_down_fail = 0x7f060260;
		public static final int apply_sound_down_success = 0x7f06025f;
		public static final int apply_sound_up_fail = 0x7f060262;
		public static final int apply_sound_up_success = 0x7f060261;
		public static final int are_you_sure_clear_all = 0x7f0600b9;
		public static final int are_you_sure_clear_all_by_time = 0x7f0600ba;
		public static final int area = 0x7f06014c;
		public static final int area_data_format_error = 0x7f06010f;
		public static final int area_network = 0x7f060401;
		public static final int area_people_start_no_zero = 0x7f06010d;
		public static final int arrayNotifyTime = 0x7f06032b;
		public static final int auto_connection = 0x7f06034a;
		public static final int auto_login_failed = 0x7f060421;
		public static final int auto_match_apply_on_irdata = 0x7f060651;
		public static final int avg = 0x7f060144;
		public static final int back = 0x7f0600e8;
		public static final int battery_source = 0x7f06060f;
		public static final int below_device_bypass_fail = 0x7f06022e;
		public static final int below_device_fail = 0x7f06022d;
		public static final int bg_light = 0x7f06004c;
		public static final int bind = 0x7f060669;
		public static final int bind_after_tip = 0x7f060466;
		public static final int bind_pre_point_fail = 0x7f060558;
		public static final int bind_pre_point_succss = 0x7f06055c;
		public static final int bind_pre_point_timeout = 0x7f06055e;
		public static final int bind_success = 0x7f060561;
		public static final int bjyy = 0x7f060158;
		public static final int bring_device = 0x7f060300;
		public static final int bring_device2 = 0x7f060301;
		public static final int bug = 0x7f0605ae;
		public static final int burgla_msg = 0x7f060235;
		public static final int call_number_setting_fail_result = 0x7f06023b;
		public static final int call_number_setting_success_result = 0x7f06023a;
		public static final int call_phone = 0x7f060237;
		public static final int call_setting = 0x7f060230;
		public static final int camaral_count = 0x7f0605a3;
		public static final int camera = 0x7f0602c2;
		public static final int camera_camera_type_not_null = 0x7f0602e9;
		public static final int camera_disconnected = 0x7f06069b;
		public static final int camera_indentify_not_null = 0x7f0602e8;
		public static final int camera_ip_exist = 0x7f0602e4;
		public static final int camera_name = 0x7f0602e0;
		public static final int camera_no_support = 0x7f0602e7;
		public static final int camera_not_forbit = 0x7f0603f2;
		public static final int camera_password = 0x7f0602e1;
		public static final int camera_password_not_null = 0x7f0602ec;
		public static final int camera_port = 0x7f0602de;
		public static final int camera_port_not_null = 0x7f0602ea;
		public static final int camera_username = 0x7f0602df;
		public static final int camera_username_not_null = 0x7f0602eb;
		public static final int cameraip_or_cameraport_invalue = 0x7f0602e5;
		public static final int cancel = 0x7f060002;
		public static final int center_date = 0x7f060439;
		public static final int center_time = 0x7f06043a;
		public static final int changeUser = 0x7f0600a7;
		public static final int change_music_mode = 0x7f0606a1;
		public static final int change_name_fail = 0x7f0605de;
		public static final int change_name_success = 0x7f0605dd;
		public static final int change_password = 0x7f060236;
		public static final int change_password_fail = 0x7f060243;
		public static final int change_password_success = 0x7f060242;
		public static final int check_device_name_length = 0x7f06069a;
		public static final int chn_eng_busy = 0x7f060451;
		public static final int chn_eng_idle = 0x7f060452;
		public static final int chn_eng_stop = 0x7f060450;
		public static final int cie_not_allow_delete = 0x7f0606a0;
		public static final int clean_cache = 0x7f06069c;
		public static final int clean_cache_ask = 0x7f06069d;
		public static final int clear_error = 0x7f060634;
		public static final int clear_success = 0x7f060635;
		public static final int click_input_camera_ip = 0x7f0602ee;
		public static final int click_save_success = 0x7f06048d;
		public static final int click_user = 0x7f06041e;
		public static final int client_setting_guide = 0x7f0603cd;
		public static final int clock_state_exception = 0x7f060570;
		public static final int close_triggers_stop = 0x7f0606dc;
		public static final int cloud_agency_ip_no_null = 0x7f0603d5;
		public static final int cloud_agency_port_no_null = 0x7f0603d7;
		public static final int cloud_con_fail = 0x7f06061f;
		public static final int cloud_device_mng_add_device_fail = 0x7f060530;
		public static final int cloud_device_mng_add_device_success = 0x7f06052f;
		public static final int cloud_device_mng_delete_device_fail = 0x7f060532;
		public static final int cloud_device_mng_delete_device_success = 0x7f060531;
		public static final int cloud_ip_no_null = 0x7f06034d;
		public static final int cloud_ir_learn_match_result = 0x7f0605e5;
		public static final int cloud_matching = 0x7f06065d;
		public static final int cloud_psw_error = 0x7f060416;
		public static final int cloud_server = 0x7f0602b3;
		public static final int cloud_server_ip = 0x7f0602b2;
		public static final int clound_ir_ac = 0x7f0605c0;
		public static final int clound_ir_brand_style = 0x7f0605ba;
		public static final int clound_ir_download_failed = 0x7f0605b8;
		public static final int clound_ir_download_success = 0x7f0605b7;
		public static final int clound_ir_downloading = 0x7f0605b6;
		public static final int clound_ir_dvdvcd = 0x7f0605c3;
		public static final int clound_ir_input_brand_or_style = 0x7f0605bb;
		public static final int clound_ir_learn_use = 0x7f0605be;
		public static final int clound_ir_match_fail = 0x7f0605e6;
		public static final int clound_ir_model = 0x7f0605bd;
		public static final int clound_ir_native_model = 0x7f0605bf;
		public static final int clound_ir_no_match_data = 0x7f0605b9;
		public static final int clound_ir_search_model = 0x7f0605bc;
		public static final int clound_ir_tty = 0x7f0605c4;
		public static final int clound_ir_tv = 0x7f0605c1;
		public static final int clound_ir_tv_box = 0x7f0605c2;
		public static final int clound_network = 0x7f060403;
		public static final int comfortable = 0x7f0605a6;
		public static final int communication_key = 0x7f06034b;
		public static final int communication_key_less = 0x7f06034e;
		public static final int confirm_newpassword = 0x7f060621;
		public static final int confirm_password = 0x7f06042d;
		public static final int confirm_wifi_password = 0x7f06042c;
		public static final int conn_cloud = 0x7f060415;
		public static final int conn_cloud_address = 0x7f060352;
		public static final int conn_cloud_port = 0x7f060353;
		public static final int conn_cur_way = 0x7f06034f;
		public static final int conn_inner = 0x7f060413;
		public static final int conn_load_info = 0x7f060412;
		public static final int conn_outer = 0x7f060414;
		public static final int conn_restart_app = 0x7f060354;
		public static final int conn_router_ip = 0x7f060350;
		public static final int conn_router_port = 0x7f060351;
		public static final int conn_safe_conn = 0x7f0601f9;
		public static final int connec_setting = 0x7f060404;
		public static final int connec_type = 0x7f060400;
		public static final int connect_failed = 0x7f06009b;
		public static final int connect_setting = 0x7f0602ac;
		public static final int connection_setting_title = 0x7f060349;
		public static final int control_view_more_operator = 0x7f060698;
		public static final int cq5_auth = 0x7f06062f;
		public static final int cq5_auth_cloud = 0x7f060632;
		public static final int cq5_auth_fail = 0x7f060630;
		public static final int cq5_auth_invitecode = 0x7f060633;
		public static final int cq5_auth_success = 0x7f060631;
		public static final int create_code = 0x7f06063c;
		public static final int create_succesee = 0x7f060644;
		public static final int current_electric_charge = 0x7f0600f0;
		public static final int current_temperature = 0x7f06026b;
		public static final int current_user = 0x7f06041d;
		public static final int daikin_mode_dehum = 0x7f060790;
		public static final int daikin_mode_wind = 0x7f060791;
		public static final int daikin_temp_rang_tip = 0x7f060793;
		public static final int daikin_wind_direct = 0x7f060792;
		public static final int data_searching = 0x7f0605e9;
		public static final int date_setting = 0x7f06043e;
		public static final int dayLight_error = 0x7f06013f;
		public static final int dayLight_tip = 0x7f06013e;
		public static final int daylight = 0x7f060110;
		public static final int dc_source = 0x7f06060e;
		public static final int defaultNotify = 0x7f06032a;
		public static final int default_array_msg = 0x7f060324;
		public static final int default_array_notify = 0x7f060322;
		public static final int default_leave_msg = 0x7f060325;
		public static final int default_leave_notify = 0x7f060323;
		public static final int default_point_is_exist = 0x7f060557;
		public static final int default_prepoint_list = 0x7f0605e7;
		public static final int delay_control = 0x7f060593;
		public static final int delay_control_arm_disarm = 0x7f060595;
		public static final int delay_control_delay_fail = 0x7f0605c5;
		public static final int delay_control_delay_success = 0x7f0605c7;
		public static final int delay_control_delay_timeout = 0x7f0605c6;
		public static final int delay_control_device_op = 0x7f060596;
		public static final int delay_control_domode = 0x7f060594;
		public static final int delay_control_no_data = 0x7f060597;
		public static final int delay_control_op = 0x7f060591;
		public static final int delay_control_time = 0x7f060592;
		public static final int dele_pre_point = 0x7f0605da;
		public static final int dele_pre_point_bind = 0x7f0605db;
		public static final int dele_pre_point_bind_timeout = 0x7f06055a;
		public static final int dele_pre_point_fail = 0x7f0605e0;
		public static final int dele_pre_point_success = 0x7f0605df;
		public static final int dele_pre_point_timeout = 0x7f060559;
		public static final int delete = 0x7f06008f;
		public static final int delete_ask = 0x7f06008e;
		public static final int delete_failed = 0x7f060340;
		public static final int delete_room_fail = 0x7f06062c;
		public static final int delete_room_success = 0x7f06062d;
		public static final int delete_sence = 0x7f06005a;
		public static final int delete_success = 0x7f06033f;
		public static final int delete_text = 0x7f0601f8;
		public static final int delete_the_row = 0x7f060342;
		public static final int delete_tip = 0x7f060055;
		public static final int delte_time_interval = 0x7f06033b;
		public static final int denied = 0x7f06058b;
		public static final int dev_child_lock = 0x7f060785;
		public static final int dev_conductivity_square = 0x7f060498;
		public static final int dev_config = 0x7f06078e;
		public static final int dev_count_reset_time = 0x7f060780;
		public static final int dev_detection_range = 0x7f06049a;
		public static final int dev_detection_setting = 0x7f060788;
		public static final int dev_detection_setting_tip = 0x7f060789;
		public static final int dev_dual_temp_and_control_settings = 0x7f06078b;
		public static final int dev_function = 0x7f06078c;
		public static final int dev_hum_checked_execption = 0x7f060491;
		public static final int dev_hum_square = 0x7f060496;
		public static final int dev_ill_square = 0x7f060499;
		public static final int dev_infra_detection_setting_tip = 0x7f06078a;
		public static final int dev_leak_local = 0x7f06077b;
		public static final int dev_liquid_level = 0x7f06077c;
		public static final int dev_measure_sensitivity = 0x7f060776;
		public static final int dev_mng_basic_msg = 0x7f060457;
		public static final int dev_mng_basic_msg1 = 0x7f060533;
		public static final int dev_mng_battery = 0x7f06047f;
		public static final int dev_mng_bind = 0x7f0603a6;
		public static final int dev_mng_bound_list = 0x7f06045f;
		public static final int dev_mng_bound_list2 = 0x7f060460;
		public static final int dev_mng_bound_setting = 0x7f060461;
		public static final int dev_mng_cannot_identify = 0x7f060456;
		public static final int dev_mng_configure_mode_fail = 0x7f06053b;
		public static final int dev_mng_configure_mode_success = 0x7f06053a;
		public static final int dev_mng_dc_battery = 0x7f060481;
		public static final int dev_mng_dc_source = 0x7f06047e;
		public static final int dev_mng_device_name = 0x7f060527;
		public static final int dev_mng_device_room = 0x7f060528;
		public static final int dev_mng_door_close = 0x7f06045c;
		public static final int dev_mng_door_open = 0x7f06045b;
		public static final int dev_mng_door_state = 0x7f060459;
		public static final int dev_mng_doorlock_operate_fail = 0x7f060484;
		public static final int dev_mng_doorlock_operate_success = 0x7f060483;
		public static final int dev_mng_doorlock_password_error = 0x7f060486;
		public static final int dev_mng_doorlock_username_not_exists = 0x7f060485;
		public static final int dev_mng_duration = 0x7f0604fa;
		public static final int dev_mng_fail_alert = 0x7f06052a;
		public static final int dev_mng_fanwei_is = 0x7f06048b;
		public static final int dev_mng_goto_ir_operate = 0x7f060551;
		public static final int dev_mng_heart_beat_period_30_168 = 0x7f0604f9;
		public static final int dev_mng_hour = 0x7f060467;
		public static final int dev_mng_hum = 0x7f060500;
		public static final int dev_mng_identify = 0x7f060455;
		public static final int dev_mng_input_not_empty = 0x7f06048a;
		public static final int dev_mng_input_pwd = 0x7f060482;
		public static final int dev_mng_ir_detection = 0x7f060477;
		public static final int dev_mng_ir_disable = 0x7f060476;
		public static final int dev_mng_light_lux = 0x7f06046f;
		public static final int dev_mng_light_lux_close = 0x7f060473;
		public static final int dev_mng_light_lux_less_than = 0x7f060470;
		public static final int dev_mng_light_lux_more_than = 0x7f060471;
		public static final int dev_mng_light_lux_open = 0x7f060472;
		public static final int dev_mng_lock_close = 0x7f06045e;
		public static final int dev_mng_lock_open = 0x7f06045d;
		public static final int dev_mng_lock_state = 0x7f06045a;
		public static final int dev_mng_lux_not_empty = 0x7f060078;
		public static final int dev_mng_lux_on_off = 0x7f060079;
		public static final int dev_mng_lux_onoff_scope = 0x7f06007a;
		public static final int dev_mng_lux_scope = 0x7f06007b;
		public static final int dev_mng_mains_single_phase = 0x7f060480;
		public static final int dev_mng_min = 0x7f060468;
		public static final int dev_mng_modify_device_icon_fail = 0x7f0604f8;
		public static final int dev_mng_modify_device_icon_success = 0x7f0604f7;
		public static final int dev_mng_msg_change_alert = 0x7f060539;
		public static final int dev_mng_mute = 0x7f060478;
		public static final int dev_mng_name_size_to_large = 0x7f06054a;
		public static final int dev_mng_occupy = 0x7f060479;
		public static final int dev_mng_other_room = 0x7f06048c;
		public static final int dev_mng_period_between = 0x7f06047d;
		public static final int dev_mng_ph = 0x7f060492;
		public static final int dev_mng_ph_tem = 0x7f060502;
		public static final int dev_mng_please_select_mode = 0x7f06053c;
		public static final int dev_mng_receive_warning_after_exception_ignore = 0x7f060550;
		public static final int dev_mng_receive_warning_after_unypass_ignore = 0x7f06054b;
		public static final int dev_mng_register_address = 0x7f060454;
		public static final int dev_mng_register_to_localcie = 0x7f060488;
		public static final int dev_mng_s = 0x7f060469;
		public static final int dev_mng_search = 0x7f060302;
		public static final int dev_mng_select_device_icon = 0x7f06048e;
		public static final int dev_mng_select_device_icon_title = 0x7f0604f6;
		public static final int dev_mng_select_devices = 0x7f060453;
		public static final int dev_mng_select_mode = 0x7f06052e;
		public static final int dev_mng_select_rooms = 0x7f060458;
		public static final int dev_mng_set_default_icon = 0x7f060549;
		public static final int dev_mng_set_dim = 0x7f060474;
		public static final int dev_mng_shade_study_alert1 = 0x7f06047a;
		public static final int dev_mng_shade_study_alert2 = 0x7f06047b;
		public static final int dev_mng_success_alert = 0x7f060529;
		public static final int dev_mng_take_sample_period = 0x7f06047c;
		public static final int dev_mng_tem = 0x7f06007c;
		public static final int dev_mng_tem_brightness = 0x7f06046c;
		public static final int dev_mng_tem_hum = 0x7f06046a;
		public static final int dev_mng_tem_hum_show_way = 0x7f06046b;
		public static final int dev_mng_tem_period = 0x7f06046d;
		public static final int dev_mng_tem_take_sample_period = 0x7f06046e;
		public static final int dev_mng_unregister_to_localcie = 0x7f060489;
		public static final int dev_mng_unuse = 0x7f06052d;
		public static final int dev_mng_use = 0x7f06052b;
		public static final int dev_mng_uth = 0x7f060501;
		public static final int dev_mng_uv_value = 0x7f060475;
		public static final int dev_mng_virtual_doorbell = 0x7f060487;
		public static final int dev_mng_water_tem = 0x7f060503;
		public static final int dev_multiole_open_mode = 0x7f060783;
		public static final int dev_new_fan_control_mode = 0x7f060782;
		public static final int dev_operate_info_text = 0x7f060545;
		public static final int dev_relay_off = 0x7f060787;
		public static final int dev_relay_on = 0x7f060786;
		public static final int dev_reset_time_scope = 0x7f060781;
		public static final int dev_setting_failed = 0x7f060772;
		public static final int dev_setting_success = 0x7f060771;
		public static final int dev_shade_move_time = 0x7f060773;
		public static final int dev_shade_move_time_scope = 0x7f060774;
		public static final int dev_single_open_mode = 0x7f060784;
		public static final int dev_soil_hum_over = 0x7f060493;
		public static final int dev_soil_hum_over_square = 0x7f060494;
		public static final int dev_soil_temp = 0x7f06077d;
		public static final int dev_square_hum = 0x7f060490;
		public static final int dev_square_tem = 0x7f06048f;
		public static final int dev_stop_button_setting = 0x7f06077f;
		public static final int dev_switch_direction = 0x7f060777;
		public static final int dev_switch_direction_no_reverse = 0x7f060778;
		public static final int dev_switch_direction_reverse = 0x7f060779;
		public static final int dev_tem_square = 0x7f060495;
		public static final int dev_ultraviolet_square = 0x7f060497;
		public static final int dev_unit_m = 0x7f06077a;
		public static final int dev_winds = 0x7f06078d;
		public static final int dev_wire_length = 0x7f060775;
		public static final int dev_wire_length_tip = 0x7f06078f;
		public static final int device = 0x7f0600e9;
		public static final int device_add_fail = 0x7f060070;
		public static final int device_cannot_back = 0x7f060626;
		public static final int device_cannot_sure = 0x7f060627;
		public static final int device_check_failed = 0x7f06064d;
		public static final int device_control = 0x7f060462;
		public static final int device_controled = 0x7f060463;
		public static final int device_count = 0x7f06059a;
		public static final int device_init = 0x7f060625;
		public static final int device_init_all_check = 0x7f060600;
		public static final int device_init_all_check_alert = 0x7f060602;
		public static final int device_init_check = 0x7f0605ff;
		public static final int device_list_control = 0x7f0600c8;
		public static final int device_low_battery = 0x7f060574;
		public static final int device_mng_is_open_join_net = 0x7f0606a9;
		public static final int device_no_register = 0x7f060068;
		public static final int device_stop = 0x7f060067;
		public static final int device_type_0 = 0x7f0601ee;
		public static final int device_type_1 = 0x7f0601ef;
		public static final int device_type_2 = 0x7f0601f0;
		public static final int device_type_3 = 0x7f0601f1;
		public static final int device_type_4 = 0x7f0601f2;
		public static final int device_virtual = 0x7f06015e;
		public static final int devicemng = 0x7f06035e;
		public static final int devicemng_aboutdevice = 0x7f060367;
		public static final int devicemng_aboutdevice_appversion = 0x7f060379;
		public static final int devicemng_aboutdevice_battery = 0x7f060372;
		public static final int devicemng_aboutdevice_batterylevel = 0x7f060378;
		public static final int devicemng_aboutdevice_chixugongdian = 0x7f060370;
		public static final int devicemng_aboutdevice_currentpower = 0x7f060376;
		public static final int devicemng_aboutdevice_datecode = 0x7f06037c;
		public static final int devicemng_aboutdevice_deviceno = 0x7f06036a;
		public static final int devicemng_aboutdevice_devicetype = 0x7f060368;
		public static final int devicemng_aboutdevice_endpoint = 0x7f06036f;
		public static final int devicemng_aboutdevice_factory = 0x7f060373;
		public static final int devicemng_aboutdevice_factorycode = 0x7f060375;
		public static final int devicemng_aboutdevice_hwversion = 0x7f06037a;
		public static final int devicemng_aboutdevice_ieee = 0x7f06036b;
		public static final int devicemng_aboutdevice_normalbattery = 0x7f060374;
		public static final int devicemng_aboutdevice_nwk = 0x7f06036d;
		public static final int devicemng_aboutdevice_pandid = 0x7f060369;
		public static final int devicemng_aboutdevice_power = 0x7f06036c;
		public static final int devicemng_aboutdevice_powermode = 0x7f06036e;
		public static final int devicemng_aboutdevice_profileid = 0x7f060371;
		public static final int devicemng_aboutdevice_stackversion = 0x7f06037b;
		public static final int devicemng_aboutdevice_zclversion = 0x7f060377;
		public static final int devicemng_add = 0x7f06035f;
		public static final int devicemng_add_success = 0x7f060366;
		public static final int devicemng_adddevice = 0x7f060360;
		public static final int devicemng_adddevicebyqr = 0x7f060361;
		public static final int devicemng_air_detection = 0x7f060355;
		public static final int devicemng_bind_fail = 0x7f060382;
		public static final int devicemng_bind_select = 0x7f060383;
		public static final int devicemng_bind_title = 0x7f06037e;
		public static final int devicemng_clear_elec_data = 0x7f060357;
		public static final int devicemng_dev_init = 0x7f060359;
		public static final int devicemng_dev_init_warn = 0x7f060358;
		public static final int devicemng_dev_offline = 0x7f06035c;
		public static final int devicemng_dev_online = 0x7f06035b;
		public static final int devicemng_dev_total = 0x7f06035a;
		public static final int devicemng_device_exist = 0x7f0603a3;
		public static final int devicemng_device_noequal = 0x7f0603a1;
		public static final int devicemng_device_noexist = 0x7f0603a0;
		public static final int devicemng_device_nolength = 0x7f0603a2;
		public static final int devicemng_iaszoneset_alerm = 0x7f060389;
		public static final int devicemng_iaszoneset_alerm1 = 0x7f060387;
		public static final int devicemng_iaszoneset_alerm2 = 0x7f060388;
		public static final int devicemng_iaszoneset_broken = 0x7f06038d;
		public static final int devicemng_iaszoneset_devicetype = 0x7f060392;
		public static final int devicemng_iaszoneset_exception = 0x7f06038e;
		public static final int devicemng_iaszoneset_heartbeat = 0x7f06038c;
		public static final int devicemng_iaszoneset_no = 0x7f060394;
		public static final int devicemng_iaszoneset_normal = 0x7f06038a;
		public static final int devicemng_iaszoneset_power = 0x7f06038f;
		public static final int devicemng_iaszoneset_recovery = 0x7f060391;
		public static final int devicemng_iaszoneset_regist = 0x7f06038b;
		public static final int devicemng_iaszoneset_registaddr = 0x7f06037d;
		public static final int devicemng_iaszoneset_report = 0x7f060390;
		public static final int devicemng_iaszoneset_yes = 0x7f060393;
		public static final int devicemng_ieee_invadate = 0x7f060365;
		public static final int devicemng_ieeeerror = 0x7f060363;
		public static final int devicemng_ieeenonull = 0x7f060362;
		public static final int devicemng_inputdeviceieee = 0x7f060364;
		public static final int devicemng_new_device = 0x7f06035d;
		public static final int devicemng_new_deviceIeee = 0x7f060398;
		public static final int devicemng_newieee_nonull = 0x7f06039d;
		public static final int devicemng_old_deviceIeee = 0x7f060397;
		public static final int devicemng_oldieee_nonull = 0x7f06039c;
		public static final int devicemng_replace = 0x7f060399;
		public static final int devicemng_replace_fail = 0x7f06039e;
		public static final int devicemng_replace_success = 0x7f06039f;
		public static final int devicemng_replace_warning = 0x7f06039b;
		public static final int devicemng_replacedevice = 0x7f060395;
		public static final int devicemng_replaceing = 0x7f06039a;
		public static final int devicemng_reset_login_set = 0x7f060356;
		public static final int devicemng_scan = 0x7f060396;
		public static final int devicemng_unbind = 0x7f06037f;
		public static final int devicemng_unbind_fail = 0x7f060381;
		public static final int devicemng_unbind_success = 0x7f060380;
		public static final int dial_fail = 0x7f060245;
		public static final int dial_success = 0x7f060244;
		public static final int dim_level_scope = 0x7f06004f;
		public static final int dimmablelight_dialog_title = 0x7f0600b3;
		public static final int dimmerswitch_dialog_title = 0x7f0600ce;
		public static final int disable = 0x7f060091;
		public static final int disable_failed = 0x7f06064a;
		public static final int disable_success = 0x7f060649;
		public static final int donot_use_it = 0x7f0605fe;
		public static final int door_lock_cancle = 0x7f060163;
		public static final int door_lock_input_superkey_dialog_title = 0x7f0601c7;
		public static final int door_lock_sure = 0x7f060162;
		public static final int door_opened_exception = 0x7f060571;
		public static final int door_opened_tip = 0x7f060572;
		public static final int door_sensor_is_opened = 0x7f0600b7;
		public static final int doorbell_control = 0x7f060213;
		public static final int doorlock_account_management = 0x7f0601a1;
		public static final int doorlock_action = 0x7f06016b;
		public static final int doorlock_add_bind_pwd_error = 0x7f0601cf;
		public static final int doorlock_add_card_user_tip = 0x7f0601bb;
		public static final int doorlock_add_fingerprint_user_operation_tip = 0x7f0601bd;
		public static final int doorlock_add_fingerprint_user_tip = 0x7f0601c1;
		public static final int doorlock_add_new_user = 0x7f0601ae;
		public static final int doorlock_add_user = 0x7f060167;
		public static final int doorlock_add_user_failed = 0x7f0601be;
		public static final int doorlock_already_binded_tip = 0x7f0601ad;
		public static final int doorlock_bind_identify_failed = 0x7f0601b4;
		public static final int doorlock_bind_identifying = 0x7f0601b3;
		public static final int doorlock_bind_operation_start = 0x7f0601b1;
		public static final int doorlock_bind_time = 0x7f0601ac;
		public static final int doorlock_bind_type = 0x7f0601ab;
		public static final int doorlock_bind_user_operation_tip = 0x7f0601b0;
		public static final int doorlock_bind_waitting = 0x7f0601b2;
		public static final int doorlock_card = 0x7f0601b9;
		public static final int doorlock_card_identification = 0x7f0601ba;
		public static final int doorlock_delete_account = 0x7f0601c6;
		public static final int doorlock_delete_finger_pwd_card_data = 0x7f0601a4;
		public static final int doorlock_delete_user = 0x7f060168;
		public static final int doorlock_delete_user_ask = 0x7f0601a3;
		public static final int doorlock_delete_user_tip = 0x7f0601c9;
		public static final int doorlock_dialog_title = 0x7f0600b4;
		public static final int doorlock_fingerprint = 0x7f0601b7;
		public static final int doorlock_goto_setting = 0x7f0601a7;
		public static final int doorlock_history = 0x7f060169;
		public static final int doorlock_identify_card_tip = 0x7f0601bc;
		public static final int doorlock_input_password_scope = 0x7f0601da;
		public static final int doorlock_input_pwd = 0x7f0601bf;
		public static final int doorlock_input_pwd_again = 0x7f0601c0;
		public static final int doorlock_input_superkey = 0x7f060178;
		public static final int doorlock_input_user_name = 0x7f0601a5;
		public static final int doorlock_input_usere_id = 0x7f0601c2;
		public static final int doorlock_input_value_between = 0x7f0601c3;
		public static final int doorlock_lock = 0x7f0600bb;
		public static final int doorlock_lock_new_again_not_equal = 0x7f060177;
		public static final int doorlock_lockway_message = 0x7f0601e5;
		public static final int doorlock_lockway_unknown = 0x7f0601e6;
		public static final int doorlock_management_card = 0x7f0601cc;
		public static final int doorlock_management_fingerprint = 0x7f0601ca;
		public static final int doorlock_management_password = 0x7f0601cb;
		public static final int doorlock_modify_superkey = 0x7f060164;
		public static final int doorlock_new_again_not_equal = 0x7f060176;
		public static final int doorlock_new_password = 0x7f06016f;
		public static final int doorlock_old_password = 0x7f06016e;
		public static final int doorlock_open_failed = 0x7f0601a9;
		public static final int doorlock_open_success = 0x7f0601a8;
		public static final int doorlock_open_tip = 0x7f0601a6;
		public static final int doorlock_password = 0x7f0601b8;
		public static final int doorlock_password_cannot_get = 0x7f060165;
		public static final int doorlock_password_length_should_be_6 = 0x7f060174;
		public static final int doorlock_password_setting = 0x7f06016d;
		public static final int doorlock_rember_pwd_tip = 0x7f0601a0;
		public static final int doorlock_set_lock_unlock_password = 0x7f060179;
		public static final int doorlock_superkey = 0x7f0601c4;
		public static final int doorlock_superkey_length_should_be_6 = 0x7f060175;
		public static final int doorlock_superkey_not_null = 0x7f060675;
		public static final int doorlock_sure_again = 0x7f060170;
		public static final int doorlock_tab_open = 0x7f06019e;
		public static final int doorlock_tab_user_manage = 0x7f06019f;
		public static final int doorlock_time = 0x7f06016c;
		public static final int doorlock_try_again = 0x7f0601b5;
		public static final int doorlock_unbind = 0x7f0601b6;
		public static final int doorlock_unlock = 0x7f0600bc;
		public static final int doorlock_user_add_user_scope = 0x7f060173;
		public static final int doorlock_user_already_existing = 0x7f0601af;
		public static final int soil_type = 2131100924;
		public static final int soil_type_mineral = 2131100925;
		public static final int soil_type_pot = 2131100926;
		public static final int soil_type_rock_wool = 2131100927;
		public static final int someone_exception_open_door = 2131101039;
		public static final int speed = 2131100376;
		public static final int spsz = 2131099991;
		public static final int start = 2131099927;
		public static final int start_time_end_time = 2131100441;
		public static final int status_at_powering_on = 2131101402;
		public static final int stop_bit_setup = 2131101403;
		public static final int structureArea = 2131099961;
		public static final int structureArea_zero = 2131099963;
		public static final int structure_area = 2131099938;
		public static final int structure_area_no_null = 2131099892;
		public static final int summertime = 2131101310;
		public static final int sun = 2131100434;
		public static final int sunday = 2131100427;
		public static final int sure = 2131099786;
		public static final int sure_add = 2131100550;
		public static final int sure_delete_sence = 2131099734;
		public static final int sure_exit = 2131099787;
		public static final int sure_gate_code_correct = 2131100616;
		public static final int sure_pwd_error = 2131100321;
		public static final int sure_pwd_no_null = 2131100323;
		public static final int sure_to_set_all_wm_already_read = 2131100173;
		public static final int switch_wait_for_turning_on = 2131101264;
		public static final int syssetting_go_to_change_net = 2131101544;
		public static final int syssetting_net_type_change_tip = 2131101543;
		public static final int system_tip = 2131100484;
		public static final int take_device_no_null = 2131100443;
		public static final int take_effect_fail = 2131099932;
		public static final int take_effect_success = 2131099931;
		public static final int take_sample_not_null = 2131099761;
		public static final int talk_to = 2131100724;
		public static final int tcxt = 2131099997;
		public static final int tem_type_choose = 2131101128;
		public static final int tem_type_click_choose = 2131101129;
		public static final int tem_type_ep_noexist = 2131101136;
		public static final int tem_type_in = 2131101131;
		public static final int tem_type_normal = 2131101130;
		public static final int tem_type_out = 2131101132;
		public static final int tem_type_select = 2131101133;
		public static final int temp_type_save_fail = 2131100584;
		public static final int temp_type_save_success = 2131100583;
		public static final int temperatureUnit = 2131101589;
		public static final int tencentweibo = 2131099676;
		public static final int the_device_used = 2131100481;
		public static final int the_value_is_exist = 2131100585;
		public static final int thermostat_mode_auto = 2131100268;
		public static final int thermostat_mode_cool = 2131100272;
		public static final int thermostat_mode_heat = 2131100271;
		public static final int thermostat_mode_none = 2131100269;
		public static final int thermostat_mode_wind = 2131100270;
		public static final int thermostat_set_tempvalue = 2131100273;
		public static final int thur = 2131100431;
		public static final int thursday = 2131100424;
		public static final int time = 2131099926;
		public static final int time_and_name_no_null = 2131099915;
		public static final int time_begin_less_than_end = 2131099907;
		public static final int time_data_save_success = 2131100478;
		public static final int time_eelectric_charge = 2131099923;
		public static final int time_end_no_equal = 2131100746;
		public static final int time_end_no_null = 2131100745;
		public static final int time_name = 2131099950;
		public static final int time_name_no_null = 2131099905;
		public static final int time_name_no_reduplicate = 2131099906;
		public static final int time_no_right = 2131100750;
		public static final int time_scope = 2131099951;
		public static final int time_scope_begin_equel_end = 2131099900;
		public static final int time_scope_from = 2131099899;
		public static final int time_scope_no_null = 2131099908;
		public static final int time_scope_title = 2131099909;
		public static final int time_setting = 2131100735;
		public static final int time_start_no_null = 2131100747;
		public static final int timename_no_null = 2131100744;
		public static final int timeout_try_again = 2131101224;
		public static final int tip = 2131100483;
		public static final int tip_delcpic = 2131099718;
		public static final int tip_soundlist = 2131099723;
		public static final int tip_user_conflict = 2131099726;
		public static final int tishi = 2131100285;
		public static final int title = 2131100670;
		public static final int title_activity_aircon_build = 2131101566;
		public static final int total_charge = 2131099886;
		public static final int total_power = 2131099882;
		public static final int trouble_control = 2131101196;
		public static final int try_connect_203 = 2131101200;
		public static final int tues = 2131100429;
		public static final int tuesday = 2131100422;
		public static final int tumblr = 2131099699;
		public static final int twitter = 2131099682;
		public static final int uncomfortable = 2131101095;
		public static final int unlock = 2131100726;
		public static final int unonline_count = 2131101084;
		public static final int unsafe = 2131101093;
		public static final int update_fail = 2131100287;
		public static final int update_success = 2131100313;
		public static final int update_version_not_support = 2131100288;
		public static final int updating_please_not_outage = 2131101210;
		public static final int use_it = 2131101181;
		public static final int use_login_button = 2131099716;
		public static final int use_safe_connect = 2131099818;
		public static final int used = 2131101311;
		public static final int user = 2131100636;
		public static final int user_already_register = 2131100669;
		public static final int user_cloud_failed = 2131100697;
		public static final int user_find_pwd = 2131100668;
		public static final int user_had = 2131100653;
		public static final int user_has_logined = 2131100698;
		public static final int user_locked = 2131100696;
		public static final int user_more_six = 2131101213;
		public static final int user_name_error = 2131100739;
		public static final int user_no_null = 2131100645;
		public static final int user_psw_error = 2131100699;
		public static final int user_pwd_not_same = 2131101207;
		public static final int user_register = 2131100666;
		public static final int user_register_email = 2131100667;
		public static final int user_reset_pwd_fail = 2131101227;
		public static final int user_reset_pwd_success = 2131101205;
		public static final int user_reset_pwd_timeout = 2131101226;
		public static final int user_select = 2131100700;
		public static final int userid_not_null = 2131101377;
		public static final int username = 2131100327;
		public static final int username_des = 2131100328;
		public static final int using_ir_brand_style_load_fail = 2131101267;
		public static final int v2_abnormal = 2131099780;
		public static final int v2_area = 2131099778;
		public static final int v2_devices = 2131099779;
		public static final int video_cam_wifi_name = 2131101548;
		public static final int video_camera_change_error = 2131100400;
		public static final int video_camera_change_success = 2131100399;
		public static final int video_camera_current_camera_disable = 2131100410;
		public static final int video_camera_ip = 2131101324;
		public static final int video_camera_mac_address = 2131100401;
		public static final int video_camera_mirror = 2131100408;
		public static final int video_camera_overturn = 2131100407;
		public static final int video_camera_overturn_text = 2131100409;
		public static final int video_camera_port = 2131101329;
		public static final int video_delete = 2131100365;
		public static final int video_disable = 2131100375;
		public static final int video_enable = 2131100374;
		public static final int video_enable_sound = 2131100373;
		public static final int video_hold2talk = 2131101317;
		public static final int video_ip = 2131100369;
		public static final int video_lan_camera_ip = 2131101325;
		public static final int video_lan_camera_port = 2131101327;
		public static final int video_mac = 2131100370;
		public static final int video_name = 2131100371;
		public static final int video_null = 2131100363;
		public static final int video_playback = 2131101528;
		public static final int video_qr_code = 2131101320;
		public static final int video_qr_code_input = 2131101319;
		public static final int video_record = 2131100731;
		public static final int video_record_path = 2131101314;
		public static final int video_record_stop = 2131101315;
		public static final int video_recording = 2131101313;
		public static final int video_refresh = 2131100366;
		public static final int video_room = 2131100368;
		public static final int video_setting_please_select = 2131100379;
		public static final int video_setup_for_all = 2131101321;
		public static final int video_shot_success = 2131101316;
		public static final int video_sort_fail = 2131100364;
		public static final int video_ssid_pwd_no_null = 2131101549;
		public static final int video_status = 2131100372;
		public static final int video_title = 2131100367;
		public static final int video_transfer = 2131100378;
		public static final int video_wan_camera_ip = 2131101326;
		public static final int video_wan_camera_port = 2131101328;
		public static final int video_wifi_name = 2131101547;
		public static final int video_wifi_set_fail = 2131101551;
		public static final int video_wifi_set_success = 2131101550;
		public static final int video_wifi_settiing = 2131101545;
		public static final int video_wifi_settiing_tip = 2131101546;
		public static final int visitor_manage_title = 2131100722;
		public static final int vkontakte = 2131099701;
		public static final int wait_study = 2131101276;
		public static final int wait_to_study = 2131101275;
		public static final int waitfoamonent = 2131101251;
		public static final int waiting_for_ir_learn = 2131101071;
		public static final int warner = 2131099858;
		public static final int warning_ask_for_help_alarm = 2131100158;
		public static final int warning_carbon_monoxide_alarm = 2131100161;
		public static final int warning_device_off = 2131100169;
		public static final int warning_device_off_second = 2131100170;
		public static final int warning_fall_down_alarm = 2131100159;
		public static final int warning_gas_alarm = 2131100162;
		public static final int warning_happen = 2131099797;
		public static final int warning_petroleum_alarm = 2131100160;
		public static final int warning_smoke_alarm = 2131100163;
		public static final int warning_title = 2131100172;
		public static final int warning_water_flood = 2131100164;
		public static final int warnning_notification = 2131100150;
		public static final int web_error = 2131100635;
		public static final int website = 2131099666;
		public static final int wechat = 2131099678;
		public static final int wechat_client_inavailable = 2131099668;
		public static final int wechatfavorite = 2131099680;
		public static final int wechatmoments = 2131099679;
		public static final int wed = 2131100430;
		public static final int wednesday = 2131100423;
		public static final int week = 2131099975;
		public static final int week_no_select = 2131100474;
		public static final int weibo = 2131101100;
		public static final int weibo_oauth_regiseter = 2131099665;
		public static final int weibo_upload_content = 2131099667;
		public static final int welcom_to_home = 2131099808;
		public static final int welcome_use = 2131100618;
		public static final int welcome_use_smart_home = 2131100620;
		public static final int wifi_more_eight = 2131101212;
		public static final int wifi_name = 2131100714;
		public static final int wifi_name_error = 2131101202;
		public static final int wifi_not_null = 2131101208;
		public static final int wifi_password = 2131100715;
		public static final int wifi_pwd_not_same = 2131101206;
		public static final int wifi_reset_pwd_fail = 2131101203;
		public static final int wifi_reset_pwd_success = 2131101204;
		public static final int wifi_reset_pwd_timeout = 2131101201;
		public static final int wifi_router_ieee_length = 2131100625;
		public static final int wifi_router_ieee_no_null = 2131100624;
		public static final int wifi_router_ip_no_null = 2131100627;
		public static final int wifi_router_port_no_null = 2131100632;
		public static final int work_day = 2131100473;
		public static final int write_cloud_agency_ip_web = 2131100628;
		public static final int write_cloud_agency_port = 2131100630;
		public static final int write_wifi_router_ieee = 2131100623;
		public static final int write_wifi_router_ip = 2131100626;
		public static final int xlistview_footer_hint_normal = 2131099721;
		public static final int xlistview_footer_hint_ready = 2131099722;
		public static final int year = 2131099978;
		public static final int yixin = 2131099703;
		public static final int yixin_client_inavailable = 2131099673;
		public static final int yixinmoments = 2131099704;
		public static final int youdao = 2131099690;
		public static final int yysz = 2131099994;
		public static final int z203_version_ignore = 2131099765;
		public static final int z203_version_tips = 2131099764;
		public static final int z203_version_update_now = 2131099766;
		public static final int z203_version_update_tip = 2131099767;
		public static final int z50a_motify_oldpwd_null = 2131101072;
		public static final int z716aerror = 2131101307;
		public static final int z7164aerror = 2131101308;
		public static final int z716ahumiditytitle1 = 2131101303;
		public static final int z716amostlater = 2131101306;
		public static final int z716amostquickly = 2131101305;
		public static final int z716amostquicklysecond = 2131101304;
		public static final int z716asavesuccess = 2131101309;
		public static final int z716atemptitle1 = 2131101302;
		public static final int zhou = 2131100472;
		public static final int zl01g_cold = 2131099748;
		public static final int zl01g_color_light = 2131099746;
		public static final int zl01g_dark = 2131099749;
		public static final int zl01g_edit_mode_hint = 2131099743;
		public static final int zl01g_edit_progress_hint = 2131099744;
		public static final int zl01g_light = 2131099750;
		public static final int zl01g_modename_not_null = 2131099742;
		public static final int zl01g_warm = 2131099747;
		public static final int zl01g_white_light = 2131099745;
		public static final int zonenet_able_doorbell = 2131101259;
		public static final int zonenet_arm = 2131100180;
		public static final int zonenet_disarm = 2131100181;
		public static final int zonenet_enable_doorbell = 2131100182;
		public static final int zonenet_ignore_exception = 2131100183;
		public static final int zonenet_title = 2131100174;
	}
	public static final class raw {
		public static final int beep = 2131034112;
		public static final int keys_sound = 2131034113;
		public static final int login_failed_01 = 2131034114;
		public static final int login_failed_02 = 2131034115;
		public static final int login_sucess_sound = 2131034116;
		public static final int poll_door_bell = 2131034117;
	}
	public static final class layout {
		public static final int a825_mode_scene_item = 2130903040;
		public static final int a825_save_scene = 2130903041;
		public static final int abstract_square = 2130903042;
		public static final int action_item = 2130903043;
		public static final int action_item_view = 2130903044;
		public static final int action_mains_power_dialog = 2130903045;
		public static final int activity_mitsubishi_control = 2130903046;
		public static final int activity_multimedia = 2130903047;
		public static final int ad_dialog = 2130903048;
		public static final int adavance_op = 2130903049;
		public static final int add_date_item = 2130903050;
		public static final int add_mindbox = 2130903051;
		public static final int add_new_camaral = 2130903052;
		public static final int add_preview_point = 2130903053;
		public static final int adv_485_dev = 2130903054;
		public static final int adv_485_dev_detail = 2130903055;
		public static final int adv_485_more_template = 2130903056;
		public static final int adv_add_home_register = 2130903057;
		public static final int adv_adddevice = 2130903058;
		public static final int adv_background_music = 2130903059;
		public static final int adv_background_music_item = 2130903060;
		public static final int adv_background_music_setting = 2130903061;
		public static final int adv_background_music_square = 2130903062;
		public static final int adv_bind = 2130903063;
		public static final int adv_connection = 2130903064;
		public static final int adv_custom_dialog = 2130903065;
		public static final int adv_custom_grade_time_dialog = 2130903066;
		public static final int adv_custom_home_register_dialog = 2130903067;
		public static final int adv_daikin_bottom_view = 2130903068;
		public static final int adv_daikin_model_view = 2130903069;
		public static final int adv_dev_operator_listview_item = 2130903070;
		public static final int adv_devicemng = 2130903071;
		public static final int adv_devicemng_adddevice = 2130903072;
		public static final int adv_devicemng_adddevice_2 = 2130903073;
		public static final int adv_devices_bind_item = 2130903074;
		public static final int adv_devices_conduction = 2130903075;
		public static final int adv_devices_iaswarningdevice = 2130903076;
		public static final int adv_devices_iaswarningdevice_alarm = 2130903077;
		public static final int adv_devices_iaswarningdevice_gsm = 2130903078;
		public static final int adv_devices_iaswarningdevice_setting = 2130903079;
		public static final int adv_elec_condeuction_square = 2130903080;
		public static final int adv_em_dev_listview_item = 2130903081;
		public static final int adv_em_device_list = 2130903082;
		public static final int adv_energy_add_dialog = 2130903083;
		public static final int adv_energy_add_time_dialog = 2130903084;
		public static final int adv_energy_consumption = 2130903085;
		public static final int adv_energy_get_elec_price = 2130903086;
		public static final int adv_energy_get_elec_price_list = 2130903087;
		public static final int adv_energy_getting = 2130903088;
		public static final int adv_energy_getting2 = 2130903089;
		public static final int adv_energy_getting_sub = 2130903090;
		public static final int adv_energy_getting_sub2 = 2130903091;
		public static final int adv_energy_historydata = 2130903092;
		public static final int adv_energy_modification_dialog = 2130903093;
		public static final int adv_energy_setting = 2130903094;
		public static final int adv_energy_setting2 = 2130903095;
		public static final int adv_energy_setting_sub = 2130903096;
		public static final int adv_energy_setting_sub2 = 2130903097;
		public static final int adv_enhanced_baud_rate = 2130903098;
		public static final int adv_get_price_expandablelist_child = 2130903099;
		public static final int adv_get_price_expandablelist_group = 2130903100;
		public static final int adv_grade_time_get_item = 2130903101;
		public static final int adv_grade_time_item = 2130903102;
		public static final int adv_home_register_dialog = 2130903103;
		public static final int adv_home_register_expandablelist_child = 2130903104;
		public static final int adv_home_register_expandablelist_group = 2130903105;
		public static final int adv_ir = 2130903106;
		public static final int adv_ir_ac = 2130903107;
		public static final int adv_ir_ac_adv = 2130903108;
		public static final int adv_ir_ac_autopannel = 2130903109;
		public static final int adv_ir_ac_buttonpannel = 2130903110;
		public static final int adv_ir_ac_modelpannel = 2130903111;
		public static final int adv_ir_ac_setpannel = 2130903112;
		public static final int adv_ir_ac_updownpannel = 2130903113;
		public static final int adv_ir_ac_winddirpannel = 2130903114;
		public static final int adv_ir_adv_color_shine = 2130903115;
		public static final int adv_ir_adv_renamebtn_layout = 2130903116;
		public static final int adv_ir_bottom_device_share = 2130903117;
		public static final int adv_ir_cloud_learn_match = 2130903118;
		public static final int adv_ir_custom = 2130903119;
		public static final int adv_ir_custom_irbutton = 2130903120;
		public static final int adv_ir_custom_op = 2130903121;
		public static final int adv_ir_device_list = 2130903122;
		public static final int adv_ir_dvd = 2130903123;
		public static final int adv_ir_dvd_adv = 2130903124;
		public static final int adv_ir_dvd_adv1 = 2130903125;
		public static final int adv_ir_dvd_adv_all = 2130903126;
		public static final int adv_ir_import_loading = 2130903127;
		public static final int adv_ir_learn_match_listview_item = 2130903128;
		public static final int adv_ir_learn_match_result = 2130903129;
		public static final int adv_ir_learn_success = 2130903130;
		public static final int adv_ir_listview_item = 2130903131;
		public static final int adv_ir_objectselecte_item = 2130903132;
		public static final int adv_ir_objectselecte_item2 = 2130903133;
		public static final int adv_ir_objectselecte_list = 2130903134;
		public static final int adv_ir_objectselecte_list2 = 2130903135;
		public static final int adv_ir_setting = 2130903136;
		public static final int adv_ir_tab = 2130903137;
		public static final int adv_ir_top_bottom_left_right_center = 2130903138;
		public static final int adv_ir_tv = 2130903139;
		public static final int adv_ir_tv_adv = 2130903140;
		public static final int adv_ir_tv_adv1 = 2130903141;
		public static final int adv_ir_tv_adv_all = 2130903142;
		public static final int adv_ir_tvbox = 2130903143;
		public static final int adv_ir_tvbox_adv = 2130903144;
		public static final int adv_ir_tvbox_adv1 = 2130903145;
		public static final int adv_ir_tvbox_adv_all = 2130903146;
		public static final int adv_ir_tyy = 2130903147;
		public static final int adv_ir_tyy_adv = 2130903148;
		public static final int adv_ir_tyy_adv1 = 2130903149;
		public static final int adv_ir_tyy_adv_all = 2130903150;
		public static final int adv_language = 2130903151;
		public static final int adv_listview_item = 2130903152;
		public static final int adv_mode_editor = 2130903153;
		public static final int adv_month_day_view = 2130903154;
		public static final int adv_native_setting = 2130903155;
		public static final int adv_notification_alarm = 2130903156;
		public static final int adv_notification_head_left = 2130903157;
		public static final int adv_notification_head_right = 2130903158;
		public static final int adv_onoff_switch_power_on_state = 2130903159;
		public static final int adv_password = 2130903160;
		public static final int adv_poll_data = 2130903161;
		public static final int adv_roomarea = 2130903162;
		public static final int adv_roomarea_details = 2130903163;
		public static final int adv_roomarea_item = 2130903164;
		public static final int adv_set_baud_rate = 2130903165;
		public static final int adv_setting_dst = 2130903166;
		public static final int adv_setting_head = 2130903167;
		public static final int adv_simple_sensor_square = 2130903168;
		public static final int adv_tab_economy_energy = 2130903169;
		public static final int adv_tem_ph_square = 2130903170;
		public static final int adv_time = 2130903171;
		public static final int adv_uvlighttemhum_square = 2130903172;
		public static final int adv_value_basic_item = 2130903173;
		public static final int adv_value_edit_item = 2130903174;
		public static final int adv_value_set_item = 2130903175;
		public static final int adv_value_set_item2 = 2130903176;
		public static final int adv_video = 2130903177;
		public static final int adv_video_browse = 2130903178;
		public static final int adv_video_details = 2130903179;
		public static final int adv_video_details_new = 2130903180;
		public static final int adv_video_item = 2130903181;
		public static final int adv_visitor_manage = 2130903182;
		public static final int adv_warning_item = 2130903183;
		public static final int adv_warning_message_selector_dialog = 2130903184;
		public static final int adv_water_tem_value = 2130903185;
		public static final int adv_z503_bindlist = 2130903186;
		public static final int adv_z831_local_switch = 2130903187;
		public static final int adv_z831_state = 2130903188;
		public static final int advance = 2130903189;
		public static final int advance_frame = 2130903190;
		public static final int advance_setting = 2130903191;
		public static final int advance_setting_item = 2130903192;
		public static final int air_cleaner = 2130903193;
		public static final int air_monitor_item = 2130903194;
		public static final int aircon_mode_item_view = 2130903195;
		public static final int alarm_conn = 2130903196;
		public static final int alarm_conn_item = 2130903197;
		public static final int alarm_connect_setting = 2130903198;
		public static final int alarm_connection = 2130903199;
		public static final int app_about = 2130903200;
		public static final int app_about_opinion = 0x7f0300a1;
		public static final int app_about_opinion_item = 0x7f0300a2;
		public static final int app_about_opiniondialog = 0x7f0300a3;
		public static final int app_new_version = 0x7f0300a4;
		public static final int app_update_dialog = 0x7f0300a5;
		public static final int bg_light = 0x7f0300a6;
		public static final int bind_devices_dialog = 0x7f0300a7;
		public static final int blue_menu_ok = 0x7f0300a8;
		public static final int blue_ray_more_dialog = 0x7f0300a9;
		public static final int blue_ray_number_dialog = 0x7f0300aa;
		public static final int bottm_tabhost = 0x7f0300ab;
		public static final int bring_device = 0x7f0300ac;
		public static final int bring_device_grid_item = 0x7f0300ad;
		public static final int c_calendar_view = 0x7f0300ae;
		public static final int c_pull_down_adapter_item = 0x7f0300af;
		public static final int c_pull_down_lv = 0x7f0300b0;
		public static final int c_pull_down_view_c = 0x7f0300b1;
		public static final int c_pull_down_with_icon_adapter_item = 0x7f0300b2;
		public static final int cam_select = 0x7f0300b3;
		public static final int camera_controlbottom = 0x7f0300b4;
		public static final int camera_controlup = 0x7f0300b5;
		public static final int camera_panel = 0x7f0300b6;
		public static final int cell_devicecount = 0x7f0300b7;
		public static final int circle_progress_dialog = 0x7f0300b8;
		public static final int cleancache_confirm = 0x7f0300b9;
		public static final int clear_all_msg_dialog = 0x7f0300ba;
		public static final int cloud_agency = 0x7f0300bb;
		public static final int cloud_ir_brand_style_list = 0x7f0300bc;
		public static final int cmd_data_grid_item = 0x7f0300bd;
		public static final int color_cence = 0x7f0300be;
		public static final int color_dimmable_light_level_control = 0x7f0300bf;
		public static final int color_dimmablelight_dialog = 0x7f0300c0;
		public static final int combile_view = 0x7f0300c1;
		public static final int common_one_btn_dialog = 0x7f0300c2;
		public static final int common_one_btn_with_checkbox_dialog = 0x7f0300c3;
		public static final int common_one_btn_with_listview_dialog = 0x7f0300c4;
		public static final int common_two_btn_dialog = 0x7f0300c5;
		public static final int common_two_btn_msg_dialog = 0x7f0300c6;
		public static final int common_two_btn_with_edit_dialog = 0x7f0300c7;
		public static final int common_two_btn_with_edit_no_title_dialog = 0x7f0300c8;
		public static final int common_two_seekbar_dialog = 0x7f0300c9;
		public static final int condition_mains_power_dialog = 0x7f0300ca;
		public static final int condition_pump_dialog = 0x7f0300cb;
		public static final int condition_scheme_dialog = 0x7f0300cc;
		public static final int condition_time_period_dialog = 0x7f0300cd;
		public static final int condition_view = 0x7f0300ce;
		public static final int conn_setting = 0x7f0300cf;
		public static final int conn_setting_save_success = 0x7f0300d0;
		public static final int consumption_awareness_device_dialog = 0x7f0300d1;
		public static final int consumption_awareness_device_dialog2 = 0x7f0300d2;
		public static final int consumption_awareness_device_item = 0x7f0300d3;
		public static final int controlview = 0x7f0300d4;
		public static final int controlview_device = 0x7f0300d5;
		public static final int copy_home_register_explist_item = 0x7f0300d6;
		public static final int copyofadv_add_home_register = 0x7f0300d7;
		public static final int custom_alert_dialog = 0x7f0300d8;
		public static final int custom_check = 0x7f0300d9;
		public static final int custom_dialog = 0x7f0300da;
		public static final int custom_dialog2 = 0x7f0300db;
		public static final int custom_fullscreen_dialog = 0x7f0300dc;
		public static final int custom_no_title_dialog = 0x7f0300dd;
		public static final int daikin_mode_view2 = 0x7f0300de;
		public static final int date = 0x7f0300df;
		public static final int debug = 0x7f0300e0;
		public static final int del_delay_dialog = 0x7f0300e1;
		public static final int delay_control_item = 0x7f0300e2;
		public static final int delay_control_list = 0x7f0300e3;
		public static final int delete_dialog = 0x7f0300e4;
		public static final int delete_energy_device_dialog = 0x7f0300e5;
		public static final int dev_air_con = 0x7f0300e6;
		public static final int dev_aircon_bottom_view = 0x7f0300e7;
		public static final int dev_blue_ray_control = 0x7f0300e8;
		public static final int dev_dai_kin = 0x7f0300e9;
		public static final int dev_daikin2 = 0x7f0300ea;
		public static final int dev_emdev_view = 0x7f0300eb;
		public static final int dev_error_info = 0x7f0300ec;
		public static final int dev_error_info_view = 0x7f0300ed;
		public static final int dev_floor_heat = 0x7f0300ee;
		public static final int dev_mng_831on_off_toggle = 0x7f0300ef;
		public static final int dev_mng_adv_item = 0x7f0300f0;
		public static final int dev_mng_air_monitor = 0x7f0300f1;
		public static final int dev_mng_air_monitor_dialog = 0x7f0300f2;
		public static final int dev_mng_brightness = 0x7f0300f3;
		public static final int dev_mng_change_device_name = 0x7f0300f4;
		public static final int dev_mng_device_basic = 0x7f0300f5;
		public static final int dev_mng_device_icon_item = 0x7f0300f6;
		public static final int dev_mng_device_icon_list = 0x7f0300f7;
		public static final int dev_mng_device_set = 0x7f0300f8;
		public static final int dev_mng_device_tem_hum = 0x7f0300f9;
		public static final int dev_mng_device_tem_hum_type = 0x7f0300fa;
		public static final int dev_mng_door_and_lock_status = 0x7f0300fb;
		public static final int dev_mng_doorlock_add_bind = 0x7f0300fc;
		public static final int dev_mng_doorlock_add_fingerprint_user = 0x7f0300fd;
		public static final int dev_mng_doorlock_add_pwd_user = 0x7f0300fe;
		public static final int dev_mng_doorlock_add_user_edit = 0x7f0300ff;
		public static final int dev_mng_doorlock_basic = 0x7f030100;
		public static final int dev_mng_doorlock_delete_local_user = 0x7f030101;
		public static final int dev_mng_doorlock_delete_user = 0x7f030102;
		public static final int dev_mng_doorlock_delete_user_check = 0x7f030103;
		public static final int dev_mng_doorlock_history_item = 0x7f030104;
		public static final int dev_mng_doorlock_history_log = 0x7f030105;
		public static final int dev_mng_doorlock_history_time_item = 0x7f030106;
		public static final int dev_mng_doorlock_remote_user_item = 0x7f030107;
		public static final int dev_mng_doorlock_tab = 0x7f030108;
		public static final int dev_mng_doorlock_tab_switch = 0x7f030109;
		public static final int dev_mng_doorlock_two_btn_dialog = 0x7f03010a;
		public static final int dev_mng_doorlock_user_bind_item = 0x7f03010b;
		public static final int dev_mng_doorlock_user_bind_setting = 0x7f03010c;
		public static final int dev_mng_doorlock_user_setting2 = 0x7f03010d;
		public static final int dev_mng_doorlock_zb05a_history_log = 0x7f03010e;
		public static final int dev_mng_doorlock_zb05a_remote_user = 0x7f03010f;
		public static final int dev_mng_doorlock_zb05a_remote_users_setting = 0x7f030110;
		public static final int dev_mng_doorlock_zb07_add_bind = 0x7f030111;
		public static final int dev_mng_doorlock_zb07_super_pwd = 0x7f030112;
		public static final int dev_mng_electrical = 0x7f030113;
		public static final int dev_mng_full_screen = 0x7f030114;
		public static final int dev_mng_goto_em_dev_control = 0x7f030115;
		public static final int dev_mng_goto_ir_control = 0x7f030116;
		public static final int dev_mng_heartbeat_period = 0x7f030117;
		public static final int dev_mng_iaszone_basic = 0x7f030118;
		public static final int dev_mng_identify_device = 0x7f030119;
		public static final int dev_mng_ir_detetion = 0x7f03011a;
		public static final int dev_mng_ir_disable = 0x7f03011b;
		public static final int dev_mng_level_control = 0x7f03011c;
		public static final int dev_mng_light_lux_onoff = 0x7f03011d;
		public static final int dev_mng_light_lux_onoff_dialog = 0x7f03011e;
		public static final int dev_mng_light_lux_onoff_dialog2 = 0x7f03011f;
		public static final int dev_mng_lock_history = 0x7f030120;
		public static final int dev_mng_lock_operate = 0x7f030121;
		public static final int dev_mng_max_duration = 0x7f030122;
		public static final int dev_mng_mute = 0x7f030123;
		public static final int dev_mng_occupy = 0x7f030124;
		public static final int dev_mng_on_off_toggle = 0x7f030125;
		public static final int dev_mng_remote_unlock_user = 0x7f030126;
		public static final int dev_mng_save_scene = 0x7f030127;
		public static final int dev_mng_set_dimmerlevelillumination = 0x7f030128;
		public static final int dev_mng_shade_learn = 0x7f030129;
		public static final int dev_mng_take_sample_period = 0x7f03012a;
		public static final int dev_mng_thermostat = 0x7f03012b;
		public static final int dev_mng_username_pwd_dialog = 0x7f03012c;
		public static final int dev_mng_uv_measure_value = 0x7f03012d;
		public static final int dev_mng_virtual_doorbell = 0x7f03012e;
		public static final int dev_mng_z716atemp = 0x7f03012f;
		public static final int dev_mng_z831_local_switch_model = 0x7f030130;
		public static final int dev_mng_z831_set_onoff_power_state = 0x7f030131;
		public static final int dev_mng_z831_set_power_up_relay_state = 0x7f030132;
		public static final int dev_mng_zb05a_basic = 0x7f030133;
		public static final int dev_mng_zb05a_set = 0x7f030134;
		public static final int dev_mng_zb05a_user_setting = 0x7f030135;
		public static final int dev_mng_zb07_basic = 0x7f030136;
		public static final int dev_mng_zone_register = 0x7f030137;
		public static final int dev_projector_control = 0x7f030138;
		public static final int dev_themostat_setting = 0x7f030139;
		public static final int dev_thermostat_mode_setting = 0x7f03013a;
		public static final int device = 0x7f03013b;
		public static final int device_frame = 0x7f03013c;
		public static final int device_list_item = 0x7f03013d;
		public static final int device_mng_add_device = 0x7f03013e;
		public static final int device_mng_replace_device = 0x7f03013f;
		public static final int device_num_check = 0x7f030140;
		public static final int device_popupwindow_text_listview = 0x7f030141;
		public static final int device_type_dialog = 0x7f030142;
		public static final int deviceadv_dialog = 0x7f030143;
		public static final int devicemng_aboutdevice = 0x7f030144;
		public static final int devicemng_adddevice = 0x7f030145;
		public static final int devices_find = 0x7f030146;
		public static final int devicetype_select_dialog = 0x7f030147;
		public static final int dia_alert_dialog = 0x7f030148;
		public static final int dia_select_dialog = 0x7f030149;
		public static final int dia_select_dialog_item = 0x7f03014a;
		public static final int dia_select_dialog_multichoice = 0x7f03014b;
		public static final int dia_select_dialog_singlechoice = 0x7f03014c;
		public static final int dialog_list_select = 0x7f03014d;
		public static final int dialog_select_list_item = 0x7f03014e;
		public static final int digital_clock = 0x7f03014f;
		public static final int dimmablelight_dialog = 0x7f030150;
		public static final int dimmablelight_item = 0x7f030151;
		public static final int dimmablelight_item1 = 0x7f030152;
		public static final int dimmablelight_item2 = 0x7f030153;
		public static final int dimmablelight_item3 = 0x7f030154;
		public static final int dimmerswitch_dialog = 0x7f030155;
		public static final int dimmerswitch_light_dialog = 0x7f030156;
		public static final int dimmerswitch_light_sensor_dialog = 0x7f030157;
		public static final int doorlock_dialog = 0x7f030158;
		public static final int doorlock_input_superkey = 0x7f030159;
		public static final int doorlock_item = 0x7f03015a;
		public static final int doorlock_log_item = 0x7f03015b;
		public static final int doorlock_setting = 0x7f03015c;
		public static final int doorlock_setting_add_user_cpy = 0x7f03015d;
		public static final int doorlock_setting_modify_superkey_cpy = 0x7f03015e;
		public static final int doorlock_tab_view_item = 0x7f03015f;
		public static final int doorlock_user_setting = 0x7f030160;
		public static final int doorlock_userinfo_item = 0x7f030161;
		public static final int double_icon_view = 0x7f030162;
		public static final int double_icon_view_v2 = 0x7f030163;
		public static final int edit_add_energy = 0x7f030164;
		public static final int edit_energy_price = 0x7f030165;
		public static final int em_dev_item = 0x7f030166;
		public static final int emdev_aircon_tem = 0x7f030167;
		public static final int emdev_header = 0x7f030168;
		public static final int energy_setting_daylight_dialog = 0x7f030169;
		public static final int epview_list_item = 0x7f03016a;
		public static final int ernergy_device_info = 0x7f03016b;
		public static final int ernergy_device_info_child_item = 0x7f03016c;
		public static final int ernergy_device_info_group_item = 0x7f03016d;
		public static final int exit_system = 0x7f03016e;
		public static final int expand_list_child_lv_item = 0x7f03016f;
		public static final int family_abst = 0x7f030170;
		public static final int family_abst_en = 0x7f030171;
		public static final int family_abstract = 0x7f030172;
		public static final int family_care_delete_dialog = 0x7f030173;
		public static final int family_care_time_interval_delete = 0x7f030174;
		public static final int first_connect = 0x7f030175;
		public static final int first_login = 0x7f030176;
		public static final int first_login_setting = 0x7f030177;
		public static final int forget_pwd = 0x7f030178;
		public static final int forget_pwd_dialog = 0x7f030179;
		public static final int function_guild = 0x7f03017a;
		public static final int general_dialog = 0x7f03017b;
		public static final int gsm_change_password = 0x7f03017c;
		public static final int gsm_dial_dialog = 0x7f03017d;
		public static final int gsm_send_msg_dialog = 0x7f03017e;
		public static final int gsm_setting = 0x7f03017f;
		public static final int gsm_setting_content = 0x7f030180;
		public static final int head = 0x7f030181;
		public static final int head_switch_view = 0x7f030182;
		public static final int head_view = 0x7f030183;
		public static final int head_view_warn = 0x7f030184;
		public static final int home_baseview = 0x7f030185;
		public static final int home_bottomitem = 0x7f030186;
		public static final int home_head = 0x7f030187;
		public static final int home_register = 0x7f030188;
		public static final int home_register_add_array_warning_time = 0x7f030189;
		public static final int home_register_setting_time_dialog = 0x7f03018a;
		public static final int home_register_wheel_input_dialog = 0x7f03018b;
		public static final int home_strategy_item = 0x7f03018c;
		public static final int home_view = 0x7f03018d;
		public static final int horizonal_item_view = 0x7f03018e;
		public static final int horizonal_mode_item_view = 0x7f03018f;
		public static final int horizontal_condition_item = 0x7f030190;
		public static final int horizontal_item = 0x7f030191;
		public static final int hour_minute_wheel = 0x7f030192;
		public static final int house_ieee_item = 0x7f030193;
		public static final int house_info = 0x7f030194;
		public static final int houseieee_item = 0x7f030195;
		public static final int houseieee_pop = 0x7f030196;
		public static final int ias_cie_alarm_history = 0x7f030197;
		public static final int ias_cie_alarm_history_list_item = 0x7f030198;
		public static final int ias_cie_item = 0x7f030199;
		public static final int ias_cie_setting = 0x7f03019a;
		public static final int ias_cie_status = 0x7f03019b;
		public static final int ias_cie_status_zonetable_item = 0x7f03019c;
		public static final int ias_sound_op = 0x7f03019d;
		public static final int ias_warn_sound_item = 0x7f03019e;
		public static final int ias_warning_device_dialog = 0x7f03019f;
		public static final int ias_warning_dialog = 0x7f0301a0;
		public static final int iascie_dialog = 0x7f0301a1;
		public static final int iascie_item = 0x7f0301a2;
		public static final int iaszone_dialog = 0x7f0301a3;
		public static final int iaszone_item = 0x7f0301a4;
		public static final int illumination_operation = 0x7f0301a5;
		public static final int image_text_btn = 0x7f0301a6;
		public static final int imagetextbutton = 0x7f0301a7;
		public static final int init_device_check_dialog = 0x7f0301a8;
		public static final int init_device_check_dialog_title = 0x7f0301a9;
		public static final int input_number_view = 0x7f0301aa;
		public static final int ip_view = 0x7f0301ab;
		public static final int ir_activity_title = 0x7f0301ac;
		public static final int ir_apply_on_test = 0x7f0301ad;
		public static final int ir_auto_match_title = 0x7f0301ae;
		public static final int ir_control = 0x7f0301af;
		public static final int ir_controlpannel = 0x7f0301b0;
		public static final int ir_device_list_item = 0x7f0301b1;
		public static final int ir_dialog = 0x7f0301b2;
		public static final int ir_encode = 0x7f0301b3;
		public static final int ir_further_test = 0x7f0301b4;
		public static final int ir_import_success_dialog = 0x7f0301b5;
		public static final int ir_learningdialog = 0x7f0301b6;
		public static final int ir_learningsuccessdialog = 0x7f0301b7;
		public static final int ir_share_item = 0x7f0301b8;
		public static final int ir_share_text_listview2 = 0x7f0301b9;
		public static final int ir_share_type_dialog = 0x7f0301ba;
		public static final int ir_simple_operate_ac = 0x7f0301bb;
		public static final int ir_simple_operate_custom = 0x7f0301bc;
		public static final int ir_simple_operate_dvd = 0x7f0301bd;
		public static final int ir_simple_operate_tv = 0x7f0301be;
		public static final int ir_simple_operate_tvbox = 0x7f0301bf;
		public static final int ir_simple_operate_tyy = 0x7f0301c0;
		public static final int item = 0x7f0301c1;
		public static final int lancher = 0x7f0301c2;
		public static final int layout_aircon_build_select = 0x7f0301c3;
		public static final int left = 0x7f0301c4;
		public static final int light_sensor_item = 0x7f0301c5;
		public static final int listchecked_item = 0x7f0301c6;
		public static final int listview_dialog = 0x7f0301c7;
		public static final int listview_head = 0x7f0301c8;
		public static final int location_adddevice = 0x7f0301c9;
		public static final int location_adddevicelv = 0x7f0301ca;
		public static final int location_adddevicelvitem = 0x7f0301cb;
		public static final int location_basepoint = 0x7f0301cc;
		public static final int location_basepointlv = 0x7f0301cd;
		public static final int location_basepointlvitem = 0x7f0301ce;
		public static final int location_configuration = 0x7f0301cf;
		public static final int location_devicechanger = 0x7f0301d0;
		public static final int location_devicefind = 0x7f0301d1;
		public static final int location_devicefindhistory = 0x7f0301d2;
		public static final int location_ibeacon = 0x7f0301d3;
		public static final int location_ibeacontitle = 0x7f0301d4;
		public static final int location_manager = 0x7f0301d5;
		public static final int location_tracking = 0x7f0301d6;
		public static final int location_trackingfind = 0x7f0301d7;
		public static final int location_trackingpopup = 0x7f0301d8;
		public static final int login = 0x7f0301d9;
		public static final int login_connect_setting = 0x7f0301da;
		public static final int login_connect_setting_first = 0x7f0301db;
		public static final int login_connect_setting_second = 0x7f0301dc;
		public static final int login_select_user = 0x7f0301dd;
		public static final int login_setting = 0x7f0301de;
		public static final int login_user_lv = 0x7f0301df;
		public static final int main = 0x7f0301e0;
		public static final int main_head = 0x7f0301e1;
		public static final int main_v2 = 0x7f0301e2;
		public static final int main_v2_1 = 0x7f0301e3;
		public static final int mainspoweroutlet_dialog = 0x7f0301e4;
		public static final int mainspoweroutlet_item = 0x7f0301e5;
		public static final int message = 0x7f0301e6;
		public static final int mindbox_controlup = 0x7f0301e7;
		public static final int mode_adv_dialog = 0x7f0301e8;
		public static final int mode_editor_device_grid_item = 0x7f0301e9;
		public static final int mode_item = 0x7f0301ea;
		public static final int mode_item_v2 = 0x7f0301eb;
		public static final int mode_longclick_dialog = 0x7f0301ec;
		public static final int modeeditor_arm_operation = 0x7f0301ed;
		public static final int modeeditor_base_dialog = 0x7f0301ee;
		public static final int modeeditor_btn_view = 0x7f0301ef;
		public static final int modeeditor_cam_pic_dialog = 0x7f0301f0;
		public static final int modeeditor_cam_video_dialog = 0x7f0301f1;
		public static final int modeeditor_dimmable_light_dialog = 0x7f0301f2;
		public static final int modeeditor_edit_operation = 0x7f0301f3;
		public static final int modeeditor_mode_enable_dialog = 0x7f0301f4;
		public static final int modeeditor_shock_operation = 0x7f0301f5;
		public static final int modeeditor_soundoptic_operation = 0x7f0301f6;
		public static final int modeeditor_tip_dialog = 0x7f0301f7;
		public static final int modeeditor_up_dialog = 0x7f0301f8;
		public static final int music_item = 0x7f0301f9;
		public static final int music_view = 0x7f0301fa;
		public static final int mutilselect_dialog = 0x7f0301fb;
		public static final int mutilselect_item = 0x7f0301fc;
		public static final int my_photo = 0x7f0301fd;
		public static final int native_setting_date_dialog = 0x7f0301fe;
		public static final int native_setting_time_dialog = 0x7f0301ff;
		public static final int new_camera_controlbottom = 0x7f030200;
		public static final int notification = 0x7f030201;
		public static final int notification_alarm_title_center = 0x7f030202;
		public static final int occupancy_sensor_item = 0x7f030203;
		public static final int onoff_item = 0x7f030204;
		public static final int onofflightswitch_dialog = 0x7f030205;
		public static final int onofflightswitch_light_sensor_dialog = 0x7f030206;
		public static final int onofflightswitch_open_close_dialog = 0x7f030207;
		public static final int onoffoutput_volve_change = 0x7f030208;
		public static final int onoffswitch_dialog = 0x7f030209;
		public static final int open_join_net = 0x7f03020a;
		public static final int order_item = 0x7f03020b;
		public static final int param_set_dialog = 0x7f03020c;
		public static final int ph_value = 0x7f03020d;
		public static final int photo_choose = 0x7f03020e;
		public static final int photo_detail = 0x7f03020f;
		public static final int photo_item = 0x7f030210;
		public static final int pic_gv_item = 0x7f030211;
		public static final int play_back_bottom = 0x7f030212;
		public static final int play_back_max = 0x7f030213;
		public static final int popupwindow_button = 0x7f030214;
		public static final int popupwindow_item_set_delete = 0x7f030215;
		public static final int popupwindow_text_listview = 0x7f030216;
		public static final int popwin_item_delete = 0x7f030217;
		public static final int power_ampl_more_dialog = 0x7f030218;
		public static final int pre_poing_dele_dialog = 0x7f030219;
		public static final int pre_point_bind_delete = 0x7f03021a;
		public static final int pre_point_change_name = 0x7f03021b;
		public static final int pre_point_popwindow = 0x7f03021c;
		public static final int pre_point_setting = 0x7f03021d;
		public static final int pre_point_setting_item = 0x7f03021e;
		public static final int prepoint_popupwindow_text_listview = 0x7f03021f;
		public static final int projector_more_dialog = 0x7f030220;
		public static final int pump_device_dialog = 0x7f030221;
		public static final int range_extender_item2 = 0x7f030222;
		public static final int record = 0x7f030223;
		public static final int record_pic = 0x7f030224;
		public static final int record_video = 0x7f030225;
		public static final int regeditcount_2 = 0x7f030226;
		public static final int room = 0x7f030227;
		public static final int room_area = 0x7f030228;
		public static final int room_frame = 0x7f030229;
		public static final int room_select = 0x7f03022a;
		public static final int room_select_item = 0x7f03022b;
		public static final int scene_view = 0x7f03022c;
		public static final int search_view = 0x7f03022d;
		public static final int second_level_menu = 0x7f03022e;
		public static final int seekbar_view = 0x7f03022f;
		public static final int select_all_energy_device_dialog = 0x7f030230;
		public static final int select_all_energy_device_listview_item = 0x7f030231;
		public static final int select_photo_dialog = 0x7f030232;
		public static final int sensor_illumination = 0x7f030233;
		public static final int set_all_msg_already_dialog = 0x7f030234;
		public static final int set_icon_layout = 0x7f030235;
		public static final int setcolor = 0x7f030236;
		public static final int setcolor_sence = 0x7f030237;
		public static final int setting = 0x7f030238;
		public static final int setting_head = 0x7f030239;
		public static final int shade_dialog = 0x7f03023a;
		public static final int shade_study_dialog=0x7f03023b;
		public static final int shade_study_dialog2=0x7f03023c;
		public static final int share_edit=0x7f03023d;
		public static final int share_houseinformation=0x7f03023e;
		public static final int simple_item=0x7f03023f;
		public static final int simple_list_item=0x7f030240;
		public static final int simple_sensor_square=0x7f030241;
		public static final int sort_find_text_listview=0x7f030242;
		public static final int sort_find_text_listview2=0x7f030243;
		public static final int sort_find_text_listview3=0x7f030244;
		public static final int sound_item=0x7f030245;
		public static final int spinner_item=0x7f030246;
		public static final int square_485_air_con=0x7f030247;
		public static final int square_485_custom=0x7f030248;
		public static final int square_485_floor_heat=0x7f030249;
		public static final int square_485_view=0x7f03024a;
		public static final int square_mitsubishi_air_con=0x7f03024b;
		public static final int start=0x7f03024c;
		public static final int super_key_board=0x7f03024d;
		public static final int syssetting_exit_activity=0x7f03024e;
		public static final int tab_btn_item=0x7f03024f;
		public static final int tab_header_item_view=0x7f030250;
		public static final int tab_view_item=0x7f030251;
		public static final int tabs1=0x7f030252;
		public static final int take_photo=0x7f030253;
		public static final int talk_dialog=0x7f030254;
		public static final int temperaturesensor_item=0x7f030255;
		public static final int text_item=0x7f030256;
		public static final int text_item_center_gravity=0x7f030257;
		public static final int thermost_bind=0x7f030258;
		public static final int thermostat=0x7f030259;
		public static final int thermostat_bind=0x7f03025a;
		public static final int thermostat_dual_control_settings=0x7f03025b;
		public static final int timer_view=0x7f03025c;
		public static final int toggle_view=0x7f03025d;
		public static final int update_shc=0x7f03025e;
		public static final int user_item=0x7f03025f;
		public static final int user_select_grid_item=0x7f030260;
		public static final int v2_custom_ir=0x7f030261;
		public static final int v2_dimmablelight_item=0x7f030262;
		public static final int v2_ias_cie=0x7f030263;
		public static final int v2_iaszone_item=0x7f030264;
		public static final int v2_ir_simple_operate_ac=0x7f030265;
		public static final int v2_ir_simple_operate_custom=0x7f030266;
		public static final int v2_ir_simple_operate_dvd=0x7f030267;
		public static final int v2_ir_simple_operate_tv=0x7f030268;
		public static final int v2_ir_simple_operate_tvbox=0x7f030269;
		public static final int v2_ir_simple_operate_tyy=0x7f03026a;
		public static final int v2_light_sensor_item=0x7f03026b;
		public static final int v2_mainspoweroutlet_item=0x7f03026c;
		public static final int v2_onoff_double_icon_item=0x7f03026d;
		public static final int v2_onoff_item=0x7f03026e;
		public static final int v2_warning_item=0x7f03026f;
		public static final int v2_z815_shade=0x7f030270;
		public static final int video_add_icon=0x7f030271;
		public static final int video_message_settting=0x7f030272;
		public static final int video_set_delete_camera=0x7f030273;
		public static final int video_wifi_setting=0x7f030274;
		public static final int virtual_devices_item=0x7f030275;
		public static final int visitor_popupwindow=0x7f030276;
		public static final int wait=0x7f030277;
		public static final int waiting_for_ir_learn=0x7f030278;
		public static final int warning_item=0x7f030279;
		public static final int wheel_input_dialog=0x7f03027a;
		public static final int wifi_router=0x7f03027b;
		public static final int xlistview_footer=0x7f03027c;
		public static final int xlistview_header=0x7f03027d;
		public static final int z203update_dialog=0x7f03027e;
		public static final int z809a_electri_report=0x7f03027f;
		public static final int zc09_color_dimmable_light_level_control=0x7f030280;
		public static final int zc09_dimmablelight_item=0x7f030281;
		public static final int zl01g_color_pick=0x7f030282;
		public static final int zl01g_color_select_dialog=0x7f030283;
		public static final int zl01g_dimmablelight_item=0x7f030284;
		public static final int zl01g_light=0x7f030285;
		public static final int zl01g_mode_edit=0x7f030286;
		public static final int zl01g_mode_view=0x7f030287;
		public static final int zl01g_seekbar_view=0x7f030288;
		public static final int zl01g_set_color=0x7f030289;
		public static final int zlo1g_senceicon=0x7f03028a;
		public static final int zone_net=0x7f03028b;
		public static final int zone_net_area_item=0x7f03028c;
		public static final int zone_net_foot=0x7f03028d;
		public static final int zone_net_head=0x7f03028e;
		public static final int zone_net_item=0x7f03028f;
	}
	public static final class id {
		public static final int FILL=0x7f090024;
		public static final int HORIZONTAL=0x7f09000f;
		public static final int LLayoutArrayNotify=0x7f090370;
		public static final int LLayoutLeaveNotify=0x7f090373;
		public static final int LinearLayout1=0x7f090035;
		public static final int PgShc=0x7f09076e;
		public static final int STROKE=0x7f090023;
		public static final int TextView01=0x7f09008a;
		public static final int TextView02=0x7f090089;
		public static final int TextView04=0x7f090579;
		public static final int TextView05=0x7f09057b;
		public static final int VERTIAL=0x7f090010;
		public static final int about_app_blog=0x7f0902bd;
		public static final int about_app_copyright=0x7f0902ba;
		public static final int about_app_service=0x7f0902bc;
		public static final int about_app_website=0x7f0902bb;
		public static final int about_app_wechat=0x7f0902be;
		public static final int add=0x7f09019f;
		public static final int adddevice=0x7f09023d;
		public static final int adddeviceid=0x7f090619;
		public static final int adddevicelistView=0x7f09061b;
		public static final int adddevicename=0x7f090617;
		public static final int adddeviceok=0x7f09061a;
		public static final int adddevicetextView3=0x7f090613;
		public static final int adddevicetextView4=0x7f090614;
		public static final int adddevicetextupdown=0x7f090615;
		public static final int addmode=0x7f09023b;
		public static final int advanceList=0x7f09029e;
		public static final int airTemView=0x7f09038f;
		public static final int alarm_count=0x7f09050d;
		public static final int alarm_normal_count=0x7f09050e;
		public static final int alertTitle=0x7f0904af;
		public static final int alram_unnormal_count=0x7f09050f;
		public static final int animation=0x7f0907d0;
		public static final int appversion=0x7f0904a3;
		public static final int armDisArm1=0x7f09022f;
		public static final int arrow=0x7f09003f;
		public static final int autoPannel=0x7f09016a;
		public static final int auto_focus=0x7f090011;
		public static final int back=0x7f090245;
		public static final int basepointLinearLayoutla=0x7f09061d;
		public static final int basepointlistView1=0x7f090623;
		public static final int basepointlvtv1=0x7f090624;
		public static final int basepointlvtv2=0x7f090625;
		public static final int basepointsave=0x7f09061f;
		public static final int basepointtextView2=0x7f09061e;
		public static final int batterylevel=0x7f0904a2;
		public static final int bg=0x7f090180;
		public static final int bottom=0x7f090004;
		public static final int bottomPoint=0x7f0903ef;
		public static final int bottomView=0x7f090679;
		public static final int bottom_line=0x7f090295;
		public static final int brand=0x7f09073e;
		public static final int branddivider=0x7f09073f;
		public static final int btnAAAA=0x7f090713;
		public static final int btnAdd=0x7f090621;
		public static final int btnAddGrade=0x7f09013a;
		public static final int btnAddTime=0x7f09013d;
		public static final int btnAfresh=0x7f090110;
		public static final int btnAutoWind=0x7f090170;
		public static final int btnBack=0x7f09078c;
		public static final int btnBaiguang=0x7f090342;
		public static final int btnButton=0x7f0906e5;
		public static final int btnCaiguang=0x7f090341;
		public static final int btnCancel=0x7f0906d5;
		public static final int btnCancle=0x7f0900f3;
		public static final int btnClear=0x7f090369;
		public static final int btnClose=0x7f0904ca;
		public static final int btnDelect=0x7f090790;
		public static final int btnDelete=0x7f09014a;
		public static final int btnDigitalDisplay=0x7f090175;
		public static final int btnDry=0x7f090178;
		public static final int btnECO=0x7f090179;
		public static final int btnElectricAuxiliaryHeating=0x7f090174;
		public static final int btnEnergyGetting=0x7f090127;
		public static final int btnEnergySetting=0x7f090126;
		public static final int btnFixedWind=0x7f09016e;
		public static final int btnFri=0x7f090566;
		public static final int btnGet=0x7f0907ab;
		public static final int btnGetEnergyPrice=0x7f09012f;
		public static final int btnGetPrice=0x7f09010f;
		public static final int btnLight=0x7f090177;
		public static final int btnLock=0x7f090173;
		public static final int btnMode=0x7f09016d;
		public static final int btnMon=0x7f090562;
		public static final int btnMute=0x7f090172;
		public static final int btnNum0=0x7f090797;
		public static final int btnNum1=0x7f09078d;
		public static final int btnNum2=0x7f09078e;
		public static final int btnNum3=0x7f09078f;
		public static final int btnNum4=0x7f090791;
		public static final int btnNum5=0x7f090792;
		public static final int btnNum6=0x7f090793;
		public static final int btnNum7=0x7f090794;
		public static final int btnNum8=0x7f090795;
		public static final int btnNum9=0x7f090796;
		public static final int btnOK=0x7f0906d4;
		public static final int btnOff=0x7f090338;
		public static final int btnOn=0x7f090337;
		public static final int btnOpen=0x7f0904c9;
		public static final int btnPumpClose=0x7f090700;
		public static final int btnPumpOpen=0x7f0906ff;
		public static final int btnQueRen=0x7f090798;
		public static final int btnQueren=0x7f0904ce;
		public static final int btnRed=0x7f090622;
		public static final int btnReset=0x7f09017b;
		public static final int btnSat=0x7f090567;
		public static final int btnSave=0x7f090378;
		public static final int btnSleep=0x7f090176;
		public static final int btnStart=0x7f090730;
		public static final int btnStop=0x7f090731;
		public static final int btnStopWarning=0x7f0900dc;
		public static final int btnSun=0x7f090561;
		public static final int btnSure=0x7f0900f2;
		public static final int btnTakeEffect=0x7f090113;
		public static final int btnThur=0x7f090565;
		public static final int btnTues=0x7f090563;
		public static final int btnTurbo=0x7f09017a;
		public static final int btnUnLock=0x7f0904d4;
		public static final int btnUpdate=0x7f0907ac;
		public static final int btnWed=0x7f090564;
		public static final int btnWind=0x7f09016f;
		public static final int btn_auto=0x7f090206;
		public static final int btn_auto_tty=0x7f09020c;
		public static final int btn_back=0x7f0901c5;
		public static final int btn_backback=0x7f0901a7;
		public static final int btn_blue=0x7f090190;
		public static final int btn_bright=0x7f090209;
		public static final int btn_broadcast=0x7f0901f6;
		public static final int btn_browse=0x7f0901e8;
		public static final int btn_calendar=0x7f0901e1;
		public static final int btn_cap=0x7f0901b9;
		public static final int btn_center=0x7f0901db;
		public static final int btn_color=0x7f090208;
		public static final int btn_contrast=0x7f09020a;
		public static final int btn_del=0x7f0901c7;
		public static final int btn_down=0x7f0901d9;
		public static final int btn_favorite=0x7f0901fb;
		public static final int btn_focusdown=0x7f090204;
		public static final int btn_focusup=0x7f090201;
		public static final int btn_freeze=0x7f09020d;
		public static final int btn_game=0x7f0901f9;
		public static final int btn_go=0x7f0901e0;
		public static final int btn_gogo=0x7f0901a8;
		public static final int btn_green=0x7f09018e;
		public static final int btn_help=0x7f0901fc;
		public static final int btn_home=0x7f0901fa;
		public static final int btn_info=0x7f0901f5;
		public static final int btn_jing=0x7f0901df;
		public static final int btn_lamp=0x7f09020e;
		public static final int btn_language=0x7f0901b5;
		public static final int btn_left=0x7f0901da;
		public static final int btn_lock=0x7f0901dd;
		public static final int btn_lr=0x7f0901b8;
		public static final int btn_menu=0x7f0901b4;
		public static final int btn_mi=0x7f0901de;
		public static final int btn_move=0x7f0901eb;
		public static final int btn_mute=0x7f0901a5;
		public static final int btn_mutil=0x7f0901c3;
		public static final int btn_news=0x7f0901f7;
		public static final int btn_next=0x7f0901aa;
		public static final int btn_nicam=0x7f0901e2;
		public static final int btn_num_0=0x7f0901c4;
		public static final int btn_num_1=0x7f0901ba;
		public static final int btn_num_2=0x7f0901bb;
		public static final int btn_num_3=0x7f0901bc;
		public static final int btn_num_4=0x7f0901bd;
		public static final int btn_num_5=0x7f0901be;
		public static final int btn_num_6=0x7f0901bf;
		public static final int btn_num_7=0x7f0901c0;
		public static final int btn_num_8=0x7f0901c1;
		public static final int btn_num_9=0x7f0901c2;
		public static final int btn_order=0x7f090192;
		public static final int btn_out=0x7f0901a4;
		public static final int btn_pagedown=0x7f0901f4;
		public static final int btn_pageup=0x7f0901f3;
		public static final int btn_pause=0x7f0901ac;
		public static final int btn_pc=0x7f0901fd;
		public static final int btn_photo=0x7f0901e9;
		public static final int btn_photodown=0x7f090205;
		public static final int btn_photoup=0x7f090202;
		public static final int btn_pip=0x7f0901ed;
		public static final int btn_pipdown=0x7f0901ef;
		public static final int btn_pipup=0x7f0901ee;
		public static final int btn_play=0x7f0901ad;
		public static final int btn_pointer=0x7f0901ff;
		public static final int btn_power=0x7f0901a6;
		public static final int btn_pre=0x7f0901a9;
		public static final int btn_rca=0x7f0901e5;
		public static final int btn_record=0x7f0901f0;
		public static final int btn_red=0x7f09018d;
		public static final int btn_repeat=0x7f0901b6;
		public static final int btn_right=0x7f0901dc;
		public static final int btn_scale=0x7f090207;
		public static final int btn_set=0x7f0901af;
		public static final int btn_slow=0x7f0901ae;
		public static final int btn_smart=0x7f0901e6;
		public static final int btn_source=0x7f0901fe;
		public static final int btn_stb=0x7f0901b7;
		public static final int btn_stock=0x7f0901f8;
		public static final int btn_stop=0x7f0901ab;
		public static final int btn_sync=0x7f09020b;
		public static final int btn_time=0x7f0901ec;
		public static final int btn_timer=0x7f09020f;
		public static final int btn_title=0x7f0901b0;
		public static final int btn_top=0x7f0901d8;
		public static final int btn_trapeziadown=0x7f090203;
		public static final int btn_trapeziaup=0x7f090200;
		public static final int btn_tv=0x7f0901e4;
		public static final int btn_usb=0x7f0901e7;
		public static final int btn_vedio=0x7f0901e3;
		public static final int btn_vol=0x7f0901ea;
		public static final int btn_vol_down=0x7f0901b1;
		public static final int btn_vol_up=0x7f0901b3;
		public static final int btn_volumn=0x7f0901f2;
		public static final int btn_yellow=0x7f09018f;
		public static final int btn_zoom=0x7f0901c6;
		public static final int btnmAdd=0x7f090640;
		public static final int btnmRed=0x7f090641;
		public static final int butt=0x7f09000c;
		public static final int button=0x7f0905c1;
		public static final int button1=0x7f0904b8;
		public static final int button2=0x7f0904ba;
		public static final int button3=0x7f0904b9;
		public static final int buttonPanel=0x7f0904b6;
		public static final int c0=0x7f0907c0;
		public static final int cache=0x7f0906d1;
		public static final int calendar=0x7f0902fb;
		public static final int cam=0x7f090552;
		public static final int cam_dj=0x7f090313;
		public static final int cam_lx=0x7f090314;
		public static final int cam_max=0x7f090309;
		public static final int cam_ptz=0x7f090306;
		public static final int cam_refresh=0x7f090315;
		public static final int cam_sy=0x7f090308;
		public static final int cam_tp=0x7f090305;
		public static final int cam_xh=0x7f090312;
		public static final int cam_zd=0x7f090307;
		public static final int camara_thumbnail1=0x7f090516;
		public static final int camara_thumbnail2=0x7f090517;
		public static final int camara_thumbnail3=0x7f090518;
		public static final int camaral_count=0x7f090515;
		public static final int cameral=0x7f0906d2;
		public static final int cameralPanel=0x7f090078;
		public static final int camip=0x7f090268;
		public static final int camport=0x7f090269;
		public static final int canvas=0x7f09047c;
		public static final int canvasDelay=0x7f09047d;
		public static final int canvas_cam=0x7f09047a;
		public static final int catalog=0x7f0905ed;
		public static final int cbAutoConnect=0x7f0900a7;
		public static final int cbCheckbox=0x7f090721;
		public static final int cbDaylight=0x7f090130;
		public static final int cbDeleteAll=0x7f0903eb;
		public static final int cbIsByPass=0x7f090596;
		public static final int cbSelect=0x7f0901a1;
		public static final int cbUseDefaultIcon=0x7f0903c8;
		public static final int cbZoneDayNight=0x7f090595;
		public static final int cboxClose=0x7f090458;
		public static final int cboxLong=0x7f090453;
		public static final int cboxOff=0x7f090455;
		public static final int cboxOn=0x7f090454;
		public static final int cboxOpen=0x7f090457;
		public static final int cboxRemain=0x7f090456;
		public static final int cboxShort=0x7f090452;
		public static final int center_frame=0x7f09047e;
		public static final int cgvTest=0x7f0904e1;
		public static final int chart=0x7f09011f;
		public static final int checkBox=0x7f090400;
		public static final int chkCloud=0x7f0900a6;
		public static final int chkImg=0x7f09060a;
		public static final int chkRouter=0x7f0900a5;
		public static final int circle=0x7f0903b3;
		public static final int clear=0x7f09038b;
		public static final int clearhistory=0x7f090649;
		public static final int clickRemove=0x7f090007;
		public static final int click_remove=0x7f09001e;
		public static final int cobMode=0x7f0905f6;
		public static final int cobPageNext=0x7f090602;
		public static final int cobPagePrevious=0x7f090601;
		public static final int cobPause=0x7f0905fb;
		public static final int cobPindaoDown=0x7f0905ff;
		public static final int cobPindaoUp=0x7f0905fe;
		public static final int cobPlay=0x7f0905fa;
		public static final int cobPower=0x7f0905f5;
		public static final int cobPowerTV=0x7f090600;
		public static final int cobTemDown=0x7f0905f8;
		public static final int cobTemUp=0x7f0905f7;
		public static final int cobVolumeDown=0x7f0905fd;
		public static final int cobVolumeUp=0x7f0905fc;
		public static final int cobZoomin=0x7f090603;
		public static final int cobZoomout=0x7f090604;
		public static final int condition=0x7f09056b;
		public static final int connType=0x7f0906d0;
		public static final int consumption=0x7f090246;
		public static final int container=0x7f090033;
		public static final int content=0x7f09002c;
		public static final int contentPanel=0x7f0904b1;
		public static final int controlPanelBottom=0x7f090304;
		public static final int controlPanelUp=0x7f090310;
		public static final int country_lvcountry=0x7f09032a;
		public static final int cp1=0x7f0907b1;
		public static final int cpPercent=0x7f090320;
		public static final int csbLight=0x7f0907b5;
		public static final int csbTem=0x7f0907b4;
		public static final int ctvCallPhone=0x7f090542;
		public static final int ctvCancle=0x7f09044b;
		public static final int ctvChangePassword=0x7f090541;
		public static final int ctvDelete=0x7f0904dc;
		public static final int ctvName=0x7f090334;
		public static final int ctvOk=0x7f09044a;
		public static final int ctvSendMsg=0x7f0900a8;
		public static final int ctvTitle=0x7f090506;
		public static final int curTime=0x7f0906c5;
		public static final int currentpower=0x7f0904a0;
		public static final int custom=0x7f0904b5;
		public static final int customCheckView1=0x7f090140;
		public static final int customLayout1=0x7f090191;
		public static final int customLayout2=0x7f090193;
		public static final int customPanel=0x7f0904b4;
		public static final int datecode=0x7f0904a6;
		public static final int day=0x7f090387;
		public static final int decode=0x7f090012;
		public static final int decode_failed=0x7f090013;
		public static final int decode_succeeded=0x7f090014;
		public static final int deivccccc=0x7f09059d;
		public static final int device=0x7f090248;
		public static final int deviceList=0x7f0900a2;
		public static final int deviceNumView=0x7f0900c5;
		public static final int device_count=0x7f09050b;
		public static final int devicechangeid=0x7f09062d;
		public static final int devicechangename=0x7f09062c;
		public static final int devicechangeok=0x7f09062e;
		public static final int devicechangetitle=0x7f09062b;
		public static final int devicefindlvit=0x7f09062f;
		public static final int deviceno=0x7f09049a;
		public static final int devicetype=0x7f090498;
		public static final int devideline=0x7f0905f1;
		public static final int dialog=0x7f09032b;
		public static final int drag_handle=0x7f09001d;
		public static final int dvDayMenu=0x7f090224;
		public static final int dvMonthMenu=0x7f090223;
		public static final int dvSelectCity=0x7f090109;
		public static final int dvSelectUser=0x7f090665;
		public static final int edSearch=0x7f09071c;
		public static final int ed_camara_position=0x7f0906f9;
		public static final int editTextfind=0x7f09063f;
		public static final int elec_cost=0x7f090510;
		public static final int elvEnergyDevice=0x7f0904fb;
		public static final int encode_failed=0x7f090015;
		public static final int encode_succeeded=0x7f090016;
		public static final int endpoint=0x7f09049b;
		public static final int energy_ivDelete_tagId=0x7f090021;
		public static final int energy_name_tagId=0x7f09001f;
		public static final int energy_value_tagId=0x7f090020;
		public static final int epImg=0x7f0907cd;
		public static final int etBand=0x7f090197;
		public static final int etBurglarMsg=0x7f09053e;
		public static final int etClose=0x7f0904cc;
		public static final int etCloudAddress=0x7f090360;
		public static final int etCloudIp=0x7f0900a4;
		public static final int etCloudPort=0x7f090361;
		public static final int etContent=0x7f090693;
		public static final int etCount=0x7f0906a1;
		public static final int etDeviceName=0x7f09009a;
		public static final int etEmergencyMsg=0x7f09053d;
		public static final int etFamilyName=0x7f090225;
		public static final int etFast=0x7f0907ad;
		public static final int etFindContent=0x7f0904a7;
		public static final int etFireMsg=0x7f09053c;
		public static final int etGatewayCode=0x7f090525;
		public static final int etGatewayIpAddress=0x7f090074;
		public static final int etGatewayPort=0x7f09035a;
		public static final int etHeartBeatCount=0x7f090590;
		public static final int etHintText=0x7f0905c5;
		public static final int etHour=0x7f090410;
		public static final int etHttpIP=0x7f090326;
		public static final int etIEEE=0x7f090093;
		public static final int etIPFirst=0x7f0905c7;
		public static final int etIPFourth=0x7f0905cd;
		public static final int etIPSecond=0x7f0905c9;
		public static final int etIPThird=0x7f0905cb;
		public static final int etIRDetection=0x7f09041b;
		public static final int etIRDisable=0x7f09041a;
		public static final int etIdentifyTime=0x7f090417;
		public static final int etInviteCode=0x7f090071;
		public static final int etLockUnlockPassword=0x7f0904da;
		public static final int etLuxToOff=0x7f090423;
		public static final int etLuxToOn=0x7f090422;
		public static final int etMax1=0x7f09042f;
		public static final int etMax2=0x7f090431;
		public static final int etMax3=0x7f090433;
		public static final int etMax4=0x7f090435;
		public static final int etMax5=0x7f090437;
		public static final int etMax6=0x7f090439;
		public static final int rLayout_mitsubishi_aircon_operation_switch = 0x7f08004f;
		public static final int rLayout_mitsubishi_aircon_operation_temperatureDown = 0x7f080056;
		public static final int rLayout_mitsubishi_aircon_operation_temperatureUp = 0x7f080053;
		public static final int rLayout_mitsubishi_aircon_operation_windDirection = 0x7f08005a;
		public static final int rLayout_mitsubishi_aircon_operation_windVolume = 0x7f080058;
		public static final int ratingJN = 0x7f08011d;
		public static final int ratingJT = 0x7f08011e;
		public static final int rbChannel1 = 0x7f080265;
		public static final int rbChannel2 = 0x7f080266;
		public static final int rbGettingGradePrice = 0x7f08010c;
		public static final int rbGettingGradeTimePrice = 0x7f08010e;
		public static final int rbGettingTimePrice = 0x7f08010d;
		public static final int rbGradePrice = 0x7f080136;
		public static final int rbGradeTimePrice = 0x7f080138;
		public static final int rbTimePrice = 0x7f080137;
		public static final int reach_time_checkbox_tagId = 0x7f080022;
		public static final int record = 0x7f0805d1;
		public static final int refresh = 0x7f08038a;
		public static final int relativeLayout1 = 0x7f080666;
		public static final int relativeLayout2 = 0x7f080710;
		public static final int restart_preview = 0x7f080019;
		public static final int return_scan_result = 0x7f08001a;
		public static final int rgGettingGradeTime = 0x7f08010b;
		public static final int rgGradeTime = 0x7f080135;
		public static final int rgSelectChannelType = 0x7f080264;
		public static final int right = 0x7f080006;
		public static final int rightSpacer = 0x7f0804bb;
		public static final int right_frame = 0x7f08029f;
		public static final int rlCheckVersion1 = 0x7f0802b6;
		public static final int rlCheckVersion2 = 0x7f0802b3;
		public static final int rlHeader = 0x7f0807c1;
		public static final int rlOpinion = 0x7f0802b9;
		public static final int room_count = 0x7f080514;
		public static final int round = 0x7f08000d;
		public static final int routerIp = 0x7f0806cd;
		public static final int safeConnect = 0x7f08035b;
		public static final int sb = 0x7f08071e;
		public static final int sb0 = 0x7f0807b8;
		public static final int sb1 = 0x7f080343;
		public static final int sb2 = 0x7f080345;
		public static final int sb3 = 0x7f0807b9;
		public static final int sb4 = 0x7f0807ba;
		public static final int sb5 = 0x7f0807bb;
		public static final int sb6 = 0x7f0807bc;
		public static final int sb7 = 0x7f0807bd;
		public static final int sbColorTem = 0x7f080332;
		public static final int sbColorTem1 = 0x7f0807b0;
		public static final int sbLight = 0x7f0802d3;
		public static final int sbLightLevel = 0x7f0807af;
		public static final int sbLightness = 0x7f080330;
		public static final int sbOfSong = 0x7f0806b0;
		public static final int sbSetLevel = 0x7f08041d;
		public static final int scroView = 0x7f08021a;
		public static final int scrollCamView = 0x7f080568;
		public static final int scrollLayout = 0x7f080153;
		public static final int scrollPannel = 0x7f0801a0;
		public static final int scrollView = 0x7f0804b2;
		public static final int scrollView1 = 0x7f080578;
		public static final int scroll_icon = 0x7f080152;
		public static final int searchView = 0x7f080082;
		public static final int search_book_contents_failed = 0x7f08001b;
		public static final int search_book_contents_succeeded = 0x7f08001c;
		public static final int secondUnit = 0x7f0806bf;
		public static final int seekBar = 0x7f080692;
		public static final int seekBarBetWeen = 0x7f0805c0;
		public static final int sele_alarm_device = 0x7f0802b0;
		public static final int sele_present_point = 0x7f0802af;
		public static final int serverIp = 0x7f0806ce;
		public static final int setPannel = 0x7f08016c;
		public static final int setting = 0x7f080247;
		public static final int settingshack = 0x7f0801d7;
		public static final int shareView = 0x7f0806db;
		public static final int shareView1 = 0x7f080556;
		public static final int show_presetpoint = 0x7f080311;
		public static final int sidrbar = 0x7f08032c;
		public static final int slidingDrawer1 = 0x7f08015a;
		public static final int slidingMenu = 0x7f080676;
		public static final int smile_green = 0x7f080362;
		public static final int spSelectType = 0x7f080073;
		public static final int spiRegister = 0x7f0800e7;
		public static final int spiType = 0x7f080116;
		public static final int square = 0x7f08000e;
		public static final int stackversion = 0x7f0804a5;
		public static final int start_button = 0x7f08074d;
		public static final int svHeader = 0x7f08022e;
		public static final int sv_version = 0x7f0802cb;
		public static final int tLayoutAddCardUser = 0x7f08046c;
		public static final int tLayoutAddFingerPrint = 0x7f080466;
		public static final int tLayoutAddPasswordUser = 0x7f080469;
		public static final int tLayoutElectrical = 0x7f0804bf;
		public static final int tLayoutInput = 0x7f0804d2;
		public static final int tLayoutZoneMsg = 0x7f0800dd;
		public static final int tabLevel = 0x7f080392;
		public static final int tabMain = 0x7f08038e;
		public static final int tabTem = 0x7f080393;
		public static final int tabWind = 0x7f080391;
		public static final int tabs = 0x7f08036a;
		public static final int talk = 0x7f080764;
		public static final int talk_close = 0x7f080765;
		public static final int tavTop = 0x7f080151;
		public static final int tempmax = 0x7f08044e;
		public static final int tempmin = 0x7f08044f;
		public static final int text = 0x7f080181;
		public static final int textRecord = 0x7f080260;
		public static final int textView = 0x7f08075c;
		public static final int textView1 = 0x7f08008e;
		public static final int textView2 = 0x7f080090;
		public static final int textView3 = 0x7f080627;
		public static final int textView4 = 0x7f080616;
		public static final int textView5 = 0x7f080618;
		public static final int textView6 = 0x7f08063d;
		public static final int tgOpenClose = 0x7f080769;
		public static final int tgvArmDisarm = 0x7f0805b8;
		public static final int tgvDoor = 0x7f0804d6;
		public static final int tgvIsAlwaysOpen = 0x7f0804d0;
		public static final int tgvIsRegisterToLocalCIE = 0x7f080473;
		public static final int tgvOnOff = 0x7f08067b;
		public static final int tgvVolveChange = 0x7f0806cb;
		public static final int thirdUnit = 0x7f0806c1;
		public static final int three = 0x7f0805eb;
		public static final int time = 0x7f0806c6;
		public static final int timePicker1 = 0x7f080384;
		public static final int timeScale = 0x7f0806e4;
		public static final int timerView = 0x7f080554;
		public static final int title = 0x7f0800a9;
		public static final int title1 = 0x7f0805ef;
		public static final int title2 = 0x7f0805f0;
		public static final int titleDivider = 0x7f0804b0;
		public static final int title_template = 0x7f0804ad;
		public static final int togArray = 0x7f08008c;
		public static final int togLeave = 0x7f080091;
		public static final int toggleOnOff = 0x7f080598;
		public static final int toggleRemPsw = 0x7f080672;
		public static final int top = 0x7f080003;
		public static final int topPanel = 0x7f08031c;
		public static final int topPoint = 0x7f0803ed;
		public static final int tv1 = 0x7f0801cb;
		public static final int tv2 = 0x7f0801cc;
		public static final int tv3 = 0x7f0801cd;
		public static final int tv4 = 0x7f0804ea;
		public static final int tvA = 0x7f0804e6;
		public static final int tvAD = 0x7f0806e7;
		public static final int tvAM = 0x7f0806f2;
		public static final int tvAUX = 0x7f0806ef;
		public static final int tvActName = 0x7f08002e;
		public static final int tvAction = 0x7f080214;
		public static final int tvActionBottomLine = 0x7f080215;
		public static final int tvAdd = 0x7f08031f;
		public static final int tvAddBind = 0x7f08040d;
		public static final int tvAddSubTitle = 0x7f08055b;
		public static final int tvAddTitle = 0x7f08055a;
		public static final int tvAdvName = 0x7f0800c2;
		public static final int tvAirConTem = 0x7f0804eb;
		public static final int tvAirGrade = 0x7f0803ba;
		public static final int tvAirIndex = 0x7f0803b9;
		public static final int tvAirQualityIndex = 0x7f0802a5;
		public static final int tvAirTitle = 0x7f0803c1;
		public static final int tvAlarm1 = 0x7f080414;
		public static final int tvAlarm2 = 0x7f080415;
		public static final int tvAlarmSetting = 0x7f08027d;
		public static final int tvAlarmStatus = 0x7f08045b;
		public static final int tvAlarmType = 0x7f08058a;
		public static final int tvAlert = 0x7f080799;
		public static final int tvAlert1 = 0x7f0805d4;
		public static final int tvAlert2 = 0x7f0805d5;
		public static final int tvAndOr = 0x7f08021d;
		public static final int tvApiGrade = 0x7f0802a6;
		public static final int tvArea = 0x7f080098;
		public static final int tvArm = 0x7f080684;
		public static final int tvAuto = 0x7f0800bb;
		public static final int tvAvg = 0x7f08011c;
		public static final int tvBack = 0x7f080211;
		public static final int tvBand = 0x7f0806e8;
		public static final int tvBattery = 0x7f0807cf;
		public static final int tvBatteryLevel = 0x7f0800d6;
		public static final int tvBaudRate = 0x7f080141;
		public static final int tvBeBind = 0x7f080768;
		public static final int tvBehind = 0x7f08069d;
		public static final int tvBetween = 0x7f0805bf;
		public static final int tvBg = 0x7f0806ad;
		public static final int tvBindDev = 0x7f080767;
		public static final int tvBindTime = 0x7f080406;
		public static final int tvBindType = 0x7f080405;
		public static final int tvBinded = 0x7f08040c;
		public static final int tvBottom = 0x7f08069f;
		public static final int tvBottomLine = 0x7f0805ee;
		public static final int tvBottomStr = 0x7f08037b;
		public static final int tvBrandName = 0x7f0805dc;
		public static final int tvBtnName = 0x7f08068c;
		public static final int tvByPass = 0x7f080593;
		public static final int tvBypass = 0x7f0805bb;
		public static final int tvCBL = 0x7f0806f1;
		public static final int tvCameraPort = 0x7f080782;
		public static final int tvCameralName = 0x7f08025c;
		public static final int tvCameralRoom = 0x7f080281;
		public static final int tvCanAddCardCount = 0x7f08046e;
		public static final int tvCanAddFingerPrintCount = 0x7f080468;
		public static final int tvCanAddPasswordCount = 0x7f08046b;
		public static final int tvCancel = 0x7f080325;
		public static final int tvCancle = 0x7f0802d1;
		public static final int tvCardAlready = 0x7f0803e5;
		public static final int tvCardAlso = 0x7f0803e6;
		public static final int tvCardNum = 0x7f0803f4;
		public static final int tvChangeName = 0x7f080402;
		public static final int tvChangeUser = 0x7f080324;
		public static final int tvChannel1 = 0x7f080274;
		public static final int tvChannel2 = 0x7f080275;
		public static final int tvCheapOrder = 0x7f0804f9;
		public static final int tvCheapOrderPercent = 0x7f0804fa;
		public static final int tvCheckMessage = 0x7f08033b;
		public static final int tvChildEnergy = 0x7f0804fd;
		public static final int tvChildName = 0x7f080144;
		public static final int tvChildName1 = 0x7f0804fc;
		public static final int tvChildPrice = 0x7f080146;
		public static final int tvChildValue = 0x7f080145;
		public static final int tvCicleProgressText = 0x7f080321;
		public static final int tvCirTem = 0x7f0803b5;
		public static final int tvCirTemChar = 0x7f0803b6;
		public static final int tvCircle = 0x7f080683;
		public static final int tvClean = 0x7f080229;
		public static final int tvCoGrade = 0x7f0803bf;
		public static final int tvCoIndex = 0x7f0803c0;
		public static final int tvColor = 0x7f080549;
		public static final int tvComf = 0x7f080508;
		public static final int tvComfort = 0x7f080717;
		public static final int tvCondUnit = 0x7f0800ed;
		public static final int tvCondition = 0x7f080212;
		public static final int tvConditionBottomLine = 0x7f080213;
		public static final int tvConducChar = 0x7f0800d3;
		public static final int tvConducName = 0x7f0800e8;
		public static final int tvConduction = 0x7f0800d2;
		public static final int tvConn = 0x7f080607;
		public static final int tvConnSet = 0x7f08066b;
		public static final int tvContent = 0x7f08071d;
		public static final int tvCooling = 0x7f0800b8;
		public static final int tvCurIrDeviceName = 0x7f0805cf;
		public static final int tvCurTem = 0x7f0803af;
		public static final int tvCurTemChar = 0x7f0803b0;
		public static final int tvCurrTem = 0x7f080748;
		public static final int tvCurrent = 0x7f080366;
		public static final int tvCurrentCardCount = 0x7f08046d;
		public static final int tvCurrentFingerPrintCount = 0x7f080467;
		public static final int tvCurrentIndex = 0x7f0805c3;
		public static final int tvCurrentPasswordCount = 0x7f08046a;
		public static final int tvCurrentState = 0x7f0806c8;
		public static final int tvCurrentTime = 0x7f0806af;
		public static final int tvDAT = 0x7f0806e9;
		public static final int tvDaiKinTitle = 0x7f0803a3;
		public static final int tvDaikinTem = 0x7f080743;
		public static final int tvData = 0x7f08077a;
		public static final int tvDate = 0x7f080117;
		public static final int tvDay = 0x7f080121;
		public static final int tvDeHum = 0x7f0800be;
		public static final int tvDefaultArrayNotify = 0x7f08036e;
		public static final int tvDefaultLeftNotify = 0x7f08036f;
		public static final int tvDel = 0x7f08038c;
		public static final int tvDelPic = 0x7f0806da;
		public static final int tvDelete = 0x7f0801a3;
		public static final int tvDetailTime = 0x7f0804d8;
		public static final int tvDevMngItemName = 0x7f0803b7;
		public static final int tvDevName = 0x7f08002d;
		public static final int tvDevice = 0x7f0800a1;
		public static final int tvDeviceControlName = 0x7f08009e;
		public static final int tvDeviceName = 0x7f08014c;
		public static final int tvDeviceRoom = 0x7f0805c2;
		public static final int tvDeviceType = 0x7f080115;
		public static final int tvDeviceTypeName = 0x7f080491;
		public static final int tvDim = 0x7f0806ea;
		public static final int tvDisArm = 0x7f080685;
		public static final int tvDisenable = 0x7f0805b0;
		public static final int tvDisplayLux = 0x7f0803c2;
		public static final int tvDownLoad = 0x7f0802fd;
		public static final int tvDrag = 0x7f080497;
		public static final int tvEasyCancel = 0x7f0802ff;
		public static final int tvEasyUse = 0x7f0802fe;
		public static final int tvEdit = 0x7f0801a2;
		public static final int tvElectric = 0x7f080583;
		public static final int tvEmName = 0x7f080747;
		public static final int tvEnableIpCameral = 0x7f080257;
		public static final int tvEnableIpCameralSound = 0x7f080259;
		public static final int tvEndTime = 0x7f0806b1;
		public static final int tvEndVale = 0x7f0803b4;
		public static final int tvEndpointName = 0x7f080720;
		public static final int tvEnergy = 0x7f080118;
		public static final int tvEnergyTime = 0x7f08037e;
		public static final int tvEp = 0x7f0804c4;
		public static final int tvExit = 0x7f080364;
		public static final int tvFifthMin = 0x7f080570;
		public static final int tvFingerAlready = 0x7f0803dc;
		public static final int tvFingerAlso = 0x7f0803dd;
		public static final int tvFingerNum = 0x7f0803f2;
		public static final int tvFive = 0x7f08068f;
		public static final int tvFiveMin = 0x7f08056e;
		public static final int tvForgetPwd = 0x7f08066c;
		public static final int tvFortyFiveMin = 0x7f080572;
		public static final int tvFri = 0x7f08034b;
		public static final int tvFront = 0x7f08069a;
		public static final int tvFunc = 0x7f08032d;
		public static final int tvGenCode = 0x7f08019a;
		public static final int tvGetOnoffPowerOnState = 0x7f080232;
		public static final int tvGotoEmDevControl = 0x7f08040e;
		public static final int tvGotoIRControl = 0x7f08040f;
		public static final int tvGrade = 0x7f0802a0;
		public static final int tvGroupEnergy = 0x7f080501;
		public static final int tvGroupName = 0x7f080500;
		public static final int tvGroupsChildSize = 0x7f080502;
		public static final int tvHeartBeatHour = 0x7f0800df;
		public static final int tvHeartBeatMinute = 0x7f0800e0;
		public static final int tvHeating = 0x7f0800b5;
		public static final int tvHouseIeee = 0x7f080576;
		public static final int tvHum = 0x7f0800ec;
		public static final int tvHumChar = 0x7f0803cc;
		public static final int tvHumUnit = 0x7f08024e;
		public static final int tvIASType = 0x7f0800e4;
		public static final int tvIEEE = 0x7f080481;
		public static final int tvIP = 0x7f080280;
		public static final int tvIRDataStatus = 0x7f0805de;
		public static final int tvIRtype = 0x7f08019d;
		public static final int tvIasNormal = 0x7f080581;
		public static final int tvIasTrouble = 0x7f080582;
		public static final int tvIdentify = 0x7f080418;
		public static final int tvIeee = 0x7f08014f;
		public static final int tvIllValue = 0x7f080724;
		public static final int tvIlluminationMode = 0x7f080723;
		public static final int tvImHere = 0x7f0807cb;
		public static final int tvInitNewHouse = 0x7f08066e;
		public static final int tvInnerTemp = 0x7f08057a;
		public static final int tvIpCam = 0x7f080585;
		public static final int tvIrName = 0x7f080774;
		public static final int tvIsActrouble = 0x7f0800e2;
		public static final int tvIsAlwaysOpen = 0x7f08045a;
		public static final int tvIsBusy = 0x7f080419;
		public static final int tvIsByPass = 0x7f080293;
		public static final int tvIsRegister = 0x7f0800de;
		public static final int tvIsTimedReport = 0x7f0800e3;
		public static final int tvIsTrouble = 0x7f0800e1;
		public static final int tvIsUseDoorBell = 0x7f08058f;
		public static final int tvItem = 0x7f0801d2;
		public static final int tvJump = 0x7f080329;
		public static final int tvKW = 0x7f0804e5;
		public static final int tvKWH = 0x7f0804e8;
		public static final int tvLanguageMode = 0x7f080461;
		public static final int tvLeft = 0x7f08069b;
		public static final int tvLeftView = 0x7f08054e;
		public static final int tvLess = 0x7f0805be;
		public static final int tvLevel = 0x7f0802a4;
		public static final int tvLight = 0x7f080250;
		public static final int tvLightUnit = 0x7f080251;
		public static final int tvLine = 0x7f080288;
		public static final int tvLittleBrand = 0x7f0805dd;
		public static final int tvLocalSwitchMode = 0x7f08029b;
		public static final int tvLock = 0x7f0803ae;
		public static final int tvLockState = 0x7f0803cd;
		public static final int tvLogin = 0x7f08066f;
		public static final int tvLoginCQ5 = 0x7f080670;
		public static final int tvLoss = 0x7f0805ba;
		public static final int tvLost = 0x7f080592;
		public static final int tvLux = 0x7f08077b;
		public static final int tvMac = 0x7f080282;
		public static final int tvManual = 0x7f0803ad;
		public static final int tvMax = 0x7f08011b;
		public static final int tvMenuL = 0x7f080704;
		public static final int tvMenuLD = 0x7f080705;
		public static final int tvMenuR = 0x7f080707;
		public static final int tvMenuRD = 0x7f080708;
		public static final int tvMessage = 0x7f0806a5;
		public static final int tvMin = 0x7f08011a;
		public static final int tvMirror = 0x7f080278;
		public static final int tvMode = 0x7f080029;
		public static final int tvModeEdit = 0x7f080555;
		public static final int tvModeName = 0x7f080291;
		public static final int tvModel = 0x7f080301;
		public static final int tvMon = 0x7f080347;
		public static final int tvMonth = 0x7f080122;
		public static final int tvMonthCharge = 0x7f0800fb;
		public static final int tvMonthPowerValue = 0x7f0800fa;
		public static final int tvMore = 0x7f08005f;
		public static final int tvMostTip = 0x7f080080;
		public static final int tvMsg = 0x7f0802cf;
		public static final int tvMusic = 0x7f08054b;
		public static final int tvMusicList = 0x7f080095;
		public static final int tvMusicName = 0x7f0806aa;
		public static final int tvMute = 0x7f08042a;
		public static final int tvName = 0x7f080083;
		public static final int tvNameAndPlace = 0x7f0800e5;
		public static final int tvNegative = 0x7f08037c;
		public static final int tvNewDevice = 0x7f080480;
		public static final int tvNext = 0x7f080124;
		public static final int tvNo = 0x7f08076c;
		public static final int tvNoDevTip = 0x7f080084;
		public static final int tvNum = 0x7f080404;
		public static final int tvNumber0 = 0x7f080751;
		public static final int tvNumber1 = 0x7f08074e;
		public static final int tvNumber2 = 0x7f08074f;
		public static final int tvNumber3 = 0x7f080750;
		public static final int tvNumber4 = 0x7f080752;
		public static final int tvNumber5 = 0x7f080753;
		public static final int tvNumber6 = 0x7f080754;
		public static final int tvNumber7 = 0x7f080755;
		public static final int tvNumber8 = 0x7f080756;
		public static final int tvNumber9 = 0x7f080757;
		public static final int tvOK = 0x7f08068b;
		public static final int tvOff = 0x7f080031;
		public static final int tvOffLine = 0x7f080490;
		public static final int tvOffLineName = 0x7f08048f;
		public static final int tvOk = 0x7f0806b6;
		public static final int tvOn = 0x7f080030;
		public static final int tvOnLine = 0x7f08048d;
		public static final int tvOnLineName = 0x7f08048c;
		public static final int tvOnOff = 0x7f0803ac;
		public static final int tvOne = 0x7f08068d;
		public static final int tvOnline = 0x7f08050c;
		public static final int tvOpen = 0x7f080238;
		public static final int tvOperationName = 0x7f08002f;
		public static final int tvOutLine = 0x7f08057f;
		public static final int tvOutManagerName = 0x7f080519;
		public static final int tvOuterTemp = 0x7f08057c;
		public static final int tvOverTurnCamera = 0x7f080279;
		public static final int tvPH = 0x7f08024c;
		public static final int tvPM = 0x7f0802a3;
		public static final int tvPanel = 0x7f0806eb;
		public static final int tvParity = 0x7f080142;
		public static final int tvPinPai = 0x7f080195;
		public static final int tvPmGrade = 0x7f0803bc;
		public static final int tvPmIndex = 0x7f0803bd;
		public static final int tvPointName = 0x7f0806f4;
		public static final int tvPosition = 0x7f0806a9;
		public static final int tvPositive = 0x7f08037d;
		public static final int tvPower = 0x7f080368;
		public static final int tvPowerOnState = 0x7f080231;
		public static final int tvPowerUpRelayState = 0x7f08029d;
		public static final int tvPowerValue = 0x7f0800f9;
		public static final int tvPre = 0x7f080120;
		public static final int tvPreSetting = 0x7f080277;
		public static final int tvPrice = 0x7f080119;
		public static final int tvPrice1 = 0x7f0800fd;
		public static final int tvPrice2 = 0x7f080100;
		public static final int tvPrice3 = 0x7f080103;
		public static final int tvPro = 0x7f0806df;
		public static final int tvProgressValue = 0x7f0801ca;
		public static final int tvPull = 0x7f080691;
		public static final int tvPullBottom = 0x7f080221;
		public static final int tvPullTop = 0x7f080219;
		public static final int tvPwd = 0x7f0803e0;
		public static final int tvPwdAlready = 0x7f0803e1;
		public static final int tvPwdAlso = 0x7f0803e2;
		public static final int tvPwdNum = 0x7f0803f3;
		public static final int tvPwdTitle = 0x7f0803d2;
		public static final int tvQuality = 0x7f08067d;
		public static final int tvReachTime = 0x7f08014d;
		public static final int tvReadAll = 0x7f08022a;
		public static final int tvReadFalse = 0x7f08022c;
		public static final int tvReadTrue = 0x7f08022b;
		public static final int tvRefresh = 0x7f080228;
		public static final int tvRegion = 0x7f080766;
		public static final int tvRegister = 0x7f080482;
		public static final int tvRegisterUser = 0x7f08066d;
		public static final int tvReplace = 0x7f080487;
		public static final int tvRight = 0x7f08069e;
		public static final int tvRoom = 0x7f080263;
		public static final int tvRoomName = 0x7f08071a;
		public static final int tvRoomTem = 0x7f0804ec;
		public static final int tvSTB = 0x7f0806f3;
		public static final int tvSafe = 0x7f080513;
		public static final int tvSat = 0x7f08034c;
		public static final int tvSave = 0x7f080094;
		public static final int tvSavingEnergyOrder = 0x7f0804f7;
		public static final int tvSavingOrderPercent = 0x7f0804f8;
		public static final int tvScanMobilePic = 0x7f0800c9;
		public static final int tvScene = 0x7f080028;
		public static final int tvScreenLanguage=0x7f08045d;
		public static final int tvSearch=0x7f08025b;
		public static final int tvSelect=0x7f080027;
		public static final int tvSelectArea=0x7f080106;
		public static final int tvSelectBaudRateType=0x7f08023f;
		public static final int tvSelectDevice=0x7f080086;
		public static final int tvSelectMode=0x7f08042d;
		public static final int tvSelectParity=0x7f080241;
		public static final int tvSelectStopbits=0x7f080240;
		public static final int tvSelected=0x7f080740;
		public static final int tvSensor=0x7f08054a;
		public static final int tvSet=0x7f08051a;
		public static final int tvSetTem=0x7f080749;
		public static final int tvShadeClose=0x7f08077f;
		public static final int tvShadeOpen=0x7f080781;
		public static final int tvShadeStop=0x7f080780;
		public static final int tvShcTip=0x7f08076f;
		public static final int tvShow=0x7f080344;
		public static final int tvSinger=0x7f0806ab;
		public static final int tvSixthMin=0x7f080573;
		public static final int tvSoilHum=0x7f0800cb;
		public static final int tvSoilHumName=0x7f0800eb;
		public static final int tvSoilHumUnit=0x7f0800cc;
		public static final int tvSoilTemp=0x7f0800ce;
		public static final int tvSound=0x7f0806a2;
		public static final int tvStartVale=0x7f0803b2;
		public static final int tvState=0x7f08074a;
		public static final int tvStop=0x7f080346;
		public static final int tvStopWarning=0x7f08077e;
		public static final int tvStopbits=0x7f080143;
		public static final int tvStudy=0x7f0803c6;
		public static final int tvSun=0x7f08034d;
		public static final int tvSure=0x7f0802d2;
		public static final int tvSureClick=0x7f080770;
		public static final int tvSwitch=0x7f080744;
		public static final int tvTHX=0x7f0806f0;
		public static final int tvTV=0x7f0806ee;
		public static final int tvTab=0x7f0804e0;
		public static final int tvTakeSample=0x7f0803c3;
		public static final int tvTem=0x7f0800e9;
		public static final int tvTemChar=0x7f0800cf;
		public static final int tvTemDown=0x7f080746;
		public static final int tvTemPHName=0x7f08024a;
		public static final int tvTemSet=0x7f0803b1;
		public static final int tvTemTitle=0x7f080297;
		public static final int tvTemUnit=0x7f0800ea;
		public static final int tvTemUp=0x7f080745;
		public static final int tvTemp=0x7f080701;
		public static final int tvTenMin=0x7f08056f;
		public static final int tvTest=0x7f08057d;
		public static final int tvText=0x7f0801d1;
		public static final int tvThirthMin=0x7f080571;
		public static final int tvThree=0x7f08068e;
		public static final int tvThur=0x7f08034a;
		public static final int tvTime=0x7f080066;
		public static final int tvTimeDate=0x7f0804d9;
		public static final int tvTimeInteval=0x7f08051b;
		public static final int tvTimeTip=0x7f080545;
		public static final int tvTip=0x7f0800c1;
		public static final int tvTipMessage=0x7f080255;
		public static final int tvTipShow=0x7f08033a;
		public static final int tvTitle=0x7f080026;
		public static final int tvTitle1=0x7f08032f;
		public static final int tvTitle2=0x7f080331;
		public static final int tvToggle=0x7f080032;
		public static final int tvToggleName=0x7f080597;
		public static final int tvTone=0x7f0806ec;
		public static final int tvTop=0x7f08069c;
		public static final int tvTopStr=0x7f08037a;
		public static final int tvTotal=0x7f08048a;
		public static final int tvTotalDevices=0x7f08057e;
		public static final int tvTotalIAS=0x7f080580;
		public static final int tvTotalName=0x7f080489;
		public static final int tvTotalPowerValue=0x7f0800f8;
		public static final int tvTotalRoom=0x7f080584;
		public static final int tvTues=0x7f080348;
		public static final int tvType=0x7f08006f;
		public static final int tvUVLevel=0x7f08044c;
		public static final int tvUVM=0x7f080253;
		public static final int tvUVvalue=0x7f08041c;
		public static final int tvUnit=0x7f080243;
		public static final int tvUseDefault=0x7f0806d8;
		public static final int tvUseRightNow=0x7f0805e7;
		public static final int tvUser=0x7f080771;
		public static final int tvUserLater=0x7f0805e8;
		public static final int tvUserName=0x7f080234;
		public static final int tvUserRegister=0x7f080712;
		public static final int tvV=0x7f0804e9;
		public static final int tvValue=0x7f0800c3;
		public static final int tvVcrl=0x7f0806ed;
		public static final int tvVoltage=0x7f080367;
		public static final int tvVolumeLevel=0x7f08045f;
		public static final int tvWarningType=0x7f080262;
		public static final int tvWaterTem=0x7f08024b;
		public static final int tvWed=0x7f080349;
		public static final int tvWeek=0x7f080067;
		public static final int tvWifi=0x7f080271;
		public static final int tvWind=0x7f0800b2;
		public static final int tvWindDirection=0x7f0800af;
		public static final int tvWindVolume=0x7f0800ae;
		public static final int tvYear=0x7f080123;
		public static final int tvYes=0x7f08076b;
		public static final int tvZone=0x7f08028f;
		public static final int tvZone1=0x7f080290;
		public static final int tvZoneDayNight=0x7f080591;
		public static final int tv_add=0x7f080447;
		public static final int tv_app_aboutline1=0x7f0802bf;
		public static final int tv_app_aboutline2=0x7f0802c0;
		public static final int tv_app_aboutline3=0x7f0802c1;
		public static final int tv_app_aboutline4=0x7f0802c2;
		public static final int tv_auto=0x7f080441;
		public static final int tv_checkVersion=0x7f0802c9;
		public static final int tv_cool=0x7f080444;
		public static final int tv_current_value=0x7f08043f;
		public static final int tv_delete=0x7f0806f5;
		public static final int tv_heat=0x7f080443;
		public static final int tv_high=0x7f080479;
		public static final int tv_low=0x7f080477;
		public static final int tv_middle=0x7f080478;
		public static final int tv_minus=0x7f080445;
		public static final int tv_mitsubishi_aircon_auto=0x7f080042;
		public static final int tv_mitsubishi_aircon_cooling=0x7f080045;
		public static final int tv_mitsubishi_aircon_currentTemperature=0x7f080039;
		public static final int tv_mitsubishi_aircon_dehumidification=0x7f08004b;
		public static final int tv_mitsubishi_aircon_distribution=0x7f08004e;
		public static final int tv_mitsubishi_aircon_heating=0x7f080048;
		public static final int tv_mitsubishi_aircon_settingTemperature=0x7f080037;
		public static final int tv_mitsubishi_aircon_temperatureUnit=0x7f080038;
		public static final int tv_mitsubishi_aircon_temperature=0x7f080055;
		public static final int tv_mitsubishi_aircon_windDirection=0x7f08005b;
		public static final int tv_mitsubishi_aircon_windVolume=0x7f080059;
		public static final int tv_new1=0x7f0802b4;
		public static final int tv_new2=0x7f0802b7;
		public static final int tv_newVersion=0x7f0802c8;
		public static final int tv_newversionid=0x7f0802ca;
		public static final int tv_setValue=0x7f080446;
		public static final int tv_show_bind_item=0x7f0802ae;
		public static final int tv_tab_title=0x7f080759;
		public static final int tv_versionDetail=0x7f0802cc;
		public static final int tv_versionid1=0x7f0802b5;
		public static final int tv_versionid2=0x7f0802b8;
		public static final int tv_wind=0x7f080442;
		public static final int tvarm1=0x7f0805a0;
		public static final int tvarm2=0x7f0805a3;
		public static final int tvarm3=0x7f0805a6;
		public static final int tvarm4=0x7f0805a9;
		public static final int tvarm5=0x7f0805ac;
		public static final int tvarm6=0x7f0805b7;
		public static final int tvbindtitle=0x7f0800a0;
		public static final int tvcameral=0x7f0806d6;
		public static final int tvcode=0x7f080226;
		public static final int tvdddname=0x7f08026f;
		public static final int tvfindPwd=0x7f08052c;
		public static final int tvfolder=0x7f0806d7;
		public static final int tvirmessage=0x7f0805e4;
		public static final int tvok=0x7f080761;
		public static final int tvopinionselect=0x7f0802c7;
		public static final int tvtitle=0x7f0805e3;
		public static final int tvxinghao=0x7f080198;
		public static final int two=0x7f0805ea;
		public static final int txtResult=0x7f0800c8;
		public static final int upDownPannel=0x7f080171;
		public static final int vSpan=0x7f0806e0;
		public static final int version=0x7f0802b2;
		public static final int videoList=0x7f08025a;
		public static final int video_record=0x7f08025d;
		public static final int view1=0x7f08075e;
		public static final int view2=0x7f08075f;
		public static final int view3=0x7f080760;
		public static final int viewCancle=0x7f0804a9;
		public static final int viewfinder_view=0x7f0800c7;
		public static final int viewpager=0x7f08052d;
		public static final int visible=0x7f080000;
		public static final int wait=0x7f08054f;
		public static final int wb_ad=0x7f080063;
		public static final int webErrorInfo=0x7f0803aa;
		public static final int windDirPannel=0x7f08016b;
		public static final int wvDay=0x7f0806c0;
		public static final int wvHour=0x7f0806c2;
		public static final int wvLux=0x7f08079a;
		public static final int wvMaxDay=0x7f0804f5;
		public static final int wvMaxHour=0x7f08055e;
		public static final int wvMaxMinute=0x7f08055f;
		public static final int wvMaxMonth=0x7f0804f4;
		public static final int wvMinDay=0x7f0804f3;
		public static final int wvMinHour=0x7f08055c;
		public static final int wvMinMinute=0x7f08055d;
		public static final int wvMinMonth=0x7f0804f2;
		public static final int wvMinute=0x7f0806c3;
		public static final int wvMonth=0x7f0806be;
		public static final int wvYear=0x7f0806bc;
		public static final int xlistview_footer_content=0x7f0807a1;
		public static final int xlistview_footer_hint_textview=0x7f0807a3;
		public static final int xlistview_footer_progressbar=0x7f0807a2;
		public static final int xlistview_header_arrow=0x7f0807a8;
		public static final int xlistview_header_content=0x7f0807a4;
		public static final int xlistview_header_hint_textview=0x7f0807a6;
		public static final int xlistview_header_progressbar=0x7f0807a9;
		public static final int xlistview_header_text=0x7f0807a5;
		public static final int xlistview_header_time=0x7f0807a7;
		public static final int xmllayoutexample_rendersurfaceview=0x7f080620;
		public static final int year=0x7f080385;
		public static final int zclversion=0x7f0804a1;
	}
	public static final class drawable {
		public static final int a_circle=0x7f020000;
		public static final int a_normal=0x7f020001;
		public static final int ab_normal=0x7f020002;
		public static final int about_logo=0x7f020003;
		public static final int add_date_icon=0x7f020004;
		public static final int add_device_bar_code=0x7f020005;
		public static final int add_device_by_devicetype_black_icon=0x7f020006;
		public static final int add_device_by_devicetype_black_icon_bg=0x7f020007;
		public static final int add_device_by_devicetype_black_icon_down=0x7f020008;
		public static final int add_device_by_devicetype_icon=0x7f020009;
		public static final int add_device_by_devicetype_icon_bg=0x7f02000a;
		public static final int add_device_by_devicetype_icon_down=0x7f02000b;
		public static final int add_down=0x7f02000c;
		public static final int add_home_register_fenge=0x7f02000d;
		public static final int add_icon=0x7f02000e;
		public static final int add_icon_big_image=0x7f02000f;
		public static final int add_to_home=0x7f020010;
		public static final int adddev_wifi_count_pop_icon=0x7f020011;
		public static final int adddev_wifi_pwd_display=0x7f020012;
		public static final int adddev_wifi_pwd_signable=0x7f020013;
		public static final int adv_add=0x7f020014;
		public static final int adv_alarm_doorlock_alarm_gray=0x7f020015;
		public static final int adv_alarm_doorlock_alarm_white=0x7f020016;
		public static final int adv_bjyy=0x7f020017;
		public static final int adv_dev_shock=0x7f020018;
		public static final int adv_devicemng_search_bg=0x7f020019;
		public static final int adv_devices_iaswarning_alarm_bg=0x7f02001a;
		public static final int adv_devices_iaswarning_alarm_down=0x7f02001b;
		public static final int adv_devices_iaswarning_alarm_down_new=0x7f02001c;
		public static final int adv_devices_iaswarning_alarm_up=0x7f02001d;
		public static final int adv_devices_iaswarning_alarm_up_new=0x7f02001e;
		public static final int adv_devices_iaswarning_gsm_bg=0x7f02001f;
		public static final int adv_devices_iaswarning_gsm_down=0x7f020020;
		public static final int adv_devices_iaswarning_gsm_down_new=0x7f020021;
		public static final int adv_devices_iaswarning_gsm_up=0x7f020022;
		public static final int adv_devices_iaswarning_gsm_up_new=0x7f020023;
		public static final int adv_doorlock_bg_conner=0x7f020024;
		public static final int adv_em_dev=0x7f020025;
		public static final int adv_expand_child_bg=0x7f020026;
		public static final int adv_expand_down=0x7f020027;
		public static final int adv_expand_up=0x7f020028;
		public static final int adv_getting=0x7f020029;
		public static final int adv_gynbs=0x7f02002a;
		public static final int adv_history_spi_bg=0x7f02002b;
		public static final int adv_historydata_bg1=0x7f02002c;
		public static final int adv_historydata_day=0x7f02002d;
		public static final int adv_historydata_day_down=0x7f02002e;
		public static final int adv_historydata_jn=0x7f02002f;
		public static final int adv_historydata_jp=0x7f020030;
		public static final int adv_historydata_leftarrow=0x7f020031;
		public static final int adv_historydata_month=0x7f020032;
		public static final int adv_historydata_month_down=0x7f020033;
		public static final int adv_historydata_rightarrow=0x7f020034;
		public static final int adv_historydata_spi=0x7f020035;
		public static final int adv_historydata_spi_down=0x7f020036;
		public static final int adv_historydata_start=0x7f020037;
		public static final int adv_historydata_tb_bg=0x7f020038;
		public static final int adv_historydata_week=0x7f020039;
		public static final int adv_historydata_week_down=0x7f02003a;
		public static final int adv_historydata_year=0x7f02003b;
		public static final int adv_historydata_year_down=0x7f02003c;
		public static final int adv_hwkz=0x7f02003d;
		public static final int adv_input_box=0x7f02003e;
		public static final int adv_ir_ac=0x7f02003f;
		public static final int adv_ir_ac_advance_cheap_down=0x7f020040;
		public static final int adv_ir_ac_advance_cheap_notlearned=0x7f020041;
		public static final int adv_ir_ac_advance_cheap_notlearned_down=0x7f020042;
		public static final int adv_ir_ac_advance_cheap_up=0x7f020043;
		public static final int adv_ir_ac_advance_dry_down=0x7f020044;
		public static final int adv_ir_ac_advance_dry_notlearned=0x7f020045;
		public static final int adv_ir_ac_advance_dry_notlearned_down=0x7f020046;
		public static final int adv_ir_ac_advance_dry_up=0x7f020047;
		public static final int adv_ir_ac_advance_elechot_down=0x7f020048;
		public static final int adv_ir_ac_advance_elechot_notlearned=0x7f020049;
		public static final int adv_ir_ac_advance_elechot_notlearned_down=0x7f02004a;
		public static final int adv_ir_ac_advance_elechot_up=0x7f02004b;
		public static final int adv_ir_ac_advance_light_down=0x7f02004c;
		public static final int adv_ir_ac_advance_light_notlearned=0x7f02004d;
		public static final int adv_ir_ac_advance_light_notlearned_down=0x7f02004e;
		public static final int adv_ir_ac_advance_light_up=0x7f02004f;
		public static final int adv_ir_ac_advance_num_visible_down=0x7f020050;
		public static final int adv_ir_ac_advance_num_visible_notlearned=0x7f020051;
		public static final int adv_ir_ac_advance_num_visible_notlearned_down=0x7f020052;
		public static final int adv_ir_ac_advance_num_visible_up=0x7f020053;
		public static final int adv_ir_ac_advance_reset_down=0x7f020054;
		public static final int adv_ir_ac_advance_reset_notlearned=0x7f020055;
		public static final int adv_ir_ac_advance_reset_notlearned_down=0x7f020056;
		public static final int adv_ir_ac_advance_reset_up=0x7f020057;
		public static final int adv_ir_ac_advance_sleep_down=0x7f020058;
		public static final int adv_ir_ac_advance_sleep_notlearned=0x7f020059;
		public static final int adv_ir_ac_advance_sleep_notlearned_down=0x7f02005a;
		public static final int adv_ir_ac_advance_sleep_up=0x7f02005b;
		public static final int adv_ir_ac_advance_turbo_down=0x7f02005c;
		public static final int adv_ir_ac_advance_turbo_notlearned=0x7f02005d;
		public static final int adv_ir_ac_advance_turbo_notlearned_down=0x7f02005e;
		public static final int adv_ir_ac_advance_turbo_up=0x7f02005f;
		public static final int adv_ir_ac_auto=0x7f020060;
		public static final int adv_ir_ac_auto_down=0x7f020061;
		public static final int adv_ir_ac_auto_notlearned=0x7f020062;
		public static final int adv_ir_ac_auto_text=0x7f020063;
		public static final int adv_ir_ac_auto_text_notlearned=0x7f020064;
		public static final int adv_ir_ac_auto_wind=0x7f020065;
		public static final int adv_ir_ac_auto_wind_down=0x7f020066;
		public static final int adv_ir_ac_auto_wind_notlearned=0x7f020067;
		public static final int adv_ir_ac_button_auto_wind=0x7f020068;
		public static final int adv_ir_ac_button_auto_wind_notlearned=0x7f020069;
		public static final int adv_ir_ac_button_bg=0x7f02006a;
		public static final int adv_ir_ac_button_bg_down=0x7f02006b;
		public static final int adv_ir_ac_button_fixed_wind=0x7f02006c;
		public static final int adv_ir_ac_button_mode=0x7f02006d;
		public static final int adv_ir_ac_button_wind=0x7f02006e;
		public static final int adv_ir_ac_code=0x7f02006f;
		public static final int adv_ir_ac_code_down=0x7f020070;
		public static final int adv_ir_ac_code_notlearned=0x7f020071;
		public static final int adv_ir_ac_down_down=0x7f020072;
		public static final int adv_ir_ac_fixed_wind=0x7f020073;
		public static final int adv_ir_ac_fixed_wind_down=0x7f020074;
		public static final int adv_ir_ac_fixed_wind_notlearned=0x7f020075;
		public static final int adv_ir_ac_hot=0x7f020076;
		public static final int adv_ir_ac_hot_down=0x7f020077;
		public static final int adv_ir_ac_hot_notlearned=0x7f020078;
		public static final int adv_ir_ac_num_0=0x7f020079;
		public static final int adv_ir_ac_num_0_notlearned=0x7f02007a;
		public static final int adv_ir_ac_num_1=0x7f02007b;
		public static final int adv_ir_ac_num_1_notlearned=0x7f02007c;
		public static final int adv_ir_ac_num_2=0x7f02007d;
		public static final int adv_ir_ac_num_2_notlearned=0x7f02007e;
		public static final int adv_ir_ac_num_3=0x7f02007f;
		public static final int adv_ir_ac_num_3_notlearned=0x7f020080;
		public static final int adv_ir_ac_num_4=0x7f020081;
		public static final int adv_ir_ac_num_4_notlearned=0x7f020082;
		public static final int adv_ir_ac_num_5=0x7f020083;
		public static final int adv_ir_ac_num_5_notlearned=0x7f020084;
		public static final int adv_ir_ac_num_6=0x7f020085;
		public static final int adv_ir_ac_num_6_notlearned=0x7f020086;
		public static final int adv_ir_ac_num_7=0x7f020087;
		public static final int adv_ir_ac_num_7_notlearned=0x7f020088;
		public static final int adv_ir_ac_num_8=0x7f020089;
		public static final int adv_ir_ac_num_8_notlearned=0x7f02008a;
		public static final int adv_ir_ac_num_9=0x7f02008b;
		public static final int adv_ir_ac_num_9_notlearned=0x7f02008c;
		public static final int adv_ir_ac_power=0x7f02008d;
		public static final int adv_ir_ac_power_down=0x7f02008e;
		public static final int adv_ir_ac_power_leaning=0x7f02008f;
		public static final int adv_ir_ac_power_leaning1=0x7f020090;
		public static final int adv_ir_ac_power_learning=0x7f020091;
		public static final int adv_ir_ac_power_notlearned=0x7f020092;
		public static final int adv_ir_ac_power_notlearned_down=0x7f020093;
		public static final int adv_ir_ac_power_notlearned_up=0x7f020094;
		public static final int adv_ir_ac_power_off=0x7f020095;
		public static final int adv_ir_ac_power_on=0x7f020096;
		public static final int adv_ir_ac_set=0x7f020097;
		public static final int adv_ir_ac_unit=0x7f020098;
		public static final int adv_ir_ac_unit_notlearned=0x7f020099;
		public static final int adv_ir_ac_up_down=0x7f02009a;
		public static final int adv_ir_ac_updown=0x7f02009b;
		public static final int adv_ir_ac_w=0x7f02009c;
		public static final int adv_ir_ac_wet=0x7f02009d;
		public static final int adv_ir_ac_wet_down=0x7f02009e;
		public static final int adv_ir_ac_wet_notlearned=0x7f02009f;
		public static final int adv_ir_ac_wind3=0x7f0200a0;
		public static final int adv_ir_ac_wind3_down=0x7f0200a1;
		public static final int adv_ir_ac_wind3_notlearned=0x7f0200a2;
		public static final int adv_ir_ac_wind4=0x7f0200a3;
		public static final int adv_ir_ac_wind4_down=0x7f0200a4;
		public static final int adv_ir_ac_wind4_notlearned=0x7f0200a5;
		public static final int adv_ir_ac_wind5=0x7f0200a6;
		public static final int adv_ir_ac_wind5_down=0x7f0200a7;
		public static final int adv_ir_ac_wind5_notlearned=0x7f0200a8;
		public static final int adv_ir_ad=0x7f0200a9;
		public static final int adv_ir_checked_bg=0x7f0200aa;
		public static final int adv_ir_custom_edit=0x7f0200ab;
		public static final int adv_ir_custom_learn=0x7f0200ac;
		public static final int adv_ir_custom_learn_bg=0x7f0200ad;
		public static final int adv_ir_custom_learn_notlearned=0x7f0200ae;
		public static final int adv_ir_custom_longtouch=0x7f0200af;
		public static final int adv_ir_custom_longtouch_notlearned=0x7f0200b0;
		public static final int adv_ir_custom_normal=0x7f0200b1;
		public static final int adv_ir_custom_normal_notlearned=0x7f0200b2;
		public static final int adv_ir_custom_op=0x7f0200b3;
		public static final int adv_ir_custom_op_delete=0x7f0200b4;
		public static final int adv_ir_device_select_arrow=0x7f0200b5;
		public static final int adv_ir_device_select_bg=0x7f0200b6;
		public static final int adv_ir_device_select_down=0x7f0200b7;
		public static final int adv_ir_drop_bg=0x7f0200b8;
		public static final int adv_ir_drop_split=0x7f0200b9;
		public static final int adv_ir_dvd=0x7f0200ba;
		public static final int adv_ir_dvd_w=0x7f0200bb;
		public static final int adv_ir_import_0=0x7f0200bc;
		public static final int adv_ir_import_10=0x7f0200bd;
		public static final int adv_ir_import_100=0x7f0200be;
		public static final int adv_ir_import_20=0x7f0200bf;
		public static final int adv_ir_import_30=0x7f0200c0;
		public static final int adv_ir_import_40=0x7f0200c1;
		public static final int adv_ir_import_50=0x7f0200c2;
		public static final int adv_ir_import_60=0x7f0200c3;
		public static final int adv_ir_import_70=0x7f0200c4;
		public static final int adv_ir_import_80=0x7f0200c5;
		public static final int adv_ir_import_90=0x7f0200c6;
		public static final int adv_ir_lrtbc_background=0x7f0200c7;
		public static final int adv_ir_sd_bg=0x7f0200c8;
		public static final int adv_ir_sd_bg_handler=0x7f0200c9;
		public static final int adv_ir_sd_btn_down=0x7f0200ca;
		public static final int adv_ir_sd_easy_accept_down=0x7f0200cb;
		public static final int adv_ir_sd_easy_accept_up=0x7f0200cc;
		public static final int adv_ir_sd_easy_off_down=0x7f0200cd;
		public static final int adv_ir_sd_easy_off_up=0x7f0200ce;
		public static final int adv_ir_sd_easy_on_down=0x7f0200cf;
		public static final int adv_ir_sd_easy_on_up=0x7f0200d0;
		public static final int adv_ir_sd_easy_share_down=0x7f0200d1;
		public static final int adv_ir_sd_easy_share_up=0x7f0200d2;
		public static final int adv_ir_sd_import=0x7f0200d3;
		public static final int adv_ir_sd_import_down=0x7f0200d4;
		public static final int adv_ir_sd_learn=0x7f0200d5;
		public static final int adv_ir_sd_learn_down=0x7f0200d6;
		public static final int adv_ir_sd_more=0x7f0200d7;
		public static final int adv_ir_sd_more_down=0x7f0200d8;
		public static final int adv_ir_tv=0x7f0200d9;
		public static final int adv_ir_tv_adv_back_down=0x7f0200da;
		public static final int adv_ir_tv_adv_back_notlearned=0x7f0200db;
		public static final int adv_ir_tv_adv_back_notlearned_down=0x7f0200dc;
		public static final int adv_ir_tv_adv_back_up=0x7f0200dd;
		public static final int adv_ir_tv_adv_fast_go_back_down=0x7f0200de;
		public static final int adv_ir_tv_adv_fast_go_back_notlearned=0x7f0200df;
		public static final int adv_ir_tv_adv_fast_go_back_notlearned_down=0x7f0200e0;
		public static final int adv_ir_tv_adv_fast_go_back_up=0x7f0200e1;
		public static final int adv_ir_tv_adv_fast_go_up_down=0x7f0200e2;
		public static final int adv_ir_tv_adv_fast_go_up_notlearned=0x7f0200e3;
		public static final int adv_ir_tv_adv_fast_go_up_notlearned_down=0x7f0200e4;
		public static final int adv_ir_tv_adv_fast_go_up_up=0x7f0200e5;
		public static final int adv_ir_tv_adv_goup_down=0x7f0200e6;
		public static final int adv_ir_tv_adv_goup_notlearned=0x7f0200e7;
		public static final int adv_ir_tv_adv_goup_notlearned_down=0x7f0200e8;
		public static final int adv_ir_tv_adv_goup_up=0x7f0200e9;
		public static final int adv_ir_tv_adv_jing_down=0x7f0200ea;
		public static final int adv_ir_tv_adv_jing_notlearned=0x7f0200eb;
		public static final int adv_ir_tv_adv_jing_notlearned_down=0x7f0200ec;
		public static final int adv_ir_tv_adv_jing_up=0x7f0200ed;
		public static final int adv_ir_tv_adv_mi_down=0x7f0200ee;
		public static final int adv_ir_tv_adv_mi_notlearned=0x7f0200ef;
		public static final int adv_ir_tv_adv_mi_notlearned_down=0x7f0200f0;
		public static final int adv_ir_tv_adv_mi_up=0x7f0200f1;
		public static final int adv_ir_tv_adv_pause_down=0x7f0200f2;
		public static final int adv_ir_tv_adv_pause_notlearned=0x7f0200f3;
		public static final int adv_ir_tv_adv_pause_notlearned_down=0x7f0200f4;
		public static final int adv_ir_tv_adv_pause_up=0x7f0200f5;
		public static final int adv_ir_tv_adv_record_down=0x7f0200f6;
		public static final int adv_ir_tv_adv_record_notlearned=0x7f0200f7;
		public static final int adv_ir_tv_adv_record_notlearned_down=0x7f0200f8;
		public static final int adv_ir_tv_adv_record_up=0x7f0200f9;
		public static final int adv_ir_tv_adv_select_channel_down=0x7f0200fa;
		public static final int adv_ir_tv_adv_select_channel_notlearned=0x7f0200fb;
		public static final int adv_ir_tv_adv_select_channel_notlearned_down=0x7f0200fc;
		public static final int adv_ir_tv_adv_select_channel_up=0x7f0200fd;
		public static final int adv_ir_tv_adv_stop_down=0x7f0200fe;
		public static final int adv_ir_tv_adv_stop_notlearned=0x7f0200ff;
		public static final int adv_ir_tv_adv_stop_notlearned_down=0x7f020100;
		public static final int adv_ir_tv_adv_stop_up=0x7f020101;
		public static final int adv_ir_tv_advance_blue_shine=0x7f020102;
		public static final int adv_ir_tv_advance_blue_up=0x7f020103;
		public static final int adv_ir_tv_advance_blue_up_notlearned=0x7f020104;
		public static final int adv_ir_tv_advance_blue_up_notlearned_down=0x7f020105;
		public static final int adv_ir_tv_advance_green_shine=0x7f020106;
		public static final int adv_ir_tv_advance_green_up=0x7f020107;
		public static final int adv_ir_tv_advance_green_up_notlearned=0x7f020108;
		public static final int adv_ir_tv_advance_green_up_notlearned_down=0x7f020109;
		public static final int adv_ir_tv_advance_p=0x7f02010a;
		public static final int adv_ir_tv_advance_red_shine=0x7f02010b;
		public static final int adv_ir_tv_advance_red_up=0x7f02010c;
		public static final int adv_ir_tv_advance_red_up_notlearned=0x7f02010d;
		public static final int adv_ir_tv_advance_red_up_notlearned_down=0x7f02010e;
		public static final int adv_ir_tv_advance_shine_down=0x7f02010f;
		public static final int adv_ir_tv_advance_shine_notlearned_down=0x7f020110;
		public static final int adv_ir_tv_advance_yellow_shine=0x7f020111;
		public static final int adv_ir_tv_advance_yellow_up=0x7f020112;
		public static final int adv_ir_tv_advance_yellow_up_notlearned=0x7f020113;
		public static final int adv_ir_tv_advance_yellow_up_notlearned_down=0x7f020114;
		public static final int adv_ir_tv_w=0x7f020115;
		public static final int adv_ir_tvbox=0x7f020116;
		public static final int adv_ir_tvbox_w=0x7f020117;
		public static final int adv_ir_tyy=0x7f020118;
		public static final int adv_ir_tyy_w=0x7f020119;
		public static final int adv_jjzg=0x7f02011a;
		public static final int adv_learn_ir_success=0x7f02011b;
		public static final int adv_ljdz=0x7f02011c;
		public static final int adv_loc_activitor=0x7f02011d;
		public static final int adv_loc_activitormove=0x7f02011e;
		public static final int adv_loc_blueground=0x7f02011f;
		public static final int adv_loc_btala=0x7f020120;
		public static final int adv_loc_btnadd=0x7f020121;
		public static final int adv_loc_btnback=0x7f020122;
		public static final int adv_loc_btneye=0x7f020123;
		public static final int adv_loc_btnjia=0x7f020124;
		public static final int adv_loc_btnok=0x7f020125;
		public static final int adv_loc_btnsave=0x7f020126;
		public static final int adv_loc_down=0x7f020127;
		public static final int adv_loc_downwindos=0x7f020128;
		public static final int adv_loc_findbackground=0x7f020129;
		public static final int adv_loc_findhistory=0x7f02012a;
		public static final int adv_loc_greenbacon=0x7f02012b;
		public static final int adv_loc_greenname=0x7f02012c;
		public static final int adv_loc_greenrfd=0x7f02012d;
		public static final int adv_loc_greenrfdmove=0x7f02012e;
		public static final int adv_loc_greenzibee=0x7f02012f;
		public static final int adv_loc_greyibacon=0x7f020130;
		public static final int adv_loc_greyname=0x7f020131;
		public static final int adv_loc_greyrfd=0x7f020132;
		public static final int adv_loc_greyzibee=0x7f020133;
		public static final int adv_loc_ibeacon=0x7f020134;
		public static final int adv_loc_location=0x7f020135;
		public static final int adv_loc_magnifying=0x7f020136;
		public static final int adv_loc_pencil=0x7f020137;
		public static final int adv_loc_right=0x7f020138;
		public static final int adv_loc_set1=0x7f020139;
		public static final int adv_loc_set2=0x7f02013a;
		public static final int adv_loc_seticon=0x7f02013b;
		public static final int adv_loc_tag=0x7f02013c;
		public static final int adv_loc_up=0x7f02013d;
		public static final int adv_mmaq=0x7f02013e;
		public static final int adv_model_setting_down=0x7f02013f;
		public static final int adv_model_setting_up=0x7f020140;
		public static final int adv_music_device_control_bg=0x7f020141;
		public static final int adv_music_device_control_pause_bg=0x7f020142;
		public static final int adv_music_device_control_play_bg=0x7f020143;
		public static final int adv_native_setting_bg=0x7f020144;
		public static final int adv_notification_all_set_readed_bg=0x7f020145;
		public static final int adv_notification_all_set_readed_down=0x7f020146;
		public static final int adv_notification_all_set_readed_up=0x7f020147;
		public static final int adv_notification_doorbell=0x7f020148;
		public static final int adv_notification_doorsensor=0x7f020149;
		public static final int adv_notification_doorsensor_white=0x7f02014a;
		public static final int adv_notification_icon=0x7f02014b;
		public static final int adv_notification_panic_button=0x7f02014c;
		public static final int adv_notification_panic_button_white=0x7f02014d;
		public static final int adv_notification_warning=0x7f02014e;
		public static final int adv_notification_warning_white=0x7f02014f;
		public static final int adv_notification_water=0x7f020150;
		public static final int adv_password_bg1=0x7f020151;
		public static final int adv_password_bg2=0x7f020152;
		public static final int adv_password_user=0x7f020153;
		public static final int adv_qysz=0x7f020154;
		public static final int adv_room_detail_delete=0x7f020155;
		public static final int adv_room_detail_delete_down=0x7f020156;
		public static final int adv_room_detail_delete_icon=0x7f020157;
		public static final int adv_roomarea_details_bg1=0x7f020158;
		public static final int adv_roomarea_details_bg2=0x7f020159;
		public static final int adv_roomarea_details_bg3=0x7f02015a;
		public static final int adv_roomarea_details_bg4=0x7f02015b;
		public static final int adv_sbgl=0x7f02015c;
		public static final int adv_select_city_bg=0x7f02015d;
		public static final int adv_setting=0x7f02015e;
		public static final int adv_setting_bg1=0x7f02015f;
		public static final int adv_setting_down=0x7f020160;
		public static final int adv_setting_listview_head_bg=0x7f020161;
		public static final int adv_setting_onclick=0x7f020162;
		public static final int adv_soil_humidity=0x7f020163;
		public static final int adv_spsz=0x7f020164;
		public static final int adv_sun_hum_tem=0x7f020165;
		public static final int adv_tc=0x7f020166;
		public static final int adv_tc_down=0x7f020167;
		public static final int adv_tem_and_uvm=0x7f020168;
		public static final int adv_thermostat_add=0x7f020169;
		public static final int adv_thermostat_btn_down=0x7f02016a;
		public static final int adv_thermostat_btn_up=0x7f02016b;
		public static final int adv_thermostat_line=0x7f02016c;
		public static final int adv_thermostat_minus=0x7f02016d;
		public static final int adv_thermostat_minus_gray=0x7f02016e;
		public static final int adv_thermostat_un_add=0x7f02016f;
		public static final int adv_thermostat_un_minus=0x7f020170;
		public static final int adv_triangle=0x7f020171;
		public static final int adv_vedio_bg1=0x7f020172;
		public static final int adv_vedio_spi_bg=0x7f020173;
		public static final int adv_warning_message_item_background=0x7f020174;
		public static final int adv_warning_message_selector_lv_hint=0x7f020175;
		public static final int adv_warning_message_seletor_dialog_background=0x7f020176;
		public static final int adv_water_ph=0x7f020177;
		public static final int adv_wm_select_background=0x7f020178;
		public static final int adv_yysz=0x7f020179;
		public static final int adv_zn_arm=0x7f02017a;
		public static final int adv_zn_arm_bg=0x7f02017b;
		public static final int adv_zn_arm_down=0x7f02017c;
		public static final int adv_zn_arm_status=0x7f02017d;
		public static final int adv_zn_arm_status_off=0x7f02017e;
		public static final int adv_zn_arm_status_on=0x7f02017f;
		public static final int adv_zn_armday_status=0x7f020180;
		public static final int adv_zn_battery0=0x7f020181;
		public static final int adv_zn_battery0_red=0x7f020182;
		public static final int adv_zn_battery100=0x7f020183;
		public static final int adv_zn_battery25=0x7f020184;
		public static final int adv_zn_battery25_red=0x7f020185;
		public static final int adv_zn_battery50=0x7f020186;
		public static final int adv_zn_battery75=0x7f020187;
		public static final int adv_zn_batteryunknow=0x7f020188;
		public static final int adv_zn_bypass=0x7f020189;
		public static final int adv_zn_disarm=0x7f02018a;
		public static final int adv_zn_disarm_bg=0x7f02018b;
		public static final int adv_zn_disarm_down=0x7f02018c;
		public static final int adv_zn_doorbell_off=0x7f02018d;
		public static final int adv_zn_doorbell_on=0x7f02018e;
		public static final int adv_zn_doorbell_on_status=0x7f02018f;
		public static final int adv_zn_doorbell_on_status_down=0x7f020190;
		public static final int adv_zn_doorbell_on_status_off=0x7f020191;
		public static final int adv_zn_doorbell_on_status_on=0x7f020192;
		public static final int adv_zn_exception=0x7f020193;
		public static final int adv_zn_exception_bg=0x7f020194;
		public static final int adv_zn_exception_down=0x7f020195;
		public static final int adv_zn_lost=0x7f020196;
		public static final int adv_zn_more=0x7f020197;
		public static final int adv_zn_more_bg=0x7f020198;
		public static final int adv_zn_more_down=0x7f020199;
		public static final int adv_zn_unbypass=0x7f02019a;
		public static final int adv_zn_unlost=0x7f02019b;
		public static final int adv_zone_net_im_here=0x7f02019c;
		public static final int adv_zone_net_im_here_red=0x7f02019d;
		public static final int advance_icon=0x7f02019e;
		public static final int advance_list_bg1=0x7f02019f;
		public static final int advance_list_bg2=0x7f0201a0;
		public static final int all_device_background=0x7f0201a1;
		public static final int announce_icon_default=0x7f0201a2;
		public static final int announce_icon_z01f=0x7f0201a3;
		public static final int announce_icon_z02e=0x7f0201a4;
		public static final int announce_icon_z103a=0x7f0201a5;
		public static final int announce_icon_z103b=0x7f0201a6;
		public static final int announce_icon_z106=0x7f0201a7;
		public static final int announce_icon_z108=0x7f0201a8;
		public static final int announce_icon_z201b=0x7f0201a9;
		public static final int announce_icon_z202e=0x7f0201aa;
		public static final int announce_icon_z203=0x7f0201ab;
		public static final int announce_icon_z206=0x7f0201ac;
		public static final int announce_icon_z210=0x7f0201ad;
		public static final int announce_icon_z211=0x7f0201ae;
		public static final int announce_icon_z302a=0x7f0201af;
		public static final int announce_icon_z302c=0x7f0201b0;
		public static final int announce_icon_z302j=0x7f0201b1;
		public static final int announce_icon_z307_a201=0x7f0201b2;
		public static final int announce_icon_z308=0x7f0201b3;
		public static final int announce_icon_z311a=0x7f0201b4;
		public static final int announce_icon_z311b=0x7f0201b5;
		public static final int announce_icon_z311c=0x7f0201b6;
		public static final int announce_icon_z311e=0x7f0201b7;
		public static final int announce_icon_z311g=0x7f0201b8;
		public static final int announce_icon_z311h=0x7f0201b9;
		public static final int announce_icon_z311j=0x7f0201ba;
		public static final int announce_icon_z311w=0x7f0201bb;
		public static final int announce_icon_z312=0x7f0201bc;
		public static final int announce_icon_z501a=0x7f0201bd;
		public static final int announce_icon_z501b=0x7f0201be;
		public static final int announce_icon_z501c=0x7f0201bf;
		public static final int announce_icon_z503=0x7f0201c0;
		public static final int announce_icon_z601a=0x7f0201c1;
		public static final int announce_icon_z602=0x7f0201c2;
		public static final int announce_icon_z602a=0x7f0201c3;
		public static final int announce_icon_z602b=0x7f0201c4;
		public static final int announce_icon_z711=0x7f0201c5;
		public static final int announce_icon_z712=0x7f0201c6;
		public static final int announce_icon_z713=0x7f0201c7;
		public static final int announce_icon_z716a=0x7f0201c8;
		public static final int announce_icon_z716b=0x7f0201c9;
		public static final int announce_icon_z725a=0x7f0201ca;
		public static final int announce_icon_z725c=0x7f0201cb;
		public static final int announce_icon_z725r=0x7f0201cc;
		public static final int announce_icon_z800=0x7f0201cd;
		public static final int announce_icon_z801rx=0x7f0201ce;
		public static final int announce_icon_z801tx=0x7f0201cf;
		public static final int announce_icon_z801wls=0x7f0201d0;
		public static final int announce_icon_z802=0x7f0201d1;
		public static final int announce_icon_z803=0x7f0201d2;
		public static final int announce_icon_z805a=0x7f0201d3;
		public static final int announce_icon_z805b=0x7f0201d4;
		public static final int announce_icon_z806=0x7f0201d5;
		public static final int announce_icon_z808a=0x7f0201d6;
		public static final int announce_icon_z808b=0x7f0201d7;
		public static final int announce_icon_z809a=0x7f0201d8;
		public static final int announce_icon_z809ag=0x7f0201d9;
		public static final int announce_icon_z809bg=0x7f0201da;
		public static final int announce_icon_z809cg=0x7f0201db;
		public static final int announce_icon_z809dg=0x7f0201dc;
		public static final int announce_icon_z810b=0x7f0201dd;
		public static final int announce_icon_z811=0x7f0201de;
		public static final int announce_icon_z812a=0x7f0201df;
		public static final int announce_icon_z812b=0x7f0201e0;
		public static final int announce_icon_z813=0x7f0201e1;
		public static final int announce_icon_z815a=0x7f0201e2;
		public static final int announce_icon_z815b=0x7f0201e3;
		public static final int announce_icon_z815c=0x7f0201e4;
		public static final int announce_icon_z815d=0x7f0201e5;
		public static final int announce_icon_z815e=0x7f0201e6;
		public static final int announce_icon_z815i=0x7f0201e7;
		public static final int announce_icon_z815j=0x7f0201e8;
		public static final int announce_icon_z815k=0x7f0201e9;
		public static final int announce_icon_z815m=0x7f0201ea;
		public static final int announce_icon_z815n=0x7f0201eb;
		public static final int announce_icon_z816b=0x7f0201ec;
		public static final int announce_icon_z816g=0x7f0201ed;
		public static final int announce_icon_z816h=0x7f0201ee;
		public static final int announce_icon_z816i=0x7f0201ef;
		public static final int announce_icon_z817a=0x7f0201f0;
		public static final int announce_icon_z817b=0x7f0201f1;
		public static final int announce_icon_z817c=0x7f0201f2;
		public static final int announce_icon_z817d=0x7f0201f3;
		public static final int announce_icon_z821=0x7f0201f4;
		public static final int announce_icon_z825a=0x7f0201f5;
		public static final int announce_icon_z825b=0x7f0201f6;
		public static final int announce_icon_z825c=0x7f0201f7;
		public static final int announce_icon_z825d=0x7f0201f8;
		public static final int announce_icon_z825e=0x7f0201f9;
		public static final int announce_icon_z825f=0x7f0201fa;
		public static final int announce_icon_z825g=0x7f0201fb;
		public static final int announce_icon_z825h=0x7f0201fc;
		public static final int announce_icon_z825i=0x7f0201fd;
		public static final int announce_icon_z825j=0x7f0201fe;
		public static final int announce_icon_z826a=0x7f0201ff;
		public static final int announce_icon_z826b=0x7f020200;
		public static final int announce_icon_z826c=0x7f020201;
		public static final int announce_icon_z826d=0x7f020202;
		public static final int announce_icon_za01a=0x7f020203;
		public static final int announce_icon_za01b=0x7f020204;
		public static final int announce_icon_za01c=0x7f020205;
		public static final int announce_icon_za01d=0x7f020206;
		public static final int announce_icon_za02e=0x7f020207;
		public static final int announce_icon_za10=0x7f020208;
		public static final int announce_icon_zb02a=0x7f020209;
		public static final int announce_icon_zb02b=0x7f02020a;
		public static final int announce_icon_zb02c=0x7f02020b;
		public static final int announce_icon_zb02f=0x7f02020c;
		public static final int announce_icon_zb02i=0x7f02020d;
		public static final int announce_icon_zb02j=0x7f02020e;
		public static final int announce_icon_zb05a=0x7f02020f;
		public static final int announce_icon_zb11a=0x7f020210;
		public static final int announce_icon_zb11b=0x7f020211;
		public static final int announce_icon_zb11c=0x7f020212;
		public static final int announce_icon_zb11d=0x7f020213;
		public static final int announce_icon_zc06=0x7f020214;
		public static final int announce_icon_zc07=0x7f020215;
		public static final int announce_icon_zd01a=0x7f020216;
		public static final int announce_icon_zd01b=0x7f020217;
		public static final int announce_icon_zd01c=0x7f020218;
		public static final int announce_icon_zd01d=0x7f020219;
		public static final int announce_icon_zl01a=0x7f02021a;
		public static final int announce_icon_zl01b=0x7f02021b;
		public static final int announce_icon_zl01c=0x7f02021c;
		public static final int announce_icon_zl01d=0x7f02021d;
		public static final int announce_icon_zl01e=0x7f02021e;
		public static final int app_about_address=0x7f02021f;
		public static final int app_about_background=0x7f020220;
		public static final int app_about_icon=0x7f020221;
		public static final int app_about_icon_background=0x7f020222;
		public static final int app_about_line=0x7f020223;
		public static final int app_about_logo=0x7f020224;
		public static final int app_aboutbg=0x7f020225;
		public static final int area=0x7f020226;
		public static final int area_bg=0x7f020227;
		public static final int area_down=0x7f020228;
		public static final int arm=0x7f020229;
		public static final int arm_all=0x7f02022a;
		public static final int arm_day=0x7f02022b;
		public static final int arm_night=0x7f02022c;
		public static final int arraw_down_icon=0x7f02022d;
		public static final int arraw_up_icon=0x7f02022e;
		public static final int arraw_white_down=0x7f02022f;
		public static final int arraw_white_right=0x7f020230;
		public static final int arrived_warning_gray=0x7f020231;
		public static final int arrived_warning_white=0x7f020232;
		public static final int arrow=0x7f020233;
		public static final int arrows_down=0x7f020234;
		public static final int arrows_up=0x7f020235;
		public static final int auth_follow_cb_chd=0x7f020236;
		public static final int auth_follow_cb_unc=0x7f020237;
		public static final int auth_title_back=0x7f020238;
		public static final int b_circle=0x7f020239;
		public static final int b_normal=0x7f02023a;
		public static final int back=0x7f02023b;
		public static final int back_down=0x7f02023c;
		public static final int back_icon=0x7f02023d;
		public static final int back_normal=0x7f02023e;
		public static final int background_tab=0x7f02023f;
		public static final int bar_code=0x7f020240;
		public static final int bar_code_down=0x7f020241;
		public static final int bar_code_icon=0x7f020242;
		public static final int bar_code_scan=0x7f020243;
		public static final int bar_code_scan_bg=0x7f020244;
		public static final int bar_code_scan_down=0x7f020245;
		public static final int before_normal=0x7f020246;
		public static final int begine_use_nevox_bg=0x7f020247;
		public static final int bg_btn_sure=0x7f020248;
		public static final int bg_btn_sure_down=0x7f020249;
		public static final int bg_btn_sure_up=0x7f02024a;
		public static final int bg_calendar_title=0x7f02024b;
		public static final int bg_corner_border_bottom_bg=0x7f02024c;
		public static final int bg_corner_border_bottom_down=0x7f02024d;
		public static final int bg_corner_border_bottom_up=0x7f02024e;
		public static final int bg_corner_border_top_bg=0x7f02024f;
		public static final int bg_corner_border_top_down=0x7f020250;
		public static final int bg_corner_border_top_up=0x7f020251;
		public static final int bg_gray=0x7f020252;
		public static final int bg_voice_rcd_hint=0x7f020253;
		public static final int bind=0x7f020254;
		public static final int bind_bg=0x7f020255;
		public static final int bind_down=0x7f020256;
		public static final int black_ip_point_bg=0x7f020257;
		public static final int black_point=0x7f020258;
		public static final int blank_bg=0x7f020259;
		public static final int blue=0x7f020b55;
		public static final int blue_house=0x7f02025a;
		public static final int brightness_up=0x7f02025b;
		public static final int btn=0x7f02025c;
		public static final int btn_already_bg=0x7f02025d;
		public static final int btn_already_down=0x7f02025e;
		public static final int btn_back_nor=0x7f02025f;
		public static final int btn_bg=0x7f020260;
		public static final int btn_cancel_back=0x7f020261;
		public static final int btn_down=0x7f020262;
		public static final int btn_newversion=0x7f020263;
		public static final int btn_newversion_down=0x7f020264;
		public static final int burgular=0x7f020265;
		public static final int burgular_gray=0x7f020266;
		public static final int burgular_white=0x7f020267;
		public static final int button_yuangjiao=0x7f020268;
		public static final int c_circle=0x7f020269;
		public static final int c_normal=0x7f02026a;
		public static final int call_phone_setting=0x7f02026b;
		public static final int cam_close=0x7f02026c;
		public static final int cam_dj=0x7f02026d;
		public static final int cam_dj_down=0x7f02026e;
		public static final int cam_dj_up=0x7f02026f;
		public static final int cam_jy=0x7f020270;
		public static final int cam_lx=0x7f020271;
		public static final int cam_lx_down=0x7f020272;
		public static final int cam_lx_up=0x7f020273;
		public static final int cam_max_enable=0x7f020274;
		public static final int cam_min_disable=0x7f020275;
		public static final int cam_min_enable=0x7f020276;
		public static final int cam_open=0x7f020277;
		public static final int cam_ptz=0x7f020278;
		public static final int cam_ptz_disable=0x7f020279;
		public static final int cam_refresh=0x7f02027a;
		public static final int cam_refresh_down=0x7f02027b;
		public static final int cam_refresh_up=0x7f02027c;
		public static final int cam_slip=0x7f02027d;
		public static final int cam_sp=0x7f02027e;
		public static final int cam_sy=0x7f02027f;
		public static final int cam_tp=0x7f020280;
		public static final int cam_xh=0x7f020281;
		public static final int cam_xh_disable=0x7f020282;
		public static final int cam_xh_down=0x7f020283;
		public static final int cam_xh_up=0x7f020284;
		public static final int cam_zd_down=0x7f020285;
		public static final int cam_zd_up=0x7f020286;
		public static final int cam_zx=0x7f020287;
		public static final int cam_zx_down=0x7f020288;
		public static final int cam_zx_up=0x7f020289;
		public static final int camera_down=0x7f02028a;
		public static final int camera_icon=0x7f02028b;
		public static final int camera_icon_white=0x7f02028c;
		public static final int camera_init=0x7f02028d;
		public static final int camera_item_click_overturn_bg=0x7f02028e;
		public static final int camera_item_click_overturn_down=0x7f02028f;
		public static final int camera_item_click_overturn_up=0x7f020290;
		public static final int cap_normal=0x7f020291;
		public static final int change_cie_panel_bg=0x7f020292;
		public static final int change_cie_panel_down=0x7f020293;
		public static final int change_cie_panel_up=0x7f020294;
		public static final int check=0x7f020295;
		public static final int checkbox_bg=0x7f020296;
		public static final int checked=0x7f020297;
		public static final int checked_btn=0x7f020298;
		public static final int chiep_order=0x7f020299;
		public static final int cie_not_arm_alarm=0x7f02029a;
		public static final int cie_not_arm_alarm_gray=0x7f02029b;
		public static final int cie_not_arm_alarm_white=0x7f02029c;
		public static final int click_text_color=0x7f02029d;
		public static final int close_door=0x7f02029e;
		public static final int close_door_bg=0x7f02029f;
		public static final int close_door_down=0x7f0202a0;
		public static final int cloud_ir_learn_match=0x7f0202a1;
		public static final int cloud_ir_learn_match_down=0x7f0202a2;
		public static final int cloud_ir_learn_match_up=0x7f0202a3;
		public static final int cloud_text_bg=0x7f0202a4;
		public static final int color_btn_bg=0x7f0202a5;
		public static final int color_dimmiable_light1=0x7f0202a6;
		public static final int color_dimmiable_light2=0x7f0202a7;
		public static final int color_dimmiable_light3=0x7f0202a8;
		public static final int color_dimmiable_light4=0x7f0202a9;
		public static final int color_dimmiable_light5=0x7f0202aa;
		public static final int color_dimmiable_light6=0x7f0202ab;
		public static final int color_dimmiable_light7=0x7f0202ac;
		public static final int color_dimmiable_light8=0x7f0202ad;
		public static final int color_dimmiable_light9=0x7f0202ae;
		public static final int color_temp_progress_drawable=0x7f0202af;
		public static final int comfortable_icon=0x7f0202b0;
		public static final int condition_three_switch=0x7f0202b1;
		public static final int conductivity=0x7f0202b2;
		public static final int conn_set_back_bg=0x7f0202b3;
		public static final int conn_set_back_down=0x7f0202b4;
		public static final int conn_set_back_icon=0x7f0202b5;
		public static final int conn_set_select_bg=0x7f0202b6;
		public static final int connect_arrow=0x7f0202b7;
		public static final int connect_circle=0x7f0202b8;
		public static final int connect_failed=0x7f0202b9;
		public static final int connect_loading1=0x7f0202ba;
		public static final int connect_loading2=0x7f0202bb;
		public static final int connect_more=0x7f0202bc;
		public static final int connect_more_down=0x7f0202bd;
		public static final int connect_more_icon=0x7f0202be;
		public static final int connect_success=0x7f0202bf;
		public static final int connect_waiting=0x7f0202c0;
		public static final int consumption=0x7f0202c1;
		public static final int consumption_down=0x7f0202c2;
		public static final int control_modeedit=0x7f0202c3;
		public static final int count_background=0x7f0202c4;
		public static final int cover=0x7f0202c5;
		public static final int custom_alert_dialog_button_background_down=0x7f0202c6;
		public static final int custom_alert_dialog_button_background_up=0x7f0202c7;
		public static final int custom_alert_dialog_button_bg=0x7f0202c8;
		public static final int custom_alert_dialog_title_background=0x7f0202c9;
		public static final int d0002_adv_off=0x7f0202ca;
		public static final int d0002_adv_on=0x7f0202cb;
		public static final int d0002_s2_off=0x7f0202cc;
		public static final int d0002_s2_on=0x7f0202cd;
		public static final int d0002_s_off=0x7f0202ce;
		public static final int d0002_s_on=0x7f0202cf;
		public static final int d0009_adv_m1_off=0x7f0202d0;
		public static final int d0009_adv_m1_on=0x7f0202d1;
		public static final int d0009_adv_m2_up=0x7f0202d2;
		public static final int d0009_adv_m3_off=0x7f0202d3;
		public static final int d0009_adv_m3_off_bg=0x7f0202d4;
		public static final int d0009_adv_m3_off_mouseon=0x7f0202d5;
		public static final int d0009_adv_m3_on=0x7f0202d6;
		public static final int d0009_adv_m3_on_bg=0x7f0202d7;
		public static final int d0009_adv_m3_on_mouseon=0x7f0202d8;
		public static final int d0009_s1_off=0x7f0202d9;
		public static final int d0009_s1_on=0x7f0202da;
		public static final int d0009_s2_off=0x7f0202db;
		public static final int d0009_s2_on=0x7f0202dc;
		public static final int d0009_s3_off=0x7f0202dd;
		public static final int d0009_s3_on=0x7f0202de;
		public static final int d0009_s_off=0x7f0202df;
		public static final int d0009_s_on=0x7f0202e0;
		public static final int d000a_s_lock_dclose=0x7f0202e1;
		public static final int d000a_s_lock_dopen=0x7f0202e2;
		public static final int d000a_s_unlock_dclose=0x7f0202e3;
		public static final int d000a_s_unlock_dopen=0x7f0202e4;
		public static final int d000d_s_off=0x7f0202e5;
		public static final int d000d_s_on=0x7f0202e6;
		public static final int d0100_s_off=0x7f0202e7;
		public static final int d0100_s_off_bg=0x7f0202e8;
		public static final int d0100_s_off_mouseon=0x7f0202e9;
		public static final int d0100_s_on=0x7f0202ea;
		public static final int d0100_s_on_bg=0x7f0202eb;
		public static final int d0100_s_on_mouseon=0x7f0202ec;
		public static final int d0101_s_level0=0x7f0202ed;
		public static final int d0101_s_level1=0x7f0202ee;
		public static final int d0101_s_level2=0x7f0202ef;
		public static final int d0101_s_level3=0x7f0202f0;
		public static final int d0101_s_level4=0x7f0202f1;
		public static final int d0101_s_level5=0x7f0202f2;
		public static final int d0101_s_level6=0x7f0202f3;
		public static final int d0101_s_level7=0x7f0202f4;
		public static final int d0101_s_level8=0x7f0202f5;
		public static final int d0104_adv_level1=0x7f0202f6;
		public static final int d0104_adv_level2=0x7f0202f7;
		public static final int d0104_adv_level3=0x7f0202f8;
		public static final int d0104_adv_level4=0x7f0202f9;
		public static final int d0104_adv_level5=0x7f0202fa;
		public static final int d0104_adv_level6=0x7f0202fb;
		public static final int d0104_adv_level7=0x7f0202fc;
		public static final int d0104_adv_level8=0x7f0202fd;
		public static final int d0107_s_exist_people=0x7f0202fe;
		public static final int d0107_s_no_people=0x7f0202ff;
		public static final int d0200_adv_vr_level0=0x7f020300;
		public static final int d0200_s_r_level0=0x7f020301;
		public static final int d0200_s_r_level1=0x7f020302;
		public static final int d0200_s_r_level2=0x7f020303;
		public static final int d0200_s_r_level3=0x7f020304;
		public static final int d0200_s_r_level4=0x7f020305;
		public static final int d0200_s_r_level5=0x7f020306;
		public static final int d0200_s_r_level6=0x7f020307;
		public static final int d0200_s_r_level7=0x7f020308;
		public static final int d0200_s_r_level8=0x7f020309;
		public static final int d0302_s_normal=0x7f02030a;
		public static final int d0303_adv_close=0x7f02030b;
		public static final int d0303_adv_open=0x7f02030c;
		public static final int d0303_s_off=0x7f02030d;
		public static final int d0303_s_on=0x7f02030e;
		public static final int d0400_item_arm=0x7f02030f;
		public static final int d0400_s_arm=0x7f020310;
		public static final int d0400_s_disarm=0x7f020311;
		public static final int d0401_icon_bell_free=0x7f020312;
		public static final int d0401_icon_bell_ring=0x7f020313;
		public static final int d0402_adv_burglar_arm=0x7f020314;
		public static final int d0402_s_burglar_arm_icon=0x7f020315;
		public static final int d0402_s_burglar_disarm=0x7f020316;
		public static final int d0402_s_burglar_not_arm_icon=0x7f020317;
		public static final int d0402_s_emer_arm_icon=0x7f020318;
		public static final int d0402_s_emer_disarm_icon=0x7f020319;
		public static final int d0402_s_fire_arm_icon=0x7f02031a;
		public static final int d0402_s_fire_disarm_icon=0x7f02031b;
		public static final int d0403_adv_gsmsignal_four=0x7f02031c;
		public static final int d0403_adv_gsmsignal_full=0x7f02031d;
		public static final int d0403_adv_gsmsignal_one=0x7f02031e;
		public static final int d0403_adv_gsmsignal_three=0x7f02031f;
		public static final int d0403_adv_gsmsignal_two=0x7f020320;
		public static final int d_adv_detail=0x7f020321;
		public static final int d_adv_detail_icon=0x7f020322;
		public static final int d_adv_detail_mouseon=0x7f020323;
		public static final int d_adv_window=0x7f020324;
		public static final int d_circle=0x7f020325;
		public static final int d_normal=0x7f020326;
		public static final int daikin_auto_mode_1=0x7f020327;
		public static final int daikin_auto_mode_2=0x7f020328;
		public static final int daikin_auto_mode_3=0x7f020329;
		public static final int daikin_cooling_mode_1=0x7f02032a;
		public static final int daikin_cooling_mode_2=0x7f02032b;
		public static final int daikin_cooling_mode_3=0x7f02032c;
		public static final int daikin_direction_1=0x7f02032d;
		public static final int daikin_direction_2=0x7f02032e;
		public static final int daikin_direction_3=0x7f02032f;
		public static final int daikin_direction_4=0x7f020330;
		public static final int daikin_direction_5=0x7f020331;
		public static final int daikin_heating_mode_1=0x7f020332;
		public static final int daikin_heating_mode_2=0x7f020333;
		public static final int daikin_heating_mode_3=0x7f020334;
		public static final int daikin_mode_control_grade=0x7f020335;
		public static final int daikin_mode_control_up=0x7f020336;
		public static final int daikin_wet_mode_1=0x7f020337;
		public static final int daikin_wet_mode_2=0x7f020338;
		public static final int daikin_wet_mode_3=0x7f020339;
		public static final int daikin_wind_mode_1=0x7f02033a;
		public static final int daikin_wind_mode_2=0x7f02033b;
		public static final int daikin_wind_mode_3=0x7f02033c;
		public static final int date_left=0x7f02033d;
		public static final int date_left_down=0x7f02033e;
		public static final int date_left_up=0x7f02033f;
		public static final int date_right=0x7f020340;
		public static final int date_right_down=0x7f020341;
		public static final int date_right_up=0x7f020342;
		public static final int day_night_zone_checkbox_bg=0x7f020343;
		public static final int default1=0x7f020344;
		public static final int default_mode_icon=0x7f020345;
		public static final int default_room_icon=0x7f020346;
		public static final int delete=0x7f020347;
		public static final int delete_bar=0x7f020348;
		public static final int delete_bar_down=0x7f020349;
		public static final int delete_blank=0x7f02034a;
		public static final int delete_box_icon=0x7f02034b;
		public static final int delete_icon=0x7f02034c;
		public static final int delete_mouseon=0x7f02034d;
		public static final int delete_up=0x7f02034e;
		public static final int descriptionbg=0x7f02034f;
		public static final int dev_485_control_btn_bg=0x7f020350;
		public static final int dev_daikin_grade_pannel=0x7f020351;
		public static final int dev_daikin_model_item_up=0x7f020352;
		public static final int dev_daikin_pannel=0x7f020353;
		public static final int dev_daikin_pannel_gray=0x7f020354;
		public static final int dev_em_dev_icon=0x7f020355;
		public static final int dev_emdev_btn_bg_down=0x7f020356;
		public static final int dev_emdev_btn_bg_up=0x7f020357;
		public static final int dev_floor_het_off=0x7f020358;
		public static final int dev_floor_het_on=0x7f020359;
		public static final int dev_liquid_level=0x7f02035a;
		public static final int dev_mng_485_down=0x7f02035b;
		public static final int dev_mng_485_up=0x7f02035c;
		public static final int dev_mng_831_close=0x7f02035d;
		public static final int dev_mng_831_open=0x7f02035e;
		public static final int dev_mng_change_bg=0x7f02035f;
		public static final int dev_mng_change_down=0x7f020360;
		public static final int dev_mng_change_up=0x7f020361;
		public static final int dev_mng_color_dimmer_switch=0x7f020362;
		public static final int dev_mng_color_dimminal_light=0x7f020363;
		public static final int dev_mng_combined_interface=0x7f020364;
		public static final int dev_mng_device_icon_background=0x7f020365;
		public static final int dev_mng_device_icon_bg=0x7f020366;
		public static final int dev_mng_device_icon_loading=0x7f020367;
		public static final int dev_mng_dimmerswitch=0x7f020368;
		public static final int dev_mng_door_lock_controller=0x7f020369;
		public static final int dev_mng_doorbell_bg=0x7f02036a;
		public static final int dev_mng_doorbell_down=0x7f02036b;
		public static final int dev_mng_doorbell_up=0x7f02036c;
		public static final int dev_mng_doorlock_delete_bg=0x7f02036d;
		public static final int dev_mng_doorlock_onen=0x7f02036e;
		public static final int dev_mng_doorlock_open=0x7f02036f;
		public static final int dev_mng_doorlock_setting_bg=0x7f020370;
		public static final int dev_mng_doorlock_setting_down=0x7f020371;
		public static final int dev_mng_doorlock_setting_up=0x7f020372;
		public static final int dev_mng_doorlock_tab1_down=0x7f020373;
		public static final int dev_mng_doorlock_tab1_up=0x7f020374;
		public static final int dev_mng_doorlock_tab2_down=0x7f020375;
		public static final int dev_mng_doorlock_tab2_up=0x7f020376;
		public static final int dev_mng_doorlock_user_icon=0x7f020377;
		public static final int dev_mng_drop_down_background=0x7f020378;
		public static final int dev_mng_history_listview_background=0x7f020379;
		public static final int dev_mng_level_control_switch=0x7f02037a;
		public static final int dev_mng_light_sensor=0x7f02037b;
		public static final int dev_mng_lock_bg=0x7f02037c;
		public static final int dev_mng_lock_down=0x7f02037d;
		public static final int dev_mng_lock_up=0x7f02037e;
		public static final int dev_mng_off_bg=0x7f02037f;
		public static final int dev_mng_off_down=0x7f020380;
		public static final int dev_mng_off_up=0x7f020381;
		public static final int dev_mng_offlight=0x7f020382;
		public static final int dev_mng_on_bg=0x7f020383;
		public static final int dev_mng_on_down=0x7f020384;
		public static final int dev_mng_on_up=0x7f020385;
		public static final int dev_mng_onlight=0x7f020386;
		public static final int dev_mng_onoff_bg=0x7f020387;
		public static final int dev_mng_onoff_down=0x7f020388;
		public static final int dev_mng_onoff_icon=0x7f020389;
		public static final int dev_mng_onofflight_switch=0x7f02038a;
		public static final int dev_mng_onoffswitch=0x7f02038b;
		public static final int dev_mng_psw_bg=0x7f02038c;
		public static final int dev_mng_psw_down=0x7f02038d;
		public static final int dev_mng_psw_up=0x7f02038e;
		public static final int dev_mng_range_extender=0x7f02038f;
		public static final int dev_mng_record=0x7f020390;
		public static final int dev_mng_remote_control=0x7f020391;
		public static final int dev_mng_scene_slector=0x7f020392;
		public static final int dev_mng_thermostat_off=0x7f020393;
		public static final int dev_mng_thermostat_on=0x7f020394;
		public static final int dev_mng_ulock_up=0x7f020395;
		public static final int dev_mng_unlock_bg=0x7f020396;
		public static final int dev_mng_unlock_down=0x7f020397;
		public static final int dev_mng_water_icon=0x7f020398;
		public static final int dev_mng_z962_scene=0x7f020399;
		public static final int dev_mng_z962_scene_onoff=0x7f02039a;
		public static final int dev_mng_zb05a_always_on_down=0x7f02039b;
		public static final int dev_mng_zb05a_always_on_no_bg=0x7f02039c;
		public static final int dev_mng_zb05a_always_on_up=0x7f02039d;
		public static final int dev_mng_zb05a_always_on_yes_bg=0x7f02039e;
		public static final int dev_mng_zb05a_local=0x7f02039f;
		public static final int dev_mng_zb05a_remote=0x7f0203a0;
		public static final int dev_mng_zl01g_circle=0x7f0203a1;
		public static final int dev_operate_consumption_awareness_device=0x7f0203a2;
		public static final int dev_operate_doorlock_pw_icon=0x7f0203a3;
		public static final int dev_operate_zb05a_always_on_down=0x7f0203a4;
		public static final int dev_operate_zb05a_always_on_no_bg=0x7f0203a5;
		public static final int dev_operate_zb05a_always_on_up=0x7f0203a6;
		public static final int dev_operate_zb05a_always_on_yes_bg=0x7f0203a7;
		public static final int device=0x7f0203a8;
		public static final int device_bg=0x7f0203a9;
		public static final int device_bg_down=0x7f0203aa;
		public static final int device_delete=0x7f0203ab;
		public static final int device_delete_bg=0x7f0203ac;
		public static final int device_down=0x7f0203ad;
		public static final int device_icon=0x7f0203ae;
		public static final int device_list_icon=0x7f0203af;
		public static final int device_selected_bg=0x7f0203b0;
		public static final int device_still_using_alarm_gray=0x7f0203b1;
		public static final int device_still_using_alarm_white=0x7f0203b2;
		public static final int device_unselected_bg=0x7f0203b3;
		public static final int devider=0x7f0203b4;
		public static final int dia_bg_blue=0x7f0203b5;
		public static final int dia_bg_down=0x7f0203b6;
		public static final int dia_bg_middle=0x7f0203b7;
		public static final int dia_bg_up=0x7f0203b8;
		public static final int dia_bg_white=0x7f0203b9;
		public static final int dia_btn_bg=0x7f0203ba;
		public static final int dia_btn_check=0x7f0203bb;
		public static final int dial=0x7f0203bc;
		public static final int dial_bg=0x7f0203bd;
		public static final int dial_down=0x7f0203be;
		public static final int dialog_background=0x7f0203bf;
		public static final int dialog_btn_bg=0x7f0203c0;
		public static final int dialog_btn_check_buttonless_off=0x7f0203c1;
		public static final int dialog_btn_check_buttonless_on=0x7f0203c2;
		public static final int dialog_btn_check_label_background=0x7f0203c3;
		public static final int dialog_btn_check_off=0x7f0203c4;
		public static final int dialog_btn_check_off_disable=0x7f0203c5;
		public static final int dialog_btn_check_off_disable_focused=0x7f0203c6;
		public static final int dialog_btn_check_off_pressed=0x7f0203c7;
		public static final int dialog_btn_check_off_selected=0x7f0203c8;
		public static final int dialog_btn_check_on=0x7f0203c9;
		public static final int dialog_btn_check_on_disable=0x7f0203ca;
		public static final int dialog_btn_check_on_disable_focused=0x7f0203cb;
		public static final int dialog_btn_check_on_pressed=0x7f0203cc;
		public static final int dialog_btn_check_on_selected=0x7f0203cd;
		public static final int dialog_cancel_bg=0x7f0203ce;
		public static final int dialog_cancel_down=0x7f0203cf;
		public static final int dialog_cancel_icon=0x7f0203d0;
		public static final int dialog_popup_bottom=0x7f0203d1;
		public static final int dialog_popup_center=0x7f0203d2;
		public static final int dialog_popup_full=0x7f0203d3;
		public static final int dialog_popup_top=0x7f0203d4;
		public static final int dialog_pw_window=0x7f0203d5;
		public static final int dialog_sure_bg=0x7f0203d6;
		public static final int dialog_sure_down=0x7f0203d7;
		public static final int dialog_sure_down_update=0x7f0203d8;
		public static final int dialog_sure_icon=0x7f0203d9;
		public static final int dialog_sure_red_selector=0x7f0203da;
		public static final int dialog_sure_update_bg=0x7f0203db;
		public static final int dimmablelight_level_icon_bg=0x7f0203dc;
		public static final int dimmablight_level0=0x7f0203dd;
		public static final int dimmablight_level1=0x7f0203de;
		public static final int dimmablight_level2=0x7f0203df;
		public static final int dimmablight_level3=0x7f0203e0;
		public static final int dimmablight_level4=0x7f0203e1;
		public static final int dimmablight_level5=0x7f0203e2;
		public static final int dimmablight_level6=0x7f0203e3;
		public static final int dimmablight_level7=0x7f0203e4;
		public static final int dimmablight_level8=0x7f0203e5;
		public static final int dimmen_btn_bg=0x7f0203e6;
		public static final int dimmiallight_off_bg=0x7f0203e7;
		public static final int dimmiallight_off_down=0x7f0203e8;
		public static final int dimmiallight_off_up=0x7f0203e9;
		public static final int dimmiallight_on_bg=0x7f0203ea;
		public static final int dimmiallight_on_down=0x7f0203eb;
		public static final int dimmiallight_on_up=0x7f0203ec;
		public static final int diningallloff=0x7f0203ed;
		public static final int diningalllon=0x7f0203ee;
		public static final int diningallsoff=0x7f0203ef;
		public static final int diningallson=0x7f0203f0;
		public static final int diningaway=0x7f0203f1;
		public static final int diningnormal=0x7f0203f2;
		public static final int diningnormal2=0x7f0203f3;
		public static final int diningromantic=0x7f0203f4;
		public static final int diningtreat=0x7f0203f5;
		public static final int disarm=0x7f0203f6;
		public static final int disarm_all=0x7f0203f7;
		public static final int disarm_day=0x7f0203f8;
		public static final int disarm_night=0x7f0203f9;
		public static final int display_level=0x7f0203fa;
		public static final int disringall=0x7f0203fb;
		public static final int divider_icon=0x7f0203fc;
		public static final int divider_line=0x7f0203fd;
		public static final int do_mode_circle=0x7f0203fe;
		public static final int door_forced_open_gray=0x7f0203ff;
		public static final int door_forced_open_white=0x7f020400;
		public static final int door_lock_delete_icon=0x7f020401;
		public static final int door_lock_delete_icon_down=0x7f020402;
		public static final int door_lock_delete_icon_up=0x7f020403;
		public static final int door_lock_prized_gray=0x7f020404;
		public static final int door_lock_prized_white=0x7f020405;
		public static final int door_sense_open_gray=0x7f020406;
		public static final int door_sense_open_white=0x7f020407;
		public static final int door_trouble_gray=0x7f020408;
		public static final int door_trouble_white=0x7f020409;
		public static final int doorbell_warning_gray=0x7f02040a;
		public static final int doorbell_warning_white=0x7f02040b;
		public static final int doorlock_log_down=0x7f02040c;
		public static final int doorlock_log_lock=0x7f02040d;
		public static final int doorlock_log_unlock=0x7f02040e;
		public static final int doorlock_log_up=0x7f02040f;
		public static final int doorlock_not_setpassword_background=0x7f020410;
		public static final int doorlock_set_password_check=0x7f020411;
		public static final int doorlock_set_password_check_bg=0x7f020412;
		public static final int doorlock_set_password_check_down=0x7f020413;
		public static final int doorlock_set_password_check_up=0x7f020414;
		public static final int doorlock_set_password_uncheck=0x7f020415;
		public static final int doorlock_set_password_uncheck_bg=0x7f020416;
		public static final int doorlock_set_password_uncheck_down=0x7f020417;
		public static final int doorlock_set_password_uncheck_up=0x7f020418;
		public static final int doorlock_setpassword_background=0x7f020419;
		public static final int doorlock_unbind_bg=0x7f02041a;
		public static final int doorlock_unbind_bg_down=0x7f02041b;
		public static final int doorlock_unbind_bg_up=0x7f02041c;
		public static final int doorlock_user_icon=0x7f02041d;
		public static final int doorlock_user_icon_down=0x7f02041e;
		public static final int doorlock_zb07_icon=0x7f02041f;
		public static final int doorsensor_unarm_gray=0x7f020420;
		public static final int doorsensor_unarm_white=0x7f020421;
		public static final int doorsensor_unuse_close=0x7f020422;
		public static final int doorsensor_unuse_open=0x7f020423;
		public static final int doorsensor_use_close=0x7f020424;
		public static final int doorsensor_use_open=0x7f020425;
		public static final int down_normal=0x7f020426;
		public static final int downarraw=0x7f020427;
		public static final int drop_devider=0x7f020428;
		public static final int drop_down_background=0x7f020429;
		public static final int e_circle=0x7f02042a;
		public static final int economy_energy_icon=0x7f02042b;
		public static final int edit_pan=0x7f02042c;
		public static final int edittext_back=0x7f02042d;
		public static final int edittext_bottonline=0x7f02042e;
		public static final int eight_normal=0x7f02042f;
		public static final int em_dev_cmd_item_bg=0x7f020430;
		public static final int em_dev_down_model_bg=0x7f020431;
		public static final int em_dev_easy_bg=0x7f020432;
		public static final int em_dev_easy_cancel_bg=0x7f020433;
		public static final int em_dev_easy_ok_bg=0x7f020434;
		public static final int em_dev_model_ok_bg=0x7f020435;
		public static final int em_dev_no_select=0x7f020436;
		public static final int em_dev_refresh=0x7f020437;
		public static final int em_dev_select=0x7f020438;
		public static final int emdev_ab_bg=0x7f020439;
		public static final int emdev_ab_down=0x7f02043a;
		public static final int emdev_ad_bg=0x7f02043b;
		public static final int emdev_ad_down=0x7f02043c;
		public static final int emdev_ad_up=0x7f02043d;
		public static final int emdev_air_air_distribution=0x7f02043e;
		public static final int emdev_air_con_off=0x7f02043f;
		public static final int emdev_air_con_on=0x7f020440;
		public static final int emdev_aircon_auto=0x7f020441;
		public static final int emdev_aircon_cooling=0x7f020442;
		public static final int emdev_aircon_dehumidification=0x7f020443;
		public static final int emdev_aircon_fixed=0x7f020444;
		public static final int emdev_aircon_heating=0x7f020445;
		public static final int emdev_aircon_level1=0x7f020446;
		public static final int emdev_aircon_level2=0x7f020447;
		public static final int emdev_aircon_level3=0x7f020448;
		public static final int emdev_aircon_level4=0x7f020449;
		public static final int emdev_aircon_level5=0x7f02044a;
		public static final int emdev_aircon_sway=0x7f02044b;
		public static final int emdev_aircon_tem_off_bg=0x7f02044c;
		public static final int emdev_aircon_tem_on_bg=0x7f02044d;
		public static final int emdev_am_bg=0x7f02044e;
		public static final int emdev_am_down=0x7f02044f;
		public static final int emdev_am_up=0x7f020450;
		public static final int emdev_audio_bg=0x7f020451;
		public static final int emdev_audio_down=0x7f020452;
		public static final int emdev_auto_bg=0x7f020453;
		public static final int emdev_aux_bg=0x7f020454;
		public static final int emdev_aux_down=0x7f020455;
		public static final int emdev_aux_up=0x7f020456;
		public static final int emdev_back_bg=0x7f020457;
		public static final int emdev_back_down=0x7f020458;
		public static final int emdev_band_bg=0x7f020459;
		public static final int emdev_band_down=0x7f02045a;
		public static final int emdev_band_up=0x7f02045b;
		public static final int emdev_before_bg=0x7f02045c;
		public static final int emdev_brightness_bg=0x7f02045d;
		public static final int emdev_cap_bg=0x7f02045e;
		public static final int emdev_cap_down=0x7f02045f;
		public static final int emdev_cbl_bg=0x7f020460;
		public static final int emdev_cbl_down=0x7f020461;
		public static final int emdev_cbl_up=0x7f020462;
		public static final int emdev_computer_bg=0x7f020463;
		public static final int emdev_dat_bg=0x7f020464;
		public static final int emdev_dat_down=0x7f020465;
		public static final int emdev_dat_up=0x7f020466;
		public static final int emdev_defore_down=0x7f020467;
		public static final int emdev_dim_bg=0x7f020468;
		public static final int emdev_dim_down=0x7f020469;
		public static final int emdev_dim_up=0x7f02046a;
		public static final int emdev_eight_bg=0x7f02046b;
		public static final int emdev_eight_down=0x7f02046c;
		public static final int emdev_five_bg=0x7f02046d;
		public static final int emdev_five_down=0x7f02046e;
		public static final int emdev_fixed_down=0x7f02046f;
		public static final int emdev_fixed_up=0x7f020470;
		public static final int emdev_four_bg=0x7f020471;
		public static final int emdev_four_down=0x7f020472;
		public static final int emdev_language_bg=0x7f020473;
		public static final int emdev_language_down=0x7f020474;
		public static final int emdev_later_bg=0x7f020475;
		public static final int emdev_later_down=0x7f020476;
		public static final int emdev_menu_bg=0x7f020477;
		public static final int emdev_menu_down=0x7f020478;
		public static final int emdev_mode_bg=0x7f020479;
		public static final int emdev_mode_down=0x7f02047a;
		public static final int emdev_mode_up=0x7f02047b;
		public static final int emdev_mute_bg=0x7f02047c;
		public static final int emdev_mute_down=0x7f02047d;
		public static final int emdev_nine_bg=0x7f02047e;
		public static final int emdev_nine_down=0x7f02047f;
		public static final int emdev_num_bg=0x7f020480;
		public static final int emdev_num_down=0x7f020481;
		public static final int emdev_one_bg=0x7f020482;
		public static final int emdev_one_down=0x7f020483;
		public static final int emdev_panel_bg=0x7f020484;
		public static final int emdev_panel_down=0x7f020485;
		public static final int emdev_panel_up=0x7f020486;
		public static final int emdev_pause_bg=0x7f020487;
		public static final int emdev_pause_down=0x7f020488;
		public static final int emdev_pic_bg=0x7f020489;
		public static final int emdev_pic_down=0x7f02048a;
		public static final int emdev_play_bg=0x7f02048b;
		public static final int emdev_play_down=0x7f02048c;
		public static final int emdev_power_bg=0x7f02048d;
		public static final int emdev_pull_bg=0x7f02048e;
		public static final int emdev_pull_down=0x7f02048f;
		public static final int emdev_repeat_bg=0x7f020490;
		public static final int emdev_repeat_down=0x7f020491;
		public static final int emdev_seven_bg=0x7f020492;
		public static final int emdev_seven_down=0x7f020493;
		public static final int emdev_six_bg=0x7f020494;
		public static final int emdev_six_down=0x7f020495;
		public static final int emdev_source_bg=0x7f020496;
		public static final int emdev_stb_bg=0x7f020497;
		public static final int emdev_stb_down=0x7f020498;
		public static final int emdev_stb_up=0x7f020499;
		public static final int emdev_sway_down=0x7f02049a;
		public static final int emdev_sway_up=0x7f02049b;
		public static final int emdev_tem_add=0x7f02049c;
		public static final int emdev_tem_plus=0x7f02049d;
		public static final int emdev_three_bg=0x7f02049e;
		public static final int emdev_three_down=0x7f02049f;
		public static final int emdev_thx_bg=0x7f0204a0;
		public static final int emdev_thx_down=0x7f0204a1;
		public static final int emdev_thx_up=0x7f0204a2;
		public static final int emdev_tone_bg=0x7f0204a3;
		public static final int emdev_tone_down=0x7f0204a4;
		public static final int emdev_tone_up=0x7f0204a5;
		public static final int emdev_tv_bg=0x7f0204a6;
		public static final int emdev_tv_down=0x7f0204a7;
		public static final int emdev_tv_up=0x7f0204a8;
		public static final int emdev_two_bg=0x7f0204a9;
		public static final int emdev_two_down=0x7f0204aa;
		public static final int emdev_vcrl_bg=0x7f0204ab;
		public static final int emdev_vcrl_down=0x7f0204ac;
		public static final int emdev_vcrl_up=0x7f0204ad;
		public static final int emdev_video_bg=0x7f0204ae;
		public static final int emdev_zero_bg=0x7f0204af;
		public static final int emdev_zero_down=0x7f0204b0;
		public static final int emergency=0x7f0204b1;
		public static final int emergency_device_off=0x7f0204b2;
		public static final int emergency_gray=0x7f0204b3;
		public static final int emergency_white=0x7f0204b4;
		public static final int emotionstore_progresscancelbtn=0x7f0204b5;
		public static final int energy_arm=0x7f0204b6;
		public static final int energy_btn_bg=0x7f0204b7;
		public static final int energy_button=0x7f0204b8;
		public static final int energy_button_down=0x7f0204b9;
		public static final int energy_button_icon=0x7f0204ba;
		public static final int energy_currentbg=0x7f0204bb;
		public static final int energy_currentdownbg=0x7f0204bc;
		public static final int energy_delete=0x7f0204bd;
		public static final int energy_delete_down=0x7f0204be;
		public static final int energy_delete_icon=0x7f0204bf;
		public static final int energy_device_background=0x7f0204c0;
		public static final int energy_divide_line_bg=0x7f0204c1;
		public static final int energy_icon=0x7f0204c2;
		public static final int energy_show_price_bg=0x7f0204c3;
		public static final int energy_white_add=0x7f0204c4;
		public static final int energy_white_add_down=0x7f0204c5;
		public static final int energy_white_bg=0x7f0204c6;
		public static final int entry=0x7f0204c7;
		public static final int entry_bg=0x7f0204c8;
		public static final int entry_down=0x7f0204c9;
		public static final int ep_control_panic_button=0x7f0204ca;
		public static final int exit_system_bg=0x7f0204cb;
		public static final int exit_system_bg_bottom=0x7f0204cc;
		public static final int exit_system_bg_top=0x7f0204cd;
		public static final int exit_system_bg_top1=0x7f0204ce;
		public static final int exit_system_bottom_down=0x7f0204cf;
		public static final int exit_system_bottom_icon=0x7f0204d0;
		public static final int exit_system_icon=0x7f0204d1;
		public static final int exit_system_top_down=0x7f0204d2;
		public static final int exit_system_top_icon=0x7f0204d3;
		public static final int exit_user_icon=0x7f0204d4;
		public static final int f_circle=0x7f0204d5;
		public static final int facebook=0x7f0204d6;
		public static final int facebook_bg=0x7f0204d7;
		public static final int facebook_down=0x7f0204d8;
		public static final int family_abst=0x7f0204d9;
		public static final int family_abst_back_bg=0x7f0204da;
		public static final int family_abst_back_down=0x7f0204db;
		public static final int family_abst_back_icon=0x7f0204dc;
		public static final int family_abst_center_bg=0x7f0204dd;
		public static final int family_abst_comfor=0x7f0204de;
		public static final int family_abst_eng=0x7f0204df;
		public static final int family_abst_ipcam_default=0x7f0204e0;
		public static final int family_abst_not_eng=0x7f0204e1;
		public static final int family_abst_safe=0x7f0204e2;
		public static final int family_abst_share=0x7f0204e3;
		public static final int family_abst_share_bg=0x7f0204e4;
		public static final int family_abst_share_down=0x7f0204e5;
		public static final int family_abst_uncomf=0x7f0204e6;
		public static final int family_abst_unsafe=0x7f0204e7;
		public static final int family_divider=0x7f0204e8;
		public static final int family_divider1=0x7f0204e9;
		public static final int farm_alarm_tip=0x7f0204ea;
		public static final int fire_gray=0x7f0204eb;
		public static final int fires_ensor_off=0x7f0204ec;
		public static final int fires_ensor_on=0x7f0204ed;
		public static final int five_normal=0x7f0204ee;
		public static final int forget_psw=0x7f0204ef;
		public static final int forget_psw_down=0x7f0204f0;
		public static final int forget_psw_icon=0x7f0204f1;
		public static final int four_normal=0x7f0204f2;
		public static final int gas_sensor_off=0x7f0204f3;
		public static final int gas_sensor_on=0x7f0204f4;
		public static final int getting_down=0x7f0204f5;
		public static final int gray_bg=0x7f0204f6;
		public static final int gray_point=0x7f0204f7;
		public static final int green=0x7f020b56;
		public static final int grid_four_bg=0x7f0204f8;
		public static final int grid_one_bg=0x7f0204f9;
		public static final int grid_third_bg=0x7f0204fa;
		public static final int grid_two_bg=0x7f0204fb;
		public static final int guard_bottom_1=0x7f0204fc;
		public static final int guard_bottom_2=0x7f0204fd;
		public static final int guard_bottom_3=0x7f0204fe;
		public static final int guard_bottom_4=0x7f0204ff;
		public static final int guard_bottom_default=0x7f020500;
		public static final int guide_bg=0x7f020501;
		public static final int guide_click_bg=0x7f020502;
		public static final int guide_empty_circle=0x7f020503;
		public static final int guide_gray_point=0x7f020504;
		public static final int guide_http_bg=0x7f020505;
		public static final int guide_input=0x7f020506;
		public static final int guide_input2=0x7f020507;
		public static final int guide_ip_bg=0x7f020508;
		public static final int guide_solid_circle=0x7f020509;
		public static final int guide_xiala_bg=0x7f02050a;
		public static final int guide_xiala_divide_bg=0x7f02050b;
		public static final int guild_btn_color=0x7f02050c;
		public static final int guild_text_color_green=0x7f020b5e;
		public static final int guild_text_color_white=0x7f020b5d;
		public static final int head_arm=0x7f02050d;
		public static final int head_arm_down=0x7f02050e;
		public static final int head_disarm=0x7f02050f;
		public static final int head_disarm_down=0x7f020510;
		public static final int head_share_down=0x7f020511;
		public static final int head_share_up=0x7f020512;
		public static final int head_timer_down=0x7f020513;
		public static final int head_timer_icon=0x7f020514;
		public static final int head_timer_up=0x7f020515;
		public static final int hide_presetpoint=0x7f020516;
		public static final int history_data_bg=0x7f020517;
		public static final int history_data_bg_down=0x7f020518;
		public static final int history_data_icon=0x7f020519;
		public static final int home_del=0x7f02051a;
		public static final int home_dialog=0x7f02051b;
		public static final int home_elec=0x7f02051c;
		public static final int home_icon=0x7f02051d;
		public static final int home_more=0x7f02051e;
		public static final int home_move=0x7f02051f;
		public static final int home_register_add_icon=0x7f020520;
		public static final int home_register_btn=0x7f020521;
		public static final int home_register_btn_down=0x7f020522;
		public static final int home_register_btn_icon=0x7f020523;
		public static final int home_register_child_bg=0x7f020524;
		public static final int home_register_child_bg2=0x7f020525;
		public static final int home_register_delete_down=0x7f020526;
		public static final int home_register_down=0x7f020527;
		public static final int home_register_group_bg=0x7f020528;
		public static final int home_register_input=0x7f020529;
		public static final int home_register_input_line=0x7f02052a;
		public static final int home_register_item_bg=0x7f02052b;
		public static final int home_register_line=0x7f02052c;
		public static final int home_register_point=0x7f02052d;
		public static final int home_register_set_delete=0x7f02052e;
		public static final int home_register_up=0x7f02052f;
		public static final int home_use=0x7f020530;
		public static final int hour_minute_line=0x7f020531;
		public static final int hour_minute_ok=0x7f020532;
		public static final int hour_minute_ok_bg=0x7f020533;
		public static final int hour_minute_ok_down=0x7f020534;
		public static final int house_icon=0x7f020535;
		public static final int ht_control_add_icon=0x7f020536;
		public static final int ias_cie_setting_about=0x7f020537;
		public static final int ias_cie_setting_about_bg=0x7f020538;
		public static final int ias_cie_setting_about_down=0x7f020539;
		public static final int ias_cie_setting_about_down_new=0x7f02053a;
		public static final int ias_cie_setting_about_new=0x7f02053b;
		public static final int ias_cie_setting_alarm_history_divider=0x7f02053c;
		public static final int ias_cie_setting_alarm_history_item_background=0x7f02053d;
		public static final int ias_cie_setting_area_arm_1=0x7f02053e;
		public static final int ias_cie_setting_area_arm_1_down=0x7f02053f;
		public static final int ias_cie_setting_area_arm_2=0x7f020540;
		public static final int ias_cie_setting_area_arm_2_down=0x7f020541;
		public static final int ias_cie_setting_arm=0x7f020542;
		public static final int ias_cie_setting_arm_bg=0x7f020543;
		public static final int ias_cie_setting_arm_day=0x7f020544;
		public static final int ias_cie_setting_arm_day_bg=0x7f020545;
		public static final int ias_cie_setting_arm_day_down=0x7f020546;
		public static final int ias_cie_setting_arm_day_set=0x7f020547;
		public static final int ias_cie_setting_arm_down=0x7f020548;
		public static final int ias_cie_setting_arm_night=0x7f020549;
		public static final int ias_cie_setting_arm_night_bg=0x7f02054a;
		public static final int ias_cie_setting_arm_night_down=0x7f02054b;
		public static final int ias_cie_setting_arm_night_set=0x7f02054c;
		public static final int ias_cie_setting_back=0x7f02054d;
		public static final int ias_cie_setting_back_bg=0x7f02054e;
		public static final int ias_cie_setting_back_down=0x7f02054f;
		public static final int ias_cie_setting_burglar=0x7f020550;
		public static final int ias_cie_setting_burglar_bg=0x7f020551;
		public static final int ias_cie_setting_burglar_down=0x7f020552;
		public static final int ias_cie_setting_check=0x7f020553;
		public static final int ias_cie_setting_disarm=0x7f020554;
		public static final int ias_cie_setting_disarm_down=0x7f020555;
		public static final int ias_cie_setting_emergency=0x7f020556;
		public static final int ias_cie_setting_emergency_bg=0x7f020557;
		public static final int ias_cie_setting_emergency_down=0x7f020558;
		public static final int ias_cie_setting_fire=0x7f020559;
		public static final int ias_cie_setting_fire_bg=0x7f02055a;
		public static final int ias_cie_setting_fire_down=0x7f02055b;
		public static final int ias_cie_setting_input_line=0x7f02055c;
		public static final int ias_cie_setting_not_check=0x7f02055d;
		public static final int ias_cie_setting_register=0x7f02055e;
		public static final int ias_cie_setting_register_down=0x7f02055f;
		public static final int ias_cie_setting_save=0x7f020560;
		public static final int ias_cie_setting_save_bg=0x7f020561;
		public static final int ias_cie_setting_save_down=0x7f020562;
		public static final int ias_cie_setting_tab_setting_down_new=0x7f020563;
		public static final int ias_cie_setting_tab_setting_new=0x7f020564;
		public static final int ias_cie_setting_tab_status_bg=0x7f020565;
		public static final int ias_cie_setting_tab_status_down=0x7f020566;
		public static final int ias_cie_setting_tab_status_up=0x7f020567;
		public static final int ias_cie_setting_title_background=0x7f020568;
		public static final int ias_cie_setting_top_backgorund=0x7f020569;
		public static final int ias_cie_status_area_arm_1=0x7f02056a;
		public static final int ias_cie_status_area_arm_2=0x7f02056b;
		public static final int ias_cie_status_area_arm_day=0x7f02056c;
		public static final int ias_cie_status_area_arm_night=0x7f02056d;
		public static final int ias_doorbell_on=0x7f02056e;
		public static final int ias_warn_sound=0x7f02056f;
		public static final int ic_launcher=0x7f020570;
		public static final int ic_launcher_notify_small=0x7f020571;
		public static final int icon_d0002_s_off=0x7f020572;
		public static final int icon_d0002_s_on=0x7f020573;
		public static final int icon_d0100_s_off=0x7f020574;
		public static final int icon_d0100_s_on=0x7f020575;
		public static final int icon_demo_talk_cancel=0x7f020576;
		public static final int icon_demo_voice=0x7f020577;
		public static final int icon_hori=0x7f020578;
		public static final int icon_ptz=0x7f020579;
		public static final int icon_top_off=0x7f02057a;
		public static final int icon_top_on=0x7f02057b;
		public static final int icon_za10_off=0x7f02057c;
		public static final int icon_za10_on=0x7f02057d;
		public static final int identify_background=0x7f02057e;
		public static final int identify_triangle=0x7f02057f;
		public static final int ill_progress_bg=0x7f020580;
		public static final int img_cancel=0x7f020581;
		public static final int info=0x7f020582;
		public static final int info1=0x7f020583;
		public static final int info2=0x7f020584;
		public static final int info_bg=0x7f020585;
		public static final int info_bg1=0x7f020586;
		public static final int info_bg2=0x7f020587;
		public static final int info_down=0x7f020588;
		public static final int info_down1=0x7f020589;
		public static final int info_down2=0x7f02058a;
		public static final int init_success=0x7f02058b;
		public static final int inner_circle_bg=0x7f02058c;
		public static final int input_box=0x7f02058d;
		public static final int input_box_icon=0x7f02058e;
		public static final int input_box_onclick=0x7f02058f;
		public static final int input_line=0x7f020590;
		public static final int input_number_box=0x7f020591;
		public static final int insure_bg=0x7f020592;
		public static final int insure_down=0x7f020593;
		public static final int insure_up=0x7f020594;
		public static final int ip_point_bg=0x7f020595;
		public static final int ip_view_circle=0x7f020596;
		public static final int ipcam_default=0x7f020597;
		public static final int ir_0=0x7f020598;
		public static final int ir_0_down=0x7f020599;
		public static final int ir_0_notlearned=0x7f02059a;
		public static final int ir_0_notlearned_down=0x7f02059b;
		public static final int ir_1=0x7f02059c;
		public static final int ir_1_down=0x7f02059d;
		public static final int ir_1_notlearned=0x7f02059e;
		public static final int ir_1_notlearned_down=0x7f02059f;
		public static final int ir_2=0x7f0205a0;
		public static final int ir_2_down=0x7f0205a1;
		public static final int ir_2_notlearned=0x7f0205a2;
		public static final int ir_2_notlearned_down=0x7f0205a3;
		public static final int ir_3=0x7f0205a4;
		public static final int ir_3_down=0x7f0205a5;
		public static final int ir_3_notlearned=0x7f0205a6;
		public static final int ir_3_notlearned_down=0x7f0205a7;
		public static final int ir_4=0x7f0205a8;
		public static final int ir_4_down=0x7f0205a9;
		public static final int ir_4_notlearned=0x7f0205aa;
		public static final int ir_4_notlearned_down=0x7f0205ab;
		public static final int ir_5=0x7f0205ac;
		public static final int ir_5_down=0x7f0205ad;
		public static final int ir_5_notlearned=0x7f0205ae;
		public static final int ir_5_notlearned_down=0x7f0205af;
		public static final int ir_6=0x7f0205b0;
		public static final int ir_6_down=0x7f0205b1;
		public static final int ir_6_notlearned=0x7f0205b2;
		public static final int ir_6_notlearned_down=0x7f0205b3;
		public static final int ir_7=0x7f0205b4;
		public static final int ir_7_down=0x7f0205b5;
		public static final int ir_7_notlearned=0x7f0205b6;
		public static final int ir_7_notlearned_down=0x7f0205b7;
		public static final int ir_8=0x7f0205b8;
		public static final int ir_8_down=0x7f0205b9;
		public static final int ir_8_notlearned=0x7f0205ba;
		public static final int ir_8_notlearned_down=0x7f0205bb;
		public static final int ir_9=0x7f0205bc;
		public static final int ir_9_down=0x7f0205bd;
		public static final int ir_9_notlearned=0x7f0205be;
		public static final int ir_9_notlearned_down=0x7f0205bf;
		public static final int ir_ac=0x7f0205c0;
		public static final int ir_ac_bg=0x7f0205c1;
		public static final int ir_back=0x7f0205c2;
		public static final int ir_back_down=0x7f0205c3;
		public static final int ir_back_notlearned=0x7f0205c4;
		public static final int ir_back_notlearned_down=0x7f0205c5;
		public static final int ir_background=0x7f0205c6;
		public static final int ir_bg=0x7f0205c7;
		public static final int ir_box=0x7f0205c8;
		public static final int ir_circle=0x7f0205c9;
		public static final int ir_circle_down=0x7f0205ca;
		public static final int ir_cloud=0x7f0205cb;
		public static final int ir_controlpannel=0x7f0205cc;
		public static final int ir_controlpannel_down_down=0x7f0205cd;
		public static final int ir_controlpannel_left_down=0x7f0205ce;
		public static final int ir_controlpannel_ok_down=0x7f0205cf;
		public static final int ir_controlpannel_right_down=0x7f0205d0;
		public static final int ir_controlpannel_up_down=0x7f0205d1;
		public static final int ir_custom_check_bg=0x7f0205d2;
		public static final int ir_custom_select=0x7f0205d3;
		public static final int ir_custom_unselect=0x7f0205d4;
		public static final int ir_custom_unselect2=0x7f0205d5;
		public static final int ir_dvd=0x7f0205d6;
		public static final int ir_dvd_adv_cap=0x7f0205d7;
		public static final int ir_dvd_adv_cap_down=0x7f0205d8;
		public static final int ir_dvd_adv_cap_down_notlearned=0x7f0205d9;
		public static final int ir_dvd_adv_cap_notlearned=0x7f0205da;
		public static final int ir_dvd_adv_del=0x7f0205db;
		public static final int ir_dvd_adv_del_down=0x7f0205dc;
		public static final int ir_dvd_adv_del_down_notlearned=0x7f0205dd;
		public static final int ir_dvd_adv_del_notlearned=0x7f0205de;
		public static final int ir_dvd_adv_lr=0x7f0205df;
		public static final int ir_dvd_adv_lr_down=0x7f0205e0;
		public static final int ir_dvd_adv_lr_down_notlearned=0x7f0205e1;
		public static final int ir_dvd_adv_lr_notlearned=0x7f0205e2;
		public static final int ir_dvd_adv_set=0x7f0205e3;
		public static final int ir_dvd_adv_set_down=0x7f0205e4;
		public static final int ir_dvd_adv_set_down_notlearned=0x7f0205e5;
		public static final int ir_dvd_adv_set_notlearned=0x7f0205e6;
		public static final int ir_dvd_adv_std=0x7f0205e7;
		public static final int ir_dvd_adv_std_down=0x7f0205e8;
		public static final int ir_dvd_adv_std_down_notlearned=0x7f0205e9;
		public static final int ir_dvd_adv_std_notlearned=0x7f0205ea;
		public static final int ir_dvd_adv_zoom=0x7f0205eb;
		public static final int ir_dvd_adv_zoom_down=0x7f0205ec;
		public static final int ir_dvd_adv_zoom_down_notlearned=0x7f0205ed;
		public static final int ir_dvd_adv_zoom_notlearned=0x7f0205ee;
		public static final int ir_dvd_backback=0x7f0205ef;
		public static final int ir_dvd_backback_down=0x7f0205f0;
		public static final int ir_dvd_backback_down_notlearned=0x7f0205f1;
		public static final int ir_dvd_backback_notlearned=0x7f0205f2;
		public static final int ir_dvd_cap=0x7f0205f3;
		public static final int ir_dvd_cap_down=0x7f0205f4;
		public static final int ir_dvd_del=0x7f0205f5;
		public static final int ir_dvd_del_down=0x7f0205f6;
		public static final int ir_dvd_down=0x7f0205f7;
		public static final int ir_dvd_down_down=0x7f0205f8;
		public static final int ir_dvd_gogo=0x7f0205f9;
		public static final int ir_dvd_gogo_down=0x7f0205fa;
		public static final int ir_dvd_gogo_down_notlearned=0x7f0205fb;
		public static final int ir_dvd_gogo_notlearned=0x7f0205fc;
		public static final int ir_dvd_language=0x7f0205fd;
		public static final int ir_dvd_language_down=0x7f0205fe;
		public static final int ir_dvd_language_down_notlearned=0x7f0205ff;
		public static final int ir_dvd_language_notlearned=0x7f020600;
		public static final int ir_dvd_left=0x7f020601;
		public static final int ir_dvd_left_down=0x7f020602;
		public static final int ir_dvd_lr=0x7f020603;
		public static final int ir_dvd_lr_down=0x7f020604;
		public static final int ir_dvd_menu=0x7f020605;
		public static final int ir_dvd_menu_down=0x7f020606;
		public static final int ir_dvd_menu_down_down=0x7f020607;
		public static final int ir_dvd_menu_downn_notlearned=0x7f020608;
		public static final int ir_dvd_menu_notlearned=0x7f020609;
		public static final int ir_dvd_mute=0x7f02060a;
		public static final int ir_dvd_mute_down=0x7f02060b;
		public static final int ir_dvd_next=0x7f02060c;
		public static final int ir_dvd_next_down=0x7f02060d;
		public static final int ir_dvd_next_down_notlearned=0x7f02060e;
		public static final int ir_dvd_next_notlearned=0x7f02060f;
		public static final int ir_dvd_ok=0x7f020610;
		public static final int ir_dvd_ok_down=0x7f020611;
		public static final int ir_dvd_out=0x7f020612;
		public static final int ir_dvd_out_down=0x7f020613;
		public static final int ir_dvd_out_down_notlearned=0x7f020614;
		public static final int ir_dvd_out_notlearned=0x7f020615;
		public static final int ir_dvd_pause=0x7f020616;
		public static final int ir_dvd_pause_down=0x7f020617;
		public static final int ir_dvd_pause_down_notlearned=0x7f020618;
		public static final int ir_dvd_pause_notlearned=0x7f020619;
		public static final int ir_dvd_play=0x7f02061a;
		public static final int ir_dvd_play_down=0x7f02061b;
		public static final int ir_dvd_play_down_notlearned=0x7f02061c;
		public static final int ir_dvd_play_notlearned=0x7f02061d;
		public static final int ir_dvd_power=0x7f02061e;
		public static final int ir_dvd_power_down=0x7f02061f;
		public static final int ir_dvd_power_learning=0x7f020620;
		public static final int ir_dvd_power_notlearned=0x7f020621;
		public static final int ir_dvd_power_notlearned_down=0x7f020622;
		public static final int ir_dvd_pre=0x7f020623;
		public static final int ir_dvd_pre_down=0x7f020624;
		public static final int ir_dvd_pre_down_notlearned=0x7f020625;
		public static final int ir_dvd_pre_notlearned=0x7f020626;
		public static final int ir_dvd_repeat=0x7f020627;
		public static final int ir_dvd_repeat_down=0x7f020628;
		public static final int ir_dvd_repeat_down_notlearned=0x7f020629;
		public static final int ir_dvd_repeat_notlearned=0x7f02062a;
		public static final int ir_dvd_right=0x7f02062b;
		public static final int ir_dvd_right_down=0x7f02062c;
		public static final int ir_dvd_set=0x7f02062d;
		public static final int ir_dvd_set_down=0x7f02062e;
		public static final int ir_dvd_set_down_notlearned=0x7f02062f;
		public static final int ir_dvd_set_notlearned=0x7f020630;
		public static final int ir_dvd_slow=0x7f020631;
		public static final int ir_dvd_slow_down=0x7f020632;
		public static final int ir_dvd_slow_down_notlearned=0x7f020633;
		public static final int ir_dvd_slow_notlearned=0x7f020634;
		public static final int ir_dvd_std=0x7f020635;
		public static final int ir_dvd_std_down=0x7f020636;
		public static final int ir_dvd_stop=0x7f020637;
		public static final int ir_dvd_stop_down=0x7f020638;
		public static final int ir_dvd_stop_down_notlearned=0x7f020639;
		public static final int ir_dvd_stop_notlearned=0x7f02063a;
		public static final int ir_dvd_title=0x7f02063b;
		public static final int ir_dvd_title_down=0x7f02063c;
		public static final int ir_dvd_title_down_notlearned=0x7f02063d;
		public static final int ir_dvd_title_notlearned=0x7f02063e;
		public static final int ir_dvd_up=0x7f02063f;
		public static final int ir_dvd_up_down=0x7f020640;
		public static final int ir_dvd_vol_down=0x7f020641;
		public static final int ir_dvd_vol_down_down=0x7f020642;
		public static final int ir_dvd_vol_down_down_notlearned=0x7f020643;
		public static final int ir_dvd_vol_down_notlearned=0x7f020644;
		public static final int ir_dvd_vol_up=0x7f020645;
		public static final int ir_dvd_vol_up_down=0x7f020646;
		public static final int ir_dvd_vol_up_down_notlearned=0x7f020647;
		public static final int ir_dvd_vol_up_notlearned=0x7f020648;
		public static final int ir_dvd_zoom=0x7f020649;
		public static final int ir_dvd_zoom_down=0x7f02064a;
		public static final int ir_dvddown=0x7f02064b;
		public static final int ir_dvddown_down=0x7f02064c;
		public static final int ir_dvddown_down_notlearned=0x7f02064d;
		public static final int ir_dvddown_notlearned=0x7f02064e;
		public static final int ir_dvdleft=0x7f02064f;
		public static final int ir_dvdleft_down=0x7f020650;
		public static final int ir_dvdleft_down_notlearned=0x7f020651;
		public static final int ir_dvdleft_notlearned=0x7f020652;
		public static final int ir_dvdok=0x7f020653;
		public static final int ir_dvdok_down=0x7f020654;
		public static final int ir_dvdok_down_notlearned=0x7f020655;
		public static final int ir_dvdok_notlearned=0x7f020656;
		public static final int ir_dvdright=0x7f020657;
		public static final int ir_dvdright_down=0x7f020658;
		public static final int ir_dvdright_down_notlearned=0x7f020659;
		public static final int ir_dvdright_notlearned=0x7f02065a;
		public static final int ir_dvdup=0x7f02065b;
		public static final int ir_dvdup_down=0x7f02065c;
		public static final int ir_dvdup_down_notlearned=0x7f02065d;
		public static final int ir_dvdup_notlearned=0x7f02065e;
		public static final int ir_icon_0=0x7f02065f;
		public static final int ir_icon_1=0x7f020660;
		public static final int ir_icon_2=0x7f020661;
		public static final int ir_icon_3=0x7f020662;
		public static final int ir_icon_4=0x7f020663;
		public static final int ir_icon_5=0x7f020664;
		public static final int ir_icon_background_down=0x7f020665;
		public static final int ir_icon_background_up=0x7f020666;
		public static final int ir_icon_bg=0x7f020667;
		public static final int ir_jiantou=0x7f020668;
		public static final int ir_learing_bg=0x7f020669;
		public static final int ir_match_bg=0x7f02066a;
		public static final int ir_mdvd_set=0x7f02066b;
		public static final int ir_mdvd_set_down=0x7f02066c;
		public static final int ir_mutil=0x7f02066d;
		public static final int ir_mutil_down=0x7f02066e;
		public static final int ir_mutil_notlearned=0x7f02066f;
		public static final int ir_mutil_notlearned_down=0x7f020670;
		public static final int ir_normal=0x7f020671;
		public static final int ir_phone=0x7f020672;
		public static final int ir_record=0x7f020673;
		public static final int ir_scroll_icon_1=0x7f020674;
		public static final int ir_scroll_icon_2=0x7f020675;
		public static final int ir_scroll_icon_3=0x7f020676;
		public static final int ir_scroll_icon_4=0x7f020677;
		public static final int ir_scroll_icon_5=0x7f020678;
		public static final int ir_scroll_icon_6=0x7f020679;
		public static final int ir_self=0x7f02067a;
		public static final int ir_setting=0x7f02067b;
		public static final int ir_setting_bg=0x7f02067c;
		public static final int ir_setting_down=0x7f02067d;
		public static final int ir_simple_operate_custom_down=0x7f02067e;
		public static final int ir_simple_operate_custom_up=0x7f02067f;
		public static final int ir_simple_operate_only_custom_down=0x7f020680;
		public static final int ir_simple_operate_only_custom_up=0x7f020681;
		public static final int ir_simple_operate_onoff_down=0x7f020682;
		public static final int ir_simple_operate_onoff_up=0x7f020683;
		public static final int ir_simple_operate_page_next_down=0x7f020684;
		public static final int ir_simple_operate_page_next_up=0x7f020685;
		public static final int ir_simple_operate_page_previous_down=0x7f020686;
		public static final int ir_simple_operate_page_previous_up=0x7f020687;
		public static final int ir_simple_operate_pause_down=0x7f020688;
		public static final int ir_simple_operate_pause_up=0x7f020689;
		public static final int ir_simple_operate_pindao_less_down=0x7f02068a;
		public static final int ir_simple_operate_pindao_less_up=0x7f02068b;
		public static final int ir_simple_operate_pindao_more_down=0x7f02068c;
		public static final int ir_simple_operate_pindao_more_up=0x7f02068d;
		public static final int ir_simple_operate_play_down=0x7f02068e;
		public static final int ir_simple_operate_play_up=0x7f02068f;
		public static final int ir_simple_operate_snow=0x7f020690;
		public static final int ir_simple_operate_tem_less_down=0x7f020691;
		public static final int ir_simple_operate_tem_less_up=0x7f020692;
		public static final int ir_simple_operate_tem_more_down=0x7f020693;
		public static final int ir_simple_operate_tem_more_up=0x7f020694;
		public static final int ir_simple_operate_tv_onoff_down=0x7f020695;
		public static final int ir_simple_operate_tv_onoff_up=0x7f020696;
		public static final int ir_simple_operate_volume_less_down=0x7f020697;
		public static final int ir_simple_operate_volume_less_up=0x7f020698;
		public static final int ir_simple_operate_volume_more_down=0x7f020699;
		public static final int ir_simple_operate_volume_more_up=0x7f02069a;
		public static final int ir_simple_operate_zoom_in_down=0x7f02069b;
		public static final int ir_simple_operate_zoom_in_up=0x7f02069c;
		public static final int ir_simple_operate_zoom_out_down=0x7f02069d;
		public static final int ir_simple_operate_zoom_out_up=0x7f02069e;
		public static final int ir_tv=0x7f02069f;
		public static final int ir_tv_adv_browse=0x7f0206a0;
		public static final int ir_tv_adv_browse_down=0x7f0206a1;
		public static final int ir_tv_adv_browse_notlearned=0x7f0206a2;
		public static final int ir_tv_adv_browse_notlearned_down=0x7f0206a3;
		public static final int ir_tv_adv_calendar=0x7f0206a4;
		public static final int ir_tv_adv_calendar_down=0x7f0206a5;
		public static final int ir_tv_adv_calendar_notlearned=0x7f0206a6;
		public static final int ir_tv_adv_calendar_notlearned_down=0x7f0206a7;
		public static final int ir_tv_adv_menu=0x7f0206a8;
		public static final int ir_tv_adv_menu_down=0x7f0206a9;
		public static final int ir_tv_adv_menu_notlearned=0x7f0206aa;
		public static final int ir_tv_adv_menu_notlearned_down=0x7f0206ab;
		public static final int ir_tv_adv_move=0x7f0206ac;
		public static final int ir_tv_adv_move_down=0x7f0206ad;
		public static final int ir_tv_adv_move_notlearned=0x7f0206ae;
		public static final int ir_tv_adv_move_notlearned_down=0x7f0206af;
		public static final int ir_tv_adv_nicam=0x7f0206b0;
		public static final int ir_tv_adv_nicam_down=0x7f0206b1;
		public static final int ir_tv_adv_nicam_notlearned=0x7f0206b2;
		public static final int ir_tv_adv_nicam_notlearned_down=0x7f0206b3;
		public static final int ir_tv_adv_photo=0x7f0206b4;
		public static final int ir_tv_adv_photo_down=0x7f0206b5;
		public static final int ir_tv_adv_photo_notlearned=0x7f0206b6;
		public static final int ir_tv_adv_photo_notlearned_down=0x7f0206b7;
		public static final int ir_tv_adv_pip=0x7f0206b8;
		public static final int ir_tv_adv_pip_down=0x7f0206b9;
		public static final int ir_tv_adv_pip_notlearned=0x7f0206ba;
		public static final int ir_tv_adv_pip_notlearned_down=0x7f0206bb;
		public static final int ir_tv_adv_pipdown=0x7f0206bc;
		public static final int ir_tv_adv_pipdown_down=0x7f0206bd;
		public static final int ir_tv_adv_pipdown_notlearned=0x7f0206be;
		public static final int ir_tv_adv_pipdown_notlearned_down=0x7f0206bf;
		public static final int ir_tv_adv_pipup=0x7f0206c0;
		public static final int ir_tv_adv_pipup_down=0x7f0206c1;
		public static final int ir_tv_adv_pipup_notlearned=0x7f0206c2;
		public static final int ir_tv_adv_pipup_notlearned_down=0x7f0206c3;
		public static final int ir_tv_adv_rca=0x7f0206c4;
		public static final int ir_tv_adv_rca_down=0x7f0206c5;
		public static final int ir_tv_adv_rca_notlearned=0x7f0206c6;
		public static final int ir_tv_adv_rca_notlearned_down=0x7f0206c7;
		public static final int ir_tv_adv_smart=0x7f0206c8;
		public static final int ir_tv_adv_smart_down=0x7f0206c9;
		public static final int ir_tv_adv_smart_notlearned=0x7f0206ca;
		public static final int ir_tv_adv_smart_notlearned_down=0x7f0206cb;
		public static final int ir_tv_adv_time=0x7f0206cc;
		public static final int ir_tv_adv_time_down=0x7f0206cd;
		public static final int ir_tv_adv_time_notlearned=0x7f0206ce;
		public static final int ir_tv_adv_time_notlearned_down=0x7f0206cf;
		public static final int ir_tv_adv_tv=0x7f0206d0;
		public static final int ir_tv_adv_tv_down=0x7f0206d1;
		public static final int ir_tv_adv_tv_notlearned=0x7f0206d2;
		public static final int ir_tv_adv_tv_notlearned_down=0x7f0206d3;
		public static final int ir_tv_adv_usb=0x7f0206d4;
		public static final int ir_tv_adv_usb_down=0x7f0206d5;
		public static final int ir_tv_adv_usb_notlearned=0x7f0206d6;
		public static final int ir_tv_adv_usb_notlearned_down=0x7f0206d7;
		public static final int ir_tv_adv_vedio=0x7f0206d8;
		public static final int ir_tv_adv_vedio_down=0x7f0206d9;
		public static final int ir_tv_adv_vedio_notlearned=0x7f0206da;
		public static final int ir_tv_adv_vedio_notlearned_down=0x7f0206db;
		public static final int ir_tv_adv_vol=0x7f0206dc;
		public static final int ir_tv_adv_vol_down=0x7f0206dd;
		public static final int ir_tv_adv_vol_notlearned=0x7f0206de;
		public static final int ir_tv_adv_vol_notlearned_down=0x7f0206df;
		public static final int ir_tv_adv_zoom=0x7f0206e0;
		public static final int ir_tv_adv_zoom_down=0x7f0206e1;
		public static final int ir_tv_adv_zoom_notlearned=0x7f0206e2;
		public static final int ir_tv_adv_zoom_notlearned_down=0x7f0206e3;
		public static final int ir_tv_lock=0x7f0206e4;
		public static final int ir_tv_lock_down=0x7f0206e5;
		public static final int ir_tv_lock_notlearned=0x7f0206e6;
		public static final int ir_tv_lock_notlearned_down=0x7f0206e7;
		public static final int ir_tvbox_adv_broadcast=0x7f0206e8;
		public static final int ir_tvbox_adv_broadcast_down=0x7f0206e9;
		public static final int ir_tvbox_adv_broadcast_down_learned=0x7f0206ea;
		public static final int ir_tvbox_adv_broadcast_notlearned=0x7f0206eb;
		public static final int ir_tvbox_adv_favorite=0x7f0206ec;
		public static final int ir_tvbox_adv_favorite_down=0x7f0206ed;
		public static final int ir_tvbox_adv_favorite_down_notlearned=0x7f0206ee;
		public static final int ir_tvbox_adv_favorite_notlearned=0x7f0206ef;
		public static final int ir_tvbox_adv_game=0x7f0206f0;
		public static final int ir_tvbox_adv_game_down=0x7f0206f1;
		public static final int ir_tvbox_adv_game_down_notlearned=0x7f0206f2;
		public static final int ir_tvbox_adv_game_notlearned=0x7f0206f3;
		public static final int ir_tvbox_adv_help=0x7f0206f4;
		public static final int ir_tvbox_adv_help_down=0x7f0206f5;
		public static final int ir_tvbox_adv_help_down_notlearned=0x7f0206f6;
		public static final int ir_tvbox_adv_help_notlearned=0x7f0206f7;
		public static final int ir_tvbox_adv_home=0x7f0206f8;
		public static final int ir_tvbox_adv_home_down=0x7f0206f9;
		public static final int ir_tvbox_adv_home_down_notlearned=0x7f0206fa;
		public static final int ir_tvbox_adv_home_notlearned=0x7f0206fb;
		public static final int ir_tvbox_adv_info=0x7f0206fc;
		public static final int ir_tvbox_adv_info_down=0x7f0206fd;
		public static final int ir_tvbox_adv_info_down_notlearned=0x7f0206fe;
		public static final int ir_tvbox_adv_info_notlearned=0x7f0206ff;
		public static final int ir_tvbox_adv_lr=0x7f020700;
		public static final int ir_tvbox_adv_lr_down=0x7f020701;
		public static final int ir_tvbox_adv_lr_down_notlearned=0x7f020702;
		public static final int ir_tvbox_adv_lr_learned=0x7f020703;
		public static final int ir_tvbox_adv_news=0x7f020704;
		public static final int ir_tvbox_adv_news_down=0x7f020705;
		public static final int ir_tvbox_adv_news_down_notlearned=0x7f020706;
		public static final int ir_tvbox_adv_news_notlearned=0x7f020707;
		public static final int ir_tvbox_adv_order=0x7f020708;
		public static final int ir_tvbox_adv_order_down=0x7f020709;
		public static final int ir_tvbox_adv_order_down_notlearned=0x7f02070a;
		public static final int ir_tvbox_adv_order_notlearned=0x7f02070b;
		public static final int ir_tvbox_adv_pagedown=0x7f02070c;
		public static final int ir_tvbox_adv_pagedown_down=0x7f02070d;
		public static final int ir_tvbox_adv_pagedown_down_notlearned=0x7f02070e;
		public static final int ir_tvbox_adv_pagedown_notlearned=0x7f02070f;
		public static final int ir_tvbox_adv_pageup=0x7f020710;
		public static final int ir_tvbox_adv_pageup_down=0x7f020711;
		public static final int ir_tvbox_adv_pageup_down_notlearned=0x7f020712;
		public static final int ir_tvbox_adv_pageup_notlearned=0x7f020713;
		public static final int ir_tvbox_adv_play=0x7f020714;
		public static final int ir_tvbox_adv_play_down=0x7f020715;
		public static final int ir_tvbox_adv_play_down_notlearned=0x7f020716;
		public static final int ir_tvbox_adv_play_notlearned=0x7f020717;
		public static final int ir_tvbox_adv_stock=0x7f020718;
		public static final int ir_tvbox_adv_stock_down=0x7f020719;
		public static final int ir_tvbox_adv_stock_down_notlearned=0x7f02071a;
		public static final int ir_tvbox_adv_stock_notlearned=0x7f02071b;
		public static final int ir_tvbox_down=0x7f02071c;
		public static final int ir_tvbox_down_down=0x7f02071d;
		public static final int ir_tvbox_down_notlearned=0x7f02071e;
		public static final int ir_tvbox_down_notlearned_down=0x7f02071f;
		public static final int ir_tvbox_go=0x7f020720;
		public static final int ir_tvbox_go_down=0x7f020721;
		public static final int ir_tvbox_go_down_notlearned=0x7f020722;
		public static final int ir_tvbox_go_notlearned=0x7f020723;
		public static final int ir_tvbox_go_notlearned_down=0x7f020724;
		public static final int ir_tvbox_go_notlearned_tyy=0x7f020725;
		public static final int ir_tvbox_menu=0x7f020726;
		public static final int ir_tvbox_menu_down=0x7f020727;
		public static final int ir_tvbox_menu_down_notlearned=0x7f020728;
		public static final int ir_tvbox_menu_notlearned=0x7f020729;
		public static final int ir_tvbox_menu_notlearned_down=0x7f02072a;
		public static final int ir_tvbox_menu_notlearned_tyy=0x7f02072b;
		public static final int ir_tvbox_stb=0x7f02072c;
		public static final int ir_tvbox_stb_down=0x7f02072d;
		public static final int ir_tvbox_stb_learning=0x7f02072e;
		public static final int ir_tvbox_stb_notlearned=0x7f02072f;
		public static final int ir_tvbox_stb_notlearned_down=0x7f020730;
		public static final int ir_tvbox_tv=0x7f020731;
		public static final int ir_tvbox_tv_down=0x7f020732;
		public static final int ir_tvbox_tv_learning=0x7f020733;
		public static final int ir_tvbox_tv_notlearned=0x7f020734;
		public static final int ir_tvbox_tv_notlearned_down=0x7f020735;
		public static final int ir_tvbox_up=0x7f020736;
		public static final int ir_tvbox_up_down=0x7f020737;
		public static final int ir_tvbox_up_notlearned=0x7f020738;
		public static final int ir_tvbox_up_notlearned_down=0x7f020739;
		public static final int ir_tvbox_vol_down=0x7f02073a;
		public static final int ir_tvbox_vol_down_down=0x7f02073b;
		public static final int ir_tvbox_vol_down_down_notlearned=0x7f02073c;
		public static final int ir_tvbox_vol_down_notlearned=0x7f02073d;
		public static final int ir_tvbox_vol_down_notlearned_down=0x7f02073e;
		public static final int ir_tvbox_vol_dwon=0x7f02073f;
		public static final int ir_tvbox_vol_up=0x7f020740;
		public static final int ir_tvbox_vol_up_down=0x7f020741;
		public static final int ir_tvbox_vol_up_down_notlearned=0x7f020742;
		public static final int ir_tvbox_vol_up_nolearned_down=0x7f020743;
		public static final int ir_tvbox_vol_up_notlearned=0x7f020744;
		public static final int ir_tvbox_volumn=0x7f020745;
		public static final int ir_tvbox_volumn_down=0x7f020746;
		public static final int ir_tvbox_volumn_learning=0x7f020747;
		public static final int ir_tvbox_volumn_notlearned=0x7f020748;
		public static final int ir_tvbox_volumn_notlearned_down=0x7f020749;
		public static final int ir_tvbox_volumn_notlearneddown=0x7f02074a;
		public static final int ir_tvbox_volumnclose=0x7f02074b;
		public static final int ir_tvbox_volumnopen=0x7f02074c;
		public static final int ir_ty=0x7f02074d;
		public static final int ir_tyy_adv_auto=0x7f02074e;
		public static final int ir_tyy_adv_auto_down=0x7f02074f;
		public static final int ir_tyy_adv_auto_down_notlearned=0x7f020750;
		public static final int ir_tyy_adv_auto_notlearned=0x7f020751;
		public static final int ir_tyy_adv_auto_tty=0x7f020752;
		public static final int ir_tyy_adv_auto_tty_down=0x7f020753;
		public static final int ir_tyy_adv_auto_tty_down_notlearned=0x7f020754;
		public static final int ir_tyy_adv_auto_tty_notlearned=0x7f020755;
		public static final int ir_tyy_adv_bright=0x7f020756;
		public static final int ir_tyy_adv_bright_down=0x7f020757;
		public static final int ir_tyy_adv_bright_down_notlearned=0x7f020758;
		public static final int ir_tyy_adv_bright_notlearned=0x7f020759;
		public static final int ir_tyy_adv_color=0x7f02075a;
		public static final int ir_tyy_adv_color_down=0x7f02075b;
		public static final int ir_tyy_adv_color_down_notlearned=0x7f02075c;
		public static final int ir_tyy_adv_color_notlearned=0x7f02075d;
		public static final int ir_tyy_adv_contrast=0x7f02075e;
		public static final int ir_tyy_adv_contrast_down=0x7f02075f;
		public static final int ir_tyy_adv_contrast_down_notlearned=0x7f020760;
		public static final int ir_tyy_adv_contrast_notlearned=0x7f020761;
		public static final int ir_tyy_adv_freeze=0x7f020762;
		public static final int ir_tyy_adv_freeze_down=0x7f020763;
		public static final int ir_tyy_adv_freeze_down_notlearned=0x7f020764;
		public static final int ir_tyy_adv_freeze_notlearned=0x7f020765;
		public static final int ir_tyy_adv_lamp=0x7f020766;
		public static final int ir_tyy_adv_lamp_down=0x7f020767;
		public static final int ir_tyy_adv_lamp_down_notlearned=0x7f020768;
		public static final int ir_tyy_adv_lamp_notlearned=0x7f020769;
		public static final int ir_tyy_adv_pagedown=0x7f02076a;
		public static final int ir_tyy_adv_pagedown_down=0x7f02076b;
		public static final int ir_tyy_adv_pageup=0x7f02076c;
		public static final int ir_tyy_adv_pageup_down=0x7f02076d;
		public static final int ir_tyy_adv_photo=0x7f02076e;
		public static final int ir_tyy_adv_photo_down=0x7f02076f;
		public static final int ir_tyy_adv_photo_down_notlearned=0x7f020770;
		public static final int ir_tyy_adv_photo_notlearned=0x7f020771;
		public static final int ir_tyy_adv_scale=0x7f020772;
		public static final int ir_tyy_adv_scale_down=0x7f020773;
		public static final int ir_tyy_adv_scale_down_notlearned=0x7f020774;
		public static final int ir_tyy_adv_scale_notlearned=0x7f020775;
		public static final int ir_tyy_adv_sync=0x7f020776;
		public static final int ir_tyy_adv_sync_down=0x7f020777;
		public static final int ir_tyy_adv_sync_down_notlearned=0x7f020778;
		public static final int ir_tyy_adv_sync_notlearned=0x7f020779;
		public static final int ir_tyy_adv_timer=0x7f02077a;
		public static final int ir_tyy_adv_timer_down=0x7f02077b;
		public static final int ir_tyy_adv_timer_down_notlearned=0x7f02077c;
		public static final int ir_tyy_adv_timer_notlearned=0x7f02077d;
		public static final int ir_tyy_focusdown=0x7f02077e;
		public static final int ir_tyy_focusdown_down=0x7f02077f;
		public static final int ir_tyy_focusdown_down_notlearned=0x7f020780;
		public static final int ir_tyy_focusdown_notlearned=0x7f020781;
		public static final int ir_tyy_focusup=0x7f020782;
		public static final int ir_tyy_focusup_down=0x7f020783;
		public static final int ir_tyy_focusup_down_notlearned=0x7f020784;
		public static final int ir_tyy_focusup_notlearned=0x7f020785;
		public static final int ir_tyy_pc=0x7f020786;
		public static final int ir_tyy_pc_down=0x7f020787;
		public static final int ir_tyy_pc_down_notlearned=0x7f020788;
		public static final int ir_tyy_pc_notlearned=0x7f020789;
		public static final int ir_tyy_photodown=0x7f02078a;
		public static final int ir_tyy_photodown_down=0x7f02078b;
		public static final int ir_tyy_photodown_down_notlearned=0x7f02078c;
		public static final int ir_tyy_photodown_notlearned=0x7f02078d;
		public static final int ir_tyy_photoup=0x7f02078e;
		public static final int ir_tyy_photoup_down=0x7f02078f;
		public static final int ir_tyy_photoup_down_notlearned=0x7f020790;
		public static final int ir_tyy_photoup_notlearned=0x7f020791;
		public static final int ir_tyy_pointer=0x7f020792;
		public static final int ir_tyy_pointer_down=0x7f020793;
		public static final int ir_tyy_pointer_down_notlearned=0x7f020794;
		public static final int ir_tyy_pointer_notlearned=0x7f020795;
		public static final int ir_tyy_set=0x7f020796;
		public static final int ir_tyy_set_down=0x7f020797;
		public static final int ir_tyy_set_down_notlearned=0x7f020798;
		public static final int ir_tyy_set_notlearned=0x7f020799;
		public static final int ir_tyy_source=0x7f02079a;
		public static final int ir_tyy_source_down=0x7f02079b;
		public static final int ir_tyy_source_down_notlearned=0x7f02079c;
		public static final int ir_tyy_source_notlearned=0x7f02079d;
		public static final int ir_tyy_trapezia_up=0x7f02079e;
		public static final int ir_tyy_trapeziadown=0x7f02079f;
		public static final int ir_tyy_trapeziadown_down=0x7f0207a0;
		public static final int ir_tyy_trapeziadown_down_notlearned=0x7f0207a1;
		public static final int ir_tyy_trapeziadown_notlearned=0x7f0207a2;
		public static final int ir_tyy_trapeziaup_down=0x7f0207a3;
		public static final int ir_tyy_trapeziaup_down_notlearned=0x7f0207a4;
		public static final int ir_tyy_trapeziaup_notlearned=0x7f0207a5;
		public static final int ir_tyy_vedio=0x7f0207a6;
		public static final int ir_tyy_vedio_down=0x7f0207a7;
		public static final int ir_tyy_vedio_down_notlearned=0x7f0207a8;
		public static final int ir_tyy_vedio_notlearned=0x7f0207a9;
		public static final int irdelete=0x7f0207aa;
		public static final int irdelete_down=0x7f0207ab;
		public static final int irdelete_up=0x7f0207ac;
		public static final int irplus=0x7f0207ad;
		public static final int irplus_down=0x7f0207ae;
		public static final int irplus_up=0x7f0207af;
		public static final int item_bg_down=0x7f0207b0;
		public static final int item_bg_down2=0x7f0207b1;
		public static final int item_bg_up=0x7f0207b2;
		public static final int item_bg_up2=0x7f0207b3;
		public static final int item_check_bg=0x7f0207b4;
		public static final int item_divider_horizontal=0x7f0207b5;
		public static final int item_divider_vertical=0x7f0207b6;
		public static final int jiantou_up=0x7f0207b7;
		public static final int key_board_click_bg=0x7f0207b8;
		public static final int kongtiao_use=0x7f0207b9;
		public static final int lancher=0x7f0207ba;
		public static final int lancher_en=0x7f0207bb;
		public static final int lancher_indeterminate=0x7f0207bc;
		public static final int lancher_indeterminate1=0x7f0207bd;
		public static final int lancher_indeterminate2=0x7f0207be;
		public static final int lancher_indeterminate3=0x7f0207bf;
		public static final int lancher_tw=0x7f0207c0;
		public static final int language_normal=0x7f0207c1;
		public static final int late_warning_gray=0x7f0207c2;
		public static final int late_warning_white=0x7f0207c3;
		public static final int later_normal=0x7f0207c4;
		public static final int learn_success_icon=0x7f0207c5;
		public static final int left_normal=0x7f0207c6;
		public static final int level_control_drawable_bg=0x7f0207c7;
		public static final int level_control_progress_bg=0x7f0207c8;
		public static final int level_control_seekbar_style=0x7f0207c9;
		public static final int level_control_thumb=0x7f0207ca;
		public static final int light_use=0x7f0207cb;
		public static final int line=0x7f0207cc;
		public static final int line_bg=0x7f0207cd;
		public static final int line_icon=0x7f0207ce;
		public static final int line_logo_down=0x7f0207cf;
		public static final int line_logo_up=0x7f0207d0;
		public static final int linear_yuangjiao=0x7f0207d1;
		public static final int list_bg=0x7f0207d2;
		public static final int lock_close=0x7f0207d3;
		public static final int lock_open=0x7f0207d4;
		public static final int login_4=0x7f0207d5;
		public static final int login_5=0x7f0207d6;
		public static final int login_bg=0x7f0207d7;
		public static final int login_btn_select=0x7f0207d8;
		public static final int login_conn_set_c1=0x7f0207d9;
		public static final int login_conn_set_c2=0x7f0207da;
		public static final int login_conn_set_c3=0x7f0207db;
		public static final int login_conn_set_ed_bg=0x7f0207dc;
		public static final int login_conn_set_head_bg=0x7f0207dd;
		public static final int login_delete=0x7f0207de;
		public static final int login_delete_bg=0x7f0207df;
		public static final int login_delete_down=0x7f0207e0;
		public static final int login_fingerprint_bg=0x7f0207e1;
		public static final int login_fingerprint_down=0x7f0207e2;
		public static final int login_fingerprint_up=0x7f0207e3;
		public static final int login_invite_icon=0x7f0207e4;
		public static final int login_lock=0x7f0207e5;
		public static final int login_long_btn2_bg=0x7f0207e6;
		public static final int login_long_btn_down=0x7f0207e7;
		public static final int login_long_btn_down2=0x7f0207e8;
		public static final int login_number_0=0x7f0207e9;
		public static final int login_number_0_bg=0x7f0207ea;
		public static final int login_number_0_down=0x7f0207eb;
		public static final int login_number_1=0x7f0207ec;
		public static final int login_number_1_bg=0x7f0207ed;
		public static final int login_number_1_down=0x7f0207ee;
		public static final int login_number_2=0x7f0207ef;
		public static final int login_number_2_bg=0x7f0207f0;
		public static final int login_number_2_down=0x7f0207f1;
		public static final int login_number_3=0x7f0207f2;
		public static final int login_number_3_bg=0x7f0207f3;
		public static final int login_number_3_down=0x7f0207f4;
		public static final int login_number_4=0x7f0207f5;
		public static final int login_number_4_bg=0x7f0207f6;
		public static final int login_number_4_down=0x7f0207f7;
		public static final int login_number_5=0x7f0207f8;
		public static final int login_number_5_bg=0x7f0207f9;
		public static final int login_number_5_down=0x7f0207fa;
		public static final int login_number_6=0x7f0207fb;
		public static final int login_number_6_bg=0x7f0207fc;
		public static final int login_number_6_down=0x7f0207fd;
		public static final int login_number_7=0x7f0207fe;
		public static final int login_number_7_bg=0x7f0207ff;
		public static final int login_number_7_down=0x7f020800;
		public static final int login_number_8=0x7f020801;
		public static final int login_number_8_bg=0x7f020802;
		public static final int login_number_8_down=0x7f020803;
		public static final int login_number_9=0x7f020804;
		public static final int login_number_9_bg=0x7f020805;
		public static final int login_number_9_down=0x7f020806;
		public static final int login_pwd_icon=0x7f020807;
		public static final int login_pwderror=0x7f020808;
		public static final int login_save_btn=0x7f020809;
		public static final int login_save_btn_dowm=0x7f02080a;
		public static final int login_save_btn_up=0x7f02080b;
		public static final int login_select_unselect_bg=0x7f02080c;
		public static final int login_select_user_bg=0x7f02080d;
		public static final int login_select_user_down=0x7f02080e;
		public static final int login_setting_passwd_bg=0x7f02080f;
		public static final int login_user_drop_bg=0x7f020810;
		public static final int login_user_icon=0x7f020811;
		public static final int login_user_list_item_bg=0x7f020812;
		public static final int login_user_select_bg=0x7f020813;
		public static final int logo=0x7f020814;
		public static final int logo_douban=0x7f020815;
		public static final int logo_dropbox=0x7f020816;
		public static final int logo_email=0x7f020817;
		public static final int logo_evernote=0x7f020818;
		public static final int logo_facebook=0x7f020819;
		public static final int logo_flickr=0x7f02081a;
		public static final int logo_foursquare=0x7f02081b;
		public static final int logo_googleplus=0x7f02081c;
		public static final int logo_instagram=0x7f02081d;
		public static final int logo_kaixin=0x7f02081e;
		public static final int logo_line=0x7f02081f;
		public static final int logo_linkedin=0x7f020820;
		public static final int logo_mingdao=0x7f020821;
		public static final int logo_neteasemicroblog=0x7f020822;
		public static final int logo_pinterest=0x7f020823;
		public static final int logo_qq=0x7f020824;
		public static final int logo_qzone=0x7f020825;
		public static final int logo_renren=0x7f020826;
		public static final int logo_shortmessage=0x7f020827;
		public static final int logo_sinaweibo=0x7f020828;
		public static final int logo_sohumicroblog=0x7f020829;
		public static final int logo_sohusuishenkan=0x7f02082a;
		public static final int logo_tencentweibo=0x7f02082b;
		public static final int logo_tumblr=0x7f02082c;
		public static final int logo_twitter=0x7f02082d;
		public static final int logo_vkontakte=0x7f02082e;
		public static final int logo_wechat=0x7f02082f;
		public static final int logo_wechatfavorite=0x7f020830;
		public static final int logo_wechatmoments=0x7f020831;
		public static final int logo_yixin=0x7f020832;
		public static final int logo_yixinmoments=0x7f020833;
		public static final int logo_youdao=0x7f020834;
		public static final int lowbattery_gray=0x7f020835;
		public static final int lowbattery_white=0x7f020836;
		public static final int lowenergylight_on=0x7f020837;
		public static final int lv_time_divider=0x7f020838;
		public static final int m_back=0x7f020839;
		public static final int m_bath=0x7f02083a;
		public static final int m_chating=0x7f02083b;
		public static final int m_homeallloff=0x7f02083c;
		public static final int m_homealllon=0x7f02083d;
		public static final int m_homeallsoff=0x7f02083e;
		public static final int m_homeallson=0x7f02083f;
		public static final int m_leave=0x7f020840;
		public static final int m_livingallloff=0x7f020841;
		public static final int m_livingalllon=0x7f020842;
		public static final int m_livingallsoff=0x7f020843;
		public static final int m_livingallson=0x7f020844;
		public static final int m_meeting=0x7f020845;
		public static final int m_morninggetup=0x7f020846;
		public static final int m_music=0x7f020847;
		public static final int m_shower=0x7f020848;
		public static final int m_showeraway=0x7f020849;
		public static final int m_sleep=0x7f02084a;
		public static final int m_theatre=0x7f02084b;
		public static final int m_travel=0x7f02084c;
		public static final int m_tv=0x7f02084d;
		public static final int m_weekend=0x7f02084e;
		public static final int m_work=0x7f02084f;
		public static final int main_control_down=0x7f020850;
		public static final int main_control_up=0x7f020851;
		public static final int main_home_down=0x7f020852;
		public static final int main_home_up=0x7f020853;
		public static final int main_setting_down=0x7f020854;
		public static final int main_setting_up=0x7f020855;
		public static final int main_warn_down=0x7f020856;
		public static final int main_warn_up=0x7f020857;
		public static final int mainspower_dialog_logo=0x7f020858;
		public static final int match_succes=0x7f020859;
		public static final int mbedallloff=0x7f02085a;
		public static final int mbedalllon=0x7f02085b;
		public static final int mbedallsoff=0x7f02085c;
		public static final int mbedallson=0x7f02085d;
		public static final int mbedgetupnt=0x7f02085e;
		public static final int mbedreading=0x7f02085f;
		public static final int menu_normal=0x7f020860;
		public static final int ssdk_title_div=0x7f020a29;
		public static final int start_music=0x7f020a2a;
		public static final int step_down=0x7f020a2b;
		public static final int step_down_bg=0x7f020a2c;
		public static final int step_downdown=0x7f020a2d;
		public static final int step_downup=0x7f020a2e;
		public static final int step_up=0x7f020a2f;
		public static final int step_up_bg=0x7f020a30;
		public static final int step_updown=0x7f020a31;
		public static final int step_upup=0x7f020a32;
		public static final int stop_bg=0x7f020a33;
		public static final int stop_down=0x7f020a34;
		public static final int stop_up=0x7f020a35;
		public static final int stop_warning_icon=0x7f020a36;
		public static final int structure_area=0x7f020a37;
		public static final int sure_normal=0x7f020a38;
		public static final int sv_newversopn_bg=0x7f020a39;
		public static final int sv_version=0x7f020a3a;
		public static final int switch_insert_off=0x7f020a3b;
		public static final int switch_insert_on=0x7f020a3c;
		public static final int switch_light_off=0x7f020a3d;
		public static final int switch_light_on=0x7f020a3e;
		public static final int switch_off=0x7f020a3f;
		public static final int switch_off_bg=0x7f020a40;
		public static final int switch_off_mouseon=0x7f020a41;
		public static final int switch_on=0x7f020a42;
		public static final int switch_on_bg=0x7f020a43;
		public static final int switch_on_mouseon=0x7f020a44;
		public static final int tab_economy_energy_bg_down=0x7f020a45;
		public static final int tab_economy_energy_bg_icon=0x7f020a46;
		public static final int tab_view_background_down=0x7f020a47;
		public static final int tab_view_background_up=0x7f020a48;
		public static final int tab_view_bg=0x7f020a49;
		public static final int table_background=0x7f020a4a;
		public static final int text_view_background_selector=0x7f020a4b;
		public static final int textview_style=0x7f020a4c;
		public static final int textview_style1=0x7f020a4d;
		public static final int three_normal=0x7f020a4e;
		public static final int time_line=0x7f020a4f;
		public static final int timer=0x7f020a50;
		public static final int timer_bg=0x7f020a51;
		public static final int timer_down=0x7f020a52;
		public static final int timer_down1=0x7f020a53;
		public static final int title_back=0x7f020a54;
		public static final int title_shadow=0x7f020a55;
		public static final int toggle_close_bg=0x7f020a56;
		public static final int toggle_open_bg=0x7f020a57;
		public static final int top_switcher_collapsed=0x7f020a58;
		public static final int top_switcher_collapsed_background=0x7f020a59;
		public static final int top_switcher_collapsed_focused=0x7f020a5a;
		public static final int top_switcher_collapsed_selected=0x7f020a5b;
		public static final int top_switcher_expanded=0x7f020a5c;
		public static final int top_switcher_expanded_background=0x7f020a5d;
		public static final int top_switcher_expanded_focused=0x7f020a5e;
		public static final int top_switcher_expanded_selected=0x7f020a5f;
		public static final int touch_to_level=0x7f020a60;
		public static final int touch_to_level_down=0x7f020a61;
		public static final int transparent=0x7f020b59;
		public static final int transparent_input_icon=0x7f020a62;
		public static final int triangle_icon=0x7f020a63;
		public static final int triangle_icon_jump_to_other=0x7f020a64;
		public static final int triangleblue_icon=0x7f020a65;
		public static final int trouble_warning_gray=0x7f020a66;
		public static final int trouble_warning_white=0x7f020a67;
		public static final int turn_off=0x7f020a68;
		public static final int turn_on=0x7f020a69;
		public static final int twitter=0x7f020a6a;
		public static final int twitter_bg=0x7f020a6b;
		public static final int twitter_down=0x7f020a6c;
		public static final int two=0x7f020a6d;
		public static final int two_normal=0x7f020a6e;
		public static final int unbypass_icon=0x7f020a6f;
		public static final int uncheck=0x7f020a70;
		public static final int unchecked=0x7f020a71;
		public static final int uncomfortable_icon=0x7f020a72;
		public static final int unenergy_icon=0x7f020a73;
		public static final int unit_change_bg=0x7f020a74;
		public static final int unit_change_down=0x7f020a75;
		public static final int unit_change_up=0x7f020a76;
		public static final int unlock_close=0x7f020a77;
		public static final int unlock_open=0x7f020a78;
		public static final int unsafe_icon=0x7f020a79;
		public static final int up_normal=0x7f020a7a;
		public static final int uparraw=0x7f020a7b;
		public static final int update_tip=0x7f020a7c;
		public static final int update_version=0x7f020a7d;
		public static final int use_imediatery=0x7f020a7e;
		public static final int use_imediatery_bg=0x7f020a7f;
		public static final int use_imediatery_down=0x7f020a80;
		public static final int user=0x7f020a81;
		public static final int user_down=0x7f020a82;
		public static final int user_icon=0x7f020a83;
		public static final int user_info_deleting_icon=0x7f020a84;
		public static final int user_info_icon_bg=0x7f020a85;
		public static final int user_list_bg=0x7f020b5a;
		public static final int user_logo=0x7f020a86;
		public static final int user_logo_bg=0x7f020a87;
		public static final int user_logo_down=0x7f020a88;
		public static final int user_name_intput_logo=0x7f020a89;
		public static final int user_paswd_input_logo=0x7f020a8a;
		public static final int user_psw_input=0x7f020a8b;
		public static final int user_select=0x7f020a8c;
		public static final int user_set_icon_down=0x7f020a8d;
		public static final int user_set_icon_up=0x7f020a8e;
		public static final int username_icon=0x7f020a8f;
		public static final int v2_d0002_s2_off=0x7f020a90;
		public static final int v2_d0002_s2_on=0x7f020a91;
		public static final int v2_d0009_s2_off=0x7f020a92;
		public static final int v2_d0009_s2_on=0x7f020a93;
		public static final int v2_d000a_s_lock_dclose=0x7f020a94;
		public static final int v2_d000a_s_lock_dopen=0x7f020a95;
		public static final int v2_d0107_s_exist_people=0x7f020a96;
		public static final int v2_d0107_s_no_people=0x7f020a97;
		public static final int v2_d0303_s_off=0x7f020a98;
		public static final int v2_d0303_s_on=0x7f020a99;
		public static final int v2_dev_mng_onofflight_off=0x7f020a9a;
		public static final int v2_dev_mng_onofflight_on=0x7f020a9b;
		public static final int v2_device_control_play=0x7f020a9c;
		public static final int v2_doorsensor_use_close=0x7f020a9d;
		public static final int v2_doorsensor_use_open=0x7f020a9e;
		public static final int v2_ias_arm=0x7f020a9f;
		public static final int v2_ias_arm_day_down=0x7f020aa0;
		public static final int v2_ias_arm_day_up=0x7f020aa1;
		public static final int v2_ias_arm_down=0x7f020aa2;
		public static final int v2_ias_arm_night_down=0x7f020aa3;
		public static final int v2_ias_arm_night_up=0x7f020aa4;
		public static final int v2_ias_arm_up=0x7f020aa5;
		public static final int v2_ias_cie_item_down_bg=0x7f020aa6;
		public static final int v2_ias_cie_item_up_bg=0x7f020aa7;
		public static final int v2_ias_disarm=0x7f020aa8;
		public static final int v2_ias_disarm_down=0x7f020aa9;
		public static final int v2_ias_disarm_up=0x7f020aaa;
		public static final int v2_icon_top_off=0x7f020aab;
		public static final int v2_icon_top_on=0x7f020aac;
		public static final int v2_ir_icon_0=0x7f020aad;
		public static final int v2_ir_icon_1=0x7f020aae;
		public static final int v2_ir_icon_2=0x7f020aaf;
		public static final int v2_ir_icon_3=0x7f020ab0;
		public static final int v2_ir_icon_4=0x7f020ab1;
		public static final int v2_ir_icon_5=0x7f020ab2;
		public static final int v2_ir_simple_operate_custom_down=0x7f020ab3;
		public static final int v2_ir_simple_operate_custom_up=0x7f020ab4;
		public static final int v2_ir_simple_operate_only_custom_down=0x7f020ab5;
		public static final int v2_ir_simple_operate_only_custom_up=0x7f020ab6;
		public static final int v2_ir_simple_operate_onoff_down=0x7f020ab7;
		public static final int v2_ir_simple_operate_onoff_up=0x7f020ab8;
		public static final int v2_ir_simple_operate_page_next_down=0x7f020ab9;
		public static final int v2_ir_simple_operate_page_next_up=0x7f020aba;
		public static final int v2_ir_simple_operate_page_previous_down=0x7f020abb;
		public static final int v2_ir_simple_operate_page_previous_up=0x7f020abc;
		public static final int v2_ir_simple_operate_pause_down=0x7f020abd;
		public static final int v2_ir_simple_operate_pause_up=0x7f020abe;
		public static final int v2_ir_simple_operate_pindao_less_down=0x7f020abf;
		public static final int v2_ir_simple_operate_pindao_less_up=0x7f020ac0;
		public static final int v2_ir_simple_operate_pindao_more_down=0x7f020ac1;
		public static final int v2_ir_simple_operate_pindao_more_up=0x7f020ac2;
		public static final int v2_ir_simple_operate_play_down=0x7f020ac3;
		public static final int v2_ir_simple_operate_play_up=0x7f020ac4;
		public static final int v2_ir_simple_operate_tem_less_down=0x7f020ac5;
		public static final int v2_ir_simple_operate_tem_less_up=0x7f020ac6;
		public static final int v2_ir_simple_operate_tem_more_down=0x7f020ac7;
		public static final int v2_ir_simple_operate_tem_more_up=0x7f020ac8;
		public static final int v2_ir_simple_operate_tv_onoff_down=0x7f020ac9;
		public static final int v2_ir_simple_operate_tv_onoff_up=0x7f020aca;
		public static final int v2_ir_simple_operate_volume_less_down=0x7f020acb;
		public static final int v2_ir_simple_operate_volume_less_up=0x7f020acc;
		public static final int v2_ir_simple_operate_volume_more_down=0x7f020acd;
		public static final int v2_ir_simple_operate_volume_more_up=0x7f020ace;
		public static final int v2_ir_simple_operate_zoom_in_down=0x7f020acf;
		public static final int v2_ir_simple_operate_zoom_in_up=0x7f020ad0;
		public static final int v2_ir_simple_operate_zoom_out_down=0x7f020ad1;
		public static final int v2_ir_simple_operate_zoom_out_up=0x7f020ad2;
		public static final int v2_level_control_seekbar_style=0x7f020ad3;
		public static final int v2_level_control_thumb=0x7f020ad4;
		public static final int v2_stop_warning_icon=0x7f020ad5;
		public static final int v2_toggle_attr_nobackground=0x7f020ad6;
		public static final int v2_toggle_attr_yes_background=0x7f020ad7;
		public static final int v2_warn_message_delete_all=0x7f020ad8;
		public static final int v2_warn_message_delete_all_down=0x7f020ad9;
		public static final int v2_warning=0x7f020ada;
		public static final int vibration_movement_sensor_off=0x7f020adb;
		public static final int vibration_movement_sensor_on=0x7f020adc;
		public static final int video_add_icon_down=0x7f020add;
		public static final int video_add_icon_up=0x7f020ade;
		public static final int video_browser_gotoactivity_bg=0x7f020adf;
		public static final int video_record_down=0x7f020ae0;
		public static final int video_record_up=0x7f020ae1;
		public static final int video_refresh_search=0x7f020b5b;
		public static final int video_refresh_search_down=0x7f020b5c;
		public static final int video_set_search_refresh=0x7f020ae2;
		public static final int visitor_back_bg=0x7f020ae3;
		public static final int visitor_back_down=0x7f020ae4;
		public static final int visitor_back_icon=0x7f020ae5;
		public static final int visitor_bg=0x7f020b58;
		public static final int visitor_blue_bg=0x7f020ae6;
		public static final int visitor_clock=0x7f020ae7;
		public static final int visitor_delect_bg=0x7f020ae8;
		public static final int visitor_door_close=0x7f020ae9;
		public static final int visitor_door_open=0x7f020aea;
		public static final int visitor_key_bg=0x7f020aeb;
		public static final int visitor_key_down=0x7f020aec;
		public static final int visitor_key_icon=0x7f020aed;
		public static final int visitor_lock=0x7f020aee;
		public static final int visitor_unclock=0x7f020aef;
		public static final int visitor_unlock=0x7f020af0;
		public static final int vistor_gray=0x7f020af1;
		public static final int vistor_white=0x7f020af2;
		public static final int voice_rcd_cancel_bg=0x7f020af3;
		public static final int volume_add_bg=0x7f020af4;
		public static final int volume_add_down=0x7f020af5;
		public static final int volume_add_normal=0x7f020af6;
		public static final int volume_minus_bg=0x7f020af7;
		public static final int volume_minus_down=0x7f020af8;
		public static final int volume_minus_normal=0x7f020af9;
		public static final int volve_off=0x7f020afa;
		public static final int volve_on=0x7f020afb;
		public static final int wait_dot=0x7f020afc;
		public static final int wait_yellow_dot=0x7f020afd;
		public static final int waiting_for_ir_learn=0x7f020afe;
		public static final int warn_alarm_doorlock_alarm_gray=0x7f020aff;
		public static final int warn_alarm_doorlock_alarm_white=0x7f020b00;
		public static final int warn_burgular_gray=0x7f020b01;
		public static final int warn_burgular_white=0x7f020b02;
		public static final int warn_emergency_gray=0x7f020b03;
		public static final int warn_emergency_white=0x7f020b04;
		public static final int warn_fire_gray=0x7f020b05;
		public static final int warn_fire_white=0x7f020b06;
		public static final int warn_message_delete_all_icon=0x7f020b07;
		public static final int warn_water_gray=0x7f020b08;
		public static final int warn_water_white=0x7f020b09;
		public static final int warning=0x7f020b0a;
		public static final int warning10=0x7f020b0b;
		public static final int warning11=0x7f020b0c;
		public static final int warning20=0x7f020b0d;
		public static final int warning21=0x7f020b0e;
		public static final int warning30=0x7f020b0f;
		public static final int warning31=0x7f020b10;
		public static final int warning40=0x7f020b11;
		public static final int warning41=0x7f020b12;
		public static final int warning50=0x7f020b13;
		public static final int warning51=0x7f020b14;
		public static final int warning_notification=0x7f020b15;
		public static final int warning_notification_small=0x7f020b16;
		public static final int water_flood_gray=0x7f020b17;
		public static final int water_flood_white=0x7f020b18;
		public static final int water_gray=0x7f020b19;
		public static final int water_white=0x7f020b1a;
		public static final int wd_icon=0x7f020b1b;
		public static final int wechat=0x7f020b1c;
		public static final int wechat_bg=0x7f020b1d;
		public static final int wechat_down=0x7f020b1e;
		public static final int week_select_bg=0x7f020b1f;
		public static final int week_unselect_bg=0x7f020b20;
		public static final int weekend=0x7f020b21;
		public static final int wheel=0x7f020b22;
		public static final int wheel_bg=0x7f020b23;
		public static final int wheel_input_bg=0x7f020b24;
		public static final int wheel_val=0x7f020b25;
		public static final int white_jiantou=0x7f020b26;
		public static final int white_point=0x7f020b27;
		public static final int wifi_name_icon=0x7f020b28;
		public static final int wifi_paswd_icon=0x7f020b29;
		public static final int xiala_background=0x7f020b2a;
		public static final int yellow=0x7f020b57;
		public static final int yes_icon=0x7f020b2b;
		public static final int yes_icon_onoff=0x7f020b2c;
		public static final int z203=0x7f020b2d;
		public static final int za06_air_detector=0x7f020b2e;
		public static final int za06_temp=0x7f020b2f;
		public static final int za06_voc=0x7f020b30;
		public static final int zc09_color_temp_progress_drawable=0x7f020b31;
		public static final int zc09_color_temp_progress_drawable_s=0x7f020b32;
		public static final int zero_normal=0x7f020b33;
		public static final int zl01g_color_off=0x7f020b34;
		public static final int zl01g_color_on=0x7f020b35;
		public static final int zl01g_color_tem_seekbar_style=0x7f020b36;
		public static final int zl01g_edit_bg=0x7f020b37;
		public static final int zl01g_light_off=0x7f020b38;
		public static final int zl01g_light_on=0x7f020b39;
		public static final int zl01g_more=0x7f020b3a;
		public static final int zl01g_off=0x7f020b3b;
		public static final int zl01g_on=0x7f020b3c;
		public static final int zl01g_progress_bg=0x7f020b3d;
		public static final int zl01g_progress_circle=0x7f020b3e;
		public static final int zl01g_set_bg=0x7f020b3f;
		public static final int zl01g_set_down=0x7f020b40;
		public static final int zl01g_set_icon=0x7f020b41;
		public static final int zl01g_white_light_icon=0x7f020b42;
		public static final int zone_alerm_bg=0x7f020b43;
		public static final int zone_alerm_notreaded_bg=0x7f020b44;
		public static final int zone_burglar_arm=0x7f020b45;
		public static final int zone_burglar_disarm=0x7f020b46;
		public static final int zone_emer_arm=0x7f020b47;
		public static final int zone_emer_disarm=0x7f020b48;
		public static final int zone_fire_arm=0x7f020b49;
		public static final int zone_fire_disarm=0x7f020b4a;
		public static final int zone_net_area_item_bg=0x7f020b4b;
		public static final int zone_text_background=0x7f020b4c;
		public static final int zonenet_footer_item_down=0x7f020b4d;
		public static final int zoom_add_bg=0x7f020b4e;
		public static final int zoom_add_down=0x7f020b4f;
		public static final int zoom_add_normal=0x7f020b50;
		public static final int zoom_minus_bg=0x7f020b51;
		public static final int zoom_minus_down=0x7f020b52;
		public static final int zoom_minus_normal=0x7f020b53;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f0a0004;
		public static final int activity_vertical_margin=0x7f0a0005;
		public static final int color_center_halo_radius=0x7f0a0018;
		public static final int color_center_radius=0x7f0a0019;
		public static final int color_pointer_halo_radius=0x7f0a001a;
		public static final int color_pointer_radius=0x7f0a001b;
		public static final int color_wheel_radius=0x7f0a0016;
		public static final int color_wheel_thickness=0x7f0a0017;
		public static final int custom_ir_icon_size=0x7f0a000b;
		public static final int default_stroke_width=0x7f0a0009;
		public static final int device_abst_textsize=0x7f0a0008;
		public static final int device_mng_click_height=0x7f0a0014;
		public static final int device_mng_click_width=0x7f0a0013;
		public static final int device_mng_item_num=0x7f0a0012;
		public static final int device_mng_item_title=0x7f0a0011;
		public static final int device_mng_title_height=0x7f0a000f;
		public static final int device_mng_title_padding_left=0x7f0a000e;
		public static final int dialog_title_textsize=0x7f0a0003;
		public static final int ep_control_onofftoggle_height=0x7f0a000d;
		public static final int ep_control_padding_bottom=0x7f0a000c;
		public static final int mngmain_grid_icon_size=0x7f0a0000;
		public static final int scene_mode_configure_textsize=0x7f0a0007;
		public static final int ss=0x7f0a000a;
		public static final int test_size=0x7f0a0002;
		public static final int v2_head_text_size=0x7f0a0015;
		public static final int wheel_font_TEXT_SIZE=0x7f0a0010;
		public static final int wordSize=0x7f0a0006;
		public static final int zone_net_item_bypass_textsize=0x7f0a0001;
	}
	public static final class color {
		public static final int about_bg = 0x7f090081;
		public static final int advance_list_down = 0x7f090078;
		public static final int air_a = 0x7f09001a;
		public static final int air_b = 0x7f09001b;
		public static final int air_c = 0x7f09001c;
		public static final int air_d = 0x7f09001d;
		public static final int air_e = 0x7f09001e;
		public static final int air_f = 0x7f09001f;
		public static final int air_pm_title = 0x7f090020;
		public static final int air_pm_unit = 0x7f090021;
		public static final int background_tab_pressed = 0x7f09009c;
		public static final int black = 0x7f09003e;
		public static final int bottomline = 0x7f09006c;
		public static final int btn_text_color = 0x7f090041;
		public static final int channel1 = 0x7f090085;
		public static final int channel2 = 0x7f090086;
		public static final int color_grade_five = 0x7f09009a;
		public static final int color_grade_four = 0x7f090099;
		public static final int color_grade_one = 0x7f090096;
		public static final int color_grade_six = 0x7f09009b;
		public static final int color_grade_three = 0x7f090098;
		public static final int color_grade_two = 0x7f090097;
		public static final int color_touming_b7 = 0x7f0900a8;
		public static final int com_two_btn_text = 0x7f09000a;
		public static final int contents_text = 0x7f090051;
		public static final int daikin_model_bg = 0x7f0900b8;
		public static final int dark_blue = 0x7f090007;
		public static final int dark_red = 0x7f09000f;
		public static final int default_color = 0x7f0900b7;
		public static final int device_abst = 0x7f090023;
		public static final int device_abst_num = 0x7f090022;
		public static final int device_control_close_color = 0x7f09009e;
		public static final int device_control_mode_bar_color = 0x7f0900a3;
		public static final int device_control_mode_bg_color = 0x7f0900a1;
		public static final int device_control_mode_line_bg_color = 0x7f0900a7;
		public static final int device_control_mode_normal_text_color = 0x7f0900a4;
		public static final int device_control_mode_select_color = 0x7f0900a2;
		public static final int device_control_open_color = 0x7f09009d;
		public static final int device_control_progress_bg_color = 0x7f0900a6;
		public static final int device_control_progress_color = 0x7f0900a5;
		public static final int device_op_bg1 = 0x7f090076;
		public static final int device_op_title = 0x7f090077;
		public static final int device_title_bg = 0x7f090015;
		public static final int divide_line_color = 0x7f09008a;
		public static final int door_lock_delete_user_green = 0x7f090091;
		public static final int door_lock_delete_user_red = 0x7f090092;
		public static final int doorlock_dialog_background = 0x7f09006b;
		public static final int edit_after_is_focus = 0x7f090090;
		public static final int edit_hint_is_focus = 0x7f09008f;
		public static final int edit_hint_is_not_focus = 0x7f09008e;
		public static final int emdev_aircon_btn_bg = 0x7f090019;
		public static final int emdevice_green = 0x7f090017;
		public static final int emdevice_point = 0x7f090018;
		public static final int encode_view = 0x7f090052;
		public static final int energy_list_title = 0x7f090049;
		public static final int energy_not_select_color = 0x7f090093;
		public static final int energy_tab_item_down = 0x7f090009;
		public static final int ep_control_item_text_color = 0x7f090080;
		public static final int family_abst_comfor_text = 0x7f090028;
		public static final int family_abst_energy_text = 0x7f090029;
		public static final int family_abst_offline = 0x7f09002d;
		public static final int family_abst_safe_text = 0x7f09002a;
		public static final int family_abst_seven_bg = 0x7f09002c;
		public static final int family_abst_title = 0x7f090026;
		public static final int family_abst_title_bg = 0x7f090027;
		public static final int family_abst_unenergy_text = 0x7f09002b;
		public static final int farm_main_bottom_bg = 0x7f090010;
		public static final int farm_main_bottom_down = 0x7f090011;
		public static final int first_connect_bg = 0x7f090024;
		public static final int gold = 0x7f090048;
		public static final int gray = 0x7f0900b5;
		public static final int green = 0x7f090000;
		public static final int gridview_item_text_color = 0x7f090040;
		public static final int half_black = 0x7f09003f;
		public static final int half_transparent_color = 0x7f090044;
		public static final int help_button_view = 0x7f090053;
		public static final int help_view = 0x7f090054;
		public static final int hint_color = 0x7f09003c;
		public static final int hintwhite = 0x7f09008c;
		public static final int home_care_child_bg = 0x7f09004b;
		public static final int home_care_child_title_bg = 0x7f09004c;
		public static final int home_dialog_item_select = 0x7f090008;
		public static final int home_regis_add_sub_title = 0x7f09003a;
		public static final int home_regis_item_bg = 0x7f09003b;
		public static final int home_register_child_item_bg = 0x7f090069;
		public static final int home_register_item_unselected = 0x7f09004d;
		public static final int home_register_time_unselected = 0x7f09004e;
		public static final int home_register_week_selected = 0x7f09004f;
		public static final int home_register_week_unselected = 0x7f090050;
		public static final int ir_apply_ontext_subtitle = 0x7f09000b;
		public static final int ir_gray = 0x7f09007d;
		public static final int ir_learn_dialog = 0x7f09004a;
		public static final int ir_learned_text_color = 0x7f09000c;
		public static final int ir_text_dark_blue = 0x7f09008d;
		public static final int key_board_click = 0x7f090095;
		public static final int key_board_un_click = 0x7f090094;
		public static final int light_gray = 0x7f0900b6;
		public static final int list_bg_color = 0x7f09007f;
		public static final int login_conn_hintcolor = 0x7f090072;
		public static final int login_conn_set_btncolor = 0x7f090071;
		public static final int login_conn_set_textcolor = 0x7f090070;
		public static final int login_long_btn_down2 = 0x7f090074;
		public static final int login_long_btn_icon2 = 0x7f090073;
		public static final int login_user_list_item_down = 0x7f090075;
		public static final int login_user_select = 0x7f0900ad;
		public static final int low_blue = 0x7f09006d;
		public static final int main_head_bg = 0x7f09000e;
		public static final int main_head_div_bg = 0x7f09000d;
		public static final int mode_camera_unexpan = 0x7f09002f;
		public static final int mode_editor_bg_color = 0x7f0900b0;
		public static final int mode_editor_blue_text = 0x7f0900ae;
		public static final int mode_editor_blue_text_color = 0x7f0900b1;
		public static final int mode_editor_dialog_btn_down = 0x7f0900aa;
		public static final int mode_editor_dialog_btn_up = 0x7f0900ab;
		public static final int mode_editor_enable_text = 0x7f0900af;
		public static final int mode_editor_gray_text_color = 0x7f0900b2;
		public static final int mode_editor_home_bg = 0x7f0900b4;
		public static final int mode_editor_tab_bottom_line = 0x7f0900a9;
		public static final int mode_editor_update_text = 0x7f0900b3;
		public static final int music_progress_bg = 0x7f090016;
		public static final int native_hint_color = 0x7f090084;
		public static final int notify_bottom_bg = 0x7f09002e;
		public static final int notify_bypass_normal = 0x7f090031;
		public static final int notify_bypass_unnormal = 0x7f090030;
		public static final int notify_dialog_title_already_bg = 0x7f090034;
		public static final int notify_divier = 0x7f090036;
		public static final int notify_red_bottom = 0x7f090037;
		public static final int notify_red_bottom_down = 0x7f090035;
		public static final int notify_title = 0x7f090038;
		public static final int notify_title_bg = 0x7f090032;
		public static final int notify_unread_text = 0x7f0900ac;
		public static final int notify_warn_divider = 0x7f090033;
		public static final int notify_warn_text = 0x7f090039;
		public static final int operate_ep_name_color = 0x7f090089;
		public static final int panel_bg = 0x7f090013;
		public static final int pink = 0x7f090006;
		public static final int popup_window_background = 0x7f09008b;
		public static final int possible_result_points = 0x7f090055;
		public static final int purple = 0x7f090001;
		public static final int red = 0x7f09006f;
		public static final int result_image_border = 0x7f090056;
		public static final int result_minor_text = 0x7f090057;
		public static final int result_points = 0x7f090058;
		public static final int result_text = 0x7f090059;
		public static final int result_view = 0x7f09005a;
		public static final int sbc_header_text = 0x7f09005b;
		public static final int sbc_header_view = 0x7f09005c;
		public static final int sbc_layout_view = 0x7f09005e;
		public static final int sbc_list_item = 0x7f09005d;
		public static final int sbc_page_number_text = 0x7f09005f;
		public static final int sbc_snippet_text = 0x7f090060;
		public static final int scan_bg = 0x7f09003d;
		public static final int share_text = 0x7f090061;
		public static final int share_view = 0x7f090062;
		public static final int slide_tab_bg = 0x7f090012;
		public static final int sm_select_dark_blue = 0x7f09007b;
		public static final int sm_select_low_blue = 0x7f090079;
		public static final int sm_select_low_gray = 0x7f09007c;
		public static final int sm_select_middle_blue = 0x7f09007a;
		public static final int sm_select_middle_gray = 0x7f09007e;
		public static final int status_text = 0x7f090064;
		public static final int status_view = 0x7f090063;
		public static final int tab_widget_background = 0x7f090087;
		public static final int temp_title = 0x7f090025;
		public static final int text_listview_divider = 0x7f090083;
		public static final int text_title_background = 0x7f090088;
		public static final int textview_bg_color = 0x7f090043;
		public static final int textview_text_color = 0x7f090042;
		public static final int title_text_down_color = 0x7f090082;
		public static final int transparent = 0x7f090047;
		public static final int transparent_color = 0x7f090045;
		public static final int under_low_blue = 0x7f09006e;
		public static final int v2_title_bg = 0x7f09009f;
		public static final int v2_title_divider_bg = 0x7f0900a0;
		public static final int viewfinder_frame = 0x7f090065;
		public static final int viewfinder_laser = 0x7f090066;
		public static final int viewfinder_mask = 0x7f090067;
		public static final int vifrification = 0x7f09006a;
		public static final int warn_stop_text_bg = 0x7f090014;
		public static final int week_unselected_color = 0x7f090068;
		public static final int white = 0x7f090046;
		public static final int zl01g_color_off = 0x7f090005;
		public static final int zl01g_color_on = 0x7f090004;
		public static final int zl01g_edit_hint = 0x7f090003;
		public static final int zl01g_light_seekbar_bg = 0x7f090002;
	}
	public static final class attr {
		public static final int ButtonDir = 0x7f010000;
		public static final int background = 0x7f010001;
		public static final int downBackgroud = 0x7f010002;
		public static final int icon = 0x7f010003;
		public static final int downIcon = 0x7f010004;
		public static final int text = 0x7f010005;
		public static final int textColor = 0x7f010006;
		public static final int downTextColor = 0x7f010007;
		public static final int textSize = 0x7f010008;
		public static final int isShowHide = 0x7f010009;
		public static final int yesBackground = 0x7f01000a;
		public static final int noBackgroud = 0x7f01000b;
		public static final int yesText = 0x7f01000c;
		public static final int noText = 0x7f01000d;
		public static final int yesTextColor = 0x7f01000e;
		public static final int noTextColor = 0x7f01000f;
		public static final int isYes = 0x7f010010;
		public static final int lineBackground = 0x7f010012;
		public static final int toggleTextSize = 0x7f010011;
		public static final int pointBackground = 0x7f010013;
		public static final int hint = 0x7f010014;
		public static final int hintSize = 0x7f010015;
		public static final int hintColor = 0x7f010016;
		public static final int ipTextFirst = 0x7f010017;
		public static final int ipTextSecond = 0x7f010018;
		public static final int ipTextThird = 0x7f010019;
		public static final int ipTextfourth = 0x7f01001a;
		public static final int ipTextColor = 0x7f01001b;
		public static final int ipTextSize = 0x7f01001c;
		public static final int ipVisibility = 0x7f01001e;
		public static final int hintVisibility = 0x7f01001d;
		public static final int leftViewBackground = 0x7f01001f;
		public static final int leftViewText = 0x7f010020;
		public static final int leftViewTextColor = 0x7f010021;
		public static final int leftViewTextSize = 0x7f010022;
		public static final int titleText = 0x7f010023;
		public static final int titleTextColor = 0x7f010024;
		public static final int titleTextSize = 0x7f010025;
		public static final int leftViewVisibility = 0x7f010026;
		public static final int backViewVisibility = 0x7f010027;
		public static final int ismargin = 0x7f010028;
		public static final int animationDuration = 0x7f010029;
		public static final int position = 0x7f01002a;
		public static final int content = 0x7f01002c;
		public static final int handle = 0x7f01002b;
		public static final int openedHandle = 0x7f01002f;
		public static final int closedHandle = 0x7f010030;
		public static final int type_icon = 0x7f010031;
		public static final int title_text = 0x7f010032;
		public static final int downimg = 0x7f010034;
		public static final int upimg = 0x7f010033;
		public static final int ir_text = 0x7f010035;
		public static final int onoff = 0x7f010036;
		public static final int collapsed_height = 0x7f010037;
		public static final int drag_scroll_start = 0x7f010038;
		public static final int max_drag_scroll_speed = 0x7f010039;
		public static final int float_background_color = 0x7f01003a;
		public static final int remove_mode = 0x7f01003b;
		public static final int track_drag_sort = 0x7f01003c;
		public static final int float_alpha = 0x7f01003d;
		public static final int slide_shuffle_speed = 0x7f01003e;
		public static final int remove_animation_duration = 0x7f01003f;
		public static final int drop_animation_duration = 0x7f010040;
		public static final int drag_enabled = 0x7f010041;
		public static final int linearFlying = 0x7f01002d;
		public static final int weight = 0x7f01002e;
		public static final int sort_enabled = 0x7f010042;
		public static final int remove_enabled = 0x7f010043;
		public static final int drag_start_mode = 0x7f010044;
		public static final int drag_handle_id = 0x7f010045;
		public static final int fling_handle_id = 0x7f010046;
		public static final int click_remove_id = 0x7f010047;
		public static final int use_default_controller = 0x7f010048;
		public static final int editTextHint = 0x7f010049;
		public static final int editTextHintColor = 0x7f01004a;
		public static final int editTextColor = 0x7f01004b;
		public static final int editText = 0x7f01004c;
		public static final int pstsIndicatorColor = 0x7f01004d;
		public static final int pstsUnderlineColor = 0x7f01004e;
		public static final int pstsDividerColor = 0x7f01004f;
		public static final int pstsIndicatorHeight = 0x7f010050;
		public static final int pstsUnderlineHeight = 0x7f010051;
		public static final int pstsDividerPadding = 0x7f010052;
		public static final int pstsTabPaddingLeftRight = 0x7f010053;
		public static final int pstsScrollOffset = 0x7f010054;
		public static final int pstsTabBackground = 0x7f010055;
		public static final int pstsShouldExpand = 0x7f010056;
		public static final int pstsTextAllCaps = 0x7f010057;
		public static final int minTextSize = 0x7f010058;
		public static final int progress = 0x7f010059;
		public static final int progressmax = 0x7f01005a;
		public static final int progress_unreached_color = 0x7f01005b;
		public static final int progress_reached_color = 0x7f01005c;
		public static final int progress_reached_bar_height = 0x7f01005d;
		public static final int progress_unreached_bar_height = 0x7f01005e;
		public static final int progress_text_size = 0x7f01005f;
		public static final int progress_text_color = 0x7f010060;
		public static final int progress_text_offset = 0x7f010061;
		public static final int progress_text_visibility = 0x7f010062;
		public static final int numberProgressBarStyle = 0x7f010063;
		public static final int color_wheel_radius = 0x7f010064;
		public static final int color_wheel_thickness = 0x7f010065;
		public static final int color_center_radius = 0x7f010066;
		public static final int color_center_halo_radius = 0x7f010067;
		public static final int color_pointer_radius = 0x7f010068;
		public static final int color_pointer_halo_radius = 0x7f010069;
		public static final int cs_circle_style = 0x7f01006a;
		public static final int cs_progress = 0x7f01006b;
		public static final int cs_max = 0x7f01006c;
		public static final int cs_negative_enabled = 0x7f01006d;
		public static final int cs_move_outside_circle = 0x7f01006e;
		public static final int cs_maintain_equal_circle = 0x7f01006f;
		public static final int cs_use_custom_radii = 0x7f010070;
		public static final int cs_lock_enabled = 0x7f010071;
		public static final int cs_circle_x_radius = 0x7f010072;
		public static final int cs_circle_y_radius = 0x7f010073;
		public static final int cs_circle_stroke_width = 0x7f010074;
		public static final int cs_pointer_stroke_width = 0x7f010076;
		public static final int cs_disable_pointer = 0x7f010075;
		public static final int cs_pointer_halo_width = 0x7f010077;
		public static final int cs_pointer_halo_border_width = 0x7f010078;
		public static final int cs_circle_fill = 0x7f010079;
		public static final int cs_circle_color = 0x7f01007a;
		public static final int cs_circle_progress_color = 0x7f01007b;
		public static final int cs_pointer_color = 0x7f01007c;
		public static final int cs_pointer_halo_color = 0x7f01007d;
		public static final int cs_pointer_halo_color_ontouch = 0x7f01007e;
		public static final int cs_pointer_alpha_ontouch = 0x7f01007f;
		public static final int cs_pointer_angle = 0x7f010080;
		public static final int cs_start_angle = 0x7f010081;
		public static final int cs_end_angle = 0x7f010082;
		public static final int progress_color = 0x7f010083;
		public static final int bar_color = 0x7f010084;
		public static final int text_color = 0x7f010087;
		public static final int text_size = 0x7f010088;
		public static final int bar_width = 0x7f010086;
		public static final int progress_width = 0x7f010085;
		public static final int DrawerLayout_ID = 0x7f010089;
		public static final int DrawerLayoutHandler_ID = 0x7f01008a;
		public static final int DrawerLayoutContent_ID = 0x7f01008b;
		public static final int btnDownColor = 0x7f0100b0;
		public static final int btnUpColor = 0x7f0100b1;
		public static final int tl_indicator_color = 0x7f0100b2;
		public static final int tl_indicator_height = 0x7f0100b3;
		public static final int tl_indicator_corner_radius = 0x7f0100b4;
		public static final int tl_indicator_anim_enable = 0x7f0100b5;
		public static final int tl_indicator_anim_duration = 0x7f0100b6;
		public static final int tl_indicator_bounce_enable = 0x7f0100b7;
		public static final int tl_divider_color = 0x7f0100b8;
		public static final int tl_tab_orientation = 0x7f0100b9;
		public static final int tl_textsize = 0x7f0100ba;
		public static final int tl_textSelectColor = 0x7f0100bb;
		public static final int tl_textUnselectColor = 0x7f0100bc;
		public static final int tl_bar_color = 0x7f0100bd;
		public static final int tl_bar_stroke_color = 0x7f0100be;
		public static final int tl_bar_stroke_width = 0x7f0100bf;
		public static final int arrow_color = 0x7f0100c0;
		public static final int arrow_height = 0x7f0100c1;
		public static final int arrow_width = 0x7f0100c2;
		public static final int arrow_count = 0x7f0100c3;
		public static final int background_select_bg = 0x7f0100c4;
		public static final int drawable_select_bg = 0x7f0100c5;
		public static final int background_un_select_bg = 0x7f0100c6;
		public static final int drawable_un_select_bg = 0x7f0100c7;
		public static final int background_gray_bg = 0x7f0100c8;
		public static final int drawable_gray_bg = 0x7f0100c9;
		public static final int text_select_color = 0x7f0100ca;
		public static final int text_un_select_color = 0x7f0100cb;
		public static final int text_gray_color = 0x7f0100cc;
		public static final int mode_select_background = 0x7f0100cd;
		public static final int mode_un_select_background = 0x7f0100ce;
		public static final int mode_gray_background = 0x7f0100cf;
		public static final int mode_name = 0x7f0100d0;
		public static final int select_bg = 0x7f0100d1;
		public static final int un_select_bg = 0x7f0100d2;
		public static final int gray_bg = 0x7f0100d3;
		public static final int text_name = 0x7f0100d4;
		public static final int roundColor = 0x7f0100d5;
		public static final int roundProgressColor = 0x7f0100d6;
		public static final int roundWidth = 0x7f0100d7;
		public static final int rptextColor = 0x7f0100d8;
		public static final int rptextSize = 0x7f0100d9;
		public static final int max = 0x7f0100da;
		public static final int textIsDisplayable = 0x7f0100db;
		public static final int style = 0x7f0100dc;
		public static final int npv_ShowCount = 0x7f01008c;
		public static final int npv_ShowDivider = 0x7f01008d;
		public static final int npv_DividerColor = 0x7f01008e;
		public static final int npv_DividerMarginLeft = 0x7f01008f;
		public static final int npv_DividerMarginRight = 0x7f010090;
		public static final int npv_DividerHeight = 0x7f010091;
		public static final int npv_TextColorNormal = 0x7f010092;
		public static final int npv_TextColorSelected = 0x7f010093;
		public static final int npv_TextColorHint = 0x7f010094;
		public static final int npv_TextSizeNormal = 0x7f010095;
		public static final int npv_TextSizeSelected = 0x7f010096;
		public static final int npv_TextSizeHint = 0x7f010097;
		public static final int npv_TextArray = 0x7f010098;
		public static final int npv_MinValue = 0x7f010099;
		public static final int npv_MaxValue = 0x7f01009a;
		public static final int npv_WrapSelectorWheel = 0x7f01009b;
		public static final int npv_RespondChangeOnDetached = 0x7f01009c;
		public static final int npv_HintText = 0x7f01009d;
		public static final int npv_EmptyItemHint = 0x7f01009e;
		public static final int npv_MarginStartOfHint = 0x7f01009f;
		public static final int npv_MarginEndOfHint = 0x7f0100a0;
		public static final int npv_ItemPaddingHorizontal = 0x7f0100a1;
		public static final int npv_ItemPaddingVertical = 0x7f0100a2;
		public static final int npv_AlternativeTextArrayWithMeasureHint = 0x7f0100a3;
		public static final int npv_AlternativeTextArrayWithoutMeasureHint = 0x7f0100a4;
		public static final int npv_AlternativeHint = 0x7f0100a5;
		public static final int mmin = 0x7f0100a6;
		public static final int mmax = 0x7f0100a7;
		public static final int unpressedTargetRadius = 0x7f0100a8;
		public static final int pressedTargetRadius = 0x7f0100a9;
		public static final int targetColor = 0x7f0100aa;
		public static final int insideRangeLineColor = 0x7f0100ab;
		public static final int outsideRangeLineColor = 0x7f0100ac;
		public static final int insideRangeLineStrokeWidth = 0x7f0100ad;
		public static final int outsideRangeLineStrokeWidth = 0x7f0100ae;
		public static final int btnText = 0x7f0100af;
	}
	public static final class array {
		public static final int historydata_type = 0x7f070000;
		public static final int warning_type = 0x7f070002;
		public static final int week = 0x7f070003;
		public static final int language = 0x7f070004;
		public static final int energy_price_city = 0x7f070005;
		public static final int connect_type = 0x7f070006;
		public static final int device_op_type = 0x7f070007;
		public static final int ir_device = 0x7f070008;
		public static final int air_index = 0x7f070009;
		public static final int homeview_mode = 0x7f07000a;
		public static final int filter_city = 0x7f07000b;
		public static final int simp_city = 0x7f07000c;
		public static final int mode_list = 0x7f07000d;
		public static final int uv_list = 0x7f07000e;
		public static final int parity_list = 0x7f070010;
		public static final int baudrate_list = 0x7f07000f;
		public static final int modeeditor_video_time = 0x7f070011;
		public static final int modeeditor_shock = 0x7f070012;
		public static final int mode_editor_sounds = 0x7f070013;
		public static final int strobe_list = 0x7f070014;
		public static final int modeeditor_week = 0x7f070015;
		public static final int modeeditor_shock_type = 0x7f070016;
		public static final int soil_type = 0x7f070017;
		public static final int measure_sensitivity = 0x7f070018;
		public static final int adavance_op_type = 0x7f070001;
	}
	public static final class anim {
		public static final int dialog_enter_anim = 0x7f040000;
		public static final int dialog_exit_anim = 0x7f040001;
		public static final int outer = 0x7f040008;
		public static final int enter = 0x7f040002;
		public static final int test_to_dialog = 0x7f04000e;
		public static final int test_from_dialog = 0x7f04000d;
		public static final int timer_dialog_animation_enter = 0x7f04000f;
		public static final int timer_dialog_animation_exit = 0x7f040010;
		public static final int rotate = 0x7f04000b;
		public static final int shake = 0x7f04000c;
		public static final int zoomout = 0x7f040012;
		public static final int zoomin = 0x7f040011;
		public static final int login_quadrangle = 0x7f040006;
		public static final int login_line_up = 0x7f040005;
		public static final int fingerprint = 0x7f040003;
		public static final int login_line_down = 0x7f040004;
		public static final int login_shadow = 0x7f040007;
		public static final int right_to_dialog = 0x7f04000a;
		public static final int right_from_dialog = 0x7f040009;
	}
}
