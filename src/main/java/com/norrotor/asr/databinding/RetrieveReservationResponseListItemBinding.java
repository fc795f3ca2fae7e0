/*
 * Inflates or wraps the retrieve_reservation_response_list_item layout and exposes nine child
 * views as final fields, eight text views and one CheckBox, with the LinearLayout root kept
 * private behind getRoot. The three-argument inflate builds the view tree and optionally attaches
 * it, and the one-argument form calls it with no parent. Both hand the root to bind. bind fetches
 * each id in field order and returns a binding only when all nine are found, so callers get either
 * a complete set of views or an exception.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class RetrieveReservationResponseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView alltaxlabel;

  @NonNull
  public final AsrCustomTextView alltaxvalue;

  @NonNull
  public final AsrCustomTextView aprtmentypettv;

  @NonNull
  public final AsrCustomTextView chargestextlabel;

  @NonNull
  public final AsrCustomTextView chargesvalue;

  @NonNull
  public final AsrCustomTextView confirmationtv;

  /**
   * The only non-text view of the item; bind finds and checks it like the others, with no special
   * handling.
   */
  @NonNull
  public final CheckBox selectroomcheckbox;

  @NonNull
  public final AsrCustomTextView taxlabel;

  @NonNull
  public final AsrCustomTextView taxvalue;

  /**
   * Only bind calls this, and only after checking each argument against null.
   */
  private RetrieveReservationResponseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView alltaxlabel, @NonNull AsrCustomTextView alltaxvalue,
      @NonNull AsrCustomTextView aprtmentypettv, @NonNull AsrCustomTextView chargestextlabel,
      @NonNull AsrCustomTextView chargesvalue, @NonNull AsrCustomTextView confirmationtv,
      @NonNull CheckBox selectroomcheckbox, @NonNull AsrCustomTextView taxlabel,
      @NonNull AsrCustomTextView taxvalue) {
    this.rootView = rootView;
    this.alltaxlabel = alltaxlabel;
    this.alltaxvalue = alltaxvalue;
    this.aprtmentypettv = aprtmentypettv;
    this.chargestextlabel = chargestextlabel;
    this.chargesvalue = chargesvalue;
    this.confirmationtv = confirmationtv;
    this.selectroomcheckbox = selectroomcheckbox;
    this.taxlabel = taxlabel;
    this.taxvalue = taxvalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetrieveReservationResponseListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached, and its layout attributes have no container to
    // build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetrieveReservationResponseListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand means the returned root is always the item's
    // LinearLayout, never parent; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.retrieve_reservation_response_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true and a view is missing, bind throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static RetrieveReservationResponseListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alltaxlabel;
      AsrCustomTextView alltaxlabel = ViewBindings.findChildViewById(rootView, id);
      if (alltaxlabel == null) {
        break missingId;
      }

      id = R.id.alltaxvalue;
      AsrCustomTextView alltaxvalue = ViewBindings.findChildViewById(rootView, id);
      if (alltaxvalue == null) {
        break missingId;
      }

      id = R.id.aprtmentypettv;
      AsrCustomTextView aprtmentypettv = ViewBindings.findChildViewById(rootView, id);
      if (aprtmentypettv == null) {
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

      id = R.id.confirmationtv;
      AsrCustomTextView confirmationtv = ViewBindings.findChildViewById(rootView, id);
      if (confirmationtv == null) {
        break missingId;
      }

      // Lookups stop at the first missing id; for example, if selectroomcheckbox and taxvalue are
      // both absent, the views from alltaxlabel through confirmationtv are found and then dropped,
      // and only selectroomcheckbox is named.
      id = R.id.selectroomcheckbox;
      CheckBox selectroomcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectroomcheckbox == null) {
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

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException even when all nine views were found.
      return new RetrieveReservationResponseListItemBinding((LinearLayout) rootView, alltaxlabel,
          alltaxvalue, aprtmentypettv, chargestextlabel, chargesvalue, confirmationtv,
          selectroomcheckbox, taxlabel, taxvalue);
    }
    // A missing view is reported as a NullPointerException with the full resource name, such as
    // "com.norrotor.asr:id/taxvalue", instead of bind returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
