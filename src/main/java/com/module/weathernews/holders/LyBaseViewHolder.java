package com.module.weathernews.holders;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyberia.sky.R;
import com.module.weathernews.bean.LyInfoItemBean;

import java.util.List;

import unnamed.ServiceLocator;

/**
 * Base of the news rows: loads their pictures and opens an article (or a video news) in the app's
 * web page.
 */
public class LyBaseViewHolder extends RecyclerView.ViewHolder {

    public LyBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void loadImageView(ImageView imageView, String url) {
        Glide.with(itemView.getContext()).load(url).placeholder(R.drawable.ly_common_img_default_corner_5)
                .error(R.drawable.ly_common_img_default_corner_5).into(imageView);
    }

    /** The first three pictures of the item, one to each view. */
    public void setThreePicData(LyInfoItemBean item, ImageView one, ImageView two, ImageView three) {
        List<String> urls = item.getImage_urls();
        ImageView[] views = {one, two, three};
        for (int i = 0; i < views.length; i++) {
            loadImageView(views[i], urls != null && urls.size() > i ? urls.get(i) : null);
        }
    }

    /** Opens the item's page; an item without an address opens nothing. */
    public void itemClickActionTwo(LyInfoItemBean item, View view, boolean isVideo) {
        String url = !TextUtils.isEmpty(item.getDeepLinkUrl()) ? item.getDeepLinkUrl() : item.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("url", url);
        params.putString("title", item.getTitle());
        params.putBoolean("isShowTitleBar", true);
        ServiceLocator.getInstance().build("/webPage/webpagenew/webpageactivity").with(params).navigation(view.getContext());
    }
}
