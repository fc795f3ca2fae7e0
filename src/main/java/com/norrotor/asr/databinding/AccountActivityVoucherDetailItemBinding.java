/*
 * Wraps a layout whose root is its only bound view, a TextView, so getRoot and detailtextitem
 * return the same object. bind does no child lookup; it rejects a null root and casts.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;

public final class AccountActivityVoucherDetailItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView detailtextitem;

  private AccountActivityVoucherDetailItemBinding(@NonNull TextView rootView,
      @NonNull TextView detailtextitem) {
    this.rootView = rootView;
    this.detailtextitem = detailtextitem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityVoucherDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityVoucherDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_activity_voucher_detail_item, parent, false);
    // addView runs only on request; attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityVoucherDetailItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here rather than a missing-view
    // error.
    TextView detailtextitem = (TextView) rootView;

    return new AccountActivityVoucherDetailItemBinding((TextView) rootView, detailtextitem);
  }
}
