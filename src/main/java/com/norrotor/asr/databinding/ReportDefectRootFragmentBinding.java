/*
 * Binds the report-defect root layout: a LinearLayout holding a TabLayout, an included top bar and
 * a ViewPager2. bind looks up the three children in order, wraps the top bar's view in its own
 * FragmenttopbarlayoutBinding, and throws naming the first child it cannot find. The result gives
 * typed access to the tabs, the pager and the nested top-bar binding through one object.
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

/**
 * Represents root fragment to hold categories for the report a
 * defect
 * screen.
 */

public final class ReportDefectRootFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds a nested binding built from the included top-bar view, rather than the raw View.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ReportDefectRootFragmentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull FragmenttopbarlayoutBinding topbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.topbar = topbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDefectRootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDefectRootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; the parent, when given, only supplies layout params
    // until addView runs below.
    View root = inflater.inflate(R.layout.report_defect_root_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDefectRootFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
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
      // Runs before viewpager is looked up, so the nested bind completes, or throws, before the
      // pager is checked.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. For example, with tabs and topbar present but
      // viewpager absent, control breaks out instead and the message names viewpager's resource.
      return new ReportDefectRootFragmentBinding((LinearLayout) rootView, tabs, binding_topbar,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
