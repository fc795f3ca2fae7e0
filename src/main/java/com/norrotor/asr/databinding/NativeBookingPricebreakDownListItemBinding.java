/*
 * Binds the native_booking_pricebreak_down_list_item layout. bind checks 23 required children
 * under a LinearLayout root in a fixed order and, once all are found, passes them to the private
 * constructor, which only stores them. Both inflate overloads build the view tree and hand it to
 * bind, so every path ends there. After construction the instance does not change; callers read
 * the public final fields, including two nested RecyclerViews, and getRoot for the row's root
 * view. Any missing child aborts binding with a NullPointerException naming the first absent id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPricebreakDownListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout VoucherRedeemedRelLayout;

  /**
   * A list nested inside the row; this class does not set its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView addonsRecyclerView;

  @NonNull
  public final AsrCustomTextView addonslaeltext;

  @NonNull
  public final RelativeLayout addonsrellayout;

  @NonNull
  public final AsrCustomTextView addonsvaluetext;

  @NonNull
  public final AsrCustomTextView chargeslabeltext;

  @NonNull
  public final AsrCustomTextView chargesvaluetext;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerline;

  @NonNull
  public final RecyclerView feestaxesRecyclerView;

  @NonNull
  public final AsrCustomTextView feestaxeslabeltext;

  @NonNull
  public final RelativeLayout feestaxesrellayout;

  @NonNull
  public final AsrCustomTextView feestaxesvaluetext;

  @NonNull
  public final AsrCustomTextView nightvaluelabeltext;

  @NonNull
  public final AsrCustomTextView payeblenowlabeltext;

  @NonNull
  public final AsrCustomTextView payeblenowvaluetext;

  @NonNull
  public final AsrCustomTextView reedemedasrpointslabeltext;

  @NonNull
  public final AsrCustomTextView reedemedasrpointsvaluetext;

  @NonNull
  public final RelativeLayout reedemedasrrellayout;

  @NonNull
  public final AsrCustomTextView roomtypevaluetext;

  @NonNull
  public final AsrCustomTextView totalchargeslabeltext;

  @NonNull
  public final AsrCustomTextView totalchargesvaluetext;

  @NonNull
  public final AsrCustomTextView voucherlabeltext;

  @NonNull
  public final AsrCustomTextView vouchervaluetext;

  /**
   * Only assigns fields; all checking has already happened in bind, which is its only caller
   * because the constructor is private.
   */
  private NativeBookingPricebreakDownListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout VoucherRedeemedRelLayout, @NonNull RecyclerView addonsRecyclerView,
      @NonNull AsrCustomTextView addonslaeltext, @NonNull RelativeLayout addonsrellayout,
      @NonNull AsrCustomTextView addonsvaluetext, @NonNull AsrCustomTextView chargeslabeltext,
      @NonNull AsrCustomTextView chargesvaluetext, @NonNull View dividerline,
      @NonNull RecyclerView feestaxesRecyclerView, @NonNull AsrCustomTextView feestaxeslabeltext,
      @NonNull RelativeLayout feestaxesrellayout, @NonNull AsrCustomTextView feestaxesvaluetext,
      @NonNull AsrCustomTextView nightvaluelabeltext,
      @NonNull AsrCustomTextView payeblenowlabeltext,
      @NonNull AsrCustomTextView payeblenowvaluetext,
      @NonNull AsrCustomTextView reedemedasrpointslabeltext,
      @NonNull AsrCustomTextView reedemedasrpointsvaluetext,
      @NonNull RelativeLayout reedemedasrrellayout, @NonNull AsrCustomTextView roomtypevaluetext,
      @NonNull AsrCustomTextView totalchargeslabeltext,
      @NonNull AsrCustomTextView totalchargesvaluetext,
      @NonNull AsrCustomTextView voucherlabeltext, @NonNull AsrCustomTextView vouchervaluetext) {
    this.rootView = rootView;
    this.VoucherRedeemedRelLayout = VoucherRedeemedRelLayout;
    this.addonsRecyclerView = addonsRecyclerView;
    this.addonslaeltext = addonslaeltext;
    this.addonsrellayout = addonsrellayout;
    this.addonsvaluetext = addonsvaluetext;
    this.chargeslabeltext = chargeslabeltext;
    this.chargesvaluetext = chargesvaluetext;
    this.dividerline = dividerline;
    this.feestaxesRecyclerView = feestaxesRecyclerView;
    this.feestaxeslabeltext = feestaxeslabeltext;
    this.feestaxesrellayout = feestaxesrellayout;
    this.feestaxesvaluetext = feestaxesvaluetext;
    this.nightvaluelabeltext = nightvaluelabeltext;
    this.payeblenowlabeltext = payeblenowlabeltext;
    this.payeblenowvaluetext = payeblenowvaluetext;
    this.reedemedasrpointslabeltext = reedemedasrpointslabeltext;
    this.reedemedasrpointsvaluetext = reedemedasrpointsvaluetext;
    this.reedemedasrrellayout = reedemedasrrellayout;
    this.roomtypevaluetext = roomtypevaluetext;
    this.totalchargeslabeltext = totalchargeslabeltext;
    this.totalchargesvaluetext = totalchargesvaluetext;
    this.voucherlabeltext = voucherlabeltext;
    this.vouchervaluetext = vouchervaluetext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static NativeBookingPricebreakDownListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPricebreakDownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs. Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.native_booking_pricebreak_down_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPricebreakDownListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every break below comes straight after an assignment to id, which lets the code after this
    // block read id even though it starts unassigned.
    missingId: {
      id = R.id.VoucherRedeemedRelLayout;
      // The generic result type is inferred from the variable. A null means no view with this id
      // exists below rootView, while a view of the wrong class fails with ClassCastException
      // instead of taking the break.
      LinearLayout VoucherRedeemedRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (VoucherRedeemedRelLayout == null) {
        break missingId;
      }

      id = R.id.addonsRecyclerView;
      RecyclerView addonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.addonslaeltext;
      AsrCustomTextView addonslaeltext = ViewBindings.findChildViewById(rootView, id);
      if (addonslaeltext == null) {
        break missingId;
      }

      id = R.id.addonsrellayout;
      RelativeLayout addonsrellayout = ViewBindings.findChildViewById(rootView, id);
      if (addonsrellayout == null) {
        break missingId;
      }

      id = R.id.addonsvaluetext;
      AsrCustomTextView addonsvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (addonsvaluetext == null) {
        break missingId;
      }

      id = R.id.chargeslabeltext;
      AsrCustomTextView chargeslabeltext = ViewBindings.findChildViewById(rootView, id);
      if (chargeslabeltext == null) {
        break missingId;
      }

      id = R.id.chargesvaluetext;
      AsrCustomTextView chargesvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (chargesvaluetext == null) {
        break missingId;
      }

      id = R.id.dividerline;
      // Checked like the others even though it is a plain View, so the layout must still contain
      // an element with this id.
      View dividerline = ViewBindings.findChildViewById(rootView, id);
      if (dividerline == null) {
        break missingId;
      }

      id = R.id.feestaxesRecyclerView;
      // The second nested list. If both this and a later child are missing, only
      // feestaxesRecyclerView is reported, because the search stops at the first gap.
      RecyclerView feestaxesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feestaxesRecyclerView == null) {
        break missingId;
      }

      id = R.id.feestaxeslabeltext;
      AsrCustomTextView feestaxeslabeltext = ViewBindings.findChildViewById(rootView, id);
      if (feestaxeslabeltext == null) {
        break missingId;
      }

      id = R.id.feestaxesrellayout;
      RelativeLayout feestaxesrellayout = ViewBindings.findChildViewById(rootView, id);
      if (feestaxesrellayout == null) {
        break missingId;
      }

      id = R.id.feestaxesvaluetext;
      AsrCustomTextView feestaxesvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (feestaxesvaluetext == null) {
        break missingId;
      }

      id = R.id.nightvaluelabeltext;
      AsrCustomTextView nightvaluelabeltext = ViewBindings.findChildViewById(rootView, id);
      if (nightvaluelabeltext == null) {
        break missingId;
      }

      id = R.id.payeblenowlabeltext;
      AsrCustomTextView payeblenowlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (payeblenowlabeltext == null) {
        break missingId;
      }

      id = R.id.payeblenowvaluetext;
      AsrCustomTextView payeblenowvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (payeblenowvaluetext == null) {
        break missingId;
      }

      id = R.id.reedemedasrpointslabeltext;
      AsrCustomTextView reedemedasrpointslabeltext = ViewBindings.findChildViewById(rootView, id);
      if (reedemedasrpointslabeltext == null) {
        break missingId;
      }

      id = R.id.reedemedasrpointsvaluetext;
      AsrCustomTextView reedemedasrpointsvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (reedemedasrpointsvaluetext == null) {
        break missingId;
      }

      id = R.id.reedemedasrrellayout;
      RelativeLayout reedemedasrrellayout = ViewBindings.findChildViewById(rootView, id);
      if (reedemedasrrellayout == null) {
        break missingId;
      }

      id = R.id.roomtypevaluetext;
      AsrCustomTextView roomtypevaluetext = ViewBindings.findChildViewById(rootView, id);
      if (roomtypevaluetext == null) {
        break missingId;
      }

      id = R.id.totalchargeslabeltext;
      AsrCustomTextView totalchargeslabeltext = ViewBindings.findChildViewById(rootView, id);
      if (totalchargeslabeltext == null) {
        break missingId;
      }

      id = R.id.totalchargesvaluetext;
      AsrCustomTextView totalchargesvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (totalchargesvaluetext == null) {
        break missingId;
      }

      id = R.id.voucherlabeltext;
      AsrCustomTextView voucherlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (voucherlabeltext == null) {
        break missingId;
      }

      id = R.id.vouchervaluetext;
      // The last check; reaching the return means all 23 lookups succeeded.
      AsrCustomTextView vouchervaluetext = ViewBindings.findChildViewById(rootView, id);
      if (vouchervaluetext == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root element is
      // of another class, even after every child was found.
      return new NativeBookingPricebreakDownListItemBinding((LinearLayout) rootView,
          VoucherRedeemedRelLayout, addonsRecyclerView, addonslaeltext, addonsrellayout,
          addonsvaluetext, chargeslabeltext, chargesvaluetext, dividerline, feestaxesRecyclerView,
          feestaxeslabeltext, feestaxesrellayout, feestaxesvaluetext, nightvaluelabeltext,
          payeblenowlabeltext, payeblenowvaluetext, reedemedasrpointslabeltext,
          reedemedasrpointsvaluetext, reedemedasrrellayout, roomtypevaluetext,
          totalchargeslabeltext, totalchargesvaluetext, voucherlabeltext, vouchervaluetext);
    }
    // For example, if addonsvaluetext is absent, id holds R.id.addonsvaluetext and getResourceName
    // returns the package-qualified name ending in id/addonsvaluetext.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block, and no partly
    // bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
