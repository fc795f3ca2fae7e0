/*
 * Binds one reservation to a child row showing room name, number and image, check-in and check-out
 * dates and times, a bubble text and an arrow. The setters store the model or view model, set a
 * dirty bit and request a rebind. executeBindings later takes a snapshot of the bits, clears them,
 * computes only the values whose inputs changed and writes them to the views. The view model
 * supplies formatted dates, visibility values and a (message, clickable) pair, and the model
 * supplies the room data. Taps on the arrow and the bubble text go through
 * _internalCallbackOnClick, which passes the current model to the view model's switchToComponent.
 */
package com.norrotor.asr.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norrotor.asr.R;
import com.norrotor.asr.adapters.BindingAdapterKt;
import com.norrotor.asr.business.reservation.Reservations;
import com.norrotor.asr.generated.callback.OnClickListener;
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel;

import kotlin.Pair;

/**
 * Dirty bits: 0x1 means the model changed, 0x4 means the view model changed and 0x8 means a full
 * rebind. Higher bits only record which branch executeBindings took during one pass.
 */
public class ReservationChildItemBindingImpl extends ReservationChildItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two label views have no bound expressions, so they are found by id and placed in
        // slots 10 and 11 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrotor.asr.R.id.checkinlabel, 10);
        sViewsWithIds.put(com.norrotor.asr.R.id.checkoutlabel, 11);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ReservationChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 12-slot array, and the private
        // constructor then reads each view by its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ReservationChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[10]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[6]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[5]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[11]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[8]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[7]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[9]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[1]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
        );
        this.bubblechildArrow.setTag(null);
        this.checkintimevalue.setTag(null);
        this.checkinvalue.setTag(null);
        this.checkouttimevalue.setTag(null);
        this.checkoutvalue.setTag(null);
        this.childbubblepointsText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomName.setTag(null);
        this.roomNumber.setTag(null);
        this.roomimage.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // Must run after the listeners exist, because the first pass attaches the arrow listener
        // only under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough because every mask tested against the stored state
            // (0xd, 0x9, 0x8) includes that bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so the caller can tell that this layout has no such
        // variable.
        if (2 == variableId) {
            setModel((com.norrotor.asr.business.reservation.Reservations) variable);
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

    public void setModel(@Nullable com.norrotor.asr.business.reservation.Reservations Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 triggers both the model-only block (0x9) and the block that uses both
            // objects (0xd).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind, so changing only the position never updates the
     * views.
     */
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    public void setViewModel(@Nullable com.norrotor.asr.views.fragments.reservation.ReservationViewModel ViewModel) {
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
        // The snapshot and reset happen under the lock, so a setter called during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxBubblesMessage1 = false;
        int ModelParentBubbleFlagViewVISIBLEViewGONE = 0;
        java.lang.String ModelPropertyImages = null;
        java.lang.String ModelApartmentTypeParsed = null;
        java.lang.String ViewModelGetFormattedDateModelCheckoutDateTrue = null;
        java.lang.String ViewModelGetFormattedDateModelCheckoutDateFalse = null;
        java.lang.String ViewModelGetFormattedDateModelCheckinDateTrue = null;
        java.lang.String ViewModelGetFormattedDateModelCheckinDateFalse = null;
        java.lang.String ModelRoomNumber = null;
        // The fields are read once so that every value in this pass comes from the same pair of
        // objects.
        ReservationViewModel ViewModel = mViewModel;
        Reservations Model = mModel;
        int ViewModelGetVisibilityOfTimeModelViewVISIBLEViewGONE = 0;
        Pair<java.lang.String, java.lang.Boolean> ViewModelGetBubbleMessageModel = null;
        boolean ModelCanShowReadyToCheckInBubble = false;
        int ViewModelGetVisibilityOfArrowModelViewVISIBLEViewGONE = 0;
        Drawable AppCompatResourcesGetDrawableChildbubblepointsTextContextIconArrowRightSmall = null;
        boolean ModelRoomNumberJavaLangObjectNull = false;
        boolean ModelRoomNumberEmptyString = false;
        java.lang.String ViewModelBubblesMessageparam1 = null;
        java.lang.String ModelCheckinDate = null;
        int ModelRoomNumberEmptyStringViewGONEViewVISIBLE = 0;
        java.lang.String ModelCheckoutDate = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxBubblesMessage2 = null;
        boolean ModelParentBubbleFlagNot = false;
        boolean ModelCanShowReadyToCheckInBubbleAndNotParentBubbleFlag = false;

        // Mask 0xd covers model, view model or full rebind, because the dates, bubble and
        // visibilities depend on both objects.
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0x9 covers model or full rebind, so a change to the view model alone skips
            // reading the room data again.
            if ((dirtyFlags & 0x9L) != 0) {
                if (Model != null) {
                    ModelApartmentTypeParsed = Model.getApartmentTypeParsed();
                    ModelPropertyImages = Model.getPropertyImages();
                    ModelCanShowReadyToCheckInBubble = Model.getCanShowReadyToCheckInBubble();
                    ModelRoomNumber = Model.getRoomNumber();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // 0x80 marks that the ready-to-check-in bubble may show, which gates the
                    // parent-flag read below.
                    dirtyFlags |= ModelCanShowReadyToCheckInBubble ? 0x80L : 0x40L;
                }
                ModelRoomNumberJavaLangObjectNull = ModelRoomNumber != null;
                if ((dirtyFlags & 0x9L) != 0) {
                    // 0x20 marks a non-null room number, which gates the empty-string test; 0x10
                    // marks null.
                    dirtyFlags |= ModelRoomNumberJavaLangObjectNull ? 0x20L : 0x10L;
                }
            }
            if (Model != null) {
                ModelCheckoutDate = Model.getCheckoutDate();
                ModelCheckinDate = Model.getCheckinDate();
            }
            // With no view model these values keep their defaults: null texts and visibility 0,
            // which equals View.VISIBLE.
            if (ViewModel != null) {
                // The view model is called even when Model is null, so its methods can receive
                // null.
                ViewModelGetBubbleMessageModel = ViewModel.getBubbleMessage(Model);
                ViewModelGetVisibilityOfTimeModelViewVISIBLEViewGONE = ViewModel.getVisibilityOfTime(Model);
                ViewModelGetVisibilityOfArrowModelViewVISIBLEViewGONE = ViewModel.getVisibilityOfArrow(Model);
                ViewModelGetFormattedDateModelCheckoutDateTrue = ViewModel.getFormattedDate(ModelCheckoutDate, true);
                ViewModelGetFormattedDateModelCheckoutDateFalse = ViewModel.getFormattedDate(ModelCheckoutDate, false);
                ViewModelGetFormattedDateModelCheckinDateFalse = ViewModel.getFormattedDate(ModelCheckinDate, false);
                ViewModelGetFormattedDateModelCheckinDateTrue = ViewModel.getFormattedDate(ModelCheckinDate, true);
            }
            if (ViewModelGetBubbleMessageModel != null) {
                androidxDatabindingViewDataBindingSafeUnboxBubblesMessage2 = ViewModelGetBubbleMessageModel.getSecond();
                ViewModelBubblesMessageparam1 = ViewModelGetBubbleMessageModel.getFirst();
            }
            // safeUnbox maps a null Boolean to false, so a missing pair or a null second value
            // gives a bubble that is not clickable and has no arrow.
            androidxDatabindingViewDataBindingSafeUnboxBubblesMessage1 = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxBubblesMessage2);
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxBubblesMessage1 ? 0x200L : 0x100L;
            }
            // Example: the pair ("msg", true) shows an end arrow and is clickable, while ("msg",
            // false) shows no drawable.
            AppCompatResourcesGetDrawableChildbubblepointsTextContextIconArrowRightSmall = (androidxDatabindingViewDataBindingSafeUnboxBubblesMessage1) ? (AppCompatResources.getDrawable(childbubblepointsText.getContext(), R.drawable.icon_arrow_right_small)) : (null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // an empty room number hides the room number view
            ModelRoomNumberEmptyString = !"".equals(ModelRoomNumber);
            if ((dirtyFlags & 0x20L) != 0) {
                dirtyFlags |= ModelRoomNumberEmptyString ? 0x800L : 0x400L;
            }
            ModelRoomNumberEmptyStringViewGONEViewVISIBLE = ((ModelRoomNumberEmptyString) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Reached only when the check-in bubble may show. A null model counts as flag false,
            // so the negation is true.
            ModelParentBubbleFlagNot = !(Model != null ? Model.getParentBubbleFlag() : false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null number skips the 0x20 block, so it is hidden here instead. Example: null
            // gives GONE.
            if (!ModelRoomNumberJavaLangObjectNull) {
                ModelRoomNumberEmptyStringViewGONEViewVISIBLE = android.view.View.GONE;
            }
            // Example: canShow true with parent flag false gives VISIBLE; canShow true with parent
            // flag true gives GONE.
            ModelCanShowReadyToCheckInBubbleAndNotParentBubbleFlag = ModelCanShowReadyToCheckInBubble ? ModelParentBubbleFlagNot : false;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= ModelCanShowReadyToCheckInBubbleAndNotParentBubbleFlag ? 0x2000L : 0x1000L;
            }
            ModelParentBubbleFlagViewVISIBLEViewGONE = ((ModelCanShowReadyToCheckInBubbleAndNotParentBubbleFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            // These defaults are never applied, because the 0x9 view writes below are skipped as
            // well.
            ModelParentBubbleFlagViewVISIBLEViewGONE = 0;
            ModelRoomNumberEmptyStringViewGONEViewVISIBLE = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full rebind, because the listener object never changes.
            this.bubblechildArrow.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.bubblechildArrow.setVisibility(ViewModelGetVisibilityOfArrowModelViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.checkintimevalue, ViewModelGetFormattedDateModelCheckinDateTrue);
            this.checkintimevalue.setVisibility(ViewModelGetVisibilityOfTimeModelViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.checkinvalue, ViewModelGetFormattedDateModelCheckinDateFalse);
            TextViewBindingAdapter.setText(this.checkouttimevalue, ViewModelGetFormattedDateModelCheckoutDateTrue);
            this.checkouttimevalue.setVisibility(ViewModelGetVisibilityOfTimeModelViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.checkoutvalue, ViewModelGetFormattedDateModelCheckoutDateFalse);
            TextViewBindingAdapter.setText(this.childbubblepointsText, ViewModelBubblesMessageparam1);
            TextViewBindingAdapter.setDrawableEnd(this.childbubblepointsText, AppCompatResourcesGetDrawableChildbubblepointsTextContextIconArrowRightSmall);
            // Attaches mCallback5 and sets clickability from the pair's boolean, so a bubble whose
            // flag is false ignores taps.
            ViewBindingAdapter.setOnClick(this.childbubblepointsText, mCallback5, androidxDatabindingViewDataBindingSafeUnboxBubblesMessage1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.childbubblepointsText.setVisibility(ModelParentBubbleFlagViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.roomName, ModelApartmentTypeParsed);
            TextViewBindingAdapter.setText(this.roomNumber, ModelRoomNumber);
            this.roomNumber.setVisibility(ModelRoomNumberEmptyStringViewGONEViewVISIBLE);
            // With a null model the image adapter receives null.
            BindingAdapterKt.loadurl(this.roomimage, ModelPropertyImages);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.norrotor.asr.views.fragments.reservation.ReservationViewModel viewModel = mViewModel;
        // model
        com.norrotor.asr.business.reservation.Reservations model = mModel;

        // The ids match those given to the listeners in the constructor, and an unknown id does
        // nothing. Only a null view model stops the call; a null model is still passed on.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Tells the view model that the arrow of this child row was tapped.
                    viewModel.switchToComponent("ChildItemClicked", model);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Tells the view model that the bubble text of this child row was tapped.
                    viewModel.switchToComponent("BubbleItemClicked", model);
                }
                break;
            }
        }
    }
}
