/*
 * Holds the views of the fragment_account_activity_detail layout in final fields, so one binding
 * stays tied to one inflated tree. The inflate overloads build the tree and hand it to bind. bind
 * first casts the root, then looks up nineteen children in a fixed order, and passes the root plus
 * those views to the private constructor. The first absent child ends bind with a
 * NullPointerException naming its resource, and no partial binding is returned.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentAccountActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, so it never comes from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout accountActivityDetailParent;

  @NonNull
  public final TextView baseText;

  @NonNull
  public final TextView baseValue;

  @NonNull
  public final LinearLayout baselinearLayout;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView bonusValue;

  @NonNull
  public final LinearLayout bonusinearLayout;

  @NonNull
  public final TextView datetext;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView pointsearnedtext;

  @NonNull
  public final TextView propertytext;

  /**
   * Typed as plain View, so no widget-specific method is available on it without a cast.
   */
  @NonNull
  public final View shadowView;

  /**
   * Filled from R.id.title_text; the field name drops the underscore, so searching the layout
   * needs the id form.
   */
  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final LinearLayout totalchargesbottomLayout;

  @NonNull
  public final LinearLayout totalchargeslayout;

  @NonNull
  public final TextView totalchargestext;

  @NonNull
  public final TextView totalchargesvalue;

  /**
   * Filled from R.id.voucher_purchase_layout, again a snake_case id behind a camelCase field.
   */
  @NonNull
  public final LinearLayout voucherPurchaseLayout;

  /**
   * Called only from bind after all nineteen lookups succeeded; the first two arguments are the
   * same LinearLayout.
   */
  private FragmentAccountActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountActivityDetailParent, @NonNull TextView baseText,
      @NonNull TextView baseValue, @NonNull LinearLayout baselinearLayout,
      @NonNull TextView bonusText, @NonNull TextView bonusValue,
      @NonNull LinearLayout bonusinearLayout, @NonNull TextView datetext,
      @NonNull ImageView imageView1, @NonNull TextView pointsearnedtext,
      @NonNull TextView propertytext, @NonNull View shadowView, @NonNull AsrCustomTextView titleText,
      @NonNull TextView totalText, @NonNull TextView totalValue,
      @NonNull LinearLayout totalchargesbottomLayout, @NonNull LinearLayout totalchargeslayout,
      @NonNull TextView totalchargestext, @NonNull TextView totalchargesvalue,
      @NonNull LinearLayout voucherPurchaseLayout) {
    this.rootView = rootView;
    this.accountActivityDetailParent = accountActivityDetailParent;
    this.baseText = baseText;
    this.baseValue = baseValue;
    this.baselinearLayout = baselinearLayout;
    this.bonusText = bonusText;
    this.bonusValue = bonusValue;
    this.bonusinearLayout = bonusinearLayout;
    this.datetext = datetext;
    this.imageView1 = imageView1;
    this.pointsearnedtext = pointsearnedtext;
    this.propertytext = propertytext;
    this.shadowView = shadowView;
    this.titleText = titleText;
    this.totalText = totalText;
    this.totalValue = totalValue;
    this.totalchargesbottomLayout = totalchargesbottomLayout;
    this.totalchargeslayout = totalchargeslayout;
    this.totalchargestext = totalchargestext;
    this.totalchargesvalue = totalchargesvalue;
    this.voucherPurchaseLayout = voucherPurchaseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. addView below attaches instead and needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_account_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException even when every child exists, and the missingId path is never reached.
      LinearLayout accountActivityDetailParent = (LinearLayout) rootView;

      // Lookups run in the order the fields are declared, and the first null decides which id the
      // exception reports.
      id = R.id.baseText;
      TextView baseText = ViewBindings.findChildViewById(rootView, id);
      if (baseText == null) {
        break missingId;
      }

      id = R.id.baseValue;
      TextView baseValue = ViewBindings.findChildViewById(rootView, id);
      if (baseValue == null) {
        break missingId;
      }

      id = R.id.baselinearLayout;
      LinearLayout baselinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (baselinearLayout == null) {
        break missingId;
      }

      id = R.id.bonusText;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.bonusValue;
      TextView bonusValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusValue == null) {
        break missingId;
      }

      id = R.id.bonusinearLayout;
      LinearLayout bonusinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusinearLayout == null) {
        break missingId;
      }

      id = R.id.datetext;
      TextView datetext = ViewBindings.findChildViewById(rootView, id);
      if (datetext == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.pointsearnedtext;
      TextView pointsearnedtext = ViewBindings.findChildViewById(rootView, id);
      if (pointsearnedtext == null) {
        break missingId;
      }

      id = R.id.propertytext;
      TextView propertytext = ViewBindings.findChildViewById(rootView, id);
      if (propertytext == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Worked case: if title_text and totalValue are both missing, the eleven checks before this
      // one pass, id is R.id.title_text at the break, and totalValue is never checked.
      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.totalchargesbottomLayout;
      LinearLayout totalchargesbottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalchargesbottomLayout == null) {
        break missingId;
      }

      id = R.id.totalchargeslayout;
      LinearLayout totalchargeslayout = ViewBindings.findChildViewById(rootView, id);
      if (totalchargeslayout == null) {
        break missingId;
      }

      id = R.id.totalchargestext;
      TextView totalchargestext = ViewBindings.findChildViewById(rootView, id);
      if (totalchargestext == null) {
        break missingId;
      }

      id = R.id.totalchargesvalue;
      TextView totalchargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalchargesvalue == null) {
        break missingId;
      }

      id = R.id.voucher_purchase_layout;
      LinearLayout voucherPurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherPurchaseLayout == null) {
        break missingId;
      }

      // rootView is cast again here, and the same object fills both rootView and
      // accountActivityDetailParent.
      return new FragmentAccountActivityDetailBinding((LinearLayout) rootView,
          accountActivityDetailParent, baseText, baseValue, baselinearLayout, bonusText, bonusValue,
          bonusinearLayout, datetext, imageView1, pointsearnedtext, propertytext, shadowView,
          titleText, totalText, totalValue, totalchargesbottomLayout, totalchargeslayout,
          totalchargestext, totalchargesvalue, voucherPurchaseLayout);
    }
    // Only reached by a break, with id still holding the failed lookup's value; getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
