/*
 * Binds a PreferentialViewModel to the preferential-pay screen by turning three of its LiveData
 * values into text on seven TextViews. A change reaches the views in two steps. First, setModel or
 * a LiveData observer sets a bit in mDirtyFlags and asks for a rebind. Then executeBindings takes
 * and clears those bits under the lock and recomputes only the strings whose bits are set. Each
 * LiveData is registered again on every pass under a fixed local slot (0 finalPrice, 1 bean, 2
 * countDownString), and onFieldChange uses that slot to find the matching dirty bit.
 */
package com.calvirix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.account.BR;
import com.calvirix.account.R;

public class AccountActivityPreferentialPayBindingImpl extends AccountActivityPreferentialPayBinding  {

    /**
     * No other layouts are included, so mapBindings gets null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression, keyed by id to their slot in the bindings
        // array; the slots match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvPost, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public AccountActivityPreferentialPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 11 slots, 0 to 10: the root, the
        // seven tagged views and the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccountActivityPreferentialPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one for each LiveData slot used with
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view is cleared of the tag that marked it for mapBindings once it is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvPayName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidate-all bit, so the
        // first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing because 0x10 alone is in every mask checked in
                // executeBindings, so it forces all three groups to recompute.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, counts as pending; only
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is handled; any other id returns false so the caller knows it
        // was not taken.
        if (BR.model == variableId) {
            setModel((com.calvirix.account.vm.PreferentialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calvirix.account.vm.PreferentialViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 lies in all three masks, so a new model, or null, recomputes every string
            // and moves each LiveData registration to the new model's objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the first argument passed to updateLiveDataRegistration in
        // executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFinalPrice((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeModelBean((androidx.lifecycle.MutableLiveData<com.calvirix.account.bean.PreferentialBean>) object, fieldId);
            case 2 :
                return onChangeModelCountDownString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFinalPrice(androidx.lifecycle.MutableLiveData<java.lang.Float> ModelFinalPrice, int fieldId) {
        // LiveData changes arrive with BR._all; only then is the bit set and true returned so a
        // rebind is scheduled. The two handlers below follow the same rule for bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBean(androidx.lifecycle.MutableLiveData<com.calvirix.account.bean.PreferentialBean> ModelBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountDownString(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountDownString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFinalPriceJavaLangStringAppend = null;
        com.calvirix.account.vm.PreferentialViewModel model = mModel;
        java.lang.String discount = null;
        androidx.lifecycle.LiveData<com.calvirix.account.bean.PreferentialBean> modelBean = null;
        java.lang.String itemTitle = null;
        java.lang.String uid = null;
        java.lang.Float modelFinalPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Float> modelFinalPrice = null;
        com.calvirix.account.bean.PreferentialBean modelBeanGetValue = null;
        java.lang.String modelItemPrice = null;
        java.lang.String modelItemPriceJavaLangStringAppend = null;
        java.lang.String discountJavaLangStringAppend = null;
        androidx.lifecycle.LiveData<java.lang.String> modelCountDownString = null;
        java.lang.String modelCountDownStringGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers finalPrice, model and invalidate-all. For example, if only the bean
            // LiveData fires, the bits are 0x2. Then 0x2 & 0x19 is 0, so this block is skipped,
            // while 0x2 & 0x1a is 0x2, so the bean block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.finalPrice
                        modelFinalPrice = model.getFinalPrice();
                    }
                    // When there is no model, null is passed, which drops any earlier observer
                    // held in slot 0.
                    updateLiveDataRegistration(0, modelFinalPrice);


                    // With no model or no value, the concatenation still runs and yields "null元"
                    // for mboundView6.
                    if (modelFinalPrice != null) {
                        // read model.finalPrice.getValue()
                        modelFinalPriceGetValue = modelFinalPrice.getValue();
                    }

                    // read (model.finalPrice.getValue()) + ("元")
                    modelFinalPriceJavaLangStringAppend = (modelFinalPriceGetValue) + ("元");
            }
            // 0x1a covers bean, model and invalidate-all. For example, discount "5" and item_price
            // "30" give "-5元" on mboundView5 and "30元" on mboundView4.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.bean
                        modelBean = model.getBean();
                    }
                    updateLiveDataRegistration(1, modelBean);


                    if (modelBean != null) {
                        // read model.bean.getValue()
                        modelBeanGetValue = modelBean.getValue();
                    }


                    // When the bean value is null, all four fields stay null: uid and item_title
                    // reach the views as null, and the price strings become "null元" and "-null元".
                    if (modelBeanGetValue != null) {
                        // read model.bean.getValue().uid
                        uid = modelBeanGetValue.getUid();
                        // read model.bean.getValue().item_title
                        itemTitle = modelBeanGetValue.getItem_title();
                        // read model.bean.getValue().discount
                        discount = modelBeanGetValue.getDiscount();
                        // read model.bean.getValue().item_price
                        modelItemPrice = modelBeanGetValue.getItem_price();
                    }

                    // read ("-") + (model.bean.getValue().discount)
                    discountJavaLangStringAppend = ("-") + (discount);

                    // read (model.bean.getValue().item_price) + ("元")
                    modelItemPriceJavaLangStringAppend = (modelItemPrice) + ("元");

                    // read (("-") + (model.bean.getValue().discount)) + ("元")
                    discountJavaLangStringAppend = ((discountJavaLangStringAppend) + ("元"));
            }
            // 0x1c covers countDownString, model and invalidate-all; the value goes to mboundView7
            // unchanged.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.countDownString
                        modelCountDownString = model.getCountDownString();
                    }
                    updateLiveDataRegistration(2, modelCountDownString);


                    if (modelCountDownString != null) {
                        // read model.countDownString.getValue()
                        modelCountDownStringGetValue = modelCountDownString.getValue();
                    }
            }
        }
        // View updates use the same masks as the reads, so a view is only touched when the value
        // it shows was recomputed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, uid);
            // mboundView1 and mboundView2 both show uid.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, uid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelItemPriceJavaLangStringAppend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, discountJavaLangStringAppend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayName, itemTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelFinalPriceJavaLangStringAppend);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelCountDownStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.finalPrice
        flag 1 (0x2L): model.bean
        flag 2 (0x4L): model.countDownString
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
