/*
 * Gives typed, direct references to the views of the layout
 * R.layout.fragment_view_reservation_details, so callers can set or read them without searching
 * the view tree. Either inflate overload builds the tree and passes its root to bind. bind looks
 * up each required child by id in a fixed order and passes them all to the private constructor.
 * Because bind is the only path to an instance, every public field is non-null once the object
 * exists, and none of the references change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Implements ViewBinding so that code handling bindings generically can reach the top of the tree
 * through getRoot.
 */
public final class FragmentViewReservationDetailsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, and it is the same object as parentLayout, because bind uses
   * the root itself for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field matches one id in the layout, and its declared type is what bind expects at
   * that id. A view of a different type at the id fails in bind with ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final RelativeLayout amountlayout;

  @NonNull
  public final AsrCustomTextView amtpaidlabel;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  @NonNull
  public final RelativeLayout appbar;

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
  public final AsrCustomTextView croomtypevalue;

  @NonNull
  public final AsrCustomTextView guestlabel;

  @NonNull
  public final AsrCustomTextView guestnamelabel;

  @NonNull
  public final AsrCustomTextView guestnamevalue;

  @NonNull
  public final AsrCustomTextView guestvalue;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout otherchargesdisplaylayout;

  @NonNull
  public final AsrCustomTextView otherchargestextlabel;

  @NonNull
  public final AsrCustomTextView otherchargesvalue;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field aliases rootView.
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
  public final ScrollView scrollview;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView taxlabel;

  @NonNull
  public final AsrCustomTextView taxvalue;

  /**
   * Bound from the layout id title_text. Renaming the view means changing both the id constant
   * used in bind and this field.
   */
  @NonNull
  public final AsrCustomTextView titleText;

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
   * Private, so bind is the only way to create an instance. It stores each argument as given and
   * checks nothing itself, because bind has already rejected any absent view before calling it.
   */
  private FragmentViewReservationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amountlayout, @NonNull AsrCustomTextView amtpaidlabel,
      @NonNull AsrCustomTextView amtpaidvalue, @NonNull RelativeLayout appbar,
      @NonNull AsrCustomTextView chargeslabel, @NonNull AsrCustomTextView chargestextlabel,
      @NonNull AsrCustomTextView chargesvalue, @NonNull AsrCustomTextView chekinlabel,
      @NonNull AsrCustomTextView chekinvalue, @NonNull AsrCustomTextView chekoutlabel,
      @NonNull AsrCustomTextView chekoutvalue, @NonNull AsrCustomTextView croomtypevalue,
      @NonNull AsrCustomTextView guestlabel, @NonNull AsrCustomTextView guestnamelabel,
      @NonNull AsrCustomTextView guestnamevalue, @NonNull AsrCustomTextView guestvalue,
      @NonNull ImageView imageView1, @NonNull LinearLayout otherchargesdisplaylayout,
      @NonNull AsrCustomTextView otherchargestextlabel, @NonNull AsrCustomTextView otherchargesvalue,
      @NonNull RelativeLayout parentLayout, @NonNull AsrCustomTextView pointsreedemedlabel,
      @NonNull AsrCustomTextView pointsreedemedvalue, @NonNull LinearLayout pointsreedemlayout,
      @NonNull LinearLayout prefferredLayout, @NonNull AsrCustomTextView preffreedcurrencylabel,
      @NonNull AsrCustomTextView preffreedcurrencyvalue, @NonNull AsrCustomTextView propertyValue,
      @NonNull ScrollView scrollview, @NonNull View shadowView,
      @NonNull AsrCustomTextView taxlabel, @NonNull AsrCustomTextView taxvalue,
      @NonNull AsrCustomTextView titleText, @NonNull AsrCustomTextView totalchrabel,
      @NonNull AsrCustomTextView totalchrvalue, @NonNull AsrCustomTextView voucherlabel,
      @NonNull LinearLayout voucherlayout, @NonNull AsrCustomTextView vouchervalue,
      @NonNull AsrCustomTextView youearntxt) {
    this.rootView = rootView;
    this.amountlayout = amountlayout;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.appbar = appbar;
    this.chargeslabel = chargeslabel;
    this.chargestextlabel = chargestextlabel;
    this.chargesvalue = chargesvalue;
    this.chekinlabel = chekinlabel;
    this.chekinvalue = chekinvalue;
    this.chekoutlabel = chekoutlabel;
    this.chekoutvalue = chekoutvalue;
    this.croomtypevalue = croomtypevalue;
    this.guestlabel = guestlabel;
    this.guestnamelabel = guestnamelabel;
    this.guestnamevalue = guestnamevalue;
    this.guestvalue = guestvalue;
    this.imageView1 = imageView1;
    this.otherchargesdisplaylayout = otherchargesdisplaylayout;
    this.otherchargestextlabel = otherchargestextlabel;
    this.otherchargesvalue = otherchargesvalue;
    this.parentLayout = parentLayout;
    this.pointsreedemedlabel = pointsreedemedlabel;
    this.pointsreedemedvalue = pointsreedemedvalue;
    this.pointsreedemlayout = pointsreedemlayout;
    this.prefferredLayout = prefferredLayout;
    this.preffreedcurrencylabel = preffreedcurrencylabel;
    this.preffreedcurrencyvalue = preffreedcurrencyvalue;
    this.propertyValue = propertyValue;
    this.scrollview = scrollview;
    this.shadowView = shadowView;
    this.taxlabel = taxlabel;
    this.taxvalue = taxvalue;
    this.titleText = titleText;
    this.totalchrabel = totalchrabel;
    this.totalchrvalue = totalchrvalue;
    this.voucherlabel = voucherlabel;
    this.voucherlayout = voucherlayout;
    this.vouchervalue = vouchervalue;
    this.youearntxt = youearntxt;
  }

  /**
   * Returns the RelativeLayout handed to bind, which is the top of the bound tree and the same
   * object as parentLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentViewReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to create suitable layout params; attaching, if requested, is a
   * separate addView after inflation. When attachToParent is true, parent must not be null, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentViewReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns this layout's own root rather
    // than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_view_reservation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Throws on the first required child it cannot find, so only that id is reported even if several
   * are absent. rootView must be a RelativeLayout, because it is cast to that type for
   * parentLayout and for the constructor.
   */
  @NonNull
  public static FragmentViewReservationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // The block ends in a return, so control can only leave it through a break, and the lines
    // after it run only for a missing view.
    missingId: {
      // id is set before each lookup, so at a break it already holds the failing id. Example: if
      // amtpaidlabel is absent, id equals R.id.amtpaidlabel when the break happens, and that name
      // appears in the message.
      id = R.id.amountlayout;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none matches.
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
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.croomtypevalue;
      AsrCustomTextView croomtypevalue = ViewBindings.findChildViewById(rootView, id);
      if (croomtypevalue == null) {
        break missingId;
      }

      id = R.id.guestlabel;
      AsrCustomTextView guestlabel = ViewBindings.findChildViewById(rootView, id);
      if (guestlabel == null) {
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

      id = R.id.guestvalue;
      AsrCustomTextView guestvalue = ViewBindings.findChildViewById(rootView, id);
      if (guestvalue == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.otherchargesdisplaylayout;
      LinearLayout otherchargesdisplaylayout = ViewBindings.findChildViewById(rootView, id);
      if (otherchargesdisplaylayout == null) {
        break missingId;
      }

      id = R.id.otherchargestextlabel;
      AsrCustomTextView otherchargestextlabel = ViewBindings.findChildViewById(rootView, id);
      if (otherchargestextlabel == null) {
        break missingId;
      }

      id = R.id.otherchargesvalue;
      AsrCustomTextView otherchargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (otherchargesvalue == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root fills parentLayout. If the inflated
      // root is not a RelativeLayout, this cast throws ClassCastException.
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

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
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

      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // Reached only when every lookup above found a view, so all constructor arguments are
      // non-null. The root is cast again here, giving the same object already held in
      // parentLayout.
      return new FragmentViewReservationDetailsBinding((RelativeLayout) rootView, amountlayout,
          amtpaidlabel, amtpaidvalue, appbar, chargeslabel, chargestextlabel, chargesvalue,
          chekinlabel, chekinvalue, chekoutlabel, chekoutvalue, croomtypevalue, guestlabel,
          guestnamelabel, guestnamevalue, guestvalue, imageView1, otherchargesdisplaylayout,
          otherchargestextlabel, otherchargesvalue, parentLayout, pointsreedemedlabel,
          pointsreedemedvalue, pointsreedemlayout, prefferredLayout, preffreedcurrencylabel,
          preffreedcurrencyvalue, propertyValue, scrollview, shadowView, taxlabel, taxvalue,
          titleText, totalchrabel, totalchrvalue, voucherlabel, voucherlayout, vouchervalue,
          youearntxt);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry), so
    // the message names the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that lacks any one of these ids fails here at bind time, before any field
    // could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
