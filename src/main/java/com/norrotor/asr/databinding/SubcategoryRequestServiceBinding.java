/*
 * Binds the subcategory_request_service layout, whose RelativeLayout root holds a RecyclerView, a
 * save button, a linear top layout and a top bar. Both inflate overloads end in bind, which finds
 * each view by id under the root. If a view cannot be found, bind throws a NullPointerException
 * naming the first missing id. The top bar is exposed as its own FragmenttopbarlayoutBinding
 * instead of a raw view.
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

public final class SubcategoryRequestServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AsrCustomButton savebtn;

  /**
   * Holds the binding that FragmenttopbarlayoutBinding.bind produced for the view with id topbar,
   * not that view itself.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final LinearLayout toplayout;

  private SubcategoryRequestServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AsrCustomButton savebtn,
      @NonNull FragmenttopbarlayoutBinding topbar, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.savebtn = savebtn;
    this.topbar = topbar;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcategoryRequestServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcategoryRequestServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the inflater returns the layout's root, which bind casts to
    // RelativeLayout. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.subcategory_request_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcategoryRequestServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.savebtn;
      AsrCustomButton savebtn = ViewBindings.findChildViewById(rootView, id);
      if (savebtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Typed as View because it is only passed on to the nested bind; a null still breaks out
      // with id set to R.id.topbar.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Built before toplayout is checked, so this runs even when that later lookup then fails.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      return new SubcategoryRequestServiceBinding((RelativeLayout) rootView, recyclerView, savebtn,
          binding_topbar, toplayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
