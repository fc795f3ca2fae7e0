/*
 * Holds direct references to the views of the rwd_custom_actionbar layout, whose root
 * RelativeLayout also serves as actionBarparentLayout. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, then passes the root to bind. bind looks up each
 * required child by id and throws as soon as one is missing, so a returned binding has every field
 * set.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class RwdCustomActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarparentLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView titleText;

  private RwdCustomActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarparentLayout, @NonNull ImageView imageView1,
      @NonNull View shadowView, @NonNull AsrCustomTextView titleText) {
    this.rootView = rootView;
    this.actionBarparentLayout = actionBarparentLayout;
    this.imageView1 = imageView1;
    this.shadowView = shadowView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RwdCustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RwdCustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for it, while the
    // add is deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.rwd_custom_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RwdCustomActionbarBinding bind(@NonNull View rootView) {
    // The root is itself the actionBarparentLayout, so a root that is not a RelativeLayout fails
    // with ClassCastException before any child lookup.
    RelativeLayout actionBarparentLayout = (RelativeLayout) rootView;

    int id;
    // Each step stores its id before the lookup. Breaking out of the labelled block therefore
    // leaves the id of the first missing view, in the order imageView1, shadowView, title_text.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RwdCustomActionbarBinding((RelativeLayout) rootView, actionBarparentLayout,
          imageView1, shadowView, titleText);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
