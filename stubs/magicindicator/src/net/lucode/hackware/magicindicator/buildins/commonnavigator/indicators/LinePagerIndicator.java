// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a rounded line at the bottom under the current tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** as wide as the title */
    public static final int MODE_MATCH_EDGE = 0;
    /** as wide as the title's content */
    public static final int MODE_WRAP_CONTENT = 1;
    /** lineWidth wide, centred under the title */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> titles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        titles = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles.isEmpty()) return;
        Rect cur = titles.get(Math.max(0, Math.min(position, titles.size() - 1)));
        Rect next = titles.get(Math.max(0, Math.min(position + 1, titles.size() - 1)));
        float left = edge(cur, true) + (edge(next, true) - edge(cur, true)) * positionOffset;
        float right = edge(cur, false) + (edge(next, false) - edge(cur, false)) * positionOffset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        // The line takes the colour of position alone, while the library blends the colours of
        // position and of the next page by positionOffset.
        if (!colors.isEmpty()) paint.setColor(colors.get(Math.max(0, position) % colors.size()));
        invalidate();
    }

    private float edge(Rect title, boolean left) {
        if (mode == MODE_EXACTLY) {
            float centre = title.exactCenterX();
            return left ? centre - lineWidth / 2 : centre + lineWidth / 2;
        }
        // MODE_WRAP_CONTENT gets the title's full bounds here, as MODE_MATCH_EDGE does, while the
        // library narrows the line to the title's content.
        return left ? title.left : title.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
