/*
 * Binds the guest reviews layout to typed view references. Either inflate overload builds the tree
 * from R.layout.native_booking_guest_reviews_fragment and hands its root to bind, which looks up
 * each required child by id, including the included top bar wrapped as a nested
 * ActionbarCustomViewBinding. It then passes them all to the private constructor. Every reference
 * is final and set once, so the object reflects the tree as it was when bound. If an id cannot be
 * found, bind throws instead of returning, so a layout that drops one of these ids fails as soon
 * as the screen is bound.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingGuestReviewsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so binding a tree
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView GuestReviewsReadDescTV;

  @NonNull
  public final AsrCustomTextView MoreDetailsTV;

  @NonNull
  public final AsrCustomTextView NReviewsTV;

  @NonNull
  public final RatingBar OverallPropertyRatingBar;

  @NonNull
  public final ImageView ReviewproInfoIconImage;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AsrCustomTextView reviewsProTV;

  @NonNull
  public final ScrollView scrollview;

  /**
   * The included top bar is reached through this nested binding, built from the view found under
   * R.id.top_bar, rather than as a plain View.
   */
  @NonNull
  public final ActionbarCustomViewBinding topBar;

  @NonNull
  public final LinearLayout topbarlayout;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * field is non-null for the life of the object.
   */
  private NativeBookingGuestReviewsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView GuestReviewsReadDescTV, @NonNull AsrCustomTextView MoreDetailsTV,
      @NonNull AsrCustomTextView NReviewsTV, @NonNull RatingBar OverallPropertyRatingBar,
      @NonNull ImageView ReviewproInfoIconImage, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull AsrCustomTextView reviewsProTV,
      @NonNull ScrollView scrollview, @NonNull ActionbarCustomViewBinding topBar,
      @NonNull LinearLayout topbarlayout) {
    this.rootView = rootView;
    this.GuestReviewsReadDescTV = GuestReviewsReadDescTV;
    this.MoreDetailsTV = MoreDetailsTV;
    this.NReviewsTV = NReviewsTV;
    this.OverallPropertyRatingBar = OverallPropertyRatingBar;
    this.ReviewproInfoIconImage = ReviewproInfoIconImage;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.reviewsProTV = reviewsProTV;
    this.scrollview = scrollview;
    this.topBar = topBar;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingGuestReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached; the
    // caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingGuestReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params, while
    // attaching happens in the next step. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.native_booking_guest_reviews_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingGuestReviewsFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept in "id".
    int id;
    // Lookups run in the order written and stop at the first null. For example, if both
    // MoreDetailsTV and scrollview were absent, id would hold R.id.MoreDetailsTV and no later
    // lookup would run.
    missingId: {
      id = R.id.GuestReviewsReadDescTV;
      AsrCustomTextView GuestReviewsReadDescTV = ViewBindings.findChildViewById(rootView, id);
      if (GuestReviewsReadDescTV == null) {
        break missingId;
      }

      id = R.id.MoreDetailsTV;
      AsrCustomTextView MoreDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailsTV == null) {
        break missingId;
      }

      id = R.id.NReviewsTV;
      AsrCustomTextView NReviewsTV = ViewBindings.findChildViewById(rootView, id);
      if (NReviewsTV == null) {
        break missingId;
      }

      id = R.id.OverallPropertyRatingBar;
      RatingBar OverallPropertyRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (OverallPropertyRatingBar == null) {
        break missingId;
      }

      id = R.id.ReviewproInfoIconImage;
      ImageView ReviewproInfoIconImage = ViewBindings.findChildViewById(rootView, id);
      if (ReviewproInfoIconImage == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewsProTV;
      AsrCustomTextView reviewsProTV = ViewBindings.findChildViewById(rootView, id);
      if (reviewsProTV == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      // The nested binding is built as soon as top_bar is found, before topbarlayout is looked up.
      ActionbarCustomViewBinding topBar = ActionbarCustomViewBinding.bind(top_bar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      return new NativeBookingGuestReviewsFragmentBinding((LinearLayout) rootView,
          GuestReviewsReadDescTV, MoreDetailsTV, NReviewsTV, OverallPropertyRatingBar,
          ReviewproInfoIconImage, recyclerLayout, recyclerView, reviewsProTV, scrollview, topBar,
          topbarlayout);
    }
    // The message carries the full resource name, as in "Missing required view with ID:
    // com.norrotor.asr:id/MoreDetailsTV".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
