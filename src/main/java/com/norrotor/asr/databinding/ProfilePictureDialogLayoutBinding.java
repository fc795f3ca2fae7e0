/*
 * Binds profile_picture_dialog_layout: camera, library and remove selection texts and a cancel
 * button, all below a LinearLayout root. The root is exposed twice, through getRoot and as
 * bottomSheetLayout, because bind assigns the same root object to both. inflate always ends in
 * bind, which throws on the first child it cannot find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class ProfilePictureDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up by ID.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final TextView cameraselection;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView libraryselection;

  @NonNull
  public final TextView removeselection;

  private ProfilePictureDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull TextView cameraselection,
      @NonNull Button cancelButton, @NonNull TextView libraryselection,
      @NonNull TextView removeselection) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.cameraselection = cameraselection;
    this.cancelButton = cancelButton;
    this.libraryselection = libraryselection;
    this.removeselection = removeselection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePictureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePictureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.profile_picture_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePictureDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id holds the ID being checked, so a break leaves it on the missing one; if cameraselection
    // and cancelButton are found but libraryselection is not, id is R.id.libraryselection at exit.
    missingId: {
      // Taken directly from the root, so it can never be the missing view; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.cameraselection;
      TextView cameraselection = ViewBindings.findChildViewById(rootView, id);
      if (cameraselection == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.libraryselection;
      TextView libraryselection = ViewBindings.findChildViewById(rootView, id);
      if (libraryselection == null) {
        break missingId;
      }

      id = R.id.removeselection;
      TextView removeselection = ViewBindings.findChildViewById(rootView, id);
      if (removeselection == null) {
        break missingId;
      }

      return new ProfilePictureDialogLayoutBinding((LinearLayout) rootView, bottomSheetLayout,
          cameraselection, cancelButton, libraryselection, removeselection);
    }
    // Only the four child lookups can get here, and id names the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
