/*
 * Binds the ly_view_item_feedback layout: a LinearLayout root holding a submit button container,
 * two text inputs, a RecyclerView and a count label. inflate creates the tree and passes it to
 * bind. bind checks the five ids in turn and either returns all of them in one holder or throws
 * naming the first one that is absent.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyberia.sky.R;

public final class LyViewItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final RecyclerView gv;

  @NonNull
  public final TextView tvNums;

  private LyViewItemFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSubmit, @NonNull EditText editInfo, @NonNull EditText editReason,
      @NonNull RecyclerView gv, @NonNull TextView tvNums) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editInfo = editInfo;
    this.editReason = editReason;
    this.gv = gv;
    this.tvNums = tvNums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyViewItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root is neither attached nor given
    // parent-specific layout params; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyViewItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_view_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyViewItemFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Every field is required, and any null lookup abandons the rest. With edit_reason missing,
      // gv and tv_nums are never searched and the message names edit_reason.
      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_info;
      EditText editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.gv;
      RecyclerView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = ViewBindings.findChildViewById(rootView, id);
      if (tvNums == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is handed a root of another
      // type.
      return new LyViewItemFeedbackBinding((LinearLayout) rootView, btnSubmit, editInfo, editReason,
          gv, tvNums);
    }
    // getResourceName renders the id as package:type/name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
