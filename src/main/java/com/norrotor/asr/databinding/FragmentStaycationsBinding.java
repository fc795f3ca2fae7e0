/*
 * Holds typed references to the views of the fragment_staycations layout, including a list, a
 * swipe refresh container and an included no-reservation section. The inflate overloads inflate
 * the layout and pass its root to bind, and bind may also be called directly on an already
 * inflated root. bind searches the root's children for each required id in order and wraps the
 * include in its own NoReservationLayoutBinding. If any lookup fails, it throws with the name of
 * the first missing id. The root must be a ConstraintLayout, as bind casts it.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentStaycationsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  /**
   * Nested binding for the include with id include_no_reservation, produced by
   * NoReservationLayoutBinding.bind on that view, so that layout's own children are reached
   * through it.
   */
  @NonNull
  public final NoReservationLayoutBinding includeNoReservation;

  @NonNull
  public final LinearLayout linearLayPullRefresh;

  /**
   * A separate view from the include above, found by its own id no_reservationLayout. Both are
   * required, so the layout must contain each.
   */
  @NonNull
  public final RelativeLayout noReservationLayout;

  @NonNull
  public final RecyclerView recyclerViewStaycations;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView topImageStaycations;

  @NonNull
  public final AsrCustomTextView txtPullToRefreshText;

  private FragmentStaycationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull NoReservationLayoutBinding includeNoReservation,
      @NonNull LinearLayout linearLayPullRefresh, @NonNull RelativeLayout noReservationLayout,
      @NonNull RecyclerView recyclerViewStaycations, @NonNull TextView secondTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView topImageStaycations,
      @NonNull AsrCustomTextView txtPullToRefreshText) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.includeNoReservation = includeNoReservation;
    this.linearLayPullRefresh = linearLayPullRefresh;
    this.noReservationLayout = noReservationLayout;
    this.recyclerViewStaycations = recyclerViewStaycations;
    this.secondTextView = secondTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topImageStaycations = topImageStaycations;
    this.txtPullToRefreshText = txtPullToRefreshText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaycationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params and never attaches during inflation, then adds the root
   * itself when attachToParent is true, which requires a non-null parent. The result comes from
   * bind, so a layout lacking a required id throws here.
   */
  @NonNull
  public static FragmentStaycationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_staycations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaycationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Before each lookup, id is set to the view being sought, so after a break it names the first
    // one missing and the views after it are not searched. For example, if linearLayPullRefresh is
    // absent, firstTextView and the include have already been found and bound, and id ends as
    // R.id.linearLayPullRefresh.
    missingId: {
      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.include_no_reservation;
      View includeNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (includeNoReservation == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside it fails in
      // NoReservationLayoutBinding.bind, before the remaining ids in this method are checked.
      NoReservationLayoutBinding binding_includeNoReservation =
          NoReservationLayoutBinding.bind(includeNoReservation);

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

      id = R.id.recyclerViewStaycations;
      RecyclerView recyclerViewStaycations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStaycations == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topImageStaycations;
      ImageView topImageStaycations = ViewBindings.findChildViewById(rootView, id);
      if (topImageStaycations == null) {
        break missingId;
      }

      id = R.id.txtPullToRefreshText;
      AsrCustomTextView txtPullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (txtPullToRefreshText == null) {
        break missingId;
      }

      return new FragmentStaycationsBinding((ConstraintLayout) rootView, firstTextView,
          binding_includeNoReservation, linearLayPullRefresh, noReservationLayout,
          recyclerViewStaycations, secondTextView, swipeRefreshLayout, topImageStaycations,
          txtPullToRefreshText);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
