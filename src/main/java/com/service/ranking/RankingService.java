/*
 * Declares a ranking task feature as an ARouter provider. It preloads with a Context, builds a
 * task view tied to a LifecycleOwner, refreshes or shows the task in an activity with a listener,
 * an ad code and an optional title icon URL, and registers a callback.
 */
package com.service.ranking;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.RankingCallback;
import unnamed.RankingTaskListener;

public interface RankingService extends IProvider {

    void preloadTask(Context context);

    View createTaskView(Context context, LifecycleOwner owner);

    void refreshTask(ComponentActivity activity);

    void showTask(ComponentActivity activity, RankingTaskListener listener, String adCode);

    void showTaskWithTitle(ComponentActivity activity, RankingTaskListener listener, String adCode, String taskTitleIconUrl);

    void registerCallback(RankingCallback callback);
}
