/*
 * Binds the asr_dialog layout, whose root is a LinearLayout, to typed references for its hyphen
 * view and layout_container. inflate creates the tree and hands its root to bind. bind looks up
 * both children in order and throws a NullPointerException naming the first one that is missing.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class AsrDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View hyphen;

  @NonNull
  public final LinearLayout layoutContainer;

  private AsrDialogBinding(@NonNull LinearLayout rootView, @NonNull View hyphen,
      @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.hyphen = hyphen;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; it is added by hand afterwards. A null parent
    // with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.asr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // hyphen is checked before layout_container, so if both are missing only hyphen is named in
    // the exception.
    missingId: {
      id = R.id.hyphen;
      View hyphen = ViewBindings.findChildViewById(rootView, id);
      if (hyphen == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new AsrDialogBinding((LinearLayout) rootView, hyphen, layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
