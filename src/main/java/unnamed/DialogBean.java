package unnamed;

/**
 * What a permission explanation dialog shows and asks for. The callers fill title, subtitle,
 * description and iconRes; the big-image dialog reads the same values as its icon, highlighted
 * text and the text after it.
 */
public class DialogBean {
    public String title;
    public String subtitle;
    public String description;
    public int iconRes;
    public String permissionType;
    public String[] permissions;
    public String statisticTag;

    public int getIconResId() {
        return iconRes;
    }

    public String getHighlightText() {
        return subtitle;
    }

    public String getSuffixText() {
        return description;
    }
}
