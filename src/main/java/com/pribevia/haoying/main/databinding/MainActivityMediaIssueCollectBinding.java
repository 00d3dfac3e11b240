/*
 * Gives typed references to the views of main_activity_media_issue_collect: a selection area, a
 * description label and its EditText, an upload button, and the included title bar as a nested
 * MainLayoutTitlebarBinding. The layout has no variables, so the class holds only these
 * references. inflate creates the layout and bind wraps one already inflated, both passing
 * R.layout.main_activity_media_issue_collect to ViewDataBinding. The subclass resolves the views
 * and hands them to the constructor.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_media_issue_collect that the code reads, each set once in the constructor.
 */
public abstract class MainActivityMediaIssueCollectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final RelativeLayout rlSelect;

  /**
   * Nested binding for the included title bar; its own views and pending bindings are reached
   * through it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Stores each view once; the subclass passes 1 for _localFieldCount, the slot it gives the title
   * bar binding, and must keep this parameter order.
   */
  protected MainActivityMediaIssueCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnUpload, EditText etDesc, RelativeLayout rlSelect, MainLayoutTitlebarBinding titlebar, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.etDesc = etDesc;
    this.rlSelect = rlSelect;
    this.titlebar = titlebar;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static MainActivityMediaIssueCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMediaIssueCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout joins root only when attachToRoot is true.
    return ViewDataBinding.<MainActivityMediaIssueCollectBinding>inflateInternal(inflater, R.layout.main_activity_media_issue_collect, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMediaIssueCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMediaIssueCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns an unattached root.
    return ViewDataBinding.<MainActivityMediaIssueCollectBinding>inflateInternal(inflater, R.layout.main_activity_media_issue_collect, null, false, component);
  }

  public static MainActivityMediaIssueCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMediaIssueCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a main_activity_media_issue_collect layout.
    return (MainActivityMediaIssueCollectBinding)bind(component, view, R.layout.main_activity_media_issue_collect);
  }
}
