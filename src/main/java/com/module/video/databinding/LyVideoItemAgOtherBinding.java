/*
 * Binds one ly_video_item_ag_other tree to public final fields under a LinearLayout root; its
 * eighteen required children are all LyAgOtherView instances. Inflation through either overload
 * ends in bind, which searches for each id once in a fixed order. It then either builds the
 * binding or throws for the first id it cannot find. The binding holds no state beyond these
 * references.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;
import com.module.video.widget.LyAgOtherView;

/** Binding for ly_video_item_ag_other. */
public final class LyVideoItemAgOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eighteen fields share the type LyAgOtherView and differ only by id, so code that treats
   * them alike must name each field; the binding offers no array or collection of them.
   */
  @NonNull
  public final LyAgOtherView line11;

  @NonNull
  public final LyAgOtherView line12;

  @NonNull
  public final LyAgOtherView line21;

  @NonNull
  public final LyAgOtherView line22;

  @NonNull
  public final LyAgOtherView line23;

  @NonNull
  public final LyAgOtherView line31;

  @NonNull
  public final LyAgOtherView line32;

  @NonNull
  public final LyAgOtherView line33;

  @NonNull
  public final LyAgOtherView line34;

  @NonNull
  public final LyAgOtherView line41;

  @NonNull
  public final LyAgOtherView line42;

  @NonNull
  public final LyAgOtherView line43;

  @NonNull
  public final LyAgOtherView line44;

  @NonNull
  public final LyAgOtherView line51;

  @NonNull
  public final LyAgOtherView line52;

  @NonNull
  public final LyAgOtherView line53;

  @NonNull
  public final LyAgOtherView line61;

  @NonNull
  public final LyAgOtherView line62;

  /**
   * Parameters follow the same order as the lookups in bind; a mismatched argument order would
   * silently put views in the wrong fields, since every parameter has the same type.
   */
  private LyVideoItemAgOtherBinding(@NonNull LinearLayout rootView, @NonNull LyAgOtherView line11, @NonNull LyAgOtherView line12, @NonNull LyAgOtherView line21, @NonNull LyAgOtherView line22, @NonNull LyAgOtherView line23, @NonNull LyAgOtherView line31, @NonNull LyAgOtherView line32, @NonNull LyAgOtherView line33, @NonNull LyAgOtherView line34, @NonNull LyAgOtherView line41, @NonNull LyAgOtherView line42, @NonNull LyAgOtherView line43, @NonNull LyAgOtherView line44, @NonNull LyAgOtherView line51, @NonNull LyAgOtherView line52, @NonNull LyAgOtherView line53, @NonNull LyAgOtherView line61, @NonNull LyAgOtherView line62) {
    this.rootView = rootView;
    this.line11 = line11;
    this.line12 = line12;
    this.line21 = line21;
    this.line22 = line22;
    this.line23 = line23;
    this.line31 = line31;
    this.line32 = line32;
    this.line33 = line33;
    this.line34 = line34;
    this.line41 = line41;
    this.line42 = line42;
    this.line43 = line43;
    this.line44 = line44;
    this.line51 = line51;
    this.line52 = line52;
    this.line53 = line53;
    this.line61 = line61;
    this.line62 = line62;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyVideoItemAgOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and carries
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyVideoItemAgOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching, when requested, happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ly_video_item_ag_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyVideoItemAgOtherBinding bind(@NonNull View rootView) {
    int id;
    // Every one of the eighteen lookups must succeed, and there is no partial binding. If line34
    // is missing, the eight lookups from line11 to line33 pass, the ninth breaks out with id still
    // set to R.id.line34, and the exception names it.
    missingId: {
      id = R.id.line11;
      LyAgOtherView line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      LyAgOtherView line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line21;
      LyAgOtherView line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.line22;
      LyAgOtherView line22 = ViewBindings.findChildViewById(rootView, id);
      if (line22 == null) {
        break missingId;
      }

      id = R.id.line23;
      LyAgOtherView line23 = ViewBindings.findChildViewById(rootView, id);
      if (line23 == null) {
        break missingId;
      }

      id = R.id.line31;
      LyAgOtherView line31 = ViewBindings.findChildViewById(rootView, id);
      if (line31 == null) {
        break missingId;
      }

      id = R.id.line32;
      LyAgOtherView line32 = ViewBindings.findChildViewById(rootView, id);
      if (line32 == null) {
        break missingId;
      }

      id = R.id.line33;
      LyAgOtherView line33 = ViewBindings.findChildViewById(rootView, id);
      if (line33 == null) {
        break missingId;
      }

      id = R.id.line34;
      LyAgOtherView line34 = ViewBindings.findChildViewById(rootView, id);
      if (line34 == null) {
        break missingId;
      }

      id = R.id.line41;
      LyAgOtherView line41 = ViewBindings.findChildViewById(rootView, id);
      if (line41 == null) {
        break missingId;
      }

      id = R.id.line42;
      LyAgOtherView line42 = ViewBindings.findChildViewById(rootView, id);
      if (line42 == null) {
        break missingId;
      }

      id = R.id.line43;
      LyAgOtherView line43 = ViewBindings.findChildViewById(rootView, id);
      if (line43 == null) {
        break missingId;
      }

      id = R.id.line44;
      LyAgOtherView line44 = ViewBindings.findChildViewById(rootView, id);
      if (line44 == null) {
        break missingId;
      }

      id = R.id.line51;
      LyAgOtherView line51 = ViewBindings.findChildViewById(rootView, id);
      if (line51 == null) {
        break missingId;
      }

      id = R.id.line52;
      LyAgOtherView line52 = ViewBindings.findChildViewById(rootView, id);
      if (line52 == null) {
        break missingId;
      }

      id = R.id.line53;
      LyAgOtherView line53 = ViewBindings.findChildViewById(rootView, id);
      if (line53 == null) {
        break missingId;
      }

      id = R.id.line61;
      LyAgOtherView line61 = ViewBindings.findChildViewById(rootView, id);
      if (line61 == null) {
        break missingId;
      }

      id = R.id.line62;
      LyAgOtherView line62 = ViewBindings.findChildViewById(rootView, id);
      if (line62 == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter list, not just the types,
      // because Java's type check cannot tell the eighteen views apart.
      return new LyVideoItemAgOtherBinding((LinearLayout) rootView, line11, line12, line21, line22, line23, line31, line32, line33, line34, line41, line42, line43, line44, line51, line52, line53, line61, line62);
    }
    // Turns the int id left by the break into its resource name for the message; the exception
    // type is NullPointerException even though no null reference is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
