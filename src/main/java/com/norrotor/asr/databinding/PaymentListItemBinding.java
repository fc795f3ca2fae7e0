/*
 * Wraps one inflated payment_list_item row, a LinearLayout, and keeps direct references to its
 * three text labels and two images so callers need not search the row again. Both inflate
 * overloads lead into bind. bind resolves each child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds, so every instance has all its fields set. If any
 * child is absent, bind throws instead of returning a partly filled object.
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

public final class PaymentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView cardacceptedlabel;

  @NonNull
  public final AsrCustomTextView carddatelabel;

  @NonNull
  public final AsrCustomTextView cardlabel;

  /**
   * Same object as rootView: bind takes it from the root itself rather than searching by id, which
   * is why it has the root's LinearLayout type.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView roomimage;

  @NonNull
  public final ImageView tickimage;

  private PaymentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView cardacceptedlabel, @NonNull AsrCustomTextView carddatelabel,
      @NonNull AsrCustomTextView cardlabel, @NonNull LinearLayout parentLayout,
      @NonNull ImageView roomimage, @NonNull ImageView tickimage) {
    this.rootView = rootView;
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
  public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * row itself when asked. attachToParent true therefore needs a non-null parent, or addView fails
   * with a NullPointerException.
   */
  @NonNull
  public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // No lookup and no null check here, because the root is this view. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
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

      return new PaymentListItemBinding((LinearLayout) rootView, cardacceptedlabel, carddatelabel,
          cardlabel, parentLayout, roomimage, tickimage);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // layout that has cardacceptedlabel and carddatelabel but lacks cardlabel gives a message
    // ending in id/cardlabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
