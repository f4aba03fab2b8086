/*
 * Gives typed access to the rain item layout's RecyclerView and its two content TextViews. Both
 * inflate paths end in bind, which looks the three views up by ID under the root. If any is
 * missing, bind throws, naming the first one absent.
 */
package com.module.fortyfivedays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_fortyfive_holder_item_rain. */
public final class LyFortyfiveHolderItemRainBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRain;

  @NonNull
  public final TextView textContentRainDays;

  @NonNull
  public final TextView textContentRainLatest;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private LyFortyfiveHolderItemRainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewRain, @NonNull TextView textContentRainDays, @NonNull TextView textContentRainLatest) {
    this.rootView = rootView;
    this.recyclerViewRain = recyclerViewRain;
    this.textContentRainDays = textContentRainDays;
    this.textContentRainLatest = textContentRainLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyFortyfiveHolderItemRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyFortyfiveHolderItemRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_fortyfive_holder_item_rain, parent, false);
    // A true attachToParent requires a non-null parent. The root was inflated unattached so it can
    // be added here and still be returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyFortyfiveHolderItemRainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recycler_view_rain, text_content_rain_days, then text_content_rain_latest. The
    // first null breaks out with id set to that ID, and the code after the block reports it.
    missingId: {
      id = R.id.recycler_view_rain;
      RecyclerView recyclerViewRain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRain == null) {
        break missingId;
      }

      id = R.id.text_content_rain_days;
      TextView textContentRainDays = ViewBindings.findChildViewById(rootView, id);
      if (textContentRainDays == null) {
        break missingId;
      }

      id = R.id.text_content_rain_latest;
      TextView textContentRainLatest = ViewBindings.findChildViewById(rootView, id);
      if (textContentRainLatest == null) {
        break missingId;
      }

      return new LyFortyfiveHolderItemRainBinding((LinearLayout) rootView, recyclerViewRain, textContentRainDays, textContentRainLatest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, e.g. naming text_content_rain_latest
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
