/*
 * Binds a defect-history list row: a LinearLayout root with five AsrCustomTextViews for the
 * service title, status, status description, date-time description and attachment label. bind
 * looks up the five in order, throws on the first missing one and names its resource. The root is
 * exposed both as getRoot and as statusLayout.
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
 * Represents report a defect history item
 * which shows status and date time of the request
 */

public final class ReportDefectStatusListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView attachmentlabel;

  @NonNull
  public final AsrCustomTextView dateTimeDesc;

  @NonNull
  public final AsrCustomTextView serviceStatus;

  @NonNull
  public final AsrCustomTextView serviceStatusDesc;

  @NonNull
  public final AsrCustomTextView serviceTitle;

  /**
   * Not a child view: bind sets it to the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Private, so each instance comes from bind with all six views already checked as non-null.
   */
  private ReportDefectStatusListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView attachmentlabel, @NonNull AsrCustomTextView dateTimeDesc,
      @NonNull AsrCustomTextView serviceStatus, @NonNull AsrCustomTextView serviceStatusDesc,
      @NonNull AsrCustomTextView serviceTitle, @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.attachmentlabel = attachmentlabel;
    this.dateTimeDesc = dateTimeDesc;
    this.serviceStatus = serviceStatus;
    this.serviceStatusDesc = serviceStatusDesc;
    this.serviceTitle = serviceTitle;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDefectStatusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDefectStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent, if any, only supplies layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.report_defect_status_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDefectStatusListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Every lookup writes id before searching, which lets the code after the block name the
    // missing view.
    missingId: {
      id = R.id.attachmentlabel;
      AsrCustomTextView attachmentlabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentlabel == null) {
        break missingId;
      }

      id = R.id.date_time_desc;
      AsrCustomTextView dateTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeDesc == null) {
        break missingId;
      }

      id = R.id.service_status;
      AsrCustomTextView serviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatus == null) {
        break missingId;
      }

      id = R.id.service_status_desc;
      AsrCustomTextView serviceStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusDesc == null) {
        break missingId;
      }

      id = R.id.service_title;
      AsrCustomTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // No lookup is needed because the status layout is the root, so this line adds no new
      // failure besides the cast.
      LinearLayout statusLayout = (LinearLayout) rootView;

      // The five text views share a type, so the argument order must match the constructor's
      // parameters exactly, or fields would point at the wrong text.
      return new ReportDefectStatusListItemBinding((LinearLayout) rootView, attachmentlabel,
          dateTimeDesc, serviceStatus, serviceStatusDesc, serviceTitle, statusLayout);
    }
    // Example: with attachmentlabel and date_time_desc present but service_status absent, id holds
    // R.id.service_status, and the lookups for the last two views never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
