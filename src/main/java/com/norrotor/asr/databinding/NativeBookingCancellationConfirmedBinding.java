/*
 * Binds the cancellation-confirmed layout, whose root is a RelativeLayout, into a holder of its
 * required child views plus a nested binding for the included top bar. inflate builds the tree and
 * calls bind, which resolves each child by id and wraps the top bar view with
 * ActionBarCrossButtonLayoutBinding.bind. It constructs the holder only if nothing is missing, and
 * callers then read the public final fields.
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
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingCancellationConfirmedBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of the other bindings here, so getRoot returns
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomButton BackToMyReservationBtn;

  @NonNull
  public final LinearLayout CancellationLL;

  @NonNull
  public final LinearLayout ParentLL;

  /**
   * TopBarLayout and topbar are separate ids: this one is a plain LinearLayout, while topbar is
   * wrapped in its own binding.
   */
  @NonNull
  public final LinearLayout TopBarLayout;

  @NonNull
  public final AsrCustomTextView cancellationtextlabel;

  @NonNull
  public final AsrCustomTextView cancellationvalue;

  @NonNull
  public final AsrCustomTextView hotelnametext;

  /**
   * A nested binding around the view with id topbar; the bar's children are read through this
   * object.
   */
  @NonNull
  public final ActionBarCrossButtonLayoutBinding topbar;

  private NativeBookingCancellationConfirmedBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomButton BackToMyReservationBtn, @NonNull LinearLayout CancellationLL,
      @NonNull LinearLayout ParentLL, @NonNull LinearLayout TopBarLayout,
      @NonNull AsrCustomTextView cancellationtextlabel,
      @NonNull AsrCustomTextView cancellationvalue, @NonNull AsrCustomTextView hotelnametext,
      @NonNull ActionBarCrossButtonLayoutBinding topbar) {
    this.rootView = rootView;
    this.BackToMyReservationBtn = BackToMyReservationBtn;
    this.CancellationLL = CancellationLL;
    this.ParentLL = ParentLL;
    this.TopBarLayout = TopBarLayout;
    this.cancellationtextlabel = cancellationtextlabel;
    this.cancellationvalue = cancellationvalue;
    this.hotelnametext = hotelnametext;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingCancellationConfirmedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingCancellationConfirmedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is this layout's own root, with parent, when given, supplying
    // layout params; the addView below runs only for attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_cancellation_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingCancellationConfirmedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup exits this labelled block with id holding the failed id, so the holder is
    // never built with a missing view.
    missingId: {
      id = R.id.BackToMyReservationBtn;
      AsrCustomButton BackToMyReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (BackToMyReservationBtn == null) {
        break missingId;
      }

      id = R.id.CancellationLL;
      LinearLayout CancellationLL = ViewBindings.findChildViewById(rootView, id);
      if (CancellationLL == null) {
        break missingId;
      }

      id = R.id.ParentLL;
      LinearLayout ParentLL = ViewBindings.findChildViewById(rootView, id);
      if (ParentLL == null) {
        break missingId;
      }

      id = R.id.TopBarLayout;
      LinearLayout TopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopBarLayout == null) {
        break missingId;
      }

      id = R.id.cancellationtextlabel;
      AsrCustomTextView cancellationtextlabel = ViewBindings.findChildViewById(rootView, id);
      if (cancellationtextlabel == null) {
        break missingId;
      }

      id = R.id.cancellationvalue;
      AsrCustomTextView cancellationvalue = ViewBindings.findChildViewById(rootView, id);
      if (cancellationvalue == null) {
        break missingId;
      }

      id = R.id.hotelnametext;
      AsrCustomTextView hotelnametext = ViewBindings.findChildViewById(rootView, id);
      if (hotelnametext == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View, then handed to the nested binding's bind to resolve the bar's
      // own children.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      ActionBarCrossButtonLayoutBinding binding_topbar = ActionBarCrossButtonLayoutBinding.bind(topbar);

      // The RelativeLayout cast happens only after every lookup succeeds; another root type throws
      // ClassCastException here.
      return new NativeBookingCancellationConfirmedBinding((RelativeLayout) rootView,
          BackToMyReservationBtn, CancellationLL, ParentLL, TopBarLayout, cancellationtextlabel,
          cancellationvalue, hotelnametext, binding_topbar);
    }
    // Reached only by a break; when hotelnametext is the first absent view, the message ends with
    // a name ending id/hotelnametext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
