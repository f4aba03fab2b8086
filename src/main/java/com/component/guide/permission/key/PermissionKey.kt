/*
 * Holds a fixed set of string keys in one object: numbered rows of text, image, gesture and margin
 * entries, plus a few flags. Code that stores a value under one of these keys and reads it back
 * must use the same constant, because only the string value is compared, never the property name.
 */
package com.component.guide.permission.key

/**
 * These are plain val, not const val, so each is read through a getter at runtime and cannot serve
 * where a compile-time constant is required, such as an annotation argument.
 */
object PermissionKey {

    val PERMISSION_KEY = "permission_key"

    val VIEWSTUB_ID = "viewstub_id"

    val GUIDEPIC_ID = "guidepic_id"

    val GUIDE_HINTONE = "guide_hintone"

    val GUIDE_HINTTWO = "guide_hinttwo"

    val GUIDE_NO_BTN = "no_btn"

    val GUIDE_INDICATOR_RIGHT_MARGIN = "indicator_right_margin"

    val HUAWEI_GENERAL_GUIDE_HINTONE = "huawei_general_guide_hintone"

    val HUAWEI_GENERAL_GUIDE_HINTTWO = "huawei_general_guide_hinttwo"

    val HUAWEI_GENERAL_GUIDE_ALT = "huawei_general_guide_alt"

    val HUAWEI_GENERAL_GUIDE_VERSION = "huawei_general_guide_version"

    /**
     * Rows run from one to four; image rows one and two each add a second key ending in _2.
     */
    val GUIDE_TEXT_ROW_ONE = "guide_text_row_1"

    val GUIDE_TEXT_ROW_TWO = "guide_text_row_2"

    val GUIDE_TEXT_ROW_THREE = "guide_text_row_3"

    val GUIDE_TEXT_ROW_FOUR = "guide_text_row_4"

    val GUIDE_IMG_ROW_ONE = "guide_img_row_1"

    val GUIDE_IMG_ROW_ONE_TWO = "guide_img_row_1_2"

    val GUIDE_IMG_ROW_TWO = "guide_img_row_2"

    val GUIDE_IMG_ROW_TWO_TWO = "guide_img_row_2_2"

    val GUIDE_IMG_ROW_THREE = "guide_img_row_3"

    val GUIDE_IMG_ROW_FOUR = "guide_img_row_4"

    val GUIDE_NEED_GESTURE_ONE = "guide_gesture_row_1"

    val GUIDE_NEED_GESTURE_TWO = "guide_gesture_row_2"

    val GUIDE_NEED_GESTURE_THREE = "guide_gesture_row_3"

    val GUIDE_NEED_GESTURE_FOUR = "guide_gesture_row_4"

    val GUIDE_NEED_MARGIN_BOTTOM_ONE = "guide_margin_bottom_1"

    val GUIDE_NEED_MARGIN_BOTTOM_TWO = "guide_margin_bottom_2"

    val GUIDE_NEED_MARGIN_BOTTOM_THREE = "guide_margin_bottom_3"

    val GUIDE_NEED_GESTURE_MARGIN_LEFT_ONE = "guide_gesture_maring_left_row_1"

    val GUIDE_NEED_GESTURE_MARGIN_LEFT_TWO = "guide_gesture_maring_left_row_2"

    val GUIDE_NEED_GESTURE_MARGIN_LEFT_THREE = "guide_gesture_maring_left_row_3"

    val GUIDE_NEED_GESTURE_MARGIN_LEFT_FOUR = "guide_gesture_maring_left_row_4"

    val GUIDE_ROW_MARGIN_BOTTOM_ONE = "guide_row_margin_bottom_row_1"

    val GUIDE_ROW_MARGIN_TOP_ONE = "guide_row_margin_top_row_1"

    val GUIDE_FROM_ACCESSIBILITY = "guide_from_accessibility"

    val GUIDE_INTENT = "guide_intent"

}
