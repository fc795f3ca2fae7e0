/*
 * Gives typed, final access to the views of the company details layout: the name and email inputs
 * and their labels, a description text, the save button, the scroll view, a nested top bar binding
 * and the text view named wrongfrmtxt. Both inflate overloads inflate company_details_layout and
 * pass the root to bind. bind looks up each child by ID in a fixed order and constructs the object
 * only when every lookup succeeds. A missing child aborts with a NullPointerException that names
 * the first absent ID, so a constructed instance never holds a null view.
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

/**
 * Instances come only from inflate or bind, because the constructor is private, and every field is
 * assigned once there.
 */
public final class CompanyDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView companyDetailsDescription;

  @NonNull
  public final AsrCustomTextView lblCompanyEmail;

  @NonNull
  public final EditText lblCompanyEmailVal;

  @NonNull
  public final AsrCustomTextView lblCompanyName;

  @NonNull
  public final EditText lblCompanyNameVal;

  @NonNull
  public final AsrCustomButton savebtn;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Holds a whole binding for the included top bar layout rather than a single view, so callers
   * reach its children through topbar's own fields.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final AsrCustomTextView wrongfrmtxt;

  /**
   * Called only from bind, after every view has been found, so each argument is non-null by then.
   */
  private CompanyDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView companyDetailsDescription,
      @NonNull AsrCustomTextView lblCompanyEmail, @NonNull EditText lblCompanyEmailVal,
      @NonNull AsrCustomTextView lblCompanyName, @NonNull EditText lblCompanyNameVal,
      @NonNull AsrCustomButton savebtn, @NonNull ScrollView scrollview,
      @NonNull FragmenttopbarlayoutBinding topbar, @NonNull AsrCustomTextView wrongfrmtxt) {
    this.rootView = rootView;
    this.companyDetailsDescription = companyDetailsDescription;
    this.lblCompanyEmail = lblCompanyEmail;
    this.lblCompanyEmailVal = lblCompanyEmailVal;
    this.lblCompanyName = lblCompanyName;
    this.lblCompanyNameVal = lblCompanyNameVal;
    this.savebtn = savebtn;
    this.scrollview = scrollview;
    this.topbar = topbar;
    this.wrongfrmtxt = wrongfrmtxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.company_details_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so after a break id still holds the ID that failed.
    // Lookups follow field order, so the first missing ID in that order is the one reported: with
    // both lbl_company_email and savebtn absent, the message names lbl_company_email.
    missingId: {
      id = R.id.company_details_description;
      AsrCustomTextView companyDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsDescription == null) {
        break missingId;
      }

      id = R.id.lbl_company_email;
      AsrCustomTextView lblCompanyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblCompanyEmail == null) {
        break missingId;
      }

      id = R.id.lbl_company_email_val;
      EditText lblCompanyEmailVal = ViewBindings.findChildViewById(rootView, id);
      if (lblCompanyEmailVal == null) {
        break missingId;
      }

      id = R.id.lbl_company_name;
      AsrCustomTextView lblCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (lblCompanyName == null) {
        break missingId;
      }

      id = R.id.lbl_company_name_val;
      EditText lblCompanyNameVal = ViewBindings.findChildViewById(rootView, id);
      if (lblCompanyNameVal == null) {
        break missingId;
      }

      id = R.id.savebtn;
      AsrCustomButton savebtn = ViewBindings.findChildViewById(rootView, id);
      if (savebtn == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Runs only after the topbar view itself is confirmed present; that view's own children are
      // then resolved by FragmenttopbarlayoutBinding.bind.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.wrongfrmtxt;
      AsrCustomTextView wrongfrmtxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongfrmtxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CompanyDetailsLayoutBinding((RelativeLayout) rootView, companyDetailsDescription,
          lblCompanyEmail, lblCompanyEmailVal, lblCompanyName, lblCompanyNameVal, savebtn,
          scrollview, binding_topbar, wrongfrmtxt);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // form for a readable message, and throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
