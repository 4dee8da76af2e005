/*
 * Defines five int arrays (MaterialFancyButton, RippleDrawable, RippleView, TextAppearance and
 * View), each followed by index constants that name positions in it. A value is read by indexing
 * an array with a constant of the same prefix, so each constant must stay below its array's length
 * and point at the entry it is named for. Within each array the entries are in ascending numeric
 * order, while the constants are listed alphabetically by name, not by position.
 */
package com.rilixtech.materialfancybutton;

public final class R$styleable {
    /**
     * Holds 36 entries at indices 0 to 35. The first five form the android_ group, and indices 5
     * to 35 form the mfb_ group in the same order as the mfb_ names.
     */
    public static final int[] MaterialFancyButton = new int[]{16842766, 16842901, 16842903, 16843087, 16843660,
            2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036,
            2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
            2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
            2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059};
    /**
     * The android_ constants are not in index order: enabled is 0, textSize 1, textStyle 2, text 3
     * and textAllCaps 4, following the ascending values in the array rather than the names.
     */
    public static final int MaterialFancyButton_android_enabled = 0;
    public static final int MaterialFancyButton_android_text = 3;
    public static final int MaterialFancyButton_android_textAllCaps = 4;
    public static final int MaterialFancyButton_android_textSize = 1;
    public static final int MaterialFancyButton_android_textStyle = 2;
    /**
     * From here on each mfb_ constant is one more than the one before, so adding or removing an
     * array entry shifts every later constant.
     */
    public static final int MaterialFancyButton_mfb_borderColor = 5;
    public static final int MaterialFancyButton_mfb_borderWidth = 6;
    public static final int MaterialFancyButton_mfb_defaultColor = 7;
    public static final int MaterialFancyButton_mfb_disabledBorderColor = 8;
    public static final int MaterialFancyButton_mfb_disabledColor = 9;
    public static final int MaterialFancyButton_mfb_disabledTextColor = 10;
    public static final int MaterialFancyButton_mfb_focusColor = 11;
    public static final int MaterialFancyButton_mfb_fontIconResource = 12;
    public static final int MaterialFancyButton_mfb_fontIconSize = 13;
    public static final int MaterialFancyButton_mfb_ghost = 14;
    public static final int MaterialFancyButton_mfb_icon = 15;
    public static final int MaterialFancyButton_mfb_iconColor = 16;
    public static final int MaterialFancyButton_mfb_iconFont = 17;
    public static final int MaterialFancyButton_mfb_iconPaddingBottom = 18;
    public static final int MaterialFancyButton_mfb_iconPaddingLeft = 19;
    public static final int MaterialFancyButton_mfb_iconPaddingRight = 20;
    public static final int MaterialFancyButton_mfb_iconPaddingTop = 21;
    public static final int MaterialFancyButton_mfb_iconPosition = 22;
    public static final int MaterialFancyButton_mfb_iconResource = 23;
    public static final int MaterialFancyButton_mfb_radius = 24;
    public static final int MaterialFancyButton_mfb_radiusBottomLeft = 25;
    public static final int MaterialFancyButton_mfb_radiusBottomRight = 26;
    public static final int MaterialFancyButton_mfb_radiusTopLeft = 27;
    public static final int MaterialFancyButton_mfb_radiusTopRight = 28;
    public static final int MaterialFancyButton_mfb_text = 29;
    public static final int MaterialFancyButton_mfb_textAllCaps = 30;
    public static final int MaterialFancyButton_mfb_textColor = 31;
    public static final int MaterialFancyButton_mfb_textFont = 32;
    public static final int MaterialFancyButton_mfb_textGravity = 33;
    public static final int MaterialFancyButton_mfb_textPosition = 34;
    public static final int MaterialFancyButton_mfb_textSize = 35;
    /**
     * Holds 21 entries at indices 0 to 20, in ascending order. The run skips 2130969139 and
     * 2130969150, which are the two entries of RippleView.
     */
    public static final int[] RippleDrawable = new int[]{2130969131, 2130969132, 2130969133, 2130969134,
            2130969135, 2130969136, 2130969137, 2130969138, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969151, 2130969152,
            2130969153};
    /**
     * The rd_ names are alphabetical and match each entry's rank in the array, so names and
     * indices agree from backgroundAnimDuration at 0 to topRightCornerRadius at 20.
     */
    public static final int RippleDrawable_rd_backgroundAnimDuration = 0;
    public static final int RippleDrawable_rd_backgroundColor = 1;
    public static final int RippleDrawable_rd_bottomLeftCornerRadius = 2;
    public static final int RippleDrawable_rd_bottomPadding = 3;
    public static final int RippleDrawable_rd_bottomRightCornerRadius = 4;
    public static final int RippleDrawable_rd_cornerRadius = 5;
    public static final int RippleDrawable_rd_delayClick = 6;
    public static final int RippleDrawable_rd_delayRipple = 7;
    public static final int RippleDrawable_rd_inInterpolator = 8;
    public static final int RippleDrawable_rd_leftPadding = 9;
    public static final int RippleDrawable_rd_maskType = 10;
    public static final int RippleDrawable_rd_maxRippleRadius = 11;
    public static final int RippleDrawable_rd_outInterpolator = 12;
    public static final int RippleDrawable_rd_padding = 13;
    public static final int RippleDrawable_rd_rightPadding = 14;
    public static final int RippleDrawable_rd_rippleAnimDuration = 15;
    public static final int RippleDrawable_rd_rippleColor = 16;
    public static final int RippleDrawable_rd_rippleType = 17;
    public static final int RippleDrawable_rd_topLeftCornerRadius = 18;
    public static final int RippleDrawable_rd_topPadding = 19;
    public static final int RippleDrawable_rd_topRightCornerRadius = 20;
    /**
     * Holds two entries: rd_enable reads index 0 and rd_style reads index 1. These values are not
     * reachable through RippleDrawable's indices.
     */
    public static final int[] RippleView = new int[]{2130969139, 2130969150};
    public static final int RippleView_rd_enable = 0;
    public static final int RippleView_rd_style = 1;
    /**
     * Holds 22 entries at indices 0 to 21: 17 android_ entries, then five entries without the
     * android_ prefix. Three values also appear in MaterialFancyButton at other positions; for
     * example, 16842901 sits at index 0 here and index 1 there. So an index is valid only with the
     * array of its own prefix.
     */
    public static final int[] TextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842905,
            16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958,
            16843959, 16844165, 2130968833, 2130968841, 2130969249, 2130969275, 2130969308};
    /**
     * The android_ constants are sorted by name, so their values jump around, from
     * elegantTextHeight at 13 to typeface at 1. Always look up a position through its constant.
     */
    public static final int TextAppearance_android_elegantTextHeight = 13;
    public static final int TextAppearance_android_fontFamily = 12;
    public static final int TextAppearance_android_fontFeatureSettings = 15;
    public static final int TextAppearance_android_letterSpacing = 14;
    public static final int TextAppearance_android_shadowColor = 7;
    public static final int TextAppearance_android_shadowDx = 8;
    public static final int TextAppearance_android_shadowDy = 9;
    public static final int TextAppearance_android_shadowRadius = 10;
    public static final int TextAppearance_android_textAllCaps = 11;
    public static final int TextAppearance_android_textColor = 3;
    public static final int TextAppearance_android_textColorHighlight = 4;
    public static final int TextAppearance_android_textColorHint = 5;
    public static final int TextAppearance_android_textColorLink = 6;
    public static final int TextAppearance_android_textFontWeight = 16;
    public static final int TextAppearance_android_textSize = 0;
    public static final int TextAppearance_android_textStyle = 2;
    public static final int TextAppearance_android_typeface = 1;
    /**
     * The last five indices, 17 to 21, cover the entries after the android_ block, in array order.
     */
    public static final int TextAppearance_fontFamily = 17;
    public static final int TextAppearance_fontVariationSettings = 18;
    public static final int TextAppearance_textAllCaps = 19;
    public static final int TextAppearance_textLocale = 20;
    public static final int TextAppearance_tv_fontFamily = 21;
    /**
     * Holds 31 entries at indices 0 to 30. Indices 0 to 27 are the android_ group and 28 to 30 are
     * the three unprefixed entries.
     */
    public static final int[] View = new int[]{16842752, 16842851, 16842879, 16842964, 16842965, 16842966,
            16842967, 16842968, 16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285,
            16843432, 16843433, 16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840,
            16843883, 16843884, 2130969085, 2130969086, 2130969277};
    /**
     * As in the other groups, the android_ names are alphabetical and their indices are not: theme
     * is 0, background 3 and visibility 10. For example, View_android_padding is 4, which selects
     * the fifth value, 16842965.
     */
    public static final int View_android_background = 3;
    public static final int View_android_backgroundTint = 26;
    public static final int View_android_backgroundTintMode = 27;
    public static final int View_android_elevation = 25;
    public static final int View_android_fadeScrollbars = 18;
    public static final int View_android_fadingEdgeLength = 11;
    public static final int View_android_focusable = 9;
    public static final int View_android_layoutDirection = 22;
    public static final int View_android_minHeight = 14;
    public static final int View_android_minWidth = 13;
    public static final int View_android_padding = 4;
    public static final int View_android_paddingBottom = 8;
    public static final int View_android_paddingEnd = 24;
    public static final int View_android_paddingLeft = 5;
    public static final int View_android_paddingRight = 7;
    public static final int View_android_paddingStart = 23;
    public static final int View_android_paddingTop = 6;
    public static final int View_android_requiresFadingEdge = 19;
    public static final int View_android_scrollbarDefaultDelayBeforeFade = 17;
    public static final int View_android_scrollbarFadeDuration = 16;
    public static final int View_android_scrollbarSize = 1;
    public static final int View_android_scrollbarStyle = 2;
    public static final int View_android_soundEffectsEnabled = 15;
    public static final int View_android_src = 12;
    public static final int View_android_textAlignment = 21;
    public static final int View_android_textDirection = 20;
    public static final int View_android_theme = 0;
    public static final int View_android_visibility = 10;
    /**
     * paddingEnd at 28, paddingStart at 29 and theme at 30 are separate entries from
     * android_paddingEnd at 24, android_paddingStart at 23 and android_theme at 0, so each pair is
     * read from two different positions.
     */
    public static final int View_paddingEnd = 28;
    public static final int View_paddingStart = 29;
    public static final int View_theme = 30;
}
