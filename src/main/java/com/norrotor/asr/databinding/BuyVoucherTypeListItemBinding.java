/*
 * Binds a list-item layout whose LinearLayout root holds one AsrCustomTextView, exposing both as
 * fields. The inflate overloads create the view and hand it to bind. bind finds the text view and
 * aborts, naming the missing ID, if it is absent.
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

public final class BuyVoucherTypeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView interestLabel;

  @NonNull
  public final LinearLayout interestpreflinear;

  private BuyVoucherTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView interestLabel, @NonNull LinearLayout interestpreflinear) {
    this.rootView = rootView;
    this.interestLabel = interestLabel;
    this.interestpreflinear = interestpreflinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVoucherTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVoucherTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater still uses parent to create fitting layout params.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_voucher_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVoucherTypeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup in the method, so a missing-view error from bind always names
      // interestLabel.
      id = R.id.interestLabel;
      AsrCustomTextView interestLabel = ViewBindings.findChildViewById(rootView, id);
      if (interestLabel == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is this view, so interestpreflinear and
      // rootView are the same object. A root that is not a LinearLayout fails here with
      // ClassCastException, after the label lookup has already succeeded.
      LinearLayout interestpreflinear = (LinearLayout) rootView;

      return new BuyVoucherTypeListItemBinding((LinearLayout) rootView, interestLabel,
          interestpreflinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
