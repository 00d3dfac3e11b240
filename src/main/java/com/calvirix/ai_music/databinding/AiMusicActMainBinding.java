/*
 * Holds typed references to five views of the R.layout.ai_music_act_main layout: back, tabLayout,
 * viewPager, commit and price. Instances come from static inflate and bind factories, never from a
 * direct constructor call. Every factory passes that one layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the data binding library builds the
 * concrete object. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.calvirix.ai_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvirix.ai_music.R;

public abstract class AiMusicActMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout commit;

  @NonNull
  public final TextView price;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores views the subclass has already found in the inflated tree; _localFieldCount is the
   * number of observable slots the subclass tracks.
   */
  protected AiMusicActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout commit, TextView price, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commit = commit;
    this.price = price;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AiMusicActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<AiMusicActMainBinding>inflateInternal(inflater, R.layout.ai_music_act_main, root, attachToRoot, component);
  }

  @NonNull
  public static AiMusicActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<AiMusicActMainBinding>inflateInternal(inflater, R.layout.ai_music_act_main, null, false, component);
  }

  public static AiMusicActMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMusicActMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ai_music_act_main layout; the cast relies on the
    // library returning this layout's binding for that id.
    return (AiMusicActMainBinding)bind(component, view, R.layout.ai_music_act_main);
  }
}
