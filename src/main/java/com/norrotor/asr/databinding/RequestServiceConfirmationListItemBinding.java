/*
 * Binds a confirmation row whose LinearLayout root holds two AsrCustomTextViews. bind finds
 * amount_val and then lbl_categoryname, throwing with the first missing view's resource name.
 * Callers set both texts through the returned object.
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
 * Represents request service confirmation screen item which
 * has service category name and its charge value
 */

public final class RequestServiceConfirmationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView amountVal;

  @NonNull
  public final AsrCustomTextView lblCategoryname;

  /**
   * Private, so it is reached only from bind once both text views have been found; neither field
   * is null.
   */
  private RequestServiceConfirmationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView amountVal, @NonNull AsrCustomTextView lblCategoryname) {
    this.rootView = rootView;
    this.amountVal = amountVal;
    this.lblCategoryname = lblCategoryname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestServiceConfirmationListItemBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestServiceConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params while the root stays detached. addView below
    // attaches the root only if asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.request_service_confirmation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestServiceConfirmationListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Example: if amount_val exists but lbl_categoryname does not, id holds R.id.lbl_categoryname
    // when the second check breaks out, and that name goes into the exception.
    missingId: {
      id = R.id.amount_val;
      AsrCustomTextView amountVal = ViewBindings.findChildViewById(rootView, id);
      if (amountVal == null) {
        break missingId;
      }

      id = R.id.lbl_categoryname;
      AsrCustomTextView lblCategoryname = ViewBindings.findChildViewById(rootView, id);
      if (lblCategoryname == null) {
        break missingId;
      }

      // Arguments are passed amount first, then category name. Both are AsrCustomTextView, so
      // swapping them would compile yet show the values in the wrong views.
      return new RequestServiceConfirmationListItemBinding((LinearLayout) rootView, amountVal,
          lblCategoryname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
