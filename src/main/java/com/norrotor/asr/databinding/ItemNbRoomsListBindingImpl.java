/*
 * Fills a room list item's views from the bound rate plan and view model, and routes the delete
 * icon's click back to the view model. Each setter sets one bit in mDirtyFlags and requests a
 * rebind; executeBindings later takes and clears those bits under the object's lock and recomputes
 * only the expressions that depend on them. The rate plan's room error type picks sold-out or
 * normal colors and swaps the booking policy block for the no-room message, while
 * getRoomDeletionTexts supplies the title, charges value and policy text. Setter calls made while
 * a pass runs are therefore kept for the next pass.
 */
package com.norrotor.asr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrotor.asr.R;

public class ItemNbRoomsListBindingImpl extends ItemNbRoomsListBinding implements com.norrotor.asr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id'd views to slots 9–15 of the bindings array; slots 0–8, with the root at 0,
        // are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.SelectedRoomDetailsRelLayout, 9);
        sViewsWithIds.put(R.id.SelectedRoomDetailLL, 10);
        sViewsWithIds.put(R.id.SelectedRoomChargesRelLayout, 11);
        sViewsWithIds.put(R.id.Infoicon, 12);
        sViewsWithIds.put(R.id.BookingPolicyDetailLL, 13);
        sViewsWithIds.put(R.id.BookingPolicesTitle, 14);
        sViewsWithIds.put(R.id.DividerLine, 15);
    }
    /**
     * Created once in the constructor with source id 1 and attached to the delete icon only on a
     * full rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public ItemNbRoomsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 16 view slots from root, using sViewsWithIds for the id'd ones, then hands the
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemNbRoomsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. Each slot is cast to the
        // type of the matching parameter; for example, slot 8 becomes BookingPolicesDesc and slot
        // 0 the root parentLayout.
        super(bindingComponent, root, 0
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[8]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[1]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[3]
            , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            );
        // Clears the tags on the views in slots 0–8 once they are held in fields; the id-mapped
        // views in slots 9–15 are left untouched.
        this.BookingPolicesDesc.setTag(null);
        this.BookingPolicyRelLayout.setTag(null);
        this.NoRoomAvailableTV.setTag(null);
        this.SelectedRoomTitle.setTag(null);
        this.TotalChargesTV.setTag(null);
        this.TotalChargesValueTV.setTag(null);
        this.deleteicon.setTag(null);
        this.parentLayout.setTag(null);
        this.ratetagsflexlayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.norrotor.asr.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-rebind bit, so the first pass computes
        // every expression and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; it lies in the masks 0x1d, 0x11 and 0x10, so each
                // top-level block of executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are 1 item position, 2 model, 3 reservation type and 4 view model. Any
        // other id returns false, and a value of the wrong type fails its cast with a
        // ClassCastException.
        if (2 == variableId) {
            setModel((kotlin.Pair<com.norrotor.asr.business.booking.propertylisting.Apartments, com.norrotor.asr.business.booking.propertylisting.RatePlan>) variable);
        }
        else if (3 == variableId) {
            setReservationType((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.norrotor.asr.business.booking.NativeBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable kotlin.Pair<com.norrotor.asr.business.booking.propertylisting.Apartments, com.norrotor.asr.business.booking.propertylisting.RatePlan> Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls in both 0x1d and 0x11, so a new model recomputes the deletion texts,
            // colors, visibility and rate tags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setReservationType(@Nullable java.lang.String ReservationType) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so views refresh
        // only when another setter or invalidateAll schedules a pass.
        this.mReservationType = ReservationType;
    }
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x1d, so a new position requests the deletion texts again
            // but leaves colors and visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.norrotor.asr.business.booking.NativeBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also only in 0x1d and refreshes the three deletion texts; the click
            // callback reads mViewModel when clicked and needs no rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change can reach this method, and
        // nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock; a setter running during this pass
            // sets bits in the fresh mDirtyFlags and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSecondBookingCancellationRoomErrorMsg = null;
        java.lang.String viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTextsSecond = null;
        kotlin.Pair<com.norrotor.asr.business.booking.propertylisting.Apartments, com.norrotor.asr.business.booking.propertylisting.RatePlan> model = mModel;
        java.lang.String modelSecondRoomErrorTypeToString = null;
        java.lang.String viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTextsFirst = null;
        java.lang.String viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTextsThird = null;
        java.lang.Integer itemPosition = mItemPosition;
        com.norrotor.asr.business.booking.propertylisting.RatePlan modelSecond = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemPosition = 0;
        com.norrotor.asr.business.booking.NativeBookingViewModel viewModel = mViewModel;
        com.norrotor.asr.Configurations.NativeBookingRoomErrorType modelSecondRoomErrorType = null;
        boolean modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable = false;
        kotlin.Triple<java.lang.String, java.lang.String, java.lang.String> viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTexts = null;
        int selectedRoomTitleColorByErrorType = 0;
        int bookingPolicyVisibilityByErrorType = 0;
        int noRoomAvailableVisibilityByErrorType = 0;
        int totalChargesValueColorByErrorType = 0;
        int totalChargesColorByErrorType = 0;
        int selectedRoomTitleTextColor = 0;
        int totalChargesTextColor = 0;
        int totalChargesValueTextColor = 0;
        int bookingPolicyVisibility = 0;
        int noRoomAvailableVisibility = 0;

        // 0x1d covers model, item position, view model and full rebind, which are the inputs to
        // the deletion texts.
        if ((dirtyFlags & 0x1dL) != 0) {
            // The error-type expressions depend only on the model or a full rebind.
            if ((dirtyFlags & 0x11L) != 0) {
                // A null model, rate plan or error type leaves the string null, so the comparison
                // below is false and the normal styling applies.
                if (model != null) {
                    modelSecond = model.getSecond();
                }
                if (modelSecond != null) {
                    modelSecondRoomErrorType = modelSecond.getRoomErrorType();
                    modelSecondBookingCancellationRoomErrorMsg = modelSecond.getBookingCancellationRoomErrorMsg();
                }
                if (modelSecondRoomErrorType != null) {
                    modelSecondRoomErrorTypeToString = modelSecondRoomErrorType.toString();
                }
                modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable = modelSecondRoomErrorTypeToString == "RoomNoLongerAvailable";
                if ((dirtyFlags & 0x11L) != 0) {
                    // mark which branch of each error-dependent expression must be evaluated
                    if (modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable) {
                        // When the comparison is true, bits 0x20, 0x80, 0x800, 0x8000 and 0x80000
                        // stay clear, so the per-view ByErrorType values below are skipped and the
                        // sold-out results are chosen directly at the final step.
                        dirtyFlags |= 0x40L | 0x100L | 0x1000L | 0x10000L | 0x100000L;
                    } else {
                        // Otherwise those five bits are set so each ByErrorType value is computed.
                        // With the comparison false, each takes its normal branch: title
                        // asr_black, both charges signinhinttextcolor, policy VISIBLE and no-room
                        // message GONE.
                        dirtyFlags |= 0x20L | 0x80L | 0x800L | 0x8000L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    dirtyFlags |= modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    dirtyFlags |= modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    dirtyFlags |= modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    dirtyFlags |= modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    dirtyFlags |= modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable ? 0x1000000L : 0x800000L;
                }
            }
            // safeUnbox turns a null position into 0 before it is handed to the view model.
            androidxDatabindingViewDataBindingSafeUnboxItemPosition = ViewDataBinding.safeUnbox(itemPosition);
            if (viewModel != null) {
                // Without a view model the triple stays null, and all three texts bind as null.
                viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTexts = viewModel.getRoomDeletionTexts(model, androidxDatabindingViewDataBindingSafeUnboxItemPosition);
            }
            // First goes to the room title, second to the charges value and third to the policy
            // description, as the setText calls below apply them.
            if (viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTexts != null) {
                viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTextsThird = viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTexts.getThird();
                viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTextsFirst = viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTexts.getFirst();
                viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTextsSecond = viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTexts.getSecond();
            }
        }
        // Each ByErrorType value is computed only when the non-matching branch set its bit, so in
        // practice it holds the normal color or visibility.
        if ((dirtyFlags & 0x80L) != 0) {
            selectedRoomTitleColorByErrorType = modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable
                ? getColorFromResource(this.SelectedRoomTitle, R.color.sold_out_voucher)
                : getColorFromResource(this.SelectedRoomTitle, R.color.asr_black);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            bookingPolicyVisibilityByErrorType = modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            noRoomAvailableVisibilityByErrorType = modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            totalChargesValueColorByErrorType = modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable
                ? getColorFromResource(this.TotalChargesValueTV, R.color.sold_out_voucher)
                : getColorFromResource(this.TotalChargesValueTV, R.color.signinhinttextcolor);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            totalChargesColorByErrorType = modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable
                ? getColorFromResource(this.TotalChargesTV, R.color.sold_out_voucher)
                : getColorFromResource(this.TotalChargesTV, R.color.signinhinttextcolor);
        }
        // Final values: a matching error type gives the sold_out_voucher color, GONE for the
        // policy block and VISIBLE for the no-room text; otherwise the ByErrorType values above
        // are used.
        if ((dirtyFlags & 0x11L) != 0) {
            totalChargesValueTextColor = modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable
                ? getColorFromResource(this.TotalChargesValueTV, R.color.sold_out_voucher) : totalChargesValueColorByErrorType;
            selectedRoomTitleTextColor = modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable
                ? getColorFromResource(this.SelectedRoomTitle, R.color.sold_out_voucher) : selectedRoomTitleColorByErrorType;
            totalChargesTextColor = modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable
                ? getColorFromResource(this.TotalChargesTV, R.color.sold_out_voucher) : totalChargesColorByErrorType;
            bookingPolicyVisibility = modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable ? View.GONE : bookingPolicyVisibilityByErrorType;
            noRoomAvailableVisibility = modelSecondRoomErrorTypeEqualsRoomNoLongerAvailable ? View.VISIBLE : noRoomAvailableVisibilityByErrorType;
        }
        // Texts are set whenever any input of getRoomDeletionTexts changed, including a change of
        // position alone.
        if ((dirtyFlags & 0x1dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.BookingPolicesDesc, viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTextsThird);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.SelectedRoomTitle, viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTextsFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TotalChargesValueTV, viewModelGetRoomDeletionTextsViewModelGetRoomDeletionTextsSecond);
        }
        // Model-driven updates: the two visibilities, the cancellation error message, the three
        // text colors and the rate tag views that addViews builds from the model.
        if ((dirtyFlags & 0x11L) != 0) {
            this.BookingPolicyRelLayout.setVisibility(bookingPolicyVisibility);
            this.NoRoomAvailableTV.setVisibility(noRoomAvailableVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NoRoomAvailableTV, modelSecondBookingCancellationRoomErrorMsg);
            this.SelectedRoomTitle.setTextColor(selectedRoomTitleTextColor);
            this.TotalChargesTV.setTextColor(totalChargesTextColor);
            this.TotalChargesValueTV.setTextColor(totalChargesValueTextColor);
            com.norrotor.asr.adapters.BindingAdapterKt.addViews(this.ratetagsflexlayout, model);
        }
        // The listener is attached only on a full rebind, which the constructor triggers once;
        // later setter calls do not attach it again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.deleteicon.setOnClickListener(mCallback9);
        }
    }
    /**
     * Runs when the delete icon's listener fires and reads mModel and mViewModel at that moment,
     * not from the last binding pass. sourceId and the clicked view are not consulted. With no
     * view model the click does nothing; otherwise switchToComponent receives "Delete" and the
     * current pair.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        kotlin.Pair<com.norrotor.asr.business.booking.propertylisting.Apartments, com.norrotor.asr.business.booking.propertylisting.RatePlan> model = mModel;
        // viewModel != null
        boolean viewModelNeNull = false;
        // viewModel
        com.norrotor.asr.business.booking.NativeBookingViewModel viewModel = mViewModel;



        viewModelNeNull = (viewModel) != (null);
        if (viewModelNeNull) {



            viewModel.switchToComponent("Delete", model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
