/*
 * Turns one row layout resource into an object of typed view handles, for a list row that shows
 * room, charges, fees, add-ons, cancellation policy and point or voucher details. Callers either
 * inflate a fresh row through one of the inflate overloads or wrap an already-inflated row with
 * bind. Both routes end in bind, which looks up 22 descendant views by id, in a fixed order. If
 * every view is found, the constructor stores them in final fields; the first missing one ends
 * binding with an exception instead of leaving a null field. After that, callers read the public
 * fields directly.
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

/**
 * Instances can only be made through bind, because the constructor is private, so every public
 * field has already been checked as non-null.
 */
public final class NativeBookingConfirmationRoomsDescRecyclerItemBinding implements ViewBinding {
  /**
   * The row's top view, handed back by getRoot; bind casts it to LinearLayout, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout PointsPromotionLayout;

  @NonNull
  public final AsrCustomTextView PointsPromotionRateTV;

  @NonNull
  public final AsrCustomTextView PointsPromotionTV;

  /**
   * This is the only container field typed as RelativeLayout, and bind asks for the same type;
   * changing the layout's view type means changing both places.
   */
  @NonNull
  public final RelativeLayout PointsRedeemedLayout;

  @NonNull
  public final AsrCustomTextView PointsRedeemedRateTV;

  @NonNull
  public final AsrCustomTextView PointsRedeemedTV;

  @NonNull
  public final LinearLayout TaxsFeesLayout;

  @NonNull
  public final LinearLayout VoucherRedeemedLayout;

  @NonNull
  public final AsrCustomTextView VoucherRedeemedRateTV;

  @NonNull
  public final AsrCustomTextView VoucherRedeemedTV;

  /**
   * Each of the three RecyclerViews is only looked up here; nothing in this class gives it an
   * adapter or layout manager, so the code that uses the row must set those.
   */
  @NonNull
  public final RecyclerView additionalRecyclerView;

  @NonNull
  public final RecyclerView addonsRecyclerView;

  @NonNull
  public final AsrCustomTextView addonslaeltext;

  @NonNull
  public final AsrCustomTextView cancellationpolicytext;

  @NonNull
  public final AsrCustomTextView cancellationpolicyvaluetext;

  @NonNull
  public final AsrCustomTextView chargeslabeltext;

  @NonNull
  public final AsrCustomTextView chargesvaluetext;

  @NonNull
  public final AsrCustomTextView confirmationlabel;

  @NonNull
  public final RecyclerView feestaxesRecyclerView;

  @NonNull
  public final AsrCustomTextView feestaxeslabeltext;

  @NonNull
  public final AsrCustomTextView noofnighttext;

  @NonNull
  public final AsrCustomTextView roomtypevaluetext;

