/*
 * Gives typed, non-null access to the four child views of the discover fragment's layout, whose
 * root is a RelativeLayout. Both inflate methods build that layout and pass its root to bind,
 * which looks up each child by ID before the private constructor runs, so a returned instance
 * never holds a null field.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norrotor.asr.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout discoverChildFragmentContainer;

  @NonNull
  public final TabLayout discoverTabLayout;

  @NonNull
  public final ViewPager2 discoverViewPager;

  @NonNull
  public final ProgressBar progressBarDiscover;

  /**
   * Private, so every instance comes from bind after all four lookups succeed.
   */
  private FragmentDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout discoverChildFragmentContainer, @NonNull TabLayout discoverTabLayout,
      @NonNull ViewPager2 discoverViewPager, @NonNull ProgressBar progressBarDiscover) {
    this.rootView = rootView;
    this.discoverChildFragmentContainer = discoverChildFragmentContainer;
    this.discoverTabLayout = discoverTabLayout;
    this.discoverViewPager = discoverViewPager;
    this.progressBarDiscover = progressBarDiscover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's root comes back rather than the parent;
    // attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before looking it up; a null result breaks here to the exception
    // below, with id naming the first missing view.
    missingId: {
      id = R.id.discoverChildFragmentContainer;
      FrameLayout discoverChildFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoverChildFragmentContainer == null) {
        break missingId;
      }

      id = R.id.discoverTabLayout;
      TabLayout discoverTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverTabLayout == null) {
        break missingId;
      }

      id = R.id.discoverViewPager;
      ViewPager2 discoverViewPager = ViewBindings.findChildViewById(rootView, id);
      if (discoverViewPager == null) {
        break missingId;
      }

      id = R.id.progressBarDiscover;
      ProgressBar progressBarDiscover = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDiscover == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new FragmentDiscoverBinding((RelativeLayout) rootView, discoverChildFragmentContainer,
          discoverTabLayout, discoverViewPager, progressBarDiscover);
    }
    // Reports the failed ID by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
