/*
 * Binds the buy_voucher_detail_fragment layout, whose root is a RelativeLayout, to twenty-one
 * typed child views. inflate creates the tree from R.layout.buy_voucher_detail_fragment and hands
 * the root to bind. bind fetches each child by id in declaration order and calls the private
 * constructor only when all of them are found. Any absent id ends bind with a NullPointerException
 * naming it, so code holding a binding can use every field without null checks.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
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
 * Only stores references; loading WebView content, setting text and wiring clicks are left to the
 * code that holds the binding.
 */
public final class BuyVoucherDetailFragmentBinding implements ViewBinding {
  /**
   * The root as inflated, cast to RelativeLayout in bind; getRoot returns this same object on each
   * call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView asrpropertiestext;

  @NonNull
  public final AsrCustomTextView asrpropertypricevalue;

  /**
   * cartIconRellayout is a RelativeLayout inside the root, found by id like any other child and
   * distinct from the root itself.
   */
  @NonNull
  public final RelativeLayout cartIconRellayout;

  @NonNull
  public final AsrCustomTextView cartcount;

  @NonNull
  public final ImageView carticon;

  @NonNull
  public final AsrCustomTextView descriptionlabeltext;

  /**
   * descriptionvaluetext and reedemvaluetext are WebViews, so the layout element with each of
   * these ids must be a WebView or a subclass, or bind fails on assignment with
   * ClassCastException.
   */
  @NonNull
  public final WebView descriptionvaluetext;

  @NonNull
  public final AsrCustomTextView expirydateprice;

  @NonNull
  public final AsrCustomTextView expirydatevalue;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final AsrCustomTextView leftText;

  @NonNull
  public final AsrCustomTextView messagetext;

  @NonNull
  public final AsrCustomTextView partcipatingtext;

  @NonNull
  public final AsrCustomTextView reedemlabeltext;

  @NonNull
  public final WebView reedemvaluetext;

