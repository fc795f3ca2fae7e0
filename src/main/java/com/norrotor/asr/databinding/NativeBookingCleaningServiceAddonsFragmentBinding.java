/*
 * Wraps an add-on screen layout with a LinearLayout root. The root holds several custom text
 * views, a check box, a custom button, an included top bar and a second LinearLayout. inflate
 * creates the view tree and hands it to bind. bind resolves each child by id in field order and
 * stops at the first missing one. The top bar is exposed as its own binding object rather than as
 * a raw view, so callers reach its children through that object.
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
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingCleaningServiceAddonsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView Addontitle;

  /**
   * Refers to the same object as rootView, because the layout root carries this id.
   */
  @NonNull
  public final LinearLayout NBCleaningLinearlayout;

  @NonNull
  public final AsrCustomTextView SelectedAddonDesc;

  @NonNull
  public final AsrCustomButton addToReservationButton;

  @NonNull
  public final AsrCustomTextView amountvaltext;

  @NonNull
  public final AsrCustomTextView amountvalue;

  @NonNull
  public final CheckBox cleaningcheckbox;

  @NonNull
  public final AsrCustomTextView roomtypevalue;

  @NonNull
  public final AsrCustomTextView selectservicetitle;

  /**
   * Holds the nested binding built from the included top-bar view, not the view itself.
   */
  @NonNull
  public final NativeBookingFilterTopBarBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout1;

  @NonNull
  public final AsrCustomTextView totalvaltext;

  private NativeBookingCleaningServiceAddonsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView Addontitle, @NonNull LinearLayout NBCleaningLinearlayout,
      @NonNull AsrCustomTextView SelectedAddonDesc, @NonNull AsrCustomButton addToReservationButton,
      @NonNull AsrCustomTextView amountvaltext, @NonNull AsrCustomTextView amountvalue,
      @NonNull CheckBox cleaningcheckbox, @NonNull AsrCustomTextView roomtypevalue,
      @NonNull AsrCustomTextView selectservicetitle, @NonNull NativeBookingFilterTopBarBinding topbar,
      @NonNull LinearLayout topbarlayout1, @NonNull AsrCustomTextView totalvaltext) {
    this.rootView = rootView;
    this.Addontitle = Addontitle;
    this.NBCleaningLinearlayout = NBCleaningLinearlayout;
    this.SelectedAddonDesc = SelectedAddonDesc;
    this.addToReservationButton = addToReservationButton;
    this.amountvaltext = amountvaltext;
    this.amountvalue = amountvalue;
    this.cleaningcheckbox = cleaningcheckbox;
    this.roomtypevalue = roomtypevalue;
    this.selectservicetitle = selectservicetitle;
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
  public static NativeBookingCleaningServiceAddonsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingCleaningServiceAddonsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. The explicit addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.native_booking_cleaning_service_addons_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingCleaningServiceAddonsFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; the id it was looking for is reported below.
    int id;
    missingId: {
      // findChildViewById searches below rootView and skips rootView itself, so each id looked up
      // here must belong to a descendant.
      id = R.id.Addontitle;
      AsrCustomTextView Addontitle = ViewBindings.findChildViewById(rootView, id);
      if (Addontitle == null) {
        break missingId;
      }

      // The root itself carries this id, which a child lookup would not match, so it is taken by
      // cast. This also makes the NBCleaningLinearlayout field an alias of rootView.
      LinearLayout NBCleaningLinearlayout = (LinearLayout) rootView;

      id = R.id.SelectedAddonDesc;
      AsrCustomTextView SelectedAddonDesc = ViewBindings.findChildViewById(rootView, id);
      if (SelectedAddonDesc == null) {
        break missingId;
      }

      id = R.id.addToReservationButton;
      AsrCustomButton addToReservationButton = ViewBindings.findChildViewById(rootView, id);
      if (addToReservationButton == null) {
        break missingId;
      }

      id = R.id.amountvaltext;
      AsrCustomTextView amountvaltext = ViewBindings.findChildViewById(rootView, id);
      if (amountvaltext == null) {
        break missingId;
      }

      // Ordering example: if Addontitle is present but both amountvalue and totalvaltext are
      // missing, totalvaltext is never reached and the message names amountvalue.
      id = R.id.amountvalue;
      AsrCustomTextView amountvalue = ViewBindings.findChildViewById(rootView, id);
      if (amountvalue == null) {
        break missingId;
      }

      id = R.id.cleaningcheckbox;
      CheckBox cleaningcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cleaningcheckbox == null) {
        break missingId;
      }

      id = R.id.roomtypevalue;
      AsrCustomTextView roomtypevalue = ViewBindings.findChildViewById(rootView, id);
      if (roomtypevalue == null) {
        break missingId;
      }

      id = R.id.selectservicetitle;
      AsrCustomTextView selectservicetitle = ViewBindings.findChildViewById(rootView, id);
      if (selectservicetitle == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The included top-bar view is wrapped here, before the remaining lookups, so the
      // constructor receives the wrapper rather than the raw View found above.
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

      return new NativeBookingCleaningServiceAddonsFragmentBinding((LinearLayout) rootView,
          Addontitle, NBCleaningLinearlayout, SelectedAddonDesc, addToReservationButton,
          amountvaltext, amountvalue, cleaningcheckbox, roomtypevalue, selectservicetitle,
          binding_topbar, topbarlayout1, totalvaltext);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
