/*
 * Wraps the voucher filter list row, a LinearLayout root holding one text view. inflate builds the
 * row and defers to bind, which finds the text view by id or throws NullPointerException with its
 * resource name.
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

/**
 * ViewBinding for {@code list_item_buy_voucher_filter.xml}
 */
public final class ListItemBuyVoucherFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView txtOption;

  private ListItemBuyVoucherFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView txtOption) {
    this.rootView = rootView;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBuyVoucherFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBuyVoucherFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the row itself as the root given to bind. addView attaches it only
    // when requested, and throws if the parent is null.
    View root = inflater.inflate(R.layout.list_item_buy_voucher_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBuyVoucherFilterBinding bind(@NonNull View rootView) {
    // With a single child to find, a plain if check stands in for the labeled block used when
    // there are several views.
    int id = R.id.txtOption;
    AsrCustomTextView txtOption = ViewBindings.findChildViewById(rootView, id);
    if (txtOption == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting assumes a LinearLayout root; any other root type throws ClassCastException.
    return new ListItemBuyVoucherFilterBinding((LinearLayout) rootView, txtOption);
  }
}
