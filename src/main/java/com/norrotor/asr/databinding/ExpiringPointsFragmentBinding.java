/*
 * Holds the views of the expiring_points_fragment layout: a RecyclerView, two custom text views
 * and an included top bar. The inflate overloads build the tree and hand it to bind, which checks
 * the four children in order and throws naming the first absent one. The top bar is found as a
 * plain view and then wrapped in its own FragmenttopbarlayoutBinding, so callers reach the
 * included layout's views through topbar.
 */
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
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ExpiringPointsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AsrCustomTextView title;

  @NonNull
  public final AsrCustomTextView titletext;

  /**
   * Binding for the included top bar, built from the child view that carries R.id.topbar.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  private ExpiringPointsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AsrCustomTextView title,
      @NonNull AsrCustomTextView titletext, @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titletext = titletext;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiringPointsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpiringPointsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent only supplies layout params,
    // and addView attaches afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.expiring_points_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiringPointsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AsrCustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titletext;
      AsrCustomTextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The nested bind runs only once the topbar view is found. Whatever it raises propagates
      // unchanged rather than through the missingId block below.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      return new ExpiringPointsFragmentBinding((LinearLayout) rootView, recyclerView, title,
          titletext, binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
