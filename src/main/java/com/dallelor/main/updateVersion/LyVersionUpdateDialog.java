/*
 * Builds the version-update prompt. Callers set the texts, button labels and listeners first;
 * onCreate then binds the views, copies the stored values into them and attaches the click
 * handlers. Each button click runs the caller's listener, if one is set, and then logs the button
 * label with the found-new-version text through LyStatisticHelper. Back and outside touches cannot
 * cancel the dialog, and it tracks whether it is showing through its own flag, which is set in
 * show and cleared in dismiss.
 */
package com.dallelor.main.updateVersion;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.dialog.TsBaseCenterDialog;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;

/**
 * 显示更新弹窗
 */
public class LyVersionUpdateDialog extends TsBaseCenterDialog {
    private Button yes;
    private Button no;
    private YesClickListener yesOnclickListener;
    private NoClickListener noOnclickListener;

    private ClickCloseListener clickCloseListener;

    private String yesStr;
    private String noStr;
    private String content;  // 更新内容
    private String foundNewVersion; // 发现新版本
    private String newVersionName;  // 新版本名称
    private String upgradeRate;   // 升级比例
    private TextView tvVersionUpgradeDes;   // 新版本更新描述
    private TextView tvFoundNewVersion;     // 发现新版本关键字
    private TextView tvNewVersionNameDes;   // 新版本更新关键字
    private TextView tvUpgradeRateDes;      // 升级比例关键字
    private boolean close = false;
    /**
     * isShowing returns this flag in place of the base class state.
     */
    private boolean mIsShowing = false;

    public LyVersionUpdateDialog(@NonNull Context context) {
        super(context, R.layout.ly_version_update_dialog);
    }

    /**
     * 设置更新内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置发现新版本
     */
    public void setFoundNewVersion(String content) {
        foundNewVersion = content;
    }

    /**
     * 设置升级比例
     */
    public void setUpgradeRate(String upgradeRate) {
        this.upgradeRate = upgradeRate;
    }

    /**
     * 新版本版本名称
     */
    public void setNewVersionName(String anewVersionName) {
        this.newVersionName = anewVersionName;
    }

    public void setYesOnclickListener(String str, YesClickListener onYesOnclickListener) {
        // A null label keeps the earlier or layout text, but the listener is always replaced, even
        // by null.
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, NoClickListener onNoOnclickListener) {
        // The negative button follows the same rule: null leaves the label alone, and the listener
        // is always replaced.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setCloseShow(Boolean isCloseShow) {
        close = isCloseShow;
    }

    public void setClickCloseListener(ClickCloseListener clickCloseListener) {
        this.clickCloseListener = clickCloseListener;
    }

    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the applog Tracker before anything else runs.
                Tracker.onClick(v);
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                // Logged after the listener, so the click is still recorded even if the listener
                // dismisses the dialog.
                LyStatisticHelper.dialogClick(String.valueOf(yes.getText()), String.valueOf(tvFoundNewVersion.getText()));
            }
        });

        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                LyStatisticHelper.dialogClick(String.valueOf(no.getText()), String.valueOf(tvFoundNewVersion.getText()));
            }
        });
    }

    /**
     * Runs once from onCreate, so setters called after the dialog has been created do not change
     * the views.
     */
    private void initData() {
        //如果用户自定了yes和no
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }

        // 版本更新内容
        if (tvVersionUpgradeDes != null) {
            tvVersionUpgradeDes.setText(content);
        }

        // 发现新版本
        if (tvFoundNewVersion != null) {
            tvFoundNewVersion.setText(foundNewVersion);
        }

        // 新版本更新关键字
        if (tvNewVersionNameDes != null) {
            // Wraps the version name, so 2.1.0 becomes V2.1.0 followed by the update-content
            // suffix. An unset name is concatenated as null.
            tvNewVersionNameDes.setText("V" + newVersionName + "版本更新内容");
        }

        // 升级比例
        if (tvUpgradeRateDes != null) {
            // A null or empty rate leaves the row at its layout visibility. For example, 30% shows
            // as 30% followed by the users-upgraded suffix.
            if (!TextUtils.isEmpty(upgradeRate)) {
                tvUpgradeRateDes.setVisibility(View.VISIBLE);
                tvUpgradeRateDes.setText(upgradeRate + "的用户已升级");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order is required: views must be found before initData and initEvent use them,
        // because both read those fields directly.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        tvVersionUpgradeDes = (TextView) findViewById(R.id.tv_version_upgrade_des);
        tvFoundNewVersion = (TextView) findViewById(R.id.tv_found_new_version);
        tvNewVersionNameDes = (TextView) findViewById(R.id.tv_new_version_name_des);
        tvUpgradeRateDes = (TextView) findViewById(R.id.tv_upgrade_rate_des);
    }


    /**
     * Callbacks for the two buttons. Each is invoked with no arguments and before the click is
     * logged.
     */
    public interface YesClickListener {
        void onYesClick();
    }

    public interface NoClickListener {
        void onNoClick();
    }

    public interface ClickCloseListener{
        void onClick();

    }

    @Override
    public void show() {
        // The flag is set before super.show(), so isShowing reports true at once. Touch-outside
        // and cancel are disabled, so the dialog closes only through a dismiss call, for example
        // from a button listener.
        mIsShowing = true;
        setTouchOut(false);
        setCancel(false);
        super.show();
    }

    @Override
    public void dismiss() {
        mIsShowing = false;
        super.dismiss();
    }

    @Override
    public boolean isShowing() {
        // Returns the local flag rather than the window's state, so it reflects only the show and
        // dismiss calls made on this object.
        return mIsShowing;
    }
}
