/*
 * Binds the empty-reservations list row: three text views and a button whose texts depend on
 * whether the reservation type is "Upcoming", plus a button click that hands the current model
 * list to the view model. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates only the
 * views the set bits affect. The click path reads mViewModel and mModel at click time, so it sees
 * whatever the setters last stored.
 */
package com.norrotor.asr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrotor.asr.R;

public class ItemNoReservationBindingImpl extends ItemNoReservationBinding implements com.norrotor.asr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Starts with all bits set, so a binding is pending even before the first invalidateAll. The
     * bits read by this class are 0x1 model, 0x4 reservation type, 0x8 view model and 0x10 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemNoReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root LinearLayout, and slots 1 to 3
        // are the no-pass text, the book-your text and the book-stay button, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNoReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norrotor.asr.views.customviews.AsrCustomButton) bindings[3]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[2]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[1]
            );
        // Clears the tags the views carried for mapping, now that each view is held in a field.
        this.bookstaybutton.setTag(null);
        this.bookyourtext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nopasstext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.norrotor.asr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit.
                // The 0x14 and 0x10 checks in executeBindings both match it, so all three texts
                // and the click listener are redone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 1, 3 and 4 map to model, item position, reservation type and view model, and any
        // other id returns false. A value of the wrong type fails its cast with
        // ClassCastException.
        if (2 == variableId) {
            setModel((java.util.ArrayList<com.norrotor.asr.business.reservation.Reservations>) variable);
        }
        else if (1 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setReservationType((java.lang.String) variable);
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
    public void setModel(@Nullable java.util.ArrayList<com.norrotor.asr.business.reservation.Reservations> Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit alone matches neither mask in executeBindings, so no view changes on
            // rebind. The list matters only when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setReservationType(@Nullable java.lang.String ReservationType) {
        this.mReservationType = ReservationType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norrotor.asr.views.fragments.reservation.ReservationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like the model, the view model changes no view on rebind; it is read only in
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0, so
        // every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means setter calls made during this pass set fresh
        // bits and schedule another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.norrotor.asr.business.reservation.Reservations> model = mModel;
        java.lang.String reservationType = mReservationType;
        com.norrotor.asr.views.fragments.reservation.ReservationViewModel viewModel = mViewModel;
        java.lang.String nopasstextText = null;
        java.lang.String bookyourtextText = null;
        java.lang.String bookstaybuttonText = null;

        // The 0x14 mask matches a reservation-type change (0x4) or a full rebind (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            // read reservationType == "Upcoming"
            boolean reservationTypeUpcoming = "Upcoming".equals(reservationType);
            // Calling equals on the literal makes a null type count as not upcoming. Example:
            // "Upcoming" picks the no-prompt, search-manually and retrieve-reservation strings,
            // while any other value or null picks the cancelled, book-stay-with-us and book-a-stay
            // strings.
            if (!reservationTypeUpcoming) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if (reservationTypeUpcoming) {
                    dirtyFlags |= 0x100L | 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L | 0x200L;
            }

            nopasstextText = this.nopasstext.getResources().getString((!reservationTypeUpcoming) ? (R.string.Upcoming_and_past_reservation_empty_reservation_cancelled_we_look_forward_to_see_again) : (R.string.Upcoming_multiple_reservation_no_prompt_dont_see_reservation));
            bookyourtextText = this.bookyourtext.getResources().getString((reservationTypeUpcoming) ? (R.string.Upcoming_multiple_reservation_search_manually) : (R.string.Upcoming_and_pats_reservation_empty_reservation_past_empty_book_stay_with_us));
            bookstaybuttonText = this.bookstaybutton.getResources().getString((reservationTypeUpcoming) ? (R.string.Upcoming_reservation_3apartments_retrive_reservation) : (R.string.Upcoming_and_past_reservation_empty_reservation_cancelled_empty_book_a_stay));
        }
        // The listener is set only on a full rebind, because mCallback11 never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.bookstaybutton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookstaybutton, bookstaybuttonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookyourtext, bookyourtextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nopasstext, nopasstextText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.norrotor.asr.views.fragments.reservation.ReservationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Model
        java.util.ArrayList<com.norrotor.asr.business.reservation.Reservations> model = mModel;

        // A null view model makes the click do nothing. A null model is passed through to
        // switchToComponent as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.switchToComponent("RetriveReservation", model);
        }
    }
}
