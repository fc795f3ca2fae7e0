/*
 * Binds a list row made of a LinearLayout root holding a text view for the item and an arrow
 * image. Instances come from inflate, which delegates to bind, or from bind on an existing row
 * view. bind finds both children by id and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class EnquiryCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final ImageView spinnerArrow;

  /**
   * Private; bind supplies the root and both children only after their null checks.
   */
  private EnquiryCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView item,
      @NonNull ImageView spinnerArrow) {
    this.rootView = rootView;
    this.item = item;
    this.spinnerArrow = spinnerArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the row is returned unattached unless attachToParent asks for a
    // manual addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.enquiry_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // item is looked up before spinnerArrow, so if both are missing the error names item.
    missingId: {
      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.spinnerArrow;
      ImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new EnquiryCategoryItemBinding((LinearLayout) rootView, item, spinnerArrow);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
