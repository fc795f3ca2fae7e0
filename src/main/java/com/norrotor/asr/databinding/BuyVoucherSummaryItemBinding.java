/*
 * Wraps the buy_voucher_summary_item layout, exposing three text views (chargestextlabel,
 * chargesvalue and vouchertitletext) under a LinearLayout root. inflate creates the tree and
 * passes its root to bind, which resolves the three IDs in that order. bind calls the private
 * constructor only when all three are found; otherwise it throws a NullPointerException naming the
 * first missing ID.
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

public final class BuyVoucherSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView chargestextlabel;

  @NonNull
  public final AsrCustomTextView chargesvalue;

  @NonNull
  public final AsrCustomTextView vouchertitletext;

  /**
   * Only bind calls this, with every view already non-null.
   */
  private BuyVoucherSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView chargestextlabel, @NonNull AsrCustomTextView chargesvalue,
      @NonNull AsrCustomTextView vouchertitletext) {
    this.rootView = rootView;
    this.chargestextlabel = chargestextlabel;
    this.chargesvalue = chargesvalue;
    this.vouchertitletext = vouchertitletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVoucherSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVoucherSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value stays the item root. The parent, if given, only
    // shapes its LayoutParams until addView attaches it, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_voucher_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVoucherSummaryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup overwrites id first, so a break leaves the failing ID for the message.
    // findChildViewById searches the root's descendants and returns null instead of throwing.
    missingId: {
      id = R.id.chargestextlabel;
      AsrCustomTextView chargestextlabel = ViewBindings.findChildViewById(rootView, id);
      if (chargestextlabel == null) {
        break missingId;
      }

      id = R.id.chargesvalue;
      AsrCustomTextView chargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (chargesvalue == null) {
        break missingId;
      }

      id = R.id.vouchertitletext;
      AsrCustomTextView vouchertitletext = ViewBindings.findChildViewById(rootView, id);
      if (vouchertitletext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new BuyVoucherSummaryItemBinding((LinearLayout) rootView, chargestextlabel,
          chargesvalue, vouchertitletext);
    }
    // For example, a missing chargesvalue gives "Missing required view with ID:
    // com.norrotor.asr:id/chargesvalue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
