/*
 * Binds a LinearLayout holding a child RecyclerView and a city-name header text. The inflate
 * overloads create the view tree and hand it to bind. bind checks that both children exist,
 * returns the binding if they do, and otherwise throws with the missing id.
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
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * A view binding for the {@code nb_journey_temp_file} layout.
 */
public final class NbJourneyTempFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childrecyclerView;

  @NonNull
  public final AsrCustomTextView citynameheadersection;

  private NbJourneyTempFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childrecyclerView, @NonNull AsrCustomTextView citynameheadersection) {
    this.rootView = rootView;
    this.childrecyclerView = childrecyclerView;
    this.citynameheadersection = citynameheadersection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static NbJourneyTempFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is then added to it after
   * inflation.
   */
  @NonNull
  public static NbJourneyTempFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nb_journey_temp_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NbJourneyTempFileBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, in order. If childrecyclerView is missing, citynameheadersection is never
    // searched, and the message names childrecyclerView.
    missingId: {
      id = R.id.childrecyclerView;
      RecyclerView childrecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childrecyclerView == null) {
        break missingId;
      }

      id = R.id.citynameheadersection;
      AsrCustomTextView citynameheadersection = ViewBindings.findChildViewById(rootView, id);
      if (citynameheadersection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new NbJourneyTempFileBinding((LinearLayout) rootView, childrecyclerView,
          citynameheadersection);
    }
    // getResourceName gives the full package:id/name form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
