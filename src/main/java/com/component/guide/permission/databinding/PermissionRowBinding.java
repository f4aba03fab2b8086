/*
 * Holds typed references to the views of the permission_row layout. The root is a LinearLayout
 * with two FrameLayouts, an inner LinearLayout and a TextView below it. inflate builds the view
 * tree and passes its root to bind. bind looks up each child by id and returns a binding that
 * holds all of them, or throws an exception naming the first id it could not find.
 */
package com.component.guide.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for permission_row. */
public final class PermissionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout permissionImg;

  @NonNull
  public final FrameLayout permissionImgTwo;

  /**
   * bind finds this by id among the root's descendants, so it is a separate LinearLayout from
   * rootView.
   */
  @NonNull
  public final LinearLayout permissionRow;

  @NonNull
  public final TextView permissionText;

  private PermissionRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout permissionImg, @NonNull FrameLayout permissionImgTwo, @NonNull LinearLayout permissionRow, @NonNull TextView permissionText) {
    this.rootView = rootView;
    this.permissionImg = permissionImg;
    this.permissionImgTwo = permissionImgTwo;
    this.permissionRow = permissionRow;
    this.permissionText = permissionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. The next
    // line adds the view when asked, and the view passed to bind is always the inflated row
    // itself.
    View root = inflater.inflate(R.layout.permission_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionRowBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id that was being looked up, so the exception names
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.permission_img;
      FrameLayout permissionImg = ViewBindings.findChildViewById(rootView, id);
      if (permissionImg == null) {
        break missingId;
      }

      id = R.id.permission_img_two;
      FrameLayout permissionImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (permissionImgTwo == null) {
        break missingId;
      }

      id = R.id.permission_row;
      LinearLayout permissionRow = ViewBindings.findChildViewById(rootView, id);
      if (permissionRow == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new PermissionRowBinding((LinearLayout) rootView, permissionImg, permissionImgTwo, permissionRow, permissionText);
    }
    // Example: if permission_img and permission_img_two are found but permission_row is not, id
    // still holds R.id.permission_row and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
