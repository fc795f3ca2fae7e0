/*
 * Gives typed references to the views of the fragment_book layout. Either inflate overload creates
 * the layout and passes the new view to bind, and bind can also be called directly on a view that
 * is already inflated. bind looks up every required view by id under the given root, stops at the
 * first one that is absent, and throws with that id's resource name. Otherwise it passes all the
 * views it found to the private constructor. The result never changes: every field is final and
 * set once there, and the root is reached through getRoot.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;
import com.norrotor.asr.views.customviews.AsrHorizontalViewPager;
import com.norrotor.asr.views.fragments.dashboard.DotsIndicator;

/**
 * Instances exist only through bind, since the constructor is private; the class keeps no state
 * beyond the view references.
 */
public final class FragmentBookBinding implements ViewBinding {
  /**
   * The inflated layout's top view, cast to CoordinatorLayout in bind; it is kept private and
   * reached through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind calls the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final ImageView Editicon;

  @NonNull
  public final AsrCustomTextView asrPoints;

  @NonNull
  public final AsrCustomButton backbutton;

  @NonNull
  public final RelativeLayout bookRootFrame;

  /**
   * Typed as the app's own pager class, so the view with this id in the layout must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AsrHorizontalViewPager container;

  @NonNull
  public final ImageView dashboardLogo;

  @NonNull
  public final AsrCustomTextView enjoy10Of;

  @NonNull
  public final AsrCustomTextView exclusiveM;

  @NonNull
  public final RelativeLayout guestlayout;

  @NonNull
  public final AsrCustomTextView helloUser;

  @NonNull
  public final AsrCustomTextView hellothereTV;

  @NonNull
  public final ImageView iconPopularDest;

  /**
   * DotsIndicator comes from the app's dashboard fragments package; bind requires the view with id
   * indicatorContainer to be of that class.
   */
  @NonNull
  public final DotsIndicator indicatorContainer;

  @NonNull
  public final AsrCustomTextView joinNow;

  @NonNull
  public final RelativeLayout layoutIndicator;

  @NonNull
  public final ConstraintLayout layoutPopularDestViewAll;

  @NonNull
  public final LinearLayout llPopularDestination;

  @NonNull
  public final LinearLayout loggeduserlayout;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final CardView popDestCardOne;

  @NonNull
  public final CardView popDestCardThree;

  @NonNull
  public final CardView popDestCardTwo;

  @NonNull
  public final ProgressBar progressBarDashboardData;

  @NonNull
  public final ProgressBar progressFlashSaleStaycation;

  @NonNull
  public final ProgressBar progressPopDestination;

  @NonNull
  public final RelativeLayout rlPopDestination;

  @NonNull
  public final RecyclerView rvPopularDestination;

  @NonNull
  public final AsrCustomTextView shopIconUser;

  @NonNull
  public final ImageView shopimageview;

  @NonNull
  public final RelativeLayout shoprellayout;

  @NonNull
  public final AsrCustomTextView textClick;

  @NonNull
  public final AsrCustomTextView tierText;

  @NonNull
  public final AsrCustomTextView tierTv;

  @NonNull
  public final RelativeLayout tierllayout;

  @NonNull
  public final ImageView topImagePopularDestinationOne;

  @NonNull
  public final ImageView topImagePopularDestinationThree;

  @NonNull
  public final ImageView topImagePopularDestinationTwo;

  @NonNull
  public final RelativeLayout topLinearLayout;

  @NonNull
  public final TextView tvCityNameOne;

  @NonNull
  public final TextView tvCityNameThree;

  @NonNull
  public final TextView tvCityNameTwo;

  @NonNull
  public final TextView tvCountryNameOne;

  @NonNull
  public final TextView tvCountryNameThree;

  @NonNull
  public final TextView tvCountryNameTwo;

  @NonNull
  public final TextView tvPopularDest;

  /**
   * Typed ImageView, not TextView, so callers must use the ImageView API on it.
   */
  @NonNull
  public final ImageView tvViewAllPopularDest;

