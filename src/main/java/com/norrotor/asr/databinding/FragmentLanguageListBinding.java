/*
 * Holds typed references to the views of the fragment_language_list layout: a recycler view, a
 * save button, a linear layout and a nested binding for an included top bar. Its root is a
 * RelativeLayout. The inflate overloads build the view tree and hand its root to bind. bind finds
 * each view by id, binds the included top bar, and builds the instance, or throws a
 * NullPointerException naming the first absent id.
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

public final class FragmentLanguageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding, not a view: bind finds the included layout's root under fl_topbar and wraps it with
   * FragmenttopbarlayoutBinding.bind.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding flTopbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AsrCustomButton savebtn;

  @NonNull
  public final LinearLayout toplayout;

  private FragmentLanguageListBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmenttopbarlayoutBinding flTopbar, @NonNull RecyclerView recyclerView,
      @NonNull AsrCustomButton savebtn, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.flTopbar = flTopbar;
    this.recyclerView = recyclerView;
    this.savebtn = savebtn;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off so the inflater returns the layout's own root for bind; parent only
    // supplies layout params. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.fl_topbar;
      // Fetched as a plain View since it is an included layout's root. Its binding is built before
      // recyclerView, savebtn or toplayout is checked, so those lookups follow it.
      View flTopbar = ViewBindings.findChildViewById(rootView, id);
      if (flTopbar == null) {
        break missingId;
      }
      FragmenttopbarlayoutBinding binding_flTopbar = FragmenttopbarlayoutBinding.bind(flTopbar);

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

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed, so a root of another
      // class fails here with a ClassCastException.
      return new FragmentLanguageListBinding((RelativeLayout) rootView, binding_flTopbar,
          recyclerView, savebtn, toplayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
