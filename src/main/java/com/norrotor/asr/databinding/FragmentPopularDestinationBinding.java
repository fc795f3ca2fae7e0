/*
 * Gives typed access to the popular-destination screen: its root RelativeLayout and eight required
 * children, one of which is an included no-reservation layout held as its own binding object. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order. If every child
 * is found, it builds the object through the private constructor; otherwise it throws, naming the
 * first id it could not find. Every field is final and set once, so the object only carries
 * references and never rebinds or changes them.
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

public final class FragmentPopularDestinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoReservationLayoutBinding includeNoReservation;

  @NonNull
  public final LinearLayout linearLayPullRefresh;

  @NonNull
  public final RelativeLayout noReservationLayout;

  @NonNull
  public final ProgressBar popularDestinationLoader;

  @NonNull
  public final RelativeLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AsrCustomTextView txtPullToRefreshText;

  /**
   * Private, so instances come only from bind, and only after every lookup there has returned a
   * non-null view.
   */
  private FragmentPopularDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull NoReservationLayoutBinding includeNoReservation,
      @NonNull LinearLayout linearLayPullRefresh, @NonNull RelativeLayout noReservationLayout,
      @NonNull ProgressBar popularDestinationLoader, @NonNull RelativeLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AsrCustomTextView txtPullToRefreshText) {
    this.rootView = rootView;
    this.includeNoReservation = includeNoReservation;
    this.linearLayPullRefresh = linearLayPullRefresh;
    this.noReservationLayout = noReservationLayout;
    this.popularDestinationLoader = popularDestinationLoader;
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
  public static FragmentPopularDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build the root's
    // layout params from it, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_popular_destination, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularDestinationBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run top to bottom and stop at the first miss, so if both recyclerView and
    // txtPullToRefreshText are absent, the error names only recyclerView.
    missingId: {
      id = R.id.include_no_reservation;
      View includeNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (includeNoReservation == null) {
        break missingId;
      }
      // The found view is the included layout's root; NoReservationLayoutBinding.bind wraps it, so
      // that layout's views are reached through a nested binding.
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

      id = R.id.popularDestinationLoader;
      ProgressBar popularDestinationLoader = ViewBindings.findChildViewById(rootView, id);
      if (popularDestinationLoader == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentPopularDestinationBinding((RelativeLayout) rootView,
          binding_includeNoReservation, linearLayPullRefresh, noReservationLayout,
          popularDestinationLoader, recyclerLayout, recyclerView, swipeRefreshLayout,
          txtPullToRefreshText);
    }
    // The message holds the full resource name, for example "com.norrotor.asr:id/recyclerView",
    // rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
