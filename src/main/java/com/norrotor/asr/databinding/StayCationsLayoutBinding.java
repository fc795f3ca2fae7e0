/*
 * Holds typed references to the staycations section layout: a ConstraintLayout root containing an
 * icon, a view-all area, a progress bar, a relative layout, a RecyclerView and two text views.
 * inflate produces the tree and passes it to bind. bind resolves each of the seven children by ID
 * in order and builds the binding only when all are present; otherwise it throws naming the first
 * absent ID.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class StayCationsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A ConstraintLayout found below the root, distinct from the root ConstraintLayout that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutStaycationsViewAll;

  @NonNull
  public final ProgressBar progressStaycations;

  @NonNull
  public final RelativeLayout rlFlashSale;

  @NonNull
  public final RecyclerView rvStaycations;

  @NonNull
  public final TextView tvStaycations;

  @NonNull
  public final TextView tvStaycationsViewAll;

  private StayCationsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutStaycationsViewAll,
      @NonNull ProgressBar progressStaycations, @NonNull RelativeLayout rlFlashSale,
      @NonNull RecyclerView rvStaycations, @NonNull TextView tvStaycations,
      @NonNull TextView tvStaycationsViewAll) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutStaycationsViewAll = layoutStaycationsViewAll;
    this.progressStaycations = progressStaycations;
    this.rlFlashSale = rlFlashSale;
    this.rvStaycations = rvStaycations;
    this.tvStaycations = tvStaycations;
    this.tvStaycationsViewAll = tvStaycationsViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StayCationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StayCationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only lends layout parameters; attachToParent true then
    // relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.stay_cations_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StayCationsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was missing and
    // skips all later lookups.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutStaycationsViewAll;
      ConstraintLayout layoutStaycationsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaycationsViewAll == null) {
        break missingId;
      }

      id = R.id.progressStaycations;
      ProgressBar progressStaycations = ViewBindings.findChildViewById(rootView, id);
      if (progressStaycations == null) {
        break missingId;
      }

      id = R.id.rlFlashSale;
      RelativeLayout rlFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSale == null) {
        break missingId;
      }

      id = R.id.rvStaycations;
      RecyclerView rvStaycations = ViewBindings.findChildViewById(rootView, id);
      if (rvStaycations == null) {
        break missingId;
      }

      id = R.id.tvStaycations;
      TextView tvStaycations = ViewBindings.findChildViewById(rootView, id);
      if (tvStaycations == null) {
        break missingId;
      }

      id = R.id.tvStaycationsViewAll;
      TextView tvStaycationsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStaycationsViewAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; it runs only after all seven
      // children are found.
      return new StayCationsLayoutBinding((ConstraintLayout) rootView, icon,
          layoutStaycationsViewAll, progressStaycations, rlFlashSale, rvStaycations, tvStaycations,
          tvStaycationsViewAll);
    }
    // Example: if rvStaycations is missing, the first four lookups succeed, id is
    // R.id.rvStaycations at the break, and the exception message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
