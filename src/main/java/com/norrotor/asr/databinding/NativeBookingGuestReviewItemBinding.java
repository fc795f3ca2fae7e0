/*
 * Binds the six child views of the native_booking_guest_review_item layout, whose root is a
 * LinearLayout, to final fields. inflate creates the tree and calls bind. bind looks each child up
 * by id in field order and throws on the first one that is absent, so a constructed instance never
 * holds a null view.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

@SuppressWarnings("UnusedDeclaration")
public final class NativeBookingGuestReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView BookingTV;

  @NonNull
  public final AsrCustomTextView GuestNameTV;

  /**
   * The only non-text view here. bind requires the view with this id to be a RatingBar, or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final RatingBar GuestRatingBar;

  @NonNull
  public final AsrCustomTextView GuestReviewDescTV;

  @NonNull
  public final AsrCustomTextView GuestReviewTV;

  @NonNull
  public final AsrCustomTextView ReviewDateTV;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private NativeBookingGuestReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView BookingTV, @NonNull AsrCustomTextView GuestNameTV,
      @NonNull RatingBar GuestRatingBar, @NonNull AsrCustomTextView GuestReviewDescTV,
      @NonNull AsrCustomTextView GuestReviewTV, @NonNull AsrCustomTextView ReviewDateTV) {
    this.rootView = rootView;
    this.BookingTV = BookingTV;
    this.GuestNameTV = GuestNameTV;
    this.GuestRatingBar = GuestRatingBar;
    this.GuestReviewDescTV = GuestReviewDescTV;
    this.GuestReviewTV = GuestReviewTV;
    this.ReviewDateTV = ReviewDateTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are dropped, since LayoutInflater has nothing to
   * build layout params from.
   */
  @NonNull
  public static NativeBookingGuestReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the inflated root, not parent, is returned. parent must be
   * non-null when attachToParent is true, or addView throws.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static NativeBookingGuestReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_booking_guest_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static NativeBookingGuestReviewItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. For example, a missing GuestRatingBar leaves id =
    // R.id.GuestRatingBar after the first two lookups pass, and the message names that resource.
    missingId: {
      id = R.id.BookingTV;
      AsrCustomTextView BookingTV = ViewBindings.findChildViewById(rootView, id);
      if (BookingTV == null) {
        break missingId;
      }

      id = R.id.GuestNameTV;
      AsrCustomTextView GuestNameTV = ViewBindings.findChildViewById(rootView, id);
      if (GuestNameTV == null) {
        break missingId;
      }

      id = R.id.GuestRatingBar;
      RatingBar GuestRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (GuestRatingBar == null) {
        break missingId;
      }

      id = R.id.GuestReviewDescTV;
      AsrCustomTextView GuestReviewDescTV = ViewBindings.findChildViewById(rootView, id);
      if (GuestReviewDescTV == null) {
        break missingId;
      }

      id = R.id.GuestReviewTV;
      AsrCustomTextView GuestReviewTV = ViewBindings.findChildViewById(rootView, id);
      if (GuestReviewTV == null) {
        break missingId;
      }

      id = R.id.ReviewDateTV;
      AsrCustomTextView ReviewDateTV = ViewBindings.findChildViewById(rootView, id);
      if (ReviewDateTV == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if the layout's root is
      // another class.
      return new NativeBookingGuestReviewItemBinding((LinearLayout) rootView, BookingTV,
          GuestNameTV, GuestRatingBar, GuestReviewDescTV, GuestReviewTV, ReviewDateTV);
    }
    // Reached only via a break. The numeric id becomes a resource name for the message, and no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
