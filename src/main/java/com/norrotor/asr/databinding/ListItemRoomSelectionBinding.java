/*
 * Holds typed references to the views of the room-selection row: a RelativeLayout root, a
 * LinearLayout, a tick image and two text views. Both inflate overloads end in bind. bind looks up
 * each view by id and either builds the binding or throws with the name of the first id it could
 * not find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

/**
 * The binding class for the list_item_room_selection layout file.
 */
@SuppressWarnings("unused")
public final class ListItemRoomSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearRoomSelect;

  @NonNull
  public final ImageView tickview;

  @NonNull
  public final TextView txtPropertyName;

  @NonNull
  public final TextView txtRoomNo;

  private ListItemRoomSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearRoomSelect, @NonNull ImageView tickview,
      @NonNull TextView txtPropertyName, @NonNull TextView txtRoomNo) {
    this.rootView = rootView;
    this.linearRoomSelect = linearRoomSelect;
    this.tickview = tickview;
    this.txtPropertyName = txtPropertyName;
    this.txtRoomNo = txtRoomNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching off; the view is added
    // afterwards, so a parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_room_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup breaks out of the labeled block, id
    // still holds the view that was not found. All four views are required.
    missingId: {
      id = R.id.linear_room_select;
      LinearLayout linearRoomSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearRoomSelect == null) {
        break missingId;
      }

      id = R.id.tickview;
      ImageView tickview = ViewBindings.findChildViewById(rootView, id);
      if (tickview == null) {
        break missingId;
      }

      id = R.id.txtPropertyName;
      TextView txtPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (txtPropertyName == null) {
        break missingId;
      }

      id = R.id.txtRoomNo;
      TextView txtRoomNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomNo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new ListItemRoomSelectionBinding((RelativeLayout) rootView, linearRoomSelect, tickview,
          txtPropertyName, txtRoomNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
