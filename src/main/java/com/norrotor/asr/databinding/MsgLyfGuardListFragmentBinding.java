/*
 * Binds the msg_lyf_guard_list_fragment layout, whose root is a TopSwipeRefreshLayout, to typed
 * fields for a list screen. These fields cover a RecyclerView with its container, a no-data
 * container and message, a text view named nextButton and an included top bar. bind checks each
 * child by id in a fixed order and wraps the top bar in a FragmenttopbarlayoutBinding. It exposes
 * the root twice, as getRoot and as swipeRefreshsericeLayout. Construction happens only once every
 * lookup has succeeded; otherwise a NullPointerException names the missing id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.fragments.chatwithus.utils.TopSwipeRefreshLayout;

public final class MsgLyfGuardListFragmentBinding implements ViewBinding {
  @NonNull
  private final TopSwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Despite its name this is an AppCompatTextView, so it is set up as a text view, not a button
   * widget.
   */
  @NonNull
  public final AppCompatTextView nextButton;

  @NonNull
  public final AppCompatTextView noDataMessage;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as getRoot, not a separate child, so refresh listeners set here act on the whole
   * screen's root.
   */
  @NonNull
  public final TopSwipeRefreshLayout swipeRefreshsericeLayout;

  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final LinearLayout toplayout;

  private MsgLyfGuardListFragmentBinding(@NonNull TopSwipeRefreshLayout rootView,
      @NonNull LinearLayout llParent, @NonNull AppCompatTextView nextButton,
      @NonNull AppCompatTextView noDataMessage, @NonNull LinearLayout nodataLayout,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TopSwipeRefreshLayout swipeRefreshsericeLayout,
      @NonNull FragmenttopbarlayoutBinding topbar, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.nextButton = nextButton;
    this.noDataMessage = noDataMessage;
    this.nodataLayout = nodataLayout;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshsericeLayout = swipeRefreshsericeLayout;
    this.topbar = topbar;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public TopSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLyfGuardListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLyfGuardListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is done afterwards, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_lyf_guard_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLyfGuardListFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.llParent;
      // Searches below rootView in this fixed order, so only the first absent view is named even
      // if several are missing.
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      AppCompatTextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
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

      // Taken from the root itself, between the recyclerView and topbar lookups, with no id check;
      // the cast throws ClassCastException if the layout's root is another type.
      TopSwipeRefreshLayout swipeRefreshsericeLayout = (TopSwipeRefreshLayout) rootView;

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates as is; if toplayout is missing afterwards,
      // this nested binding is simply discarded.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      return new MsgLyfGuardListFragmentBinding((TopSwipeRefreshLayout) rootView, llParent,
          nextButton, noDataMessage, nodataLayout, recyclerLayout, recyclerView,
          swipeRefreshsericeLayout, binding_topbar, toplayout);
    }
    // Reached only by a break, with id holding the missing view's id, which becomes a
    // package:id/name string in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
