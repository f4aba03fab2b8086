/*
 * Inflates a given layout into an AppCompatDialog and gives callers id-based helpers to fill texts
 * and hook clicks, so a dialog needs no subclass of its own. The constructor inflates and sets the
 * content right away, so getChildView, setText and setOnClickListener work before show. Width and
 * system bar flags are applied in onCreate, which runs on the first show. setStandardWidth and
 * setWindow must therefore be called before that first show to take effect.
 */
package com.comm.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.cyberia.sky.R;

/**
 * A dialog centred on the screen showing one layout; its views are reached by id.
 */
public class TsBaseCenterDialog extends AppCompatDialog {
    private final View mDialogView;
    /**
     * Defaults to true, meaning 80% width; it is read only in onCreate.
     */
    private boolean mStandardWidth = true;
    /**
     * Null unless setWindow is called; when set, onCreate copies that window's system UI flags.
     */
    private Window mHostWindow;

    public TsBaseCenterDialog(Context context, int layoutId) {
        this(context, layoutId, true);
    }

    public TsBaseCenterDialog(Context context, int layoutId, boolean isCancel) {
        this(context, layoutId, isCancel, R.style.MyDialogTheme);
    }

    protected TsBaseCenterDialog(Context context, int layoutId, boolean isCancel, int themeResId) {
        super(context, themeResId);
        // Requested before setContentView, because window features must be set before content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null root, so the layout's own root params are dropped and the window
        // size set in onCreate decides the size.
        mDialogView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(mDialogView);
        setCancelable(isCancel);
        // isCancel sets both back-key cancel and touch-outside cancel; the setters below change
        // each one on its own.
        setCanceledOnTouchOutside(isCancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of the screen width in pixels, truncated, for example 864 on a 1080-pixel-wide
            // screen; WRAP_CONTENT when standard width is off.
            lp.width = mStandardWidth
                    ? (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f)
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            if (mHostWindow != null) {
                // Copies the host's system UI flags, such as fullscreen or hidden navigation, onto
                // the dialog's decor view so the dialog window uses the same bar settings as the
                // activity.
                window.getDecorView().setSystemUiVisibility(mHostWindow.getDecorView().getSystemUiVisibility());
            }
        }
    }

    public View getDialogView() {
        return mDialogView;
    }

    public View getChildView(int id) {
        // Returns null when the layout has no view with that id.
        return mDialogView.findViewById(id);
    }

    public View getView(int id) {
        return getChildView(id);
    }

    public void setText(int id, CharSequence text) {
        View view = getChildView(id);
        // Ids that are missing or do not belong to a TextView are ignored without error.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setHtmlText(int id, String html) {
        // Html.fromHtml parses the string into styled text; a null html clears the text.
        setText(id, html == null ? null : Html.fromHtml(html));
    }

    public void setOnClickListener(int id, OnButtonClickListener listener) {
        View view = getChildView(id);
        if (view != null) {
            // A null listener clears any click handler already on the view; the method reference
            // adapts OnButtonClickListener to View.OnClickListener.
            view.setOnClickListener(listener == null ? null : listener::buttonClick);
        }
    }

    public void setTouchOut(boolean cancelOnTouchOutside) {
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public void setTouchOutside(boolean cancelOnTouchOutside) {
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public void setCancel(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** The host activity's window, whose system bar flags the dialog takes over. */
    public void setWindow(Window hostWindow) {
        mHostWindow = hostWindow;
    }

    /** true: 80% of the screen width; false: as wide as the layout. */
    public void setStandardWidth(boolean standardWidth) {
        mStandardWidth = standardWidth;
    }

    public interface OnButtonClickListener {
        void buttonClick(View v);
    }
}
