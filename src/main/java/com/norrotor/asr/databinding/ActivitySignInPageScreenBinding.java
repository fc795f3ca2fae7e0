/*
 * Holds typed references to the views of R.layout.activity_sign_in_page_screen, a RelativeLayout
 * root. Two nested parts are exposed as their own binding objects rather than as plain views. bind
 * looks each id up in a fixed order, and for those two parts it finds the view and wraps it by
 * calling that part's own bind. The binding is built only once every lookup succeeds; otherwise
 * the first missing id is reported in a NullPointerException.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Binding for activity_sign_in_page_screen.
 */
public final class ActivitySignInPageScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView buildversion;

  @NonNull
  public final AsrCustomEditText emailet;

  @NonNull
  public final AsrCustomTextView forgotpassText;

  /**
   * A nested binding built from the view with id layTermCon, so its contents are reached through
   * this object rather than directly.
   */
  @NonNull
  public final SignInPrivacyPolicyTermConditionLayoutBinding layTermCon;

  @NonNull
  public final AsrCustomEditText passwordet;

  @NonNull
  public final AsrCustomButton signInButton;

  /**
   * Same pattern for the view with id toolbar: this field is a binding, not the view itself.
   */
  @NonNull
  public final ActionbarCustomViewBinding toolbar;

  @NonNull
  public final AsrCustomTextView wrongfrmtxt;

  private ActivitySignInPageScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView buildversion, @NonNull AsrCustomEditText emailet,
      @NonNull AsrCustomTextView forgotpassText,
      @NonNull SignInPrivacyPolicyTermConditionLayoutBinding layTermCon,
      @NonNull AsrCustomEditText passwordet, @NonNull AsrCustomButton signInButton,
      @NonNull ActionbarCustomViewBinding toolbar, @NonNull AsrCustomTextView wrongfrmtxt) {
    this.rootView = rootView;
    this.buildversion = buildversion;
    this.emailet = emailet;
    this.forgotpassText = forgotpassText;
    this.layTermCon = layTermCon;
    this.passwordet = passwordet;
    this.signInButton = signInButton;
    this.toolbar = toolbar;
    this.wrongfrmtxt = wrongfrmtxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInPageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInPageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_in_page_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInPageScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buildversion;
      AsrCustomTextView buildversion = ViewBindings.findChildViewById(rootView, id);
      if (buildversion == null) {
        break missingId;
      }

      id = R.id.emailet;
      AsrCustomEditText emailet = ViewBindings.findChildViewById(rootView, id);
      if (emailet == null) {
        break missingId;
      }

      id = R.id.forgotpassText;
      AsrCustomTextView forgotpassText = ViewBindings.findChildViewById(rootView, id);
      if (forgotpassText == null) {
        break missingId;
      }

      id = R.id.layTermCon;
      // Looked up as a plain View and then handed to the nested binding's bind; a null result
      // breaks out before that call.
      View layTermCon = ViewBindings.findChildViewById(rootView, id);
      if (layTermCon == null) {
        break missingId;
      }
      // Runs as soon as the view is found, before the remaining lookups. If a later view is
      // missing, this nested binding is built and then dropped when the exception is thrown.
      SignInPrivacyPolicyTermConditionLayoutBinding binding_layTermCon =
          SignInPrivacyPolicyTermConditionLayoutBinding.bind(layTermCon);

      id = R.id.passwordet;
      AsrCustomEditText passwordet = ViewBindings.findChildViewById(rootView, id);
      if (passwordet == null) {
        break missingId;
      }

      id = R.id.signInButton;
      AsrCustomButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActionbarCustomViewBinding binding_toolbar = ActionbarCustomViewBinding.bind(toolbar);

      id = R.id.wrongfrmtxt;
      AsrCustomTextView wrongfrmtxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongfrmtxt == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor order. emailet and passwordet
      // share a type, so a swap would compile yet wire each field to the other's view.
      return new ActivitySignInPageScreenBinding((RelativeLayout) rootView, buildversion, emailet,
          forgotpassText, binding_layTermCon, passwordet, signInButton, binding_toolbar,
          wrongfrmtxt);
    }
    // Example: if layTermCon is present but toolbar is not, the nested bind for layTermCon has
    // already run, id is R.id.toolbar, and the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
