/*
 * Binds the views of R.layout.activity_dashboard, whose ConstraintLayout root holds a
 * LinearLayout, a border view, a text view, a TabLayout and an AsrNonSwipeableViewPager. Both
 * inflate methods end in bind, which searches the root's children in a fixed order. It throws with
 * the resource name of the first missing id; otherwise it builds the binding through the private
 * constructor.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;
import com.norrotor.asr.views.customviews.AsrNonSwipeableViewPager;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout NoInternetLayout;

  @NonNull
  public final View border;

  /**
   * mainContent and the private rootView refer to the same object, so either one reaches the top
   * layout.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final AsrCustomTextView nointernettext;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AsrNonSwipeableViewPager viewpager;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout NoInternetLayout, @NonNull View border,
      @NonNull ConstraintLayout mainContent, @NonNull AsrCustomTextView nointernettext,
      @NonNull TabLayout tabs, @NonNull AsrNonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.NoInternetLayout = NoInternetLayout;
    this.border = border;
    this.mainContent = mainContent;
    this.nointernettext = nointernettext;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.NoInternetLayout;
      LinearLayout NoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoInternetLayout == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // The root is itself the main content, so it is cast from rootView rather than searched for,
      // since findChildViewById looks only among children and would not match it. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.nointernettext;
      AsrCustomTextView nointernettext = ViewBindings.findChildViewById(rootView, id);
      if (nointernettext == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AsrNonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((ConstraintLayout) rootView, NoInternetLayout, border,
          mainContent, nointernettext, tabs, viewpager);
    }
    // Reached only through a break. id names the first lookup that returned null; for example, it
    // is R.id.tabs if NoInternetLayout, border and nointernettext were all found but the tab bar
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
