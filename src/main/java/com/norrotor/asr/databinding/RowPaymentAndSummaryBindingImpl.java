/*
 * Fills the payment-and-summary row by mapping the layout's views into an array and keeping one
 * bit per variable in mDirtyFlags. On executeBindings it recomputes only the text that depends on
 * what changed. Each charge value comes from a null-safe walk down
 * model.reservationCharges.chargesSummary.totalCharges; each amount, with the model currency, goes
 * to viewModel.concatWithCurrency. The title comes from viewModel.getApartmentTitle. Setters and
 * invalidateAll mark bits under the object lock and call requestRebind, and executeBindings takes
 * and clears the bits before it touches any view. A click on the charges label asks the view model
 * to switch to the PriceBreakdown component.
 */
package com.norrotor.asr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrotor.asr.R;
import com.norrotor.asr.business.reservation.GetReservationChargesResponse;
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse;
import com.norrotor.asr.generated.callback.OnClickListener;
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel;

public class RowPaymentAndSummaryBindingImpl extends RowPaymentAndSummaryBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These are the ids of the two labels that have no bound expression, so mapBindings finds them
   * by id and not by tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers must match the indices the private constructor reads from the bindings
    // array.
    sViewsWithIds.put(R.id.otherchargestextlabel, 6);
    sViewsWithIds.put(R.id.taxtextlabel, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  // dirty flag bits: 0x1 model, 0x2 itemPosition, 0x4 viewModel, 0x8 initial binding
  private long mDirtyFlags = -1L;

  /**
   * mDirtyFlags starts at -1, and the invalidateAll call at the end of construction narrows it to
   * the initial-binding bit 0x8.
   */
  public RowPaymentAndSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // This maps 8 slots: index 0 is the root LinearLayout, 1 to 5 are the bound text views, and 6
    // and 7 are the labels mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RowPaymentAndSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The entries go in the parent's parameter order, not index order: otherchargestextlabel is
    // slot 6 while otherchargesvalue is slot 4, and taxtextlabel is slot 7 while taxvalue is slot
    // 5.
    super(bindingComponent, root, 0
      , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[1]
      , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[2]
      , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[3]
      , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[6]
      , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[4]
      , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[7]
      , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[5]
      );
    // This clears the tag on each view that has bound expressions and leaves alone the two labels
    // found through sViewsWithIds.
    this.apartmentnametext.setTag(null);
    this.chargestextlabel.setTag(null);
    this.chargesvalue.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.otherchargesvalue.setTag(null);
    this.taxvalue.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new OnClickListener(this, 1);
    // This schedules the first pass; without it the views show layout defaults until some variable
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns instead of ORing: 0x8 alone falls inside both the 0xf and 0xd masks, so the
        // next pass refreshes every view and attaches the click listener again.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending work, including the 0x8 bit right after construction.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * This dispatches by variable id to the typed setter and returns false for an id this layout
   * does not use; a value of the wrong type fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setModel((com.norrotor.asr.business.reservation.GetReservationChargesResponse.Reservation) variable);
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

  public void setModel(@Nullable com.norrotor.asr.business.reservation.GetReservationChargesResponse.Reservation Model) {
    // Each setter stores the value first, marks its bit under the lock, announces the change with
    // the same id setVariable uses and then requests a rebind, so the value is in place before any
    // pass reads it.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  /**
   * Only 0x2 is marked, and it lies outside the 0xd mask. For example, moving the position from 3
   * to 4 recomputes the apartment title but leaves the night text and the three charge values as
   * they were.
   */
  public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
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
    // No observable fields are registered, so no field change ever needs handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter called while views are
      // updated marks fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so the whole pass works from one consistent set of
    // values.
    GetReservationChargesResponse.Reservation model = mModel;
    java.lang.Integer itemPosition = mItemPosition;
    ReservationViewModel viewModel = mViewModel;
    java.lang.String viewModelGetApartmentTitleItemPositionModel = null;
    java.lang.String viewModelGetNightTextModel = null;
    java.lang.CharSequence viewModelConcatWithCurrencyOtherChargesAmountCurrency = null;
    java.lang.CharSequence viewModelConcatWithCurrencyAccommAmountCurrency = null;
    java.lang.CharSequence viewModelConcatWithCurrencyTaxAmountCurrency = null;
    GetReservationChargesResponse.Reservation.ReservationCharges modelReservationCharges = null;
    GetReservationChargesResponse.Reservation.ReservationCharges.ChargesSummary modelReservationChargesChargesSummary = null;
    GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.TotalCharges modelReservationChargesChargesSummaryTotalCharges = null;
    GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.TotalCharges.OtherCharges totalChargesOtherCharges = null;
    GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.TotalCharges.Accomm totalChargesAccomm = null;
    GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.TotalCharges.Tax totalChargesTax = null;
    java.lang.String otherChargesAmount = null;
    java.lang.String accommAmount = null;
    java.lang.String taxAmount = null;
    java.lang.String modelCurrency = null;
    int itemPositionSafeUnbox = 0;

    // 0xf covers every bit, so this block runs on any change.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is model, view model and initial binding; the charge chain depends only on those two
        // variables, so a change to the position alone skips it.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.reservationCharges
                    modelReservationCharges = model.getReservationCharges();
                    // read model.currency
                    modelCurrency = model.getCurrency();
                }
                if (viewModel != null) {
                    // read viewModel.getNightText(model)
                    viewModelGetNightTextModel = viewModel.getNightText(model);
                }
                // Each level of the chain is read only if the level above is non-null, and a null
                // anywhere leaves the later amounts null; those nulls still go to
                // concatWithCurrency.
                if (modelReservationCharges != null) {
                    // read model.reservationCharges.chargesSummary
                    modelReservationChargesChargesSummary = modelReservationCharges.getChargesSummary();
                }
                if (modelReservationChargesChargesSummary != null) {
                    // read model.reservationCharges.chargesSummary.totalCharges
                    modelReservationChargesChargesSummaryTotalCharges = modelReservationChargesChargesSummary.getTotalCharges();
                }
                if (modelReservationChargesChargesSummaryTotalCharges != null) {
                    // read model.reservationCharges.chargesSummary.totalCharges.otherCharges
                    totalChargesOtherCharges = modelReservationChargesChargesSummaryTotalCharges.getOtherCharges();
                    // read model.reservationCharges.chargesSummary.totalCharges.accomm
                    totalChargesAccomm = modelReservationChargesChargesSummaryTotalCharges.getAccomm();
                    // read model.reservationCharges.chargesSummary.totalCharges.tax
                    totalChargesTax = modelReservationChargesChargesSummaryTotalCharges.getTax();
                }
                if (totalChargesOtherCharges != null) {
                    // read model.reservationCharges.chargesSummary.totalCharges.otherCharges.otherChargesAmount
                    otherChargesAmount = totalChargesOtherCharges.getOtherChargesAmount();
                }
                if (totalChargesAccomm != null) {
                    // read model.reservationCharges.chargesSummary.totalCharges.accomm.accommAmount
                    accommAmount = totalChargesAccomm.getAccommAmount();
                }
                if (totalChargesTax != null) {
                    // read model.reservationCharges.chargesSummary.totalCharges.tax.taxAmount
                    taxAmount = totalChargesTax.getTaxAmount();
                }
                // Without a view model all three charge texts stay null, and their views are set
                // to null text.
                if (viewModel != null) {
                    viewModelConcatWithCurrencyOtherChargesAmountCurrency = viewModel.concatWithCurrency(otherChargesAmount, modelCurrency);
                    viewModelConcatWithCurrencyAccommAmountCurrency = viewModel.concatWithCurrency(accommAmount, modelCurrency);
                    viewModelConcatWithCurrencyTaxAmountCurrency = viewModel.concatWithCurrency(taxAmount, modelCurrency);
                }
        }

        // safeUnbox turns a null position into 0, so getApartmentTitle always receives an int.
        itemPositionSafeUnbox = ViewDataBinding.safeUnbox(itemPosition);
        // The title depends on all three variables, which is why it is computed outside the 0xd
        // block.
        if (viewModel != null) {
            // read viewModel.getApartmentTitle(safeUnbox(itemPosition), model)
            viewModelGetApartmentTitleItemPositionModel = viewModel.getApartmentTitle(itemPositionSafeUnbox, model);
        }
    }
    // The title is written on any dirty bit, the same mask as the block that computed it.
    if ((dirtyFlags & 0xfL) != 0) {
        TextViewBindingAdapter.setText(this.apartmentnametext, viewModelGetApartmentTitleItemPositionModel);
    }
    // The listener depends on no variable, so it is attached only on the initial-binding bit.
    if ((dirtyFlags & 0x8L) != 0) {
        this.chargestextlabel.setOnClickListener(mCallback6);
    }
    // This uses the same mask as the computation above, so these views are written only when their
    // values were recomputed.
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.chargestextlabel, viewModelGetNightTextModel);
        TextViewBindingAdapter.setText(this.chargesvalue, viewModelConcatWithCurrencyAccommAmountCurrency);
        TextViewBindingAdapter.setText(this.otherchargesvalue, viewModelConcatWithCurrencyOtherChargesAmountCurrency);
        TextViewBindingAdapter.setText(this.taxvalue, viewModelConcatWithCurrencyTaxAmountCurrency);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model
    com.norrotor.asr.business.reservation.GetReservationChargesResponse.Reservation model = mModel;
    // viewModel
    com.norrotor.asr.views.fragments.reservation.ReservationViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The click is ignored when no view model is set, and neither sourceId nor the clicked view is
    // consulted.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      // The model is passed as held at click time, and it may be null.
      viewModel.switchToComponent("PriceBreakdown", model);
    }
  }
}
