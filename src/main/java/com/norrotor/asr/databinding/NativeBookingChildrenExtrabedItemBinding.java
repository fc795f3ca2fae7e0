/*
 * Wraps an inflated extra-bed row whose LinearLayout root holds a custom text view, a WebView and
 * a divider view, and exposes those children as final fields. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order. It then either builds the wrapper through the
 * private constructor or throws, naming the first id it could not find. Callers take the row
 * itself from getRoot.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingChildrenExtrabedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView ChildrenExtraBedTextView;

  @NonNull
  public final WebView DescTVWebview;

  @NonNull
  public final View bottomlineview;

  private NativeBookingChildrenExtrabedItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView ChildrenExtraBedTextView, @NonNull WebView DescTVWebview,
      @NonNull View bottomlineview) {
    this.rootView = rootView;
    this.ChildrenExtraBedTextView = ChildrenExtraBedTextView;
    this.DescTVWebview = DescTVWebview;
    this.bottomlineview = bottomlineview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingChildrenExtrabedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be resolved against,
    // and the row is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingChildrenExtrabedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching is left to the next step, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.native_booking_children_extrabed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingChildrenExtrabedItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; the id it was looking for is reported below.
    int id;
    missingId: {
      // Lookups run in this order. If both DescTVWebview and bottomlineview are absent, the
      // exception names DescTVWebview, because the block is left at the first failure.
      id = R.id.ChildrenExtraBedTextView;
      AsrCustomTextView ChildrenExtraBedTextView = ViewBindings.findChildViewById(rootView, id);
      if (ChildrenExtraBedTextView == null) {
        break missingId;
      }

      id = R.id.DescTVWebview;
      WebView DescTVWebview = ViewBindings.findChildViewById(rootView, id);
      if (DescTVWebview == null) {
        break missingId;
      }

      id = R.id.bottomlineview;
      View bottomlineview = ViewBindings.findChildViewById(rootView, id);
      if (bottomlineview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new NativeBookingChildrenExtrabedItemBinding((LinearLayout) rootView,
          ChildrenExtraBedTextView, DescTVWebview, bottomlineview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
