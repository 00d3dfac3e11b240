/*
 * Declares the typed binding for webview_act_webview. A subclass is handed the back and title
 * TextViews and the IWebView and keeps them as public final fields. The subclass also implements
 * setModel, which stores mModel for getModel to return. The static inflate and bind methods create
 * or wrap the layout through ViewDataBinding with the default DataBindingComponent. The
 * single-argument inflate neither takes a parent nor attaches to one.
 */
package com.calvirix.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.webview.IWebView;
import com.calvirix.webview.R;
import com.calvirix.webview.vm.WebPageViewModel;

/**
 * Typed view holder for webview_act_webview, with one bindable WebPageViewModel variable, model,
 * whose webPageUrl is loaded into webview.
 */
public abstract class WebviewActWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final IWebView webview;

  /**
   * Only the subclass's setModel writes this field, and getModel returns it; it stays null until a
   * model is set.
   */
  @Bindable
  protected WebPageViewModel mModel;

  protected WebviewActWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView title, IWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
    this.webview = webview;
  }

  /**
   * An implementation must store the model in mModel, or getModel returns a stale value.
   */
  public abstract void setModel(@Nullable WebPageViewModel model);

  @Nullable
  public WebPageViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static WebviewActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<WebviewActWebviewBinding>inflateInternal(inflater, R.layout.webview_act_webview, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebviewActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebviewActWebviewBinding bind(@NonNull View view) {
    return (WebviewActWebviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.webview_act_webview);
  }
}
