/*
 * Inflates or wraps the retrieve_reservation_property_search layout and exposes four child views
 * as final fields: an ImageView, an edit text, a text view and a RecyclerView. The LinearLayout
 * root is held privately behind getRoot. The one-argument inflate delegates with no parent, the
 * three-argument one inflates and optionally attaches, and both return through bind. bind checks
 * the four ids in field order and builds an instance only when none is null.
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
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class RetrieveReservationPropertySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final AsrCustomEditText filterText;

  @NonNull
  public final AsrCustomTextView propertynamevalue;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller, so every field is non-null by construction.
   */
  private RetrieveReservationPropertySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossButton, @NonNull AsrCustomEditText filterText,
      @NonNull AsrCustomTextView propertynamevalue, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.crossButton = crossButton;
    this.filterText = filterText;
    this.propertynamevalue = propertynamevalue;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetrieveReservationPropertySearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params and
    // nothing is attached; the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetrieveReservationPropertySearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps attachment apart from inflation, so the
    // returned view is always the layout's root and not parent; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.retrieve_reservation_property_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetrieveReservationPropertySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A missing crossButton stops the block at once, so the three later ids are never looked up.
      id = R.id.crossButton;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.filterText;
      AsrCustomEditText filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.propertynamevalue;
      AsrCustomTextView propertynamevalue = ViewBindings.findChildViewById(rootView, id);
      if (propertynamevalue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast only after all four lookups pass; a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new RetrieveReservationPropertySearchBinding((LinearLayout) rootView, crossButton,
          filterText, propertynamevalue, recyclerView);
    }
    // A missing view surfaces as a NullPointerException with the full resource name, such as
    // "com.norrotor.asr:id/filterText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
