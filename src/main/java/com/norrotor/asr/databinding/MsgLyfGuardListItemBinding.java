/*
 * Binds one row of the msg_lyf_guard_list_item layout, a LinearLayout holding six text views for a
 * service entry's title, status, date and message. Both inflate overloads create the row and pass
 * its root to bind. bind finds each text view by id in a fixed order and builds the instance only
 * when all six exist. A missing view stops it with a NullPointerException naming that id. This
 * layout has no included top bar and no field that aliases the root.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class MsgLyfGuardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView attachmentlabel;

  @NonNull
  public final AppCompatTextView chatMessage;

  @NonNull
  public final AppCompatTextView dateTimeDesc;

  @NonNull
  public final AppCompatTextView serviceStatus;

  @NonNull
  public final AppCompatTextView serviceStatusDesc;

  @NonNull
  public final AppCompatTextView serviceTitle;

  private MsgLyfGuardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView attachmentlabel, @NonNull AppCompatTextView chatMessage,
      @NonNull AppCompatTextView dateTimeDesc, @NonNull AppCompatTextView serviceStatus,
      @NonNull AppCompatTextView serviceStatusDesc, @NonNull AppCompatTextView serviceTitle) {
    this.rootView = rootView;
    this.attachmentlabel = attachmentlabel;
    this.chatMessage = chatMessage;
    this.dateTimeDesc = dateTimeDesc;
    this.serviceStatus = serviceStatus;
    this.serviceStatusDesc = serviceStatusDesc;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLyfGuardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row is detached and its root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLyfGuardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then attaches by hand below; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_lyf_guard_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLyfGuardListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.attachmentlabel;
      // Lookups search under rootView in this order, and the first missing one ends binding, so
      // later views are not checked.
      AppCompatTextView attachmentlabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentlabel == null) {
        break missingId;
      }

      id = R.id.chat_message;
      AppCompatTextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.date_time_desc;
      AppCompatTextView dateTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeDesc == null) {
        break missingId;
      }

      id = R.id.service_status;
      AppCompatTextView serviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatus == null) {
        break missingId;
      }

      id = R.id.service_status_desc;
      AppCompatTextView serviceStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusDesc == null) {
        break missingId;
      }

      id = R.id.service_title;
      AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // Every argument is non-null here, because each null lookup breaks out of the block before
      // this point.
      return new MsgLyfGuardListItemBinding((LinearLayout) rootView, attachmentlabel, chatMessage,
          dateTimeDesc, serviceStatus, serviceStatusDesc, serviceTitle);
    }
    // Turns the missing id into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
