/*
 * Binds one payment-card row to a card model, an item position and a reservation view model, and
 * sends row clicks back to that view model. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and refreshes only the views whose inputs changed. mDirtyFlags is read and written only
 * inside synchronized(this), and the three variables are copied to locals before use. The click
 * path reads the fields at click time, so it sees the latest model and position even if a rebind
 * is still pending.
 */
package com.norrotor.asr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrotor.asr.R;

/**
 * Implements the callback Listener so that mCallback3 can send the row's clicks into
 * _internalCallbackOnClick.
 */
public class RowSummaryCardsBindingImpl extends RowSummaryCardsBinding implements com.norrotor.asr.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: the row has no included layouts and no views that are looked up only by id,
     * so mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once with this binding as the listener and 1 as its source id; it is attached to
     * parentLayout only during a full invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RowSummaryCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, one for each bound view, filled by mapBindings from the view tree
        // under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowSummaryCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the binding observes no fields. The slots map as 0 parentLayout (also the
        // root), 1 roomimage, 2 cardlabel, 3 carddatelabel, 4 tickimage and 5 cardacceptedlabel.
        super(bindingComponent, root, 0
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[5]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[3]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding tags after mapBindings has used them to locate each view, so they no
        // longer sit on the views.
        this.cardacceptedlabel.setTag(null);
        this.carddatelabel.setTag(null);
        this.cardlabel.setTag(null);
        this.parentLayout.setTag(null);
        this.roomimage.setTag(null);
        this.tickimage.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.norrotor.asr.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 is assigned, because the first bind attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of ORing it in. That replaces the all-ones starting value
                // with the single bit that every section of executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching setter. Returns false for any other id
     * so the caller knows nothing was bound.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.norrotor.asr.business.reservation.GetMemberCardResponse.CreditCard) variable);
        }
        else if (1 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.norrotor.asr.views.fragments.reservation.ReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norrotor.asr.business.reservation.GetMemberCardResponse.CreditCard Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a model change; it drives the text, visibility, alpha, background and
            // image updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            // Bit 0x2 falls outside every mask tested in executeBindings, because the position is
            // read only when a click happens. Changing it alone updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norrotor.asr.views.fragments.reservation.ReservationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 only re-runs the card image lookup, since that is the one view whose value
            // depends on the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the binding watches no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so a setter that runs during
            // binding queues a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.norrotor.asr.business.reservation.GetMemberCardResponse.CreditCard model = mModel;
        java.lang.Integer itemPosition = mItemPosition;
        com.norrotor.asr.views.fragments.reservation.ReservationViewModel viewModel = mViewModel;
        java.lang.String modelCcNumberModelEmptyLogCcCcExpiryDateI18nSummaryPaymentCardEndingWithText = null;
        java.lang.String modelGetCcExpiryDate = null;
        int modelIsDefaultViewVISIBLEViewGONE = 0;
        float modelEnabledBooleantrueFloat10f05f = 0;
        int modelGetEnabledViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable modelIsDefaultAppCompatResourcesDrawablecardLabelGetContextI18nDefaultPaymentSelectedBackgroundAppCompatResourcesDrawablecardLabelGetContextI18nPaymentDeselectedBackground = null;
        java.lang.Boolean modelGetEnabled = null;
        java.lang.Boolean modelIsDefault = null;
        int modelHelperRoomDrawableModelJavaLangObjectNull0 = 0;
        java.lang.String javaLangStringI18nSummaryPaymentCardEndingWithText = null;

        // 0xd is the model, view model and full-invalidation bits. For example, setModel followed
        // by setViewModel gives 0x5, which passes this check and the 0x9 check but not the 0x8
        // check, so the click listener is not re-attached.
        if ((dirtyFlags & 0xdL) != 0) {



                // read model != null
                boolean modelJavaLangObjectNull = false;
                // read model
                modelJavaLangObjectNull = (model) != (null);
            if ((dirtyFlags & 0x9L) != 0) {


                // When model is null the four values stay null, and safeUnbox turns the two
                // Booleans into false, so the row takes the disabled, non-default style.
                if(modelJavaLangObjectNull) {


                    // read model.getEnabled()
                    modelGetEnabled = model.getEnabled();
                    // read model.isDefault()
                    modelIsDefault = model.isDefault();
                    // read model.getCcNumber()
                    modelCcNumberModelEmptyLogCcCcExpiryDateI18nSummaryPaymentCardEndingWithText = model.getCcNumber();
                    // read model.getCcExpiryDate()
                    modelGetCcExpiryDate = model.getCcExpiryDate();
                }

                // try to unbox model.getEnabled()
                boolean modelGetEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelGetEnabled);
                // try to unbox model.isDefault()
                boolean modelIsDefaultUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelIsDefault);

                // Label text is the localized prefix, a space, then the card number. A null model
                // leaves the number null and Java string concatenation appends it as "null".
                javaLangStringI18nSummaryPaymentCardEndingWithText = (cardlabel.getResources().getString(R.string.Summary_payment_card_ending_with_text)) + (" ") + (modelCcNumberModelEmptyLogCcCcExpiryDateI18nSummaryPaymentCardEndingWithText);

                // The expiry value is overwritten in place with the localized expiry prefix plus a
                // space plus the raw date.
                modelGetCcExpiryDate = (carddatelabel.getResources().getString(R.string.Summary_payment_card_expiry_text)) + (" ") + (modelGetCcExpiryDate);
            if((dirtyFlags & 0x9L) != 0) {
                if(modelGetEnabledUnboxed) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(modelIsDefaultUnboxed) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }

                    // Enabled hides cardacceptedlabel and draws both labels at alpha 1.0. Disabled
                    // shows it and fades them to 0.5. The default card shows tickimage and uses
                    // the selected background; other cards hide the tick and use the deselected
                    // one.
                    modelIsDefaultViewVISIBLEViewGONE = (modelGetEnabledUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    modelEnabledBooleantrueFloat10f05f = (modelGetEnabledUnboxed) ? (1.0f) : (0.5f);
                    modelGetEnabledViewGONEViewVISIBLE = (modelIsDefaultUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    modelIsDefaultAppCompatResourcesDrawablecardLabelGetContextI18nDefaultPaymentSelectedBackgroundAppCompatResourcesDrawablecardLabelGetContextI18nPaymentDeselectedBackground = (modelIsDefaultUnboxed) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(parentLayout.getContext(), R.drawable.default_payment_selected_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(parentLayout.getContext(), R.drawable.payment_deselected_background));
            }
            if ((dirtyFlags & 0xdL) != 0) {



                    // read viewModel.getCardDrawable(model)
                    modelHelperRoomDrawableModelJavaLangObjectNull0 = 0;
                    // With no view model the image resource stays 0; the model is passed as is,
                    // even when null.
                    if ((viewModel) != null) {
                        modelHelperRoomDrawableModelJavaLangObjectNull0 = viewModel.getCardDrawable(model);
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.cardacceptedlabel.setVisibility(modelIsDefaultViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carddatelabel, modelGetCcExpiryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardlabel, javaLangStringI18nSummaryPaymentCardEndingWithText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.parentLayout, modelIsDefaultAppCompatResourcesDrawablecardLabelGetContextI18nDefaultPaymentSelectedBackgroundAppCompatResourcesDrawablecardLabelGetContextI18nPaymentDeselectedBackground);
            this.tickimage.setVisibility(modelGetEnabledViewGONEViewVISIBLE);
            // setAlpha is applied only when the build SDK level is at least 11.
            if(getBuildSdkInt() >= 11) {

                this.carddatelabel.setAlpha(modelEnabledBooleantrueFloat10f05f);
                this.cardlabel.setAlpha(modelEnabledBooleantrueFloat10f05f);
            }
        }
        // Only the full-invalidation bit attaches the click listener, so this happens once after
        // construction or invalidateAll, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

                this.parentLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                com.norrotor.asr.adapters.BindingAdapterKt.setImageResource(this.roomimage, modelHelperRoomDrawableModelJavaLangObjectNull0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.norrotor.asr.views.fragments.reservation.ReservationViewModel viewModel = mViewModel;
        // itemPosition
        java.lang.Integer itemPosition = mItemPosition;
        // model
        com.norrotor.asr.business.reservation.GetMemberCardResponse.CreditCard model = mModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getEnabled()
        boolean modelGetEnabled = false;



        // A click is forwarded only when the model is non-null and enabled and a view model
        // exists. Otherwise it is dropped silently.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            modelGetEnabled = model.getEnabled();
        }
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((modelJavaLangObjectNull) && (modelGetEnabled)) {



            if(viewModelJavaLangObjectNull) {




                // itemPosition is passed exactly as held, which may be null if setItemPosition was
                // never called.
                viewModel.switchToComponent("CardClick", itemPosition);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
