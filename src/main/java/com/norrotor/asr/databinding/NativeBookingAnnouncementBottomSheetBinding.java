/*
 * Holds typed references into the announcement bottom sheet: a LinearLayout root containing a
 * recycler list, a close image, a dismiss text, a layout wrapper and a nested scroll view. Callers
 * get an instance from either inflate overload or by passing an already inflated root to bind.
 * Every path ends in bind, which checks the five children in declaration order and throws on the
 * first absent one. The fields are final and set once, so a binding stays tied to the view tree it
 * was built from.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingAnnouncementBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first by R.id.CodeListRecyclerView, so a sheet lacking the list reports that id even
   * if other views are also absent.
   */
  @NonNull
  public final RecyclerView CodeListRecyclerView;

  @NonNull
  public final ImageView codeBottomDialogCrossBtn;

  @NonNull
  public final AsrCustomTextView dismisstextview;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final NestedScrollView scrollview;

  private NativeBookingAnnouncementBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView CodeListRecyclerView, @NonNull ImageView codeBottomDialogCrossBtn,
      @NonNull AsrCustomTextView dismisstextview, @NonNull LinearLayout recyclerLayout,
      @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.CodeListRecyclerView = CodeListRecyclerView;
    this.codeBottomDialogCrossBtn = codeBottomDialogCrossBtn;
    this.dismisstextview = dismisstextview;
    this.recyclerLayout = recyclerLayout;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingAnnouncementBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingAnnouncementBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching. With false the inflater returns the layout's own root, which is what bind
    // expects; with true it would return the parent.
    View root = inflater.inflate(R.layout.native_booking_announcement_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingAnnouncementBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error path,
    // with id left at the failing lookup.
    missingId: {
      id = R.id.CodeListRecyclerView;
      RecyclerView CodeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CodeListRecyclerView == null) {
        break missingId;
      }

      id = R.id.codeBottomDialogCrossBtn;
      ImageView codeBottomDialogCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBottomDialogCrossBtn == null) {
        break missingId;
      }

      id = R.id.dismisstextview;
      AsrCustomTextView dismisstextview = ViewBindings.findChildViewById(rootView, id);
      if (dismisstextview == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView has another type, even
      // after all five lookups succeed.
      return new NativeBookingAnnouncementBottomSheetBinding((LinearLayout) rootView,
          CodeListRecyclerView, codeBottomDialogCrossBtn, dismisstextview, recyclerLayout,
          scrollview);
    }
    // For example, if scrollview is missing and the four earlier views are present, id equals
    // R.id.scrollview and the NullPointerException text ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
