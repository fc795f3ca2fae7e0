/*
 * Binds the miles_kris_flyer_programme_list_fragment layout, exposing its RecyclerView and a
 * nested top bar binding from a RelativeLayout root. inflate inflates the layout and hands the
 * root to bind. bind looks up the list first and the top bar second, delegating the top bar to
 * FragmenttopbarlayoutBinding.bind. The first missing view raises a NullPointerException naming
 * its id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class MilesKrisFlyerProgrammeListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSelectMilesProgramme;

  /**
   * A nested binding built from the view with id topbar, giving access to that subtree's own
   * children.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  private MilesKrisFlyerProgrammeListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSelectMilesProgramme, @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.rvSelectMilesProgramme = rvSelectMilesProgramme;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilesKrisFlyerProgrammeListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilesKrisFlyerProgrammeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and attaches separately, so the returned root is the
    // layout root. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.miles_kris_flyer_programme_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilesKrisFlyerProgrammeListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rvSelectMilesProgramme;
      RecyclerView rvSelectMilesProgramme = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectMilesProgramme == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here and propagate to the caller.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      // The cast requires the layout root to be a RelativeLayout.
      return new MilesKrisFlyerProgrammeListFragmentBinding((RelativeLayout) rootView,
          rvSelectMilesProgramme, binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
