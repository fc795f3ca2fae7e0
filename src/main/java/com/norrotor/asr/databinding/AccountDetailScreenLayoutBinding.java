/*
 * Binds the views of the account_detail_screen_layout layout to typed public fields so callers
 * reach them without their own id lookups. Callers either inflate the layout through one of the
 * inflate overloads, which always end in bind, or hand an already inflated root straight to bind.
 * bind looks up all twenty-two text views by id in a fixed order and builds the object only when
 * every one is found, so each field is non-null once an instance exists. The root must be a
 * LinearLayout, and getRoot returns it for placing on screen.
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

/**
 * Instances come only from bind because the constructor is private. The fields are public and
 * final and set once, so holders can read any view directly but cannot swap one.
 */
public final class AccountDetailScreenLayoutBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot already typed as LinearLayout, so call
   * sites need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the descendant whose id name matches the field, for example
   * accountActivityText from R.id.account_activity_text. Fields are in alphabetical order, the
   * same order bind checks them in.
   */
  @NonNull
  public final AsrCustomTextView accountActivityText;

  @NonNull
  public final AsrCustomTextView accountDetails;

  @NonNull
  public final AsrCustomTextView accountPrefText;

  @NonNull
  public final AsrCustomTextView accountsettext;

  @NonNull
  public final AsrCustomTextView appFeedback;

  @NonNull
  public final AsrCustomTextView bubblepointsText;

  @NonNull
  public final AsrCustomTextView buyPointsText;

  @NonNull
  public final AsrCustomTextView buyVouchersText;

  @NonNull
  public final AsrCustomTextView contactustextview;

  @NonNull
  public final AsrCustomTextView convertPointsText;

  @NonNull
  public final AsrCustomTextView faqText;

  @NonNull
  public final AsrCustomTextView generaltv;

  @NonNull
  public final AsrCustomTextView helpsupporttext;

  @NonNull
  public final AsrCustomTextView krisFlyerText;

  @NonNull
  public final AsrCustomTextView notificationText;

  @NonNull
  public final AsrCustomTextView paymentMethodText;

  @NonNull
  public final AsrCustomTextView privacypolicyText;

  @NonNull
  public final AsrCustomTextView shopText;

  @NonNull
  public final AsrCustomTextView starrewardtv;

  @NonNull
  public final AsrCustomTextView termsTv;

  @NonNull
  public final AsrCustomTextView tierExpiryText;

  @NonNull
  public final AsrCustomTextView vouchersText;

  /**
   * Receives only views that bind has already found, so no argument is null. Every parameter after
   * the root has the same type, so a swapped argument in the call from bind would still compile
   * but wire the wrong view to a field.
   */
  private AccountDetailScreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView accountActivityText, @NonNull AsrCustomTextView accountDetails,
      @NonNull AsrCustomTextView accountPrefText, @NonNull AsrCustomTextView accountsettext,
      @NonNull AsrCustomTextView appFeedback, @NonNull AsrCustomTextView bubblepointsText,
      @NonNull AsrCustomTextView buyPointsText, @NonNull AsrCustomTextView buyVouchersText,
      @NonNull AsrCustomTextView contactustextview, @NonNull AsrCustomTextView convertPointsText,
      @NonNull AsrCustomTextView faqText, @NonNull AsrCustomTextView generaltv,
      @NonNull AsrCustomTextView helpsupporttext, @NonNull AsrCustomTextView krisFlyerText,
      @NonNull AsrCustomTextView notificationText, @NonNull AsrCustomTextView paymentMethodText,
      @NonNull AsrCustomTextView privacypolicyText, @NonNull AsrCustomTextView shopText,
      @NonNull AsrCustomTextView starrewardtv, @NonNull AsrCustomTextView termsTv,
      @NonNull AsrCustomTextView tierExpiryText, @NonNull AsrCustomTextView vouchersText) {
    this.rootView = rootView;
    this.accountActivityText = accountActivityText;
    this.accountDetails = accountDetails;
    this.accountPrefText = accountPrefText;
    this.accountsettext = accountsettext;
    this.appFeedback = appFeedback;
    this.bubblepointsText = bubblepointsText;
    this.buyPointsText = buyPointsText;
    this.buyVouchersText = buyVouchersText;
    this.contactustextview = contactustextview;
    this.convertPointsText = convertPointsText;
    this.faqText = faqText;
    this.generaltv = generaltv;
    this.helpsupporttext = helpsupporttext;
    this.krisFlyerText = krisFlyerText;
    this.notificationText = notificationText;
    this.paymentMethodText = paymentMethodText;
    this.privacypolicyText = privacypolicyText;
    this.shopText = shopText;
    this.starrewardtv = starrewardtv;
    this.termsTv = termsTv;
    this.tierExpiryText = tierExpiryText;
    this.vouchersText = vouchersText;
  }

  /**
   * Returns the same root object that bind received, so the view tree behind every field hangs
   * under it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build LayoutParams from, so the root's layout_
   * attributes in the XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static AccountDetailScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater but attaching is always refused there. The inflater can
   * then build LayoutParams from the parent, and bind always receives the layout root rather than
   * the parent that an attaching inflate returns.
   */
  @NonNull
  public static AccountDetailScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_detail_screen_layout, parent, false);
    // Attaching calls addView on parent, so attachToParent true needs a non-null parent; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. findChildViewById searches the descendants of
   * rootView for the id and returns null when none matches.
   */
  @NonNull
  public static AccountDetailScreenLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the alphabetical field order, not the layout order. If faq_text and
      // vouchers_text were both absent, checking stops at faq_text and only that id is reported.
      id = R.id.account_activity_text;
      // A view that has the right id but another class fails here with ClassCastException rather
      // than the missing-view error, because the assignment checks the generic lookup's result
      // type.
      AsrCustomTextView accountActivityText = ViewBindings.findChildViewById(rootView, id);
      if (accountActivityText == null) {
        break missingId;
      }

      id = R.id.account_details;
      AsrCustomTextView accountDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails == null) {
        break missingId;
      }

      id = R.id.account_pref_text;
      AsrCustomTextView accountPrefText = ViewBindings.findChildViewById(rootView, id);
      if (accountPrefText == null) {
        break missingId;
      }

      id = R.id.accountsettext;
      AsrCustomTextView accountsettext = ViewBindings.findChildViewById(rootView, id);
      if (accountsettext == null) {
        break missingId;
      }

      id = R.id.app_feedback;
      AsrCustomTextView appFeedback = ViewBindings.findChildViewById(rootView, id);
      if (appFeedback == null) {
        break missingId;
      }

      id = R.id.bubblepointsText;
      AsrCustomTextView bubblepointsText = ViewBindings.findChildViewById(rootView, id);
      if (bubblepointsText == null) {
        break missingId;
      }

      id = R.id.buy_points_text;
      AsrCustomTextView buyPointsText = ViewBindings.findChildViewById(rootView, id);
      if (buyPointsText == null) {
        break missingId;
      }

      id = R.id.buy_vouchers_text;
      AsrCustomTextView buyVouchersText = ViewBindings.findChildViewById(rootView, id);
      if (buyVouchersText == null) {
        break missingId;
      }

      id = R.id.contactustextview;
      AsrCustomTextView contactustextview = ViewBindings.findChildViewById(rootView, id);
      if (contactustextview == null) {
        break missingId;
      }

      id = R.id.convert_points_text;
      AsrCustomTextView convertPointsText = ViewBindings.findChildViewById(rootView, id);
      if (convertPointsText == null) {
        break missingId;
      }

      id = R.id.faq_text;
      AsrCustomTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.generaltv;
      AsrCustomTextView generaltv = ViewBindings.findChildViewById(rootView, id);
      if (generaltv == null) {
        break missingId;
      }

      id = R.id.helpsupporttext;
      AsrCustomTextView helpsupporttext = ViewBindings.findChildViewById(rootView, id);
      if (helpsupporttext == null) {
        break missingId;
      }

      id = R.id.kris_flyer_text;
      AsrCustomTextView krisFlyerText = ViewBindings.findChildViewById(rootView, id);
      if (krisFlyerText == null) {
        break missingId;
      }

      id = R.id.notification_text;
      AsrCustomTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.payment_method_text;
      AsrCustomTextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.privacypolicy_text;
      AsrCustomTextView privacypolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicyText == null) {
        break missingId;
      }

      id = R.id.shopText;
      AsrCustomTextView shopText = ViewBindings.findChildViewById(rootView, id);
      if (shopText == null) {
        break missingId;
      }

      id = R.id.starrewardtv;
      AsrCustomTextView starrewardtv = ViewBindings.findChildViewById(rootView, id);
      if (starrewardtv == null) {
        break missingId;
      }

      id = R.id.termsTv;
      AsrCustomTextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      id = R.id.tierExpiryText;
      AsrCustomTextView tierExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (tierExpiryText == null) {
        break missingId;
      }

      id = R.id.vouchers_text;
      AsrCustomTextView vouchersText = ViewBindings.findChildViewById(rootView, id);
      if (vouchersText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast requires the root itself to
      // be a LinearLayout; any other root type throws ClassCastException here.
      return new AccountDetailScreenLayoutBinding((LinearLayout) rootView, accountActivityText,
          accountDetails, accountPrefText, accountsettext, appFeedback, bubblepointsText,
          buyPointsText, buyVouchersText, contactustextview, convertPointsText, faqText, generaltv,
          helpsupporttext, krisFlyerText, notificationText, paymentMethodText, privacypolicyText,
          shopText, starrewardtv, termsTv, tierExpiryText, vouchersText);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // yields the full package:id/entry form, ending for example in id/faq_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly instead of returning null is what lets every field carry @NonNull without
    // checks at call sites.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
