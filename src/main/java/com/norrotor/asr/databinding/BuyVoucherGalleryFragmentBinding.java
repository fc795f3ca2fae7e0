/*
 * Gives typed access to four views of the buy_voucher_gallery_fragment layout (a count text, a
 * RecyclerView and two ImageViews) under a LinearLayout root. inflate builds the tree and bind
 * resolves each child by ID in the order imagecount, imagesrecyclerview, imgClose, topimageview.
 * bind stops at the first absent view with a NullPointerException naming it, so an instance exists
 * only when all four are present.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class BuyVoucherGalleryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView imagecount;

  @NonNull
  public final RecyclerView imagesrecyclerview;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView topimageview;

  /**
   * Called only from bind, after all four lookups succeed.
   */
  private BuyVoucherGalleryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView imagecount, @NonNull RecyclerView imagesrecyclerview,
      @NonNull ImageView imgClose, @NonNull ImageView topimageview) {
    this.rootView = rootView;
    this.imagecount = imagecount;
    this.imagesrecyclerview = imagesrecyclerview;
    this.imgClose = imgClose;
    this.topimageview = topimageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVoucherGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVoucherGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's LayoutParams without
    // adding the root. addView does the adding when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_voucher_gallery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVoucherGalleryFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID whose lookup returned
    // null.
    missingId: {
      id = R.id.imagecount;
      AsrCustomTextView imagecount = ViewBindings.findChildViewById(rootView, id);
      if (imagecount == null) {
        break missingId;
      }

      id = R.id.imagesrecyclerview;
      RecyclerView imagesrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imagesrecyclerview == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.topimageview;
      ImageView topimageview = ViewBindings.findChildViewById(rootView, id);
      if (topimageview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new BuyVoucherGalleryFragmentBinding((LinearLayout) rootView, imagecount,
          imagesrecyclerview, imgClose, topimageview);
    }
    // For a missing imgClose the message ends in "com.norrotor.asr:id/imgClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
