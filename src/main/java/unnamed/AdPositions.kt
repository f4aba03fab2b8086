/*
 * Holds the ad position keys as compile-time constants in the interface's companion object, so
 * they are read as AdPositions.NAME and the interface itself declares nothing to implement.
 * Because each one is a const val, its value is inlined into every caller at compile time, so
 * changing a value means recompiling the code that uses it. Any lookup sees the string, not the
 * constant name, and the two can differ in order: the 8888 banner constants put 8888 last in the
 * name but first in the value, as in 8888_vote_top_banner.
 */
package unnamed

public interface AdPositions {
    public companion object {
        /**
         * The coupon keys share the home_coupons prefix, but each full string is a separate key.
         * Matching code must compare whole values, because home_coupons, home_coupons_five and
         * home_coupons_back are three different keys.
         */
        public const val HOME_COUPONS_FIVE: String = "home_coupons_five"

        public const val HOME_COUPONS_BACK: String = "home_coupons_back"

        /**
         * 8888 top 广告 广告点位
         */
        public const val HOME_8888_BANNER: String = "home_8888_banner"

        /**
         * 8888 抽插屏 广告 广告点位
         */
        public const val HOME_8888_INSERT: String = "home_8888_insert"

        /**
         * 投票页 顶部Banner
         */
        public const val VOTE_TOP_BANNER_8888: String = "8888_vote_top_banner"

        /**
         * 任务页 顶部Banner
         */
        public const val TASK_TOP_BANNER_8888: String = "8888_task_top_banner"

        /**
         * home_red_packet_with_audio and red_packet_with_audio differ only by the home_ prefix and
         * are distinct values, so use the exact one the receiving side expects.
         */
        public const val HOME_RED_PACKET: String = "home_red_packet"

        public const val HOME_RED_PACKET_WITH_AUDIO: String = "home_red_packet_with_audio"

        public const val RED_PACKET_WITH_AUDIO: String = "red_packet_with_audio"

        /**
         * Each luck draw layout has its own string: the base key, product, mult_product,
         * mult_product2, and the four, three and two product counts.
         */
        public const val HOME_LUCK_DRAW: String = "home_luck_draw"

        public const val HOME_LUCK_DRAW_PRODUCT: String = "home_luck_draw_product"

        public const val HOME_LUCK_DRAW_MULT_PRODUCT: String = "home_luck_draw_mult_product"

        public const val HOME_LUCK_DRAW_MULT_PRODUCT2: String = "home_luck_draw_mult_product2"

        public const val HOME_LUCK_DRAW_FOUR_PRODUCT: String = "home_luck_draw_four_product"

        public const val HOME_LUCK_DRAW_THREE_PRODUCT: String = "home_luck_draw_three_product"

        public const val HOME_LUCK_DRAW_TWO_PRODUCT: String = "home_luck_draw_two_product"

        /**
         * single_image_centercrop writes centercrop as one word, while
         * image_center_crop_with_close splits it. Copy the values exactly rather than rebuilding
         * them from the constant names.
         */
        public const val SINGLE_IMAGE_CENTERCROP: String = "single_image_centercrop"

        public const val IMAGE_CENTER_CROP_WITH_CLOSE: String = "image_center_crop_with_close"

        public const val IMAGE_WITH_ADJUST_AND_CLOSE: String = "image_with_adjust_and_close"

        public const val HOME_RED_PACKET_BOTTOM: String = "home_red_packet_bottom"

        public const val HOME_RED_PACKET_BOTTOM_BIG: String = "home_red_packet_bottom_big"

        public const val DOUBLE_IMAGE: String = "double_image"

        /**
         * 广告点位
         */
        public const val BIG_IMAGE: String = "big_image"

        /**
         * 广告点位
         */
        public const val HOME_ICON_RIGHT_BIG: String = "home_icon_right_big"

        /**
         * 广告点位
         */
        public const val HOME_ICON_RIGHT_SMALL: String = "home_icon_right_small"

        /**
         * 广告点位
         */
        public const val MASTER_FULLSCREEN: String = "master_fullscreen"
        public const val COMMON_STYLE: String = "common_style"

        /**
         * 闪屏广告点位
         */
        public const val FLASH_AD: String = "flash_ad"

        /**
         * Retain keys exist for several screens: pay center gift here, and home shopping, paid
         * card, home coupons and pay center further down. Each retain string is its own key.
         */
        public const val PAY_CENTER_GIFT_RETAIN: String = "pay_center_gift_retain"

        /**
         * 插屏广告点位
         */
        public const val INSERT_AD: String = "insert_ad"

        /**
         * The shopping keys are spread through the list: the product banner here, then the product
         * four, guide one and guide two keys further down.
         */
        public const val HOME_SHOPPING_PRODUCT_BANNER: String = "home_shopping_product_banner"

        /**
         * 激励视频点位
         */
        public const val REWARD_AD: String = "reward_ad"

        /**
         * 首页购物模块--4商品广告点位
         */
        public const val HOME_SHOPPING_PRODUCT_FOUR: String = "home_shopping_product_four"

        /**
         * 自渲染广告点位
         */
        public const val SELFRENDER_AD: String = "selfrender_ad"

        public const val HOME_SHOPPING_RETAIN: String = "home_shopping_retain"

        /**
         * 视频横幅广告点位
         */
        public const val DRAWVIDEO_AD: String = "drawvideo_ad"

        /**
         * 购物点位
         */
        public const val HOME_SHOPPING_GUIDE_ONE: String = "home_shopping_guide_one"

        /**
         * 底部插屏广告点位
         */
        public const val INSERT_BOTTOM: String = "insert_bottom"
        public const val HOME_SHOPPING_GUIDE_TWO: String = "home_shopping_guide_two"
        public const val INSERT_CENTER: String = "insert_center"
        public const val MASTER_XP_12: String = "master_xp_12"
        public const val INSERT_FULLSCREEN: String = "insert_fullscreen"
        public const val HOME_INSERT_VIDEO: String = "home_insert_video"
        public const val HOME_TITLE_ICON: String = "home_title_icon"
        public const val PAID_CARD_RETAIN: String = "paid_card_retain"
        public const val HOME_ICON: String = "home_icon"

        //push
        /**
         * 首页消息推送广告位id
         */
        public const val PUSH_VIEW: String = "push_view"

        //float
        public const val FLOAT_BANNER: String = "float_banner"
        /**
         * The float group also holds home_robot, which has no float_ prefix. The grouping comments
         * only arrange the source and have no effect on any value.
         */
        public const val FLOAT_H_VIEW: String = "float_h_view"
        public const val HOME_ROBOT: String = "home_robot"
        public const val FLOAT_V_VIEW: String = "float_v_view"

        public const val HOME_TOPFLOAT: String = "home_topfloat"

        //home   全屏
        public const val HOME_FULLSCREEN_VIDEO: String = "home_fullscreen_video"

        /**
         * banner
         */
        public const val HOME_TOPBANNER: String = "home_topbanner"

        /**
         * These keys follow the pattern screen_topbanner, with topbanner written as one word.
         * home_bottom_banner, further down, splits bottom and banner with an underscore.
         */
        public const val ADDCITY_TOPBANNER: String = "addcity_topbanner"

        public const val HOT_TOPBANNER: String = "hot_topbanner"

        public const val HEALTH_TOPBANNER: String = "health_topbanner"
        public const val HOME_BOTTOM_BANNER: String = "home_bottom_banner"

        //首页优惠券 广告配置   定位点
        /**
         * 定位点
         */
        public const val HOME_COUPONS: String = "home_coupons"

        /**
         * These keys share the _retain suffix with the retain keys above but are separate values.
         */
        public const val HOME_COUPONS_RETAIN: String = "home_coupons_retain"
        public const val PAY_CENTER_RETAIN: String = "pay_center_retain"

        //首页优惠专区   定位点
        public const val HOME_SPECIAL_COUPONS: String = "home_special_coupons"

        //首页优惠免费领   定位点
        public const val HOME_COUPONS_FREE_RECEIVE: String = "home_coupons_free_receive"

        //首页优惠券19.9   定位点
        public const val HOME_COUPONS_NINETEEN: String = "home_coupons_nineteen"

        //首页优惠券29底部   定位点
        public const val HOME_COUPONS_29_BOTTOM: String = "home_coupons_29_bottom"
    }
}
