/*
 * Binds the buy_voucher_cart_item layout to typed fields. inflate builds the view tree from
 * R.layout.buy_voucher_cart_item and hands its root to bind. bind looks up seventeen child views
 * by id and passes them, with the root, to the private constructor. The constructor is reachable
 * only through bind, so a binding exists only when every lookup succeeded; otherwise bind throws
 * before any object is made. Callers keep the returned instance, reach widgets through its public
 * final fields, and use getRoot for the top LinearLayout.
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

/**
 * Holds references only and sets no text, listeners or visibility, so all of that stays with the
 * code that owns the binding.
 */
public final class BuyVoucherCartItemBinding implements ViewBinding {
  /**
   * The inflated layout's top view, the same object passed to bind, cast to LinearLayout; kept
   * private and handed out through getRoot as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public widget field is final, and because bind checks every lookup for null before
   * constructing, none is null on a live binding. Its declared type must match the layout element,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout detailsLinearlayout;

  @NonNull
  public final ImageView editdeleteicon;

  @NonNull
  public final AsrCustomTextView invalidVoucherText;

  @NonNull
  public final AsrCustomTextView lblPurchaseEmail;

  @NonNull
  public final AsrCustomTextView lblPurchaseEmailValue;

  @NonNull
  public final AsrCustomTextView lblPurchaseName;

  @NonNull
  public final AsrCustomTextView lblPurchaseNameValue;

  @NonNull
  public final AsrCustomTextView personalizedabeltext;

  @NonNull
  public final AsrCustomTextView personalizedvalue;

  @NonNull
  public final AsrCustomTextView purchasedText;

  @NonNull
  public final AsrCustomTextView recicpientNameLabel;

  @NonNull
  public final AsrCustomTextView recipientNameValue;

  @NonNull
  public final AsrCustomTextView recipientlabeltext;

  @NonNull
  public final AsrCustomTextView recipientvalue;

  @NonNull
  public final AsrCustomTextView viewDetailsText;

  @NonNull
  public final ImageView voucherIcon;

  @NonNull
  public final AsrCustomTextView voucherTitle;

  /**
   * Private so that bind is the only way in; the arguments come in the same order as the fields
   * are declared and as bind looks them up.
   */
  private BuyVoucherCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsLinearlayout, @NonNull ImageView editdeleteicon,
      @NonNull AsrCustomTextView invalidVoucherText, @NonNull AsrCustomTextView lblPurchaseEmail,
      @NonNull AsrCustomTextView lblPurchaseEmailValue,
      @NonNull AsrCustomTextView lblPurchaseName,
      @NonNull AsrCustomTextView lblPurchaseNameValue,
      @NonNull AsrCustomTextView personalizedabeltext,
      @NonNull AsrCustomTextView personalizedvalue, @NonNull AsrCustomTextView purchasedText,
      @NonNull AsrCustomTextView recicpientNameLabel, @NonNull AsrCustomTextView recipientNameValue,
      @NonNull AsrCustomTextView recipientlabeltext, @NonNull AsrCustomTextView recipientvalue,
      @NonNull AsrCustomTextView viewDetailsText, @NonNull ImageView voucherIcon,
      @NonNull AsrCustomTextView voucherTitle) {
    this.rootView = rootView;
    this.detailsLinearlayout = detailsLinearlayout;
    this.editdeleteicon = editdeleteicon;
    this.invalidVoucherText = invalidVoucherText;
    this.lblPurchaseEmail = lblPurchaseEmail;
    this.lblPurchaseEmailValue = lblPurchaseEmailValue;
    this.lblPurchaseName = lblPurchaseName;
    this.lblPurchaseNameValue = lblPurchaseNameValue;
    this.personalizedabeltext = personalizedabeltext;
    this.personalizedvalue = personalizedvalue;
    this.purchasedText = purchasedText;
    this.recicpientNameLabel = recicpientNameLabel;
    this.recipientNameValue = recipientNameValue;
    this.recipientlabeltext = recipientlabeltext;
    this.recipientvalue = recipientvalue;
    this.viewDetailsText = viewDetailsText;
    this.voucherIcon = voucherIcon;
    this.voucherTitle = voucherTitle;
  }

  /**
   * Returns the stored root rather than doing a fresh lookup, so repeated calls give the same
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static BuyVoucherCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added through
   * parent.addView directly.
   */
  @NonNull
  public static BuyVoucherCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so LayoutInflater returns the layout's own root rather than
    // parent, while a non-null parent is still used to build matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.buy_voucher_cart_item, parent, false);
    // Attaching after inflation keeps root as the inflated LinearLayout, so the cast in bind holds
    // whether or not the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. rootView must be a LinearLayout holding all seventeen
   * ids, and they are checked in a fixed order, so only the first missing one is reported.
   */
  @NonNull
  public static BuyVoucherCartItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup breaks out of this labelled block on null. The block can't fall off its end
    // because its last statement returns, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.detailsLinearlayout;
      // findChildViewById searches the views below rootView, so an id set on rootView itself is
      // not matched.
      LinearLayout detailsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLinearlayout == null) {
        break missingId;
      }

      id = R.id.editdeleteicon;
      ImageView editdeleteicon = ViewBindings.findChildViewById(rootView, id);
      if (editdeleteicon == null) {
        break missingId;
      }

      id = R.id.invalid_voucher_text;
      AsrCustomTextView invalidVoucherText = ViewBindings.findChildViewById(rootView, id);
      if (invalidVoucherText == null) {
        break missingId;
      }

      id = R.id.lblPurchaseEmail;
      AsrCustomTextView lblPurchaseEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblPurchaseEmail == null) {
        break missingId;
      }

      id = R.id.lblPurchaseEmailValue;
      AsrCustomTextView lblPurchaseEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (lblPurchaseEmailValue == null) {
        break missingId;
      }

      id = R.id.lblPurchaseName;
      AsrCustomTextView lblPurchaseName = ViewBindings.findChildViewById(rootView, id);
      if (lblPurchaseName == null) {
        break missingId;
      }

      id = R.id.lblPurchaseNameValue;
      AsrCustomTextView lblPurchaseNameValue = ViewBindings.findChildViewById(rootView, id);
      if (lblPurchaseNameValue == null) {
        break missingId;
      }

      id = R.id.personalizedabeltext;
      AsrCustomTextView personalizedabeltext = ViewBindings.findChildViewById(rootView, id);
      if (personalizedabeltext == null) {
        break missingId;
      }

      id = R.id.personalizedvalue;
      AsrCustomTextView personalizedvalue = ViewBindings.findChildViewById(rootView, id);
      if (personalizedvalue == null) {
        break missingId;
      }

      id = R.id.purchased_text;
      AsrCustomTextView purchasedText = ViewBindings.findChildViewById(rootView, id);
      if (purchasedText == null) {
        break missingId;
      }

      id = R.id.recicpient_name_label;
      AsrCustomTextView recicpientNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (recicpientNameLabel == null) {
        break missingId;
      }

      id = R.id.recipient_name_value;
      AsrCustomTextView recipientNameValue = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameValue == null) {
        break missingId;
      }

      id = R.id.recipientlabeltext;
      AsrCustomTextView recipientlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (recipientlabeltext == null) {
        break missingId;
      }

      id = R.id.recipientvalue;
      AsrCustomTextView recipientvalue = ViewBindings.findChildViewById(rootView, id);
      if (recipientvalue == null) {
        break missingId;
      }

      id = R.id.view_details_text;
      AsrCustomTextView viewDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsText == null) {
        break missingId;
      }

      id = R.id.voucher_icon;
      ImageView voucherIcon = ViewBindings.findChildViewById(rootView, id);
      if (voucherIcon == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      AsrCustomTextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new BuyVoucherCartItemBinding((LinearLayout) rootView, detailsLinearlayout,
          editdeleteicon, invalidVoucherText, lblPurchaseEmail, lblPurchaseEmailValue,
          lblPurchaseName, lblPurchaseNameValue, personalizedabeltext, personalizedvalue,
          purchasedText, recicpientNameLabel, recipientNameValue, recipientlabeltext,
          recipientvalue, viewDetailsText, voucherIcon, voucherTitle);
    }
    // Reached only after a lookup returned null, so id still holds that view's id. The message
    // gives its full resource name, for example com.norrotor.asr:id/voucher_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if voucher_icon is absent, the first fifteen lookups pass, id is left as
    // R.id.voucher_icon, and the message ends in id/voucher_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
