/*
 * Keeps its own copy of the order rows and binds each one to ly_item_order, showing the title,
 * price, order number and paid state. Taps on the row, its address link and its service link go to
 * the OrderItemCallback given at construction.
 */
package com.module.core.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.sky.R;
import com.module.core.pay.bean.LyOrderBean;
import com.module.core.pay.bean.LyOrderItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderItemCallback;

/** My orders: title, price, order number and pay state of each order, with its address and service links. */
public class LyOrderAdapter extends RecyclerView.Adapter<LyOrderAdapter.Holder> {
    private final Context context;
    private final OrderItemCallback callback;
    /**
     * The adapter owns this list. setData copies the caller's list into it, so later changes to
     * that list only show after setData runs again.
     */
    private final List<LyOrderItemBean> data = new ArrayList<>();

    public LyOrderAdapter(Context context, Lifecycle lifecycle, OrderItemCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setData(List<LyOrderItemBean> list) {
        data.clear();
        // A null list empties the adapter, and notifyDataSetChanged then redraws every row.
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ly_item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LyOrderBean order = data.get(position).orderBean;
        holder.title.setText(order.commodityTitle);
        holder.price.setText("¥" + (order.price == null ? "" : order.price));
        holder.orderNo.setText("订单号：" + order.orderNo);
        // Only the exact string paid shows 已支付. Any other value, including null, shows 待支付.
        holder.status.setText("paid".equals(order.payStatus) ? "已支付" : "待支付");
        holder.itemView.setOnClickListener(v -> callback.onGoodsClick());
        // The address tap passes the order number that was captured when this row was bound.
        holder.address.setOnClickListener(v -> callback.onAddressClick(order.orderNo));
        holder.service.setOnClickListener(v -> callback.onCustomerServiceClick());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the six views once for each inflated row, so binding needs no findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, price, orderNo, status;
        final View address, service;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.order_title);
            price = view.findViewById(R.id.order_price);
            orderNo = view.findViewById(R.id.order_no);
            status = view.findViewById(R.id.order_status);
            address = view.findViewById(R.id.order_address);
            service = view.findViewById(R.id.order_service);
        }
    }
}
