/*
 * Holds typed references to the views of the fragment_flash_sales layout, whose root is a
 * ConstraintLayout. Those views are a recycler view, a progress bar, a swipe-to-refresh container,
 * an image, several text views and layouts, and a nested binding for an included no-reservation
 * layout. The inflate overloads build the tree and hand its root to bind. bind finds each view by
 * id in field-name order and builds the nested binding as soon as its root is found. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Built only through bind, since the constructor is private, and all fields are final and set
 * once.
 */
public final class FragmentFlashSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  /**
   * Wraps the included layout found under include_no_reservation. It is distinct from
   * noReservationLayout, which bind finds under its own id, no_reservationLayout.
   */
  @NonNull
  public final NoReservationLayoutBinding includeNoReservation;

  @NonNull
  public final LinearLayout linearLayPullRefresh;

  @NonNull
  public final RelativeLayout noReservationLayout;

  @NonNull
  public final ProgressBar progressBarFlash;

  @NonNull
  public final RecyclerView recyclerViewFlashSale;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView topImageFlashSales;

  @NonNull
  public final AsrCustomTextView txtPullToRefreshText;

  /**
   * Reached only from bind once every view is found, so no field of an instance is null.
   */
  private FragmentFlashSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull NoReservationLayoutBinding includeNoReservation,
      @NonNull LinearLayout linearLayPullRefresh, @NonNull RelativeLayout noReservationLayout,
      @NonNull ProgressBar progressBarFlash, @NonNull RecyclerView recyclerViewFlashSale,
      @NonNull TextView secondTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ImageView topImageFlashSales, @NonNull AsrCustomTextView txtPullToRefreshText) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.includeNoReservation = includeNoReservation;
    this.linearLayPullRefresh = linearLayPullRefresh;
    this.noReservationLayout = noReservationLayout;
    this.progressBarFlash = progressBarFlash;
    this.recyclerViewFlashSale = recyclerViewFlashSale;
    this.secondTextView = secondTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topImageFlashSales = topImageFlashSales;
    this.txtPullToRefreshText = txtPullToRefreshText;
  }

  /**
   * Returns the root typed as ConstraintLayout, the class bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add it.
   */
  @NonNull
  public static FragmentFlashSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes the inflater return the layout's root, not parent, so bind receives the
    // right view; parent is still used to make the root's layout params.
    View root = inflater.inflate(R.layout.fragment_flash_sales, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashSalesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.include_no_reservation;
      // Looked up as a plain View because it is the root of an included layout.
      // NoReservationLayoutBinding.bind runs on it before any later id is checked.
      View includeNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (includeNoReservation == null) {
        break missingId;
      }
      NoReservationLayoutBinding binding_includeNoReservation = NoReservationLayoutBinding.bind(includeNoReservation);

      id = R.id.linearLayPullRefresh;
      LinearLayout linearLayPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (linearLayPullRefresh == null) {
        break missingId;
      }

      id = R.id.no_reservationLayout;
      // The view's type is taken from this local, so a view of another class under this id fails
      // with a ClassCastException rather than the missing-view error.
      RelativeLayout noReservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (noReservationLayout == null) {
        break missingId;
      }

      id = R.id.progressBarFlash;
      ProgressBar progressBarFlash = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFlash == null) {
        break missingId;
      }

      id = R.id.recyclerViewFlashSale;
      RecyclerView recyclerViewFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFlashSale == null) {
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

      id = R.id.topImageFlashSales;
      ImageView topImageFlashSales = ViewBindings.findChildViewById(rootView, id);
      if (topImageFlashSales == null) {
        break missingId;
      }

      id = R.id.txtPullToRefreshText;
      AsrCustomTextView txtPullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (txtPullToRefreshText == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new FragmentFlashSalesBinding((ConstraintLayout) rootView, firstTextView,
          binding_includeNoReservation, linearLayPullRefresh, noReservationLayout, progressBarFlash,
          recyclerViewFlashSale, secondTextView, swipeRefreshLayout, topImageFlashSales,
          txtPullToRefreshText);
    }
    // E.g. "com.norrotor.asr:id/progressBarFlash" when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps a caller from ever getting a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
