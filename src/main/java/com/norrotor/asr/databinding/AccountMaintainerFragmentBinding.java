/*
 * Binds the account_maintainer_fragment layout to typed fields, including a nested binding for an
 * included top bar. inflate inflates the layout detached, optionally adds it to the parent, and
 * passes the root to bind. bind checks each of eighteen required children in a fixed order and
 * either constructs the binding or throws with the resource name of the first id it could not
 * find. The root is reachable only through getRoot, not through a public field.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class AccountMaintainerFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a layout with a different root type
   * fails with ClassCastException when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout TnCconsentLayout;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final RelativeLayout agreementConsentLayout;

  @NonNull
  public final AsrCustomTextView agreementconsenttv;

  @NonNull
  public final AsrCustomTextView benefitsContent;

  @NonNull
  public final AsrCustomTextView benefitsTitle;

  /**
   * The field is named layout_2, while the view id and the constructor parameter are both layout;
   * code that reaches this view must use layout_2.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final AsrCustomButton makePaymentButton;

  @NonNull
  public final AsrCustomTextView readandagreeTnC;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomTextView selectyouroptionsTitle;

  @NonNull
  public final AsrCustomTextView termsandconditionsTitle;

  @NonNull
  public final RecyclerView tierCardsRecyclerView;

  @NonNull
  public final CheckBox tncCheckbox;

  /**
   * A binding object rather than a View: bind wraps the view found under id topbarlayout with
   * HealthDeclarationTopBarBinding.bind.
   */
  @NonNull
  public final HealthDeclarationTopBarBinding topbarlayout;

  @NonNull
  public final AsrCustomTextView viewDetailsOfASRP;

  @NonNull
  public final AsrCustomTextView viewTnC;

  /**
   * Only bind calls this, once every lookup has returned a view, so every field is non-null as
   * annotated.
   */
  private AccountMaintainerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout TnCconsentLayout, @NonNull CheckBox agreementCheckbox,
      @NonNull RelativeLayout agreementConsentLayout,
      @NonNull AsrCustomTextView agreementconsenttv, @NonNull AsrCustomTextView benefitsContent,
      @NonNull AsrCustomTextView benefitsTitle, @NonNull LinearLayout layout,
      @NonNull LinearLayout linearLayout1, @NonNull AsrCustomButton makePaymentButton,
      @NonNull AsrCustomTextView readandagreeTnC, @NonNull ScrollView scrollview,
      @NonNull AsrCustomTextView selectyouroptionsTitle,
      @NonNull AsrCustomTextView termsandconditionsTitle,
      @NonNull RecyclerView tierCardsRecyclerView, @NonNull CheckBox tncCheckbox,
      @NonNull HealthDeclarationTopBarBinding topbarlayout,
      @NonNull AsrCustomTextView viewDetailsOfASRP, @NonNull AsrCustomTextView viewTnC) {
    this.rootView = rootView;
    this.TnCconsentLayout = TnCconsentLayout;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementConsentLayout = agreementConsentLayout;
    this.agreementconsenttv = agreementconsenttv;
    this.benefitsContent = benefitsContent;
    this.benefitsTitle = benefitsTitle;
    this.layout_2 = layout;
    this.linearLayout1 = linearLayout1;
    this.makePaymentButton = makePaymentButton;
    this.readandagreeTnC = readandagreeTnC;
    this.scrollview = scrollview;
    this.selectyouroptionsTitle = selectyouroptionsTitle;
    this.termsandconditionsTitle = termsandconditionsTitle;
    this.tierCardsRecyclerView = tierCardsRecyclerView;
    this.tncCheckbox = tncCheckbox;
    this.topbarlayout = topbarlayout;
    this.viewDetailsOfASRP = viewDetailsOfASRP;
    this.viewTnC = viewTnC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountMaintainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountMaintainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; the view is added separately, so
    // the binding is built on the layout root rather than on the parent.
    View root = inflater.inflate(R.layout.account_maintainer_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the one-argument overload passes null with false, so it skips
      // this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountMaintainerFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block can name it.
    int id;
    // Lookups run in this order and the first null breaks out, so when several views are missing
    // only the first one in this order is reported.
    missingId: {
      id = R.id.TnCconsentLayout;
      RelativeLayout TnCconsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (TnCconsentLayout == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreementConsentLayout;
      RelativeLayout agreementConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementConsentLayout == null) {
        break missingId;
      }

      id = R.id.agreementconsenttv;
      AsrCustomTextView agreementconsenttv = ViewBindings.findChildViewById(rootView, id);
      if (agreementconsenttv == null) {
        break missingId;
      }

      id = R.id.benefitsContent;
      AsrCustomTextView benefitsContent = ViewBindings.findChildViewById(rootView, id);
      if (benefitsContent == null) {
        break missingId;
      }

      id = R.id.benefitsTitle;
      AsrCustomTextView benefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTitle == null) {
        break missingId;
      }

      // The lookup uses id layout; the constructor stores this local in the layout_2 field.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.makePaymentButton;
      AsrCustomButton makePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentButton == null) {
        break missingId;
      }

      id = R.id.readandagreeTnC;
      AsrCustomTextView readandagreeTnC = ViewBindings.findChildViewById(rootView, id);
      if (readandagreeTnC == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.selectyouroptionsTitle;
      AsrCustomTextView selectyouroptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectyouroptionsTitle == null) {
        break missingId;
      }

      id = R.id.termsandconditions_Title;
      AsrCustomTextView termsandconditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsandconditionsTitle == null) {
        break missingId;
      }

      id = R.id.tierCardsRecyclerView;
      RecyclerView tierCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tierCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tnc_checkbox;
      CheckBox tncCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tncCheckbox == null) {
        break missingId;
      }

      id = R.id.topbarlayout;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested binding.
      View topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }
      // The nested bind runs before the last two lookups, so any exception it raises surfaces
      // before viewDetailsOfASRP and viewTnC are checked.
      HealthDeclarationTopBarBinding binding_topbarlayout = HealthDeclarationTopBarBinding.bind(topbarlayout);

      id = R.id.viewDetailsOfASRP;
      AsrCustomTextView viewDetailsOfASRP = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsOfASRP == null) {
        break missingId;
      }

      id = R.id.viewTnC;
      AsrCustomTextView viewTnC = ViewBindings.findChildViewById(rootView, id);
      if (viewTnC == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails here with ClassCastException rather than with a missing-view error.
      return new AccountMaintainerFragmentBinding((RelativeLayout) rootView, TnCconsentLayout,
          agreementCheckbox, agreementConsentLayout, agreementconsenttv, benefitsContent,
          benefitsTitle, layout, linearLayout1, makePaymentButton, readandagreeTnC, scrollview,
          selectyouroptionsTitle, termsandconditionsTitle, tierCardsRecyclerView, tncCheckbox,
          binding_topbarlayout, viewDetailsOfASRP, viewTnC);
    }
    // For example, if tnc_checkbox is absent, id still holds R.id.tnc_checkbox and the message
    // ends in id/tnc_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
