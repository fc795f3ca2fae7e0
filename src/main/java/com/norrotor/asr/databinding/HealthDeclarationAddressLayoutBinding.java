/*
 * Wraps the health_declaration_address_layout layout, exposing sixteen views under a LinearLayout
 * root. These are street, unit, city and postal edit fields with their label text views, a country
 * text view, date views with a calendar icon and background, and a remove label. Instances come
 * only from inflate or bind, and inflate ends in bind. bind looks up all sixteen ids in a fixed
 * sequence and throws on the first one missing. addresscountryet and dateinet are typed as
 * AsrCustomTextView, unlike the other fields ending in et, which are AsrCustomEditText.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class HealthDeclarationAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addressUnitIdtv (capital U) and addressunitIdet (lower u) are separate fields bound from
   * separate ids; changing one id does not affect the other.
   */
  @NonNull
  public final AsrCustomTextView addressUnitIdtv;

  @NonNull
  public final AsrCustomEditText addresscityIdet;

  @NonNull
  public final AsrCustomTextView addresscityIdtv;

  @NonNull
  public final AsrCustomTextView addresscountryIdtv;

  /**
   * Typed as AsrCustomTextView; a view of an incompatible type under R.id.addresscountryet makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AsrCustomTextView addresscountryet;

  @NonNull
  public final AsrCustomTextView addressinfoTitle;

  @NonNull
  public final AsrCustomEditText addresspostalIdet;

  @NonNull
  public final AsrCustomTextView addresspostalIdtv;

  @NonNull
  public final AsrCustomEditText addressunitIdet;

  @NonNull
  public final ImageView calenderIcon;

  /**
   * Typed as AsrCustomTextView like addresscountryet, so it gets the same ClassCastException rule
   * in bind.
   */
  @NonNull
  public final AsrCustomTextView dateinet;

  /**
   * A RelativeLayout found by id beneath the LinearLayout root; the layout must use a compatible
   * type under this id.
   */
  @NonNull
  public final RelativeLayout datelabelBackground;

  @NonNull
  public final AsrCustomTextView removeLabel;

  @NonNull
  public final AsrCustomEditText streetnameIdet;

  @NonNull
  public final AsrCustomTextView streetnameIdtv;

  @NonNull
  public final AsrCustomTextView travelDatetv;

  /**
   * Private, so only bind creates instances, and bind passes every argument only after its lookup
   * has succeeded.
   */
  private HealthDeclarationAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView addressUnitIdtv, @NonNull AsrCustomEditText addresscityIdet,
      @NonNull AsrCustomTextView addresscityIdtv, @NonNull AsrCustomTextView addresscountryIdtv,
      @NonNull AsrCustomTextView addresscountryet, @NonNull AsrCustomTextView addressinfoTitle,
      @NonNull AsrCustomEditText addresspostalIdet, @NonNull AsrCustomTextView addresspostalIdtv,
      @NonNull AsrCustomEditText addressunitIdet, @NonNull ImageView calenderIcon,
      @NonNull AsrCustomTextView dateinet, @NonNull RelativeLayout datelabelBackground,
      @NonNull AsrCustomTextView removeLabel, @NonNull AsrCustomEditText streetnameIdet,
      @NonNull AsrCustomTextView streetnameIdtv, @NonNull AsrCustomTextView travelDatetv) {
    this.rootView = rootView;
    this.addressUnitIdtv = addressUnitIdtv;
    this.addresscityIdet = addresscityIdet;
    this.addresscityIdtv = addresscityIdtv;
    this.addresscountryIdtv = addresscountryIdtv;
    this.addresscountryet = addresscountryet;
    this.addressinfoTitle = addressinfoTitle;
    this.addresspostalIdet = addresspostalIdet;
    this.addresspostalIdtv = addresspostalIdtv;
    this.addressunitIdet = addressunitIdet;
    this.calenderIcon = calenderIcon;
    this.dateinet = dateinet;
    this.datelabelBackground = datelabelBackground;
    this.removeLabel = removeLabel;
    this.streetnameIdet = streetnameIdet;
    this.streetnameIdtv = streetnameIdtv;
    this.travelDatetv = travelDatetv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDeclarationAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDeclarationAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the check below attaches it, and that needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.health_declaration_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDeclarationAddressLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The sixteen lookups run in a fixed sequence, and the first failure ends the block. For
    // example, if streetnameIdet and travelDatetv are both missing, only streetnameIdet is
    // reported, since it is tried first.
    missingId: {
      id = R.id.addressUnitIdtv;
      AsrCustomTextView addressUnitIdtv = ViewBindings.findChildViewById(rootView, id);
      if (addressUnitIdtv == null) {
        break missingId;
      }

      id = R.id.addresscityIdet;
      AsrCustomEditText addresscityIdet = ViewBindings.findChildViewById(rootView, id);
      if (addresscityIdet == null) {
        break missingId;
      }

      id = R.id.addresscityIdtv;
      AsrCustomTextView addresscityIdtv = ViewBindings.findChildViewById(rootView, id);
      if (addresscityIdtv == null) {
        break missingId;
      }

      id = R.id.addresscountryIdtv;
      AsrCustomTextView addresscountryIdtv = ViewBindings.findChildViewById(rootView, id);
      if (addresscountryIdtv == null) {
        break missingId;
      }

      id = R.id.addresscountryet;
      AsrCustomTextView addresscountryet = ViewBindings.findChildViewById(rootView, id);
      if (addresscountryet == null) {
        break missingId;
      }

      id = R.id.addressinfoTitle;
      AsrCustomTextView addressinfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressinfoTitle == null) {
        break missingId;
      }

      id = R.id.addresspostalIdet;
      AsrCustomEditText addresspostalIdet = ViewBindings.findChildViewById(rootView, id);
      if (addresspostalIdet == null) {
        break missingId;
      }

      id = R.id.addresspostalIdtv;
      AsrCustomTextView addresspostalIdtv = ViewBindings.findChildViewById(rootView, id);
      if (addresspostalIdtv == null) {
        break missingId;
      }

      id = R.id.addressunitIdet;
      AsrCustomEditText addressunitIdet = ViewBindings.findChildViewById(rootView, id);
      if (addressunitIdet == null) {
        break missingId;
      }

      id = R.id.calenderIcon;
      ImageView calenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.dateinet;
      AsrCustomTextView dateinet = ViewBindings.findChildViewById(rootView, id);
      if (dateinet == null) {
        break missingId;
      }

      id = R.id.datelabelBackground;
      RelativeLayout datelabelBackground = ViewBindings.findChildViewById(rootView, id);
      if (datelabelBackground == null) {
        break missingId;
      }

      id = R.id.removeLabel;
      AsrCustomTextView removeLabel = ViewBindings.findChildViewById(rootView, id);
      if (removeLabel == null) {
        break missingId;
      }

      id = R.id.streetnameIdet;
      AsrCustomEditText streetnameIdet = ViewBindings.findChildViewById(rootView, id);
      if (streetnameIdet == null) {
        break missingId;
      }

      id = R.id.streetnameIdtv;
      AsrCustomTextView streetnameIdtv = ViewBindings.findChildViewById(rootView, id);
      if (streetnameIdtv == null) {
        break missingId;
      }

      id = R.id.travelDatetv;
      AsrCustomTextView travelDatetv = ViewBindings.findChildViewById(rootView, id);
      if (travelDatetv == null) {
        break missingId;
      }

      // All sixteen views were found. Argument order must match the constructor's parameter list
      // exactly: several adjacent parameters share a type, such as the run of AsrCustomTextView
      // values, so a swap would still compile but bind views to the wrong fields.
      return new HealthDeclarationAddressLayoutBinding((LinearLayout) rootView, addressUnitIdtv,
          addresscityIdet, addresscityIdtv, addresscountryIdtv, addresscountryet, addressinfoTitle,
          addresspostalIdet, addresspostalIdtv, addressunitIdet, calenderIcon, dateinet,
          datelabelBackground, removeLabel, streetnameIdet, streetnameIdtv, travelDatetv);
    }
    // id still holds the lookup that failed; getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
