/*
 * Binds the notification_list_swipe_fragment layout, whose root is a SwipeRefreshLayout holding a
 * no-data message and layout, a recycler container with a SwipeMenuRecyclerView, and an included
 * top bar. inflate creates the views and calls bind. bind finds the four id-named children in
 * order, takes the root itself as the refresh layout, then finds the top bar view and hands it to
 * NotificationTopBarLayoutBinding.bind for its inner views. Any missing view ends in a
 * NullPointerException that names the resource.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.swiperecylerview.SwipeMenuRecyclerView;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NotificationListSwipeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AsrCustomTextView noDataMessage;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  /**
   * Refers to the same object that getRoot returns; bind fills it from the root, not from a
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshsericeLayout;

  /**
   * A nested binding, so the top bar's views are reached as topbar.clearAllText, topbar.titleText
   * and so on.
   */
  @NonNull
  public final NotificationTopBarLayoutBinding topbar;

  private NotificationListSwipeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AsrCustomTextView noDataMessage, @NonNull LinearLayout nodataLayout,
      @NonNull LinearLayout recyclerLayout, @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshsericeLayout, @NonNull NotificationTopBarLayoutBinding topbar) {
    this.rootView = rootView;
    this.noDataMessage = noDataMessage;
    this.nodataLayout = nodataLayout;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshsericeLayout = swipeRefreshsericeLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListSwipeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListSwipeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because an attaching inflate would return the parent instead of the new
    // root that bind needs; addView below does the attach.
    View root = inflater.inflate(R.layout.notification_list_swipe_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListSwipeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the last id tried, so a break from any lookup lets the message after this block
    // name the view that was missing.
    missingId: {
      id = R.id.no_data_message;
      AsrCustomTextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.nodataLayout;
      LinearLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the root is the refresh layout, so this step cannot fail; a
      // root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshsericeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Any missing view inside the top bar makes this call throw its own NullPointerException,
      // which passes out of this method unchanged and names the inner id.
      NotificationTopBarLayoutBinding binding_topbar = NotificationTopBarLayoutBinding.bind(topbar);

      return new NotificationListSwipeFragmentBinding((SwipeRefreshLayout) rootView, noDataMessage,
          nodataLayout, recyclerLayout, recyclerView, swipeRefreshsericeLayout, binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
