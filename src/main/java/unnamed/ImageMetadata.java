/*
 * Mutable holder for an image's title, summary, keyword list and count, with plain accessors and
 * no validation; the keyword list is kept as passed in, not copied.
 */
package unnamed;

import java.util.List;

public class ImageMetadata {

    public List<String> keywords;

    public String summary;

    public String title;

    public int count;

    public List<String> getKeywords() {
        return keywords;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public String getSummary() {
        return summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
