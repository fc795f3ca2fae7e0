/*
 * Holds the two views of the expiring_points_list_item layout, a date text and a points text,
 * under a LinearLayout root. inflate builds the tree, and bind looks up the two children in that
 * order, returning a binding only when both exist.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ExpiringPointsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView datetext;

  @NonNull
  public final AsrCustomTextView pointsText;

  private ExpiringPointsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView datetext, @NonNull AsrCustomTextView pointsText) {
    this.rootView = rootView;
    this.datetext = datetext;
    this.pointsText = pointsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiringPointsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpiringPointsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expiring_points_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiringPointsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If datetext is present but pointsText is not, id is R.id.pointsText at the break and the
    // exception names it. When both are missing, only datetext is reported.
    missingId: {
      id = R.id.datetext;
      AsrCustomTextView datetext = ViewBindings.findChildViewById(rootView, id);
      if (datetext == null) {
        break missingId;
      }

      id = R.id.pointsText;
      AsrCustomTextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ExpiringPointsListItemBinding((LinearLayout) rootView, datetext, pointsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
