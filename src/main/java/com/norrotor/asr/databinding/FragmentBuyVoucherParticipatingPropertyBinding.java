/*
 * Binds the fragment_buy_voucher_participating_property layout, whose root is a LinearLayout, into
 * typed fields. inflate inflates the layout and passes its root to bind, which looks up the
 * remaining required views and wraps the included top bar in its own FragmenttopbarlayoutBinding
 * before building the object. A missing view ends bind with a NullPointerException naming its
 * resource.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class FragmentBuyVoucherParticipatingPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root itself rather than by id, so this
   * field is never the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout contianer;

  @NonNull
  public final FragmenttopbarlayoutBinding participatingTopBar;

  @NonNull
  public final LinearLayout parttopbarlayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBuyVoucherParticipatingPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contianer, @NonNull FragmenttopbarlayoutBinding participatingTopBar,
      @NonNull LinearLayout parttopbarlayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contianer = contianer;
    this.participatingTopBar = participatingTopBar;
    this.parttopbarlayout = parttopbarlayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyVoucherParticipatingPropertyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and adding the root by hand keeps the returned view the layout root that
   * bind expects; attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static FragmentBuyVoucherParticipatingPropertyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy_voucher_participating_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyVoucherParticipatingPropertyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it needs no null check; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout contianer = (LinearLayout) rootView;

      id = R.id.participating_top_bar;
      View participatingTopBar = ViewBindings.findChildViewById(rootView, id);
      if (participatingTopBar == null) {
        break missingId;
      }
      // The found view is handed to the top bar's own bind, and the field stores that nested
      // binding rather than the raw view, so callers reach the bar's children through
      // participatingTopBar.
      FragmenttopbarlayoutBinding binding_participatingTopBar = FragmenttopbarlayoutBinding.bind(participatingTopBar);

      id = R.id.parttopbarlayout;
      LinearLayout parttopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (parttopbarlayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentBuyVoucherParticipatingPropertyBinding((LinearLayout) rootView, contianer,
          binding_participatingTopBar, parttopbarlayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
