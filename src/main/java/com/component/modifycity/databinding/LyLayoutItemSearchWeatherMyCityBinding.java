/*
 * Binds ly_layout_item_search_weather_my_city and exposes a RecyclerView (attentionRcl), the
 * TextView ecEditBtn, and two RelativeLayouts, rlAddMore and rlTopLocationRoot. The inflate
 * overloads build the tree and feed it to bind. bind checks all four children in a fixed order and
 * builds the binding only when every one is present. Because the constructor is private, bind is
 * the only way to get an instance.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_search_weather_my_city. */
public final class LyLayoutItemSearchWeatherMyCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain RecyclerView here, while the settings binding expects LySwipeMenuRecyclerView under
   * the same R.id.attention_rcl.
   */
  @NonNull
  public final RecyclerView attentionRcl;

  @NonNull
  public final TextView ecEditBtn;

  /**
   * rlAddMore and rlTopLocationRoot are both RelativeLayouts found by different IDs, so each field
   * refers to a different view.
   */
  @NonNull
  public final RelativeLayout rlAddMore;

  @NonNull
  public final RelativeLayout rlTopLocationRoot;

  private LyLayoutItemSearchWeatherMyCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView attentionRcl, @NonNull TextView ecEditBtn, @NonNull RelativeLayout rlAddMore, @NonNull RelativeLayout rlTopLocationRoot) {
    this.rootView = rootView;
    this.attentionRcl = attentionRcl;
    this.ecEditBtn = ecEditBtn;
    this.rlAddMore = rlAddMore;
    this.rlTopLocationRoot = rlTopLocationRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemSearchWeatherMyCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemSearchWeatherMyCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent together with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ly_layout_item_search_weather_my_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemSearchWeatherMyCityBinding bind(@NonNull View rootView) {
    int id;
    // The order is attention_rcl, ecEditBtn, rlAddMore, rlTopLocationRoot. If ecEditBtn is
    // missing, the message names ecEditBtn no matter what the later two hold.
    missingId: {
      id = R.id.attention_rcl;
      RecyclerView attentionRcl = ViewBindings.findChildViewById(rootView, id);
      if (attentionRcl == null) {
        break missingId;
      }

      id = R.id.ecEditBtn;
      TextView ecEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (ecEditBtn == null) {
        break missingId;
      }

      id = R.id.rlAddMore;
      RelativeLayout rlAddMore = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMore == null) {
        break missingId;
      }

      id = R.id.rlTopLocationRoot;
      RelativeLayout rlTopLocationRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLocationRoot == null) {
        break missingId;
      }

      return new LyLayoutItemSearchWeatherMyCityBinding((LinearLayout) rootView, attentionRcl, ecEditBtn, rlAddMore, rlTopLocationRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
