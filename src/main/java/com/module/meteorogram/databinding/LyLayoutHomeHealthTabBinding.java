/*
 * View binding for a four-tab row: inflate builds the hierarchy from ly_layout_home_health_tab,
 * and bind resolves nine required children by id, failing at the first one that is absent. Those
 * children are four ConstraintLayout tab containers, their four TextView names and the plain
 * layoutTab view. The root must be a LinearLayout; it is kept privately and exposed through
 * getRoot. Each bind call searches the tree again, since nothing is cached beyond the final
 * fields.
 */
package com.module.meteorogram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_home_health_tab. */
public final class LyLayoutHomeHealthTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFirstTab;

  @NonNull
  public final ConstraintLayout layoutFourthTab;

  @NonNull
  public final ConstraintLayout layoutSecondTab;

  @NonNull
  public final View layoutTab;

  @NonNull
  public final ConstraintLayout layoutThirdTab;

  @NonNull
  public final TextView textFirstName;

  @NonNull
  public final TextView textFourthName;

  @NonNull
  public final TextView textSecondName;

  @NonNull
  public final TextView textThirdName;

  private LyLayoutHomeHealthTabBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutFirstTab, @NonNull ConstraintLayout layoutFourthTab, @NonNull ConstraintLayout layoutSecondTab, @NonNull View layoutTab, @NonNull ConstraintLayout layoutThirdTab, @NonNull TextView textFirstName, @NonNull TextView textFourthName, @NonNull TextView textSecondName, @NonNull TextView textThirdName) {
    this.rootView = rootView;
    this.layoutFirstTab = layoutFirstTab;
    this.layoutFourthTab = layoutFourthTab;
    this.layoutSecondTab = layoutSecondTab;
    this.layoutTab = layoutTab;
    this.layoutThirdTab = layoutThirdTab;
    this.textFirstName = textFirstName;
    this.textFourthName = textFourthName;
    this.textSecondName = textSecondName;
    this.textThirdName = textThirdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutHomeHealthTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutHomeHealthTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true, so the parent's
    // layout params are applied but the child is added by the addView call below. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ly_layout_home_health_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutHomeHealthTabBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its id before searching, so a break leaves id holding the
    // first missing view's id for the error below. Ids are checked in alphabetical order of their
    // names, not their place in the layout, so layout_fourth_tab is checked before
    // layout_second_tab.
    missingId: {
      id = R.id.layout_first_tab;
      // findChildViewById searches the root's descendants and yields null when none carries the
      // id. The generic result is cast to ConstraintLayout on assignment, so a view of another
      // class at this id throws ClassCastException instead of reaching the null check.
      ConstraintLayout layoutFirstTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstTab == null) {
        break missingId;
      }

      id = R.id.layout_fourth_tab;
      ConstraintLayout layoutFourthTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourthTab == null) {
        break missingId;
      }

      id = R.id.layout_second_tab;
      ConstraintLayout layoutSecondTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondTab == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      // layoutTab is bound as a plain View, so any view class is accepted at this id and the
      // lookup can fail only by absence.
      View layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layout_third_tab;
      ConstraintLayout layoutThirdTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdTab == null) {
        break missingId;
      }

      id = R.id.text_first_name;
      TextView textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.text_fourth_name;
      TextView textFourthName = ViewBindings.findChildViewById(rootView, id);
      if (textFourthName == null) {
        break missingId;
      }

      id = R.id.text_second_name;
      TextView textSecondName = ViewBindings.findChildViewById(rootView, id);
      if (textSecondName == null) {
        break missingId;
      }

      id = R.id.text_third_name;
      TextView textThirdName = ViewBindings.findChildViewById(rootView, id);
      if (textThirdName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the inflated root itself to
      // be a LinearLayout.
      return new LyLayoutHomeHealthTabBinding((LinearLayout) rootView, layoutFirstTab, layoutFourthTab, layoutSecondTab, layoutTab, layoutThirdTab, textFirstName, textFourthName, textSecondName, textThirdName);
    }
    // getResourceName gives the full package:id/name form. For example, if layout_first_tab is
    // found but layout_fourth_tab is not, id stays at R.id.layout_fourth_tab and the message ends
    // with that qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
