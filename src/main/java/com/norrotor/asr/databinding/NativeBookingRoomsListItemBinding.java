/*
 * Holds typed references to the views of the native_booking_rooms_list_item layout, whose root is
 * a LinearLayout. Callers get an instance either from inflate or by calling bind on a view that is
 * already inflated; inflate first inflates the layout and then hands the result to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is missing,
 * naming it in the exception. After construction every reference is fixed for the life of the
 * instance.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Every field is final and set only by the private constructor, so an instance can only come from
 * bind, either directly or through inflate.
 */
public final class NativeBookingRoomsListItemBinding implements ViewBinding {
  /**
   * getRoot returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View DividerLine;

  @NonNull
  public final AsrCustomTextView LastNRoomsTV;

  @NonNull
  public final AsrCustomTextView MaximunPplTV;

  @NonNull
  public final ImageView RoomHeaderRightArrow;

  @NonNull
  public final ViewPager RoomImageSliderViewPager;

  @NonNull
  public final AsrCustomTextView RoomSizeTV;

  @NonNull
  public final AsrCustomTextView RoomTypeTextView;

  @NonNull
  public final TabLayout RoomsCircuarDotsTabLayout;

  @NonNull
  public final AsrCustomTextView RoomsFromTV;

  @NonNull
  public final LinearLayout RoomsPriceDisplayLayout;

  @NonNull
  public final ImageView RoomsRatesDownArrow;

  @NonNull
  public final AsrCustomTextView Roomsratevalue;

  @NonNull
  public final AsrCustomTextView Roomsstaytypevalue;

  @NonNull
  public final AsrCustomTextView Roomsusrcurrencytxt;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot refer to
   * the same object.
   */
  @NonNull
  public final LinearLayout bigcelllayout;

  @NonNull
  public final AsrCustomTextView proprtyparticipateTV;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout roomratesLayout;

