/*
 * Gives typed references to the reservation root layout: a tab strip, a ViewPager2 and a frame
 * container for child fragments. Both inflate overloads end in bind, which checks the three ids in
 * turn and throws a NullPointerException naming the first one missing.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norrotor.asr.R;

/**
 * Instances come only from bind, so all three views are present, and the root is a LinearLayout.
 */
public final class FragmentReservationRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentReservationRootBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childFragmentContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind always receives the inflated root itself; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_reservation_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when more than one is absent:
   * childFragmentContainer, then tabLayout, then viewPager.
   */
  @NonNull
  public static FragmentReservationRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childFragmentContainer;
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentReservationRootBinding((LinearLayout) rootView, childFragmentContainer,
          tabLayout, viewPager);
    }
    // The message carries the resource name, of the form package:id/entry, for example with the
    // entry viewPager when the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
