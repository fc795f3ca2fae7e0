/*
 * Holds typed references to a stay-cations card row: a CardView root with one image and two text
 * views. inflate creates the layout without attaching it, optionally adds it to the parent, then
 * passes the root to bind. bind looks up each child by id and throws if one is missing.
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

/**
 * ViewBinding for {@code item_stay_cations_layout.xml}
 */
public final class ItemStayCationsLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the inflated root to CardView, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemImageFlashSale;

  @NonNull
  public final TextView itemTitleFlashSale;

  @NonNull
  public final TextView ratesTvFlashSale;

  private ItemStayCationsLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView itemImageFlashSale, @NonNull TextView itemTitleFlashSale,
      @NonNull TextView ratesTvFlashSale) {
    this.rootView = rootView;
    this.itemImageFlashSale = itemImageFlashSale;
    this.itemTitleFlashSale = itemTitleFlashSale;
    this.ratesTvFlashSale = ratesTvFlashSale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStayCationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStayCationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for that container, while attach
    // set to false keeps bind working on the row itself. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_stay_cations_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStayCationsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, title, then rates. On a break, id still holds the id of the view that was
    // not found.
    missingId: {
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

      return new ItemStayCationsLayoutBinding((CardView) rootView, itemImageFlashSale,
          itemTitleFlashSale, ratesTvFlashSale);
    }
    // Resolves the failing id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
