/*
 * Binds the native_booking_property_facilities_detailed_screen layout: a LinearLayout root whose
 * required children include two WebViews, a ScrollView, image and text views, and an included top
 * bar exposed as its own ActionbarCustomViewBinding. inflate creates the root and always ends in
 * bind. bind checks ten IDs in a fixed order, wraps the top_bar view in the nested binding and
 * passes everything to the private constructor. An instance exists only after each lookup
 * succeeds, so every looked-up view field is non-null. The first absent ID ends bind with a
 * NullPointerException carrying that ID's resource name.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPropertyFacilitiesDetailedScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView FacilitiesDescTVWebview;

  @NonNull
  public final ImageView FacilitiesImageView;

  @NonNull
  public final AsrCustomTextView FacilitiesTitle;

  @NonNull
  public final ImageView LSCrossImageView;

  @NonNull
  public final RelativeLayout TimingLayout;

  @NonNull
  public final WebView TimingvalueWebview;

  @NonNull
  public final AsrCustomTextView VenueTV;

  @NonNull
  public final ScrollView scrollview;

  /**
   * A nested binding rather than a view: bind finds the top_bar view and hands it to
   * ActionbarCustomViewBinding.bind, and the top_bar view is not kept in a field of its own.
   */
  @NonNull
  public final ActionbarCustomViewBinding topBar;

  @NonNull
  public final LinearLayout topbarlayout;

  private NativeBookingPropertyFacilitiesDetailedScreenBinding(@NonNull LinearLayout rootView,
      @NonNull WebView FacilitiesDescTVWebview, @NonNull ImageView FacilitiesImageView,
      @NonNull AsrCustomTextView FacilitiesTitle, @NonNull ImageView LSCrossImageView,
      @NonNull RelativeLayout TimingLayout, @NonNull WebView TimingvalueWebview,
      @NonNull AsrCustomTextView VenueTV, @NonNull ScrollView scrollview,
      @NonNull ActionbarCustomViewBinding topBar, @NonNull LinearLayout topbarlayout) {
    this.rootView = rootView;
    this.FacilitiesDescTVWebview = FacilitiesDescTVWebview;
    this.FacilitiesImageView = FacilitiesImageView;
    this.FacilitiesTitle = FacilitiesTitle;
    this.LSCrossImageView = LSCrossImageView;
    this.TimingLayout = TimingLayout;
    this.TimingvalueWebview = TimingvalueWebview;
    this.VenueTV = VenueTV;
    this.scrollview = scrollview;
    this.topBar = topBar;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPropertyFacilitiesDetailedScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPropertyFacilitiesDetailedScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root, where true would return parent, while
    // parent still shapes the root's layout parameters; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.native_booking_property_facilities_detailed_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPropertyFacilitiesDetailedScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.FacilitiesDescTVWebview;
      // Assigning to a typed local means a view with this ID but of another class fails with
      // ClassCastException, not a null.
      WebView FacilitiesDescTVWebview = ViewBindings.findChildViewById(rootView, id);
      if (FacilitiesDescTVWebview == null) {
        break missingId;
      }

      id = R.id.FacilitiesImageView;
      ImageView FacilitiesImageView = ViewBindings.findChildViewById(rootView, id);
      if (FacilitiesImageView == null) {
        break missingId;
      }

      id = R.id.FacilitiesTitle;
      AsrCustomTextView FacilitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (FacilitiesTitle == null) {
        break missingId;
      }

      id = R.id.LSCrossImageView;
      ImageView LSCrossImageView = ViewBindings.findChildViewById(rootView, id);
      if (LSCrossImageView == null) {
        break missingId;
      }

      id = R.id.TimingLayout;
      RelativeLayout TimingLayout = ViewBindings.findChildViewById(rootView, id);
      if (TimingLayout == null) {
        break missingId;
      }

      id = R.id.TimingvalueWebview;
      WebView TimingvalueWebview = ViewBindings.findChildViewById(rootView, id);
      if (TimingvalueWebview == null) {
        break missingId;
      }

      id = R.id.VenueTV;
      AsrCustomTextView VenueTV = ViewBindings.findChildViewById(rootView, id);
      if (VenueTV == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Found as a plain View because it only feeds the nested binding; this null check covers the
      // included bar being absent altogether.
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      // Runs before the topbarlayout lookup, so the nested bind has already run even when
      // topbarlayout is missing; anything it throws leaves this method directly, not through the
      // missingId path.
      ActionbarCustomViewBinding topBar = ActionbarCustomViewBinding.bind(top_bar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups; the cast assumes a LinearLayout root, and any other
      // type fails here with ClassCastException.
      return new NativeBookingPropertyFacilitiesDetailedScreenBinding((LinearLayout) rootView,
          FacilitiesDescTVWebview, FacilitiesImageView, FacilitiesTitle, LSCrossImageView,
          TimingLayout, TimingvalueWebview, VenueTV, scrollview, topBar, topbarlayout);
    }
    // For example, if VenueTV is absent the break happens with id equal to R.id.VenueTV, so the
    // message names VenueTV and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
