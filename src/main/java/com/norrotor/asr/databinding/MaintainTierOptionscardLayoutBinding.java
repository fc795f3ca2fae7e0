/*
 * Binds the views of the maintain_tier_optionscard_layout layout into typed, final fields by the
 * same inflate-then-bind path. Both inflate overloads end in bind, which looks up each required
 * child in a fixed order and throws with the resource name of the first missing one. The root view
 * is also exposed as a field of its own, so bind takes it by a cast instead of a lookup.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class MaintainTierOptionscardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, set in bind by casting the root itself.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout pointsCurrencyLayout;

  @NonNull
  public final ImageView selectedTierTickMark;

  @NonNull
  public final AsrCustomTextView tierCardCurrency;

  @NonNull
  public final AsrCustomTextView tierCardPoints;

  @NonNull
  public final AsrCustomTextView tierCardTitle;

  @NonNull
  public final RelativeLayout tierSelection;

  private MaintainTierOptionscardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout pointsCurrencyLayout,
      @NonNull ImageView selectedTierTickMark, @NonNull AsrCustomTextView tierCardCurrency,
      @NonNull AsrCustomTextView tierCardPoints, @NonNull AsrCustomTextView tierCardTitle,
      @NonNull RelativeLayout tierSelection) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.pointsCurrencyLayout = pointsCurrencyLayout;
    this.selectedTierTickMark = selectedTierTickMark;
    this.tierCardCurrency = tierCardCurrency;
    this.tierCardPoints = tierCardPoints;
    this.tierCardTitle = tierCardTitle;
    this.tierSelection = tierSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintainTierOptionscardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintainTierOptionscardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false keeps the layout's own root as
    // the return value for bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.maintain_tier_optionscard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintainTierOptionscardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still holding the id that failed; only the path on
    // which every lookup succeeds returns from inside the block.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails at once
      // with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // The id keeps its mixed case, points_currency_Layout, while the field is
      // pointsCurrencyLayout; a view of another class under this id throws ClassCastException
      // instead of breaking out.
      id = R.id.points_currency_Layout;
      LinearLayout pointsCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.selectedTierTickMark;
      ImageView selectedTierTickMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedTierTickMark == null) {
        break missingId;
      }

      id = R.id.tierCardCurrency;
      AsrCustomTextView tierCardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tierCardCurrency == null) {
        break missingId;
      }

      id = R.id.tierCardPoints;
      AsrCustomTextView tierCardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tierCardPoints == null) {
        break missingId;
      }

      id = R.id.tierCardTitle;
      AsrCustomTextView tierCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tierCardTitle == null) {
        break missingId;
      }

      id = R.id.tier_selection;
      RelativeLayout tierSelection = ViewBindings.findChildViewById(rootView, id);
      if (tierSelection == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parentLayout.
      return new MaintainTierOptionscardLayoutBinding((RelativeLayout) rootView, parentLayout,
          pointsCurrencyLayout, selectedTierTickMark, tierCardCurrency, tierCardPoints,
          tierCardTitle, tierSelection);
    }
    // Reached only through a break. For example, a missing tierCardPoints leaves id equal to
    // R.id.tierCardPoints, and the message ends in its id/tierCardPoints resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
