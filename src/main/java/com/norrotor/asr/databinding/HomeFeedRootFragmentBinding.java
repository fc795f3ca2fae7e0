/*
 * Gives typed access to the home_feed_root_fragment layout: a TabLayout, a ViewPager2 and an
 * included top bar. inflate builds the tree and passes it to bind, which checks the ids in order
 * tabs, topbar, viewpager. bind wraps topbar in HomeFeedBaseTopBarLayoutBinding and throws with
 * the name of the first missing id.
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

public final class HomeFeedRootFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Nested binding of the included top bar; its own views are reached through it.
   */
  @NonNull
  public final HomeFeedBaseTopBarLayoutBinding topbar;

  @NonNull
  public final ViewPager2 viewpager;

  private HomeFeedRootFragmentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull HomeFeedBaseTopBarLayoutBinding topbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.topbar = topbar;
    this.viewpager = viewpager;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedRootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedRootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attaching is done by hand so bind receives this
    // layout's root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_feed_root_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedRootFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break sends the failed id past the return to the throw; a missing tabs leaves id as
    // R.id.tabs.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The nested bind runs before viewpager is checked, so a view missing inside the top bar is
      // reported first.
      HomeFeedBaseTopBarLayoutBinding binding_topbar = HomeFeedBaseTopBarLayoutBinding.bind(topbar);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new HomeFeedRootFragmentBinding((LinearLayout) rootView, tabs, binding_topbar,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
