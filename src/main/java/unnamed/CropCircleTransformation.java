/*
 * Crops bitmaps into a circle for Glide by passing the pool and target size to
 * TransformationUtils.circleCrop. Equality, hashCode and the disk-cache key hold no per-instance
 * state, so every instance counts as the same transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

@Deprecated
public class CropCircleTransformation extends BaseTransformation {

    public static final String ID = "jp.wasabeef.glide.transformations.CropCircleTransformation.1";
    public static final int ID_VERSION = 1;

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Any two instances are equal, which matches the constant hashCode and lets Glide reuse a
     * cached result made by another instance.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleTransformation;
    }

    @Override
    public int hashCode() {
        return 1288474723;
    }

    @Override
    public String toString() {
        return "CropCircleTransformation()";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key is only the ID bytes, so changing ID makes earlier cached circle crops
        // miss.
        messageDigest.update((ID).getBytes(Key.CHARSET));
    }
}
