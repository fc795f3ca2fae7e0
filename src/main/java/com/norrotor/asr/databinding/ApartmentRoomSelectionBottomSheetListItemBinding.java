/*
 * Inflates a layout and binds its single looked-up view, the text view roomcountt, to a public
 * final field next to the LinearLayout root. bind looks up that one id and throws a
 * NullPointerException naming it if absent; otherwise the private constructor stores both views.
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

public final class ApartmentRoomSelectionBottomSheetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView roomcountt;

  private ApartmentRoomSelectionBottomSheetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView roomcountt) {
    this.rootView = rootView;
    this.roomcountt = roomcountt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApartmentRoomSelectionBottomSheetListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApartmentRoomSelectionBottomSheetListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params, and attaching is done by hand. This keeps bind's
    // argument the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.apartment_room_selection_bottom_sheet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApartmentRoomSelectionBottomSheetListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the only id the failure branch can ever report is R.id.roomcountt.
    missingId: {
      id = R.id.roomcountt;
      AsrCustomTextView roomcountt = ViewBindings.findChildViewById(rootView, id);
      if (roomcountt == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ApartmentRoomSelectionBottomSheetListItemBinding((LinearLayout) rootView,
          roomcountt);
    }
    // Turns the id into its full resource name so the exception message shows a readable name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
