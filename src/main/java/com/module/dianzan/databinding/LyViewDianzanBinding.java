/*
 * Holds typed references to sixteen children of ly_view_dianzan beneath a LinearLayout root. The
 * inflate methods inflate the layout and pass its root to bind. bind finds every child by id in a
 * fixed order and builds the instance through the private constructor. If any id is absent, bind
 * throws, naming the first missing one.
 */
package com.module.dianzan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cyberia.sky.R;

/** Binding for ly_view_dianzan. */
public final class LyViewDianzanBinding implements ViewBinding {
  /**
   * Set only in bind, by casting the inflated root. A root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayRemain;

  @NonNull
  public final TextView dayRemain2;

  @NonNull
  public final TextView dianzanCount;

  @NonNull
  public final ImageView dianzanImg;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View dianzanLayout;

  @NonNull
  public final TextView dianzanText1;

  @NonNull
  public final TextView dianzanText2;

  @NonNull
  public final View newClose;

  @NonNull
  public final TextView newRewardMoney;

  @NonNull
  public final ConstraintLayout noticeClyt;

  @NonNull
  public final View noticeNew;

  @NonNull
  public final ImageView toDianzanImg;

  @NonNull
  public final LottieAnimationView toDianzanLottie;

  @NonNull
  public final RelativeLayout toDianzanRlyt;

  @NonNull
  public final View todayClose;

  @NonNull
  public final View todayNotice;

  /**
   * Private, so bind is the only way an instance is created, and only after all sixteen lookups
   * succeed.
   */
  private LyViewDianzanBinding(@NonNull LinearLayout rootView, @NonNull TextView dayRemain, @NonNull TextView dayRemain2, @NonNull TextView dianzanCount, @NonNull ImageView dianzanImg, @NonNull View dianzanLayout, @NonNull TextView dianzanText1, @NonNull TextView dianzanText2, @NonNull View newClose, @NonNull TextView newRewardMoney, @NonNull ConstraintLayout noticeClyt, @NonNull View noticeNew, @NonNull ImageView toDianzanImg, @NonNull LottieAnimationView toDianzanLottie, @NonNull RelativeLayout toDianzanRlyt, @NonNull View todayClose, @NonNull View todayNotice) {
    this.rootView = rootView;
    this.dayRemain = dayRemain;
    this.dayRemain2 = dayRemain2;
    this.dianzanCount = dianzanCount;
    this.dianzanImg = dianzanImg;
    this.dianzanLayout = dianzanLayout;
    this.dianzanText1 = dianzanText1;
    this.dianzanText2 = dianzanText2;
    this.newClose = newClose;
    this.newRewardMoney = newRewardMoney;
    this.noticeClyt = noticeClyt;
    this.noticeNew = noticeNew;
    this.toDianzanImg = toDianzanImg;
    this.toDianzanLottie = toDianzanLottie;
    this.toDianzanRlyt = toDianzanRlyt;
    this.todayClose = todayClose;
    this.todayNotice = todayNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyViewDianzanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyViewDianzanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it. The explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.ly_view_dianzan, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyViewDianzanBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path still knows which id failed.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw below.
    missingId: {
      id = R.id.day_remain;
      // A child carrying this id but of another view type fails here with ClassCastException
      // rather than as a missing id.
      TextView dayRemain = ViewBindings.findChildViewById(rootView, id);
      if (dayRemain == null) {
        break missingId;
      }

      id = R.id.day_remain2;
      TextView dayRemain2 = ViewBindings.findChildViewById(rootView, id);
      if (dayRemain2 == null) {
        break missingId;
      }

      id = R.id.dianzan_count;
      TextView dianzanCount = ViewBindings.findChildViewById(rootView, id);
      if (dianzanCount == null) {
        break missingId;
      }

      id = R.id.dianzan_img;
      ImageView dianzanImg = ViewBindings.findChildViewById(rootView, id);
      if (dianzanImg == null) {
        break missingId;
      }

      id = R.id.dianzan_layout;
      View dianzanLayout = ViewBindings.findChildViewById(rootView, id);
      if (dianzanLayout == null) {
        break missingId;
      }

      id = R.id.dianzan_text1;
      TextView dianzanText1 = ViewBindings.findChildViewById(rootView, id);
      if (dianzanText1 == null) {
        break missingId;
      }

      id = R.id.dianzan_text2;
      TextView dianzanText2 = ViewBindings.findChildViewById(rootView, id);
      if (dianzanText2 == null) {
        break missingId;
      }

      id = R.id.new_close;
      View newClose = ViewBindings.findChildViewById(rootView, id);
      if (newClose == null) {
        break missingId;
      }

      id = R.id.new_reward_money;
      TextView newRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (newRewardMoney == null) {
        break missingId;
      }

      id = R.id.notice_clyt;
      ConstraintLayout noticeClyt = ViewBindings.findChildViewById(rootView, id);
      if (noticeClyt == null) {
        break missingId;
      }

      id = R.id.notice_new;
      View noticeNew = ViewBindings.findChildViewById(rootView, id);
      if (noticeNew == null) {
        break missingId;
      }

      id = R.id.to_dianzan_img;
      ImageView toDianzanImg = ViewBindings.findChildViewById(rootView, id);
      if (toDianzanImg == null) {
        break missingId;
      }

      id = R.id.to_dianzan_lottie;
      LottieAnimationView toDianzanLottie = ViewBindings.findChildViewById(rootView, id);
      if (toDianzanLottie == null) {
        break missingId;
      }

      id = R.id.to_dianzan_rlyt;
      RelativeLayout toDianzanRlyt = ViewBindings.findChildViewById(rootView, id);
      if (toDianzanRlyt == null) {
        break missingId;
      }

      id = R.id.today_close;
      View todayClose = ViewBindings.findChildViewById(rootView, id);
      if (todayClose == null) {
        break missingId;
      }

      id = R.id.today_notice;
      View todayNotice = ViewBindings.findChildViewById(rootView, id);
      if (todayNotice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it is reached only after every lookup
      // above has succeeded.
      return new LyViewDianzanBinding((LinearLayout) rootView, dayRemain, dayRemain2, dianzanCount, dianzanImg, dianzanLayout, dianzanText1, dianzanText2, newClose, newRewardMoney, noticeClyt, noticeNew, toDianzanImg, toDianzanLottie, toDianzanRlyt, todayClose, todayNotice);
    }
    // Turns the failing id into its resource name for the message. For example, if day_remain is
    // found but day_remain2 is not, id still holds R.id.day_remain2, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
