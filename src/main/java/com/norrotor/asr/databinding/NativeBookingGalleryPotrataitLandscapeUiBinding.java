/*
 * Binds a gallery layout that holds a portrait part and a landscape part in one tree. bind finds
 * the six plain children by id and binds the included imagelayout with
 * NativeBookingPortraitImageFragmentBinding. Every lookup is required, so the portrait container
 * and both landscape containers must all be present in the layout at once. Any missing view makes
 * bind throw instead of returning a partial binding.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingGalleryPotrataitLandscapeUiBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView LSCrossImageView;

/**
 * Only the view is bound; bind sets no adapter, so the pager shows nothing until the caller gives
 * it one.
 */
@NonNull
public final ViewPager imageSliderViewPager;

@NonNull
public final AsrCustomTextView imagecountTV;

/**
 * Nested binding for the included portrait layout, so its inner views are reached through this
 * object rather than by id.
 */
@NonNull
public final NativeBookingPortraitImageFragmentBinding imagelayout;

@NonNull
public final FrameLayout landscapeFrameLayout;

@NonNull
public final RelativeLayout landscpeParentLayout;

@NonNull
public final RelativeLayout potraitlayout;

private NativeBookingGalleryPotrataitLandscapeUiBinding(@NonNull RelativeLayout rootView,
@NonNull ImageView LSCrossImageView, @NonNull ViewPager imageSliderViewPager,
@NonNull AsrCustomTextView imagecountTV,
@NonNull NativeBookingPortraitImageFragmentBinding imagelayout,
@NonNull FrameLayout landscapeFrameLayout, @NonNull RelativeLayout landscpeParentLayout,
@NonNull RelativeLayout potraitlayout) {
  this.rootView = rootView;
  this.LSCrossImageView = LSCrossImageView;
  this.imageSliderViewPager = imageSliderViewPager;
  this.imagecountTV = imagecountTV;
  this.imagelayout = imagelayout;
  this.landscapeFrameLayout = landscapeFrameLayout;
  this.landscpeParentLayout = landscpeParentLayout;
  this.potraitlayout = potraitlayout;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static NativeBookingGalleryPotrataitLandscapeUiBinding inflate(
@NonNull LayoutInflater inflater) {
  // With a null parent, layout attributes on the root element are not applied.
  return inflate(inflater, null, false);
}

@NonNull
public static NativeBookingGalleryPotrataitLandscapeUiBinding inflate(
@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated unattached so bind receives the gallery root rather than the parent that an attaching
  // inflate would return.
  View root = inflater.inflate(R.layout.native_booking_gallery_potratait_landscape_ui, parent, false);
  if (attachToParent) {
    // attachToParent true requires a non-null parent, or this throws NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static NativeBookingGalleryPotrataitLandscapeUiBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  missingId: {
    id = R.id.LSCrossImageView;
    // Lookups search the descendants of rootView in this order; if the cross image and the pager
    // were both missing, the error would name LSCrossImageView.
    ImageView LSCrossImageView = ViewBindings.findChildViewById(rootView, id);
    if (LSCrossImageView == null) {
      break missingId;
    }

    id = R.id.imageSliderViewPager;
    ViewPager imageSliderViewPager = ViewBindings.findChildViewById(rootView, id);
    if (imageSliderViewPager == null) {
      break missingId;
    }

    id = R.id.imagecountTV;
    AsrCustomTextView imagecountTV = ViewBindings.findChildViewById(rootView, id);
    if (imagecountTV == null) {
      break missingId;
    }

    id = R.id.imagelayout;
    // Found as a plain View because it is the root of an included layout; its typed children are
    // looked up by the nested bind.
    View imagelayout = ViewBindings.findChildViewById(rootView, id);
    if (imagelayout == null) {
      break missingId;
    }
    // The nested bind throws its own error if a view inside the include is missing, before
    // landscapeFrameLayout and the later ids are checked.
    NativeBookingPortraitImageFragmentBinding binding_imagelayout = NativeBookingPortraitImageFragmentBinding.bind(imagelayout);

    id = R.id.landscapeFrameLayout;
    FrameLayout landscapeFrameLayout = ViewBindings.findChildViewById(rootView, id);
    if (landscapeFrameLayout == null) {
      break missingId;
    }

    id = R.id.landscpeParentLayout;
    RelativeLayout landscpeParentLayout = ViewBindings.findChildViewById(rootView, id);
    if (landscpeParentLayout == null) {
      break missingId;
    }

    id = R.id.potraitlayout;
    RelativeLayout potraitlayout = ViewBindings.findChildViewById(rootView, id);
    if (potraitlayout == null) {
      break missingId;
    }

    // The root cast throws ClassCastException if the layout's top element is not a RelativeLayout.
    return new NativeBookingGalleryPotrataitLandscapeUiBinding((RelativeLayout) rootView,
        LSCrossImageView, imageSliderViewPager, imagecountTV, binding_imagelayout,
        landscapeFrameLayout, landscpeParentLayout, potraitlayout);
  }
  // id holds the last id tried, which is the missing one, and its full resource name goes into the
  // exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
