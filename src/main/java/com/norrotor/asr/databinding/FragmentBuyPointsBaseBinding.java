/*
 * Holds typed references to the children of the view tree built from
 * R.layout.fragment_buy_points_base, so callers reach each widget through a final field instead of
 * repeated ID lookups. Both inflate overloads end in bind, which resolves every child by ID in one
 * pass and only then calls the private constructor, so an instance exists only when all children
 * were found. On the first child not found, bind throws a NullPointerException carrying that ID's
 * resource name. The root must be a RelativeLayout, and the child with ID titletopbarlayout is
 * wrapped in its own HealthDeclarationTopBarBinding rather than stored as a bare view.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Every field is final and set once from the views bind found, so an instance never changes after
 * construction and keeps pointing at the same widgets of the tree it was built from.
 */
public final class FragmentBuyPointsBaseBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to RelativeLayout by the cast at the end of bind; it is
   * private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names mirror the view IDs looked up in bind, including capitalisation, so this field
   * begins with an upper-case letter because its ID R.id.MemberProfileTV does.
   */
  @NonNull
  public final AsrCustomTextView MemberProfileTV;

  @NonNull
  public final RelativeLayout UpdteMemberProfileRL;

  @NonNull
  public final AsrCustomButton addButton;

  /**
   * CheckBox fields such as this one are only stored; this class never reads or sets their checked
   * state, which is left to callers.
   */
  @NonNull
  public final CheckBox agreecheckbox;

  @NonNull
  public final AsrCustomTextView agreementconsenttv;

  @NonNull
  public final AsrCustomTextView ascotttermstext;

  @NonNull
  public final AsrCustomTextView billingenglishcharInfo;

  @NonNull
  public final AsrCustomTextView buypointsforsomeone;

  @NonNull
  public final RelativeLayout consentLayout;

  @NonNull
  public final AsrCustomTextView contactNumberText;

  @NonNull
  public final LinearLayout contactnumberLayout;

  /**
   * Typed as plain TextView rather than AsrCustomTextView, so only the platform TextView API is
   * available through this field; bind likewise requests only a TextView for R.id.countryet.
   */
  @NonNull
  public final TextView countryet;

  @NonNull
  public final AsrCustomTextView countrytv;

  @NonNull
  public final AsrCustomButton createButton;

  @NonNull
  public final ImageView crossimageview;

  /**
   * Where an ID uses underscores, as email_id_send_receipt does, the field takes the camel-case
   * form, while the lookup in bind still uses the underscored ID.
   */
  @NonNull
  public final AsrCustomEditText emailIdSendReceipt;

  @NonNull
  public final AsrCustomTextView emailadresstextreceiptemailtxt;

  @NonNull
  public final AsrCustomTextView englishcharInfo;

  @NonNull
  public final AsrCustomEditText enterPromoCodeET;

  @NonNull
  public final RelativeLayout enterPromotionCodeApplyBtnLayout;

  @NonNull
  public final AsrCustomTextView firstNametv;

  @NonNull
  public final AsrCustomTextView firstNametvBilling;

  @NonNull
  public final AsrCustomEditText firstnameet;

  @NonNull
  public final AsrCustomEditText firstnameetBilling;

  @NonNull
  public final CheckBox giftcheckbox;

  @NonNull
  public final AsrCustomTextView invalidPromoCode;

  @NonNull
  public final AsrCustomTextView lastNametv;

  @NonNull
  public final AsrCustomTextView lastNametvBilling;

  @NonNull
  public final AsrCustomEditText lastnameet;

  @NonNull
  public final AsrCustomEditText lastnameetBilling;

  @NonNull
  public final AsrCustomTextView lblInfoPaymentAndBilling;

  @NonNull
  public final AsrCustomTextView lblMemberEmail;

  @NonNull
  public final AsrCustomTextView lblPaymentAndBilling;

  @NonNull
  public final AsrCustomTextView lblPersonalisedMessage;

  @NonNull
  public final AsrCustomTextView lblReceipientEmailAddress;

  @NonNull
  public final AsrCustomTextView lblYourconfirmation;

  @NonNull
  public final AsrCustomTextView lbljoinascott;

  @NonNull
  public final AsrCustomTextView lblpurchaseInfotv;

  @NonNull
  public final AsrCustomTextView lbltermstitle;

  @NonNull
  public final CheckBox memberProfileCheckBox;

  /**
   * The spelling memeberEmailId follows the ID memeber_email_id, and callers must use this exact
   * name.
   */
  @NonNull
  public final AsrCustomEditText memeberEmailId;

  @NonNull
  public final AsrCustomTextView mobilecode;

  /**
   * Declared as plain EditText, unlike the AsrCustomEditText fields around it, so any EditText
   * placed under R.id.mobileet satisfies the lookup in bind.
   */
  @NonNull
  public final EditText mobileet;

  @NonNull
  public final AsrCustomTextView mobileexistchk;

  @NonNull
  public final AsrCustomTextView paymentbillingwrongemailtxt;

  @NonNull
  public final AsrCustomTextView pointset;

  @NonNull
  public final AsrCustomTextView promotionCodeTitle;

  /**
   * receipientEmailId and receipientMessage come from the underscored IDs receipient_email_id and
   * receipient_message, keeping their spelling.
   */
  @NonNull
  public final AsrCustomEditText receipientEmailId;

  @NonNull
  public final AsrCustomEditText receipientMessage;

  @NonNull
  public final LinearLayout receipientcontainerlayout;

  @NonNull
  public final LinearLayout registrationFormLayout;

  @NonNull
  public final AsrCustomTextView requiredFieldId;

  /**
   * A ScrollView found among the descendants by its ID; it is not the root, which is always the
   * RelativeLayout held in rootView.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RelativeLayout sendreceiptcheckboxrel;

  @NonNull
  public final AsrCustomTextView sendreciptwrongemailtxt;

  @NonNull
  public final CheckBox termscheckbox;

  @NonNull
  public final CheckBox termscheckboxbilling;

  @NonNull
  public final AsrCustomTextView titleInfoLabel;

  /**
   * Unlike the other fields this holds a nested binding, not a view; it is built in bind from the
   * child with ID titletopbarlayout, and that child's own widgets are reached through it.
   */
  @NonNull
  public final HealthDeclarationTopBarBinding titletopbarlayout;

  @NonNull
  public final LinearLayout topbarlayout;

  /**
   * Another underscored ID, view_terms_condition, exposed in camel case.
   */
  @NonNull
  public final AsrCustomTextView viewTermsCondition;

  @NonNull
  public final AsrCustomTextView viewfaqs;

  @NonNull
  public final AsrCustomTextView wrongfrmtxt;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter; the parameter order must match the argument order of bind's final new expression,
   * since many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentBuyPointsBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView MemberProfileTV, @NonNull RelativeLayout UpdteMemberProfileRL,
      @NonNull AsrCustomButton addButton, @NonNull CheckBox agreecheckbox,
      @NonNull AsrCustomTextView agreementconsenttv, @NonNull AsrCustomTextView ascotttermstext,
      @NonNull AsrCustomTextView billingenglishcharInfo, @NonNull AsrCustomTextView buypointsforsomeone,
      @NonNull RelativeLayout consentLayout, @NonNull AsrCustomTextView contactNumberText,
      @NonNull LinearLayout contactnumberLayout, @NonNull TextView countryet,
      @NonNull AsrCustomTextView countrytv, @NonNull AsrCustomButton createButton,
      @NonNull ImageView crossimageview, @NonNull AsrCustomEditText emailIdSendReceipt,
      @NonNull AsrCustomTextView emailadresstextreceiptemailtxt,
      @NonNull AsrCustomTextView englishcharInfo, @NonNull AsrCustomEditText enterPromoCodeET,
      @NonNull RelativeLayout enterPromotionCodeApplyBtnLayout,
      @NonNull AsrCustomTextView firstNametv, @NonNull AsrCustomTextView firstNametvBilling,
      @NonNull AsrCustomEditText firstnameet, @NonNull AsrCustomEditText firstnameetBilling,
      @NonNull CheckBox giftcheckbox, @NonNull AsrCustomTextView invalidPromoCode,
      @NonNull AsrCustomTextView lastNametv, @NonNull AsrCustomTextView lastNametvBilling,
      @NonNull AsrCustomEditText lastnameet, @NonNull AsrCustomEditText lastnameetBilling,
      @NonNull AsrCustomTextView lblInfoPaymentAndBilling,
      @NonNull AsrCustomTextView lblMemberEmail, @NonNull AsrCustomTextView lblPaymentAndBilling,
      @NonNull AsrCustomTextView lblPersonalisedMessage,
      @NonNull AsrCustomTextView lblReceipientEmailAddress,
      @NonNull AsrCustomTextView lblYourconfirmation, @NonNull AsrCustomTextView lbljoinascott,
      @NonNull AsrCustomTextView lblpurchaseInfotv, @NonNull AsrCustomTextView lbltermstitle,
      @NonNull CheckBox memberProfileCheckBox, @NonNull AsrCustomEditText memeberEmailId,
      @NonNull AsrCustomTextView mobilecode, @NonNull EditText mobileet,
      @NonNull AsrCustomTextView mobileexistchk,
      @NonNull AsrCustomTextView paymentbillingwrongemailtxt, @NonNull AsrCustomTextView pointset,
      @NonNull AsrCustomTextView promotionCodeTitle, @NonNull AsrCustomEditText receipientEmailId,
      @NonNull AsrCustomEditText receipientMessage,
      @NonNull LinearLayout receipientcontainerlayout, @NonNull LinearLayout registrationFormLayout,
      @NonNull AsrCustomTextView requiredFieldId, @NonNull ScrollView scrollview,
      @NonNull RelativeLayout sendreceiptcheckboxrel,
      @NonNull AsrCustomTextView sendreciptwrongemailtxt, @NonNull CheckBox termscheckbox,
      @NonNull CheckBox termscheckboxbilling, @NonNull AsrCustomTextView titleInfoLabel,
      @NonNull HealthDeclarationTopBarBinding titletopbarlayout, @NonNull LinearLayout topbarlayout,
      @NonNull AsrCustomTextView viewTermsCondition, @NonNull AsrCustomTextView viewfaqs,
      @NonNull AsrCustomTextView wrongfrmtxt) {
    // Each assignment stores the reference to the widget in the tree, so anything done through a
    // field acts directly on that view.
    this.rootView = rootView;
    this.MemberProfileTV = MemberProfileTV;
    this.UpdteMemberProfileRL = UpdteMemberProfileRL;
    this.addButton = addButton;
    this.agreecheckbox = agreecheckbox;
    this.agreementconsenttv = agreementconsenttv;
    this.ascotttermstext = ascotttermstext;
    this.billingenglishcharInfo = billingenglishcharInfo;
    this.buypointsforsomeone = buypointsforsomeone;
    this.consentLayout = consentLayout;
    this.contactNumberText = contactNumberText;
    this.contactnumberLayout = contactnumberLayout;
    this.countryet = countryet;
    this.countrytv = countrytv;
    this.createButton = createButton;
    this.crossimageview = crossimageview;
    this.emailIdSendReceipt = emailIdSendReceipt;
    this.emailadresstextreceiptemailtxt = emailadresstextreceiptemailtxt;
    this.englishcharInfo = englishcharInfo;
    this.enterPromoCodeET = enterPromoCodeET;
    this.enterPromotionCodeApplyBtnLayout = enterPromotionCodeApplyBtnLayout;
    this.firstNametv = firstNametv;
    this.firstNametvBilling = firstNametvBilling;
    this.firstnameet = firstnameet;
    this.firstnameetBilling = firstnameetBilling;
    this.giftcheckbox = giftcheckbox;
    this.invalidPromoCode = invalidPromoCode;
    this.lastNametv = lastNametv;
    this.lastNametvBilling = lastNametvBilling;
    this.lastnameet = lastnameet;
    this.lastnameetBilling = lastnameetBilling;
    this.lblInfoPaymentAndBilling = lblInfoPaymentAndBilling;
    this.lblMemberEmail = lblMemberEmail;
    this.lblPaymentAndBilling = lblPaymentAndBilling;
    this.lblPersonalisedMessage = lblPersonalisedMessage;
    this.lblReceipientEmailAddress = lblReceipientEmailAddress;
    this.lblYourconfirmation = lblYourconfirmation;
    this.lbljoinascott = lbljoinascott;
    this.lblpurchaseInfotv = lblpurchaseInfotv;
    this.lbltermstitle = lbltermstitle;
    this.memberProfileCheckBox = memberProfileCheckBox;
    this.memeberEmailId = memeberEmailId;
    this.mobilecode = mobilecode;
    this.mobileet = mobileet;
    this.mobileexistchk = mobileexistchk;
    this.paymentbillingwrongemailtxt = paymentbillingwrongemailtxt;
    this.pointset = pointset;
    this.promotionCodeTitle = promotionCodeTitle;
    this.receipientEmailId = receipientEmailId;
    this.receipientMessage = receipientMessage;
    this.receipientcontainerlayout = receipientcontainerlayout;
    this.registrationFormLayout = registrationFormLayout;
    this.requiredFieldId = requiredFieldId;
    this.scrollview = scrollview;
    this.sendreceiptcheckboxrel = sendreceiptcheckboxrel;
    this.sendreciptwrongemailtxt = sendreciptwrongemailtxt;
    this.termscheckbox = termscheckbox;
    this.termscheckboxbilling = termscheckboxbilling;
    this.titleInfoLabel = titleInfoLabel;
    // Stores the nested binding built in bind, not the raw top-bar view.
    this.titletopbarlayout = titletopbarlayout;
    this.topbarlayout = topbarlayout;
    this.viewTermsCondition = viewTermsCondition;
    this.viewfaqs = viewfaqs;
    this.wrongfrmtxt = wrongfrmtxt;
  }

  /**
   * Returns the same RelativeLayout on every call; this is the root returned by inflate or passed
   * to bind, never its parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is inflated detached; with
   * no parent, LayoutInflater cannot build layout params from the root's layout attributes, and
   * the caller attaches the view itself.
   */
  @NonNull
  public static FragmentBuyPointsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; callers passing attachToParent true must also pass
   * a non-null parent, because the parent is dereferenced in that case.
   */
  @NonNull
  public static FragmentBuyPointsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than parent; parent is still passed so the root's layout params are
    // generated for that parent type.
    View root = inflater.inflate(R.layout.fragment_buy_points_base, parent, false);
    if (attachToParent) {
      // Adding here, before bind, means the root is already inside parent if bind then throws for
      // a child it cannot find.
      parent.addView(root);
    }
    // Every path through inflate ends here, so inflated trees get the same checks as views bound
    // directly.
    return bind(root);
  }

  /**
   * Resolves each child of rootView by ID, checks each result for null, and constructs the binding
   * only after the last check passes. It can be called directly on a tree inflated by other means,
   * as long as that tree has every ID below and a RelativeLayout root.
   */
  @NonNull
  public static FragmentBuyPointsBaseBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported below.
    int id;
    // Labelled block: any failed check breaks out of it, skipping the return and landing on the
    // throw after the block, while id still holds the ID that failed; for example, if
    // agreecheckbox is absent, id equals R.id.agreecheckbox when control leaves the block.
    missingId: {
      // id is set before each lookup so that it names the view being sought when a break happens.
      // Lookups run in ASCII order of the ID names, upper case before lower case, which is why
      // MemberProfileTV comes first; when several children are absent, only the first in that
      // order is reported.
      id = R.id.MemberProfileTV;
      // findChildViewById searches the descendants of rootView; the result is assigned to a typed
      // local, so a view found under this ID but of an incompatible type fails with
      // ClassCastException instead of reaching the null check.
      AsrCustomTextView MemberProfileTV = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant carries this ID; breaking ends the block, so the later IDs
      // are never searched.
      if (MemberProfileTV == null) {
        break missingId;
      }

      // Capitalised IDs sort before all lower-case ones, so this is the second and last upper-case
      // ID checked.
      id = R.id.UpdteMemberProfileRL;
      RelativeLayout UpdteMemberProfileRL = ViewBindings.findChildViewById(rootView, id);
      if (UpdteMemberProfileRL == null) {
        break missingId;
      }

      id = R.id.addButton;
      AsrCustomButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.agreecheckbox;
      CheckBox agreecheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreecheckbox == null) {
        break missingId;
      }

      id = R.id.agreementconsenttv;
      AsrCustomTextView agreementconsenttv = ViewBindings.findChildViewById(rootView, id);
      if (agreementconsenttv == null) {
        break missingId;
      }

      id = R.id.ascotttermstext;
      AsrCustomTextView ascotttermstext = ViewBindings.findChildViewById(rootView, id);
      if (ascotttermstext == null) {
        break missingId;
      }

      id = R.id.billingenglishcharInfo;
      AsrCustomTextView billingenglishcharInfo = ViewBindings.findChildViewById(rootView, id);
      if (billingenglishcharInfo == null) {
        break missingId;
      }

      id = R.id.buypointsforsomeone;
      AsrCustomTextView buypointsforsomeone = ViewBindings.findChildViewById(rootView, id);
      if (buypointsforsomeone == null) {
        break missingId;
      }

      id = R.id.consentLayout;
      RelativeLayout consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }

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

      // Only TextView is requested here, so any TextView under this ID passes.
      id = R.id.countryet;
      TextView countryet = ViewBindings.findChildViewById(rootView, id);
      if (countryet == null) {
        break missingId;
      }

      id = R.id.countrytv;
      AsrCustomTextView countrytv = ViewBindings.findChildViewById(rootView, id);
      if (countrytv == null) {
        break missingId;
      }

      id = R.id.createButton;
      AsrCustomButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.crossimageview;
      ImageView crossimageview = ViewBindings.findChildViewById(rootView, id);
      if (crossimageview == null) {
        break missingId;
      }

      // The underscore sorts before lower-case letters in ASCII, so email_id_send_receipt is
      // checked before emailadresstextreceiptemailtxt.
      id = R.id.email_id_send_receipt;
      AsrCustomEditText emailIdSendReceipt = ViewBindings.findChildViewById(rootView, id);
      if (emailIdSendReceipt == null) {
        break missingId;
      }

      id = R.id.emailadresstextreceiptemailtxt;
      AsrCustomTextView emailadresstextreceiptemailtxt = ViewBindings.findChildViewById(rootView, id);
      if (emailadresstextreceiptemailtxt == null) {
        break missingId;
      }

      id = R.id.englishcharInfo;
      AsrCustomTextView englishcharInfo = ViewBindings.findChildViewById(rootView, id);
      if (englishcharInfo == null) {
        break missingId;
      }

      id = R.id.enterPromoCodeET;
      AsrCustomEditText enterPromoCodeET = ViewBindings.findChildViewById(rootView, id);
      if (enterPromoCodeET == null) {
        break missingId;
      }

      id = R.id.enterPromotionCodeApplyBtnLayout;
      RelativeLayout enterPromotionCodeApplyBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterPromotionCodeApplyBtnLayout == null) {
        break missingId;
      }

      id = R.id.firstNametv;
      AsrCustomTextView firstNametv = ViewBindings.findChildViewById(rootView, id);
      if (firstNametv == null) {
        break missingId;
      }

      id = R.id.firstNametvBilling;
      AsrCustomTextView firstNametvBilling = ViewBindings.findChildViewById(rootView, id);
      if (firstNametvBilling == null) {
        break missingId;
      }

      id = R.id.firstnameet;
      AsrCustomEditText firstnameet = ViewBindings.findChildViewById(rootView, id);
      if (firstnameet == null) {
        break missingId;
      }

      id = R.id.firstnameetBilling;
      AsrCustomEditText firstnameetBilling = ViewBindings.findChildViewById(rootView, id);
      if (firstnameetBilling == null) {
        break missingId;
      }

      id = R.id.giftcheckbox;
      CheckBox giftcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (giftcheckbox == null) {
        break missingId;
      }

      id = R.id.invalidPromoCode;
      AsrCustomTextView invalidPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (invalidPromoCode == null) {
        break missingId;
      }

      id = R.id.lastNametv;
      AsrCustomTextView lastNametv = ViewBindings.findChildViewById(rootView, id);
      if (lastNametv == null) {
        break missingId;
      }

      id = R.id.lastNametvBilling;
      AsrCustomTextView lastNametvBilling = ViewBindings.findChildViewById(rootView, id);
      if (lastNametvBilling == null) {
        break missingId;
      }

      id = R.id.lastnameet;
      AsrCustomEditText lastnameet = ViewBindings.findChildViewById(rootView, id);
      if (lastnameet == null) {
        break missingId;
      }

      id = R.id.lastnameetBilling;
      AsrCustomEditText lastnameetBilling = ViewBindings.findChildViewById(rootView, id);
      if (lastnameetBilling == null) {
        break missingId;
      }

      // For the same reason the underscored lbl_ IDs come before lbljoinascott, lblpurchaseInfotv
      // and lbltermstitle in the checking order.
      id = R.id.lbl_info_payment_and_billing;
      AsrCustomTextView lblInfoPaymentAndBilling = ViewBindings.findChildViewById(rootView, id);
      if (lblInfoPaymentAndBilling == null) {
        break missingId;
      }

      id = R.id.lbl_member_email;
      AsrCustomTextView lblMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblMemberEmail == null) {
        break missingId;
      }

      id = R.id.lbl_payment_and_billing;
      AsrCustomTextView lblPaymentAndBilling = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentAndBilling == null) {
        break missingId;
      }

      id = R.id.lbl_personalised_message;
      AsrCustomTextView lblPersonalisedMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblPersonalisedMessage == null) {
        break missingId;
      }

      id = R.id.lbl_receipient_email_address;
      AsrCustomTextView lblReceipientEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblReceipientEmailAddress == null) {
        break missingId;
      }

      id = R.id.lbl_yourconfirmation;
      AsrCustomTextView lblYourconfirmation = ViewBindings.findChildViewById(rootView, id);
      if (lblYourconfirmation == null) {
        break missingId;
      }

      id = R.id.lbljoinascott;
      AsrCustomTextView lbljoinascott = ViewBindings.findChildViewById(rootView, id);
      if (lbljoinascott == null) {
        break missingId;
      }

      id = R.id.lblpurchaseInfotv;
      AsrCustomTextView lblpurchaseInfotv = ViewBindings.findChildViewById(rootView, id);
      if (lblpurchaseInfotv == null) {
        break missingId;
      }

      id = R.id.lbltermstitle;
      AsrCustomTextView lbltermstitle = ViewBindings.findChildViewById(rootView, id);
      if (lbltermstitle == null) {
        break missingId;
      }

      id = R.id.memberProfileCheckBox;
      CheckBox memberProfileCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (memberProfileCheckBox == null) {
        break missingId;
      }

      id = R.id.memeber_email_id;
      AsrCustomEditText memeberEmailId = ViewBindings.findChildViewById(rootView, id);
      if (memeberEmailId == null) {
        break missingId;
      }

      id = R.id.mobilecode;
      AsrCustomTextView mobilecode = ViewBindings.findChildViewById(rootView, id);
      if (mobilecode == null) {
        break missingId;
      }

      // Requested as EditText, matching the field type, rather than AsrCustomEditText.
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

      id = R.id.paymentbillingwrongemailtxt;
      AsrCustomTextView paymentbillingwrongemailtxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentbillingwrongemailtxt == null) {
        break missingId;
      }

      id = R.id.pointset;
      AsrCustomTextView pointset = ViewBindings.findChildViewById(rootView, id);
      if (pointset == null) {
        break missingId;
      }

      id = R.id.promotionCodeTitle;
      AsrCustomTextView promotionCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeTitle == null) {
        break missingId;
      }

      // receipient_email_id and receipient_message precede receipientcontainerlayout because the
      // underscore sorts before the letter c.
      id = R.id.receipient_email_id;
      AsrCustomEditText receipientEmailId = ViewBindings.findChildViewById(rootView, id);
      if (receipientEmailId == null) {
        break missingId;
      }

      id = R.id.receipient_message;
      AsrCustomEditText receipientMessage = ViewBindings.findChildViewById(rootView, id);
      if (receipientMessage == null) {
        break missingId;
      }

      id = R.id.receipientcontainerlayout;
      LinearLayout receipientcontainerlayout = ViewBindings.findChildViewById(rootView, id);
      if (receipientcontainerlayout == null) {
        break missingId;
      }

      id = R.id.registrationFormLayout;
      LinearLayout registrationFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationFormLayout == null) {
        break missingId;
      }

      id = R.id.requiredFieldId;
      AsrCustomTextView requiredFieldId = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldId == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sendreceiptcheckboxrel;
      RelativeLayout sendreceiptcheckboxrel = ViewBindings.findChildViewById(rootView, id);
      if (sendreceiptcheckboxrel == null) {
        break missingId;
      }

      id = R.id.sendreciptwrongemailtxt;
      AsrCustomTextView sendreciptwrongemailtxt = ViewBindings.findChildViewById(rootView, id);
      if (sendreciptwrongemailtxt == null) {
        break missingId;
      }

      id = R.id.termscheckbox;
      CheckBox termscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termscheckbox == null) {
        break missingId;
      }

      id = R.id.termscheckboxbilling;
      CheckBox termscheckboxbilling = ViewBindings.findChildViewById(rootView, id);
      if (termscheckboxbilling == null) {
        break missingId;
      }

      id = R.id.titleInfoLabel;
      AsrCustomTextView titleInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoLabel == null) {
        break missingId;
      }

      id = R.id.titletopbarlayout;
      // Fetched as a plain View because only its presence is checked here; its typed contents are
      // resolved by the nested bind call below.
      View titletopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (titletopbarlayout == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups on this child; any exception from that call leaves
      // this method at once, before topbarlayout and the later IDs are checked, and without the
      // message built after this block.
      HealthDeclarationTopBarBinding binding_titletopbarlayout = HealthDeclarationTopBarBinding.bind(titletopbarlayout);

      // Lookups resume after the nested binding; topbarlayout is an ordinary LinearLayout with its
      // own ID, separate from titletopbarlayout.
      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      id = R.id.view_terms_condition;
      AsrCustomTextView viewTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsCondition == null) {
        break missingId;
      }

      id = R.id.viewfaqs;
      AsrCustomTextView viewfaqs = ViewBindings.findChildViewById(rootView, id);
      if (viewfaqs == null) {
        break missingId;
      }

      // Last lookup in the order; once it passes, every local handed to the constructor is
      // non-null.
      id = R.id.wrongfrmtxt;
      AsrCustomTextView wrongfrmtxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongfrmtxt == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all children are found, so a tree with every
      // ID but another root type fails here with ClassCastException instead of the missing-view
      // message. Arguments follow the constructor's parameter order, with the nested binding
      // passed where the raw top-bar view would otherwise go.
      return new FragmentBuyPointsBaseBinding((RelativeLayout) rootView, MemberProfileTV,
          UpdteMemberProfileRL, addButton, agreecheckbox, agreementconsenttv, ascotttermstext,
          billingenglishcharInfo, buypointsforsomeone, consentLayout, contactNumberText,
          contactnumberLayout, countryet, countrytv, createButton, crossimageview,
          emailIdSendReceipt, emailadresstextreceiptemailtxt, englishcharInfo, enterPromoCodeET,
          enterPromotionCodeApplyBtnLayout, firstNametv, firstNametvBilling, firstnameet,
          firstnameetBilling, giftcheckbox, invalidPromoCode, lastNametv, lastNametvBilling,
          lastnameet, lastnameetBilling, lblInfoPaymentAndBilling, lblMemberEmail,
          lblPaymentAndBilling, lblPersonalisedMessage, lblReceipientEmailAddress,
          lblYourconfirmation, lbljoinascott, lblpurchaseInfotv, lbltermstitle,
          memberProfileCheckBox, memeberEmailId, mobilecode, mobileet, mobileexistchk,
          paymentbillingwrongemailtxt, pointset, promotionCodeTitle, receipientEmailId,
          receipientMessage, receipientcontainerlayout, registrationFormLayout, requiredFieldId,
          scrollview, sendreceiptcheckboxrel, sendreciptwrongemailtxt, termscheckbox,
          termscheckboxbilling, titleInfoLabel, binding_titletopbarlayout, topbarlayout,
          viewTermsCondition, viewfaqs, wrongfrmtxt);
    }
    // Reached only by a break from the block above, so id is one of the R.id constants tried
    // there; getResourceName turns it into a full name of the form package:id/entry, ending in
    // id/agreecheckbox when that view was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view as a NullPointerException whose message is the fixed prefix
    // joined to that resource name, so the message identifies which ID the tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
