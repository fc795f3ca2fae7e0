/*
 * Binds the airport-transfer edit layout. inflate builds the view tree and hands its root to bind.
 * bind looks up the eight plain child views by id and, for the included top bar, finds its
 * container and binds it with AccountActivityShadowBarBinding. The instance exposes the children
 * as final fields and the root through getRoot. Any missing view makes bind throw, so a
 * constructed binding never holds a null field.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingEditAirportTransferFragmentBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final LinearLayout TopBarLayout;

@NonNull
public final AsrCustomTextView arrivaltimeet;

@NonNull
public final AsrCustomTextView arrivaltimetext;

@NonNull
public final AsrCustomTextView enterflighttitle;

@NonNull
public final AsrCustomEditText flightnoet;

@NonNull
public final AsrCustomTextView flighttext;

@NonNull
public final NestedScrollView nestedscroll;

/**
 * Holds the binding of the included top bar rather than a plain view, so its inner children are
 * reached through this object.
 */
@NonNull
public final AccountActivityShadowBarBinding topbar;

@NonNull
public final AsrCustomButton updatebtn;

/**
 * Private, so only bind creates instances, after every lookup and the nested bind have succeeded.
 */
private NativeBookingEditAirportTransferFragmentBinding(@NonNull RelativeLayout rootView,
@NonNull LinearLayout TopBarLayout, @NonNull AsrCustomTextView arrivaltimeet,
@NonNull AsrCustomTextView arrivaltimetext, @NonNull AsrCustomTextView enterflighttitle,
@NonNull AsrCustomEditText flightnoet, @NonNull AsrCustomTextView flighttext,
@NonNull NestedScrollView nestedscroll, @NonNull AccountActivityShadowBarBinding topbar,
@NonNull AsrCustomButton updatebtn) {
  this.rootView = rootView;
  this.TopBarLayout = TopBarLayout;
  this.arrivaltimeet = arrivaltimeet;
  this.arrivaltimetext = arrivaltimetext;
  this.enterflighttitle = enterflighttitle;
  this.flightnoet = flightnoet;
  this.flighttext = flighttext;
  this.nestedscroll = nestedscroll;
  this.topbar = topbar;
  this.updatebtn = updatebtn;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static NativeBookingEditAirportTransferFragmentBinding inflate(
@NonNull LayoutInflater inflater) {
  // No parent is given, so layout attributes on the root element are not applied.
  return inflate(inflater, null, false);
}

@NonNull
public static NativeBookingEditAirportTransferFragmentBinding inflate(
@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates unattached so bind gets the new root rather than the parent, which is what inflate
  // returns when it attaches.
  View root = inflater.inflate(R.layout.native_booking_edit_airport_transfer_fragment, parent, false);
  if (attachToParent) {
    // attachToParent true with a null parent throws NullPointerException here.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static NativeBookingEditAirportTransferFragmentBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  missingId: {
    id = R.id.TopBarLayout;
    // Each lookup searches the descendants of rootView. The first one that returns null ends the
    // block, so the order of these checks decides which id the error reports.
    LinearLayout TopBarLayout = ViewBindings.findChildViewById(rootView, id);
    if (TopBarLayout == null) {
      break missingId;
    }

    id = R.id.arrivaltimeet;
    AsrCustomTextView arrivaltimeet = ViewBindings.findChildViewById(rootView, id);
    if (arrivaltimeet == null) {
      break missingId;
    }

    id = R.id.arrivaltimetext;
    AsrCustomTextView arrivaltimetext = ViewBindings.findChildViewById(rootView, id);
    if (arrivaltimetext == null) {
      break missingId;
    }

    id = R.id.enterflighttitle;
    AsrCustomTextView enterflighttitle = ViewBindings.findChildViewById(rootView, id);
    if (enterflighttitle == null) {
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

    id = R.id.topbar;
    // Looked up as a plain View because it is the root of an included layout; the nested bind
    // below does the typed lookups inside it.
    View topbar = ViewBindings.findChildViewById(rootView, id);
    if (topbar == null) {
      break missingId;
    }
    // The nested bind runs before updatebtn is checked and throws its own error if a view inside
    // the include is missing, so such a failure is reported ahead of a missing updatebtn.
    AccountActivityShadowBarBinding binding_topbar = AccountActivityShadowBarBinding.bind(topbar);

    id = R.id.updatebtn;
    AsrCustomButton updatebtn = ViewBindings.findChildViewById(rootView, id);
    if (updatebtn == null) {
      break missingId;
    }

    // The cast fails with ClassCastException if the root is not a RelativeLayout.
    return new NativeBookingEditAirportTransferFragmentBinding((RelativeLayout) rootView,
        TopBarLayout, arrivaltimeet, arrivaltimetext, enterflighttitle, flightnoet, flighttext,
        nestedscroll, binding_topbar, updatebtn);
  }
  // id holds the last id tried, which is the one that failed; its resource name goes into the
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
