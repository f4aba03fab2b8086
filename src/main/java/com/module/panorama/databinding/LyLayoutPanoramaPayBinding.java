/*
 * View binding for ly_layout_panorama_pay: inflate creates the hierarchy, and bind resolves eight
 * required children by id. These are the ad and pay buttons, the retain texts, the FrameLayout
 * parentPay and several plain views. Any absent id aborts with a NullPointerException naming it.
 * Nothing is cached beyond the final fields, so each bind call searches the tree again.
 */
package com.module.panorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_panorama_pay. */
public final class LyLayoutPanoramaPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgPanoramaLateShow;

  @NonNull
  public final TextView btnToAd;

  @NonNull
  public final TextView btnToPay;

  @NonNull
  public final FrameLayout parentPay;

  @NonNull
  public final View parentRetain;

  @NonNull
  public final TextView tvRetain1;

  @NonNull
  public final TextView tvRetainExit;

  @NonNull
  public final View vRoot;

  private LyLayoutPanoramaPayBinding(@NonNull LinearLayout rootView, @NonNull View bgPanoramaLateShow, @NonNull TextView btnToAd, @NonNull TextView btnToPay, @NonNull FrameLayout parentPay, @NonNull View parentRetain, @NonNull TextView tvRetain1, @NonNull TextView tvRetainExit, @NonNull View vRoot) {
    this.rootView = rootView;
    this.bgPanoramaLateShow = bgPanoramaLateShow;
    this.btnToAd = btnToAd;
    this.btnToPay = btnToPay;
    this.parentPay = parentPay;
    this.parentRetain = parentRetain;
    this.tvRetain1 = tvRetain1;
    this.tvRetainExit = tvRetainExit;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutPanoramaPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutPanoramaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below; a null parent with
    // attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.ly_layout_panorama_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutPanoramaPayBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so breaking out of this block leaves id on the
    // failing view. Lookups run in alphabetical order of the id names, so if both btn_to_pay and
    // v_root are missing, the error names btn_to_pay.
    missingId: {
      id = R.id.bg_panorama_late_show;
      View bgPanoramaLateShow = ViewBindings.findChildViewById(rootView, id);
      if (bgPanoramaLateShow == null) {
        break missingId;
      }

      id = R.id.btn_to_ad;
      // The found view is cast to TextView on assignment, so a different view class at btn_to_ad
      // throws ClassCastException rather than breaking out.
      TextView btnToAd = ViewBindings.findChildViewById(rootView, id);
      if (btnToAd == null) {
        break missingId;
      }

      id = R.id.btn_to_pay;
      TextView btnToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnToPay == null) {
        break missingId;
      }

      id = R.id.parent_pay;
      FrameLayout parentPay = ViewBindings.findChildViewById(rootView, id);
      if (parentPay == null) {
        break missingId;
      }

      id = R.id.parent_retain;
      View parentRetain = ViewBindings.findChildViewById(rootView, id);
      if (parentRetain == null) {
        break missingId;
      }

      id = R.id.tv_retain1;
      TextView tvRetain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetain1 == null) {
        break missingId;
      }

      id = R.id.tv_retain_exit;
      TextView tvRetainExit = ViewBindings.findChildViewById(rootView, id);
      if (tvRetainExit == null) {
        break missingId;
      }

      id = R.id.v_root;
      // vRoot is a plain View found among the root's descendants, so it is always a different view
      // from the LinearLayout passed as rootView.
      View vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      return new LyLayoutPanoramaPayBinding((LinearLayout) rootView, bgPanoramaLateShow, btnToAd, btnToPay, parentPay, parentRetain, tvRetain1, tvRetainExit, vRoot);
    }
    // Reached only through a break; the resource name, in package:id/entry form, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
