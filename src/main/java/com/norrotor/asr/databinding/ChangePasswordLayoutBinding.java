/*
 * Binds a form layout: a RelativeLayout root containing three EditTexts, seven AsrCustomTextViews,
 * an AsrCustomButton, a ScrollView and an included top bar. Callers inflate through the inflate
 * overloads or pass an existing root to bind, which resolves all thirteen children in a fixed
 * order before building the object. The included top bar is wrapped in
 * FragmenttopbarlayoutBinding, so its parts are reached as a nested binding. Any absent child
 * stops binding and throws with that child's resource name.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ChangePasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText confirmPass;

  @NonNull
  public final EditText currentPassVal;

  @NonNull
  public final AsrCustomTextView currentpaswordtv;

  @NonNull
  public final AsrCustomTextView lblConfirmPass;

  @NonNull
  public final AsrCustomTextView lblNewPass;

  @NonNull
  public final AsrCustomTextView lblNewPassowrdNote;

  @NonNull
  public final AsrCustomTextView lblNewPassowrdNoteVal;

  @NonNull
  public final EditText newPassVal;

  @NonNull
  public final AsrCustomTextView passwordMatchError;

  @NonNull
  public final AsrCustomTextView passwordvaltxt;

  @NonNull
  public final AsrCustomButton saveButton;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Holds a binding, not a view. The topbar child is passed to FragmenttopbarlayoutBinding.bind,
   * and this field keeps the result.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  private ChangePasswordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText confirmPass, @NonNull EditText currentPassVal,
      @NonNull AsrCustomTextView currentpaswordtv, @NonNull AsrCustomTextView lblConfirmPass,
      @NonNull AsrCustomTextView lblNewPass, @NonNull AsrCustomTextView lblNewPassowrdNote,
      @NonNull AsrCustomTextView lblNewPassowrdNoteVal, @NonNull EditText newPassVal,
      @NonNull AsrCustomTextView passwordMatchError, @NonNull AsrCustomTextView passwordvaltxt,
      @NonNull AsrCustomButton saveButton, @NonNull ScrollView scrollview,
      @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.confirmPass = confirmPass;
    this.currentPassVal = currentPassVal;
    this.currentpaswordtv = currentpaswordtv;
    this.lblConfirmPass = lblConfirmPass;
    this.lblNewPass = lblNewPass;
    this.lblNewPassowrdNote = lblNewPassowrdNote;
    this.lblNewPassowrdNoteVal = lblNewPassowrdNoteVal;
    this.newPassVal = newPassVal;
    this.passwordMatchError = passwordMatchError;
    this.passwordvaltxt = passwordvaltxt;
    this.saveButton = saveButton;
    this.scrollview = scrollview;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params during inflation. The root is
    // attached by addView, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.change_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups follow in alphabetical ID order, and each writes id first, so a break
    // leaves the failing ID behind. If both saveButton and topbar were absent, only saveButton
    // would be reported, because it is checked first.
    missingId: {
      id = R.id.confirm_pass;
      EditText confirmPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmPass == null) {
        break missingId;
      }

      id = R.id.current_pass_val;
      EditText currentPassVal = ViewBindings.findChildViewById(rootView, id);
      if (currentPassVal == null) {
        break missingId;
      }

      id = R.id.currentpaswordtv;
      AsrCustomTextView currentpaswordtv = ViewBindings.findChildViewById(rootView, id);
      if (currentpaswordtv == null) {
        break missingId;
      }

      id = R.id.lbl_confirm_pass;
      AsrCustomTextView lblConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (lblConfirmPass == null) {
        break missingId;
      }

      id = R.id.lbl_new_pass;
      AsrCustomTextView lblNewPass = ViewBindings.findChildViewById(rootView, id);
      if (lblNewPass == null) {
        break missingId;
      }

      id = R.id.lbl_new_passowrd_note;
      AsrCustomTextView lblNewPassowrdNote = ViewBindings.findChildViewById(rootView, id);
      if (lblNewPassowrdNote == null) {
        break missingId;
      }

      id = R.id.lbl_new_passowrd_note_val;
      AsrCustomTextView lblNewPassowrdNoteVal = ViewBindings.findChildViewById(rootView, id);
      if (lblNewPassowrdNoteVal == null) {
        break missingId;
      }

      id = R.id.new_pass_val;
      EditText newPassVal = ViewBindings.findChildViewById(rootView, id);
      if (newPassVal == null) {
        break missingId;
      }

      id = R.id.password_match_error;
      AsrCustomTextView passwordMatchError = ViewBindings.findChildViewById(rootView, id);
      if (passwordMatchError == null) {
        break missingId;
      }

      id = R.id.passwordvaltxt;
      AsrCustomTextView passwordvaltxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordvaltxt == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AsrCustomButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The top bar is looked up as a plain View and handed to FragmenttopbarlayoutBinding.bind
      // only after the null check has confirmed something was found.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      // The root is cast to RelativeLayout only at this point, so a mismatched root type surfaces
      // as ClassCastException after all child lookups have passed.
      return new ChangePasswordLayoutBinding((RelativeLayout) rootView, confirmPass,
          currentPassVal, currentpaswordtv, lblConfirmPass, lblNewPass, lblNewPassowrdNote,
          lblNewPassowrdNoteVal, newPassVal, passwordMatchError, passwordvaltxt, saveButton,
          scrollview, binding_topbar);
    }
    // A layout missing new_pass_val, for example, produces a message ending in id/new_pass_val.
    // That is the resource entry name, not the camel-case field name newPassVal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
