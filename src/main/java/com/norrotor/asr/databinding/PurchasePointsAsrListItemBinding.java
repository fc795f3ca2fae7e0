/*
 * Binds the views of one purchase-points list row: a LinearLayout root holding one ImageView and
 * six AsrCustomTextView labels. inflate builds the row from R.layout.purchase_points_asr_list_item
 * and hands it to bind. bind can also be called on a row that is already inflated. bind looks up
 * each child once and keeps it in a final field, so callers read fields instead of repeating
 * lookups, and nothing else is stored.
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

public final class PurchasePointsAsrListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftimageView;

  @NonNull
  public final AsrCustomTextView lblAscott;

  @NonNull
  public final AsrCustomTextView lblDate;

  @NonNull
  public final AsrCustomTextView lblExpiringDate;

  @NonNull
  public final AsrCustomTextView lblPoints;

  @NonNull
  public final AsrCustomTextView lblPrice;

  @NonNull
  public final AsrCustomTextView lblTitle;

  /**
   * Private, so every instance comes from bind, after each argument has been checked against null.
   */
  private PurchasePointsAsrListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView giftimageView, @NonNull AsrCustomTextView lblAscott,
      @NonNull AsrCustomTextView lblDate, @NonNull AsrCustomTextView lblExpiringDate,
      @NonNull AsrCustomTextView lblPoints, @NonNull AsrCustomTextView lblPrice,
      @NonNull AsrCustomTextView lblTitle) {
    this.rootView = rootView;
    this.giftimageView = giftimageView;
    this.lblAscott = lblAscott;
    this.lblDate = lblDate;
    this.lblExpiringDate = lblExpiringDate;
    this.lblPoints = lblPoints;
    this.lblPrice = lblPrice;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePointsAsrListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePointsAsrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it. Adding is done below only on request, so attachToParent must
    // be false when parent is null.
    View root = inflater.inflate(R.layout.purchase_points_asr_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePointsAsrListItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first lookup that returns null breaks out, so only that id is reported even when later
    // views are also absent. If lbl_date is missing, id equals R.id.lbl_date at the break.
    missingId: {
      id = R.id.giftimageView;
      ImageView giftimageView = ViewBindings.findChildViewById(rootView, id);
      if (giftimageView == null) {
        break missingId;
      }

      id = R.id.lbl_ascott;
      AsrCustomTextView lblAscott = ViewBindings.findChildViewById(rootView, id);
      if (lblAscott == null) {
        break missingId;
      }

      id = R.id.lbl_date;
      AsrCustomTextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lbl_expiring_date;
      AsrCustomTextView lblExpiringDate = ViewBindings.findChildViewById(rootView, id);
      if (lblExpiringDate == null) {
        break missingId;
      }

      id = R.id.lbl_points;
      AsrCustomTextView lblPoints = ViewBindings.findChildViewById(rootView, id);
      if (lblPoints == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      AsrCustomTextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      AsrCustomTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Expects the layout root to be a LinearLayout. Any other root throws ClassCastException
      // here, not the missing-view error.
      return new PurchasePointsAsrListItemBinding((LinearLayout) rootView, giftimageView, lblAscott,
          lblDate, lblExpiringDate, lblPoints, lblPrice, lblTitle);
    }
    // getResourceName turns the int id into its "package:type/entry" name; for lbl_date that name
    // ends in "id/lbl_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
