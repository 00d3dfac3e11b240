package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for main_activity_fill_work_link, holding its views that have ids and a
 * MyGrantViewModel. A subclass implements setModel.
 */
public abstract class MainActivityFillWorkLinkBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etWorkLink;
    @NonNull
    public final com.noober.background.view.BLImageView ivBookCover;
    @NonNull
    public final android.widget.LinearLayout layoutAccountSelector;
    @NonNull
    public final android.widget.TextView tvKeyword;
    @NonNull
    public final android.widget.TextView tvNovelName;
    @NonNull
    public final android.widget.TextView tvPromotionTime;
    @NonNull
    public final android.widget.TextView tvSelectedAccount;
    @NonNull
    public final android.widget.TextView tvStatus;
    @Bindable
    protected com.pribevia.haoying.main.vm.MyGrantViewModel mModel;

    /** Binds the given root view to the layout given by {@link com.pribevia.haoying.main.R.layout#main_activity_fill_work_link},
     * using the default binding component.
     *
     * @param root Root view to be bound.
     * @return The newly created binding for the given root.
     */
    public static MainActivityFillWorkLinkBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates the layout given by {@link com.pribevia.haoying.main.R.layout#main_activity_fill_work_link},
     * and binds it to the root view of the tree specified by root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root Root node of the tree whose included views will be bound.
     * @param attachToRoot True if the inflated binding layout should be attached to the root.
     * @return The newly created binding for the newly inflated view in the root hierarchy.
     */
    public static @NonNull MainActivityFillWorkLinkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless one has been set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates the layout given by {@link com.pribevia.haoying.main.R.layout#main_activity_fill_work_link}
     * and binds its root element to the newly created binding.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The newly created binding for the root element of the inflated view.
     */
    public static @NonNull MainActivityFillWorkLinkBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the given viewToBind to the layout. This does not inflate the layout.
     * @param viewToBind The view to bind the layout to.
     * @param bindingComponent The binding mComponent to use for this view.
     * @return The newly created binding for the given view.
     */
    @Deprecated
    public static MainActivityFillWorkLinkBinding bind(
        @NonNull View viewToBind, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to build, and the result is cast to this
        // base type.
        return (MainActivityFillWorkLinkBinding)bind(bindingComponent, viewToBind, com.pribevia.haoying.main.R.layout.main_activity_fill_work_link);
    }

    /** Inflates the layout given by {@link com.pribevia.haoying.main.R.layout#main_activity_fill_work_link},
     * and binds it to the root view of the tree specified by root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root Root node of the tree whose included views will be bound.
     * @param attachToRoot True if the inflated binding layout should be attached to the root.
     * @param bindingComponent The binding mComponent to use for this view.
     * @return The newly created binding for the newly inflated view in the root hierarchy.
     */
    @Deprecated
    public static @NonNull MainActivityFillWorkLinkBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (MainActivityFillWorkLinkBinding)inflateInternal(inflater, com.pribevia.haoying.main.R.layout.main_activity_fill_work_link, root, attachToRoot, bindingComponent);
    }

    /** Inflates the layout given by {@link com.pribevia.haoying.main.R.layout#main_activity_fill_work_link}
     * and binds its root element to the newly created binding.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding mComponent to use for this view.
     * @return The newly created binding for the root element of the inflated view.
     */
    @Deprecated
    public static @NonNull MainActivityFillWorkLinkBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the root element's layout parameters are not resolved against any
        // parent, and nothing is attached.
        return (MainActivityFillWorkLinkBinding)inflateInternal(inflater, com.pribevia.haoying.main.R.layout.main_activity_fill_work_link,
            null, false, bindingComponent);
    }

    /**
     * Arguments are positional. A subclass must pass its views in exactly this order, since
     * neighbouring TextView parameters would accept each other's views without any error.
     */
    protected MainActivityFillWorkLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit
        , android.widget.EditText etWorkLink
        , com.noober.background.view.BLImageView ivBookCover
        , android.widget.LinearLayout layoutAccountSelector
        , com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding titlebar
        , android.widget.TextView tvKeyword
        , android.widget.TextView tvNovelName
        , android.widget.TextView tvPromotionTime
        , android.widget.TextView tvSelectedAccount
        , android.widget.TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etWorkLink = etWorkLink;
        this.ivBookCover = ivBookCover;
        this.layoutAccountSelector = layoutAccountSelector;
        this.titlebar = titlebar;
        this.tvKeyword = tvKeyword;
        this.tvNovelName = tvNovelName;
        this.tvPromotionTime = tvPromotionTime;
        this.tvSelectedAccount = tvSelectedAccount;
        this.tvStatus = tvStatus;
    }
    /**
     * Declared after the constructor but final, and assigned only there. It holds the included
     * title bar's binding, not a view.
     */
    @NonNull
    public final com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding titlebar;
    /** Gets the bound model. */
    @Nullable
    public com.pribevia.haoying.main.vm.MyGrantViewModel getModel() {
        return mModel;
    }
    /**
     * The signature accepts null. Storing the model and requesting a rebind are left to the
     * subclass.
     */
    public abstract void setModel(@Nullable com.pribevia.haoying.main.vm.MyGrantViewModel Model);

}
