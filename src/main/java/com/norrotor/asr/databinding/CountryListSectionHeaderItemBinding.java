/*
 * Gives typed, final access to the views of one country_list_section_header_item row. These are a
 * header text, a RelativeLayout holding the country and country code texts, and a tick image. The
 * row's root LinearLayout is exposed twice, as getRoot() and as itemView. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the child IDs in order and throws a
 * NullPointerException naming the first one missing.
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
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class CountryListSectionHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout countryLinearLayout;

  @NonNull
  public final AsrCustomTextView countryText;

  @NonNull
  public final AsrCustomTextView countrycodeText;

  @NonNull
  public final AsrCustomTextView headerText;

  /**
   * Refers to the same object that getRoot() returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView tickview;

  /**
   * Called only from bind, which passes the same root for both rootView and itemView.
   */
  private CountryListSectionHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout countryLinearLayout, @NonNull AsrCustomTextView countryText,
      @NonNull AsrCustomTextView countrycodeText, @NonNull AsrCustomTextView headerText,
      @NonNull LinearLayout itemView, @NonNull ImageView tickview) {
    this.rootView = rootView;
    this.countryLinearLayout = countryLinearLayout;
    this.countryText = countryText;
    this.countrycodeText = countrycodeText;
    this.headerText = headerText;
    this.itemView = itemView;
    this.tickview = tickview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row root rather than the parent; attaching, if
    // requested, happens below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.country_list_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListSectionHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the failed view; with countryText
    // and tickview both absent, countryText is reported.
    missingId: {
      id = R.id.countryLinearLayout;
      RelativeLayout countryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLinearLayout == null) {
        break missingId;
      }

      id = R.id.countryText;
      AsrCustomTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.countrycodeText;
      AsrCustomTextView countrycodeText = ViewBindings.findChildViewById(rootView, id);
      if (countrycodeText == null) {
        break missingId;
      }

      id = R.id.headerText;
      AsrCustomTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root view itself is the item view.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.tickview;
      ImageView tickview = ViewBindings.findChildViewById(rootView, id);
      if (tickview == null) {
        break missingId;
      }

      return new CountryListSectionHeaderItemBinding((LinearLayout) rootView, countryLinearLayout,
          countryText, countrycodeText, headerText, itemView, tickview);
    }
    // Reached only by a break; converts the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
