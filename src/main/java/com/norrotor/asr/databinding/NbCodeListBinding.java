/*
 * Binds a code-entry row: an edit text with tick and cross images inside a relative layout, a
 * divider, and two text labels under a LinearLayout root. The inflate overloads build the view
 * tree from the nb_code_list resource and pass it to bind. bind finds all seven children by id, in
 * a fixed order, and returns the binding only if every lookup succeeds. Otherwise it throws,
 * naming the first missing id. Field names mostly match their ids, with one exception noted where
 * it occurs.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

/**
 * A view binding for the {@code nb_code_list} layout.
 */
public final class NbCodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CodeTickImageView;

  @NonNull
  public final ImageView EnterCodeCrossBtn;

  @NonNull
  public final EditText EnterCodeET;

  @NonNull
  public final RelativeLayout EnterCodeRelativeLayout;

  @NonNull
  public final View bottomDividerLine;

  /**
   * Found under the id codeType_text, so error messages and layout searches use that spelling
   * rather than this field's name.
   */
  @NonNull
  public final TextView codeTypeText;

  @NonNull
  public final TextView invalidCodeText;

  private NbCodeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView CodeTickImageView,
      @NonNull ImageView EnterCodeCrossBtn, @NonNull EditText EnterCodeET,
      @NonNull RelativeLayout EnterCodeRelativeLayout, @NonNull View bottomDividerLine,
      @NonNull TextView codeTypeText, @NonNull TextView invalidCodeText) {
    this.rootView = rootView;
    this.CodeTickImageView = CodeTickImageView;
    this.EnterCodeCrossBtn = EnterCodeCrossBtn;
    this.EnterCodeET = EnterCodeET;
    this.EnterCodeRelativeLayout = EnterCodeRelativeLayout;
    this.bottomDividerLine = bottomDividerLine;
    this.codeTypeText = codeTypeText;
    this.invalidCodeText = invalidCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NbCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it without a check.
   */
  @NonNull
  public static NbCodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the row's own root rather than parent. Attaching,
    // when asked for, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.nb_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NbCodeListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a null result breaks here with id unchanged, so the throw
    // below knows which view failed.
    missingId: {
      id = R.id.CodeTickImageView;
      ImageView CodeTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (CodeTickImageView == null) {
        break missingId;
      }

      id = R.id.EnterCodeCrossBtn;
      ImageView EnterCodeCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (EnterCodeCrossBtn == null) {
        break missingId;
      }

      id = R.id.EnterCodeET;
      EditText EnterCodeET = ViewBindings.findChildViewById(rootView, id);
      if (EnterCodeET == null) {
        break missingId;
      }

      id = R.id.EnterCodeRelativeLayout;
      RelativeLayout EnterCodeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (EnterCodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.bottomDividerLine;
      View bottomDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerLine == null) {
        break missingId;
      }

      // If this lookup fails, the message shows the resource name codeType_text, not codeTypeText,
      // because it is built from the id.
      id = R.id.codeType_text;
      TextView codeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (codeTypeText == null) {
        break missingId;
      }

      id = R.id.invalidCodeText;
      TextView invalidCodeText = ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all seven children
      // exist.
      return new NbCodeListBinding((LinearLayout) rootView, CodeTickImageView, EnterCodeCrossBtn,
          EnterCodeET, EnterCodeRelativeLayout, bottomDividerLine, codeTypeText, invalidCodeText);
    }
    // For example, with invalidCodeText missing but the other six present, id equals
    // R.id.invalidCodeText and its full package:id/invalidCodeText name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
