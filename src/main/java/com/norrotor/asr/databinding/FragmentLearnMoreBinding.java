/*
 * Holds typed references to the views of the fragment_learn_more layout, whose root is a
 * LinearLayout. Those views are a WebView, two images, a button and several text views. The
 * inflate overloads build the tree and pass its root to bind. bind finds each view by id in
 * field-name order and builds the binding, or throws a NullPointerException naming the first
 * absent id. One field, learnMoreContainerView, is not looked up at all: it is the root itself.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Instances come only from bind, since the constructor is private, and each field is final and set
 * once.
 */
public final class FragmentLearnMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownImage;

  /**
   * Refers to the same object as rootView, so it is always present and changes made through either
   * field show in both.
   */
  @NonNull
  public final LinearLayout learnMoreContainerView;

  @NonNull
  public final WebView offerDetailDesc;

  @NonNull
  public final AsrCustomTextView offerEndsLabel;

  @NonNull
  public final AsrCustomTextView offerEndsValue;

  @NonNull
  public final AsrCustomTextView offerTitleDesc;

  @NonNull
  public final AsrCustomTextView offerTitleLabel;

  @NonNull
  public final AsrCustomTextView offerTitlePage;

  @NonNull
  public final AsrCustomTextView participatingPropLabel;

  @NonNull
  public final AsrCustomButton popupfailedButton;

  @NonNull
  public final AsrCustomTextView stayFromLabel;

  @NonNull
  public final AsrCustomTextView stayFromValue;

  @NonNull
  public final ImageView topimageview;

  @NonNull
  public final AsrCustomTextView viewTermsLabel;

  private FragmentLearnMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropdownImage,
      @NonNull LinearLayout learnMoreContainerView, @NonNull WebView offerDetailDesc,
      @NonNull AsrCustomTextView offerEndsLabel, @NonNull AsrCustomTextView offerEndsValue,
      @NonNull AsrCustomTextView offerTitleDesc, @NonNull AsrCustomTextView offerTitleLabel,
      @NonNull AsrCustomTextView offerTitlePage, @NonNull AsrCustomTextView participatingPropLabel,
      @NonNull AsrCustomButton popupfailedButton, @NonNull AsrCustomTextView stayFromLabel,
      @NonNull AsrCustomTextView stayFromValue, @NonNull ImageView topimageview,
      @NonNull AsrCustomTextView viewTermsLabel) {
    this.rootView = rootView;
    this.dropdownImage = dropdownImage;
    this.learnMoreContainerView = learnMoreContainerView;
    this.offerDetailDesc = offerDetailDesc;
    this.offerEndsLabel = offerEndsLabel;
    this.offerEndsValue = offerEndsValue;
    this.offerTitleDesc = offerTitleDesc;
    this.offerTitleLabel = offerTitleLabel;
    this.offerTitlePage = offerTitlePage;
    this.participatingPropLabel = participatingPropLabel;
    this.popupfailedButton = popupfailedButton;
    this.stayFromLabel = stayFromLabel;
    this.stayFromValue = stayFromValue;
    this.topimageview = topimageview;
    this.viewTermsLabel = viewTermsLabel;
  }

  /**
   * Returns the root typed as LinearLayout, the class bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is attached nowhere and gets no container layout params.
   */
  @NonNull
  public static FragmentLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of parent, which
    // bind needs. A true attachToParent needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.dropdownImage;
      // Each lookup's type comes from its declared local, so a view of another class under the id
      // fails with a ClassCastException, not the missing-view error.
      ImageView dropdownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImage == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. The cast sits between lookups, so a
      // root that is not a LinearLayout fails here, before offer_detail_desc or any later id is
      // checked.
      LinearLayout learnMoreContainerView = (LinearLayout) rootView;

      id = R.id.offer_detail_desc;
      // A WebView, unlike the text views around it. As with the other lookups, bind gets only a
      // reference and loads no content into it.
      WebView offerDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailDesc == null) {
        break missingId;
      }

      id = R.id.offer_ends_label;
      AsrCustomTextView offerEndsLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerEndsLabel == null) {
        break missingId;
      }

      id = R.id.offer_ends_value;
      AsrCustomTextView offerEndsValue = ViewBindings.findChildViewById(rootView, id);
      if (offerEndsValue == null) {
        break missingId;
      }

      id = R.id.offer_title_desc;
      AsrCustomTextView offerTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleDesc == null) {
        break missingId;
      }

      id = R.id.offer_title_label;
      AsrCustomTextView offerTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleLabel == null) {
        break missingId;
      }

      id = R.id.offer_title_page;
      AsrCustomTextView offerTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (offerTitlePage == null) {
        break missingId;
      }

      id = R.id.participating_prop_label;
      AsrCustomTextView participatingPropLabel = ViewBindings.findChildViewById(rootView, id);
      if (participatingPropLabel == null) {
        break missingId;
      }

      id = R.id.popupfailedButton;
      AsrCustomButton popupfailedButton = ViewBindings.findChildViewById(rootView, id);
      if (popupfailedButton == null) {
        break missingId;
      }

      id = R.id.stay_from_label;
      AsrCustomTextView stayFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (stayFromLabel == null) {
        break missingId;
      }

      id = R.id.stay_from_value;
      AsrCustomTextView stayFromValue = ViewBindings.findChildViewById(rootView, id);
      if (stayFromValue == null) {
        break missingId;
      }

      id = R.id.topimageview;
      ImageView topimageview = ViewBindings.findChildViewById(rootView, id);
      if (topimageview == null) {
        break missingId;
      }

      id = R.id.view_terms_label;
      AsrCustomTextView viewTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsLabel == null) {
        break missingId;
      }

      // The root is cast a second time here and passed both as rootView and as
      // learnMoreContainerView.
      return new FragmentLearnMoreBinding((LinearLayout) rootView, dropdownImage,
          learnMoreContainerView, offerDetailDesc, offerEndsLabel, offerEndsValue, offerTitleDesc,
          offerTitleLabel, offerTitlePage, participatingPropLabel, popupfailedButton, stayFromLabel,
          stayFromValue, topimageview, viewTermsLabel);
    }
    // E.g. "com.norrotor.asr:id/offer_detail_desc" when that WebView is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
