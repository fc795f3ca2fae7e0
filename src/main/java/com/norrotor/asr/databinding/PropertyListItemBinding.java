/*
 * Binds property_list_item, a LinearLayout row with one text view, propertytextvalue.
 * propertyLayput is the root itself, so bind has a single ID to look up and throws if that view is
 * absent.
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

public final class PropertyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and what getRoot returns.
   */
  @NonNull
  public final LinearLayout propertyLayput;

  @NonNull
  public final AsrCustomTextView propertytextvalue;

  private PropertyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout propertyLayput, @NonNull AsrCustomTextView propertytextvalue) {
    this.rootView = rootView;
    this.propertyLayput = propertyLayput;
    this.propertytextvalue = propertytextvalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.property_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // Assigned from the root without a lookup, so the block can only exit early through the
      // propertytextvalue check.
      LinearLayout propertyLayput = (LinearLayout) rootView;

      id = R.id.propertytextvalue;
      AsrCustomTextView propertytextvalue = ViewBindings.findChildViewById(rootView, id);
      if (propertytextvalue == null) {
        break missingId;
      }

      return new PropertyListItemBinding((LinearLayout) rootView, propertyLayput,
          propertytextvalue);
    }
    // Here id is always R.id.propertytextvalue, the only ID this method assigns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
