/*
 * View binding for ly_activity_ad_test, whose root is a ConstraintLayout holding an ad
 * FrameLayout, four TextViews and a Button. inflate always inflates without attaching, adds the
 * root to parent itself when asked, then hands the root to bind. bind looks up each child by id in
 * a fixed order and stops at the first one that is missing.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyberia.sky.R;

public final class LyActivityAdTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView testAdFlash;

  @NonNull
  public final TextView testAdInsert;

  @NonNull
  public final TextView testAdVideo;

  @NonNull
  public final Button testMidasCustom;

  @NonNull
  public final TextView testYywInsert;

  private LyActivityAdTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView testAdFlash, @NonNull TextView testAdInsert,
      @NonNull TextView testAdVideo, @NonNull Button testMidasCustom,
      @NonNull TextView testYywInsert) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutRoot = layoutRoot;
    this.testAdFlash = testAdFlash;
    this.testAdInsert = testAdInsert;
    this.testAdVideo = testAdVideo;
    this.testMidasCustom = testMidasCustom;
    this.testYywInsert = testYywInsert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that layoutRoot holds.
    return rootView;
  }

  @NonNull
  public static LyActivityAdTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyActivityAdTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_activity_ad_test, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyActivityAdTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its R.id in id before searching, so a break leaves id pointing at the first
    // missing view. Example: if ad_container and test_ad_flash are found but test_ad_insert is
    // not, id equals R.id.test_ad_insert when control reaches the error path.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Not looked up: layoutRoot is the root view itself, and the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.test_ad_flash;
      TextView testAdFlash = ViewBindings.findChildViewById(rootView, id);
      if (testAdFlash == null) {
        break missingId;
      }

      id = R.id.test_ad_insert;
      TextView testAdInsert = ViewBindings.findChildViewById(rootView, id);
      if (testAdInsert == null) {
        break missingId;
      }

      id = R.id.test_ad_video;
      TextView testAdVideo = ViewBindings.findChildViewById(rootView, id);
      if (testAdVideo == null) {
        break missingId;
      }

      id = R.id.test_midas_custom;
      Button testMidasCustom = ViewBindings.findChildViewById(rootView, id);
      if (testMidasCustom == null) {
        break missingId;
      }

      id = R.id.test_yyw_insert;
      TextView testYywInsert = ViewBindings.findChildViewById(rootView, id);
      if (testYywInsert == null) {
        break missingId;
      }

      return new LyActivityAdTestBinding((ConstraintLayout) rootView, adContainer, layoutRoot,
          testAdFlash, testAdInsert, testAdVideo, testMidasCustom, testYywInsert);
    }
    // The name has the form "package:id/entry", e.g. "com.cyberia.sky:id/test_ad_video".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than left as a null field, so
    // every public field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
