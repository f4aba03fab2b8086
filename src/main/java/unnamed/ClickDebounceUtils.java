package unnamed;

/**
 * 防重复点击
 */
public class ClickDebounceUtils {

    public static long lastClickTime;

    public static final StringBuffer logBuffer = new StringBuffer();


    /**
     * @return true则发生了快速点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        //检查是否发生快速滑动
        long elapsed = time - lastClickTime;
        // Clicks under 1500 ms after the last accepted one are rejected without moving
        // lastClickTime; elapsed ≤ 0 passes.
        if (0L < elapsed && elapsed < 1500L) {
            Logger.d("heiheihei", "--------------------快速滑动");
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
