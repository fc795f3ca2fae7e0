/*
 * Declares the binding for the row_payment_and_summary layout. It exposes seven text views as
 * public final fields and three bindable variables: item position, a charges reservation and the
 * reservation view model. RowPaymentAndSummaryBindingImpl turns those variables into view text.
 * Callers get an instance through inflate or bind and then set the variables. Each setter is
 * abstract here, so the subclass can mark the matching dirty bit and request a rebind. The static
 * factories all end in ViewDataBinding.inflateInternal or the inherited bind with the same layout
 * id; they differ only in the parent, the attach flag and the binding component.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrotor.asr.R;
import com.norrotor.asr.business.reservation.GetReservationChargesResponse;
import com.norrotor.asr.views.customviews.AsrCustomTextView;
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel;

public abstract class RowPaymentAndSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AsrCustomTextView apartmentnametext;

  @NonNull
  public final AsrCustomTextView chargestextlabel;

  @NonNull
  public final AsrCustomTextView chargesvalue;

  @NonNull
  public final AsrCustomTextView otherchargestextlabel;

  @NonNull
  public final AsrCustomTextView otherchargesvalue;

  @NonNull
  public final AsrCustomTextView taxtextlabel;

  @NonNull
  public final AsrCustomTextView taxvalue;

  /**
   * This may be null, and the subclass then builds the apartment title as if the position were 0.
   */
  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected GetReservationChargesResponse.Reservation mModel;

  @Bindable
  protected ReservationViewModel mViewModel;

  /**
   * The subclass passes in views it has already located, and _localFieldCount is the number of
   * observable fields it tracks, which is 0 there.
   */
  protected RowPaymentAndSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsrCustomTextView apartmentnametext, AsrCustomTextView chargestextlabel,
      AsrCustomTextView chargesvalue, AsrCustomTextView otherchargestextlabel,
      AsrCustomTextView otherchargesvalue, AsrCustomTextView taxtextlabel,
      AsrCustomTextView taxvalue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apartmentnametext = apartmentnametext;
    this.chargestextlabel = chargestextlabel;
    this.chargesvalue = chargesvalue;
    this.otherchargestextlabel = otherchargestextlabel;
    this.otherchargesvalue = otherchargesvalue;
    this.taxtextlabel = taxtextlabel;
    this.taxvalue = taxvalue;
  }

  /**
   * The subclass stores the value, marks only the position bit, and so refreshes the title without
   * recomputing the charge texts.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setModel(@Nullable GetReservationChargesResponse.Reservation model);

  @Nullable
  public GetReservationChargesResponse.Reservation getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable ReservationViewModel viewModel);

  @Nullable
  public ReservationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RowPaymentAndSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default binding component, so it gives the same binding as the four-argument
    // form when no custom component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentAndSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPaymentAndSummaryBinding>inflateInternal(inflater, R.layout.row_payment_and_summary, root, attachToRoot, component);
  }

  @NonNull
  public static RowPaymentAndSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentAndSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPaymentAndSummaryBinding>inflateInternal(inflater, R.layout.row_payment_and_summary, null, false, component);
  }

  public static RowPaymentAndSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPaymentAndSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an existing view tree inflated from row_payment_and_summary instead of inflating
    // a new one.
    return (RowPaymentAndSummaryBinding)bind(component, view, R.layout.row_payment_and_summary);
  }
}
