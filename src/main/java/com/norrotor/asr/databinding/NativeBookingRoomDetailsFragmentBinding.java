/*
 * Binds the views of one inflated layout to public final fields so callers can use them without
 * doing their own id lookups. The root of that layout must be a CoordinatorLayout. Either inflate
 * overload inflates the layout resource and passes the root to bind. bind looks up each required
 * child by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent; if all are found, it calls the private constructor with them. Because the constructor is
 * private and is called only from bind, an instance exists only when every field holds a found
 * view.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Holds references only: no method here changes a view, so the fields stay usable for as long as
 * the inflated hierarchy they came from is in use.
 */
public final class NativeBookingRoomDetailsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public coordinatorLayout field, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView BackArrowImage;

  @NonNull
  public final AsrCustomTextView BedroomTV;

  @NonNull
  public final RelativeLayout FeaturedAmeniity1;

  @NonNull
  public final RelativeLayout FeaturedAmeniity2;

  @NonNull
  public final AsrCustomTextView MaxNPaxTV;

  @NonNull
  public final ImageView MaxPeopleicon;

  @NonNull
  public final AsrCustomTextView MoreDetailsTV;

  @NonNull
  public final AsrCustomTextView RoomDescTV;

  @NonNull
  public final ImageView RoomPropertylogo;

  @NonNull
  public final AsrCustomTextView RoomTypeTextView;

  @NonNull
  public final AsrCustomTextView amenity1TV;

  @NonNull
  public final ImageView amenity1icon;

  @NonNull
  public final AsrCustomTextView amenity2TV;

  @NonNull
  public final ImageView amenity2icon;

  @NonNull
  public final ImageView bedroomicon;

  @NonNull
  public final View bottomlineview;

  @NonNull
  public final AsrCustomTextView chargesApplyV;

  /**
   * The layout id behind this field is circuar_dots_tabLayout, and the field name is its
   * camel-case form, so search the layout for the underscore spelling.
   */
  @NonNull
  public final TabLayout circuarDotsTabLayout;

  /**
   * Not found by id: bind fills it by casting the root view itself, so this is the root and not a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout filteradditionlinlayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AsrCustomTextView roomSizeTV;

  @NonNull
  public final ViewPager roomdetailimageSliderViewPager;

  @NonNull
  public final ImageView roomsizeicon;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final View shadowView;

  /**
   * Looked up under the id title_text; the field name is its camel-case form.
   */
  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final RelativeLayout topbarlayout;

  /**
   * Stores the views without checking them, relying on bind to have rejected every null before it
   * gets here.
   */
  private NativeBookingRoomDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView BackArrowImage, @NonNull AsrCustomTextView BedroomTV,
      @NonNull RelativeLayout FeaturedAmeniity1, @NonNull RelativeLayout FeaturedAmeniity2,
      @NonNull AsrCustomTextView MaxNPaxTV, @NonNull ImageView MaxPeopleicon,
      @NonNull AsrCustomTextView MoreDetailsTV, @NonNull AsrCustomTextView RoomDescTV,
      @NonNull ImageView RoomPropertylogo, @NonNull AsrCustomTextView RoomTypeTextView,
      @NonNull AsrCustomTextView amenity1TV, @NonNull ImageView amenity1icon,
      @NonNull AsrCustomTextView amenity2TV, @NonNull ImageView amenity2icon,
      @NonNull ImageView bedroomicon, @NonNull View bottomlineview,
      @NonNull AsrCustomTextView chargesApplyV, @NonNull TabLayout circuarDotsTabLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout filteradditionlinlayout,
      @NonNull ImageView imageView1, @NonNull AsrCustomTextView roomSizeTV,
      @NonNull ViewPager roomdetailimageSliderViewPager, @NonNull ImageView roomsizeicon,
      @NonNull NestedScrollView scrollview, @NonNull View shadowView,
      @NonNull AsrCustomTextView titleText, @NonNull RelativeLayout topbarlayout) {
    this.rootView = rootView;
    this.BackArrowImage = BackArrowImage;
    this.BedroomTV = BedroomTV;
    this.FeaturedAmeniity1 = FeaturedAmeniity1;
    this.FeaturedAmeniity2 = FeaturedAmeniity2;
    this.MaxNPaxTV = MaxNPaxTV;
    this.MaxPeopleicon = MaxPeopleicon;
    this.MoreDetailsTV = MoreDetailsTV;
    this.RoomDescTV = RoomDescTV;
    this.RoomPropertylogo = RoomPropertylogo;
    this.RoomTypeTextView = RoomTypeTextView;
    this.amenity1TV = amenity1TV;
    this.amenity1icon = amenity1icon;
    this.amenity2TV = amenity2TV;
    this.amenity2icon = amenity2icon;
    this.bedroomicon = bedroomicon;
    this.bottomlineview = bottomlineview;
    this.chargesApplyV = chargesApplyV;
    this.circuarDotsTabLayout = circuarDotsTabLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.filteradditionlinlayout = filteradditionlinlayout;
    this.imageView1 = imageView1;
    this.roomSizeTV = roomSizeTV;
    this.roomdetailimageSliderViewPager = roomdetailimageSliderViewPager;
    this.roomsizeicon = roomsizeicon;
    this.scrollview = scrollview;
    this.shadowView = shadowView;
    this.titleText = titleText;
    this.topbarlayout = topbarlayout;
  }

  /**
   * Returns the view that was passed to bind, or the one inflate produced, with no copy and no new
   * lookup.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach flag, so the root comes back detached, and the inflater has no
   * parent from which to build its layout parameters.
   */
  @NonNull
  public static NativeBookingRoomDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingRoomDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's own root and not the
    // parent. The parent is still passed so that the root's layout parameters can be generated for
    // that parent type.
    View root = inflater.inflate(R.layout.native_booking_room_details_fragment, parent, false);
    // Attaching is done by hand after inflating, so when attachToParent is true a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root goes through the same id checks, so inflate throws exactly as bind
    // does when a view is missing.
    return bind(root);
  }

  /**
   * Each local takes its type from its declaration. A view found under a right id but of another
   * class therefore fails with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static NativeBookingRoomDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so it can be left only through a break. The code after it runs
    // only when some lookup came back null.
    missingId: {
      // Lookups run in this order, and the order decides which id the error names. If both
      // BedroomTV and scrollview are absent, the break happens at BedroomTV, and only that name
      // reaches the message.
      id = R.id.BackArrowImage;
      ImageView BackArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (BackArrowImage == null) {
        break missingId;
      }

      id = R.id.BedroomTV;
      AsrCustomTextView BedroomTV = ViewBindings.findChildViewById(rootView, id);
      if (BedroomTV == null) {
        break missingId;
      }

      id = R.id.FeaturedAmeniity1;
      RelativeLayout FeaturedAmeniity1 = ViewBindings.findChildViewById(rootView, id);
      if (FeaturedAmeniity1 == null) {
        break missingId;
      }

      id = R.id.FeaturedAmeniity2;
      RelativeLayout FeaturedAmeniity2 = ViewBindings.findChildViewById(rootView, id);
      if (FeaturedAmeniity2 == null) {
        break missingId;
      }

      id = R.id.MaxNPaxTV;
      AsrCustomTextView MaxNPaxTV = ViewBindings.findChildViewById(rootView, id);
      if (MaxNPaxTV == null) {
        break missingId;
      }

      id = R.id.MaxPeopleicon;
      ImageView MaxPeopleicon = ViewBindings.findChildViewById(rootView, id);
      if (MaxPeopleicon == null) {
        break missingId;
      }

      id = R.id.MoreDetailsTV;
      AsrCustomTextView MoreDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailsTV == null) {
        break missingId;
      }

      id = R.id.RoomDescTV;
      AsrCustomTextView RoomDescTV = ViewBindings.findChildViewById(rootView, id);
      if (RoomDescTV == null) {
        break missingId;
      }

      id = R.id.RoomPropertylogo;
      ImageView RoomPropertylogo = ViewBindings.findChildViewById(rootView, id);
      if (RoomPropertylogo == null) {
        break missingId;
      }

      id = R.id.RoomTypeTextView;
      AsrCustomTextView RoomTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (RoomTypeTextView == null) {
        break missingId;
      }

      id = R.id.amenity1TV;
      AsrCustomTextView amenity1TV = ViewBindings.findChildViewById(rootView, id);
      if (amenity1TV == null) {
        break missingId;
      }

      id = R.id.amenity1icon;
      ImageView amenity1icon = ViewBindings.findChildViewById(rootView, id);
      if (amenity1icon == null) {
        break missingId;
      }

      id = R.id.amenity2TV;
      AsrCustomTextView amenity2TV = ViewBindings.findChildViewById(rootView, id);
      if (amenity2TV == null) {
        break missingId;
      }

      id = R.id.amenity2icon;
      ImageView amenity2icon = ViewBindings.findChildViewById(rootView, id);
      if (amenity2icon == null) {
        break missingId;
      }

      id = R.id.bedroomicon;
      ImageView bedroomicon = ViewBindings.findChildViewById(rootView, id);
      if (bedroomicon == null) {
        break missingId;
      }

      id = R.id.bottomlineview;
      View bottomlineview = ViewBindings.findChildViewById(rootView, id);
      if (bottomlineview == null) {
        break missingId;
      }

      id = R.id.chargesApplyV;
      AsrCustomTextView chargesApplyV = ViewBindings.findChildViewById(rootView, id);
      if (chargesApplyV == null) {
        break missingId;
      }

      id = R.id.circuar_dots_tabLayout;
      TabLayout circuarDotsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (circuarDotsTabLayout == null) {
        break missingId;
      }

      // There is no lookup and no break here: the root itself is cast, which throws a
      // ClassCastException if the layout's root is not a CoordinatorLayout. The id from the
      // previous step stays in the variable but is overwritten before any later break.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.filteradditionlinlayout;
      LinearLayout filteradditionlinlayout = ViewBindings.findChildViewById(rootView, id);
      if (filteradditionlinlayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.roomSizeTV;
      AsrCustomTextView roomSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (roomSizeTV == null) {
        break missingId;
      }

      id = R.id.roomdetailimageSliderViewPager;
      ViewPager roomdetailimageSliderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (roomdetailimageSliderViewPager == null) {
        break missingId;
      }

      id = R.id.roomsizeicon;
      ImageView roomsizeicon = ViewBindings.findChildViewById(rootView, id);
      if (roomsizeicon == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topbarlayout;
      RelativeLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and coordinatorLayout end up
      // referring to one object.
      return new NativeBookingRoomDetailsFragmentBinding((CoordinatorLayout) rootView,
          BackArrowImage, BedroomTV, FeaturedAmeniity1, FeaturedAmeniity2, MaxNPaxTV, MaxPeopleicon,
          MoreDetailsTV, RoomDescTV, RoomPropertylogo, RoomTypeTextView, amenity1TV, amenity1icon,
          amenity2TV, amenity2icon, bedroomicon, bottomlineview, chargesApplyV, circuarDotsTabLayout,
          coordinatorLayout, filteradditionlinlayout, imageView1, roomSizeTV,
          roomdetailimageSliderViewPager, roomsizeicon, scrollview, shadowView, titleText,
          topbarlayout);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException propagates through both inflate overloads, and nothing is
    // attached to the binding when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
