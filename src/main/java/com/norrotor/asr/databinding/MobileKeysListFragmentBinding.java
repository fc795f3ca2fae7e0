/*
 * Binds the mobile_keys_list_fragment layout: a RecyclerView, a no-data LinearLayout with its
 * message text, and an included top bar bound through FragmenttopbarlayoutBinding. inflate builds
 * the tree and passes it to bind, which constructs the binding only after all four lookups
 * succeed.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class MobileKeysListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView noDataMessage;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included top bar, created in bind from the view found under
   * R.id.topbar.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  private MobileKeysListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView noDataMessage, @NonNull LinearLayout nodataLayout,
      @NonNull RecyclerView recyclerView, @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.noDataMessage = noDataMessage;
    this.nodataLayout = nodataLayout;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileKeysListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileKeysListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mobile_keys_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileKeysListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's ID, so the thrown message names it
    // and later lookups are not attempted. For example, a layout without recyclerView reports
    // "<package>:id/recyclerView".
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      // Casting the root after the lookups means a non-RelativeLayout root throws
      // ClassCastException, not the missing-view error.
      return new MobileKeysListFragmentBinding((RelativeLayout) rootView, noDataMessage,
          nodataLayout, recyclerView, binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
