/*
 * Glide transformation that center-crops the image to the target size, then redraws it with
 * rounded corners, optionally outlined by a coloured stroke. transform uses the radius and stroke
 * fixed at construction. The public static overloads use static copies that every constructor
 * overwrites, so they reflect the most recently built instance. Sizes given in dp become pixels
 * through the system display density.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class RoundedCornerCrop extends CenterCrop {
    /**
     * Read only by the static overloads. The two-argument constructor updates radius but leaves
     * any stroke set by an earlier instance.
     */
    public static float radius;
    public static float strokeWidth ;
    public static String strokeColor;
    /**
     * Per-instance pixel values that transform uses; a null colour means no stroke.
     */
    private final float mRadius;
    private final float mStrokeWidth;
    private final String mStrokeColor;

    public RoundedCornerCrop(Context context) {
        this(context, 4);
    }

    /**
     * Example: 4 dp at density 2.75 gives 11 px.
     */
    public RoundedCornerCrop(Context context, int radiusDP) {
        radius = radiusDP * Resources.getSystem().getDisplayMetrics().density;
        mRadius = radiusDP * Resources.getSystem().getDisplayMetrics().density;
        mStrokeWidth = 0;
        mStrokeColor = null;
    }

    public RoundedCornerCrop(Context context, int radiusDP, String color, int width) {
        radius = radiusDP * Resources.getSystem().getDisplayMetrics().density;
        strokeColor = color;
        strokeWidth = width * Resources.getSystem().getDisplayMetrics().density;
        mRadius = radiusDP * Resources.getSystem().getDisplayMetrics().density;
        mStrokeColor = color;
        mStrokeWidth = width * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Writes nothing into the digest, so no radius or stroke value enters the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The center crop comes first, so the rounding works on a bitmap already at outWidth by
        // outHeight.
        Bitmap centerCrop = super.transform(pool, toTransform, outWidth, outHeight);
        return createRoundedBitmap(pool, centerCrop, mRadius, mStrokeColor, mStrokeWidth);
    }

    public static Bitmap createRoundedBitmap(BitmapPool pool, Bitmap source) {
        return createRoundedBitmap(pool, source, radius, strokeColor, strokeWidth);
    }

    private static Bitmap createRoundedBitmap(BitmapPool pool, Bitmap source, float radius, String strokeColor, float strokeWidth) {
        if (source == null) {
            return null;
        } else {
            //创建画布
            Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // Reuses a pooled bitmap of matching size and config when one is returned; otherwise
            // it allocates a new one.
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            //画布
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            //关联画笔绘制的原理
            BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(bitmapShader);
            paint.setAntiAlias(true);
            //画一个圆角矩形
            if (!TextUtils.isEmpty(strokeColor)) {
                Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setColor(Color.parseColor(strokeColor));
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(strokeWidth);
                drawRoundRectPath(canvas, paint, source.getWidth(), source.getHeight(), strokePaint, radius, strokeWidth);

            } else {
                RectF outerRect = new RectF(0,0, source.getWidth(), source.getHeight());
                canvas.drawRoundRect(outerRect, radius, radius, paint);
            }

            return bitmap;
        }
    }

    public static void drawRoundRectPath(Canvas canvas, Paint paint, float width, float height, Paint strokePaint) {
        drawRoundRectPath(canvas, paint, width, height, strokePaint, radius, strokeWidth);
    }

    private static void drawRoundRectPath(Canvas canvas, Paint paint, float width, float height, Paint strokePaint, float radius, float strokeWidth) {
        // Half the stroke width insets the path so the stroke, centred on it, stays inside the
        // bitmap. For example, a 3 px stroke on 100 by 80 gives a rect from 1.5,1.5 to 98.5,78.5.
        float offset = strokeWidth / 2;
        RectF mRectF = new RectF(offset, offset, width - offset, height - offset);
        Path mPath = new Path();
        float[] mCorners = new float[8];
        int flag = 15; // 1111  左上 右上 右下 左下   1为圆角 0位直角
        // Walks the corners from index 3 down to 0, taking the lowest flag bit for each, so the
        // last bit maps to bottom-left. With 15 every bit is 1, so all eight x and y radii equal
        // radius.
        for (int i = 3; i >= 0; i--) {
            mCorners[i * 2] = (flag & 1) > 0 ? radius : 0;
            mCorners[i * 2 + 1] = (flag & 1) > 0 ? radius : 0;
            flag >>= 1;
        }

        mPath.addRoundRect(mRectF, mCorners, Path.Direction.CW);
        canvas.drawPath(mPath, paint);
        // The stroke is drawn after the fill, so it sits on top of the image edge.
        canvas.drawPath(mPath, strokePaint);

    }
}
