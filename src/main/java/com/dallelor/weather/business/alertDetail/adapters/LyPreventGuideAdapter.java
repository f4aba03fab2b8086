/*
 * Shows a list of guide strings as numbered rows in a RecyclerView. Each row inflates the same
 * layout, and its number is derived from the adapter position when the row is bound.
 */
package com.dallelor.weather.business.alertDetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyberia.sky.R;

import java.util.ArrayList;
import java.util.List;

public class LyPreventGuideAdapter extends RecyclerView.Adapter<LyPreventGuideAdapter.PreventGuideHolder> {
    /**
     * The caller's list object, used as is. A null list gives zero rows.
     */
    private List<String> mList;

    public LyPreventGuideAdapter(List<String> list) {
        this.mList = new ArrayList<>();
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        List<String> list = this.mList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PreventGuideHolder holder, int position) {
        // Passes the position on because the row number is computed from it, not stored in the
        // data.
        holder.bindData(this.mList.get(position), position);
    }

    @Override
    @NonNull
    public PreventGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_alert_warn_prevent_guide, parent, false);
        return new PreventGuideHolder(view);
    }

    public static class PreventGuideHolder extends RecyclerView.ViewHolder {
        @BindView(12378)
        public TextView tvContent;
        @BindView(12460)
        public TextView tvNumber;

        public PreventGuideHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(String lyAlertWarnRemindBean, int position) {
            // The count is 1-based, so position 0 shows "1、" and position 4 shows "5、". Because it
            // is rebuilt on every bind, a recycled holder never keeps a stale number.
            this.tvNumber.setText((position + 1) + "、");
            this.tvContent.setText(lyAlertWarnRemindBean);
        }
    }
}