  /**
   * scrollview is looked up as a child. The search goes through all descendants, so views nested
   * inside it are still found by their own ids.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomButton selectButton;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final AsrCustomTextView termstext;

  @NonNull
  public final ImageView topimageview;

  /**
   * Private and reached only from bind, with the parameters in the order bind looks the views up.
   */
  private BuyVoucherDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView asrpropertiestext,
      @NonNull AsrCustomTextView asrpropertypricevalue,
      @NonNull RelativeLayout cartIconRellayout, @NonNull AsrCustomTextView cartcount,
      @NonNull ImageView carticon, @NonNull AsrCustomTextView descriptionlabeltext,
      @NonNull WebView descriptionvaluetext, @NonNull AsrCustomTextView expirydateprice,
      @NonNull AsrCustomTextView expirydatevalue, @NonNull ImageView galleryImage,
      @NonNull ImageView imgBackArrow, @NonNull AsrCustomTextView leftText,
      @NonNull AsrCustomTextView messagetext, @NonNull AsrCustomTextView partcipatingtext,
      @NonNull AsrCustomTextView reedemlabeltext, @NonNull WebView reedemvaluetext,
      @NonNull ScrollView scrollview, @NonNull AsrCustomButton selectButton,
      @NonNull ImageView shareImage, @NonNull AsrCustomTextView termstext,
      @NonNull ImageView topimageview) {
    this.rootView = rootView;
    this.asrpropertiestext = asrpropertiestext;
    this.asrpropertypricevalue = asrpropertypricevalue;
    this.cartIconRellayout = cartIconRellayout;
    this.cartcount = cartcount;
    this.carticon = carticon;
    this.descriptionlabeltext = descriptionlabeltext;
    this.descriptionvaluetext = descriptionvaluetext;
    this.expirydateprice = expirydateprice;
    this.expirydatevalue = expirydatevalue;
    this.galleryImage = galleryImage;
    this.imgBackArrow = imgBackArrow;
    this.leftText = leftText;
    this.messagetext = messagetext;
    this.partcipatingtext = partcipatingtext;
    this.reedemlabeltext = reedemlabeltext;
    this.reedemvaluetext = reedemvaluetext;
    this.scrollview = scrollview;
    this.selectButton = selectButton;
    this.shareImage = shareImage;
    this.termstext = termstext;
    this.topimageview = topimageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no
   * LayoutParams from a container.
   */
  @NonNull
  public static BuyVoucherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the code calls parent.addView
   * itself.
   */
  @NonNull
  public static BuyVoucherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from returning or attaching to parent, yet a given parent
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.buy_voucher_detail_fragment, parent, false);
    // Added after inflation, so root stays the layout's RelativeLayout for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on an already inflated view; rootView must be a RelativeLayout containing all
   * twenty-one ids, or bind throws.
   */
  @NonNull
  public static BuyVoucherDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup jumps to the end of this block and skips the constructor call; the return
    // inside is the block's only normal exit.
    missingId: {
      id = R.id.asrpropertiestext;
      // findChildViewById returns null rather than throwing when nothing below rootView has the
      // id, and the check below turns that null into a break.
      AsrCustomTextView asrpropertiestext = ViewBindings.findChildViewById(rootView, id);
      if (asrpropertiestext == null) {
        break missingId;
      }

      id = R.id.asrpropertypricevalue;
      AsrCustomTextView asrpropertypricevalue = ViewBindings.findChildViewById(rootView, id);
      if (asrpropertypricevalue == null) {
        break missingId;
      }

      id = R.id.cartIconRellayout;
      RelativeLayout cartIconRellayout = ViewBindings.findChildViewById(rootView, id);
      if (cartIconRellayout == null) {
        break missingId;
      }

      id = R.id.cartcount;
      AsrCustomTextView cartcount = ViewBindings.findChildViewById(rootView, id);
      if (cartcount == null) {
        break missingId;
      }

      id = R.id.carticon;
      ImageView carticon = ViewBindings.findChildViewById(rootView, id);
      if (carticon == null) {
        break missingId;
      }

      id = R.id.descriptionlabeltext;
      AsrCustomTextView descriptionlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (descriptionlabeltext == null) {
        break missingId;
      }

      id = R.id.descriptionvaluetext;
      WebView descriptionvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (descriptionvaluetext == null) {
        break missingId;
      }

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

      id = R.id.galleryImage;
      ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.imgBackArrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.leftText;
      AsrCustomTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.messagetext;
      AsrCustomTextView messagetext = ViewBindings.findChildViewById(rootView, id);
      if (messagetext == null) {
        break missingId;
      }

      id = R.id.partcipatingtext;
      AsrCustomTextView partcipatingtext = ViewBindings.findChildViewById(rootView, id);
      if (partcipatingtext == null) {
        break missingId;
      }

      id = R.id.reedemlabeltext;
      AsrCustomTextView reedemlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (reedemlabeltext == null) {
        break missingId;
      }

      id = R.id.reedemvaluetext;
      WebView reedemvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (reedemvaluetext == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.selectButton;
      AsrCustomButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.termstext;
      AsrCustomTextView termstext = ViewBindings.findChildViewById(rootView, id);
      if (termstext == null) {
        break missingId;
      }

      id = R.id.topimageview;
      ImageView topimageview = ViewBindings.findChildViewById(rootView, id);
      if (topimageview == null) {
        break missingId;
      }

      // Reached only with every view found; the cast to RelativeLayout throws ClassCastException
      // if the layout's root is another type.
      return new BuyVoucherDetailFragmentBinding((RelativeLayout) rootView, asrpropertiestext,
          asrpropertypricevalue, cartIconRellayout, cartcount, carticon, descriptionlabeltext,
          descriptionvaluetext, expirydateprice, expirydatevalue, galleryImage, imgBackArrow,
          leftText, messagetext, partcipatingtext, reedemlabeltext, reedemvaluetext, scrollview,
          selectButton, shareImage, termstext, topimageview);
    }
    // Runs only after a failed lookup, with id still naming the missing view. The message shows
    // its full resource name, for example com.norrotor.asr:id/reedemvaluetext.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view but shareImage is present, eighteen lookups pass, the nineteenth
    // breaks out, and the message ends in id/shareImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
