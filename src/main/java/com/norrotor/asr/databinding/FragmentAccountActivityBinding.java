/*
 * Holds the views of the fragment_account_activity layout: a filter Spinner, a note text, a
 * ProgressBar, a RecyclerView and an included top bar. The inflate overloads create the tree and
 * pass it to bind. bind finds the five children in a fixed order, wraps the top bar in
 * AccountActivityShadowBarBinding and returns all of them in one holder with final fields. A
 * missing child stops bind with a NullPointerException naming that child's resource.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class FragmentAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner filter;

  @NonNull
  public final TextView notetext;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included bar, not the bar's raw view, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final AccountActivityShadowBarBinding topbar;

  private FragmentAccountActivityBinding(@NonNull LinearLayout rootView, @NonNull Spinner filter,
      @NonNull TextView notetext, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull AccountActivityShadowBarBinding topbar) {
    this.rootView = rootView;
    this.filter = filter;
    this.notetext = notetext;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens in addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides the message: with both progressBar and topbar missing, filter and notetext
    // pass, the break happens at R.id.progressBar, and topbar is never checked.
    missingId: {
      id = R.id.filter;
      Spinner filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.notetext;
      TextView notetext = ViewBindings.findChildViewById(rootView, id);
      if (notetext == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      // Reached only with a non-null topbar view. An exception from the nested bind propagates
      // directly and skips the resource-name message below.
      AccountActivityShadowBarBinding binding_topbar = AccountActivityShadowBarBinding.bind(topbar);

      return new FragmentAccountActivityBinding((LinearLayout) rootView, filter, notetext,
          progressBar, recyclerView, binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
