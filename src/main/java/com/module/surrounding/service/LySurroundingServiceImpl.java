/*
 * Serves the surrounding feature through a routed service. It decodes and parses location
 * entities, asks the request helper for nearby data and reports only success or failure, and hands
 * out surrounding views cached per date so repeated calls can reuse them.
 */
package com.module.surrounding.service;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.module.surrounding.helper.LySurroundingRequestHelper;
import com.module.surrounding.widget.LySurroundingView;
import com.service.surrounding.SurroundingService;
import com.service.surrounding.bean.SurroundingEntity;

import java.util.HashMap;
import java.util.List;

import unnamed.EncodingUtils;
import unnamed.JsonUtils;
import unnamed.ResultCallback;

@Route(path = "/surrounding/server")
public class LySurroundingServiceImpl implements SurroundingService {

    /**
     * Keys are date strings, and each holds the last view built for that date.
     */
    public HashMap<String, LySurroundingView> viewMap = new HashMap<>();


    @Override
    public void init(Context context) {
    }


    @Override
    public List<SurroundingEntity> parseEntities(String locations) {
        // The string is decoded before JSON parsing, and the anonymous TypeToken subclass keeps
        // the List<SurroundingEntity> element type for the parser.
        return JsonUtils.fromJsonType(EncodingUtils.decodeString(locations), new TypeToken<List<SurroundingEntity>>() {
        }.getType());
    }

    @Override
    public void requestData(String shId, ResultCallback resultCallback) {
        // The callback only learns whether a list came back non-null; the list itself is not
        // passed on.
        LySurroundingRequestHelper.requestNearby(shId, list -> resultCallback.onResult(list != null));
    }

    @Override
    public ViewGroup getSurroundingView(Context context, String date, List<SurroundingEntity> data) {
        // Reusing the cached view keeps its expand state. A new date or a new context creates a
        // fresh, collapsed view.
        LySurroundingView view = viewMap.get(date);
        // Contexts are compared by identity, so an equal but distinct context still forces a new
        // view.
        if (view == null || view.getContext() != context) {
            view = new LySurroundingView(context, data);
            viewMap.put(date ,view);
        } else {
            view.refreshData(data);
        }
        return view;
    }
}
