package unnamed;

import com.service.user.bean.CouponBean;

import java.util.List;

/** The user's coupon list, or null when there are none or the request failed. */
public interface CouponsCallback {
    void onResult(List<CouponBean> list);
}
