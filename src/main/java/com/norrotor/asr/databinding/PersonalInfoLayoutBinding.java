/*
 * Wraps the personal_info_layout form, rooted at a RelativeLayout. Its children are exposed as
 * fields: two edit texts, a spinner, a checkbox, a scroll view, a TextView held as saveButton,
 * many custom text views, and the top bar's nested binding. inflate hands the new tree to bind,
 * which checks each child id one by one in field order and constructs the object only when all
 * resolve. The first missing id ends binding with a NullPointerException, so a created instance
 * never has a null field.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class PersonalInfoLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView birthdatetv;

  /**
   * Declared AsrCustomTextView, while firstnameet and lastnameet are AsrCustomEditText. The
   * layout's view with this id must fit this type, or the assignment in bind fails its cast.
   */
  @NonNull
  public final AsrCustomTextView dobet;

  @NonNull
  public final AsrCustomTextView firstNametv;

  @NonNull
  public final AsrCustomEditText firstnameet;

  @NonNull
  public final AsrCustomTextView lastNametv;

  @NonNull
  public final AsrCustomEditText lastnameet;

  @NonNull
  public final AsrCustomTextView lblDeactivateAccount;

  @NonNull
  public final AsrCustomTextView lblDeactivateAccountVal;

  @NonNull
  public final AsrCustomTextView lblDeactivateCheckboxVal;

  @NonNull
  public final AsrCustomTextView nationalityet;

  @NonNull
  public final AsrCustomTextView nationalitytv;

  @NonNull
  public final Spinner salutationspinner;

  @NonNull
  public final AsrCustomTextView salutationtv;

  /**
   * Typed as a plain TextView, so any view in the layout whose class extends TextView satisfies
   * the cast.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final CheckBox termscheckbox;

  /**
   * A nested binding built from the included bar's view, not a View. bind creates it before
   * wrongfrmtxt is checked.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final AsrCustomTextView wrongfrmtxt;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null
   * checks. The parameter order must match the call in bind: many parameters share the
   * AsrCustomTextView type, so swapping two of them would still compile but bind the wrong views.
   */
  private PersonalInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView birthdatetv, @NonNull AsrCustomTextView dobet,
      @NonNull AsrCustomTextView firstNametv, @NonNull AsrCustomEditText firstnameet,
      @NonNull AsrCustomTextView lastNametv, @NonNull AsrCustomEditText lastnameet,
      @NonNull AsrCustomTextView lblDeactivateAccount,
      @NonNull AsrCustomTextView lblDeactivateAccountVal,
      @NonNull AsrCustomTextView lblDeactivateCheckboxVal, @NonNull AsrCustomTextView nationalityet,
      @NonNull AsrCustomTextView nationalitytv, @NonNull Spinner salutationspinner,
      @NonNull AsrCustomTextView salutationtv, @NonNull TextView saveButton,
      @NonNull ScrollView scrollview, @NonNull CheckBox termscheckbox,
      @NonNull FragmenttopbarlayoutBinding topbar, @NonNull AsrCustomTextView wrongfrmtxt) {
    this.rootView = rootView;
    this.birthdatetv = birthdatetv;
    this.dobet = dobet;
    this.firstNametv = firstNametv;
    this.firstnameet = firstnameet;
    this.lastNametv = lastNametv;
    this.lastnameet = lastnameet;
    this.lblDeactivateAccount = lblDeactivateAccount;
    this.lblDeactivateAccountVal = lblDeactivateAccountVal;
    this.lblDeactivateCheckboxVal = lblDeactivateCheckboxVal;
    this.nationalityet = nationalityet;
    this.nationalitytv = nationalitytv;
    this.salutationspinner = salutationspinner;
    this.salutationtv = salutationtv;
    this.saveButton = saveButton;
    this.scrollview = scrollview;
    this.termscheckbox = termscheckbox;
    this.topbar = topbar;
    this.wrongfrmtxt = wrongfrmtxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the inflater give the root layout parameters
   * suited to parent without adding it. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static PersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so the first missing field in that order is the one reported.
   */
  @NonNull
  public static PersonalInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.birthdatetv;
      AsrCustomTextView birthdatetv = ViewBindings.findChildViewById(rootView, id);
      if (birthdatetv == null) {
        break missingId;
      }

      id = R.id.dobet;
      AsrCustomTextView dobet = ViewBindings.findChildViewById(rootView, id);
      if (dobet == null) {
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

      // Resource names use underscores, as in lbl_deactivate_account, while fields use camel case.
      // Error messages carry the resource form.
      id = R.id.lbl_deactivate_account;
      AsrCustomTextView lblDeactivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblDeactivateAccount == null) {
        break missingId;
      }

      id = R.id.lbl_deactivate_account_val;
      AsrCustomTextView lblDeactivateAccountVal = ViewBindings.findChildViewById(rootView, id);
      if (lblDeactivateAccountVal == null) {
        break missingId;
      }

      id = R.id.lbl_deactivate_checkbox_val;
      AsrCustomTextView lblDeactivateCheckboxVal = ViewBindings.findChildViewById(rootView, id);
      if (lblDeactivateCheckboxVal == null) {
        break missingId;
      }

      id = R.id.nationalityet;
      AsrCustomTextView nationalityet = ViewBindings.findChildViewById(rootView, id);
      if (nationalityet == null) {
        break missingId;
      }

      id = R.id.nationalitytv;
      AsrCustomTextView nationalitytv = ViewBindings.findChildViewById(rootView, id);
      if (nationalitytv == null) {
        break missingId;
      }

      id = R.id.salutationspinner;
      // The found view is cast to the field's type. A view of another class under this id raises
      // ClassCastException rather than reaching the error path below.
      Spinner salutationspinner = ViewBindings.findChildViewById(rootView, id);
      if (salutationspinner == null) {
        break missingId;
      }

      id = R.id.salutationtv;
      AsrCustomTextView salutationtv = ViewBindings.findChildViewById(rootView, id);
      if (salutationtv == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.termscheckbox;
      CheckBox termscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termscheckbox == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Runs before wrongfrmtxt is checked. So when the top bar is present but wrongfrmtxt is
      // absent, the nested bind has already run by the time the exception below is thrown.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.wrongfrmtxt;
      AsrCustomTextView wrongfrmtxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongfrmtxt == null) {
        break missingId;
      }

      return new PersonalInfoLayoutBinding((RelativeLayout) rootView, birthdatetv, dobet,
          firstNametv, firstnameet, lastNametv, lastnameet, lblDeactivateAccount,
          lblDeactivateAccountVal, lblDeactivateCheckboxVal, nationalityet, nationalitytv,
          salutationspinner, salutationtv, saveButton, scrollview, termscheckbox, binding_topbar,
          wrongfrmtxt);
    }
    // For example, if only lastnameet is missing, five lookups succeed first and the message ends
    // in id/lastnameet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
