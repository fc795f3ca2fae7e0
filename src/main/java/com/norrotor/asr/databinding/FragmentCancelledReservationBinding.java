/*
 * Binds the fragment_cancelled_reservation layout, rooted in a RelativeLayout, into typed fields
 * for its RecyclerView, ProgressBar, SwipeRefreshLayout and included no-reservation views. inflate
 * inflates the layout without attaching, optionally adds the root to parent, and then calls bind.
 * bind looks up each required child by id in a fixed order, wrapping the included layout in a
 * NoReservationLayoutBinding, and only then constructs the binding. The first view not found stops
 * the lookup and raises a NullPointerException carrying its resource name.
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

public final class FragmentCancelledReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a View: bind passes the view found for R.id.include_no_reservation
   * to NoReservationLayoutBinding.bind and stores the result.
   */
  @NonNull
  public final NoReservationLayoutBinding includeNoReservation;

  @NonNull
  public final LinearLayout linearLayPullRefresh;

  /**
   * Bound from R.id.no_reservationLayout; several field names here are camel-case forms of ids
   * that mix in underscores, as with pastReservationLoader from R.id.past_reservationLoader.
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

  private FragmentCancelledReservationBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentCancelledReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentCancelledReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cancelled_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelledReservationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      // The include is looked up first, so if it and later views are all missing, the error names
      // include_no_reservation.
      id = R.id.include_no_reservation;
      View includeNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (includeNoReservation == null) {
        break missingId;
      }
      // Wrapped straight after its null check and before the remaining lookups; the nested bind
      // receives only the included subtree as its root.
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

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentCancelledReservationBinding((RelativeLayout) rootView,
          binding_includeNoReservation, linearLayPullRefresh, noReservationLayout,
          pastReservationLoader, recyclerLayout, recyclerView, swipeRefreshLayout,
          txtPullToRefreshText);
    }
    // For example a missing swipeRefreshLayout leaves id at R.id.swipeRefreshLayout, which
    // getResourceName turns into a package:id/swipeRefreshLayout name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
