/*
 * Gives typed, non-null handles on a layout whose LinearLayout root holds one Spinner and one
 * AsrCustomTextView. Both inflate methods end in bind, and a caller holding an already inflated
 * view can call bind directly. bind looks each child up by id and throws rather than returning a
 * partial object.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class HealthDeclarationMutipleQuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner salutationspinner;

  @NonNull
  public final AsrCustomTextView salutationtv;

  /**
   * Private, so every instance comes from bind after both lookups have succeeded.
   */
  private HealthDeclarationMutipleQuestionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner salutationspinner, @NonNull AsrCustomTextView salutationtv) {
    this.rootView = rootView;
    this.salutationspinner = salutationspinner;
    this.salutationtv = salutationtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDeclarationMutipleQuestionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDeclarationMutipleQuestionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attachToRoot false lets it build layout params for that
    // parent without adding the view; addView then attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.health_declaration_mutiple_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDeclarationMutipleQuestionLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.salutationspinner;
      Spinner salutationspinner = ViewBindings.findChildViewById(rootView, id);
      if (salutationspinner == null) {
        break missingId;
      }

      id = R.id.salutationtv;
      AsrCustomTextView salutationtv = ViewBindings.findChildViewById(rootView, id);
      if (salutationtv == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new HealthDeclarationMutipleQuestionLayoutBinding((LinearLayout) rootView,
          salutationspinner, salutationtv);
    }
    // With salutationspinner found but salutationtv absent, id still holds R.id.salutationtv here,
    // and getResourceName renders it as package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
