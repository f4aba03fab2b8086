/*
 * Base binding for the voice play detail layout. It exposes sixteen views of that layout as final
 * fields, plus a bindable LyVoiceViewModel, and the concrete binding supplies setViewModel. The
 * constructor receives every view reference already resolved and stores each one, so callers reach
 * views directly instead of looking them up by id. Inflation overloads funnel into inflateInternal
 * with the play detail layout id. Bind overloads resolve through the registered mappers, where
 * DataBinderMapperImpl checks the root tag before it builds the implementation.
 */
package com.module.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.voicebroadcast.mvp.ui.vm.LyVoiceViewModel;

public abstract class LyActivityVoicePlayDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, and stays fixed from construction for the
   * binding's lifetime.
   */
  @NonNull
  public final ImageView bottomFrameView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final FrameLayout layoutAdContainer;

  @NonNull
  public final FrameLayout layoutBlackPosition;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutNews;

  @NonNull
  public final ConstraintLayout layoutPlayTop;

  /**
   * Only the view reference is held; this class sets nothing on the list.
   */
  @NonNull
  public final RecyclerView layoutRecyclerviewNews;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout skyconFlyt;

  @NonNull
  public final TextView textCover;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewBottomMargin;

  @NonNull
  public final FrameLayout weatherContainer;

  /**
   * Returned by getViewModel and null until a model is set.
   */
  @Bindable
  public LyVoiceViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field tracking. The views arrive
   * in the same alphabetical order as the fields they fill.
   */
  public LyActivityVoicePlayDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomFrameView, ImageView iconBack, ImageView imagePlay,
      FrameLayout layoutAdContainer, FrameLayout layoutBlackPosition,
      ConstraintLayout layoutContent, LinearLayoutCompat layoutNews,
      ConstraintLayout layoutPlayTop, RecyclerView layoutRecyclerviewNews,
      ConstraintLayout layoutRoot, NestedScrollView scrollView, FrameLayout skyconFlyt,
      TextView textCover, TextView textTitle, View viewBottomMargin, FrameLayout weatherContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrameView = bottomFrameView;
    this.iconBack = iconBack;
    this.imagePlay = imagePlay;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutBlackPosition = layoutBlackPosition;
    this.layoutContent = layoutContent;
    this.layoutNews = layoutNews;
    this.layoutPlayTop = layoutPlayTop;
    this.layoutRecyclerviewNews = layoutRecyclerviewNews;
    this.layoutRoot = layoutRoot;
    this.scrollView = scrollView;
    this.skyconFlyt = skyconFlyt;
    this.textCover = textCover;
    this.textTitle = textTitle;
    this.viewBottomMargin = viewBottomMargin;
    this.weatherContainer = weatherContainer;
  }

  /**
   * The annotation allows a null model.
   */
  public abstract void setViewModel(@Nullable LyVoiceViewModel viewModel);

  @Nullable
  public LyVoiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated tree is
   * added to root.
   */
  @NonNull
  public static LyActivityVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LyActivityVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyActivityVoicePlayDetailBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_voice_play_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LyActivityVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<LyActivityVoicePlayDetailBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_voice_play_detail, null, false, component);
  }

  public static LyActivityVoicePlayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyActivityVoicePlayDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws inside the mapper if the view's tag is missing or is not this layout's tag. For a
    // matching tag the cast succeeds.
    return (LyActivityVoicePlayDetailBinding)bind(component, view, com.cyberia.sky.R.layout.ly_activity_voice_play_detail);
  }
}
