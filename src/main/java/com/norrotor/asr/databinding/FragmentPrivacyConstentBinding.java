/*
 * Gives typed access to the privacy consent layout: its root RelativeLayout, an included top bar
 * wrapped in FragmenttopbarlayoutBinding, a SwitchMaterial, a save button, a linear layout and
 * several text views. Both inflate overloads end in bind. bind resolves the children in order and
 * converts the include into its own binding as soon as it is found. It throws naming the first
 * missing id. The fields rootView and privacyLayout refer to the same object.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentPrivacyConstentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView allowbtn;

  @NonNull
  public final SwitchMaterial enableButton;

  /**
   * Holds the nested binding for the included top bar, not the raw included view.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding flTopbar;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final AsrCustomTextView privacycontallowlabel;

  @NonNull
  public final AsrCustomTextView privacycontchangelabel;

  @NonNull
  public final AsrCustomTextView privacycontheaderlabel;

  @NonNull
  public final AsrCustomButton savebtn;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * Private; bind passes the views in this parameter order, with the same root object given as
   * both rootView and privacyLayout.
   */
  private FragmentPrivacyConstentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView allowbtn, @NonNull SwitchMaterial enableButton,
      @NonNull FragmenttopbarlayoutBinding flTopbar, @NonNull RelativeLayout privacyLayout,
      @NonNull AsrCustomTextView privacycontallowlabel,
      @NonNull AsrCustomTextView privacycontchangelabel,
      @NonNull AsrCustomTextView privacycontheaderlabel, @NonNull AsrCustomButton savebtn,
      @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.allowbtn = allowbtn;
    this.enableButton = enableButton;
    this.flTopbar = flTopbar;
    this.privacyLayout = privacyLayout;
    this.privacycontallowlabel = privacycontallowlabel;
    this.privacycontchangelabel = privacycontchangelabel;
    this.privacycontheaderlabel = privacycontheaderlabel;
    this.savebtn = savebtn;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyConstentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyConstentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_constent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyConstentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // If fl_topbar is absent, the error names fl_topbar, and the labels, savebtn and toplayout are
    // never looked up.
    missingId: {
      id = R.id.allowbtn;
      AsrCustomTextView allowbtn = ViewBindings.findChildViewById(rootView, id);
      if (allowbtn == null) {
        break missingId;
      }

      id = R.id.enable_button;
      // The cast to SwitchMaterial happens on assignment; a view with this id but another class
      // throws ClassCastException, not the missing-id error.
      SwitchMaterial enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.fl_topbar;
      View flTopbar = ViewBindings.findChildViewById(rootView, id);
      if (flTopbar == null) {
        break missingId;
      }
      // The found view is the include's root; FragmenttopbarlayoutBinding.bind wraps it.
      FragmenttopbarlayoutBinding binding_flTopbar = FragmenttopbarlayoutBinding.bind(flTopbar);

      // Not looked up: it is the root itself, cast directly, so no id is set for it and it can
      // never be the view named in the error.
      RelativeLayout privacyLayout = (RelativeLayout) rootView;

      id = R.id.privacycontallowlabel;
      AsrCustomTextView privacycontallowlabel = ViewBindings.findChildViewById(rootView, id);
      if (privacycontallowlabel == null) {
        break missingId;
      }

      id = R.id.privacycontchangelabel;
      AsrCustomTextView privacycontchangelabel = ViewBindings.findChildViewById(rootView, id);
      if (privacycontchangelabel == null) {
        break missingId;
      }

      id = R.id.privacycontheaderlabel;
      AsrCustomTextView privacycontheaderlabel = ViewBindings.findChildViewById(rootView, id);
      if (privacycontheaderlabel == null) {
        break missingId;
      }

      id = R.id.savebtn;
      AsrCustomButton savebtn = ViewBindings.findChildViewById(rootView, id);
      if (savebtn == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // The same root object is passed as rootView and privacyLayout; both casts assume a
      // RelativeLayout root.
      return new FragmentPrivacyConstentBinding((RelativeLayout) rootView, allowbtn, enableButton,
          binding_flTopbar, privacyLayout, privacycontallowlabel, privacycontchangelabel,
          privacycontheaderlabel, savebtn, toplayout);
    }
    // The id left from the failed step becomes its resource name, such as
    // "com.norrotor.asr:id/savebtn", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
