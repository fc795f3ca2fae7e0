/*
 * Gives typed, non-null access to the views of the native_booking_confirmation_screen layout, so
 * callers need no findViewById calls or casts. A caller either inflates the layout through one of
 * the two inflate methods, which end in bind, or hands an already inflated root to bind directly.
 * bind looks up each required id under the root in a fixed order and stops at the first one that
 * is absent, throwing an exception that names it. Only when every lookup succeeds does it build
 * the binding through the private constructor. The resulting object holds only final references to
 * those views and the root, and no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Each public field is final and set once in the private constructor, so a binding always points
 * at the views of the one hierarchy it was built from. Inflating or binding again yields a new
 * object rather than updating this one.
 */
public final class NativeBookingConfirmationScreenBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the same object as baselinearconfirmation,
   * because bind passes the root cast to LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields appear in ASCII order of their names, upper-case names first, which is also the order
   * in which bind looks them up.
   */
  @NonNull
  public final RelativeLayout CardInfoRelLayout;

  @NonNull
  public final AsrCustomTextView MoreDetailsTV;

  @NonNull
  public final LinearLayout PaymentinfoParentLayout;

  @NonNull
  public final RelativeLayout PreferrencedCurrencyLayout;

  @NonNull
  public final RelativeLayout TCAmountPaidLayout;

  @NonNull
  public final LinearLayout TopBarLayout;

  @NonNull
  public final AsrCustomTextView addcalenderlabel;

  @NonNull
  public final RelativeLayout addtocalenderrel;

  @NonNull
  public final AsrCustomTextView alternatecurrlabeltext;

  @NonNull
  public final AsrCustomTextView amountpaidlabeltext;

  @NonNull
  public final AsrCustomTextView amountpaidvalue;

  /**
   * Not looked up by id. bind assigns the root itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout baselinearconfirmation;

  @NonNull
  public final AsrCustomTextView cardendinglabel;

  @NonNull
  public final ImageView cardimage;

  @NonNull
  public final AsrCustomTextView chekinlabel;

  @NonNull
  public final AsrCustomTextView chekinvalue;

  @NonNull
  public final AsrCustomTextView chekoutlabel;

  @NonNull
  public final AsrCustomTextView chekoutvalue;

  @NonNull
  public final AsrCustomTextView confirmationemailtext;

  @NonNull
  public final LinearLayout earninglabelbackground;

  @NonNull
  public final AsrCustomTextView earninglabeltext;

  @NonNull
  public final AsrCustomTextView guestnamelabel;

  @NonNull
  public final AsrCustomTextView guestnamevalue;

  @NonNull
  public final AsrCustomTextView hoteladdresstext;

  @NonNull
  public final AsrCustomTextView hotelnametext;

  @NonNull
  public final AsrCustomTextView hotelphonetext;

  /**
   * Views inside this scroll view get fields of their own, because bind finds every id from the
   * root whatever its depth in the layout.
   */
  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final AsrCustomTextView noofroomslabel;

  @NonNull
  public final AsrCustomTextView noofroomsvalue;

  @NonNull
  public final AsrCustomButton okbutton;

  @NonNull
  public final AsrCustomTextView outstandinglabeltext;

  @NonNull
  public final LinearLayout outstandingrelback;

  @NonNull
  public final AsrCustomTextView outstandingvalue;

  @NonNull
  public final AsrCustomTextView paymentinfodesctext;

  @NonNull
  public final AsrCustomTextView paymentinfolabeltext;

  @NonNull
  public final AsrCustomTextView personlabel;

  @NonNull
  public final AsrCustomTextView preffcurrlabeltext;

  @NonNull
  public final AsrCustomTextView preffcurrvalue;

  @NonNull
  public final AsrCustomTextView purchasetitletext;

  /**
   * Declared as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView sharelabel;

  @NonNull
  public final RelativeLayout sharerel;

  @NonNull
  public final AsrCustomTextView specialrequestlabeltext;

  @NonNull
  public final AsrCustomTextView specialrequestvalue;

  /**
   * Only the RecyclerView itself is bound. Its rows are not part of this binding and no field
   * refers to them.
   */
  @NonNull
  public final RecyclerView summarychargesRecyclerView;

  @NonNull
  public final AsrCustomTextView summarychargeslabel;

  /**
   * Camel-case form of the layout id text_explore_activity. The underscore id is the one bind
   * looks up.
   */
  @NonNull
  public final AsrCustomTextView textExploreActivity;

  /**
   * Camel-case form of the layout id title_text, which is the id bind looks up.
   */
  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final LinearLayout totalchargesrel;

  @NonNull
  public final AsrCustomTextView totalchargesvalue;

  @NonNull
  public final AsrCustomTextView totalchargesvaluelabeltext;

  @NonNull
  public final AsrCustomTextView totalguestlabel;

  @NonNull
  public final AsrCustomTextView totalguestsvalue;

  /**
   * Only bind calls this, passing views it has already checked for null. Many parameters share the
   * AsrCustomTextView type, so swapping two arguments in bind would still compile but wire the
   * wrong view into a field. The argument order there must match this parameter list exactly.
   */
  private NativeBookingConfirmationScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CardInfoRelLayout, @NonNull AsrCustomTextView MoreDetailsTV,
      @NonNull LinearLayout PaymentinfoParentLayout,
      @NonNull RelativeLayout PreferrencedCurrencyLayout,
      @NonNull RelativeLayout TCAmountPaidLayout, @NonNull LinearLayout TopBarLayout,
      @NonNull AsrCustomTextView addcalenderlabel, @NonNull RelativeLayout addtocalenderrel,
      @NonNull AsrCustomTextView alternatecurrlabeltext,
      @NonNull AsrCustomTextView amountpaidlabeltext, @NonNull AsrCustomTextView amountpaidvalue,
      @NonNull LinearLayout baselinearconfirmation, @NonNull AsrCustomTextView cardendinglabel,
      @NonNull ImageView cardimage, @NonNull AsrCustomTextView chekinlabel,
      @NonNull AsrCustomTextView chekinvalue, @NonNull AsrCustomTextView chekoutlabel,
      @NonNull AsrCustomTextView chekoutvalue, @NonNull AsrCustomTextView confirmationemailtext,
      @NonNull LinearLayout earninglabelbackground, @NonNull AsrCustomTextView earninglabeltext,
      @NonNull AsrCustomTextView guestnamelabel, @NonNull AsrCustomTextView guestnamevalue,
      @NonNull AsrCustomTextView hoteladdresstext, @NonNull AsrCustomTextView hotelnametext,
      @NonNull AsrCustomTextView hotelphonetext, @NonNull NestedScrollView nestedscroll,
      @NonNull AsrCustomTextView noofroomslabel, @NonNull AsrCustomTextView noofroomsvalue,
      @NonNull AsrCustomButton okbutton, @NonNull AsrCustomTextView outstandinglabeltext,
      @NonNull LinearLayout outstandingrelback, @NonNull AsrCustomTextView outstandingvalue,
      @NonNull AsrCustomTextView paymentinfodesctext,
      @NonNull AsrCustomTextView paymentinfolabeltext, @NonNull AsrCustomTextView personlabel,
      @NonNull AsrCustomTextView preffcurrlabeltext, @NonNull AsrCustomTextView preffcurrvalue,
      @NonNull AsrCustomTextView purchasetitletext, @NonNull View shadowView,
      @NonNull AsrCustomTextView sharelabel, @NonNull RelativeLayout sharerel,
      @NonNull AsrCustomTextView specialrequestlabeltext,
      @NonNull AsrCustomTextView specialrequestvalue,
      @NonNull RecyclerView summarychargesRecyclerView,
      @NonNull AsrCustomTextView summarychargeslabel, @NonNull AsrCustomTextView textExploreActivity,
      @NonNull AsrCustomTextView titleText, @NonNull LinearLayout totalchargesrel,
      @NonNull AsrCustomTextView totalchargesvalue,
      @NonNull AsrCustomTextView totalchargesvaluelabeltext,
      @NonNull AsrCustomTextView totalguestlabel, @NonNull AsrCustomTextView totalguestsvalue) {
    // Plain assignments in parameter order, with no validation, because bind has already rejected
    // any missing view before getting here.
    this.rootView = rootView;
    this.CardInfoRelLayout = CardInfoRelLayout;
    this.MoreDetailsTV = MoreDetailsTV;
    this.PaymentinfoParentLayout = PaymentinfoParentLayout;
    this.PreferrencedCurrencyLayout = PreferrencedCurrencyLayout;
    this.TCAmountPaidLayout = TCAmountPaidLayout;
    this.TopBarLayout = TopBarLayout;
    this.addcalenderlabel = addcalenderlabel;
    this.addtocalenderrel = addtocalenderrel;
    this.alternatecurrlabeltext = alternatecurrlabeltext;
    this.amountpaidlabeltext = amountpaidlabeltext;
    this.amountpaidvalue = amountpaidvalue;
    this.baselinearconfirmation = baselinearconfirmation;
    this.cardendinglabel = cardendinglabel;
    this.cardimage = cardimage;
    this.chekinlabel = chekinlabel;
    this.chekinvalue = chekinvalue;
    this.chekoutlabel = chekoutlabel;
    this.chekoutvalue = chekoutvalue;
    this.confirmationemailtext = confirmationemailtext;
    this.earninglabelbackground = earninglabelbackground;
    this.earninglabeltext = earninglabeltext;
    this.guestnamelabel = guestnamelabel;
    this.guestnamevalue = guestnamevalue;
    this.hoteladdresstext = hoteladdresstext;
    this.hotelnametext = hotelnametext;
    this.hotelphonetext = hotelphonetext;
    this.nestedscroll = nestedscroll;
    this.noofroomslabel = noofroomslabel;
    this.noofroomsvalue = noofroomsvalue;
    this.okbutton = okbutton;
    this.outstandinglabeltext = outstandinglabeltext;
    this.outstandingrelback = outstandingrelback;
    this.outstandingvalue = outstandingvalue;
    this.paymentinfodesctext = paymentinfodesctext;
    this.paymentinfolabeltext = paymentinfolabeltext;
    this.personlabel = personlabel;
    this.preffcurrlabeltext = preffcurrlabeltext;
    this.preffcurrvalue = preffcurrvalue;
    this.purchasetitletext = purchasetitletext;
    this.shadowView = shadowView;
    this.sharelabel = sharelabel;
    this.sharerel = sharerel;
    this.specialrequestlabeltext = specialrequestlabeltext;
    this.specialrequestvalue = specialrequestvalue;
    this.summarychargesRecyclerView = summarychargesRecyclerView;
    this.summarychargeslabel = summarychargeslabel;
    this.textExploreActivity = textExploreActivity;
    this.titleText = titleText;
    this.totalchargesrel = totalchargesrel;
    this.totalchargesvalue = totalchargesvalue;
    this.totalchargesvaluelabeltext = totalchargesvaluelabeltext;
    this.totalguestlabel = totalguestlabel;
    this.totalguestsvalue = totalguestsvalue;
  }

  /**
   * Required by the ViewBinding interface. It narrows the return type to LinearLayout, so callers
   * can use the root as that type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent is at hand. The layout is inflated with no parent to supply layout
   * params and is left detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NativeBookingConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the new root. With false, parent may be null; if
   * given, it only supplies layout params during inflation.
   */
  @NonNull
  public static NativeBookingConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which is
    // what bind needs. Attaching is then done by hand below, which ends in the same hierarchy as
    // letting the inflater attach.
    View root = inflater.inflate(R.layout.native_booking_confirmation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases. A layout lacking any required id therefore throws
    // here even after its root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one produced by inflate.
   * rootView must itself be a LinearLayout, since it is cast to one both for
   * baselinearconfirmation and for the constructor. Any other type raises ClassCastException
   * instead of the missing-id exception.
   */
  @NonNull
  public static NativeBookingConfirmationScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id that was not
    // found, which is how the code after the block names the missing view.
    int id;
    // Labeled block used as a forward jump. Any break skips the final return and lands on the
    // throw below the block, so the remaining lookups are not attempted once one fails.
    missingId: {
      id = R.id.CardInfoRelLayout;
      // findChildViewById searches beneath rootView for the id and yields null when no view
      // carries it. The result is cast to the declared type, so a view of another class under this
      // id fails with ClassCastException rather than taking the null path.
      RelativeLayout CardInfoRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (CardInfoRelLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first null ends them. If both MoreDetailsTV and
      // okbutton were absent, only MoreDetailsTV would be reported.
      id = R.id.MoreDetailsTV;
      AsrCustomTextView MoreDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailsTV == null) {
        break missingId;
      }

      id = R.id.PaymentinfoParentLayout;
      LinearLayout PaymentinfoParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (PaymentinfoParentLayout == null) {
        break missingId;
      }

      id = R.id.PreferrencedCurrencyLayout;
      RelativeLayout PreferrencedCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (PreferrencedCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.TCAmountPaidLayout;
      RelativeLayout TCAmountPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (TCAmountPaidLayout == null) {
        break missingId;
      }

      id = R.id.TopBarLayout;
      LinearLayout TopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopBarLayout == null) {
        break missingId;
      }

      id = R.id.addcalenderlabel;
      AsrCustomTextView addcalenderlabel = ViewBindings.findChildViewById(rootView, id);
      if (addcalenderlabel == null) {
        break missingId;
      }

      id = R.id.addtocalenderrel;
      RelativeLayout addtocalenderrel = ViewBindings.findChildViewById(rootView, id);
      if (addtocalenderrel == null) {
        break missingId;
      }

      id = R.id.alternatecurrlabeltext;
      AsrCustomTextView alternatecurrlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (alternatecurrlabeltext == null) {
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

      // No id lookup here, because the root is the view this refers to. The cast comes partway
      // through the checks, so a root that is not a LinearLayout fails here only after the eleven
      // lookups above have all succeeded.
      LinearLayout baselinearconfirmation = (LinearLayout) rootView;

      id = R.id.cardendinglabel;
      AsrCustomTextView cardendinglabel = ViewBindings.findChildViewById(rootView, id);
      if (cardendinglabel == null) {
        break missingId;
      }

      id = R.id.cardimage;
      ImageView cardimage = ViewBindings.findChildViewById(rootView, id);
      if (cardimage == null) {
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

      id = R.id.confirmationemailtext;
      AsrCustomTextView confirmationemailtext = ViewBindings.findChildViewById(rootView, id);
      if (confirmationemailtext == null) {
        break missingId;
      }

      id = R.id.earninglabelbackground;
      LinearLayout earninglabelbackground = ViewBindings.findChildViewById(rootView, id);
      if (earninglabelbackground == null) {
        break missingId;
      }

      id = R.id.earninglabeltext;
      AsrCustomTextView earninglabeltext = ViewBindings.findChildViewById(rootView, id);
      if (earninglabeltext == null) {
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

      id = R.id.hoteladdresstext;
      AsrCustomTextView hoteladdresstext = ViewBindings.findChildViewById(rootView, id);
      if (hoteladdresstext == null) {
        break missingId;
      }

      id = R.id.hotelnametext;
      AsrCustomTextView hotelnametext = ViewBindings.findChildViewById(rootView, id);
      if (hotelnametext == null) {
        break missingId;
      }

      id = R.id.hotelphonetext;
      AsrCustomTextView hotelphonetext = ViewBindings.findChildViewById(rootView, id);
      if (hotelphonetext == null) {
        break missingId;
      }

      // Found from the root like the others. The views nested inside this scroll view are also
      // found from the root directly, so their depth in the layout does not affect the lookup.
      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.noofroomslabel;
      AsrCustomTextView noofroomslabel = ViewBindings.findChildViewById(rootView, id);
      if (noofroomslabel == null) {
        break missingId;
      }

      id = R.id.noofroomsvalue;
      AsrCustomTextView noofroomsvalue = ViewBindings.findChildViewById(rootView, id);
      if (noofroomsvalue == null) {
        break missingId;
      }

      id = R.id.okbutton;
      AsrCustomButton okbutton = ViewBindings.findChildViewById(rootView, id);
      if (okbutton == null) {
        break missingId;
      }

      id = R.id.outstandinglabeltext;
      AsrCustomTextView outstandinglabeltext = ViewBindings.findChildViewById(rootView, id);
      if (outstandinglabeltext == null) {
        break missingId;
      }

      id = R.id.outstandingrelback;
      LinearLayout outstandingrelback = ViewBindings.findChildViewById(rootView, id);
      if (outstandingrelback == null) {
        break missingId;
      }

      id = R.id.outstandingvalue;
      AsrCustomTextView outstandingvalue = ViewBindings.findChildViewById(rootView, id);
      if (outstandingvalue == null) {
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

      id = R.id.personlabel;
      AsrCustomTextView personlabel = ViewBindings.findChildViewById(rootView, id);
      if (personlabel == null) {
        break missingId;
      }

      id = R.id.preffcurrlabeltext;
      AsrCustomTextView preffcurrlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (preffcurrlabeltext == null) {
        break missingId;
      }

      id = R.id.preffcurrvalue;
      AsrCustomTextView preffcurrvalue = ViewBindings.findChildViewById(rootView, id);
      if (preffcurrvalue == null) {
        break missingId;
      }

      id = R.id.purchasetitletext;
      AsrCustomTextView purchasetitletext = ViewBindings.findChildViewById(rootView, id);
      if (purchasetitletext == null) {
        break missingId;
      }

      // Typed as View, so this check only tests that some view has the id, never its class.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.sharelabel;
      AsrCustomTextView sharelabel = ViewBindings.findChildViewById(rootView, id);
      if (sharelabel == null) {
        break missingId;
      }

      id = R.id.sharerel;
      RelativeLayout sharerel = ViewBindings.findChildViewById(rootView, id);
      if (sharerel == null) {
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

      id = R.id.summarychargesRecyclerView;
      RecyclerView summarychargesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summarychargesRecyclerView == null) {
        break missingId;
      }

      id = R.id.summarychargeslabel;
      AsrCustomTextView summarychargeslabel = ViewBindings.findChildViewById(rootView, id);
      if (summarychargeslabel == null) {
        break missingId;
      }

      // The layout id uses underscores while the local and field names are camel case. Renaming
      // the id in the layout means changing this constant too, or compilation fails on R.id.
      id = R.id.text_explore_activity;
      AsrCustomTextView textExploreActivity = ViewBindings.findChildViewById(rootView, id);
      if (textExploreActivity == null) {
        break missingId;
      }

      // Same mapping as above: the layout id title_text becomes titleText in code.
      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalchargesrel;
      LinearLayout totalchargesrel = ViewBindings.findChildViewById(rootView, id);
      if (totalchargesrel == null) {
        break missingId;
      }

      id = R.id.totalchargesvalue;
      AsrCustomTextView totalchargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalchargesvalue == null) {
        break missingId;
      }

      id = R.id.totalchargesvaluelabeltext;
      AsrCustomTextView totalchargesvaluelabeltext = ViewBindings.findChildViewById(rootView, id);
      if (totalchargesvaluelabeltext == null) {
        break missingId;
      }

      id = R.id.totalguestlabel;
      AsrCustomTextView totalguestlabel = ViewBindings.findChildViewById(rootView, id);
      if (totalguestlabel == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every id was present.
      id = R.id.totalguestsvalue;
      AsrCustomTextView totalguestsvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalguestsvalue == null) {
        break missingId;
      }

      // The root comes first, then the views in the constructor's parameter order.
      // baselinearconfirmation appears again in the list, so the same root object is passed twice.
      return new NativeBookingConfirmationScreenBinding((LinearLayout) rootView,
          CardInfoRelLayout, MoreDetailsTV, PaymentinfoParentLayout,
          PreferrencedCurrencyLayout, TCAmountPaidLayout, TopBarLayout, addcalenderlabel,
          addtocalenderrel, alternatecurrlabeltext, amountpaidlabeltext, amountpaidvalue,
          baselinearconfirmation, cardendinglabel, cardimage, chekinlabel, chekinvalue,
          chekoutlabel, chekoutvalue, confirmationemailtext, earninglabelbackground,
          earninglabeltext, guestnamelabel, guestnamevalue, hoteladdresstext, hotelnametext,
          hotelphonetext, nestedscroll, noofroomslabel, noofroomsvalue, okbutton,
          outstandinglabeltext, outstandingrelback, outstandingvalue, paymentinfodesctext,
          paymentinfolabeltext, personlabel, preffcurrlabeltext, preffcurrvalue,
          purchasetitletext, shadowView, sharelabel, sharerel, specialrequestlabeltext,
          specialrequestvalue, summarychargesRecyclerView, summarychargeslabel,
          textExploreActivity, titleText, totalchargesrel, totalchargesvalue,
          totalchargesvaluelabeltext, totalguestlabel, totalguestsvalue);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" string, for
    // example "com.norrotor.asr:id/okbutton". The id always comes from R.id here, so it should
    // resolve against the app's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if sharerel were the first absent id, id would hold R.id.sharerel at the break, and
    // the message would end with that id's resource name. The exception is a NullPointerException
    // even though nothing was dereferenced, so the message text is the only clue to which view was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
