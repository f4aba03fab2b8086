/*
 * Binds the ly_voice_dialog_top_tips layout, whose ConstraintLayout root must contain one
 * ImageView with id iconLogo. inflate builds the tree and delegates to bind, which either wraps
 * the root and that image or throws naming the missing id.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyberia.sky.R;

public final class LyVoiceDialogTopTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLogo;

  private LyVoiceDialogTopTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconLogo) {
    this.rootView = rootView;
    this.iconLogo = iconLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyVoiceDialogTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyVoiceDialogTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the view is added by hand below, so a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ly_voice_dialog_top_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyVoiceDialogTopTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconLogo;
      // With one required view, the only id the error can report is iconLogo.
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new LyVoiceDialogTopTipsBinding((ConstraintLayout) rootView, iconLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
