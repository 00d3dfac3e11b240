/*
 * Data-binding base for the layout main_dlg_ai_pic_template, holding direct references to its
 * loading indicator, tab strip and ViewPager2, with no bound variables. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * Overloads without a component argument fill in DataBindingUtil's default component. The views
 * come from a subclass constructor, so callers receive a concrete binding but code against this
 * type.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.haoying.main.R;
import com.google.android.material.tabs.TabLayout;

public abstract class MainDlgAiPicTemplateBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar loading;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Subclasses pass the views they located in the inflated tree; _localFieldCount is the number
     * of observable fields the subclass will watch.
     */
    protected MainDlgAiPicTemplateBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ContentLoadingProgressBar loading, TabLayout tab,
            ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.tab = tab;
        this.viewpager = viewpager;
    }

    @NonNull
    public static MainDlgAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainDlgAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root whose XML layout params
        // are not resolved against any container.
        return ViewDataBinding.<MainDlgAiPicTemplateBinding>inflateInternal(inflater, R.layout.main_dlg_ai_pic_template, null, false, component);
    }

    @NonNull
    public static MainDlgAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainDlgAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainDlgAiPicTemplateBinding>inflateInternal(inflater, R.layout.main_dlg_ai_pic_template, root, attachToRoot, component);
    }

    public static MainDlgAiPicTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainDlgAiPicTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainDlgAiPicTemplateBinding)bind(component, view, R.layout.main_dlg_ai_pic_template);
    }
}
