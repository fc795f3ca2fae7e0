/*
 * Wraps the buy_voucher_search_list_item layout, a LinearLayout with one text view, and exposes
 * that view as txtOptionName. Both inflate overloads end in bind, which throws a
 * NullPointerException naming txtOptionName's ID if the layout lacks it.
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

public final class BuyVoucherSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView txtOptionName;

  private BuyVoucherSearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView txtOptionName) {
    this.rootView = rootView;
    this.txtOptionName = txtOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVoucherSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVoucherSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than the parent, and the
    // parent only supplies LayoutParams. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_voucher_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVoucherSearchListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.txtOptionName;
      AsrCustomTextView txtOptionName = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new BuyVoucherSearchListItemBinding((LinearLayout) rootView, txtOptionName);
    }
    // Only one lookup exists, so the message always ends in com.norrotor.asr:id/txtOptionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
