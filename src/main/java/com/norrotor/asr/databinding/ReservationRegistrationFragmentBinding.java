/*
 * Gives typed, non-null access to every view in the reservation registration layout, so callers
 * use fields instead of repeated id lookups. Control runs one way: the one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout resource, optionally adds it
 * to a parent, and hands the root to bind. bind resolves each required view by id, wraps the
 * included top bar in its own binding, and either builds an instance or throws naming the first id
 * it could not find. An instance never changes after construction, since every field is final and
 * set once.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

/**
 * Implements ViewBinding, so getRoot is the one member any generic ViewBinding caller relies on;
 * instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ReservationRegistrationFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to RelativeLayout by the cast there; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final, assigned once in the constructor, and non-null because bind
   * refuses to construct an instance while any lookup returns null.
   */
  @NonNull
  public final TextView addressUnitIdtv;

  @NonNull
  public final EditText addresscityIdet;

  @NonNull
  public final TextView addresscityIdtv;

  @NonNull
  public final TextView addresscountryIdtv;

  /**
   * Declared as a TextView, not an EditText, so only TextView methods are available on it without
   * a cast; bind looks it up with this same type.
   */
  @NonNull
  public final TextView addresscountryet;

  @NonNull
  public final TextView addressdetailsTitle;

  @NonNull
  public final EditText addresspostalIdet;

  @NonNull
  public final TextView addresspostalIdtv;

  @NonNull
  public final EditText addressunitIdet;

  /**
   * Held as a LinearLayout, so callers can add or remove child views through it directly.
   */
  @NonNull
  public final LinearLayout addroomlinear;

  @NonNull
  public final TextView agreementconsenttv;

  @NonNull
  public final TextView ascotttermstext;

  @NonNull
  public final TextView birthdayIdtv;

  /**
   * A TextView, like the other plain-text fields whose lookups in bind also use TextView.
   */
  @NonNull
  public final TextView birthdayet;

  /**
   * A RelativeLayout nested inside the root, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout consentLayout;

  @NonNull
  public final TextView contactdetailsTitle;

  @NonNull
  public final LinearLayout contactnumberLayout;

  @NonNull
  public final TextView countryet;

  @NonNull
  public final TextView countrytv;

  /**
   * Typed as Button, so click listeners and enabled state can be set without casting.
   */
  @NonNull
  public final Button createButton;

  @NonNull
  public final TextView emailIdtv;

  @NonNull
  public final EditText emailet;

  @NonNull
  public final LinearLayout emergencycontactnumberLayout;

  @NonNull
  public final TextView emergencydetailsTitle;

  @NonNull
  public final TextView emergencyfirstNametv;

  @NonNull
  public final EditText emergencyfirstnameet;

  @NonNull
  public final TextView emergencylastNametv;

  @NonNull
  public final EditText emergencylastnameet;

  @NonNull
  public final TextView emergencymobilecode;

  @NonNull
  public final EditText emergencymobileet;

  @NonNull
  public final TextView emergencyphonenumbertv;

  @NonNull
  public final TextView englishcharInfo;

  @NonNull
  public final TextView firstNametv;

  @NonNull
  public final EditText firstnameet;

  @NonNull
  public final TextView lastNametv;

  @NonNull
  public final EditText lastnameet;

  @NonNull
  public final TextView mobilecode;

  @NonNull
  public final EditText mobileet;

  @NonNull
  public final TextView nationalityIdtv;

  @NonNull
  public final TextView nationalityet;

  @NonNull
  public final TextView passportdetailsTitle;

  @NonNull
  public final EditText passportnumberIdet;

  @NonNull
  public final TextView passportnumberIdtv;

  @NonNull
  public final TextView personaldetailsTitle;

  @NonNull
  public final TextView phonenumbertv;

  @NonNull
  public final TextView registrationPageTitle;

  @NonNull
  public final TextView registrationPagetilteMessage;

  @NonNull
  public final EditText relationshipIdet;

  @NonNull
  public final TextView relationshipIdtv;

  @NonNull
  public final TextView requiredFieldId;

  /**
   * The ScrollView found under the root, not the root itself; scrolling code must use this field
   * rather than getRoot.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final EditText streetnameIdet;

  @NonNull
  public final TextView streetnameIdtv;

  /**
   * Typed as CheckBox, so its checked state can be read and listened to directly.
   */
  @NonNull
  public final CheckBox termscheckbox;

  /**
   * Holds a nested binding rather than a raw View; its own views are reached through this object,
   * and its root is the view bind found under the topbarlayout id.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbarlayout;

  @NonNull
  public final TextView viewtermstext;

  @NonNull
  public final TextView visaexpiryIdtv;

  @NonNull
  public final TextView visaexpiryet;

  @NonNull
  public final EditText visanumberIdet;

  @NonNull
  public final TextView visanumberIdtv;

  /**
   * Private so that only bind can create instances, after all null checks have passed. The
   * parameter list must stay in the same order as the argument list in bind, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ReservationRegistrationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressUnitIdtv, @NonNull EditText addresscityIdet,
      @NonNull TextView addresscityIdtv, @NonNull TextView addresscountryIdtv,
      @NonNull TextView addresscountryet, @NonNull TextView addressdetailsTitle,
      @NonNull EditText addresspostalIdet, @NonNull TextView addresspostalIdtv,
      @NonNull EditText addressunitIdet, @NonNull LinearLayout addroomlinear,
      @NonNull TextView agreementconsenttv, @NonNull TextView ascotttermstext,
      @NonNull TextView birthdayIdtv, @NonNull TextView birthdayet,
      @NonNull RelativeLayout consentLayout, @NonNull TextView contactdetailsTitle,
      @NonNull LinearLayout contactnumberLayout, @NonNull TextView countryet,
      @NonNull TextView countrytv, @NonNull Button createButton, @NonNull TextView emailIdtv,
      @NonNull EditText emailet, @NonNull LinearLayout emergencycontactnumberLayout,
      @NonNull TextView emergencydetailsTitle, @NonNull TextView emergencyfirstNametv,
      @NonNull EditText emergencyfirstnameet, @NonNull TextView emergencylastNametv,
      @NonNull EditText emergencylastnameet, @NonNull TextView emergencymobilecode,
      @NonNull EditText emergencymobileet, @NonNull TextView emergencyphonenumbertv,
      @NonNull TextView englishcharInfo, @NonNull TextView firstNametv, @NonNull EditText firstnameet,
      @NonNull TextView lastNametv, @NonNull EditText lastnameet, @NonNull TextView mobilecode,
      @NonNull EditText mobileet, @NonNull TextView nationalityIdtv, @NonNull TextView nationalityet,
      @NonNull TextView passportdetailsTitle, @NonNull EditText passportnumberIdet,
      @NonNull TextView passportnumberIdtv, @NonNull TextView personaldetailsTitle,
      @NonNull TextView phonenumbertv, @NonNull TextView registrationPageTitle,
      @NonNull TextView registrationPagetilteMessage, @NonNull EditText relationshipIdet,
      @NonNull TextView relationshipIdtv, @NonNull TextView requiredFieldId,
      @NonNull ScrollView scrollview, @NonNull EditText streetnameIdet,
      @NonNull TextView streetnameIdtv, @NonNull CheckBox termscheckbox,
      @NonNull FragmenttopbarlayoutBinding topbarlayout, @NonNull TextView viewtermstext,
      @NonNull TextView visaexpiryIdtv, @NonNull TextView visaexpiryet, @NonNull EditText visanumberIdet,
      @NonNull TextView visanumberIdtv) {
    this.rootView = rootView;
    this.addressUnitIdtv = addressUnitIdtv;
    this.addresscityIdet = addresscityIdet;
    this.addresscityIdtv = addresscityIdtv;
    this.addresscountryIdtv = addresscountryIdtv;
    this.addresscountryet = addresscountryet;
    this.addressdetailsTitle = addressdetailsTitle;
    this.addresspostalIdet = addresspostalIdet;
    this.addresspostalIdtv = addresspostalIdtv;
    this.addressunitIdet = addressunitIdet;
    this.addroomlinear = addroomlinear;
    this.agreementconsenttv = agreementconsenttv;
    this.ascotttermstext = ascotttermstext;
    this.birthdayIdtv = birthdayIdtv;
    this.birthdayet = birthdayet;
    this.consentLayout = consentLayout;
    this.contactdetailsTitle = contactdetailsTitle;
    this.contactnumberLayout = contactnumberLayout;
    this.countryet = countryet;
    this.countrytv = countrytv;
    this.createButton = createButton;
    this.emailIdtv = emailIdtv;
    this.emailet = emailet;
    this.emergencycontactnumberLayout = emergencycontactnumberLayout;
    this.emergencydetailsTitle = emergencydetailsTitle;
    this.emergencyfirstNametv = emergencyfirstNametv;
    this.emergencyfirstnameet = emergencyfirstnameet;
    this.emergencylastNametv = emergencylastNametv;
    this.emergencylastnameet = emergencylastnameet;
    this.emergencymobilecode = emergencymobilecode;
    this.emergencymobileet = emergencymobileet;
    this.emergencyphonenumbertv = emergencyphonenumbertv;
    this.englishcharInfo = englishcharInfo;
    this.firstNametv = firstNametv;
    this.firstnameet = firstnameet;
    this.lastNametv = lastNametv;
    this.lastnameet = lastnameet;
    this.mobilecode = mobilecode;
    this.mobileet = mobileet;
    this.nationalityIdtv = nationalityIdtv;
    this.nationalityet = nationalityet;
    this.passportdetailsTitle = passportdetailsTitle;
    this.passportnumberIdet = passportnumberIdet;
    this.passportnumberIdtv = passportnumberIdtv;
    this.personaldetailsTitle = personaldetailsTitle;
    this.phonenumbertv = phonenumbertv;
    this.registrationPageTitle = registrationPageTitle;
    this.registrationPagetilteMessage = registrationPagetilteMessage;
    this.relationshipIdet = relationshipIdet;
    this.relationshipIdtv = relationshipIdtv;
    this.requiredFieldId = requiredFieldId;
    this.scrollview = scrollview;
    this.streetnameIdet = streetnameIdet;
    this.streetnameIdtv = streetnameIdtv;
    this.termscheckbox = termscheckbox;
    this.topbarlayout = topbarlayout;
    this.viewtermstext = viewtermstext;
    this.visaexpiryIdtv = visaexpiryIdtv;
    this.visaexpiryet = visaexpiryet;
    this.visanumberIdet = visanumberIdet;
    this.visanumberIdtv = visanumberIdtv;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the root of the inflated layout
   * whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the layout root gets no parent-specific
   * LayoutParams from its XML layout attributes; callers that need those should use the
   * three-argument form with a parent.
   */
  @NonNull
  public static ReservationRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, then attaches by hand below. Inflating with
    // attach set to true would return the parent instead of the layout root, and bind would then
    // receive the wrong view and fail its cast or its lookups.
    View root = inflater.inflate(R.layout.reservation_registration_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null: with a null parent this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this exact layout: every lookup searches beneath rootView, and the final
   * cast requires rootView to be a RelativeLayout. The cast runs only after every lookup succeeds,
   * so a wrong root that happens to contain all ids fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public static ReservationRegistrationFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Labeled block used as a structured exit: the success path returns from inside it, so the
    // statements after the block run only after a break, with id still set to the failing lookup.
    // For example, if emailet is absent, id holds R.id.emailet, and no lookup after it runs.
    missingId: {
      id = R.id.addressUnitIdtv;
      // findChildViewById is generic and its result type is inferred from the assignment. A view
      // that has this id but an incompatible class therefore throws ClassCastException here, and
      // does not take the missing-id path.
      TextView addressUnitIdtv = ViewBindings.findChildViewById(rootView, id);
      if (addressUnitIdtv == null) {
        break missingId;
      }

      id = R.id.addresscityIdet;
      EditText addresscityIdet = ViewBindings.findChildViewById(rootView, id);
      if (addresscityIdet == null) {
        break missingId;
      }

      id = R.id.addresscityIdtv;
      TextView addresscityIdtv = ViewBindings.findChildViewById(rootView, id);
      if (addresscityIdtv == null) {
        break missingId;
      }

      id = R.id.addresscountryIdtv;
      TextView addresscountryIdtv = ViewBindings.findChildViewById(rootView, id);
      if (addresscountryIdtv == null) {
        break missingId;
      }

      id = R.id.addresscountryet;
      TextView addresscountryet = ViewBindings.findChildViewById(rootView, id);
      if (addresscountryet == null) {
        break missingId;
      }

      id = R.id.addressdetailsTitle;
      TextView addressdetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressdetailsTitle == null) {
        break missingId;
      }

      id = R.id.addresspostalIdet;
      EditText addresspostalIdet = ViewBindings.findChildViewById(rootView, id);
      if (addresspostalIdet == null) {
        break missingId;
      }

      id = R.id.addresspostalIdtv;
      TextView addresspostalIdtv = ViewBindings.findChildViewById(rootView, id);
      if (addresspostalIdtv == null) {
        break missingId;
      }

      id = R.id.addressunitIdet;
      EditText addressunitIdet = ViewBindings.findChildViewById(rootView, id);
      if (addressunitIdet == null) {
        break missingId;
      }

      id = R.id.addroomlinear;
      LinearLayout addroomlinear = ViewBindings.findChildViewById(rootView, id);
      if (addroomlinear == null) {
        break missingId;
      }

      id = R.id.agreementconsenttv;
      TextView agreementconsenttv = ViewBindings.findChildViewById(rootView, id);
      if (agreementconsenttv == null) {
        break missingId;
      }

      id = R.id.ascotttermstext;
      TextView ascotttermstext = ViewBindings.findChildViewById(rootView, id);
      if (ascotttermstext == null) {
        break missingId;
      }

      id = R.id.birthdayIdtv;
      TextView birthdayIdtv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayIdtv == null) {
        break missingId;
      }

      id = R.id.birthdayet;
      TextView birthdayet = ViewBindings.findChildViewById(rootView, id);
      if (birthdayet == null) {
        break missingId;
      }

      id = R.id.consentLayout;
      RelativeLayout consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }

      id = R.id.contactdetailsTitle;
      TextView contactdetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactdetailsTitle == null) {
        break missingId;
      }

      id = R.id.contactnumberLayout;
      LinearLayout contactnumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactnumberLayout == null) {
        break missingId;
      }

      id = R.id.countryet;
      TextView countryet = ViewBindings.findChildViewById(rootView, id);
      if (countryet == null) {
        break missingId;
      }

      id = R.id.countrytv;
      TextView countrytv = ViewBindings.findChildViewById(rootView, id);
      if (countrytv == null) {
        break missingId;
      }

      id = R.id.createButton;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.emailIdtv;
      TextView emailIdtv = ViewBindings.findChildViewById(rootView, id);
      if (emailIdtv == null) {
        break missingId;
      }

      id = R.id.emailet;
      EditText emailet = ViewBindings.findChildViewById(rootView, id);
      if (emailet == null) {
        break missingId;
      }

      id = R.id.emergencycontactnumberLayout;
      LinearLayout emergencycontactnumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencycontactnumberLayout == null) {
        break missingId;
      }

      id = R.id.emergencydetailsTitle;
      TextView emergencydetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencydetailsTitle == null) {
        break missingId;
      }

      id = R.id.emergencyfirstNametv;
      TextView emergencyfirstNametv = ViewBindings.findChildViewById(rootView, id);
      if (emergencyfirstNametv == null) {
        break missingId;
      }

      id = R.id.emergencyfirstnameet;
      EditText emergencyfirstnameet = ViewBindings.findChildViewById(rootView, id);
      if (emergencyfirstnameet == null) {
        break missingId;
      }

      id = R.id.emergencylastNametv;
      TextView emergencylastNametv = ViewBindings.findChildViewById(rootView, id);
      if (emergencylastNametv == null) {
        break missingId;
      }

      id = R.id.emergencylastnameet;
      EditText emergencylastnameet = ViewBindings.findChildViewById(rootView, id);
      if (emergencylastnameet == null) {
        break missingId;
      }

      id = R.id.emergencymobilecode;
      TextView emergencymobilecode = ViewBindings.findChildViewById(rootView, id);
      if (emergencymobilecode == null) {
        break missingId;
      }

      id = R.id.emergencymobileet;
      EditText emergencymobileet = ViewBindings.findChildViewById(rootView, id);
      if (emergencymobileet == null) {
        break missingId;
      }

      id = R.id.emergencyphonenumbertv;
      TextView emergencyphonenumbertv = ViewBindings.findChildViewById(rootView, id);
      if (emergencyphonenumbertv == null) {
        break missingId;
      }

      id = R.id.englishcharInfo;
      TextView englishcharInfo = ViewBindings.findChildViewById(rootView, id);
      if (englishcharInfo == null) {
        break missingId;
      }

      id = R.id.firstNametv;
      TextView firstNametv = ViewBindings.findChildViewById(rootView, id);
      if (firstNametv == null) {
        break missingId;
      }

      id = R.id.firstnameet;
      EditText firstnameet = ViewBindings.findChildViewById(rootView, id);
      if (firstnameet == null) {
        break missingId;
      }

      id = R.id.lastNametv;
      TextView lastNametv = ViewBindings.findChildViewById(rootView, id);
      if (lastNametv == null) {
        break missingId;
      }

      id = R.id.lastnameet;
      EditText lastnameet = ViewBindings.findChildViewById(rootView, id);
      if (lastnameet == null) {
        break missingId;
      }

      id = R.id.mobilecode;
      TextView mobilecode = ViewBindings.findChildViewById(rootView, id);
      if (mobilecode == null) {
        break missingId;
      }

      id = R.id.mobileet;
      EditText mobileet = ViewBindings.findChildViewById(rootView, id);
      if (mobileet == null) {
        break missingId;
      }

      id = R.id.nationalityIdtv;
      TextView nationalityIdtv = ViewBindings.findChildViewById(rootView, id);
      if (nationalityIdtv == null) {
        break missingId;
      }

      id = R.id.nationalityet;
      TextView nationalityet = ViewBindings.findChildViewById(rootView, id);
      if (nationalityet == null) {
        break missingId;
      }

      id = R.id.passportdetailsTitle;
      TextView passportdetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportdetailsTitle == null) {
        break missingId;
      }

      id = R.id.passportnumberIdet;
      EditText passportnumberIdet = ViewBindings.findChildViewById(rootView, id);
      if (passportnumberIdet == null) {
        break missingId;
      }

      id = R.id.passportnumberIdtv;
      TextView passportnumberIdtv = ViewBindings.findChildViewById(rootView, id);
      if (passportnumberIdtv == null) {
        break missingId;
      }

      id = R.id.personaldetailsTitle;
      TextView personaldetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (personaldetailsTitle == null) {
        break missingId;
      }

      id = R.id.phonenumbertv;
      TextView phonenumbertv = ViewBindings.findChildViewById(rootView, id);
      if (phonenumbertv == null) {
        break missingId;
      }

      id = R.id.registrationPageTitle;
      TextView registrationPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationPageTitle == null) {
        break missingId;
      }

      id = R.id.registrationPagetilteMessage;
      TextView registrationPagetilteMessage = ViewBindings.findChildViewById(rootView, id);
      if (registrationPagetilteMessage == null) {
        break missingId;
      }

      id = R.id.relationshipIdet;
      EditText relationshipIdet = ViewBindings.findChildViewById(rootView, id);
      if (relationshipIdet == null) {
        break missingId;
      }

      id = R.id.relationshipIdtv;
      TextView relationshipIdtv = ViewBindings.findChildViewById(rootView, id);
      if (relationshipIdtv == null) {
        break missingId;
      }

      id = R.id.requiredFieldId;
      TextView requiredFieldId = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldId == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.streetnameIdet;
      EditText streetnameIdet = ViewBindings.findChildViewById(rootView, id);
      if (streetnameIdet == null) {
        break missingId;
      }

      id = R.id.streetnameIdtv;
      TextView streetnameIdtv = ViewBindings.findChildViewById(rootView, id);
      if (streetnameIdtv == null) {
        break missingId;
      }

      id = R.id.termscheckbox;
      CheckBox termscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termscheckbox == null) {
        break missingId;
      }

      id = R.id.topbarlayout;
      // Looked up as a plain View because it is only passed on to the nested binding below, which
      // resolves its own typed children.
      View topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so problems inside the top bar surface even when later
      // ids exist. Any exception it throws propagates straight out of this method, without the
      // missingId handling below.
      FragmenttopbarlayoutBinding binding_topbarlayout = FragmenttopbarlayoutBinding.bind(topbarlayout);

      id = R.id.viewtermstext;
      TextView viewtermstext = ViewBindings.findChildViewById(rootView, id);
      if (viewtermstext == null) {
        break missingId;
      }

      id = R.id.visaexpiryIdtv;
      TextView visaexpiryIdtv = ViewBindings.findChildViewById(rootView, id);
      if (visaexpiryIdtv == null) {
        break missingId;
      }

      id = R.id.visaexpiryet;
      TextView visaexpiryet = ViewBindings.findChildViewById(rootView, id);
      if (visaexpiryet == null) {
        break missingId;
      }

      id = R.id.visanumberIdet;
      EditText visanumberIdet = ViewBindings.findChildViewById(rootView, id);
      if (visanumberIdet == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every reference checked above is
      // non-null.
      id = R.id.visanumberIdtv;
      TextView visanumberIdtv = ViewBindings.findChildViewById(rootView, id);
      if (visanumberIdtv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the top bar is passed as its
      // binding, not as the raw View found earlier. Adding a view means adding a lookup, a field,
      // a parameter and an argument at matching positions.
      return new ReservationRegistrationFragmentBinding((RelativeLayout) rootView, addressUnitIdtv,
          addresscityIdet, addresscityIdtv, addresscountryIdtv, addresscountryet,
          addressdetailsTitle, addresspostalIdet, addresspostalIdtv, addressunitIdet, addroomlinear,
          agreementconsenttv, ascotttermstext, birthdayIdtv, birthdayet, consentLayout,
          contactdetailsTitle, contactnumberLayout, countryet, countrytv, createButton, emailIdtv,
          emailet, emergencycontactnumberLayout, emergencydetailsTitle, emergencyfirstNametv,
          emergencyfirstnameet, emergencylastNametv, emergencylastnameet, emergencymobilecode,
          emergencymobileet, emergencyphonenumbertv, englishcharInfo, firstNametv, firstnameet,
          lastNametv, lastnameet, mobilecode, mobileet, nationalityIdtv, nationalityet,
          passportdetailsTitle, passportnumberIdet, passportnumberIdtv, personaldetailsTitle,
          phonenumbertv, registrationPageTitle, registrationPagetilteMessage, relationshipIdet,
          relationshipIdtv, requiredFieldId, scrollview, streetnameIdet, streetnameIdtv, termscheckbox,
          binding_topbarlayout, viewtermstext, visaexpiryIdtv, visaexpiryet, visanumberIdet,
          visanumberIdtv);
    }
    // Reached only through a break, so id always holds an R.id constant from this class and
    // resolves to its full resource name. That name is more useful in the message than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at binding time with the offending id, instead of leaving a null field to fail later
    // at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
