/*
 * Gives typed access to the views of the buy_voucher_edit_gift_info layout: text labels, four
 * editable fields, a pair of image buttons around a count, and their containers. Either inflate
 * method creates the view tree and passes its root to bind. bind resolves each child by ID and
 * hands all of them to the private constructor, so every instance holds non-null references into
 * one view tree. bind fails fast with a NullPointerException naming the first ID it cannot find.
 * The root LinearLayout is exposed through getRoot and, under a second name, as
 * receipientcontainerlayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class BuyVoucherEditGiftInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind sets it by casting the view it receives, so a root that is not
   * a LinearLayout fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView englishcharInfo;

  @NonNull
  public final AsrCustomTextView firstNametv;

  @NonNull
  public final AsrCustomEditText firstnameet;

  @NonNull
  public final AsrCustomTextView giftcountText;

  @NonNull
  public final ImageButton giftminusbutton;

  @NonNull
  public final ImageButton giftplusbutton;

  @NonNull
  public final AsrCustomTextView giftquantitytitle;

  @NonNull
  public final LinearLayout giftvaluedisaplylayout;

  @NonNull
  public final AsrCustomTextView lastNametv;

  @NonNull
  public final AsrCustomEditText lastnameet;

  @NonNull
  public final AsrCustomTextView lblPersonalisedMessage;

  @NonNull
  public final AsrCustomTextView lblReceipientEmailAddress;

  @NonNull
  public final RelativeLayout quantityvalueformylayout;

  @NonNull
  public final AsrCustomEditText receipientEmailId;

  @NonNull
  public final AsrCustomEditText receipientMessage;

  /**
   * Same object as rootView and getRoot(). bind takes it from the root itself rather than
   * searching for it among the children.
   */
  @NonNull
  public final LinearLayout receipientcontainerlayout;

  @NonNull
  public final AsrCustomTextView wrongfrmtxt;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is null. It stores the references it is given.
   */
  private BuyVoucherEditGiftInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView englishcharInfo, @NonNull AsrCustomTextView firstNametv,
      @NonNull AsrCustomEditText firstnameet, @NonNull AsrCustomTextView giftcountText,
      @NonNull ImageButton giftminusbutton, @NonNull ImageButton giftplusbutton,
      @NonNull AsrCustomTextView giftquantitytitle, @NonNull LinearLayout giftvaluedisaplylayout,
      @NonNull AsrCustomTextView lastNametv, @NonNull AsrCustomEditText lastnameet,
      @NonNull AsrCustomTextView lblPersonalisedMessage,
      @NonNull AsrCustomTextView lblReceipientEmailAddress,
      @NonNull RelativeLayout quantityvalueformylayout,
      @NonNull AsrCustomEditText receipientEmailId,
      @NonNull AsrCustomEditText receipientMessage,
      @NonNull LinearLayout receipientcontainerlayout,
      @NonNull AsrCustomTextView wrongfrmtxt) {
    this.rootView = rootView;
    this.englishcharInfo = englishcharInfo;
    this.firstNametv = firstNametv;
    this.firstnameet = firstnameet;
    this.giftcountText = giftcountText;
    this.giftminusbutton = giftminusbutton;
    this.giftplusbutton = giftplusbutton;
    this.giftquantitytitle = giftquantitytitle;
    this.giftvaluedisaplylayout = giftvaluedisaplylayout;
    this.lastNametv = lastNametv;
    this.lastnameet = lastnameet;
    this.lblPersonalisedMessage = lblPersonalisedMessage;
    this.lblReceipientEmailAddress = lblReceipientEmailAddress;
    this.quantityvalueformylayout = quantityvalueformylayout;
    this.receipientEmailId = receipientEmailId;
    this.receipientMessage = receipientMessage;
    this.receipientcontainerlayout = receipientcontainerlayout;
    this.wrongfrmtxt = wrongfrmtxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, which is the same object held in receipientcontainerlayout.
    return rootView;
  }

  @NonNull
  public static BuyVoucherEditGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
    // and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVoucherEditGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // the root's LayoutParams and the separate addView below attaches it. parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.buy_voucher_edit_gift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if the layout lacks a required ID, the root is already added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BuyVoucherEditGiftInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a null result breaks out of the labeled block,
    // id still names the view that failed. The order of lookups decides which ID is reported when
    // several are missing.
    missingId: {
      id = R.id.englishcharInfo;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when the ID is absent.
      AsrCustomTextView englishcharInfo = ViewBindings.findChildViewById(rootView, id);
      if (englishcharInfo == null) {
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

      id = R.id.giftcountText;
      AsrCustomTextView giftcountText = ViewBindings.findChildViewById(rootView, id);
      if (giftcountText == null) {
        break missingId;
      }

      id = R.id.giftminusbutton;
      ImageButton giftminusbutton = ViewBindings.findChildViewById(rootView, id);
      if (giftminusbutton == null) {
        break missingId;
      }

      id = R.id.giftplusbutton;
      ImageButton giftplusbutton = ViewBindings.findChildViewById(rootView, id);
      if (giftplusbutton == null) {
        break missingId;
      }

      id = R.id.giftquantitytitle;
      AsrCustomTextView giftquantitytitle = ViewBindings.findChildViewById(rootView, id);
      if (giftquantitytitle == null) {
        break missingId;
      }

      id = R.id.giftvaluedisaplylayout;
      LinearLayout giftvaluedisaplylayout = ViewBindings.findChildViewById(rootView, id);
      if (giftvaluedisaplylayout == null) {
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

      id = R.id.quantityvalueformylayout;
      RelativeLayout quantityvalueformylayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityvalueformylayout == null) {
        break missingId;
      }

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

      // The root itself carries this container's ID, so it is cast from rootView instead of
      // searched for. id is left unchanged because nothing here can break out, and a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout receipientcontainerlayout = (LinearLayout) rootView;

      id = R.id.wrongfrmtxt;
      AsrCustomTextView wrongfrmtxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongfrmtxt == null) {
        break missingId;
      }

      // Reached only when all sixteen ID lookups succeeded. The root is passed twice, once as
      // rootView and once as receipientcontainerlayout.
      return new BuyVoucherEditGiftInfoBinding((LinearLayout) rootView, englishcharInfo,
          firstNametv, firstnameet, giftcountText, giftminusbutton, giftplusbutton,
          giftquantitytitle, giftvaluedisaplylayout, lastNametv, lastnameet, lblPersonalisedMessage,
          lblReceipientEmailAddress, quantityvalueformylayout, receipientEmailId, receipientMessage,
          receipientcontainerlayout, wrongfrmtxt);
    }
    // id always holds the last ID tried, which is the missing one. For example, a missing
    // wrongfrmtxt gives "com.norrotor.asr:id/wrongfrmtxt".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into package:type/entry form, which the message appends. No
    // instance is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
