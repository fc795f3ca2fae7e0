/*
 * Binds the views of the msg_lyf_guard_enquiry_fragment layout to typed fields so a screen can
 * read the notes field and spinner and handle the next button without its own id lookups. Each
 * inflate path ends in bind, which resolves every required child in a fixed order. bind wraps the
 * included top bar in its own FragmenttopbarlayoutBinding and builds the instance only after all
 * lookups succeed. Any missing view stops binding with a NullPointerException that names the
 * absent id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class MsgLyfGuardEnquiryFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatTextView notesLabel;

  @NonNull
  public final LinearLayout noteselection;

  @NonNull
  public final AppCompatEditText noteset;

  @NonNull
  public final Spinner salutationspinner;

  @NonNull
  public final AppCompatTextView salutationtv;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * Holds the nested binding for the included top bar rather than a plain View, so the bar's own
   * children are reached through it.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final LinearLayout toplayout;

  private MsgLyfGuardEnquiryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatTextView notesLabel,
      @NonNull LinearLayout noteselection, @NonNull AppCompatEditText noteset,
      @NonNull Spinner salutationspinner, @NonNull AppCompatTextView salutationtv,
      @NonNull LinearLayout spinnerLayout, @NonNull FragmenttopbarlayoutBinding topbar,
      @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.notesLabel = notesLabel;
    this.noteselection = noteselection;
    this.noteset = noteset;
    this.salutationspinner = salutationspinner;
    this.salutationtv = salutationtv;
    this.spinnerLayout = spinnerLayout;
    this.topbar = topbar;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLyfGuardEnquiryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLyfGuardEnquiryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; attachToParent true requires a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.msg_lyf_guard_enquiry_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the optional attach, so a missing view throws only after the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static MsgLyfGuardEnquiryFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.nextButton;
      // Lookups go through rootView's descendants in this order; the first one that returns null
      // decides which id the exception reports.
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.notes_label;
      AppCompatTextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.noteselection;
      LinearLayout noteselection = ViewBindings.findChildViewById(rootView, id);
      if (noteselection == null) {
        break missingId;
      }

      id = R.id.noteset;
      AppCompatEditText noteset = ViewBindings.findChildViewById(rootView, id);
      if (noteset == null) {
        break missingId;
      }

      id = R.id.salutationspinner;
      Spinner salutationspinner = ViewBindings.findChildViewById(rootView, id);
      if (salutationspinner == null) {
        break missingId;
      }

      id = R.id.salutationtv;
      AppCompatTextView salutationtv = ViewBindings.findChildViewById(rootView, id);
      if (salutationtv == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Built as soon as the top bar view is found, before toplayout is checked; if toplayout is
      // then missing, this nested binding is dropped and the exception names toplayout. Anything
      // thrown by the nested bind propagates unchanged.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      return new MsgLyfGuardEnquiryFragmentBinding((RelativeLayout) rootView, nextButton,
          notesLabel, noteselection, noteset, salutationspinner, salutationtv, spinnerLayout,
          binding_topbar, toplayout);
    }
    // Reached only through a break, when id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
