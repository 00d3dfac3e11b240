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
 * Base binding for main_activity_feedback, exposing its views that have ids and a
 * FeedbackViewModel. The Impl subclass supplies setModel and the expression updates.
 */
public abstract class MainActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnPost;
    @NonNull
    public final android.widget.EditText etContact;
    @NonNull
    public final android.widget.EditText etReason;
    /**
     * getModel returns null until setModel has run. The Impl announces each change under BR.model.
     */
    @Bindable
    protected com.pribevia.haoying.main.vm.FeedbackViewModel mModel;

    /** Binds the given root view to the layout given by {@link com.pribevia.haoying.main.R.layout#main_activity_feedback},
     * using the default binding component.
     *
     * @param root Root view to be bound.
     * @return The newly created binding for the given root.
     */
    public static MainActivityFeedbackBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates the layout given by {@link com.pribevia.haoying.main.R.layout#main_activity_feedback},
     * and binds it to the root view of the tree specified by root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root Root node of the tree whose included views will be bound.
     * @param attachToRoot True if the inflated binding layout should be attached to the root.
     * @return The newly created binding for the newly inflated view in the root hierarchy.
     */
    public static @NonNull MainActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless one has been set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates the layout given by {@link com.pribevia.haoying.main.R.layout#main_activity_feedback}
     * and binds its root element to the newly created binding.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The newly created binding for the root element of the inflated view.
     */
    public static @NonNull MainActivityFeedbackBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the given viewToBind to the layout. This does not inflate the layout.
     * @param viewToBind The view to bind the layout to.
     * @param bindingComponent The binding mComponent to use for this view.
     * @return The newly created binding for the given view.
     */
    @Deprecated
    public static MainActivityFeedbackBinding bind(
        @NonNull View viewToBind, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to build, and the result is cast to this
        // base type.
        return (MainActivityFeedbackBinding)bind(bindingComponent, viewToBind, com.pribevia.haoying.main.R.layout.main_activity_feedback);
    }

    /** Inflates the layout given by {@link com.pribevia.haoying.main.R.layout#main_activity_feedback},
     * and binds it to the root view of the tree specified by root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root Root node of the tree whose included views will be bound.
     * @param attachToRoot True if the inflated binding layout should be attached to the root.
     * @param bindingComponent The binding mComponent to use for this view.
     * @return The newly created binding for the newly inflated view in the root hierarchy.
     */
    @Deprecated
    public static @NonNull MainActivityFeedbackBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (MainActivityFeedbackBinding)inflateInternal(inflater, com.pribevia.haoying.main.R.layout.main_activity_feedback, root, attachToRoot, bindingComponent);
    }

    /** Inflates the layout given by {@link com.pribevia.haoying.main.R.layout#main_activity_feedback}
     * and binds its root element to the newly created binding.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding mComponent to use for this view.
     * @return The newly created binding for the root element of the inflated view.
     */
    @Deprecated
    public static @NonNull MainActivityFeedbackBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the root element's layout parameters are not resolved against any
        // parent, and the view is attached nowhere.
        return (MainActivityFeedbackBinding)inflateInternal(inflater, com.pribevia.haoying.main.R.layout.main_activity_feedback,
            null, false, bindingComponent);
    }

    /**
     * Arguments are positional. The Impl passes its mapped slots in exactly this order, so
     * reordering these parameters without changing its casts swaps views.
     */
    protected MainActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnPost
        , android.widget.EditText etContact
        , android.widget.EditText etReason
        , com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding titlebar
        , android.widget.TextView tvReason
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPost = btnPost;
        this.etContact = etContact;
        this.etReason = etReason;
        this.titlebar = titlebar;
        this.tvReason = tvReason;
    }
    /**
     * Declared after the constructor but still final, and assigned only there. It holds the
     * included title bar's binding, not a view.
     */
    @NonNull
    public final com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding titlebar;
    @NonNull
    public final android.widget.TextView tvReason;
    /** Gets the bound model. */
    @Nullable
    public com.pribevia.haoying.main.vm.FeedbackViewModel getModel() {
        return mModel;
    }
    /**
     * null is accepted. The Impl stores the model, sets dirty bit 0x8 and requests a rebind.
     */
    public abstract void setModel(@Nullable com.pribevia.haoying.main.vm.FeedbackViewModel Model);

}
