/*
 * Binds the card-selection payment layout to typed final fields: the saved-card and other-card
 * lists, their headings, a confirm button and the included top bar. inflate builds the view tree
 * and passes it to bind. bind finds each required child in a fixed order, wraps the top bar in its
 * own binding and only then builds the instance. A missing view stops bind with a
 * NullPointerException naming the first id not found.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPaymentSelectCardFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomButton confirmBtn;

  /**
   * The two card lists are separate RecyclerViews; this binding only exposes them and sets no
   * adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView otherCardsRecyclerView;

  @NonNull
  public final AsrCustomTextView othercardTV;

  @NonNull
  public final RecyclerView savedCardsRecyclerView;

  @NonNull
  public final AsrCustomTextView savedcardTV;

  /**
   * A NestedScrollView here, whereas the card-guarantee layout's scrollView1 is a plain
   * ScrollView; the field type follows each layout, not the shared id name.
   */
  @NonNull
  public final NestedScrollView scrollView1;

  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout;

  private NativeBookingPaymentSelectCardFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomButton confirmBtn, @NonNull RecyclerView otherCardsRecyclerView,
      @NonNull AsrCustomTextView othercardTV, @NonNull RecyclerView savedCardsRecyclerView,
      @NonNull AsrCustomTextView savedcardTV, @NonNull NestedScrollView scrollView1,
      @NonNull FragmenttopbarlayoutBinding topbar, @NonNull LinearLayout topbarlayout) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.otherCardsRecyclerView = otherCardsRecyclerView;
    this.othercardTV = othercardTV;
    this.savedCardsRecyclerView = savedCardsRecyclerView;
    this.savedcardTV = savedcardTV;
    this.scrollView1 = scrollView1;
    this.topbar = topbar;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPaymentSelectCardFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPaymentSelectCardFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so bind always gets the
    // inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_payment_select_card_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPaymentSelectCardFragBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the id that
    // failed. For example, if otherCardsRecyclerView is missing, confirmBtn is found first, then
    // the break reports R.id.otherCardsRecyclerView and the later views are not searched.
    missingId: {
      id = R.id.confirmBtn;
      AsrCustomButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.otherCardsRecyclerView;
      RecyclerView otherCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.othercardTV;
      AsrCustomTextView othercardTV = ViewBindings.findChildViewById(rootView, id);
      if (othercardTV == null) {
        break missingId;
      }

      id = R.id.savedCardsRecyclerView;
      RecyclerView savedCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.savedcardTV;
      AsrCustomTextView savedcardTV = ViewBindings.findChildViewById(rootView, id);
      if (savedcardTV == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      NestedScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The included top bar is found as a plain View and handed to
      // FragmenttopbarlayoutBinding.bind before topbarlayout is looked up.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups succeed.
      return new NativeBookingPaymentSelectCardFragBinding((RelativeLayout) rootView, confirmBtn,
          otherCardsRecyclerView, othercardTV, savedCardsRecyclerView, savedcardTV, scrollView1,
          binding_topbar, topbarlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
