/*
 * Wraps the inflated request-service confirmation layout in an object that holds its
 * RelativeLayout root and a typed, final reference to each named child view, so callers reach
 * views through fields instead of repeated lookups. Both inflate overloads build the view tree
 * from R.layout.request_service_confirmation_screen and pass its root to bind. bind looks up each
 * child by id in a fixed order and calls the constructor only when every lookup succeeds;
 * otherwise it throws with the name of the first missing id. The included top bar is found as a
 * plain View and wrapped in its own FragmenttopbarlayoutBinding, so it is held as a nested binding
 * rather than a view.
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
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class RequestServiceConfirmationScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed RelativeLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amountInfoLayout;

  @NonNull
  public final RelativeLayout amountlayout;

  @NonNull
  public final AsrCustomTextView amtpaidlabel;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  @NonNull
  public final LinearLayout chragesdetaillayout;

  @NonNull
  public final LinearLayout fullcleaninglayout;

  @NonNull
  public final LinearLayout infolayout;

  @NonNull
  public final AsrCustomTextView paymentInfor;

  @NonNull
  public final LinearLayout prefferredLayout;

  @NonNull
  public final AsrCustomTextView preffreedcurrencylabel;

  @NonNull
  public final AsrCustomTextView preffreedcurrencyvalue;

  @NonNull
  public final AsrCustomTextView requestCategoryTitle;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomTextView serviceDateTitle;

  @NonNull
  public final AsrCustomTextView serviceDateValue;

  @NonNull
  public final AsrCustomButton submitButton;

  @NonNull
  public final AsrCustomTextView summarycharges;

  /**
   * Holds the nested binding for the top bar rather than its View, so callers reach the top bar's
   * own children through that object's fields.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final LinearLayout toplayout;

  private RequestServiceConfirmationScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountInfoLayout, @NonNull RelativeLayout amountlayout,
      @NonNull AsrCustomTextView amtpaidlabel, @NonNull AsrCustomTextView amtpaidvalue,
      @NonNull LinearLayout chragesdetaillayout, @NonNull LinearLayout fullcleaninglayout,
      @NonNull LinearLayout infolayout, @NonNull AsrCustomTextView paymentInfor,
      @NonNull LinearLayout prefferredLayout, @NonNull AsrCustomTextView preffreedcurrencylabel,
      @NonNull AsrCustomTextView preffreedcurrencyvalue,
      @NonNull AsrCustomTextView requestCategoryTitle, @NonNull ScrollView scrollview,
      @NonNull AsrCustomTextView serviceDateTitle, @NonNull AsrCustomTextView serviceDateValue,
      @NonNull AsrCustomButton submitButton, @NonNull AsrCustomTextView summarycharges,
      @NonNull FragmenttopbarlayoutBinding topbar, @NonNull LinearLayout toplayout) {
    // Stores the arguments as given, with no checks, because bind has already verified that each
    // one is non-null.
    this.rootView = rootView;
    this.amountInfoLayout = amountInfoLayout;
    this.amountlayout = amountlayout;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.chragesdetaillayout = chragesdetaillayout;
    this.fullcleaninglayout = fullcleaninglayout;
    this.infolayout = infolayout;
    this.paymentInfor = paymentInfor;
    this.prefferredLayout = prefferredLayout;
    this.preffreedcurrencylabel = preffreedcurrencylabel;
    this.preffreedcurrencyvalue = preffreedcurrencyvalue;
    this.requestCategoryTitle = requestCategoryTitle;
    this.scrollview = scrollview;
    this.serviceDateTitle = serviceDateTitle;
    this.serviceDateValue = serviceDateValue;
    this.submitButton = submitButton;
    this.summarycharges = summarycharges;
    this.topbar = topbar;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestServiceConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestServiceConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so that inflate returns the layout's own root
    // rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.request_service_confirmation_screen, parent, false);
    // Attachment is done by hand after inflation; a true attachToParent with a null parent fails
    // here with NullPointerException, so the flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestServiceConfirmationScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.amountInfoLayout;
      // Each lookup searches the descendants of rootView by id, and the checks run in this fixed
      // order, so when several views are absent the error names the first one; for example, with
      // both amountlayout and summarycharges missing, the message names amountlayout.
      LinearLayout amountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountInfoLayout == null) {
        break missingId;
      }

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

      id = R.id.chragesdetaillayout;
      LinearLayout chragesdetaillayout = ViewBindings.findChildViewById(rootView, id);
      if (chragesdetaillayout == null) {
        break missingId;
      }

      id = R.id.fullcleaninglayout;
      LinearLayout fullcleaninglayout = ViewBindings.findChildViewById(rootView, id);
      if (fullcleaninglayout == null) {
        break missingId;
      }

      id = R.id.infolayout;
      LinearLayout infolayout = ViewBindings.findChildViewById(rootView, id);
      if (infolayout == null) {
        break missingId;
      }

      id = R.id.payment_infor;
      AsrCustomTextView paymentInfor = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfor == null) {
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

      id = R.id.request_category_title;
      AsrCustomTextView requestCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestCategoryTitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.service_date_title;
      AsrCustomTextView serviceDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateTitle == null) {
        break missingId;
      }

      id = R.id.service_date_value;
      AsrCustomTextView serviceDateValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateValue == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AsrCustomButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.summarycharges;
      AsrCustomTextView summarycharges = ViewBindings.findChildViewById(rootView, id);
      if (summarycharges == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The top bar is fetched as a plain View and handed to the top bar binding's own bind, which
      // maps its inner children; this happens before toplayout is checked.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new RequestServiceConfirmationScreenBinding((RelativeLayout) rootView,
          amountInfoLayout, amountlayout, amtpaidlabel, amtpaidvalue, chragesdetaillayout,
          fullcleaninglayout, infolayout, paymentInfor, prefferredLayout, preffreedcurrencylabel,
          preffreedcurrencyvalue, requestCategoryTitle, scrollview, serviceDateTitle,
          serviceDateValue, submitButton, summarycharges, binding_topbar, toplayout);
    }
    // Converts the int id kept from the failed step into its package:type/entry resource name for
    // a readable message; an id unknown to the resources would raise Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
