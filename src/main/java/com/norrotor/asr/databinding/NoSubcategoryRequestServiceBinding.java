/*
 * Binds the no_subcategory_request_service layout, a RelativeLayout root holding date-selection
 * rows, a notes section with an AsrCustomEditText, labels, an AsrCustomButton and an included top
 * bar. bind checks nineteen IDs in a fixed order and stops at the first absent one. The view found
 * for the top bar goes to FragmenttopbarlayoutBinding.bind, so callers reach it through a nested
 * binding. Every field is final and set once in the private constructor, so one object holds a
 * fixed set of views for the screen's lifetime.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NoSubcategoryRequestServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calenderIcon;

  @NonNull
  public final AsrCustomTextView clecningtextlabel;

  @NonNull
  public final AsrCustomTextView multiDateLabel;

  @NonNull
  public final AsrCustomTextView multiDateLabelInfo;

  @NonNull
  public final LinearLayout multidateselection;

  @NonNull
  public final RelativeLayout mutidaterlative;

  @NonNull
  public final AsrCustomTextView mutidatevalue;

  @NonNull
  public final AsrCustomButton nextButton;

  @NonNull
  public final AsrCustomTextView notesChargesLabel;

  @NonNull
  public final AsrCustomTextView notesLabel;

  @NonNull
  public final LinearLayout noteselection;

  /**
   * This is the only editable field in the binding; the neighbouring date fields are all typed as
   * AsrCustomTextView.
   */
  @NonNull
  public final AsrCustomEditText noteset;

  @NonNull
  public final AsrCustomTextView requiredFieldId;

  @NonNull
  public final AsrCustomTextView singleDateLabel;

  /**
   * This is typed as AsrCustomTextView, not an edit text, and the lookup below casts it to that
   * type.
   */
  @NonNull
  public final AsrCustomTextView singledateet;

  @NonNull
  public final AsrCustomTextView singledatelabelbottom;

  @NonNull
  public final LinearLayout singledateselection;

  /**
   * This holds the binding built from the view found under R.id.topbar, not the raw view.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it
   * actually found.
   */
  private NoSubcategoryRequestServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calenderIcon, @NonNull AsrCustomTextView clecningtextlabel,
      @NonNull AsrCustomTextView multiDateLabel, @NonNull AsrCustomTextView multiDateLabelInfo,
      @NonNull LinearLayout multidateselection, @NonNull RelativeLayout mutidaterlative,
      @NonNull AsrCustomTextView mutidatevalue, @NonNull AsrCustomButton nextButton,
      @NonNull AsrCustomTextView notesChargesLabel, @NonNull AsrCustomTextView notesLabel,
      @NonNull LinearLayout noteselection, @NonNull AsrCustomEditText noteset,
      @NonNull AsrCustomTextView requiredFieldId, @NonNull AsrCustomTextView singleDateLabel,
      @NonNull AsrCustomTextView singledateet, @NonNull AsrCustomTextView singledatelabelbottom,
      @NonNull LinearLayout singledateselection, @NonNull FragmenttopbarlayoutBinding topbar,
      @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.calenderIcon = calenderIcon;
    this.clecningtextlabel = clecningtextlabel;
    this.multiDateLabel = multiDateLabel;
    this.multiDateLabelInfo = multiDateLabelInfo;
    this.multidateselection = multidateselection;
    this.mutidaterlative = mutidaterlative;
    this.mutidatevalue = mutidatevalue;
    this.nextButton = nextButton;
    this.notesChargesLabel = notesChargesLabel;
    this.notesLabel = notesLabel;
    this.noteselection = noteselection;
    this.noteset = noteset;
    this.requiredFieldId = requiredFieldId;
    this.singleDateLabel = singleDateLabel;
    this.singledateet = singledateet;
    this.singledatelabelbottom = singledatelabelbottom;
    this.singledateselection = singledateselection;
    this.topbar = topbar;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSubcategoryRequestServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSubcategoryRequestServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attaching happens below so that bind gets
    // the screen root and not parent.
    View root = inflater.inflate(R.layout.no_subcategory_request_service, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSubcategoryRequestServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step sets id and then searches, so a break leaves id on the view that failed. Example:
    // if every view is present except notes_label, nine lookups succeed, the tenth sets id to
    // R.id.notes_label and breaks, and the message names notes_label.
    missingId: {
      id = R.id.calenderIcon;
      ImageView calenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.clecningtextlabel;
      AsrCustomTextView clecningtextlabel = ViewBindings.findChildViewById(rootView, id);
      if (clecningtextlabel == null) {
        break missingId;
      }

      // The ID looked up is multi_date_label while the field is multiDateLabel, so finding this
      // view from its XML ID means searching for the underscore form.
      id = R.id.multi_date_label;
      AsrCustomTextView multiDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (multiDateLabel == null) {
        break missingId;
      }

      id = R.id.multi_date_label_info;
      AsrCustomTextView multiDateLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (multiDateLabelInfo == null) {
        break missingId;
      }

      id = R.id.multidateselection;
      // findChildViewById is generic, so the declared local type fixes the cast. A view of another
      // class under this ID throws ClassCastException here instead of giving null.
      LinearLayout multidateselection = ViewBindings.findChildViewById(rootView, id);
      if (multidateselection == null) {
        break missingId;
      }

      id = R.id.mutidaterlative;
      // This child RelativeLayout is separate from the root and can be missing like any other
      // child.
      RelativeLayout mutidaterlative = ViewBindings.findChildViewById(rootView, id);
      if (mutidaterlative == null) {
        break missingId;
      }

      id = R.id.mutidatevalue;
      AsrCustomTextView mutidatevalue = ViewBindings.findChildViewById(rootView, id);
      if (mutidatevalue == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AsrCustomButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.notes_charges_label;
      AsrCustomTextView notesChargesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesChargesLabel == null) {
        break missingId;
      }

      id = R.id.notes_label;
      AsrCustomTextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.noteselection;
      LinearLayout noteselection = ViewBindings.findChildViewById(rootView, id);
      if (noteselection == null) {
        break missingId;
      }

      id = R.id.noteset;
      AsrCustomEditText noteset = ViewBindings.findChildViewById(rootView, id);
      if (noteset == null) {
        break missingId;
      }

      id = R.id.requiredFieldId;
      AsrCustomTextView requiredFieldId = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldId == null) {
        break missingId;
      }

      id = R.id.single_date_label;
      AsrCustomTextView singleDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleDateLabel == null) {
        break missingId;
      }

      id = R.id.singledateet;
      AsrCustomTextView singledateet = ViewBindings.findChildViewById(rootView, id);
      if (singledateet == null) {
        break missingId;
      }

      id = R.id.singledatelabelbottom;
      AsrCustomTextView singledatelabelbottom = ViewBindings.findChildViewById(rootView, id);
      if (singledatelabelbottom == null) {
        break missingId;
      }

      id = R.id.singledateselection;
      LinearLayout singledateselection = ViewBindings.findChildViewById(rootView, id);
      if (singledateselection == null) {
        break missingId;
      }

      id = R.id.topbar;
      // This is fetched as a plain View because it is used only to build the nested binding on the
      // next line.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The nested bind runs before toplayout is checked, so any exception it throws comes before
      // a missing toplayout would be reported.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbouring parameters
      // share the AsrCustomTextView type, so a swap would still compile but would put the wrong
      // views in the fields.
      return new NoSubcategoryRequestServiceBinding((RelativeLayout) rootView, calenderIcon,
          clecningtextlabel, multiDateLabel, multiDateLabelInfo, multidateselection,
          mutidaterlative, mutidatevalue, nextButton, notesChargesLabel, notesLabel, noteselection,
          noteset, requiredFieldId, singleDateLabel, singledateet, singledatelabelbottom,
          singledateselection, binding_topbar, toplayout);
    }
    // The message uses the package:type/entry form from getResourceName, for example ending in
    // id/toplayout when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
