/*
 * Holds an image's size, its source, data URI and URL strings, and an optional bitmap that can be
 * set later; every other field is fixed at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageInfo {
    public final String source;
    public final String dataUri;
    public final String url;
    public final int width;
    public final int height;

    @Nullable
    public Bitmap bitmap;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ImageInfo(int width, int height, String source, String dataUri, String url) {
        this.width = width;
        this.height = height;
        this.source = source;
        this.dataUri = dataUri;
        this.url = url;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    public String getDataUri() {
        return dataUri;
    }

    public int getHeight() {
        return height;
    }

    public String getSource() {
        return source;
    }

    public int getWidth() {
        return width;
    }

    /**
     * True when a bitmap is set, or when the data URI starts with data: and contains base64, after
     * position 0, as in data:image/png;base64,AAAA. With no bitmap and a null data URI, this
     * throws.
     */
    public boolean isLoadable() {
        return bitmap != null || (dataUri.startsWith("data:") && dataUri.indexOf("base64,") > 0);
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
