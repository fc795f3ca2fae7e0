/*
 * Binds a top bar layout with a RelativeLayout root. inflate builds the tree and calls bind, which
 * looks up two text views, an image and a plain view by id. A missing child makes bind throw, so
 * every field of an instance is set.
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

public final class NativeBookingFilterTopBarBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView clearAllText;

@NonNull
public final ImageView imageView1;

/**
 * Typed as a plain View, so the lookup accepts any view class under this id.
 */
@NonNull
public final View shadowView;

@NonNull
public final TextView titleText;

/**
 * Private; bind is the only caller and passes only non-null views.
 */
private NativeBookingFilterTopBarBinding(@NonNull RelativeLayout rootView,
@NonNull TextView clearAllText, @NonNull ImageView imageView1, @NonNull View shadowView,
@NonNull TextView titleText) {
  this.rootView = rootView;
  this.clearAllText = clearAllText;
  this.imageView1 = imageView1;
  this.shadowView = shadowView;
  this.titleText = titleText;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static NativeBookingFilterTopBarBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static NativeBookingFilterTopBarBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates without attaching so the bar's own root is what bind receives; attaching with a null
  // parent would throw.
  View root = inflater.inflate(R.layout.native_booking_filter_top_bar, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static NativeBookingFilterTopBarBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  missingId: {
    // The resource ids are snake_case (clear_all_text, title_text) while the fields are camelCase,
    // so renaming an id in the layout means changing the R.id reference here, not the field.
    id = R.id.clear_all_text;
    TextView clearAllText = ViewBindings.findChildViewById(rootView, id);
    if (clearAllText == null) {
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

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new NativeBookingFilterTopBarBinding((RelativeLayout) rootView, clearAllText, imageView1,
        shadowView, titleText);
  }
  // Reports the first missing id by its full resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
