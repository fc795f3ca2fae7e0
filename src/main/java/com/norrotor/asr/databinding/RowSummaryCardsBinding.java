/*
 * Declares the binding for a credit card row in row_summary_cards. It exposes three text labels,
 * two images and the parent LinearLayout as public final fields. It also has three bindable
 * variables: the row position, a member credit card and the reservation view model. The setters
 * are abstract, leaving dirty tracking and view updates to a subclass, while the getters return
 * the stored fields as they are. Every static factory ends in inflateInternal or the inherited
 * bind with the row_summary_cards layout id; they differ only in parent, attach flag and binding
 * component.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrotor.asr.R;
import com.norrotor.asr.business.reservation.GetMemberCardResponse;
import com.norrotor.asr.views.customviews.AsrCustomTextView;
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel;

public abstract class RowSummaryCardsBinding extends ViewDataBinding {
  @NonNull
  public final AsrCustomTextView cardacceptedlabel;

  @NonNull
  public final AsrCustomTextView carddatelabel;

  @NonNull
  public final AsrCustomTextView cardlabel;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView roomimage;

  @NonNull
  public final ImageView tickimage;

  /**
   * This may be null, and getItemPosition returns it unchanged with no default put in its place.
   */
  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected GetMemberCardResponse.CreditCard mModel;

  @Bindable
  protected ReservationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track; the
   * view arguments are stored once and never reassigned.
   */
  protected RowSummaryCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsrCustomTextView cardacceptedlabel, AsrCustomTextView carddatelabel,
      AsrCustomTextView cardlabel, LinearLayout parentLayout, ImageView roomimage,
      ImageView tickimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardacceptedlabel = cardacceptedlabel;
    this.carddatelabel = carddatelabel;
    this.cardlabel = cardlabel;
    this.parentLayout = parentLayout;
    this.roomimage = roomimage;
    this.tickimage = tickimage;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setModel(@Nullable GetMemberCardResponse.CreditCard model);

  @Nullable
  public GetMemberCardResponse.CreditCard getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable ReservationViewModel viewModel);

  @Nullable
  public ReservationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RowSummaryCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This routes through the default component, so callers with no custom component need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSummaryCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSummaryCardsBinding>inflateInternal(inflater, R.layout.row_summary_cards, root, attachToRoot, component);
  }

  @NonNull
  public static RowSummaryCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates a detached row, so the caller must add getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSummaryCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSummaryCardsBinding>inflateInternal(inflater, R.layout.row_summary_cards, null, false, component);
  }

  public static RowSummaryCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSummaryCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // This reuses an existing view tree inflated from row_summary_cards instead of creating a new
    // one.
    return (RowSummaryCardsBinding)bind(component, view, R.layout.row_summary_cards);
  }
}
