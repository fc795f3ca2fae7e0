/*
 * Wraps the nb_sort_list_item layout, either by inflating it or by accepting an existing view, and
 * keeps its tick image, divider and sort-type text as final fields next to the LinearLayout root.
 * Both inflate overloads call bind, so bind is the one place where views are looked up and
 * checked. A layout that lacks any of the three children fails in bind with a NullPointerException
 * naming the missing ID, not later when the view is used.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class NbSortListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView SortTickImageView;

  @NonNull
  public final View bottomDividerLine;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView sortTypeText;

  private NbSortListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView SortTickImageView, @NonNull View bottomDividerLine,
      @NonNull LinearLayout layout, @NonNull TextView sortTypeText) {
    this.rootView = rootView;
    this.SortTickImageView = SortTickImageView;
    this.bottomDividerLine = bottomDividerLine;
    // layout is the same object as rootView, because bind casts the root instead of searching for
    // it.
    this.layout = layout;
    this.sortTypeText = sortTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NbSortListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NbSortListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params for parent.
    // Attaching is done separately because an attaching inflate returns parent instead of the row
    // root, and bind needs the row root.
    View root = inflater.inflate(R.layout.nb_sort_list_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NbSortListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id before searching, so after a break the code below the block
    // knows which view was absent. Example: if the tick image exists but the divider does not, id
    // holds R.id.bottomDividerLine when the block exits.
    missingId: {
      id = R.id.SortTickImageView;
      ImageView SortTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (SortTickImageView == null) {
        break missingId;
      }

      id = R.id.bottomDividerLine;
      View bottomDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerLine == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is obtained by a cast; a root
      // of another type throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.sortType_text;
      TextView sortTypeText = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeText == null) {
        break missingId;
      }

      return new NbSortListItemBinding((LinearLayout) rootView, SortTickImageView,
          bottomDividerLine, layout, sortTypeText);
    }
    // getResourceName returns the package:type/entry form, so a missing text view yields a message
    // ending in id/sortType_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
