/*
 * Holds the one text view of the select_mile_proframme_item layout, whose root is a LinearLayout.
 * inflate builds the row, attaches it only on request, and passes it to bind. bind requires the
 * actFlyerValue child and throws with that view's resource name when it is absent.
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

public final class SelectMileProframmeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView actFlyerValue;

  private SelectMileProframmeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView actFlyerValue) {
    this.rootView = rootView;
    this.actFlyerValue = actFlyerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMileProframmeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which suits rows that a list container will attach later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMileProframmeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_mile_proframme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMileProframmeItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of the block is a missing actFlyerValue, so the error
    // always names that id.
    missingId: {
      id = R.id.actFlyerValue;
      AsrCustomTextView actFlyerValue = ViewBindings.findChildViewById(rootView, id);
      if (actFlyerValue == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type fails here with ClassCastException.
      return new SelectMileProframmeItemBinding((LinearLayout) rootView, actFlyerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
