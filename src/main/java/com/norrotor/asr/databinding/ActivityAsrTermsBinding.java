/*
 * Binds the views of the activity_asr_terms layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind;
 * bind can also be called directly on a tree inflated elsewhere. bind looks up ten required child
 * views in a fixed order and passes them to the private constructor. A binding is produced only
 * when every view is found, and the layout's root must be a ConstraintLayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Each field is final and set once in the constructor, so after bind succeeds none of them is
 * null.
 */
public final class ActivityAsrTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AsrCustomTextView CustomFontsTxtFont;

  @NonNull
  public final AsrCustomTextView CustomFontsTxtFont1;

  @NonNull
  public final RecyclerView TnCRecyclerView;

  @NonNull
  public final AsrCustomButton acceptButton;

  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final AsrCustomTextView dontallowLabel;

  @NonNull
  public final AsrCustomButton fbButton;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomTextView starrewardtv;

  @NonNull
  public final AsrCustomTextView termsTv;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityAsrTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AsrCustomTextView CustomFontsTxtFont, @NonNull AsrCustomTextView CustomFontsTxtFont1,
      @NonNull RecyclerView TnCRecyclerView, @NonNull AsrCustomButton acceptButton,
      @NonNull LinearLayout bottomlayout, @NonNull AsrCustomTextView dontallowLabel,
      @NonNull AsrCustomButton fbButton, @NonNull ScrollView scrollview,
      @NonNull AsrCustomTextView starrewardtv, @NonNull AsrCustomTextView termsTv) {
    this.rootView = rootView;
    this.CustomFontsTxtFont = CustomFontsTxtFont;
    this.CustomFontsTxtFont1 = CustomFontsTxtFont1;
    this.TnCRecyclerView = TnCRecyclerView;
    this.acceptButton = acceptButton;
    this.bottomlayout = bottomlayout;
    this.dontallowLabel = dontallowLabel;
    this.fbButton = fbButton;
    this.scrollview = scrollview;
    this.starrewardtv = starrewardtv;
    this.termsTv = termsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, which is the one to hand to setContentView or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityAsrTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout's root element gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsrTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so inflate returns the
    // layout's own root rather than the parent; parent is still passed so the root's layout
    // parameters are built for that container.
    View root = inflater.inflate(R.layout.activity_asr_terms, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsrTermsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.CustomFonts_txtFont;
      // Each lookup stores its ID in id before searching, so if CustomFonts_txtFont is found but
      // CustomFonts_txtFont1 is not, the error names CustomFonts_txtFont1 and the remaining eight
      // views are never searched.
      AsrCustomTextView CustomFontsTxtFont = ViewBindings.findChildViewById(rootView, id);
      if (CustomFontsTxtFont == null) {
        break missingId;
      }

      id = R.id.CustomFonts_txtFont1;
      AsrCustomTextView CustomFontsTxtFont1 = ViewBindings.findChildViewById(rootView, id);
      if (CustomFontsTxtFont1 == null) {
        break missingId;
      }

      id = R.id.TnCRecyclerView;
      RecyclerView TnCRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (TnCRecyclerView == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      AsrCustomButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.bottomlayout;
      LinearLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.dontallow_label;
      AsrCustomTextView dontallowLabel = ViewBindings.findChildViewById(rootView, id);
      if (dontallowLabel == null) {
        break missingId;
      }

      id = R.id.fbButton;
      AsrCustomButton fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.starrewardtv;
      AsrCustomTextView starrewardtv = ViewBindings.findChildViewById(rootView, id);
      if (starrewardtv == null) {
        break missingId;
      }

      id = R.id.termsTv;
      AsrCustomTextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityAsrTermsBinding((ConstraintLayout) rootView, CustomFontsTxtFont,
          CustomFontsTxtFont1, TnCRecyclerView, acceptButton, bottomlayout, dontallowLabel,
          fbButton, scrollview, starrewardtv, termsTv);
    }
    // The name has the form package:id/entry, for example "com.norrotor.asr:id/termsTv" when
    // termsTv is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception carrying the resource name, so callers never receive
    // a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
