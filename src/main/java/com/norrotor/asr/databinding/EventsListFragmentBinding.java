/*
 * Binds the events list layout, whose root is a SwipeRefreshLayout holding a no-data message area,
 * a layout wrapping a RecyclerView and an included top bar. bind looks up the four plain children
 * by id, uses the root itself as the swipe-refresh field, and wraps the top bar view in its own
 * FragmenttopbarlayoutBinding through that class's bind. Any required view not found stops bind
 * with a NullPointerException naming its id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class EventsListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AsrCustomTextView noDataMessage;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshsericeLayout;

  /**
   * Holds a nested binding for the included top bar, not the bar's root view, so the bar's
   * children are reached through this object.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  /**
   * Private; only bind creates instances, after all lookups and the top bar binding have
   * succeeded.
   */
  private EventsListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AsrCustomTextView noDataMessage, @NonNull LinearLayout nodataLayout,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshsericeLayout, @NonNull FragmenttopbarlayoutBinding topbar) {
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
  public static EventsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; if attachToParent is true, parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.events_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each failed lookup breaks out here with id set to the view that was absent.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the swipe-refresh view, so it is cast rather than searched for, and no
      // id check applies to it.
      SwipeRefreshLayout swipeRefreshsericeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.topbar;
      // Fetched as a plain View because the included layout's own binding, built next, gives its
      // contents their types.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Hands the top bar's child lookups to FragmenttopbarlayoutBinding.bind; any exception from
      // that call leaves this method directly, bypassing the error path below.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      return new EventsListFragmentBinding((SwipeRefreshLayout) rootView, noDataMessage,
          nodataLayout, recyclerLayout, recyclerView, swipeRefreshsericeLayout, binding_topbar);
    }
    // Resource name of the missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
