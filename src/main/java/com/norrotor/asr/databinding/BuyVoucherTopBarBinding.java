/*
 * Wraps the inflated top-bar layout in an object whose final fields point straight at its views: a
 * RelativeLayout root holding a cart icon, a cart count, a title text, an image, a shadow view and
 * a toolbar container. Callers either inflate the layout through one of the inflate overloads,
 * which end in bind, or pass an already inflated root to bind directly. bind looks up each
 * required child once, so later code reads fields instead of repeating view lookups. A layout
 * lacking any of them fails at once, with the missing ID named.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class BuyVoucherTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root to this type instead of looking it
   * up, so both fields refer to one view.
   */
  @NonNull
  public final RelativeLayout buyvouchertoprelayout;

  @NonNull
  public final RelativeLayout cartIconRellayout;

  @NonNull
  public final TextView cartcount;

  @NonNull
  public final ImageView carticon;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarTopBar;

  private BuyVoucherTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buyvouchertoprelayout, @NonNull RelativeLayout cartIconRellayout,
      @NonNull TextView cartcount, @NonNull ImageView carticon, @NonNull ImageView imageView1,
      @NonNull View shadowView, @NonNull TextView titleText,
      @NonNull RelativeLayout toolbarTopBar) {
    this.rootView = rootView;
    this.buyvouchertoprelayout = buyvouchertoprelayout;
    this.cartIconRellayout = cartIconRellayout;
    this.cartcount = cartcount;
    this.carticon = carticon;
    this.imageView1 = imageView1;
    this.shadowView = shadowView;
    this.titleText = titleText;
    this.toolbarTopBar = toolbarTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVoucherTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVoucherTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent
    // while leaving attachment to the explicit addView below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.buy_voucher_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVoucherTopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // view that was not found. The check order decides which name is reported when several views
    // are absent.
    missingId: {
      RelativeLayout buyvouchertoprelayout = (RelativeLayout) rootView;

      id = R.id.cartIconRellayout;
      RelativeLayout cartIconRellayout = ViewBindings.findChildViewById(rootView, id);
      if (cartIconRellayout == null) {
        break missingId;
      }

      id = R.id.cartcount;
      TextView cartcount = ViewBindings.findChildViewById(rootView, id);
      if (cartcount == null) {
        break missingId;
      }

      id = R.id.carticon;
      ImageView carticon = ViewBindings.findChildViewById(rootView, id);
      if (carticon == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarTopBar;
      RelativeLayout toolbarTopBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopBar == null) {
        break missingId;
      }

      return new BuyVoucherTopBarBinding((RelativeLayout) rootView, buyvouchertoprelayout,
          cartIconRellayout, cartcount, carticon, imageView1, shadowView, titleText, toolbarTopBar);
    }
    // getResourceName turns the numeric ID into a readable package:id/name form, so a missing
    // cartcount yields a message ending in id/cartcount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
