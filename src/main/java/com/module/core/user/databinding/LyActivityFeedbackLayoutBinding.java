/*
 * Holds typed references to the five id-tagged views of ly_activity_feedback_layout, filled once
 * through the protected constructor by a subclass. Callers reach an instance by inflating the
 * layout or by binding a root already inflated from it, and both paths go through the data binding
 * base class.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.title.CommonTitleLayout;

/** Binding for ly_activity_feedback_layout. */
public abstract class LyActivityFeedbackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout feedbackCommontitle;

  @NonNull
  public final View feedbackHowPay;

  @NonNull
  public final View feedbackMoney;

  @NonNull
  public final View feedbackNoWant;

  @NonNull
  public final TextView feedbackPrice;

  /**
   * Arguments are positional, and feedbackHowPay, feedbackMoney and feedbackNoWant are all plain
   * View, so swapping them compiles without error. Values are stored as given.
   */
  protected LyActivityFeedbackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayout feedbackCommontitle, View feedbackHowPay, View feedbackMoney, View feedbackNoWant, TextView feedbackPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackCommontitle = feedbackCommontitle;
    this.feedbackHowPay = feedbackHowPay;
    this.feedbackMoney = feedbackMoney;
    this.feedbackNoWant = feedbackNoWant;
    this.feedbackPrice = feedbackPrice;
  }

  @NonNull
  public static LyActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; with attachToRoot false, the returned root is left
    // detached.
    return ViewDataBinding.<LyActivityFeedbackLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_feedback_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  public static LyActivityFeedbackLayoutBinding bind(@NonNull View view) {
    // The base mapper checks the layout id against the view's tag before the cast to this type.
    return (LyActivityFeedbackLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_feedback_layout);
  }
}
