/*
 * Binds the participating list layout: a LinearLayout root holding an included top bar exposed as
 * a nested binding, a LinearLayout wrapper and a RecyclerView. bind treats the root itself as the
 * contianer field. It then finds the include and two plain children by ID, throwing with the
 * resource name of the first one that is missing.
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

public final class FragmentParticipatingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView, because bind sets it from a cast of the root and not from a child lookup.
   */
  @NonNull
  public final LinearLayout contianer;

  @NonNull
  public final FragmenttopbarlayoutBinding participatingTopBar;

  @NonNull
  public final LinearLayout parttopbarlayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentParticipatingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contianer,
      @NonNull FragmenttopbarlayoutBinding participatingTopBar,
      @NonNull LinearLayout parttopbarlayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contianer = contianer;
    this.participatingTopBar = participatingTopBar;
    this.parttopbarlayout = parttopbarlayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_participating_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipatingListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // No ID is assigned before this line, so the root cast can never be what a break reports.
      LinearLayout contianer = (LinearLayout) rootView;

      id = R.id.participating_top_bar;
      View participatingTopBar = ViewBindings.findChildViewById(rootView, id);
      if (participatingTopBar == null) {
        break missingId;
      }
      // Built as soon as the include view is found, before the remaining lookups run; the included
      // views are exposed only through this nested binding.
      FragmenttopbarlayoutBinding binding_participatingTopBar = FragmenttopbarlayoutBinding.bind(participatingTopBar);

      id = R.id.parttopbarlayout;
      LinearLayout parttopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (parttopbarlayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contianer, so both fields refer to
      // the same LinearLayout.
      return new FragmentParticipatingListBinding((LinearLayout) rootView, contianer,
          binding_participatingTopBar, parttopbarlayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
