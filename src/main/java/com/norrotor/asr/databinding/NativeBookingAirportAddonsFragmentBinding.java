/*
 * Binds the views of the native_booking_airport_addons_fragment layout, which include two custom
 * edit texts, a scroll container, a button, a nested top-bar binding and several text views.
 * inflate builds the layout and hands its root to bind. bind takes the root as
 * NBFilterLinearlayout, then looks up fourteen children in a fixed order, binding the included
 * topbar through NativeBookingFilterTopBarBinding. The first missing child stops the lookups and
 * raises an exception naming it, so a returned binding never has a null field.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingAirportAddonsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout NBFilterLinearlayout;

  @NonNull
  public final AsrCustomTextView amountvaltext;

  @NonNull
  public final AsrCustomEditText arrivaltimeet;

  @NonNull
  public final AsrCustomTextView arrivaltimetext;

  @NonNull
  public final AsrCustomTextView enterflightdesc;

  @NonNull
  public final AsrCustomTextView enterflighttitle;

  @NonNull
  public final LinearLayout filteradditionlinlayout;

  @NonNull
  public final AsrCustomEditText flightnoet;

  @NonNull
  public final AsrCustomTextView flighttext;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final AsrCustomButton nextbtn;

  @NonNull
  public final AsrCustomTextView selectroomtitle;

  /**
   * Nested binding over the included top bar; its children are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final NativeBookingFilterTopBarBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout1;

  @NonNull
  public final AsrCustomTextView totalvaltext;

  /**
   * Private, so bind is the only way to obtain a binding; it receives views that bind has already
   * checked for null.
   */
  private NativeBookingAirportAddonsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout NBFilterLinearlayout, @NonNull AsrCustomTextView amountvaltext,
      @NonNull AsrCustomEditText arrivaltimeet, @NonNull AsrCustomTextView arrivaltimetext,
      @NonNull AsrCustomTextView enterflightdesc, @NonNull AsrCustomTextView enterflighttitle,
      @NonNull LinearLayout filteradditionlinlayout, @NonNull AsrCustomEditText flightnoet,
      @NonNull AsrCustomTextView flighttext, @NonNull NestedScrollView nestedscroll,
      @NonNull AsrCustomButton nextbtn, @NonNull AsrCustomTextView selectroomtitle,
      @NonNull NativeBookingFilterTopBarBinding topbar, @NonNull LinearLayout topbarlayout1,
      @NonNull AsrCustomTextView totalvaltext) {
    this.rootView = rootView;
    this.NBFilterLinearlayout = NBFilterLinearlayout;
    this.amountvaltext = amountvaltext;
    this.arrivaltimeet = arrivaltimeet;
    this.arrivaltimetext = arrivaltimetext;
    this.enterflightdesc = enterflightdesc;
    this.enterflighttitle = enterflighttitle;
    this.filteradditionlinlayout = filteradditionlinlayout;
    this.flightnoet = flightnoet;
    this.flighttext = flighttext;
    this.nestedscroll = nestedscroll;
    this.nextbtn = nextbtn;
    this.selectroomtitle = selectroomtitle;
    this.topbar = topbar;
    this.topbarlayout1 = topbarlayout1;
    this.totalvaltext = totalvaltext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingAirportAddonsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is left detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingAirportAddonsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view this layout's root, which bind requires; parent is
    // used here only for layout parameters.
    View root = inflater.inflate(R.layout.native_booking_airport_addons_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingAirportAddonsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so after a break id holds the first id not found; for
    // example, with nextbtn and totalvaltext both absent, the message names nextbtn because it is
    // checked earlier.
    missingId: {
      // The root is used directly because findChildViewById only searches below it; this cast runs
      // before any lookup, so a root that is not a LinearLayout throws ClassCastException before
      // any missing-view check.
      LinearLayout NBFilterLinearlayout = (LinearLayout) rootView;

      id = R.id.amountvaltext;
      AsrCustomTextView amountvaltext = ViewBindings.findChildViewById(rootView, id);
      if (amountvaltext == null) {
        break missingId;
      }

      id = R.id.arrivaltimeet;
      AsrCustomEditText arrivaltimeet = ViewBindings.findChildViewById(rootView, id);
      if (arrivaltimeet == null) {
        break missingId;
      }

      id = R.id.arrivaltimetext;
      AsrCustomTextView arrivaltimetext = ViewBindings.findChildViewById(rootView, id);
      if (arrivaltimetext == null) {
        break missingId;
      }

      id = R.id.enterflightdesc;
      AsrCustomTextView enterflightdesc = ViewBindings.findChildViewById(rootView, id);
      if (enterflightdesc == null) {
        break missingId;
      }

      id = R.id.enterflighttitle;
      AsrCustomTextView enterflighttitle = ViewBindings.findChildViewById(rootView, id);
      if (enterflighttitle == null) {
        break missingId;
      }

      id = R.id.filteradditionlinlayout;
      LinearLayout filteradditionlinlayout = ViewBindings.findChildViewById(rootView, id);
      if (filteradditionlinlayout == null) {
        break missingId;
      }

      id = R.id.flightnoet;
      AsrCustomEditText flightnoet = ViewBindings.findChildViewById(rootView, id);
      if (flightnoet == null) {
        break missingId;
      }

      id = R.id.flighttext;
      AsrCustomTextView flighttext = ViewBindings.findChildViewById(rootView, id);
      if (flighttext == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.nextbtn;
      AsrCustomButton nextbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextbtn == null) {
        break missingId;
      }

      id = R.id.selectroomtitle;
      AsrCustomTextView selectroomtitle = ViewBindings.findChildViewById(rootView, id);
      if (selectroomtitle == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View because the included layout's root is wrapped by its own binding
      // in the next step.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Runs before topbarlayout1 and totalvaltext are checked, so the nested binding is built
      // even when a later lookup then fails.
      NativeBookingFilterTopBarBinding binding_topbar = NativeBookingFilterTopBarBinding.bind(topbar);

      id = R.id.topbarlayout1;
      LinearLayout topbarlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout1 == null) {
        break missingId;
      }

      id = R.id.totalvaltext;
      AsrCustomTextView totalvaltext = ViewBindings.findChildViewById(rootView, id);
      if (totalvaltext == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as NBFilterLinearlayout, so both fields
      // refer to one view.
      return new NativeBookingAirportAddonsFragmentBinding((LinearLayout) rootView,
          NBFilterLinearlayout, amountvaltext, arrivaltimeet, arrivaltimetext, enterflightdesc,
          enterflighttitle, filteradditionlinlayout, flightnoet, flighttext, nestedscroll, nextbtn,
          selectroomtitle, binding_topbar, topbarlayout1, totalvaltext);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
