/*
 * Complaint form. The user toggles any of three question types, writes a description and enters a
 * phone number, and the OK button submits one combined text through LyComplainModel. The phone
 * field watcher enables the OK button and hides the keyboard once a valid number is typed. On
 * submit the text is checked for length and the phone for format. A non-empty result from the view
 * model's complaint data then closes the screen.
 */
package com.module.core.pay.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.module.core.user.databinding.LyActivityComplainLayoutBinding;
import com.module.core.vm.LyComplainModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

import unnamed.ClickGuard;
import unnamed.StatusBarUtils;
import unnamed.ImmersiveUtils;
import unnamed.ToastUtils3;

/**
 * des:    投诉界面
 */
@Route(path = "/complaint/user")
public class LyComplaintActivity extends TsBaseBusinessActivity<LyActivityComplainLayoutBinding> implements View.OnClickListener {

    private final int MIN_TEXT_CONTENT_COUNT = 5; //输入最小字符；
    private LyComplainModel mComplainModel;

    /**
     * 校验手机号码（精确）
     */
    private boolean checkTel(String tel) {
        // Requires eleven digits: a leading 1, a second digit from 1 to 9, and nine more.
        // 13812345678 matches, while 10812345678 and any ten-digit number do not. Callers strip
        // spaces first.
        Pattern pattern = Pattern.compile("^[1][1-9][0-9]{9}$"); // 验证手机号
        Matcher m = pattern.matcher(tel);
        return m.matches();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * The view model must exist before initObserverListener subscribes to its data.
     */
    private void initData() {
        mComplainModel = new ViewModelProvider(this).get(LyComplainModel.class);
        initTitle();
        initListener();
        initObserverListener();
    }

    private void initEtListenr() {
        binding.complainPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //13  是因为输入的手机号码，加上两个空格
                if (s.length() >= 11 + 2) {
                    // optionEdittext removes the spaces before the check, so 13 characters with
                    // two separators become the 11 digits that checkTel needs.
                    optionEdittext(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initListener() {
        initEtListenr();
        binding.complainPhoneOk.setOnClickListener(this);
        binding.complainQuesttypePay.setOnClickListener(this);
        binding.complainQuesttypeOrder.setOnClickListener(this);
        binding.complainQuesttypeLogin.setOnClickListener(this);
    }

    private void initObserverListener() {
        //投诉返回的结果
        mComplainModel.getComplainData().observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                finish();
            }
        });
    }

    private void initTitle() {
        binding.paycenterCommontitle
                .setBgColor(R.color.transparent)
                .setTitleColor(R.color.app_theme_text_first_level)
                .setTitle("投诉中心")
                .getBackImageView()
                .setImageResource(R.mipmap.ts_common_icon_back);
        binding.paycenterCommontitle.getBackImageView().setVisibility(View.VISIBLE);
        binding.paycenterCommontitle.setSpecialLeftFinish(() -> finish());
    }


    /**
     * 处理手机号码输入框
     */
    private void optionEdittext(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        content = content.replace(" ", "");
        boolean check = checkTel(content);
        if (check) {
            // Only a valid number changes the button here. An invalid one leaves its state as it
            // was.
            binding.complainPhoneOk.setEnabled(check);
            hideKeyboard(binding.complainPhoneEt);
        }

    }

    @Override
    public void initView() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_theme_transparent), 0);
        ImmersiveUtils.setStatusBarDark(this, true, true);
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int vId = v.getId();
        // Type toggles run before the fast-click guard, so quick taps on them are never dropped.
        if (vId == binding.complainQuesttypePay.getId() || vId == binding.complainQuesttypeLogin.getId() || vId == binding.complainQuesttypeOrder.getId()) {
            //问号选择框
            v.setSelected(!v.isSelected());
        }

        // Past this point a rapid repeat click returns early, which keeps a complaint from being
        // submitted twice.
        if (ClickGuard.isFastClick()) return;

        if (vId == binding.complainPhoneOk.getId()) {
            //投诉反馈逻辑
            if (!TsNetworkUtils.isNetworkConnected(this)) {
                ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.user_network_error));
                return;
            }
            //提交投诉
            String contentFirst = binding.complainQuesttypeEt.getText().toString();
            String phone = binding.complainPhoneEt.getText().toString();
            // The combined text is the description, then "。" plus the label of each selected type,
            // in pay, order, login order. Example: "abc" with no type selected is 3 characters,
            // under the minimum of 5, so a toast is shown and nothing is sent.
            StringBuffer contentBuffer = new StringBuffer();
            contentBuffer.append(contentFirst);
            if (binding.complainQuesttypePay.isSelected()) {
                contentBuffer.append("。").append(binding.complainQuesttypePay.getText().toString());
            }
            if (binding.complainQuesttypeOrder.isSelected()) {
                contentBuffer.append("。").append(binding.complainQuesttypeOrder.getText().toString());
            }
            if (binding.complainQuesttypeLogin.isSelected()) {
                contentBuffer.append("。").append(binding.complainQuesttypeLogin.getText().toString());
            }

            if (contentBuffer.toString().length() < MIN_TEXT_CONTENT_COUNT) {
                ToastUtils3.showShortTextWithGravity(getResources().getString(R.string.complain__content_hint_prefix)
                        + MIN_TEXT_CONTENT_COUNT
                        + getResources().getString(R.string.complain__content_hint_suffix));
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                ToastUtils3.showShortTextWithGravity("请填写手机号。");
                return;
            } else {
                // The phone is appended to the text before validation, but the text is only
                // submitted once the number passes checkTel.
                phone = phone.replace(" ", "");
                boolean check = checkTel(phone);
                contentBuffer.append("。").append(phone);
                if (!check) {
                    ToastUtils3.showShortTextWithGravity("请填写正确手机号。");
                    return;
                }
                hideKeyboard(binding.complainQuesttypeEt);
                mComplainModel.submitComplain(this,contentBuffer.toString());
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
