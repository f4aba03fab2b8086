/*
 * Glide transformation that applies a GPUImage sepia-tone filter at a given intensity, defaulting
 * to 1.0. Equality, hash code and the disk-cache key all come from the intensity, so two instances
 * with the same intensity share cached results.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

public class SepiaFilterTransformation extends GpuImageFilterTransformation {

    public static final String ID = "jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation.1";

    public static final int VERSION = 1;

    public float intensity;

    /**
     * SepiaFilterTransformation
     * @param intensity sepia intensity, default : 1.0
     */
    public SepiaFilterTransformation(float intensity) {
        super(new GPUImageSepiaToneFilter());
        this.intensity = intensity;
        ((GPUImageSepiaToneFilter) getFilter()).setIntensity(intensity);
    }

    public SepiaFilterTransformation() {
        this(1.0f);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SepiaFilterTransformation
                && ((SepiaFilterTransformation) o).intensity == intensity;
    }

    @Override
    public int hashCode() {
        // The intensity is truncated to tenths, for example 0.75 becomes 895516065 + 7. Values
        // equal after truncation share a hash, and equals still tells them apart.
        return 895516065 + (int) (intensity * 10.0F);
    }

    @Override
    public String toString() {
        return "SepiaFilterTransformation(intensity=" + intensity + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the intensity's float text; the default 1.0 gives the ID with
        // "1.0" appended directly after its trailing 1.
        messageDigest.update((ID + intensity).getBytes(Key.CHARSET));
    }
}
