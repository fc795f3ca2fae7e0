/*
 * Binds one request-service list row: its LinearLayout root and a single text view found by id.
 * inflate creates the row from R.layout.request_service_list_item and passes it to bind, which
 * needs only the text view lookup to succeed.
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

public final class RequestServiceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView listItemText;

  /**
   * Refers to the same object as the root, not to a separate child; bind assigns it from rootView.
   */
  @NonNull
  public final LinearLayout statusLayout;

  private RequestServiceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView listItemText, @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.listItemText = listItemText;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestServiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestServiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.request_service_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestServiceListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.list_item_text;
      AsrCustomTextView listItemText = ViewBindings.findChildViewById(rootView, id);
      if (listItemText == null) {
        break missingId;
      }

      // statusLayout is not looked up: the root itself is cast and used, so it can never be
      // missing, and list_item_text is the only id that can be reported below.
      LinearLayout statusLayout = (LinearLayout) rootView;

      return new RequestServiceListItemBinding((LinearLayout) rootView, listItemText, statusLayout);
    }
    // Only reachable when list_item_text is absent from the row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
