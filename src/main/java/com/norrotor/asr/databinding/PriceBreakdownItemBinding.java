/*
 * Binds the price_breakdown_item layout, a LinearLayout root with three text views for a charge
 * label, its value and a date breakdown, to final fields. inflate always finishes in bind, which
 * looks the three views up by ID in declaration order and builds the instance only when all are
 * present; otherwise it throws, naming the first absent view.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class PriceBreakdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView chargelabel;

  @NonNull
  public final AsrCustomTextView chargevaluelabel;

  @NonNull
  public final AsrCustomTextView datebreakdownlabel;

  private PriceBreakdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView chargelabel, @NonNull AsrCustomTextView chargevaluelabel,
      @NonNull AsrCustomTextView datebreakdownlabel) {
    this.rootView = rootView;
    this.chargelabel = chargelabel;
    this.chargevaluelabel = chargevaluelabel;
    this.datebreakdownlabel = datebreakdownlabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBreakdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceBreakdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.price_breakdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBreakdownItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id tracks the current lookup; with chargelabel and chargevaluelabel found but
    // datebreakdownlabel missing, the block exits with id equal to R.id.datebreakdownlabel.
    missingId: {
      id = R.id.chargelabel;
      AsrCustomTextView chargelabel = ViewBindings.findChildViewById(rootView, id);
      if (chargelabel == null) {
        break missingId;
      }

      id = R.id.chargevaluelabel;
      AsrCustomTextView chargevaluelabel = ViewBindings.findChildViewById(rootView, id);
      if (chargevaluelabel == null) {
        break missingId;
      }

      id = R.id.datebreakdownlabel;
      AsrCustomTextView datebreakdownlabel = ViewBindings.findChildViewById(rootView, id);
      if (datebreakdownlabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PriceBreakdownItemBinding((LinearLayout) rootView, chargelabel, chargevaluelabel,
          datebreakdownlabel);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
