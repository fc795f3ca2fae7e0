/*
 * Wraps the popular-destinations layout, whose root is a ConstraintLayout with no child views
 * bound, so the object holds only the root. Both inflate overloads create the view unattached,
 * attach it by hand only when asked, and then pass it to bind.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;

public final class FragmentPopularDestinationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPopularDestinationsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularDestinationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_popular_destinations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularDestinationsBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check before the cast. A root that is not a
    // ConstraintLayout throws ClassCastException on the next statement.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPopularDestinationsBinding((ConstraintLayout) rootView);
  }
}
