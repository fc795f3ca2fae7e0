/*
 * Gives typed access to every view with an id in the pre-arrival check-in form layout, plus a
 * nested binding for the included top bar. The inflate overloads build the view tree from
 * R.layout.fragment_pre_arrival_checkin_form and pass its root to bind. bind looks up each child
 * by id in a fixed order. It either returns an instance with every field filled or throws as soon
 * as one lookup fails. All fields are final and are set once by the private constructor, so
 * inflate and bind are the only ways to get an instance.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

/**
 * Implementing ViewBinding lets generic fragment or activity code treat this object as a view
 * holder and ask for its root without knowing the concrete layout. The public fields give callers
 * direct, typed references, so they need no findViewById calls or casts of their own.
 */
public final class FragmentPreArrivalCheckinFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. That keeps the one place where the root is
   * handed out under this class's control, while all child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView rather than Button. Click handling still works because listeners are
   * defined on View, but callers get ImageView methods such as setImageResource and no
   * Button-specific API.
   */
  @NonNull
  public final ImageView addGuestButton;

  @NonNull
  public final LinearLayout addGuestParentLayout;

  @NonNull
  public final LinearLayout addressLinearLayout;

  @NonNull
  public final TextView addressUnitIdtv;

  @NonNull
  public final EditText addresscityIdet;

  @NonNull
  public final TextView addresscityIdtv;

  @NonNull
  public final TextView addresscountryIdtv;

  /**
   * Declared as TextView, unlike the neighbouring address inputs, which are EditText. Callers can
   * set and read its text but get no EditText-only methods such as setSelection. Any cast to
   * EditText would depend on the layout and is not checked here.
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

  @NonNull
  public final LinearLayout addroomlinear;

  @NonNull
  public final TextView ascotttermstext;

  @NonNull
  public final TextView ascotttermstext1;

  @NonNull
  public final TextView birthdayIdtv;

  /**
   * Like addresscountryet, typed as TextView rather than EditText. The same applies to
   * nationalityet, countryet and visaexpiryet, so code that fills these fields works through
   * TextView methods only.
   */
  @NonNull
  public final TextView birthdayet;

  @NonNull
  public final LinearLayout contactInformationLayout;

  @NonNull
  public final TextView contactdetailsTitle;

  @NonNull
  public final LinearLayout contactnumberLayout;

  @NonNull
  public final TextView countryet;

  @NonNull
  public final TextView countrytv;

  @NonNull
  public final Button createButton;

  @NonNull
  public final TextView emailIdtv;

  @NonNull
  public final EditText emailet;

  @NonNull
  public final LinearLayout emergencyDetailsLayout;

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
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView firstNametv;

  @NonNull
  public final EditText firstnameet;

  @NonNull
  public final TextView guestError;

  @NonNull
  public final TextView guestOneTitle;

  @NonNull
  public final LinearLayout guestTitleLinear;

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
  public final LinearLayout passportInformationLayout;

  @NonNull
  public final TextView passportdetailsTitle;

  @NonNull
  public final EditText passportnumberIdet;

  @NonNull
  public final TextView passportnumberIdtv;

  @NonNull
  public final LinearLayout personalDetailsLinearLayout;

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
   * The scroll container is bound like any other child. Callers can use its scrolling methods,
   * such as scrollTo or smoothScrollTo, directly on this reference.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * Only the Spinner view itself is bound. Nothing in this class attaches an adapter or a
   * selection listener, so the spinner holds no items until a caller supplies them.
   */
  @NonNull
  public final Spinner spinnerRoom;

  @NonNull
  public final TextView spinnerTitle;

  @NonNull
  public final EditText streetnameIdet;

  @NonNull
  public final TextView streetnameIdtv;

  /**
   * Holds a binding object, not a View. The top bar's own children are reached through this
   * object's fields. It is built by FragmenttopbarlayoutBinding.bind on the view found under
   * R.id.topbarlayout, and its root view is reached through its own getRoot.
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
   * The parameters are positional, and many share the type TextView or EditText. If two arguments
   * are swapped here or at the call in bind, the code still compiles but routes views into the
   * wrong fields. The order must therefore match the return statement in bind exactly.
   */
  private FragmentPreArrivalCheckinFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addGuestButton, @NonNull LinearLayout addGuestParentLayout,
      @NonNull LinearLayout addressLinearLayout, @NonNull TextView addressUnitIdtv,
      @NonNull EditText addresscityIdet, @NonNull TextView addresscityIdtv,
      @NonNull TextView addresscountryIdtv, @NonNull TextView addresscountryet,
      @NonNull TextView addressdetailsTitle, @NonNull EditText addresspostalIdet,
      @NonNull TextView addresspostalIdtv, @NonNull EditText addressunitIdet,
      @NonNull LinearLayout addroomlinear, @NonNull TextView ascotttermstext,
      @NonNull TextView ascotttermstext1, @NonNull TextView birthdayIdtv,
      @NonNull TextView birthdayet, @NonNull LinearLayout contactInformationLayout,
      @NonNull TextView contactdetailsTitle, @NonNull LinearLayout contactnumberLayout,
      @NonNull TextView countryet, @NonNull TextView countrytv, @NonNull Button createButton,
      @NonNull TextView emailIdtv, @NonNull EditText emailet,
      @NonNull LinearLayout emergencyDetailsLayout,
      @NonNull LinearLayout emergencycontactnumberLayout,
      @NonNull TextView emergencydetailsTitle, @NonNull TextView emergencyfirstNametv,
      @NonNull EditText emergencyfirstnameet, @NonNull TextView emergencylastNametv,
      @NonNull EditText emergencylastnameet, @NonNull TextView emergencymobilecode,
      @NonNull EditText emergencymobileet, @NonNull TextView emergencyphonenumbertv,
      @NonNull TextView englishcharInfo, @NonNull LinearLayout errorContainer,
      @NonNull TextView firstNametv, @NonNull EditText firstnameet, @NonNull TextView guestError,
      @NonNull TextView guestOneTitle, @NonNull LinearLayout guestTitleLinear,
      @NonNull TextView lastNametv, @NonNull EditText lastnameet, @NonNull TextView mobilecode,
      @NonNull EditText mobileet, @NonNull TextView nationalityIdtv, @NonNull TextView nationalityet,
      @NonNull LinearLayout passportInformationLayout, @NonNull TextView passportdetailsTitle,
      @NonNull EditText passportnumberIdet, @NonNull TextView passportnumberIdtv,
      @NonNull LinearLayout personalDetailsLinearLayout, @NonNull TextView personaldetailsTitle,
      @NonNull TextView phonenumbertv, @NonNull TextView registrationPageTitle,
      @NonNull TextView registrationPagetilteMessage, @NonNull EditText relationshipIdet,
      @NonNull TextView relationshipIdtv, @NonNull TextView requiredFieldId,
      @NonNull ScrollView scrollview, @NonNull Spinner spinnerRoom, @NonNull TextView spinnerTitle,
      @NonNull EditText streetnameIdet, @NonNull TextView streetnameIdtv,
      @NonNull FragmenttopbarlayoutBinding topbarlayout, @NonNull TextView viewtermstext,
      @NonNull TextView visaexpiryIdtv, @NonNull TextView visaexpiryet,
      @NonNull EditText visanumberIdet, @NonNull TextView visanumberIdtv) {
    // No null checks are made in the constructor. The only caller is bind, which returns through
    // this constructor only after every lookup has produced a non-null view, so the @NonNull
    // markers hold for every instance.
    this.rootView = rootView;
    this.addGuestButton = addGuestButton;
    this.addGuestParentLayout = addGuestParentLayout;
    this.addressLinearLayout = addressLinearLayout;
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
    this.ascotttermstext = ascotttermstext;
    this.ascotttermstext1 = ascotttermstext1;
    this.birthdayIdtv = birthdayIdtv;
    this.birthdayet = birthdayet;
    this.contactInformationLayout = contactInformationLayout;
    this.contactdetailsTitle = contactdetailsTitle;
    this.contactnumberLayout = contactnumberLayout;
    this.countryet = countryet;
    this.countrytv = countrytv;
    this.createButton = createButton;
    this.emailIdtv = emailIdtv;
    this.emailet = emailet;
    this.emergencyDetailsLayout = emergencyDetailsLayout;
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
    this.errorContainer = errorContainer;
    this.firstNametv = firstNametv;
    this.firstnameet = firstnameet;
    this.guestError = guestError;
    this.guestOneTitle = guestOneTitle;
    this.guestTitleLinear = guestTitleLinear;
    this.lastNametv = lastNametv;
    this.lastnameet = lastnameet;
    this.mobilecode = mobilecode;
    this.mobileet = mobileet;
    this.nationalityIdtv = nationalityIdtv;
    this.nationalityet = nationalityet;
    this.passportInformationLayout = passportInformationLayout;
    this.passportdetailsTitle = passportdetailsTitle;
    this.passportnumberIdet = passportnumberIdet;
    this.passportnumberIdtv = passportnumberIdtv;
    this.personalDetailsLinearLayout = personalDetailsLinearLayout;
    this.personaldetailsTitle = personaldetailsTitle;
    this.phonenumbertv = phonenumbertv;
    this.registrationPageTitle = registrationPageTitle;
    this.registrationPagetilteMessage = registrationPagetilteMessage;
    this.relationshipIdet = relationshipIdet;
    this.relationshipIdtv = relationshipIdtv;
    this.requiredFieldId = requiredFieldId;
    this.scrollview = scrollview;
    this.spinnerRoom = spinnerRoom;
    this.spinnerTitle = spinnerTitle;
    this.streetnameIdet = streetnameIdet;
    this.streetnameIdtv = streetnameIdtv;
    this.topbarlayout = topbarlayout;
    this.viewtermstext = viewtermstext;
    this.visaexpiryIdtv = visaexpiryIdtv;
    this.visaexpiryet = visaexpiryet;
    this.visanumberIdet = visanumberIdet;
    this.visanumberIdtv = visanumberIdtv;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout through a covariant override. Callers
   * that need RelativeLayout-specific methods or layout params can use them without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. As standard LayoutInflater behaviour, layout_
   * attributes on the layout's root element are then ignored, because there is no parent to build
   * layout params from.
   */
  @NonNull
  public static FragmentPreArrivalCheckinFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because of that standard inflater behaviour, passing a parent lets those root layout_
   * attributes produce matching layout params even when attachToParent is false. The caller or a
   * fragment container can then add the view later with the intended sizing.
   */
  @NonNull
  public static FragmentPreArrivalCheckinFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested. With true,
    // LayoutInflater.inflate returns the parent instead of the inflated layout root, and bind
    // would then search the wrong view and cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_pre_arrival_checkin_form, parent, false);
    // When attachToParent is true, parent must be non-null. A null parent here fails with a
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. The lookups only search beneath root, so the result is
    // the same whether or not the view was attached.
    return bind(root);
  }

  /**
   * rootView must be the root of this exact layout. If any required child is absent, bind throws a
   * NullPointerException naming the first missing id. If every child is found but the root is not
   * a RelativeLayout, the cast in the return statement throws a ClassCastException instead.
   */
  @NonNull
  public static FragmentPreArrivalCheckinFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Every failed lookup leaves this labelled block with break. That skips the return and falls
    // through to the throw below, with id still holding the resource that could not be found.
    missingId: {
      // Lookups run in ASCII order of the id names, so uppercase letters sort before lowercase:
      // addressUnitIdtv comes before addresscityIdet. When several views are missing, only the
      // earliest in this order is reported. For example, with both emailet and visanumberIdet
      // absent, the message names emailet.
      id = R.id.addGuestButton;
      // findChildViewById has a generic return type inferred from the local variable. If a view of
      // an unrelated class carries this id, the failure is a ClassCastException at this assignment
      // rather than the missing-view exception.
      ImageView addGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (addGuestButton == null) {
        break missingId;
      }

      id = R.id.addGuestParentLayout;
      LinearLayout addGuestParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGuestParentLayout == null) {
        break missingId;
      }

      id = R.id.addressLinearLayout;
      LinearLayout addressLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLinearLayout == null) {
        break missingId;
      }

      id = R.id.addressUnitIdtv;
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

      // Looked up as a TextView. An EditText under this id would also be accepted, since EditText
      // extends TextView, but the binding only exposes the TextView type.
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

      id = R.id.ascotttermstext;
      TextView ascotttermstext = ViewBindings.findChildViewById(rootView, id);
      if (ascotttermstext == null) {
        break missingId;
      }

      id = R.id.ascotttermstext1;
      TextView ascotttermstext1 = ViewBindings.findChildViewById(rootView, id);
      if (ascotttermstext1 == null) {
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

      id = R.id.contactInformationLayout;
      LinearLayout contactInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationLayout == null) {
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
      // Requires a Button or a subclass under R.id.createButton. A plain View with that id would
      // fail the implicit cast here.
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

      id = R.id.emergencyDetailsLayout;
      LinearLayout emergencyDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencyDetailsLayout == null) {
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

      // errorContainer and guestError are required like every other child. A layout that leaves
      // them out makes bind throw even if every input field is present.
      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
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

      id = R.id.guestError;
      TextView guestError = ViewBindings.findChildViewById(rootView, id);
      if (guestError == null) {
        break missingId;
      }

      id = R.id.guestOneTitle;
      TextView guestOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (guestOneTitle == null) {
        break missingId;
      }

      id = R.id.guestTitleLinear;
      LinearLayout guestTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (guestTitleLinear == null) {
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

      id = R.id.passportInformationLayout;
      LinearLayout passportInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passportInformationLayout == null) {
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

      id = R.id.personalDetailsLinearLayout;
      LinearLayout personalDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsLinearLayout == null) {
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
      // The ScrollView is found by searching descendants of rootView, not only direct children.
      // Views nested inside it, such as the form sections, are still reached by the lookups in
      // this method.
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.spinnerRoom;
      // A missing spinner stops binding just as a missing text field does. No view in this layout
      // is treated as optional.
      Spinner spinnerRoom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoom == null) {
        break missingId;
      }

      id = R.id.spinnerTitle;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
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

      id = R.id.topbarlayout;
      // The included top bar is first found as a plain View, because only its id, not a specific
      // class, is needed. Its content is then bound separately.
      View topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. Anything it throws propagates straight
      // out of this method, since there is no try here, before viewtermstext and the later ids are
      // checked.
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

      // Typed as a TextView for the same reason as birthdayet. Any view whose class extends
      // TextView satisfies this lookup.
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

      id = R.id.visanumberIdtv;
      TextView visanumberIdtv = ViewBindings.findChildViewById(rootView, id);
      if (visanumberIdtv == null) {
        break missingId;
      }

      // The cast to RelativeLayout is made only here, after all the child lookups have passed. A
      // wrong root type is therefore reported only when the layout's children all exist.
      return new FragmentPreArrivalCheckinFormBinding((RelativeLayout) rootView, addGuestButton,
          addGuestParentLayout, addressLinearLayout, addressUnitIdtv, addresscityIdet,
          addresscityIdtv, addresscountryIdtv, addresscountryet, addressdetailsTitle,
          addresspostalIdet, addresspostalIdtv, addressunitIdet, addroomlinear, ascotttermstext,
          ascotttermstext1, birthdayIdtv, birthdayet, contactInformationLayout, contactdetailsTitle,
          contactnumberLayout, countryet, countrytv, createButton, emailIdtv, emailet,
          emergencyDetailsLayout, emergencycontactnumberLayout, emergencydetailsTitle,
          emergencyfirstNametv, emergencyfirstnameet, emergencylastNametv, emergencylastnameet,
          emergencymobilecode, emergencymobileet, emergencyphonenumbertv, englishcharInfo,
          errorContainer, firstNametv, firstnameet, guestError, guestOneTitle, guestTitleLinear,
          lastNametv, lastnameet, mobilecode, mobileet, nationalityIdtv, nationalityet,
          passportInformationLayout, passportdetailsTitle, passportnumberIdet, passportnumberIdtv,
          personalDetailsLinearLayout, personaldetailsTitle, phonenumbertv, registrationPageTitle,
          registrationPagetilteMessage, relationshipIdet, relationshipIdtv, requiredFieldId,
          scrollview, spinnerRoom, spinnerTitle, streetnameIdet, streetnameIdtv,
          binding_topbarlayout, viewtermstext, visaexpiryIdtv, visaexpiryet, visanumberIdet,
          visanumberIdtv);
    }
    // Reached only through a break, so id always holds the last id that was tried, which is the
    // one that failed. getResourceName turns it into the standard package:type/entry form so the
    // message names the view. An id not known to the root's Resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved name, for example a message ending in
    // id/createButton when that button is missing. Callers that catch exceptions from bind should
    // expect this type as well as the ClassCastException cases described above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
