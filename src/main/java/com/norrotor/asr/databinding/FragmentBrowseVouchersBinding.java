/*
 * Gives typed access to the views of the fragment_browse_vouchers layout. The inflate overloads
 * build the view tree and hand its root to bind, which looks up each required child by id and
 * stores it in a public final field. bind either returns a fully populated instance or throws
 * before any instance exists, so callers never see a partly bound object. The included top bar is
 * wrapped in its own BuyVoucherTopBarBinding instead of being kept as a raw view.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class FragmentBrowseVouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout filterRelLayout;

  @NonNull
  public final ImageView filtericon;

  @NonNull
  public final ImageView imageViewNotify;

  @NonNull
  public final TextView noDataMessage;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshicon;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  /**
   * This is a binding of the included top-bar layout, not a View, so its inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final BuyVoucherTopBarBinding toolbarTopBar;

  private FragmentBrowseVouchersBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout filterRelLayout, @NonNull ImageView filtericon,
      @NonNull ImageView imageViewNotify, @NonNull TextView noDataMessage,
      @NonNull TextView noDataTitle, @NonNull LinearLayout nodataLayout,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView refreshicon, @NonNull TextView searchText,
      @NonNull RecyclerView tagsRecyclerView, @NonNull BuyVoucherTopBarBinding toolbarTopBar) {
    this.rootView = rootView;
    this.filterRelLayout = filterRelLayout;
    this.filtericon = filtericon;
    this.imageViewNotify = imageViewNotify;
    this.noDataMessage = noDataMessage;
    this.noDataTitle = noDataTitle;
    this.nodataLayout = nodataLayout;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.refreshicon = refreshicon;
    this.searchText = searchText;
    this.tagsRecyclerView = tagsRecyclerView;
    this.toolbarTopBar = toolbarTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflate can build matching layout params. Attachment is never
    // done by the inflater but by the step below.
    View root = inflater.inflate(R.layout.fragment_browse_vouchers, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseVouchersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is null the break leaves id naming
    // exactly that view. The first absent view in this order is the one reported, and later ones
    // are not checked.
    missingId: {
      id = R.id.filterRelLayout;
      RelativeLayout filterRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterRelLayout == null) {
        break missingId;
      }

      id = R.id.filtericon;
      ImageView filtericon = ViewBindings.findChildViewById(rootView, id);
      if (filtericon == null) {
        break missingId;
      }

      id = R.id.imageViewNotify;
      ImageView imageViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotify == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      TextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.nodataLayout;
      LinearLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshicon;
      ImageView refreshicon = ViewBindings.findChildViewById(rootView, id);
      if (refreshicon == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarTopBar;
      View toolbarTopBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopBar == null) {
        break missingId;
      }
      // The found view is the root of the included top-bar layout, and it is wrapped in its own
      // binding before being stored.
      BuyVoucherTopBarBinding binding_toolbarTopBar = BuyVoucherTopBarBinding.bind(toolbarTopBar);

      // This is reached only when every lookup above succeeded. The cast assumes the layout's root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentBrowseVouchersBinding((LinearLayout) rootView, filterRelLayout, filtericon,
          imageViewNotify, noDataMessage, noDataTitle, nodataLayout, recyclerLayout, recyclerView,
          refreshicon, searchText, tagsRecyclerView, binding_toolbarTopBar);
    }
    // This is reached only through a break. It turns the failing id into its resource name, so a
    // missing searchText gives a message ending in id/searchText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
