/*
 * Inflates a layout and binds six of its views to public final fields: a button, an image, an edit
 * text and three text views. Both inflate overloads feed bind. bind checks the ids in order and
 * throws a NullPointerException naming the first one not found; otherwise it builds the object
 * through the private constructor. getRoot returns the RelativeLayout at the top.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;

public final class AddVoucherPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomButton addVoucher;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final TextView meesagetext;

  @NonNull
  public final EditText searchCouponCode;

  @NonNull
  public final TextView titletext;

  @NonNull
  public final TextView wrongfrmtxt;

  private AddVoucherPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomButton addVoucher, @NonNull ImageView crossImage,
      @NonNull TextView meesagetext, @NonNull EditText searchCouponCode,
      @NonNull TextView titletext, @NonNull TextView wrongfrmtxt) {
    this.rootView = rootView;
    this.addVoucher = addVoucher;
    this.crossImage = crossImage;
    this.meesagetext = meesagetext;
    this.searchCouponCode = searchCouponCode;
    this.titletext = titletext;
    this.wrongfrmtxt = wrongfrmtxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVoucherPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVoucherPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens by hand. That way bind
    // gets the layout root rather than the parent, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.add_voucher_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVoucherPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if search_coupon_code is missing, addVoucher, crossImage and meesagetext were
    // already found, id holds R.id.search_coupon_code, and titletext and wrongfrmtxt are not
    // searched.
    missingId: {
      id = R.id.addVoucher;
      AsrCustomButton addVoucher = ViewBindings.findChildViewById(rootView, id);
      if (addVoucher == null) {
        break missingId;
      }

      id = R.id.crossImage;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.meesagetext;
      TextView meesagetext = ViewBindings.findChildViewById(rootView, id);
      if (meesagetext == null) {
        break missingId;
      }

      id = R.id.search_coupon_code;
      EditText searchCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (searchCouponCode == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      id = R.id.wrongfrmtxt;
      TextView wrongfrmtxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongfrmtxt == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException.
      return new AddVoucherPopupBinding((RelativeLayout) rootView, addVoucher, crossImage,
          meesagetext, searchCouponCode, titletext, wrongfrmtxt);
    }
    // Gives a name such as "com.norrotor.asr:id/titletext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
