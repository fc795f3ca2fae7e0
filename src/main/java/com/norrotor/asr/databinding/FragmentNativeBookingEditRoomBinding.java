/*
 * Binds the room-editing layout: a RelativeLayout root with a RecyclerView, a LinearLayout top bar
 * and an included layout exposed as its own binding. bind looks up the two plain views, then finds
 * the include's root view and passes it to AccountActivityShadowBarBinding.bind, so the topbar
 * field holds a nested binding rather than a View. Any missing ID ends in an exception that names
 * it.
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

public final class FragmentNativeBookingEditRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView RoomsListRecyclerView;

  @NonNull
  public final LinearLayout TopBarLayout;

  /**
   * Holds the nested binding built from the view with ID topbar; the included views are reached
   * through this binding.
   */
  @NonNull
  public final AccountActivityShadowBarBinding topbar;

  private FragmentNativeBookingEditRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RoomsListRecyclerView, @NonNull LinearLayout TopBarLayout,
      @NonNull AccountActivityShadowBarBinding topbar) {
    this.rootView = rootView;
    this.RoomsListRecyclerView = RoomsListRecyclerView;
    this.TopBarLayout = TopBarLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeBookingEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeBookingEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_native_booking_edit_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeBookingEditRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.RoomsListRecyclerView;
      RecyclerView RoomsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RoomsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.TopBarLayout;
      LinearLayout TopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopBarLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Fetched as a plain View because only its presence is checked here, and the nested bind
      // call below receives it. Any exception that call throws leaves this method directly,
      // without the message built below.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      AccountActivityShadowBarBinding binding_topbar = AccountActivityShadowBarBinding.bind(topbar);

      return new FragmentNativeBookingEditRoomBinding((RelativeLayout) rootView,
          RoomsListRecyclerView, TopBarLayout, binding_topbar);
    }
    // Reached only through a break, so id holds one of the three IDs checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
