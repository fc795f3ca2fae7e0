/*
 * Binds the views of the activity_banner_learn_more layout to typed fields. The inflate overloads
 * create the view tree and pass its root to bind, which can also be used on a tree inflated
 * elsewhere. bind searches for fifteen required views in a fixed order, stops at the first one
 * absent and reports its resource name. Otherwise it hands all of them to the private constructor,
 * which stores each in a final field. The layout's root must be a RelativeLayout, and getRoot
 * returns that same view.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ActivityBannerLearnMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final AsrCustomTextView bannerlabel;

  @NonNull
  public final RelativeLayout checkboxlayout;

  @NonNull
  public final AsrCustomButton createButton;

  @NonNull
  public final AsrCustomTextView datelabel;

  @NonNull
  public final AsrCustomTextView datevalue;

  @NonNull
  public final AsrCustomTextView descriptionlabel;

  @NonNull
  public final AsrCustomTextView enddatelabel;

  @NonNull
  public final AsrCustomTextView enddatevalue;

  @NonNull
  public final ImageView imageView1;

  /**
   * Typed as plain View, so any view class carrying the shadowView ID satisfies the lookup.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final CheckBox showagaincheckbox;

  @NonNull
  public final AsrCustomTextView showagaintv;

  @NonNull
  public final AsrCustomTextView titleText;

  /**
   * Like every field here, fixed at construction; a new binding must be made for a new view tree.
   */
  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, after confirming that none of the fifteen views is null.
   */
  private ActivityBannerLearnMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull AsrCustomTextView bannerlabel,
      @NonNull RelativeLayout checkboxlayout, @NonNull AsrCustomButton createButton,
      @NonNull AsrCustomTextView datelabel, @NonNull AsrCustomTextView datevalue,
      @NonNull AsrCustomTextView descriptionlabel, @NonNull AsrCustomTextView enddatelabel,
      @NonNull AsrCustomTextView enddatevalue, @NonNull ImageView imageView1,
      @NonNull View shadowView, @NonNull CheckBox showagaincheckbox,
      @NonNull AsrCustomTextView showagaintv, @NonNull AsrCustomTextView titleText,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerlabel = bannerlabel;
    this.checkboxlayout = checkboxlayout;
    this.createButton = createButton;
    this.datelabel = datelabel;
    this.datevalue = datevalue;
    this.descriptionlabel = descriptionlabel;
    this.enddatelabel = enddatelabel;
    this.enddatevalue = enddatevalue;
    this.imageView1 = imageView1;
    this.shadowView = shadowView;
    this.showagaincheckbox = showagaincheckbox;
    this.showagaintv = showagaintv;
    this.titleText = titleText;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view passed to bind, cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityBannerLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, and with no parent the root element's layout parameters from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at inflation so the returned view is this layout's root;
    // parent only supplies the layout parameters for it.
    View root = inflater.inflate(R.layout.activity_banner_learn_more, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so both inflate overloads and direct bind calls apply
    // the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityBannerLearnMoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appbar;
      // The order of these lookups decides which ID is reported: with appbar present but
      // bannerlabel missing, the message names bannerlabel and the other thirteen views are not
      // searched.
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerlabel;
      AsrCustomTextView bannerlabel = ViewBindings.findChildViewById(rootView, id);
      if (bannerlabel == null) {
        break missingId;
      }

      id = R.id.checkboxlayout;
      RelativeLayout checkboxlayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxlayout == null) {
        break missingId;
      }

      id = R.id.createButton;
      AsrCustomButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.datelabel;
      AsrCustomTextView datelabel = ViewBindings.findChildViewById(rootView, id);
      if (datelabel == null) {
        break missingId;
      }

      id = R.id.datevalue;
      AsrCustomTextView datevalue = ViewBindings.findChildViewById(rootView, id);
      if (datevalue == null) {
        break missingId;
      }

      id = R.id.descriptionlabel;
      AsrCustomTextView descriptionlabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionlabel == null) {
        break missingId;
      }

      id = R.id.enddatelabel;
      AsrCustomTextView enddatelabel = ViewBindings.findChildViewById(rootView, id);
      if (enddatelabel == null) {
        break missingId;
      }

      id = R.id.enddatevalue;
      AsrCustomTextView enddatevalue = ViewBindings.findChildViewById(rootView, id);
      if (enddatevalue == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.showagaincheckbox;
      CheckBox showagaincheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showagaincheckbox == null) {
        break missingId;
      }

      id = R.id.showagaintv;
      AsrCustomTextView showagaintv = ViewBindings.findChildViewById(rootView, id);
      if (showagaintv == null) {
        break missingId;
      }

      // The layout ID title_text is stored in the field titleText; other underscore IDs in this
      // package map the same way.
      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last in the order, so a missing webview is reported only when the other fourteen views
      // were found.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityBannerLearnMoreBinding((RelativeLayout) rootView, appbar, bannerlabel,
          checkboxlayout, createButton, datelabel, datevalue, descriptionlabel, enddatelabel,
          enddatevalue, imageView1, shadowView, showagaincheckbox, showagaintv, titleText, webview);
    }
    // The reported name has the form package:id/entry, for example
    // "com.norrotor.asr:id/title_text" when title_text is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means a caller never gets a binding
    // with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
