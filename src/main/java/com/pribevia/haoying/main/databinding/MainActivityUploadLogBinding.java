/*
 * Exposes the views of main_activity_upload_log: the post button, the contact and reason inputs,
 * the logo, a description text and the included title bar binding. It also holds the
 * UploadLogViewModel variable that the layout's expressions read. The inflate and bind overloads
 * route to ViewDataBinding with R.layout.main_activity_upload_log, using the default component
 * when none is given. setModel is abstract; MainActivityUploadLogBindingImpl stores the model,
 * flags the change and schedules a rebind.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.UploadLogViewModel;
import com.noober.background.view.BLEditText;

public abstract class MainActivityUploadLogBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnPost;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final BLEditText etReason;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final MainLayoutTitlebarBinding titlebar;

    @NonNull
    public final TextView tvDesc1;

    @Bindable
    protected UploadLogViewModel mModel;

    /**
     * The subclass passes the views in this order, taken from fixed slots of its bindings array.
     * btnPost and tvDesc1 are both TextView, so swapping them would still compile.
     */
    protected MainActivityUploadLogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPost, EditText etContact, BLEditText etReason, ImageView ivLogo, MainLayoutTitlebarBinding titlebar, TextView tvDesc1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPost = btnPost;
        this.etContact = etContact;
        this.etReason = etReason;
        this.ivLogo = ivLogo;
        this.titlebar = titlebar;
        this.tvDesc1 = tvDesc1;
    }

    /**
     * Implementations must store the model and trigger a rebind, so that the text fields pick up
     * the new LiveData.
     */
    public abstract void setModel(@Nullable UploadLogViewModel model);

    @Nullable
    public UploadLogViewModel getModel() {
        // Returns the stored value as is, which is null before setModel has been called.
        return mModel;
    }

    @NonNull
    public static MainActivityUploadLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityUploadLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityUploadLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the upload-log layout. With attachToRoot false, root only
        // provides layout parameters.
        return ViewDataBinding.<MainActivityUploadLogBinding>inflateInternal(inflater, R.layout.main_activity_upload_log, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainActivityUploadLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent and does not attach, so the returned root view is detached.
        return ViewDataBinding.<MainActivityUploadLogBinding>inflateInternal(inflater, R.layout.main_activity_upload_log, null, false, component);
    }

    public static MainActivityUploadLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityUploadLogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of main_activity_upload_log, or the cast to this type does not
        // hold.
        return (MainActivityUploadLogBinding)bind(component, view, R.layout.main_activity_upload_log);
    }
}
