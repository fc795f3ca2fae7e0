/*
 * Binds the award detail bottom sheet. Its LinearLayout root also serves as
 * awardlayoutbottomsheet, so the holder has one alias of the root and four searched children. bind
 * runs the four child lookups in order, stopping at the first null to throw with that id's
 * resource name. The inflate overloads just produce the root and call bind.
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

public final class NativeBookingAwardDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the cast root, so it can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout awardlayoutbottomsheet;

  @NonNull
  public final AsrCustomTextView awardsummarytext;

  @NonNull
  public final AsrCustomTextView awardtitletext;

  /**
   * The banner binding uses the same id name, but lookups stay scoped to this binding's own root.
   */
  @NonNull
  public final LinearLayout bookingInfoTopBar;

  @NonNull
  public final ImageView codeBottomDialogCrossBtn;

  private NativeBookingAwardDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout awardlayoutbottomsheet, @NonNull AsrCustomTextView awardsummarytext,
      @NonNull AsrCustomTextView awardtitletext, @NonNull LinearLayout bookingInfoTopBar,
      @NonNull ImageView codeBottomDialogCrossBtn) {
    this.rootView = rootView;
    this.awardlayoutbottomsheet = awardlayoutbottomsheet;
    this.awardsummarytext = awardsummarytext;
    this.awardtitletext = awardtitletext;
    this.bookingInfoTopBar = bookingInfoTopBar;
    this.codeBottomDialogCrossBtn = codeBottomDialogCrossBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingAwardDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation. Callers then attach the root themselves or use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingAwardDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_booking_award_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingAwardDetailBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      LinearLayout awardlayoutbottomsheet = (LinearLayout) rootView;

      id = R.id.awardsummarytext;
      AsrCustomTextView awardsummarytext = ViewBindings.findChildViewById(rootView, id);
      if (awardsummarytext == null) {
        break missingId;
      }

      id = R.id.awardtitletext;
      AsrCustomTextView awardtitletext = ViewBindings.findChildViewById(rootView, id);
      if (awardtitletext == null) {
        break missingId;
      }

      id = R.id.bookingInfoTopBar;
      LinearLayout bookingInfoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoTopBar == null) {
        break missingId;
      }

      id = R.id.codeBottomDialogCrossBtn;
      ImageView codeBottomDialogCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBottomDialogCrossBtn == null) {
        break missingId;
      }

      return new NativeBookingAwardDetailBottomSheetBinding((LinearLayout) rootView,
          awardlayoutbottomsheet, awardsummarytext, awardtitletext, bookingInfoTopBar,
          codeBottomDialogCrossBtn);
    }
    // For example, if the root has the summary text but no title, id is R.id.awardtitletext when
    // the break fires, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
