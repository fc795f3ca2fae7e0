/*
 * Holds typed references to the views of R.layout.fragment_reservation_summary, a LinearLayout
 * root. These include two RecyclerViews, several LinearLayout and RelativeLayout containers,
 * buttons and text views, plus a nested binding for the view with id appbar. Both inflate
 * overloads build the tree and pass its root to bind. bind resolves every id in declaration order
 * and wraps appbar with its own bind right after finding it. It constructs the binding only if
 * nothing is missing; otherwise it throws a NullPointerException naming the first id it could not
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Binding for fragment_reservation_summary.
 */
public final class FragmentReservationSummaryBinding implements ViewBinding {
  /**
   * LinearLayout because bind casts the root to it; getRoot exposes it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView alternativetext;

  @NonNull
  public final AsrCustomTextView amtpaidlabel;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  /**
   * A binding object, not a view: bind wraps the view with id appbar by calling
   * FragmenttopbarlayoutBinding.bind on it.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding appbar;

  @NonNull
  public final AsrCustomTextView bubblepointsText;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final ImageView crossbuttonvoucher;

  @NonNull
  public final RelativeLayout morepaymentlayout;

  @NonNull
  public final ImageView morepaymenttick;

  @NonNull
  public final ImageView othercardimage;

  @NonNull
  public final AsrCustomTextView othercardtext;

  @NonNull
  public final LinearLayout paidLayout;

  @NonNull
  public final AsrCustomTextView paidchrvalue;

  @NonNull
  public final AsrCustomButton paymentbutton;

  @NonNull
  public final AsrCustomTextView paymentmessagetext;

  @NonNull
  public final AsrCustomTextView paymenttitletext;

  @NonNull
  public final LinearLayout prefferredLayout;

  @NonNull
  public final AsrCustomTextView preffreedcurrencyvalue;

  @NonNull
  public final RecyclerView propertychargesRecyclerView;

  @NonNull
  public final AsrCustomTextView propertystaytext;

  @NonNull
  public final AsrCustomTextView propertytitletext;

  @NonNull
  public final AsrCustomButton reedemButton;

  @NonNull
  public final AsrCustomTextView reedemedpointslabel;

  @NonNull
  public final AsrCustomTextView reedemedpointsvalue;

  @NonNull
  public final LinearLayout reedemlayout;

  @NonNull
  public final RelativeLayout reedemlayoutrel;

  @NonNull
  public final AsrCustomTextView skipRedemptionTV;

  @NonNull
  public final AsrCustomTextView svedcardtext;

  @NonNull
  public final AsrCustomTextView totalchrvalue;

  @NonNull
  public final AsrCustomTextView voucherCurrency;

  @NonNull
  public final RelativeLayout voucherRelmainlayout;

  @NonNull
  public final LinearLayout voucherlayout;

  /**
   * Private, so the only path to an instance is bind, and each field therefore holds a view that
   * was found. Arguments are matched by position only, and many share a type (AsrCustomTextView,
   * LinearLayout, RelativeLayout, ImageView). Swapping, for example, reedemlayout and
   * voucherlayout would compile but point both fields at the wrong containers.
   */
  private FragmentReservationSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView alternativetext, @NonNull AsrCustomTextView amtpaidlabel,
      @NonNull AsrCustomTextView amtpaidvalue, @NonNull FragmenttopbarlayoutBinding appbar,
      @NonNull AsrCustomTextView bubblepointsText, @NonNull RecyclerView cardsRecyclerView,
      @NonNull ImageView crossbuttonvoucher, @NonNull RelativeLayout morepaymentlayout,
      @NonNull ImageView morepaymenttick, @NonNull ImageView othercardimage,
      @NonNull AsrCustomTextView othercardtext, @NonNull LinearLayout paidLayout,
      @NonNull AsrCustomTextView paidchrvalue, @NonNull AsrCustomButton paymentbutton,
      @NonNull AsrCustomTextView paymentmessagetext, @NonNull AsrCustomTextView paymenttitletext,
      @NonNull LinearLayout prefferredLayout, @NonNull AsrCustomTextView preffreedcurrencyvalue,
      @NonNull RecyclerView propertychargesRecyclerView,
      @NonNull AsrCustomTextView propertystaytext, @NonNull AsrCustomTextView propertytitletext,
      @NonNull AsrCustomButton reedemButton, @NonNull AsrCustomTextView reedemedpointslabel,
      @NonNull AsrCustomTextView reedemedpointsvalue, @NonNull LinearLayout reedemlayout,
      @NonNull RelativeLayout reedemlayoutrel, @NonNull AsrCustomTextView skipRedemptionTV,
      @NonNull AsrCustomTextView svedcardtext, @NonNull AsrCustomTextView totalchrvalue,
      @NonNull AsrCustomTextView voucherCurrency, @NonNull RelativeLayout voucherRelmainlayout,
      @NonNull LinearLayout voucherlayout) {
    this.rootView = rootView;
    this.alternativetext = alternativetext;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.appbar = appbar;
    this.bubblepointsText = bubblepointsText;
    this.cardsRecyclerView = cardsRecyclerView;
    this.crossbuttonvoucher = crossbuttonvoucher;
    this.morepaymentlayout = morepaymentlayout;
    this.morepaymenttick = morepaymenttick;
    this.othercardimage = othercardimage;
    this.othercardtext = othercardtext;
    this.paidLayout = paidLayout;
    this.paidchrvalue = paidchrvalue;
    this.paymentbutton = paymentbutton;
    this.paymentmessagetext = paymentmessagetext;
    this.paymenttitletext = paymenttitletext;
    this.prefferredLayout = prefferredLayout;
    this.preffreedcurrencyvalue = preffreedcurrencyvalue;
    this.propertychargesRecyclerView = propertychargesRecyclerView;
    this.propertystaytext = propertystaytext;
    this.propertytitletext = propertytitletext;
    this.reedemButton = reedemButton;
    this.reedemedpointslabel = reedemedpointslabel;
    this.reedemedpointsvalue = reedemedpointsvalue;
    this.reedemlayout = reedemlayout;
    this.reedemlayoutrel = reedemlayoutrel;
    this.skipRedemptionTV = skipRedemptionTV;
    this.svedcardtext = svedcardtext;
    this.totalchrvalue = totalchrvalue;
    this.voucherCurrency = voucherCurrency;
    this.voucherRelmainlayout = voucherRelmainlayout;
    this.voucherlayout = voucherlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root instead of parent, while a
    // non-null parent still supplies LayoutParams. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_reservation_summary, parent, false);
    // When this is true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationSummaryBinding bind(@NonNull View rootView) {
    // Declared before the block so it survives the break. Each lookup assigns it first, so it
    // always holds the id that was last tried.
    int id;
    // Any failed lookup breaks here to the code after the block. Success leaves only through the
    // return, so the throw runs only for a missing view.
    missingId: {
      id = R.id.alternativetext;
      // findChildViewById searches every view below rootView but not rootView itself. The generic
      // result is cast to the local's type on assignment, so a same-id view of another class
      // throws ClassCastException instead of reaching the throw below.
      AsrCustomTextView alternativetext = ViewBindings.findChildViewById(rootView, id);
      if (alternativetext == null) {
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
      // Looked up as a plain View because only the id is checked here; the nested binding's bind
      // receives it next.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs immediately, before most of the remaining lookups. When a later view is missing, this
      // nested binding has already been built and is then dropped with the exception.
      FragmenttopbarlayoutBinding binding_appbar = FragmenttopbarlayoutBinding.bind(appbar);

      id = R.id.bubblepointsText;
      AsrCustomTextView bubblepointsText = ViewBindings.findChildViewById(rootView, id);
      if (bubblepointsText == null) {
        break missingId;
      }

      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.crossbuttonvoucher;
      ImageView crossbuttonvoucher = ViewBindings.findChildViewById(rootView, id);
      if (crossbuttonvoucher == null) {
        break missingId;
      }

      id = R.id.morepaymentlayout;
      RelativeLayout morepaymentlayout = ViewBindings.findChildViewById(rootView, id);
      if (morepaymentlayout == null) {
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

      id = R.id.othercardtext;
      AsrCustomTextView othercardtext = ViewBindings.findChildViewById(rootView, id);
      if (othercardtext == null) {
        break missingId;
      }

      id = R.id.paidLayout;
      // Container views are looked up the same way as leaf views; the declared type, here
      // LinearLayout, is the class the match must have at run time.
      LinearLayout paidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidLayout == null) {
        break missingId;
      }

      id = R.id.paidchrvalue;
      AsrCustomTextView paidchrvalue = ViewBindings.findChildViewById(rootView, id);
      if (paidchrvalue == null) {
        break missingId;
      }

      id = R.id.paymentbutton;
      AsrCustomButton paymentbutton = ViewBindings.findChildViewById(rootView, id);
      if (paymentbutton == null) {
        break missingId;
      }

      id = R.id.paymentmessagetext;
      AsrCustomTextView paymentmessagetext = ViewBindings.findChildViewById(rootView, id);
      if (paymentmessagetext == null) {
        break missingId;
      }

      id = R.id.paymenttitletext;
      AsrCustomTextView paymenttitletext = ViewBindings.findChildViewById(rootView, id);
      if (paymenttitletext == null) {
        break missingId;
      }

      id = R.id.prefferredLayout;
      LinearLayout prefferredLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefferredLayout == null) {
        break missingId;
      }

      id = R.id.preffreedcurrencyvalue;
      AsrCustomTextView preffreedcurrencyvalue = ViewBindings.findChildViewById(rootView, id);
      if (preffreedcurrencyvalue == null) {
        break missingId;
      }

      id = R.id.propertychargesRecyclerView;
      // bind checks only that this view exists with the right class, not its adapter or contents,
      // exactly as for cardsRecyclerView.
      RecyclerView propertychargesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (propertychargesRecyclerView == null) {
        break missingId;
      }

      id = R.id.propertystaytext;
      AsrCustomTextView propertystaytext = ViewBindings.findChildViewById(rootView, id);
      if (propertystaytext == null) {
        break missingId;
      }

      id = R.id.propertytitletext;
      AsrCustomTextView propertytitletext = ViewBindings.findChildViewById(rootView, id);
      if (propertytitletext == null) {
        break missingId;
      }

      id = R.id.reedemButton;
      AsrCustomButton reedemButton = ViewBindings.findChildViewById(rootView, id);
      if (reedemButton == null) {
        break missingId;
      }

      id = R.id.reedemedpointslabel;
      AsrCustomTextView reedemedpointslabel = ViewBindings.findChildViewById(rootView, id);
      if (reedemedpointslabel == null) {
        break missingId;
      }

      id = R.id.reedemedpointsvalue;
      AsrCustomTextView reedemedpointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (reedemedpointsvalue == null) {
        break missingId;
      }

      id = R.id.reedemlayout;
      LinearLayout reedemlayout = ViewBindings.findChildViewById(rootView, id);
      if (reedemlayout == null) {
        break missingId;
      }

      id = R.id.reedemlayoutrel;
      // Its class, RelativeLayout, differs from reedemlayout's LinearLayout. Changing either
      // view's class in the layout needs the matching type changed here, in the field and in the
      // constructor.
      RelativeLayout reedemlayoutrel = ViewBindings.findChildViewById(rootView, id);
      if (reedemlayoutrel == null) {
        break missingId;
      }

      id = R.id.skipRedemptionTV;
      // Adding a required view means adding a lookup here, a field and a constructor parameter,
      // each kept in the same relative order so the positional arguments still line up.
      AsrCustomTextView skipRedemptionTV = ViewBindings.findChildViewById(rootView, id);
      if (skipRedemptionTV == null) {
        break missingId;
      }

      id = R.id.svedcardtext;
      AsrCustomTextView svedcardtext = ViewBindings.findChildViewById(rootView, id);
      if (svedcardtext == null) {
        break missingId;
      }

      id = R.id.totalchrvalue;
      AsrCustomTextView totalchrvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalchrvalue == null) {
        break missingId;
      }

      id = R.id.voucherCurrency;
      AsrCustomTextView voucherCurrency = ViewBindings.findChildViewById(rootView, id);
      if (voucherCurrency == null) {
        break missingId;
      }

      id = R.id.voucherRelmainlayout;
      RelativeLayout voucherRelmainlayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherRelmainlayout == null) {
        break missingId;
      }

      id = R.id.voucherlayout;
      // The last lookup; reaching the return after it means every id resolved.
      LinearLayout voucherlayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherlayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element. Argument order must follow the
      // constructor, with appbar passed as its binding rather than the view.
      return new FragmentReservationSummaryBinding((LinearLayout) rootView, alternativetext,
          amtpaidlabel, amtpaidvalue, binding_appbar, bubblepointsText, cardsRecyclerView,
          crossbuttonvoucher, morepaymentlayout, morepaymenttick, othercardimage, othercardtext,
          paidLayout, paidchrvalue, paymentbutton, paymentmessagetext, paymenttitletext,
          prefferredLayout, preffreedcurrencyvalue, propertychargesRecyclerView, propertystaytext,
          propertytitletext, reedemButton, reedemedpointslabel, reedemedpointsvalue, reedemlayout,
          reedemlayoutrel, skipRedemptionTV, svedcardtext, totalchrvalue, voucherCurrency,
          voucherRelmainlayout, voucherlayout);
    }
    // Example: if skipRedemptionTV is missing, every lookup before it has passed and id is
    // R.id.skipRedemptionTV. getResourceName turns it into the full name shown in the message, and
    // svedcardtext and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown explicitly, so the exception carries a message naming the missing view rather than
    // being a bare dereference failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
