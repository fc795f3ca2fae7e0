/*
 * Binds the bottom sheet layout under a LinearLayout root, holding three AsrCustomTextView
 * children and one ImageView. bind looks up the four children by id. It either returns a binding
 * holding all of them or throws a NullPointerException naming the first one not found. Both
 * inflate overloads end in bind, so each path checks the views the same way.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class BootomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView buyPointsText;

  @NonNull
  public final AsrCustomTextView buyVouchersText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AsrCustomTextView shopText;

  private BootomSheetDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView buyPointsText, @NonNull AsrCustomTextView buyVouchersText,
      @NonNull ImageView imageView1, @NonNull AsrCustomTextView shopText) {
    this.rootView = rootView;
    this.buyPointsText = buyPointsText;
    this.buyVouchersText = buyVouchersText;
    this.imageView1 = imageView1;
    this.shopText = shopText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BootomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BootomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, not
    // parent. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bootom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BootomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are absent: buy_points_text is
    // checked first and shop_text last.
    missingId: {
      id = R.id.buy_points_text;
      AsrCustomTextView buyPointsText = ViewBindings.findChildViewById(rootView, id);
      if (buyPointsText == null) {
        break missingId;
      }

      id = R.id.buy_vouchers_text;
      AsrCustomTextView buyVouchersText = ViewBindings.findChildViewById(rootView, id);
      if (buyVouchersText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.shop_text;
      AsrCustomTextView shopText = ViewBindings.findChildViewById(rootView, id);
      if (shopText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException rather than
      // the missing-view error.
      return new BootomSheetDialogLayoutBinding((LinearLayout) rootView, buyPointsText,
          buyVouchersText, imageView1, shopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
