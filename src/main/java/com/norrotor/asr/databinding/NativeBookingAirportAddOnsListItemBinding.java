/*
 * Binds the six views of the native_booking_airport_add_ons_list_item layout, among them a
 * RadioButton and several custom text views, to public fields. The inflate overloads build the
 * layout and pass its root to bind. bind finds each child by id and, on the first one missing,
 * throws with that view's resource name instead of returning. The root is kept as a LinearLayout
 * and returned by getRoot.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingAirportAddOnsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView MoreDetailsTV;

  @NonNull
  public final AsrCustomTextView aiportdesc;

  @NonNull
  public final AsrCustomTextView aiporttype;

  /**
   * Looked up by the resource id radio_yes; the field name differs from the id.
   */
  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final AsrCustomTextView radiovalueamount;

  @NonNull
  public final AsrCustomTextView radiovaluetext;

  private NativeBookingAirportAddOnsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView MoreDetailsTV, @NonNull AsrCustomTextView aiportdesc,
      @NonNull AsrCustomTextView aiporttype, @NonNull RadioButton radioYes,
      @NonNull AsrCustomTextView radiovalueamount, @NonNull AsrCustomTextView radiovaluetext) {
    this.rootView = rootView;
    this.MoreDetailsTV = MoreDetailsTV;
    this.aiportdesc = aiportdesc;
    this.aiporttype = aiporttype;
    this.radioYes = radioYes;
    this.radiovalueamount = radiovalueamount;
    this.radiovaluetext = radiovaluetext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingAirportAddOnsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not taken from any parent and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingAirportAddOnsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the returned view the layout root; the caller's flag is
    // honored by the explicit addView below.
    View root = inflater.inflate(R.layout.native_booking_airport_add_ons_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingAirportAddOnsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so after a break id identifies the missing view; with
    // radio_yes absent, the message names radio_yes even if later views are also gone.
    missingId: {
      id = R.id.MoreDetailsTV;
      AsrCustomTextView MoreDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailsTV == null) {
        break missingId;
      }

      id = R.id.aiportdesc;
      AsrCustomTextView aiportdesc = ViewBindings.findChildViewById(rootView, id);
      if (aiportdesc == null) {
        break missingId;
      }

      id = R.id.aiporttype;
      AsrCustomTextView aiporttype = ViewBindings.findChildViewById(rootView, id);
      if (aiporttype == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.radiovalueamount;
      AsrCustomTextView radiovalueamount = ViewBindings.findChildViewById(rootView, id);
      if (radiovalueamount == null) {
        break missingId;
      }

      id = R.id.radiovaluetext;
      AsrCustomTextView radiovaluetext = ViewBindings.findChildViewById(rootView, id);
      if (radiovaluetext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new NativeBookingAirportAddOnsListItemBinding((LinearLayout) rootView, MoreDetailsTV,
          aiportdesc, aiporttype, radioYes, radiovalueamount, radiovaluetext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
