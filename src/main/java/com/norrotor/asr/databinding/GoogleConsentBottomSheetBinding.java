/*
 * Wraps the google_consent_bottom_sheet layout in typed fields for the consent message texts, the
 * allow and don't-allow labels and two LinearLayouts. Instances come only from inflate or bind.
 * inflate ends in bind, which resolves the required children in order and throws a
 * NullPointerException naming the first one missing. Unlike the other children, bottomlinlayout is
 * not looked up at all: it is the root itself, so it and getRoot return the same LinearLayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class GoogleConsentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView allowTV;

  /**
   * Same object as rootView; because it is never looked up by id, it can never be the view
   * reported as missing.
   */
  @NonNull
  public final LinearLayout bottomlinlayout;

  @NonNull
  public final AsrCustomTextView consentMessage;

  @NonNull
  public final AsrCustomTextView consentSubMsg;

  @NonNull
  public final LinearLayout donebtnbackground;

  @NonNull
  public final AsrCustomTextView dontAllowTV;

  private GoogleConsentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView allowTV, @NonNull LinearLayout bottomlinlayout,
      @NonNull AsrCustomTextView consentMessage, @NonNull AsrCustomTextView consentSubMsg,
      @NonNull LinearLayout donebtnbackground, @NonNull AsrCustomTextView dontAllowTV) {
    this.rootView = rootView;
    this.allowTV = allowTV;
    this.bottomlinlayout = bottomlinlayout;
    this.consentMessage = consentMessage;
    this.consentSubMsg = consentSubMsg;
    this.donebtnbackground = donebtnbackground;
    this.dontAllowTV = dontAllowTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleConsentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleConsentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.google_consent_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleConsentBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If dontAllowTV alone is missing, all earlier lookups pass and id is R.id.dontAllowTV when
    // the break exits this block.
    missingId: {
      id = R.id.allowTV;
      AsrCustomTextView allowTV = ViewBindings.findChildViewById(rootView, id);
      if (allowTV == null) {
        break missingId;
      }

      // This cast runs after allowTV is found but before the remaining lookups. A root that is not
      // a LinearLayout therefore throws ClassCastException here, ahead of any missing-view error
      // for later ids.
      LinearLayout bottomlinlayout = (LinearLayout) rootView;

      id = R.id.consentMessage;
      AsrCustomTextView consentMessage = ViewBindings.findChildViewById(rootView, id);
      if (consentMessage == null) {
        break missingId;
      }

      id = R.id.consentSubMsg;
      AsrCustomTextView consentSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (consentSubMsg == null) {
        break missingId;
      }

      id = R.id.donebtnbackground;
      LinearLayout donebtnbackground = ViewBindings.findChildViewById(rootView, id);
      if (donebtnbackground == null) {
        break missingId;
      }

      id = R.id.dontAllowTV;
      AsrCustomTextView dontAllowTV = ViewBindings.findChildViewById(rootView, id);
      if (dontAllowTV == null) {
        break missingId;
      }

      return new GoogleConsentBottomSheetBinding((LinearLayout) rootView, allowTV, bottomlinlayout,
          consentMessage, consentSubMsg, donebtnbackground, dontAllowTV);
    }
    // id names the first view not found; getResourceName turns it into a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
