/*
 * Wraps an inflated home_feed_four_images_layout, keeping its LinearLayout root and seven views
 * found beneath it as fields so callers need no lookups of their own. Both inflate overloads
 * inflate the layout and pass its root to bind, which finds each view by ID and either throws a
 * NullPointerException naming the first one missing or builds the binding through the private
 * constructor. HomeFeedListItemBinding's bind also calls this bind on the view it finds with ID
 * fourimglayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class HomeFeedFourImagesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is set only through bind, which throws before construction if any
   * lookup fails, so none of them is null on a built instance.
   */
  @NonNull
  public final ImageView fourfirstimageView;

  @NonNull
  public final ImageView fourfourthimageView;

  @NonNull
  public final ImageView foursecondimageView;

  @NonNull
  public final ImageView fourthchildimageView;

  @NonNull
  public final ImageView fourthirdimageView;

  @NonNull
  public final RelativeLayout fourthmaximagelayout;

  @NonNull
  public final TextView moreimagetextview;

  /**
   * Private, so bind is the only way an instance is made, and it calls this only once all seven
   * lookups have succeeded.
   */
  private HomeFeedFourImagesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fourfirstimageView, @NonNull ImageView fourfourthimageView,
      @NonNull ImageView foursecondimageView, @NonNull ImageView fourthchildimageView,
      @NonNull ImageView fourthirdimageView, @NonNull RelativeLayout fourthmaximagelayout,
      @NonNull TextView moreimagetextview) {
    this.rootView = rootView;
    this.fourfirstimageView = fourfirstimageView;
    this.fourfourthimageView = fourfourthimageView;
    this.foursecondimageView = foursecondimageView;
    this.fourthchildimageView = fourthchildimageView;
    this.fourthirdimageView = fourthirdimageView;
    this.fourthmaximagelayout = fourthmaximagelayout;
    this.moreimagetextview = moreimagetextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedFourImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from; they are
    // left to whichever container later adds the root.
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The {@code LayoutInflater} used to inflate the layout
   * @param parent default is null, if need to inflate layout inside an viewGroup pass that viewGroup
   * @param attachToParent default is false, if inside an viewGroup make it true
   * @return a instance of current layout binding which can be used to connect views through this
   */
  @NonNull
  public static HomeFeedFourImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the returned view is the layout's own root rather
    // than parent; parent only shapes the root's LayoutParams, and attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.home_feed_four_images_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedFourImagesLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it; only the return
    // inside the block avoids that throw. Example: if foursecondimageView and moreimagetextview
    // are both missing, the break fires at foursecondimageView, so the message names that ID.
    missingId: {
      id = R.id.fourfirstimageView;
      ImageView fourfirstimageView = ViewBindings.findChildViewById(rootView, id);
      if (fourfirstimageView == null) {
        break missingId;
      }

      id = R.id.fourfourthimageView;
      ImageView fourfourthimageView = ViewBindings.findChildViewById(rootView, id);
      if (fourfourthimageView == null) {
        break missingId;
      }

      id = R.id.foursecondimageView;
      ImageView foursecondimageView = ViewBindings.findChildViewById(rootView, id);
      if (foursecondimageView == null) {
        break missingId;
      }

      id = R.id.fourthchildimageView;
      ImageView fourthchildimageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthchildimageView == null) {
        break missingId;
      }

      id = R.id.fourthirdimageView;
      ImageView fourthirdimageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthirdimageView == null) {
        break missingId;
      }

      id = R.id.fourthmaximagelayout;
      RelativeLayout fourthmaximagelayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthmaximagelayout == null) {
        break missingId;
      }

      id = R.id.moreimagetextview;
      TextView moreimagetextview = ViewBindings.findChildViewById(rootView, id);
      if (moreimagetextview == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException, even though all seven lookups succeeded.
      return new HomeFeedFourImagesLayoutBinding((LinearLayout) rootView, fourfirstimageView,
          fourfourthimageView, foursecondimageView, fourthchildimageView, fourthirdimageView,
          fourthmaximagelayout, moreimagetextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
