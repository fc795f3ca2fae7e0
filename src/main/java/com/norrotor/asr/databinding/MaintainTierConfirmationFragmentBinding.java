/*
 * Binds the views of the maintain_tier_confirmation_fragment layout into one object of typed,
 * non-null, final fields. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order. It stops at the first child it cannot find
 * and throws with that id's resource name. Otherwise it hands every found view to the private
 * constructor, and the object keeps no other state.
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

public final class MaintainTierConfirmationFragmentBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot; bind casts it to RelativeLayout
   * only after all child lookups succeed, so a root of another class fails then with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView alternativeCurrencyText;

  @NonNull
  public final RelativeLayout amountlayout;

  @NonNull
  public final AsrCustomTextView amtpaidlabel;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  @NonNull
  public final AsrCustomTextView chargespointslabel;

  @NonNull
  public final AsrCustomTextView chargespointsvalue;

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
  public final RelativeLayout prefferredLayout;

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
  public final ScrollView scrollView;

  /**
   * Declared as plain View, so a view of any class under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final LinearLayout topbarlayout;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor does no checks of its own and only stores the references.
   */
  private MaintainTierConfirmationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView alternativeCurrencyText, @NonNull RelativeLayout amountlayout,
      @NonNull AsrCustomTextView amtpaidlabel, @NonNull AsrCustomTextView amtpaidvalue,
      @NonNull AsrCustomTextView chargespointslabel, @NonNull AsrCustomTextView chargespointsvalue,
      @NonNull AsrCustomTextView confirmationemailtext, @NonNull AsrCustomTextView emaillabel,
      @NonNull AsrCustomTextView emailvalue, @NonNull ImageView imageView1,
      @NonNull ImageView imageViewdownload, @NonNull AsrCustomTextView noofpointslabel,
      @NonNull AsrCustomTextView noofpointsvalue, @NonNull AsrCustomButton okbutton,
      @NonNull AsrCustomTextView orderIdtext, @NonNull AsrCustomTextView ordertitletext,
      @NonNull AsrCustomTextView paymentdetailslabel, @NonNull RelativeLayout prefferredLayout,
      @NonNull AsrCustomTextView preffreedcurrencylabel,
      @NonNull AsrCustomTextView preffreedcurrencyvalue, @NonNull AsrCustomTextView purchasedByLabel,
      @NonNull AsrCustomTextView purchasedByValue, @NonNull AsrCustomTextView purchasetitletext,
      @NonNull ScrollView scrollView, @NonNull View shadowView, @NonNull AsrCustomTextView titleText,
      @NonNull LinearLayout topbarlayout) {
    this.rootView = rootView;
    this.alternativeCurrencyText = alternativeCurrencyText;
    this.amountlayout = amountlayout;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.chargespointslabel = chargespointslabel;
    this.chargespointsvalue = chargespointsvalue;
    this.confirmationemailtext = confirmationemailtext;
    this.emaillabel = emaillabel;
    this.emailvalue = emailvalue;
    this.imageView1 = imageView1;
    this.imageViewdownload = imageViewdownload;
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
    this.scrollView = scrollView;
    this.shadowView = shadowView;
    this.titleText = titleText;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintainTierConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintainTierConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // still returning the layout's own root; with true, LayoutInflater would return the parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.maintain_tier_confirmation_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintainTierConfirmationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, and
    // only the path on which every lookup succeeds returns from inside the block.
    missingId: {
      // Lookups run in constructor-parameter order, so when several views are absent only the
      // first one in this order is reported.
      id = R.id.alternativeCurrencyText;
      // findChildViewById returns null when no child carries the id; its generic result is cast to
      // the local's declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      AsrCustomTextView alternativeCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (alternativeCurrencyText == null) {
        break missingId;
      }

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
      RelativeLayout prefferredLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The resource id is snake_case while the field is camelCase, so purchased_by_label fills
      // purchasedByLabel; a search for the field by its id name needs the converted form.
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Same snake_case to camelCase mapping: the id title_text fills the field titleText.
      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, which is what lets every field carry
      // @NonNull without further checks.
      return new MaintainTierConfirmationFragmentBinding((RelativeLayout) rootView,
          alternativeCurrencyText, amountlayout, amtpaidlabel, amtpaidvalue, chargespointslabel,
          chargespointsvalue, confirmationemailtext, emaillabel, emailvalue, imageView1,
          imageViewdownload, noofpointslabel, noofpointsvalue, okbutton, orderIdtext, ordertitletext,
          paymentdetailslabel, prefferredLayout, preffreedcurrencylabel, preffreedcurrencyvalue,
          purchasedByLabel, purchasedByValue, purchasetitletext, scrollView, shadowView, titleText,
          topbarlayout);
    }
    // Reached only through a break, with id set to the first missing view's id. getResourceName
    // turns that number into its full package:type/entry name. For example, if emaillabel is
    // absent, id equals R.id.emaillabel and the name ends in id/emaillabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id's name keeps callers from ever receiving a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
