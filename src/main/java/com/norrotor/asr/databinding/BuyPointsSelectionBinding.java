/*
 * Binds the buy-points selection layout. inflate creates the tree, and bind stores the root and
 * five required children, among them a RecyclerView, in final fields. If a child is absent, bind
 * throws a NullPointerException naming the first missing id. The root is also exposed as
 * contianer, so rootView and contianer refer to the same LinearLayout. The class only holds
 * references; it sets no adapter or layout manager on the RecyclerView.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class BuyPointsSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contianer;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout parttopbarlayout;

  @NonNull
  public final AsrCustomTextView pointsselctionLabel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View topborder;

  private BuyPointsSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contianer,
      @NonNull ImageView imageView1, @NonNull LinearLayout parttopbarlayout,
      @NonNull AsrCustomTextView pointsselctionLabel, @NonNull RecyclerView recyclerView,
      @NonNull View topborder) {
    this.rootView = rootView;
    this.contianer = contianer;
    this.imageView1 = imageView1;
    this.parttopbarlayout = parttopbarlayout;
    this.pointsselctionLabel = pointsselctionLabel;
    this.recyclerView = recyclerView;
    this.topborder = topborder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPointsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPointsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; the manual addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.buy_points_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPointsSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before id is first assigned. A root that is not a LinearLayout throws
      // ClassCastException here, so the labeled-break path never reports it.
      LinearLayout contianer = (LinearLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.parttopbarlayout;
      LinearLayout parttopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (parttopbarlayout == null) {
        break missingId;
      }

      id = R.id.pointsselctionLabel;
      AsrCustomTextView pointsselctionLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsselctionLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The last check; only when topborder is also found does bind build the binding object.
      id = R.id.topborder;
      View topborder = ViewBindings.findChildViewById(rootView, id);
      if (topborder == null) {
        break missingId;
      }

      return new BuyPointsSelectionBinding((LinearLayout) rootView, contianer, imageView1,
          parttopbarlayout, pointsselctionLabel, recyclerView, topborder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
