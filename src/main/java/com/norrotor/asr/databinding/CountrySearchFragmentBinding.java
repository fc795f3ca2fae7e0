/*
 * Gives typed access to the country_search_fragment layout: a RecyclerView and a toolbar bound
 * through CountrySearchActionBarBinding. inflate passes the root to bind. bind finds the
 * RecyclerView, then the toolbar view, then binds the toolbar's own children. A missing ID at
 * either level ends in a NullPointerException naming that ID.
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

public final class CountrySearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding rather than a view, so the search field and images are reached as
   * toolbar.titleText and so on.
   */
  @NonNull
  public final CountrySearchActionBarBinding toolbar;

  private CountrySearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CountrySearchActionBarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root; attaching happens below only when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.country_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside the nested bind is thrown from CountrySearchActionBarBinding itself and
      // names the toolbar child that is missing, not the ID toolbar.
      CountrySearchActionBarBinding binding_toolbar = CountrySearchActionBarBinding.bind(toolbar);

      return new CountrySearchFragmentBinding((LinearLayout) rootView, recyclerView, binding_toolbar
          );
    }
    // Reached only when recyclerView or the toolbar view itself is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
