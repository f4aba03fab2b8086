/*
 * Holds a RecyclerView row that binds no data; its constructor only hands the item view to the
 * base class and to SkinViewFactory.bind.
 */
package com.module.weathernews.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SkinViewFactory;

public class LyNewsEmptyHolder extends RecyclerView.ViewHolder {

    public LyNewsEmptyHolder(@NonNull View itemView) {
        super(itemView);
        SkinViewFactory.bind(this, itemView);
    }

}