  /**
   * Arguments must arrive in the order used by bind's return statement. No null checks happen here
   * because bind has already rejected every missing view.
   */
  private NativeBookingRoomsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View DividerLine, @NonNull AsrCustomTextView LastNRoomsTV,
      @NonNull AsrCustomTextView MaximunPplTV, @NonNull ImageView RoomHeaderRightArrow,
      @NonNull ViewPager RoomImageSliderViewPager, @NonNull AsrCustomTextView RoomSizeTV,
      @NonNull AsrCustomTextView RoomTypeTextView, @NonNull TabLayout RoomsCircuarDotsTabLayout,
      @NonNull AsrCustomTextView RoomsFromTV, @NonNull LinearLayout RoomsPriceDisplayLayout,
      @NonNull ImageView RoomsRatesDownArrow, @NonNull AsrCustomTextView Roomsratevalue,
      @NonNull AsrCustomTextView Roomsstaytypevalue, @NonNull AsrCustomTextView Roomsusrcurrencytxt,
      @NonNull LinearLayout bigcelllayout, @NonNull AsrCustomTextView proprtyparticipateTV,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout roomratesLayout) {
    this.rootView = rootView;
    this.DividerLine = DividerLine;
    this.LastNRoomsTV = LastNRoomsTV;
    this.MaximunPplTV = MaximunPplTV;
    this.RoomHeaderRightArrow = RoomHeaderRightArrow;
    this.RoomImageSliderViewPager = RoomImageSliderViewPager;
    this.RoomSizeTV = RoomSizeTV;
    this.RoomTypeTextView = RoomTypeTextView;
    this.RoomsCircuarDotsTabLayout = RoomsCircuarDotsTabLayout;
    this.RoomsFromTV = RoomsFromTV;
    this.RoomsPriceDisplayLayout = RoomsPriceDisplayLayout;
    this.RoomsRatesDownArrow = RoomsRatesDownArrow;
    this.Roomsratevalue = Roomsratevalue;
    this.Roomsstaytypevalue = Roomsstaytypevalue;
    this.Roomsusrcurrencytxt = Roomsusrcurrencytxt;
    this.bigcelllayout = bigcelllayout;
    this.proprtyparticipateTV = proprtyparticipateTV;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.roomratesLayout = roomratesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams until the view is later
   * added to some container.
   */
  @NonNull
  public static NativeBookingRoomsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingRoomsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent generate LayoutParams from the
    // root's attributes, and it still returns the inflated view itself. Passing true would return
    // the parent instead, which bind cannot use as this layout's root.
    View root = inflater.inflate(R.layout.native_booking_rooms_list_item, parent, false);
    // If attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown after
    // the root is already in the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that carries all of the layout's child ids. When several views
   * are missing, only the first one in the lookup order below is reported.
   */
  @NonNull
  public static NativeBookingRoomsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, with id still holding the
    // failing constant. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.DividerLine;
      // findChildViewById searches below the root rather than the root itself, and returns null
      // when nothing matches. The result is cast to the local's declared type, so a view of the
      // wrong class fails with ClassCastException rather than null. This view is declared as a
      // plain View, so any class passes.
      View DividerLine = ViewBindings.findChildViewById(rootView, id);
      if (DividerLine == null) {
        break missingId;
      }

      id = R.id.LastNRoomsTV;
      AsrCustomTextView LastNRoomsTV = ViewBindings.findChildViewById(rootView, id);
      if (LastNRoomsTV == null) {
        break missingId;
      }

      id = R.id.MaximunPplTV;
      AsrCustomTextView MaximunPplTV = ViewBindings.findChildViewById(rootView, id);
      if (MaximunPplTV == null) {
        break missingId;
      }

      id = R.id.RoomHeaderRightArrow;
      ImageView RoomHeaderRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (RoomHeaderRightArrow == null) {
        break missingId;
      }

      id = R.id.RoomImageSliderViewPager;
      ViewPager RoomImageSliderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (RoomImageSliderViewPager == null) {
        break missingId;
      }

      id = R.id.RoomSizeTV;
      AsrCustomTextView RoomSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (RoomSizeTV == null) {
        break missingId;
      }

      id = R.id.RoomTypeTextView;
      AsrCustomTextView RoomTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (RoomTypeTextView == null) {
        break missingId;
      }

      id = R.id.Rooms_circuar_dots_tabLayout;
      TabLayout RoomsCircuarDotsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (RoomsCircuarDotsTabLayout == null) {
        break missingId;
      }

      id = R.id.RoomsFromTV;
      AsrCustomTextView RoomsFromTV = ViewBindings.findChildViewById(rootView, id);
      if (RoomsFromTV == null) {
        break missingId;
      }

      id = R.id.RoomsPriceDisplayLayout;
      LinearLayout RoomsPriceDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (RoomsPriceDisplayLayout == null) {
        break missingId;
      }

      id = R.id.RoomsRatesDownArrow;
      ImageView RoomsRatesDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (RoomsRatesDownArrow == null) {
        break missingId;
      }

      id = R.id.Roomsratevalue;
      AsrCustomTextView Roomsratevalue = ViewBindings.findChildViewById(rootView, id);
      if (Roomsratevalue == null) {
        break missingId;
      }

      id = R.id.Roomsstaytypevalue;
      AsrCustomTextView Roomsstaytypevalue = ViewBindings.findChildViewById(rootView, id);
      if (Roomsstaytypevalue == null) {
        break missingId;
      }

      id = R.id.Roomsusrcurrencytxt;
      AsrCustomTextView Roomsusrcurrencytxt = ViewBindings.findChildViewById(rootView, id);
      if (Roomsusrcurrencytxt == null) {
        break missingId;
      }

      // No lookup and no update to id, because the root itself is this view. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout bigcelllayout = (LinearLayout) rootView;

      id = R.id.proprtyparticipateTV;
      AsrCustomTextView proprtyparticipateTV = ViewBindings.findChildViewById(rootView, id);
      if (proprtyparticipateTV == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roomratesLayout;
      LinearLayout roomratesLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomratesLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the binding's root and bigcelllayout end up as one
      // object.
      return new NativeBookingRoomsListItemBinding((LinearLayout) rootView, DividerLine,
          LastNRoomsTV, MaximunPplTV, RoomHeaderRightArrow, RoomImageSliderViewPager, RoomSizeTV,
          RoomTypeTextView, RoomsCircuarDotsTabLayout, RoomsFromTV, RoomsPriceDisplayLayout,
          RoomsRatesDownArrow, Roomsratevalue, Roomsstaytypevalue, Roomsusrcurrencytxt,
          bigcelllayout, proprtyparticipateTV, recyclerLayout, recyclerView, roomratesLayout);
    }
    // getResourceName gives the qualified package:type/entry name. For example, a failure at
    // R.id.recyclerView produces a message that ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, so id always names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
