package unnamed;

/**
 * What a permission-explanation dialog shows (title, texts, picture) and which permissions it asks
 * for; the statistic tag names the scene.
 */
public class DialogBean {
    public String title;
    public String subtitle;
    public String description;
    public String highlightText;
    public String suffixText;
    public int iconRes;
    public int iconResId;
    public String permissionType;
    public String[] permissions;
    public String statisticTag;
}
