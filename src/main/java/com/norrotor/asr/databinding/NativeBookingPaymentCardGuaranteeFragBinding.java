/*
 * Binds the views of the card-guarantee payment layout to typed final fields, so callers reach
 * each input, label, error text and the confirm button without looking them up by id. A caller
 * gets an instance from inflate, which builds the view tree and passes it to bind, or calls bind
 * directly on a tree it already has. bind looks up each required view in a fixed order and wraps
 * the included top bar in its own binding. Only then does it call the private constructor, so
 * every public field of a returned instance refers to a view in that tree. The first id it cannot
 * find ends bind with a NullPointerException.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPaymentCardGuaranteeFragBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to RelativeLayout,
   * so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView CCVErrorMsg;

  /**
   * A plain EditText, unlike cardNumberET and nameOnCardET; each lookup in bind assigns the result
   * to the declared type, so the layout's view must be this class or a subclass of it.
   */
  @NonNull
  public final EditText CVVET;

  @NonNull
  public final AsrCustomTextView CVVTV;

  @NonNull
  public final AsrCustomTextView CardNumberErrorMsg;

  @NonNull
  public final EditText ExpirationDateET;

  @NonNull
  public final AsrCustomTextView ExpirationDateTV;

  @NonNull
  public final AsrCustomTextView ExpiryDateErrorTV;

  @NonNull
  public final AsrCustomTextView NameErrorMsg;

  @NonNull
  public final AsrCustomTextView SelectCardErrorMsg;

  @NonNull
  public final AsrCustomEditText cardNumberET;

  @NonNull
  public final AsrCustomTextView cardNumberTV;

  @NonNull
  public final AsrCustomTextView cardTypeTV;

  @NonNull
  public final AsrCustomTextView cardtypeTextValue;

  @NonNull
  public final AsrCustomButton confirmBtn;

  @NonNull
  public final AsrCustomEditText nameOnCardET;

  @NonNull
  public final AsrCustomTextView nameOnCardTV;

  @NonNull
  public final AsrCustomTextView needCCMsgTV;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Holds the binding for the included top bar layout, not the raw view; bind builds it from the
   * view with id topbar.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here
   * and the final fields are never reassigned.
   */
  private NativeBookingPaymentCardGuaranteeFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView CCVErrorMsg, @NonNull EditText CVVET,
      @NonNull AsrCustomTextView CVVTV, @NonNull AsrCustomTextView CardNumberErrorMsg,
      @NonNull EditText ExpirationDateET, @NonNull AsrCustomTextView ExpirationDateTV,
      @NonNull AsrCustomTextView ExpiryDateErrorTV, @NonNull AsrCustomTextView NameErrorMsg,
      @NonNull AsrCustomTextView SelectCardErrorMsg, @NonNull AsrCustomEditText cardNumberET,
      @NonNull AsrCustomTextView cardNumberTV, @NonNull AsrCustomTextView cardTypeTV,
      @NonNull AsrCustomTextView cardtypeTextValue, @NonNull AsrCustomButton confirmBtn,
      @NonNull AsrCustomEditText nameOnCardET, @NonNull AsrCustomTextView nameOnCardTV,
      @NonNull AsrCustomTextView needCCMsgTV, @NonNull ScrollView scrollView1,
      @NonNull FragmenttopbarlayoutBinding topbar, @NonNull LinearLayout topbarlayout) {
    this.rootView = rootView;
    this.CCVErrorMsg = CCVErrorMsg;
    this.CVVET = CVVET;
    this.CVVTV = CVVTV;
    this.CardNumberErrorMsg = CardNumberErrorMsg;
    this.ExpirationDateET = ExpirationDateET;
    this.ExpirationDateTV = ExpirationDateTV;
    this.ExpiryDateErrorTV = ExpiryDateErrorTV;
    this.NameErrorMsg = NameErrorMsg;
    this.SelectCardErrorMsg = SelectCardErrorMsg;
    this.cardNumberET = cardNumberET;
    this.cardNumberTV = cardNumberTV;
    this.cardTypeTV = cardTypeTV;
    this.cardtypeTextValue = cardtypeTextValue;
    this.confirmBtn = confirmBtn;
    this.nameOnCardET = nameOnCardET;
    this.nameOnCardTV = nameOnCardTV;
    this.needCCMsgTV = needCCMsgTV;
    this.scrollView1 = scrollView1;
    this.topbar = topbar;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout parameters are not resolved
   * against any parent; same as inflate(inflater, null, false).
   */
  @NonNull
  public static NativeBookingPaymentCardGuaranteeFragBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPaymentCardGuaranteeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so bind receives the
    // inflated root rather than the parent, while parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.native_booking_payment_card_guarantee_frag, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPaymentCardGuaranteeFragBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing breaks out of this labeled block, skipping the return and
    // landing on the throw below. id always holds the id just tried, so the message names the
    // first missing view in this order. For example, if CCVErrorMsg and cardNumberET are both
    // absent, bind stops at the first lookup with id = R.id.CCVErrorMsg, and cardNumberET is never
    // searched.
    missingId: {
      id = R.id.CCVErrorMsg;
      AsrCustomTextView CCVErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (CCVErrorMsg == null) {
        break missingId;
      }

      // Field names drop the underscore of the resource id, so R.id.CVV_ET is stored as CVVET and
      // R.id.CVV_TV as CVVTV.
      id = R.id.CVV_ET;
      EditText CVVET = ViewBindings.findChildViewById(rootView, id);
      if (CVVET == null) {
        break missingId;
      }

      id = R.id.CVV_TV;
      AsrCustomTextView CVVTV = ViewBindings.findChildViewById(rootView, id);
      if (CVVTV == null) {
        break missingId;
      }

      id = R.id.CardNumberErrorMsg;
      AsrCustomTextView CardNumberErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (CardNumberErrorMsg == null) {
        break missingId;
      }

      id = R.id.ExpirationDateET;
      EditText ExpirationDateET = ViewBindings.findChildViewById(rootView, id);
      if (ExpirationDateET == null) {
        break missingId;
      }

      id = R.id.ExpirationDateTV;
      AsrCustomTextView ExpirationDateTV = ViewBindings.findChildViewById(rootView, id);
      if (ExpirationDateTV == null) {
        break missingId;
      }

      id = R.id.ExpiryDateErrorTV;
      AsrCustomTextView ExpiryDateErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (ExpiryDateErrorTV == null) {
        break missingId;
      }

      id = R.id.NameErrorMsg;
      AsrCustomTextView NameErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (NameErrorMsg == null) {
        break missingId;
      }

      id = R.id.SelectCardErrorMsg;
      AsrCustomTextView SelectCardErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (SelectCardErrorMsg == null) {
        break missingId;
      }

      id = R.id.cardNumberET;
      AsrCustomEditText cardNumberET = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberET == null) {
        break missingId;
      }

      id = R.id.cardNumberTV;
      AsrCustomTextView cardNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTV == null) {
        break missingId;
      }

      id = R.id.cardTypeTV;
      AsrCustomTextView cardTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTV == null) {
        break missingId;
      }

      id = R.id.cardtypeTextValue;
      AsrCustomTextView cardtypeTextValue = ViewBindings.findChildViewById(rootView, id);
      if (cardtypeTextValue == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      AsrCustomButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.nameOnCardET;
      AsrCustomEditText nameOnCardET = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardET == null) {
        break missingId;
      }

      id = R.id.nameOnCardTV;
      AsrCustomTextView nameOnCardTV = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardTV == null) {
        break missingId;
      }

      id = R.id.needCCMsgTV;
      AsrCustomTextView needCCMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (needCCMsgTV == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The top bar is looked up as a plain View and wrapped by FragmenttopbarlayoutBinding.bind,
      // which runs before topbarlayout is checked.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // All views were found; the root is cast to RelativeLayout only here, after the lookups, so
      // a missing view is reported before a root of the wrong type.
      return new NativeBookingPaymentCardGuaranteeFragBinding((RelativeLayout) rootView, CCVErrorMsg,
          CVVET, CVVTV, CardNumberErrorMsg, ExpirationDateET, ExpirationDateTV, ExpiryDateErrorTV,
          NameErrorMsg, SelectCardErrorMsg, cardNumberET, cardNumberTV, cardTypeTV, cardtypeTextValue,
          confirmBtn, nameOnCardET, nameOnCardTV, needCCMsgTV, scrollView1, binding_topbar,
          topbarlayout);
    }
    // This turns the int id into its resource name, such as com.norrotor.asr:id/confirmBtn, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
