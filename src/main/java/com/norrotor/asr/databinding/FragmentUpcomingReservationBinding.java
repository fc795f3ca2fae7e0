/*
 * Binds the upcoming-reservation screen: both inflate methods build the view tree from
 * R.layout.fragment_upcoming_reservation and pass its root to bind. bind looks up eight required
 * children by id and throws on the first one that is absent. The result holds direct references to
 * those views plus a nested binding for the included no-reservation section, so callers reach them
 * without further lookups.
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

/**
 * Instances come only from bind, through the private constructor, so every field is set once an
 * instance exists.
 */
public final class FragmentUpcomingReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The included section is held as its own binding, built from the included view, rather than as
   * a plain View.
   */
  @NonNull
  public final NoReservationLayoutBinding includeNoReservation;

  @NonNull
  public final LinearLayout linearLayPullRefresh;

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

  private FragmentUpcomingReservationBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Same as inflate(inflater, null, false): there is no parent, so nothing is attached.
   */
  @NonNull
  public static FragmentUpcomingReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root. Attaching happens
    // separately below, because inflating with attach set to true would return the parent instead
    // of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_upcoming_reservation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingReservationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup assigns id before searching, and the first null breaks out of this block. Views
    // are therefore checked in the order below, only the first absent one is reported, and later
    // ones are never looked up.
    missingId: {
      id = R.id.include_no_reservation;
      View includeNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (includeNoReservation == null) {
        break missingId;
      }
      // The included view is found before it is wrapped, so an absent include is reported as
      // include_no_reservation rather than failing inside the nested bind.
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

      // The root is cast, so a layout whose top-level view is not a RelativeLayout fails here with
      // ClassCastException even when every child is present.
      return new FragmentUpcomingReservationBinding((RelativeLayout) rootView,
          binding_includeNoReservation, linearLayPullRefresh, noReservationLayout,
          pastReservationLoader, recyclerLayout, recyclerView, swipeRefreshLayout,
          txtPullToRefreshText);
    }
    // Reached only through a break. For example, if swipeRefreshLayout is absent, id is
    // R.id.swipeRefreshLayout and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
