/*
 * Binds the purchase-points list screen: a LinearLayout root with an ImageView, three
 * AsrCustomTextView labels, a RelativeLayout, a RecyclerView, and an included top bar that gets
 * its own ActionbarCustomViewBinding. inflate builds R.layout.purchase_points_list and passes the
 * root to bind. bind finds each view and nests the top bar binding. It then either returns a
 * binding holding every reference or throws naming the first missing id. The fields are final and
 * fixed for the binding's life.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class PurchasePointsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buyiconimageview;

  @NonNull
  public final AsrCustomTextView lblTermscondition;

  @NonNull
  public final AsrCustomTextView lblTotalBalance;

  @NonNull
  public final RelativeLayout purchasedescbackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActionbarCustomViewBinding topbar;

  @NonNull
  public final AsrCustomTextView totalBalanceValue;

  private PurchasePointsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buyiconimageview, @NonNull AsrCustomTextView lblTermscondition,
      @NonNull AsrCustomTextView lblTotalBalance,
      @NonNull RelativeLayout purchasedescbackground, @NonNull RecyclerView recyclerView,
      @NonNull ActionbarCustomViewBinding topbar, @NonNull AsrCustomTextView totalBalanceValue) {
    this.rootView = rootView;
    this.buyiconimageview = buyiconimageview;
    this.lblTermscondition = lblTermscondition;
    this.lblTotalBalance = lblTotalBalance;
    this.purchasedescbackground = purchasedescbackground;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
    this.totalBalanceValue = totalBalanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePointsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent reaches addView on null, so pass a parent
    // whenever attaching.
    View root = inflater.inflate(R.layout.purchase_points_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePointsListBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups follow the field order, and that order decides which id is reported when more than
    // one view is absent.
    missingId: {
      id = R.id.buyiconimageview;
      ImageView buyiconimageview = ViewBindings.findChildViewById(rootView, id);
      if (buyiconimageview == null) {
        break missingId;
      }

      id = R.id.lbl_termscondition;
      AsrCustomTextView lblTermscondition = ViewBindings.findChildViewById(rootView, id);
      if (lblTermscondition == null) {
        break missingId;
      }

      id = R.id.lbl_total_balance;
      AsrCustomTextView lblTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalBalance == null) {
        break missingId;
      }

      id = R.id.purchasedescbackground;
      // Each lookup result is cast to the declared variable type, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      RelativeLayout purchasedescbackground = ViewBindings.findChildViewById(rootView, id);
      if (purchasedescbackground == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Found as a plain View and wrapped by ActionbarCustomViewBinding.bind below, so callers
      // reach the top bar's inner views through the topbar field.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The top bar's own binding is built before total_balance_value is checked, so the nested
      // bind call runs even if that later lookup then fails.
      ActionbarCustomViewBinding binding_topbar = ActionbarCustomViewBinding.bind(topbar);

      id = R.id.total_balance_value;
      AsrCustomTextView totalBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceValue == null) {
        break missingId;
      }

      return new PurchasePointsListBinding((LinearLayout) rootView, buyiconimageview,
          lblTermscondition, lblTotalBalance, purchasedescbackground, recyclerView, binding_topbar,
          totalBalanceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
