/*
 * Exposes typed references to the views of main_activity_ai_novel_role_setting and the static
 * entry points that produce them. The views come as four parallel groups, numbered 1 to 4, each
 * with a tab container, a label, an indicator view and a frame, beside an editable text field, a
 * next button, a pager and the included title bar binding. Every inflate and bind overload ends in
 * the data binding library with this layout id, which builds the instance and passes the views to
 * the protected constructor, where each final field is set once.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAiNovelRoleSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoleTab1;

  @NonNull
  public final RelativeLayout rlRoleTab2;

  @NonNull
  public final RelativeLayout rlRoleTab3;

  @NonNull
  public final RelativeLayout rlRoleTab4;

  /**
   * Holds the binding of the included title bar layout rather than a view; that layout's views are
   * reached through it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * Despite the tv prefix this is a BLEditText, an editable field, so its text can come from user
   * input.
   */
  @NonNull
  public final BLEditText tvContent;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvRole1;

  @NonNull
  public final TextView tvRole2;

  @NonNull
  public final TextView tvRole3;

  @NonNull
  public final TextView tvRole4;

  /**
   * Typed as plain View, so only general View operations are available without a cast.
   */
  @NonNull
  public final View tvRoleIndi1;

  @NonNull
  public final View tvRoleIndi2;

  @NonNull
  public final View tvRoleIndi3;

  @NonNull
  public final View tvRoleIndi4;

  /**
   * Frames, not text views, despite the tv prefix.
   */
  @NonNull
  public final BLFrameLayout tvRoleOk1;

  @NonNull
  public final BLFrameLayout tvRoleOk2;

  @NonNull
  public final BLFrameLayout tvRoleOk3;

  @NonNull
  public final BLFrameLayout tvRoleOk4;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The parameter order here is the order the subclass must pass its located views in;
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected MainActivityAiNovelRoleSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlRoleTab1, RelativeLayout rlRoleTab2,
      RelativeLayout rlRoleTab3, RelativeLayout rlRoleTab4, MainLayoutTitlebarBinding titlebar,
      BLEditText tvContent, BLTextView tvNext, TextView tvRole1, TextView tvRole2, TextView tvRole3,
      TextView tvRole4, View tvRoleIndi1, View tvRoleIndi2, View tvRoleIndi3, View tvRoleIndi4,
      BLFrameLayout tvRoleOk1, BLFrameLayout tvRoleOk2, BLFrameLayout tvRoleOk3,
      BLFrameLayout tvRoleOk4, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoleTab1 = rlRoleTab1;
    this.rlRoleTab2 = rlRoleTab2;
    this.rlRoleTab3 = rlRoleTab3;
    this.rlRoleTab4 = rlRoleTab4;
    this.titlebar = titlebar;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvRole1 = tvRole1;
    this.tvRole2 = tvRole2;
    this.tvRole3 = tvRole3;
    this.tvRole4 = tvRole4;
    this.tvRoleIndi1 = tvRoleIndi1;
    this.tvRoleIndi2 = tvRoleIndi2;
    this.tvRoleIndi3 = tvRoleIndi3;
    this.tvRoleIndi4 = tvRoleIndi4;
    this.tvRoleOk1 = tvRoleOk1;
    this.tvRoleOk2 = tvRoleOk2;
    this.tvRoleOk3 = tvRoleOk3;
    this.tvRoleOk4 = tvRoleOk4;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MainActivityAiNovelRoleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which the next overload accepts even when
    // it is null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MainActivityAiNovelRoleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must place
    // itself.
    return ViewDataBinding.<MainActivityAiNovelRoleSettingBinding>inflateInternal(inflater, R.layout.main_activity_ai_novel_role_setting, null, false, component);
  }

  @NonNull
  public static MainActivityAiNovelRoleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params for the root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MainActivityAiNovelRoleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiNovelRoleSettingBinding>inflateInternal(inflater, R.layout.main_activity_ai_novel_role_setting, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of inflating a new one.
   */
  public static MainActivityAiNovelRoleSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MainActivityAiNovelRoleSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding type chosen by the layout id, hence the cast.
    return (MainActivityAiNovelRoleSettingBinding)bind(component, view, R.layout.main_activity_ai_novel_role_setting);
  }
}
