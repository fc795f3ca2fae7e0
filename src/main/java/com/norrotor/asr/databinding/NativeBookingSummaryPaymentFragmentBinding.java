/*
 * Turns one inflated layout into a set of typed, final references, so callers reach its views
 * without repeated findViewById calls. Both inflate overloads build the view tree from
 * R.layout.native_booking_summary_payment_fragment and pass its root to bind. bind looks up 97
 * child views by id, binds the included top bar through AccountActivityShadowBarBinding, and only
 * then calls the private constructor. An instance therefore exists only when every lookup
 * succeeded, so each public field is non-null for the life of the object. If any id is absent,
 * bind throws NullPointerException naming the first missing id, and no instance is created.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Implements ViewBinding so code written against any binding can call getRoot. No member is ever
 * reassigned after construction, and no state is shared between instances; each bind call produces
 * a fresh, independent object.
 */
public final class NativeBookingSummaryPaymentFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot. bind casts the view it
   * receives to RelativeLayout, so the layout's top element must be a RelativeLayout, or binding
   * fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView ASRPointsTV;

  @NonNull
  public final LinearLayout AddOnsLayout;

  /**
   * Declared as LinearLayout although its name says RelativeLayout. The declared type is what
   * counts, so the view with this id must be a LinearLayout or a subclass for bind to succeed, and
   * callers get LinearLayout methods and layout params from it.
   */
  @NonNull
  public final LinearLayout AddOnsRelativeLayout;

  /**
   * ImageView fields such as this one are typed to the platform class, so any ImageView subclass
   * in the layout, AppCompatImageView included, satisfies the lookup. The binding sets no image or
   * click handling of its own.
   */
  @NonNull
  public final ImageView Addonicon;

  @NonNull
  public final AsrCustomTextView AddsOnRateTV;

  @NonNull
  public final AsrCustomTextView AddsOnTV;

  @NonNull
  public final RelativeLayout CardDetailRelLayout;

  @NonNull
  public final LinearLayout CardDetailsLayout;

  @NonNull
  public final AsrCustomTextView CardEndingWithTV;

  @NonNull
  public final AsrCustomTextView CardExpiryTV;

  /**
   * Typed RelativeLayout despite the LinearLayout in its name. bind's assignment fixes the type,
   * so changing this view's element in the layout to a LinearLayout would make bind throw
   * ClassCastException at this lookup.
   */
  @NonNull
  public final RelativeLayout ChargesLinearLayout;

  @NonNull
  public final AsrCustomTextView ChargesSummaryTV;

  @NonNull
  public final AsrCustomTextView CheckPaymentErrorTV;

  @NonNull
  public final AsrCustomTextView DefaultTV;

  @NonNull
  public final AsrCustomTextView DiscoverASRPayRateTV;

  @NonNull
  public final AsrCustomTextView DiscoverASRPayTV;

  /**
   * Held only as a plain View, so any view class in the layout satisfies this lookup. Callers get
   * only the generic View API, such as visibility and background, and nothing more specific.
   */
  @NonNull
  public final View DiscoverLayoytTopDividerLine;

  @NonNull
  public final LinearLayout DiscoverParentLL;

  @NonNull
  public final RelativeLayout DiscoverPayLayout;

  @NonNull
  public final AsrCustomTextView EditPointsTV;

  @NonNull
  public final ImageView EditimageView;

  @NonNull
  public final AsrCustomTextView EnterGuestDetailsTV;

  @NonNull
  public final AsrCustomTextView EnterPaymentMethodErrorTV;

  @NonNull
  public final LinearLayout GuestDetailsLayout;

  @NonNull
  public final ImageView GuestDetailsNextBtn;

  @NonNull
  public final RelativeLayout GuestDetailsRelLayout;

  @NonNull
  public final AsrCustomTextView GuestDetailsTV;

  @NonNull
  public final AsrCustomTextView GuestEmailTV;

  @NonNull
  public final AsrCustomTextView GuestNameTV;

  @NonNull
  public final AsrCustomTextView GuestPhoneNumberTV;

  @NonNull
  public final RelativeLayout MailingTNCLayout;

  /**
   * CheckBox fields give callers isChecked and setOnCheckedChangeListener directly. The binding
   * neither reads nor stores checked state, so any value comes live from the widget at the moment
   * it is asked.
   */
  @NonNull
  public final CheckBox Mailingagreecheckbox;

  /**
   * Typed as AsrCustomButton rather than a platform Button, so the view with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final AsrCustomButton MakePaymentBtn;

  @NonNull
  public final AsrCustomTextView ManageAddsOnTV;

  @NonNull
  public final AsrCustomTextView MoreDetailsTV;

  @NonNull
  public final AsrCustomTextView NoRefundInfoTV;

  @NonNull
  public final AsrCustomTextView NoSpecialRequestTV;

  @NonNull
  public final ImageView PaymentCardNextBtn;

  @NonNull
  public final RelativeLayout PaymentMethodRelLayout;

  @NonNull
  public final View PointTopDividerLine;

  @NonNull
  public final RelativeLayout PointsLayout;

  @NonNull
  public final LinearLayout PointsParentLinearLayout;

  @NonNull
  public final LinearLayout PointsPromotionLayout;

  @NonNull
  public final AsrCustomTextView PointsPromotionRateTV;

  @NonNull
  public final AsrCustomTextView PointsPromotionTV;

  @NonNull
  public final RelativeLayout PointsRedeemedLayout;

  @NonNull
  public final AsrCustomTextView PointsRedeemedRateTV;

  @NonNull
  public final AsrCustomTextView PointsRedeemedTV;

  @NonNull
  public final RelativeLayout PreferredCurrencyLayout;

  @NonNull
  public final AsrCustomTextView PreferredCurrencyRateTV;

  @NonNull
  public final AsrCustomTextView RemoveVoucherTV;

  @NonNull
  public final View RoomRateDividerLine;

  /**
   * Another LinearLayout whose name says RelativeLayout. Treat the declared type, not the name, as
   * the contract with the layout element that carries this id.
   */
  @NonNull
  public final LinearLayout SelectedAddOnsRelativeLayout;

  @NonNull
  public final AsrCustomTextView SelectedAddsOnTV;

  @NonNull
  public final LinearLayout SelectedDatesandGuestCountLayout;

  @NonNull
  public final AsrCustomTextView SelectedPropertyNameTV;

  @NonNull
  public final LinearLayout SelectedRoomRatePlanLayout;

  @NonNull
  public final RelativeLayout SelectedRoomRelLayout;

  @NonNull
  public final AsrCustomTextView SelectionDataNightvalue;

  @NonNull
  public final RelativeLayout SpecialReqRelLayout;

  @NonNull
  public final ImageView SpecialRequestNextBtn;

  @NonNull
  public final AsrCustomTextView SpecialRequestTV;

  /**
   * Distinct from topbar further down. This is a LinearLayout found by its own id, while topbar
   * holds the nested binding of an included layout; the two are separate R.id entries and are
   * looked up independently.
   */
  @NonNull
  public final LinearLayout TopBarLayout;

  @NonNull
  public final AsrCustomTextView TopBubbleMessage;

  @NonNull
  public final RelativeLayout TotalChargesLayout;

  @NonNull
  public final AsrCustomTextView TotalChargesTV;

  @NonNull
  public final LinearLayout TotalPayableLayout;

  @NonNull
  public final LinearLayout TotalPayableNowLayout;

  @NonNull
  public final AsrCustomTextView TotalPayableNowRateTV;

  @NonNull
  public final AsrCustomTextView TotalPayableNowTV;

  @NonNull
  public final AsrCustomTextView TotalPayableRoomNameTV;

  @NonNull
  public final AsrCustomTextView TotalchargevalueTV;

  @NonNull
  public final AsrCustomTextView ViewBreakdownTV;

  @NonNull
  public final RelativeLayout VoucherLayout;

  @NonNull
  public final LinearLayout VoucherParentLinearLayout;

  @NonNull
  public final AsrCustomTextView VoucherRedeemRateTV;

  @NonNull
  public final LinearLayout VoucherRedeemedLayout;

  @NonNull
  public final AsrCustomTextView VoucherTV;

  @NonNull
  public final AsrCustomTextView VoucherTypeTV;

  @NonNull
  public final LinearLayout YouHavePointsLayout;

  @NonNull
  public final AsrCustomTextView YouHaveTV;

  @NonNull
  public final AsrCustomTextView agreementconsenttv;

  @NonNull
  public final AsrCustomTextView alternativetext;

  @NonNull
  public final AsrCustomTextView ascottMailingtermstext;

  @NonNull
  public final ImageView asrparticipatingicon;

  @NonNull
  public final AsrCustomTextView bonuspointserror;

  @NonNull
  public final ImageView ccimage;

  @NonNull
  public final AsrCustomTextView inlinevouchererror;

  /**
   * Typed ScrollView. androidx NestedScrollView extends FrameLayout, not ScrollView, so switching
   * the layout's element to it would make bind fail at this lookup despite the field's name.
   */
  @NonNull
  public final ScrollView nestedscroll;

  @NonNull
  public final AsrCustomTextView paymentMethodTV;

  @NonNull
  public final AsrCustomTextView preferredCurrencyTV;

  @NonNull
  public final AsrCustomTextView requiredFieldsTV;

  @NonNull
  public final ImageView roomRatePlanNextBtn;

  @NonNull
  public final LinearLayout specialRequestLayout;

  @NonNull
  public final CheckBox termscheckbox;

  /**
   * Unlike the other fields, this is not a view but the binding of the included top bar, built in
   * bind from the view found under R.id.topbar. The top bar's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final AccountActivityShadowBarBinding topbar;

  @NonNull
  public final View voucherLayouttopDividerLine;

  /**
   * Private, so bind is the only way to obtain an instance and its null checks cannot be bypassed.
   * Parameters are positional and many share a type (dozens are AsrCustomTextView), so swapping
   * two arguments in bind would still compile but wire fields to the wrong views. Fields,
   * parameters, lookups and arguments all run in character-code order of the names, capitals
   * before lowercase, which makes a mismatch easier to spot.
   */
  private NativeBookingSummaryPaymentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView ASRPointsTV, @NonNull LinearLayout AddOnsLayout,
      @NonNull LinearLayout AddOnsRelativeLayout, @NonNull ImageView Addonicon,
      @NonNull AsrCustomTextView AddsOnRateTV, @NonNull AsrCustomTextView AddsOnTV,
      @NonNull RelativeLayout CardDetailRelLayout, @NonNull LinearLayout CardDetailsLayout,
      @NonNull AsrCustomTextView CardEndingWithTV, @NonNull AsrCustomTextView CardExpiryTV,
      @NonNull RelativeLayout ChargesLinearLayout, @NonNull AsrCustomTextView ChargesSummaryTV,
      @NonNull AsrCustomTextView CheckPaymentErrorTV, @NonNull AsrCustomTextView DefaultTV,
      @NonNull AsrCustomTextView DiscoverASRPayRateTV, @NonNull AsrCustomTextView DiscoverASRPayTV,
      @NonNull View DiscoverLayoytTopDividerLine, @NonNull LinearLayout DiscoverParentLL,
      @NonNull RelativeLayout DiscoverPayLayout, @NonNull AsrCustomTextView EditPointsTV,
      @NonNull ImageView EditimageView, @NonNull AsrCustomTextView EnterGuestDetailsTV,
      @NonNull AsrCustomTextView EnterPaymentMethodErrorTV,
      @NonNull LinearLayout GuestDetailsLayout, @NonNull ImageView GuestDetailsNextBtn,
      @NonNull RelativeLayout GuestDetailsRelLayout, @NonNull AsrCustomTextView GuestDetailsTV,
      @NonNull AsrCustomTextView GuestEmailTV, @NonNull AsrCustomTextView GuestNameTV,
      @NonNull AsrCustomTextView GuestPhoneNumberTV, @NonNull RelativeLayout MailingTNCLayout,
      @NonNull CheckBox Mailingagreecheckbox, @NonNull AsrCustomButton MakePaymentBtn,
      @NonNull AsrCustomTextView ManageAddsOnTV, @NonNull AsrCustomTextView MoreDetailsTV,
      @NonNull AsrCustomTextView NoRefundInfoTV, @NonNull AsrCustomTextView NoSpecialRequestTV,
      @NonNull ImageView PaymentCardNextBtn, @NonNull RelativeLayout PaymentMethodRelLayout,
      @NonNull View PointTopDividerLine, @NonNull RelativeLayout PointsLayout,
      @NonNull LinearLayout PointsParentLinearLayout, @NonNull LinearLayout PointsPromotionLayout,
      @NonNull AsrCustomTextView PointsPromotionRateTV,
      @NonNull AsrCustomTextView PointsPromotionTV, @NonNull RelativeLayout PointsRedeemedLayout,
      @NonNull AsrCustomTextView PointsRedeemedRateTV, @NonNull AsrCustomTextView PointsRedeemedTV,
      @NonNull RelativeLayout PreferredCurrencyLayout,
      @NonNull AsrCustomTextView PreferredCurrencyRateTV,
      @NonNull AsrCustomTextView RemoveVoucherTV, @NonNull View RoomRateDividerLine,
      @NonNull LinearLayout SelectedAddOnsRelativeLayout,
      @NonNull AsrCustomTextView SelectedAddsOnTV,
      @NonNull LinearLayout SelectedDatesandGuestCountLayout,
      @NonNull AsrCustomTextView SelectedPropertyNameTV,
      @NonNull LinearLayout SelectedRoomRatePlanLayout, @NonNull RelativeLayout SelectedRoomRelLayout,
      @NonNull AsrCustomTextView SelectionDataNightvalue,
      @NonNull RelativeLayout SpecialReqRelLayout, @NonNull ImageView SpecialRequestNextBtn,
      @NonNull AsrCustomTextView SpecialRequestTV, @NonNull LinearLayout TopBarLayout,
      @NonNull AsrCustomTextView TopBubbleMessage, @NonNull RelativeLayout TotalChargesLayout,
      @NonNull AsrCustomTextView TotalChargesTV, @NonNull LinearLayout TotalPayableLayout,
      @NonNull LinearLayout TotalPayableNowLayout,
      @NonNull AsrCustomTextView TotalPayableNowRateTV,
      @NonNull AsrCustomTextView TotalPayableNowTV,
      @NonNull AsrCustomTextView TotalPayableRoomNameTV,
      @NonNull AsrCustomTextView TotalchargevalueTV, @NonNull AsrCustomTextView ViewBreakdownTV,
      @NonNull RelativeLayout VoucherLayout, @NonNull LinearLayout VoucherParentLinearLayout,
      @NonNull AsrCustomTextView VoucherRedeemRateTV,
      @NonNull LinearLayout VoucherRedeemedLayout, @NonNull AsrCustomTextView VoucherTV,
      @NonNull AsrCustomTextView VoucherTypeTV, @NonNull LinearLayout YouHavePointsLayout,
      @NonNull AsrCustomTextView YouHaveTV, @NonNull AsrCustomTextView agreementconsenttv,
      @NonNull AsrCustomTextView alternativetext, @NonNull AsrCustomTextView ascottMailingtermstext,
      @NonNull ImageView asrparticipatingicon, @NonNull AsrCustomTextView bonuspointserror,
      @NonNull ImageView ccimage, @NonNull AsrCustomTextView inlinevouchererror,
      @NonNull ScrollView nestedscroll, @NonNull AsrCustomTextView paymentMethodTV,
      @NonNull AsrCustomTextView preferredCurrencyTV, @NonNull AsrCustomTextView requiredFieldsTV,
      @NonNull ImageView roomRatePlanNextBtn, @NonNull LinearLayout specialRequestLayout,
      @NonNull CheckBox termscheckbox, @NonNull AccountActivityShadowBarBinding topbar,
      @NonNull View voucherLayouttopDividerLine) {
    // Plain stores with no checks of their own. Non-null values are ensured by bind, which leaves
    // before calling this constructor when any lookup fails.
    this.rootView = rootView;
    this.ASRPointsTV = ASRPointsTV;
    this.AddOnsLayout = AddOnsLayout;
    this.AddOnsRelativeLayout = AddOnsRelativeLayout;
    this.Addonicon = Addonicon;
    this.AddsOnRateTV = AddsOnRateTV;
    this.AddsOnTV = AddsOnTV;
    this.CardDetailRelLayout = CardDetailRelLayout;
    this.CardDetailsLayout = CardDetailsLayout;
    this.CardEndingWithTV = CardEndingWithTV;
    this.CardExpiryTV = CardExpiryTV;
    this.ChargesLinearLayout = ChargesLinearLayout;
    this.ChargesSummaryTV = ChargesSummaryTV;
    this.CheckPaymentErrorTV = CheckPaymentErrorTV;
    this.DefaultTV = DefaultTV;
    this.DiscoverASRPayRateTV = DiscoverASRPayRateTV;
    this.DiscoverASRPayTV = DiscoverASRPayTV;
    this.DiscoverLayoytTopDividerLine = DiscoverLayoytTopDividerLine;
    this.DiscoverParentLL = DiscoverParentLL;
    this.DiscoverPayLayout = DiscoverPayLayout;
    this.EditPointsTV = EditPointsTV;
    this.EditimageView = EditimageView;
    this.EnterGuestDetailsTV = EnterGuestDetailsTV;
    this.EnterPaymentMethodErrorTV = EnterPaymentMethodErrorTV;
    this.GuestDetailsLayout = GuestDetailsLayout;
    this.GuestDetailsNextBtn = GuestDetailsNextBtn;
    this.GuestDetailsRelLayout = GuestDetailsRelLayout;
    this.GuestDetailsTV = GuestDetailsTV;
    this.GuestEmailTV = GuestEmailTV;
    this.GuestNameTV = GuestNameTV;
    this.GuestPhoneNumberTV = GuestPhoneNumberTV;
    this.MailingTNCLayout = MailingTNCLayout;
    this.Mailingagreecheckbox = Mailingagreecheckbox;
    this.MakePaymentBtn = MakePaymentBtn;
    this.ManageAddsOnTV = ManageAddsOnTV;
    this.MoreDetailsTV = MoreDetailsTV;
    this.NoRefundInfoTV = NoRefundInfoTV;
    this.NoSpecialRequestTV = NoSpecialRequestTV;
    this.PaymentCardNextBtn = PaymentCardNextBtn;
    this.PaymentMethodRelLayout = PaymentMethodRelLayout;
    this.PointTopDividerLine = PointTopDividerLine;
    this.PointsLayout = PointsLayout;
    this.PointsParentLinearLayout = PointsParentLinearLayout;
    this.PointsPromotionLayout = PointsPromotionLayout;
    this.PointsPromotionRateTV = PointsPromotionRateTV;
    this.PointsPromotionTV = PointsPromotionTV;
    this.PointsRedeemedLayout = PointsRedeemedLayout;
    this.PointsRedeemedRateTV = PointsRedeemedRateTV;
    this.PointsRedeemedTV = PointsRedeemedTV;
    this.PreferredCurrencyLayout = PreferredCurrencyLayout;
    this.PreferredCurrencyRateTV = PreferredCurrencyRateTV;
    this.RemoveVoucherTV = RemoveVoucherTV;
    this.RoomRateDividerLine = RoomRateDividerLine;
    this.SelectedAddOnsRelativeLayout = SelectedAddOnsRelativeLayout;
    this.SelectedAddsOnTV = SelectedAddsOnTV;
    this.SelectedDatesandGuestCountLayout = SelectedDatesandGuestCountLayout;
    this.SelectedPropertyNameTV = SelectedPropertyNameTV;
    this.SelectedRoomRatePlanLayout = SelectedRoomRatePlanLayout;
    this.SelectedRoomRelLayout = SelectedRoomRelLayout;
    this.SelectionDataNightvalue = SelectionDataNightvalue;
    this.SpecialReqRelLayout = SpecialReqRelLayout;
    this.SpecialRequestNextBtn = SpecialRequestNextBtn;
    this.SpecialRequestTV = SpecialRequestTV;
    this.TopBarLayout = TopBarLayout;
    this.TopBubbleMessage = TopBubbleMessage;
    this.TotalChargesLayout = TotalChargesLayout;
    this.TotalChargesTV = TotalChargesTV;
    this.TotalPayableLayout = TotalPayableLayout;
    this.TotalPayableNowLayout = TotalPayableNowLayout;
    this.TotalPayableNowRateTV = TotalPayableNowRateTV;
    this.TotalPayableNowTV = TotalPayableNowTV;
    this.TotalPayableRoomNameTV = TotalPayableRoomNameTV;
    this.TotalchargevalueTV = TotalchargevalueTV;
    this.ViewBreakdownTV = ViewBreakdownTV;
    this.VoucherLayout = VoucherLayout;
    this.VoucherParentLinearLayout = VoucherParentLinearLayout;
    this.VoucherRedeemRateTV = VoucherRedeemRateTV;
    this.VoucherRedeemedLayout = VoucherRedeemedLayout;
    this.VoucherTV = VoucherTV;
    this.VoucherTypeTV = VoucherTypeTV;
    this.YouHavePointsLayout = YouHavePointsLayout;
    this.YouHaveTV = YouHaveTV;
    this.agreementconsenttv = agreementconsenttv;
    this.alternativetext = alternativetext;
    this.ascottMailingtermstext = ascottMailingtermstext;
    this.asrparticipatingicon = asrparticipatingicon;
    this.bonuspointserror = bonuspointserror;
    this.ccimage = ccimage;
    this.inlinevouchererror = inlinevouchererror;
    this.nestedscroll = nestedscroll;
    this.paymentMethodTV = paymentMethodTV;
    this.preferredCurrencyTV = preferredCurrencyTV;
    this.requiredFieldsTV = requiredFieldsTV;
    this.roomRatePlanNextBtn = roomRatePlanNextBtn;
    this.specialRequestLayout = specialRequestLayout;
    this.termscheckbox = termscheckbox;
    // Stores the nested binding passed in, not the raw included view that bind found by id.
    this.topbar = topbar;
    this.voucherLayouttopDividerLine = voucherLayouttopDividerLine;
  }

  /**
   * Returns the same RelativeLayout instance that bind received, on every call. The covariant
   * RelativeLayout return type narrows ViewBinding's View, so callers need no cast to use
   * RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout params from, so layout_ attributes on the layout's root element are
   * not applied until the returned root is added to some parent.
   */
  @NonNull
  public static NativeBookingSummaryPaymentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards.
   * LayoutInflater.inflate returns the parent rather than the new tree when it attaches, and bind
   * needs the tree's own root to cast it and search under it. Passing the parent still lets the
   * inflater create layout params suited to it. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static NativeBookingSummaryPaymentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only layout resource the class reads. Any other tree can be bound only through
    // bind, and only if it carries every id below with compatible view classes.
    View root = inflater.inflate(R.layout.native_booking_summary_payment_fragment, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, after inflation and before bind runs. If bind
      // then throws, the root stays attached to the parent.
      parent.addView(root);
    }
    // Binding runs the same way on a detached or a freshly attached root. The lookups search under
    // this root only, so attaching it does not change which views are found.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one made by inflate, as long
   * as the root is a RelativeLayout. Each id is looked up once in a fixed order. The first null
   * result stops the search, so a partly filled binding is never created.
   */
  @NonNull
  public static NativeBookingSummaryPaymentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The label and the String declared after the block share a name but not a namespace, since
    // Java keeps labels apart from variables. Each break jumps past the return at the end of the
    // block, so the only way out without returning is on to the throw below.
    missingId: {
      // Worked case: if the layout lacks both DefaultTV (the 14th lookup) and termscheckbox (the
      // 95th), the first 13 lookups succeed and the 14th returns null. The break then skips the
      // rest, so the error names only DefaultTV; termscheckbox is reported only once that view is
      // present.
      id = R.id.ASRPointsTV;
      // ViewBindings.findChildViewById is generic, so the cast to AsrCustomTextView happens at
      // this assignment. A view with this id but an unrelated class gives ClassCastException here
      // instead of a null and a break.
      AsrCustomTextView ASRPointsTV = ViewBindings.findChildViewById(rootView, id);
      if (ASRPointsTV == null) {
        break missingId;
      }

      id = R.id.AddOnsLayout;
      LinearLayout AddOnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddOnsLayout == null) {
        break missingId;
      }

      // The result goes into a LinearLayout local, matching the field's declared type even though
      // the name says RelativeLayout. The layout element's class, not the name, must agree with
      // this type.
      id = R.id.AddOnsRelativeLayout;
      LinearLayout AddOnsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddOnsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.Addonicon;
      ImageView Addonicon = ViewBindings.findChildViewById(rootView, id);
      if (Addonicon == null) {
        break missingId;
      }

      id = R.id.AddsOnRateTV;
      AsrCustomTextView AddsOnRateTV = ViewBindings.findChildViewById(rootView, id);
      if (AddsOnRateTV == null) {
        break missingId;
      }

      id = R.id.AddsOnTV;
      AsrCustomTextView AddsOnTV = ViewBindings.findChildViewById(rootView, id);
      if (AddsOnTV == null) {
        break missingId;
      }

      id = R.id.CardDetailRelLayout;
      RelativeLayout CardDetailRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (CardDetailRelLayout == null) {
        break missingId;
      }

      id = R.id.CardDetailsLayout;
      LinearLayout CardDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (CardDetailsLayout == null) {
        break missingId;
      }

      id = R.id.CardEndingWithTV;
      AsrCustomTextView CardEndingWithTV = ViewBindings.findChildViewById(rootView, id);
      if (CardEndingWithTV == null) {
        break missingId;
      }

      id = R.id.CardExpiryTV;
      AsrCustomTextView CardExpiryTV = ViewBindings.findChildViewById(rootView, id);
      if (CardExpiryTV == null) {
        break missingId;
      }

      // The reverse of the earlier case: a RelativeLayout local under a name that contains
      // LinearLayout.
      id = R.id.ChargesLinearLayout;
      RelativeLayout ChargesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ChargesLinearLayout == null) {
        break missingId;
      }

      id = R.id.ChargesSummaryTV;
      AsrCustomTextView ChargesSummaryTV = ViewBindings.findChildViewById(rootView, id);
      if (ChargesSummaryTV == null) {
        break missingId;
      }

      id = R.id.CheckPaymentErrorTV;
      AsrCustomTextView CheckPaymentErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (CheckPaymentErrorTV == null) {
        break missingId;
      }

      id = R.id.DefaultTV;
      AsrCustomTextView DefaultTV = ViewBindings.findChildViewById(rootView, id);
      if (DefaultTV == null) {
        break missingId;
      }

      id = R.id.DiscoverASRPayRateTV;
      AsrCustomTextView DiscoverASRPayRateTV = ViewBindings.findChildViewById(rootView, id);
      if (DiscoverASRPayRateTV == null) {
        break missingId;
      }

      id = R.id.DiscoverASRPayTV;
      AsrCustomTextView DiscoverASRPayTV = ViewBindings.findChildViewById(rootView, id);
      if (DiscoverASRPayTV == null) {
        break missingId;
      }

      // A View local accepts any class, so this lookup can fail only because the view is absent,
      // never because of its type.
      id = R.id.DiscoverLayoytTopDividerLine;
      View DiscoverLayoytTopDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (DiscoverLayoytTopDividerLine == null) {
        break missingId;
      }

      id = R.id.DiscoverParentLL;
      LinearLayout DiscoverParentLL = ViewBindings.findChildViewById(rootView, id);
      if (DiscoverParentLL == null) {
        break missingId;
      }

      id = R.id.DiscoverPayLayout;
      RelativeLayout DiscoverPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (DiscoverPayLayout == null) {
        break missingId;
      }

      id = R.id.EditPointsTV;
      AsrCustomTextView EditPointsTV = ViewBindings.findChildViewById(rootView, id);
      if (EditPointsTV == null) {
        break missingId;
      }

      id = R.id.EditimageView;
      ImageView EditimageView = ViewBindings.findChildViewById(rootView, id);
      if (EditimageView == null) {
        break missingId;
      }

      id = R.id.EnterGuestDetailsTV;
      AsrCustomTextView EnterGuestDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (EnterGuestDetailsTV == null) {
        break missingId;
      }

      id = R.id.EnterPaymentMethodErrorTV;
      AsrCustomTextView EnterPaymentMethodErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (EnterPaymentMethodErrorTV == null) {
        break missingId;
      }

      id = R.id.GuestDetailsLayout;
      LinearLayout GuestDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (GuestDetailsLayout == null) {
        break missingId;
      }

      id = R.id.GuestDetailsNextBtn;
      ImageView GuestDetailsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (GuestDetailsNextBtn == null) {
        break missingId;
      }

      id = R.id.GuestDetailsRelLayout;
      RelativeLayout GuestDetailsRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (GuestDetailsRelLayout == null) {
        break missingId;
      }

      id = R.id.GuestDetailsTV;
      AsrCustomTextView GuestDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (GuestDetailsTV == null) {
        break missingId;
      }

      id = R.id.GuestEmailTV;
      AsrCustomTextView GuestEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (GuestEmailTV == null) {
        break missingId;
      }

      id = R.id.GuestNameTV;
      AsrCustomTextView GuestNameTV = ViewBindings.findChildViewById(rootView, id);
      if (GuestNameTV == null) {
        break missingId;
      }

      id = R.id.GuestPhoneNumberTV;
      AsrCustomTextView GuestPhoneNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (GuestPhoneNumberTV == null) {
        break missingId;
      }

      id = R.id.MailingTNCLayout;
      RelativeLayout MailingTNCLayout = ViewBindings.findChildViewById(rootView, id);
      if (MailingTNCLayout == null) {
        break missingId;
      }

      // The same typing rule applies to CheckBox lookups. A custom checkbox class works only if it
      // extends CheckBox.
      id = R.id.Mailingagreecheckbox;
      CheckBox Mailingagreecheckbox = ViewBindings.findChildViewById(rootView, id);
      if (Mailingagreecheckbox == null) {
        break missingId;
      }

      // The button lookup sits between the mailing and add-on lookups only because of name order.
      // Moving it would change nothing except which id is reported when several views are missing.
      id = R.id.MakePaymentBtn;
      AsrCustomButton MakePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (MakePaymentBtn == null) {
        break missingId;
      }

      id = R.id.ManageAddsOnTV;
      AsrCustomTextView ManageAddsOnTV = ViewBindings.findChildViewById(rootView, id);
      if (ManageAddsOnTV == null) {
        break missingId;
      }

      id = R.id.MoreDetailsTV;
      AsrCustomTextView MoreDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailsTV == null) {
        break missingId;
      }

      id = R.id.NoRefundInfoTV;
      AsrCustomTextView NoRefundInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (NoRefundInfoTV == null) {
        break missingId;
      }

      id = R.id.NoSpecialRequestTV;
      AsrCustomTextView NoSpecialRequestTV = ViewBindings.findChildViewById(rootView, id);
      if (NoSpecialRequestTV == null) {
        break missingId;
      }

      id = R.id.PaymentCardNextBtn;
      ImageView PaymentCardNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (PaymentCardNextBtn == null) {
        break missingId;
      }

      id = R.id.PaymentMethodRelLayout;
      RelativeLayout PaymentMethodRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (PaymentMethodRelLayout == null) {
        break missingId;
      }

      id = R.id.PointTopDividerLine;
      View PointTopDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (PointTopDividerLine == null) {
        break missingId;
      }

      id = R.id.PointsLayout;
      RelativeLayout PointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (PointsLayout == null) {
        break missingId;
      }

      id = R.id.PointsParentLinearLayout;
      LinearLayout PointsParentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (PointsParentLinearLayout == null) {
        break missingId;
      }

      id = R.id.PointsPromotionLayout;
      LinearLayout PointsPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (PointsPromotionLayout == null) {
        break missingId;
      }

      id = R.id.PointsPromotionRateTV;
      AsrCustomTextView PointsPromotionRateTV = ViewBindings.findChildViewById(rootView, id);
      if (PointsPromotionRateTV == null) {
        break missingId;
      }

      id = R.id.PointsPromotionTV;
      AsrCustomTextView PointsPromotionTV = ViewBindings.findChildViewById(rootView, id);
      if (PointsPromotionTV == null) {
        break missingId;
      }

      id = R.id.PointsRedeemedLayout;
      RelativeLayout PointsRedeemedLayout = ViewBindings.findChildViewById(rootView, id);
      if (PointsRedeemedLayout == null) {
        break missingId;
      }

      id = R.id.PointsRedeemedRateTV;
      AsrCustomTextView PointsRedeemedRateTV = ViewBindings.findChildViewById(rootView, id);
      if (PointsRedeemedRateTV == null) {
        break missingId;
      }

      id = R.id.PointsRedeemedTV;
      AsrCustomTextView PointsRedeemedTV = ViewBindings.findChildViewById(rootView, id);
      if (PointsRedeemedTV == null) {
        break missingId;
      }

      id = R.id.PreferredCurrencyLayout;
      RelativeLayout PreferredCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (PreferredCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.PreferredCurrencyRateTV;
      AsrCustomTextView PreferredCurrencyRateTV = ViewBindings.findChildViewById(rootView, id);
      if (PreferredCurrencyRateTV == null) {
        break missingId;
      }

      id = R.id.RemoveVoucherTV;
      AsrCustomTextView RemoveVoucherTV = ViewBindings.findChildViewById(rootView, id);
      if (RemoveVoucherTV == null) {
        break missingId;
      }

      id = R.id.RoomRateDividerLine;
      View RoomRateDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (RoomRateDividerLine == null) {
        break missingId;
      }

      id = R.id.SelectedAddOnsRelativeLayout;
      LinearLayout SelectedAddOnsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectedAddOnsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.SelectedAddsOnTV;
      AsrCustomTextView SelectedAddsOnTV = ViewBindings.findChildViewById(rootView, id);
      if (SelectedAddsOnTV == null) {
        break missingId;
      }

      id = R.id.SelectedDatesandGuestCountLayout;
      LinearLayout SelectedDatesandGuestCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectedDatesandGuestCountLayout == null) {
        break missingId;
      }

      id = R.id.SelectedPropertyNameTV;
      AsrCustomTextView SelectedPropertyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (SelectedPropertyNameTV == null) {
        break missingId;
      }

      id = R.id.SelectedRoomRatePlanLayout;
      LinearLayout SelectedRoomRatePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectedRoomRatePlanLayout == null) {
        break missingId;
      }

      id = R.id.SelectedRoomRelLayout;
      RelativeLayout SelectedRoomRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectedRoomRelLayout == null) {
        break missingId;
      }

      id = R.id.SelectionDataNightvalue;
      AsrCustomTextView SelectionDataNightvalue = ViewBindings.findChildViewById(rootView, id);
      if (SelectionDataNightvalue == null) {
        break missingId;
      }

      id = R.id.SpecialReqRelLayout;
      RelativeLayout SpecialReqRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (SpecialReqRelLayout == null) {
        break missingId;
      }

      id = R.id.SpecialRequestNextBtn;
      ImageView SpecialRequestNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (SpecialRequestNextBtn == null) {
        break missingId;
      }

      id = R.id.SpecialRequestTV;
      AsrCustomTextView SpecialRequestTV = ViewBindings.findChildViewById(rootView, id);
      if (SpecialRequestTV == null) {
        break missingId;
      }

      id = R.id.TopBarLayout;
      LinearLayout TopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopBarLayout == null) {
        break missingId;
      }

      id = R.id.TopBubbleMessage;
      AsrCustomTextView TopBubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (TopBubbleMessage == null) {
        break missingId;
      }

      id = R.id.TotalChargesLayout;
      RelativeLayout TotalChargesLayout = ViewBindings.findChildViewById(rootView, id);
      if (TotalChargesLayout == null) {
        break missingId;
      }

      id = R.id.TotalChargesTV;
      AsrCustomTextView TotalChargesTV = ViewBindings.findChildViewById(rootView, id);
      if (TotalChargesTV == null) {
        break missingId;
      }

      id = R.id.TotalPayableLayout;
      LinearLayout TotalPayableLayout = ViewBindings.findChildViewById(rootView, id);
      if (TotalPayableLayout == null) {
        break missingId;
      }

      id = R.id.TotalPayableNowLayout;
      LinearLayout TotalPayableNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (TotalPayableNowLayout == null) {
        break missingId;
      }

      id = R.id.TotalPayableNowRateTV;
      AsrCustomTextView TotalPayableNowRateTV = ViewBindings.findChildViewById(rootView, id);
      if (TotalPayableNowRateTV == null) {
        break missingId;
      }

      id = R.id.TotalPayableNowTV;
      AsrCustomTextView TotalPayableNowTV = ViewBindings.findChildViewById(rootView, id);
      if (TotalPayableNowTV == null) {
        break missingId;
      }

      id = R.id.TotalPayableRoomNameTV;
      AsrCustomTextView TotalPayableRoomNameTV = ViewBindings.findChildViewById(rootView, id);
      if (TotalPayableRoomNameTV == null) {
        break missingId;
      }

      id = R.id.TotalchargevalueTV;
      AsrCustomTextView TotalchargevalueTV = ViewBindings.findChildViewById(rootView, id);
      if (TotalchargevalueTV == null) {
        break missingId;
      }

      id = R.id.ViewBreakdownTV;
      AsrCustomTextView ViewBreakdownTV = ViewBindings.findChildViewById(rootView, id);
      if (ViewBreakdownTV == null) {
        break missingId;
      }

      id = R.id.VoucherLayout;
      RelativeLayout VoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (VoucherLayout == null) {
        break missingId;
      }

      id = R.id.VoucherParentLinearLayout;
      LinearLayout VoucherParentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (VoucherParentLinearLayout == null) {
        break missingId;
      }

      id = R.id.VoucherRedeemRateTV;
      AsrCustomTextView VoucherRedeemRateTV = ViewBindings.findChildViewById(rootView, id);
      if (VoucherRedeemRateTV == null) {
        break missingId;
      }

      id = R.id.VoucherRedeemedLayout;
      LinearLayout VoucherRedeemedLayout = ViewBindings.findChildViewById(rootView, id);
      if (VoucherRedeemedLayout == null) {
        break missingId;
      }

      id = R.id.VoucherTV;
      AsrCustomTextView VoucherTV = ViewBindings.findChildViewById(rootView, id);
      if (VoucherTV == null) {
        break missingId;
      }

      id = R.id.VoucherTypeTV;
      AsrCustomTextView VoucherTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (VoucherTypeTV == null) {
        break missingId;
      }

      id = R.id.YouHavePointsLayout;
      LinearLayout YouHavePointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (YouHavePointsLayout == null) {
        break missingId;
      }

      id = R.id.YouHaveTV;
      AsrCustomTextView YouHaveTV = ViewBindings.findChildViewById(rootView, id);
      if (YouHaveTV == null) {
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

      id = R.id.ascottMailingtermstext;
      AsrCustomTextView ascottMailingtermstext = ViewBindings.findChildViewById(rootView, id);
      if (ascottMailingtermstext == null) {
        break missingId;
      }

      id = R.id.asrparticipatingicon;
      ImageView asrparticipatingicon = ViewBindings.findChildViewById(rootView, id);
      if (asrparticipatingicon == null) {
        break missingId;
      }

      id = R.id.bonuspointserror;
      AsrCustomTextView bonuspointserror = ViewBindings.findChildViewById(rootView, id);
      if (bonuspointserror == null) {
        break missingId;
      }

      id = R.id.ccimage;
      ImageView ccimage = ViewBindings.findChildViewById(rootView, id);
      if (ccimage == null) {
        break missingId;
      }

      id = R.id.inlinevouchererror;
      AsrCustomTextView inlinevouchererror = ViewBindings.findChildViewById(rootView, id);
      if (inlinevouchererror == null) {
        break missingId;
      }

      // Lookups this late run only after all capitalised names have been found. A missing view
      // here is reported only when none of the 88 earlier ids is absent.
      id = R.id.nestedscroll;
      ScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.paymentMethodTV;
      AsrCustomTextView paymentMethodTV = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTV == null) {
        break missingId;
      }

      id = R.id.preferredCurrencyTV;
      AsrCustomTextView preferredCurrencyTV = ViewBindings.findChildViewById(rootView, id);
      if (preferredCurrencyTV == null) {
        break missingId;
      }

      id = R.id.requiredFieldsTV;
      AsrCustomTextView requiredFieldsTV = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldsTV == null) {
        break missingId;
      }

      id = R.id.roomRatePlanNextBtn;
      ImageView roomRatePlanNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomRatePlanNextBtn == null) {
        break missingId;
      }

      id = R.id.specialRequestLayout;
      LinearLayout specialRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialRequestLayout == null) {
        break missingId;
      }

      id = R.id.termscheckbox;
      CheckBox termscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termscheckbox == null) {
        break missingId;
      }

      // The included top bar is first found as a plain View. A missing include therefore produces
      // the same NullPointerException as any other missing id, before the nested binding is
      // attempted.
      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Converts the found view into the included layout's own binding. The constructor receives
      // this object, not the raw view, and the remaining lookup runs only if this call returns.
      AccountActivityShadowBarBinding topbarBinding = AccountActivityShadowBarBinding.bind(topbar);

      // The final lookup, the 97th. Once it passes, every local holds a non-null view and the
      // constructor can run.
      id = R.id.voucherLayouttopDividerLine;
      View voucherLayouttopDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayouttopDividerLine == null) {
        break missingId;
      }

      // The unchecked cast is where a root that is not a RelativeLayout fails, and only after all
      // 97 lookups have passed. The argument order must match the constructor's parameter list
      // exactly, since many neighbouring parameters share a type.
      return new NativeBookingSummaryPaymentFragmentBinding((RelativeLayout) rootView, ASRPointsTV,
          AddOnsLayout, AddOnsRelativeLayout, Addonicon, AddsOnRateTV, AddsOnTV, CardDetailRelLayout,
          CardDetailsLayout, CardEndingWithTV, CardExpiryTV, ChargesLinearLayout, ChargesSummaryTV,
          CheckPaymentErrorTV, DefaultTV, DiscoverASRPayRateTV, DiscoverASRPayTV,
          DiscoverLayoytTopDividerLine, DiscoverParentLL, DiscoverPayLayout, EditPointsTV,
          EditimageView, EnterGuestDetailsTV, EnterPaymentMethodErrorTV, GuestDetailsLayout,
          GuestDetailsNextBtn, GuestDetailsRelLayout, GuestDetailsTV, GuestEmailTV, GuestNameTV,
          GuestPhoneNumberTV, MailingTNCLayout, Mailingagreecheckbox, MakePaymentBtn,
          ManageAddsOnTV, MoreDetailsTV, NoRefundInfoTV, NoSpecialRequestTV, PaymentCardNextBtn,
          PaymentMethodRelLayout, PointTopDividerLine, PointsLayout, PointsParentLinearLayout,
          PointsPromotionLayout, PointsPromotionRateTV, PointsPromotionTV, PointsRedeemedLayout,
          PointsRedeemedRateTV, PointsRedeemedTV, PreferredCurrencyLayout, PreferredCurrencyRateTV,
          RemoveVoucherTV, RoomRateDividerLine, SelectedAddOnsRelativeLayout, SelectedAddsOnTV,
          SelectedDatesandGuestCountLayout, SelectedPropertyNameTV, SelectedRoomRatePlanLayout,
          SelectedRoomRelLayout, SelectionDataNightvalue, SpecialReqRelLayout, SpecialRequestNextBtn,
          SpecialRequestTV, TopBarLayout, TopBubbleMessage, TotalChargesLayout, TotalChargesTV,
          TotalPayableLayout, TotalPayableNowLayout, TotalPayableNowRateTV, TotalPayableNowTV,
          TotalPayableRoomNameTV, TotalchargevalueTV, ViewBreakdownTV, VoucherLayout,
          VoucherParentLinearLayout, VoucherRedeemRateTV, VoucherRedeemedLayout, VoucherTV,
          VoucherTypeTV, YouHavePointsLayout, YouHaveTV, agreementconsenttv, alternativetext,
          ascottMailingtermstext, asrparticipatingicon, bonuspointserror, ccimage,
          inlinevouchererror, nestedscroll, paymentMethodTV, preferredCurrencyTV, requiredFieldsTV,
          roomRatePlanNextBtn, specialRequestLayout, termscheckbox, topbarBinding,
          voucherLayouttopDividerLine);
    }
    // id still holds the value set just before the failed lookup, so this names the first missing
    // view. getResourceName returns the full "package:type/entry" form, for example
    // com.norrotor.asr:id/MakePaymentBtn when the payment button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partial binding. Every break
    // follows an assignment of id from R, so getResourceName always receives a real id here.
    // concat joins the fixed prefix with the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
