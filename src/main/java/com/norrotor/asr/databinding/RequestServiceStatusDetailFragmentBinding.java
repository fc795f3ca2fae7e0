/*
 * Binds the request-service status detail screen by inflating its layout and checking that each
 * required child view is present. The views are stored in final fields, so callers reach them
 * directly and make no findViewById calls of their own. Both inflate overloads lead into bind.
 * bind looks up every id in a fixed order and builds the object only when all of them are found.
 * Otherwise it throws a NullPointerException that names the first missing id. The topbar field
 * holds a nested binding rather than a plain View.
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

public final class RequestServiceStatusDetailFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root, typed as RelativeLayout. It stays private and is exposed only
   * through getRoot, which the ViewBinding interface requires.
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
  public final LinearLayout infolayout;

  @NonNull
  public final AsrCustomTextView paymentinfor;

  @NonNull
  public final LinearLayout prefferredLayout;

  @NonNull
  public final AsrCustomTextView preffreedcurrencylabel;

  @NonNull
  public final AsrCustomTextView preffreedcurrencyvalue;

  @NonNull
  public final AsrCustomTextView requestCreatedTitle;

  @NonNull
  public final AsrCustomTextView requestCreatedValue;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomTextView serviceDateTitle;

  @NonNull
  public final AsrCustomTextView serviceDateValue;

  @NonNull
  public final AsrCustomTextView serviceNotesTitle;

  @NonNull
  public final AsrCustomTextView serviceNotesValue;

  /**
   * Holds an ActionBarCrossButtonLayoutBinding built over the included bar, not the bar's View, so
   * callers go through that binding to reach the bar.
   */
  @NonNull
  public final ActionBarCrossButtonLayoutBinding topbar;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * Private, so an instance can only come from bind, after bind has confirmed that every view
   * passed here is non-null.
   */
  private RequestServiceStatusDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountInfoLayout, @NonNull RelativeLayout amountlayout,
      @NonNull AsrCustomTextView amtpaidlabel, @NonNull AsrCustomTextView amtpaidvalue,
      @NonNull LinearLayout infolayout, @NonNull AsrCustomTextView paymentinfor,
      @NonNull LinearLayout prefferredLayout, @NonNull AsrCustomTextView preffreedcurrencylabel,
      @NonNull AsrCustomTextView preffreedcurrencyvalue, @NonNull AsrCustomTextView requestCreatedTitle,
      @NonNull AsrCustomTextView requestCreatedValue, @NonNull ScrollView scrollview,
      @NonNull AsrCustomTextView serviceDateTitle, @NonNull AsrCustomTextView serviceDateValue,
      @NonNull AsrCustomTextView serviceNotesTitle, @NonNull AsrCustomTextView serviceNotesValue,
      @NonNull ActionBarCrossButtonLayoutBinding topbar, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.amountInfoLayout = amountInfoLayout;
    this.amountlayout = amountlayout;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.infolayout = infolayout;
    this.paymentinfor = paymentinfor;
    this.prefferredLayout = prefferredLayout;
    this.preffreedcurrencylabel = preffreedcurrencylabel;
    this.preffreedcurrencyvalue = preffreedcurrencyvalue;
    this.requestCreatedTitle = requestCreatedTitle;
    this.requestCreatedValue = requestCreatedValue;
    this.scrollview = scrollview;
    this.serviceDateTitle = serviceDateTitle;
    this.serviceDateValue = serviceDateValue;
    this.serviceNotesTitle = serviceNotesTitle;
    this.serviceNotesValue = serviceNotesValue;
    this.topbar = topbar;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static RequestServiceStatusDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestServiceStatusDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is
    // always false here. With attach set to true, LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.request_service_status_detail_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the views below
   * rootView and not rootView itself. Every id is required, and no view may be null for the
   * binding to be built.
   */
  @NonNull
  public static RequestServiceStatusDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error report. At that point
    // id still holds the id that was just tried.
    missingId: {
      id = R.id.amountInfoLayout;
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

      id = R.id.infolayout;
      LinearLayout infolayout = ViewBindings.findChildViewById(rootView, id);
      if (infolayout == null) {
        break missingId;
      }

      id = R.id.paymentinfor;
      AsrCustomTextView paymentinfor = ViewBindings.findChildViewById(rootView, id);
      if (paymentinfor == null) {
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

      id = R.id.request_created_title;
      AsrCustomTextView requestCreatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestCreatedTitle == null) {
        break missingId;
      }

      id = R.id.request_created_value;
      AsrCustomTextView requestCreatedValue = ViewBindings.findChildViewById(rootView, id);
      if (requestCreatedValue == null) {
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

      id = R.id.service_notes_title;
      AsrCustomTextView serviceNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotesTitle == null) {
        break missingId;
      }

      id = R.id.service_notes_value;
      AsrCustomTextView serviceNotesValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotesValue == null) {
        break missingId;
      }

      // The included bar is looked up as a plain View because only its nested binding is stored,
      // not the View itself.
      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the bar is found, before toplayout is checked.
      ActionBarCrossButtonLayoutBinding binding_topbar = ActionBarCrossButtonLayoutBinding.bind(topbar);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new RequestServiceStatusDetailFragmentBinding((RelativeLayout) rootView,
          amountInfoLayout, amountlayout, amtpaidlabel, amtpaidvalue, infolayout, paymentinfor,
          prefferredLayout, preffreedcurrencylabel, preffreedcurrencyvalue, requestCreatedTitle,
          requestCreatedValue, scrollview, serviceDateTitle, serviceDateValue, serviceNotesTitle,
          serviceNotesValue, binding_topbar, toplayout);
    }
    // This is reached only through a break. If amtpaidlabel is found but amtpaidvalue is not, id
    // equals R.id.amtpaidvalue and its full resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
