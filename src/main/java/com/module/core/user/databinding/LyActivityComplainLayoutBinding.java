/*
 * Holds typed references to the seven id-tagged views of ly_activity_complain_layout, filled once
 * by a subclass through the protected constructor. Callers obtain an instance either by inflating
 * the layout or by binding a view already inflated from it, and both paths go through the data
 * binding base class.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.title.CommonTitleLayout;

/** Binding for ly_activity_complain_layout. */
public abstract class LyActivityComplainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText complainPhoneEt;

  @NonNull
  public final View complainPhoneOk;

  @NonNull
  public final EditText complainQuesttypeEt;

  @NonNull
  public final TextView complainQuesttypeLogin;

  @NonNull
  public final TextView complainQuesttypeOrder;

  @NonNull
  public final TextView complainQuesttypePay;

  @NonNull
  public final CommonTitleLayout paycenterCommontitle;

  /**
   * Arguments are matched by position only. complainPhoneEt and complainQuesttypeEt share the type
   * EditText, and the three complainQuesttype TextViews share a type, so reordering any of them
   * still compiles but points fields at the wrong views.
   */
  protected LyActivityComplainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText complainPhoneEt, View complainPhoneOk, EditText complainQuesttypeEt, TextView complainQuesttypeLogin, TextView complainQuesttypeOrder, TextView complainQuesttypePay, CommonTitleLayout paycenterCommontitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complainPhoneEt = complainPhoneEt;
    this.complainPhoneOk = complainPhoneOk;
    this.complainQuesttypeEt = complainQuesttypeEt;
    this.complainQuesttypeLogin = complainQuesttypeLogin;
    this.complainQuesttypeOrder = complainQuesttypeOrder;
    this.complainQuesttypePay = complainQuesttypePay;
    this.paycenterCommontitle = paycenterCommontitle;
  }

  @NonNull
  public static LyActivityComplainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. When attachToRoot is false, the returned root is not yet
    // in the parent.
    return ViewDataBinding.<LyActivityComplainLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_complain_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityComplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unapplied until the caller adds the view
    // to a container.
    return inflate(inflater, null, false);
  }

  public static LyActivityComplainLayoutBinding bind(@NonNull View view) {
    // The base mapper uses the layout id to confirm that view is the root of
    // ly_activity_complain_layout; only then is the cast to this type made.
    return (LyActivityComplainLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_complain_layout);
  }
}
