/*
 * Rounds a bitmap's corners for Glide. The source is painted through a shader into a rounded
 * rectangle of the same size. A square of source pixels is then painted back over each corner
 * whose flag is off. Equality, hash and the disk-cache key all come from the radius and the four
 * flags, so Glide treats two instances as the same transformation only when all five values match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation rounding the corners of a bitmap by radius pixels; setCorners chooses which
 * corners (all by default).
 */
public class CornerRadiusTransform extends BitmapTransformation {
    /**
     * Used both as the x and y radius of the rounded rectangle and as the side of each square that
     * restores a sharp corner.
     */
    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public CornerRadiusTransform(Context context, float radius) {
        this.radius = radius;
    }

    public CornerRadiusTransform(Context context, int radius) {
        this(context, (float) radius);
    }

    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The pooled ARGB_8888 bitmap keeps the source's size, and setHasAlpha lets the area cut
        // off at rounded corners stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader maps the source pixel for pixel onto the canvas, so any shape drawn
        // with this paint shows the source's own pixels at that spot.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square off the corners that stay sharp.
        if (!leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        // With radius 10 and width 100, this square spans x 90–100 and y 0–10, covering the
        // rounded-off top-right corner with source pixels again.
        if (!rightTop) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (!leftBottom) canvas.drawRect(0, height - radius, radius, height, paint);
        if (!rightBottom) canvas.drawRect(width - radius, height - radius, width, height, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerRadiusTransform)) return false;
        CornerRadiusTransform other = (CornerRadiusTransform) o;
        return radius == other.radius && leftTop == other.leftTop && rightTop == other.rightTop
                && leftBottom == other.leftBottom && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    private String key() {
        // With radius 8 and every flag true this gives
        // "unnamed.CornerRadiusTransform:8.0truetruetruetrue", which feeds both hashCode and the
        // disk-cache digest.
        return "unnamed.CornerRadiusTransform:" + radius + leftTop + rightTop + leftBottom + rightBottom;
    }
}
