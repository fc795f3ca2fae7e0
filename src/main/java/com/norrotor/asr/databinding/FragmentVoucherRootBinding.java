/*
 * Wraps a layout whose root is a single FrameLayout, exposing that view both through getRoot and
 * as voucherFrameLayout. inflate builds R.layout.fragment_voucher_root and hands it to bind, which
 * searches for no children.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;

public final class FragmentVoucherRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout voucherFrameLayout;

  private FragmentVoucherRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout voucherFrameLayout) {
    this.rootView = rootView;
    this.voucherFrameLayout = voucherFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the layout's other binding classes, passing false returns the layout's own root, and
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voucher_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherRootBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so no missing id can be reported; a null root is the only case
    // rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself fills voucherFrameLayout, so this field and getRoot return the same object.
    // A root of another type fails with ClassCastException.
    FrameLayout voucherFrameLayout = (FrameLayout) rootView;

    return new FragmentVoucherRootBinding((FrameLayout) rootView, voucherFrameLayout);
  }
}
