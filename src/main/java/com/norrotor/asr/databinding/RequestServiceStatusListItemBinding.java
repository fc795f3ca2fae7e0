/*
 * Binds a single row of the request-service status list, whose root LinearLayout holds four text
 * views for title, status, status description and date/time. Both inflate overloads lead into
 * bind. bind requires all four ids and throws a NullPointerException naming the first one absent.
 * The root is exposed both through getRoot and as statusLayout.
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

public final class RequestServiceStatusListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView dateTimeDesc;

  @NonNull
  public final AsrCustomTextView serviceStatus;

  @NonNull
  public final AsrCustomTextView serviceStatusDesc;

  @NonNull
  public final AsrCustomTextView serviceTitle;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Private, so rows are built only by bind. rootView and statusLayout are the same LinearLayout.
   */
  private RequestServiceStatusListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView dateTimeDesc, @NonNull AsrCustomTextView serviceStatus,
      @NonNull AsrCustomTextView serviceStatusDesc, @NonNull AsrCustomTextView serviceTitle,
      @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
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
  public static RequestServiceStatusListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestServiceStatusListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so inflate returns the row itself rather than the parent. When a
    // parent is given, it only supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.request_service_status_list_item, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestServiceStatusListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The ids are checked in this order. If both service_status and service_title are missing, the
    // error names service_status, because it is reached first.
    missingId: {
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

      // statusLayout is the root, which findChildViewById never returns, so it is cast directly. A
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout statusLayout = (LinearLayout) rootView;

      return new RequestServiceStatusListItemBinding((LinearLayout) rootView, dateTimeDesc,
          serviceStatus, serviceStatusDesc, serviceTitle, statusLayout);
    }
    // This runs only after a break, and id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