  /**
   * Takes the views that bind has already resolved, in the same order as the field declarations,
   * and only assigns them; it does no lookups and no null checks of its own.
   */
  private NativeBookingConfirmationRoomsDescRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PointsPromotionLayout, @NonNull AsrCustomTextView PointsPromotionRateTV,
      @NonNull AsrCustomTextView PointsPromotionTV, @NonNull RelativeLayout PointsRedeemedLayout,
      @NonNull AsrCustomTextView PointsRedeemedRateTV, @NonNull AsrCustomTextView PointsRedeemedTV,
      @NonNull LinearLayout TaxsFeesLayout, @NonNull LinearLayout VoucherRedeemedLayout,
      @NonNull AsrCustomTextView VoucherRedeemedRateTV,
      @NonNull AsrCustomTextView VoucherRedeemedTV, @NonNull RecyclerView additionalRecyclerView,
      @NonNull RecyclerView addonsRecyclerView, @NonNull AsrCustomTextView addonslaeltext,
      @NonNull AsrCustomTextView cancellationpolicytext,
      @NonNull AsrCustomTextView cancellationpolicyvaluetext,
      @NonNull AsrCustomTextView chargeslabeltext, @NonNull AsrCustomTextView chargesvaluetext,
      @NonNull AsrCustomTextView confirmationlabel, @NonNull RecyclerView feestaxesRecyclerView,
      @NonNull AsrCustomTextView feestaxeslabeltext, @NonNull AsrCustomTextView noofnighttext,
      @NonNull AsrCustomTextView roomtypevaluetext) {
    this.rootView = rootView;
    this.PointsPromotionLayout = PointsPromotionLayout;
    this.PointsPromotionRateTV = PointsPromotionRateTV;
    this.PointsPromotionTV = PointsPromotionTV;
    this.PointsRedeemedLayout = PointsRedeemedLayout;
    this.PointsRedeemedRateTV = PointsRedeemedRateTV;
    this.PointsRedeemedTV = PointsRedeemedTV;
    this.TaxsFeesLayout = TaxsFeesLayout;
    this.VoucherRedeemedLayout = VoucherRedeemedLayout;
    this.VoucherRedeemedRateTV = VoucherRedeemedRateTV;
    this.VoucherRedeemedTV = VoucherRedeemedTV;
    this.additionalRecyclerView = additionalRecyclerView;
    this.addonsRecyclerView = addonsRecyclerView;
    this.addonslaeltext = addonslaeltext;
    this.cancellationpolicytext = cancellationpolicytext;
    this.cancellationpolicyvaluetext = cancellationpolicyvaluetext;
    this.chargeslabeltext = chargeslabeltext;
    this.chargesvaluetext = chargesvaluetext;
    this.confirmationlabel = confirmationlabel;
    this.feestaxesRecyclerView = feestaxesRecyclerView;
    this.feestaxeslabeltext = feestaxeslabeltext;
    this.noofnighttext = noofnighttext;
    this.roomtypevaluetext = roomtypevaluetext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row gets no parent-derived layout params and is
   * not attached to anything.
   */
  @NonNull
  public static NativeBookingConfirmationRoomsDescRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is passed but attachToParent is false, the parent only supplies layout params
   * during inflation, which is the usual case inside a RecyclerView adapter. Passing true with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static NativeBookingConfirmationRoomsDescRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by hand below; this way bind receives the row's
    // own root rather than the parent that the inflater would return when attaching.
    View root = inflater.inflate(R.layout.native_booking_confirmation_rooms_desc_recycler_item, parent, false);
    // The row is added as the parent's last child, after inflation has already applied the
    // parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views made by this method go through the same checks as views handed to bind directly, so an
    // out-of-date layout fails here rather than later.
    return bind(root);
  }

  /**
   * Takes a row that has already been inflated, for example from a view holder, and checks it
   * against this layout's required ids. It returns a new binding each time and does not cache, so
   * callers usually keep the result.
   */
  @NonNull
  public static NativeBookingConfirmationRoomsDescRecyclerItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id still set.
    int id;
    // The lookups go in field order, and the first missing view decides the message: if both
    // noofnighttext and roomtypevaluetext are absent, only noofnighttext is reported. Each local
    // is non-null by the time the block reaches the return statement.
    missingId: {
      id = R.id.PointsPromotionLayout;
      LinearLayout PointsPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (PointsPromotionLayout == null) {
        break missingId;
      }

      id = R.id.PointsPromotionRateTV;
      AsrCustomTextView PointsPromotionRateTV = ViewBindings.findChildViewById(rootView, id);
      if (PointsPromotionRateTV == null) {
        break missingId;
      }

      id = R.id.PointsPromotionTV;
      AsrCustomTextView PointsPromotionTV = ViewBindings.findChildViewById(rootView, id);
      if (PointsPromotionTV == null) {
        break missingId;
      }

      id = R.id.PointsRedeemedLayout;
      RelativeLayout PointsRedeemedLayout = ViewBindings.findChildViewById(rootView, id);
      if (PointsRedeemedLayout == null) {
        break missingId;
      }

      id = R.id.PointsRedeemedRateTV;
      AsrCustomTextView PointsRedeemedRateTV = ViewBindings.findChildViewById(rootView, id);
      if (PointsRedeemedRateTV == null) {
        break missingId;
      }

      id = R.id.PointsRedeemedTV;
      AsrCustomTextView PointsRedeemedTV = ViewBindings.findChildViewById(rootView, id);
      if (PointsRedeemedTV == null) {
        break missingId;
      }

      id = R.id.TaxsFeesLayout;
      LinearLayout TaxsFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (TaxsFeesLayout == null) {
        break missingId;
      }

      id = R.id.VoucherRedeemedLayout;
      LinearLayout VoucherRedeemedLayout = ViewBindings.findChildViewById(rootView, id);
      if (VoucherRedeemedLayout == null) {
        break missingId;
      }

      id = R.id.VoucherRedeemedRateTV;
      AsrCustomTextView VoucherRedeemedRateTV = ViewBindings.findChildViewById(rootView, id);
      if (VoucherRedeemedRateTV == null) {
        break missingId;
      }

      id = R.id.VoucherRedeemedTV;
      AsrCustomTextView VoucherRedeemedTV = ViewBindings.findChildViewById(rootView, id);
      if (VoucherRedeemedTV == null) {
        break missingId;
      }

      id = R.id.additionalRecyclerView;
      RecyclerView additionalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionalRecyclerView == null) {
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

      id = R.id.cancellationpolicytext;
      AsrCustomTextView cancellationpolicytext = ViewBindings.findChildViewById(rootView, id);
      if (cancellationpolicytext == null) {
        break missingId;
      }

      id = R.id.cancellationpolicyvaluetext;
      AsrCustomTextView cancellationpolicyvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (cancellationpolicyvaluetext == null) {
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

      id = R.id.confirmationlabel;
      AsrCustomTextView confirmationlabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmationlabel == null) {
        break missingId;
      }

      id = R.id.feestaxesRecyclerView;
      RecyclerView feestaxesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feestaxesRecyclerView == null) {
        break missingId;
      }

      id = R.id.feestaxeslabeltext;
      AsrCustomTextView feestaxeslabeltext = ViewBindings.findChildViewById(rootView, id);
      if (feestaxeslabeltext == null) {
        break missingId;
      }

      id = R.id.noofnighttext;
      AsrCustomTextView noofnighttext = ViewBindings.findChildViewById(rootView, id);
      if (noofnighttext == null) {
        break missingId;
      }

      id = R.id.roomtypevaluetext;
      AsrCustomTextView roomtypevaluetext = ViewBindings.findChildViewById(rootView, id);
      if (roomtypevaluetext == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; control that leaves the block by break skips
      // this return and goes to the throw below.
      return new NativeBookingConfirmationRoomsDescRecyclerItemBinding((LinearLayout) rootView,
          PointsPromotionLayout, PointsPromotionRateTV, PointsPromotionTV, PointsRedeemedLayout,
          PointsRedeemedRateTV, PointsRedeemedTV, TaxsFeesLayout, VoucherRedeemedLayout,
          VoucherRedeemedRateTV, VoucherRedeemedTV, additionalRecyclerView, addonsRecyclerView,
          addonslaeltext, cancellationpolicytext, cancellationpolicyvaluetext, chargeslabeltext,
          chargesvaluetext, confirmationlabel, feestaxesRecyclerView, feestaxeslabeltext,
          noofnighttext, roomtypevaluetext);
    }
    // getResourceName gives the package:type/entry form, so a missing TaxsFeesLayout is reported
    // with a name ending in id/TaxsFeesLayout. If the id has no resource name, this call throws
    // NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id fails immediately and loudly here, so callers never need
    // null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