  /**
   * Arguments are positional and many share a type, so swapping two ImageView or AsrCustomTextView
   * parameters here or in bind's call still compiles but binds the wrong views; keep this list,
   * the field list and the call in bind in the same order.
   */
  private FragmentBookBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView Editicon,
      @NonNull AsrCustomTextView asrPoints, @NonNull AsrCustomButton backbutton,
      @NonNull RelativeLayout bookRootFrame, @NonNull AsrHorizontalViewPager container,
      @NonNull ImageView dashboardLogo, @NonNull AsrCustomTextView enjoy10Of,
      @NonNull AsrCustomTextView exclusiveM, @NonNull RelativeLayout guestlayout,
      @NonNull AsrCustomTextView helloUser, @NonNull AsrCustomTextView hellothereTV,
      @NonNull ImageView iconPopularDest, @NonNull DotsIndicator indicatorContainer,
      @NonNull AsrCustomTextView joinNow, @NonNull RelativeLayout layoutIndicator,
      @NonNull ConstraintLayout layoutPopularDestViewAll, @NonNull LinearLayout llPopularDestination,
      @NonNull LinearLayout loggeduserlayout, @NonNull RecyclerView mainRecyclerView,
      @NonNull NestedScrollView nestedscroll, @NonNull CardView popDestCardOne,
      @NonNull CardView popDestCardThree, @NonNull CardView popDestCardTwo,
      @NonNull ProgressBar progressBarDashboardData,
      @NonNull ProgressBar progressFlashSaleStaycation,
      @NonNull ProgressBar progressPopDestination, @NonNull RelativeLayout rlPopDestination,
      @NonNull RecyclerView rvPopularDestination, @NonNull AsrCustomTextView shopIconUser,
      @NonNull ImageView shopimageview, @NonNull RelativeLayout shoprellayout,
      @NonNull AsrCustomTextView textClick, @NonNull AsrCustomTextView tierText,
      @NonNull AsrCustomTextView tierTv, @NonNull RelativeLayout tierllayout,
      @NonNull ImageView topImagePopularDestinationOne,
      @NonNull ImageView topImagePopularDestinationThree,
      @NonNull ImageView topImagePopularDestinationTwo, @NonNull RelativeLayout topLinearLayout,
      @NonNull TextView tvCityNameOne, @NonNull TextView tvCityNameThree,
      @NonNull TextView tvCityNameTwo, @NonNull TextView tvCountryNameOne,
      @NonNull TextView tvCountryNameThree, @NonNull TextView tvCountryNameTwo,
      @NonNull TextView tvPopularDest, @NonNull ImageView tvViewAllPopularDest) {
    // Only stores references; nothing is validated here because bind has already checked each
    // view.
    this.rootView = rootView;
    this.Editicon = Editicon;
    this.asrPoints = asrPoints;
    this.backbutton = backbutton;
    this.bookRootFrame = bookRootFrame;
    this.container = container;
    this.dashboardLogo = dashboardLogo;
    this.enjoy10Of = enjoy10Of;
    this.exclusiveM = exclusiveM;
    this.guestlayout = guestlayout;
    this.helloUser = helloUser;
    this.hellothereTV = hellothereTV;
    this.iconPopularDest = iconPopularDest;
    this.indicatorContainer = indicatorContainer;
    this.joinNow = joinNow;
    this.layoutIndicator = layoutIndicator;
    this.layoutPopularDestViewAll = layoutPopularDestViewAll;
    this.llPopularDestination = llPopularDestination;
    this.loggeduserlayout = loggeduserlayout;
    this.mainRecyclerView = mainRecyclerView;
    this.nestedscroll = nestedscroll;
    this.popDestCardOne = popDestCardOne;
    this.popDestCardThree = popDestCardThree;
    this.popDestCardTwo = popDestCardTwo;
    this.progressBarDashboardData = progressBarDashboardData;
    this.progressFlashSaleStaycation = progressFlashSaleStaycation;
    this.progressPopDestination = progressPopDestination;
    this.rlPopDestination = rlPopDestination;
    this.rvPopularDestination = rvPopularDestination;
    this.shopIconUser = shopIconUser;
    this.shopimageview = shopimageview;
    this.shoprellayout = shoprellayout;
    this.textClick = textClick;
    this.tierText = tierText;
    this.tierTv = tierTv;
    this.tierllayout = tierllayout;
    this.topImagePopularDestinationOne = topImagePopularDestinationOne;
    this.topImagePopularDestinationThree = topImagePopularDestinationThree;
    this.topImagePopularDestinationTwo = topImagePopularDestinationTwo;
    this.topLinearLayout = topLinearLayout;
    this.tvCityNameOne = tvCityNameOne;
    this.tvCityNameThree = tvCityNameThree;
    this.tvCityNameTwo = tvCityNameTwo;
    this.tvCountryNameOne = tvCountryNameOne;
    this.tvCountryNameThree = tvCountryNameThree;
    this.tvCountryNameTwo = tvCountryNameTwo;
    this.tvPopularDest = tvPopularDest;
    this.tvViewAllPopularDest = tvViewAllPopularDest;
  }

  /**
   * Returns the view that bind received; after inflate this is the fragment_book root, already
   * inside the parent when attachToParent was true.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the returned root is detached and gets no layout params built from a
   * parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent's type while still returning the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, keeping the layout params generated
      // during inflation.
      parent.addView(root);
    }
    // Runs the full lookup even on a freshly inflated view, so a layout that lacks any required id
    // fails here rather than later at a field access.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the ids below; the root itself must be a
   * CoordinatorLayout, because the constructor call casts it after the lookups.
   */
  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is assigned before each search, not after, so at a break it holds exactly the id whose
    // search just failed; one int serves every lookup.
    missingId: {
      // Lookups run in ASCII order of the id names: uppercase sorts before lowercase, so Editicon
      // comes first, and '_' sorts before letters, so hello_user comes before hellothereTV. When
      // several views are missing, only the first in this order is reported.
      id = R.id.Editicon;
      // ViewBindings.findChildViewById returns null when no view under rootView has the id; its
      // generic result is cast to the declared local type on assignment, so a view of another
      // class throws ClassCastException instead of yielding null.
      ImageView Editicon = ViewBindings.findChildViewById(rootView, id);
      if (Editicon == null) {
        break missingId;
      }

      // Resource ids keep the layout's underscored names while locals and fields use camelCase, so
      // asr_points becomes asrPoints and enjoy_10_of becomes enjoy10Of; rename both sides
      // together.
      id = R.id.asr_points;
      // Example: if the layout has Editicon but no asr_points, this search returns null, id still
      // equals R.id.asr_points, and the message names asr_points.
      AsrCustomTextView asrPoints = ViewBindings.findChildViewById(rootView, id);
      if (asrPoints == null) {
        break missingId;
      }

      id = R.id.backbutton;
      AsrCustomButton backbutton = ViewBindings.findChildViewById(rootView, id);
      if (backbutton == null) {
        break missingId;
      }

      id = R.id.book_root_frame;
      RelativeLayout bookRootFrame = ViewBindings.findChildViewById(rootView, id);
      if (bookRootFrame == null) {
        break missingId;
      }

      id = R.id.container;
      AsrHorizontalViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.guestlayout;
      RelativeLayout guestlayout = ViewBindings.findChildViewById(rootView, id);
      if (guestlayout == null) {
        break missingId;
      }

      id = R.id.hello_user;
      AsrCustomTextView helloUser = ViewBindings.findChildViewById(rootView, id);
      if (helloUser == null) {
        break missingId;
      }

      id = R.id.hellothereTV;
      AsrCustomTextView hellothereTV = ViewBindings.findChildViewById(rootView, id);
      if (hellothereTV == null) {
        break missingId;
      }

      id = R.id.iconPopularDest;
      ImageView iconPopularDest = ViewBindings.findChildViewById(rootView, id);
      if (iconPopularDest == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      DotsIndicator indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.join_now;
      AsrCustomTextView joinNow = ViewBindings.findChildViewById(rootView, id);
      if (joinNow == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      RelativeLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layoutPopularDestViewAll;
      ConstraintLayout layoutPopularDestViewAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularDestViewAll == null) {
        break missingId;
      }

      id = R.id.llPopularDestination;
      LinearLayout llPopularDestination = ViewBindings.findChildViewById(rootView, id);
      if (llPopularDestination == null) {
        break missingId;
      }

      id = R.id.loggeduserlayout;
      LinearLayout loggeduserlayout = ViewBindings.findChildViewById(rootView, id);
      if (loggeduserlayout == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      // mainRecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.popDestCardOne;
      CardView popDestCardOne = ViewBindings.findChildViewById(rootView, id);
      if (popDestCardOne == null) {
        break missingId;
      }

      id = R.id.popDestCardThree;
      // Three comes before Two because of the sort order above, and the One, Three, Two pattern
      // repeats for the images, city names and country names.
      CardView popDestCardThree = ViewBindings.findChildViewById(rootView, id);
      if (popDestCardThree == null) {
        break missingId;
      }

      id = R.id.popDestCardTwo;
      CardView popDestCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (popDestCardTwo == null) {
        break missingId;
      }

      id = R.id.progressBarDashboardData;
      ProgressBar progressBarDashboardData = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDashboardData == null) {
        break missingId;
      }

      id = R.id.progressFlashSaleStaycation;
      ProgressBar progressFlashSaleStaycation = ViewBindings.findChildViewById(rootView, id);
      if (progressFlashSaleStaycation == null) {
        break missingId;
      }

      id = R.id.progressPopDestination;
      ProgressBar progressPopDestination = ViewBindings.findChildViewById(rootView, id);
      if (progressPopDestination == null) {
        break missingId;
      }

      id = R.id.rlPopDestination;
      RelativeLayout rlPopDestination = ViewBindings.findChildViewById(rootView, id);
      if (rlPopDestination == null) {
        break missingId;
      }

      id = R.id.rvPopularDestination;
      // A second RecyclerView, separate from mainRecyclerView by id; both are found by the same
      // search from rootView, so each id should be unique in the tree, since the first match found
      // is the one returned.
      RecyclerView rvPopularDestination = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularDestination == null) {
        break missingId;
      }

      id = R.id.shop_icon_user;
      AsrCustomTextView shopIconUser = ViewBindings.findChildViewById(rootView, id);
      if (shopIconUser == null) {
        break missingId;
      }

      id = R.id.shopimageview;
      ImageView shopimageview = ViewBindings.findChildViewById(rootView, id);
      if (shopimageview == null) {
        break missingId;
      }

      id = R.id.shoprellayout;
      RelativeLayout shoprellayout = ViewBindings.findChildViewById(rootView, id);
      if (shoprellayout == null) {
        break missingId;
      }

      id = R.id.text_click;
      AsrCustomTextView textClick = ViewBindings.findChildViewById(rootView, id);
      if (textClick == null) {
        break missingId;
      }

      id = R.id.tierText;
      AsrCustomTextView tierText = ViewBindings.findChildViewById(rootView, id);
      if (tierText == null) {
        break missingId;
      }

      id = R.id.tierTv;
      AsrCustomTextView tierTv = ViewBindings.findChildViewById(rootView, id);
      if (tierTv == null) {
        break missingId;
      }

      id = R.id.tierllayout;
      RelativeLayout tierllayout = ViewBindings.findChildViewById(rootView, id);
      if (tierllayout == null) {
        break missingId;
      }

      id = R.id.topImagePopularDestinationOne;
      ImageView topImagePopularDestinationOne = ViewBindings.findChildViewById(rootView, id);
      if (topImagePopularDestinationOne == null) {
        break missingId;
      }

      id = R.id.topImagePopularDestinationThree;
      ImageView topImagePopularDestinationThree = ViewBindings.findChildViewById(rootView, id);
      if (topImagePopularDestinationThree == null) {
        break missingId;
      }

      id = R.id.topImagePopularDestinationTwo;
      ImageView topImagePopularDestinationTwo = ViewBindings.findChildViewById(rootView, id);
      if (topImagePopularDestinationTwo == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      RelativeLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.tvCityNameOne;
      TextView tvCityNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNameOne == null) {
        break missingId;
      }

      id = R.id.tvCityNameThree;
      TextView tvCityNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNameThree == null) {
        break missingId;
      }

      id = R.id.tvCityNameTwo;
      TextView tvCityNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNameTwo == null) {
        break missingId;
      }

      id = R.id.tvCountryNameOne;
      TextView tvCountryNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNameOne == null) {
        break missingId;
      }

      id = R.id.tvCountryNameThree;
      TextView tvCountryNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNameThree == null) {
        break missingId;
      }

      id = R.id.tvCountryNameTwo;
      TextView tvCountryNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNameTwo == null) {
        break missingId;
      }

      id = R.id.tvPopularDest;
      // tvPopularDest and the city and country fields are plain TextView, while the other text
      // fields use AsrCustomTextView; the declared type decides which API a caller gets.
      TextView tvPopularDest = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularDest == null) {
        break missingId;
      }

      id = R.id.tvViewAllPopularDest;
      // This is the last lookup; the root is cast and the binding built only after it succeeds, so
      // a failed bind creates no instance.
      ImageView tvViewAllPopularDest = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllPopularDest == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a missing id is reported before a wrong
      // root type; a root that is not a CoordinatorLayout throws ClassCastException.
      return new FragmentBookBinding((CoordinatorLayout) rootView, Editicon, asrPoints, backbutton,
          bookRootFrame, container, dashboardLogo, enjoy10Of, exclusiveM, guestlayout, helloUser,
          hellothereTV, iconPopularDest, indicatorContainer, joinNow, layoutIndicator,
          layoutPopularDestViewAll, llPopularDestination, loggeduserlayout, mainRecyclerView,
          nestedscroll, popDestCardOne, popDestCardThree, popDestCardTwo,
          progressBarDashboardData, progressFlashSaleStaycation, progressPopDestination,
          rlPopDestination, rvPopularDestination, shopIconUser, shopimageview, shoprellayout,
          textClick, tierText, tierTv, tierllayout, topImagePopularDestinationOne,
          topImagePopularDestinationThree, topImagePopularDestinationTwo, topLinearLayout,
          tvCityNameOne, tvCityNameThree, tvCityNameTwo, tvCountryNameOne, tvCountryNameThree,
          tvCountryNameTwo, tvPopularDest, tvViewAllPopularDest);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message; the String can share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result; inflate lets this exception
    // pass to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
