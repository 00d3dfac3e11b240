/*
 * Gives typed access to the item container, the copy action and the reset action of
 * main_ai_chat_message_item. It keeps the AiWriteMessageBean being shown in the bindable message
 * property. Objects are created through the static inflate overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.main_ai_chat_message_item, or through bind for an
 * existing view. The variants without a component use DataBindingUtil.getDefaultComponent(). The
 * subclass implements setMessage and refreshes the message text when the bean changes.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.AiWriteMessageBean;

/**
 * Views of main_ai_chat_message_item that the code reads, each set once in the constructor.
 */
public abstract class MainAiChatMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvReset;

  /**
   * Null until setMessage is called. The subclass reads it in executeBindings to fill the message
   * text.
   */
  @Bindable
  protected AiWriteMessageBean mMessage;

  /**
   * The three views arrive already located from the subclass's id lookup.
   */
  protected MainAiChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clItem, TextView tvCopy, TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.tvCopy = tvCopy;
    this.tvReset = tvReset;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind. A null bean makes the
   * text binding receive null.
   */
  public abstract void setMessage(@Nullable AiWriteMessageBean message);

  @Nullable
  public AiWriteMessageBean getMessage() {
    // Returns the bean last passed to setMessage, or null.
    return mMessage;
  }

  @NonNull
  public static MainAiChatMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainAiChatMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params.
    return ViewDataBinding.<MainAiChatMessageItemBinding>inflateInternal(inflater, R.layout.main_ai_chat_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainAiChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainAiChatMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates a detached root with no parent layout params.
    return ViewDataBinding.<MainAiChatMessageItemBinding>inflateInternal(inflater, R.layout.main_ai_chat_message_item, null, false, component);
  }

  public static MainAiChatMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainAiChatMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from main_ai_chat_message_item.
    return (MainAiChatMessageItemBinding)bind(component, view, R.layout.main_ai_chat_message_item);
  }
}
