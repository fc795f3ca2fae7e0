/*
 * Binds a flash sale card layout: a CardView root that contains a next icon, an image, a title and
 * two rate text views. bind finds the five children beneath the root in a fixed order and passes
 * them, with the cast root, to the private constructor. The first absent child ends the search,
 * and its resource name goes into a NullPointerException. Unlike the book screen card, the root
 * has no field of its own and is reached only through getRoot().
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class ItemFlashSaleLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView itemImageFlashSale;

  @NonNull
  public final TextView itemTitleFlashSale;

  @NonNull
  public final TextView ratesTvFlashSale;

  @NonNull
  public final TextView ratesTvFlashSalefrom;

  private ItemFlashSaleLayoutBinding(@NonNull CardView rootView, @NonNull ImageView iconNext,
      @NonNull ImageView itemImageFlashSale, @NonNull TextView itemTitleFlashSale,
      @NonNull TextView ratesTvFlashSale, @NonNull TextView ratesTvFlashSalefrom) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.itemImageFlashSale = itemImageFlashSale;
    this.itemTitleFlashSale = itemTitleFlashSale;
    this.ratesTvFlashSale = ratesTvFlashSale;
    this.ratesTvFlashSalefrom = ratesTvFlashSalefrom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashSaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashSaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params correct; an explicit
    // addView follows only when asked for, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flash_sale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashSaleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, after a break, it names the child that was not
    // found.
    missingId: {
      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.itemImageFlashSale;
      ImageView itemImageFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (itemImageFlashSale == null) {
        break missingId;
      }

      id = R.id.itemTitleFlashSale;
      TextView itemTitleFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleFlashSale == null) {
        break missingId;
      }

      id = R.id.ratesTvFlashSale;
      TextView ratesTvFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (ratesTvFlashSale == null) {
        break missingId;
      }

      // Last check: a layout missing only this view still fails, reporting
      // R.id.ratesTvFlashSalefrom after the four earlier lookups succeed.
      id = R.id.ratesTvFlashSalefrom;
      TextView ratesTvFlashSalefrom = ViewBindings.findChildViewById(rootView, id);
      if (ratesTvFlashSalefrom == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a CardView but has
      // every child present throws ClassCastException here.
      return new ItemFlashSaleLayoutBinding((CardView) rootView, iconNext, itemImageFlashSale,
          itemTitleFlashSale, ratesTvFlashSale, ratesTvFlashSalefrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
