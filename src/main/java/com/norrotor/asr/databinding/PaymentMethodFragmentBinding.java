/*
 * Wraps the payment_method_fragment screen, rooted at a RelativeLayout. It holds the list, the
 * empty-state layout and message, the payment button, and the binding object of the included top
 * bar. inflate delegates to bind, which finds each child by id in a fixed order and constructs the
 * object only after every lookup succeeds. The top bar differs from the others: it is found as a
 * plain View and turned into its own binding before construction.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class PaymentMethodFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView noDataMessage;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final AsrCustomButton paymentbutton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding built from the included bar, not the bar's View itself.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  private PaymentMethodFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView noDataMessage, @NonNull LinearLayout nodataLayout,
      @NonNull AsrCustomButton paymentbutton, @NonNull RecyclerView recyclerView,
      @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.noDataMessage = noDataMessage;
    this.nodataLayout = nodataLayout;
    this.paymentbutton = paymentbutton;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_method_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource name is no_data_message while the field is noDataMessage. A missing view is
      // reported under the resource name.
      id = R.id.no_data_message;
      AsrCustomTextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.nodataLayout;
      LinearLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.paymentbutton;
      AsrCustomButton paymentbutton = ViewBindings.findChildViewById(rootView, id);
      if (paymentbutton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view. Any
      // failure inside it comes from that class, not from this block.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      return new PaymentMethodFragmentBinding((RelativeLayout) rootView, noDataMessage,
          nodataLayout, paymentbutton, recyclerView, binding_topbar);
    }
    // Example: a layout that has no_data_message, nodataLayout and paymentbutton but lacks
    // recyclerView throws with a name ending in id/recyclerView, and topbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
