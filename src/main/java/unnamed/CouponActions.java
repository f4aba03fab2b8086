package unnamed;

import android.content.Context;

/** What a coupon pay page offers its rows: the pay buttons, service links and its own look. */
public interface CouponActions {
    int getNowPayTipsId();

    String getCouponYywId();

    int getCouponYywBackground();

    void onClickStatistic(String about);

    void onClickWechat();

    void onClickAlipay();

    void onClickCustomer(Context context);

    void onClickFeedback(Context context);

    void onClickRegulation(Context context);
}
