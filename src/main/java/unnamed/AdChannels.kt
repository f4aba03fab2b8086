package unnamed

/**
 * Companion constants mirror Values, so AdChannels.BAIDU and AdChannels.Values.BAIDU hold the same
 * string. CHANNELS exposes Values (Java reads it through getCHANNELS()).
 */
interface AdChannels {

    companion object {
        const val CHUANSHANJIA: String = Values.CHUANSHANJIA
        const val YOULIANGHUI: String = Values.YOULIANGHUI
        const val BAIDU: String = Values.BAIDU
        const val KUAISHOU: String = Values.KUAISHOU
        const val RICH: String = Values.RICH
        const val ZIYUNYING: String = Values.ZIYUNYING
        val CHANNELS: Values = Values
    }

    object Values {
        /**
         * 穿山甲
         */
        const val CHUANSHANJIA: String = "chuanshanjia"

        /**
         * 优量汇
         */
        const val YOULIANGHUI: String = "youlianghui"

        /**
         * 百度
         */
        const val BAIDU: String = "baidu"

        /**
         * 快手
         */
        const val KUAISHOU: String = "kuaishou"

        const val RICH: String = "rich"

        /**
         * 自运营
         */
        const val ZIYUNYING: String = "ziyunying"
    }

}
