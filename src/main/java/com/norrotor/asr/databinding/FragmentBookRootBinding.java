/*
 * Wraps the fragment_book_root layout, whose root is a FrameLayout, exposing it both as the root
 * and as frameLayoutBook; inflate creates the view and hands it to bind, which only checks and
 * casts it.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;

public final class FragmentBookRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBook;

  private FragmentBookRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutBook) {
    this.rootView = rootView;
    this.frameLayoutBook = frameLayoutBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookRootBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would yield a binding
    // that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: frameLayoutBook is the root itself, so both fields refer to one
    // view, and a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout frameLayoutBook = (FrameLayout) rootView;

    return new FragmentBookRootBinding((FrameLayout) rootView, frameLayoutBook);
  }
}
