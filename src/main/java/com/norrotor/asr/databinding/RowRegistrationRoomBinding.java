/*
 * Binds the row_registration_room layout without data binding, holding the root LinearLayout, the
 * consent text view and the terms checkbox, each looked up once by id. inflate creates the view
 * tree and hands it to bind, which checks that both children exist before it builds the instance.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class RowRegistrationRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView agreementconsenttv;

  @NonNull
  public final CheckBox termscheckbox;

  private RowRegistrationRoomBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView agreementconsenttv, @NonNull CheckBox termscheckbox) {
    this.rootView = rootView;
    this.agreementconsenttv = agreementconsenttv;
    this.termscheckbox = termscheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRegistrationRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRegistrationRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached and added afterwards when attachToParent is true, so
    // bind receives the row's own root and not the parent.
    View root = inflater.inflate(R.layout.row_registration_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRegistrationRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id names the first view not found.
    // For example, if agreementconsenttv is present but termscheckbox is absent, the exception
    // gives the termscheckbox resource name.
    missingId: {
      id = R.id.agreementconsenttv;
      AsrCustomTextView agreementconsenttv = ViewBindings.findChildViewById(rootView, id);
      if (agreementconsenttv == null) {
        break missingId;
      }

      id = R.id.termscheckbox;
      CheckBox termscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termscheckbox == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new RowRegistrationRoomBinding((LinearLayout) rootView, agreementconsenttv,
          termscheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
