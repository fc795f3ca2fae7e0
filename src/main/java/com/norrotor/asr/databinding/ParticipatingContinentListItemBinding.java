/*
 * Binds the participating_continent_list_item layout: a LinearLayout root holding
 * continentLinearLayout and the continentname text. inflate inflates the layout and passes the
 * root to bind. bind looks up both children in order and throws, naming the first id it could not
 * find.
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

public final class ParticipatingContinentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout continentLinearLayout;

  @NonNull
  public final AsrCustomTextView continentname;

  /**
   * Private, so only bind creates instances, and only once both views have been found.
   */
  private ParticipatingContinentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout continentLinearLayout, @NonNull AsrCustomTextView continentname) {
    this.rootView = rootView;
    this.continentLinearLayout = continentLinearLayout;
    this.continentname = continentname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipatingContinentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipatingContinentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root rather than the parent; addView performs
    // the optional attach.
    View root = inflater.inflate(R.layout.participating_continent_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipatingContinentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are absent, the first lookup breaks out, so the message names
    // continentLinearLayout, not continentname.
    missingId: {
      id = R.id.continentLinearLayout;
      LinearLayout continentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (continentLinearLayout == null) {
        break missingId;
      }

      id = R.id.continentname;
      AsrCustomTextView continentname = ViewBindings.findChildViewById(rootView, id);
      if (continentname == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type raises ClassCastException.
      return new ParticipatingContinentListItemBinding((LinearLayout) rootView,
          continentLinearLayout, continentname);
    }
    // The int id becomes its full resource name, so with continentname absent the message ends in
    // id/continentname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
