/*
 * Wraps one terms list-item layout and gives typed access to its LinearLayout root, its custom
 * text view and its check box. Each inflate overload inflates the layout and passes the root to
 * bind, which looks up both children by id and throws if either one is missing.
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

public final class AsrTncListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView termsTv;

  @NonNull
  public final CheckBox termscheckbox;

  private AsrTncListItemBinding(@NonNull LinearLayout rootView, @NonNull AsrCustomTextView termsTv,
      @NonNull CheckBox termscheckbox) {
    this.rootView = rootView;
    this.termsTv = termsTv;
    this.termscheckbox = termscheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrTncListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrTncListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row keeps parent's layout params; when attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.asr_tnc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrTncListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error can name it.
    int id;
    // termsTv is checked before termscheckbox, so if both are missing the message names termsTv.
    missingId: {
      id = R.id.termsTv;
      AsrCustomTextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      id = R.id.termscheckbox;
      CheckBox termscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termscheckbox == null) {
        break missingId;
      }

      // Both children were found, but the cast still needs the root to be a LinearLayout, and
      // another root type fails with a ClassCastException.
      return new AsrTncListItemBinding((LinearLayout) rootView, termsTv, termscheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
