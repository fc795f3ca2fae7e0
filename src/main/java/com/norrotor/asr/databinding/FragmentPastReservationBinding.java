/*
 * Binds the past reservations layout. Its RelativeLayout root holds a swipe-to-refresh
 * RecyclerView area, a pull-to-refresh hint, a loader, an empty-state container and an included
 * empty-state layout exposed as a nested binding. The inflate overloads inflate the layout and
 * hand its root to bind, which resolves eight children by ID in a fixed order and throws naming
 * the first one missing. Every field is therefore non-null once a binding exists, and this class
 * sets no visibility itself.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentPastReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the include with ID include_no_reservation; its views are reached through
   * this binding rather than through fields here.
   */
  @NonNull
  public final NoReservationLayoutBinding includeNoReservation;

  @NonNull
  public final LinearLayout linearLayPullRefresh;

  /**
   * Separate from includeNoReservation: it is looked up by its own ID, no_reservationLayout, so
   * both views must exist in the layout.
   */
  @NonNull
  public final RelativeLayout noReservationLayout;

  @NonNull
  public final ProgressBar pastReservationLoader;

  @NonNull
  public final RelativeLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AsrCustomTextView txtPullToRefreshText;

  private FragmentPastReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull NoReservationLayoutBinding includeNoReservation,
      @NonNull LinearLayout linearLayPullRefresh, @NonNull RelativeLayout noReservationLayout,
      @NonNull ProgressBar pastReservationLoader, @NonNull RelativeLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AsrCustomTextView txtPullToRefreshText) {
    this.rootView = rootView;
    this.includeNoReservation = includeNoReservation;
    this.linearLayPullRefresh = linearLayPullRefresh;
    this.noReservationLayout = noReservationLayout;
    this.pastReservationLoader = pastReservationLoader;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtPullToRefreshText = txtPullToRefreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. addView runs only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_past_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastReservationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.include_no_reservation;
      View includeNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (includeNoReservation == null) {
        break missingId;
      }
      // Bound before any other lookup, so an exception raised inside the nested bind call surfaces
      // ahead of the missing-view checks below and bypasses the message built at the end.
      NoReservationLayoutBinding binding_includeNoReservation = NoReservationLayoutBinding.bind(includeNoReservation);

      id = R.id.linearLayPullRefresh;
      LinearLayout linearLayPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (linearLayPullRefresh == null) {
        break missingId;
      }

      id = R.id.no_reservationLayout;
      RelativeLayout noReservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (noReservationLayout == null) {
        break missingId;
      }

      id = R.id.past_reservationLoader;
      ProgressBar pastReservationLoader = ViewBindings.findChildViewById(rootView, id);
      if (pastReservationLoader == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      RelativeLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtPullToRefreshText;
      AsrCustomTextView txtPullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (txtPullToRefreshText == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. Swapping recyclerLayout and
      // noReservationLayout, which are both RelativeLayout, would still compile but would bind the
      // wrong views.
      return new FragmentPastReservationBinding((RelativeLayout) rootView,
          binding_includeNoReservation, linearLayPullRefresh, noReservationLayout,
          pastReservationLoader, recyclerLayout, recyclerView, swipeRefreshLayout,
          txtPullToRefreshText);
    }
    // id holds whichever of the eight IDs was being checked when the break ran; a missing
    // txtPullToRefreshText, for example, means every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
