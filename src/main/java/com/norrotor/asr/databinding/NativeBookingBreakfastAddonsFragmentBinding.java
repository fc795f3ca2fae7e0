/*
 * Binds the breakfast add-ons screen layout, whose root is a LinearLayout, into one holder of
 * typed child views. Both inflate overloads end in bind, which resolves each required child by id
 * in field order and binds the top bar as a nested binding. It builds the holder only when all
 * children are found. Callers read the public final fields after construction, since the holder
 * has no setters. A missing child stops binding with an exception naming its id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingBreakfastAddonsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout NBBreakfastLinearlayout;

  @NonNull
  public final AsrCustomButton addToReservationButton;

  @NonNull
  public final RelativeLayout adultLayout;

  /**
   * The text views are exposed without any text set here; content is left to whoever holds the
   * binding.
   */
  @NonNull
  public final AsrCustomTextView adultcountText;

  @NonNull
  public final AsrCustomTextView adultprice;

  @NonNull
  public final AsrCustomTextView adulttext;

  @NonNull
  public final AsrCustomTextView amountvaltext;

  @NonNull
  public final AsrCustomTextView childcountText;

  /**
   * The minus and plus buttons come in adult and child pairs; this class only exposes them and
   * attaches no listeners.
   */
  @NonNull
  public final ImageButton childminusbutton;

  @NonNull
  public final ImageButton childplusbutton;

  @NonNull
  public final RelativeLayout childrenLayout;

  @NonNull
  public final AsrCustomTextView childrenprice;

  @NonNull
  public final AsrCustomTextView childrentext;

  @NonNull
  public final LinearLayout childvaluedisaplylayout;

  @NonNull
  public final ImageButton minusbutton;

  @NonNull
  public final ImageButton plusbutton;

  @NonNull
  public final AsrCustomTextView scheduletitle;

  @NonNull
  public final AsrCustomTextView selectroomtitle;

  @NonNull
  public final AsrCustomTextView selectservicetitle;

  /**
   * Holds a nested binding for the included top bar, not the bar's View; its children are reached
   * through this object.
   */
  @NonNull
  public final NativeBookingFilterTopBarBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout1;

  @NonNull
  public final AsrCustomTextView totalchargestext;

  @NonNull
  public final LinearLayout valuedisaplylayout;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private NativeBookingBreakfastAddonsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout NBBreakfastLinearlayout,
      @NonNull AsrCustomButton addToReservationButton, @NonNull RelativeLayout adultLayout,
      @NonNull AsrCustomTextView adultcountText, @NonNull AsrCustomTextView adultprice,
      @NonNull AsrCustomTextView adulttext, @NonNull AsrCustomTextView amountvaltext,
      @NonNull AsrCustomTextView childcountText, @NonNull ImageButton childminusbutton,
      @NonNull ImageButton childplusbutton, @NonNull RelativeLayout childrenLayout,
      @NonNull AsrCustomTextView childrenprice, @NonNull AsrCustomTextView childrentext,
      @NonNull LinearLayout childvaluedisaplylayout, @NonNull ImageButton minusbutton,
      @NonNull ImageButton plusbutton, @NonNull AsrCustomTextView scheduletitle,
      @NonNull AsrCustomTextView selectroomtitle, @NonNull AsrCustomTextView selectservicetitle,
      @NonNull NativeBookingFilterTopBarBinding topbar, @NonNull LinearLayout topbarlayout1,
      @NonNull AsrCustomTextView totalchargestext, @NonNull LinearLayout valuedisaplylayout) {
    this.rootView = rootView;
    this.NBBreakfastLinearlayout = NBBreakfastLinearlayout;
    this.addToReservationButton = addToReservationButton;
    this.adultLayout = adultLayout;
    this.adultcountText = adultcountText;
    this.adultprice = adultprice;
    this.adulttext = adulttext;
    this.amountvaltext = amountvaltext;
    this.childcountText = childcountText;
    this.childminusbutton = childminusbutton;
    this.childplusbutton = childplusbutton;
    this.childrenLayout = childrenLayout;
    this.childrenprice = childrenprice;
    this.childrentext = childrentext;
    this.childvaluedisaplylayout = childvaluedisaplylayout;
    this.minusbutton = minusbutton;
    this.plusbutton = plusbutton;
    this.scheduletitle = scheduletitle;
    this.selectroomtitle = selectroomtitle;
    this.selectservicetitle = selectservicetitle;
    this.topbar = topbar;
    this.topbarlayout1 = topbarlayout1;
    this.totalchargestext = totalchargestext;
    this.valuedisaplylayout = valuedisaplylayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because bind cast the root to that type.
    return rootView;
  }

  @NonNull
  public static NativeBookingBreakfastAddonsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout is inflated detached, with no container to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingBreakfastAddonsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, and the addView below does
    // any attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.native_booking_breakfast_addons_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so freshly inflated and existing views are checked
    // the same way.
    return bind(root);
  }

  @NonNull
  public static NativeBookingBreakfastAddonsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this labelled block; id then still holds the id that failed,
    // which the code after the block reports.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check.
      LinearLayout NBBreakfastLinearlayout = (LinearLayout) rootView;

      // Lookups follow field order, so when several children are missing only the first in this
      // order is named; if adultLayout and plusbutton are both absent, the message names
      // adultLayout.
      id = R.id.addToReservationButton;
      AsrCustomButton addToReservationButton = ViewBindings.findChildViewById(rootView, id);
      if (addToReservationButton == null) {
        break missingId;
      }

      id = R.id.adultLayout;
      RelativeLayout adultLayout = ViewBindings.findChildViewById(rootView, id);
      if (adultLayout == null) {
        break missingId;
      }

      id = R.id.adultcountText;
      AsrCustomTextView adultcountText = ViewBindings.findChildViewById(rootView, id);
      if (adultcountText == null) {
        break missingId;
      }

      id = R.id.adultprice;
      AsrCustomTextView adultprice = ViewBindings.findChildViewById(rootView, id);
      if (adultprice == null) {
        break missingId;
      }

      id = R.id.adulttext;
      AsrCustomTextView adulttext = ViewBindings.findChildViewById(rootView, id);
      if (adulttext == null) {
        break missingId;
      }

      id = R.id.amountvaltext;
      AsrCustomTextView amountvaltext = ViewBindings.findChildViewById(rootView, id);
      if (amountvaltext == null) {
        break missingId;
      }

      id = R.id.childcountText;
      AsrCustomTextView childcountText = ViewBindings.findChildViewById(rootView, id);
      if (childcountText == null) {
        break missingId;
      }

      id = R.id.childminusbutton;
      ImageButton childminusbutton = ViewBindings.findChildViewById(rootView, id);
      if (childminusbutton == null) {
        break missingId;
      }

      id = R.id.childplusbutton;
      ImageButton childplusbutton = ViewBindings.findChildViewById(rootView, id);
      if (childplusbutton == null) {
        break missingId;
      }

      id = R.id.childrenLayout;
      RelativeLayout childrenLayout = ViewBindings.findChildViewById(rootView, id);
      if (childrenLayout == null) {
        break missingId;
      }

      id = R.id.childrenprice;
      AsrCustomTextView childrenprice = ViewBindings.findChildViewById(rootView, id);
      if (childrenprice == null) {
        break missingId;
      }

      id = R.id.childrentext;
      AsrCustomTextView childrentext = ViewBindings.findChildViewById(rootView, id);
      if (childrentext == null) {
        break missingId;
      }

      id = R.id.childvaluedisaplylayout;
      LinearLayout childvaluedisaplylayout = ViewBindings.findChildViewById(rootView, id);
      if (childvaluedisaplylayout == null) {
        break missingId;
      }

      id = R.id.minusbutton;
      ImageButton minusbutton = ViewBindings.findChildViewById(rootView, id);
      if (minusbutton == null) {
        break missingId;
      }

      id = R.id.plusbutton;
      ImageButton plusbutton = ViewBindings.findChildViewById(rootView, id);
      if (plusbutton == null) {
        break missingId;
      }

      id = R.id.scheduletitle;
      AsrCustomTextView scheduletitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduletitle == null) {
        break missingId;
      }

      id = R.id.selectroomtitle;
      AsrCustomTextView selectroomtitle = ViewBindings.findChildViewById(rootView, id);
      if (selectroomtitle == null) {
        break missingId;
      }

      id = R.id.selectservicetitle;
      AsrCustomTextView selectservicetitle = ViewBindings.findChildViewById(rootView, id);
      if (selectservicetitle == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Found as a plain View because the top bar is bound separately below.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The nested bar is bound before topbarlayout1 and the later ids are checked, so anything
      // this call throws surfaces first.
      NativeBookingFilterTopBarBinding binding_topbar = NativeBookingFilterTopBarBinding.bind(topbar);

      id = R.id.topbarlayout1;
      LinearLayout topbarlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout1 == null) {
        break missingId;
      }

      id = R.id.totalchargestext;
      AsrCustomTextView totalchargestext = ViewBindings.findChildViewById(rootView, id);
      if (totalchargestext == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view exists.
      id = R.id.valuedisaplylayout;
      LinearLayout valuedisaplylayout = ViewBindings.findChildViewById(rootView, id);
      if (valuedisaplylayout == null) {
        break missingId;
      }

      // rootView and NBBreakfastLinearlayout receive the same LinearLayout, so both fields refer
      // to one view.
      return new NativeBookingBreakfastAddonsFragmentBinding((LinearLayout) rootView,
          NBBreakfastLinearlayout, addToReservationButton, adultLayout, adultcountText, adultprice,
          adulttext, amountvaltext, childcountText, childminusbutton, childplusbutton,
          childrenLayout, childrenprice, childrentext, childvaluedisaplylayout, minusbutton,
          plusbutton, scheduletitle, selectroomtitle, selectservicetitle, binding_topbar,
          topbarlayout1, totalchargestext, valuedisaplylayout);
    }
    // Reached only by a break. If childrenprice was the first missing view, the message is the
    // fixed prefix followed by a name ending id/childrenprice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
