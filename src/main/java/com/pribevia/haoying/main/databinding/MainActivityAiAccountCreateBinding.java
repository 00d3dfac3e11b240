/*
 * Declares the typed view holder for the AI-account creation layout: three text inputs, each
 * paired by name with a tag-row LinearLayout, a submit button and the included title bar. No model
 * variable is declared. The static inflate and bind methods only pass
 * R.layout.main_activity_ai_account_create to ViewDataBinding and return the resulting subclass,
 * which fills these fields in the protected constructor.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_ai_account_create that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAiAccountCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContentType;

  @NonNull
  public final EditText etStyle;

  @NonNull
  public final EditText etUserGroup;

  @NonNull
  public final LinearLayout llTagsContent;

  @NonNull
  public final LinearLayout llTagsStyle;

  @NonNull
  public final LinearLayout llTagsUser;

  /**
   * The binding of the included title bar, not a View.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * _localFieldCount is the number of observed slots; the subclass passes 1, for the title bar.
   */
  protected MainActivityAiAccountCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmit, EditText etContentType, EditText etStyle, EditText etUserGroup, LinearLayout llTagsContent, LinearLayout llTagsStyle, LinearLayout llTagsUser, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContentType = etContentType;
    this.etStyle = etStyle;
    this.etUserGroup = etUserGroup;
    this.llTagsContent = llTagsContent;
    this.llTagsStyle = llTagsStyle;
    this.llTagsUser = llTagsUser;
    this.titlebar = titlebar;
  }

  @NonNull
  public static MainActivityAiAccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component. With attachToRoot false, the root view is returned
    // unattached and the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiAccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiAccountCreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_account_create, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout parameters on the layout's root are not applied until the
    // view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiAccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiAccountCreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_account_create, null, false, component);
  }

  /**
   * Only meaningful for views inflated from main_activity_ai_account_create.
   */
  public static MainActivityAiAccountCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiAccountCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class finds for this layout id.
    return (MainActivityAiAccountCreateBinding)bind(component, view, R.layout.main_activity_ai_account_create);
  }
}
