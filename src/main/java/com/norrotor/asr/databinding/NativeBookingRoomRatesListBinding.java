/*
 * Binds the views of one inflated layout, whose root must be a LinearLayout, to public final
 * fields. Both inflate overloads inflate the layout resource and hand its root to bind. bind looks
 * up each required descendant by id in a fixed order. The first lookup that comes back null ends
 * the search, and bind throws a NullPointerException naming that id. When every view is found,
 * bind calls the private constructor, so each instance has all fields filled, and getRoot returns
 * the root the views were found under. Unlike a binding whose root doubles as a field, every
 * public field here comes from a separate lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Keeps no state besides the view references, and no method changes a view, so the fields remain
 * valid for the life of the inflated hierarchy.
 */
public final class NativeBookingRoomRatesListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class before calling the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout EarnPointsRelLayout;

  @NonNull
  public final AsrCustomTextView EarnPtsTV;

  @NonNull
  public final AsrCustomTextView MoreDetailsTV;

  @NonNull
  public final AsrCustomTextView RateDescTV;

  @NonNull
  public final AsrCustomButton RoomRateSelectBtn;

  @NonNull
  public final AsrCustomTextView RoomRateTypeTextView;

  @NonNull
  public final View RoomRatesDividerLine;

  @NonNull
  public final AsrCustomTextView Roomshotelratevalue;

  @NonNull
  public final AsrCustomTextView Roomstaytypevalue;

  @NonNull
  public final AsrCustomTextView SavePerTV;

  @NonNull
  public final AsrCustomTextView StrikedPointsDisplayByTV;

  @NonNull
  public final AsrCustomTextView StrikedcurrencyTV;

  @NonNull
  public final AsrCustomTextView TaxFeeTV;

  @NonNull
  public final ImageView asrbadgeicon;

  @NonNull
  public final AsrCustomTextView bonusPtsTV;

  @NonNull
  public final ImageView bonusicon;

  /**
   * The field name matches its layout id bonusrellayour exactly, so rename both together or the
   * lookup constant will not exist.
   */
  @NonNull
  public final RelativeLayout bonusrellayour;

  @NonNull
  public final LinearLayout priceDisplayLayout;

  @NonNull
  public final RelativeLayout ratesLayout;

  @NonNull
  public final FlexboxLayout ratetagsflexlayout;

  @NonNull
  public final LinearLayout relroomtagslayout;

  @NonNull
  public final AsrCustomTextView roomerrorTextView;

  @NonNull
  public final AsrCustomTextView usercurrencyvalue;

  @NonNull
  public final LinearLayout withouterrorlinlayout;

  /**
   * Performs no null checks of its own; it trusts bind, its only caller, to have stopped on any
   * missing view before this point.
   */
  private NativeBookingRoomRatesListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout EarnPointsRelLayout, @NonNull AsrCustomTextView EarnPtsTV,
      @NonNull AsrCustomTextView MoreDetailsTV, @NonNull AsrCustomTextView RateDescTV,
      @NonNull AsrCustomButton RoomRateSelectBtn, @NonNull AsrCustomTextView RoomRateTypeTextView,
      @NonNull View RoomRatesDividerLine, @NonNull AsrCustomTextView Roomshotelratevalue,
      @NonNull AsrCustomTextView Roomstaytypevalue, @NonNull AsrCustomTextView SavePerTV,
      @NonNull AsrCustomTextView StrikedPointsDisplayByTV,
      @NonNull AsrCustomTextView StrikedcurrencyTV, @NonNull AsrCustomTextView TaxFeeTV,
      @NonNull ImageView asrbadgeicon, @NonNull AsrCustomTextView bonusPtsTV,
      @NonNull ImageView bonusicon, @NonNull RelativeLayout bonusrellayour,
      @NonNull LinearLayout priceDisplayLayout, @NonNull RelativeLayout ratesLayout,
      @NonNull FlexboxLayout ratetagsflexlayout, @NonNull LinearLayout relroomtagslayout,
      @NonNull AsrCustomTextView roomerrorTextView, @NonNull AsrCustomTextView usercurrencyvalue,
      @NonNull LinearLayout withouterrorlinlayout) {
    this.rootView = rootView;
    this.EarnPointsRelLayout = EarnPointsRelLayout;
    this.EarnPtsTV = EarnPtsTV;
    this.MoreDetailsTV = MoreDetailsTV;
    this.RateDescTV = RateDescTV;
    this.RoomRateSelectBtn = RoomRateSelectBtn;
    this.RoomRateTypeTextView = RoomRateTypeTextView;
    this.RoomRatesDividerLine = RoomRatesDividerLine;
    this.Roomshotelratevalue = Roomshotelratevalue;
    this.Roomstaytypevalue = Roomstaytypevalue;
    this.SavePerTV = SavePerTV;
    this.StrikedPointsDisplayByTV = StrikedPointsDisplayByTV;
    this.StrikedcurrencyTV = StrikedcurrencyTV;
    this.TaxFeeTV = TaxFeeTV;
    this.asrbadgeicon = asrbadgeicon;
    this.bonusPtsTV = bonusPtsTV;
    this.bonusicon = bonusicon;
    this.bonusrellayour = bonusrellayour;
    this.priceDisplayLayout = priceDisplayLayout;
    this.ratesLayout = ratesLayout;
    this.ratetagsflexlayout = ratetagsflexlayout;
    this.relroomtagslayout = relroomtagslayout;
    this.roomerrorTextView = roomerrorTextView;
    this.usercurrencyvalue = usercurrencyvalue;
    this.withouterrorlinlayout = withouterrorlinlayout;
  }

  /**
   * Returns the same root instance that bind received, so adding this view to a container moves
   * the whole bound hierarchy with it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is returned detached, and the inflater cannot derive layout
   * parameters from a container.
   */
  @NonNull
  public static NativeBookingRoomRatesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingRoomRatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the layout root itself, while the
    // parent, if any, still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.native_booking_room_rates_list, parent, false);
    // A true flag with a null parent throws at addView, because the attach step here does not
    // check the parent first.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root is checked by bind, so inflating and binding fail together when a view
    // is missing.
    return bind(root);
  }

  /**
   * Each local is typed by its declaration, so a view found under the right id but of another
   * class throws a ClassCastException at that assignment.
   */
  @NonNull
  public static NativeBookingRoomRatesListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so control can leave it early only through break. Reaching the
    // code after the block therefore always means a lookup failed.
    missingId: {
      // The lookup order is the order in which missing views are reported. If both RateDescTV and
      // ratesLayout are absent, the loop stops at RateDescTV and the message names only that id.
      id = R.id.EarnPointsRelLayout;
      RelativeLayout EarnPointsRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (EarnPointsRelLayout == null) {
        break missingId;
      }

      id = R.id.EarnPtsTV;
      AsrCustomTextView EarnPtsTV = ViewBindings.findChildViewById(rootView, id);
      if (EarnPtsTV == null) {
        break missingId;
      }

      id = R.id.MoreDetailsTV;
      AsrCustomTextView MoreDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailsTV == null) {
        break missingId;
      }

      id = R.id.RateDescTV;
      AsrCustomTextView RateDescTV = ViewBindings.findChildViewById(rootView, id);
      if (RateDescTV == null) {
        break missingId;
      }

      id = R.id.RoomRateSelectBtn;
      AsrCustomButton RoomRateSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (RoomRateSelectBtn == null) {
        break missingId;
      }

      id = R.id.RoomRateTypeTextView;
      AsrCustomTextView RoomRateTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (RoomRateTypeTextView == null) {
        break missingId;
      }

      id = R.id.RoomRatesDividerLine;
      View RoomRatesDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (RoomRatesDividerLine == null) {
        break missingId;
      }

      id = R.id.Roomshotelratevalue;
      AsrCustomTextView Roomshotelratevalue = ViewBindings.findChildViewById(rootView, id);
      if (Roomshotelratevalue == null) {
        break missingId;
      }

      id = R.id.Roomstaytypevalue;
      AsrCustomTextView Roomstaytypevalue = ViewBindings.findChildViewById(rootView, id);
      if (Roomstaytypevalue == null) {
        break missingId;
      }

      id = R.id.SavePerTV;
      AsrCustomTextView SavePerTV = ViewBindings.findChildViewById(rootView, id);
      if (SavePerTV == null) {
        break missingId;
      }

      id = R.id.StrikedPointsDisplayByTV;
      AsrCustomTextView StrikedPointsDisplayByTV = ViewBindings.findChildViewById(rootView, id);
      if (StrikedPointsDisplayByTV == null) {
        break missingId;
      }

      id = R.id.StrikedcurrencyTV;
      AsrCustomTextView StrikedcurrencyTV = ViewBindings.findChildViewById(rootView, id);
      if (StrikedcurrencyTV == null) {
        break missingId;
      }

      id = R.id.TaxFeeTV;
      AsrCustomTextView TaxFeeTV = ViewBindings.findChildViewById(rootView, id);
      if (TaxFeeTV == null) {
        break missingId;
      }

      id = R.id.asrbadgeicon;
      ImageView asrbadgeicon = ViewBindings.findChildViewById(rootView, id);
      if (asrbadgeicon == null) {
        break missingId;
      }

      id = R.id.bonusPtsTV;
      AsrCustomTextView bonusPtsTV = ViewBindings.findChildViewById(rootView, id);
      if (bonusPtsTV == null) {
        break missingId;
      }

      id = R.id.bonusicon;
      ImageView bonusicon = ViewBindings.findChildViewById(rootView, id);
      if (bonusicon == null) {
        break missingId;
      }

      id = R.id.bonusrellayour;
      RelativeLayout bonusrellayour = ViewBindings.findChildViewById(rootView, id);
      if (bonusrellayour == null) {
        break missingId;
      }

      id = R.id.priceDisplayLayout;
      LinearLayout priceDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDisplayLayout == null) {
        break missingId;
      }

      id = R.id.ratesLayout;
      RelativeLayout ratesLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratesLayout == null) {
        break missingId;
      }

      id = R.id.ratetagsflexlayout;
      FlexboxLayout ratetagsflexlayout = ViewBindings.findChildViewById(rootView, id);
      if (ratetagsflexlayout == null) {
        break missingId;
      }

      id = R.id.relroomtagslayout;
      LinearLayout relroomtagslayout = ViewBindings.findChildViewById(rootView, id);
      if (relroomtagslayout == null) {
        break missingId;
      }

      id = R.id.roomerrorTextView;
      AsrCustomTextView roomerrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomerrorTextView == null) {
        break missingId;
      }

      id = R.id.usercurrencyvalue;
      AsrCustomTextView usercurrencyvalue = ViewBindings.findChildViewById(rootView, id);
      if (usercurrencyvalue == null) {
        break missingId;
      }

      // This is the last check; once it passes, no null can reach the constructor.
      id = R.id.withouterrorlinlayout;
      LinearLayout withouterrorlinlayout = ViewBindings.findChildViewById(rootView, id);
      if (withouterrorlinlayout == null) {
        break missingId;
      }

      // Cast without a check, so a layout whose root is some other class fails here with a
      // ClassCastException after every child lookup has succeeded.
      return new NativeBookingRoomRatesListBinding((LinearLayout) rootView, EarnPointsRelLayout,
          EarnPtsTV, MoreDetailsTV, RateDescTV, RoomRateSelectBtn, RoomRateTypeTextView,
          RoomRatesDividerLine, Roomshotelratevalue, Roomstaytypevalue, SavePerTV,
          StrikedPointsDisplayByTV, StrikedcurrencyTV, TaxFeeTV, asrbadgeicon, bonusPtsTV,
          bonusicon, bonusrellayour, priceDisplayLayout, ratesLayout, ratetagsflexlayout,
          relroomtagslayout, roomerrorTextView, usercurrencyvalue, withouterrorlinlayout);
    }
    // id still holds the constant set just before the failing lookup, so the name reported is
    // exactly the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and callers see
    // it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
