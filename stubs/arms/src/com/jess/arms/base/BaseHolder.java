// Stand-in for MVPArms' BaseHolder: a RecyclerView holder that binds one item and reports clicks on it.
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected a mOnViewClickListener = null;

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    protected void onRelease() {
    }

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            mOnViewClickListener.a(view, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(a listener) {
        this.mOnViewClickListener = listener;
    }

    /** Item click callback. */
    public interface a {
        void a(View view, int position);
    }
}
