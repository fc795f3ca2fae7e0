/*
 * Holds typed references to the views of the native_booking_property_result_list_item layout,
 * whose root is a LinearLayout. The inflate overloads build the layout and pass its root to bind,
 * which resolves each required child by id in a fixed order and constructs the binding only when
 * every lookup succeeds, so no public field of an instance is null. Unlike the fragment binding it
 * holds no nested binding; every view, including the TabLayout and the ViewPager, is referenced
 * directly. One field, bigcelllayout, is the root itself rather than a looked-up child.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPropertyResultListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView ExternalSiteMsgTV;

  @NonNull
  public final AsrCustomTextView FromTV;

  @NonNull
  public final AsrCustomTextView MinimumStayTV;

  @NonNull
  public final RelativeLayout NORoomIconRelLayout;

  @NonNull
  public final AsrCustomTextView NoRoomTV;

  @NonNull
  public final RelativeLayout NoRoomTVLayout;

  @NonNull
  public final AsrCustomTextView NonASRPropertyTV;

  @NonNull
  public final ImageView Propertylogo;

  @NonNull
  public final ImageView Sustainabilityicon;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both, so getRoot()
   * and bigcelllayout are interchangeable.
   */
  @NonNull
  public final LinearLayout bigcelllayout;

  /**
   * Bound from the layout id circuar_dots_tabLayout; renaming that id in the layout requires
   * changing the R.id reference in bind to match.
   */
  @NonNull
  public final TabLayout circuarDotsTabLayout;

  @NonNull
  public final AsrCustomTextView destinationValueTV;

  @NonNull
  public final AsrCustomTextView featuredPropertyTV;

  @NonNull
  public final AsrCustomTextView hotelratevalue;

  @NonNull
  public final ImageView imageViewNotify;

  @NonNull
  public final LinearLayout llPropertydetailsData;

  @NonNull
  public final LinearLayout priceDisplayLayout;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * An androidx.viewpager ViewPager, not ViewPager2, so any adapter set on it must be a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager propertyimageSliderViewPager;

  @NonNull
  public final RelativeLayout ratesLayout;

  @NonNull
  public final AsrCustomTextView staytypevalue;

  @NonNull
  public final RelativeLayout sustainabilityLayout;

  @NonNull
  public final AsrCustomTextView sustainabilityTV;

  @NonNull
  public final AsrCustomTextView usrcurrencytxt;

  @NonNull
  public final AsrCustomButton viewRatesBtn;

  /**
   * Argument order in bind's return statement must match this parameter order; eleven parameters
   * share the type AsrCustomTextView, so swapping two of them would still compile but bind fields
   * to the wrong views.
   */
  private NativeBookingPropertyResultListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView ExternalSiteMsgTV, @NonNull AsrCustomTextView FromTV,
      @NonNull AsrCustomTextView MinimumStayTV, @NonNull RelativeLayout NORoomIconRelLayout,
      @NonNull AsrCustomTextView NoRoomTV, @NonNull RelativeLayout NoRoomTVLayout,
      @NonNull AsrCustomTextView NonASRPropertyTV, @NonNull ImageView Propertylogo,
      @NonNull ImageView Sustainabilityicon, @NonNull LinearLayout bigcelllayout,
      @NonNull TabLayout circuarDotsTabLayout, @NonNull AsrCustomTextView destinationValueTV,
      @NonNull AsrCustomTextView featuredPropertyTV, @NonNull AsrCustomTextView hotelratevalue,
      @NonNull ImageView imageViewNotify, @NonNull LinearLayout llPropertydetailsData,
      @NonNull LinearLayout priceDisplayLayout, @NonNull ProgressBar progressBar1,
      @NonNull ViewPager propertyimageSliderViewPager, @NonNull RelativeLayout ratesLayout,
      @NonNull AsrCustomTextView staytypevalue, @NonNull RelativeLayout sustainabilityLayout,
      @NonNull AsrCustomTextView sustainabilityTV, @NonNull AsrCustomTextView usrcurrencytxt,
      @NonNull AsrCustomButton viewRatesBtn) {
    this.rootView = rootView;
    this.ExternalSiteMsgTV = ExternalSiteMsgTV;
    this.FromTV = FromTV;
    this.MinimumStayTV = MinimumStayTV;
    this.NORoomIconRelLayout = NORoomIconRelLayout;
    this.NoRoomTV = NoRoomTV;
    this.NoRoomTVLayout = NoRoomTVLayout;
    this.NonASRPropertyTV = NonASRPropertyTV;
    this.Propertylogo = Propertylogo;
    this.Sustainabilityicon = Sustainabilityicon;
    this.bigcelllayout = bigcelllayout;
    this.circuarDotsTabLayout = circuarDotsTabLayout;
    this.destinationValueTV = destinationValueTV;
    this.featuredPropertyTV = featuredPropertyTV;
    this.hotelratevalue = hotelratevalue;
    this.imageViewNotify = imageViewNotify;
    this.llPropertydetailsData = llPropertydetailsData;
    this.priceDisplayLayout = priceDisplayLayout;
    this.progressBar1 = progressBar1;
    this.propertyimageSliderViewPager = propertyimageSliderViewPager;
    this.ratesLayout = ratesLayout;
    this.staytypevalue = staytypevalue;
    this.sustainabilityLayout = sustainabilityLayout;
    this.sustainabilityTV = sustainabilityTV;
    this.usrcurrencytxt = usrcurrencytxt;
    this.viewRatesBtn = viewRatesBtn;
  }

  /**
   * Returns the same LinearLayout that bigcelllayout holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to derive the root's layout params from.
   */
  @NonNull
  public static NativeBookingPropertyResultListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false and any attachment is done afterwards with
   * addView, so the returned root is always the item's own LinearLayout; attachToParent true needs
   * a non-null parent, and a container that adds child views itself should be given false.
   */
  @NonNull
  public static NativeBookingPropertyResultListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_booking_property_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView and searches only under root, so views elsewhere in parent never
    // satisfy its lookups.
    return bind(root);
  }

  @NonNull
  public static NativeBookingPropertyResultListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out of the labeled block past the constructor call; id is set before
    // each lookup so that after the break it holds the id of the view not found.
    missingId: {
      id = R.id.ExternalSiteMsgTV;
      AsrCustomTextView ExternalSiteMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (ExternalSiteMsgTV == null) {
        break missingId;
      }

      id = R.id.FromTV;
      AsrCustomTextView FromTV = ViewBindings.findChildViewById(rootView, id);
      if (FromTV == null) {
        break missingId;
      }

      id = R.id.MinimumStayTV;
      AsrCustomTextView MinimumStayTV = ViewBindings.findChildViewById(rootView, id);
      if (MinimumStayTV == null) {
        break missingId;
      }

      id = R.id.NORoomIconRelLayout;
      RelativeLayout NORoomIconRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (NORoomIconRelLayout == null) {
        break missingId;
      }

      id = R.id.NoRoomTV;
      AsrCustomTextView NoRoomTV = ViewBindings.findChildViewById(rootView, id);
      if (NoRoomTV == null) {
        break missingId;
      }

      id = R.id.NoRoomTVLayout;
      RelativeLayout NoRoomTVLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoRoomTVLayout == null) {
        break missingId;
      }

      id = R.id.NonASRPropertyTV;
      AsrCustomTextView NonASRPropertyTV = ViewBindings.findChildViewById(rootView, id);
      if (NonASRPropertyTV == null) {
        break missingId;
      }

      id = R.id.Propertylogo;
      ImageView Propertylogo = ViewBindings.findChildViewById(rootView, id);
      if (Propertylogo == null) {
        break missingId;
      }

      id = R.id.Sustainabilityicon;
      ImageView Sustainabilityicon = ViewBindings.findChildViewById(rootView, id);
      if (Sustainabilityicon == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the root itself serves as this view, so it can never
      // be the one reported missing, and a root that is not a LinearLayout fails at this cast with
      // ClassCastException before any later lookup runs.
      LinearLayout bigcelllayout = (LinearLayout) rootView;

      id = R.id.circuar_dots_tabLayout;
      TabLayout circuarDotsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (circuarDotsTabLayout == null) {
        break missingId;
      }

      id = R.id.destinationValueTV;
      AsrCustomTextView destinationValueTV = ViewBindings.findChildViewById(rootView, id);
      if (destinationValueTV == null) {
        break missingId;
      }

      id = R.id.featuredPropertyTV;
      AsrCustomTextView featuredPropertyTV = ViewBindings.findChildViewById(rootView, id);
      if (featuredPropertyTV == null) {
        break missingId;
      }

      id = R.id.hotelratevalue;
      AsrCustomTextView hotelratevalue = ViewBindings.findChildViewById(rootView, id);
      if (hotelratevalue == null) {
        break missingId;
      }

      id = R.id.imageViewNotify;
      ImageView imageViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotify == null) {
        break missingId;
      }

      id = R.id.ll_propertydetails_data;
      LinearLayout llPropertydetailsData = ViewBindings.findChildViewById(rootView, id);
      if (llPropertydetailsData == null) {
        break missingId;
      }

      id = R.id.priceDisplayLayout;
      LinearLayout priceDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDisplayLayout == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.propertyimageSliderViewPager;
      ViewPager propertyimageSliderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (propertyimageSliderViewPager == null) {
        break missingId;
      }

      id = R.id.ratesLayout;
      RelativeLayout ratesLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratesLayout == null) {
        break missingId;
      }

      id = R.id.staytypevalue;
      AsrCustomTextView staytypevalue = ViewBindings.findChildViewById(rootView, id);
      if (staytypevalue == null) {
        break missingId;
      }

      id = R.id.sustainabilityLayout;
      RelativeLayout sustainabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (sustainabilityLayout == null) {
        break missingId;
      }

      id = R.id.sustainabilityTV;
      AsrCustomTextView sustainabilityTV = ViewBindings.findChildViewById(rootView, id);
      if (sustainabilityTV == null) {
        break missingId;
      }

      id = R.id.usrcurrencytxt;
      AsrCustomTextView usrcurrencytxt = ViewBindings.findChildViewById(rootView, id);
      if (usrcurrencytxt == null) {
        break missingId;
      }

      id = R.id.viewRatesBtn;
      AsrCustomButton viewRatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewRatesBtn == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in bigcelllayout.
      return new NativeBookingPropertyResultListItemBinding((LinearLayout) rootView,
          ExternalSiteMsgTV, FromTV, MinimumStayTV, NORoomIconRelLayout, NoRoomTV, NoRoomTVLayout,
          NonASRPropertyTV, Propertylogo, Sustainabilityicon, bigcelllayout, circuarDotsTabLayout,
          destinationValueTV, featuredPropertyTV, hotelratevalue, imageViewNotify,
          llPropertydetailsData, priceDisplayLayout, progressBar1, propertyimageSliderViewPager,
          ratesLayout, staytypevalue, sustainabilityLayout, sustainabilityTV, usrcurrencytxt,
          viewRatesBtn);
    }
    // Only the first absent view in lookup order is reported: with both FromTV and viewRatesBtn
    // missing, id holds R.id.FromTV at the break, so the message reads Missing required view with
    // ID: <package>:id/FromTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
