/*
 * Gives typed access to the views of the buy_voucher_list_item layout: six text views, two
 * ImageViews and the root LinearLayout. inflate builds the tree and passes its root to bind, which
 * looks up eight children by ID in a fixed order and hands them to the private constructor. The
 * first lookup that returns null ends binding with a NullPointerException naming that ID. The root
 * is exposed both through getRoot and as bigcelllayout, because the root carries that ID itself.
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

public final class BuyVoucherListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView asrpropertiestext;

  @NonNull
  public final AsrCustomTextView asrpropertypricevalue;

  @NonNull
  public final ImageView bigcellImageView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout bigcelllayout;

  @NonNull
  public final AsrCustomTextView expirydateprice;

  @NonNull
  public final AsrCustomTextView expirydatevalue;

  @NonNull
  public final AsrCustomTextView leftText;

  @NonNull
  public final ImageView nextbuttonView;

  @NonNull
  public final AsrCustomTextView vouchertitlevalue;

  /**
   * Reached only from bind, with every view resolved, so the fields stay non-null for the life of
   * the binding.
   */
  private BuyVoucherListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView asrpropertiestext,
      @NonNull AsrCustomTextView asrpropertypricevalue, @NonNull ImageView bigcellImageView,
      @NonNull LinearLayout bigcelllayout, @NonNull AsrCustomTextView expirydateprice,
      @NonNull AsrCustomTextView expirydatevalue, @NonNull AsrCustomTextView leftText,
      @NonNull ImageView nextbuttonView, @NonNull AsrCustomTextView vouchertitlevalue) {
    this.rootView = rootView;
    this.asrpropertiestext = asrpropertiestext;
    this.asrpropertypricevalue = asrpropertypricevalue;
    this.bigcellImageView = bigcellImageView;
    this.bigcelllayout = bigcelllayout;
    this.expirydateprice = expirydateprice;
    this.expirydatevalue = expirydatevalue;
    this.leftText = leftText;
    this.nextbuttonView = nextbuttonView;
    this.vouchertitlevalue = vouchertitlevalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root have nothing to resolve against
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent,
    // which is the view bind needs. addView attaches it afterwards and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.buy_voucher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVoucherListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, so when several IDs are absent, the first in this sequence is
    // the one reported.
    missingId: {
      id = R.id.asrpropertiestext;
      AsrCustomTextView asrpropertiestext = ViewBindings.findChildViewById(rootView, id);
      if (asrpropertiestext == null) {
        break missingId;
      }

      id = R.id.asrpropertypricevalue;
      AsrCustomTextView asrpropertypricevalue = ViewBindings.findChildViewById(rootView, id);
      if (asrpropertypricevalue == null) {
        break missingId;
      }

      id = R.id.bigcellImageView;
      ImageView bigcellImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigcellImageView == null) {
        break missingId;
      }

      // The root holds this ID, and findChildViewById does not examine the root itself, so the
      // root is taken by cast. id still holds R.id.bigcellImageView, but nothing here can break
      // out.
      LinearLayout bigcelllayout = (LinearLayout) rootView;

      id = R.id.expirydateprice;
      AsrCustomTextView expirydateprice = ViewBindings.findChildViewById(rootView, id);
      if (expirydateprice == null) {
        break missingId;
      }

      id = R.id.expirydatevalue;
      AsrCustomTextView expirydatevalue = ViewBindings.findChildViewById(rootView, id);
      if (expirydatevalue == null) {
        break missingId;
      }

      id = R.id.leftText;
      AsrCustomTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.nextbuttonView;
      ImageView nextbuttonView = ViewBindings.findChildViewById(rootView, id);
      if (nextbuttonView == null) {
        break missingId;
      }

      id = R.id.vouchertitlevalue;
      AsrCustomTextView vouchertitlevalue = ViewBindings.findChildViewById(rootView, id);
      if (vouchertitlevalue == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as bigcelllayout.
      return new BuyVoucherListItemBinding((LinearLayout) rootView, asrpropertiestext,
          asrpropertypricevalue, bigcellImageView, bigcelllayout, expirydateprice, expirydatevalue,
          leftText, nextbuttonView, vouchertitlevalue);
    }
    // For example, a missing vouchertitlevalue gives "Missing required view with ID:
    // com.norrotor.asr:id/vouchertitlevalue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
