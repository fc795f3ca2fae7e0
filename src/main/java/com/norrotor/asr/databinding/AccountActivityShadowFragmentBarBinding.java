/*
 * Binds the shadow fragment bar layout's image and title views under its RelativeLayout root.
 * inflate creates the view and passes it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first missing one. Its title is typed as a plain TextView, so
 * any TextView subclass in the layout is accepted.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class AccountActivityShadowFragmentBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView titleText;

  private AccountActivityShadowFragmentBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView titleText) {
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
  public static AccountActivityShadowFragmentBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityShadowFragmentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request; attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.account_activity_shadow_fragment_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityShadowFragmentBarBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.title_text;
      // Unlike the custom-typed shadow bar title, this assignment accepts any TextView, including
      // subclasses.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AccountActivityShadowFragmentBarBinding((RelativeLayout) rootView, imageView1,
          titleText);
    }
    // id is the last id assigned before the break, so the message names exactly the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
