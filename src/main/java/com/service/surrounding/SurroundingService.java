package com.service.surrounding;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.surrounding.bean.SurroundingEntity;

import java.util.List;

import unnamed.ResultCallback;

/**
 * The nearby-places module: parses the saved places, requests them anew and gives the view that
 * shows them (one per key).
 */
public interface SurroundingService extends IProvider {
    List<SurroundingEntity> parseEntities(String locations);

    void requestData(String shId, ResultCallback resultCallback);

    ViewGroup getSurroundingView(Context context, String date, List<SurroundingEntity> data);
}
