/*
 * Binds a registration pop-up dialog layout: a LinearLayout root with an ImageView, two
 * AsrCustomTextView texts, an AsrCustomButton and a RecyclerView. inflate builds
 * R.layout.registration_pop_up_dialog and hands the root to bind. bind finds the five children in
 * a fixed order. It returns a binding holding them as final fields, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class RegistrationPopUpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final AsrCustomTextView meesagetext;

  @NonNull
  public final AsrCustomButton proceedbtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AsrCustomTextView titletext;

  private RegistrationPopUpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossImage, @NonNull AsrCustomTextView meesagetext,
      @NonNull AsrCustomButton proceedbtn, @NonNull RecyclerView recyclerView,
      @NonNull AsrCustomTextView titletext) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.meesagetext = meesagetext;
    this.proceedbtn = proceedbtn;
    this.recyclerView = recyclerView;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationPopUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not generated from a container, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from it.
    // Attaching happens only through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.registration_pop_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationPopUpDialogBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order is crossImage, meesagetext, proceedbtn, recyclerView, titletext. If
    // proceedbtn and titletext are both missing, the exception names proceedbtn.
    missingId: {
      id = R.id.crossImage;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.meesagetext;
      AsrCustomTextView meesagetext = ViewBindings.findChildViewById(rootView, id);
      if (meesagetext == null) {
        break missingId;
      }

      id = R.id.proceedbtn;
      // Assigning to AsrCustomButton casts the found view, so a view of another class under this
      // id throws ClassCastException.
      AsrCustomButton proceedbtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedbtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titletext;
      AsrCustomTextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      return new RegistrationPopUpDialogBinding((LinearLayout) rootView, crossImage, meesagetext,
          proceedbtn, recyclerView, titletext);
    }
    // Every break above lands here, and the value id held at the break picks which resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
