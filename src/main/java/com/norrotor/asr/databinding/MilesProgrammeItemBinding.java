/*
 * Binds the miles_programme_item layout, a LinearLayout root with ten text views below it, to
 * typed final fields. inflate builds the layout and passes the root to bind. bind looks up each
 * view by id in a fixed order and constructs the binding only when all ten are found. The first
 * missing id ends the lookup with a NullPointerException carrying its resource name.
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

public final class MilesProgrammeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is final and set only by the private constructor. Each is non-null on any instance,
   * because bind constructs only after every lookup succeeds.
   */
  @NonNull
  public final AsrCustomTextView defaultlabel;

  @NonNull
  public final AsrCustomTextView lblDob;

  @NonNull
  public final AsrCustomTextView lblFname;

  @NonNull
  public final AsrCustomTextView lblFnameVal;

  @NonNull
  public final AsrCustomTextView lblHeader;

  @NonNull
  public final AsrCustomTextView lblLname;

  @NonNull
  public final AsrCustomTextView lblLnameVal;

  @NonNull
  public final AsrCustomTextView lblMembershipNo;

  @NonNull
  public final AsrCustomTextView lblSalutation;

  @NonNull
  public final AsrCustomTextView lblSalutationVal;

  /**
   * Private, so bind is the only way to obtain an instance. The arguments follow the same order as
   * the lookups in bind.
   */
  private MilesProgrammeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView defaultlabel, @NonNull AsrCustomTextView lblDob,
      @NonNull AsrCustomTextView lblFname, @NonNull AsrCustomTextView lblFnameVal,
      @NonNull AsrCustomTextView lblHeader, @NonNull AsrCustomTextView lblLname,
      @NonNull AsrCustomTextView lblLnameVal, @NonNull AsrCustomTextView lblMembershipNo,
      @NonNull AsrCustomTextView lblSalutation, @NonNull AsrCustomTextView lblSalutationVal) {
    this.rootView = rootView;
    this.defaultlabel = defaultlabel;
    this.lblDob = lblDob;
    this.lblFname = lblFname;
    this.lblFnameVal = lblFnameVal;
    this.lblHeader = lblHeader;
    this.lblLname = lblLname;
    this.lblLnameVal = lblLnameVal;
    this.lblMembershipNo = lblMembershipNo;
    this.lblSalutation = lblSalutation;
    this.lblSalutationVal = lblSalutationVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilesProgrammeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot derive layout params from a container. The
    // three-argument overload with a parent and attachToParent set to false gives the root params
    // without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilesProgrammeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the item's own
    // LinearLayout. Attaching happens separately below.
    View root = inflater.inflate(R.layout.miles_programme_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilesProgrammeItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // id lives outside the labeled block so that, after a break, the error path still knows which
    // lookup failed.
    missingId: {
      id = R.id.defaultlabel;
      AsrCustomTextView defaultlabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultlabel == null) {
        break missingId;
      }

      // Field names differ from ids in this layout: the id lbl_dob becomes the field lblDob.
      // Searching the layout for a field name will not find its id.
      id = R.id.lbl_dob;
      AsrCustomTextView lblDob = ViewBindings.findChildViewById(rootView, id);
      if (lblDob == null) {
        break missingId;
      }

      id = R.id.lbl_fname;
      AsrCustomTextView lblFname = ViewBindings.findChildViewById(rootView, id);
      if (lblFname == null) {
        break missingId;
      }

      id = R.id.lbl_fname_val;
      AsrCustomTextView lblFnameVal = ViewBindings.findChildViewById(rootView, id);
      if (lblFnameVal == null) {
        break missingId;
      }

      id = R.id.lbl_header;
      AsrCustomTextView lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.lbl_lname;
      AsrCustomTextView lblLname = ViewBindings.findChildViewById(rootView, id);
      if (lblLname == null) {
        break missingId;
      }

      id = R.id.lbl_lname_val;
      AsrCustomTextView lblLnameVal = ViewBindings.findChildViewById(rootView, id);
      if (lblLnameVal == null) {
        break missingId;
      }

      id = R.id.lbl_membership_no;
      AsrCustomTextView lblMembershipNo = ViewBindings.findChildViewById(rootView, id);
      if (lblMembershipNo == null) {
        break missingId;
      }

      id = R.id.lbl_salutation;
      AsrCustomTextView lblSalutation = ViewBindings.findChildViewById(rootView, id);
      if (lblSalutation == null) {
        break missingId;
      }

      id = R.id.lbl_salutation_val;
      AsrCustomTextView lblSalutationVal = ViewBindings.findChildViewById(rootView, id);
      if (lblSalutationVal == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast requires the layout root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new MilesProgrammeItemBinding((LinearLayout) rootView, defaultlabel, lblDob, lblFname,
          lblFnameVal, lblHeader, lblLname, lblLnameVal, lblMembershipNo, lblSalutation,
          lblSalutationVal);
    }
    // Suppose lbl_header is missing. The four earlier lookups pass, id holds R.id.lbl_header, and
    // the resource name ends in id/lbl_header. The five later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
