/*
 * Lazy-loading fragment base. Its view comes from getLayoutId, or from getBindView when the id is
 * 0, and is handed to setupView. lazyFetchData runs at most once per view lifetime, on the first
 * onResume after onViewCreated, unless forceUpdate requests another fetch. onDestroyView clears
 * all three flags so a recreated view fetches again. Most other members are empty hooks and
 * callback interfaces for subclasses.
 */
package com.comm.common_sdk.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;

import com.jess.arms.mvp.IPresenter;

/**
 * 懒加载BaseFragment
 */
public abstract class TsAppBaseFragment<P extends IPresenter> extends BaseFragment<P> {
  /**
   * This is set when a fetch runs for the current view and cleared in onDestroyView.
   */
  public boolean hasFetchData;
  private boolean isViewPrepared;
  /**
   * When true, the next onResume fetches even if data was already fetched or the view is not yet
   * prepared.
   */
  public boolean forceUpdate = false;
  public ScrollStateCallback mMainCallback = null;

  /**
   * fragment 是否需要懒加载，默认是
   */
  public boolean enableLazyFetch() {
    // Example: the first resume after onViewCreated gives (true && true) || false, which is true.
    // Later resumes give false until setForceUpdate(true) is called.
    return (!hasFetchData && isViewPrepared) || forceUpdate; // 如果懒加载失效就走实时加载
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // A layout id of 0 selects getBindView, which returns null by default. Subclasses that return
    // 0 must override it, or setupView receives null.
    View view = (getLayoutId() == 0) ? getBindView(inflater, container) : inflater.inflate(getLayoutId(), container, false);
    setupView(view);
    return view;
  }

  public View getBindView(LayoutInflater inflater, @Nullable ViewGroup container) {
    return null;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  public abstract int getLayoutId();

  /**
   * 设置数据
   */
  public abstract void lazyFetchData();

  private void lazyFetchDataIfPrepared() {
    if (enableLazyFetch()) {
      // Both flags are updated before lazyFetchData runs, so a setForceUpdate(true) made inside
      // the fetch survives until the next resume.
      hasFetchData = true;
      forceUpdate = false;
      lazyFetchData();
    }
  }

  public void setForceUpdate(boolean isForceUpdate) {
    forceUpdate = isForceUpdate;
  }

  public void setMainCallback(ScrollStateCallback mainCallback) {
    mMainCallback = mainCallback;
  }

  /**
   * This is an empty hook; it does not touch the forceUpdate field.
   */
  public void forceUpdate() {

  }

  public interface ScrollStateCallback {
    void scrollStateChanged(int id);
  }

  /**
   * 回调返回键处理
   */
  public void toKeyCodeBack(KeyBackCallback callback) {
    // A null callback is ignored. Only onKeyBack is called here; onKeyBackFinished is never
    // invoked.
    if (callback != null) callback.onKeyBack();
  }

  /**
   * 返回键回调
   */
  public interface KeyBackCallback {
    void onKeyBack();

    void onKeyBackFinished();
  }

  /**
   * 网络状态变化时调用
   */
  public void updateNetwork(boolean forceUpdate, boolean networkStatus) {
  }

  /**
   * 初始化设置数据
   */
  public void initCurrentData(String id, @Nullable String datasStr, boolean isRefresh) {
  }

  /**
   * 初始化设置数据
   */
  public void initCurrentData(int id, @Nullable String index) {
  }

  public void initCurrentData(int id) {
  }

  /**
   * 初始化设置数据
   */
  public void initCurrentData() {
  }

  /**
   * 返回当前页面标识
   */
  public String getCurrentPageId() {
    return "page";
  }

  public abstract void setupView(@Nullable View view);

  /**
   * 视图加载完毕
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This only marks the view ready. The fetch waits for onResume, which follows view creation.
    isViewPrepared = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    lazyFetchDataIfPrepared();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Resetting these flags lets a view rebuilt on the same fragment instance load its data again.
    hasFetchData = false;
    isViewPrepared = false;
    forceUpdate = false;
  }

  public void onStatisticResume(String eventId, String currentPage) {

  }
}
