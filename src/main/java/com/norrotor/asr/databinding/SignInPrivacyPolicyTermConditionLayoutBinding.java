/*
 * Holds typed references to the views of the sign-in privacy policy layout: a LinearLayout root, a
 * custom text view and a check box. Callers either inflate the layout through an inflate overload,
 * which passes the new tree to bind, or hand an already inflated root straight to bind. bind
 * checks each required child in turn and fails with the name of the first one it cannot find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class SignInPrivacyPolicyTermConditionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final AsrCustomTextView viewprivacypolicy;

  @NonNull
  public final CheckBox viewprivacypolicybox;

  private SignInPrivacyPolicyTermConditionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPolicy, @NonNull AsrCustomTextView viewprivacypolicy,
      @NonNull CheckBox viewprivacypolicybox) {
    this.rootView = rootView;
    this.llPolicy = llPolicy;
    this.viewprivacypolicy = viewprivacypolicy;
    this.viewprivacypolicybox = viewprivacypolicybox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInPrivacyPolicyTermConditionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInPrivacyPolicyTermConditionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching is
    // done by hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.sign_in_privacy_policy_term_condition_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInPrivacyPolicyTermConditionLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root itself is llPolicy, so llPolicy and getRoot() return the same object; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout llPolicy = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it names the view that was missing: if
      // the text view is found but the check box is not, id holds R.id.viewprivacypolicybox.
      id = R.id.viewprivacypolicy;
      AsrCustomTextView viewprivacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewprivacypolicy == null) {
        break missingId;
      }

      id = R.id.viewprivacypolicybox;
      CheckBox viewprivacypolicybox = ViewBindings.findChildViewById(rootView, id);
      if (viewprivacypolicybox == null) {
        break missingId;
      }

      return new SignInPrivacyPolicyTermConditionLayoutBinding((LinearLayout) rootView, llPolicy,
          viewprivacypolicy, viewprivacypolicybox);
    }
    // getResourceName turns the numeric ID into its resource name, so the message is readable
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
