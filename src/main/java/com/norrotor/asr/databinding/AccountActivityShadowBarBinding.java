/*
 * Holds the shadow bar layout's image and custom title views under its RelativeLayout root.
 * inflate creates the layout and hands its root to bind. bind finds each child by id in order and
 * throws a NullPointerException naming the first one missing. The root is cast to RelativeLayout,
 * so a layout with a different root type fails with ClassCastException.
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

public final class AccountActivityShadowBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AsrCustomTextView titleText;

  private AccountActivityShadowBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull AsrCustomTextView titleText) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityShadowBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityShadowBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.account_activity_shadow_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityShadowBarBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.title_text;
      // The lookup result is cast to the field type on assignment, so a title_text that is not an
      // AsrCustomTextView throws ClassCastException here.
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AccountActivityShadowBarBinding((RelativeLayout) rootView, imageView1, titleText);
    }
    // If imageView1 is absent, id is still R.id.imageView1 and the message names it; title_text is
    // then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
