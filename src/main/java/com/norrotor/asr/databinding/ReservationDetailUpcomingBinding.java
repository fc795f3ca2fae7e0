/*
 * Gives typed, null-checked access to the views of the reservation_detail_upcoming layout. The
 * inflate overloads build the view tree from R.layout.reservation_detail_upcoming and hand its
 * root to bind. bind looks up each required child by id, wraps the child with id topbar in its own
 * AccountActivityShadowBarBinding, and passes every reference to the private constructor, which
 * stores them in final fields. Callers then read views from those fields instead of searching the
 * tree. bind stops at the first required id it cannot find and throws with that id's resource
 * name, so it never returns an instance with a missing reference.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * The constructor is private and bind is the only code here that calls it, so every instance holds
 * non-null references to views found under one root. The views themselves stay mutable; only the
 * references are fixed.
 */
public final class ReservationDetailUpcomingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts its
   * argument to that type, so a layout whose top-level element is any other class fails with
   * ClassCastException at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is held; nothing in this binding sets an adapter or layout manager on it,
   * so that setup belongs to whatever code uses the binding.
   */
  @NonNull
  public final RecyclerView AirportAddonRecyclerView;

  @NonNull
  public final LinearLayout PaymentinfoParentLayout;

  @NonNull
  public final RelativeLayout PreferrencedCurrencyRL;

  /**
   * Found by its own id, TopBarLayout, and is a separate view from the topbar field further down,
   * which is a nested binding rather than a view.
   */
  @NonNull
  public final LinearLayout TopBarLayout;

  @NonNull
  public final LinearLayout addonsLL;

  @NonNull
  public final AsrCustomTextView addonslabel;

  @NonNull
  public final RelativeLayout addonslabelRL;

  @NonNull
  public final AsrCustomTextView addonslabeltext;

  @NonNull
  public final AsrCustomTextView addonsvalue;

  @NonNull
  public final AsrCustomTextView alternatecurrlabeltext;

  @NonNull
  public final LinearLayout amountpaidLL;

  @NonNull
  public final RelativeLayout amountpaidRL;

  @NonNull
  public final AsrCustomTextView amountpaidlabeltext;

  @NonNull
  public final AsrCustomTextView amountpaidvalue;

  @NonNull
  public final RelativeLayout apartmentnameRL;

  @NonNull
  public final AsrCustomTextView apartmentnamelabel;

  @NonNull
  public final AsrCustomTextView apartmentratelabel;

  @NonNull
  public final LinearLayout cancellationpolicyLL;

  @NonNull
  public final AsrCustomTextView cancellationpolicylabel;

  @NonNull
  public final AsrCustomTextView cancellationpolicytext;

  @NonNull
  public final AsrCustomTextView cancelreservationlabel;

  @NonNull
  public final LinearLayout carddetailsLL;

  @NonNull
  public final AsrCustomTextView cardendinglabel;

  @NonNull
  public final AsrCustomTextView cardholdername;

  /**
   * The only ImageView field; bind's lookup casts the found view to ImageView, so a view of an
   * unrelated class under this id fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ImageView cardimage;

  @NonNull
  public final LinearLayout chargesLL;

  @NonNull
  public final LinearLayout checkinLL;

  @NonNull
  public final LinearLayout checkintimevalueLL;

  @NonNull
  public final LinearLayout checkinvalueLL;

  @NonNull
  public final AsrCustomTextView chekinlabel;

  @NonNull
  public final AsrCustomTextView chekintime;

  @NonNull
  public final AsrCustomTextView chekinvalue;

  @NonNull
  public final AsrCustomTextView chekoutlabel;

  @NonNull
  public final AsrCustomTextView chekouttime;

  @NonNull
  public final AsrCustomTextView chekoutvalue;

  @NonNull
  public final LinearLayout confirmationLL;

  @NonNull
  public final AsrCustomTextView confirmationlabel;

  @NonNull
  public final AsrCustomTextView confirmationvalue;

  @NonNull
  public final LinearLayout earninglabelbackgroundLL;

  @NonNull
  public final AsrCustomTextView earninglabeltext;

  @NonNull
  public final RelativeLayout feestaxesRL;

  @NonNull
  public final AsrCustomTextView feestaxeslabel;

  @NonNull
  public final AsrCustomTextView feestaxesvalue;

  @NonNull
  public final LinearLayout guesdetailstLL;

  @NonNull
  public final LinearLayout guestnameLL;

  @NonNull
  public final AsrCustomTextView guestnamelabel;

  @NonNull
  public final AsrCustomTextView guestnamevalue;

  /**
   * Held as a plain View, so only generic View methods are available on it without a cast. Because
   * its lookup narrows to nothing more specific than View, it accepts any view that carries this
   * id.
   */
  @NonNull
  public final View marginview;

  @NonNull
  public final AsrCustomTextView modifyreservationlabel;

  @NonNull
  public final AsrCustomTextView moredetails;

  /**
   * The lookup assigns into a ScrollView variable, so the view with this id must be a ScrollView
   * or a subclass of it; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView nestedscroll;

  @NonNull
  public final LinearLayout noofroomLL;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout paymentRL;

  @NonNull
  public final AsrCustomTextView paymentinfodesctext;

  @NonNull
  public final AsrCustomTextView paymentinfolabeltext;

  @NonNull
  public final RelativeLayout pointsmatchpromotionRL;

  @NonNull
  public final AsrCustomTextView pointsmatchpromotionlabel;

  @NonNull
  public final RelativeLayout pointsredeemedRL;

  @NonNull
  public final AsrCustomTextView pointsredeemedlabel;

  @NonNull
  public final AsrCustomTextView pointsredeemedrate;

  @NonNull
  public final AsrCustomTextView prefcurrvalue;

  @NonNull
  public final AsrCustomTextView preffcurrlabeltext;

  @NonNull
  public final AsrCustomTextView propertyaddresstext;

  @NonNull
  public final AsrCustomTextView propertycontactnumber;

  @NonNull
  public final AsrCustomTextView propertynametext;

  @NonNull
  public final AsrCustomTextView redeemedpointsvalue;

  @NonNull
  public final LinearLayout reservationLL;

  @NonNull
  public final AsrCustomTextView roomnamelabel;

  @NonNull
  public final AsrCustomTextView roomnolabel;

  @NonNull
  public final AsrCustomTextView roomtypelabel;

  @NonNull
  public final LinearLayout specialreqLL;

  @NonNull
  public final AsrCustomTextView specialrequestlabeltext;

  @NonNull
  public final AsrCustomTextView specialrequestvalue;

  /**
   * Not a view but a nested binding made by AccountActivityShadowBarBinding.bind from the view
   * whose id is topbar. The views inside that part of the layout are reached through this object's
   * own fields, not through fields of this class.
   */
  @NonNull
  public final AccountActivityShadowBarBinding topbar;

  @NonNull
  public final LinearLayout totalguestsLL;

  @NonNull
  public final AsrCustomTextView totalguestslabel;

  @NonNull
  public final AsrCustomTextView totalguestsvalue;

  @NonNull
  public final LinearLayout totalguestsvalueLL;

  /**
   * Typed LinearLayout, and bind also looks it up as a LinearLayout, so code using this field must
   * treat it as one.
   */
  @NonNull
  public final LinearLayout voucherredeemedRL;

  @NonNull
  public final AsrCustomTextView voucherredeemedlabel;

  @NonNull
  public final AsrCustomTextView voucherredeemedrate;

  /**
   * Many parameters share the type AsrCustomTextView or LinearLayout, so the argument list in bind
   * must keep exactly this order. Swapping two arguments of the same type would still compile and
   * would silently point one field at another field's view.
   */
  private ReservationDetailUpcomingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView AirportAddonRecyclerView,
      @NonNull LinearLayout PaymentinfoParentLayout,
      @NonNull RelativeLayout PreferrencedCurrencyRL, @NonNull LinearLayout TopBarLayout,
      @NonNull LinearLayout addonsLL, @NonNull AsrCustomTextView addonslabel,
      @NonNull RelativeLayout addonslabelRL, @NonNull AsrCustomTextView addonslabeltext,
      @NonNull AsrCustomTextView addonsvalue, @NonNull AsrCustomTextView alternatecurrlabeltext,
      @NonNull LinearLayout amountpaidLL, @NonNull RelativeLayout amountpaidRL,
      @NonNull AsrCustomTextView amountpaidlabeltext, @NonNull AsrCustomTextView amountpaidvalue,
      @NonNull RelativeLayout apartmentnameRL, @NonNull AsrCustomTextView apartmentnamelabel,
      @NonNull AsrCustomTextView apartmentratelabel, @NonNull LinearLayout cancellationpolicyLL,
      @NonNull AsrCustomTextView cancellationpolicylabel,
      @NonNull AsrCustomTextView cancellationpolicytext,
      @NonNull AsrCustomTextView cancelreservationlabel, @NonNull LinearLayout carddetailsLL,
      @NonNull AsrCustomTextView cardendinglabel, @NonNull AsrCustomTextView cardholdername,
      @NonNull ImageView cardimage, @NonNull LinearLayout chargesLL, @NonNull LinearLayout checkinLL,
      @NonNull LinearLayout checkintimevalueLL, @NonNull LinearLayout checkinvalueLL,
      @NonNull AsrCustomTextView chekinlabel, @NonNull AsrCustomTextView chekintime,
      @NonNull AsrCustomTextView chekinvalue, @NonNull AsrCustomTextView chekoutlabel,
      @NonNull AsrCustomTextView chekouttime, @NonNull AsrCustomTextView chekoutvalue,
      @NonNull LinearLayout confirmationLL, @NonNull AsrCustomTextView confirmationlabel,
      @NonNull AsrCustomTextView confirmationvalue,
      @NonNull LinearLayout earninglabelbackgroundLL, @NonNull AsrCustomTextView earninglabeltext,
      @NonNull RelativeLayout feestaxesRL, @NonNull AsrCustomTextView feestaxeslabel,
      @NonNull AsrCustomTextView feestaxesvalue, @NonNull LinearLayout guesdetailstLL,
      @NonNull LinearLayout guestnameLL, @NonNull AsrCustomTextView guestnamelabel,
      @NonNull AsrCustomTextView guestnamevalue, @NonNull View marginview,
      @NonNull AsrCustomTextView modifyreservationlabel, @NonNull AsrCustomTextView moredetails,
      @NonNull ScrollView nestedscroll, @NonNull LinearLayout noofroomLL,
      @NonNull LinearLayout parentLayout, @NonNull RelativeLayout paymentRL,
      @NonNull AsrCustomTextView paymentinfodesctext,
      @NonNull AsrCustomTextView paymentinfolabeltext,
      @NonNull RelativeLayout pointsmatchpromotionRL,
      @NonNull AsrCustomTextView pointsmatchpromotionlabel,
      @NonNull RelativeLayout pointsredeemedRL, @NonNull AsrCustomTextView pointsredeemedlabel,
      @NonNull AsrCustomTextView pointsredeemedrate, @NonNull AsrCustomTextView prefcurrvalue,
      @NonNull AsrCustomTextView preffcurrlabeltext,
      @NonNull AsrCustomTextView propertyaddresstext,
      @NonNull AsrCustomTextView propertycontactnumber,
      @NonNull AsrCustomTextView propertynametext, @NonNull AsrCustomTextView redeemedpointsvalue,
      @NonNull LinearLayout reservationLL, @NonNull AsrCustomTextView roomnamelabel,
      @NonNull AsrCustomTextView roomnolabel, @NonNull AsrCustomTextView roomtypelabel,
      @NonNull LinearLayout specialreqLL, @NonNull AsrCustomTextView specialrequestlabeltext,
      @NonNull AsrCustomTextView specialrequestvalue, @NonNull AccountActivityShadowBarBinding topbar,
      @NonNull LinearLayout totalguestsLL, @NonNull AsrCustomTextView totalguestslabel,
      @NonNull AsrCustomTextView totalguestsvalue, @NonNull LinearLayout totalguestsvalueLL,
      @NonNull LinearLayout voucherredeemedRL, @NonNull AsrCustomTextView voucherredeemedlabel,
      @NonNull AsrCustomTextView voucherredeemedrate) {
    // Only references are copied; no view is read or changed, so building the binding has no
    // effect on the view tree.
    this.rootView = rootView;
    this.AirportAddonRecyclerView = AirportAddonRecyclerView;
    this.PaymentinfoParentLayout = PaymentinfoParentLayout;
    this.PreferrencedCurrencyRL = PreferrencedCurrencyRL;
    this.TopBarLayout = TopBarLayout;
    this.addonsLL = addonsLL;
    this.addonslabel = addonslabel;
    this.addonslabelRL = addonslabelRL;
    this.addonslabeltext = addonslabeltext;
    this.addonsvalue = addonsvalue;
    this.alternatecurrlabeltext = alternatecurrlabeltext;
    this.amountpaidLL = amountpaidLL;
    this.amountpaidRL = amountpaidRL;
    this.amountpaidlabeltext = amountpaidlabeltext;
    this.amountpaidvalue = amountpaidvalue;
    this.apartmentnameRL = apartmentnameRL;
    this.apartmentnamelabel = apartmentnamelabel;
    this.apartmentratelabel = apartmentratelabel;
    this.cancellationpolicyLL = cancellationpolicyLL;
    this.cancellationpolicylabel = cancellationpolicylabel;
    this.cancellationpolicytext = cancellationpolicytext;
    this.cancelreservationlabel = cancelreservationlabel;
    this.carddetailsLL = carddetailsLL;
    this.cardendinglabel = cardendinglabel;
    this.cardholdername = cardholdername;
    this.cardimage = cardimage;
    this.chargesLL = chargesLL;
    this.checkinLL = checkinLL;
    this.checkintimevalueLL = checkintimevalueLL;
    this.checkinvalueLL = checkinvalueLL;
    this.chekinlabel = chekinlabel;
    this.chekintime = chekintime;
    this.chekinvalue = chekinvalue;
    this.chekoutlabel = chekoutlabel;
    this.chekouttime = chekouttime;
    this.chekoutvalue = chekoutvalue;
    this.confirmationLL = confirmationLL;
    this.confirmationlabel = confirmationlabel;
    this.confirmationvalue = confirmationvalue;
    this.earninglabelbackgroundLL = earninglabelbackgroundLL;
    this.earninglabeltext = earninglabeltext;
    this.feestaxesRL = feestaxesRL;
    this.feestaxeslabel = feestaxeslabel;
    this.feestaxesvalue = feestaxesvalue;
    this.guesdetailstLL = guesdetailstLL;
    this.guestnameLL = guestnameLL;
    this.guestnamelabel = guestnamelabel;
    this.guestnamevalue = guestnamevalue;
    this.marginview = marginview;
    this.modifyreservationlabel = modifyreservationlabel;
    this.moredetails = moredetails;
    this.nestedscroll = nestedscroll;
    this.noofroomLL = noofroomLL;
    this.parentLayout = parentLayout;
    this.paymentRL = paymentRL;
    this.paymentinfodesctext = paymentinfodesctext;
    this.paymentinfolabeltext = paymentinfolabeltext;
    this.pointsmatchpromotionRL = pointsmatchpromotionRL;
    this.pointsmatchpromotionlabel = pointsmatchpromotionlabel;
    this.pointsredeemedRL = pointsredeemedRL;
    this.pointsredeemedlabel = pointsredeemedlabel;
    this.pointsredeemedrate = pointsredeemedrate;
    this.prefcurrvalue = prefcurrvalue;
    this.preffcurrlabeltext = preffcurrlabeltext;
    this.propertyaddresstext = propertyaddresstext;
    this.propertycontactnumber = propertycontactnumber;
    this.propertynametext = propertynametext;
    this.redeemedpointsvalue = redeemedpointsvalue;
    this.reservationLL = reservationLL;
    this.roomnamelabel = roomnamelabel;
    this.roomnolabel = roomnolabel;
    this.roomtypelabel = roomtypelabel;
    this.specialreqLL = specialreqLL;
    this.specialrequestlabeltext = specialrequestlabeltext;
    this.specialrequestvalue = specialrequestvalue;
    // Receives the nested binding that bind already built, not the raw topbar View, so the nested
    // lookup has already run by the time this assignment happens.
    this.topbar = topbar;
    this.totalguestsLL = totalguestsLL;
    this.totalguestslabel = totalguestslabel;
    this.totalguestsvalue = totalguestsvalue;
    this.totalguestsvalueLL = totalguestsvalueLL;
    this.voucherredeemedRL = voucherredeemedRL;
    this.voucherredeemedlabel = voucherredeemedlabel;
    this.voucherredeemedrate = voucherredeemedrate;
  }

  /**
   * Satisfies ViewBinding by returning the exact object that was passed to bind. It is the same
   * instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attachment. With a null
   * parent, LayoutInflater has no ViewGroup from which to build LayoutParams for the XML root. The
   * returned root is not attached anywhere, so the caller must place it.
   */
  @NonNull
  public static ReservationDetailUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies LayoutParams for the root even if attachToParent is false.
   * The root is added to the parent only when attachToParent is true.
   */
  @NonNull
  public static ReservationDetailUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so inflate returns the layout's own root rather than
    // the parent. Attachment is done by hand on the next lines, which keeps root pointing at the
    // view that bind expects.
    View root = inflater.inflate(R.layout.reservation_detail_upcoming, parent, false);
    // Precondition: parent must be non-null when attachToParent is true. With a null parent,
    // addView throws NullPointerException before any binding is created.
    if (attachToParent) {
      // Runs before bind. If bind later throws for a missing id, the inflated root has already
      // been added to parent.
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, and any exception from bind passes
    // straight to the caller.
    return bind(root);
  }

  @NonNull
  public static ReservationDetailUpcomingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup just failed. The error message after the block depends on this.
    int id;
    // A labeled block, not a loop. Each failed null check breaks straight to the error path after
    // the block, and the only normal way out is the return that builds the binding.
    missingId: {
      // Lookups run in this fixed order, and the first missing view ends the search. For example,
      // if both PaymentinfoParentLayout and chekintime are absent, only PaymentinfoParentLayout is
      // reported, because its check comes first and breaks out.
      id = R.id.AirportAddonRecyclerView;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // cast on assignment, so a view of the wrong class under this id throws ClassCastException
      // here instead of reaching the missing-id path.
      RecyclerView AirportAddonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view beneath the root has this id. That counts as fatal because
      // every field is declared non-null.
      if (AirportAddonRecyclerView == null) {
        break missingId;
      }

      id = R.id.PaymentinfoParentLayout;
      LinearLayout PaymentinfoParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (PaymentinfoParentLayout == null) {
        break missingId;
      }

      id = R.id.PreferrencedCurrencyRL;
      RelativeLayout PreferrencedCurrencyRL = ViewBindings.findChildViewById(rootView, id);
      if (PreferrencedCurrencyRL == null) {
        break missingId;
      }

      id = R.id.TopBarLayout;
      LinearLayout TopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopBarLayout == null) {
        break missingId;
      }

      id = R.id.addonsLL;
      LinearLayout addonsLL = ViewBindings.findChildViewById(rootView, id);
      if (addonsLL == null) {
        break missingId;
      }

      id = R.id.addonslabel;
      AsrCustomTextView addonslabel = ViewBindings.findChildViewById(rootView, id);
      if (addonslabel == null) {
        break missingId;
      }

      id = R.id.addonslabelRL;
      RelativeLayout addonslabelRL = ViewBindings.findChildViewById(rootView, id);
      if (addonslabelRL == null) {
        break missingId;
      }

      id = R.id.addonslabeltext;
      AsrCustomTextView addonslabeltext = ViewBindings.findChildViewById(rootView, id);
      if (addonslabeltext == null) {
        break missingId;
      }

      id = R.id.addonsvalue;
      AsrCustomTextView addonsvalue = ViewBindings.findChildViewById(rootView, id);
      if (addonsvalue == null) {
        break missingId;
      }

      id = R.id.alternatecurrlabeltext;
      AsrCustomTextView alternatecurrlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (alternatecurrlabeltext == null) {
        break missingId;
      }

      id = R.id.amountpaidLL;
      LinearLayout amountpaidLL = ViewBindings.findChildViewById(rootView, id);
      if (amountpaidLL == null) {
        break missingId;
      }

      id = R.id.amountpaidRL;
      RelativeLayout amountpaidRL = ViewBindings.findChildViewById(rootView, id);
      if (amountpaidRL == null) {
        break missingId;
      }

      id = R.id.amountpaidlabeltext;
      AsrCustomTextView amountpaidlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (amountpaidlabeltext == null) {
        break missingId;
      }

      id = R.id.amountpaidvalue;
      AsrCustomTextView amountpaidvalue = ViewBindings.findChildViewById(rootView, id);
      if (amountpaidvalue == null) {
        break missingId;
      }

      id = R.id.apartmentnameRL;
      RelativeLayout apartmentnameRL = ViewBindings.findChildViewById(rootView, id);
      if (apartmentnameRL == null) {
        break missingId;
      }

      id = R.id.apartmentnamelabel;
      AsrCustomTextView apartmentnamelabel = ViewBindings.findChildViewById(rootView, id);
      if (apartmentnamelabel == null) {
        break missingId;
      }

      id = R.id.apartmentratelabel;
      AsrCustomTextView apartmentratelabel = ViewBindings.findChildViewById(rootView, id);
      if (apartmentratelabel == null) {
        break missingId;
      }

      id = R.id.cancellationpolicyLL;
      LinearLayout cancellationpolicyLL = ViewBindings.findChildViewById(rootView, id);
      if (cancellationpolicyLL == null) {
        break missingId;
      }

      id = R.id.cancellationpolicylabel;
      AsrCustomTextView cancellationpolicylabel = ViewBindings.findChildViewById(rootView, id);
      if (cancellationpolicylabel == null) {
        break missingId;
      }

      id = R.id.cancellationpolicytext;
      AsrCustomTextView cancellationpolicytext = ViewBindings.findChildViewById(rootView, id);
      if (cancellationpolicytext == null) {
        break missingId;
      }

      id = R.id.cancelreservationlabel;
      AsrCustomTextView cancelreservationlabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelreservationlabel == null) {
        break missingId;
      }

      id = R.id.carddetailsLL;
      LinearLayout carddetailsLL = ViewBindings.findChildViewById(rootView, id);
      if (carddetailsLL == null) {
        break missingId;
      }

      id = R.id.cardendinglabel;
      AsrCustomTextView cardendinglabel = ViewBindings.findChildViewById(rootView, id);
      if (cardendinglabel == null) {
        break missingId;
      }

      id = R.id.cardholdername;
      AsrCustomTextView cardholdername = ViewBindings.findChildViewById(rootView, id);
      if (cardholdername == null) {
        break missingId;
      }

      // Narrowed to ImageView at this assignment; any view type other than ImageView or one of its
      // subclasses fails here.
      id = R.id.cardimage;
      ImageView cardimage = ViewBindings.findChildViewById(rootView, id);
      if (cardimage == null) {
        break missingId;
      }

      id = R.id.chargesLL;
      LinearLayout chargesLL = ViewBindings.findChildViewById(rootView, id);
      if (chargesLL == null) {
        break missingId;
      }

      id = R.id.checkinLL;
      LinearLayout checkinLL = ViewBindings.findChildViewById(rootView, id);
      if (checkinLL == null) {
        break missingId;
      }

      id = R.id.checkintimevalueLL;
      LinearLayout checkintimevalueLL = ViewBindings.findChildViewById(rootView, id);
      if (checkintimevalueLL == null) {
        break missingId;
      }

      id = R.id.checkinvalueLL;
      LinearLayout checkinvalueLL = ViewBindings.findChildViewById(rootView, id);
      if (checkinvalueLL == null) {
        break missingId;
      }

      id = R.id.chekinlabel;
      AsrCustomTextView chekinlabel = ViewBindings.findChildViewById(rootView, id);
      if (chekinlabel == null) {
        break missingId;
      }

      id = R.id.chekintime;
      AsrCustomTextView chekintime = ViewBindings.findChildViewById(rootView, id);
      if (chekintime == null) {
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

      id = R.id.chekouttime;
      AsrCustomTextView chekouttime = ViewBindings.findChildViewById(rootView, id);
      if (chekouttime == null) {
        break missingId;
      }

      id = R.id.chekoutvalue;
      AsrCustomTextView chekoutvalue = ViewBindings.findChildViewById(rootView, id);
      if (chekoutvalue == null) {
        break missingId;
      }

      id = R.id.confirmationLL;
      LinearLayout confirmationLL = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLL == null) {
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

      id = R.id.earninglabelbackgroundLL;
      LinearLayout earninglabelbackgroundLL = ViewBindings.findChildViewById(rootView, id);
      if (earninglabelbackgroundLL == null) {
        break missingId;
      }

      id = R.id.earninglabeltext;
      AsrCustomTextView earninglabeltext = ViewBindings.findChildViewById(rootView, id);
      if (earninglabeltext == null) {
        break missingId;
      }

      id = R.id.feestaxesRL;
      RelativeLayout feestaxesRL = ViewBindings.findChildViewById(rootView, id);
      if (feestaxesRL == null) {
        break missingId;
      }

      id = R.id.feestaxeslabel;
      AsrCustomTextView feestaxeslabel = ViewBindings.findChildViewById(rootView, id);
      if (feestaxeslabel == null) {
        break missingId;
      }

      id = R.id.feestaxesvalue;
      AsrCustomTextView feestaxesvalue = ViewBindings.findChildViewById(rootView, id);
      if (feestaxesvalue == null) {
        break missingId;
      }

      id = R.id.guesdetailstLL;
      LinearLayout guesdetailstLL = ViewBindings.findChildViewById(rootView, id);
      if (guesdetailstLL == null) {
        break missingId;
      }

      id = R.id.guestnameLL;
      LinearLayout guestnameLL = ViewBindings.findChildViewById(rootView, id);
      if (guestnameLL == null) {
        break missingId;
      }

      id = R.id.guestnamelabel;
      AsrCustomTextView guestnamelabel = ViewBindings.findChildViewById(rootView, id);
      if (guestnamelabel == null) {
        break missingId;
      }

      id = R.id.guestnamevalue;
      AsrCustomTextView guestnamevalue = ViewBindings.findChildViewById(rootView, id);
      if (guestnamevalue == null) {
        break missingId;
      }

      // Assigned to a plain View, so this check only tests that the id is present, not what kind
      // of view it is.
      id = R.id.marginview;
      View marginview = ViewBindings.findChildViewById(rootView, id);
      if (marginview == null) {
        break missingId;
      }

      id = R.id.modifyreservationlabel;
      AsrCustomTextView modifyreservationlabel = ViewBindings.findChildViewById(rootView, id);
      if (modifyreservationlabel == null) {
        break missingId;
      }

      id = R.id.moredetails;
      AsrCustomTextView moredetails = ViewBindings.findChildViewById(rootView, id);
      if (moredetails == null) {
        break missingId;
      }

      // Cast to ScrollView, so the element behind this id must be a ScrollView or a subclass.
      id = R.id.nestedscroll;
      ScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.noofroomLL;
      LinearLayout noofroomLL = ViewBindings.findChildViewById(rootView, id);
      if (noofroomLL == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.paymentRL;
      RelativeLayout paymentRL = ViewBindings.findChildViewById(rootView, id);
      if (paymentRL == null) {
        break missingId;
      }

      id = R.id.paymentinfodesctext;
      AsrCustomTextView paymentinfodesctext = ViewBindings.findChildViewById(rootView, id);
      if (paymentinfodesctext == null) {
        break missingId;
      }

      id = R.id.paymentinfolabeltext;
      AsrCustomTextView paymentinfolabeltext = ViewBindings.findChildViewById(rootView, id);
      if (paymentinfolabeltext == null) {
        break missingId;
      }

      id = R.id.pointsmatchpromotionRL;
      RelativeLayout pointsmatchpromotionRL = ViewBindings.findChildViewById(rootView, id);
      if (pointsmatchpromotionRL == null) {
        break missingId;
      }

      id = R.id.pointsmatchpromotionlabel;
      AsrCustomTextView pointsmatchpromotionlabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsmatchpromotionlabel == null) {
        break missingId;
      }

      id = R.id.pointsredeemedRL;
      RelativeLayout pointsredeemedRL = ViewBindings.findChildViewById(rootView, id);
      if (pointsredeemedRL == null) {
        break missingId;
      }

      id = R.id.pointsredeemedlabel;
      AsrCustomTextView pointsredeemedlabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsredeemedlabel == null) {
        break missingId;
      }

      id = R.id.pointsredeemedrate;
      AsrCustomTextView pointsredeemedrate = ViewBindings.findChildViewById(rootView, id);
      if (pointsredeemedrate == null) {
        break missingId;
      }

      id = R.id.prefcurrvalue;
      AsrCustomTextView prefcurrvalue = ViewBindings.findChildViewById(rootView, id);
      if (prefcurrvalue == null) {
        break missingId;
      }

      id = R.id.preffcurrlabeltext;
      AsrCustomTextView preffcurrlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (preffcurrlabeltext == null) {
        break missingId;
      }

      id = R.id.propertyaddresstext;
      AsrCustomTextView propertyaddresstext = ViewBindings.findChildViewById(rootView, id);
      if (propertyaddresstext == null) {
        break missingId;
      }

      id = R.id.propertycontactnumber;
      AsrCustomTextView propertycontactnumber = ViewBindings.findChildViewById(rootView, id);
      if (propertycontactnumber == null) {
        break missingId;
      }

      id = R.id.propertynametext;
      AsrCustomTextView propertynametext = ViewBindings.findChildViewById(rootView, id);
      if (propertynametext == null) {
        break missingId;
      }

      id = R.id.redeemedpointsvalue;
      AsrCustomTextView redeemedpointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (redeemedpointsvalue == null) {
        break missingId;
      }

      id = R.id.reservationLL;
      LinearLayout reservationLL = ViewBindings.findChildViewById(rootView, id);
      if (reservationLL == null) {
        break missingId;
      }

      id = R.id.roomnamelabel;
      AsrCustomTextView roomnamelabel = ViewBindings.findChildViewById(rootView, id);
      if (roomnamelabel == null) {
        break missingId;
      }

      id = R.id.roomnolabel;
      AsrCustomTextView roomnolabel = ViewBindings.findChildViewById(rootView, id);
      if (roomnolabel == null) {
        break missingId;
      }

      id = R.id.roomtypelabel;
      AsrCustomTextView roomtypelabel = ViewBindings.findChildViewById(rootView, id);
      if (roomtypelabel == null) {
        break missingId;
      }

      id = R.id.specialreqLL;
      LinearLayout specialreqLL = ViewBindings.findChildViewById(rootView, id);
      if (specialreqLL == null) {
        break missingId;
      }

      id = R.id.specialrequestlabeltext;
      AsrCustomTextView specialrequestlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (specialrequestlabeltext == null) {
        break missingId;
      }

      id = R.id.specialrequestvalue;
      AsrCustomTextView specialrequestvalue = ViewBindings.findChildViewById(rootView, id);
      if (specialrequestvalue == null) {
        break missingId;
      }

      // Found as a plain View because it is not stored directly. It is only the input for the
      // nested binding built two lines below.
      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Hands the found view to the nested binding class. Whatever that class does when its own
      // children are missing is decided there; nothing in this labeled block catches an exception
      // from this call.
      AccountActivityShadowBarBinding binding_topbar = AccountActivityShadowBarBinding.bind(topbar);

      id = R.id.totalguestsLL;
      LinearLayout totalguestsLL = ViewBindings.findChildViewById(rootView, id);
      if (totalguestsLL == null) {
        break missingId;
      }

      id = R.id.totalguestslabel;
      AsrCustomTextView totalguestslabel = ViewBindings.findChildViewById(rootView, id);
      if (totalguestslabel == null) {
        break missingId;
      }

      id = R.id.totalguestsvalue;
      AsrCustomTextView totalguestsvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalguestsvalue == null) {
        break missingId;
      }

      id = R.id.totalguestsvalueLL;
      LinearLayout totalguestsvalueLL = ViewBindings.findChildViewById(rootView, id);
      if (totalguestsvalueLL == null) {
        break missingId;
      }

      // Looked up as a LinearLayout, matching the field's declared type; a view of another class
      // under this id would throw ClassCastException here.
      id = R.id.voucherredeemedRL;
      LinearLayout voucherredeemedRL = ViewBindings.findChildViewById(rootView, id);
      if (voucherredeemedRL == null) {
        break missingId;
      }

      id = R.id.voucherredeemedlabel;
      AsrCustomTextView voucherredeemedlabel = ViewBindings.findChildViewById(rootView, id);
      if (voucherredeemedlabel == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means every required id was found with
      // a matching type.
      id = R.id.voucherredeemedrate;
      AsrCustomTextView voucherredeemedrate = ViewBindings.findChildViewById(rootView, id);
      if (voucherredeemedrate == null) {
        // Same break as every other check: id already holds R.id.voucherredeemedrate, so the error
        // message names this view.
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed. A root of another type
      // therefore passes every child check and then throws ClassCastException here, not the
      // missing-id error. binding_topbar goes into the topbar slot, and the other arguments follow
      // the constructor's parameter order.
      return new ReservationDetailUpcomingBinding((RelativeLayout) rootView,
          AirportAddonRecyclerView, PaymentinfoParentLayout, PreferrencedCurrencyRL, TopBarLayout,
          addonsLL, addonslabel, addonslabelRL, addonslabeltext, addonsvalue, alternatecurrlabeltext,
          amountpaidLL, amountpaidRL, amountpaidlabeltext, amountpaidvalue, apartmentnameRL,
          apartmentnamelabel, apartmentratelabel, cancellationpolicyLL, cancellationpolicylabel,
          cancellationpolicytext, cancelreservationlabel, carddetailsLL, cardendinglabel,
          cardholdername, cardimage, chargesLL, checkinLL, checkintimevalueLL, checkinvalueLL,
          chekinlabel, chekintime, chekinvalue, chekoutlabel, chekouttime, chekoutvalue, confirmationLL,
          confirmationlabel, confirmationvalue, earninglabelbackgroundLL, earninglabeltext,
          feestaxesRL, feestaxeslabel, feestaxesvalue, guesdetailstLL, guestnameLL, guestnamelabel,
          guestnamevalue, marginview, modifyreservationlabel, moredetails, nestedscroll, noofroomLL,
          parentLayout, paymentRL, paymentinfodesctext, paymentinfolabeltext, pointsmatchpromotionRL,
          pointsmatchpromotionlabel, pointsredeemedRL, pointsredeemedlabel, pointsredeemedrate,
          prefcurrvalue, preffcurrlabeltext, propertyaddresstext, propertycontactnumber,
          propertynametext, redeemedpointsvalue, reservationLL, roomnamelabel, roomnolabel,
          roomtypelabel, specialreqLL, specialrequestlabeltext, specialrequestvalue, binding_topbar,
          totalguestsLL, totalguestslabel, totalguestsvalue, totalguestsvalueLL, voucherredeemedRL,
          voucherredeemedlabel, voucherredeemedrate);
    }
    // Reached only through a break, so id is the first required id that was not found.
    // getResourceName turns the numeric id into a readable package:type/entry name; for example, a
    // missing chekintime yields a name ending in id/chekintime.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, with the resource name appended to a fixed prefix, so the
    // message shows which required view was absent instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
