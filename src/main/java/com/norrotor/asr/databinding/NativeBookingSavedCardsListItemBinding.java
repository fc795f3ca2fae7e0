/*
 * Wraps the views of the saved-card list item layout in typed fields so callers need no per-view
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind finds each
 * required child by id in a fixed order, then creates the binding through the private constructor.
 * The final fields point at the views of the inflated tree, and getRoot returns the outer
 * LinearLayout, which is also stored as parentLayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingSavedCardsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView DefaultTV;

  @NonNull
  public final AsrCustomTextView cardacceptedlabel;

  @NonNull
  public final AsrCustomTextView carddatelabel;

  @NonNull
  public final AsrCustomTextView cardlabel;

  /**
   * This is the root view itself, not a separate child; bind fills it by casting the root, so it
   * is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView roomimage;

  @NonNull
  public final ImageView tickimage;

  private NativeBookingSavedCardsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView DefaultTV, @NonNull AsrCustomTextView cardacceptedlabel,
      @NonNull AsrCustomTextView carddatelabel, @NonNull AsrCustomTextView cardlabel,
      @NonNull LinearLayout parentLayout, @NonNull ImageView roomimage,
      @NonNull ImageView tickimage) {
    this.rootView = rootView;
    this.DefaultTV = DefaultTV;
    this.cardacceptedlabel = cardacceptedlabel;
    this.carddatelabel = carddatelabel;
    this.cardlabel = cardlabel;
    this.parentLayout = parentLayout;
    this.roomimage = roomimage;
    this.tickimage = tickimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingSavedCardsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the item is created detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingSavedCardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params and the add
    // happens explicitly below. parent must be non-null when attachToParent is true, or the
    // addView call on it throws NullPointerException.
    View root = inflater.inflate(R.layout.native_booking_saved_cards_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingSavedCardsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.DefaultTV;
      AsrCustomTextView DefaultTV = ViewBindings.findChildViewById(rootView, id);
      if (DefaultTV == null) {
        break missingId;
      }

      id = R.id.cardacceptedlabel;
      AsrCustomTextView cardacceptedlabel = ViewBindings.findChildViewById(rootView, id);
      if (cardacceptedlabel == null) {
        break missingId;
      }

      id = R.id.carddatelabel;
      AsrCustomTextView carddatelabel = ViewBindings.findChildViewById(rootView, id);
      if (carddatelabel == null) {
        break missingId;
      }

      id = R.id.cardlabel;
      AsrCustomTextView cardlabel = ViewBindings.findChildViewById(rootView, id);
      if (cardlabel == null) {
        break missingId;
      }

      // The root needs no lookup; if the root is not a LinearLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.roomimage;
      ImageView roomimage = ViewBindings.findChildViewById(rootView, id);
      if (roomimage == null) {
        break missingId;
      }

      id = R.id.tickimage;
      ImageView tickimage = ViewBindings.findChildViewById(rootView, id);
      if (tickimage == null) {
        break missingId;
      }

      return new NativeBookingSavedCardsListItemBinding((LinearLayout) rootView, DefaultTV,
          cardacceptedlabel, carddatelabel, cardlabel, parentLayout, roomimage, tickimage);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If both
    // cardlabel and tickimage were absent, only cardlabel is reported, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
