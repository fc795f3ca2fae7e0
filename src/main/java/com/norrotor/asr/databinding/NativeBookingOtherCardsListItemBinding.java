/*
 * Binds one row of a card list to typed view references. Either inflate overload builds the row
 * from R.layout.native_booking_other_cards_list_item and passes its root to bind. bind looks up
 * five required children by id, then reuses the root itself as parentLayout. All six references,
 * plus the root, are final and set once in the private constructor. If a child cannot be found,
 * bind throws with its resource name instead of returning.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingOtherCardsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView OtherCardNameTV;

  @NonNull
  public final RelativeLayout addNewpaymentlayout;

  @NonNull
  public final AsrCustomTextView cardacceptedlabel;

  @NonNull
  public final ImageView morepaymenttick;

  @NonNull
  public final ImageView othercardimage;

  /**
   * Points to the same LinearLayout object as rootView, since bind takes it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private NativeBookingOtherCardsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView OtherCardNameTV, @NonNull RelativeLayout addNewpaymentlayout,
      @NonNull AsrCustomTextView cardacceptedlabel, @NonNull ImageView morepaymenttick,
      @NonNull ImageView othercardimage, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.OtherCardNameTV = OtherCardNameTV;
    this.addNewpaymentlayout = addNewpaymentlayout;
    this.cardacceptedlabel = cardacceptedlabel;
    this.morepaymenttick = morepaymenttick;
    this.othercardimage = othercardimage;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingOtherCardsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingOtherCardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the row's layout params, with attaching done separately. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.native_booking_other_cards_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingOtherCardsListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept in "id".
    int id;
    // Lookups stop at the first null. For example, if morepaymenttick and othercardimage were both
    // absent, id would hold R.id.morepaymenttick and othercardimage would never be looked up.
    missingId: {
      id = R.id.OtherCardNameTV;
      AsrCustomTextView OtherCardNameTV = ViewBindings.findChildViewById(rootView, id);
      if (OtherCardNameTV == null) {
        break missingId;
      }

      id = R.id.addNewpaymentlayout;
      RelativeLayout addNewpaymentlayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewpaymentlayout == null) {
        break missingId;
      }

      id = R.id.cardacceptedlabel;
      AsrCustomTextView cardacceptedlabel = ViewBindings.findChildViewById(rootView, id);
      if (cardacceptedlabel == null) {
        break missingId;
      }

      id = R.id.morepaymenttick;
      ImageView morepaymenttick = ViewBindings.findChildViewById(rootView, id);
      if (morepaymenttick == null) {
        break missingId;
      }

      id = R.id.othercardimage;
      ImageView othercardimage = ViewBindings.findChildViewById(rootView, id);
      if (othercardimage == null) {
        break missingId;
      }

      // No lookup is made here: the root is used directly, so this step cannot fail over an absent
      // view, only over a root that is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // The same rootView is passed twice, once as the root and once as parentLayout, so getRoot()
      // and parentLayout return one object.
      return new NativeBookingOtherCardsListItemBinding((LinearLayout) rootView, OtherCardNameTV,
          addNewpaymentlayout, cardacceptedlabel, morepaymenttick, othercardimage, parentLayout);
    }
    // A missing child produces an error such as "Missing required view with ID:
    // com.norrotor.asr:id/morepaymenttick".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
