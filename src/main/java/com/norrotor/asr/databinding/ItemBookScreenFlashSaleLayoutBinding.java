/*
 * Binds a flash sale card on the book screen: a CardView root with an origin label, an image, a
 * title, and amount, currency and night text views. bind casts the root, then looks up the six
 * children in declaration order. It stops at the first one that is absent and throws with its
 * resource name; otherwise the private constructor stores them all. Both inflate overloads only
 * build the view tree and pass it to bind.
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

public final class ItemBookScreenFlashSaleLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as rootView, exposed under this name as well as through getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView itemFrom;

  @NonNull
  public final ImageView itemImageFlashSale;

  @NonNull
  public final TextView itemTitleFlashSale;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvNight;

  private ItemBookScreenFlashSaleLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView itemFrom,
      @NonNull ImageView itemImageFlashSale, @NonNull TextView itemTitleFlashSale,
      @NonNull TextView tvAmount, @NonNull TextView tvCurrency, @NonNull TextView tvNight) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemFrom = itemFrom;
    this.itemImageFlashSale = itemImageFlashSale;
    this.itemTitleFlashSale = itemTitleFlashSale;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvNight = tvNight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookScreenFlashSaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookScreenFlashSaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the lines below, so a null parent is accepted unless
    // attachToParent is true, in which case addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_book_screen_flash_sale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookScreenFlashSaleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any id assignment and cannot break out of the block; a root that is
      // not a CardView throws ClassCastException instead.
      CardView cardView = (CardView) rootView;

      id = R.id.itemFrom;
      TextView itemFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemFrom == null) {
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

      // If tvAmount and tvCurrency are both missing, only tvAmount is reported: the first failing
      // lookup breaks out and the rest never run.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvNight;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      return new ItemBookScreenFlashSaleLayoutBinding((CardView) rootView, cardView, itemFrom,
          itemImageFlashSale, itemTitleFlashSale, tvAmount, tvCurrency, tvNight);
    }
    // getResourceName gives the package-qualified name, so the message shows the ID as declared
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
