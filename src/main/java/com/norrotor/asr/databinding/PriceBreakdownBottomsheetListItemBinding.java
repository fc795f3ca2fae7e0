/*
 * Binds the price_breakdown_bottomsheet_list_item layout, a RelativeLayout root holding a date
 * label and a price value text, to typed fields. Both inflate overloads end in bind, which fetches
 * the two text views by ID and throws, naming the first one absent.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class PriceBreakdownBottomsheetListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView datelabeltext;

  @NonNull
  public final AsrCustomTextView pricevaluetext;

  private PriceBreakdownBottomsheetListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView datelabeltext, @NonNull AsrCustomTextView pricevaluetext) {
    this.rootView = rootView;
    this.datelabeltext = datelabeltext;
    this.pricevaluetext = pricevaluetext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBreakdownBottomsheetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceBreakdownBottomsheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; with attachToParent true the parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.price_breakdown_bottomsheet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBreakdownBottomsheetListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // If datelabeltext exists but pricevaluetext does not, id equals R.id.pricevaluetext when the
    // block exits, and the message names that view.
    missingId: {
      id = R.id.datelabeltext;
      AsrCustomTextView datelabeltext = ViewBindings.findChildViewById(rootView, id);
      if (datelabeltext == null) {
        break missingId;
      }

      id = R.id.pricevaluetext;
      AsrCustomTextView pricevaluetext = ViewBindings.findChildViewById(rootView, id);
      if (pricevaluetext == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PriceBreakdownBottomsheetListItemBinding((RelativeLayout) rootView, datelabeltext,
          pricevaluetext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
