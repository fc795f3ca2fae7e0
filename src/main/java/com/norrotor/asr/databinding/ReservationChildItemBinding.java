/*
 * Defines the data-binding contract for one child row of the reservation list: room name and
 * number, check-in and check-out date and time, points text and images. It is built on
 * ViewDataBinding, so unlike the plain view bindings above, it also carries bindable variables for
 * the row position, the Reservations model and the ReservationViewModel. The setters are abstract
 * and the getters read the protected fields, so setter implementations are expected to keep those
 * fields current. The inflate and bind overloads all go through ViewDataBinding with
 * R.layout.reservation_child_item. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrotor.asr.R;
import com.norrotor.asr.business.reservation.Reservations;
import com.norrotor.asr.views.customviews.AsrCustomTextView;
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel;

public abstract class ReservationChildItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bubblechildArrow;

  @NonNull
  public final AsrCustomTextView checkinlabel;

  @NonNull
  public final AsrCustomTextView checkintimevalue;

  @NonNull
  public final AsrCustomTextView checkinvalue;

  @NonNull
  public final AsrCustomTextView checkoutlabel;

  @NonNull
  public final AsrCustomTextView checkouttimevalue;

  @NonNull
  public final AsrCustomTextView checkoutvalue;

  @NonNull
  public final AsrCustomTextView childbubblepointsText;

  @NonNull
  public final AsrCustomTextView roomName;

  @NonNull
  public final AsrCustomTextView roomNumber;

  @NonNull
  public final ImageView roomimage;

  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected Reservations mModel;

  @Bindable
  protected ReservationViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding along with the binding component and
   * root. The view fields are assigned only after the super call.
   */
  protected ReservationChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bubblechildArrow, AsrCustomTextView checkinlabel,
      AsrCustomTextView checkintimevalue, AsrCustomTextView checkinvalue,
      AsrCustomTextView checkoutlabel, AsrCustomTextView checkouttimevalue,
      AsrCustomTextView checkoutvalue, AsrCustomTextView childbubblepointsText,
      AsrCustomTextView roomName, AsrCustomTextView roomNumber, ImageView roomimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubblechildArrow = bubblechildArrow;
    this.checkinlabel = checkinlabel;
    this.checkintimevalue = checkintimevalue;
    this.checkinvalue = checkinvalue;
    this.checkoutlabel = checkoutlabel;
    this.checkouttimevalue = checkouttimevalue;
    this.checkoutvalue = checkoutvalue;
    this.childbubblepointsText = childbubblepointsText;
    this.roomName = roomName;
    this.roomNumber = roomNumber;
    this.roomimage = roomimage;
  }

  /**
   * Abstract, so getItemPosition reports only what an implementing class stores in mItemPosition.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Abstract as well. getModel returns mModel exactly as it stands, and null is allowed on both
   * sides.
   */
  public abstract void setModel(@Nullable Reservations model);

  @Nullable
  public Reservations getModel() {
    return mModel;
  }

  /**
   * The same pattern applies: getViewModel reads mViewModel, which only an implementation of this
   * setter updates.
   */
  public abstract void setViewModel(@Nullable ReservationViewModel viewModel);

  @Nullable
  public ReservationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the deprecated overload, passing the default component. Passing attachToRoot
   * through means the root/attach behaviour follows ViewDataBinding.inflateInternal.
   */
  @NonNull
  public static ReservationChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReservationChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.reservation_child_item with the given component and
    // returns it typed as this binding.
    return ViewDataBinding.<ReservationChildItemBinding>inflateInternal(inflater, R.layout.reservation_child_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ReservationChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReservationChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReservationChildItemBinding>inflateInternal(inflater, R.layout.reservation_child_item, null, false, component);
  }

  /**
   * Binds an already-inflated view using the default component.
   */
  public static ReservationChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReservationChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the expected layout id and returns a general ViewDataBinding.
    // The cast assumes the view was inflated from reservation_child_item.
    return (ReservationChildItemBinding)bind(component, view, R.layout.reservation_child_item);
  }
}
