/*
 * Inflates a layout and finds seventeen views in it by id: sixteen are kept as public final
 * fields, and the seventeenth is wrapped in a nested binding. Either inflate overload passes the
 * new root to bind. bind looks up every id in a fixed order, stops at the first miss and reports
 * it as a NullPointerException, so only a complete set reaches the private constructor. The topbar
 * view is not stored itself; bind hands it to FragmenttopbarlayoutBinding.bind and keeps the
 * resulting object. getRoot returns the RelativeLayout at the top so the caller can attach it to a
 * window or parent.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class AddMilesKrisFlyerProgrammeFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, here a RelativeLayout, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomEditText atMemberShipNo;

  @NonNull
  public final AsrCustomTextView atMemberShipNoExistcChk;

  @NonNull
  public final AsrCustomTextView atMileTitle;

  @NonNull
  public final AsrCustomTextView atNameOrLastNameExistcChk;

  @NonNull
  public final AsrCustomTextView birthdatetv;

  @NonNull
  public final AsrCustomTextView firstNametv;

  @NonNull
  public final AsrCustomEditText firstnameet;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AsrCustomTextView lastNametv;

  @NonNull
  public final AsrCustomEditText lastnameet;

  @NonNull
  public final AsrCustomTextView lblDeactivateAccount;

  @NonNull
  public final WebView lblDeactivateCheckboxVal;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlSelectProgramme;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CheckBox termscheckbox;

  /**
   * Holds the nested binding built from the view with id topbar, not that view itself.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  private AddMilesKrisFlyerProgrammeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomEditText atMemberShipNo,
      @NonNull AsrCustomTextView atMemberShipNoExistcChk, @NonNull AsrCustomTextView atMileTitle,
      @NonNull AsrCustomTextView atNameOrLastNameExistcChk, @NonNull AsrCustomTextView birthdatetv,
      @NonNull AsrCustomTextView firstNametv, @NonNull AsrCustomEditText firstnameet,
      @NonNull ImageView ivArrow, @NonNull AsrCustomTextView lastNametv,
      @NonNull AsrCustomEditText lastnameet, @NonNull AsrCustomTextView lblDeactivateAccount,
      @NonNull WebView lblDeactivateCheckboxVal, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlSelectProgramme, @NonNull Button saveButton,
      @NonNull CheckBox termscheckbox, @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.atMemberShipNo = atMemberShipNo;
    this.atMemberShipNoExistcChk = atMemberShipNoExistcChk;
    this.atMileTitle = atMileTitle;
    this.atNameOrLastNameExistcChk = atNameOrLastNameExistcChk;
    this.birthdatetv = birthdatetv;
    this.firstNametv = firstNametv;
    this.firstnameet = firstnameet;
    this.ivArrow = ivArrow;
    this.lastNametv = lastNametv;
    this.lastnameet = lastnameet;
    this.lblDeactivateAccount = lblDeactivateAccount;
    this.lblDeactivateCheckboxVal = lblDeactivateCheckboxVal;
    this.llContent = llContent;
    this.rlSelectProgramme = rlSelectProgramme;
    this.saveButton = saveButton;
    this.termscheckbox = termscheckbox;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMilesKrisFlyerProgrammeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params for the root, and the returned view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMilesKrisFlyerProgrammeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while keeping the returned
    // view the layout's own root. The manual addView below then attaches it, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.add_miles_kris_flyer_programme_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMilesKrisFlyerProgrammeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if rlSelectProgramme is absent, the thirteen earlier lookups have succeeded, id
    // holds R.id.rlSelectProgramme, and saveButton, termscheckbox and topbar are never searched.
    missingId: {
      id = R.id.atMemberShipNo;
      AsrCustomEditText atMemberShipNo = ViewBindings.findChildViewById(rootView, id);
      if (atMemberShipNo == null) {
        break missingId;
      }

      id = R.id.atMemberShipNoExistcChk;
      AsrCustomTextView atMemberShipNoExistcChk = ViewBindings.findChildViewById(rootView, id);
      if (atMemberShipNoExistcChk == null) {
        break missingId;
      }

      id = R.id.atMileTitle;
      AsrCustomTextView atMileTitle = ViewBindings.findChildViewById(rootView, id);
      if (atMileTitle == null) {
        break missingId;
      }

      id = R.id.atNameOrLastNameExistcChk;
      AsrCustomTextView atNameOrLastNameExistcChk = ViewBindings.findChildViewById(rootView, id);
      if (atNameOrLastNameExistcChk == null) {
        break missingId;
      }

      id = R.id.birthdatetv;
      AsrCustomTextView birthdatetv = ViewBindings.findChildViewById(rootView, id);
      if (birthdatetv == null) {
        break missingId;
      }

      id = R.id.firstNametv;
      AsrCustomTextView firstNametv = ViewBindings.findChildViewById(rootView, id);
      if (firstNametv == null) {
        break missingId;
      }

      id = R.id.firstnameet;
      AsrCustomEditText firstnameet = ViewBindings.findChildViewById(rootView, id);
      if (firstnameet == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lastNametv;
      AsrCustomTextView lastNametv = ViewBindings.findChildViewById(rootView, id);
      if (lastNametv == null) {
        break missingId;
      }

      id = R.id.lastnameet;
      AsrCustomEditText lastnameet = ViewBindings.findChildViewById(rootView, id);
      if (lastnameet == null) {
        break missingId;
      }

      id = R.id.lbl_deactivate_account;
      AsrCustomTextView lblDeactivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblDeactivateAccount == null) {
        break missingId;
      }

      id = R.id.lbl_deactivate_checkbox_val;
      // The lookup casts to whatever type the local variable declares. If the layout puts a
      // different view class under this id, the assignment throws ClassCastException instead of
      // breaking to missingId. The same holds for every typed lookup here.
      WebView lblDeactivateCheckboxVal = ViewBindings.findChildViewById(rootView, id);
      if (lblDeactivateCheckboxVal == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlSelectProgramme;
      RelativeLayout rlSelectProgramme = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectProgramme == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.termscheckbox;
      CheckBox termscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termscheckbox == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Found as a plain View, since it is only passed to the nested bind and never stored in a
      // field of this class.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Runs only after the topbar lookup succeeded, so the nested bind never receives null. Any
      // exception it throws leaves this method directly and skips the message built below.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      // The cast needs the layout's top element to be a RelativeLayout; otherwise it throws
      // ClassCastException after all seventeen lookups succeed.
      return new AddMilesKrisFlyerProgrammeFragmentBinding((RelativeLayout) rootView, atMemberShipNo,
          atMemberShipNoExistcChk, atMileTitle, atNameOrLastNameExistcChk, birthdatetv, firstNametv,
          firstnameet, ivArrow, lastNametv, lastnameet, lblDeactivateAccount,
          lblDeactivateCheckboxVal, llContent, rlSelectProgramme, saveButton, termscheckbox,
          binding_topbar);
    }
    // For example, "com.norrotor.asr:id/lbl_deactivate_checkbox_val" if the WebView were missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps both inflate methods' @NonNull results true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
