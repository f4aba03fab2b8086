/*
 * Holds the feedback save path plus two mutable static type codes and a flag that starts false,
 * all shared process-wide.
 */
package unnamed;

public class FeedbackConstants {

    /**
     * 应用反馈接口地址
     */
    public static final String FEEDBACK_SAVE_PATH = "/feedback/save";
    public static int typeOne = 1;
    public static int typeTwo = 2;
    public static boolean enabled;

}
