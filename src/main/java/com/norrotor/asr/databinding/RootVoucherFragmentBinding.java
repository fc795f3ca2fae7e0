/*
 * Wraps the root_voucher_fragment layout: a LinearLayout holding a TabLayout, a ViewPager2 and an
 * included view that is itself wrapped in a VoucherTopBarBinding. bind finds each child by id in
 * order, turns the included view into its own binding before moving on, and throws for the first
 * missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norrotor.asr.R;

public final class RootVoucherFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.titletopbarlayout
   * in bind.
   */
  @NonNull
  public final VoucherTopBarBinding titletopbarlayout;

  @NonNull
  public final ViewPager2 viewpager;

  private RootVoucherFragmentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull VoucherTopBarBinding titletopbarlayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.titletopbarlayout = titletopbarlayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_voucher_fragment, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootVoucherFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titletopbarlayout;
      View titletopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (titletopbarlayout == null) {
        break missingId;
      }
      // The included view is handed to VoucherTopBarBinding.bind as soon as it is found, before
      // viewpager is checked, so that nested bind runs even when viewpager then turns out to be
      // missing.
      VoucherTopBarBinding binding_titletopbarlayout = VoucherTopBarBinding.bind(titletopbarlayout);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only once tabs, the nested binding and viewpager are all in hand; the cast
      // requires a LinearLayout root.
      return new RootVoucherFragmentBinding((LinearLayout) rootView, tabs,
          binding_titletopbarlayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
