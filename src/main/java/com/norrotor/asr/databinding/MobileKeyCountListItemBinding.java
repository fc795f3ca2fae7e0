/*
 * Binds the mobile_key_count_list_item layout so callers reach its three text labels and its
 * LinearLayout root through typed fields instead of repeated lookups. inflate builds the view tree
 * and hands it to bind. bind finds each child by ID, throws if one is absent, and only then calls
 * the private constructor, which sets every final field once.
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

public final class MobileKeyCountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView countabel;

  /**
   * Holds the same object as rootView, exposed publicly under the layout's root ID. bind gets it
   * by casting the root rather than searching for it, so it needs no null check.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AsrCustomTextView propertylabel;

  @NonNull
  public final AsrCustomTextView removelabel;

  private MobileKeyCountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView countabel, @NonNull LinearLayout parentLayout,
      @NonNull AsrCustomTextView propertylabel, @NonNull AsrCustomTextView removelabel) {
    this.rootView = rootView;
    this.countabel = countabel;
    this.parentLayout = parentLayout;
    this.propertylabel = propertylabel;
    this.removelabel = removelabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileKeyCountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileKeyCountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is done by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mobile_key_count_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileKeyCountListItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID looked up, so a break leaves it on the first missing view. For example,
    // if countabel is found but propertylabel is not, id is R.id.propertylabel and the message
    // reads "Missing required view with ID: <package>:id/propertylabel".
    missingId: {
      id = R.id.countabel;
      AsrCustomTextView countabel = ViewBindings.findChildViewById(rootView, id);
      if (countabel == null) {
        break missingId;
      }

      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.propertylabel;
      AsrCustomTextView propertylabel = ViewBindings.findChildViewById(rootView, id);
      if (propertylabel == null) {
        break missingId;
      }

      id = R.id.removelabel;
      AsrCustomTextView removelabel = ViewBindings.findChildViewById(rootView, id);
      if (removelabel == null) {
        break missingId;
      }

      return new MobileKeyCountListItemBinding((LinearLayout) rootView, countabel, parentLayout,
          propertylabel, removelabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
