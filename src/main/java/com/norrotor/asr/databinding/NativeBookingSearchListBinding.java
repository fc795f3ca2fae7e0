/*
 * Holds typed references to the views that bind looks up in the native_booking_search_list layout,
 * so callers reach them as fields instead of searching the tree again. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent only on request, and hand the root
 * to bind. bind looks up each ID in a fixed order under the root and stops at the first one that
 * is absent, throwing a NullPointerException that names it. When every lookup succeeds, bind
 * builds the object through the private constructor. The topbar child is wrapped in its own
 * ActionbarCustomViewBinding, so its inner views are reached through that object.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * All fields are final and set once, so an instance keeps pointing at the same view objects for
 * its whole life and does not follow views that are later removed or replaced.
 */
public final class NativeBookingSearchListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, and every other field
   * points to one of its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView BookWithASRPointsTV;

  @NonNull
  public final RelativeLayout BookwithASRPtsLayout;

  @NonNull
  public final AsrCustomTextView DatesErrorTV;

  @NonNull
  public final AsrCustomTextView DestinationErrorTV;

  @NonNull
  public final AsrCustomTextView FilterTV;

  @NonNull
  public final AsrCustomTextView NfilterappliedTV;

  @NonNull
  public final AsrCustomTextView RoomsErrorTV;

  @NonNull
  public final AsrCustomTextView RoomsGustTitleTV;

  @NonNull
  public final AsrCustomTextView adultscountText;

  @NonNull
  public final ImageButton adultsminusbutton;

  @NonNull
  public final ImageButton adultsplusbutton;

  @NonNull
  public final LinearLayout adultsqntdisaplylayout;

  @NonNull
  public final RelativeLayout adultsquantitylayout;

  @NonNull
  public final AsrCustomTextView adultstitle;

  /**
   * Declared as plain View, so any widget class the layout uses for this ID is accepted, while the
   * typed fields need the found view to be of their own class or a subclass.
   */
  @NonNull
  public final View bookASRPtsDivider;

  @NonNull
  public final AsrCustomTextView childrencountText;

  @NonNull
  public final ImageButton childrenminusbutton;

  @NonNull
  public final ImageButton childrenplusbutton;

  @NonNull
  public final LinearLayout childrenqntdisaplylayout;

  @NonNull
  public final RelativeLayout childrenquantitylayout;

  @NonNull
  public final AsrCustomTextView childrentitle;

  @NonNull
  public final LinearLayout datesLayout;

  @NonNull
  public final ImageView datesNextbuttonView;

  @NonNull
  public final AsrCustomTextView datesTitleTV;

  @NonNull
  public final AsrCustomTextView datesValueTV;

  @NonNull
  public final LinearLayout designationLayout;

  @NonNull
  public final LinearLayout designationTVLayout;

  @NonNull
  public final LinearLayout designationTVLayout2;

  @NonNull
  public final ImageView destinationNextbuttonView;

  @NonNull
  public final AsrCustomTextView destinationTitleTV;

  @NonNull
  public final AsrCustomTextView destinationValueTV;

  @NonNull
  public final ImageView doYouHaveCodeNextbuttonView;

  @NonNull
  public final LinearLayout doyouhaveacodeLayout;

  @NonNull
  public final AsrCustomTextView doyouhaveacodeTV;

  @NonNull
  public final LinearLayout doyouhaveacodeTVLayout;

  @NonNull
  public final AsrCustomTextView doyouhaveacodeValue;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final ImageView filterNextbuttonView;

  @NonNull
  public final AsrCustomTextView invalidCodeErrorTV;

  /**
   * Typed as the framework android.widget.Switch, so the view at this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Switch pointsswitch;

  @NonNull
  public final LinearLayout roomsGuestLayout;

  @NonNull
  public final AsrCustomTextView roomscountText;

  @NonNull
  public final ImageButton roomsminusbutton;

  @NonNull
  public final ImageButton roomsplusbutton;

  @NonNull
  public final LinearLayout roomsqntdisaplylayout;

  @NonNull
  public final RelativeLayout roomsquantitylayout;

  @NonNull
  public final AsrCustomTextView roomstitle;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomButton showresultsBtn;

  /**
   * Holds the binding of the included top bar rather than the View itself; that view is
   * topbar.getRoot(), and the views inside it are reached through the fields of
   * ActionbarCustomViewBinding.
   */
  @NonNull
  public final ActionbarCustomViewBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout;

  /**
   * Private, so bind is the only way to build an instance. Arguments follow the field order, and
   * swapping two arguments of the same type would still compile but bind the wrong views.
   */
  private NativeBookingSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView BookWithASRPointsTV,
      @NonNull RelativeLayout BookwithASRPtsLayout, @NonNull AsrCustomTextView DatesErrorTV,
      @NonNull AsrCustomTextView DestinationErrorTV, @NonNull AsrCustomTextView FilterTV,
      @NonNull AsrCustomTextView NfilterappliedTV, @NonNull AsrCustomTextView RoomsErrorTV,
      @NonNull AsrCustomTextView RoomsGustTitleTV, @NonNull AsrCustomTextView adultscountText,
      @NonNull ImageButton adultsminusbutton, @NonNull ImageButton adultsplusbutton,
      @NonNull LinearLayout adultsqntdisaplylayout,
      @NonNull RelativeLayout adultsquantitylayout, @NonNull AsrCustomTextView adultstitle,
      @NonNull View bookASRPtsDivider, @NonNull AsrCustomTextView childrencountText,
      @NonNull ImageButton childrenminusbutton, @NonNull ImageButton childrenplusbutton,
      @NonNull LinearLayout childrenqntdisaplylayout,
      @NonNull RelativeLayout childrenquantitylayout, @NonNull AsrCustomTextView childrentitle,
      @NonNull LinearLayout datesLayout, @NonNull ImageView datesNextbuttonView,
      @NonNull AsrCustomTextView datesTitleTV, @NonNull AsrCustomTextView datesValueTV,
      @NonNull LinearLayout designationLayout, @NonNull LinearLayout designationTVLayout,
      @NonNull LinearLayout designationTVLayout2,
      @NonNull ImageView destinationNextbuttonView,
      @NonNull AsrCustomTextView destinationTitleTV,
      @NonNull AsrCustomTextView destinationValueTV,
      @NonNull ImageView doYouHaveCodeNextbuttonView, @NonNull LinearLayout doyouhaveacodeLayout,
      @NonNull AsrCustomTextView doyouhaveacodeTV,
      @NonNull LinearLayout doyouhaveacodeTVLayout,
      @NonNull AsrCustomTextView doyouhaveacodeValue, @NonNull RelativeLayout filterLayout,
      @NonNull ImageView filterNextbuttonView,
      @NonNull AsrCustomTextView invalidCodeErrorTV, @NonNull Switch pointsswitch,
      @NonNull LinearLayout roomsGuestLayout, @NonNull AsrCustomTextView roomscountText,
      @NonNull ImageButton roomsminusbutton, @NonNull ImageButton roomsplusbutton,
      @NonNull LinearLayout roomsqntdisaplylayout,
      @NonNull RelativeLayout roomsquantitylayout, @NonNull AsrCustomTextView roomstitle,
      @NonNull ScrollView scrollview, @NonNull AsrCustomButton showresultsBtn,
      @NonNull ActionbarCustomViewBinding topbar, @NonNull LinearLayout topbarlayout) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.BookWithASRPointsTV = BookWithASRPointsTV;
    this.BookwithASRPtsLayout = BookwithASRPtsLayout;
    this.DatesErrorTV = DatesErrorTV;
    this.DestinationErrorTV = DestinationErrorTV;
    this.FilterTV = FilterTV;
    this.NfilterappliedTV = NfilterappliedTV;
    this.RoomsErrorTV = RoomsErrorTV;
    this.RoomsGustTitleTV = RoomsGustTitleTV;
    this.adultscountText = adultscountText;
    this.adultsminusbutton = adultsminusbutton;
    this.adultsplusbutton = adultsplusbutton;
    this.adultsqntdisaplylayout = adultsqntdisaplylayout;
    this.adultsquantitylayout = adultsquantitylayout;
    this.adultstitle = adultstitle;
    this.bookASRPtsDivider = bookASRPtsDivider;
    this.childrencountText = childrencountText;
    this.childrenminusbutton = childrenminusbutton;
    this.childrenplusbutton = childrenplusbutton;
    this.childrenqntdisaplylayout = childrenqntdisaplylayout;
    this.childrenquantitylayout = childrenquantitylayout;
    this.childrentitle = childrentitle;
    this.datesLayout = datesLayout;
    this.datesNextbuttonView = datesNextbuttonView;
    this.datesTitleTV = datesTitleTV;
    this.datesValueTV = datesValueTV;
    this.designationLayout = designationLayout;
    this.designationTVLayout = designationTVLayout;
    this.designationTVLayout2 = designationTVLayout2;
    this.destinationNextbuttonView = destinationNextbuttonView;
    this.destinationTitleTV = destinationTitleTV;
    this.destinationValueTV = destinationValueTV;
    this.doYouHaveCodeNextbuttonView = doYouHaveCodeNextbuttonView;
    this.doyouhaveacodeLayout = doyouhaveacodeLayout;
    this.doyouhaveacodeTV = doyouhaveacodeTV;
    this.doyouhaveacodeTVLayout = doyouhaveacodeTVLayout;
    this.doyouhaveacodeValue = doyouhaveacodeValue;
    this.filterLayout = filterLayout;
    this.filterNextbuttonView = filterNextbuttonView;
    this.invalidCodeErrorTV = invalidCodeErrorTV;
    this.pointsswitch = pointsswitch;
    this.roomsGuestLayout = roomsGuestLayout;
    this.roomscountText = roomscountText;
    this.roomsminusbutton = roomsminusbutton;
    this.roomsplusbutton = roomsplusbutton;
    this.roomsqntdisaplylayout = roomsqntdisaplylayout;
    this.roomsquantitylayout = roomsquantitylayout;
    this.roomstitle = roomstitle;
    this.scrollview = scrollview;
    this.showresultsBtn = showresultsBtn;
    this.topbar = topbar;
    this.topbarlayout = topbarlayout;
  }

  /**
   * Returns the root stored at construction; after inflate(inflater) it has no parent until the
   * caller adds it somewhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so
    // layout_width, layout_height and other layout_ attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true, a null parent
   * makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static NativeBookingSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, because inflating with true would return the parent instead
    // of the inflated root, and bind needs the root. Passing the parent still lets the root's
    // layout_ attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.native_booking_search_list, parent, false);
    // Adding afterwards has the same effect as attaching during inflation while keeping the root
    // in hand; when the flag is false, the caller must add getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate; rootView must be a
   * RelativeLayout that contains every ID checked below.
   */
  @NonNull
  public static NativeBookingSearchListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed; the
    // block reaches its return only when all lookups succeed.
    missingId: {
      // findChildViewById searches below the children of rootView, not rootView itself, so these
      // IDs must lie under the root. The result is cast to the variable's type at the assignment,
      // so a view of another class at this ID throws ClassCastException instead of the missing-ID
      // error.
      id = R.id.BookWithASRPointsTV;
      AsrCustomTextView BookWithASRPointsTV = ViewBindings.findChildViewById(rootView, id);
      if (BookWithASRPointsTV == null) {
        break missingId;
      }

      id = R.id.BookwithASRPtsLayout;
      RelativeLayout BookwithASRPtsLayout = ViewBindings.findChildViewById(rootView, id);
      if (BookwithASRPtsLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so the first absent ID wins: if both DatesErrorTV and FilterTV
      // were missing, the exception would name DatesErrorTV, and FilterTV would never be looked
      // up.
      id = R.id.DatesErrorTV;
      AsrCustomTextView DatesErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (DatesErrorTV == null) {
        break missingId;
      }

      id = R.id.DestinationErrorTV;
      AsrCustomTextView DestinationErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (DestinationErrorTV == null) {
        break missingId;
      }

      id = R.id.FilterTV;
      AsrCustomTextView FilterTV = ViewBindings.findChildViewById(rootView, id);
      if (FilterTV == null) {
        break missingId;
      }

      id = R.id.NfilterappliedTV;
      AsrCustomTextView NfilterappliedTV = ViewBindings.findChildViewById(rootView, id);
      if (NfilterappliedTV == null) {
        break missingId;
      }

      id = R.id.RoomsErrorTV;
      AsrCustomTextView RoomsErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (RoomsErrorTV == null) {
        break missingId;
      }

      id = R.id.RoomsGustTitleTV;
      AsrCustomTextView RoomsGustTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (RoomsGustTitleTV == null) {
        break missingId;
      }

      // Each lookup starts again from rootView rather than from a container found earlier, so a
      // view is found at any depth, whichever layout above it holds it.
      id = R.id.adultscountText;
      AsrCustomTextView adultscountText = ViewBindings.findChildViewById(rootView, id);
      if (adultscountText == null) {
        break missingId;
      }

      id = R.id.adultsminusbutton;
      ImageButton adultsminusbutton = ViewBindings.findChildViewById(rootView, id);
      if (adultsminusbutton == null) {
        break missingId;
      }

      id = R.id.adultsplusbutton;
      ImageButton adultsplusbutton = ViewBindings.findChildViewById(rootView, id);
      if (adultsplusbutton == null) {
        break missingId;
      }

      id = R.id.adultsqntdisaplylayout;
      LinearLayout adultsqntdisaplylayout = ViewBindings.findChildViewById(rootView, id);
      if (adultsqntdisaplylayout == null) {
        break missingId;
      }

      id = R.id.adultsquantitylayout;
      RelativeLayout adultsquantitylayout = ViewBindings.findChildViewById(rootView, id);
      if (adultsquantitylayout == null) {
        break missingId;
      }

      id = R.id.adultstitle;
      AsrCustomTextView adultstitle = ViewBindings.findChildViewById(rootView, id);
      if (adultstitle == null) {
        break missingId;
      }

      id = R.id.bookASRPtsDivider;
      View bookASRPtsDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookASRPtsDivider == null) {
        break missingId;
      }

      id = R.id.childrencountText;
      AsrCustomTextView childrencountText = ViewBindings.findChildViewById(rootView, id);
      if (childrencountText == null) {
        break missingId;
      }

      id = R.id.childrenminusbutton;
      ImageButton childrenminusbutton = ViewBindings.findChildViewById(rootView, id);
      if (childrenminusbutton == null) {
        break missingId;
      }

      id = R.id.childrenplusbutton;
      ImageButton childrenplusbutton = ViewBindings.findChildViewById(rootView, id);
      if (childrenplusbutton == null) {
        break missingId;
      }

      id = R.id.childrenqntdisaplylayout;
      LinearLayout childrenqntdisaplylayout = ViewBindings.findChildViewById(rootView, id);
      if (childrenqntdisaplylayout == null) {
        break missingId;
      }

      id = R.id.childrenquantitylayout;
      RelativeLayout childrenquantitylayout = ViewBindings.findChildViewById(rootView, id);
      if (childrenquantitylayout == null) {
        break missingId;
      }

      id = R.id.childrentitle;
      AsrCustomTextView childrentitle = ViewBindings.findChildViewById(rootView, id);
      if (childrentitle == null) {
        break missingId;
      }

      id = R.id.datesLayout;
      LinearLayout datesLayout = ViewBindings.findChildViewById(rootView, id);
      if (datesLayout == null) {
        break missingId;
      }

      id = R.id.datesNextbuttonView;
      ImageView datesNextbuttonView = ViewBindings.findChildViewById(rootView, id);
      if (datesNextbuttonView == null) {
        break missingId;
      }

      id = R.id.datesTitleTV;
      AsrCustomTextView datesTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (datesTitleTV == null) {
        break missingId;
      }

      id = R.id.datesValueTV;
      AsrCustomTextView datesValueTV = ViewBindings.findChildViewById(rootView, id);
      if (datesValueTV == null) {
        break missingId;
      }

      id = R.id.designationLayout;
      LinearLayout designationLayout = ViewBindings.findChildViewById(rootView, id);
      if (designationLayout == null) {
        break missingId;
      }

      id = R.id.designationTVLayout;
      LinearLayout designationTVLayout = ViewBindings.findChildViewById(rootView, id);
      if (designationTVLayout == null) {
        break missingId;
      }

      // Should the layout reuse an ID on two views, the lookup returns the first match found and
      // the other view gets no field.
      id = R.id.designationTVLayout2;
      LinearLayout designationTVLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (designationTVLayout2 == null) {
        break missingId;
      }

      id = R.id.destinationNextbuttonView;
      ImageView destinationNextbuttonView = ViewBindings.findChildViewById(rootView, id);
      if (destinationNextbuttonView == null) {
        break missingId;
      }

      id = R.id.destinationTitleTV;
      AsrCustomTextView destinationTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitleTV == null) {
        break missingId;
      }

      id = R.id.destinationValueTV;
      AsrCustomTextView destinationValueTV = ViewBindings.findChildViewById(rootView, id);
      if (destinationValueTV == null) {
        break missingId;
      }

      id = R.id.doYouHaveCodeNextbuttonView;
      ImageView doYouHaveCodeNextbuttonView = ViewBindings.findChildViewById(rootView, id);
      if (doYouHaveCodeNextbuttonView == null) {
        break missingId;
      }

      id = R.id.doyouhaveacodeLayout;
      LinearLayout doyouhaveacodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (doyouhaveacodeLayout == null) {
        break missingId;
      }

      id = R.id.doyouhaveacodeTV;
      AsrCustomTextView doyouhaveacodeTV = ViewBindings.findChildViewById(rootView, id);
      if (doyouhaveacodeTV == null) {
        break missingId;
      }

      id = R.id.doyouhaveacodeTVLayout;
      LinearLayout doyouhaveacodeTVLayout = ViewBindings.findChildViewById(rootView, id);
      if (doyouhaveacodeTVLayout == null) {
        break missingId;
      }

      id = R.id.doyouhaveacodeValue;
      AsrCustomTextView doyouhaveacodeValue = ViewBindings.findChildViewById(rootView, id);
      if (doyouhaveacodeValue == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterNextbuttonView;
      ImageView filterNextbuttonView = ViewBindings.findChildViewById(rootView, id);
      if (filterNextbuttonView == null) {
        break missingId;
      }

      id = R.id.invalidCodeErrorTV;
      AsrCustomTextView invalidCodeErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeErrorTV == null) {
        break missingId;
      }

      id = R.id.pointsswitch;
      Switch pointsswitch = ViewBindings.findChildViewById(rootView, id);
      if (pointsswitch == null) {
        break missingId;
      }

      id = R.id.roomsGuestLayout;
      LinearLayout roomsGuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomsGuestLayout == null) {
        break missingId;
      }

      id = R.id.roomscountText;
      AsrCustomTextView roomscountText = ViewBindings.findChildViewById(rootView, id);
      if (roomscountText == null) {
        break missingId;
      }

      id = R.id.roomsminusbutton;
      ImageButton roomsminusbutton = ViewBindings.findChildViewById(rootView, id);
      if (roomsminusbutton == null) {
        break missingId;
      }

      id = R.id.roomsplusbutton;
      ImageButton roomsplusbutton = ViewBindings.findChildViewById(rootView, id);
      if (roomsplusbutton == null) {
        break missingId;
      }

      id = R.id.roomsqntdisaplylayout;
      LinearLayout roomsqntdisaplylayout = ViewBindings.findChildViewById(rootView, id);
      if (roomsqntdisaplylayout == null) {
        break missingId;
      }

      id = R.id.roomsquantitylayout;
      RelativeLayout roomsquantitylayout = ViewBindings.findChildViewById(rootView, id);
      if (roomsquantitylayout == null) {
        break missingId;
      }

      id = R.id.roomstitle;
      AsrCustomTextView roomstitle = ViewBindings.findChildViewById(rootView, id);
      if (roomstitle == null) {
        break missingId;
      }

      // scrollview is bound as a field too, but lookups for views below it still start from
      // rootView.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.showresultsBtn;
      AsrCustomButton showresultsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showresultsBtn == null) {
        break missingId;
      }

      // topbar is looked up as a plain View because it is passed on to another binding rather than
      // stored directly.
      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Builds the nested binding from the found view. Any exception thrown by that bind leaves
      // this method before topbarlayout is checked, so the outer missing-ID message is not
      // produced for it.
      ActionbarCustomViewBinding binding_topbar = ActionbarCustomViewBinding.bind(topbar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of the wrong
      // class shows up as a ClassCastException only when no ID is missing.
      return new NativeBookingSearchListBinding((RelativeLayout) rootView, BookWithASRPointsTV,
          BookwithASRPtsLayout, DatesErrorTV, DestinationErrorTV, FilterTV, NfilterappliedTV,
          RoomsErrorTV, RoomsGustTitleTV, adultscountText, adultsminusbutton, adultsplusbutton,
          adultsqntdisaplylayout, adultsquantitylayout, adultstitle, bookASRPtsDivider,
          childrencountText, childrenminusbutton, childrenplusbutton, childrenqntdisaplylayout,
          childrenquantitylayout, childrentitle, datesLayout, datesNextbuttonView, datesTitleTV,
          datesValueTV, designationLayout, designationTVLayout, designationTVLayout2,
          destinationNextbuttonView, destinationTitleTV, destinationValueTV,
          doYouHaveCodeNextbuttonView, doyouhaveacodeLayout, doyouhaveacodeTV,
          doyouhaveacodeTVLayout, doyouhaveacodeValue, filterLayout, filterNextbuttonView,
          invalidCodeErrorTV, pointsswitch, roomsGuestLayout, roomscountText, roomsminusbutton,
          roomsplusbutton, roomsqntdisaplylayout, roomsquantitylayout, roomstitle, scrollview,
          showresultsBtn, binding_topbar, topbarlayout);
    }
    // getResourceName turns the failed integer ID into its full package:type/entry name, so the
    // message shows a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to recover must
    // catch it around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
