/*
 * Binds the feedback dialog layout, exposing its ConstraintLayout root, a title, a description
 * text, an EditText for input and two AsrCustomButton instances. Creation goes through inflate and
 * then bind, or through bind alone on a view inflated elsewhere. bind finds the five children by
 * id in a fixed order and only then calls the private constructor, so the fields are always set
 * and non-null; the first child not found ends the lookup with a NullPointerException naming its
 * resource.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;

public final class DialogWriteFeedbackBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AsrCustomButton deactivateButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText editTextDescription;

  @NonNull
  public final AsrCustomButton noThanksButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all five views have been found.
   */
  private DialogWriteFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AsrCustomButton deactivateButton, @NonNull TextView description,
      @NonNull EditText editTextDescription, @NonNull AsrCustomButton noThanksButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.deactivateButton = deactivateButton;
    this.description = description;
    this.editTextDescription = editTextDescription;
    this.noThanksButton = noThanksButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static DialogWriteFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned binding always wraps this root; a non-null
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.dialog_write_feedback, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The block label lets any failed lookup jump straight to the error code, with id holding the
    // missing view's id.
    missingId: {
      id = R.id.deactivate_button;
      AsrCustomButton deactivateButton = ViewBindings.findChildViewById(rootView, id);
      if (deactivateButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.editTextDescription;
      EditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.no_thanks_button;
      AsrCustomButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new DialogWriteFeedbackBinding((ConstraintLayout) rootView, deactivateButton,
          description, editTextDescription, noThanksButton, title);
    }
    // getResourceName gives the full name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
