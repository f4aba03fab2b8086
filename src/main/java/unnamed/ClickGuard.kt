package unnamed

/**
 * 防抖拦截器
 * 功能：防止按钮重复点击，避免快速连续点击触发多个事件
 *
 * 使用场景：
 * 在按钮点击监听中调用 ClickGuard.isFastClick() 来判断是否在防抖时间内
 * 如果返回 true 表示点击过快，应该忽略本次点击
 *
 * 示例用法：
 * button.setOnClickListener {
 *     if (ClickGuard.isFastClick()) return@setOnClickListener
 *     // 正常处理点击事件
 * }
 */
class ClickGuard {

    /**
     * One timestamp is shared by all callers, so a click on any guarded button blocks clicks on
     * every other one.
     */
    companion object {
        // 记录上一次放行的点击时间戳（毫秒）
        // 用于计算两次点击之间的时间间隔
        private var lastClickTime: Long = 0L

        /**
         * 判断是否为快速点击
         *
         * 判断逻辑：
         * - 获取当前时间戳
         * - 计算与上一次放行点击的时间差
         * - 如果时间差在 0-800ms 之间（不含两端），则认为是快速点击
         * - 否则视为正常点击，并记录本次时间
         *
         * @return true = 快速点击，应该被拦截；false = 正常点击，应该放行
         */
        @JvmStatic
        @JvmOverloads
        fun isFastClick(interval: Long = 800): Boolean {
            // 获取当前时间戳
            val currentTimeMillis = System.currentTimeMillis()

            // 计算本次点击与上次点击的时间间隔
            val disTime = currentTimeMillis - lastClickTime

            // 判断是否为防抖时间范围内（0-800ms）
            // disTime > 0：系统时间回退时不拦截
            // disTime < 800：在防抖时间窗口内
            if (0L < disTime && disTime < interval) {
                // 在防抖时间内，判定为快速点击，应该拦截
                return true
            }

            // 不在防抖时间内，更新lastClickTime为当前时间，表示正常的点击，放行
            lastClickTime = currentTimeMillis
            // Blocked clicks do not move the window. With clicks at 0, 500 and 900 ms, the second
            // is blocked and the third passes because it is measured from 0.
            return false
        }

        private var lastEntryTime: Long = 0L

        /**
         * The same rule for the life-index entry points (LyLifeIndexHelper), on their own time: a tap that
         * has just passed isFastClick in its holder is not blocked here.
         */
        @JvmStatic
        fun isBlocked(): Boolean {
            val now = System.currentTimeMillis()
            if (now - lastEntryTime in 1 until 800) return true
            lastEntryTime = now
            return false
        }
    }
}
