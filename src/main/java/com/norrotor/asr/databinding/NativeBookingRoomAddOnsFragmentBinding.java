package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingRoomAddOnsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; no other field holds the root in this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView addonsvaltext;

  @NonNull
  public final AsrCustomTextView amountvaltext;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView expanddropimgae;

  @NonNull
  public final LinearLayout filteradditionlinlayout;

  @NonNull
  public final AsrCustomTextView hotelratevalue;

  @NonNull
  public final LinearLayout mainlayoutfornestedscroll;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final AsrCustomButton nextbtn;

  @NonNull
  public final AsrCustomTextView selectroomtitle;

  /**
   * Typed only as View, so bind accepts any view class placed at R.id.shadowView.
   */
  @NonNull
  public final View shadowView;

  /**
   * A nested binding over the view found at R.id.topbarlayout1; the raw included view is not kept
   * as a field.
   */
  @NonNull
  public final NativeBookingFilterTopBarBinding topbarlayout1;

  @NonNull
  public final AsrCustomTextView totaltitletv;

  @NonNull
  public final AsrCustomTextView totalvaltext;

  @NonNull
  public final AsrCustomTextView usrcurrencytxt;

  @NonNull
  public final LinearLayout valuelinlayout;

  private NativeBookingRoomAddOnsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView addonsvaltext, @NonNull AsrCustomTextView amountvaltext,
      @NonNull CardView cardLayout, @NonNull ImageView expanddropimgae,
      @NonNull LinearLayout filteradditionlinlayout, @NonNull AsrCustomTextView hotelratevalue,
      @NonNull LinearLayout mainlayoutfornestedscroll, @NonNull NestedScrollView nestedscroll,
      @NonNull AsrCustomButton nextbtn, @NonNull AsrCustomTextView selectroomtitle,
      @NonNull View shadowView, @NonNull NativeBookingFilterTopBarBinding topbarlayout1,
      @NonNull AsrCustomTextView totaltitletv, @NonNull AsrCustomTextView totalvaltext,
      @NonNull AsrCustomTextView usrcurrencytxt, @NonNull LinearLayout valuelinlayout) {
    this.rootView = rootView;
    this.addonsvaltext = addonsvaltext;
    this.amountvaltext = amountvaltext;
    this.cardLayout = cardLayout;
    this.expanddropimgae = expanddropimgae;
    this.filteradditionlinlayout = filteradditionlinlayout;
    this.hotelratevalue = hotelratevalue;
    this.mainlayoutfornestedscroll = mainlayoutfornestedscroll;
    this.nestedscroll = nestedscroll;
    this.nextbtn = nextbtn;
    this.selectroomtitle = selectroomtitle;
    this.shadowView = shadowView;
    this.topbarlayout1 = topbarlayout1;
    this.totaltitletv = totaltitletv;
    this.totalvaltext = totalvaltext;
    this.usrcurrencytxt = usrcurrencytxt;
    this.valuelinlayout = valuelinlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingRoomAddOnsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingRoomAddOnsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params, and attaching is
    // done explicitly below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_room_add_ons_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingRoomAddOnsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The first lookup; if it fails, id names addonsvaltext and none of the other fifteen views
      // are checked.
      id = R.id.addonsvaltext;
      AsrCustomTextView addonsvaltext = ViewBindings.findChildViewById(rootView, id);
      if (addonsvaltext == null) {
        break missingId;
      }

      id = R.id.amountvaltext;
      AsrCustomTextView amountvaltext = ViewBindings.findChildViewById(rootView, id);
      if (amountvaltext == null) {
        break missingId;
      }

      // Here the id and the field are spelled differently: the id is card_layout while the field
      // is cardLayout, so renaming one leaves the other unchanged.
      id = R.id.card_layout;
      // findChildViewById returns whatever type the assignment asks for, so a view of a different
      // class at this id would throw ClassCastException here instead of taking the missing-view
      // path.
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.expanddropimgae;
      ImageView expanddropimgae = ViewBindings.findChildViewById(rootView, id);
      if (expanddropimgae == null) {
        break missingId;
      }

      id = R.id.filteradditionlinlayout;
      LinearLayout filteradditionlinlayout = ViewBindings.findChildViewById(rootView, id);
      if (filteradditionlinlayout == null) {
        break missingId;
      }

      id = R.id.hotelratevalue;
      AsrCustomTextView hotelratevalue = ViewBindings.findChildViewById(rootView, id);
      if (hotelratevalue == null) {
        break missingId;
      }

      id = R.id.mainlayoutfornestedscroll;
      LinearLayout mainlayoutfornestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (mainlayoutfornestedscroll == null) {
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

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.topbarlayout1;
      // Fetched as a plain View and checked for null before being wrapped, so a missing include
      // takes the same error path as any other view.
      View topbarlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout1 == null) {
        break missingId;
      }
      // The nested binding is created in the middle of the sequence, so it is built even if a
      // later lookup such as totaltitletv then fails.
      NativeBookingFilterTopBarBinding binding_topbarlayout1 = NativeBookingFilterTopBarBinding.bind(topbarlayout1);

      id = R.id.totaltitletv;
      AsrCustomTextView totaltitletv = ViewBindings.findChildViewById(rootView, id);
      if (totaltitletv == null) {
        break missingId;
      }

      id = R.id.totalvaltext;
      AsrCustomTextView totalvaltext = ViewBindings.findChildViewById(rootView, id);
      if (totalvaltext == null) {
        break missingId;
      }

      id = R.id.usrcurrencytxt;
      AsrCustomTextView usrcurrencytxt = ViewBindings.findChildViewById(rootView, id);
      if (usrcurrencytxt == null) {
        break missingId;
      }

      id = R.id.valuelinlayout;
      LinearLayout valuelinlayout = ViewBindings.findChildViewById(rootView, id);
      if (valuelinlayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new NativeBookingRoomAddOnsFragmentBinding((LinearLayout) rootView, addonsvaltext,
          amountvaltext, cardLayout, expanddropimgae, filteradditionlinlayout, hotelratevalue,
          mainlayoutfornestedscroll, nestedscroll, nextbtn, selectroomtitle, shadowView,
          binding_topbarlayout1, totaltitletv, totalvaltext, usrcurrencytxt, valuelinlayout);
    }
    // If every view up to nextbtn is found but selectroomtitle is absent, id holds
    // R.id.selectroomtitle and the message ends in a name of the form package:id/selectroomtitle.
    // Views after it, such as shadowView, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
