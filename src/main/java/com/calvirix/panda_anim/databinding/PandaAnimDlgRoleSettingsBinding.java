/*
 * Gives typed access to the views of the role settings dialog layout and ways to create it. Each
 * inflate overload turns the layout resource into views through ViewDataBinding.inflateInternal,
 * and each bind overload wraps a view tree that has already been inflated. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated ones,
 * so both inflate paths end in the same library call. The four view fields are final and are set
 * once, by the constructor, from views a subclass has already located.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_dlg_role_settings, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimDlgRoleSettingsBinding extends ViewDataBinding {

  // Each view field below is final and non-null; it holds the view that the subclass found at the
  // slot mapped to the matching id.
  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout dubLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView voiceActor;

  // Takes views a subclass has already found; _localFieldCount goes straight to the superclass,
  // which sizes its set of observed fields from it.
  protected PandaAnimDlgRoleSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirm, LinearLayout dubLayout, ViewPager2 viewPager, TextView voiceActor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.dubLayout = dubLayout;
    this.viewPager = viewPager;
    this.voiceActor = voiceActor;
  }

  @NonNull
  public static PandaAnimDlgRoleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgRoleSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller gets a detached root and must add it to a
    // window or dialog itself.
    return ViewDataBinding.<PandaAnimDlgRoleSettingsBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_role_settings, null, false, component);
  }

  @NonNull
  public static PandaAnimDlgRoleSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets it supply the root's layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgRoleSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimDlgRoleSettingsBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_role_settings, root, attachToRoot, component);
  }

  public static PandaAnimDlgRoleSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimDlgRoleSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; the view is expected to be the root of
    // panda_anim_dlg_role_settings.
    return (PandaAnimDlgRoleSettingsBinding)bind(component, view, R.layout.panda_anim_dlg_role_settings);
  }
}
