/*
 * Declares handles for ten views of main_fragment_spread, namely four btn TextViews, three card
 * LinearLayouts and three tv TextViews, plus the factories that create the binding. Inflating goes
 * through inflateInternal with the layout id, and binding an existing view goes through the
 * ViewDataBinding bind call. Overloads without a component substitute DataBindingUtil's default
 * component. The protected constructor takes the views from the subclass and fixes them in final
 * fields, so a caller reads views from these fields instead of searching the tree.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_fragment_spread layout. Each view the code reads is a public field.
 */
public abstract class MainFragmentSpreadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnMyPromote;

  @NonNull
  public final android.widget.TextView btnMyPromoteAccount;

  @NonNull
  public final android.widget.TextView btnRealNameInfo;

  @NonNull
  public final android.widget.TextView btnWithdraw;

  @NonNull
  public final android.widget.LinearLayout cardCartoonEarn;

  @NonNull
  public final android.widget.LinearLayout cardNovelEarn;

  @NonNull
  public final android.widget.LinearLayout cardShortVideoEarn;

  @NonNull
  public final android.widget.TextView tvTodayIncome;

  @NonNull
  public final android.widget.TextView tvTotalIncome;

  @NonNull
  public final android.widget.TextView tvYesterdayIncome;

  /**
   * Ten views arrive in alphabetical field order, from btnMyPromote to tvYesterdayIncome; seven
   * share the TextView type, so a subclass that swaps two of them still compiles but wires the
   * wrong view.
   */
  protected MainFragmentSpreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnMyPromote,
      android.widget.TextView btnMyPromoteAccount,
      android.widget.TextView btnRealNameInfo,
      android.widget.TextView btnWithdraw,
      android.widget.LinearLayout cardCartoonEarn,
      android.widget.LinearLayout cardNovelEarn,
      android.widget.LinearLayout cardShortVideoEarn,
      android.widget.TextView tvTodayIncome,
      android.widget.TextView tvTotalIncome,
      android.widget.TextView tvYesterdayIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyPromote = btnMyPromote;
    this.btnMyPromoteAccount = btnMyPromoteAccount;
    this.btnRealNameInfo = btnRealNameInfo;
    this.btnWithdraw = btnWithdraw;
    this.cardCartoonEarn = cardCartoonEarn;
    this.cardNovelEarn = cardNovelEarn;
    this.cardShortVideoEarn = cardShortVideoEarn;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTotalIncome = tvTotalIncome;
    this.tvYesterdayIncome = tvYesterdayIncome;
  }

  @NonNull
  public static MainFragmentSpreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSpreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSpreadBinding>inflateInternal(inflater, R.layout.main_fragment_spread, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentSpreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot().
    return ViewDataBinding.<MainFragmentSpreadBinding>inflateInternal(inflater, R.layout.main_fragment_spread, null, false, component);
  }

  public static MainFragmentSpreadBinding bind(@NonNull View view) {
    // Wraps a view inflated from this layout elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSpreadBinding bind(@NonNull View view, @Nullable Object component) {
    // The bind call is given the layout id so the created binding matches main_fragment_spread.
    return (MainFragmentSpreadBinding)bind(component, view, R.layout.main_fragment_spread);
  }
}
