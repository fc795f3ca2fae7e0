/*
 * Binds the home_feed_all_posts_fragment layout, whose root view is itself a
 * TopSwipeRefreshLayout, to typed fields. Both inflate methods end in bind, and bind can also be
 * called on a view already inflated from that layout. bind resolves four child views by ID and
 * throws on the first one that is absent, so an instance only exists with every field set.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrotor.asr.R;
import com.norrotor.asr.views.fragments.chatwithus.utils.TopSwipeRefreshLayout;

public final class HomeFeedAllPostsFragmentBinding implements ViewBinding {
  @NonNull
  private final TopSwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton newpostbutton;

  @NonNull
  public final TextView noDataMessage;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, because bind casts the root into both slots instead of
   * looking up a child.
   */
  @NonNull
  public final TopSwipeRefreshLayout swipeRefreshsericeLayout;

  private HomeFeedAllPostsFragmentBinding(@NonNull TopSwipeRefreshLayout rootView,
      @NonNull FloatingActionButton newpostbutton, @NonNull TextView noDataMessage,
      @NonNull LinearLayout nodataLayout, @NonNull RecyclerView recyclerView,
      @NonNull TopSwipeRefreshLayout swipeRefreshsericeLayout) {
    this.rootView = rootView;
    this.newpostbutton = newpostbutton;
    this.noDataMessage = noDataMessage;
    this.nodataLayout = nodataLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshsericeLayout = swipeRefreshsericeLayout;
  }

  @Override
  @NonNull
  public TopSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedAllPostsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedAllPostsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attaching is left to the step
    // below. attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.home_feed_all_posts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedAllPostsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view and skips the remaining lookups.
    missingId: {
      id = R.id.newpostbutton;
      FloatingActionButton newpostbutton = ViewBindings.findChildViewById(rootView, id);
      if (newpostbutton == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.nodataLayout;
      LinearLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is never searched for. If it is not a TopSwipeRefreshLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      TopSwipeRefreshLayout swipeRefreshsericeLayout = (TopSwipeRefreshLayout) rootView;

      return new HomeFeedAllPostsFragmentBinding((TopSwipeRefreshLayout) rootView, newpostbutton,
          noDataMessage, nodataLayout, recyclerView, swipeRefreshsericeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
