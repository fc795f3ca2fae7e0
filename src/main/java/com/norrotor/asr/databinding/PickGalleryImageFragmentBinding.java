/*
 * Wraps the pick_gallery_image_fragment screen, a LinearLayout root holding a RelativeLayout, a
 * RecyclerView, a save Button and the top bar's nested binding. inflate always routes through
 * bind. bind finds the children by id in order, reuses the root itself as
 * swipeRefreshsericeLayout, and builds the object only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class PickGalleryImageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button savebtn;

  /**
   * The same object as rootView and getRoot's result, not a separate child.
   */
  @NonNull
  public final LinearLayout swipeRefreshsericeLayout;

  /**
   * Bound from the view with id top_bar. The field name differs from the resource name reported on
   * failure.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topBar;

  private PickGalleryImageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout recyclerLayout, @NonNull RecyclerView recyclerView,
      @NonNull Button savebtn, @NonNull LinearLayout swipeRefreshsericeLayout,
      @NonNull FragmenttopbarlayoutBinding topBar) {
    this.rootView = rootView;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.savebtn = savebtn;
    this.swipeRefreshsericeLayout = swipeRefreshsericeLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickGalleryImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickGalleryImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pick_gallery_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickGalleryImageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerLayout;
      RelativeLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.savebtn;
      Button savebtn = ViewBindings.findChildViewById(rootView, id);
      if (savebtn == null) {
        break missingId;
      }

      // No id lookup here: the root itself fills this field. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout swipeRefreshsericeLayout = (LinearLayout) rootView;

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always gets the top bar view that
      // was found.
      FragmenttopbarlayoutBinding binding_topBar = FragmenttopbarlayoutBinding.bind(topBar);

      return new PickGalleryImageFragmentBinding((LinearLayout) rootView, recyclerLayout,
          recyclerView, savebtn, swipeRefreshsericeLayout, binding_topBar);
    }
    // For example, with recyclerLayout, recyclerView and savebtn present but no top_bar view, the
    // message ends in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
