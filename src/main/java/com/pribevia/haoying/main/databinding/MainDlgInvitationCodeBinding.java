/*
 * Holds the invitation-code dialog's submit view and code input as final fields. An instance comes
 * from inflating main_dlg_invitation_code or from binding an existing root of that layout. The
 * short inflate and bind overloads supply the default binding component and forward to the
 * component-taking overloads, which call ViewDataBinding with this layout id. The concrete
 * subclass passes both views to the protected constructor.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_dlg_invitation_code layout. Each view the code reads is a public field.
 */
public abstract class MainDlgInvitationCodeBinding extends ViewDataBinding {
  /**
   * A TextView used as the submit control rather than a Button.
   */
  @NonNull
  public final android.widget.TextView btnSubmit;

  @NonNull
  public final android.widget.EditText etInvitationCode;

  /**
   * Callers pass the submit view before the input, which is the reverse of their slot order in the
   * subclass.
   */
  protected MainDlgInvitationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnSubmit,
      android.widget.EditText etInvitationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etInvitationCode = etInvitationCode;
  }

  @NonNull
  public static MainDlgInvitationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgInvitationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgInvitationCodeBinding>inflateInternal(inflater, R.layout.main_dlg_invitation_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgInvitationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgInvitationCodeBinding>inflateInternal(inflater, R.layout.main_dlg_invitation_code, null, false, component);
  }

  public static MainDlgInvitationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgInvitationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of main_dlg_invitation_code; the binding found for it is cast to
    // this type.
    return (MainDlgInvitationCodeBinding)bind(component, view, R.layout.main_dlg_invitation_code);
  }
}
