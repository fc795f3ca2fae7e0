/*
 * Binds the defect-history detail layout: a RelativeLayout with a top bar, a request-created title
 * and value, a description title and value, an attachment title, an attachments container and two
 * wrapper LinearLayouts. bind checks nine children in the order of the fields and throws on the
 * first one missing, naming it, so a returned object holds every view non-null. The top bar is
 * wrapped in an ActionBarCrossButtonLayoutBinding, so callers get its typed binding instead of a
 * raw View.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Represents report a defect history detail
 */

public final class ReportDefectStatusDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView attachmentTitle;

  @NonNull
  public final LinearLayout attachmentlinearlayout;

  @NonNull
  public final AsrCustomTextView descriptionTitle;

  @NonNull
  public final AsrCustomTextView descriptionValue;

  @NonNull
  public final LinearLayout infolayout;

  @NonNull
  public final AsrCustomTextView requestCreatedTitle;

  @NonNull
  public final AsrCustomTextView requestCreatedValue;

  /**
   * Nested binding for the included cross-button top bar, built in bind from the view found under
   * R.id.topbar.
   */
  @NonNull
  public final ActionBarCrossButtonLayoutBinding topbar;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * Private, so instances come only from bind after each of the nine lookups has succeeded; none
   * of the public fields is null.
   */
  private ReportDefectStatusDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView attachmentTitle, @NonNull LinearLayout attachmentlinearlayout,
      @NonNull AsrCustomTextView descriptionTitle, @NonNull AsrCustomTextView descriptionValue,
      @NonNull LinearLayout infolayout, @NonNull AsrCustomTextView requestCreatedTitle,
      @NonNull AsrCustomTextView requestCreatedValue,
      @NonNull ActionBarCrossButtonLayoutBinding topbar, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.attachmentTitle = attachmentTitle;
    this.attachmentlinearlayout = attachmentlinearlayout;
    this.descriptionTitle = descriptionTitle;
    this.descriptionValue = descriptionValue;
    this.infolayout = infolayout;
    this.requestCreatedTitle = requestCreatedTitle;
    this.requestCreatedValue = requestCreatedValue;
    this.topbar = topbar;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDefectStatusDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDefectStatusDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without adding it. With attachToParent true the next line adds it, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.report_defect_status_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDefectStatusDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Each step first stores the id and then looks it up, so when a break happens id names exactly
    // the view that was not found.
    missingId: {
      id = R.id.attachment_title;
      AsrCustomTextView attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

      id = R.id.attachmentlinearlayout;
      LinearLayout attachmentlinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentlinearlayout == null) {
        break missingId;
      }

      id = R.id.description_title;
      AsrCustomTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.description_value;
      AsrCustomTextView descriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.infolayout;
      LinearLayout infolayout = ViewBindings.findChildViewById(rootView, id);
      if (infolayout == null) {
        break missingId;
      }

      id = R.id.request_created_title;
      AsrCustomTextView requestCreatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestCreatedTitle == null) {
        break missingId;
      }

      id = R.id.request_created_value;
      AsrCustomTextView requestCreatedValue = ViewBindings.findChildViewById(rootView, id);
      if (requestCreatedValue == null) {
        break missingId;
      }

      // The top bar is found as a plain View and only then wrapped; its nested bind runs before
      // toplayout is checked.
      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      ActionBarCrossButtonLayoutBinding binding_topbar = ActionBarCrossButtonLayoutBinding.bind(topbar);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two AsrCustomTextView or two
      // LinearLayout arguments would still compile but bind the wrong views to the fields.
      return new ReportDefectStatusDetailFragmentBinding((RelativeLayout) rootView, attachmentTitle,
          attachmentlinearlayout, descriptionTitle, descriptionValue, infolayout,
          requestCreatedTitle, requestCreatedValue, binding_topbar, toplayout);
    }
    // Example: if the first seven views are found but the topbar lookup returns null, id holds
    // R.id.topbar and the NullPointerException message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
