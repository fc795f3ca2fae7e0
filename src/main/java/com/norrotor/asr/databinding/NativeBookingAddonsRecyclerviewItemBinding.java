/*
 * Binds the views of the native_booking_addons_recyclerview_item layout to typed fields. inflate
 * creates the layout and passes its root to bind, which collects four child views by id and uses
 * the root LinearLayout itself as addonsnameLL. A missing child makes bind throw, naming that
 * child's resource, so a returned binding is always complete.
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

public final class NativeBookingAddonsRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView addonsname;

  /**
   * Same object as the root; it is never looked up among the children.
   */
  @NonNull
  public final LinearLayout addonsnameLL;

  @NonNull
  public final LinearLayout airportaddonLL;

  @NonNull
  public final AsrCustomTextView editdetailslabel;

  @NonNull
  public final AsrCustomTextView enterdetails;

  private NativeBookingAddonsRecyclerviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView addonsname, @NonNull LinearLayout addonsnameLL,
      @NonNull LinearLayout airportaddonLL, @NonNull AsrCustomTextView editdetailslabel,
      @NonNull AsrCustomTextView enterdetails) {
    this.rootView = rootView;
    this.addonsname = addonsname;
    this.addonsnameLL = addonsnameLL;
    this.airportaddonLL = airportaddonLL;
    this.editdetailslabel = editdetailslabel;
    this.enterdetails = enterdetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingAddonsRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingAddonsRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.native_booking_addons_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingAddonsRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each one; if airportaddonLL and
    // enterdetails are both absent, the message names airportaddonLL, the first one checked.
    missingId: {
      id = R.id.addonsname;
      AsrCustomTextView addonsname = ViewBindings.findChildViewById(rootView, id);
      if (addonsname == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches beneath the root, so the root is used directly,
      // and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout addonsnameLL = (LinearLayout) rootView;

      id = R.id.airportaddonLL;
      LinearLayout airportaddonLL = ViewBindings.findChildViewById(rootView, id);
      if (airportaddonLL == null) {
        break missingId;
      }

      id = R.id.editdetailslabel;
      AsrCustomTextView editdetailslabel = ViewBindings.findChildViewById(rootView, id);
      if (editdetailslabel == null) {
        break missingId;
      }

      id = R.id.enterdetails;
      AsrCustomTextView enterdetails = ViewBindings.findChildViewById(rootView, id);
      if (enterdetails == null) {
        break missingId;
      }

      return new NativeBookingAddonsRecyclerviewItemBinding((LinearLayout) rootView, addonsname,
          addonsnameLL, airportaddonLL, editdetailslabel, enterdetails);
    }
    // Converts the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
