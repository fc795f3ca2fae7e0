/*
 * Holds typed references to the child views of the inflated buy_vouchers_summary_fragment layout,
 * so callers can reach each widget without repeating id lookups. An instance comes from one of the
 * two inflate methods or from handing an already inflated view to bind, and both inflate paths end
 * in bind. bind looks up each child id in a fixed sequence and builds the instance through the
 * private constructor only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find. The fields are final, so the references never change
 * after construction, and getRoot hands back the top-level LinearLayout that contains them all.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Implements ViewBinding, whose only contract is getRoot; every other member exists to fill or
 * expose the final view fields.
 */
public final class BuyVouchersSummaryFragmentBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view that was passed to bind,
   * narrowed by the cast made just before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout CORcontactNoLL;

  @NonNull
  public final AsrCustomTextView CORtv;

  @NonNull
  public final AsrCustomTextView MemberProfileTV;

  @NonNull
  public final RelativeLayout UpdteMemberProfileRL;

  @NonNull
  public final LinearLayout UserContactNoLL;

  /**
   * Declared as the platform CheckBox. The generic lookup in bind casts to this type, so the view
   * at this id must be a CheckBox or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CheckBox agreecheckbox;

  @NonNull
  public final AsrCustomTextView agreementconsenttv;

  @NonNull
  public final AsrCustomTextView alternativetext;

  @NonNull
  public final RelativeLayout amountlayout;

  @NonNull
  public final AsrCustomTextView amtpaidlabel;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  @NonNull
  public final AsrCustomTextView ascotttermstext;

  @NonNull
  public final AsrCustomTextView billingenglishcharInfo;

  @NonNull
  public final AsrCustomTextView bubblepointsText;

  @NonNull
  public final AsrCustomTextView carddatelabel;

  /**
   * Only the reference is held. No adapter or layout manager is attached anywhere in this class,
   * so configuring the list is left to the caller.
   */
  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final RelativeLayout consentLayout;

  @NonNull
  public final AsrCustomTextView contactNoTV;

  @NonNull
  public final AsrCustomEditText contactnoET;

  @NonNull
  public final AsrCustomTextView corValueTV;

  /**
   * Bound from the layout id email_id_send_receipt in bind; the field uses a camel-case name, so
   * searching the layout for the field name itself will not find it.
   */
  @NonNull
  public final AsrCustomEditText emailIdSendReceipt;

  @NonNull
  public final AsrCustomTextView emailadresstextreceiptemailtxt;

  @NonNull
  public final AsrCustomTextView firstNametvBilling;

  @NonNull
  public final AsrCustomEditText firstnameetBilling;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AsrCustomTextView lastNametvBilling;

  @NonNull
  public final AsrCustomEditText lastnameetBilling;

  @NonNull
  public final AsrCustomTextView lblMemberEmail;

  @NonNull
  public final AsrCustomTextView lblPaymentAndBilling;

  @NonNull
  public final AsrCustomTextView lblYourconfirmation;

  @NonNull
  public final AsrCustomTextView lbljoinascott;

  @NonNull
  public final CheckBox memberProfileCheckBox;

  @NonNull
  public final AsrCustomEditText memeberEmailId;

  @NonNull
  public final RelativeLayout morepaymentlayout;

  @NonNull
  public final ImageView morepaymenttick;

  /**
   * A descendant of the root looked up like any other child, not the root itself; the root is
   * always the LinearLayout returned by getRoot.
   */
  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final AsrCustomTextView noDataMessage;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final LinearLayout nonloggedinpaymentlayout;

  @NonNull
  public final AsrCustomTextView nonloggedintext;

  @NonNull
  public final RecyclerView otherCardsRecyclerView;

  @NonNull
  public final ImageView othercardimage;

  @NonNull
  public final AsrCustomTextView othercardtext;

  @NonNull
  public final AsrCustomTextView paymentbillingwrongemailtxt;

  /**
   * Typed as the project's AsrCustomButton, so the view at this id must be of that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AsrCustomButton paymentbutton;

  @NonNull
  public final AsrCustomTextView paymentmessagetext;

  @NonNull
  public final LinearLayout paymentmethodlinearlayout;

  @NonNull
  public final AsrCustomTextView paymenttitletext;

  @NonNull
  public final LinearLayout prefferredLayout;

  @NonNull
  public final AsrCustomTextView preffreedcurrencylabel;

  @NonNull
  public final AsrCustomTextView preffreedcurrencyvalue;

  @NonNull
  public final RecyclerView propertychargesRecyclerView;

  @NonNull
  public final AsrCustomTextView regitrationbubblepoints;

  @NonNull
  public final RelativeLayout sendreceiptcheckboxrel;

  @NonNull
  public final AsrCustomTextView sendreciptwrongemailtxt;

  /**
   * Typed as plain View, so any widget class placed at this id satisfies the lookup; only its
   * absence can make bind fail here.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView summarytext;

  @NonNull
  public final AsrCustomTextView svedcardtext;

  @NonNull
  public final CheckBox termscheckbox;

  @NonNull
  public final CheckBox termscheckboxbilling;

  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final LinearLayout toplinelayout;

  @NonNull
  public final AsrCustomTextView usermobilecode;

  @NonNull
  public final AsrCustomTextView usermobileexistchk;

  @NonNull
  public final AsrCustomTextView viewTermsCondition;

  @NonNull
  public final AsrCustomTextView viewtermslabel;

  /**
   * The last field in declaration order and also the last id bind looks up, so it is checked only
   * after every other view has been found.
   */
  @NonNull
  public final RecyclerView vouchersRecyclerView;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * lookups succeed. The parameter order must match the argument order in bind exactly. Many
   * parameters share the AsrCustomTextView type, so a swapped pair would still compile and
   * silently put the wrong widget into a field.
   */
  private BuyVouchersSummaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout CORcontactNoLL, @NonNull AsrCustomTextView CORtv,
      @NonNull AsrCustomTextView MemberProfileTV, @NonNull RelativeLayout UpdteMemberProfileRL,
      @NonNull LinearLayout UserContactNoLL, @NonNull CheckBox agreecheckbox,
      @NonNull AsrCustomTextView agreementconsenttv, @NonNull AsrCustomTextView alternativetext,
      @NonNull RelativeLayout amountlayout, @NonNull AsrCustomTextView amtpaidlabel,
      @NonNull AsrCustomTextView amtpaidvalue, @NonNull AsrCustomTextView ascotttermstext,
      @NonNull AsrCustomTextView billingenglishcharInfo, @NonNull AsrCustomTextView bubblepointsText,
      @NonNull AsrCustomTextView carddatelabel, @NonNull RecyclerView cardsRecyclerView,
      @NonNull RelativeLayout consentLayout, @NonNull AsrCustomTextView contactNoTV,
      @NonNull AsrCustomEditText contactnoET, @NonNull AsrCustomTextView corValueTV,
      @NonNull AsrCustomEditText emailIdSendReceipt,
      @NonNull AsrCustomTextView emailadresstextreceiptemailtxt,
      @NonNull AsrCustomTextView firstNametvBilling, @NonNull AsrCustomEditText firstnameetBilling,
      @NonNull ImageView imageView1, @NonNull AsrCustomTextView lastNametvBilling,
      @NonNull AsrCustomEditText lastnameetBilling, @NonNull AsrCustomTextView lblMemberEmail,
      @NonNull AsrCustomTextView lblPaymentAndBilling, @NonNull AsrCustomTextView lblYourconfirmation,
      @NonNull AsrCustomTextView lbljoinascott, @NonNull CheckBox memberProfileCheckBox,
      @NonNull AsrCustomEditText memeberEmailId, @NonNull RelativeLayout morepaymentlayout,
      @NonNull ImageView morepaymenttick, @NonNull NestedScrollView nestedscroll,
      @NonNull AsrCustomTextView noDataMessage, @NonNull LinearLayout nodataLayout,
      @NonNull LinearLayout nonloggedinpaymentlayout, @NonNull AsrCustomTextView nonloggedintext,
      @NonNull RecyclerView otherCardsRecyclerView, @NonNull ImageView othercardimage,
      @NonNull AsrCustomTextView othercardtext,
      @NonNull AsrCustomTextView paymentbillingwrongemailtxt,
      @NonNull AsrCustomButton paymentbutton, @NonNull AsrCustomTextView paymentmessagetext,
      @NonNull LinearLayout paymentmethodlinearlayout, @NonNull AsrCustomTextView paymenttitletext,
      @NonNull LinearLayout prefferredLayout, @NonNull AsrCustomTextView preffreedcurrencylabel,
      @NonNull AsrCustomTextView preffreedcurrencyvalue,
      @NonNull RecyclerView propertychargesRecyclerView,
      @NonNull AsrCustomTextView regitrationbubblepoints,
      @NonNull RelativeLayout sendreceiptcheckboxrel,
      @NonNull AsrCustomTextView sendreciptwrongemailtxt, @NonNull View shadowView,
      @NonNull AsrCustomTextView summarytext, @NonNull AsrCustomTextView svedcardtext,
      @NonNull CheckBox termscheckbox, @NonNull CheckBox termscheckboxbilling,
      @NonNull AsrCustomTextView titleText, @NonNull LinearLayout toplinelayout,
      @NonNull AsrCustomTextView usermobilecode, @NonNull AsrCustomTextView usermobileexistchk,
      @NonNull AsrCustomTextView viewTermsCondition, @NonNull AsrCustomTextView viewtermslabel,
      @NonNull RecyclerView vouchersRecyclerView) {
    // Stores each argument as given with no null checks of its own; the non-null guarantee rests
    // entirely on the checks in bind.
    this.rootView = rootView;
    this.CORcontactNoLL = CORcontactNoLL;
    this.CORtv = CORtv;
    this.MemberProfileTV = MemberProfileTV;
    this.UpdteMemberProfileRL = UpdteMemberProfileRL;
    this.UserContactNoLL = UserContactNoLL;
    this.agreecheckbox = agreecheckbox;
    this.agreementconsenttv = agreementconsenttv;
    this.alternativetext = alternativetext;
    this.amountlayout = amountlayout;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.ascotttermstext = ascotttermstext;
    this.billingenglishcharInfo = billingenglishcharInfo;
    this.bubblepointsText = bubblepointsText;
    this.carddatelabel = carddatelabel;
    this.cardsRecyclerView = cardsRecyclerView;
    this.consentLayout = consentLayout;
    this.contactNoTV = contactNoTV;
    this.contactnoET = contactnoET;
    this.corValueTV = corValueTV;
    this.emailIdSendReceipt = emailIdSendReceipt;
    this.emailadresstextreceiptemailtxt = emailadresstextreceiptemailtxt;
    this.firstNametvBilling = firstNametvBilling;
    this.firstnameetBilling = firstnameetBilling;
    this.imageView1 = imageView1;
    this.lastNametvBilling = lastNametvBilling;
    this.lastnameetBilling = lastnameetBilling;
    this.lblMemberEmail = lblMemberEmail;
    this.lblPaymentAndBilling = lblPaymentAndBilling;
    this.lblYourconfirmation = lblYourconfirmation;
    this.lbljoinascott = lbljoinascott;
    this.memberProfileCheckBox = memberProfileCheckBox;
    this.memeberEmailId = memeberEmailId;
    this.morepaymentlayout = morepaymentlayout;
    this.morepaymenttick = morepaymenttick;
    this.nestedscroll = nestedscroll;
    this.noDataMessage = noDataMessage;
    this.nodataLayout = nodataLayout;
    this.nonloggedinpaymentlayout = nonloggedinpaymentlayout;
    this.nonloggedintext = nonloggedintext;
    this.otherCardsRecyclerView = otherCardsRecyclerView;
    this.othercardimage = othercardimage;
    this.othercardtext = othercardtext;
    this.paymentbillingwrongemailtxt = paymentbillingwrongemailtxt;
    this.paymentbutton = paymentbutton;
    this.paymentmessagetext = paymentmessagetext;
    this.paymentmethodlinearlayout = paymentmethodlinearlayout;
    this.paymenttitletext = paymenttitletext;
    this.prefferredLayout = prefferredLayout;
    this.preffreedcurrencylabel = preffreedcurrencylabel;
    this.preffreedcurrencyvalue = preffreedcurrencyvalue;
    this.propertychargesRecyclerView = propertychargesRecyclerView;
    this.regitrationbubblepoints = regitrationbubblepoints;
    this.sendreceiptcheckboxrel = sendreceiptcheckboxrel;
    this.sendreciptwrongemailtxt = sendreciptwrongemailtxt;
    this.shadowView = shadowView;
    this.summarytext = summarytext;
    this.svedcardtext = svedcardtext;
    this.termscheckbox = termscheckbox;
    this.termscheckboxbilling = termscheckboxbilling;
    this.titleText = titleText;
    this.toplinelayout = toplinelayout;
    this.usermobilecode = usermobilecode;
    this.usermobileexistchk = usermobileexistchk;
    this.viewTermsCondition = viewTermsCondition;
    this.viewtermslabel = viewtermslabel;
    this.vouchersRecyclerView = vouchersRecyclerView;
  }

  /**
   * Returns LinearLayout instead of the View declared by ViewBinding, a covariant override that
   * lets callers use the root as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object the binding was created from, so adding it to a container or setting
    // it as fragment content shows every bound child with it.
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater builds no layout params for the layout's root, so its own layout_ attributes
   * take effect only once it is added to a parent with params.
   */
  @NonNull
  public static BuyVouchersSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * the addView call below throw a NullPointerException.
   */
  @NonNull
  public static BuyVouchersSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller wants attaching. With true, the
    // inflater would return the parent instead of the layout's root, and bind needs the layout's
    // own root. A non-null parent is still used here to build the root's layout params.
    View root = inflater.inflate(R.layout.buy_vouchers_summary_fragment, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's root view. Because
    // this happens before bind, a missing id still leaves the inflated view added to the parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so inflated views are checked by the same rules as views
    // bound directly.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the ids. rootView must also be a LinearLayout,
   * but that is checked only by the cast at the end. A root of another type therefore passes every
   * lookup and then fails with a ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public static BuyVouchersSummaryFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in an exception.
    int id;
    // A labeled block: each break missingId skips the rest of the block, including the return, and
    // lands after it with id still holding the id that failed. Reusing the name missingId for a
    // String later is legal because labels and variables live in separate namespaces.
    missingId: {
      // id is set before each lookup so that, at the moment of a break, it always names the view
      // that was being searched for.
      id = R.id.CORcontactNoLL;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // Its result type is inferred from the variable, so a view found with an incompatible class
      // fails here with a ClassCastException rather than being treated as missing.
      LinearLayout CORcontactNoLL = ViewBindings.findChildViewById(rootView, id);
      if (CORcontactNoLL == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are absent: only the
      // first missing one in this sequence reaches the exception message.
      id = R.id.CORtv;
      AsrCustomTextView CORtv = ViewBindings.findChildViewById(rootView, id);
      if (CORtv == null) {
        break missingId;
      }

      id = R.id.MemberProfileTV;
      AsrCustomTextView MemberProfileTV = ViewBindings.findChildViewById(rootView, id);
      if (MemberProfileTV == null) {
        break missingId;
      }

      id = R.id.UpdteMemberProfileRL;
      RelativeLayout UpdteMemberProfileRL = ViewBindings.findChildViewById(rootView, id);
      if (UpdteMemberProfileRL == null) {
        break missingId;
      }

      id = R.id.UserContactNoLL;
      LinearLayout UserContactNoLL = ViewBindings.findChildViewById(rootView, id);
      if (UserContactNoLL == null) {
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

      id = R.id.alternativetext;
      AsrCustomTextView alternativetext = ViewBindings.findChildViewById(rootView, id);
      if (alternativetext == null) {
        break missingId;
      }

      id = R.id.amountlayout;
      RelativeLayout amountlayout = ViewBindings.findChildViewById(rootView, id);
      if (amountlayout == null) {
        break missingId;
      }

      id = R.id.amtpaidlabel;
      AsrCustomTextView amtpaidlabel = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidlabel == null) {
        break missingId;
      }

      // For example, if the layout has amtpaidlabel but no amtpaidvalue, the earlier checks pass
      // and id becomes R.id.amtpaidvalue. The lookup returns null, and the code after the block
      // reports a name ending in id/amtpaidvalue.
      id = R.id.amtpaidvalue;
      AsrCustomTextView amtpaidvalue = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidvalue == null) {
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

      id = R.id.bubblepointsText;
      AsrCustomTextView bubblepointsText = ViewBindings.findChildViewById(rootView, id);
      if (bubblepointsText == null) {
        break missingId;
      }

      id = R.id.carddatelabel;
      AsrCustomTextView carddatelabel = ViewBindings.findChildViewById(rootView, id);
      if (carddatelabel == null) {
        break missingId;
      }

      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.consentLayout;
      RelativeLayout consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }

      id = R.id.contactNoTV;
      AsrCustomTextView contactNoTV = ViewBindings.findChildViewById(rootView, id);
      if (contactNoTV == null) {
        break missingId;
      }

      id = R.id.contactnoET;
      AsrCustomEditText contactnoET = ViewBindings.findChildViewById(rootView, id);
      if (contactnoET == null) {
        break missingId;
      }

      id = R.id.corValueTV;
      AsrCustomTextView corValueTV = ViewBindings.findChildViewById(rootView, id);
      if (corValueTV == null) {
        break missingId;
      }

      // The layout id is snake case while the local and the field are camel case; the same pattern
      // applies to every other underscore id below.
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

      id = R.id.firstNametvBilling;
      AsrCustomTextView firstNametvBilling = ViewBindings.findChildViewById(rootView, id);
      if (firstNametvBilling == null) {
        break missingId;
      }

      id = R.id.firstnameetBilling;
      AsrCustomEditText firstnameetBilling = ViewBindings.findChildViewById(rootView, id);
      if (firstnameetBilling == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.lastNametvBilling;
      AsrCustomTextView lastNametvBilling = ViewBindings.findChildViewById(rootView, id);
      if (lastNametvBilling == null) {
        break missingId;
      }

      id = R.id.lastnameetBilling;
      AsrCustomEditText lastnameetBilling = ViewBindings.findChildViewById(rootView, id);
      if (lastnameetBilling == null) {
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

      id = R.id.memberProfileCheckBox;
      CheckBox memberProfileCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (memberProfileCheckBox == null) {
        break missingId;
      }

      // The id is read exactly as spelled in R.id; renaming the layout id without updating this
      // reference would stop compilation here rather than fail at run time.
      id = R.id.memeber_email_id;
      AsrCustomEditText memeberEmailId = ViewBindings.findChildViewById(rootView, id);
      if (memeberEmailId == null) {
        break missingId;
      }

      id = R.id.morepaymentlayout;
      RelativeLayout morepaymentlayout = ViewBindings.findChildViewById(rootView, id);
      if (morepaymentlayout == null) {
        break missingId;
      }

      id = R.id.morepaymenttick;
      ImageView morepaymenttick = ViewBindings.findChildViewById(rootView, id);
      if (morepaymenttick == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      AsrCustomTextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.nodataLayout;
      LinearLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.nonloggedinpaymentlayout;
      LinearLayout nonloggedinpaymentlayout = ViewBindings.findChildViewById(rootView, id);
      if (nonloggedinpaymentlayout == null) {
        break missingId;
      }

      id = R.id.nonloggedintext;
      AsrCustomTextView nonloggedintext = ViewBindings.findChildViewById(rootView, id);
      if (nonloggedintext == null) {
        break missingId;
      }

      id = R.id.otherCardsRecyclerView;
      RecyclerView otherCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.othercardimage;
      ImageView othercardimage = ViewBindings.findChildViewById(rootView, id);
      if (othercardimage == null) {
        break missingId;
      }

      id = R.id.othercardtext;
      AsrCustomTextView othercardtext = ViewBindings.findChildViewById(rootView, id);
      if (othercardtext == null) {
        break missingId;
      }

      id = R.id.paymentbillingwrongemailtxt;
      AsrCustomTextView paymentbillingwrongemailtxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentbillingwrongemailtxt == null) {
        break missingId;
      }

      id = R.id.paymentbutton;
      AsrCustomButton paymentbutton = ViewBindings.findChildViewById(rootView, id);
      if (paymentbutton == null) {
        break missingId;
      }

      id = R.id.paymentmessagetext;
      AsrCustomTextView paymentmessagetext = ViewBindings.findChildViewById(rootView, id);
      if (paymentmessagetext == null) {
        break missingId;
      }

      id = R.id.paymentmethodlinearlayout;
      LinearLayout paymentmethodlinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentmethodlinearlayout == null) {
        break missingId;
      }

      id = R.id.paymenttitletext;
      AsrCustomTextView paymenttitletext = ViewBindings.findChildViewById(rootView, id);
      if (paymenttitletext == null) {
        break missingId;
      }

      id = R.id.prefferredLayout;
      LinearLayout prefferredLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefferredLayout == null) {
        break missingId;
      }

      id = R.id.preffreedcurrencylabel;
      AsrCustomTextView preffreedcurrencylabel = ViewBindings.findChildViewById(rootView, id);
      if (preffreedcurrencylabel == null) {
        break missingId;
      }

      id = R.id.preffreedcurrencyvalue;
      AsrCustomTextView preffreedcurrencyvalue = ViewBindings.findChildViewById(rootView, id);
      if (preffreedcurrencyvalue == null) {
        break missingId;
      }

      id = R.id.propertychargesRecyclerView;
      RecyclerView propertychargesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (propertychargesRecyclerView == null) {
        break missingId;
      }

      id = R.id.regitrationbubblepoints;
      AsrCustomTextView regitrationbubblepoints = ViewBindings.findChildViewById(rootView, id);
      if (regitrationbubblepoints == null) {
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

      // Because the variable is a plain View, the inferred cast cannot fail; only a null result
      // can break out at this step.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.summarytext;
      AsrCustomTextView summarytext = ViewBindings.findChildViewById(rootView, id);
      if (summarytext == null) {
        break missingId;
      }

      id = R.id.svedcardtext;
      AsrCustomTextView svedcardtext = ViewBindings.findChildViewById(rootView, id);
      if (svedcardtext == null) {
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

      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toplinelayout;
      LinearLayout toplinelayout = ViewBindings.findChildViewById(rootView, id);
      if (toplinelayout == null) {
        break missingId;
      }

      id = R.id.usermobilecode;
      AsrCustomTextView usermobilecode = ViewBindings.findChildViewById(rootView, id);
      if (usermobilecode == null) {
        break missingId;
      }

      id = R.id.usermobileexistchk;
      AsrCustomTextView usermobileexistchk = ViewBindings.findChildViewById(rootView, id);
      if (usermobileexistchk == null) {
        break missingId;
      }

      id = R.id.view_terms_condition;
      AsrCustomTextView viewTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsCondition == null) {
        break missingId;
      }

      id = R.id.viewtermslabel;
      AsrCustomTextView viewtermslabel = ViewBindings.findChildViewById(rootView, id);
      if (viewtermslabel == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every id earlier in the sequence was found
      // with a compatible type.
      id = R.id.vouchersRecyclerView;
      RecyclerView vouchersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersRecyclerView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups. The arguments must follow
      // the constructor's parameter order one for one.
      return new BuyVouchersSummaryFragmentBinding((LinearLayout) rootView, CORcontactNoLL, CORtv,
          MemberProfileTV, UpdteMemberProfileRL, UserContactNoLL, agreecheckbox, agreementconsenttv,
          alternativetext, amountlayout, amtpaidlabel, amtpaidvalue, ascotttermstext,
          billingenglishcharInfo, bubblepointsText, carddatelabel, cardsRecyclerView, consentLayout,
          contactNoTV, contactnoET, corValueTV, emailIdSendReceipt, emailadresstextreceiptemailtxt,
          firstNametvBilling, firstnameetBilling, imageView1, lastNametvBilling, lastnameetBilling,
          lblMemberEmail, lblPaymentAndBilling, lblYourconfirmation, lbljoinascott,
          memberProfileCheckBox, memeberEmailId, morepaymentlayout, morepaymenttick, nestedscroll,
          noDataMessage, nodataLayout, nonloggedinpaymentlayout, nonloggedintext,
          otherCardsRecyclerView, othercardimage, othercardtext, paymentbillingwrongemailtxt,
          paymentbutton, paymentmessagetext, paymentmethodlinearlayout, paymenttitletext,
          prefferredLayout, preffreedcurrencylabel, preffreedcurrencyvalue,
          propertychargesRecyclerView, regitrationbubblepoints, sendreceiptcheckboxrel,
          sendreciptwrongemailtxt, shadowView, summarytext, svedcardtext, termscheckbox,
          termscheckboxbilling, titleText, toplinelayout, usermobilecode, usermobileexistchk,
          viewTermsCondition, viewtermslabel, vouchersRecyclerView);
    }
    // Reached only through a break. getResources().getResourceName turns the numeric id into its
    // full package:type/entry name, which is easier to match to the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message starts with the fixed prefix
    // followed by that resource name, so callers catching it see exactly one missing id per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
