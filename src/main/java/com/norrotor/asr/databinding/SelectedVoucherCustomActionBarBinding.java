/*
 * Holds the image and title views of the selected_voucher_custom_action_bar layout under a
 * RelativeLayout root. inflate creates the tree, attaches it to the parent only when
 * attachToParent is true, and passes the root to bind. bind looks up imageView1 and then
 * title_text by id, returning a binding only when both exist. Otherwise it throws
 * NullPointerException carrying the missing view's resource name.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class SelectedVoucherCustomActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AsrCustomTextView titleText;

  private SelectedVoucherCustomActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull AsrCustomTextView titleText) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedVoucherCustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedVoucherCustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below instead of by the inflater, so bind
    // always receives the newly inflated root rather than the parent.
    View root = inflater.inflate(R.layout.selected_voucher_custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedVoucherCustomActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageView1 then title_text; breaking out leaves id at the first one
    // that was not found.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are confirmed present.
      return new SelectedVoucherCustomActionBarBinding((RelativeLayout) rootView, imageView1,
          titleText);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
