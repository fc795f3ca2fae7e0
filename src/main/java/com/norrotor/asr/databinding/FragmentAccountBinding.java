/*
 * Binds the views of the R.layout.fragment_account layout to typed, final fields, so callers can
 * reach them without repeating lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each required child by ID in a fixed order and builds the instance
 * only when every one is found. A missing view stops the lookups at that point and raises a
 * NullPointerException that names the ID that failed. Once built, the instance only holds the
 * references and does not query the view tree again.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrArcProgress;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which bind casts to CoordinatorLayout, so a layout whose root is
   * another view type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AsrArcProgress arcProgress;

  @NonNull
  public final AsrCustomTextView benefitstv;

  @NonNull
  public final View cardviewbackground;

  @NonNull
  public final RelativeLayout collapsingRelRelayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AsrCustomTextView currentspend;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking it up as a child.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final AsrCustomTextView nextTierPoints;

  @NonNull
  public final AsrCustomTextView textView2;

  @NonNull
  public final AsrCustomTextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AsrCustomTextView yourProgresstextView;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is non-null for
   * the life of the instance.
   */
  private FragmentAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AsrArcProgress arcProgress, @NonNull AsrCustomTextView benefitstv,
      @NonNull View cardviewbackground, @NonNull RelativeLayout collapsingRelRelayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AsrCustomTextView currentspend,
      @NonNull CoordinatorLayout mainContent, @NonNull NestedScrollView nestedscroll,
      @NonNull AsrCustomTextView nextTierPoints, @NonNull AsrCustomTextView textView2,
      @NonNull AsrCustomTextView textView8, @NonNull Toolbar toolbar,
      @NonNull AsrCustomTextView yourProgresstextView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arcProgress = arcProgress;
    this.benefitstv = benefitstv;
    this.cardviewbackground = cardviewbackground;
    this.collapsingRelRelayout = collapsingRelRelayout;
    this.collapsingToolbar = collapsingToolbar;
    this.currentspend = currentspend;
    this.mainContent = mainContent;
    this.nestedscroll = nestedscroll;
    this.nextTierPoints = nextTierPoints;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.yourProgresstextView = yourProgresstextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root is left detached and gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because then inflate
    // returns the layout's own root rather than parent, and that root is what bind needs. Passing
    // parent still lets the inflater build layout params that suit it. attachToParent true
    // requires a non-null parent, since parent.addView runs next.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it, and reaching its
    // end means every view was found. Lookups run in field order and stop at the first miss: if
    // arc_progress is absent, appbar is found, the arc_progress check breaks, and the error names
    // arc_progress even when later views are also missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arc_progress;
      AsrArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.benefitstv;
      AsrCustomTextView benefitstv = ViewBindings.findChildViewById(rootView, id);
      if (benefitstv == null) {
        break missingId;
      }

      id = R.id.cardviewbackground;
      View cardviewbackground = ViewBindings.findChildViewById(rootView, id);
      if (cardviewbackground == null) {
        break missingId;
      }

      id = R.id.collapsingRelRelayout;
      RelativeLayout collapsingRelRelayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingRelRelayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.currentspend;
      AsrCustomTextView currentspend = ViewBindings.findChildViewById(rootView, id);
      if (currentspend == null) {
        break missingId;
      }

      // The root itself serves as mainContent, so there is no lookup or null check here; a root
      // that is not a CoordinatorLayout throws ClassCastException at this cast.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.next_tier_points;
      AsrCustomTextView nextTierPoints = ViewBindings.findChildViewById(rootView, id);
      if (nextTierPoints == null) {
        break missingId;
      }

      id = R.id.textView2;
      AsrCustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AsrCustomTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yourProgresstextView;
      AsrCustomTextView yourProgresstextView = ViewBindings.findChildViewById(rootView, id);
      if (yourProgresstextView == null) {
        break missingId;
      }

      return new FragmentAccountBinding((CoordinatorLayout) rootView, appbar, arcProgress,
          benefitstv, cardviewbackground, collapsingRelRelayout, collapsingToolbar, currentspend,
          mainContent, nestedscroll, nextTierPoints, textView2, textView8, toolbar,
          yourProgresstextView);
    }
    // getResourceName turns the numeric ID that failed into its resource name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
