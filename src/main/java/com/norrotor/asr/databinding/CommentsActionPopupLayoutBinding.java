/*
 * Binds a popup layout whose LinearLayout root holds three TextViews and a cancel Button. The root
 * doubles as bottomSheetLayout, so callers can reach the container either through getRoot or
 * through that field. The inflate overloads create the layout and pass it to bind. bind finds the
 * four children in order and throws, naming the first one missing, if any is absent.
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

public final class CommentsActionPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView: bind assigns the cast root here instead of searching for a child.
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

  private CommentsActionPopupLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CommentsActionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsActionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params during inflation. The root is attached to it only through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comments_action_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsActionPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check.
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

      return new CommentsActionPopupLayoutBinding((LinearLayout) rootView, bottomSheetLayout,
          cameraselection, cancelButton, libraryselection, removeselection);
    }
    // id holds the first of cameraselection, cancelButton, libraryselection or removeselection
    // that was not found; for example, it is cancelButton if the button alone is missing.
    // getResourceName then gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
