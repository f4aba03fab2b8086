/*
 * Shows a list of grade beans in a RecyclerView, one row per bean with an icon, a name and a
 * content text. getItemViewType marks only the last position as type 1. Each holder reads its own
 * type in bindData to hide the divider under the last row. Both types inflate the same layout, so
 * the type affects nothing but that divider.
 */
package com.dallelor.weather.business.alertDetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyberia.sky.R;
import com.dallelor.weather.business.alertDetail.bean.LyPreventGradeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

public class LyPreventGradeAdapter extends RecyclerView.Adapter<LyPreventGradeAdapter.PreventGradeHolder> {
    /**
     * Holds the caller's list object directly. The adapter sees the caller's later changes once
     * notify is called.
     */
    private List<LyPreventGradeBean> mList;

    public LyPreventGradeAdapter(List<LyPreventGradeBean> list) {
        this.mList = new ArrayList<>();
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        List<LyPreventGradeBean> list = this.mList;
        // A null list counts as zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 beans, positions 0 and 1 get type 0 and position 2 gets type 1. With a
        // single bean, position 0 is type 1.
        if (this.mList.size() - 1 != position) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull PreventGradeHolder holder, int position) {
        holder.bindData(this.mList.get(position), position);
    }

    @Override
    @NonNull
    public PreventGradeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not read here. RecyclerView still keeps holders in pools by type, so a
        // holder created as type 1 is reused only for the last row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_alert_warn_prevent_grade, parent, false);
        return new PreventGradeHolder(view);
    }

    public static class PreventGradeHolder extends RecyclerView.ViewHolder {
        @BindView(8602)
        public View bottonLine;
        @BindView(9035)
        public ImageView gradeIm;
        @BindView(12378)
        public TextView tvContent;
        @BindView(12456)
        public TextView tvName;

        public PreventGradeHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(LyPreventGradeBean lyPreventGradeBean, int position) {
            // The last row hides its bottom divider while all other rows show it.
            if (1 == getItemViewType()) {
                this.bottonLine.setVisibility(View.GONE);
            } else {
                this.bottonLine.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadImage(lyPreventGradeBean.getImageUrl(), this.gradeIm, R.mipmap.ts_unknow_alarm);
            this.tvName.setText(lyPreventGradeBean.getGradeName());
            this.tvContent.setText(lyPreventGradeBean.getContent());
        }
    }
}
