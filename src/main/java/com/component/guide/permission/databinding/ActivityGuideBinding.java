/*
 * View binding for the activity_guide layout. inflate inflates the layout and passes its root to
 * bind, which finds each required child by id and wraps the four permission rows in their own
 * PermissionRowBinding. bind either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find.
 */
package com.component.guide.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for activity_guide. */
public final class ActivityGuideBinding implements ViewBinding {
  /**
   * The root of the layout, which is the view bind was given; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View permissionLayoutRoot;

  @NonNull
  public final PermissionRowBinding permissionRow1;

  @NonNull
  public final PermissionRowBinding permissionRow2;

  @NonNull
  public final PermissionRowBinding permissionRow3;

  @NonNull
  public final PermissionRowBinding permissionRow4;

  @NonNull
  public final TextView tvOk;

  private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull View permissionLayoutRoot, @NonNull PermissionRowBinding permissionRow1, @NonNull PermissionRowBinding permissionRow2, @NonNull PermissionRowBinding permissionRow3, @NonNull PermissionRowBinding permissionRow4, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.permissionLayoutRoot = permissionLayoutRoot;
    this.permissionRow1 = permissionRow1;
    this.permissionRow2 = permissionRow2;
    this.permissionRow3 = permissionRow3;
    this.permissionRow4 = permissionRow4;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the inflater can use the parent for layout params,
    // and adding it is done below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block while id still holds the id that was looked
    // for, and control falls through to the throw.
    missingId: {
      id = R.id.permission_layout_root;
      View permissionLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayoutRoot == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing the error names the first
      // one.
      id = R.id.permission_row1;
      View permissionRow1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionRow1 == null) {
        break missingId;
      }
      // Each included row is wrapped in its own binding, so callers reach the row's children
      // through permissionRow1 and the other row fields.
      PermissionRowBinding binding_permissionRow1 = PermissionRowBinding.bind(permissionRow1);

      id = R.id.permission_row2;
      View permissionRow2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionRow2 == null) {
        break missingId;
      }
      PermissionRowBinding binding_permissionRow2 = PermissionRowBinding.bind(permissionRow2);

      id = R.id.permission_row3;
      View permissionRow3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionRow3 == null) {
        break missingId;
      }
      PermissionRowBinding binding_permissionRow3 = PermissionRowBinding.bind(permissionRow3);

      id = R.id.permission_row4;
      View permissionRow4 = ViewBindings.findChildViewById(rootView, id);
      if (permissionRow4 == null) {
        break missingId;
      }
      PermissionRowBinding binding_permissionRow4 = PermissionRowBinding.bind(permissionRow4);

      // Found as a TextView through the generic lookup; a view of another type with this id would
      // fail the cast here.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // All views were found; the cast requires the layout's root to be a LinearLayout.
      return new ActivityGuideBinding((LinearLayout) rootView, permissionLayoutRoot, binding_permissionRow1, binding_permissionRow2, binding_permissionRow3, binding_permissionRow4, tvOk);
    }
    // getResourceName turns the numeric id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
