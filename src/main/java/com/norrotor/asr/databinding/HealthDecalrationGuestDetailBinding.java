/*
 * Wraps the health_decalration_guest_detail layout: a LinearLayout root holding a consent text
 * view and a checkbox. inflate creates the tree and hands it to bind. bind finds both children by
 * id and throws a NullPointerException naming the first one missing, so an instance always carries
 * both.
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

public final class HealthDecalrationGuestDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView declareconsenttv;

  /**
   * Holds the checkbox view, not its checked state, so the state has to be read from the view when
   * it is needed.
   */
  @NonNull
  public final CheckBox delcarecheckbox;

  private HealthDecalrationGuestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView declareconsenttv, @NonNull CheckBox delcarecheckbox) {
    this.rootView = rootView;
    this.declareconsenttv = declareconsenttv;
    this.delcarecheckbox = delcarecheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDecalrationGuestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDecalrationGuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent with a null parent makes the addView below
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.health_decalration_guest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDecalrationGuestDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // declareconsenttv is checked before delcarecheckbox, so if both are missing, only
    // declareconsenttv is named in the error.
    missingId: {
      id = R.id.declareconsenttv;
      AsrCustomTextView declareconsenttv = ViewBindings.findChildViewById(rootView, id);
      if (declareconsenttv == null) {
        break missingId;
      }

      id = R.id.delcarecheckbox;
      CheckBox delcarecheckbox = ViewBindings.findChildViewById(rootView, id);
      if (delcarecheckbox == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new HealthDecalrationGuestDetailBinding((LinearLayout) rootView, declareconsenttv,
          delcarecheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
