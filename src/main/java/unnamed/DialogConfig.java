package unnamed;

/**
 * The ids of the home pop-up queue's tasks, as the dialog id list of the configuration names them.
 */
public final class DialogConfig {
    private DialogConfig() {
    }

    public static final int INTERACTION_AD = 1;
    public static final int ZAN_GUIDE = 2;
    public static final int DIALOG_CHECK = 3;
    public static final int LUCK_DRAW_5 = 5;
    public static final int LUCK_DRAW_6 = 6;
    public static final int SHOPPING = 7;
    public static final int SELF_AD_PIC = 8;
    public static final int SELF_AD_PIC2 = 9;
    public static final int QUEUE_10 = 10;
    public static final int PRIORITY_HUAFEI = 11;
    public static final int C = 13;
    public static final int D = 14;
}
