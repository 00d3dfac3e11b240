/*
 * Declares typed references to the wallet detail layout's views: a horizontally scrolling filter
 * strip, a row holding two text tabs, a RecyclerView of records, and the included title bar
 * binding. It also declares a bindable SpreadViewModel variable. getModel reads the protected
 * mModel field, while setModel is abstract, so a concrete subclass must store the model and
 * schedule binding. Static factories inflate or bind layout main_activity_wallet_detail, using
 * DataBindingUtil's default component when none is given.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.SpreadViewModel;

public abstract class MainActivityWalletDetailBinding extends ViewDataBinding {

    @NonNull
    public final HorizontalScrollView hsvPlatformFilters;

    @NonNull
    public final LinearLayout llPlatformTabs;

    @NonNull
    public final RecyclerView rvWalletRecords;

    @NonNull
    public final MainLayoutTitlebarBinding titlebar;

    @NonNull
    public final TextView tvTabNovel;

    @NonNull
    public final TextView tvTabShort;

    @Bindable
    protected SpreadViewModel mModel;

    /**
     * Arguments must follow this order. tvTabNovel and tvTabShort are both TextViews, so swapping
     * them still compiles.
     */
    protected MainActivityWalletDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HorizontalScrollView hsvPlatformFilters, LinearLayout llPlatformTabs,
        RecyclerView rvWalletRecords, MainLayoutTitlebarBinding titlebar, TextView tvTabNovel,
        TextView tvTabShort) {
        // _localFieldCount sizes the base class's table of observed child fields and objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.hsvPlatformFilters = hsvPlatformFilters;
        this.llPlatformTabs = llPlatformTabs;
        this.rvWalletRecords = rvWalletRecords;
        this.titlebar = titlebar;
        this.tvTabNovel = tvTabNovel;
        this.tvTabShort = tvTabShort;
    }

    @NonNull
    public static MainActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout main_activity_wallet_detail, attaching to root only when
        // attachToRoot is true.
        return ViewDataBinding.<MainActivityWalletDetailBinding>inflateInternal(inflater, R.layout.main_activity_wallet_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MainActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MainActivityWalletDetailBinding>inflateInternal(inflater, R.layout.main_activity_wallet_detail, null, false, component);
    }

    public static MainActivityWalletDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityWalletDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind looks up the binding by layout id, and the result is cast to this type.
        return (MainActivityWalletDetailBinding)bind(component, view, R.layout.main_activity_wallet_detail);
    }

    @Nullable
    public SpreadViewModel getModel() {
        // Returns null until a model has been set.
        return mModel;
    }

    /**
     * getModel reads mModel, so an implementation must assign it there for the getter to return
     * the value.
     */
    public abstract void setModel(@Nullable SpreadViewModel Model);
}
