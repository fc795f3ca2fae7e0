/*
 * Binds the data-protection bottom sheet layout. inflate turns the layout resource into a view
 * tree and passes its root to bind. bind looks up each of the nine required child views by id and
 * stores them in final fields of a new instance. Callers reach the root through getRoot and the
 * children through the public fields. No view is optional: if any lookup fails, bind throws
 * instead of returning a partial binding, so every field of a constructed instance is non-null.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingDataProtectionBottomSheetBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final CheckBox AgreeDataProtectioncheckbox;

@NonNull
public final AsrCustomTextView CheckBoxMsgText;

@NonNull
public final RelativeLayout DataProtectionCheckboxLayout;

@NonNull
public final WebView DataProtectionDescWV;

@NonNull
public final AsrCustomTextView DataProtectionTitle;

@NonNull
public final AsrCustomButton OkBtn;

@NonNull
public final LinearLayout PLL;

@NonNull
public final LinearLayout childLL;

@NonNull
public final ImageView codeBottomDialogCrossBtn;

/**
 * Private, so instances come only from bind, which has already checked every argument for null
 * before calling it.
 */
private NativeBookingDataProtectionBottomSheetBinding(@NonNull RelativeLayout rootView,
@NonNull CheckBox AgreeDataProtectioncheckbox, @NonNull AsrCustomTextView CheckBoxMsgText,
@NonNull RelativeLayout DataProtectionCheckboxLayout, @NonNull WebView DataProtectionDescWV,
@NonNull AsrCustomTextView DataProtectionTitle, @NonNull AsrCustomButton OkBtn,
@NonNull LinearLayout PLL, @NonNull LinearLayout childLL,
@NonNull ImageView codeBottomDialogCrossBtn) {
  this.rootView = rootView;
  this.AgreeDataProtectioncheckbox = AgreeDataProtectioncheckbox;
  this.CheckBoxMsgText = CheckBoxMsgText;
  this.DataProtectionCheckboxLayout = DataProtectionCheckboxLayout;
  this.DataProtectionDescWV = DataProtectionDescWV;
  this.DataProtectionTitle = DataProtectionTitle;
  this.OkBtn = OkBtn;
  this.PLL = PLL;
  this.childLL = childLL;
  this.codeBottomDialogCrossBtn = codeBottomDialogCrossBtn;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static NativeBookingDataProtectionBottomSheetBinding inflate(
@NonNull LayoutInflater inflater) {
  // With no parent, the inflater has nothing to build the root's layout parameters against, so
  // layout attributes on the root element are dropped; pass a parent to the three-argument form to
  // keep them.
  return inflate(inflater, null, false);
}

@NonNull
public static NativeBookingDataProtectionBottomSheetBinding inflate(
@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with attach false so the parent only supplies layout parameters. Attaching is
  // done by hand below, because inflate with attach true returns the parent, and bind needs the
  // inflated root instead.
  View root = inflater.inflate(R.layout.native_booking_data_protection_bottom_sheet, parent, false);
  if (attachToParent) {
    // attachToParent true needs a non-null parent; with a null parent this call throws
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static NativeBookingDataProtectionBottomSheetBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  missingId: {
    id = R.id.AgreeDataProtectioncheckbox;
    // findChildViewById searches below rootView at any depth, not rootView itself. Lookups run in
    // this fixed order, so if OkBtn and PLL were both absent the error would name OkBtn's id,
    // since it is checked first.
    CheckBox AgreeDataProtectioncheckbox = ViewBindings.findChildViewById(rootView, id);
    if (AgreeDataProtectioncheckbox == null) {
      break missingId;
    }

    id = R.id.CheckBoxMsgText;
    AsrCustomTextView CheckBoxMsgText = ViewBindings.findChildViewById(rootView, id);
    if (CheckBoxMsgText == null) {
      break missingId;
    }

    id = R.id.DataProtectionCheckboxLayout;
    RelativeLayout DataProtectionCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
    if (DataProtectionCheckboxLayout == null) {
      break missingId;
    }

    id = R.id.DataProtectionDescWV;
    WebView DataProtectionDescWV = ViewBindings.findChildViewById(rootView, id);
    if (DataProtectionDescWV == null) {
      break missingId;
    }

    id = R.id.DataProtectionTitle;
    AsrCustomTextView DataProtectionTitle = ViewBindings.findChildViewById(rootView, id);
    if (DataProtectionTitle == null) {
      break missingId;
    }

    id = R.id.OkBtn;
    AsrCustomButton OkBtn = ViewBindings.findChildViewById(rootView, id);
    if (OkBtn == null) {
      break missingId;
    }

    id = R.id.PLL;
    LinearLayout PLL = ViewBindings.findChildViewById(rootView, id);
    if (PLL == null) {
      break missingId;
    }

    id = R.id.childLL;
    LinearLayout childLL = ViewBindings.findChildViewById(rootView, id);
    if (childLL == null) {
      break missingId;
    }

    id = R.id.codeBottomDialogCrossBtn;
    ImageView codeBottomDialogCrossBtn = ViewBindings.findChildViewById(rootView, id);
    if (codeBottomDialogCrossBtn == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
    return new NativeBookingDataProtectionBottomSheetBinding((RelativeLayout) rootView,
        AgreeDataProtectioncheckbox, CheckBoxMsgText, DataProtectionCheckboxLayout,
        DataProtectionDescWV, DataProtectionTitle, OkBtn, PLL, childLL, codeBottomDialogCrossBtn);
  }
  // Reached only by a break. id still holds the id of the failed lookup, and getResourceName turns
  // it into the full name in package:type/entry form for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
