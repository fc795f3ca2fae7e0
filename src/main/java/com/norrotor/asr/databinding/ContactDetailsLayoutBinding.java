/*
 * Gives typed, final access to the views of the contact details layout. These are the email and
 * mobile inputs with their labels, country texts, a mobile code text, a text view named
 * mobileexistchk, a yes/no radio pair inside a RadioGroup, the save button, the scroll view and a
 * nested top bar binding. Both inflate overloads inflate contact_details_layout and hand the root
 * to bind. bind resolves sixteen child views in a fixed order, binds the top bar as a nested
 * binding, and constructs the object only when all lookups succeed. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Instances come only from inflate or bind; fields are set once in the private constructor and
 * never reassigned.
 */
public final class ContactDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView contactNumberText;

  /**
   * A container found by its own ID, separate from the mobile input and code texts, so callers can
   * act on the group as a whole.
   */
  @NonNull
  public final LinearLayout contactnumberLayout;

  @NonNull
  public final AsrCustomTextView countryet;

  @NonNull
  public final AsrCustomTextView countrytv;

  @NonNull
  public final AsrCustomTextView emailIdtv;

  @NonNull
  public final EditText emailet;

  @NonNull
  public final AsrCustomTextView mobilecode;

  @NonNull
  public final EditText mobileet;

  @NonNull
  public final AsrCustomTextView mobileexistchk;

  /**
   * radioNo and radioYes are looked up from the root independently of singaporeradiogroup, so each
   * field is a direct handle and needs no lookup through the group.
   */
  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final AsrCustomButton savebtn;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RadioGroup singaporeradiogroup;

  @NonNull
  public final AsrCustomTextView singaporetv;

  /**
   * Nested binding for the included top bar, built from the view with ID topbar.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  /**
   * Called only from bind; argument order must match the order bind passes them, since several
   * parameters share a type and a swap would still compile.
   */
  private ContactDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView contactNumberText, @NonNull LinearLayout contactnumberLayout,
      @NonNull AsrCustomTextView countryet, @NonNull AsrCustomTextView countrytv,
      @NonNull AsrCustomTextView emailIdtv, @NonNull EditText emailet,
      @NonNull AsrCustomTextView mobilecode, @NonNull EditText mobileet,
      @NonNull AsrCustomTextView mobileexistchk, @NonNull RadioButton radioNo,
      @NonNull RadioButton radioYes, @NonNull AsrCustomButton savebtn, @NonNull ScrollView scrollview,
      @NonNull RadioGroup singaporeradiogroup, @NonNull AsrCustomTextView singaporetv,
      @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.contactNumberText = contactNumberText;
    this.contactnumberLayout = contactnumberLayout;
    this.countryet = countryet;
    this.countrytv = countrytv;
    this.emailIdtv = emailIdtv;
    this.emailet = emailet;
    this.mobilecode = mobilecode;
    this.mobileet = mobileet;
    this.mobileexistchk = mobileexistchk;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.savebtn = savebtn;
    this.scrollview = scrollview;
    this.singaporeradiogroup = singaporeradiogroup;
    this.singaporetv = singaporetv;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.contact_details_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id names the view that was not found.
    // Order decides which of several missing IDs is reported: with emailet and savebtn both
    // absent, the message names emailet, because it is checked first.
    missingId: {
      id = R.id.contactNumberText;
      AsrCustomTextView contactNumberText = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberText == null) {
        break missingId;
      }

      id = R.id.contactnumberLayout;
      LinearLayout contactnumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactnumberLayout == null) {
        break missingId;
      }

      id = R.id.countryet;
      AsrCustomTextView countryet = ViewBindings.findChildViewById(rootView, id);
      if (countryet == null) {
        break missingId;
      }

      id = R.id.countrytv;
      AsrCustomTextView countrytv = ViewBindings.findChildViewById(rootView, id);
      if (countrytv == null) {
        break missingId;
      }

      id = R.id.emailIdtv;
      AsrCustomTextView emailIdtv = ViewBindings.findChildViewById(rootView, id);
      if (emailIdtv == null) {
        break missingId;
      }

      id = R.id.emailet;
      EditText emailet = ViewBindings.findChildViewById(rootView, id);
      if (emailet == null) {
        break missingId;
      }

      id = R.id.mobilecode;
      AsrCustomTextView mobilecode = ViewBindings.findChildViewById(rootView, id);
      if (mobilecode == null) {
        break missingId;
      }

      id = R.id.mobileet;
      EditText mobileet = ViewBindings.findChildViewById(rootView, id);
      if (mobileet == null) {
        break missingId;
      }

      id = R.id.mobileexistchk;
      AsrCustomTextView mobileexistchk = ViewBindings.findChildViewById(rootView, id);
      if (mobileexistchk == null) {
        break missingId;
      }

      // The resource IDs radio_no and radio_yes are snake case while the fields are camel case, so
      // searching the layout for the field name will not find these views.
      id = R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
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

      id = R.id.singaporeradiogroup;
      RadioGroup singaporeradiogroup = ViewBindings.findChildViewById(rootView, id);
      if (singaporeradiogroup == null) {
        break missingId;
      }

      id = R.id.singaporetv;
      AsrCustomTextView singaporetv = ViewBindings.findChildViewById(rootView, id);
      if (singaporetv == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Reached only when the topbar view exists; its inner views are then resolved by
      // FragmenttopbarlayoutBinding.bind.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ContactDetailsLayoutBinding((RelativeLayout) rootView, contactNumberText,
          contactnumberLayout, countryet, countrytv, emailIdtv, emailet, mobilecode, mobileet,
          mobileexistchk, radioNo, radioYes, savebtn, scrollview, singaporeradiogroup, singaporetv,
          binding_topbar);
    }
    // Reached only by a break; getResourceName converts the stored ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
