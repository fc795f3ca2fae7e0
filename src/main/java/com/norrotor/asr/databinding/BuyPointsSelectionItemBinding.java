/*
 * Binds one row of the points selection list: two text views and a tick image under a LinearLayout
 * root. inflate with a parent and attachToParent false gives the row that parent's layout params
 * without adding it. bind checks pointsCurrencyText, pointsText and tickview in that order. It
 * throws a NullPointerException naming the first one not found.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class BuyPointsSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView pointsCurrencyText;

  @NonNull
  public final AsrCustomTextView pointsText;

  @NonNull
  public final ImageView tickview;

  private BuyPointsSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView pointsCurrencyText, @NonNull AsrCustomTextView pointsText,
      @NonNull ImageView tickview) {
    this.rootView = rootView;
    this.pointsCurrencyText = pointsCurrencyText;
    this.pointsText = pointsText;
    this.tickview = tickview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPointsSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPointsSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row root rather than parent;
    // attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.buy_points_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPointsSelectionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that view's id, which the code after the
    // block reports by resource name.
    missingId: {
      id = R.id.pointsCurrencyText;
      AsrCustomTextView pointsCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (pointsCurrencyText == null) {
        break missingId;
      }

      id = R.id.pointsText;
      AsrCustomTextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.tickview;
      ImageView tickview = ViewBindings.findChildViewById(rootView, id);
      if (tickview == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; any other type throws ClassCastException at this
      // cast.
      return new BuyPointsSelectionItemBinding((LinearLayout) rootView, pointsCurrencyText,
          pointsText, tickview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
