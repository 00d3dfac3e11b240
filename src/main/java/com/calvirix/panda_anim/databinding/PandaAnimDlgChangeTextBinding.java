/*
 * Exposes the text-change dialog's cancel, confirm, content and title views as final fields set by
 * a subclass constructor. Its static factories either inflate layout panda_anim_dlg_change_text or
 * bind an existing view of it. The short forms add DataBindingUtil's default component before
 * delegating.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_dlg_change_text, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimDlgChangeTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  // The only editable view; the subclass cast fails if the layout's view with id content is not an
  // EditText.
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView title;

  // Stores the four views in the order given; the subclass passes them from slots 1 to 4.
  protected PandaAnimDlgChangeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView confirm, EditText content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static PandaAnimDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload, using the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimDlgChangeTextBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_change_text, null, false, component);
  }

  @NonNull
  public static PandaAnimDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot false, the inflated tree is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimDlgChangeTextBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_change_text, root, attachToRoot, component);
  }

  public static PandaAnimDlgChangeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimDlgChangeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to get the binding for an already inflated view, then narrows its type.
    return (PandaAnimDlgChangeTextBinding)bind(component, view, R.layout.panda_anim_dlg_change_text);
  }
}
