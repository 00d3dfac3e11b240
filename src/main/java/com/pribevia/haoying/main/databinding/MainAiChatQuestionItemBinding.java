/*
 * Exposes the question TextView of main_ai_chat_question_item and provides static factories. The
 * inflate overloads call ViewDataBinding.inflateInternal with R.layout.main_ai_chat_question_item,
 * and the bind overloads attach to an existing view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). No bindable property is declared, so the binding offers
 * only the view reference.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_ai_chat_question_item that the code reads, each set once in the constructor.
 */
public abstract class MainAiChatQuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvQuestion;

  /**
   * The text view arrives already located by the subclass's id lookup.
   */
  protected MainAiChatQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static MainAiChatQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainAiChatQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params.
    return ViewDataBinding.<MainAiChatQuestionItemBinding>inflateInternal(inflater, R.layout.main_ai_chat_question_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainAiChatQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainAiChatQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates a detached root with no parent layout params.
    return ViewDataBinding.<MainAiChatQuestionItemBinding>inflateInternal(inflater, R.layout.main_ai_chat_question_item, null, false, component);
  }

  public static MainAiChatQuestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainAiChatQuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from main_ai_chat_question_item.
    return (MainAiChatQuestionItemBinding)bind(component, view, R.layout.main_ai_chat_question_item);
  }
}
