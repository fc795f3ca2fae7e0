/*
 * Binds the fragment_buy_points_confirmation layout. inflate builds the view tree, and bind
 * resolves each required child by id into a public final field; most of these are
 * AsrCustomTextView label and value pairs, along with okbutton and a ScrollView. Lookups run in a
 * fixed order and stop at the first absent view, which is reported by resource name in a
 * NullPointerException, so an instance exists only when every field is populated. The root view is
 * stored twice, as the value getRoot returns and as baselinearconfirmation, so both refer to one
 * LinearLayout. Instances are built only through inflate or bind.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * The class holds references only and never sets text, listeners or visibility, so filling the
 * labels and values is up to whoever inflates it.
 */
public final class FragmentBuyPointsConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout amountlayout;

  @NonNull
  public final AsrCustomTextView amtpaidlabel;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  /**
   * This is the same object as rootView, not a separate child, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final LinearLayout baselinearconfirmation;

  @NonNull
  public final AsrCustomTextView bonuspointslabel;

  @NonNull
  public final AsrCustomTextView bonuspointsvalue;

  @NonNull
  public final AsrCustomTextView chargespointslabel;

  @NonNull
  public final AsrCustomTextView chargespointsvalue;

  @NonNull
  public final AsrCustomTextView confirmationbubblepointsText;

  @NonNull
  public final AsrCustomTextView confirmationemailtext;

  @NonNull
  public final AsrCustomTextView emaillabel;

  @NonNull
  public final AsrCustomTextView emailvalue;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageViewdownload;

  @NonNull
  public final ScrollView nestedscroll;

  @NonNull
  public final AsrCustomTextView noofpointslabel;

  @NonNull
  public final AsrCustomTextView noofpointsvalue;

  @NonNull
  public final AsrCustomButton okbutton;

  @NonNull
  public final AsrCustomTextView orderIdtext;

  @NonNull
  public final AsrCustomTextView ordertitletext;

  @NonNull
  public final AsrCustomTextView paymentdetailslabel;

  @NonNull
  public final LinearLayout prefferredLayout;

  @NonNull
  public final AsrCustomTextView preffreedcurrencylabel;

  @NonNull
  public final AsrCustomTextView preffreedcurrencyvalue;

  @NonNull
  public final AsrCustomTextView purchasedByLabel;

  @NonNull
  public final AsrCustomTextView purchasedByValue;

  @NonNull
  public final AsrCustomTextView purchasetitletext;

  @NonNull
  public final AsrCustomTextView recipientemaillabel;

  @NonNull
  public final AsrCustomTextView recipientemailvalue;

  @NonNull
  public final AsrCustomTextView recipientlabel;

  @NonNull
  public final AsrCustomTextView recipientvalue;

  /**
   * It is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView titleText;

  private FragmentBuyPointsConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout amountlayout, @NonNull AsrCustomTextView amtpaidlabel,
      @NonNull AsrCustomTextView amtpaidvalue, @NonNull LinearLayout baselinearconfirmation,
      @NonNull AsrCustomTextView bonuspointslabel, @NonNull AsrCustomTextView bonuspointsvalue,
      @NonNull AsrCustomTextView chargespointslabel, @NonNull AsrCustomTextView chargespointsvalue,
      @NonNull AsrCustomTextView confirmationbubblepointsText,
      @NonNull AsrCustomTextView confirmationemailtext, @NonNull AsrCustomTextView emaillabel,
      @NonNull AsrCustomTextView emailvalue, @NonNull ImageView imageView1,
      @NonNull ImageView imageViewdownload, @NonNull ScrollView nestedscroll,
      @NonNull AsrCustomTextView noofpointslabel, @NonNull AsrCustomTextView noofpointsvalue,
      @NonNull AsrCustomButton okbutton, @NonNull AsrCustomTextView orderIdtext,
      @NonNull AsrCustomTextView ordertitletext, @NonNull AsrCustomTextView paymentdetailslabel,
      @NonNull LinearLayout prefferredLayout, @NonNull AsrCustomTextView preffreedcurrencylabel,
      @NonNull AsrCustomTextView preffreedcurrencyvalue, @NonNull AsrCustomTextView purchasedByLabel,
      @NonNull AsrCustomTextView purchasedByValue, @NonNull AsrCustomTextView purchasetitletext,
      @NonNull AsrCustomTextView recipientemaillabel, @NonNull AsrCustomTextView recipientemailvalue,
      @NonNull AsrCustomTextView recipientlabel, @NonNull AsrCustomTextView recipientvalue,
      @NonNull View shadowView, @NonNull AsrCustomTextView titleText) {
    this.rootView = rootView;
    this.amountlayout = amountlayout;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.baselinearconfirmation = baselinearconfirmation;
    this.bonuspointslabel = bonuspointslabel;
    this.bonuspointsvalue = bonuspointsvalue;
    this.chargespointslabel = chargespointslabel;
    this.chargespointsvalue = chargespointsvalue;
    this.confirmationbubblepointsText = confirmationbubblepointsText;
    this.confirmationemailtext = confirmationemailtext;
    this.emaillabel = emaillabel;
    this.emailvalue = emailvalue;
    this.imageView1 = imageView1;
    this.imageViewdownload = imageViewdownload;
    this.nestedscroll = nestedscroll;
    this.noofpointslabel = noofpointslabel;
    this.noofpointsvalue = noofpointsvalue;
    this.okbutton = okbutton;
    this.orderIdtext = orderIdtext;
    this.ordertitletext = ordertitletext;
    this.paymentdetailslabel = paymentdetailslabel;
    this.prefferredLayout = prefferredLayout;
    this.preffreedcurrencylabel = preffreedcurrencylabel;
    this.preffreedcurrencyvalue = preffreedcurrencyvalue;
    this.purchasedByLabel = purchasedByLabel;
    this.purchasedByValue = purchasedByValue;
    this.purchasetitletext = purchasetitletext;
    this.recipientemaillabel = recipientemaillabel;
    this.recipientemailvalue = recipientemailvalue;
    this.recipientlabel = recipientlabel;
    this.recipientvalue = recipientvalue;
    this.shadowView = shadowView;
    this.titleText = titleText;
  }

  /**
   * This returns the same object that is stored in baselinearconfirmation, the inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyPointsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the returned root has no parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyPointsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_buy_points_confirmation, parent, false);
    // A true flag with a null parent throws on addView, so callers who attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This accepts any View but assumes it is the root of this layout. Passing some other subtree
   * fails at the first id not found beneath it, or at the LinearLayout cast.
   */
  @NonNull
  public static FragmentBuyPointsConfirmationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value is still readable after a
    // break.
    int id;
    // Breaking out of missingId skips the return inside the block and falls through to the error
    // path below. The block never completes normally, because its last statement returns.
    missingId: {
      id = R.id.amountlayout;
      RelativeLayout amountlayout = ViewBindings.findChildViewById(rootView, id);
      if (amountlayout == null) {
        break missingId;
      }

      id = R.id.amtpaidlabel;
      AsrCustomTextView amtpaidlabel = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidlabel == null) {
        break missingId;
      }

      id = R.id.amtpaidvalue;
      AsrCustomTextView amtpaidvalue = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidvalue == null) {
        break missingId;
      }

      // The root view itself is the baselinearconfirmation layout.
      LinearLayout baselinearconfirmation = (LinearLayout) rootView;

      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // which is why baselinearconfirmation is taken from rootView directly above instead of being
      // looked up. That cast runs before the remaining lookups, so a root of another type fails
      // there first.
      id = R.id.bonuspointslabel;
      AsrCustomTextView bonuspointslabel = ViewBindings.findChildViewById(rootView, id);
      if (bonuspointslabel == null) {
        break missingId;
      }

      id = R.id.bonuspointsvalue;
      AsrCustomTextView bonuspointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (bonuspointsvalue == null) {
        break missingId;
      }

      id = R.id.chargespointslabel;
      AsrCustomTextView chargespointslabel = ViewBindings.findChildViewById(rootView, id);
      if (chargespointslabel == null) {
        break missingId;
      }

      id = R.id.chargespointsvalue;
      AsrCustomTextView chargespointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (chargespointsvalue == null) {
        break missingId;
      }

      id = R.id.confirmationbubblepointsText;
      AsrCustomTextView confirmationbubblepointsText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationbubblepointsText == null) {
        break missingId;
      }

      id = R.id.confirmationemailtext;
      AsrCustomTextView confirmationemailtext = ViewBindings.findChildViewById(rootView, id);
      if (confirmationemailtext == null) {
        break missingId;
      }

      id = R.id.emaillabel;
      AsrCustomTextView emaillabel = ViewBindings.findChildViewById(rootView, id);
      if (emaillabel == null) {
        break missingId;
      }

      id = R.id.emailvalue;
      AsrCustomTextView emailvalue = ViewBindings.findChildViewById(rootView, id);
      if (emailvalue == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageViewdownload;
      ImageView imageViewdownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewdownload == null) {
        break missingId;
      }

      // The generic lookup result is cast to the declared type at this assignment. If the element
      // with this id is not a ScrollView, the result is a ClassCastException rather than the
      // missing-view error; the same holds for okbutton and AsrCustomButton.
      id = R.id.nestedscroll;
      ScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.noofpointslabel;
      AsrCustomTextView noofpointslabel = ViewBindings.findChildViewById(rootView, id);
      if (noofpointslabel == null) {
        break missingId;
      }

      id = R.id.noofpointsvalue;
      AsrCustomTextView noofpointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (noofpointsvalue == null) {
        break missingId;
      }

      id = R.id.okbutton;
      AsrCustomButton okbutton = ViewBindings.findChildViewById(rootView, id);
      if (okbutton == null) {
        break missingId;
      }

      id = R.id.orderIdtext;
      AsrCustomTextView orderIdtext = ViewBindings.findChildViewById(rootView, id);
      if (orderIdtext == null) {
        break missingId;
      }

      id = R.id.ordertitletext;
      AsrCustomTextView ordertitletext = ViewBindings.findChildViewById(rootView, id);
      if (ordertitletext == null) {
        break missingId;
      }

      id = R.id.paymentdetailslabel;
      AsrCustomTextView paymentdetailslabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentdetailslabel == null) {
        break missingId;
      }

      id = R.id.prefferredLayout;
      LinearLayout prefferredLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefferredLayout == null) {
        break missingId;
      }

      id = R.id.preffreedcurrencylabel;
      AsrCustomTextView preffreedcurrencylabel = ViewBindings.findChildViewById(rootView, id);
      if (preffreedcurrencylabel == null) {
        break missingId;
      }

      id = R.id.preffreedcurrencyvalue;
      AsrCustomTextView preffreedcurrencyvalue = ViewBindings.findChildViewById(rootView, id);
      if (preffreedcurrencyvalue == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is camelCase. The lookup key is
      // R.id.purchased_by_label, not the field name.
      id = R.id.purchased_by_label;
      AsrCustomTextView purchasedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (purchasedByLabel == null) {
        break missingId;
      }

      id = R.id.purchased_by_value;
      AsrCustomTextView purchasedByValue = ViewBindings.findChildViewById(rootView, id);
      if (purchasedByValue == null) {
        break missingId;
      }

      id = R.id.purchasetitletext;
      AsrCustomTextView purchasetitletext = ViewBindings.findChildViewById(rootView, id);
      if (purchasetitletext == null) {
        break missingId;
      }

      id = R.id.recipientemaillabel;
      AsrCustomTextView recipientemaillabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientemaillabel == null) {
        break missingId;
      }

      id = R.id.recipientemailvalue;
      AsrCustomTextView recipientemailvalue = ViewBindings.findChildViewById(rootView, id);
      if (recipientemailvalue == null) {
        break missingId;
      }

      id = R.id.recipientlabel;
      AsrCustomTextView recipientlabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientlabel == null) {
        break missingId;
      }

      id = R.id.recipientvalue;
      AsrCustomTextView recipientvalue = ViewBindings.findChildViewById(rootView, id);
      if (recipientvalue == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below requires every earlier lookup,
      // including this one, to have found its view.
      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share the type AsrCustomTextView, so a swap would still compile and silently
      // put a view in the wrong field.
      return new FragmentBuyPointsConfirmationBinding((LinearLayout) rootView, amountlayout,
          amtpaidlabel, amtpaidvalue, baselinearconfirmation, bonuspointslabel, bonuspointsvalue,
          chargespointslabel, chargespointsvalue, confirmationbubblepointsText,
          confirmationemailtext, emaillabel, emailvalue, imageView1, imageViewdownload, nestedscroll,
          noofpointslabel, noofpointsvalue, okbutton, orderIdtext, ordertitletext,
          paymentdetailslabel, prefferredLayout, preffreedcurrencylabel, preffreedcurrencyvalue,
          purchasedByLabel, purchasedByValue, purchasetitletext, recipientemaillabel,
          recipientemailvalue, recipientlabel, recipientvalue, shadowView, titleText);
    }
    // For example, if recipientemailvalue is absent, id still holds R.id.recipientemailvalue.
    // getResourceName then gives a package:id/recipientemailvalue style name, which is appended to
    // the message. The views after it in the lookup order are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
