/*
 * Holds typed references to the six views of item_common_setting_layout_two under its LinearLayout
 * root, so callers use fields instead of calling findViewById. Callers get an instance from
 * inflate, which inflates the layout and passes the root to bind, or they call bind on a view that
 * is already inflated. bind looks up each id in turn. It throws a NullPointerException naming the
 * first missing id, so a layout that drops or renames a view fails at bind time instead of
 * producing a null later.
 */
package com.comm.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;
import com.kyleduo.switchbutton.SwitchButton;

/** Binding for item_common_setting_layout_two. */
public final class ItemCommonSettingLayoutTwoBinding implements ViewBinding {
  /**
   * The root of the inflated layout; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftRemind;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvItemDes;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View viewBottomLine;

  private ItemCommonSettingLayoutTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftRemind, @NonNull SwitchButton switchButton, @NonNull TextView tvCityName, @NonNull TextView tvItemDes, @NonNull TextView tvItemName, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivLeftRemind = ivLeftRemind;
    this.switchButton = switchButton;
    this.tvCityName = tvCityName;
    this.tvItemDes = tvItemDes;
    this.tvItemName = tvItemName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSettingLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params written on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSettingLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent still supplies layout params, and the
    // root is added by hand below, so the result is always the layout's own root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_setting_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSettingLayoutTwoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labelled block at the first lookup that returns null, and id still holds
    // that view's id for the error message below.
    missingId: {
      id = R.id.iv_left_remind;
      ImageView ivLeftRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRemind == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_item_des;
      TextView tvItemDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDes == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemCommonSettingLayoutTwoBinding((LinearLayout) rootView, ivLeftRemind, switchButton, tvCityName, tvItemDes, tvItemName, viewBottomLine);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/tv_item_name,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
