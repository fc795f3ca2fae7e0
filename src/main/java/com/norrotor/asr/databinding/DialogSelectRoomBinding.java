/*
 * Binds the room-selection dialog layout: a RelativeLayout root holding a close image, a title row
 * with its text, and a RecyclerView for the room list. inflate creates the layout and passes it to
 * bind, which resolves all four children by id before any instance exists, so each public field is
 * non-null; a missing child raises NullPointerException naming it.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class DialogSelectRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerViewRoomSelection;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView title;

  private DialogSelectRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView recyclerViewRoomSelection, @NonNull RelativeLayout relativeTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerViewRoomSelection = recyclerViewRoomSelection;
    this.relativeTitle = relativeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached.
   */
  @NonNull
  public static DialogSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the view is added to parent
    // afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is updated before every lookup so that the error path below can report which view caused
    // the break; checks stop at the first missing child.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoomSelection;
      RecyclerView recyclerViewRoomSelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomSelection == null) {
        break missingId;
      }

      id = R.id.relativeTitle;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the layout's top view to be of that type.
      return new DialogSelectRoomBinding((RelativeLayout) rootView, imgClose,
          recyclerViewRoomSelection, relativeTitle, title);
    }
    // Missing views are reported by resource name, such as com.norrotor.asr:id/imgClose, rather
    // than by the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
