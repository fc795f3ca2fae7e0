/*
 * Binds the booking filter layout. Its LinearLayout root holds a title, an apply button, a
 * container for added filter rows, a scroll view, a top bar layout and an included top bar exposed
 * as a nested binding. The inflate overloads inflate the layout and pass its root to bind. bind
 * fills one local per field in a fixed order, then either builds the binding or throws with the
 * name of the first ID it failed to find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;

public final class FragmentNativeBookingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FilterByTitleTV;

  /**
   * Same object as rootView, because bind assigns it from a cast of the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout NBFilterLinearlayout;

  @NonNull
  public final AsrCustomButton applyButton;

  @NonNull
  public final LinearLayout filteradditionlinlayout;

  @NonNull
  public final NativeBookingFilterTopBarBinding filtertopbar;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final LinearLayout topbarlayout1;

  private FragmentNativeBookingFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FilterByTitleTV, @NonNull LinearLayout NBFilterLinearlayout,
      @NonNull AsrCustomButton applyButton, @NonNull LinearLayout filteradditionlinlayout,
      @NonNull NativeBookingFilterTopBarBinding filtertopbar,
      @NonNull NestedScrollView nestedscroll, @NonNull LinearLayout topbarlayout1) {
    this.rootView = rootView;
    this.FilterByTitleTV = FilterByTitleTV;
    this.NBFilterLinearlayout = NBFilterLinearlayout;
    this.applyButton = applyButton;
    this.filteradditionlinlayout = filteradditionlinlayout;
    this.filtertopbar = filtertopbar;
    this.nestedscroll = nestedscroll;
    this.topbarlayout1 = topbarlayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeBookingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeBookingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_native_booking_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeBookingFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.FilterByTitleTV;
      TextView FilterByTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (FilterByTitleTV == null) {
        break missingId;
      }

      // Taken from the root itself, so no ID is recorded for it and it cannot cause a break; it
      // only requires the root to be a LinearLayout.
      LinearLayout NBFilterLinearlayout = (LinearLayout) rootView;

      id = R.id.applyButton;
      AsrCustomButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.filteradditionlinlayout;
      LinearLayout filteradditionlinlayout = ViewBindings.findChildViewById(rootView, id);
      if (filteradditionlinlayout == null) {
        break missingId;
      }

      id = R.id.filtertopbar;
      // The include's root is found as a plain View and then handed to
      // NativeBookingFilterTopBarBinding.bind. Only this outer lookup is covered by the break, and
      // any exception from the nested call leaves this method unchanged.
      View filtertopbar = ViewBindings.findChildViewById(rootView, id);
      if (filtertopbar == null) {
        break missingId;
      }
      NativeBookingFilterTopBarBinding binding_filtertopbar =
          NativeBookingFilterTopBarBinding.bind(filtertopbar);

      // These lookups run only after the nested binding is built, so a broken top bar include is
      // reported before a missing nestedscroll or topbarlayout1.
      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.topbarlayout1;
      LinearLayout topbarlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout1 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the root and NBFilterLinearlayout
      // are passed as the same view.
      return new FragmentNativeBookingFilterBinding((LinearLayout) rootView, FilterByTitleTV,
          NBFilterLinearlayout, applyButton, filteradditionlinlayout, binding_filtertopbar,
          nestedscroll, topbarlayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
