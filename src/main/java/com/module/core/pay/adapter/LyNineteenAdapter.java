/*
 * Builds the rows of a coupon pay page from a mixed list of item beans. Each bean's view type
 * picks one of three layouts, and binding then fills that layout from the bean. Price tiers are
 * rebuilt as plain TextViews on every bind, and the three links of the rights row pass the hosting
 * activity to the CouponActions callback. The callback is set after construction through
 * setItemCallback, and until then the links do nothing.
 */
package com.module.core.pay.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.TsCommAdapter;
import com.comm.common_res.holder.TsCommItemHolder;
import com.cyberia.sky.R;
import com.module.core.pay.bean.LyCouponNoadBean;
import com.module.core.pay.bean.LyCouponRightsBean;
import com.module.core.pay.bean.LyCouponTopBean;
import com.service.user.bean.PriceBean;

import java.util.List;

import unnamed.CouponActions;

/** Rows of the coupon pay pages: the price tiers on top, the no-ad right, the rights text with the service links. */
public class LyNineteenAdapter extends TsCommAdapter {
    /**
     * Supplies the context for the tier TextViews and is the argument handed to every callback
     * action.
     */
    private final Activity mActivity;
    private CouponActions mCallback;

    public LyNineteenAdapter(Lifecycle lifecycle, Activity activity) {
        super(lifecycle);
        mActivity = activity;
    }

    public void setItemCallback(CouponActions callback) {
        mCallback = callback;
    }

    @Override
    public TsCommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the top or no-ad type falls through to the rights layout, so a
        // new bean type needs its own branch here.
        int layout = viewType == LyCouponTopBean.TYPE ? R.layout.ly_item_pay_coupon_top_layout
                : viewType == LyCouponNoadBean.TYPE ? R.layout.ly_item_pay_coupon_noad_layout
                : R.layout.ly_item_pay_coupon_rights_layout;
        return new TsCommItemHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindBaseViewHolder(@NonNull TsCommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // mList comes from TsCommAdapter. The payloads are not consulted, so every bind redraws
        // the whole row.
        Object item = mList.get(position);
        View view = holder.itemView;
        if (item instanceof LyCouponTopBean) {
            LyCouponTopBean top = (LyCouponTopBean) item;
            LinearLayout prices = view.findViewById(R.id.coupon_price_list);
            // A recycled holder still holds the previous tiers, so they are cleared before the
            // list is added again.
            prices.removeAllViews();
            if (top.priceList != null) {
                for (PriceBean price : top.priceList) {
                    TextView tier = new TextView(mActivity);
                    // A tier named 月卡 with price 19.9 shows as 月卡 ¥19.9, and its selected flag
                    // drives the view's selected state.
                    tier.setText(price.name + " ¥" + price.commodityPrice);
                    tier.setSelected(price.selected);
                    prices.addView(tier);
                }
            }
            ((TextView) view.findViewById(R.id.coupon_tips)).setText(top.tips);
        } else if (item instanceof LyCouponRightsBean) {
            ((TextView) view.findViewById(R.id.coupon_rights)).setText(((LyCouponRightsBean) item).commodityDetail);
            view.findViewById(R.id.coupon_rule).setOnClickListener(v -> {
                if (mCallback != null) mCallback.onClickRegulation(mActivity);
            });
            view.findViewById(R.id.coupon_customer).setOnClickListener(v -> {
                if (mCallback != null) mCallback.onClickCustomer(mActivity);
            });
            view.findViewById(R.id.coupon_feedback).setOnClickListener(v -> {
                if (mCallback != null) mCallback.onClickFeedback(mActivity);
            });
        }
    }
}
