/*
 * Wraps the view tree inflated from the fragment_buy_voucher_confirmation layout and exposes each
 * of its required child views as a typed final field. Callers either use inflate, which inflates
 * the layout and hands the new root to bind, or call bind directly on a root they already have.
 * bind resolves every child by id, casts the root to RelativeLayout and passes all the found views
 * to the private constructor, so a binding object exists only once every view has been found. A
 * missing view ends the lookup with a NullPointerException naming that view's resource, and no
 * partial binding is returned.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Every field is final and set once in the constructor, so the references stay tied to the one
 * view tree passed to bind for the life of the object.
 */
public final class FragmentBuyVoucherConfirmationBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind gets it by casting the
   * view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountlayout;

  @NonNull
  public final AsrCustomTextView amtpaidlabel;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  @NonNull
  public final AsrCustomTextView confirmationbubblepointsText;

  @NonNull
  public final AsrCustomTextView confirmationemailtext;

  @NonNull
  public final AsrCustomTextView confirmationregitrationbubble;

  @NonNull
  public final AsrCustomTextView earnedPointstext;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageViewdownload;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final AsrCustomButton okbutton;

  @NonNull
  public final AsrCustomTextView orderIdtext;

  @NonNull
  public final LinearLayout prefferredLayout;

  @NonNull
  public final AsrCustomTextView preffreedcurrencylabel;

  @NonNull
  public final AsrCustomTextView preffreedcurrencyvalue;

  @NonNull
  public final RecyclerView propertychargesRecyclerView;

  @NonNull
  public final AsrCustomTextView purchasetitletext;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView summarytext;

  /**
   * Filled from the view whose id is R.id.title_text, so unlike most fields here its name is not
   * spelled the same as its id.
   */
  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final LinearLayout toplinelayout;

  @NonNull
  public final RecyclerView vouchersRecyclerView;

  private FragmentBuyVoucherConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amountlayout, @NonNull AsrCustomTextView amtpaidlabel,
      @NonNull AsrCustomTextView amtpaidvalue,
      @NonNull AsrCustomTextView confirmationbubblepointsText,
      @NonNull AsrCustomTextView confirmationemailtext,
      @NonNull AsrCustomTextView confirmationregitrationbubble,
      @NonNull AsrCustomTextView earnedPointstext, @NonNull ImageView imageView1,
      @NonNull ImageView imageViewdownload, @NonNull NestedScrollView nestedscroll,
      @NonNull AsrCustomButton okbutton, @NonNull AsrCustomTextView orderIdtext,
      @NonNull LinearLayout prefferredLayout, @NonNull AsrCustomTextView preffreedcurrencylabel,
      @NonNull AsrCustomTextView preffreedcurrencyvalue,
      @NonNull RecyclerView propertychargesRecyclerView,
      @NonNull AsrCustomTextView purchasetitletext, @NonNull View shadowView,
      @NonNull AsrCustomTextView summarytext, @NonNull AsrCustomTextView titleText,
      @NonNull LinearLayout toplinelayout, @NonNull RecyclerView vouchersRecyclerView) {
    this.rootView = rootView;
    this.amountlayout = amountlayout;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.confirmationbubblepointsText = confirmationbubblepointsText;
    this.confirmationemailtext = confirmationemailtext;
    this.confirmationregitrationbubble = confirmationregitrationbubble;
    this.earnedPointstext = earnedPointstext;
    this.imageView1 = imageView1;
    this.imageViewdownload = imageViewdownload;
    this.nestedscroll = nestedscroll;
    this.okbutton = okbutton;
    this.orderIdtext = orderIdtext;
    this.prefferredLayout = prefferredLayout;
    this.preffreedcurrencylabel = preffreedcurrencylabel;
    this.preffreedcurrencyvalue = preffreedcurrencyvalue;
    this.propertychargesRecyclerView = propertychargesRecyclerView;
    this.purchasetitletext = purchasetitletext;
    this.shadowView = shadowView;
    this.summarytext = summarytext;
    this.titleText = titleText;
    this.toplinelayout = toplinelayout;
    this.vouchersRecyclerView = vouchersRecyclerView;
  }

  /**
   * Returns the same root view that bind received, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For use when there is no parent yet: the layout is inflated with a null parent, so the root's
   * layout attributes have no container to build params from, and nothing is attached.
   */
  @NonNull
  public static FragmentBuyVoucherConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, inflation uses it to build the root's layout params even though
   * attaching is left to the code below; passing attachToParent as true with a null parent fails
   * at parent.addView with a NullPointerException.
   */
  @NonNull
  public static FragmentBuyVoucherConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the inflater returns the layout's own root;
    // with true it would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_buy_voucher_confirmation, parent, false);
    // Adding the root by hand after inflation keeps root pointing at the layout root while still
    // attaching it when the caller asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; rootView must
   * itself be a RelativeLayout or the cast on return throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static FragmentBuyVoucherConfirmationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // in this sequence; for example if both okbutton and summarytext are missing, id still holds
      // R.id.okbutton when the block is left.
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

      id = R.id.confirmationregitrationbubble;
      AsrCustomTextView confirmationregitrationbubble = ViewBindings.findChildViewById(rootView, id);
      if (confirmationregitrationbubble == null) {
        break missingId;
      }

      id = R.id.earnedPointstext;
      AsrCustomTextView earnedPointstext = ViewBindings.findChildViewById(rootView, id);
      if (earnedPointstext == null) {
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

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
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

      id = R.id.propertychargesRecyclerView;
      RecyclerView propertychargesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (propertychargesRecyclerView == null) {
        break missingId;
      }

      id = R.id.purchasetitletext;
      AsrCustomTextView purchasetitletext = ViewBindings.findChildViewById(rootView, id);
      if (purchasetitletext == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.summarytext;
      AsrCustomTextView summarytext = ViewBindings.findChildViewById(rootView, id);
      if (summarytext == null) {
        break missingId;
      }

      // The id looked up is title_text while the field is titleText, so a change to either name in
      // the layout must be matched here.
      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toplinelayout;
      LinearLayout toplinelayout = ViewBindings.findChildViewById(rootView, id);
      if (toplinelayout == null) {
        break missingId;
      }

      id = R.id.vouchersRecyclerView;
      RecyclerView vouchersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast assumes the layout's root
      // is a RelativeLayout.
      return new FragmentBuyVoucherConfirmationBinding((RelativeLayout) rootView, amountlayout,
          amtpaidlabel, amtpaidvalue, confirmationbubblepointsText, confirmationemailtext,
          confirmationregitrationbubble, earnedPointstext, imageView1, imageViewdownload, nestedscroll,
          okbutton, orderIdtext, prefferredLayout, preffreedcurrencylabel, preffreedcurrencyvalue,
          propertychargesRecyclerView, purchasetitletext, shadowView, summarytext, titleText,
          toplinelayout, vouchersRecyclerView);
    }
    // Converts the number left in id to its full resource name, in package:type/entry form, so the
    // message names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example a missing vouchersRecyclerView leaves id at R.id.vouchersRecyclerView, and the
    // message ends with id/vouchersRecyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
