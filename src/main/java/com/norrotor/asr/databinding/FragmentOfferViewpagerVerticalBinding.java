/*
 * Binds the vertical offer pager layout, a RelativeLayout root with a logo image, a background
 * image and three AsrCustomTextView labels. inflate optionally attaches the root and then
 * delegates to bind. bind finds all five children by ID in declaration order and either builds the
 * binding or throws with the first missing ID.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentOfferViewpagerVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dashboardLogo;

  @NonNull
  public final AsrCustomTextView enjoy10Of;

  @NonNull
  public final AsrCustomTextView exclusiveM;

  @NonNull
  public final AsrCustomTextView joinNow;

  @NonNull
  public final ImageView pagerbackground;

  private FragmentOfferViewpagerVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dashboardLogo, @NonNull AsrCustomTextView enjoy10Of,
      @NonNull AsrCustomTextView exclusiveM, @NonNull AsrCustomTextView joinNow,
      @NonNull ImageView pagerbackground) {
    this.rootView = rootView;
    this.dashboardLogo = dashboardLogo;
    this.enjoy10Of = enjoy10Of;
    this.exclusiveM = exclusiveM;
    this.joinNow = joinNow;
    this.pagerbackground = pagerbackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferViewpagerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferViewpagerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be a RelativeLayout, because bind casts to that type when it builds the
    // result.
    View root = inflater.inflate(R.layout.fragment_offer_viewpager_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferViewpagerVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Each ID is stored before its lookup, so after a break id names the view that failed. For
      // instance, with dashboardLogo present but enjoy_10_of absent, the message names enjoy_10_of
      // and the three later lookups are skipped.
      id = R.id.dashboardLogo;
      ImageView dashboardLogo = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLogo == null) {
        break missingId;
      }

      id = R.id.enjoy_10_of;
      AsrCustomTextView enjoy10Of = ViewBindings.findChildViewById(rootView, id);
      if (enjoy10Of == null) {
        break missingId;
      }

      id = R.id.exclusive_m;
      AsrCustomTextView exclusiveM = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveM == null) {
        break missingId;
      }

      id = R.id.join_now;
      AsrCustomTextView joinNow = ViewBindings.findChildViewById(rootView, id);
      if (joinNow == null) {
        break missingId;
      }

      id = R.id.pagerbackground;
      ImageView pagerbackground = ViewBindings.findChildViewById(rootView, id);
      if (pagerbackground == null) {
        break missingId;
      }

      return new FragmentOfferViewpagerVerticalBinding((RelativeLayout) rootView, dashboardLogo,
          enjoy10Of, exclusiveM, joinNow, pagerbackground);
    }
    // Callers see a missing child as a NullPointerException whose message carries the resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
