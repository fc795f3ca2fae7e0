/*
 * Binds the price breakdown bottom sheet layout to typed final fields: a RecyclerView list, an OK
 * button inside its own RelativeLayout, a text view and an ImageView. inflate builds the tree, and
 * bind looks up five child views in order before building the instance. The first missing view
 * ends bind with a NullPointerException naming its id. parentRL needs no lookup because it is the
 * root itself.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPriceBreakdownBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView CodeListRecyclerView;

  @NonNull
  public final RelativeLayout OKBtnRelLayout;

  @NonNull
  public final AsrCustomTextView chargesnighttextview;

  @NonNull
  public final ImageView expanddropimgae;

  @NonNull
  public final AsrCustomButton okBtn;

  /**
   * Same object as rootView, exposed under its layout id; bind assigns the cast root to it instead
   * of searching for it.
   */
  @NonNull
  public final RelativeLayout parentRL;

  private NativeBookingPriceBreakdownBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView CodeListRecyclerView, @NonNull RelativeLayout OKBtnRelLayout,
      @NonNull AsrCustomTextView chargesnighttextview, @NonNull ImageView expanddropimgae,
      @NonNull AsrCustomButton okBtn, @NonNull RelativeLayout parentRL) {
    this.rootView = rootView;
    this.CodeListRecyclerView = CodeListRecyclerView;
    this.OKBtnRelLayout = OKBtnRelLayout;
    this.chargesnighttextview = chargesnighttextview;
    this.expanddropimgae = expanddropimgae;
    this.okBtn = okBtn;
    this.parentRL = parentRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPriceBreakdownBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPriceBreakdownBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when attachToParent is true, which needs a
    // non-null parent; bind always gets the inflated root.
    View root = inflater.inflate(R.layout.native_booking_price_breakdown_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPriceBreakdownBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the throw with id set to the view being sought; only
    // five ids are checked here, since parentRL is never looked up.
    missingId: {
      id = R.id.CodeListRecyclerView;
      RecyclerView CodeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CodeListRecyclerView == null) {
        break missingId;
      }

      id = R.id.OKBtnRelLayout;
      RelativeLayout OKBtnRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (OKBtnRelLayout == null) {
        break missingId;
      }

      id = R.id.chargesnighttextview;
      AsrCustomTextView chargesnighttextview = ViewBindings.findChildViewById(rootView, id);
      if (chargesnighttextview == null) {
        break missingId;
      }

      id = R.id.expanddropimgae;
      ImageView expanddropimgae = ViewBindings.findChildViewById(rootView, id);
      if (expanddropimgae == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AsrCustomButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so a lookup would not
      // match the root's own id. The root is therefore cast and used directly, and a root that is
      // not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      return new NativeBookingPriceBreakdownBottomsheetBinding((RelativeLayout) rootView,
          CodeListRecyclerView, OKBtnRelLayout, chargesnighttextview, expanddropimgae, okBtn,
          parentRL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
