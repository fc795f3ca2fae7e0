package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

/**
 * Binding for home_feed_joining_list_fragment. topBar is the binding of an included layout rather
 * than a plain view.
 */
public final class HomeFeedJoiningListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActionBarCrossButtonLayoutBinding topBar;

  private HomeFeedJoiningListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ActionBarCrossButtonLayoutBinding topBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedJoiningListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The {@code LayoutInflater} used to inflate the layout
   * @param parent default is null, if need to inflate layout inside an viewGroup pass that viewGroup
   * @param attachToParent default is false, if inside an viewGroup make it true
   * @return a instance of current layout binding which can be used to connect views through this
   */
  @NonNull
  public static HomeFeedJoiningListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.home_feed_joining_list_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedJoiningListFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View because only the included root is checked here. Its children are
      // resolved by ActionBarCrossButtonLayoutBinding.bind.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ActionBarCrossButtonLayoutBinding binding_topBar = ActionBarCrossButtonLayoutBinding.bind(topBar);

      // ClassCastException if rootView is not a LinearLayout.
      return new HomeFeedJoiningListFragmentBinding((LinearLayout) rootView, recyclerView,
          binding_topBar);
    }
    // Reports only the first missing ID, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
