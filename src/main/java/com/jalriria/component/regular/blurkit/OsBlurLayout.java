/*
 * Fakes a blur of the window behind this layout. refreshBlur draws the window's decor view into a
 * bitmap one eighth its size and sets that bitmap as the background, where stretching it back to
 * full size softens the detail. A refresh does nothing until both setWindow and startBlur have
 * been called. pauseBlur stops later refreshes but keeps the last frame.
 */
package com.jalriria.component.regular.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Shows the window behind it blurred: the window's content is drawn small and stretched back as
 * this layout's background.
 */
public class OsBlurLayout extends FrameLayout {
    private static final int SCALE = 8;
    private Window window;
    private boolean running;

    public OsBlurLayout(Context context) {
        super(context);
    }

    public OsBlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    public void startBlur() {
        running = true;
        refreshBlur();
    }

    public void pauseBlur() {
        running = false;
    }

    public void refreshBlur() {
        if (!running || window == null) {
            return;
        }
        View content = window.getDecorView();
        // A 1080×2340 decor gives a 135×292 bitmap. A view not yet laid out gives 0, so the
        // refresh is skipped.
        int w = content.getWidth() / SCALE, h = content.getHeight() / SCALE;
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        // Shrinking the canvas lets the full-size view draw itself into the small bitmap.
        canvas.scale(1f / SCALE, 1f / SCALE);
        content.draw(canvas);
        setBackground(new BitmapDrawable(getResources(), small));
    }
}
