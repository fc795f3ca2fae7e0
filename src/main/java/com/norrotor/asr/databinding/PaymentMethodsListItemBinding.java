/*
 * Wraps one payment_methods_list_item row, a LinearLayout holding card text, default and delete
 * labels and an image, so a caller can fill a row without searching it again. Both inflate
 * overloads end in bind. bind looks up the children in order, takes the row root itself as
 * parentLayout, and calls the constructor only once all are found. Any missing child aborts with a
 * NullPointerException naming it, so an instance is never partly filled.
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

public final class PaymentMethodsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView carddatelabel;

  @NonNull
  public final AsrCustomTextView cardlabel;

  @NonNull
  public final AsrCustomTextView defaultlabel;

  @NonNull
  public final AsrCustomTextView deletelabel;

  /**
   * Refers to the root row itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView roomimage;

  private PaymentMethodsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView carddatelabel, @NonNull AsrCustomTextView cardlabel,
      @NonNull AsrCustomTextView defaultlabel, @NonNull AsrCustomTextView deletelabel,
      @NonNull LinearLayout parentLayout, @NonNull ImageView roomimage) {
    this.rootView = rootView;
    this.carddatelabel = carddatelabel;
    this.cardlabel = cardlabel;
    this.defaultlabel = defaultlabel;
    this.deletelabel = deletelabel;
    this.parentLayout = parentLayout;
    this.roomimage = roomimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached. Attaching, when requested, happens in a separate
   * addView call, which needs parent to be non-null.
   */
  @NonNull
  public static PaymentMethodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_methods_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.defaultlabel;
      AsrCustomTextView defaultlabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultlabel == null) {
        break missingId;
      }

      id = R.id.deletelabel;
      AsrCustomTextView deletelabel = ViewBindings.findChildViewById(rootView, id);
      if (deletelabel == null) {
        break missingId;
      }

      // Set between two lookups without touching id, so a failed roomimage check that follows
      // still reports roomimage. The cast fails with ClassCastException for a non-LinearLayout
      // root.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.roomimage;
      ImageView roomimage = ViewBindings.findChildViewById(rootView, id);
      if (roomimage == null) {
        break missingId;
      }

      return new PaymentMethodsListItemBinding((LinearLayout) rootView, carddatelabel, cardlabel,
          defaultlabel, deletelabel, parentLayout, roomimage);
    }
    // id names the failing lookup. For example, with carddatelabel and cardlabel present but
    // defaultlabel absent, the message ends in id/defaultlabel, and deletelabel and roomimage are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
