/*
 * Implements the voucher row binding. The model and view model setters store the value, set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits under a
 * lock and pushes only the affected values into the views. Bit 0x1 means the model changed, 0x4
 * the view model, and 0x8 a full invalidation, which also installs the two click listeners. Clicks
 * on the row root and on the terms text arrive through OnClickListener wrappers tagged 1 and 2,
 * which call _internalCallbackOnClick to forward the current model to the view model.
 */
package com.norrotor.asr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrotor.asr.R;
import com.norrotor.asr.adapters.BindingAdapterKt;
import com.norrotor.asr.generated.callback.OnClickListener;

public class SelectedVoucherItemBindingImpl extends SelectedVoucherItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The layout has no included layouts; the two views that carry IDs but take no bound values,
     * dotline and the expiry/terms layout, go to slots 6 and 7 of the array mapBindings fills,
     * while slots 0 to 5 hold the root and the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dotline, 6);
        sViewsWithIds.put(R.id.expireDate_TC_Layout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * mCallback7 carries source ID 1 and is set on the row root; mCallback8 carries source ID 2
     * and is set on voucherTermsAndConditions.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public SelectedVoucherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills an 8-slot array, placing tagged views by
        // their tag index and the two ID-only views by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectedVoucherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass fields in its parameter order: slot 1 is voucherImage, 2
        // voucherTitle, 3 voucherEligibleStatus, 4 voucherExpirationDate and 5
        // voucherTermsAndConditions; the 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[3]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[5]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views; setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.voucherEligibleStatus.setTag(null);
        this.voucherExpirationDate.setTag(null);
        this.voucherImage.setTag(null);
        this.voucherTermsAndConditions.setTag(null);
        this.voucherTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.norrotor.asr.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.norrotor.asr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 rather than ORing it in; every top-level group check
                // in executeBindings (0xd, 0x9, 0x8) includes this bit, so all values and
                // listeners are recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any dirty bit remains; executeBindings zeroes them when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable IDs 2, 1 and 4 correspond to model, itemPosition and viewModel; a value of the
        // wrong type fails with ClassCastException at the cast, and an unknown ID returns false
        // without changing anything.
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.norrotor.asr.business.reservation.GetApplyVoucherListResponse.Voucher) variable);
        }
        else if (1 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.norrotor.asr.business.reservation.VoucherAsrPointsRedeemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norrotor.asr.business.reservation.GetApplyVoucherListResponse.Voucher Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2 before scheduling the rebind, which redoes the bindings
        // in the 0x9 and 0xd groups.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only the field is updated: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads this value.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setViewModel(@Nullable com.norrotor.asr.business.reservation.VoucherAsrPointsRedeemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock the setters use, so a setter running
        // during binding sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voucherEnTitleModelGetVoucherEnTitle = null;
        int viewModelGetVoucherDrawableModel = 0;
        java.lang.String modelGetVoucherTitle = null;
        com.norrotor.asr.business.reservation.GetApplyVoucherListResponse.Voucher model = mModel;
        boolean modelIsNullVoucherTitleEn = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelVoucherEnTitle = null;
        java.lang.String modelGetVoucherEnTitle = null;
        java.lang.String colorMAINGRAY = null;
        java.lang.String viewModelGetVoucherExpiryDate = null;
        android.graphics.drawable.Drawable viewModelGetSelectedDrawable = null;
        com.norrotor.asr.business.reservation.VoucherAsrPointsRedeemViewModel viewModel = mViewModel;
        boolean viewModelIsVoucherEligibleModel = false;
        java.lang.String viewModelGetSubTitle = null;

        // 0xd combines model (0x1), view model (0x4) and full invalidation (0x8), so values
        // derived from either object are recomputed if any of these changed.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                        if (model != null) {
                            // read model.voucherTitle
                            modelGetVoucherTitle = model.getVoucherTitle();
                        }
                        // read model.voucherTitle == null
                        modelIsNullVoucherTitleEn = (modelGetVoucherTitle) == (null);
                    if((dirtyFlags & 0x9L) != 0) {
                        if(modelIsNullVoucherTitleEn) {
                                // Bit 0x20 tells the step below to read voucherEnTitle; 0x10 marks
                                // the direct title and is not tested afterwards.
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
            // Each view model query receives the model even when it is null; with a null view
            // model these keep their defaults: not eligible, drawable 0, and null text and
            // drawable.
            if (viewModel != null) {
                // read viewModel.isVoucherEligible(model)
                viewModelIsVoucherEligibleModel = viewModel.isVoucherEligible(model);
                // read viewModel.getVoucherDrawable(model)
                viewModelGetVoucherDrawableModel = viewModel.getVoucherDrawable(model);
                // read viewModel.getVoucherExpiryDate(model)
                viewModelGetVoucherExpiryDate = viewModel.getVoucherExpiryDate(model);
                // read viewModel.getSelectedDrawable(model)
                viewModelGetSelectedDrawable = viewModel.getSelectedDrawable(model);
                // read viewModel.getSubTitle(model)
                viewModelGetSubTitle = viewModel.getSubTitle(model);
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsVoucherEligibleModel) {
                        // Bits 0x80/0x200 and 0x40/0x100 record the eligible or ineligible branch;
                        // nothing below tests them, and the colors are chosen directly from the
                        // boolean.
                        dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                }
            }

                // Despite its name, this holds a color string, applied to both the title and the
                // expiration date: "#4D4D4D" for an eligible voucher, "#B2B2B2" otherwise.
                if (viewModelIsVoucherEligibleModel) {
                    modelGetVoucherEnTitle = "#4D4D4D";
                } else {
                    modelGetVoucherEnTitle = "#B2B2B2";
                }
            // Color for the eligibility status text: "#4D4D4D" when eligible, "#C10327" otherwise;
            // for example, with no view model the voucher counts as ineligible and gets the second
            // value.
            if (viewModelIsVoucherEligibleModel) {
                colorMAINGRAY = "#4D4D4D";
            } else {
                colorMAINGRAY = "#C10327";
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (model != null) {
                    // read model.voucherEnTitle
                    voucherEnTitleModelGetVoucherEnTitle = model.getVoucherEnTitle();
                }
        }
        // Uses voucherTitle when it is non-null, otherwise voucherEnTitle; for example, a model
        // with voucherTitle null and voucherEnTitle "Spa" yields "Spa".
        if ((dirtyFlags & 0x9L) != 0) {

                // read (model.voucherTitle == null) ? model.voucherEnTitle : model.voucherTitle
                androidxDatabindingViewDataBindingSafeUnboxModelVoucherEnTitle = ((modelIsNullVoucherTitleEn) ? (voucherEnTitleModelGetVoucherEnTitle) : (modelGetVoucherTitle));
        }
        // Only a full invalidation installs the listeners, since they never change: the row root
        // gets callback 1 and the terms text gets callback 2.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
            this.voucherTermsAndConditions.setOnClickListener(mCallback8);
        }

        // Pushes every value derived from the view model together; color strings go through
        // BindingAdapterKt.setColor and the drawable ID through setImageResource.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherEligibleStatus, viewModelGetSubTitle);
            BindingAdapterKt.setColor(this.voucherEligibleStatus, colorMAINGRAY);
            BindingAdapterKt.setColor(this.voucherExpirationDate, modelGetVoucherEnTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherExpirationDate, viewModelGetVoucherExpiryDate);
            BindingAdapterKt.setImageResource(this.voucherImage, viewModelGetVoucherDrawableModel);
            BindingAdapterKt.setColor(this.voucherTitle, modelGetVoucherEnTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.voucherTitle, viewModelGetSelectedDrawable);
        }
        // The title text depends only on the model, so it is rewritten on a model change or full
        // invalidation, not when only the view model changes.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherTitle, androidxDatabindingViewDataBindingSafeUnboxModelVoucherEnTitle);
        }
    }
    /**
     * Reads mViewModel and mModel at click time rather than values captured during binding, so a
     * click uses the latest setters even before a rebind runs.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.norrotor.asr.business.reservation.VoucherAsrPointsRedeemViewModel viewModel = mViewModel;
        // model
        com.norrotor.asr.business.reservation.GetApplyVoucherListResponse.Voucher model = mModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A row click opens "Result" only when a view model is set and it reports the
                // voucher as eligible; otherwise the click is ignored.
                if (viewModelJavaLangObjectNull && viewModel.isVoucherEligible(model)) {




                    viewModel.switchToComponent("Result", model);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The terms text opens "Terms" whenever a view model is set, regardless of
                    // eligibility.
                    viewModel.switchToComponent("Terms", model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
