/*
 * Gives typed access to the views of the fragment_remind layout as a plain ViewBinding, with no
 * data-binding machinery or superclass state. inflate creates the layout and passes its root to
 * bind. bind looks up twelve child ids in declaration order and either returns a binding holding
 * all of them or throws, naming the first id it could not find. The four switches are held as
 * CompoundButton and spinner as a TextView, so the layout may use any subclass of those types
 * under the ids.
 */
package com.module.remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for fragment_remind. */
public final class FragmentRemindBinding implements ViewBinding {
  /**
   * Layout root from getRoot. bind's cast requires the fragment_remind root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAirLeft;

  @NonNull
  public final ImageView ivFestivalLeft;

  @NonNull
  public final ImageView ivRainLeft;

  @NonNull
  public final ImageView ivWarnLeft;

  /**
   * Held as a plain View, like remindActBack and weatherPlaceholderLeft, so any view class under
   * that id binds.
   */
  @NonNull
  public final View lyPermission;

  @NonNull
  public final View remindActBack;

  /**
   * The assignment in bind accepts only a TextView or a subclass under this id.
   */
  @NonNull
  public final TextView spinner;

  /**
   * Held as CompoundButton, so any CompoundButton subclass, such as Switch or CheckBox, under this
   * id binds. The same holds for the other three switch fields.
   */
  @NonNull
  public final CompoundButton switchAirButton;

  @NonNull
  public final CompoundButton switchFestivalButton;

  @NonNull
  public final CompoundButton switchRainButton;

  @NonNull
  public final CompoundButton switchWarnButton;

  @NonNull
  public final View weatherPlaceholderLeft;

  /**
   * Private; only bind constructs it, after every lookup has succeeded. Unlike the ViewDataBinding
   * classes, there is no superclass constructor taking the root.
   */
  private FragmentRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAirLeft, @NonNull ImageView ivFestivalLeft, @NonNull ImageView ivRainLeft, @NonNull ImageView ivWarnLeft, @NonNull View lyPermission, @NonNull View remindActBack, @NonNull TextView spinner, @NonNull CompoundButton switchAirButton, @NonNull CompoundButton switchFestivalButton, @NonNull CompoundButton switchRainButton, @NonNull CompoundButton switchWarnButton, @NonNull View weatherPlaceholderLeft) {
    this.rootView = rootView;
    this.ivAirLeft = ivAirLeft;
    this.ivFestivalLeft = ivFestivalLeft;
    this.ivRainLeft = ivRainLeft;
    this.ivWarnLeft = ivWarnLeft;
    this.lyPermission = lyPermission;
    this.remindActBack = remindActBack;
    this.spinner = spinner;
    this.switchAirButton = switchAirButton;
    this.switchFestivalButton = switchFestivalButton;
    this.switchRainButton = switchRainButton;
    this.switchWarnButton = switchWarnButton;
    this.weatherPlaceholderLeft = weatherPlaceholderLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand so that inflate
    // returns the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRemindBinding bind(@NonNull View rootView) {
    // id keeps the current lookup's value across the labeled block, so after a break it names the
    // missing view. If spinner and switch_warn_button are both absent, spinner is reported.
    int id;
    missingId: {
      id = R.id.iv_air_left;
      // findChildViewById returns null, not an exception, for an id absent under rootView.
      ImageView ivAirLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAirLeft == null) {
        break missingId;
      }

      id = R.id.iv_festival_left;
      ImageView ivFestivalLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFestivalLeft == null) {
        break missingId;
      }

      id = R.id.iv_rain_left;
      ImageView ivRainLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRainLeft == null) {
        break missingId;
      }

      id = R.id.iv_warn_left;
      ImageView ivWarnLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnLeft == null) {
        break missingId;
      }

      id = R.id.ly_permission;
      View lyPermission = ViewBindings.findChildViewById(rootView, id);
      if (lyPermission == null) {
        break missingId;
      }

      id = R.id.remind_act_back;
      View remindActBack = ViewBindings.findChildViewById(rootView, id);
      if (remindActBack == null) {
        break missingId;
      }

      id = R.id.spinner;
      TextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.switch_air_button;
      CompoundButton switchAirButton = ViewBindings.findChildViewById(rootView, id);
      if (switchAirButton == null) {
        break missingId;
      }

      id = R.id.switch_festival_button;
      CompoundButton switchFestivalButton = ViewBindings.findChildViewById(rootView, id);
      if (switchFestivalButton == null) {
        break missingId;
      }

      id = R.id.switch_rain_button;
      CompoundButton switchRainButton = ViewBindings.findChildViewById(rootView, id);
      if (switchRainButton == null) {
        break missingId;
      }

      id = R.id.switch_warn_button;
      CompoundButton switchWarnButton = ViewBindings.findChildViewById(rootView, id);
      if (switchWarnButton == null) {
        break missingId;
      }

      id = R.id.weather_placeholder_left;
      View weatherPlaceholderLeft = ViewBindings.findChildViewById(rootView, id);
      if (weatherPlaceholderLeft == null) {
        break missingId;
      }

      // All twelve lookups returned a view, so no field is null.
      return new FragmentRemindBinding((LinearLayout) rootView, ivAirLeft, ivFestivalLeft, ivRainLeft, ivWarnLeft, lyPermission, remindActBack, spinner, switchAirButton, switchFestivalButton, switchRainButton, switchWarnButton, weatherPlaceholderLeft);
    }
    // Converts the id into its resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
