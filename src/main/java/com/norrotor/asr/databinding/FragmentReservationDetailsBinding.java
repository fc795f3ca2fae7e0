/*
 * Gives typed references to the views of the reservation details layout, built either by inflating
 * that layout or by binding a view that was already inflated from it. Both inflate overloads end
 * in bind, which looks up every required child by id in a fixed order, stops at the first one it
 * cannot find and throws a NullPointerException naming that id. Only bind calls the private
 * constructor, so an instance exists only when every lookup succeeded. The app bar entry is a
 * nested binding over its own layout, and the root view is exposed twice, as getRoot() and as
 * parentLayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Each public field is final and set once in the constructor, so a binding describes one inflated
 * view tree and must be rebuilt through bind or inflate when the fragment inflates a new tree.
 */
public final class FragmentReservationDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the same cast root object here and to parentLayout, so both
   * fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountlayout;

  @NonNull
  public final AsrCustomTextView amtpaidlabel;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  /**
   * A nested binding rather than a view: the app bar's own children are reached through this
   * object's fields, and bind builds it from the view found under the appbar id.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding appbar;

  @NonNull
  public final AsrCustomTextView bubblepointsText;

  @NonNull
  public final AsrCustomTextView chargeslabel;

  @NonNull
  public final AsrCustomTextView chargestextlabel;

  @NonNull
  public final AsrCustomTextView chargesvalue;

  @NonNull
  public final AsrCustomTextView chekinlabel;

  @NonNull
  public final AsrCustomTextView chekinvalue;

  @NonNull
  public final AsrCustomTextView chekoutlabel;

  @NonNull
  public final AsrCustomTextView chekoutvalue;

  @NonNull
  public final AsrCustomTextView confirmationlabel;

  @NonNull
  public final AsrCustomTextView confirmationvalue;

  @NonNull
  public final AsrCustomTextView croomtypevalue;

  @NonNull
  public final AsrCustomTextView firstnamelabel;

  @NonNull
  public final AsrCustomTextView firstnamevalue;

  @NonNull
  public final AsrCustomTextView guestlabel;

  @NonNull
  public final AsrCustomTextView guestvalue;

  @NonNull
  public final AsrCustomTextView lastnamelabel;

  @NonNull
  public final AsrCustomTextView lastnamevalue;

  @NonNull
  public final LinearLayout otherChargesLayout;

  @NonNull
  public final AsrCustomTextView otherchargeslabel;

  @NonNull
  public final AsrCustomTextView otherchargesvalue;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final AsrCustomTextView pointsreedemedlabel;

  @NonNull
  public final AsrCustomTextView pointsreedemedvalue;

  @NonNull
  public final LinearLayout pointsreedemlayout;

  @NonNull
  public final LinearLayout prefferredLayout;

  @NonNull
  public final AsrCustomTextView preffreedcurrencylabel;

  @NonNull
  public final AsrCustomTextView preffreedcurrencyvalue;

  @NonNull
  public final AsrCustomTextView propertyValue;

  @NonNull
  public final AsrCustomTextView reservationlabel;

  @NonNull
  public final AsrCustomTextView roomnolabel;

  @NonNull
  public final AsrCustomTextView roomnovalue;

  @NonNull
  public final AsrCustomTextView roomtypelabel;

  @NonNull
  public final AsrCustomTextView roomtypevalue;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomTextView taxlabel;

  @NonNull
  public final AsrCustomTextView taxvalue;

  @NonNull
  public final AsrCustomTextView totalchrabel;

  @NonNull
  public final AsrCustomTextView totalchrvalue;

  @NonNull
  public final AsrCustomTextView voucherlabel;

  @NonNull
  public final LinearLayout voucherlayout;

  @NonNull
  public final AsrCustomTextView vouchervalue;

  @NonNull
  public final AsrCustomTextView youearntxt;

  /**
   * Stores the references without checking them; the non-null contract on every argument is met by
   * bind, which returns before reaching this call if any lookup fails.
   */
  private FragmentReservationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amountlayout, @NonNull AsrCustomTextView amtpaidlabel,
      @NonNull AsrCustomTextView amtpaidvalue, @NonNull FragmenttopbarlayoutBinding appbar,
      @NonNull AsrCustomTextView bubblepointsText, @NonNull AsrCustomTextView chargeslabel,
      @NonNull AsrCustomTextView chargestextlabel, @NonNull AsrCustomTextView chargesvalue,
      @NonNull AsrCustomTextView chekinlabel, @NonNull AsrCustomTextView chekinvalue,
      @NonNull AsrCustomTextView chekoutlabel, @NonNull AsrCustomTextView chekoutvalue,
      @NonNull AsrCustomTextView confirmationlabel,
      @NonNull AsrCustomTextView confirmationvalue, @NonNull AsrCustomTextView croomtypevalue,
      @NonNull AsrCustomTextView firstnamelabel, @NonNull AsrCustomTextView firstnamevalue,
      @NonNull AsrCustomTextView guestlabel, @NonNull AsrCustomTextView guestvalue,
      @NonNull AsrCustomTextView lastnamelabel, @NonNull AsrCustomTextView lastnamevalue,
      @NonNull LinearLayout otherChargesLayout, @NonNull AsrCustomTextView otherchargeslabel,
      @NonNull AsrCustomTextView otherchargesvalue, @NonNull RelativeLayout parentLayout,
      @NonNull AsrCustomTextView pointsreedemedlabel,
      @NonNull AsrCustomTextView pointsreedemedvalue, @NonNull LinearLayout pointsreedemlayout,
      @NonNull LinearLayout prefferredLayout,
      @NonNull AsrCustomTextView preffreedcurrencylabel,
      @NonNull AsrCustomTextView preffreedcurrencyvalue,
      @NonNull AsrCustomTextView propertyValue, @NonNull AsrCustomTextView reservationlabel,
      @NonNull AsrCustomTextView roomnolabel, @NonNull AsrCustomTextView roomnovalue,
      @NonNull AsrCustomTextView roomtypelabel, @NonNull AsrCustomTextView roomtypevalue,
      @NonNull ScrollView scrollview, @NonNull AsrCustomTextView taxlabel,
      @NonNull AsrCustomTextView taxvalue, @NonNull AsrCustomTextView totalchrabel,
      @NonNull AsrCustomTextView totalchrvalue, @NonNull AsrCustomTextView voucherlabel,
      @NonNull LinearLayout voucherlayout, @NonNull AsrCustomTextView vouchervalue,
      @NonNull AsrCustomTextView youearntxt) {
    this.rootView = rootView;
    this.amountlayout = amountlayout;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.appbar = appbar;
    this.bubblepointsText = bubblepointsText;
    this.chargeslabel = chargeslabel;
    this.chargestextlabel = chargestextlabel;
    this.chargesvalue = chargesvalue;
    this.chekinlabel = chekinlabel;
    this.chekinvalue = chekinvalue;
    this.chekoutlabel = chekoutlabel;
    this.chekoutvalue = chekoutvalue;
    this.confirmationlabel = confirmationlabel;
    this.confirmationvalue = confirmationvalue;
    this.croomtypevalue = croomtypevalue;
    this.firstnamelabel = firstnamelabel;
    this.firstnamevalue = firstnamevalue;
    this.guestlabel = guestlabel;
    this.guestvalue = guestvalue;
    this.lastnamelabel = lastnamelabel;
    this.lastnamevalue = lastnamevalue;
    this.otherChargesLayout = otherChargesLayout;
    this.otherchargeslabel = otherchargeslabel;
    this.otherchargesvalue = otherchargesvalue;
    this.parentLayout = parentLayout;
    this.pointsreedemedlabel = pointsreedemedlabel;
    this.pointsreedemedvalue = pointsreedemedvalue;
    this.pointsreedemlayout = pointsreedemlayout;
    this.prefferredLayout = prefferredLayout;
    this.preffreedcurrencylabel = preffreedcurrencylabel;
    this.preffreedcurrencyvalue = preffreedcurrencyvalue;
    this.propertyValue = propertyValue;
    this.reservationlabel = reservationlabel;
    this.roomnolabel = roomnolabel;
    this.roomnovalue = roomnovalue;
    this.roomtypelabel = roomtypelabel;
    this.roomtypevalue = roomtypevalue;
    this.scrollview = scrollview;
    this.taxlabel = taxlabel;
    this.taxvalue = taxvalue;
    this.totalchrabel = totalchrabel;
    this.totalchrvalue = totalchrvalue;
    this.voucherlabel = voucherlabel;
    this.voucherlayout = voucherlayout;
    this.vouchervalue = vouchervalue;
    this.youearntxt = youearntxt;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so LayoutInflater builds no layout params for the root from a
   * parent; callers must attach the view themselves.
   */
  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but is told not to attach, so the root gets layout params
    // generated for that parent while the attaching stays in this method's hands.
    View root = inflater.inflate(R.layout.fragment_reservation_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException despite the @Nullable parameter.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout missing a required view fails
    // here rather than on first use.
    return bind(root);
  }

  /**
   * Every id below must resolve to a view under rootView, and rootView itself must be a
   * RelativeLayout, because it is cast twice. The lookups run in the same order as the fields, so
   * when several views are missing, the first one in that order is reported; for example, if both
   * chekinvalue and taxvalue are absent, the message names chekinvalue.
   */
  @NonNull
  public static FragmentReservationDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break the code below the block
    // knows which view was missing.
    int id;
    // Any break leaves this block for the throw at its end, and the only other way out is the
    // return, reached once every lookup has found a view.
    missingId: {
      id = R.id.amountlayout;
      RelativeLayout amountlayout = ViewBindings.findChildViewById(rootView, id);
      if (amountlayout == null) {
        break missingId;
      }

      id = R.id.amtpaidlabel;
      AsrCustomTextView amtpaidlabel = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidlabel == null) {
        break missingId;
      }

      id = R.id.amtpaidvalue;
      AsrCustomTextView amtpaidvalue = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidvalue == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Looked up as a plain View because only its id is checked here; its type and children are
      // checked by the nested bind below.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // If the included app bar lacks one of its own required views, this call throws with that
      // layout's id, not with one from this file.
      FragmenttopbarlayoutBinding binding_appbar = FragmenttopbarlayoutBinding.bind(appbar);

      id = R.id.bubblepointsText;
      AsrCustomTextView bubblepointsText = ViewBindings.findChildViewById(rootView, id);
      if (bubblepointsText == null) {
        break missingId;
      }

      id = R.id.chargeslabel;
      AsrCustomTextView chargeslabel = ViewBindings.findChildViewById(rootView, id);
      if (chargeslabel == null) {
        break missingId;
      }

      id = R.id.chargestextlabel;
      AsrCustomTextView chargestextlabel = ViewBindings.findChildViewById(rootView, id);
      if (chargestextlabel == null) {
        break missingId;
      }

      id = R.id.chargesvalue;
      AsrCustomTextView chargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (chargesvalue == null) {
        break missingId;
      }

      id = R.id.chekinlabel;
      AsrCustomTextView chekinlabel = ViewBindings.findChildViewById(rootView, id);
      if (chekinlabel == null) {
        break missingId;
      }

      id = R.id.chekinvalue;
      AsrCustomTextView chekinvalue = ViewBindings.findChildViewById(rootView, id);
      if (chekinvalue == null) {
        break missingId;
      }

      id = R.id.chekoutlabel;
      AsrCustomTextView chekoutlabel = ViewBindings.findChildViewById(rootView, id);
      if (chekoutlabel == null) {
        break missingId;
      }

      id = R.id.chekoutvalue;
      AsrCustomTextView chekoutvalue = ViewBindings.findChildViewById(rootView, id);
      if (chekoutvalue == null) {
        break missingId;
      }

      id = R.id.confirmationlabel;
      AsrCustomTextView confirmationlabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmationlabel == null) {
        break missingId;
      }

      id = R.id.confirmationvalue;
      AsrCustomTextView confirmationvalue = ViewBindings.findChildViewById(rootView, id);
      if (confirmationvalue == null) {
        break missingId;
      }

      id = R.id.croomtypevalue;
      AsrCustomTextView croomtypevalue = ViewBindings.findChildViewById(rootView, id);
      if (croomtypevalue == null) {
        break missingId;
      }

      id = R.id.firstnamelabel;
      AsrCustomTextView firstnamelabel = ViewBindings.findChildViewById(rootView, id);
      if (firstnamelabel == null) {
        break missingId;
      }

      id = R.id.firstnamevalue;
      AsrCustomTextView firstnamevalue = ViewBindings.findChildViewById(rootView, id);
      if (firstnamevalue == null) {
        break missingId;
      }

      id = R.id.guestlabel;
      AsrCustomTextView guestlabel = ViewBindings.findChildViewById(rootView, id);
      if (guestlabel == null) {
        break missingId;
      }

      id = R.id.guestvalue;
      AsrCustomTextView guestvalue = ViewBindings.findChildViewById(rootView, id);
      if (guestvalue == null) {
        break missingId;
      }

      id = R.id.lastnamelabel;
      AsrCustomTextView lastnamelabel = ViewBindings.findChildViewById(rootView, id);
      if (lastnamelabel == null) {
        break missingId;
      }

      id = R.id.lastnamevalue;
      AsrCustomTextView lastnamevalue = ViewBindings.findChildViewById(rootView, id);
      if (lastnamevalue == null) {
        break missingId;
      }

      id = R.id.otherChargesLayout;
      LinearLayout otherChargesLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherChargesLayout == null) {
        break missingId;
      }

      id = R.id.otherchargeslabel;
      AsrCustomTextView otherchargeslabel = ViewBindings.findChildViewById(rootView, id);
      if (otherchargeslabel == null) {
        break missingId;
      }

      id = R.id.otherchargesvalue;
      AsrCustomTextView otherchargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (otherchargesvalue == null) {
        break missingId;
      }

      // The root itself is used, with no lookup, and id is left unchanged. A root that is not a
      // RelativeLayout throws a ClassCastException here instead of the missing-view exception.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pointsreedemedlabel;
      AsrCustomTextView pointsreedemedlabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsreedemedlabel == null) {
        break missingId;
      }

      id = R.id.pointsreedemedvalue;
      AsrCustomTextView pointsreedemedvalue = ViewBindings.findChildViewById(rootView, id);
      if (pointsreedemedvalue == null) {
        break missingId;
      }

      id = R.id.pointsreedemlayout;
      LinearLayout pointsreedemlayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsreedemlayout == null) {
        break missingId;
      }

      id = R.id.prefferredLayout;
      LinearLayout prefferredLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefferredLayout == null) {
        break missingId;
      }

      id = R.id.preffreedcurrencylabel;
      AsrCustomTextView preffreedcurrencylabel = ViewBindings.findChildViewById(rootView, id);
      if (preffreedcurrencylabel == null) {
        break missingId;
      }

      id = R.id.preffreedcurrencyvalue;
      AsrCustomTextView preffreedcurrencyvalue = ViewBindings.findChildViewById(rootView, id);
      if (preffreedcurrencyvalue == null) {
        break missingId;
      }

      id = R.id.propertyValue;
      AsrCustomTextView propertyValue = ViewBindings.findChildViewById(rootView, id);
      if (propertyValue == null) {
        break missingId;
      }

      id = R.id.reservationlabel;
      AsrCustomTextView reservationlabel = ViewBindings.findChildViewById(rootView, id);
      if (reservationlabel == null) {
        break missingId;
      }

      id = R.id.roomnolabel;
      AsrCustomTextView roomnolabel = ViewBindings.findChildViewById(rootView, id);
      if (roomnolabel == null) {
        break missingId;
      }

      id = R.id.roomnovalue;
      AsrCustomTextView roomnovalue = ViewBindings.findChildViewById(rootView, id);
      if (roomnovalue == null) {
        break missingId;
      }

      id = R.id.roomtypelabel;
      AsrCustomTextView roomtypelabel = ViewBindings.findChildViewById(rootView, id);
      if (roomtypelabel == null) {
        break missingId;
      }

      id = R.id.roomtypevalue;
      AsrCustomTextView roomtypevalue = ViewBindings.findChildViewById(rootView, id);
      if (roomtypevalue == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.taxlabel;
      AsrCustomTextView taxlabel = ViewBindings.findChildViewById(rootView, id);
      if (taxlabel == null) {
        break missingId;
      }

      id = R.id.taxvalue;
      AsrCustomTextView taxvalue = ViewBindings.findChildViewById(rootView, id);
      if (taxvalue == null) {
        break missingId;
      }

      id = R.id.totalchrabel;
      AsrCustomTextView totalchrabel = ViewBindings.findChildViewById(rootView, id);
      if (totalchrabel == null) {
        break missingId;
      }

      id = R.id.totalchrvalue;
      AsrCustomTextView totalchrvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalchrvalue == null) {
        break missingId;
      }

      id = R.id.voucherlabel;
      AsrCustomTextView voucherlabel = ViewBindings.findChildViewById(rootView, id);
      if (voucherlabel == null) {
        break missingId;
      }

      id = R.id.voucherlayout;
      LinearLayout voucherlayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherlayout == null) {
        break missingId;
      }

      id = R.id.vouchervalue;
      AsrCustomTextView vouchervalue = ViewBindings.findChildViewById(rootView, id);
      if (vouchervalue == null) {
        break missingId;
      }

      id = R.id.youearntxt;
      AsrCustomTextView youearntxt = ViewBindings.findChildViewById(rootView, id);
      if (youearntxt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so none of the constructor's
      // arguments can be null.
      return new FragmentReservationDetailsBinding((RelativeLayout) rootView, amountlayout,
          amtpaidlabel, amtpaidvalue, binding_appbar, bubblepointsText, chargeslabel,
          chargestextlabel, chargesvalue, chekinlabel, chekinvalue, chekoutlabel, chekoutvalue,
          confirmationlabel, confirmationvalue, croomtypevalue, firstnamelabel, firstnamevalue,
          guestlabel, guestvalue, lastnamelabel, lastnamevalue, otherChargesLayout,
          otherchargeslabel, otherchargesvalue, parentLayout, pointsreedemedlabel,
          pointsreedemedvalue, pointsreedemlayout, prefferredLayout, preffreedcurrencylabel,
          preffreedcurrencyvalue, propertyValue, reservationlabel, roomnolabel, roomnovalue,
          roomtypelabel, roomtypevalue, scrollview, taxlabel, taxvalue, totalchrabel, totalchrvalue,
          voucherlabel, voucherlayout, vouchervalue, youearntxt);
    }
    // Turns the failing numeric id back into its resource name, of the form package:id/entry; for
    // a missing taxvalue, the entry part is taxvalue.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the view, so a mismatch between layout
    // and binding shows up as one clear failure when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
