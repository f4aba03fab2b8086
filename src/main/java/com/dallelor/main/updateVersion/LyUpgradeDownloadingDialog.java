/*
 * Shows a centered download-progress dialog that cannot be cancelled. The constructor passes the
 * layout to the base class, onCreate looks up the progress bar and the percentage text, and
 * setProgress writes the percent into both and makes them visible.
 */
package com.dallelor.main.updateVersion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.comm.widget.dialog.TsBaseCenterDialog;
import com.cyberia.sky.R;

/**
 * 显示更新弹窗
 */
public class LyUpgradeDownloadingDialog extends TsBaseCenterDialog {
    private final String TAG = LyUpgradeDownloadingDialog.class.getSimpleName();

    private ProgressBar updatingProgressBar;
    private String path;
    private TextView percentTxt;

    public LyUpgradeDownloadingDialog(Context context) {
        super(context, R.layout.ly_version_updating_dialog);
    }

    private void initView() {
        updatingProgressBar = (ProgressBar) findViewById(R.id.version_update_progress_bar);
        percentTxt = findViewById(R.id.version_download_percent_txt);
    }

    /**
     * Calls made before onCreate do nothing because both views are still null. The percent is used
     * as given, so 42 sets the bar to 42 and the text ends in 42%.
     */
    public void setProgress(int percent) {
        if (updatingProgressBar != null) {
            updatingProgressBar.setVisibility(View.VISIBLE);
            updatingProgressBar.setProgress(percent);
        }

        if (percentTxt != null) {
            percentTxt.setVisibility(View.VISIBLE);
            percentTxt.setText("已完成" + percent + "%");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public void show() {
        setCancel(false);//不可点击取消
        setTouchOut(false);//不可点击外部
        // Both flags are set before super.show(), so they already apply when the dialog appears.
        super.show();
    }
}
