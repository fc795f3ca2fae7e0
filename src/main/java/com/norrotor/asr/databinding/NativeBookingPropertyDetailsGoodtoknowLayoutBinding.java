/*
 * Wraps one inflated instance of the native_booking_property_details_goodtoknow_layout resource
 * and keeps typed references to its views, so callers reach them through fields instead of
 * repeated lookups. Both inflate overloads end in bind, which fetches seventeen children by
 * resource ID and passes them, with the root, to the private constructor. The constructor is the
 * only place the fields are set. Because bind returns only after every lookup succeeds, each
 * public field is non-null on any instance. A missing child stops bind with a NullPointerException
 * that names the missing ID.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPropertyDetailsGoodtoknowLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root the binding was built from; getRoot returns it, and GoodToKnowLL points
   * at the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView CancellationDescTV;

  @NonNull
  public final ImageView CancellationIcon;

  @NonNull
  public final RelativeLayout CancellationPolicyLayout;

  @NonNull
  public final AsrCustomTextView CancellationTV;

  @NonNull
  public final RelativeLayout CheckInOutTimeLayout;

  @NonNull
  public final AsrCustomTextView CheckInTV;

  @NonNull
  public final AsrCustomTextView CheckOutTV;

  @NonNull
  public final RecyclerView CreditCardImgRecyclerview;

  @NonNull
  public final RelativeLayout CreditCardLayout;

  @NonNull
  public final ImageView CreditCardicon;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so this field and getRoot refer
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout GoodToKnowLL;

  @NonNull
  public final AsrCustomTextView GoodToKnowTV;

  @NonNull
  public final ImageView Personicon;

  @NonNull
  public final ImageView clockicon;

  @NonNull
  public final AsrCustomTextView creditcardTV;

  @NonNull
  public final AsrCustomTextView langValueTV;

  @NonNull
  public final RelativeLayout languageOurStaffSpeakLayout;

  @NonNull
  public final AsrCustomTextView languageTV;

  /**
   * Private so that bind, after all its null checks, is the only caller; the final fields are
   * fixed here and never change.
   */
  private NativeBookingPropertyDetailsGoodtoknowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView CancellationDescTV, @NonNull ImageView CancellationIcon,
      @NonNull RelativeLayout CancellationPolicyLayout, @NonNull AsrCustomTextView CancellationTV,
      @NonNull RelativeLayout CheckInOutTimeLayout, @NonNull AsrCustomTextView CheckInTV,
      @NonNull AsrCustomTextView CheckOutTV, @NonNull RecyclerView CreditCardImgRecyclerview,
      @NonNull RelativeLayout CreditCardLayout, @NonNull ImageView CreditCardicon,
      @NonNull LinearLayout GoodToKnowLL, @NonNull AsrCustomTextView GoodToKnowTV,
      @NonNull ImageView Personicon, @NonNull ImageView clockicon,
      @NonNull AsrCustomTextView creditcardTV, @NonNull AsrCustomTextView langValueTV,
      @NonNull RelativeLayout languageOurStaffSpeakLayout, @NonNull AsrCustomTextView languageTV) {
    this.rootView = rootView;
    this.CancellationDescTV = CancellationDescTV;
    this.CancellationIcon = CancellationIcon;
    this.CancellationPolicyLayout = CancellationPolicyLayout;
    this.CancellationTV = CancellationTV;
    this.CheckInOutTimeLayout = CheckInOutTimeLayout;
    this.CheckInTV = CheckInTV;
    this.CheckOutTV = CheckOutTV;
    this.CreditCardImgRecyclerview = CreditCardImgRecyclerview;
    this.CreditCardLayout = CreditCardLayout;
    this.CreditCardicon = CreditCardicon;
    this.GoodToKnowLL = GoodToKnowLL;
    this.GoodToKnowTV = GoodToKnowTV;
    this.Personicon = Personicon;
    this.clockicon = clockicon;
    this.creditcardTV = creditcardTV;
    this.langValueTV = langValueTV;
    this.languageOurStaffSpeakLayout = languageOurStaffSpeakLayout;
    this.languageTV = languageTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static NativeBookingPropertyDetailsGoodtoknowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPropertyDetailsGoodtoknowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, where true would return parent
    // instead; parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.native_booking_property_details_goodtoknow_layout, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent needs a non-null parent, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, whose root must be a LinearLayout. For
   * example, with CheckInTV absent but the five children checked before it present, id still holds
   * R.id.CheckInTV when the block is left.
   */
  @NonNull
  public static NativeBookingPropertyDetailsGoodtoknowLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Leaving this labelled block by break is the only way to reach the error code after it;
    // success leaves by returning from inside.
    missingId: {
      id = R.id.CancellationDescTV;
      // Each result is assigned to a typed local, so a view with this ID but of another class
      // fails with ClassCastException rather than yielding null.
      AsrCustomTextView CancellationDescTV = ViewBindings.findChildViewById(rootView, id);
      if (CancellationDescTV == null) {
        break missingId;
      }

      id = R.id.CancellationIcon;
      ImageView CancellationIcon = ViewBindings.findChildViewById(rootView, id);
      if (CancellationIcon == null) {
        break missingId;
      }

      id = R.id.CancellationPolicyLayout;
      RelativeLayout CancellationPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (CancellationPolicyLayout == null) {
        break missingId;
      }

      id = R.id.CancellationTV;
      AsrCustomTextView CancellationTV = ViewBindings.findChildViewById(rootView, id);
      if (CancellationTV == null) {
        break missingId;
      }

      id = R.id.CheckInOutTimeLayout;
      RelativeLayout CheckInOutTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (CheckInOutTimeLayout == null) {
        break missingId;
      }

      id = R.id.CheckInTV;
      AsrCustomTextView CheckInTV = ViewBindings.findChildViewById(rootView, id);
      if (CheckInTV == null) {
        break missingId;
      }

      id = R.id.CheckOutTV;
      AsrCustomTextView CheckOutTV = ViewBindings.findChildViewById(rootView, id);
      if (CheckOutTV == null) {
        break missingId;
      }

      id = R.id.CreditCardImgRecyclerview;
      RecyclerView CreditCardImgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (CreditCardImgRecyclerview == null) {
        break missingId;
      }

      id = R.id.CreditCardLayout;
      RelativeLayout CreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (CreditCardLayout == null) {
        break missingId;
      }

      id = R.id.CreditCardicon;
      ImageView CreditCardicon = ViewBindings.findChildViewById(rootView, id);
      if (CreditCardicon == null) {
        break missingId;
      }

      // Cast rather than looked up, with no null check; if rootView is not a LinearLayout this
      // throws ClassCastException after the ten lookups above have already succeeded.
      LinearLayout GoodToKnowLL = (LinearLayout) rootView;

      id = R.id.GoodToKnowTV;
      AsrCustomTextView GoodToKnowTV = ViewBindings.findChildViewById(rootView, id);
      if (GoodToKnowTV == null) {
        break missingId;
      }

      id = R.id.Personicon;
      ImageView Personicon = ViewBindings.findChildViewById(rootView, id);
      if (Personicon == null) {
        break missingId;
      }

      id = R.id.clockicon;
      ImageView clockicon = ViewBindings.findChildViewById(rootView, id);
      if (clockicon == null) {
        break missingId;
      }

      id = R.id.creditcardTV;
      AsrCustomTextView creditcardTV = ViewBindings.findChildViewById(rootView, id);
      if (creditcardTV == null) {
        break missingId;
      }

      id = R.id.langValueTV;
      AsrCustomTextView langValueTV = ViewBindings.findChildViewById(rootView, id);
      if (langValueTV == null) {
        break missingId;
      }

      id = R.id.languageOurStaffSpeakLayout;
      RelativeLayout languageOurStaffSpeakLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageOurStaffSpeakLayout == null) {
        break missingId;
      }

      id = R.id.languageTV;
      AsrCustomTextView languageTV = ViewBindings.findChildViewById(rootView, id);
      if (languageTV == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new NativeBookingPropertyDetailsGoodtoknowLayoutBinding((LinearLayout) rootView,
          CancellationDescTV, CancellationIcon, CancellationPolicyLayout, CancellationTV,
          CheckInOutTimeLayout, CheckInTV, CheckOutTV, CreditCardImgRecyclerview, CreditCardLayout,
          CreditCardicon, GoodToKnowLL, GoodToKnowTV, Personicon, clockicon, creditcardTV,
          langValueTV, languageOurStaffSpeakLayout, languageTV);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
