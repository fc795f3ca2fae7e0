/*
 * Holds typed references to the views that the native_booking_rooms_listing_fragment layout
 * requires, with a RelativeLayout root. inflate inflates the layout and hands the result to bind.
 * bind resolves each required descendant by id in a fixed order, stops at the first one missing,
 * and names it in a NullPointerException. Two included sub-layouts are not flattened into this
 * class: bind finds each include's root and passes it to the nested binding's own bind, and the
 * views inside those layouts are reached through the nested bindings. After construction every
 * reference is fixed.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Every field is final and assigned only in the private constructor, which is called only from
 * bind.
 */
public final class NativeBookingRoomsListingFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field aliases the root, since every field here comes from a
   * lookup below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout BottomBookLayout;

  @NonNull
  public final AsrCustomTextView RoomNotAvailableMsg;

  @NonNull
  public final ImageView RoomsPreferenceicon;

  @NonNull
  public final RelativeLayout RoomsactualfilterRelLayout;

  @NonNull
  public final RelativeLayout SelectedPropertyRelLayout;

  @NonNull
  public final LinearLayout StickyTopLayout;

  @NonNull
  public final AsrCustomButton bookbtn;

  @NonNull
  public final AsrCustomTextView bookpropertytv;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final AsrCustomTextView filtercount;

  @NonNull
  public final AsrCustomTextView hotelratevalue;

  /**
   * Binding for an included sub-layout, built by passing the include's root view to that class's
   * bind. The views inside the banner are reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final NativeBookingAnnouncementBannerBinding nativeBookingAnnouncementBanner;

  /**
   * The field name follows the include's id, native_booking_apartment_list_top_bar, while its type
   * is the binding class whose bind is used on that include's root.
   */
  @NonNull
  public final NativeBookingPropertyResultTopBarBinding nativeBookingApartmentListTopBar;

  @NonNull
  public final AsrCustomTextView noDataForAppliedFilterRoommessage;

  @NonNull
  public final LinearLayout nodataforappliedFilterRoomLayout;

  @NonNull
  public final AsrCustomTextView propertyfoundTV;

  @NonNull
  public final AsrCustomTextView propertynameTV;

  @NonNull
  public final ImageView propertythumbnailimage;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout roomsFilterRelLayout;

  @NonNull
  public final ImageView roomsFiltericon;

  @NonNull
  public final ImageView roomsImageViewNotify;

  @NonNull
  public final AsrCustomTextView roomsPriceDisplayByTV;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView usrcurrencytxt;

  @NonNull
  public final AsrCustomTextView viewselectiontv;

  /**
   * Argument order must match the return statement in bind. Values are stored unchecked because
   * bind has already rejected nulls.
   */
  private NativeBookingRoomsListingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout BottomBookLayout, @NonNull AsrCustomTextView RoomNotAvailableMsg,
      @NonNull ImageView RoomsPreferenceicon,
      @NonNull RelativeLayout RoomsactualfilterRelLayout,
      @NonNull RelativeLayout SelectedPropertyRelLayout, @NonNull LinearLayout StickyTopLayout,
      @NonNull AsrCustomButton bookbtn, @NonNull AsrCustomTextView bookpropertytv,
      @NonNull CardView cardLayout, @NonNull AsrCustomTextView filtercount,
      @NonNull AsrCustomTextView hotelratevalue,
      @NonNull NativeBookingAnnouncementBannerBinding nativeBookingAnnouncementBanner,
      @NonNull NativeBookingPropertyResultTopBarBinding nativeBookingApartmentListTopBar,
      @NonNull AsrCustomTextView noDataForAppliedFilterRoommessage,
      @NonNull LinearLayout nodataforappliedFilterRoomLayout,
      @NonNull AsrCustomTextView propertyfoundTV, @NonNull AsrCustomTextView propertynameTV,
      @NonNull ImageView propertythumbnailimage, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout roomsFilterRelLayout,
      @NonNull ImageView roomsFiltericon, @NonNull ImageView roomsImageViewNotify,
      @NonNull AsrCustomTextView roomsPriceDisplayByTV, @NonNull NestedScrollView scrollview,
      @NonNull View shadowView, @NonNull AsrCustomTextView usrcurrencytxt,
      @NonNull AsrCustomTextView viewselectiontv) {
    this.rootView = rootView;
    this.BottomBookLayout = BottomBookLayout;
    this.RoomNotAvailableMsg = RoomNotAvailableMsg;
    this.RoomsPreferenceicon = RoomsPreferenceicon;
    this.RoomsactualfilterRelLayout = RoomsactualfilterRelLayout;
    this.SelectedPropertyRelLayout = SelectedPropertyRelLayout;
    this.StickyTopLayout = StickyTopLayout;
    this.bookbtn = bookbtn;
    this.bookpropertytv = bookpropertytv;
    this.cardLayout = cardLayout;
    this.filtercount = filtercount;
    this.hotelratevalue = hotelratevalue;
    this.nativeBookingAnnouncementBanner = nativeBookingAnnouncementBanner;
    this.nativeBookingApartmentListTopBar = nativeBookingApartmentListTopBar;
    this.noDataForAppliedFilterRoommessage = noDataForAppliedFilterRoommessage;
    this.nodataforappliedFilterRoomLayout = nodataforappliedFilterRoomLayout;
    this.propertyfoundTV = propertyfoundTV;
    this.propertynameTV = propertynameTV;
    this.propertythumbnailimage = propertythumbnailimage;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.roomsFilterRelLayout = roomsFilterRelLayout;
    this.roomsFiltericon = roomsFiltericon;
    this.roomsImageViewNotify = roomsImageViewNotify;
    this.roomsPriceDisplayByTV = roomsPriceDisplayByTV;
    this.scrollview = scrollview;
    this.shadowView = shadowView;
    this.usrcurrencytxt = usrcurrencytxt;
    this.viewselectiontv = viewselectiontv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingRoomsListingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingRoomsListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than the parent.
    // The parent, when given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.native_booking_rooms_listing_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view throws while the root is already a child
    // of parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Lookups run in the order below, so only the first missing
   * view is reported, even if several are absent.
   */
  @NonNull
  public static NativeBookingRoomsListingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block with id left at the failing constant. Falling
    // through to the return means all checks passed.
    missingId: {
      id = R.id.BottomBookLayout;
      // Each lookup searches the whole subtree below rootView, not only direct children, and
      // returns null on no match. The result is cast to the declared local type, so a view of
      // another class fails with ClassCastException instead.
      RelativeLayout BottomBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (BottomBookLayout == null) {
        break missingId;
      }

      id = R.id.RoomNotAvailableMsg;
      AsrCustomTextView RoomNotAvailableMsg = ViewBindings.findChildViewById(rootView, id);
      if (RoomNotAvailableMsg == null) {
        break missingId;
      }

      id = R.id.RoomsPreferenceicon;
      ImageView RoomsPreferenceicon = ViewBindings.findChildViewById(rootView, id);
      if (RoomsPreferenceicon == null) {
        break missingId;
      }

      id = R.id.RoomsactualfilterRelLayout;
      RelativeLayout RoomsactualfilterRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (RoomsactualfilterRelLayout == null) {
        break missingId;
      }

      id = R.id.SelectedPropertyRelLayout;
      RelativeLayout SelectedPropertyRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectedPropertyRelLayout == null) {
        break missingId;
      }

      id = R.id.StickyTopLayout;
      LinearLayout StickyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (StickyTopLayout == null) {
        break missingId;
      }

      id = R.id.bookbtn;
      AsrCustomButton bookbtn = ViewBindings.findChildViewById(rootView, id);
      if (bookbtn == null) {
        break missingId;
      }

      id = R.id.bookpropertytv;
      AsrCustomTextView bookpropertytv = ViewBindings.findChildViewById(rootView, id);
      if (bookpropertytv == null) {
        break missingId;
      }

      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.filtercount;
      AsrCustomTextView filtercount = ViewBindings.findChildViewById(rootView, id);
      if (filtercount == null) {
        break missingId;
      }

      id = R.id.hotelratevalue;
      AsrCustomTextView hotelratevalue = ViewBindings.findChildViewById(rootView, id);
      if (hotelratevalue == null) {
        break missingId;
      }

      id = R.id.native_booking_announcement_banner;
      // Fetched as a plain View because it is the root of an included layout. This null check only
      // proves that the include itself is present.
      View native_booking_announcement_banner = ViewBindings.findChildViewById(rootView, id);
      if (native_booking_announcement_banner == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own
      // missing-view exception. That message would name an id from the included layout, not the id
      // held here.
      NativeBookingAnnouncementBannerBinding nativeBookingAnnouncementBanner = NativeBookingAnnouncementBannerBinding.bind(native_booking_announcement_banner);

      id = R.id.native_booking_apartment_list_top_bar;
      View native_booking_apartment_list_top_bar = ViewBindings.findChildViewById(rootView, id);
      if (native_booking_apartment_list_top_bar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so a missing view inside the top bar
      // is reported ahead of any missing view further down this list.
      NativeBookingPropertyResultTopBarBinding nativeBookingApartmentListTopBar = NativeBookingPropertyResultTopBarBinding.bind(native_booking_apartment_list_top_bar);

      // Camel-cased from the underscored id. nodataforappliedFilterRoomLayout on the next lookup
      // is a separate id and a separate view.
      id = R.id.no_data_for_applied_filter_roommessage;
      AsrCustomTextView noDataForAppliedFilterRoommessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataForAppliedFilterRoommessage == null) {
        break missingId;
      }

      id = R.id.nodataforappliedFilterRoomLayout;
      LinearLayout nodataforappliedFilterRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataforappliedFilterRoomLayout == null) {
        break missingId;
      }

      id = R.id.propertyfoundTV;
      AsrCustomTextView propertyfoundTV = ViewBindings.findChildViewById(rootView, id);
      if (propertyfoundTV == null) {
        break missingId;
      }

      id = R.id.propertynameTV;
      AsrCustomTextView propertynameTV = ViewBindings.findChildViewById(rootView, id);
      if (propertynameTV == null) {
        break missingId;
      }

      id = R.id.propertythumbnailimage;
      ImageView propertythumbnailimage = ViewBindings.findChildViewById(rootView, id);
      if (propertythumbnailimage == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      // These ids have the same names as two ids in the list item binding. Lookups are scoped to
      // this rootView, however, so they resolve only within this layout's tree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roomsFilterRelLayout;
      RelativeLayout roomsFilterRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomsFilterRelLayout == null) {
        break missingId;
      }

      id = R.id.roomsFiltericon;
      ImageView roomsFiltericon = ViewBindings.findChildViewById(rootView, id);
      if (roomsFiltericon == null) {
        break missingId;
      }

      id = R.id.roomsImageViewNotify;
      ImageView roomsImageViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (roomsImageViewNotify == null) {
        break missingId;
      }

      id = R.id.roomsPriceDisplayByTV;
      AsrCustomTextView roomsPriceDisplayByTV = ViewBindings.findChildViewById(rootView, id);
      if (roomsPriceDisplayByTV == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // Declared as a plain View, so any view class carrying this id is accepted.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.usrcurrencytxt;
      AsrCustomTextView usrcurrencytxt = ViewBindings.findChildViewById(rootView, id);
      if (usrcurrencytxt == null) {
        break missingId;
      }

      id = R.id.viewselectiontv;
      AsrCustomTextView viewselectiontv = ViewBindings.findChildViewById(rootView, id);
      if (viewselectiontv == null) {
        break missingId;
      }

      // This is the only cast of rootView in this method. A ClassCastException here means every
      // child was found but the view passed in was not a RelativeLayout.
      return new NativeBookingRoomsListingFragmentBinding((RelativeLayout) rootView, BottomBookLayout,
          RoomNotAvailableMsg, RoomsPreferenceicon, RoomsactualfilterRelLayout,
          SelectedPropertyRelLayout, StickyTopLayout, bookbtn, bookpropertytv, cardLayout,
          filtercount, hotelratevalue, nativeBookingAnnouncementBanner,
          nativeBookingApartmentListTopBar, noDataForAppliedFilterRoommessage,
          nodataforappliedFilterRoomLayout, propertyfoundTV, propertynameTV, propertythumbnailimage,
          recyclerLayout, recyclerView, roomsFilterRelLayout, roomsFiltericon, roomsImageViewNotify,
          roomsPriceDisplayByTV, scrollview, shadowView, usrcurrencytxt, viewselectiontv);
    }
    // For example, if R.id.scrollview is missing, id holds that constant and the resulting message
    // ends in id/scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id is always the lookup that returned null. Failures inside
    // the nested binds never get here, because they throw from within those calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
