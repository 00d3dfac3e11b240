/*
 * Holds typed references to the views of main_activity_ai_write_input: an EditText, two
 * ImageViews, a LinearLayout, a RelativeLayout, two RecyclerViews, a NestedScrollView and the
 * binding of the included title bar. Calls to inflate or bind give the data binding library this
 * layout's id; the library builds MainActivityAiWriteInputBindingImpl, which passes the mapped
 * views to the protected constructor. Each field is final and assigned once. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and call the overloads that take
 * a component.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_ai_write_input that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAiWriteInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivQuestionClose;

  @NonNull
  public final ImageView ivQuestionTip;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvRequestList;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * ViewDataBinding receives the component, root and local field count before the nine views are
   * stored as passed.
   */
  protected MainActivityAiWriteInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etQuestion, ImageView ivQuestionClose, ImageView ivQuestionTip, LinearLayout llSend, RelativeLayout rlQuestion, RecyclerView rvChatList, RecyclerView rvRequestList, NestedScrollView svContent, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuestion = etQuestion;
    this.ivQuestionClose = ivQuestionClose;
    this.ivQuestionTip = ivQuestionTip;
    this.llSend = llSend;
    this.rlQuestion = rlQuestion;
    this.rvChatList = rvChatList;
    this.rvRequestList = rvRequestList;
    this.svContent = svContent;
    this.titlebar = titlebar;
  }

  /**
   * With attachToRoot false, the parent supplies only layout parameters and the root is returned
   * unattached.
   */
  @NonNull
  public static MainActivityAiWriteInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the binding comes from inflateInternal with this layout's id.
   */
  @Deprecated
  @NonNull
  public static MainActivityAiWriteInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiWriteInputBinding>inflateInternal(inflater, R.layout.main_activity_ai_write_input, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is returned detached and has no layout parameters from a parent.
   */
  @NonNull
  public static MainActivityAiWriteInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiWriteInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiWriteInputBinding>inflateInternal(inflater, R.layout.main_activity_ai_write_input, null, false, component);
  }

  /**
   * The view must already hold this layout's inflated root; the default component is used.
   */
  public static MainActivityAiWriteInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class, and the result is cast to this type.
   */
  @Deprecated
  public static MainActivityAiWriteInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityAiWriteInputBinding)bind(component, view, R.layout.main_activity_ai_write_input);
  }
}
