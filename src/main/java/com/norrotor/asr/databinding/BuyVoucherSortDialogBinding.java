/*
 * Wraps the buy_voucher_sort_dialog layout, exposing a text view as donetext and a RecyclerView as
 * recyclerView under a LinearLayout root. inflate creates the tree, and bind looks up donetext and
 * then recyclerView, throwing a NullPointerException named after the first one that is absent.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class BuyVoucherSortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView donetext;

  @NonNull
  public final RecyclerView recyclerView;

  private BuyVoucherSortDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView donetext, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.donetext = donetext;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVoucherSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVoucherSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only builds the root's LayoutParams here, and the returned view is the dialog
    // root rather than the parent. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_voucher_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVoucherSortDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup so the throw below reports the one that returned null. If both
    // are absent, donetext is reported.
    missingId: {
      id = R.id.donetext;
      AsrCustomTextView donetext = ViewBindings.findChildViewById(rootView, id);
      if (donetext == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BuyVoucherSortDialogBinding((LinearLayout) rootView, donetext, recyclerView);
    }
    // For example, a missing recyclerView gives com.norrotor.asr:id/recyclerView in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
